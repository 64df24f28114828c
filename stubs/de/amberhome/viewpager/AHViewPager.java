// Stand-in for AHViewPager's AHViewPager: a designer view that shows one page of its page container at a time.
// A horizontal swipe moves to the next or previous page while paging is enabled; every change of page raises
// "<event>_PageChanged"(position).
package de.amberhome.viewpager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class AHViewPager extends AbsObjectWrapper<ViewGroup> {
	private BA ba;
	private String eventName;
	private AHPageContainer container;
	private int current;
	private boolean pagingEnabled = true;

	/** Created from a layout: the loader calls these two as it does for a custom view. */
	public void _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(java.util.Locale.ROOT);
	}

	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		ViewGroup b = (ViewGroup) ((anywheresoftware.b4a.ObjectWrapper<?>) base).getObject();
		FrameLayout frame = new FrameLayout(b.getContext()) {
			private float downX;
			private boolean swiped;

			@Override
			public boolean onInterceptTouchEvent(MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					downX = e.getX();
					swiped = false;
				} else if (e.getAction() == MotionEvent.ACTION_MOVE && pagingEnabled && !swiped
						&& Math.abs(e.getX() - downX) > Common.DipToCurrent(48)) {
					swiped = true;
					int next = current + (e.getX() < downX ? 1 : -1);
					if (next >= 0 && next < container.getObject().size())
						setCurrentPage(next);
					return true;
				}
				return false;
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				return onInterceptTouchEvent(e) || e.getAction() == MotionEvent.ACTION_DOWN;
			}
		};
		b.addView(frame, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		setObject(frame);
	}

	/** The pages are shown from the next pass of the message loop on, so the module can still detach them now. */
	public void setPageContainer(AHPageContainer c) {
		container = c;
		BA.handler().post(new Runnable() {
			public void run() {
				show();
			}
		});
	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}

	public int getCurrentPage() {
		return current;
	}

	public void setCurrentPage(int position) {
		boolean changed = position != current;
		current = position;
		show();
		if (changed)
			ba.raiseEvent(this, eventName + "_pagechanged", position);
	}

	private void show() {
		View page = container.getObject().get(current);
		if (page.getParent() == getObject())
			return;
		getObject().removeAllViews();
		if (page.getParent() != null)
			((ViewGroup) page.getParent()).removeView(page);
		getObject().addView(page, new FrameLayout.LayoutParams(-1, -1));
	}
}
