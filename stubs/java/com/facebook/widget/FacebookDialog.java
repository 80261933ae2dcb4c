package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's native share dialog (the SDK is not rebuilt): it can be
 * presented when the Facebook app is installed, and presenting it starts that app with the post.
 */
public class FacebookDialog {
	private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

	private final Activity activity;
	private final Bundle params;

	public enum ShareDialogFeature {
		SHARE_DIALOG
	}

	private FacebookDialog(Activity activity, Bundle params) {
		this.activity = activity;
		this.params = params;
	}

	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		try {
			// Ignores the features and checks only that the app is installed, while the SDK also
			// checks that its version supports them.
			context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public PendingCall present() {
		Intent intent = new Intent("com.facebook.platform.PLATFORM_ACTIVITY").setPackage(FACEBOOK_PACKAGE)
				.putExtras(params);
		// Uses startActivity, not startActivityForResult as the SDK does, so no result comes back.
		activity.startActivity(intent);
		return new PendingCall(intent);
	}

	public static class PendingCall {
		private final Intent requestIntent;

		PendingCall(Intent requestIntent) {
			this.requestIntent = requestIntent;
		}

		public Intent getRequestIntent() {
			return requestIntent;
		}
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private final Bundle params = new Bundle();

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setName(String name) {
			params.putString("name", name);
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			params.putString("link", link);
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			params.putString("description", description);
			return this;
		}

		public ShareDialogBuilder setPicture(String picture) {
			params.putString("picture", picture);
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, params);
		}
	}
}
