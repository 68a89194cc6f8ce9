/*
 * Application start-up that reads AppSecret from the unified pay SDK config and initializes the
 * platform SDK with it; an empty secret logs an error and skips initialization.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import android.app.Application;
import android.text.TextUtils;

import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.nearme.game.sdk.GameCenterSDK;

public class OppoApplication extends Application{
	@Override
	public void onCreate() {
		super.onCreate();
		String appSecret = UniSdkManager.getInstance().getUniConfigByPaySdkData(this, "AppSecret");
		if (TextUtils.isEmpty(appSecret)) {
			UniSdkLog.e("OppoApplication", "appSecret 不能为空");
			return;
		}
		GameCenterSDK.init(appSecret, this);
	}
}
