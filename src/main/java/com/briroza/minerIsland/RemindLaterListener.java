/*
 * Handles the rating dialog's remind-later button, whose only action is dismissing the dialog it
 * holds.
 */
package com.briroza.minerIsland;

import android.app.Dialog;
import android.view.View;

final class RemindLaterListener implements View.OnClickListener {
	 
	private final Dialog dialog;
 
	RemindLaterListener(Dialog dialog) {
		this.dialog = dialog;
	}
	 
	 
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
 
}
