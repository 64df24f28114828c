// Stand-in for the B4XLoadingIndicator library class: a spinning progress indicator in its designer base,
// shown and hidden from code.
package br.com.as2.cartaobomdia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class b4xloadingindicator extends B4AClass.ImplB4AClass {
	private ViewGroup base;

	public String _initialize(BA _ba, Object callback, String _eventname) throws Exception {
		ba = _ba;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		base = (ViewGroup) ((ObjectWrapper<?>) _base).getObject();
		// Uses the platform ProgressBar and ignores the designer props such as the color, unlike
		// B4XLoadingIndicator, which draws its own animated shapes.
		ProgressBar p = new ProgressBar(base.getContext());
		p.setIndeterminate(true);
		base.addView(p, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		return "";
	}

	public String _show() throws Exception {
		base.setVisibility(View.VISIBLE);
		return "";
	}

	public String _hide() throws Exception {
		base.setVisibility(View.GONE);
		return "";
	}
}
