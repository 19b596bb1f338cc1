package com.zenvoza.usdk.api;

import java.io.Serializable;

/**
 * Stand-in for the USDK's signed-in user: its USDK user id and token.
 */
public class UserInfo implements Serializable {

	private String userId;
	private String token;

	public UserInfo(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return "userId=" + userId + " token=" + token;
	}
}
