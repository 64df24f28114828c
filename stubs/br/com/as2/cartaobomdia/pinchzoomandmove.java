// Stand-in for the PinchZoomAndMove library class: while enabled, two fingers scale the view (between the
// minimum and maximum scale) and one finger drags it.
package br.com.as2.cartaobomdia;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class pinchzoomandmove extends B4AClass.ImplB4AClass {
	private boolean enabled;

	/** The view starts at startScale; move lets one finger drag it. */
	public String _initialize(BA _ba, ConcreteViewWrapper view, String eventName, int unused, final float minScale, final float maxScale,
			float startScale, final boolean move, Object callback) throws Exception {
		ba = _ba;
		final View v = view.getObject();
		v.setScaleX(startScale);
		v.setScaleY(startScale);
		final ScaleGestureDetector scale = new ScaleGestureDetector(v.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				float s = Math.max(minScale, Math.min(maxScale, v.getScaleX() * d.getScaleFactor()));
				v.setScaleX(s);
				v.setScaleY(s);
				return true;
			}
		});
		v.setOnTouchListener(new View.OnTouchListener() {
			private float lastX, lastY;

			public boolean onTouch(View view, MotionEvent e) {
				if (!enabled)
					return false;
				scale.onTouchEvent(e);
				if (move && e.getPointerCount() == 1 && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
					v.setTranslationX(v.getTranslationX() + e.getRawX() - lastX);
					v.setTranslationY(v.getTranslationY() + e.getRawY() - lastY);
				}
				lastX = e.getRawX();
				lastY = e.getRawY();
				return true;
			}
		});
		return "";
	}

	public String _setenabled(boolean b) throws Exception {
		enabled = b;
		return "";
	}
}
