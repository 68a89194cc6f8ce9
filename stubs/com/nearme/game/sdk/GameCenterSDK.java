// Stand-in for the game-center SDK (a sign-in and billing service, not rebuilt here): it lets the
// channel's code run and logs, under the tag GameCenterSDK, what each call received.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

import java.util.UUID;

public class GameCenterSDK {
	public static final String TAG = "GameCenterSDK";
	public static final String FORUM_URL = "https://forum.game-center.example/board";
	public static final int PAY_PAID = 0;
	public static final int PAY_UNPAID = 1010;
	public static final int PAY_CANCELLED = 1004;

	private static final GameCenterSDK instance = new GameCenterSDK();
	private static String appSecret;
	private static String signedInAccount;
	private static int payAnswer = PAY_UNPAID;

	public static void init(String secret, Context context) {
		Log.i(TAG, "init appSecret=" + secret);
		appSecret = secret;
	}

	public static GameCenterSDK getInstance() {
		return instance;
	}

	/** The player signed in on the device, null for none; set by whoever drives the stand-in. */
	public static void signIn(String account) {
		signedInAccount = account;
	}

	/** What doPay answers: PAY_UNPAID unless a test sets PAY_PAID or PAY_CANCELLED. */
	public static void setPayAnswer(int answer) {
		payAnswer = answer;
	}

	public void doLogin(Activity activity, ApiCallback callback) {
		Log.i(TAG, "doLogin account=" + signedInAccount);
		if (appSecret == null) {
			callback.onFailure("SDK not initialised", 1001);
		} else if (signedInAccount == null) {
			callback.onFailure("no player signed in", 1002);
		} else {
			callback.onSuccess("login success");
		}
	}

	public void doGetTokenAndSsoid(ApiCallback callback) {
		if (signedInAccount == null) {
			callback.onFailure("no player signed in", 1002);
			return;
		}
		String token = UUID.randomUUID().toString();
		Log.i(TAG, "doGetTokenAndSsoid ssoid=" + signedInAccount);
		callback.onSuccess("{\"token\":\"" + token + "\",\"ssoid\":\"" + signedInAccount + "\"}");
	}

	public void doPay(Activity activity, PayInfo payInfo, ApiCallback callback) {
		Log.i(TAG, "doPay " + payInfo);
		if (payAnswer == PAY_PAID) {
			callback.onSuccess("paid");
		} else {
			callback.onFailure(payAnswer == PAY_CANCELLED ? "cancelled" : "unpaid", payAnswer);
		}
	}

	public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
		Log.i(TAG, "doReportUserGameInfoData " + param);
		callback.onSuccess("reported");
	}

	public void doGetForumUrl(ApiCallback callback) {
		Log.i(TAG, "doGetForumUrl");
		callback.onSuccess(FORUM_URL);
	}

	/** The player confirms the exit dialog. */
	public void onExit(Activity activity, GameExitCallback callback) {
		Log.i(TAG, "onExit");
		callback.exitGame();
	}
}
