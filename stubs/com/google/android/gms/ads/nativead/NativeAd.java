// Stand-in for the Google Mobile Ads NativeAd: a placeholder ad with a headline, a body and an action text,
// and no icon, images, media, price or rating.
package com.google.android.gms.ads.nativead;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
	private final String adUnitId;

	public NativeAd(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(NativeAd ad);
	}

	public String getHeadline() {
		return "Ad";
	}

	public String getBody() {
		return "Ad unit " + adUnitId;
	}

	public String getCallToAction() {
		return "OK";
	}

	public Object getIcon() {
		return null;
	}

	public List<Object> getImages() {
		return new ArrayList<Object>();
	}

	public Object getMediaContent() {
		return null;
	}

	public String getPrice() {
		return null;
	}

	public Double getStarRating() {
		return null;
	}
}
