/*
 * Each test builds MainActivity under a screen qualifier and inspects the banner's AdView, its
 * RelativeLayout rules and the notice view. Height and width qualifiers decide the banner size and
 * whether it starts visible. Only the tablet case calls the static showAdsBanner, as the game
 * would. BrirozaCoreActivity keeps screen facts in statics, so each test reads them right after
 * creating its own activity.
 */
package com.briroza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.briroza.minerIsland.MainActivity;
import com.briroza.minerIsland.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The game screen and its banner, the banner on the game's request, and the root check. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * Reads one RelativeLayout rule of the banner: RelativeLayout.TRUE when the rule is set as a
	 * flag, 0 when it is absent.
	 */
	private static int rule(AdView adView, int verb) {
		return ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRule(verb);
	}

	@Test
	public void shortPhoneShowsASmartBannerAndTheNoticeAndFollowsTheScreen() {
		// setup() runs create, start and resume, so the banner is already placed and loaded once.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		AdView adView = activity.mAdView;
		assertSame(AdSize.SMART_BANNER, adView.getAdSize());
		assertSame(activity.findViewById(R.id.relate_adbanner), adView.getParent());
		assertEquals(RelativeLayout.TRUE, rule(adView, RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(RelativeLayout.TRUE, rule(adView, RelativeLayout.CENTER_HORIZONTAL));
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_notice).getVisibility());
		// One load during creation; each showAdsBanner call adds another, which is why the tablet
		// test counts 2.
		assertEquals(1, adView.getLoadCount());

		// The launch must have filled listDeviceProperties, with the width matching the static
		// screenWidth set in onCreate.
		assertEquals(String.valueOf(BrirozaCoreActivity.screenWidth),
				CommonConstant.listDeviceProperties.get(CommonConstant.STRING_WIDTHPIXELS));
		assertEquals(android.os.Build.MODEL, CommonConstant.listDeviceProperties.get(CommonConstant.STRING_MODEL));
		// The test environment must report the device as not rooted.
		assertEquals("false", CommonConstant.listDeviceProperties.get(CommonConstant.STRING_IS_ROOTED));

		// The banner must follow the activity: paused with it, resumed with it, and destroyed when
		// it is destroyed.
		controller.pause();
		assertTrue(adView.isPaused());
		controller.resume();
		assertFalse(adView.isPaused());
		controller.pause().stop().destroy();
		assertTrue(adView.isDestroyed());
	}

	@Test
	@Config(qualifiers = "h800dp")
	public void tallPhoneKeepsBannerAndNoticeHidden() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertSame(AdSize.SMART_BANNER, activity.mAdView.getAdSize());
		// INVISIBLE rather than GONE, so the banner keeps its space in the layout.
		assertEquals(View.INVISIBLE, activity.mAdView.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.tv_notice).getVisibility());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-xlarge")
	public void wideTabletGetsAHiddenFullBanner() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The xlarge qualifier sets the screenLayout size to XLARGE, which onCreate counts as a
		// tablet.
		assertTrue(BrirozaCoreActivity.isTablet);
		// At 1280 dp wide the full banner is used; the 720 dp tablet below gets the standard
		// BANNER.
		assertSame(AdSize.FULL_BANNER, activity.mAdView.getAdSize());
		assertEquals(View.INVISIBLE, activity.mAdView.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.tv_notice).getVisibility());
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp-xlarge")
	public void gameShowsTheTabletBannerAtTopBottomAndXY() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		AdView adView = activity.mAdView;
		assertSame(AdSize.BANNER, adView.getAdSize());

		// posType 0 pins the banner to the top, and showing it requests a second ad load.
		BrirozaCoreActivity.showAdsBanner(0, 0, 0);
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertEquals(2, adView.getLoadCount());
		assertEquals(RelativeLayout.TRUE, rule(adView, RelativeLayout.ALIGN_PARENT_TOP));

		BrirozaCoreActivity.showAdsBanner(1, 0, 0);
		assertEquals(RelativeLayout.TRUE, rule(adView, RelativeLayout.ALIGN_PARENT_BOTTOM));
		// Switching to bottom must clear the earlier top rule; a rule value of 0 means absent.
		assertEquals(0, rule(adView, RelativeLayout.ALIGN_PARENT_TOP));

		// Any other posType, here 2, places the banner by margins. 40 and 60 must land unchanged
		// as the left and top margins, with no bottom rule left.
		BrirozaCoreActivity.showAdsBanner(2, 40, 60);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
		assertEquals(40, params.leftMargin);
		assertEquals(60, params.topMargin);
		assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
	}
}
