// Stand-in for UltimateListView: a vertical scrolling list of items, each item made from a named layout. The
// module builds a layout's panel in the layout creator sub and fills it in the content filler sub; a row layout
// splits the item into cells that are created and filled one by one. A tap raises "<event>_ItemClick"(id,
// position, panel), or "<event>_CellClick"(row id, cell index, position, cell panel) on a row layout's cell.
package flm.b4a.ultimatelistview;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class UltimateListViewWrapper extends ViewWrapper<ScrollView> {
	private BA ba;
	private String eventName;
	private AbsoluteLayout inner;
	private int dividerHeight;
	private final HashMap<String, ItemLayout> layouts = new HashMap<String, ItemLayout>();
	/** The items in order: each one's layout name, id and panel. */
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();

	private static class ItemLayout {
		String creator, filler;
		int height;
		boolean clickable;
		int[] cellWidths; // null for a plain layout
		int cellDivider, dividerColor;
	}

	/** The list raises its events under eventName; the other arguments choose looks this stand-in does not draw. */
	public void Initialize(BA ba, byte unused1, int unused2, String unused3, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "");
		inner = (AbsoluteLayout) p.getObject();
		ScrollView sv = new ScrollView(inner.getContext());
		sv.addView(inner, new FrameLayout.LayoutParams(-1, 0));
		setObject(sv);
	}

	public void setDividerHeight(int height) {
		dividerHeight = height;
	}

	public void FastScroller(boolean enabled) {
		getObject().setVerticalScrollBarEnabled(enabled);
	}

	/** The list's look: this stand-in draws one style only. */
	public void SetStyle(BA ba, byte style) {
	}

	public void AddLayout(String name, String creatorSub, String fillerSub, int height, boolean clickable) {
		ItemLayout l = new ItemLayout();
		l.creator = creatorSub;
		l.filler = fillerSub;
		l.height = height;
		l.clickable = clickable;
		layouts.put(name, l);
	}

	/** A layout of numberOfCells cells side by side, with the given widths and dividers between them. */
	public void AddRowLayout(String name, String creatorSub, String fillerSub, int height, byte numberOfCells, int[] cellWidths,
			int dividerWidth, int dividerColor, boolean clickable) {
		AddLayout(name, creatorSub, fillerSub, height, clickable);
		ItemLayout l = layouts.get(name);
		l.cellWidths = new int[numberOfCells];
		System.arraycopy(cellWidths, 0, l.cellWidths, 0, numberOfCells);
		l.cellDivider = dividerWidth;
		l.dividerColor = dividerColor;
	}

	public boolean LayoutExists(String name) {
		return layouts.containsKey(name);
	}

	/** Adds an item of the named layout with the given id at the end of the list: created and filled at once. */
	public void AddItem(String layoutName, long id) {
		ItemLayout l = layouts.get(layoutName);
		PanelWrapper item = new PanelWrapper();
		item.Initialize(ba, "");
		int width = getWidth() > 0 ? getWidth() : getObject().getResources().getDisplayMetrics().widthPixels;
		inner.addView(item.getObject(), new AbsoluteLayout.LayoutParams(width, l.height, 0, 0));
		final Object[] it = new Object[] {layoutName, id, item};
		items.add(it);
		if (l.cellWidths == null) {
			ba.raiseEvent(this, l.creator.toLowerCase(Locale.ROOT), layoutName, item);
			if (l.clickable)
				item.getObject().setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(UltimateListViewWrapper.this, eventName + "_itemclick", it[1], items.indexOf(it), it[2]);
					}
				});
		} else {
			int left = 0;
			for (byte c = 0; c < l.cellWidths.length; c++) {
				final PanelWrapper cell = new PanelWrapper();
				cell.Initialize(ba, "");
				item.AddView(cell.getObject(), left, 0, l.cellWidths[c], l.height);
				left += l.cellWidths[c] + l.cellDivider;
				if (c < l.cellWidths.length - 1) {
					View d = new View(inner.getContext());
					d.setBackgroundColor(l.dividerColor);
					item.AddView(d, left - l.cellDivider, 0, l.cellDivider, l.height);
				}
				ba.raiseEvent(this, l.creator.toLowerCase(Locale.ROOT), layoutName, cell, c);
				final byte ci = c;
				if (l.clickable)
					cell.getObject().setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							ba.raiseEvent(UltimateListViewWrapper.this, eventName + "_cellclick", it[1], ci, items.indexOf(it), cell);
						}
					});
			}
		}
		fill(it);
		relayout();
	}

	/** Runs the content filler of every item again. */
	public void RefreshContent() {
		for (Object[] it : items)
			fill(it);
	}

	public void ClearContent(BA ba) {
		inner.removeAllViews();
		items.clear();
		relayout();
	}

	private void fill(Object[] it) {
		ItemLayout l = layouts.get(it[0]);
		PanelWrapper item = (PanelWrapper) it[2];
		int position = items.indexOf(it);
		if (l.cellWidths == null) {
			ba.raiseEvent(this, l.filler.toLowerCase(Locale.ROOT), it[1], it[0], item, position);
			return;
		}
		for (byte c = 0; c < l.cellWidths.length; c++) {
			PanelWrapper cell = new PanelWrapper();
			cell.setObject((android.view.ViewGroup) item.getObject().getChildAt(2 * c));
			ba.raiseEvent(this, l.filler.toLowerCase(Locale.ROOT), it[1], it[0], cell, c, position);
		}
	}

	private void relayout() {
		int top = 0;
		for (Object[] it : items) {
			View v = ((PanelWrapper) it[2]).getObject();
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			lp.y = top;
			v.setLayoutParams(lp);
			top += lp.height + dividerHeight;
		}
		inner.getLayoutParams().height = top;
		inner.requestLayout();
	}
}
