/*
 * Runs one HTTP POST per purchase on the background thread, then applies the answers on the UI
 * thread in purchase order. Any exception for a purchase becomes a failed VerifyInfo carrying the
 * exception text. One bad purchase therefore never stops the rest, and onPostExecute always sees
 * one answer per purchase.
 */
package com.briroza.core;

import android.os.AsyncTask;
import android.view.View;

import com.briroza.minerIsland.util.Purchase;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Verifies each purchase with the game's server at CommonConstant.VERIFY_URL. A verified
 * remove-ads purchase removes the banner and is remembered; an unverified one, or a failed
 * request, complains.
 */
final class PurchaseVerifyTask extends AsyncTask<Purchase, Void, List<VerifyInfo>> {
	final BrirozaCoreActivity activity;

	PurchaseVerifyTask(BrirozaCoreActivity context)
	{
		activity = context;
	}

	@Override
	protected final List<VerifyInfo> doInBackground(Purchase... purchases)
	{
		List<VerifyInfo> answers = new ArrayList<VerifyInfo>();
		for (Purchase purchase : purchases) {
			try {
				answers.add(verify(purchase));
			} catch (Exception e) {
				VerifyInfo failed = new VerifyInfo();
				failed.Message = "Failed to verify purchase: " + e;
				answers.add(failed);
			}
		}
		return answers;
	}

	private VerifyInfo verify(Purchase purchase) throws Exception
	{
		// Form-encoded body made of the purchase JSON, its signature and the device id, each
		// URL-encoded as UTF-8.
		String body = "data=" + URLEncoder.encode(purchase.getOriginalJson(), "UTF-8")
				+ "&signature=" + URLEncoder.encode(purchase.getSignature(), "UTF-8")
				+ "&deviceId=" + URLEncoder.encode(CommonConstant.DEVICE_ID, "UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(CommonConstant.VERIFY_URL).openConnection();
		try {
			// With output enabled, HttpURLConnection sends the request as a POST.
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// An error status (400 or above) makes getInputStream throw, and doInBackground turns
			// that into a failed answer.
			Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8");
			try {
				// Gson fills VerifyInfo's Success, Message and PackageId by matching JSON field
				// names.
				return new Gson().fromJson(in, VerifyInfo.class);
			} finally {
				in.close();
			}
		} finally {
			// Disconnects even when writing or reading fails.
			connection.disconnect();
		}
	}

	@Override
	protected final void onPostExecute(List<VerifyInfo> answers)
	{
		for (VerifyInfo answer : answers) {
			// Every unsuccessful answer shows its server or exception message. Successful answers
			// for any SKU other than remove-ads change nothing.
			if (!answer.Success) {
				activity.complain(answer.Message);
			} else if (BrirozaCoreActivity.SKU_REMOVE_ADS.equals(answer.PackageId)) {
				// Sets the flag in memory and saves it, so the next onCreate knows without waiting
				// for billing.
				activity.isRemovedAds = true;
				DBAdapter db = new DBAdapter(activity).open();
				db.insertNewSettingKey(BrirozaCoreActivity.SETTING_REMOVED_ADS, String.valueOf(true));
				db.close();
				// mAdView can be null; PurchaseTest expects no AdView on a launch where remove-ads
				// was already saved.
				if (activity.mAdView != null) {
					activity.mAdView.setVisibility(View.GONE);
				}
			}
		}
	}
}
