/*
 * Routes a purchase to EgamePay SMS billing and reports the outcome through a PaymentInnerCb.
 * initPay only stores the context, channel, config and callback, and it must run before Pay,
 * because Pay casts the stored context to an Activity and reports through the stored callback. Pay
 * moves onto the UI thread and starts EgamePay.pay with the cursor. Each listener outcome shows a
 * toast and then reports result code 1 for success, or 2 for failure or cancel.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.smspay.EgamePay;
import cn.egame.terminal.smspay.EgamePayListener;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

/**
 * The four lifecycle hooks at the end are empty, so this adapter keeps no resources beyond the
 * stored fields.
 */
public class PaymentCT extends PaymentPayImp {
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;

	private String TAG = "PaymentCT";
	private ArrayList<String> cbParam;
	/**
	 * Static, so one value is shared by every instance and is overwritten by each Pay call.
	 */
	public static String smsdec = "";
	private String payAlias = "";
	String chargePoint = "";
	String smsprice = "";

	@Override
	public boolean initPay(Context context, String cusConfig, String chanId,
			PaymentInnerCb cb) {
		mContext = context;
		mChannelId = chanId;
		mCpId = cusConfig;
		// Stores its arguments and always returns true; cusConfig ends up in mCpId.
		mCb = cb;
		return true;
	}

	@Override
	public void Pay(String cpId, String cursor, final String chargeIndex,
			final String... reserves) {
		// A null chargeIndex is only logged, so the caller never receives an InnerResult for that
		// request.
		if (chargeIndex != null) {
			((Activity) mContext).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					 // Pay needs at least two reserves; with fewer, reading index 1 throws on the
					 // UI thread before EgamePay is called.
					 smsdec=reserves[1];
					EgamePay.pay((Activity)mContext, cursor, new
					EgamePayListener(){
					
					  @Override
					  public void paySuccess(String propName){
					    Toast.makeText(mContext, "道具(" + propName+ ")支付成功。",Toast.LENGTH_LONG).show();
					    // Result list layout is [chargeIndex, "", "", ""], so an index "3" is
					    // reported as ["3", "", "", ""] with code 1.
					    cbParam = new ArrayList<String>();
						cbParam.add(chargeIndex);
						cbParam.add("");
						cbParam.add("");
						cbParam.add("");
						mCb.InnerResult(1, cbParam);
					  }
					  @Override
					  public void payFailed(String propName, int paycode){
					    Toast.makeText(mContext, "道具(" + propName+ ")支付失败："+paycode,Toast.LENGTH_LONG).show();
					    cbParam = new ArrayList<String>();
						cbParam.add(chargeIndex);
						cbParam.add("");
						cbParam.add("");
						cbParam.add("");
						// Failure and cancel both report code 2, so a receiver cannot tell them
						// apart from the code or the list.
						mCb.InnerResult(2, cbParam);
					  }
					  @Override
					  public void payCancel(String propName){
					    Toast.makeText(mContext, "道具(" + propName+ ")支付操作被取消。",Toast.LENGTH_LONG).show();
					    cbParam = new ArrayList<String>();
						cbParam.add(chargeIndex);
						cbParam.add("");
						cbParam.add("");
						cbParam.add("");
						mCb.InnerResult(2, cbParam);
					  }
					}); 
				}
				
			});
		} else {
			Log.e(TAG, "chargeIndex is null");
		}
	}

	@Override
	public void Final() {
	}

	@Override
	public void doStart() {
	}

	@Override
	public void doStop() {
	}

	@Override
	public void doDestroy() {
	}
}
