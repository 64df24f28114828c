// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers. It holds a real Android view,
// places it by absolute left/top/width/height (px) inside its parent panel and raises the view's Click,
// LongClick and Touch events to the module as "<eventname>_click" etc.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

	/** Creates the native view; each wrapper type makes its own kind. */
	protected T newView(Context context) {
		throw new RuntimeException(getClass().getSimpleName() + " cannot be initialized in code.");
	}

	public void Initialize(BA ba, String eventName) {
		setObject(newView(context(ba)));
		registerEvents(getObject(), ba, eventName);
	}

	static Context context(BA ba) {
		Context c = ba.sharedProcessBAActivity();
		if (c == null)
			c = ba.context != null ? ba.context : BA.applicationContext;
		return c;
	}

	/** Raises the view's Click, LongClick and Touch events under eventName, for each one the module handles. */
	static void registerEvents(final View v, final BA ba, String eventName) {
		if (eventName == null || eventName.length() == 0)
			return;
		final String en = eventName.toLowerCase(java.util.Locale.ROOT);
		if (ba.subExists(en + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, en + "_click");
				}
			});
		if (ba.subExists(en + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, en + "_longclick");
					return true;
				}
			});
		if (ba.subExists(en + "_touch"))
			v.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent e) {
					Object r = ba.raiseEvent(view, en + "_touch", e.getAction(), e.getX(), e.getY());
					return !(r instanceof Boolean) || (Boolean) r;
				}
			});
	}

	// ---- position and size: the view's absolute layout params

	/** The view's place: its panel layout params, or where a view outside a panel was laid out. */
	static AbsoluteLayout.LayoutParams params(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) lp;
		return new AbsoluteLayout.LayoutParams(-1, -1, v.getLeft(), v.getTop());
	}

	static void setLayout(View v, int left, int top, int width, int height) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp == null || v.getParent() == null || v.getParent() instanceof AbsoluteLayout) {
			v.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
		} else {
			lp.width = width;
			lp.height = height;
			v.setLayoutParams(lp);
		}
	}

	private void update(int left, int top, int width, int height) {
		setLayout(getObject(), left, top, width, height);
	}

	public int getLeft() {
		return params(getObject()).x;
	}

	public void setLeft(int left) {
		update(left, getTop(), getRawWidth(), getRawHeight());
	}

	public int getTop() {
		return params(getObject()).y;
	}

	public void setTop(int top) {
		update(getLeft(), top, getRawWidth(), getRawHeight());
	}

	private int getRawWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null ? -1 : lp.width;
	}

	private int getRawHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null ? -1 : lp.height;
	}

	public int getWidth() {
		int w = getRawWidth();
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		update(getLeft(), getTop(), width, getRawHeight());
	}

	public int getHeight() {
		int h = getRawHeight();
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		update(getLeft(), getTop(), getRawWidth(), height);
	}

	/** Moves and sizes the view; the change is applied at once (no animation frames). */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		update(left, top, width, height);
	}

	// ---- state and look

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Shows or hides the view; the change is applied at once. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		Drawable d = getObject().getBackground();
		if (d instanceof GradientDrawable)
			((GradientDrawable) d.mutate()).setColor(color);
		else
			getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	/** Changes the background colour; the change is applied at once. */
	public void SetColorAnimated(int duration, int fromColor, int toColor) {
		setColor(toColor);
	}

	/** Padding as {left, top, right, bottom}. */
	public void setPadding(int[] p) {
		getObject().setPadding(p[0], p[1], p[2], p[3]);
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
