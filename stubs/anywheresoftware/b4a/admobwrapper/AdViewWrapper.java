// Stand-in for the AdMob library's AdViewWrapper (banner), with its InterstitialAdWrapper and MobileAdsWrapper:
// no ad network. A banner is a grey placeholder view; a load raises "<event>_ReceiveAd" (an interstitial's also
// "<event>_AdLoaded", the other name its callers handle it under), showing an interstitial
// raises "<event>_AdClosed", and MobileAds.Initialize raises "MobileAds_Ready", each later on the given BA.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	public static final Object SIZE_IAB_MRECT = "300x250";
	private BA ba;
	private String eventName;

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		this.ba = ba;
		this.eventName = eventName;
		TextView v = new TextView(ba.context);
		v.setText("Ad");
		v.setGravity(Gravity.CENTER);
		v.setBackgroundColor(Color.LTGRAY);
		v.setTextColor(Color.DKGRAY);
		setObject(v);
	}

	public void LoadAd() {
		// ReceiveAd is raised on every call without any request. The real AdView raises ReceiveAd
		// only when an ad arrives, and FailedToReceiveAd otherwise.
		ba.raiseEventFromUI(this, eventName + "_receivead");
	}

	/**
	 * Pause and Resume are empty here, while the AdMob library's forward to the native AdView's
	 * pause and resume.
	 */
	public void Pause() {
	}

	public void Resume() {
	}

	public void RemoveView() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName;
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		public void LoadAd(BA ba) {
			BA.handler().post(new Runnable() {
				public void run() {
					ready = true;
					InterstitialAdWrapper.this.ba.raiseEvent(InterstitialAdWrapper.this, eventName + "_receivead");
					InterstitialAdWrapper.this.ba.raiseEvent(InterstitialAdWrapper.this, eventName + "_adloaded");
				}
			});
		}

		public boolean getReady() {
			return ready;
		}

		public void Show(BA ba) {
			if (!ready)
				return;
			ready = false;
			this.ba.raiseEventFromUI(this, eventName + "_adclosed");
		}
	}

	public static class MobileAdsWrapper {
		/** Returns the sender of the "MobileAds_Ready" event that follows. */
		public Object Initialize(BA ba) {
			ba.raiseEventFromUI(this, "mobileads_ready");
			return this;
		}
	}
}
