package com.yunya.voice;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the game's voice chat service: it keeps the context it was initialised for.
 */
public class VoiceService {

	private static Context context;

	public static void init(Context ctx) {
		context = ctx;
		Log.i("VoiceService", "init for " + context);
	}
}
