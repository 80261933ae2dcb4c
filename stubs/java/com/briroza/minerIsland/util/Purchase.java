package com.briroza.minerIsland.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the in-app billing helper's purchase (billing is not rebuilt): the store's purchase
 * data (JSON with the productId) and its signature.
 */
public class Purchase {
	private final String mSku;
	private final String mOriginalJson;
	private final String mSignature;

	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
		mSku = new JSONObject(jsonPurchaseInfo).getString("productId");
		mOriginalJson = jsonPurchaseInfo;
		mSignature = signature;
	}

	public String getSku() {
		return mSku;
	}

	public String getOriginalJson() {
		return mOriginalJson;
	}

	public String getSignature() {
		return mSignature;
	}
}
