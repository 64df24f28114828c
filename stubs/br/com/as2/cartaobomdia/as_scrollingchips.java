// Stand-in for the AS_ScrollingChips library class: a horizontally scrolling row of coloured chips in its
// designer base.
package br.com.as2.cartaobomdia;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class as_scrollingchips extends B4AClass.ImplB4AClass {
	private LinearLayout row;

	public String _initialize(BA _ba, Object callback, String _eventname) throws Exception {
		ba = _ba;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		ViewGroup base = (ViewGroup) ((ObjectWrapper<?>) _base).getObject();
		HorizontalScrollView sv = new HorizontalScrollView(base.getContext());
		row = new LinearLayout(base.getContext());
		sv.addView(row);
		base.addView(sv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		return "";
	}

	public String _clear() throws Exception {
		row.removeAllViews();
		return "";
	}

	/** Adds a chip with the text on the colour; this stand-in shows no icon and keeps no tag. */
	public String _addchip(String text, B4XViewWrapper.B4XBitmapWrapper icon, int color, Object tag) throws Exception {
		TextView chip = new TextView(row.getContext());
		chip.setText(text);
		chip.setTextColor(0xFFFFFFFF);
		chip.setGravity(Gravity.CENTER);
		int pad = Common.DipToCurrent(10);
		chip.setPadding(pad, 0, pad, 0);
		GradientDrawable g = new GradientDrawable();
		g.setColor(color);
		g.setCornerRadius(pad);
		chip.setBackground(g);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -1);
		lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
		row.addView(chip, lp);
		return "";
	}
}
