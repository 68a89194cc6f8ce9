package com.melvetro.unisdk.channel.oppoimpl;

import android.util.Log;
import android.widget.Toast;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.nearme.game.sdk.callback.ApiCallback;

/**
 * First login step: on success fetch the token and ssoid; on failure the SDK message is shown and
 * passed on to the game as LOGIN_RESULT_FAILED.
 */
final class LoginCallback implements ApiCallback {

	final OppoSdkManager sdk;
	
	LoginCallback(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
    @Override
    public final void onSuccess(String resultMsg) {
    	sdk.fetchSsoToken();
    }

    @Override
    public final void onFailure(String resultMsg, int resultCode) {
        Log.d(sdk.tag, "oppo login fail, resultMsg = " + resultMsg);
        Toast.makeText(sdk.activity, resultMsg, Toast.LENGTH_LONG).show();
        UniListenerManager.getInstance().CallLoginResult(resultMsg, UniErrCode.LOGIN_RESULT_FAILED);
    }
}
