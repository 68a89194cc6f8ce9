/*
 * Handles the SDK exit flow started by OppoSdkManager.logout: when exitGame is called, logout
 * success goes to the game's listener first and the process then ends.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;

final class LogoutExitCallback implements GameExitCallback {
	final OppoSdkManager sdk;
	
	LogoutExitCallback(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
	@Override
	public final void exitGame() {
		UniListenerManager.getInstance().CallLogoutResult("logout success", UniErrCode.COMMON_SUCCESS);
		AppUtil.exitGameProcess(sdk.activity);
	}
}
