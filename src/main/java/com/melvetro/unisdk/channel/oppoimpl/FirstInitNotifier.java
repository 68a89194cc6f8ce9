/*
 * Posted with the longer delay by OppoSdkManager.init when the stored start counter is zero; it
 * reports init success to the game's listener and logs it.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;

final class FirstInitNotifier implements Runnable {
	final OppoSdkManager sdk;
	
	FirstInitNotifier(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
	public final void run() {
		UniListenerManager.getInstance().CallInitResult("oppo init success", UniErrCode.COMMON_SUCCESS);
		UniSdkLog.d(sdk.tag, "oppo init success");
	}
}
