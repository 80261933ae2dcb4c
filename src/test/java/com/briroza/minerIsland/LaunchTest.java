/*
 * Checks the splash screen's hand-off. The splash must finish on its own and start MainActivity
 * after setting CommonConstant.DEVICE_ID to the OpenUDID value. A second splash must restore the
 * same id after it has been cleared.
 */
package com.briroza.minerIsland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briroza.core.CommonConstant;

import org.OpenUDID.OpenUDID_manager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher splash gives the device its id and hands off to the game screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * Polls up to 100 times at 20 ms, about two seconds in all, for the splash to finish, then
	 * returns the intent it started, or null if there was none.
	 */
	private static Intent launch(SplashScreen splash) throws InterruptedException {
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(20);
		}
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void splashHandsOffToTheGameWithAPersistentDeviceId() throws Exception {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		Intent next = launch(splash);
		assertNotNull(next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		String deviceId = CommonConstant.DEVICE_ID;
		assertNotNull(deviceId);
		assertEquals(OpenUDID_manager.getOpenUDID(), deviceId);

		CommonConstant.DEVICE_ID = null;
		launch(Robolectric.setupActivity(SplashScreen.class));
		assertEquals(deviceId, CommonConstant.DEVICE_ID);
	}
}
