package com.zenvoza.usdk.api;

/**
 * Stand-in for the USDK's settings: the game's app id and key and the screen orientation.
 */
public class SDKConfig {

	private int appId;
	private String appKey;
	private int orientation;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
