package cn.egame.terminal.smspay;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the carrier billing SDK: it sends no SMS and charges nothing. Every pay answers
 * payFailed (unpaid), later, unless a test's own call of answer sets another outcome.
 */
public class EgamePay {
	public static final int FAILED = 0;
	public static final int SUCCESS = 1;
	public static final int CANCEL = 2;
	private static int outcome = FAILED;

	/** For tests only. */
	public static void answer(int testOutcome) {
		outcome = testOutcome;
	}

	public static void pay(Activity activity, String payAlias, EgamePayListener listener) {
		int answer = outcome;
		new Handler(activity.getMainLooper()).post(() -> {
			if (answer == SUCCESS) {
				listener.paySuccess(payAlias);
			} else if (answer == CANCEL) {
				listener.payCancel(payAlias);
			} else {
				listener.payFailed(payAlias, -1);
			}
		});
	}
}
