package com.hlsdk.utils;

import android.util.Log;
import android.widget.Toast;

import com.hlsdk.TorvetecFacade;

/**
 * Logs a text and, when asked, shows it as a Toast on the facade's current screen.
 */
public class Logger {
	public static void log(String text, boolean toast) {
		Log.i("hlsdk", text);
		if (toast) {
			Toast.makeText(TorvetecFacade.Instance().getActivity(), text, Toast.LENGTH_SHORT).show();
		}
	}
}
