// Stand-in for the Google Mobile Ads AdLoader: no ad network; loadAd hands a placeholder native ad to the
// native-ad listener, then calls the ad listener's onAdLoaded, later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
	private final Builder builder;

	private AdLoader(Builder builder) {
		this.builder = builder;
	}

	public void loadAd(AdRequest request) {
		BA.handler().post(new Runnable() {
			public void run() {
				if (builder.nativeListener != null)
					builder.nativeListener.onNativeAdLoaded(new NativeAd(builder.adUnitId));
				if (builder.adListener != null)
					builder.adListener.onAdLoaded();
			}
		});
	}

	public static class Builder {
		private final String adUnitId;
		private NativeAd.OnNativeAdLoadedListener nativeListener;
		private AdListener adListener;

		public Builder(Context context, String adUnitId) {
			this.adUnitId = adUnitId;
		}

		public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
			nativeListener = listener;
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			adListener = listener;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
