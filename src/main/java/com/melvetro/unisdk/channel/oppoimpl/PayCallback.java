/*
 * Last step of the pay flow, reached from the pay screen opened after an order reply. Result code
 * 1004 maps to PAY_RESULT_CANCEL and any other failure code to PAY_RESULT_FAILED.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import android.widget.Toast;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.nearme.game.sdk.callback.ApiCallback;

/**
 * Each answer shows a Toast and is forwarded to the game: success, failure or cancel.
 */
final class PayCallback implements ApiCallback {
	
	final OppoSdkManager sdk;
	
	PayCallback(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
    @Override
    public final void onSuccess(String resultMsg) {
    	Toast.makeText(sdk.activity, "支付成功", Toast.LENGTH_SHORT).show();
        // The SDK's resultMsg is not passed on; the game gets a fixed message.
        UniListenerManager.getInstance().CallPayResult("pay success", UniErrCode.COMMON_SUCCESS);
    }

    @Override
    public final void onFailure(String resultMsg, int resultCode) {
        // 1004 表示用户取消支付
        if (1004 != resultCode) {
        	Toast.makeText(sdk.activity, "支付失败", Toast.LENGTH_SHORT).show();
        	UniListenerManager.getInstance().CallPayResult("pay failed", UniErrCode.PAY_RESULT_FAILED);
        } else {
        	Toast.makeText(sdk.activity, "支付取消", Toast.LENGTH_SHORT).show();
        	UniListenerManager.getInstance().CallPayResult("pay cancelled", UniErrCode.PAY_RESULT_CANCEL);
        }

    }
}
