package com.hlsdk.pay;

/**
 * Receives a billing result: the adapter's status code and a message for the player.
 */
public interface PaymentCallback {
	void onResponse(int status, String message);
}
