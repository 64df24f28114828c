// Stand-in for the app's ScaleXY helper module: reads and sets a view's bottom edge and fits a panel's height.
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class scalexy {
	public static String _process_globals() throws Exception {
		return "";
	}

	public static int _getbottom(BA _ba, ConcreteViewWrapper _v) throws Exception {
		return _v.getTop() + _v.getHeight();
	}

	/** Moves the view so that its bottom edge is at _bottom; its height stays. */
	public static void _setbottom(BA _ba, ConcreteViewWrapper _v, double _bottom) throws Exception {
		_v.setTop((int) (_bottom - _v.getHeight()));
	}

	/** Vertical fit: the panel takes the available height less the margin. */
	public static void _ajustatampainelv(BA _ba, ConcreteViewWrapper _v, double _margin, double _available) throws Exception {
		_v.setHeight((int) (_available - _margin));
	}
}
