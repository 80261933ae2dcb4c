/*
 * Serves both the openActiveSession state changes and the direct call from shareFacebook. Only an
 * opened session continues, so a closed or failed login shares nothing.
 */
package com.briroza.core;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

/**
 * Once the Facebook session is open, asks for the user, whose callback shares activity.listParams.
 */
final class ShareSessionCallback implements Session.StatusCallback {
	@Override
	public final void call(Session session, SessionState state, Exception exception)
	{
		if (session.isOpened()) {
			Request.newMeRequest(session, new ShareGraphUserCallback(BrirozaCoreActivity._shareInstance)).executeAsync();
		}
	}
}
