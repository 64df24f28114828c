// Stand-in for the AnotherProgressBar library class: a horizontal progress bar (0 to 100) filling its designer
// base, starting at its designer property "Value".
package br.com.as2.cartaobomdia;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class anotherprogressbar extends B4AClass.ImplB4AClass {
	private ProgressBar bar;

	public String _initialize(BA _ba, Object callback, String _eventname) throws Exception {
		ba = _ba;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		ViewGroup base = (ViewGroup) ((ObjectWrapper<?>) _base).getObject();
		bar = new ProgressBar(base.getContext(), null, android.R.attr.progressBarStyleHorizontal);
		bar.setMax(100);
		bar.setProgress(((Number) _props.GetDefault("Value", 0)).intValue());
		base.addView(bar, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		return "";
	}

	/** The value. */
	public int _getvalue() throws Exception {
		return bar.getProgress();
	}

	public void _setvalue(int value) throws Exception {
		bar.setProgress(value);
	}

	/** Sets the value with no animation; this stand-in never animates, so it is the same as setting it. */
	public String _setvaluenoanimation(int value) throws Exception {
		bar.setProgress(value);
		return "";
	}
}
