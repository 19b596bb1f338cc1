package com.game.sdk.domain;

/**
 * Stand-in for the Le7 SDK's sign-in failure.
 */
public class LoginErrorMsg {
}
