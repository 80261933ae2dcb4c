/*
 * Used as the rate button's click handler. The saved flag goes into the same "apprater"
 * preferences file where AppRaterTest backdates the first launch.
 */
package com.briroza.minerIsland;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page and stops the prompt for good ("dontshowagain"), then dismisses the
 * dialog.
 */
final class RateButtonListener implements View.OnClickListener {
	private final Context mContext;
	private final Dialog dialog;

	RateButtonListener(Context mContext, Dialog dialog) {
		this.mContext = mContext;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		mContext.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + mContext.getPackageName())));
		SharedPreferences.Editor editor = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit();
		editor.putBoolean("dontshowagain", true);
		// commit writes synchronously, so the flag is stored before the dialog closes.
		editor.commit();
		dialog.dismiss();
	}
}
