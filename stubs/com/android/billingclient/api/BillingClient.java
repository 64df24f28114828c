// Stand-in for the Play Billing BillingClient: no store and no purchase sheet. A purchase flow ends at once as if
// the user cancelled it: the launch answers USER_CANCELED and the purchases listener gets USER_CANCELED and no purchase.
package com.android.billingclient.api;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class BillingClient {
	public static final int OK = 0, USER_CANCELED = 1, DEVELOPER_ERROR = 5;
	private final BiConsumer<BillingResult, List<Purchase>> purchasesUpdated;

	public BillingClient(BiConsumer<BillingResult, List<Purchase>> purchasesUpdated) {
		this.purchasesUpdated = purchasesUpdated;
	}

	/** DEVELOPER_ERROR unless each product comes with one of its own offers. */
	public BillingResult launchBillingFlow(Context context, BillingFlowParams params) {
		if (params.productDetailsParamsList == null || params.productDetailsParamsList.isEmpty())
			return new BillingResult(DEVELOPER_ERROR);
		for (Object o : params.productDetailsParamsList) {
			BillingFlowParams.ProductDetailsParams p = (BillingFlowParams.ProductDetailsParams) o;
			boolean found = false;
			if (p.productDetails != null)
				for (ProductDetails.SubscriptionOfferDetails offer : p.productDetails.getSubscriptionOfferDetails())
					found |= offer.getOfferToken().equals(p.offerToken);
			if (!found)
				return new BillingResult(DEVELOPER_ERROR);
		}
		BA.handler().post(new Runnable() {
			public void run() {
				purchasesUpdated.accept(new BillingResult(USER_CANCELED), new ArrayList<Purchase>());
			}
		});
		return new BillingResult(USER_CANCELED);
	}
}
