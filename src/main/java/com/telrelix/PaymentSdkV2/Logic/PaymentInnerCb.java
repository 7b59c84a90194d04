package com.telrelix.PaymentSdkV2.Logic;

import java.util.ArrayList;

/**
 * Receives a payment adapter's result: its code and its parameters.
 */
public interface PaymentInnerCb {
	void InnerResult(int code, ArrayList<String> params);
}
