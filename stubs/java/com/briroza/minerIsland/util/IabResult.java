package com.briroza.minerIsland.util;

/**
 * Stand-in for the in-app billing helper's result (billing is not rebuilt): a response code and
 * its message.
 */
public class IabResult {
	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		// The real IabResult appends the response description, not its number.
		this.message = message + " (response: " + response + ")";
	}

	public boolean isSuccess() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + message;
	}
}
