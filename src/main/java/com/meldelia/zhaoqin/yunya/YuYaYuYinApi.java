/*
 * Passes the current GameActivity to VoiceService.init, so it must run after GameActivity.onCreate
 * has set that activity.
 */
package com.meldelia.zhaoqin.yunya;

import com.meldelia.zhaoqin.GameActivity;
import com.yunya.voice.VoiceService;

/**
 * Starts the voice service for the game activity.
 */
public class YuYaYuYinApi {

	public static void initYuYaYuYin() {
		VoiceService.init(GameActivity.getGameActivity());
	}
}
