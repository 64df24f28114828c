// Stand-in for the clsActionBar library class: an action bar in a panel, with a title (and subtitle) label and
// image items placed from the left (order > 0) or from the right (order < 0). A tap on an item calls its click
// sub on the callback module with (this action bar, the item's view).
package br.com.as2.cartaobomdia;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class clsactionbar extends B4AClass.ImplB4AClass {
	public LabelWrapper _titlelabel = null;
	public LabelWrapper _subtitlelabel = null;
	private PanelWrapper bar;
	private int height, left, right;
	private Object callback;

	/** The bar fills the panel, height pixels high; withSubtitle splits the title area into title and subtitle. */
	public String _initialize(BA _ba, PanelWrapper panel, boolean unused1, boolean withSubtitle, int height, boolean unused2,
			Object callback) throws Exception {
		ba = _ba;
		bar = panel;
		this.height = height;
		this.callback = callback;
		right = bar.getWidth();
		_titlelabel = label(0, withSubtitle ? height / 2 : height);
		_subtitlelabel = label(height / 2, withSubtitle ? height / 2 : 0);
		return "";
	}

	private LabelWrapper label(int top, int h) {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		l.getObject().setGravity(android.view.Gravity.CENTER_VERTICAL);
		bar.AddView(l.getObject(), 0, top, right, h);
		return l;
	}

	public PanelWrapper _getpanel() throws Exception {
		return bar;
	}

	public String _setbackground(Drawable background) throws Exception {
		bar.setBackground(background);
		return "";
	}

	/** Adds a square image item; text is its description. clickSub is raised on the callback module. */
	public ConcreteViewWrapper _additem(Bitmap bitmap, String text, byte textPosition, short order, final String clickSub,
			String longClickSub, int unused) throws Exception {
		ImageView iv = new ImageView(bar.getObject().getContext());
		iv.setImageBitmap(bitmap);
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		iv.setContentDescription(text);
		final ConcreteViewWrapper item = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), iv);
		iv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Common.CallSubNew3(ba, callback, clickSub, clsactionbar.this, item);
			}
		});
		if (order < 0)
			right -= height;
		bar.AddView(iv, order < 0 ? right : left, 0, height, height);
		if (order >= 0)
			left += height;
		return item;
	}

	/** Sets the item's width; an item on the right keeps its right edge. */
	public String _setitemsize(ConcreteViewWrapper item, int width) throws Exception {
		if (item.getLeft() >= right)
			item.setLeft(item.getLeft() + item.getWidth() - width);
		item.setWidth(width);
		return "";
	}
}
