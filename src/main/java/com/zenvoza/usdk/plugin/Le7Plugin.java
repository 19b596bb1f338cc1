/*
 * Adapts the FYGameSDK library to the AbsSDKPlugin bridge by turning its callbacks into the
 * bridge's notify calls. login first runs init, which creates the SDK instance and sets isInited
 * from its callback. Only a login call made after that reaches doSDKLogin, whose result tokenCheck
 * verifies on a worker thread before the user is stored and announced. pay reads its arguments
 * from a server-supplied JSON string, and the floating button follows the activity lifecycle and a
 * successful login.
 */
package com.zenvoza.usdk.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.IExitGameListener;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;
import com.zenvoza.usdk.bridge.AbsSDKPlugin;
import com.game.sdk.FYGameSDK;
import com.game.sdk.OnSDKInitListener;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentCancelMsg;
import com.game.sdk.domain.PaymentErrorMsg;

import java.util.Hashtable;

import org.json.JSONObject;

public class Le7Plugin extends AbsSDKPlugin {

	/**
	 * 粤七SDK实例
	 */
	public FYGameSDK fyGameSDK;
	/**
	 * Set only by initSuccess; it gates login and the floating button on resume.
	 */
	private boolean isInited;
	/**
	 * Stops a second initSDK call while one is pending; cleared on success or failure, so a later
	 * login can retry.
	 */
	private boolean isIniting;
	/**
	 * Saved by exit and read later by the exit runnable passed to initSDK; it stays null until
	 * exit has been called.
	 */
	private IExitGameListener listener;

	public Le7Plugin(Context context) {//初始化方法
		super(context);
	}

	@Override
	public void onApplicationCreate(Application app) {//在自定义的application中调用的初始化方法

	}

	@Override
	public void login(final Activity activity) {//粤七的登陆方法
		// With isInited false this call only starts init and does not log in afterwards, so the
		// game must call login again once init has succeeded.
		if (isInited) {
			doSDKLogin(activity);
		} else {
			init(activity);
		}
	}

	@Override
	public void pay(Activity activity, PayParams payParams) {//使用服务端下发的支付数据json调起支付
		String serverPayData = payParams.getServerPayData();
		// Without the server JSON or an SDK instance there is nothing to pay with, so failure is
		// reported at once.
		if (TextUtils.isEmpty(serverPayData) || fyGameSDK == null) {
			notifyPayFailed("支付失败.");
			return;
		}
		try {
			JSONObject json = new JSONObject(serverPayData);
			String roleid = json.optString("roleid", "");
			// Missing keys fall back to defaults, e.g. JSON {"roleid":"r1"} yields money "0",
			// serverid "0" and empty product fields.
			String money = json.optString("money", "0");
			String serverid = json.optString("serverid", "0");
			String productname = json.optString("productname", "");
			String productdesc = json.optString("productdesc", "");
			String attach = json.optString("attach", "");
			fyGameSDK.pay(activity, roleid, money, serverid, productname,
					productdesc, attach, new OnPaymentListener() {
						@Override
						public void paymentSuccess(
								PaymentCallbackInfo paymentcallbackinfo) {
							notifyPaySuccess();
						}
						@Override
						public void paymentError(PaymentErrorMsg errorMsg) {
							String msg = "支付失败.";
							// Uses the SDK's own message when it has one, else the generic failure
							// text.
							if (errorMsg != null && !TextUtils.isEmpty(errorMsg.msg)) {
								msg = errorMsg.msg;
							}
							notifyPayFailed(msg);
						}
						@Override
						public void paymentCancel(PaymentCancelMsg cancelMsg) {
							notifyPayCancel();
						}
					});

		} catch (Exception e) {
			// Malformed JSON, or an exception thrown by the SDK call, ends here as a pay failure.
			e.printStackTrace();
			notifyPayFailed("支付失败.");
		}

	}
	
