/*
 * Robolectric tests of the purchase path from launch. IabHelper's test hooks decide what the store
 * reports, and the billing chain queries it during onCreate. PurchaseVerifyTask then posts each
 * purchase to a local VerifyServer, whose answer decides the banner and the saved flag. The
 * AsyncTask executor is made direct, so the request, the answer and any complaint dialog have all
 * happened by the time setupActivity returns.
 */
package com.briroza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;

import com.briroza.minerIsland.MainActivity;
import com.briroza.minerIsland.util.IabHelper;
import com.briroza.minerIsland.util.Purchase;
import com.briroza.server.VerifyServer;
import com.google.common.util.concurrent.MoreExecutors;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Owned purchases restored at start and verified with the game's server, and the settings store. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Purchase JSON carrying only the remove-ads product id, passed as the owned purchase.
	 */
	private static final String REMOVE_ADS = "{\"productId\":\"com.briroza.minerisland.removeads\"}";
	private static HttpServer server;
	private static String serverUrl;

	@BeforeClass
	public static void startServer() throws Exception {
		// The URL is built from the port the server reports, so start(0) needs no fixed port.
		server = VerifyServer.start(0);
		serverUrl = "http://localhost:" + server.getAddress().getPort() + "/verify";
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void launched() {
		// As after the launch; the task's request runs in the test's own thread.
		CommonConstant.DEVICE_ID = "test-device";
		CommonConstant.VERIFY_URL = serverUrl;
		ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
	}

	@After
	public void forgetPurchases() {
		// Clears owned purchases and turns query failure off, so the next test starts with nothing
		// owned.
		IabHelper.reset(false);
	}

	/**
	 * Returns the latest alert dialog's message, or null when no alert has been shown.
	 */
	private static String complaint() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void verifiedRemoveAdsRemovesTheBannerForGood() throws Exception {
		IabHelper.addOwnedPurchase(new Purchase(REMOVE_ADS, "signature"));
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertTrue(activity.isRemovedAds);
		assertEquals(View.GONE, activity.mAdView.getVisibility());
		assertNull(complaint());

		// The second launch reads the saved setting in onCreate. With remove-ads known that early,
		// no AdView is created at all.
		MainActivity next = Robolectric.setupActivity(MainActivity.class);
		assertTrue(next.isRemovedAds);
		assertNull(next.mAdView);
	}

	@Test
	public void unverifiedPurchaseOrFailedRequestComplains() throws Exception {
		// An empty signature makes the local server answer unverified, and its message becomes the
		// complaint.
		IabHelper.addOwnedPurchase(new Purchase(REMOVE_ADS, ""));
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("Purchase not verified: no signed purchase", complaint());
		assertFalse(activity.isRemovedAds);
		assertEquals(View.VISIBLE, activity.mAdView.getVisibility());

		// A server started and stopped at once leaves a port with no listener. The connection
		// fails, and the exception text reaches the complaint.
		HttpServer stopped = VerifyServer.start(0);
		stopped.stop(0);
		CommonConstant.VERIFY_URL = "http://localhost:" + stopped.getAddress().getPort() + "/verify";
		Robolectric.setupActivity(MainActivity.class);
		assertTrue(complaint(), complaint().startsWith("Failed to verify purchase"));
	}

	@Test
	public void failedInventoryQueryComplains() {
		// Queries now fail, so the inventory listener must complain with the IabResult text.
		IabHelper.reset(true);
		Robolectric.setupActivity(MainActivity.class);
		assertTrue(complaint(), complaint().startsWith("Failed to query inventory: IabResult"));
	}

	@Test
	public void nothingOwnedKeepsTheBanner() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertNull(complaint());
		assertFalse(activity.isRemovedAds);
		assertEquals(View.VISIBLE, activity.mAdView.getVisibility());
	}

	@Test
	public void settingSavedIsReadBack() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		// A saved key reads back as a row whose first column is the value. An unknown key gives an
		// empty cursor, which is the case onCreate meets on a first launch.
		db.insertNewSettingKey("volume", "0.5");
		Cursor saved = db.getSettingValue("volume");
		assertEquals("0.5", saved.getString(0));
		saved.close();
		Cursor missing = db.getSettingValue("never saved");
		assertEquals(0, missing.getCount());
		missing.close();
		db.close();
	}
}
