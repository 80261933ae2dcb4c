package com.facebook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.model.GraphUser;

/**
 * Stand-in for the Facebook SDK's Graph API request (the Graph API is not rebuilt): the
 * me-request delivers the session's user at once, or no user when the device is offline.
 */
public class Request {
	private final Session session;
	private final GraphUserCallback callback;

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private Request(Session session, GraphUserCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(session, callback);
	}

	public void executeAsync() {
		ConnectivityManager connectivity = (ConnectivityManager) session.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// Calls back synchronously with the session's user, while the SDK calls back after an
		// asynchronous Graph API query.
		callback.onCompleted(network != null && network.isConnected() ? session.user : null, new Response());
	}
}
