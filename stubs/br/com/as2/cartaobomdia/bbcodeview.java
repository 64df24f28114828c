// Stand-in for the BBCodeView library class: a scrolling view in its designer base that shows BBCode text
// styled by the text engine (see bctextengine).
package br.com.as2.cartaobomdia;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class bbcodeview extends B4AClass.ImplB4AClass {
	private TextView view;
	private String text = "";

	public String _initialize(BA _ba, Object callback, String _eventname) throws Exception {
		ba = _ba;
		return "";
	}

	/** The designer label's text properties style the text. */
	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		ViewGroup base = (ViewGroup) ((ObjectWrapper<?>) _base).getObject();
		ScrollView sv = new ScrollView(base.getContext());
		view = _lbl.getObject();
		sv.addView(view);
		base.addView(sv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		return "";
	}

	/** The BBCode text. */
	public String _gettext() throws Exception {
		return text;
	}

	public String _settext(String bbcode) throws Exception {
		text = bbcode;
		// Only the tags that bctextengine.parse handles are styled, unlike BBCodeView, which also
		// handles tags such as url, img and plain.
		view.setText(bctextengine.parse(bbcode));
		return "";
	}
}
