/*
 * Creates the engine's GL view and MyHandler, stores itself and the handler in static fields that
 * the rest of the program reads, and hands every lifecycle, intent, result, key, focus and
 * configuration callback to the platform held by GameManager. Resume and pause also switch
 * SDKHelper on and off, each after the platform, so calls queued while paused run only once the
 * platform itself has resumed.
 */
package com.meldelia.zhaoqin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.meldelia.zhaoqin.message.MyHandler;
import com.meldelia.zhaoqin.message.SDKHelper;
import com.meldelia.zhaoqin.platform.GameManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's activity: shows the engine's view and hands each activity callback to the channel
 * platform.
 */
public class GameActivity extends Activity {

	/**
	 * Current instance, read through getGameActivity; null until onCreate runs, and replaced by
	 * each later onCreate.
	 */
	public static GameActivity myGameScene;

	//true once the channel login scene has been shown
	public static boolean bShowLoginScene = false;

	//receives the messages of the game's native side
	public static MyHandler myHandler;

	public static GameActivity getGameActivity() {
		return myGameScene;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the view and handler are built, so anything they reach through
		// getGameActivity already finds this activity.
		myGameScene = this;

		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// The tests look up the game view by this id.
		glSurfaceView.setId(8192);
		setContentView(glSurfaceView);

		myHandler = new MyHandler(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each callback calls the platform without a check, so GameManager.setPlatform must have
		// run before the activity starts.
		GameManager.getPlatform().start();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		GameManager.getPlatform().restart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameManager.getPlatform().resume();
		SDKHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameManager.getPlatform().pause();
		SDKHelper.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GameManager.getPlatform().stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameManager.getPlatform().destroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		GameManager.getPlatform().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameManager.getPlatform().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The platform sees the back press before super, whose default handling finishes the
		// activity.
		GameManager.getPlatform().onBackPressed();
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A true answer from the platform consumes the key; otherwise the default key handling
		// runs.
		if (GameManager.getPlatform().onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		GameManager.getPlatform().windowFocusChanged(hasFocus);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		GameManager.getPlatform().onConfigurationChanged(newConfig);
	}

	//release the game scene: cancel the download notification and finish
	public void deallocInstance() {
		// Needs onCreate to have run, since myHandler is read without a check.
		myHandler.deallocMyHandler();
		finish();
	}
}
