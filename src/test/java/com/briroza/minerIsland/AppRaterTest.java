/*
 * Robolectric tests of the rate prompt. The first-launch time in the "apprater" preferences is
 * backdated to trigger the prompt, and a button in the prompt's layout is clicked by index.
 * AppRater.app_launched is then called again to see whether the prompt returns. Rate must open the
 * store and stop later prompts; the other two buttons only close the prompt and let it come back.
 */
package com.briroza.minerIsland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rate prompt that MainActivity starts once a day has passed since the first launch. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	private static MainActivity launchADayAfterTheFirst() {
		// Backdates by 25 hours, that is 90,000,000 ms, just over one day, so this launch shows
		// the prompt.
		RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
				.putLong("date_firstlaunch", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
		return Robolectric.setupActivity(MainActivity.class);
	}

	private static Dialog clickOnPrompt(int button) {
		Dialog prompt = ShadowDialog.getLatestDialog();
		// Children 1, 2 and 3 of the first layout inside the content view are used as rate, remind
		// later and no thanks; the tests never click child 0.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(button).performClick();
		return prompt;
	}

	@Test
	public void firstLaunchDoesNotPrompt() {
		Robolectric.setupActivity(MainActivity.class);
		// Without a backdated first launch, no dialog may be shown.
		assertEquals(0, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void rateOpensTheStorePageAndStopsThePrompt() {
		MainActivity activity = launchADayAfterTheFirst();
		assertEquals("Rate Miner Island", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		assertFalse(clickOnPrompt(1).isShowing());
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.briroza.minerIsland", store.getDataString());

		// The rate button stopped the prompt, so another launch must not add a dialog; the count
		// stays at the one already shown.
		AppRater.app_launched(activity);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void remindLaterAndNoThanksOnlyDismiss() {
		for (int button = 2; button <= 3; button++) {
			MainActivity activity = launchADayAfterTheFirst();
			int shown = ShadowDialog.getShownDialogs().size();
			assertFalse(clickOnPrompt(button).isShowing());
			assertNull(shadowOf(activity).getNextStartedActivity());
			// These buttons leave the prompt active, so the next launch must add exactly one
			// dialog.
			AppRater.app_launched(activity);
			assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		}
	}
}
