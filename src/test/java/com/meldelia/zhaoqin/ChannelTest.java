/*
 * Runs the channel path end to end: MyHandler messages reach ZenvoZaPlatform and the Le7 plugin.
 * The tests read the results from the engine, ZenvoZaSDK and cgxdemo log tags, from toasts and
 * from ZenvoZaSDK's last PayParams. The last two tests swap in a recording proxy platform instead.
 * They check that GameActivity forwards every callback and that each message picks the overload
 * matching getPlatformType.
 */
package com.meldelia.zhaoqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;

import com.meldelia.zhaoqin.message.MyHandler;
import com.meldelia.zhaoqin.platform.GameManager;
import com.meldelia.zhaoqin.platform.Platform;
import com.meldelia.zhaoqin.zenvoza.platform.ZenvoZaPlatform;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.ZenvoZaApplication;
import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.zenvoza.usdk.plugin.Le7Plugin;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ChannelTest extends GameTestBase {

	/**
	 * The log line expected from sendRole. playerId r1 becomes roleId, playerName Hero becomes
	 * roleName and playerLevel 12 becomes roleLevel.
	 */
	private static final String ROLE = "submitGameInfo roleId=r1 roleName=Hero roleLevel=12 serverId=s1 serverName=Server 1";

	@Test
	public void startShowsTheGameAndInitialisesTheSdk() {
		// Starting from MainActivity must install the Le7 plugin, the game view, the handler and
		// ZenvoZaPlatform, and initialise the SDK with this activity.
		assertTrue(ZenvoZaApplication.getPlugin() instanceof Le7Plugin);
		assertTrue(activity.findViewById(8192) instanceof Cocos2dxGLSurfaceView);
		assertEquals(activity, GameActivity.getGameActivity());
		assertNotNull(GameActivity.myHandler);
		assertTrue(GameManager.getPlatform() instanceof ZenvoZaPlatform);
		assertTrue(logs("cgxdemo").contains("sdk init=true"));
		assertEquals(activity, ZenvoZaSDK.getActivity());
	}

	@Test
	public void loginReturnsTheUsdkUserToTheEngine() throws Exception {
		send(MyHandler.OPEN_PLATFORM_LOGIN_PANEL);
		// The first login panel only initialises Le7, so nothing reaches the engine yet. The
		// second signs in asynchronously, hence waitFor.
		assertTrue(engine().isEmpty());
		send(MyHandler.OPEN_PLATFORM_LOGIN_PANEL);
		waitFor(() -> !engine().isEmpty());
		String returned = engine().get(0);
		// openid is usdk_ plus le7.account, sign is 32 lowercase hex digits, and timestamp is "0".
		assertTrue(returned, returned.matches("returnLogin \\{\"openid\":\"usdk_alice\",\"sign\":\"[0-9a-f]{32}\",\"timestamp\":\"0\"\\} true"));
		assertTrue(le7.isFloatButtonShown());
	}

	@Test
	public void anEmptyAccountFailsTheLoginAndTheEngineReceivesNothing() throws Exception {
		le7.account = "";
		login();
		// An empty account logs event 18 and leaves the SDK logged out.
		assertTrue(logs("ZenvoZaSDK").stream().anyMatch(m -> m.startsWith("event 18")));
		assertTrue(engine().isEmpty());
		assertFalse(ZenvoZaSDK.isLogin());
	}

	@Test
	public void roleInfoReachesTheUsdk() {
		sendRole();
		assertTrue(logs("ZenvoZaSDK").contains(ROLE));
	}

	@Test
	public void unpaidPayReachesLe7AndFails() throws Exception {
		login();
		sendRole();
		send(MyHandler.OPEN_SDK_PAY, "payCode", "m30", "amountCount", 30, "productId", "p30");
		PayParams order = ZenvoZaSDK.getPayParams();
		assertEquals(30, order.getPrice());
		// ext1 joins serverId, roleId and payCode with '|', giving s1|r1|m30 from sendRole's
		// values and the pay message.
		assertEquals("s1|r1|m30", order.getExt1());
		assertEquals("p30", order.getExt2());
		assertEquals("s1", order.getServerId());
		assertTrue(order.getServerPayData().contains("\"attach\":\"" + order.getOrderId() + "\""));
		// Le7 is unpaid by default, because GameTestBase resets setPaidForTest to false, so the
		// failure echoes the amount 30 and product p30.
		assertTrue(logs("cgxdemo").contains("支付失败，errorMsg=未支付: 30 p30"));
	}

	@Test
	public void paidPayIsToastedAndTheSameCodeIsRefusedWithin120s() throws Exception {
		login();
		sendRole();
		le7.setPaidForTest(true);
		send(MyHandler.OPEN_SDK_PAY, "payCode", "m30", "amountCount", 30, "productId", "p30");
		assertTrue(logs("cgxdemo").contains("支付成功，orderid=" + ZenvoZaSDK.getPayParams().getOrderId()));
		waitFor(() -> "充值成功，到账可能略有延迟，请稍等片刻！".equals(ShadowToast.getTextOfLatestToast()));

		PayParams first = ZenvoZaSDK.getPayParams();
		// The same pay code sent again soon after shows the processing toast and leaves the first
		// order in place.
		send(MyHandler.OPEN_SDK_PAY, "payCode", "m30", "amountCount", 30, "productId", "p30");
		assertEquals("订单正在处理，请勿重复操作...", ShadowToast.getTextOfLatestToast());
		assertEquals(first, ZenvoZaSDK.getPayParams());

		// an empty pay code is never refused
		send(MyHandler.OPEN_SDK_PAY, "payCode", "", "amountCount", 6, "productId", "p6");
		PayParams empty = ZenvoZaSDK.getPayParams();
		send(MyHandler.OPEN_SDK_PAY, "payCode", "", "amountCount", 6, "productId", "p6");
		// The orders are compared by identity: each send with an empty code builds a new
		// PayParams.
		assertFalse(empty == ZenvoZaSDK.getPayParams());
	}

	@Test
	public void payFailsWithoutLoginOrServerPayData() throws Exception {
		// Without a login, pay fails with the generic message.
		send(MyHandler.OPEN_SDK_PAY, "payCode", "m30", "amountCount", 30, "productId", "p30");
		assertTrue(logs("cgxdemo").contains("支付失败，errorMsg=支付失败."));

		login();
		// Cleared so that the second check cannot match the first failure's line.
		ShadowLog.clear();
		ZenvoZaApplication.getPlugin().pay(activity, new PayParams());
		idle();
		assertTrue(logs("cgxdemo").contains("支付失败，errorMsg=支付失败."));
	}

	@Test
	public void switchAccountLogsOutOrShowsTheLogin() throws Exception {
		// not logged in: the login scene, whose first call initialises Le7
		send(MyHandler.Switch_Account);
		// Without a login, Switch_Account shows the login scene and sets the flag. That first call
		// initialises Le7, so the next login panel signs in and the engine gets one message.
		assertTrue(GameActivity.bShowLoginScene);
		send(MyHandler.OPEN_PLATFORM_LOGIN_PANEL);
		waitFor(() -> engine().size() == 1);

		// Once logged in, Switch_Account logs the account out and the engine gets a second
		// message.
		send(MyHandler.Switch_Account);
		waitFor(() -> engine().size() == 2);
		assertTrue(logs("cgxdemo").contains("注销账号"));
	}

	@Test
	public void sdkSwitchOrLoginWaitsForResumeAndSwitchesOnceTheLoginWasShown() throws Exception {
		controller.pause();
		// While paused the message is queued in SDKHelper, so the flag stays false until resume.
		// The queued call then shows the login scene, because the flag was still false.
		send(MyHandler.SDKSwitchOrLogin);
		assertFalse(GameActivity.bShowLoginScene);
		controller.resume();
		assertTrue(GameActivity.bShowLoginScene);

		// the login scene was shown: the account is switched, here a login after Le7's init
		send(MyHandler.SDKSwitchOrLogin);
		waitFor(() -> engine().size() == 1);
	}

	@Test
	public void backAfterTheLoginSceneExitsThroughLe7() {
		send(MyHandler.OPEN_PLATFORM_LOGIN_PANEL);
		// After the login scene, the platform consumes the back key.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Le7's exit runnable waits for the player's confirmation; running it would end the JVM
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void keysBeforeTheLoginSceneAreNotConsumed() {
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		// Before the login scene nothing is consumed and no task is left on the main looper.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void le7FloatButtonFollowsPauseAndResumeOnceInitialised() {
		// Before Le7 is initialised by the login panel, pause and resume do not show the float
		// button. Afterwards pause hides it and resume shows it again.
		controller.pause().resume();
		assertFalse(le7.isFloatButtonShown());
		send(MyHandler.OPEN_PLATFORM_LOGIN_PANEL);
		controller.pause();
		assertFalse(le7.isFloatButtonShown());
		controller.resume();
		assertTrue(le7.isFloatButtonShown());
	}

	@Test
	public void everyActivityCallbackReachesThePlatform() {
		// The proxy replaces the platform after setup, so only the callbacks below are recorded.
		// The check uses startsWith(name + "/"), so the argument count does not matter, and start
		// comes from the restart.
		List<String> calls = recordPlatform(-1);
		controller.pause().stop().restart().resume().newIntent(new Intent());
		controller.windowFocusChanged(true).configurationChange(new Configuration());
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		Intent picked = new Intent();
		activity.startActivityForResult(picked, MyHandler.OPEN_LOCALPIC);
		// Delivering a result for OPEN_LOCALPIC drives onActivityResult.
		shadowOf(activity).receiveResult(picked, 0, null);
		activity.onBackPressed();
		controller.pause().stop().destroy();
		for (String callback : new String[] { "pause", "stop", "restart", "start", "resume", "onNewIntent",
				"windowFocusChanged", "onConfigurationChanged", "onKeyDown", "onActivityResult", "onBackPressed", "destroy" }) {
			assertTrue(callback + " in " + calls, calls.stream().anyMatch(call -> call.startsWith(callback + "/")));
		}
	}

	@Test
	public void loginPayAndRoleMessagesTakeTheFormOfThePlatformType() {
		List<String> oldLogin = recordPlatform(208);
		send(MyHandler.OPEN_PLATFORM_OLD_LOGIN_PANEL);
		// Type 208 turns the old login panel into exactly one argument-less showOldLoginScene
		// call.
		assertEquals("[showOldLoginScene/0]", oldLogin.toString());

		// Each pair is a platform type and the expected showPayScene argument count. The message
		// carries every field, so any overload can be filled from it.
		int[][] payForms = { { 204, 3 }, { 201, 1 }, { 209, 3 }, { 205, 2 }, { -1, 1 } };
		for (int[] form : payForms) {
			List<String> calls = recordPlatform(form[0]);
			send(MyHandler.OPEN_SDK_PAY, "serverId", "s1", "roleId", "r1", "payCode", "m30", "amountCount", 30, "productId", "p30");
			assertTrue(form[0] + " " + calls, calls.contains("showPayScene/" + form[1]));
		}
		// Pairs of platform type and expected loginGame argument count for END_LOGIN_PART.
		int[][] loginForms = { { 208, 6 }, { 203, 7 }, { 200, 4 }, { -1, 1 } };
		for (int[] form : loginForms) {
			List<String> calls = recordPlatform(form[0]);
			sendRole();
			assertTrue(form[0] + " " + calls, calls.contains("loginGame/" + form[1]));
		}
	}

	private void sendRole() {
		send(MyHandler.END_LOGIN_PART, "serverId", "s1", "serverName", "Server 1", "playerLevel", "12",
				"playerId", "r1", "playerName", "Hero", "playerSex", "1");
	}

	/** Puts a platform of the given type in place that records each call as name/argument count. */
	private static List<String> recordPlatform(final int type) {
		final List<String> calls = new ArrayList<String>();
		GameManager.setPlatform((Platform) Proxy.newProxyInstance(Platform.class.getClassLoader(), new Class<?>[] { Platform.class },
				(proxy, method, args) -> {
					// Proxy passes null args for methods without parameters, so those record /0.
					calls.add(method.getName() + "/" + (args == null ? 0 : args.length));
					// getPlatformType answers the given type and boolean methods answer false, so
					// keys are never consumed. Everything else gets null, which suits the void
					// methods, because Platform has no other primitive returns.
					return method.getReturnType() == int.class ? type : method.getReturnType() == boolean.class ? false : null;
				}));
		return calls;
	}
}
