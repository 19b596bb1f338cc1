package com.game.sdk;

/**
 * Stand-in for the Le7 SDK's init callback.
 */
public interface OnSDKInitListener {
	void initSuccess();

	void initFailure();
}
