package com.game.sdk.domain;

/**
 * Stand-in for the Le7 SDK's billing failure.
 */
public class PaymentErrorMsg {
	public String msg;
}
