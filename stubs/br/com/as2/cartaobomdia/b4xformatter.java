// Stand-in for the B4XFormatter library class: holds the default number format; only its decimal point is
// used here.
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xformatter extends B4AClass.ImplB4AClass {
	/**
	 * Holds only DecimalPoint, unlike the B4XFormatter format data, which also carries fields such
	 * as the prefix, postfix and digit counts.
	 */
	public static class _b4xformatdata {
		public String DecimalPoint = ".";
	}

	private _b4xformatdata defaultFormat;

	public String _initialize(BA _ba) throws Exception {
		ba = _ba;
		defaultFormat = new _b4xformatdata();
		return "";
	}

	/** The default format itself: changes to it change the formatter's default. */
	public _b4xformatdata _getdefaultformat() throws Exception {
		return defaultFormat;
	}
}
