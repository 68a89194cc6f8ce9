/*
 * Receives the result of OppoSdkManager.reportGameInfo; both success and failure are ignored.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import com.nearme.game.sdk.callback.ApiCallback;

final class ReportCallback implements ApiCallback {

	final OppoSdkManager sdk;
	
	ReportCallback(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
	@Override
	public void onSuccess(String resultMsg) {
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
	}

}
