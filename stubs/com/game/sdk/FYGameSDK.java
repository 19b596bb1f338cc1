package com.game.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

/**
 * Stand-in for the Le7 channel SDK. Sign-in answers with the account the player gives (the
 * account field); billing answers unpaid unless a test's own call sets it to pay; the exit
 * stands for the player confirming it.
 */
public class FYGameSDK {

	private static FYGameSDK instance;

	//the account the player signs in with; empty gives an empty user id
	public String account = "";

	private boolean paid = false;
	private Runnable restartRunnable;
	private Runnable exitRunnable;
	private boolean floatButtonShown = false;

	public static FYGameSDK defaultSDK() {
		if (instance == null) {
			instance = new FYGameSDK();
		}
		return instance;
	}

	public void initSDK(Activity activity, OnSDKInitListener listener, Runnable restartRunnable, Runnable exitRunnable) {
		this.restartRunnable = restartRunnable;
		this.exitRunnable = exitRunnable;
		listener.initSuccess();
	}

	public void login(Activity activity, boolean autoLogin, OnLoginListener listener) {
		LogincallBack callBack = new LogincallBack();
		callBack.userId = account;
		callBack.logintime = System.currentTimeMillis();
		listener.loginSuccess(callBack);
	}

	public void pay(Activity activity, String roleid, String money, String serverid, String productname,
			String productdesc, String attach, OnPaymentListener listener) {
		if (paid) {
			listener.paymentSuccess(new PaymentCallbackInfo());
		} else {
			PaymentErrorMsg errorMsg = new PaymentErrorMsg();
			errorMsg.msg = "未支付: " + money + " " + productname;
			listener.paymentError(errorMsg);
		}
	}

	//for tests only: makes the next payments succeed
	public void setPaidForTest(boolean paid) {
		this.paid = paid;
	}

	public void exitSDK() {
		new Handler(Looper.getMainLooper()).post(exitRunnable);
	}

	public void createFloatButton() {
		floatButtonShown = true;
	}

	public void removeFloatButton() {
		floatButtonShown = false;
	}

	public boolean isFloatButtonShown() {
		return floatButtonShown;
	}
}
