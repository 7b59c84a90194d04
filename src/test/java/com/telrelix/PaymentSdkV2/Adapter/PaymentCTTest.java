/*
 * Checks that PaymentCT turns each EgamePay outcome into result code 1 (success) or 2 (cancel or
 * failure), with the charge index first in the params.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.egame.terminal.smspay.EgamePay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentCTTest {
	@Test
	public void reportsOneOnSuccessTwoOnFailureOrCancelEachWithItsOwnChargeIndex() {
		final List<String> results = new ArrayList<String>();
		PaymentCT pay = new PaymentCT();
		pay.initPay(Robolectric.buildActivity(Activity.class).setup().get(), null, null,
				(code, params) -> results.add(code + " " + params));
		for (int outcome : new int[] {EgamePay.SUCCESS, EgamePay.CANCEL, EgamePay.FAILED}) {
			// The outcome is read when pay is called, so each pay keeps its own even though all
			// answers arrive later.
			EgamePay.answer(outcome);
			pay.Pay(null, "5001", "" + outcome, "", "100 coins");
		}
		// Answers are posted to the main looper and run at idle; a pay with no charge index must
		// report nothing, so only three results appear.
		pay.Pay(null, "5001", null, "", "100 coins");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("1 [1, , , ]", "2 [2, , , ]", "2 [0, , , ]"), results);
	}
}
