/*
 * Starts the SDK login with the manager's activity and its shared LoginCallback;
 * OppoSdkManager.login posts it to the UI thread.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import com.nearme.game.sdk.GameCenterSDK;

final class LoginRunnable implements Runnable {
	final OppoSdkManager sdk;
	
	LoginRunnable(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
	@Override
	public final void run() {
		GameCenterSDK.getInstance().doLogin(sdk.activity, sdk.loginCallback);
	}
}
