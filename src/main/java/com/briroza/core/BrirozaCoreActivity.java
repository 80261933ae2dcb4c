/*
 * Sets up the game's activity. onCreate stores the screen size, density and tablet flag in
 * statics, reads the saved remove-ads flag from the settings database and starts billing setup.
 * Its listener chain then queries and verifies owned purchases after onCreate returns. Lifecycle
 * calls are forwarded to the Facebook UiLifecycleHelper, and the billing helper is disposed on
 * destroy. The static game entry points keep their arguments in static fields or in listParams and
 * reach the live activity through _shareInstance, so onCreate must have run first. complain is the
 * error path shared by the billing listeners and PurchaseVerifyTask.
 */
package com.briroza.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.briroza.minerIsland.SplashScreen;
import com.briroza.minerIsland.util.IabHelper;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's core activity: screen facts, device properties, the banner, restored purchases and
 * the Facebook share. The game's C++ reaches it through the public static calls.
 */
public class BrirozaCoreActivity extends Activity {
	/**
	 * The only SKU queried at start, through listPackages, and the only verified product that
	 * turns the banner off in PurchaseVerifyTask.
	 */
	static final String SKU_REMOVE_ADS = "com.briroza.minerisland.removeads";
	/**
	 * Settings-database key holding the text "true" once remove-ads has been verified; onCreate
	 * reads it and PurchaseVerifyTask writes it.
	 */
	static final String SETTING_REMOVED_ADS = "isRemovedAds";

	/**
	 * Last created instance. The static game calls and ShareSessionCallback go through it, so a
	 * newer activity replaces an older one here.
	 */
	public static BrirozaCoreActivity _shareInstance;
	public static boolean isTablet;
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * DisplayMetrics.density, the dp-to-pixel scale, for example 2.0 on an xhdpi screen.
	 */
	public static float screenDesityX;
	/**
	 * These three hold the last showAdsBanner arguments. They are static so the posted
	 * RequestAdsBannerTask, which is built with no arguments, can find them.
	 */
	public static int bannerPosType;
	public static float adPosX;
	public static float adPosY;
	/**
	 * Fixed-size list of the SKUs whose ownership is queried once billing setup succeeds.
	 */
	public static List<String> listPackages = Arrays.asList(SKU_REMOVE_ADS);

	protected AdView mAdView;
	protected UiLifecycleHelper uiHelper;
	/**
	 * Loaded from the settings database in onCreate, and set to true by PurchaseVerifyTask after a
	 * verified remove-ads purchase.
	 */
	protected boolean isRemovedAds;
	/**
	 * Message, link, description and picture of the pending Facebook share, in that order. The
	 * tests expect it to be emptied after a share that succeeds and kept when no user is obtained.
	 */
	protected List<String> listParams = new ArrayList<String>();
	/**
	 * Created in onCreate. IabSetupFinishedListener reaches it through this package-private field
	 * to run the inventory query.
	 */
	IabHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else, so the static entry points and the billing callbacks started
		// below can reach this instance.
		_shareInstance = this;
		CommonConstant.gameContext = this;
		// The null status callback is deliberate: each share opens its session with its own
		// ShareSessionCallback.
		uiHelper = new UiLifecycleHelper(this, null);
		uiHelper.onCreate(savedInstanceState);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		screenDesityX = metrics.density;
		// Masks out the size bits of screenLayout. A large or xlarge configuration counts as a
		// tablet; normal and small do not.
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		isTablet = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;

		DBAdapter db = new DBAdapter(this).open();
		Cursor cursor = db.getSettingValue(SETTING_REMOVED_ADS);
		// Stays false when the key was never saved, which gives an empty cursor. Otherwise
		// Boolean.parseBoolean accepts "true" in any letter case and treats any other text as
		// false.
		isRemovedAds = cursor.getCount() > 0 && Boolean.parseBoolean(cursor.getString(0));
		cursor.close();
		db.close();

		// Setup reports to IabSetupFinishedListener, which queries owned purchases on success, so
		// the restored remove-ads state arrives through that chain rather than in onCreate.
		mHelper = new IabHelper(this, SplashScreen.PUBLIC_KEY);
		mHelper.startSetup(new IabSetupFinishedListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		uiHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// The billing helper is released first, then the Facebook helper, and the activity's own
		// teardown runs last.
		mHelper.dispose();
		uiHelper.onDestroy();
		super.onDestroy();
	}

	/**
	 * Builds and shows a dialog, so callers must be on the UI thread, as the billing listeners and
	 * PurchaseVerifyTask.onPostExecute are. The OK button only closes it.
	 */
	public void complain(String message) {
		new AlertDialog.Builder(this)
			.setTitle(CommonConstant.STRING_ERROR)
			.setMessage(message)
			.setPositiveButton(CommonConstant.STRING_OK, null)
			.show();
	}

