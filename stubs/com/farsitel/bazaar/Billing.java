/*
 * Stand-in for the store's in-app billing, a service that can't run here. It answers unpaid: no
 * purchase completes and nothing is owned. Only a test's own call to setPaid makes it answer paid.
 */
package com.farsitel.bazaar;

import android.app.Activity;

public class Billing {

	public interface OnPurchaseFinished {
		void onPurchaseFinished(boolean paid);
	}

	private static boolean paid = false;

	/** For tests only. */
	public static void setPaid(boolean answer) {
		paid = answer;
	}

	public static void purchase(Activity activity, String sku, OnPurchaseFinished listener) {
		listener.onPurchaseFinished(paid);
	}
}
