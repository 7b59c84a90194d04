package com.standin.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for an ad network's SDK: no network, no real ads; a plain banner and plain dialogs.
 */
public class AdNetwork {
	public static final int OFFER_COINS = 100;

	/** Told when an ad closes, with the coins that it earned. */
	public interface Listener {
		void onClosed(int coins);
	}

	public static View banner(Activity activity) {
		TextView banner = new TextView(activity);
		banner.setText("Ad");
		banner.setBackgroundColor(Color.YELLOW);
		banner.setPadding(120, 30, 120, 30);
		return banner;
	}

	public static void interstitial(Activity activity, Listener listener) {
		dialog(activity, "Ad", 0, listener);
	}

	public static void offerWall(Activity activity, Listener listener) {
		dialog(activity, "Install an app to earn " + OFFER_COINS + " coins", OFFER_COINS, listener);
	}

	private static void dialog(Activity activity, String text, int coins, Listener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(text)
				.setNegativeButton("Close", (dialog, which) -> {
					if (listener != null) {
						listener.onClosed(0);
					}
				});
		if (coins > 0) {
			builder.setPositiveButton("Accept", (dialog, which) -> listener.onClosed(coins));
		}
		builder.show();
	}
}
