/*
 * Adapter that plugs this channel into the unified SDK template: init, login, pay, logout, exit,
 * forum and the role events are forwarded to the OppoSdkManager singleton. Pay is refused with a
 * Toast until the unified user id is set, which OppoSdkManager does on a successful login reply.
 * Enter-game, create-role and level-up events store the given game data on the manager and then
 * report it through logEvent. The remaining template hooks do nothing, and the other getters
 * return null or false.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.platform.UniSdkPlatformTemplate;

import java.util.List;

public class OppoToUniSdkImpl extends UniSdkPlatformTemplate{

	/**
	 * Created on the first getInstance call.
	 */
	private static OppoToUniSdkImpl instance = null;
	
	/**
	 * The activity from init, used for the login-required Toast in pay.
	 */
	private Context _ctx = null;
	
	public static OppoToUniSdkImpl getInstance () {
		if (instance == null) instance = new OppoToUniSdkImpl();
		return instance;
	}
	
	@Override
	public void init(Activity act) {
		// Must run before pay, whose Toast uses _ctx.
		this._ctx = act;
		OppoSdkManager.getInstance().init(act);
	}

	@Override
	public void login(UniGameData uniGameData) {
		// uniGameData is not used; the manager works with the activity from init.
		OppoSdkManager.getInstance().login();
	}

	@Override
	public void pay(int price, String productId, String productName,
			String productDesc, String roleId, String roleName,
			String roleLevel, String custom, int showNotify, UniGameData uniGameData) {
		//需要登录后才能支付
		String uid = UniSdkManager.getInstance().getUniUid();
		// A null or empty uid means no verified login yet.
		if (uid == null || uid .equals("")) {
			Toast.makeText(_ctx, "非登录状态,请先登录", Toast.LENGTH_SHORT).show();
			return;
		}
		// roleId, roleName, roleLevel and showNotify are not forwarded; custom becomes the order's
		// custom_data.
		OppoSdkManager.getInstance().requestOrder(price, productId	, productName, productDesc, custom, uniGameData);
	}

	@Override
	public void bingAccount() {
		
	}
	
	@Override
	public void logout (UniGameData uniGameData) {
		// Logout goes through the SDK exit flow, so it also ends the process.
		OppoSdkManager.getInstance().logout();
	}


	@Override
	public void exit(UniGameData uniGameData) {
		OppoSdkManager.getInstance().exit();
	}

	@Override
	public Boolean isGuest() {
		// Callers get null here, not a boolean answer.
		return null;
	}

	@Override
	public void jumpToForum() {
		OppoSdkManager.getInstance().openForum();
	}

	@Override
	public void onEnterGameEvent(UniGameData uniGameData) {
		// Stored before logEvent because reportGameInfo reads gameData from the manager.
		OppoSdkManager.getInstance().gameData = uniGameData;
		logEvent();
	}

	@Override
	public void checkVersion() {
		
	}

	@Override
	public void onCreatRoleEvent(UniGameData uniGameData) {
		OppoSdkManager.getInstance().gameData = uniGameData;
		logEvent();
	}
	
	@Override
	public void onLevelUpEvent(UniGameData uniGameData) {
		OppoSdkManager.getInstance().gameData = uniGameData;
		logEvent();
	}


	
	
	@Override
	public void logEvent() {
		// Reports whatever game data the manager holds; with none set, the report fails inside its
		// catch and is skipped.
		OppoSdkManager.getInstance().reportGameInfo();
	}
	
	@Override
	public boolean hasFastLogin() {
		return false;
	}

	@Override
	public void onOpenMainPage(UniGameData uniGameData) {
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		
	}

	@Override
	public String getChannelId() {
		return null;
	}

	@Override
	public void showFloatBtn() {
		
	}

	@Override
	public void hideFloatBtn() {
		
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data, UniGameData data2) {
		
	}

	@Override
	public void onExitGame(UniGameData uniGameData) {
		
	}

	@Override
	public void fastLogin(UniGameData uniGameData) {
		
	}

	@Override
	public void setLoginPlatform(int platform) {
		
	}

	@Override
	public void setScreenDirction(int screenDirction) {
		
	}

	@Override
	public void setGameDataRoleId(String roleId) {
		
	}

	@Override
	public void setGameDataServerId(String serverId) {
		
	}

	@Override
	public void setGameDataAccountId(String accountId) {
		
	}

	@Override
	public String getGameDataAccountId() {
		return null;
	}

	@Override
	public void setGameDataServerName(String serverName) {
		
	}

	@Override
	public void setGameDataRoleLevel(String roleLevel) {
		
	}

	@Override
	public void setGameDataRoleName(String roleName) {
		
	}

	@Override
	public void setGameDataRoleCreateTime(String vipLevel) {
		
	}

	@Override
	public void setMeanList(List<Integer> meanList) {
		
	}

	@Override
	public void setHeightRate(double heightRate) {
		
	}

	@Override
	public void onPauseGame(Activity activity) {
		
	}

	@Override
	public void onGameCheckVersionBegin() {
		
	}

	@Override
	public void onGameCheckVersionEnd(boolean hasNewVersion) {
		
	}

	@Override
	public void onCreateGame(Activity activity) {
		
	}

	@Override
	public void onStartGame(Activity activity) {
		
	}

	@Override
	public void onRestartGame(Activity activity) {
		
	}

	@Override
	public void onResumeGame(Activity activity) {
		
	}

	@Override
	public void onStopGame(Activity activity) {
		
	}

	@Override
	public void onDestroy(Activity activity) {
		
	}

	@Override
	public void onEnterLoginViewEvent() {
		
	}
	
	
}
