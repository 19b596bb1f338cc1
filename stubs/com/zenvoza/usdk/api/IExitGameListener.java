package com.zenvoza.usdk.api;

/**
 * Stand-in for the USDK's exit callback, called once the channel's exit is confirmed.
 */
public interface IExitGameListener {
	void onSdkExit();
}
