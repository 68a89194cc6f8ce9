/*
 * Receives the forum address requested by OppoSdkManager.openForum and opens it with a view intent
 * on the manager's activity; failures are ignored.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import android.content.Intent;
import android.net.Uri;

import com.nearme.game.sdk.callback.ApiCallback;

/**
 * Opens the forum URL that the SDK returns.
 */
final class ForumCallback implements ApiCallback {

	final OppoSdkManager sdk;
	
	ForumCallback(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
	@Override
	public void onSuccess(String resultMsg) {
		sdk.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resultMsg)));
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		
	}

}
