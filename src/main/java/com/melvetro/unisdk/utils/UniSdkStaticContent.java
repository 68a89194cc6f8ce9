/*
 * Shared constants: task ids that let the WebTask listener tell login replies from order replies,
 * meta-data keys, and server URLs built once when the class loads.
 */
package com.melvetro.unisdk.utils;

public final class UniSdkStaticContent {
	public static final int TASK_ID_LOGIN = 1;
	public static final int TASK_ID_ORDER = 2;
	
	public static final String GAME_ID_KEY = "game_id";
	public static final String CHANNEL_ID_KEY = "channel_id";
	
	// 统一 SDK 服务器地址；系统属性 unisdk.server 可指向别的服务器（如本机的测试服务器）
	public static final String SERVER = System.getProperty("unisdk.server", "http://sdk.game-server.example");
	public static final String LOGIN_URL = SERVER + "/json.php?_c=login&_f=oppo";
	public static final String ORDER_URL = SERVER + "/json.php?_c=order&_f=oppo";
}
