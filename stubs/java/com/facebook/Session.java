package com.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.model.GraphUser;

/**
 * Stand-in for the Facebook SDK's session (sign-in is not rebuilt). Nobody is signed in unless a
 * test's own call signs a user in; opening the active session then opens it for that user.
 */
public class Session {
	private static GraphUser signedInUser;
	private static Session activeSession;

	final GraphUser user;
	final Context context;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private Session(GraphUser user, Context context) {
		this.user = user;
		this.context = context;
	}

	/** Test hook: signs in a user with this name (null: a user without a name); no session is open yet. */
	public static void signIn(String userName) {
		signedInUser = new GraphUser(userName);
		activeSession = null;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public boolean isOpened() {
		return user != null;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		// allowLoginUI is ignored and no login UI ever shows, unlike the SDK, and the callback
		// runs before this returns.
		activeSession = new Session(signedInUser, activity.getApplicationContext());
		SessionState state = activeSession.isOpened() ? SessionState.OPENED : SessionState.CLOSED_LOGIN_FAILED;
		callback.call(activeSession, state, null);
		return activeSession;
	}
}
