/*
 * Sets up the game screen: on creation it fills in device properties, prepares the Cocos2d-x
 * OpenGL ES 2 surface, adds a sized Google Mobile Ads banner unless isRemovedAds is set, and
 * records a launch with AppRater. The native library is loaded when the class loads, before any
 * instance exists. The pause, resume and destroy callbacks pass through to the banner when one
 * exists.
 */
package com.briroza.minerIsland;

import android.content.Context;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briroza.core.BrirozaCoreActivity;
import com.briroza.core.CommonConstant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class MainActivity extends BrirozaCoreActivity {

	private static final String TAG = "MainActivity";
	private Cocos2dxGLSurfaceView mGLView;
	static 
    {
        // Loading happens in the static initializer so the native game code is present before the
        // GL surface and renderer start.
        System.loadLibrary("hellocpp"); 
    }
		
	 
	static Context mContext;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState );
		setContentView(R.layout.main);
		// -----------------------------------------------------------------
		// ------------------------ init business								------------------------------------
		// -----------------------------------------------------------------

		mContext = MainActivity.this;
		// The device properties are stored in CommonConstant so code outside this activity can
		// read them.
		CommonConstant.listDeviceProperties = GetUserPhoneProperty(); 
		// -----------------------------------------------------------------
		// -------------------- init game cocos2dx----------------------
		// -----------------------------------------------------------------
		
		mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.surface_view);
		// The client version must be set before the renderer is attached, as GLSurfaceView
		// requires.
		mGLView.setEGLContextClientVersion(2);
		mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
		TextView tvNotice = (TextView) findViewById(R.id.tv_notice);
		
		//------------------------------------------------------------------
		//--------------------------- init admob-----------------------------
		//------------------------------------------------------------------
		
		if(!isRemovedAds){				
			mAdView = new AdView(this);
			mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
			mAdView.setVisibility(View.INVISIBLE);
			 
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);		
			if (isTablet){		
				// Tablets compare 468 times screenDesityX with 46.5% of the screen width. For
				// example, density 2 and width 1600 give 936 >= 744, so the smaller BANNER is
				// used; otherwise FULL_BANNER is used.
				if (screenDesityX * 468 >= screenWidth*0.465) {
					mAdView.setAdSize(AdSize.BANNER);
				}else {
					mAdView.setAdSize(AdSize.FULL_BANNER);
				}	
			}else{
				// Phones get a full-width banner anchored at the bottom center.
				mAdView.setAdSize(AdSize.SMART_BANNER);	// fill width
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				mAdView.setLayoutParams(params);
				// Only phone screens shorter than 682 show the banner and the linkified notice.
				// Taller phones and all tablets keep the banner invisible, though it is still
				// added and loaded.
				if(screenHeight < 682.0F){
					tvNotice.setVisibility(View.VISIBLE);
					Linkify.addLinks(tvNotice, Linkify.ALL); 
					mAdView.setVisibility(View.VISIBLE);
				}			
			}					
			((RelativeLayout)this.findViewById(R.id.relate_adbanner)).addView(mAdView);
			
			// The emulator and the listed device IDs receive test ads instead of live ones.
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("199B7A9BD0517EFEFA89BC73583A6134") 
			.addTestDevice("950653B45DE366F7E5F256A6C8075274")
			.addTestDevice("D42D45D3B303E65338A536814F448AB4")
			.addTestDevice("B71BAAE6E401A48542672187BD496F3F") 
			.addTestDevice("CEACBE0516C3C9CA97124AE404ED8419") 
			.build();
			mAdView.loadAd(adRequest);	
		}
		// This runs on each onCreate, so every creation of this activity counts as a launch.
		AppRater.app_launched(this);
	}

	
	@Override
	protected void onDestroy() {
		// The guard is needed because onCreate creates the AdView only when ads are not removed.
		if (mAdView != null)
			mAdView.destroy();
		super.onDestroy();
	}
	
	@Override
	 public void onPause() {
	  super.onPause();
	  if (mAdView != null)
		mAdView.pause();
	 }
	 
	 @Override
	public void onResume() {
	   super.onResume();
	  if (mAdView != null)
		mAdView.resume();
	 }	
}
