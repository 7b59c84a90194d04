package com.hlsdk.free;

/**
 * Receives the coins that the free-coin offer wall gives.
 */
public interface IFreeResultListener {
	void onResult(int nAmount);
}
