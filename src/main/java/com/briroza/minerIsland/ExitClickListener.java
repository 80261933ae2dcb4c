/*
 * Ends the app by killing its own process when the dialog button is clicked, whichever button it
 * is.
 */
package com.briroza.minerIsland;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
	final SplashThread splashThread;


	ExitClickListener(SplashThread splashThread) {
		this.splashThread = splashThread;	
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Kill the process
		android.os.Process.killProcess(android.os.Process.myPid());
	}     


}
