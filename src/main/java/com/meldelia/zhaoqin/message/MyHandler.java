/*
 * Runs UI actions on the game's behalf: other code sends a Message whose what field selects a case
 * in handleMessage, and the extras arrive in the Message's Bundle or arg1. Most cases forward to
 * the platform object from GameManager.getPlatform() or start an Android intent. A few cases keep
 * state across messages. The notice WebView panel lives in webView, weblayout and wm until it is
 * closed. The APK update flow lives in pBar, notif and manager; UPDATE_APK must run first, and
 * UPDATE_PROGRESS_BAR then reports each percentage. The location request is guarded by
 * isGettingGPSInfo.
 */
package com.meldelia.zhaoqin.message;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.meldelia.zhaoqin.GameActivity;
import com.meldelia.zhaoqin.R;
import com.meldelia.zhaoqin.Test;
import com.meldelia.zhaoqin.dialogs.CloseDialog;
import com.meldelia.zhaoqin.dowload.DownLoadThread;
import com.meldelia.zhaoqin.gps.MyLocationListener;
import com.meldelia.zhaoqin.platform.GameManager;
import com.meldelia.zhaoqin.yunya.YuYaYuYinApi;

import java.io.File;
import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MyHandler extends Handler {

	//open a web in this game, which type is 1
	public static final int OPEN_NOTICE_WEB = 1;
	
	public static final int CLOSE_NOTICE_WEB = 2;
	
	/**
	 * These are values of arg1 for CLOSE_APP, not message codes. They share numbers with
	 * OPEN_NOTICE_WEB and CLOSE_NOTICE_WEB, but they are only compared with arg1 inside that case.
	 */
	public static final int CLOSEDIALOGWITHOUTKEYEVENT = 1;
	public static final int CLOSEDIALOGWITHKEYEVENT = 2;
	public static final int CLOSE_APP = 3;
	
	public static final int OPEN_UPDATE_WEB = 4;
	
	//共通
	public static final int UPDATE_APK = 5;
	/**
	 * arg1 carries the percentage, from 0 to 100. Any value of -1 or less is handled as a download
	 * error.
	 */
	public static final int UPDATE_PROGRESS_BAR = 6;//update the target progress
	
	public static final int APPLY_ALIY_PAY = 7;
	
	public static final int OPEN_SETTING = 8;//open setting of android
	
	public static final int OPEN_LOCALPIC = 9;
	
	//开始渠道登陆
	public static final int OPEN_PLATFORM_LOGIN_PANEL = 10;
	//渠道支付
	public static final int OPEN_SDK_PAY = 11;
	//结束所有的登陆
	public static final int END_LOGIN_PART = 12;
	//渠道功能：进入渠道个人界面Enter_Channel_Center
	public static final int Enter_Channel_Center = 13;
	
	//显示浏览器
	public static final int Show_Browser = 14;
	//升级
	public static final int Upgrad_Versions = 15;
	
	public static final int CHOOSE_SERVER = 16;
	//退出游戏：Exit_App=17
	public static final int Exit_App = 17;
	//渠道功能：进入主页Enter_Channel_HomePage=18    //主页页面
	public static final int Enter_Channel_HomePage = 18;
	//渠道功能：进入论坛Enter_Channel_BBS_Url=19    //论坛页面
	public static final int Enter_Channel_BBS_Url = 19;
	//角色升级功能：Notify_Role_LevelUp=20 
	public static final int Notify_Role_LevelUp = 20;
	//创建角色功能：Notify_Role_Create=21
	public static final int Notify_Role_Create = 21;
	//切换账号功能：Switch_Account=22
	public static final int Switch_Account = 22;
	//渠道功能：进入个人账户AccountCenter = 23 ,
	public static final int OPEN_PLATFORM_ACCOUNT_CENTER = 23;
	//登陆服务器功能LOGIN_SERVER = 24, 
	public static final int LOGIN_SERVER = 24;
	//侦测当前GPS权限
	public static final int START_DETACT_GPS = 25;
	//SDK反馈信息
	public static final int SDK_FANKUI = 26;
	public static final int Anti_Addicted_Message = 27;
	//Goto RealName Scene
	public static final int Real_Name_Status = 28;
	//No SDCard
	public static final int No_SDCard_Notify = 29;
	//Play Video 
	public static final int SDK_PLAY_VIDEO = 30;
	//结束播放视屏
	public static final int FinishPlayedVideo = 31;
	//提示空间不足
	public static final int NOT_ENOUGH_SPACE = 32;
	//跳转到KAKAO LINK 界面
	public static final int KakaoLink = 33;
	//短信分享
	public static final int Send_Message_Type = 34;
	public static final int showTenpayWapPay = 35;
	public static final int SDKSwitchOrLogin = 36;
	//androidpn消息监听
	public static final int androidpnType = 37;
	//返回到SDK登陆界面
	public static final int ComeBackSDKLogIn = 38;
	//语音初始化
	public static final int YunYaSdkInit = 39;
	//发送信息到微信
	public static final int ShareToWeiXin = 40;
	public static final int OPEN_PLATFORM_OLD_LOGIN_PANEL = 41;

	/**
	 * File name under the external storage root that both install intents and isSignedLikeThisGame
	 * read the downloaded package from.
	 */
	public final static String ApkPosition = "Zhaoqin.apk";
	
	
	public final static int DownloadNotificationTag = 0;
	public final static int DownloadNotificationVeiwTag = 200;
	
	/**
	 * Created together with manager in initNotification on the first UPDATE_APK. Later cases reuse
	 * it and rewrite its RemoteViews for each progress step.
	 */
	private Notification notif;
	private NotificationManager manager;
	
	/**
	 * Its progress doubles as the update state. Null means no download is under way. A value of
	 * 100 means the download finished and was kept, so the next UPDATE_APK can offer the install
	 * without downloading again.
	 */
	private ProgressDialog pBar;
	
	//Game Activity
	private Activity activity;
	
	private final static int webViewId = 1000;
	
	/**
	 * Non-null only while the notice panel is attached to the window manager. CLOSE_NOTICE_WEB
	 * resets it so the next open builds a new panel.
	 */
	public WebView webView;
	
	private LinearLayout weblayout;
	
	private WindowManager wm = null;
	
	/**
	 * Set once a location client has been started, so repeated START_DETACT_GPS messages don't
	 * start more clients. Only setGettingGPSInfo clears it.
	 */
	private boolean isGettingGPSInfo = false;

	
	
	public void setGettingGPSInfo(boolean isGettingGPSInfo) {
		this.isGettingGPSInfo = isGettingGPSInfo;
	}

	/**
	 * Leaves activity unset, so cases that use activity need a handler built with the other
	 * constructor.
	 */
	public MyHandler(Looper loop){
		super(loop);
	}
	
	/**
	 * Uses Handler's no-argument constructor, which binds to the Looper of the calling thread, so
	 * this must be built on a thread that has one.
	 */
	public MyHandler(Activity act){
		this.activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case OPEN_NOTICE_WEB://open notice in web
		{
			String url = msg.getData().getString("URL");
			int width = msg.getData().getInt("width");
			int height = msg.getData().getInt("height");
			System.out.println("set url: " + url + "width: "+width + "height: "+height);
			// Width and height only take effect when the panel is first built. Later messages
			// reuse the existing WebView and just load the new URL.
			if(webView == null){
				webView = new WebView(activity);
				webView.getSettings().setJavaScriptEnabled(true);

				webView.setWebViewClient(new WebViewClient(){
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url){
						view.loadUrl(url);
						return true;
					}
				});
				webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
				params.gravity = Gravity.CENTER;
				webView.setLayoutParams(params);
				webView.setId(webViewId);

				weblayout = new LinearLayout(activity);
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
				weblayout.setLayoutParams(ll);
				weblayout.addView(webView, params);

				WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
				wmParams.width = width;
				wmParams.height = height;
				// The panel is added as its own window rather than into the activity's layout.
				// FLAG_NOT_TOUCH_MODAL lets touches outside the panel reach the windows behind it.
				wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
				wmParams.format = PixelFormat.RGBA_8888;
				wmParams.gravity = Gravity.CENTER;
				wmParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
				wmParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

				wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
				wm.addView(weblayout, wmParams);

				System.out.println("setDefaultFontSize");
				webView.setInitialScale(99);
			}
			
			webView.requestFocus();
			webView.loadUrl(url);			
			break;			
		}
		case CLOSE_NOTICE_WEB:
		{
			if(webView != null){
				webView.setVisibility(View.GONE);
				webView.clearFocus();
				webView.clearView();
				// Moves focus back to an activity view before the panel window is removed.
				activity.findViewById(8192).requestFocus();	
				wm.removeView(weblayout);
				// Clearing the reference makes the next OPEN_NOTICE_WEB build and attach a fresh
				// panel.
				webView = null;
			}			
			break;
		}
		
		case CLOSE_APP://close app
			int type = msg.arg1;
			CloseDialog dialog;
			// Any arg1 other than CLOSEDIALOGWITHKEYEVENT, including an unset 0, gets the
			// dismissable dialog.
			if(type == MyHandler.CLOSEDIALOGWITHKEYEVENT){
				dialog = CloseDialog.createNoDisMissDialog(activity);
			}else{
				dialog = CloseDialog.createDisMissDialog(activity);
			}
			
			try {
				dialog.create().show();
				System.out.println("dialog.create().show");
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("e.printStackTrace() error");
			}
			break;
		case OPEN_UPDATE_WEB:
			Uri u = Uri.parse(msg.getData().getString("URL"));
			Intent it = new Intent(Intent.ACTION_VIEW,u);
			activity.startActivity(it);
			
			break;
		case UPDATE_APK:
			//upgrade ,download apk from server
			String url = msg.getData().getString("URL");
			System.out.println(url);
			//an apk changed since its download is downloaded again
			if(pBar == null || pBar.getProgress() < 0 || (pBar.getProgress() >= 100
					&& !isSignedLikeThisGame())){
				//init notification
				if(manager == null){
					// Creating manager and notif here, before pBar exists, makes a non-null pBar a
					// proof for later cases that both are ready.
					initNotification();
				}
				
				if(pBar == null){
					pBar = new ProgressDialog(activity);
				}
				
				notif.contentView.setImageViewResource(R.id.imageView, R.drawable.icon);
  				notif.contentView.setTextViewText(R.id.text, activity.getText(R.string.UpdateText)+"0%");
  				notif.contentView.setProgressBar(R.id.progress_horizontal, 100, 0, false);
  				manager.notify(DownloadNotificationTag, notif);
  				pBar.setTitle(activity.getText(R.string.UpdateTitle));
  				pBar.setMessage(activity.getText(R.string.PleaseWait));
  				pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
  				pBar.show();
				
				//down apk
				DownLoadThread download = new DownLoadThread(url);
				download.start();
			}else{
				System.out.println("pBar.getProgress() = "+pBar.getProgress());
				pBar.show();

				if(pBar.getProgress() >= 100){
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), ApkPosition)), "application/vnd.android.package-archive");
					activity.startActivity(intent);
				}
			}
			break;
		case UPDATE_PROGRESS_BAR:
			int tempInt = msg.arg1;

			// A non-null pBar also proves notif and manager exist, because UPDATE_APK creates them
			// first. Without this check, a stray progress message would fail on them.
			if(pBar == null){
				System.out.println("pBar is null");
				return;
			}

			//a finished download not signed like this game is not offered for install
			if(tempInt >= 100 && !isSignedLikeThisGame()){
				tempInt = -1;
			}

			if(tempInt <= -1){
				//if update Error
				notif.contentView.setTextViewText(R.id.text, activity.getText(R.string.DownLoadError)); 
				notif.contentView.setProgressBar(R.id.progress_horizontal, 100, -1, false);
				manager.notify(DownloadNotificationTag, notif);
				pBar.setMessage(activity.getText(R.string.DownLoadError)+"\n"+activity.getText(R.string.PleaseCheckNet));
				pBar.dismiss();
				// Dropping the dialog makes the next UPDATE_APK start a new download.
				pBar = null;
			}else{
				pBar.setProgress(tempInt);
				// The notification is redrawn only at multiples of 5, so 35 updates it and 37 does
				// not. The 100 case is left to the finishing block below, which also attaches the
				// install intent.
				if(tempInt % 5 == 0 && tempInt != 100){
					notif.contentView.setTextViewText(R.id.text, activity.getText(R.string.UpdateText)+""+tempInt+"%");
					notif.contentView.setProgressBar(R.id.progress_horizontal, 100, tempInt, false);
					manager.notify(DownloadNotificationTag, notif);
				}

				//enter update state
				if(tempInt >= 100){
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), ApkPosition)), "application/vnd.android.package-archive");
					
					PendingIntent updateIntent = PendingIntent.getActivity(activity, 0,
			                  intent, 
			                  0);
					// Tapping the finished notification now opens the installer instead of the
					// game's own launch intent set in initNotification.
					notif.contentIntent = updateIntent;
					
					notif.contentView.setTextViewText(R.id.text, activity.getText(R.string.UpdateText)+""+tempInt+"%\n"+ activity.getText(R.string.UpdateTextEnd));
					notif.contentView.setProgressBar(R.id.progress_horizontal, 100, tempInt, false);
					notif.flags |= Notification.FLAG_AUTO_CANCEL;
					manager.notify(DownloadNotificationTag, notif);
					// The dialog is cancelled but not cleared, so its progress stays at 100 for
					// the next UPDATE_APK.
					pBar.cancel();
				}
			}
			break;
		case OPEN_SETTING:
			//jump to setting
			Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
			try {
				activity.startActivity(intent);			
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
		case OPEN_LOCALPIC:		
			try {
				// Blocks this handler's looper for 100 ms before the picker is opened. Other
				// queued messages wait meanwhile.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Intent pickPicIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			pickPicIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
			// The request code is OPEN_LOCALPIC, so the activity's result callback can tell this
			// pick apart by that value.
			activity.startActivityForResult(pickPicIntent, OPEN_LOCALPIC);
			break;
		case OPEN_PLATFORM_LOGIN_PANEL:
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			GameManager.getPlatform().showLoginScene();
			
			break;
		case OPEN_PLATFORM_OLD_LOGIN_PANEL:
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			GameManager.getPlatform().showOldLoginScene();
			
			break;
		case OPEN_SDK_PAY:
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Bundle b = msg.getData();	

			// the pay call's arguments depend on the platform type code
			if(GameManager.getPlatform().getPlatformType() == 204 || 
					GameManager.getPlatform().getPlatformType() == 202 || 
					GameManager.getPlatform().getPlatformType() == 200 || 
					GameManager.getPlatform().getPlatformType() == 203 || 
					GameManager.getPlatform().getPlatformType() == 206 ||
					GameManager.getPlatform().getPlatformType() == 207){
				
				GameManager.getPlatform().showPayScene(b.getString("serverId"), b.getString("roleId"), b.getInt("amountCount"));
				
			}else if(GameManager.getPlatform().getPlatformType() == 201){
				GameManager.getPlatform().showPayScene(b.getInt("amountCount"));
			}else if(GameManager.getPlatform().getPlatformType() == 208 ||
					GameManager.getPlatform().getPlatformType() == 209 ||
					GameManager.getPlatform().getPlatformType() == 211){
				
				GameManager.getPlatform().showPayScene(b.getString("payCode"), b.getInt("amountCount"), b.getString("productId"));
				
			}else if(GameManager.getPlatform().getPlatformType() == 205){
				GameManager.getPlatform().showPayScene(b.getString("payCode"), b.getInt("amountCount"));
			}
			else{
				GameManager.getPlatform().showPayScene(b.getString("serverId"));
			}
			break;
		case END_LOGIN_PART:
			Bundle b1 = msg.getData();	
			
			String serverId = b1.getString("serverId");
			String serverName = b1.getString("serverName");
			String playerLevel = b1.getString("playerLevel");
			String playerId = b1.getString("playerId");
			String playerName = b1.getString("playerName");
			String playerSex = b1.getString("playerSex");
			int serverTime = b1.getInt("serverTime");
			
			// the login call's arguments depend on the platform type code
			if (GameManager.getPlatform().getPlatformType() == 201 ||
				GameManager.getPlatform().getPlatformType() == 206 ||
				GameManager.getPlatform().getPlatformType() == 204 ||
				GameManager.getPlatform().getPlatformType() == 208){
				GameManager.getPlatform().loginGame(serverId, serverName, playerLevel, playerId, playerName, playerSex);	
			}else if (GameManager.getPlatform().getPlatformType() == 203 ||
					GameManager.getPlatform().getPlatformType() == 207 ||
					GameManager.getPlatform().getPlatformType() == 209 ||
					GameManager.getPlatform().getPlatformType() == 211){
				GameManager.getPlatform().loginGame(serverId, serverName, playerLevel, playerId, playerName, playerSex,serverTime);	
			}else if (GameManager.getPlatform().getPlatformType() == 200){
				GameManager.getPlatform().loginGame(serverId, serverName, playerLevel, playerId);	
			}else{
				GameManager.getPlatform().loginGame(serverId);
			}			
			break;
		case Enter_Channel_Center:			
			GameManager.getPlatform().enterChannelCenter();
			
			break;
		//显示浏览器
		case Show_Browser:
			 Bundle b2 = msg.getData();
			 Uri uri = Uri.parse(b2.getString("url"));
			 Intent showBrowserIntent = new Intent();
			 showBrowserIntent.setAction(Intent.ACTION_VIEW);
			 showBrowserIntent.setData(uri);
			 GameManager.getActivity().startActivity(showBrowserIntent);
			 
			break;
		//升级
		case Upgrad_Versions:
			GameManager.getPlatform().upgradVersions();
			break;
		//选择服务器
		case CHOOSE_SERVER:
			// Reuses the b declared under OPEN_SDK_PAY, because all cases of a switch share one
			// scope. It is assigned afresh here, so nothing carries over.
			b = msg.getData();	
				
			String serverId2 = b.getString("serverId");
			String serverName2 = b.getString("serverName");
			GameManager.getPlatform().chooseServer(serverId2, serverName2);
			
			break;
		//退出游戏	
		case Exit_App:
			GameActivity gameActivityInstance = GameActivity.getGameActivity();
			// Does nothing when no game activity instance is registered.
			if (gameActivityInstance != null) {
				gameActivityInstance.deallocInstance();
			}	
			break;
		case Enter_Channel_HomePage : 
			GameManager.getPlatform().enterChannelHomePage();
			break;
		case Enter_Channel_BBS_Url : 
			GameManager.getPlatform().enterChannelBBSUrl();
			break;
		case Notify_Role_LevelUp:
			int level = msg.getData().getInt("level");
			GameManager.getPlatform().onRoleLevelUp(level);
			break;
		case Notify_Role_Create:
			String roleName = msg.getData().getString("roleName");
			GameManager.getPlatform().onRoleCreate(roleName);
			break;
		case Switch_Account:
			GameManager.getPlatform().switchAccount();
			break;
		case OPEN_PLATFORM_ACCOUNT_CENTER:
			GameManager.getPlatform().enterChannelAccountCenter();
			break;
		case LOGIN_SERVER:
			// Reassigns b2 and serverId2 from the earlier cases in the same switch scope. Their
			// previous values are not used.
			b2 = msg.getData();	
			
			serverId2 = b2.getString("serverId");
			serverName2 = b2.getString("serverName");
			GameManager.getPlatform().loginServer(serverId2, serverName2);

			break;
		case START_DETACT_GPS:
			System.out.println("START_DETACT_GPS=================");
			GameActivity gameActivity = GameActivity.getGameActivity();
			
			// Only the first request starts a client. It is built on
			// GameActivity.getGameActivity() rather than the activity field, and it asks for a fix
			// every 3000 ms with the cache disabled.
			if(!isGettingGPSInfo){
				LocationClient mLocationClient = new LocationClient(gameActivity); // 声明LocationClient类
				LocationClientOption option = new LocationClientOption();
				option.setOpenGps(false);// 是否打开GPS
				option.setProdName(gameActivity.getText(R.string.app_name).toString());
				option.setServiceName("com.baidu.location.service_v2.9");
				option.setScanSpan(3000);
				option.setCoorType("bd09ll");
				option.disableCache(true);
				
				mLocationClient.setLocOption(option);
				// The listener is given the client itself, so it can act on the client once
				// results arrive.
				MyLocationListener myListener = new MyLocationListener(mLocationClient);
				mLocationClient.registerLocationListener(myListener);
				mLocationClient.start();
				mLocationClient.requestLocation();
				isGettingGPSInfo = true;
			}
			
			break;	
		case SDK_FANKUI:
			b2 = msg.getData();	
			String url2 = b2.getString("url");
			GameManager.getPlatform().enterSdkFanKui(url2);			
			break;
		case Anti_Addicted_Message:
			GameManager.getPlatform().CheckAntiAddictedStatus();
			break;
		case Real_Name_Status:
			GameManager.getPlatform().GotoRealNameScene();
			break;
		case No_SDCard_Notify:
		{
			 System.out.println("NoSdcard in My Handler");
			 CloseDialog.createExitDialog(GameActivity.getGameActivity(), GameActivity.getGameActivity().getText(R.string.SureToExitTitle).toString(), GameActivity.getGameActivity().getText(R.string.NoSdCard).toString()).show();
			 break;
		}
		case SDK_PLAY_VIDEO:{			
			GameManager.getPlatform().playVideo();	
			break;
		}
		case FinishPlayedVideo:{
			Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView().returnPlayVideoEnd();
			break;
		}
		case NOT_ENOUGH_SPACE:
		{
			System.out.println("not enough space in in My Handler");
			double needSpace = msg.getData().getDouble("needSpace");
			// Two divisions by 1024 turn the byte count into megabytes, and the int cast drops the
			// fraction. For example, 5242880 gives 5 and shows "5M", while 3000000 gives about
			// 2.86 and shows "2M".
			needSpace = needSpace /1024;
			needSpace = needSpace /1024 ;			
			String message = GameActivity.getGameActivity().getText(R.string.NotEnoughSpace1).toString() + (int)needSpace + "M" + GameActivity.getGameActivity().getText(R.string.NotEnoughSpace2).toString();
		    CloseDialog.createExitDialog(GameActivity.getGameActivity(), GameActivity.getGameActivity().getText(R.string.SureToExitTitle).toString(), message).show();
			break;
		}
		case KakaoLink :{
			GameManager.getPlatform().GotoKakaoLink();
			break;
		}
			
		case Send_Message_Type:{
			try {
				Bundle b_SMS = msg.getData();	
				String content = b_SMS.getString("Data");
				// An smsto URI with no recipient opens the composer with only the body prefilled.
				Uri smsToUri = Uri.parse("smsto:");  
	            Intent intent_SMS = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);  
	            intent_SMS.putExtra("sms_body", content);  
	            activity.startActivity(intent_SMS);
	        } catch (Exception eE) {  
	        	// Any failure to start the composer, such as no app handling it, is reported back
	        	// to the game view instead of being thrown.
	        	Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView().cantSendMessageInfo();
	        }
			break;
		}
		case showTenpayWapPay:{
			 String _url = msg.getData().getString("url");
			 String _tokenId = msg.getData().getString("tokenId"); 
			 // The token is appended as the only query parameter: a url "U" with token "T" becomes
			 // "U?token_id=T". A url that already has a query would get a second question mark.
			 _url = _url + "?token_id=" + _tokenId;
			 System.out.println(_url);
	         Intent _intent = new Intent();
	         _intent.setAction(Intent.ACTION_VIEW);
	         Uri content_url = Uri.parse(_url);
	         _intent.setData(content_url);
	         GameActivity.getGameActivity().startActivity(_intent);
			break;
		}
		case SDKSwitchOrLogin:{
			// Hands SDKHelper a task that first tries Test.changeAccount and, only if that reports
			// failure, falls back to Test.gotoSDKLogIn.
			SDKHelper.runAfterResume(new Runnable() {				
				@Override
				public void run() {
					boolean suc = Test.changeAccount();
					if(!suc){
						Test.gotoSDKLogIn();
					}
				}
			});
			break;
		}
		case androidpnType:{
			 String contentUrl = msg.getData().getString("url");
			 break;			
		}
		case ComeBackSDKLogIn:{
			GameManager.getPlatform().comeBackSDKLogIn();
			break;
		}
		case YunYaSdkInit:{
			YuYaYuYinApi.initYuYaYuYin();
			break;
		}
		case ShareToWeiXin:{
			System.out.println("-------------------------------------sharedToWeiXin----------------------------");
			Bundle b_WeiXinShared = msg.getData();
			// The "send" flag is passed through to the platform as the choice between sharing to
			// the friend circle and a direct send. "msg" and "pic" go along unchanged.
			boolean sendTofriendCircle = b_WeiXinShared.getBoolean("send");
			GameManager.getPlatform().showWeiXinScene(sendTofriendCircle,b_WeiXinShared.getString("msg"), b_WeiXinShared.getString("pic"));
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Builds the download notification with a custom RemoteViews layout. Its initial tap action
	 * relaunches the game with its own starting intent, until the finished download replaces it
	 * with the installer.
	 */
	private void initNotification(){
		GameActivity gameActivity = GameActivity.getGameActivity();
		
		manager = (NotificationManager)gameActivity.getSystemService(gameActivity.NOTIFICATION_SERVICE);
		
		CharSequence tickerText = gameActivity.getText(R.string.UpdateTitle);
		int icon = R.drawable.icon;
		long when = System.currentTimeMillis();

		notif = new Notification(icon, tickerText, when);
		notif.contentView = new RemoteViews(gameActivity.getPackageName(), R.layout.notification);
	
		PendingIntent waitIntent = PendingIntent.getActivity(gameActivity, 0,
                gameActivity.getIntent(), 0);
		notif.contentIntent = waitIntent;
	}
	
	/**
	 * Compares the signatures read from the downloaded archive with those of the installed game,
	 * element by element in order. An unreadable or missing file yields null package info and so
	 * false, as does a lookup failure for the game's own package.
	 */
	private boolean isSignedLikeThisGame(){
		File apk = new File(Environment.getExternalStorageDirectory(), ApkPosition);
		PackageManager pm = activity.getPackageManager();
		PackageInfo update = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
		try {
			PackageInfo game = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
			return update != null && Arrays.equals(game.signatures, update.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Removes the download notification. It only acts once initNotification has run, since before
	 * that manager is null.
	 */
	public void deallocMyHandler(){
		if(manager != null){
			manager.cancel(DownloadNotificationTag);
		}
	}

}
