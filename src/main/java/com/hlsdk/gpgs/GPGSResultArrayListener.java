package com.hlsdk.gpgs;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Receives loaded game-services data, or the sign-in intent when the player is signed out.
 */
public interface GPGSResultArrayListener {
	void onResultData(ArrayList<String> data);

	void onPlayInit(Intent intent);
}
