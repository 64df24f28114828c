// Stand-in for the Google Mobile Ads NativeAdView: a plain frame that holds the ad's views; registering the
// asset views and the ad records nothing, as no click or impression is reported anywhere.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
	public NativeAdView(Context context) {
		super(context);
	}

	public void setHeadlineView(View v) {
	}

	public void setBodyView(View v) {
	}

	public void setIconView(View v) {
	}

	public void setImageView(View v) {
	}

	public void setMediaView(MediaView v) {
	}

	public void setCallToActionView(View v) {
	}

	public void setNativeAd(NativeAd ad) {
	}
}
