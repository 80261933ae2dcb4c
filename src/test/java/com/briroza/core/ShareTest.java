/*
 * Robolectric tests of BrirozaCoreActivity.shareFacebook through the session and user callbacks;
 * Session.signIn sets the user name that prefixes the message. Without the Facebook app the post
 * must appear in a feed dialog. With the app installed it goes through a share dialog started as
 * an activity and tracked by the activity's UiLifecycleHelper. A completed share empties
 * listParams, while a share that gets no user keeps all four values.
 */
package com.briroza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.briroza.minerIsland.MainActivity;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The game's Facebook share, by the Facebook app's share dialog or else a web feed dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private MainActivity activity;

	@Before
	public void gameScreen() {
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Always the same four values, so every test compares against the fixed post below.
	 */
	private static void share() {
		BrirozaCoreActivity.shareFacebook("found gold", "http://example.com/game", "A mining game", "http://example.com/p.png");
	}

	/**
	 * The post's name is the user's name, a space and the message; the other three values pass
	 * through unchanged.
	 */
	private static void assertPost(Bundle post) {
		assertEquals("Ann found gold", post.getString("name"));
		assertEquals("http://example.com/game", post.getString("link"));
		assertEquals("A mining game", post.getString("description"));
		assertEquals("http://example.com/p.png", post.getString("picture"));
	}

	@Test
	public void withoutTheFacebookAppAFeedDialogShowsThePost() {
		Session.signIn("Ann");
		share();
		WebDialog feed = (WebDialog) ShadowDialog.getLatestDialog();
		assertTrue(feed.isShowing());
		assertEquals("Ann found gold", shadowOf(feed).getTitle());
		assertPost(feed.getParams());
		// A completed share must empty the pending values.
		assertTrue(activity.listParams.isEmpty());
	}

	@Test
	public void withTheFacebookAppTheShareDialogIsPresentedAndTracked() {
		// Installing a package with the Facebook app's name makes the share-dialog path available.
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		Session.signIn("Ann");
		share();
		share(); // the session opened by the first share is used as it is
		// The pending call held by uiHelper and the started activity must carry the same post, and
		// no web dialog may appear on this path.
		assertPost(activity.uiHelper.getPendingCall().getRequestIntent().getExtras());
		assertPost(shadowOf(activity).getNextStartedActivity().getExtras());
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(activity.listParams.isEmpty());
	}

	@Test
	public void aUserWithoutANameOrAFailedUserRequestSharesNothing() {
		// A null name must produce no post and leave the four values pending in listParams.
		Session.signIn(null);
		share();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(Arrays.asList("found gold", "http://example.com/game", "A mining game", "http://example.com/p.png"),
				activity.listParams);

		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Session.signIn("Ann");
		share(); // offline, the request for the user gives no user
		assertNull(ShadowDialog.getLatestDialog());
		// Still four values, because each share call clears the list before adding, rather than
		// appending.
		assertEquals(4, activity.listParams.size());
	}
}
