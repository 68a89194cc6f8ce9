/*
 * Ends the game process through the SDK utility when the SDK exit flow calls exitGame, using the
 * manager's activity.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;

final class ExitCallback implements GameExitCallback {
	final OppoSdkManager sdk;
	
	ExitCallback(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
	@Override
	public final void exitGame() {
		AppUtil.exitGameProcess(sdk.activity);
	}
}
