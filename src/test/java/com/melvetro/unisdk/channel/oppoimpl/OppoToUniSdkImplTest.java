/*
 * Robolectric tests for the channel. Each test starts a fresh local server and Activity, records
 * every listener callback as a "call code text" line in results, and inspects SDK log lines,
 * toasts, the last posted form and started intents. setUp clears the unified id, signs a player
 * in, sets the pay answer to unpaid and runs init, so each test starts logged out with an init
 * result pending. tearDown stops the server so the next test can bind the same port. Results that
 * arrive later are waited for with await, which pumps the looper until a matching line appears.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import com.melvetro.net.WebTask;
import com.melvetro.stub.UniSdkServer;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.nearme.game.sdk.GameCenterSDK;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OppoToUniSdkImplTest {

	/**
	 * One shared instance for all tests, so setUp resets the state earlier tests leave behind and
	 * re-inits it with the new Activity.
	 */
	private final OppoToUniSdkImpl channel = OppoToUniSdkImpl.getInstance();
	/** What reached the game's listener, one "call code text" line each. */
	private final List<String> results = new ArrayList<>();
	private UniSdkServer server;
	private Activity activity;

	@Before
	public void setUp() throws IOException {
		server = UniSdkServer.start(URI.create(UniSdkStaticContent.SERVER).getPort());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UniListenerManager.getInstance().setListener(new UniListenerManager.UniSdkListener() {
			public void onInitResult(String msg, int code) { results.add("init " + code + " " + msg); }
			public void onLoginResult(String data, int code) { results.add("login " + code + " " + data); }
			public void onPayResult(String msg, int code) { results.add("pay " + code + " " + msg); }
			public void onPayGetOrderId(String msg, int code, String orderId) { results.add("order " + code + " " + orderId); }
			public void onLogoutResult(String msg, int code) { results.add("logout " + code + " " + msg); }
		});
		// Clears any unified id left by an earlier test's login, so pay starts out refused.
		UniSdkManager.getInstance().setUniUid("");
		GameCenterSDK.signIn("player-1");
		// With unpaid as the default, pay tests see a failure unless they set another answer.
		GameCenterSDK.setPayAnswer(GameCenterSDK.PAY_UNPAID);
		channel.init(activity);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Idles the main looper until a result starting with prefix reaches the game. */
	private String await(String prefix) throws InterruptedException {
		// Up to 400 rounds of 25 ms, about 10 s, before failing with everything that did arrive.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// The first match in arrival order wins, which is why tests clear results before
			// awaiting a second result with the same prefix.
			for (String result : results) if (result.startsWith(prefix)) return result;
			Thread.sleep(25);
		}
		throw new AssertionError("no " + prefix + " result; got " + results);
	}

	/**
	 * Keeps the last matching message, so after several calls with one prefix the newest is
	 * checked; it returns null when there is none.
	 */
	private String sdkLog(String call) {
		String found = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GameCenterSDK.TAG)) {
			if (item.msg.startsWith(call)) found = item.msg;
		}
		return found;
	}

	private JSONObject login() throws Exception {
		channel.login(new UniGameData());
		String result = await("login");
		assertTrue(result, result.startsWith("login " + UniErrCode.COMMON_SUCCESS + " "));
		// The login data is the JSON from the first '{' onward; for example, "login 0
		// {"uni_user_id":"10000"}" parses to that object.
		return new JSONObject(result.substring(result.indexOf('{')));
	}

	private UniGameData role(String level) {
		return new UniGameData().setData("roleId", "r9").setData("serverId", "s3").setData("accountId", "acc7")
				.setData("roleName", "Hero").setData("roleLevel", level).setData("serverName", "North");
	}

	@Test
	public void appStartInitialisesSdkWithConfiguredSecret() {
		// The application started before the test body ran, so this log line already exists, and
		// the secret comes from the AppSecret meta-data.
		assertEquals("init appSecret=example-app-secret", sdkLog("init"));
	}

	@Test
	public void appStartWithoutSecretLogsErrorAndLeavesSdkAlone() {
		Application app = RuntimeEnvironment.getApplication();
		// Edits the meta-data Bundle held by Robolectric's package manager, so running onCreate
		// again reads the changed values.
		Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData;
		metaData.remove("AppSecret");
		// Clearing the logs makes get(0) this onCreate's message and lets assertNull show that SDK
		// init was not called again.
		ShadowLog.clear();
		app.onCreate();
		assertEquals("appSecret 不能为空", ShadowLog.getLogsForTag("OppoApplication").get(0).msg);
		assertNull(sdkLog("init"));
	}

	@Test
	public void initReportsSuccessAfter15sTheFirstTimeEverThen5s() {
		// Nothing arrives in 14 s, and the 15th second brings the init result; the second init
		// below reports after only 5 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
		assertEquals(List.of(), results);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(List.of("init 0 oppo init success"), results);

		channel.init(activity);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(2, results.size());
	}

	@Test
	public void loginVerifiesConfiguredIdsAndTokenWithServerAndKeepsUnifiedId() throws Exception {
		JSONObject data = login();
		Map<String, String> form = server.lastForm;
		// game_id and channel_id come from the meta-data, and uid is the player signed in with the
		// SDK.
		assertEquals("1001", form.get("game_id"));
		assertEquals("25", form.get("channel_id"));
		assertEquals("player-1", form.get("uid"));
		assertFalse(form.get("token").isEmpty());
		// The unified id kept in UniSdkManager is the one the server returned.
		assertEquals(data.getString("uni_user_id"), UniSdkManager.getInstance().getUniUid());
	}

	@Test
	public void loginRefusedByServerPassesRawReplyAsFailed() throws Exception {
		// An empty account still passes SDK login, but the server refuses the empty uid with ret
		// 1, and that raw reply reaches the game unchanged.
		GameCenterSDK.signIn("");
		channel.login(new UniGameData());
		String result = await("login");
		assertTrue(result, result.startsWith("login " + UniErrCode.LOGIN_RESULT_FAILED + " {\"ret\":1"));
		assertEquals("", UniSdkManager.getInstance().getUniUid());
	}

	@Test
	public void sdkLoginFailureShowsItsMessageAndReachesGame() {
		// A null account makes SDK login fail; its message is toasted and reaches the game within
		// this call, so no await is needed.
		GameCenterSDK.signIn(null);
		channel.login(new UniGameData());
		assertEquals("no player signed in", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("login " + UniErrCode.LOGIN_RESULT_FAILED + " no player signed in"), results);
	}

	@Test
	public void tokenFailureUnreadableReplyAndUnreachableServerReachGameAsLoginFailed() throws Exception {
		// Three failure routes: an unreachable server, which reaches the game as empty text, a
		// token failure message, and a reply with ret 0 but no data, the last two fed straight to
		// the channel's callbacks.
		server.stop();
		channel.login(new UniGameData());
		assertEquals("login " + UniErrCode.LOGIN_RESULT_FAILED + " ", await("login"));
		new TokenCallback(OppoSdkManager.getInstance()).onFailure("network error", 1003);
		OppoSdkManager.getInstance().onWebTaskFinish(UniSdkStaticContent.TASK_ID_LOGIN, "{\"ret\":0}", 200);
		assertEquals(List.of("login " + UniErrCode.LOGIN_RESULT_FAILED + " ", "login " + UniErrCode.LOGIN_RESULT_FAILED
				+ " network error", "login " + UniErrCode.LOGIN_RESULT_FAILED + " {\"ret\":0}"), results);
	}

	@Test
	public void payBeforeLoginIsRefused() {
		// The unified id is empty after setUp, so pay is refused with a toast and no form is ever
		// posted.
		channel.pay(6, "gems60", "Gems", "60 gems", "r9", "Hero", "10", "c1", 0, role("10"));
		assertEquals("非登录状态,请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(server.lastForm);
	}

	@Test
	public void payOrdersFromServerThenAsksSdkForHundredfoldAmount() throws Exception {
		String uniUserId = login().getString("uni_user_id");
		channel.pay(6, "gems60", "Gems", "60 gems", "r9", "Hero", "10", "c1", 0, role("10"));
		String orderId = await("order").substring(("order " + UniErrCode.COMMON_SUCCESS + " ").length());
		Map<String, String> form = server.lastForm;
		assertEquals(uniUserId, form.get("uni_user_id"));
		assertEquals("r9", form.get("game_role_id"));
		assertEquals("s3", form.get("server_id"));
		// The server gets the amount unchanged (6), while the SDK below is asked for 600.
		assertEquals("6", form.get("amount"));
		assertEquals("c1", form.get("custom_data"));
		assertTrue(sdkLog("doPay"), sdkLog("doPay").startsWith("doPay orderId=" + orderId
				+ " attach= amount=600 productName=Gems productDesc=60 gems"));
		// The default unpaid answer gives a failure toast and "pay failed" after the order id.
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("pay " + UniErrCode.PAY_RESULT_FAILED + " pay failed", await("pay"));
	}

	@Test
	public void refusedOrUnreachableOrderReachesGameAsPayFailed() throws Exception {
		login();
		// Amount 0 breaks the server's positive-amount rule, which gives "order failed".
		channel.pay(0, "gems60", "Gems", "60 gems", "r9", "Hero", "10", "c1", 0, role("10"));
		assertEquals("pay " + UniErrCode.PAY_RESULT_FAILED + " order failed", await("pay"));

		results.clear();
		// With the server stopped, the same result comes from the connection error, and the doPay
		// check shows neither case reached the SDK.
		server.stop();
		channel.pay(6, "gems60", "Gems", "60 gems", "r9", "Hero", "10", "c1", 0, role("10"));
		assertEquals("pay " + UniErrCode.PAY_RESULT_FAILED + " order failed", await("pay"));
		assertNull(sdkLog("doPay"));
	}

	@Test
	public void paidAndCancelledAnswers() throws Exception {
		login();
		GameCenterSDK.setPayAnswer(GameCenterSDK.PAY_PAID);
		channel.pay(6, "gems60", "Gems", "60 gems", "r9", "Hero", "10", "c1", 0, role("10"));
		assertEquals("pay " + UniErrCode.COMMON_SUCCESS + " pay success", await("pay"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		results.clear();
		GameCenterSDK.setPayAnswer(GameCenterSDK.PAY_CANCELLED);
		channel.pay(6, "gems60", "Gems", "60 gems", "r9", "Hero", "10", "c1", 0, role("10"));
		// Waiting for the order first matters, because the cancel toast appears only once the
		// order reply has led to doPay.
		await("order");
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
		assertEquals("pay " + UniErrCode.PAY_RESULT_CANCEL + " pay cancelled", await("pay"));
	}

	@Test
	public void roleEventsReportStoredDataWithPowerAndSkipBadLevel() {
		// power is reported as combatValue in extendData.
		channel.onEnterGameEvent(role("12").setData("power", "1520"));
		assertEquals("doReportUserGameInfoData accountId=acc7 roleName=Hero roleLevel=12 serverId=s3"
				+ " serverName=North chapter=0 extendData={combatValue=1520}", sdkLog("doReport"));

		// A role without power reports combatValue=0.
		channel.onLevelUpEvent(role("13"));
		assertTrue(sdkLog("doReport"), sdkLog("doReport").endsWith("roleLevel=13 serverId=s3 serverName=North"
				+ " chapter=0 extendData={combatValue=0}"));

		ShadowLog.clear();
		// The level "ten" is not a number, so no report is made; the clear above makes the null
		// check cover only this call.
		channel.onCreatRoleEvent(role("ten"));
		assertNull(sdkLog("doReport"));
	}

	@Test
	public void forumOpensUrlFromSdk() {
		channel.jumpToForum();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(GameCenterSDK.FORUM_URL, intent.getDataString());
	}

	@Test
	public void logoutReportsToGameThenEndsProcess() {
		// logout reports success to the game, finishes the Activity and kills the process.
		channel.logout(new UniGameData());
		assertEquals(List.of("logout " + UniErrCode.COMMON_SUCCESS + " logout success"), results);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void exitEndsProcessWithoutResult() {
		// exit ends the process in the same way without telling the game anything.
		channel.exit(new UniGameData());
		assertEquals(List.of(), results);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void failedRequestReachesListenerWithNullData() throws Exception {
		List<String> finished = new ArrayList<>();
		// WebTask on its own: the server handles only /json.php, so this path gets a 404 status, a
		// null reply and task id 7 back unchanged.
		new WebTask(activity, (taskId, data, errCode) -> finished.add(taskId + " " + data + " " + errCode), 7)
				.execute(UniSdkStaticContent.SERVER + "/missing");
		for (int i = 0; i < 400 && finished.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertEquals(List.of("7 null 404"), finished);
	}
}
