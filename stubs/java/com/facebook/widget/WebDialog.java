package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

/**
 * Stand-in for the Facebook SDK's web dialog (the web feed is not rebuilt): a plain dialog titled
 * with the post's name; closing it completes the dialog, handing the post to the listener.
 */
public class WebDialog extends Dialog {
	private final Bundle params;
	private final OnCompleteListener listener;

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	private WebDialog(Context context, Bundle params, OnCompleteListener listener) {
		super(context);
		this.params = params;
		this.listener = listener;
		setTitle(params.getString("name"));
	}

	public Bundle getParams() {
		return params;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (listener != null) {
			// Every dismissal reports success with the input params, while the SDK gives an error
			// on cancel and a post_id on success.
			listener.onComplete(params, null);
		}
	}

	public static class FeedDialogBuilder {
		private final Context context;
		private final Bundle params;
		private OnCompleteListener listener;

		public FeedDialogBuilder(Context context, Session session, Bundle params) {
			this.context = context;
			this.params = params;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, params, listener);
		}
	}
}
