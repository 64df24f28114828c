// Stand-in for the Play Billing ProductDetails: a subscription product with one offer of one pricing phase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A subscription product with one offer, whose token is productId + ":base", the token
 * launchBillingFlow matches; Play Billing builds this from store JSON, without a public
 * constructor.
 */
public class ProductDetails {
	private final String productId, name, title, description;
	private final List<SubscriptionOfferDetails> offers;

	public ProductDetails(String productId, String name, String title, String description, String formattedPrice) {
		this.productId = productId;
		this.name = name;
		this.title = title;
		this.description = description;
		offers = Collections.singletonList(new SubscriptionOfferDetails(productId + ":base", formattedPrice));
	}

	public String getProductId() {
		return productId;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
		return offers;
	}

	@Override
	public String toString() {
		return "ProductDetails{productId=" + productId + ", name=" + name + "}";
	}

	public static class SubscriptionOfferDetails {
		private final String offerToken;
		private final PricingPhases pricingPhases;

		SubscriptionOfferDetails(String offerToken, String formattedPrice) {
			this.offerToken = offerToken;
			pricingPhases = new PricingPhases(formattedPrice);
		}

		public String getOfferToken() {
			return offerToken;
		}

		/**
		 * Always empty in this stub.
		 */
		public List<String> getOfferTags() {
			return new ArrayList<String>();
		}

		public PricingPhases getPricingPhases() {
			return pricingPhases;
		}
	}

	public static class PricingPhases {
		private final List<PricingPhase> list;

		PricingPhases(String formattedPrice) {
			list = Collections.singletonList(new PricingPhase(formattedPrice));
		}

		public List<PricingPhase> getPricingPhaseList() {
			return list;
		}
	}

	public static class PricingPhase {
		private final String formattedPrice;

		PricingPhase(String formattedPrice) {
			this.formattedPrice = formattedPrice;
		}

		public String getFormattedPrice() {
			return formattedPrice;
		}
	}
}