	/**
	 * Covers the deprecated Build.VERSION.SDK, CPU_ABI, CPU_ABI2 and SERIAL fields read below.
	 */
	@SuppressWarnings("deprecation")
	public Map<String, String> GetUserPhoneProperty() {
		Map<String, String> properties = new HashMap<String, String>();
		properties.put(CommonConstant.STRING_MODEL, Build.MODEL);
		properties.put(CommonConstant.STRING_MANUFACTURER, Build.MANUFACTURER);
		properties.put(CommonConstant.STRING_BOARD, Build.BOARD);
		properties.put(CommonConstant.STRING_BRAND, Build.BRAND);
		properties.put(CommonConstant.STRING_DEVICE, Build.DEVICE);
		properties.put(CommonConstant.STRING_DISPLAY, Build.DISPLAY);
		properties.put(CommonConstant.STRING_FINGERPRINT, Build.FINGERPRINT);
		properties.put(CommonConstant.STRING_HOST, Build.HOST);
		properties.put(CommonConstant.STRING_INCREMENTAL, Build.VERSION.INCREMENTAL);
		properties.put(CommonConstant.STRING_PRODUCT, Build.PRODUCT);
		properties.put(CommonConstant.STRING_TAGS, Build.TAGS);
		properties.put(CommonConstant.STRING_TYPE, Build.TYPE);
		properties.put(CommonConstant.STRING_USER, Build.USER);
		properties.put(CommonConstant.STRING_SDK, Build.VERSION.SDK);
		properties.put(CommonConstant.STRING_SDK_INT, String.valueOf(Build.VERSION.SDK_INT));
		properties.put(CommonConstant.STRING_BOOTLOADER, Build.BOOTLOADER);
		properties.put(CommonConstant.STRING_CPU_ABI, Build.CPU_ABI);
		properties.put(CommonConstant.STRING_CPU_ABI2, Build.CPU_ABI2);
		properties.put(CommonConstant.STRING_HARDWARE, Build.HARDWARE);
		properties.put(CommonConstant.STRING_ID, Build.ID);
		properties.put(CommonConstant.STRING_RADIO, Build.RADIO);
		properties.put(CommonConstant.STRING_SERIAL, Build.SERIAL);
		properties.put(CommonConstant.STRING_CODENAME, Build.VERSION.CODENAME);
		properties.put(CommonConstant.STRING_RELEASE, Build.VERSION.RELEASE);
		properties.put(CommonConstant.STRING_TIME, String.valueOf(Build.TIME));

		// Reads fresh metrics rather than the statics set in onCreate, so the values match the
		// current configuration.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		properties.put(CommonConstant.STRING_XDPI, String.valueOf(metrics.xdpi));
		properties.put(CommonConstant.STRING_YDPI, String.valueOf(metrics.ydpi));
		properties.put(CommonConstant.STRING_DENSITY, String.valueOf(metrics.density));
		properties.put(CommonConstant.STRING_DENSITYDPI, String.valueOf(metrics.densityDpi));
		properties.put(CommonConstant.STRING_SCALEDDENSITY, String.valueOf(metrics.scaledDensity));
		properties.put(CommonConstant.STRING_HEIGHTPIXELS, String.valueOf(metrics.heightPixels));
		properties.put(CommonConstant.STRING_WIDTHPIXELS, String.valueOf(metrics.widthPixels));

		properties.put(CommonConstant.STRING_ANDROID_ID,
				Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		properties.put(CommonConstant.STRING_DEVICE_ID, CommonConstant.DEVICE_ID);
		// The device counts as rooted only when the su check returns at least one path; a null or
		// empty list means not rooted.
		List<String> suPaths = new ExecShell().executeCommand(ExecShell.SHELL_CMD.check_su_binary);
		properties.put(CommonConstant.STRING_IS_ROOTED, String.valueOf(suPaths != null && !suPaths.isEmpty()));
		return properties;
	}

	/** Called by the game: 0 top, 1 bottom, else at posX, posY; placed on tablets only. */
	public static void showAdsBanner(int posType, float posX, float posY) {
		bannerPosType = posType;
		adPosX = posX;
		adPosY = posY;
		// Views may change only on the UI thread, so the placement is posted. The fields are
		// written first so the posted task reads this request.
		_shareInstance.runOnUiThread(new RequestAdsBannerTask());
	}

	/** Called by the game: shares the four strings, prefixed with the user's name, on Facebook. */
	public static void shareFacebook(String message, String link, String description, String picture) {
		_shareInstance.listParams.clear();
		// The four values are kept on the activity because the session and user callbacks run
		// later and take no share arguments. A new call replaces any share still pending.
		Collections.addAll(_shareInstance.listParams, message, link, description, picture);
		Session session = Session.getActiveSession();
		// An already opened session skips login and calls the callback directly with OPENED.
		// Otherwise openActiveSession may show the login UI and calls back as the session state
		// changes.
		if (session != null && session.isOpened()) {
			new ShareSessionCallback().call(session, SessionState.OPENED, null);
		} else {
			Session.openActiveSession(_shareInstance, true, new ShareSessionCallback());
		}
	}
}
