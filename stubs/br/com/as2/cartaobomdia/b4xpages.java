// Stand-in for the B4XPages B4X library module: the pages of the app's one activity, through its manager
// (b4xpagesmanager), which the activity main creates.
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.BA;

public class b4xpages {
	static b4xpagesmanager manager;

	public static String _process_globals() throws Exception {
		return "";
	}

	public static b4xpagesmanager _getmanager(BA _ba) throws Exception {
		return manager;
	}

	public static String _addpage(BA _ba, String _id, Object _page) throws Exception {
		manager._addpage(_id, _page);
		return "";
	}

	public static String _showpage(BA _ba, String _id) throws Exception {
		manager._showpage(_id);
		return "";
	}

	public static String _closepage(BA _ba, Object _page) throws Exception {
		manager._closepage(_page);
		return "";
	}

	public static b4xmainpage _mainpage(BA _ba) throws Exception {
		return manager._mainpage;
	}
}