	/**
	 * 渠道退出方法
	 */
	@Override
	public void exit(final Activity activity, GameInfo gameInfo,
			IExitGameListener listener) {
		this.listener = listener;

		if (fyGameSDK != null)
			try {
				fyGameSDK.exitSDK();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * 在游戏主Activity清除浮动按钮
	 */
	@Override
	public void onPause(Activity activity) {
		// Removes the button while paused; onResume creates it again once init has succeeded.
		if (fyGameSDK != null)
			fyGameSDK.removeFloatButton();
		super.onPause(activity);
	}
	
	/**
	 * 在游戏主Activity新建浮动按钮
	 */
	@Override
	public void onResume(final Activity activity) {

		super.onResume(activity);
		// The button is a view, so it is created on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initOnResume(activity);
			}
		});
	}
	
	/**
	 * 新建浮动按钮
	 * @param activity
	 */
	public void initOnResume(Activity activity){
		if (isInited && fyGameSDK != null)
			fyGameSDK.createFloatButton();
	}
	
	/**
	 * 在游戏主Activity销毁时调用
	 */
	@Override
	public void onDestroy(Activity activity) {

		super.onDestroy(activity);
	}

	/**
	 * 粤七SDK初始化方法
	 * @param activity
	 */
	private void init(final Activity activity) {
		if (!isIniting) {
			isIniting = true;
			// fyGameSDK is assigned only here, which is why pay and the lifecycle methods check it
			// for null before the first login call.
			fyGameSDK = FYGameSDK.defaultSDK();
			fyGameSDK.initSDK(activity,new OnSDKInitListener() {
								@Override
								public void initSuccess() {
									isInited = true;
									isIniting = false;
								}
								@Override
								public void initFailure() {
									isIniting = false;
									Toast.makeText(activity, "初始化失败.", Toast.LENGTH_SHORT).show();
								}
							},
					new Runnable() {
						@Override
						public void run() {
							restartApp(getContext());
						}
					},
					new Runnable() {
						@Override
						public void run() {
							// Closes the activities and tells the game through the listener saved
							// by exit, then kills the process, so nothing runs after this.
							finishAllActivitys();
							if (listener != null) {
								listener.onSdkExit();
							}
							Process.killProcess(Process.myPid());
						}
					});
		}

	}

	/**
	 * 粤七用户登陆接口
	 * 
	 * @param activity
	 */
	private void doSDKLogin(final Activity activity) {
		fyGameSDK.login(activity, false, new OnLoginListener() {
			@Override
			public void loginSuccess(LogincallBack logincallback) {
				// A success callback without a user id still counts as a failed login.
				if (logincallback == null
						|| TextUtils.isEmpty(logincallback.userId)) {
					notifyLoginFailed("登录失败.");
				} else {
					// The login time is turned into a string by concatenation before verification.
					tokenCheck(activity, logincallback.userId, ""
							+ logincallback.logintime);
				}

			}

			@Override
			public void loginError(LoginErrorMsg errorMsg) {
				notifyLoginFailed("登录失败.");
			}
		});

	}
	
	/**
	 * 粤七接口验证玩家
	 * 
	 * @param activity
	 * @param userId
	 * @param loginTime
	 */
	private void tokenCheck(final Activity activity, final String userId,
			final String loginTime) {
		// Verification runs on a new thread, so the notify calls below are made from that thread,
		// not the caller's.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The bridge user id from createUSDKUserId goes to tokenVerify and UserInfo,
					// while the params carry the raw channel user id.
					String userid = createUSDKUserId(userId);
					Hashtable<String, Object> params = new Hashtable<String, Object>();
					params.put("user_id", userId);
					params.put("login_time", loginTime);
					TokenVerifyResponse resp = tokenVerify(activity, userid,
							params);
					if (resp != null) {
						if (resp.isSuccess()) {
							String token = resp.uSdkToken;
							final UserInfo ui = new UserInfo(userid, token);
							setCurrentUser(ui);
							notifyLoginSuccess(ui);
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									fyGameSDK.createFloatButton();
								}
							});

						} else {
							notifyLoginFailed(resp.getRespMsg());
						}
					} else {
						notifyLoginFailed("登录失败.");
					}
				} catch (Exception e) {
					e.printStackTrace();
					notifyLoginFailed("登录失败.");
				}
			}
		}).start();
	}
}
