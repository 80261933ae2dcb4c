/*
 * Receives the current Facebook user from a Graph request and shares a post built from that user's
 * name and the four strings queued in the activity's listParams. When the native share dialog can
 * be presented, it is built and tracked through the shared activity's uiHelper. Otherwise a web
 * feed dialog is built from a Bundle holding the same fields. listParams must hold at least four
 * entries, read as name suffix, link, description and picture, and it is cleared after either
 * dialog is shown.
 */
package com.briroza.core;

import android.os.Bundle;

import com.facebook.Request.GraphUserCallback;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.FacebookDialog.ShareDialogBuilder;
import com.facebook.widget.WebDialog;
import com.facebook.widget.WebDialog.FeedDialogBuilder;

import java.util.List;

final class ShareGraphUserCallback implements GraphUserCallback {
	 final BrirozaCoreActivity activity;

	ShareGraphUserCallback(BrirozaCoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompleted(GraphUser user, Response response) {
		// With no user or no name, nothing is shown and listParams keeps its entries for a later
		// call.
		if (user != null && user.getName() != null) {
			if (FacebookDialog.canPresentShareDialog(	activity.getApplicationContext(),
											FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
				String message = user.getName() + " " + activity.listParams.get(0);
				FacebookDialog shareDialog = new ShareDialogBuilder(BrirozaCoreActivity._shareInstance).setName(message)
						.setLink(activity.listParams.get(1))
						.setDescription(activity.listParams.get(2))
						.setPicture(activity.listParams.get(3))
						.build();
				// Registering the pending call with uiHelper lets the share result be routed back
				// to that activity.
				BrirozaCoreActivity._shareInstance.uiHelper.trackPendingDialogCall(shareDialog	.present());
			 
				activity.listParams.clear();
			} else {

				String userName = user.getName();
				List<String> listParams = activity.listParams;
				Bundle params = new Bundle();
				params.putString("name", userName + " " +listParams.get(0));
				params.putString("link", listParams.get(1));
				params.putString("description", listParams.get(2));
				params.putString("picture", listParams.get(3));

				// The feed dialog posts through the active Session, and its outcome goes to a
				// PostCompleteListener holding this callback.
				WebDialog feedDialog = new FeedDialogBuilder(BrirozaCoreActivity._shareInstance, Session.getActiveSession(), params)
						.setOnCompleteListener(new PostCompleteListener(this))
						.build();
				feedDialog.show();
				
				activity.listParams.clear();
			}
		}

	}

}
