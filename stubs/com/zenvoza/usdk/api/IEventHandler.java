package com.zenvoza.usdk.api;

import android.os.Bundle;

/**
 * Stand-in for the USDK's event callback: the game's login, pay and logout events.
 */
public interface IEventHandler {
	void handleEvent(int eventCode, Bundle extra);
}
