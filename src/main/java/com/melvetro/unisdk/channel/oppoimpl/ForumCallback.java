package com.melvetro.unisdk.channel.oppoimpl;

import com.nearme.game.sdk.callback.ApiCallback;

/**
 * The forum URL result is ignored; both callbacks do nothing.
 */
final class ForumCallback implements ApiCallback {

	final OppoSdkManager sdk;
	
	ForumCallback(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
	@Override
	public void onSuccess(String resultMsg) {
		
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		
	}

}
