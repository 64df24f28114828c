// Stand-in for the B4A runtime's LabelWrapper: a Label is an android TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView newView(Context context) {
		TextView t = new TextView(context);
		t.setGravity(Gravity.LEFT | Gravity.TOP);
		return t;
	}
}
