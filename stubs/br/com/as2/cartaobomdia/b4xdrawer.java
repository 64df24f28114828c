// Stand-in for the B4XDrawer library class: a left panel that slides over the page's content below a top
// offset, with a shade over the rest of the content. It opens by a swipe to the right from the left edge and
// closes by a tap on the shade or from code; opening raises "<event>_DrawerOpened", closing "<event>_DrawerClosed".
package br.com.as2.cartaobomdia;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Opening and closing only switch the views' visibility with no slide animation, and the panel
 * cannot be dragged, unlike B4XDrawer, which animates the panel and lets it follow the finger.
 */
public class b4xdrawer extends B4AClass.ImplB4AClass {
	private String eventName;
	private PanelWrapper leftPanel, shade, edge;
	private boolean open;

	/** The left panel is leftPanelWidth wide and starts top pixels below the parent's top. */
	public String _initialize(BA _ba, Object callback, String _eventname, B4XViewWrapper parent, int leftPanelWidth, int top)
			throws Exception {
		ba = _ba;
		eventName = _eventname.toLowerCase(java.util.Locale.ROOT);
		ViewGroup p = (ViewGroup) parent.getObject();
		int h = parent.getHeight() > 0 ? parent.getHeight() : p.getResources().getDisplayMetrics().heightPixels;
		shade = panel(p, -1, top, h - top, 0x80000000);
		shade.getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setOpen(false);
			}
		});
		leftPanel = panel(p, leftPanelWidth, top, h - top, 0xFFFFFFFF);
		leftPanel.getObject().setClickable(true);
		edge = panel(p, Common.DipToCurrent(20), top, h - top, 0);
		edge.getObject().setOnTouchListener(new View.OnTouchListener() {
			private float downX;

			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN)
					downX = e.getX();
				else if (e.getAction() == MotionEvent.ACTION_MOVE && e.getX() - downX > Common.DipToCurrent(20))
					setOpen(true);
				return true;
			}
		});
		edge.setVisible(true);
		return "";
	}

	private PanelWrapper panel(ViewGroup parent, int width, int top, int height, int color) {
		PanelWrapper w = new PanelWrapper();
		w.Initialize(ba, "");
		parent.addView(w.getObject(), new android.widget.AbsoluteLayout.LayoutParams(width, height, 0, top));
		w.getObject().setBackgroundColor(color);
		w.setVisible(false);
		return w;
	}

	public B4XViewWrapper _getleftpanel() throws Exception {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), leftPanel);
	}

	/** Whether the left panel is open. */
	public boolean _getleftopen() throws Exception {
		return open;
	}

	public void _setleftopen(boolean b) throws Exception {
		setOpen(b);
	}

	private void setOpen(boolean b) {
		if (b == open)
			return;
		open = b;
		shade.setVisible(b);
		leftPanel.setVisible(b);
		edge.setVisible(!b);
		ba.raiseEvent(this, eventName + (b ? "_draweropened" : "_drawerclosed"));
	}
}
