// Stand-in for AnimationPlus's AnimationPlusWrapper: one android animation (here a translation) with its
// interpolator and start offset.
package flm.b4a.animationplus;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
	/** The interpolators by number, in this stand-in's order. */
	private static final Interpolator[] INTERPOLATORS = {new AccelerateDecelerateInterpolator(), new AccelerateInterpolator(),
			new AnticipateInterpolator(), new AnticipateOvershootInterpolator(), new BounceInterpolator(),
			new DecelerateInterpolator(), new LinearInterpolator(), new OvershootInterpolator()};

	/** Moves the view from (fromX, fromY) to (toX, toY), in pixels relative to its place. */
	public void InitializeTranslate(BA ba, String eventName, float fromX, float toX, float fromY, float toY) {
		setObject(new TranslateAnimation(fromX, toX, fromY, toY));
	}

	public void SetInterpolator(int interpolator) {
		getObject().setInterpolator(INTERPOLATORS[interpolator]);
	}

	public void setStartOffset(long ms) {
		getObject().setStartOffset(ms);
	}
}
