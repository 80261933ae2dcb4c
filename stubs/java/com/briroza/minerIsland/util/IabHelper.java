package com.briroza.minerIsland.util;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Play in-app billing helper (billing is not rebuilt). It answers unpaid:
 * setup and queries succeed and nothing is owned, unless a test's own call adds an owned purchase
 * or makes the queries fail. Listeners are called at once, on the caller's thread.
 */
public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int IABHELPER_REMOTE_EXCEPTION = -1001;

	private static final Map<String, Purchase> owned = new HashMap<String, Purchase>();
	private static boolean queryFails;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/** Test hook: the store reports this purchase as owned. */
	public static void addOwnedPurchase(Purchase purchase) {
		owned.put(purchase.getSku(), purchase);
	}

	/** Test hook: whether inventory queries fail; also forgets every owned purchase. */
	public static void reset(boolean failQueries) {
		owned.clear();
		queryFails = failQueries;
	}

	/**
	 * Google's sample helper calls this listener only after its billing service connects, or at
	 * once with an error when no service is found.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	/**
	 * The sample helper runs the query on a new thread and posts the listener call back to the
	 * calling thread's Handler.
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			QueryInventoryFinishedListener listener) {
		if (queryFails) {
			listener.onQueryInventoryFinished(
					new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory."), null);
			return;
		}
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
				new Inventory(owned));
	}

	public void dispose() {
	}
}
