/*
 * Lazily created singleton that takes the application's manifest meta-data Bundle on load and
 * answers text lookups from it. load must run before getData, and until it does, or when the
 * package lookup fails, getData returns each default.
 */
package com.melvetro.unisdk.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's configuration (AppSecret, game_id, channel_id): the application's meta-data in
 * AndroidManifest.xml.
 */
public final class PlatformConfig {

	private static PlatformConfig instance = null;
	
	private Bundle metaData = null;
	
	public static PlatformConfig getInstance() {
		if (instance == null) instance = new PlatformConfig();
		return instance;
	}
	
	public void load(Context context) {
		try {
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Numeric-looking meta-data come back as Integer, so every value is read as text.
	 */
	public String getData(String key, String defaultValue) {
		Object value = metaData == null ? null : metaData.get(key);
		// String.valueOf turns an Integer such as 25 into "25"; a key that is not present gives
		// defaultValue.
		return value == null ? defaultValue : String.valueOf(value);
	}
}
