/*
 * Static holder of the one Platform that every caller reaches through getPlatform, which is null
 * until setPlatform runs. setPlatform replaces the platform for all callers, as the tests do.
 */
package com.meldelia.zhaoqin.platform;

import android.app.Activity;

import com.meldelia.zhaoqin.GameActivity;

/**
 * Holds the channel platform that the game's messages and activity callbacks go to.
 */
public class GameManager {

	private static Platform platform;

	public static void setPlatform(Platform p) {
		platform = p;
	}

	public static Platform getPlatform() {
		return platform;
	}

	public static Activity getActivity() {
		return GameActivity.getGameActivity();
	}
}
