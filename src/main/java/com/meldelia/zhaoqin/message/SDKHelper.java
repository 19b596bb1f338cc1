/*
 * GameActivity calls onResume and onPause, and waiting calls run in the order they were queued.
 */
package com.meldelia.zhaoqin.message;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs SDK calls while the game activity is resumed; a call made while it is paused waits for
 * the next resume.
 */
public class SDKHelper {

	private static boolean resumed = false;
	private static List<Runnable> waiting = new ArrayList<Runnable>();

	public static void runAfterResume(Runnable runnable) {
		if (resumed) {
			runnable.run();
		} else {
			waiting.add(runnable);
		}
	}

	public static void onResume() {
		// resumed is set first, so a call that queues another while it runs sees that one run at
		// once. The list is swapped out before the loop, so the loop never iterates a list that is
		// being added to.
		resumed = true;
		List<Runnable> toRun = waiting;
		waiting = new ArrayList<Runnable>();
		for (Runnable runnable : toRun) {
			runnable.run();
		}
	}

	public static void onPause() {
		resumed = false;
	}
}
