// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical android ScrollView holding one inner Panel
// (an AbsoluteLayout whose Height sets the scrolled extent).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;

@SuppressWarnings("deprecation")
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView newView(Context context) {
		ScrollView sv = new ScrollView(context);
		AbsoluteLayout inner = new AbsoluteLayout(context) {
			@Override
			protected void onMeasure(int widthSpec, int heightSpec) {
				int h = getLayoutParams().height;
				super.onMeasure(widthSpec, h >= 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : heightSpec);
			}
		};
		sv.addView(inner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		return sv;
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((AbsoluteLayout) getObject().getChildAt(0));
		return p;
	}

	public void setScrollPosition(int y) {
		getObject().scrollTo(0, y);
	}
}
