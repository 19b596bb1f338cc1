package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the cocos2d-x engine's view. The native game is not here: each call that would
 * reach it is logged with what the game would receive.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	private static final String TAG = "Cocos2dxGLSurfaceView";
	private static Cocos2dxGLSurfaceView instance;

	/**
	 * Unlike cocos2d-x's view, this constructor requests no OpenGL ES 2 context; it only takes
	 * focus.
	 */
	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		//the engine's view takes the key focus
		setFocusableInTouchMode(true);
		instance = this;
	}

	public static Cocos2dxGLSurfaceView getCocos2dxGLSurfaceView() {
		return instance;
	}

	public void returnLogin(JSONObject json, boolean success) {
		Log.i(TAG, "returnLogin " + json + " " + success);
	}

	public void returnPlayVideoEnd() {
		Log.i(TAG, "returnPlayVideoEnd");
	}

	public void cantSendMessageInfo() {
		Log.i(TAG, "cantSendMessageInfo");
	}

	public void returnGPSInfo(double latitude, double longitude) {
		Log.i(TAG, "returnGPSInfo " + latitude + " " + longitude);
	}
}
