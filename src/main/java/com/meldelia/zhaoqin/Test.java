/*
 * Chooses between switching the channel account and showing its login scene, with
 * GameActivity.bShowLoginScene recording whether the login scene was shown.
 */
package com.meldelia.zhaoqin;

import com.meldelia.zhaoqin.platform.GameManager;

/**
 * Account switching and login for the SDKSwitchOrLogin message.
 */
public class Test {

	//switches the account when the login scene was shown before; false when it never was
	public static boolean changeAccount() {
		if (!GameActivity.bShowLoginScene) {
			return false;
		}
		GameManager.getPlatform().switchAccount();
		return true;
	}

	public static void gotoSDKLogIn() {
		GameManager.getPlatform().showLoginScene();
	}
}
