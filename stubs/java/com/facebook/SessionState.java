package com.facebook;

/** Stand-in for the Facebook SDK's session states (sign-in is not rebuilt). */
public enum SessionState {
	/**
	 * Only two of the SDK's states exist here.
	 */
	OPENED, CLOSED_LOGIN_FAILED
}
