/*
 * Handles the result of an in-app inventory query. On failure it reports through the activity;
 * otherwise it gathers the owned purchases for every SKU in listPackages and sends them together
 * to one PurchaseVerifyTask.
 */
package com.briroza.core;

import com.briroza.minerIsland.util.IabHelper.QueryInventoryFinishedListener;
import com.briroza.minerIsland.util.IabResult;
import com.briroza.minerIsland.util.Inventory;
import com.briroza.minerIsland.util.Purchase;

import java.util.ArrayList;
import java.util.List;

final class InventoryFinishedListener implements QueryInventoryFinishedListener {
	final BrirozaCoreActivity activity;
	
	InventoryFinishedListener(BrirozaCoreActivity context)
	{
		activity = context;
	}
	
	@Override
	public final void onQueryInventoryFinished(IabResult result, Inventory inventory)
	{
		if (result.isFailure()) {
		    activity.complain("Failed to query inventory: " + result);
		    return;
		}else {
			List<Purchase> listPurchases = new ArrayList<Purchase>();
			for (int i=0;i<BrirozaCoreActivity.listPackages.size();i++) {
			      Purchase purchase = inventory.getPurchase(BrirozaCoreActivity.listPackages.get(i));
			      if (purchase != null) {
			    	  // The remove-ads purchase is verified only while the activity has not yet
			    	  // removed ads, so it is not processed again.
			    	  if(BrirozaCoreActivity.SKU_REMOVE_ADS.equals(purchase.getSku())) {
			    		  if (!activity.isRemovedAds) {
			    			  listPurchases.add(purchase);
			    		  }
			    	  }
			    	  else {
			    		  listPurchases.add(purchase);
			    	  }
			      }
			}
			// No task starts when nothing is owned.
			if(listPurchases.size() > 0)
			{
				new PurchaseVerifyTask(activity).execute(listPurchases.toArray(new Purchase[listPurchases.size()]));
			}
		}
	}
}
