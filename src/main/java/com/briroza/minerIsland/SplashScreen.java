/*
 * Joins ten fixed pieces into an encoded key, stores the result of AFLBase64.DecodeBase64 in the
 * static PUBLIC_KEY, starts the OpenUDID sync and hands control to SplashThread. The thread waits
 * for the sync, then opens MainActivity or shows an exit dialog. This activity's onDestroy
 * interrupts the thread, so a closed splash does not leave it polling.
 */
package com.briroza.minerIsland;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.briroza.core.AFLBase64;

import org.OpenUDID.OpenUDID_manager;

public class SplashScreen extends Activity {

	/**
	 * SplashThread uses this self-reference as the Context for its Intent and dialog.
	 */
	SplashScreen splashScreen;
	private Thread mSplashThread;
	/**
	 * The field is static so other classes can read it once onCreate has set it; it is null before
	 * then.
	 */
	public static String PUBLIC_KEY;

	private static final String PUBLIC_KEY_1 = "993H>Zj>QK<X>Zj>BD<<>Z2>KD<r>bo>MK<s>bo>BK<c>Yj>Nl>l>Zd>KK<L>ZS>LD<<>ZZ>Rl<Y>ZZ>SK>2>ZZ>RK<e>Zj>KD<Y>bM>Ql<Y>ZZ>SK";
	private static final String PUBLIC_KEY_2 = "<a>ZZ>BK<Y>bS>KK>z>YW>ND<<>bW>AK<b>b6>N><F>YZ>LD<4>cD>Ll<J>bS>Rl<H>bd>Hl>1>YS>Hl<R>aG>IK<0>cd>Ml>v>bd>Q><q>X6>Al<3>";
	private static final String PUBLIC_KEY_3 = "bl>HK<b>aZ>T>>0>Zy>BK<V>cs>U><G>aj>LK>g>bd>MD<e>cS>N><<>bj>fl<<>aG>NK<E>bo>fl<z>Z6>SD<Z>cZ>Cl<F>a>>G><R>c>>O><1>Zo>B>";
	private static final String PUBLIC_KEY_4 = "<L>cj>AD<J>Zs>Wl<I>aD>Tl>v>aj>BK<s>Yd>Kl>0>cD>CD<0>bj>B><2>bM>HK<t>Zl>Ll<I>YS>Al>l>ZK>Sl<h>ad>TD<i>ZG>L><1>bM>BD>z>YK>";
	private static final String PUBLIC_KEY_5 = "AK<4>c>>BD<L>YD>Gl<f>Xo>OD>0>bS>BK<v>YZ>L>>y>bS>WK>g>a>>B><R>cd>BD<h>ZM>I><r>ZZ>C><l>bK>BK>z>Yd>C><Z>Z6>A>>w>cZ>O><s>";
	private static final String PUBLIC_KEY_6 = "c>>OK<I>cM>SD<Q>YD>L><m>Zy>LD<H>cs>BK<E>b6>RD<G>Zl>Ll<s>ZM>RK<n>ZG>Ll<e>YW>SK<X>YD>HD<d>aW>BD<p>Zj>WD<J>aK>GK<Y>cZ>WD<s>";
	private static final String PUBLIC_KEY_7 = "YK>U>>l>cZ>CD>n>aK>OD>x>b2>Ml<d>bs>TK<f>bM>Ll<q>ZG>UD<H>YW>fl<x>cj>Wl<m>Yd>NK<o>ZZ>Nl<k>cs>Bl<o>Y>>N><x>a>>R><a>bK>QK>1>";
	private static final String PUBLIC_KEY_8 = "ZW>Wl>g>ad>QD<B>b2>Ml<G>bK>NK<K>YM>C><u>bd>LD<o>bS>NK>v>Zj>WD<v>ad>Bl<S>ad>SK>z>aD>M><G>as>TK<b>bM>LK<h>as>Ql<Z>aG>Bl<y>"; 
	private static final String PUBLIC_KEY_9 = "ZK>M><H>Zj>Sl<l>YD>C><c>YZ>Wl<q>cD>Wl<e>Zd>"; 
	private static final String PUBLIC_KEY_10 = "Cl<1>Zd>BK<L>Zl>A><i>ZG>G>>v>aM>H><2>ZK>I>>2>cM>QK<Z>ZZ>SK<<>Zd>";

	/**
	 * The static block fills this once per class load, joining the pieces in order 1 to 10.
	 */
	private static final String BASE64_PUBLIC_KEY; 

	static {  
		StringBuilder builder = new StringBuilder();
		builder.append(PUBLIC_KEY_1);
		builder.append(PUBLIC_KEY_2);
		builder.append(PUBLIC_KEY_3);
		builder.append(PUBLIC_KEY_4);
		builder.append(PUBLIC_KEY_5);
		builder.append(PUBLIC_KEY_6);
		builder.append(PUBLIC_KEY_7);
		builder.append(PUBLIC_KEY_8);
		builder.append(PUBLIC_KEY_9);
		builder.append(PUBLIC_KEY_10); 
		BASE64_PUBLIC_KEY = builder.toString();
	}



	/**
	 * Reads the device IMEI; returns an empty string if it cannot be read.
	 * @return IMEI Phone
	 */
	public String GetIMEIPhone () {
		// The catch covers any failure, such as a missing permission, and leaves this default in
		// place.
		String tmDevice = ""; 
		try {
			final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			tmDevice = tm.getDeviceId();
		}catch(Exception e){ }
		return tmDevice;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (savedInstanceState != null) {
		    // Removes any fragment state saved under the support library's key from the incoming
		    // bundle.
		    savedInstanceState.remove("android:support:fragments");
		}

		// Decoding runs before the thread starts, so PUBLIC_KEY is already set when MainActivity
		// opens.
		PUBLIC_KEY = AFLBase64.DecodeBase64(BASE64_PUBLIC_KEY);
		setContentView(R.layout.splash_screen);
		// Start the OpenUDID sync; the splash thread waits until it has finished.
		OpenUDID_manager.sync(SplashScreen.this);
		splashScreen = this;
		// The thread is started only after the sync request, since its loop polls for that sync to
		// complete.
		mSplashThread = new SplashThread(this);
		mSplashThread.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The interrupt ends the thread's wait loop early; the thread then sees the activity
		// finishing or destroyed and returns.
		mSplashThread.interrupt();
	}
	  
}
