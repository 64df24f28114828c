// Stand-in for the B4XSwitch (AS) library class: an on/off switch filling its designer base.
package br.com.as2.cartaobomdia;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Switch;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class b4xswitchas extends B4AClass.ImplB4AClass {
	/** The designer base view. */
	public B4XViewWrapper _mbase = null;

	public String _initialize(BA _ba, Object callback, String _eventname) throws Exception {
		ba = _ba;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		ViewGroup base = (ViewGroup) _mbase.getObject();
		// No listener is set and _eventname is ignored, so toggling raises no event, unlike the
		// library switch, which reports value changes to its callback.
		base.addView(new Switch(base.getContext()), new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		return "";
	}
}
