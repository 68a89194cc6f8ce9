/*
 * Scripted run without assertions: it starts the local login and order server, prints every
 * game-listener result, then drives the channel through init, pay, login, pay, role events, the
 * forum, logout, a second init and exit. Between steps it either moves the paused main-looper
 * clock forward, for the delayed init result, or pumps the looper while real time passes, because
 * WebTask replies come from a background thread. step prints any newer toast before the next
 * heading, so what the player saw appears under the step that caused it.
 */
package com.melvetro.unisdk.channel.oppoimpl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.melvetro.stub.UniSdkServer;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.nearme.game.sdk.GameCenterSDK;

import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's part, run under Robolectric as the Android host: every job once, printing what reaches
 * the game and the player. Run with: mvn -q test -Dtest=OppoExample
 */
@RunWith(RobolectricTestRunner.class)
public class OppoExample {

	private int toastsShown;

	@Test
	public void run() throws Exception {
		UniSdkServer server = UniSdkServer.start(URI.create(UniSdkStaticContent.SERVER).getPort());
		UniListenerManager.getInstance().setListener(new UniListenerManager.UniSdkListener() {
			public void onInitResult(String msg, int code) { System.out.println("  game <- init " + code + " " + msg); }
			public void onLoginResult(String data, int code) { System.out.println("  game <- login " + code + " " + data); }
			public void onPayResult(String msg, int code) { System.out.println("  game <- pay " + code + " " + msg); }
			public void onPayGetOrderId(String msg, int code, String orderId) { System.out.println("  game <- order id " + code + " " + orderId); }
			public void onLogoutResult(String msg, int code) { System.out.println("  game <- logout " + code + " " + msg); }
		});
		// A signed-in player lets the SDK's login and token calls succeed.
		GameCenterSDK.signIn("player-1");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Activity second = Robolectric.buildActivity(Activity.class).setup().get();
		OppoToUniSdkImpl channel = OppoToUniSdkImpl.getInstance();
		UniGameData role = new UniGameData().setData("roleId", "r9").setData("serverId", "s3")
				.setData("accountId", "acc7").setData("roleName", "Hero").setData("roleLevel", "12")
				.setData("serverName", "North").setData("power", "1520");

		// Reads the first log line under the SDK tag, written when the application started, before
		// the stream below starts echoing later logs.
		step("app start (OppoApplication.onCreate) logged: " + ShadowLog.getLogsForTag(GameCenterSDK.TAG).get(0).msg);
		// From here on every Log call is also printed, interleaving SDK logs with the step output.
		ShadowLog.stream = System.out;
		step("init, then 15 s pass");
		channel.init(activity);
		// idleFor moves the looper clock forward 15 s at once and runs the delayed init result
		// without waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		step("pay before login");
		channel.pay(6, "gems60", "Gems", "60 gems", "r9", "Hero", "12", "c1", 0, role);
		step("login");
		channel.login(new UniGameData());
		// Real time is needed here, because the login reply comes from a background HTTP call.
		idle(3);
		step("pay after login (the login form reaching the server was " + server.lastForm + ")");
		channel.pay(6, "gems60", "Gems", "60 gems", "r9", "Hero", "12", "c1", 0, role);
		idle(3);
		step("role events (the order form reaching the server was " + server.lastForm + ")");
		channel.onEnterGameEvent(role);
		channel.onCreatRoleEvent(role);
		// setData changes role itself, so role keeps level 13 after this line.
		channel.onLevelUpEvent(role.setData("roleLevel", "13"));
		step("forum");
		channel.jumpToForum();
		// The intent the forum call started, which shows the action and URL it opened.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		step("logout (the forum opened with " + intent.getAction() + " " + intent.getDataString() + ")");
		channel.logout(new UniGameData());
		// Robolectric only records the process kill, so the run goes on after logout.
		System.out.println("  activity finishing " + activity.isFinishing() + ", process ended " + ShadowProcess.wasKilled(Process.myPid()));
		step("a later init, then exit");
		channel.init(second);
		channel.exit(new UniGameData());
		System.out.println("  activity finishing " + second.isFinishing());
		step("5 s pass after the later init");
		// 5 s is enough here, because after the first init ever the result comes after 5 s instead
		// of 15 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		step("end");
		server.stop();
	}

	/**
	 * Pumps the main looper every 50 ms, 20 rounds per second, so results posted from background
	 * tasks get delivered.
	 */
	private void idle(int seconds) throws InterruptedException {
		for (int i = 0; i < seconds * 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	/** Prints the latest Toast since the last step, then the step. */
	private void step(String what) {
		// Only the latest toast is printed, so earlier toasts within one step are not shown.
		if (toastsShown < ShadowToast.shownToastCount()) {
			toastsShown = ShadowToast.shownToastCount();
			System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
		}
		System.out.println("== " + what);
	}
}
