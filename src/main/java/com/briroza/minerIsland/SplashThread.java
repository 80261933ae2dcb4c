/*
 * Polls every 100 ms until OpenUDID is initialized or the thread is interrupted. If the splash is
 * still alive, a ready ID is stored in CommonConstant.DEVICE_ID and MainActivity replaces the
 * splash. Otherwise an error dialog offers to exit through ExitClickListener.
 */
package com.briroza.minerIsland;

import android.app.AlertDialog;
import android.content.Intent;

import com.briroza.core.CommonConstant;

import org.OpenUDID.OpenUDID_manager;

final class SplashThread extends Thread {
	final SplashScreen screen;
	
 

	SplashThread(SplashScreen splashScreen) {
		this.screen = splashScreen;		
	}
	
	@Override
	public final void run() {

		while(!OpenUDID_manager.isInitialized()) {

			try {
				synchronized(this){
					// The timed wait works as a 100 ms pause that an interrupt cuts short.
					wait(100);
				}
			} catch(InterruptedException ex) {
				// An interruption, such as the one from the splash's onDestroy, stops polling even
				// if the ID is not ready.
				break;
			}

		}

		// A splash that was left or recreated while waiting hands off nothing.
		if(screen.isFinishing() || screen.isDestroyed()) {
			return;
		}
		if(OpenUDID_manager.isInitialized()) {
			// Device Id is ready to use in your app!
			CommonConstant.DEVICE_ID = OpenUDID_manager.getOpenUDID();
			Intent intent=new Intent();	 		    
			intent.setClass(screen.splashScreen, MainActivity.class); 				 			  			
			screen.startActivity(intent);		    
			// Finishing the splash removes it from the back stack, so pressing Back in the game
			// does not return here.
			screen.finish();
		} else {
			// This is reached only when the loop was interrupted before initialization while the
			// splash is still alive.
			new AlertDialog.Builder(screen.splashScreen)
			.setTitle("Error")
			.setMessage("Game initialization failure.\nClick OK to exit.")
			.setPositiveButton("OK", new ExitClickListener(this))
			.show();
		}
	}	
}
