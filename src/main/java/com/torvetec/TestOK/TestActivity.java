/*
 * Demo activity that takes the TorvetecFacade singleton in onCreate, registers itself as click
 * listener on 22 views, and turns each click into one facade call. It also forwards onStart,
 * onResume, onPause and onDestroy to the facade. Every path uses the facade field, so onCreate
 * must have run first. The back key ends the process outright instead of finishing the activity.
 */
package com.torvetec.TestOK;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.hlsdk.TorvetecFacade;
import com.hlsdk.ResumeCallback;
import com.hlsdk.free.IFreeResultListener;
import com.hlsdk.gpgs.GPGSResultArrayListener;
import com.hlsdk.pay.PaymentCallback;
import com.hlsdk.utils.Logger;
import com.telrelix.cmgsingledemo.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Demo screen that routes each button to one TorvetecFacade call, and receives free-coin results as
 * an IFreeResultListener.
 */
public class TestActivity extends Activity implements View.OnClickListener,
		IFreeResultListener {

	/**
	 * Assigned only in onCreate; null before that.
	 */
	private TorvetecFacade facade;
	
	@Override
	public void onClick(View v) {
		// View ids reuse R.string constants, and a case name does not describe its action, for
		// example STRING_HINT_NO_SIM_ERROR submits a score. Each id registered in onCreate has
		// exactly one case here.
		switch(v.getId()) {
		case R.string.hello_world:
			facade.showAd(true, (byte)2, (byte)0);
			break;
		case R.string.app_name:
			// Same arguments as the week case except the leading boolean, which is true here and
			// false there.
			facade.showAd(true, (byte)1, (byte)8);
			break;
		case R.string.day:
			// Sign-out runs first, then sign-in, on the same click.
			facade.signOut();
			facade.signIn();
			break;
		case R.string.week:
			facade.showAd(false, (byte)1, (byte)8);
			break;
		case R.string.month:
			facade.showTorvetecContinueAds();
			break;
		case R.string.STRING_HINT_CONFIRM:
			facade.showTorvetecExitAds();
			break;
		case R.string.STRING_HINT_CANCEL:
			Logger.log(facade.getLangCode(), true);
			break;
		case R.string.STRING_HINT_EXIT:
			Logger.log(facade.getCountryCode(), true);
			break;
		case R.string.STRING_PAY_FAILED:
			Logger.log(facade.getUniqueIdentifier(), true);
			break;
		case R.string.STRING_HINT_ORDER_INFO_ERROR_CODE:
			// The callback is registered before doBilling so the billing response is logged; each
			// click registers a new callback.
			facade.setPaymentCallback(new PaymentCallback(){
				@Override
				public void onResponse(int status, String message) {
					Logger.log(message, true);
				}
			});
			facade.doBilling(0);
			break;
		case R.string.STRING_HINT_ORDER_INFO_LEGAL_ERROR:
			facade.showAllLeaderBoards();
			break;
		case R.string.STRING_HINT_NO_NETWORK_ERROR:
			facade.showAchievements();
			break;
		case R.string.STRING_HINT_NO_SIM_ERROR:
			// Random.nextLong covers the whole 64-bit range, so the submitted score may be
			// negative.
			long score = new Random().nextLong();
			facade.submitScore("YOUR_LEADERBOARD_ID", score);
			Logger.log("Submit score : "+score, true);
			break;
		case R.string.STRING_HINT_NO_MEM_ERROR:
			facade.loadAchievements(new GPGSResultArrayListener(){
				@Override
				public void onResultData(ArrayList<String> data) {
					for(String str : data){
						Logger.log(str, true);
					}
				}

				@Override
				public void onPlayInit(Intent intent) {
					// The intent delivered by the achievements listener is started with request
					// code 0.
					TestActivity.this.startActivityForResult(intent,
							0);
				}
			});
			break;
		case R.string.STRING_HINT_IS_PAYING_ERROR:
			facade.unlockAchievement("YOUR_ACHIEVEMENT_ID");
			break;
		case R.string.STRING_HINT_GET_CHANNEL:
			facade.revealAchievement("YOUR_ACHIEVEMENT_ID");
			break;
		case R.string.STRING_HINT_NETWORK_ERROR:
			facade.incrementAchievement("YOUR_ACHIEVEMENT_ID", 1);
			break;
		case R.string.STRING_HINT_SERVER_RET_ERROR:
			facade.showMoreGame();
			break;
		case R.string.STRING_HINT_CHANNEL_INFO_ERROR:
			facade.showFreeCoin();
			break;
		case R.string.STRING_HINT_FORCE_DOWNLOAD_ERROR:
			// This overload takes a ResumeCallback and logs the delivered intent; the lifecycle
			// onResume below passes the activity instead.
			facade.onResume(new ResumeCallback(){
				@Override
				public void onResume(Intent intent) {
					Logger.log(intent+"", true);
				}
			});
			break;
		case R.string.STRING_HINT_FIRST_CONFIRM:
			facade.share(false);
			break;
		case R.string.STRING_HINT_SENDING_SMS:
			facade.share(true);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_sm_sky_pay);

		facade = TorvetecFacade.Instance();
		facade.init(this);
		// Prints the integer resource id, not the animation.
		System.out.println(R.anim.sm_image_scale);
		findViewById(R.string.hello_world).setOnClickListener(this);
		findViewById(R.string.app_name).setOnClickListener(this);
		findViewById(R.string.week).setOnClickListener(this);
		findViewById(R.string.month).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_CONFIRM).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_CANCEL).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_EXIT).setOnClickListener(this);
		findViewById(R.string.STRING_PAY_FAILED).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_ORDER_INFO_ERROR_CODE).setOnClickListener(this);
		findViewById(R.string.day).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_ORDER_INFO_LEGAL_ERROR).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_NO_NETWORK_ERROR).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_NO_SIM_ERROR).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_NO_MEM_ERROR).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_IS_PAYING_ERROR).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_GET_CHANNEL).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_NETWORK_ERROR).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_SERVER_RET_ERROR).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_CHANNEL_INFO_ERROR).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_FORCE_DOWNLOAD_ERROR).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_FIRST_CONFIRM).setOnClickListener(this);
		findViewById(R.string.STRING_HINT_SENDING_SMS).setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_sm_sky_pay, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The facade is released after the superclass teardown.
		facade.destroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// System.exit ends the process at once, so onPause, onStop and onDestroy are not
			// guaranteed to run and facade.destroy may be skipped. Returning true marks the key as
			// handled.
			System.exit(0);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		facade.onPause();
	}

	@Override
	public void onResult(int nAmount) {
		// Only positive amounts are logged; zero or negative results are ignored.
		if (nAmount > 0) {
			Logger.log("Get Free Coins : " + nAmount, true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		facade.onResume(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		facade.onStart();
	}

	@Override
	protected void onStop() {
		// Unlike onStart, this does not forward to the facade.
		super.onStop();
	}
	
}
