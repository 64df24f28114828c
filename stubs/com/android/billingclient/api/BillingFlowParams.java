// Stand-in for the Play Billing BillingFlowParams: the products (each with its chosen offer) of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

/**
 * Carries a purchase flow's products to launchBillingFlow; unlike Play Billing, build accepts a
 * missing or empty list, which launchBillingFlow then answers with DEVELOPER_ERROR.
 */
public class BillingFlowParams {
	final List<?> productDetailsParamsList;

	private BillingFlowParams(List<?> list) {
		productDetailsParamsList = list;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private List<?> list;

		public Builder setProductDetailsParamsList(List<?> list) {
			this.list = list;
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams(list);
		}
	}

	public static class ProductDetailsParams {
		final ProductDetails productDetails;
		final String offerToken;

		private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
			this.productDetails = productDetails;
			this.offerToken = offerToken;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static class Builder {
			private ProductDetails productDetails;
			private String offerToken;

			public Builder setProductDetails(ProductDetails productDetails) {
				this.productDetails = productDetails;
				return this;
			}

			public Builder setOfferToken(String offerToken) {
				this.offerToken = offerToken;
				return this;
			}

			public ProductDetailsParams build() {
				return new ProductDetailsParams(productDetails, offerToken);
			}
		}
	}
}
