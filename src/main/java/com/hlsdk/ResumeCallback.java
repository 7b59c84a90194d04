package com.hlsdk;

import android.content.Intent;

/**
 * Receives the intent of the screen that the facade holds as current.
 */
public interface ResumeCallback {
	void onResume(Intent intent);
}
