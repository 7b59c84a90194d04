package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

/**
 * Base of the payment adapters: each one wraps one billing SDK and reports to a PaymentInnerCb.
 */
public abstract class PaymentPayImp {
	public abstract boolean initPay(Context context, String cusConfig, String chanId,
			PaymentInnerCb cb);

	public abstract void Pay(String cpId, String cursor, String chargeIndex, String... reserves);

	public abstract void Final();

	public abstract void doStart();

	public abstract void doStop();

	public abstract void doDestroy();
}
