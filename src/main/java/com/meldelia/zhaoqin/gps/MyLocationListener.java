/*
 * Listener for a single location fix. It hands the coordinates to the engine and releases the
 * location client.
 */
package com.meldelia.zhaoqin.gps;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.meldelia.zhaoqin.GameActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Hands the located latitude and longitude to the engine, then stops the location client.
 */
public class MyLocationListener implements BDLocationListener {

	private LocationClient mLocationClient;

	public MyLocationListener(LocationClient locationClient) {
		this.mLocationClient = locationClient;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		//null: no location was found
		if (location != null) {
			Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView().returnGPSInfo(location.getLatitude(), location.getLongitude());
		}
		// Stopping after each callback means every request yields a single fix. The flag is
		// cleared even when no location came, so MyHandler accepts the next GPS request.
		mLocationClient.stop();
		GameActivity.myHandler.setGettingGPSInfo(false);
	}
}
