/*
 * Singleton that drives the platform game center flows for the unified SDK: init, login, order and
 * pay, logout, exit, role reporting and forum. Login runs in steps: login posts LoginRunnable,
 * LoginCallback calls fetchSsoToken, TokenCallback stores token and ssoid and posts them to the
 * login URL, and onWebTaskFinish parses the server reply, stores uni_user_id and reports the
 * result. Payment starts in requestOrder; onWebTaskFinish then reads order_id and amount and opens
 * the SDK pay screen with PayCallback. The callback classes share the package-private fields
 * activity, token, ssoid and loggedIn, so init must set activity before any other call.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import android.app.Activity;
import android.os.Handler;

import com.melvetro.net.WebTask;
import com.melvetro.net.WebTaskListener;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class OppoSdkManager implements WebTaskListener {

	/**
	 * Log tag, also read by the callback classes.
	 */
	String tag = "OppoSdk";
	
	/**
	 * Created on the first getInstance call.
	 */
	private static OppoSdkManager instance = null;
	
	/**
	 * Set by init; SDK calls, Toasts and web tasks here and in the callbacks all use it.
	 */
	Activity activity = null;
	/**
	 * Set to true by TokenCallback once token and ssoid are parsed.
	 */
	boolean loggedIn = false;
	
	/**
	 * Filled by TokenCallback and posted to the login URL as token and uid.
	 */
	String token = "";
	String ssoid = "";
	
	// 统一平台用户 id，登录校验成功后由服务器返回
	private String uniUserId = "";
	
	// 游戏数据，在进入游戏、创建角色、升级和下单时赋值
	public UniGameData gameData = null;	
	
	
	private String productName;
	private String productDesc;
	
	/**
	 * Holds the initTimes counter under the "oppo" name; created in init.
	 */
	private PrefsHelper prefs;

	/**
	 * Created once in the constructor and reused by each LoginRunnable.
	 */
	ApiCallback loginCallback;
	
	public static OppoSdkManager getInstance() {
		if (instance == null) instance = new OppoSdkManager();
		return instance;
	}
	
	private OppoSdkManager () {
		loginCallback = new LoginCallback(this);
	}
	
	/**
	 * True after the login server returns ret 0 with a data object; set to false on each failed
	 * login reply.
	 */
	public boolean loginSucceeded = false;
	
	// 请求下单
	public final void requestOrder (int price, String productId, String productName, String productDesc, String order,UniGameData uniGameData) {
		// Product name and description are kept for the pay step in onWebTaskFinish; uniGameData
		// must be non-null, since its role and server ids are read below.
		this.gameData = uniGameData;
		this.productName = productName;
		this.productDesc = productDesc;
		//进行任务请求
		WebTask mWebTask = new WebTask (activity , this, UniSdkStaticContent.TASK_ID_ORDER);
		// Game and channel ids fall back to "0" when missing from the platform config; uni_user_id
		// stays empty until a login reply sets it.
		Map<String, String> datas = new HashMap<String, String>();
		datas.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		UniSdkLog.i(tag, "game_id == " + PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
		datas.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		UniSdkLog.i(tag, "channel_id == " + PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
		datas.put("uni_user_id", uniUserId);
		datas.put("game_role_id", gameData.getRoleId());
		datas.put("server_id", gameData.getServerId());
		datas.put("amount", String.valueOf(price));
		datas.put("product_id", productId);
		datas.put("product_name", productName);
		datas.put("custom_data", order);
		// An encoding failure is only logged; the request is still sent.
		try{
			mWebTask.addPart(datas);
		}catch (UnsupportedEncodingException e){
			e.printStackTrace();
		}
		// The reply comes back to onWebTaskFinish under TASK_ID_ORDER.
		mWebTask.execute(UniSdkStaticContent.ORDER_URL);
	}
	
	
	/**
	 * Saves the activity, loads a start counter from preferences, posts the init-success notice
	 * after a delay, then increments and stores the counter.
	 */
	public final void init (Activity activity) {
		
		this.activity = activity;
		UniSdkLog.d(tag, "初始化 Oppo SDK");
		prefs = new PrefsHelper(activity, "oppo");
		initTimes = prefs.get("initTimes", 0);
		// 首次初始化延迟 15 秒回调，之后延迟 5 秒
		if (this.initTimes == 0) {
			// Handler() binds to the calling thread's looper, so init must run on a thread that
			// has one, such as the main thread.
			new Handler().postDelayed(new FirstInitNotifier(this), 15*1000L);
		} else {
			new Handler().postDelayed(new RepeatInitNotifier(this), 5*1000L);
		}
		
		// Incremented after the delay is chosen, so only a stored 0 gets the longer wait: stored 0
		// posts after 15 s and saves 1, the next start posts after 5 s and saves 2.
		this.initTimes++;
		prefs.put("initTimes", this.initTimes);
	}
	
	private int initTimes = 0;
	
	/**
	 * The result flows through LoginCallback, TokenCallback and then onWebTaskFinish.
	 */
	public final void login() {
		UniSdkLog.d(tag , "oppo doLogin");
		//调用SDK，传入相关参数
		activity.runOnUiThread(new LoginRunnable(this));
	}
	
	/**
	 * Logout success is reported only when the SDK calls exitGame, and the process then ends.
	 */
	public final void logout () {
		GameCenterSDK.getInstance().onExit (activity, new LogoutExitCallback(this));
	}
	
	public final void exit () {
		GameCenterSDK.getInstance().onExit (activity, new ExitCallback(this));
	}
	
	/**
	 * Called by LoginCallback after SDK login succeeds; TokenCallback continues with server
	 * verification.
	 */
	public final void fetchSsoToken () {
		GameCenterSDK.getInstance().doGetTokenAndSsoid(new TokenCallback(this));
	}
	
	/**
	 * Dispatches web replies by task id: a login reply needs ret 0 and a data object with
	 * uni_user_id, an order reply needs a data object with order_id and amount. Null data reports
	 * a failure for the matching task; other task ids are ignored.
	 */
	@Override
	public final void onWebTaskFinish(int taskId, String data, int errCode) {
		UniSdkLog.i(tag, "result = "+data + "   err == "+errCode);
		// A null response (the request failed) is reported as a login or pay failure.
		if (data != null) {
			if (taskId == UniSdkStaticContent.TASK_ID_LOGIN) {
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(data);
					int ret = jsonObject.getInt("ret");
					// Any nonzero ret is a verification failure, and the raw reply is passed on.
					if (ret == 0) {
						 jsonObject = jsonObject.getJSONObject("data");
						if (jsonObject != null) {
							UniSdkLog.e(tag, "login result data"+ jsonObject.toString());
							// Kept here for later orders and in UniSdkManager, where
							// OppoToUniSdkImpl.pay checks for a logged-in user.
							uniUserId = jsonObject.getString("uni_user_id");
							UniSdkManager.getInstance().setUniUid(uniUserId);

							loginSucceeded = true;
							UniListenerManager.getInstance().CallLoginResult(jsonObject.toString(),
									UniErrCode.COMMON_SUCCESS);
							
						} else {
							UniSdkLog.e(tag, "login result data is null");
							loginSucceeded = false;
							UniListenerManager.getInstance().CallLoginResult("",
									UniErrCode.LOGIN_RESULT_NULL);
						}
						
					} else {
						UniSdkLog.e(tag, "verifyLogin failed.");
						loginSucceeded = false;
						UniListenerManager.getInstance().CallLoginResult(data,
								UniErrCode.LOGIN_RESULT_FAILED);
					}
				} catch (Exception e) {
					// JSON errors such as a missing ret, data or uni_user_id pass the raw response on
					// as LOGIN_RESULT_FAILED.
					e.printStackTrace();
					loginSucceeded = false;
					UniListenerManager.getInstance().CallLoginResult(data,
							UniErrCode.LOGIN_RESULT_FAILED);
				}
			} else if (taskId == UniSdkStaticContent.TASK_ID_ORDER) {
				//解析json，得到订单id
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(data);
					// The order reply has no ret check; a missing data key throws into the catch
					// below and is reported as a pay failure.
					jsonObject = jsonObject.getJSONObject("data");
					
					if (jsonObject != null) {
						String orderId = jsonObject.getString("order_id");
						String amount = jsonObject.getString("amount");
						// The game gets the order id before the pay screen opens.
						UniListenerManager.getInstance().CallPayGetOrderId("get success", UniErrCode.COMMON_SUCCESS, orderId);
						
						// price:商品价格(分)
						//调用SDK，传入相关参数
						// The server amount is multiplied by 100, e.g. "6" becomes 600; a
						// non-numeric amount throws and is reported below as a pay failure.
						PayInfo payInfo = new PayInfo(orderId, "", Integer.parseInt(amount)*100);
						payInfo.setProductDesc(productDesc);
						payInfo.setProductName(productName);
						payInfo.setCallbackUrl("http://sdk.game-server.example/json.php?_c=pay&_f=oppo");
						// PayCallback reports the final pay result.
						GameCenterSDK.getInstance().doPay (activity, payInfo, new PayCallback(this));
					} else {
						UniSdkLog.e(tag, "login result data is null");
						loginSucceeded = false;
						UniListenerManager.getInstance().CallLoginResult("",
								UniErrCode.LOGIN_RESULT_NULL);
					}
				}catch (Exception e) {
					UniSdkLog.e(tag, "TASK_ID_ORDER result cast to jsonObject error");
					e.printStackTrace();
					UniListenerManager.getInstance().CallPayResult("order failed", UniErrCode.PAY_RESULT_FAILED);
				}
			} 
		} else if (taskId == UniSdkStaticContent.TASK_ID_LOGIN) {
			loginSucceeded = false;
			UniListenerManager.getInstance().CallLoginResult("", UniErrCode.LOGIN_RESULT_FAILED);
		} else if (taskId == UniSdkStaticContent.TASK_ID_ORDER) {
			UniListenerManager.getInstance().CallPayResult("order failed", UniErrCode.PAY_RESULT_FAILED);
		}
	}
	
	/**
	 * Sends role data from gameData to the SDK; combatValue comes from the "power" entry, 0 when
	 * absent or empty, e.g. "1200" gives 1200. Any exception, such as a null gameData or a
	 * non-numeric power or role level, is caught and logged, and nothing is reported.
	 */
	public final void reportGameInfo () {
		try {
			Map<String, Number> extendData = new HashMap<String, Number>();
			//目前游戏只要传入战斗力 ，给出参考key即可
			String power = gameData.getData("power");
			int combatValue = 0;
			if (power != null && !power.isEmpty()) {
				combatValue = Integer.valueOf(power);
			}
			extendData.put("combatValue", combatValue);

			ReportUserGameInfoParam mReportUserGameInfoParam = new ReportUserGameInfoParam(
					gameData.getAccountId(), gameData.getRoleName(), Integer.valueOf(gameData.getRoleLevel()), gameData.getServerId(), gameData.getServerName(), "0", extendData);
			GameCenterSDK.getInstance().doReportUserGameInfoData(mReportUserGameInfoParam,
					new ReportCallback (this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * ForumCallback opens the returned address.
	 */
	public final void openForum () {
		GameCenterSDK.getInstance().doGetForumUrl(new ForumCallback(this));
	}
	
	
}
