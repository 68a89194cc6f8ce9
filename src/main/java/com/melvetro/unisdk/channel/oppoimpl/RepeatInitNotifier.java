/*
 * Posted with the shorter delay by OppoSdkManager.init once the stored start counter is above
 * zero; it reports init success and logs it.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;

final class RepeatInitNotifier implements Runnable {
	final OppoSdkManager sdk;
	
	RepeatInitNotifier(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
	public final void run() {
		UniListenerManager.getInstance().CallInitResult("oppo init success", UniErrCode.COMMON_SUCCESS);
		UniSdkLog.d(sdk.tag, "oppo init success");
	}
}
