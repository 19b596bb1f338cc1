package com.zenvoza.usdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.IExitGameListener;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;
import com.zenvoza.usdk.api.ZenvoZaSDK;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Hashtable;

/**
 * Stand-in for the USDK's channel plugin base. The USDK server's token check is played here:
 * it accepts any request that carries the channel's user_id and makes the token from the request.
 */
public abstract class AbsSDKPlugin {

	private Context context;
	private UserInfo currentUser;

	public AbsSDKPlugin(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public abstract void onApplicationCreate(Application app);

	public abstract void login(Activity activity);

	public abstract void pay(Activity activity, PayParams payParams);

	public abstract void exit(Activity activity, GameInfo gameInfo, IExitGameListener listener);

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void runOnUiThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	public void restartApp(Context ctx) {
		Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		ctx.startActivity(intent);
	}

	public void finishAllActivitys() {
		ZenvoZaSDK.getActivity().finish();
	}

	public String createUSDKUserId(String channelUserId) {
		return "usdk_" + channelUserId;
	}

	public TokenVerifyResponse tokenVerify(Activity activity, String userId, Hashtable<String, Object> params) {
		Object channelUserId = params.get("user_id");
		if (channelUserId == null || channelUserId.toString().length() == 0) {
			return new TokenVerifyResponse(false, null, "user_id is missing");
		}
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest((userId + "|" + channelUserId + "|" + params.get("login_time")).getBytes("UTF-8"));
			return new TokenVerifyResponse(true, String.format("%032x", new BigInteger(1, digest)), "ok");
		} catch (Exception e) {
			return new TokenVerifyResponse(false, null, e.toString());
		}
	}

	public UserInfo getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(UserInfo user) {
		currentUser = user;
	}

	public void notifyLoginSuccess(UserInfo user) {
		Bundle extra = new Bundle();
		extra.putSerializable("key_user", user);
		ZenvoZaSDK.sendEvent(17, extra);
	}

	public void notifyLoginFailed(String msg) {
		Bundle extra = new Bundle();
		extra.putString("key_msg", msg);
		ZenvoZaSDK.sendEvent(18, extra);
	}

	public void notifyPaySuccess() {
		Bundle extra = new Bundle();
		extra.putString("key_out_order_id", ZenvoZaSDK.getPayParams().getOrderId());
		ZenvoZaSDK.sendEvent(20, extra);
	}

	public void notifyPayFailed(String msg) {
		Bundle extra = new Bundle();
		extra.putString("key_msg", msg);
		ZenvoZaSDK.sendEvent(21, extra);
	}

	public void notifyPayCancel() {
		ZenvoZaSDK.sendEvent(22, new Bundle());
	}

	/**
	 * The USDK server's answer to a token check.
	 */
	public static class TokenVerifyResponse {

		public String uSdkToken;
		private boolean success;
		private String respMsg;

		public TokenVerifyResponse(boolean success, String uSdkToken, String respMsg) {
			this.success = success;
			this.uSdkToken = uSdkToken;
			this.respMsg = respMsg;
		}

		public boolean isSuccess() {
			return success;
		}

		public String getRespMsg() {
			return respMsg;
		}
	}
}
