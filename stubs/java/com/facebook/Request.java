package com.facebook;

import com.facebook.model.GraphUser;

/**
 * Stand-in for the Facebook SDK's Graph API request (the Graph API is not rebuilt): the
 * me-request delivers the session's user at once.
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
		callback.onCompleted(session.user, new Response());
	}
}
