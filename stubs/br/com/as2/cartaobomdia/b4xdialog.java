// Stand-in for the B4XDialog library class: shows a custom panel as a dialog over a shade on the page's root,
// with up to three buttons under it. The dialog ends with a button (-1 yes, -2 no, -3 cancel), a tap on the
// shade (-3) or Close from code; the value it returns from ShowDialog then raises Complete(result).
package br.com.as2.cartaobomdia;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

@SuppressWarnings("deprecation")
public class b4xdialog extends B4AClass.ImplB4AClass {
	/** Background colour. */
	public int BackgroundColor = 0xFFFFFFFF;
	/** Buttons colour. */
	public int ButtonsColor = 0xFFFFFFFF;
	/** Border colour. */
	public int BorderColor = 0xFF888888;
	/** Buttons text colour. */
	public int ButtonsTextColor = 0xFF007DC3;
	/** Set by pagemain before its custom dialog; its dialogs have no text input, so neither is read. */
	public String Text = "";
	public int InputType;
	private B4XViewWrapper root;
	private PanelWrapper shade;
	private View content;
	private BA.ResumableSub pending;

	public String _initialize(BA _ba, B4XViewWrapper _root) throws Exception {
		ba = _ba;
		root = _root;
		return "";
	}

	/** Shows the panel, at its own size, centred on the root with the buttons whose text is not empty. */
	public Object ShowDialog(B4XViewWrapper panel, String yes, String no, String cancel) throws Exception {
		ViewGroup r = (ViewGroup) root.getObject();
		int rw = size(r, true), rh = size(r, false);
		content = (View) panel.getObject();
		ConcreteViewWrapper c = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), content);
		int w = c.getWidth(), h = c.getHeight(), bh = Common.DipToCurrent(48);
		String[] texts = {yes, no, cancel};
		boolean buttons = yes.length() + no.length() + cancel.length() > 0;
		shade = new PanelWrapper();
		shade.Initialize(ba, "");
		shade.getObject().setBackgroundColor(0x80000000);
		shade.getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				close(-3);
			}
		});
		r.addView(shade.getObject(), new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		PanelWrapper box = new PanelWrapper();
		box.Initialize(ba, "");
		android.graphics.drawable.GradientDrawable g = new android.graphics.drawable.GradientDrawable();
		g.setColor(BackgroundColor);
		g.setStroke(Common.DipToCurrent(1), BorderColor);
		g.setCornerRadius(Common.DipToCurrent(5));
		box.getObject().setBackground(g);
		box.getObject().setClickable(true);
		int boxh = h + (buttons ? bh : 0);
		shade.AddView(box.getObject(), (rw - w) / 2, (rh - boxh) / 2, w, boxh);
		box.AddView(content, 0, 0, w, h);
		int right = w;
		for (int i = 0; i < 3; i++) {
			if (texts[i].length() == 0)
				continue;
			final int result = -1 - i;
			TextView b = new TextView(r.getContext());
			b.setText(texts[i]);
			b.setTextColor(ButtonsTextColor);
			b.setBackgroundColor(ButtonsColor);
			b.setGravity(Gravity.CENTER);
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					close(result);
				}
			});
			int bw = Common.DipToCurrent(90);
			right -= bw;
			box.AddView(b, right, h, bw, bh);
		}
		pending = new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
			}
		};
		return pending;
	}

	private static int size(ViewGroup v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : width ? lp.width : lp.height;
		if (s < 0)
			s = width ? v.getWidth() : v.getHeight();
		if (s <= 0)
			s = width ? v.getResources().getDisplayMetrics().widthPixels : v.getResources().getDisplayMetrics().heightPixels;
		return s;
	}

	/** Ends the open dialog with the result; false when none is open. */
	public boolean _close(int result) throws Exception {
		return close(result);
	}

	/** Whether a dialog is open. */
	public boolean _getvisible() {
		return shade != null;
	}

	private boolean close(int result) {
		if (shade == null)
			return false;
		((ViewGroup) content.getParent()).removeView(content);
		((ViewGroup) shade.getObject().getParent()).removeView(shade.getObject());
		shade = null;
		Common.ReturnFromResumableSub(pending, result);
		return true;
	}
}
