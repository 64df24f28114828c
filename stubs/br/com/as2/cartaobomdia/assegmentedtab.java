// Stand-in for the ASSegmentedTab library class: tabs side by side across its designer base, the selected one
// marked by a selection panel behind it. A tap on a tab selects it and raises "<event>_TabChanged"(index).
package br.com.as2.cartaobomdia;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class assegmentedtab extends B4AClass.ImplB4AClass {
	private String eventName;
	private ViewGroup base;
	private LinearLayout row;
	private View selection;
	private LabelWrapper label;
	private final ArrayList<Object> values = new ArrayList<Object>();
	private int index;

	public String _initialize(BA _ba, Object callback, String _eventname) throws Exception {
		ba = _ba;
		eventName = _eventname.toLowerCase(java.util.Locale.ROOT);
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		base = (ViewGroup) ((anywheresoftware.b4a.ObjectWrapper<?>) _base).getObject();
		label = _lbl;
		selection = new View(base.getContext());
		selection.setBackground(new GradientDrawable());
		((GradientDrawable) selection.getBackground()).setColor(0xFF3F7FBF);
		base.addView(selection, new AbsoluteLayout.LayoutParams(0, -1, 0, 0));
		row = new LinearLayout(base.getContext());
		base.addView(row, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		return "";
	}

	/** Adds a tab with the text and value; this stand-in shows no icon. */
	public String _addtab(String text, B4XViewWrapper.B4XBitmapWrapper icon, Object value) throws Exception {
		final int i = values.size();
		TextView t = new TextView(base.getContext());
		t.setText(text);
		t.setGravity(Gravity.CENTER);
		t.setTextColor(label.getTextColor());
		t.setTextSize(label.getTextSize());
		t.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				select(i);
				ba.raiseEvent(assegmentedtab.this, eventName + "_tabchanged", i);
			}
		});
		row.addView(t, new LinearLayout.LayoutParams(0, -1, 1));
		values.add(value);
		select(index);
		return "";
	}

	/** The value of the tab at the index. */
	public Object _getvalue(int i) throws Exception {
		return values.get(i);
	}

	/** The selected tab's index. */
	public int _getindex() throws Exception {
		return index;
	}

	public void _setindex(int i) throws Exception {
		select(i);
	}

	private void select(int i) {
		index = i;
		ConcreteViewWrapper b = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), base);
		int w = b.getWidth() / values.size();
		selection.setLayoutParams(new AbsoluteLayout.LayoutParams(w, b.getHeight(), i * w, 0));
	}

	/** The base view. */
	public B4XViewWrapper _getbase() throws Exception {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
	}

	/** The base's corner radius. */
	public void _setcornerradiusbackground(float radius) throws Exception {
		GradientDrawable g = new GradientDrawable();
		if (base.getBackground() instanceof ColorDrawable)
			g.setColor(((ColorDrawable) base.getBackground()).getColor());
		g.setCornerRadius(radius);
		base.setBackground(g);
	}

	/** The selection panel. */
	public B4XViewWrapper _getselectionpanel() throws Exception {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), selection);
	}

	/** The selection panel's corner radius. */
	public void _setcornerradiusselectionpanel(float radius) throws Exception {
		((GradientDrawable) selection.getBackground()).setCornerRadius(radius);
	}
}
