// Stand-in for the B4A runtime's B4XViewWrapper (the cross-platform B4XView): wraps any Android view and
// offers the members of every view kind (text for TextViews, children for panels, bitmap for ImageViews).
// Nested: XUI (colours, panels, bitmaps, the data folder) and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

@SuppressWarnings("deprecation")
public class B4XViewWrapper extends AbsObjectWrapper<Object> {

	private View view() {
		return (View) getObject();
	}

	/** The same view under the plain view wrapper, for the layout members. */
	private ConcreteViewWrapper vw() {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(view());
		return w;
	}

	private TextView textView() {
		return (TextView) getObject();
	}

	private ViewGroup group() {
		return (ViewGroup) getObject();
	}

	// ---- layout

	public int getLeft() {
		return vw().getLeft();
	}

	public void setLeft(int left) {
		vw().setLeft(left);
	}

	public int getTop() {
		return vw().getTop();
	}

	public void setTop(int top) {
		vw().setTop(top);
	}

	public int getWidth() {
		// Read-only here, unlike B4XView's Width, which can also be set; SetLayoutAnimated is the
		// only way to change the width through this wrapper.
		return vw().getWidth();
	}

	public int getHeight() {
		return vw().getHeight();
	}

	public void setHeight(int height) {
		vw().setHeight(height);
	}

	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		vw().SetLayoutAnimated(duration, left, top, width, height);
	}

	public boolean getVisible() {
		return vw().getVisible();
	}

	public void setVisible(boolean visible) {
		vw().setVisible(visible);
	}

	public void SetVisibleAnimated(int duration, boolean visible) {
		vw().SetVisibleAnimated(duration, visible);
	}

	public void setEnabled(boolean enabled) {
		view().setEnabled(enabled);
	}

	public Object getTag() {
		return view().getTag();
	}

	public void setTag(Object tag) {
		view().setTag(tag);
	}

	public void setColor(int color) {
		vw().setColor(color);
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable g = new GradientDrawable();
		g.setColor(color);
		g.setStroke(borderWidth, borderColor);
		g.setCornerRadius(cornerRadius);
		view().setBackground(g);
	}

	// ---- text

	public void setText(CharSequence text) {
		// Write-only here, whereas B4XView's Text can also be read.
		textView().setText(text);
	}

	/** Vertical "TOP"/"CENTER"/"BOTTOM" and horizontal "LEFT"/"CENTER"/"RIGHT" alignment of the text. */
	public void SetTextAlignment(String vertical, String horizontal) {
		int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		textView().setGravity(v | h);
	}

	// ---- children (panels)

	public void AddView(View child, int left, int top, int width, int height) {
		group().addView(child, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public B4XViewWrapper GetView(int index) {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(group().getChildAt(index));
		return w;
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		PanelWrapper.loadLayout(group(), name, ba);
	}

	// ---- images

	/** An ImageView shows the bitmap; any other view gets it as its background. */
	public void SetBitmap(Bitmap bitmap) {
		if (getObject() instanceof ImageView)
			((ImageView) getObject()).setImageBitmap(bitmap);
		else
			view().setBackground(new BitmapDrawable(view().getResources(), bitmap));
	}

	/** The view as currently drawn. */
	public B4XBitmapWrapper Snapshot() {
		View v = view();
		int w = Math.max(1, v.getWidth() > 0 ? v.getWidth() : getWidth());
		int h = Math.max(1, v.getHeight() > 0 ? v.getHeight() : getHeight());
		if (v.getWidth() == 0) {
			v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
		}
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		B4XBitmapWrapper r = new B4XBitmapWrapper();
		r.setObject(b);
		return r;
	}

	/**
	 * Holds only the Bitmap, with no members of its own, unlike B4A's B4XBitmap, which also offers
	 * Width, Height, Resize, Crop and more.
	 */
	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	/** The cross-platform helper object. */
	public static class XUI {
		public static int Color_RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}

		/** A new empty panel (transparent) raising its events under eventName. */
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			B4XViewWrapper w = new B4XViewWrapper();
			w.setObject(p.getObject());
			return w;
		}

		/** On Android the data folder is the app's files dir whatever the name: nothing to set. */
		public static void SetDataFolder(String name) {
		}

		public static String getDefaultFolder() {
			return BA.applicationContext.getFilesDir().getAbsolutePath();
		}

		public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
			B4XBitmapWrapper r = new B4XBitmapWrapper();
			r.setObject(Common.LoadBitmap(dir, fileName).getObject());
			return r;
		}

		public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
			B4XBitmapWrapper r = new B4XBitmapWrapper();
			r.setObject(Common.LoadBitmapResize(dir, fileName, width, height, keepAspectRatio).getObject());
			return r;
		}
	}
}
