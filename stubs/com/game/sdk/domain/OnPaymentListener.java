package com.game.sdk.domain;

/**
 * Stand-in for the Le7 SDK's billing callback.
 */
public interface OnPaymentListener {
	void paymentSuccess(PaymentCallbackInfo paymentcallbackinfo);

	void paymentError(PaymentErrorMsg errorMsg);

	void paymentCancel(PaymentCancelMsg cancelMsg);
}
