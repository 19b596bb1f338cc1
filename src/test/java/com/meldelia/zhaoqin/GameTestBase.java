/*
 * Base for the Robolectric tests. It resets shared state, starts the game from MainActivity, and
 * stands in for the native side by posting MyHandler messages whose bundle it builds from
 * key-value pairs. The helpers idle the main looper so handler work finishes before the asserts,
 * and they read the log tags the code writes to.
 */
package com.meldelia.zhaoqin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.game.sdk.FYGameSDK;
import com.meldelia.zhaoqin.message.MyHandler;
import com.meldelia.zhaoqin.zenvoza.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game from MainActivity and plays the native game's side: its messages to MyHandler. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected FYGameSDK le7;

	@Before
	public void startGame() {
		// statics outlive a test in Robolectric's sandbox
		GameActivity.bShowLoginScene = false;
		// The account, paid flag and float button are reset before each test, so one test's setup
		// cannot leak into the next.
		le7 = FYGameSDK.defaultSDK();
		le7.account = "alice";
		le7.setPaidForTest(false);
		le7.removeFloatButton();
		// setup creates, starts and resumes the activity, so SDKHelper runs calls at once unless a
		// test pauses it.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	protected void send(int what, Object... keysAndValues) {
		Bundle data = new Bundle();
		// Keys and values come in pairs, so an odd count throws. Integer and Double values keep
		// their type, and any other value is cast to String, which throws for other types.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			String key = (String) keysAndValues[i];
			Object value = keysAndValues[i + 1];
			if (value instanceof Integer) {
				data.putInt(key, (Integer) value);
			} else if (value instanceof Double) {
				data.putDouble(key, (Double) value);
			} else {
				data.putString(key, (String) value);
			}
		}
		Message msg = GameActivity.myHandler.obtainMessage(what);
		msg.setData(data);
		GameActivity.myHandler.sendMessage(msg);
		// Idling here means the handler has run before send returns. Work on other threads still
		// needs waitFor.
		idle();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for at most five seconds. */
	protected void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Each pass idles first, so a condition already met returns at once. The 10 ms sleeps let
		// background threads move on, and after 5000 ms the assertion fails with "timed out".
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	protected static List<String> engine() {
		// The engine's calls are recorded in order under the Cocos2dxGLSurfaceView tag.
		return logs("Cocos2dxGLSurfaceView");
	}

	/** The first login panel only initialises Le7; the second signs in. */
	protected void login() throws InterruptedException {
		send(MyHandler.OPEN_PLATFORM_LOGIN_PANEL);
		send(MyHandler.OPEN_PLATFORM_LOGIN_PANEL);
		// Waits for either event 17 or event 18, so it returns whether the login succeeds or
		// fails. The final idle runs whatever was posted after that event.
		waitFor(() -> logs("ZenvoZaSDK").stream().anyMatch(m -> m.startsWith("event 17") || m.startsWith("event 18")));
		idle();
	}
}
