package com.game.sdk.domain;

/**
 * Stand-in for the Le7 SDK's sign-in callback.
 */
public interface OnLoginListener {
	void loginSuccess(LogincallBack logincallback);

	void loginError(LoginErrorMsg errorMsg);
}
