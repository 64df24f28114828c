// Stand-in for the xCustomListView library class (CustomListView): a scrolling list of item panels inside its
// designer base panel, vertical or horizontal (custom property "ListOrientation"). A tap raises
// "<event>_ItemClick"(index, value) and a long press "<event>_ItemLongClick"(index, value).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class customlistview extends B4AClass.ImplB4AClass {
	/** The designer's label: its text properties style the text items. */
	public LabelWrapper _designerlabel = null;
	private String eventName;
	private B4XViewWrapper base;
	private AbsoluteLayout inner;
	private boolean horizontal;
	private final ArrayList<View> items = new ArrayList<View>();
	private final ArrayList<Object> values = new ArrayList<Object>();

	public String _initialize(BA _ba, Object callback, String _eventname) throws Exception {
		ba = _ba;
		eventName = _eventname.toLowerCase(java.util.Locale.ROOT);
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		_designerlabel = _lbl;
		horizontal = "Horizontal".equals(_props.GetDefault("ListOrientation", "Vertical"));
		ViewGroup b = (ViewGroup) base.getObject();
		FrameLayout sv = horizontal ? new HorizontalScrollView(b.getContext()) : new ScrollView(b.getContext());
		inner = new AbsoluteLayout(b.getContext());
		sv.addView(inner, new FrameLayout.LayoutParams(horizontal ? 0 : -1, horizontal ? -1 : 0));
		b.addView(sv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		return "";
	}

	public B4XViewWrapper _asview() throws Exception {
		return base;
	}

	/** Adds the panel as the last item; its height (width when horizontal) is the item's size. */
	public String _add(B4XViewWrapper pnl, Object value) throws Exception {
		final View content = (View) pnl.getObject();
		int size = horizontal ? vw(content).getWidth() : vw(content).getHeight();
		int bw = vw(base.getObject()).getWidth(), bh = vw(base.getObject()).getHeight();
		PanelWrapper item = new PanelWrapper();
		item.Initialize(ba, "");
		item.AddView(content, 0, 0, horizontal ? size : bw, horizontal ? bh : size);
		final View v = item.getObject();
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				raise("_itemclick", view);
			}
		});
		v.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View view) {
				raise("_itemlongclick", view);
				return true;
			}
		});
		inner.addView(v, new AbsoluteLayout.LayoutParams(horizontal ? size : bw, horizontal ? bh : size, 0, 0));
		items.add(v);
		values.add(value);
		relayout();
		return "";
	}

	/** Adds an item showing the text in the designer label's style, as tall as the text needs. */
	public String _addtextitem(Object text, Object value) throws Exception {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		TextView t = l.getObject();
		t.setText(BA.ObjectToCharSequence(text));
		t.setTextSize(_designerlabel.getTextSize());
		t.setTextColor(_designerlabel.getTextColor());
		t.setTypeface(_designerlabel.getTypeface());
		t.setGravity(android.view.Gravity.CENTER_VERTICAL);
		int bw = vw(base.getObject()).getWidth(), pad = Common.DipToCurrent(10), w = bw - 2 * pad;
		t.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int h = t.getMeasuredHeight() + 2 * pad;
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "");
		p.AddView(t, pad, 0, w, h);
		p.SetLayoutAnimated(0, 0, 0, bw, h);
		return _add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p), value);
	}

	/** The panel added as item index. */
	public B4XViewWrapper _getpanel(int index) throws Exception {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) items.get(index)).getChildAt(0));
	}

	public String _removeat(int index) throws Exception {
		inner.removeView(items.remove(index));
		values.remove(index);
		relayout();
		return "";
	}

	public String _clear() throws Exception {
		inner.removeAllViews();
		items.clear();
		values.clear();
		relayout();
		return "";
	}

	/** Places the items one after the other and sizes the scrolled panel to hold them. */
	private void relayout() {
		int pos = 0;
		for (View v : items) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			lp.x = horizontal ? pos : 0;
			lp.y = horizontal ? 0 : pos;
			v.setLayoutParams(lp);
			// Each item starts exactly where the one before it ends, so this stub draws no divider
			// between items, unlike xCustomListView, which puts a divider between them.
			pos += horizontal ? lp.width : lp.height;
		}
		ViewGroup.LayoutParams lp = inner.getLayoutParams();
		if (horizontal)
			lp.width = pos;
		else
			lp.height = pos;
		inner.setLayoutParams(lp);
	}

	private static ConcreteViewWrapper vw(Object view) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
	}

	private void raise(String event, View item) {
		int index = items.indexOf(item);
		ba.raiseEvent(this, eventName + event, index, values.get(index));
	}
}
