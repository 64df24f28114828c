// Stand-in for the Google Mobile Ads AdListener: the callbacks of an ad load (here only a load that succeeds).
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
