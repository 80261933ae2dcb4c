/*
 * Counts app launches in the private "apprater" preferences and opens a hand-built rating dialog
 * once both the launch threshold and the wait since the first recorded launch are met.
 * app_launched updates the counter and the first-launch time, may call showRateDialog, and then
 * commits the editor. showRateDialog wires its three buttons to listener classes.
 */
package com.briroza.minerIsland;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
	private final static String APP_TITLE = "Miner Island";// App Name
	 
	private final static int DAYS_UNTIL_PROMPT = 1;//Min number of days
	private final static int LAUNCHES_UNTIL_PROMPT = 1;// Min number of launches
 
	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater",Context.MODE_PRIVATE);
		// Once dontshowagain is true, nothing more is counted or stored.
		if (prefs.getBoolean("dontshowagain", false)) { return ; }
	 
		SharedPreferences.Editor editor = prefs.edit(); 
	 
		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);
	 
		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first launch was stored yet, so the current time becomes the start of the
		// waiting period.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}
	 
		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// The wait is 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms. A first launch at time T shows
			// no dialog, while a launch 25 hours later does, since its count of 2 is at least 1.
			if (System.currentTimeMillis() >= date_firstLaunch + 
					(DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(mContext, editor);
			}
		}
	 
		// The commit runs after any dialog is shown, so the new count and date are saved whether
		// or not it appeared.
		editor.commit();
	}
 
 
	public static void showRateDialog(Context mContext, final SharedPreferences.Editor editor) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater",Context.MODE_PRIVATE);
		// The flag is checked again because this public method can be called without going through
		// app_launched.
		if (prefs.getBoolean("dontshowagain", false)) { return ; }
		
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Rate " + APP_TITLE);
	 
		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);
	 
		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy using " + APP_TITLE + ", would you mind taking a moment to rate it? It won't take more then a minute. Thanks for your support!");
		
		// The width is in pixels.
		tv.setWidth(320);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);
	 
		Button b1 = new Button(mContext);
		b1.setText("Rate " + APP_TITLE);
		b1.setOnClickListener(new RateButtonListener(mContext,dialog));
		ll.addView(b1);
	 
		Button b2 = new Button(mContext);
		b2.setText("Remind me later!");
		b2.setOnClickListener(new RemindLaterListener(dialog));
		ll.addView(b2);
	 
		Button b3 = new Button(mContext);
		b3.setText("No, Thanhks!");
		b3.setOnClickListener(new NoThanksListener(dialog));
		ll.addView(b3);
	 
		dialog.setContentView(ll);        
		dialog.show();        
	}
 
}
