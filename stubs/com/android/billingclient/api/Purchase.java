// Stand-in for the Play Billing Purchase: a purchase as the store signs it, its JSON text and the signature of it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	private final String originalJson, signature;
	private final JSONObject json;

	public Purchase(String originalJson, String signature) throws JSONException {
		this.originalJson = originalJson;
		this.signature = signature;
		json = new JSONObject(originalJson);
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}

	public String getProductId() {
		return json.optString("productId");
	}

	public String getOrderId() {
		return json.optString("orderId");
	}

	public String getPurchaseToken() {
		return json.optString("purchaseToken");
	}

	/** 1 = purchased, 2 = pending, 0 = unspecified. */
	public int getPurchaseState() {
		return json.optInt("purchaseState");
	}

	public long getPurchaseTime() {
		return json.optLong("purchaseTime");
	}

	public boolean isAutoRenewing() {
		return json.optBoolean("autoRenewing");
	}

	public boolean isAcknowledged() {
		return json.optBoolean("acknowledged");
	}

	@Override
	public String toString() {
		return "Purchase. Json: " + originalJson;
	}
}
