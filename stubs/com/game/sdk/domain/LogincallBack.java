package com.game.sdk.domain;

/**
 * Stand-in for the Le7 SDK's sign-in result: the channel user id and the sign-in time.
 */
public class LogincallBack {
	public String userId;
	public long logintime;
}
