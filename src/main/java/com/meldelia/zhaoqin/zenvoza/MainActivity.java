/*
 * Registers a ZenvoZaPlatform as the game's platform, then initialises the ZenvoZa SDK with a
 * fixed config and that platform's event handler. It forwards onCreate to the SDK only when init
 * returned true.
 */
package com.meldelia.zhaoqin.zenvoza;

import android.os.Bundle;
import android.util.Log;

import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.zenvoza.usdk.api.SDKConfig;
import com.meldelia.zhaoqin.GameActivity;
import com.meldelia.zhaoqin.zenvoza.platform.ZenvoZaPlatform;
import com.meldelia.zhaoqin.platform.GameManager;
import com.meldelia.zhaoqin.platform.Platform;

public class MainActivity extends GameActivity {

	
	private Platform platform = new ZenvoZaPlatform();

	private String TAG = "cgxdemo";
	private boolean initSDK = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		GameManager.setPlatform(platform);
		
		// initSDK starts false on each new activity instance, so init runs on every fresh
		// onCreate, and a failed init leaves the SDK's onCreate uncalled.
		if(!initSDK){
			SDKConfig sdkConfig = new SDKConfig();
			sdkConfig.setAppId(0);
			sdkConfig.setAppKey("YOUR_APP_KEY");
			sdkConfig.setOrientation(1);
			// The platform's iEventHandler receives the SDK's login, pay and logout events; the
			// cast needs platform to stay a ZenvoZaPlatform.
			initSDK = ZenvoZaSDK.init(sdkConfig, ((ZenvoZaPlatform)platform).iEventHandler);
			Log.d(TAG, "sdk init="+initSDK);
		}
		
		if(initSDK){
			ZenvoZaSDK.onCreate(this);
		}
		
	}

}
