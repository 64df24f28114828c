// Stand-in for the Google Mobile Ads MediaView: an empty frame where an ad's video or image would play.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
	public MediaView(Context context) {
		super(context);
	}
}
