/*
 * Wraps one private SharedPreferences file for int values by key; put saves with apply, so the
 * disk write finishes later while get sees the new value at once.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int values kept in the context's SharedPreferences of the given name.
 */
final class PrefsHelper {
	private final SharedPreferences prefs;
	
	PrefsHelper(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
	
	int get(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}
	
	void put(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}
}
