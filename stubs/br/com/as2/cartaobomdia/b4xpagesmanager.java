// Stand-in for the B4XPagesManager B4X library class: shows the registered pages as panels in the activity's
// root, one visible at a time, on a stack (closing a page shows the previous one; closing the last finishes the
// activity), and raises the page events B4XPage_Created (on first show), Appear, Disappear, CloseRequest
// (back key), Background and Foreground (activity pause and resume).
package br.com.as2.cartaobomdia;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class b4xpagesmanager extends B4AClass.ImplB4AClass {
	public boolean _logevents = false;
	/** Page transitions are not animated here; the app sets 0. */
	public int _transitionanimationduration = 0;
	public b4xmainpage _mainpage;
	private B4XViewWrapper root;
	private final LinkedHashMap<String, Page> pages = new LinkedHashMap<String, Page>();
	private final ArrayList<Page> stack = new ArrayList<Page>();
	private boolean inBackground = false;

	private static class Page {
		String id;
		B4AClass page;
		B4XViewWrapper root;
	}

	/** Takes over the activity's root panel, then creates, registers and shows the main page. */
	public String _initialize(BA _ba, B4XViewWrapper _activityroot) throws Exception {
		ba = new BA(_ba, this, null, "br.com.as2.cartaobomdia.b4xpagesmanager");
		root = _activityroot;
		b4xpages.manager = this;
		_mainpage = new b4xmainpage();
		_mainpage._initialize(_ba);
		_addpage("MainPage", _mainpage);
		_showpage("MainPage");
		return "";
	}

	public void _addpage(String id, Object page) {
		Page p = new Page();
		p.id = id;
		p.page = (B4AClass) page;
		pages.put(id.toLowerCase(Locale.ROOT), p);
	}

	public void _showpage(String id) throws Exception {
		Page p = pages.get(id.toLowerCase(Locale.ROOT));
		Page top = top();
		if (p == top)
			return;
		if (top != null) {
			top.root.setVisible(false);
			raise(top, "B4XPage_Disappear");
		}
		stack.remove(p);
		stack.add(p);
		if (p.root == null) {
			p.root = B4XViewWrapper.XUI.CreatePanel(p.page.getBA(), "");
			root.AddView((View) p.root.getObject(), 0, 0, (int) Common.PerXToCurrent(100f, ba), (int) Common.PerYToCurrent(100f, ba));
			raise(p, "B4XPage_Created", p.root);
			if (top() != p)
				return;
		}
		p.root.setVisible(true);
		raise(p, "B4XPage_Appear");
	}

	public void _closepage(Object page) throws Exception {
		Page p = null;
		for (Page x : stack)
			if (x.page == page)
				p = x;
		if (p == null)
			return;
		boolean wasTop = p == top();
		stack.remove(p);
		p.root.setVisible(false);
		if (!wasTop)
			return;
		raise(p, "B4XPage_Disappear");
		Page prev = top();
		if (prev == null) {
			Activity a = ba.sharedProcessBAActivity();
			if (a != null)
				a.finish();
			return;
		}
		prev.root.setVisible(true);
		raise(prev, "B4XPage_Appear");
	}

	/** The back key asks the shown page (B4XPage_CloseRequest) and closes it when the answer is True. */
	public boolean _activity_keypress(int keycode) throws Exception {
		final Page p = top();
		if (keycode != KeyEvent.KEYCODE_BACK || p == null)
			return false;
		Object answer = raise(p, "B4XPage_CloseRequest");
		if (answer instanceof Common.ResumableSubWrapper) {
			BA.addWaiter(ba, new BA.ResumableSub() {
				public void resume(BA b, Object[] result) throws Exception {
					if (result != null && Boolean.TRUE.equals(result[0]))
						_closepage(p.page);
				}
			}, "complete", answer);
		} else if (answer == null || BA.ObjectToBoolean(answer))
			_closepage(p.page);
		return true;
	}

	public void _activity_pause() throws Exception {
		inBackground = true;
		for (Page p : pages.values())
			if (p.root != null)
				raise(p, "B4XPage_Background");
	}

	public void _activity_resume() throws Exception {
		if (!inBackground)
			return;
		inBackground = false;
		for (Page p : pages.values())
			if (p.root != null)
				raise(p, "B4XPage_Foreground");
	}

	private Page top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	private Object raise(Page p, String event, Object... args) {
		if (_logevents)
			BA.LogInfo(p.id + ": " + event);
		return p.page.getBA().raiseEvent(null, event.toLowerCase(Locale.ROOT), args);
	}
}
