/*
 * Drives the MyHandler messages that do not depend on the channel: the notice web view, exit
 * dialogs, outside screens, SMS, apk update, GPS, storage dialogs, video end, exit, voice init,
 * and channel functions this channel leaves empty. Results are read from Robolectric shadows, the
 * engine log and the files written.
 */
package com.meldelia.zhaoqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.webkit.WebView;

import com.meldelia.zhaoqin.message.MyHandler;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class GameMessagesTest extends GameTestBase {

	@Test
	public void noticeWebOpensOverTheGameAndClosesBackToIt() {
		// width and height go in as ints and reach the web view's layout params unchanged.
		send(MyHandler.OPEN_NOTICE_WEB, "URL", "http://localhost/notice", "width", 600, "height", 400);
		WebView web = GameActivity.myHandler.webView;
		assertEquals("http://localhost/notice", shadowOf(web).getLastLoadedUrl());
		assertEquals(600, web.getLayoutParams().width);
		assertEquals(400, web.getLayoutParams().height);

		send(MyHandler.CLOSE_NOTICE_WEB);
		// Closing drops the handler's web view and gives focus back to the game view.
		assertNull(GameActivity.myHandler.webView);
		assertTrue(activity.findViewById(8192).isFocused());
	}

	@Test
	public void exitDialogOfAKeyIsNotCancelableAndSureEndsTheGame() {
		// CLOSE_APP takes the dialog kind in arg1, not in the bundle, so it is posted directly and
		// then idled.
		GameActivity.myHandler.sendMessage(GameActivity.myHandler.obtainMessage(MyHandler.CLOSE_APP, MyHandler.CLOSEDIALOGWITHKEYEVENT, 0));
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// Sure runs exitGame, which calls deallocInstance and finishes the activity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitDialogOfTheGameIsCancelableAndCancleKeepsTheGame() {
		GameActivity.myHandler.sendMessage(GameActivity.myHandler.obtainMessage(MyHandler.CLOSE_APP, MyHandler.CLOSEDIALOGWITHOUTKEYEVENT, 0));
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).isCancelable());
		// Cancle only dismisses the dialog.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void outsideScreensOpen() {
		send(MyHandler.OPEN_UPDATE_WEB, "URL", "http://localhost/update");
		assertEquals("http://localhost/update", nextStarted().getDataString());
		send(MyHandler.Show_Browser, "url", "http://localhost/page");
		assertEquals("http://localhost/page", nextStarted().getDataString());
		send(MyHandler.showTenpayWapPay, "url", "http://localhost/pay", "tokenId", "t1");
		assertEquals("http://localhost/pay?token_id=t1", nextStarted().getDataString());
		send(MyHandler.Send_Message_Type, "Data", "come and play");
		assertEquals("come and play", nextStarted().getStringExtra("sms_body"));
		send(MyHandler.OPEN_SETTING);
		assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, nextStarted().getAction());
		send(MyHandler.OPEN_LOCALPIC);
		// OPEN_LOCALPIC is both the message and the request code of the picker.
		assertEquals(MyHandler.OPEN_LOCALPIC, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void smsWithoutAnAppTellsTheEngine() {
		// With activity checking on, an intent that no activity resolves fails to start, and the
		// handler tells the engine instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		send(MyHandler.Send_Message_Type, "Data", "come and play");
		assertEquals("[cantSendMessageInfo]", engine().toString());
	}

	@Test
	public void apkUpdateDownloadsThenOffersTheInstall() throws Exception {
		// A 20000-byte file served through a file: URL, so DownLoadThread reports 20, 40, 61, 81
		// and 100 percent.
		File source = File.createTempFile("update", ".apk");
		FileOutputStream out = new FileOutputStream(source);
		out.write(new byte[20000]);
		out.close();
		String apk = new File(Environment.getExternalStorageDirectory(), MyHandler.ApkPosition).getPath();
		Signature gameKey = new Signature(new byte[] { 1 });
		// The game and the archive at the apk path get the same signature, so the downloaded file
		// is accepted.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[] { gameKey };
		shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apk, signedWith(gameKey));
		send(MyHandler.UPDATE_APK, "URL", source.toURI().toString());
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The download runs on its own thread, hence waitFor. At 100 percent the progress dialog
		// closes and one notification is posted.
		waitFor(() -> progress.getProgress() == 100);
		assertFalse(progress.isShowing());
		assertEquals(1, shadowOf(notifications()).size());
		assertEquals(20000, new File(apk).length());

		send(MyHandler.UPDATE_APK, "URL", source.toURI().toString());
		// With a matching apk already present, no download starts, and an install intent with the
		// package-archive type is launched.
		assertEquals("application/vnd.android.package-archive", nextStarted().getType());

		// another app replaces the apk: it is downloaded again, and not being signed like the game, fails
		shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apk, signedWith(new Signature(new byte[] { 2 })));
		send(MyHandler.UPDATE_APK, "URL", source.toURI().toString());
		waitFor(() -> !progress.isShowing());
		assertEquals("下载失败\n请检查网络连接", shadowOf(progress).getMessage().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private static PackageInfo signedWith(Signature key) {
		PackageInfo info = new PackageInfo();
		info.signatures = new Signature[] { key };
		return info;
	}

	@Test
	public void failedDownloadShowsTheErrorAndTheNextUpdateStartsOver() throws Exception {
		// A missing file makes DownLoadThread send -1.
		send(MyHandler.UPDATE_APK, "URL", "file:///no/such/update.apk");
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		waitFor(() -> !progress.isShowing());
		assertEquals("下载失败\n请检查网络连接", shadowOf(progress).getMessage().toString());

		send(MyHandler.UPDATE_APK, "URL", "file:///no/such/update.apk");
		// The next update builds a new progress dialog, so one failed download does not block a
		// retry.
		assertFalse(progress == ShadowDialog.getLatestDialog());
	}

	@Test
	public void locationReachesTheEngineAndAPendingRequestStartsNoOther() throws Exception {
		send(MyHandler.START_DETACT_GPS);
		// With no known location, nothing reaches the engine.
		assertTrue(engine().isEmpty());

		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(30.5);
		location.setLongitude(114.25);
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		// Both requests are queued before the looper runs, yet only one returnGPSInfo carries 30.5
		// and 114.25.
		GameActivity.myHandler.sendEmptyMessage(MyHandler.START_DETACT_GPS);
		GameActivity.myHandler.sendEmptyMessage(MyHandler.START_DETACT_GPS);
		idle();
		assertEquals("[returnGPSInfo 30.5 114.25]", engine().toString());
	}

	@Test
	public void storageDialogsTellTheProblem() {
		send(MyHandler.No_SDCard_Notify);
		assertEquals("没有检测到SD卡，游戏无法运行", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// needSpace is a byte count: 5.5*1024*1024 bytes shows as 5M, and that dialog cannot be
		// cancelled.
		send(MyHandler.NOT_ENOUGH_SPACE, "needSpace", 5.5 * 1024 * 1024);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("存储空间不足，还需要5M空间，请清理后再试", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
	}

	@Test
	public void engineNoticesEndTheVideoAndTheGame() throws Exception {
		send(MyHandler.FinishPlayedVideo);
		assertEquals("[returnPlayVideoEnd]", engine().toString());
		// An update is started and allowed to fail first. After Exit_App no notification remains
		// and the activity is finishing.
		send(MyHandler.UPDATE_APK, "URL", "file:///no/such/update.apk");
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		send(MyHandler.Exit_App);
		assertEquals(0, shadowOf(notifications()).size());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void voiceServiceIsInitialisedForTheGame() {
		send(MyHandler.YunYaSdkInit);
		// VoiceService is expected to log one init for this activity.
		assertEquals("[init for " + activity + "]", logs("VoiceService").toString());
	}

	@Test
	public void channelFunctionsThisChannelLacksLeaveTheGameRunning() {
		// Each of these messages goes out with an empty bundle. Afterwards the game must still
		// run, with no activity started and nothing sent to the engine.
		int[] lacking = { MyHandler.Enter_Channel_Center, MyHandler.Upgrad_Versions, MyHandler.CHOOSE_SERVER,
				MyHandler.Enter_Channel_HomePage, MyHandler.Enter_Channel_BBS_Url, MyHandler.Notify_Role_LevelUp,
				MyHandler.Notify_Role_Create, MyHandler.OPEN_PLATFORM_ACCOUNT_CENTER, MyHandler.LOGIN_SERVER,
				MyHandler.SDK_FANKUI, MyHandler.Anti_Addicted_Message, MyHandler.Real_Name_Status,
				MyHandler.SDK_PLAY_VIDEO, MyHandler.KakaoLink, MyHandler.ComeBackSDKLogIn, MyHandler.ShareToWeiXin,
				MyHandler.androidpnType };
		for (int what : lacking) {
			send(what);
		}
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(engine().isEmpty());
	}

	private Intent nextStarted() {
		// Each call takes the next started intent off the shadow's queue.
		return shadowOf(activity).getNextStartedActivity();
	}

	private NotificationManager notifications() {
		return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
