package com.zenvoza.usdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenvoza.usdk.bridge.AbsSDKPlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the USDK's entry point: it hands login, pay, exit and the lifecycle calls that
 * a channel needs to the channel plugin, adds the server pay data to each order, and sends its
 * events to the game's IEventHandler on the main thread.
 */
public class ZenvoZaSDK {

	private static final String TAG = "ZenvoZaSDK";

	private static SDKConfig config;
	private static IEventHandler eventHandler;
	private static Activity activity;
	private static GameInfo gameInfo;
	private static PayParams payParams;

	private static AbsSDKPlugin plugin() {
		return ZenvoZaApplication.getPlugin();
	}

	public static boolean init(SDKConfig sdkConfig, IEventHandler handler) {
		config = sdkConfig;
		eventHandler = handler;
		return true;
	}

	public static void onCreate(Activity act) {
		activity = act;
	}

	//the activity kept by onCreate
	public static Activity getActivity() {
		return activity;
	}

	public static void login(Activity act) {
		plugin().login(act);
	}

	public static void pay(Activity act, PayParams params) {
		JSONObject json = new JSONObject();
		try {
			json.put("roleid", params.getRoleId());
			json.put("money", params.getPrice());
			json.put("serverid", params.getServerId());
			json.put("productname", params.getExt2());
			json.put("productdesc", params.getExt1());
			json.put("attach", params.getOrderId());
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		params.setServerPayData(json.toString());
		payParams = params;
		Log.i(TAG, "pay " + params.getServerPayData());
		plugin().pay(act, params);
	}

	//the order of the latest pay
	public static PayParams getPayParams() {
		return payParams;
	}

	public static void exit(Activity act, GameInfo info, IExitGameListener listener) {
		plugin().exit(act, info, listener);
	}

	public static void submitGameInfo(GameInfo info) {
		gameInfo = info;
		Log.i(TAG, "submitGameInfo " + gameInfo);
	}

	public static boolean isLogin() {
		return plugin().getCurrentUser() != null;
	}

	public static void logout(Activity act) {
		plugin().setCurrentUser(null);
		sendEvent(23, new Bundle());
	}

	public static void sendEvent(final int eventCode, final Bundle extra) {
		Log.i(TAG, "event " + eventCode + " " + extra);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				eventHandler.handleEvent(eventCode, extra);
			}
		});
	}

	public static void onResume(Activity act) {
		plugin().onResume(act);
	}

	public static void onPause(Activity act) {
		plugin().onPause(act);
	}

	public static void onDestroy(Activity act) {
		plugin().onDestroy(act);
	}

	//the Le7 channel needs none of these
	public static void onStart(Activity act) {
	}

	public static void onRestart(Activity act) {
	}

	public static void onStop(Activity act) {
	}

	public static void onNewIntent(Activity act, Intent intent) {
	}

	public static void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
	}

	public static void onBackPressed(Activity act) {
	}
}
