/*
 * Singleton that keeps the unified user id for the session and reads manifest configuration
 * through PlatformConfig.
 */
package com.melvetro.unisdk.platform;

import android.content.Context;

import com.melvetro.unisdk.data.PlatformConfig;

/**
 * Holds the unified user id and hands out the app's configuration.
 */
public final class UniSdkManager {

	private static UniSdkManager instance = null;
	
	// 统一平台用户 id，登录校验成功后赋值；为空表示未登录
	private String uniUid = "";
	
	public static UniSdkManager getInstance() {
		if (instance == null) instance = new UniSdkManager();
		return instance;
	}
	
	public String getUniUid() {
		return uniUid;
	}
	
	public void setUniUid(String uniUid) {
		this.uniUid = uniUid;
	}
	
	/**
	 * Reads the app's configuration from the context (called at application start), then returns
	 * the value of key, "" where there is none.
	 */
	public String getUniConfigByPaySdkData(Context context, String key) {
		// Reloads the meta-data on every call, so each lookup goes through the package manager
		// again; for example, key "channel_id" returns the configured value as text, or "" when it
		// is absent.
		PlatformConfig.getInstance().load(context);
		return PlatformConfig.getInstance().getData(key, "");
	}
}
