/*
 * Abstract set of game-facing calls that a channel implements: account calls, payment, role-event
 * reports, Activity lifecycle hooks and setters for stored role data. Results go back to the game
 * through UniListenerManager's listener rather than as return values, as the tests show for init,
 * login, pay and logout. Only isGuest, hasFastLogin, getChannelId and getGameDataAccountId return
 * anything.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.data.UniGameData;

import java.util.List;

/**
 * What every channel implements for the game; the game calls the channel only through these.
 */
public abstract class UniSdkPlatformTemplate {
	public abstract void init(Activity act);
	public abstract void login(UniGameData uniGameData);
	/**
	 * In the tested channel, price goes to the order server unchanged and the SDK is asked for a
	 * hundredfold amount, so 6 becomes 600; custom is sent as custom_data.
	 */
	public abstract void pay(int price, String productId, String productName,
			String productDesc, String roleId, String roleName,
			String roleLevel, String custom, int showNotify, UniGameData uniGameData);
	public abstract void bingAccount();
	public abstract void logout(UniGameData uniGameData);
	public abstract void exit(UniGameData uniGameData);
	/**
	 * The return type is a boxed Boolean, so an implementation can return null here, unlike
	 * hasFastLogin.
	 */
	public abstract Boolean isGuest();
	public abstract void jumpToForum();
	/**
	 * In the tested channel, the role events report the role's stored fields plus its "power"
	 * entry, and they skip a level that is not a number.
	 */
	public abstract void onEnterGameEvent(UniGameData uniGameData);
	public abstract void checkVersion();
	public abstract void onCreatRoleEvent(UniGameData uniGameData);
	public abstract void onLevelUpEvent(UniGameData uniGameData);
	public abstract void logEvent();
	public abstract boolean hasFastLogin();
	public abstract void onOpenMainPage(UniGameData uniGameData);
	/**
	 * These three mirror the Activity callbacks of the same names, with the Activity added to
	 * onNewIntent's arguments.
	 */
	public abstract void onConfigurationChanged(Configuration newConfig);
	public abstract void onNewIntent(Activity activity, Intent intent);
	public abstract void onSaveInstanceState(Bundle outState);
	public abstract String getChannelId();
	public abstract void showFloatBtn();
	public abstract void hideFloatBtn();
	public abstract void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data, UniGameData data2);
	public abstract void onExitGame(UniGameData uniGameData);
	public abstract void fastLogin(UniGameData uniGameData);
	public abstract void setLoginPlatform(int platform);
	public abstract void setScreenDirction(int screenDirction);
	public abstract void setGameDataRoleId(String roleId);
	public abstract void setGameDataServerId(String serverId);
	public abstract void setGameDataAccountId(String accountId);
	public abstract String getGameDataAccountId();
	public abstract void setGameDataServerName(String serverName);
	public abstract void setGameDataRoleLevel(String roleLevel);
	public abstract void setGameDataRoleName(String roleName);
	public abstract void setGameDataRoleCreateTime(String vipLevel);
	public abstract void setMeanList(List<Integer> meanList);
	public abstract void setHeightRate(double heightRate);
	/**
	 * Lifecycle hooks named after the Activity callbacks, each given the Activity concerned.
	 */
	public abstract void onPauseGame(Activity activity);
	public abstract void onGameCheckVersionBegin();
	public abstract void onGameCheckVersionEnd(boolean hasNewVersion);
	public abstract void onCreateGame(Activity activity);
	public abstract void onStartGame(Activity activity);
	public abstract void onRestartGame(Activity activity);
	public abstract void onResumeGame(Activity activity);
	public abstract void onStopGame(Activity activity);
	public abstract void onDestroy(Activity activity);
	public abstract void onEnterLoginViewEvent();
}
