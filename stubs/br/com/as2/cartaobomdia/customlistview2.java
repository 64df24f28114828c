// Stand-in for the CustomListView library class under its second name in this app: the same list as
// b4a.example3.customlistview, called here with the item's size given on Add and the list's panel as Panel.
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class customlistview2 extends b4a.example3.customlistview {
	public B4XViewWrapper getPanel() throws Exception {
		return _asview();
	}

	/** Adds the panel as the last item, height pixels tall. */
	public void AddItem(PanelWrapper pnl, int height, Object value) throws Exception {
		pnl.setHeight(height);
		_add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), pnl), value);
	}
}
