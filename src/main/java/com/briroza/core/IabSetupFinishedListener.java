/*
 * Created by BrirozaCoreActivity.onCreate and handed to IabHelper.startSetup. It reaches the
 * helper through the activity's mHelper field, so that field must stay set until setup finishes.
 */
package com.briroza.core;

import com.briroza.minerIsland.util.IabHelper.OnIabSetupFinishedListener;
import com.briroza.minerIsland.util.IabResult;

/**
 * Once billing is set up, queries the owned purchases of listPackages; a failed setup complains.
 */
final class IabSetupFinishedListener implements OnIabSetupFinishedListener {
	final BrirozaCoreActivity activity;

	IabSetupFinishedListener(BrirozaCoreActivity context)
	{
		activity = context;
	}

	@Override
	public final void onIabSetupFinished(IabResult result)
	{
		if (result.isFailure()) {
			activity.complain("Problem setting up in-app billing: " + result);
			return;
		}
		// The true argument asks for SKU details as well as owned purchases.
		activity.mHelper.queryInventoryAsync(true, BrirozaCoreActivity.listPackages, new InventoryFinishedListener(activity));
	}
}
