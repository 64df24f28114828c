// Stand-in for the B4A LayoutBuilder that the designer scripts (designerscripts.LS_*) call: the
// views of the loading layout and the designer's auto scale.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
	/** The screen diagonal, in inches, that the designer layouts are drawn for (320 x 480 dip). */
	private static final double BASE_SCREEN_SIZE = Math.sqrt(320d * 320 + 480d * 480) / 160d;
	private static double scaleRate = 0.3;

	/** A view of the layout being loaded, by its designer name. */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static double getScreenSize() {
		return LayoutValues.of(BA.applicationContext).getApproximateScreenSize();
	}

	/** The auto scale factor: grows with the screen size beyond the designer's base, by the scale rate. */
	static double autoScale() {
		return 1 + scaleRate * (getScreenSize() / BASE_SCREEN_SIZE - 1);
	}

	/** Scales the position, size and text size of every view by the auto scale factor. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double f = autoScale();
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * f));
			w.setTop((int) (w.getTop() * f));
			w.setWidth((int) (w.getWidth() * f));
			w.setHeight((int) (w.getHeight() * f));
			View view = w.getObject();
			if (view instanceof TextView) {
				TextView tv = (TextView) view;
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * f));
			}
		}
	}
}
