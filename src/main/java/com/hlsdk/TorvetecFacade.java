/*
 * Routes a game screen's calls to an ad network, game services, billing through PaymentCT and
 * Android intents, all through one shared instance. init must run first: it stores the screen,
 * creates the game-services and payment objects and registers this object as the payment listener,
 * so billing results return through InnerResult to whatever PaymentCallback is set. mActivity is
 * the screen every feature draws on; init and onResume(Activity) replace it, so later calls act on
 * the newer screen.
 */
package com.hlsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hlsdk.free.IFreeResultListener;
import com.hlsdk.gpgs.GPGSResultArrayListener;
import com.hlsdk.pay.PaymentCallback;
import com.standin.ads.AdNetwork;
import com.standin.games.GameServices;
import com.telrelix.PaymentSdkV2.Adapter.PaymentCT;
import com.telrelix.PaymentSdkV2.Logic.PaymentConst;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;
import java.util.UUID;

/**
 * The one entry point a game's screen calls for ads, free coins, more games, game services,
 * device facts, billing through PaymentCT, share and the lifecycle.
 */
public class TorvetecFacade implements PaymentInnerCb {
	/**
	 * Row and column gravities of the 3x3 banner grid: pos 8 gives ROWS[8 / 3] | COLUMNS[8 % 3],
	 * that is BOTTOM | RIGHT.
	 */
	private static final int[] ROWS = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
	private static final int[] COLUMNS = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
	private static TorvetecFacade instance;
	private Activity mActivity;
	private PaymentCT mPay;
	private PaymentCallback mPaymentCallback;
	private GameServices mGames;
	/**
	 * The banner now on screen, or null; showAd removes it before adding another, so at most one
	 * is shown.
	 */
	private View mBanner;

	public static TorvetecFacade Instance() {
		if (instance == null) {
			instance = new TorvetecFacade();
		}
		return instance;
	}

	public void init(Activity activity) {
		mActivity = activity;
		mGames = new GameServices();
		mPay = new PaymentCT();
		mPay.initPay(activity, null, null, this);
	}

	public Activity getActivity() {
		return mActivity;
	}

	public void onStart() {
		mPay.doStart();
	}

	public void onResume(Activity activity) {
		mActivity = activity;
	}

	public void onPause() {
		mPay.doStop();
	}

	public void destroy() {
		mPay.doDestroy();
		mPay.Final();
	}

	/**
	 * Hands over the intent of the screen last passed to init or onResume(Activity).
	 */
	public void onResume(ResumeCallback callback) {
		callback.onResume(mActivity.getIntent());
	}

	/** type 1: a banner at pos on a 3x3 grid; type 2: an interstitial. */
	public void showAd(boolean show, byte type, byte pos) {
		if (type == 1) {
			// Any earlier banner leaves its parent first, whether showing or hiding, so a repeated
			// show replaces it instead of stacking a second.
			if (mBanner != null) {
				((ViewGroup) mBanner.getParent()).removeView(mBanner);
				mBanner = null;
			}
			if (show) {
				mBanner = AdNetwork.banner(mActivity);
				// pos must be 0 to 8, or the grid arrays are indexed out of range.
				mActivity.addContentView(mBanner, new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
						ROWS[pos / 3] | COLUMNS[pos % 3]));
			}
		} else if (type == 2 && show) {
			AdNetwork.interstitial(mActivity, null);
		}
	}

	public void showTorvetecContinueAds() {
		AdNetwork.interstitial(mActivity, null);
	}

	public void showTorvetecExitAds() {
		// Keeps the screen that showed the ad, so closing finishes that screen even if another has
		// become current meanwhile; the coins are ignored.
		Activity activity = mActivity;
		AdNetwork.interstitial(activity, coins -> activity.finish());
	}

	public void showFreeCoin() {
		// mActivity is read when the wall closes, so the coins go to the screen current then, and
		// only if it implements IFreeResultListener; Close reports 0 coins.
		AdNetwork.offerWall(mActivity, coins -> {
			if (mActivity instanceof IFreeResultListener) {
				((IFreeResultListener) mActivity).onResult(coins);
			}
		});
	}

	public void showMoreGame() {
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(line(PaymentConst.MOREGAME_CFG_FILE, 0))));
	}

	public void share(boolean chooser) {
		String text = mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager())
				+ " https://play.google.com/store/apps/details?id=" + mActivity.getPackageName();
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, text);
		mActivity.startActivity(chooser ? Intent.createChooser(send, null) : send);
	}

	public String getLangCode() {
		return Locale.getDefault().getLanguage();
	}

	public String getCountryCode() {
		return Locale.getDefault().getCountry();
	}

	public String getUniqueIdentifier() {
		SharedPreferences prefs = mActivity.getSharedPreferences("hlsdk", Context.MODE_PRIVATE);
		String id = prefs.getString("uid", null);
		// The first call makes a random UUID and stores it, so later calls and later screens of
		// the same install get the same value.
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("uid", id).apply();
		}
		return id;
	}

	public void setPaymentCallback(PaymentCallback callback) {
		mPaymentCallback = callback;
	}

	/** Line index of the CT config: the charge point's pay code, then its description. */
	public void doBilling(int index) {
		// Splits only at the first comma: "5001,100 coins" gives pay code 5001 and description
		// "100 coins"; the index itself goes along as the charge index, which the result echoes in
		// params.get(0).
		String[] point = line(PaymentConst.PAYMENT_CFG_FILE_CT, index).split(",", 2);
		mPay.Pay(null, point[0], String.valueOf(index), "", point[1]);
	}

	@Override
	public void InnerResult(int code, ArrayList<String> params) {
		if (mPaymentCallback != null) {
			// Code 1 reads as paid and any other code as not paid; with no callback set the result
			// is dropped.
			mPaymentCallback.onResponse(code,
					"Charge point " + params.get(0) + (code == 1 ? " paid" : " not paid"));
		}
	}

	public void signIn() {
		mGames.signIn();
	}

	public void signOut() {
		mGames.signOut();
	}

	public void submitScore(String leaderboardId, long score) {
		mGames.submitScore(leaderboardId, score);
	}

	public void unlockAchievement(String id) {
		mGames.unlock(id);
	}

	public void revealAchievement(String id) {
		mGames.reveal(id);
	}

	public void incrementAchievement(String id, int steps) {
		mGames.increment(id, steps);
	}

	public void showAllLeaderBoards() {
		mActivity.startActivity(mGames.screen(GameServices.LEADERBOARDS));
	}

	public void showAchievements() {
		mActivity.startActivity(mGames.screen(GameServices.ACHIEVEMENTS));
	}

	public void loadAchievements(GPGSResultArrayListener listener) {
		if (mGames.isSignedIn()) {
			listener.onResultData(mGames.achievements());
		} else {
			listener.onPlayInit(mGames.screen(GameServices.SIGN_IN));
		}
	}

	/**
	 * Returns the zero-based line of an asset read as UTF-8: index 2 skips two lines. An index
	 * past the end throws from Scanner, and an unreadable asset becomes IllegalStateException.
	 */
	private String line(String asset, int index) {
		try (Scanner lines = new Scanner(mActivity.getAssets().open(asset), "UTF-8")) {
			for (int i = 0; i < index; i++) {
				lines.nextLine();
			}
			return lines.nextLine();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
