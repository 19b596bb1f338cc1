/*
 * Adapts the game's platform interface to the ZenvoZa SDK. loginGame stores role and server data
 * in mGameInfo and submits it, and showPayScene and the exit path later read that shared state.
 * iEventHandler turns SDK events back into game calls: login data goes to the game view, and
 * completed payments are timestamped in mPayTimes, which showPayScene checks to throttle repeat
 * orders. Lifecycle hooks run the base class first, then the matching SDK call.
 */
package com.meldelia.zhaoqin.zenvoza.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.IEventHandler;
import com.zenvoza.usdk.api.IExitGameListener;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;
import com.meldelia.zhaoqin.GameActivity;
import com.meldelia.zhaoqin.platform.AbstractPlatform;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class ZenvoZaPlatform extends AbstractPlatform {

	/**
	 * Handler() binds to the Looper of the thread that initialises this class. Message 1 shows the
	 * long toast, so the timer in case 20 can post here instead of touching UI from its own
	 * thread.
	 */
	final static private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Toast toast = Toast.makeText(GameActivity.getGameActivity(),
						"充值成功，到账可能略有延迟，请稍等片刻！", Toast.LENGTH_LONG);
				toast.show();
				break;
			}
		}
	};
	/**
	 * Pay code of the latest order passed to ZenvoZaSDK.pay; set only after the throttle check
	 * passes.
	 */
	private String mPayCode;
	/**
	 * Set true by showLoginScene and never reset; onKeyDown exits through the SDK only once it is
	 * true.
	 */
	private boolean loginSceneShown = false;
	private GameInfo mGameInfo = new GameInfo();
	/**
	 * Throttle window in seconds: 120.0 refuses a second order for the same key within two minutes
	 * of a recorded payment.
	 */
	private Double mStepTime = 120.0;
	/**
	 * Key is roleId + pay code; value is the time of the latest recorded payment in epoch seconds.
	 */
	private HashMap<String, Double> mPayTimes = new HashMap<String, Double>();
	private String TAG = "cgxdemo";
	@Override
	public int getPlatformType() {
		return 208;
	}
	@Override
	public void initSDK(Context activity) {
	}

	/**
	 * Public so MainActivity can hand it to ZenvoZaSDK.init; event codes not listed in the switch
	 * are ignored.
	 */
	public IEventHandler iEventHandler = new IEventHandler() {
		@Override
		public void handleEvent(int eventCode, Bundle extra) {
			System.out.println("回调 eventCode====" + eventCode);
			switch (eventCode) {
			case 17:
				// Expects a UserInfo under key_user; without one, user is null and the next line
				// throws.
				UserInfo user = (UserInfo) extra
						.getSerializable("key_user");
				String userId = user.getUserId();
				String token = user.getToken();
				Log.d(TAG, "登录成功. userid="+userId);
				
				
				// The user id and token reach the game as openid and sign, with timestamp fixed at
				// "0"; a put failure is only printed, and returnLogin still runs.
				JSONObject json = new JSONObject();
				try{
					json.put("openid", userId);
					json.put("sign", token);
					json.put("timestamp", "0");
				} catch (Exception e){
					e.printStackTrace();
				}
				Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView().returnLogin(json, true);
				
				break;
			case 20:
				String orderid = extra
						.getString("key_out_order_id");
				
				Log.d(TAG, "支付成功，orderid="+orderid);
				// mPayCode holds the code of the latest order sent to the SDK, not necessarily this
				// order's.
				saveMonthCardTime(mPayCode);
				// One-shot timer: after 3000 ms it posts message 1 to handler and cancels itself,
				// ending its thread.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					public void run() {
						Message msg = new Message();
						msg.what = 1;
						handler.sendMessage(msg);
						timer.cancel();
					}
				}, 3000);
				
				break;
			case 21:
				String errorMsg = extra.getString("key_msg");
				Log.d(TAG, "支付失败，errorMsg="+errorMsg);
				break;
			case 22:
				Log.d(TAG, "支付取消");
				break;
			case 23:
				Log.d(TAG, "注销账号");
				// Reopening login after logout also sets loginSceneShown.
				showLoginScene();
				
				
				break;
			}
		}
	};
	@Override
	public void loginGame(String serverId) {
		
	}
	@Override
	public void loginGame(String serverId, String serverName, String playerLevel, String playerId, String playerName, String playerSex) {
		// Must run before paying or exiting, since both read role and server from mGameInfo.
		mGameInfo.setRoleId(playerId);
		mGameInfo.setRoldName(playerName);
		mGameInfo.setRoleLevel(playerLevel);
		mGameInfo.setServerId(serverId);
		mGameInfo.setServerName(serverName);
		ZenvoZaSDK.submitGameInfo(mGameInfo);
	}
	@Override
	public void switchAccount() {
		// Logged in: only logout is requested here, and login opens again only if the SDK then
		// reports case 23. Otherwise login opens at once.
		if (ZenvoZaSDK.isLogin()) {
			ZenvoZaSDK.logout(GameActivity.getGameActivity());
		}else{
			showLoginScene();
		}
	}
	@Override
	public void showLoginScene() {
		loginSceneShown = true;
		GameActivity.bShowLoginScene = true;
		ZenvoZaSDK.login(GameActivity.getGameActivity());
	}
	
	@Override
	public void showPayScene(String paycode, int amount, String productId) {
		
		PayParams payParams = new PayParams();
		// Every call makes a fresh order id, including calls the throttle later refuses.
		String orderid = UUID.randomUUID().toString();
		Log.d(TAG, "生成订单号，orderid="+orderid);
		paycode.split("");
		// Server "s1", role "r9" and code "m30" give "s1|r9|m30".
		String ext1 = mGameInfo.getServerId() + "|" + mGameInfo.getRoleId() + "|"
				+ paycode;
		// Built the same way as in saveMonthCardTime, so role "r9" and code "m30" look up "r9m30".
		String key = mGameInfo.getRoleId() + paycode;
		// Refuse a repeated order for the same role and pay code within mStepTime seconds
		if (mPayTimes.containsKey(key) && paycode.length() > 0) {
			Double val = mPayTimes.get(key);
			// The long division drops milliseconds before conversion. A payment stored at 1000.0
			// and a call at 1100.0 give 100 < 120, so the order is refused; at 1120.0 it proceeds.
			// An empty pay code skips the check.
			Double cur_time = System.currentTimeMillis() / 1000L * 1.0;
			if (cur_time - val < mStepTime) {
				Toast toast = Toast.makeText(GameActivity.getGameActivity(),
						"订单正在处理，请勿重复操作...", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
		}


		payParams.setPrice(amount);
		payParams.setOrderId(orderid);
		payParams.setRoleId(mGameInfo.getRoleId());
		payParams.setRoleName(mGameInfo.getRoldName());

		payParams.setExt1(ext1);
		payParams.setExt2(productId);
		payParams.setServerId(mGameInfo.getServerId());
		// Recorded so case 20 timestamps the payment under this code.
		mPayCode = paycode;
		ZenvoZaSDK.pay(GameActivity.getGameActivity(), payParams);
	}
	@Override
	public void enterChannelCenter() {
	}
	@Override
	public void upgradVersions() {
	}
	@Override
	public void start() {
		super.start();
		
		ZenvoZaSDK.onStart(GameActivity.getGameActivity());
	}
	@Override
	public void resume() {
		super.resume();
		
		ZenvoZaSDK.onResume(GameActivity.getGameActivity());
	}
	@Override
	public void pause() {
		super.pause();
		
		ZenvoZaSDK.onPause(GameActivity.getGameActivity());
	}
	@Override
	public void restart() {
		super.restart();
		
		ZenvoZaSDK.onRestart(GameActivity.getGameActivity());
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ZenvoZaSDK.onNewIntent(GameActivity.getGameActivity(), intent);
	}
	@Override
	public void stop() {
		super.stop();
		ZenvoZaSDK.onStop(GameActivity.getGameActivity());
	}
	@Override
	public void destroy() {
		super.destroy();
		ZenvoZaSDK.onDestroy(GameActivity.getGameActivity());
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ZenvoZaSDK.onActivityResult(GameActivity.getGameActivity(), requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ZenvoZaSDK.onBackPressed(GameActivity.getGameActivity());
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back or menu after the login flow opened starts the SDK exit and consumes the key with
		// true; otherwise false lets the key through.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
			if (!loginSceneShown) {
			} else {
				zenvozaSdkExit();
				return true;
			}
		}
		return false;
    }
	private void zenvozaSdkExit() {

		// The exit callback releases the game scene and then ends the process with status 0, so no
		// code after it runs.
		ZenvoZaSDK.exit(GameActivity.getGameActivity(), mGameInfo,
				new IExitGameListener() {

					@Override
					public void onSdkExit() {
						System.out.println("zenvozaSdkExit 222");
						GameActivity.myGameScene.deallocInstance();
						Log.e("ZenvoZaSDK", "退出SDK");
						
						System.exit(0);
					}
				});
	}

	private void saveMonthCardTime(String monthcard) {
		String key = mGameInfo.getRoleId() + monthcard;
		// Same whole-second epoch as showPayScene's check, so the two values compare directly.
		Double cur_time = System.currentTimeMillis() / 1000L * 1.0;
		// Each payment restarts the window of its pay code.
		mPayTimes.put(key, cur_time);
	}
}
