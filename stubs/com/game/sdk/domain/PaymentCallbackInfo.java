package com.game.sdk.domain;

/**
 * Stand-in for the Le7 SDK's billing success.
 */
public class PaymentCallbackInfo {
}
