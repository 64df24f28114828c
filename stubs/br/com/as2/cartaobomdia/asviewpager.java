// Stand-in for the ASViewPager library class: pages in its designer base, one shown at a time.
package br.com.as2.cartaobomdia;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class asviewpager extends B4AClass.ImplB4AClass {
	private PanelWrapper base;
	private final ArrayList<View> pages = new ArrayList<View>();
	private int index;

	public String _initialize(BA _ba, Object callback, String _eventname) throws Exception {
		ba = _ba;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		base = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _base);
		return "";
	}

	/** The base view. */
	public B4XViewWrapper _getbase() throws Exception {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
	}

	/** Adds the page, at its own size, as the last one. */
	public String _addpage(B4XViewWrapper page, Object value) throws Exception {
		ConcreteViewWrapper p = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), page);
		base.AddView(p.getObject(), 0, 0, p.getWidth(), p.getHeight());
		pages.add(p.getObject());
		show();
		return "";
	}

	/** The shown page's index. */
	public int _getindex() throws Exception {
		return index;
	}

	/** The number of pages. */
	public int _getsize() throws Exception {
		return pages.size();
	}

	public void _setindex(int i) throws Exception {
		index = i;
		show();
	}

	/** Shows the next page. */
	public String _nextpage() throws Exception {
		_setindex(Math.min(index + 1, pages.size() - 1));
		return "";
	}

	/**
	 * Pages change at once and only from code here; unlike a swiping view pager, this stub has no
	 * swipe gesture between pages.
	 */
	private void show() {
		for (int i = 0; i < pages.size(); i++)
			pages.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
	}
}
