/*
 * Runs the app's sign-in and purchase path under Robolectric without the native game. It starts
 * whatever activity the package's launch intent names. It then posts to GameActivity's handler, in
 * order, two login requests, the role that entered a server and a purchase, and waits after each
 * one for the app's answer.
 */
package com.meldelia.zhaoqin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.game.sdk.FYGameSDK;
import com.meldelia.zhaoqin.message.MyHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, outside the test run: launches the app's launcher activity under Robolectric and
 * plays the native game's part. The player signs in to Le7 with -Daccount (empty: login fails).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		// The SDK instance is shared, so setting the account before launch makes every later
		// sign-in report it; without the property the account is player1.
		FYGameSDK.defaultSDK().account = System.getProperty("account", "player1");

		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();

		// Le7's first login only initialises it; the second signs in
		send(MyHandler.OPEN_PLATFORM_LOGIN_PANEL, new Bundle());
		send(MyHandler.OPEN_PLATFORM_LOGIN_PANEL, new Bundle());

		Bundle role = new Bundle();
		role.putString("serverId", "s1");
		role.putString("serverName", "Server 1");
		role.putString("playerLevel", "12");
		role.putString("playerId", "r1");
		role.putString("playerName", "Hero");
		role.putString("playerSex", "1");
		send(MyHandler.END_LOGIN_PART, role);

		Bundle pay = new Bundle();
		pay.putString("payCode", "m30");
		pay.putInt("amountCount", 30);
		pay.putString("productId", "p30");
		send(MyHandler.OPEN_SDK_PAY, pay);
	}

	/** Sends the message as the native game does and lets the app, and its sign-in thread, answer. */
	private static void send(int what, Bundle data) throws InterruptedException {
		Message msg = GameActivity.myHandler.obtainMessage(what);
		msg.setData(data);
		GameActivity.myHandler.sendMessage(msg);
		// Fifty rounds of idling, with 10 ms sleeps between them, give other threads about half a
		// second to post their work, which each idle() then runs on the main looper.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
