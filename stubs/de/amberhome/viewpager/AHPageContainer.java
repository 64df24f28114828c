// Stand-in for AHViewPager's AHPageContainer: the ordered pages (views) that a view pager shows; page titles
// are not shown by this stand-in.
package de.amberhome.viewpager;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class AHPageContainer extends AbsObjectWrapper<ArrayList<View>> {
	public void Initialize(BA ba) {
		setObject(new ArrayList<View>());
	}

	public void AddPageAt(View page, String title, int index) {
		getObject().add(index, page);
	}
}
