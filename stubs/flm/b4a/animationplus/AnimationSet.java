// Stand-in for AnimationPlus's AnimationSet: android animations played together on a view.
package flm.b4a.animationplus;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AnimationSet extends AbsObjectWrapper<android.view.animation.AnimationSet> {
	public void Initialize(boolean shareInterpolator) {
		setObject(new android.view.animation.AnimationSet(shareInterpolator));
	}

	public void AddAnimation(AnimationPlusWrapper animation) {
		getObject().addAnimation(animation.getObject());
	}

	public void setDuration(long ms) {
		getObject().setDuration(ms);
	}

	/** True keeps the view where the animation ends. */
	public void setPersistAfter(boolean persist) {
		getObject().setFillAfter(persist);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
