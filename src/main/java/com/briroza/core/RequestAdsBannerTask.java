/*
 * Loads a banner ad into the shared activity's mAdView and shows it, and does nothing if no ad
 * view exists. On tablets it also places the banner according to bannerPosType.
 */
package com.briroza.core;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;

final class RequestAdsBannerTask implements Runnable  {
	@Override
	public final void run() {
		if (BrirozaCoreActivity._shareInstance.mAdView != null) {
			// Requests from the emulator and from the listed device ids are marked as test
			// requests.
			AdRequest adRequest = new AdRequest.Builder()
				    						   .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				    						   .addTestDevice("199B7A9BD0517EFEFA89BC73583A6134")
				    						   .addTestDevice("950653B45DE366F7E5F256A6C8075274")
				    						   .addTestDevice("D42D45D3B303E65338A536814F448AB4")
				    						   .addTestDevice("B71BAAE6E401A48542672187BD496F3F")
				    						   .addTestDevice("CEACBE0516C3C9CA97124AE404ED8419")
				    						   .build();
		    BrirozaCoreActivity._shareInstance.mAdView.loadAd(adRequest);
		    BrirozaCoreActivity._shareInstance.mAdView.setVisibility(View.VISIBLE);
		    // Only tablets get new layout params; other devices keep the view's existing ones.
		    if (BrirozaCoreActivity.isTablet) {
		    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	                    RelativeLayout.LayoutParams.WRAP_CONTENT,
	                    RelativeLayout.LayoutParams.WRAP_CONTENT);
		    	if (BrirozaCoreActivity.bannerPosType == 0) {
	                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
	            }
	            else if (BrirozaCoreActivity.bannerPosType == 1) {
	                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
	            }
	            else {
	            	// Any other bannerPosType uses absolute margins; the float position is
	            	// truncated, e.g. adPosX 12.7 gives a left margin of 12.
	            	params.leftMargin = (int) BrirozaCoreActivity.adPosX;
	                params.topMargin = (int) BrirozaCoreActivity.adPosY;
	            }
	            BrirozaCoreActivity._shareInstance.mAdView.setLayoutParams(params);
		    }
		}
	}
}
