/*
 * Second login step: after SDK login it receives the token and ssoid as JSON, stores them on the
 * manager and posts them with the game and channel ids to the login URL for server verification.
 * The server reply reaches OppoSdkManager.onWebTaskFinish under TASK_ID_LOGIN, which finishes the
 * login.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import android.util.Log;

import com.melvetro.net.WebTask;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.nearme.game.sdk.callback.ApiCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenCallback implements ApiCallback {
	
	final OppoSdkManager sdk;
	
	TokenCallback(OppoSdkManager sdk) {
		this.sdk = sdk;
	}
	
    @Override
    public final void onSuccess(String resultMsg) {                //获取 token 和 ssoid 的回调
        try {
            // A missing token or ssoid throws JSONException, which is only logged, so the game
            // gets no login result in that case.
            JSONObject json = new JSONObject(resultMsg);
            sdk.token = json.getString("token");
            sdk.ssoid = json.getString("ssoid");
            UniSdkLog.d(sdk.tag, "token received, ssoid = " + sdk.ssoid);
            sdk.loggedIn = true;
            if (sdk.loggedIn) {
    			// 向游戏服务器校验登录
    			WebTask mWebTask = new WebTask (sdk.activity , sdk, UniSdkStaticContent.TASK_ID_LOGIN);
    			Map<String, String> datas = new HashMap<String, String>();
    			// Game and channel ids fall back to "0" when missing from the platform config.
    			datas.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
    			Log.i(sdk.tag, "game_id == "+ PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
    			datas.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
    			Log.i(sdk.tag, "channel_id == "+ PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
    			// The server receives the ssoid under the key uid.
    			datas.put("uid", sdk.ssoid);
    			UniSdkLog.i(sdk.tag, "ssoid == "+sdk.ssoid);
    			datas.put("token", sdk.token);
    			Log.i(sdk.tag, "token added");
    			// An encoding failure is only logged; the request is still sent.
    			try{
    				mWebTask.addPart(datas);
    			}catch (UnsupportedEncodingException e){
    				e.printStackTrace();
    			}
    			mWebTask.execute(UniSdkStaticContent.LOGIN_URL);
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A token failure passes the SDK message on as LOGIN_RESULT_FAILED.
     */
    @Override
    public final void onFailure(String resultMsg, int resultCode) {
        UniListenerManager.getInstance().CallLoginResult(resultMsg, UniErrCode.LOGIN_RESULT_FAILED);
    }
}
