/*
 * Completion callback for a web dialog post: on success it reads post_id and discards it; on error
 * it does nothing.
 */
package com.briroza.core;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog.OnCompleteListener;

final class PostCompleteListener implements OnCompleteListener {
	final ShareGraphUserCallback owner;
	
	PostCompleteListener(ShareGraphUserCallback owner) 
	{
		this.owner = owner;
	}
	
	@Override
	public final void onComplete(Bundle values, FacebookException error) 
	{
		if (error == null) {
            values.getString("post_id");
        } 
	}
}
