// Stand-in for the B4XImageView library class: an image view filling its designer base that fits the bitmap
// inside it, keeping its proportions.
package br.com.as2.cartaobomdia;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class b4ximageview extends B4AClass.ImplB4AClass {
	private ImageView iv;

	public String _initialize(BA _ba, Object callback, String _eventname) throws Exception {
		ba = _ba;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		ViewGroup base = (ViewGroup) ((ObjectWrapper<?>) _base).getObject();
		iv = new ImageView(base.getContext());
		// Always fits the bitmap and ignores the designer props, unlike B4XImageView, whose
		// ResizeMode property chooses how the bitmap is scaled.
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		base.addView(iv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		return "";
	}

	public String _setbitmap(B4XViewWrapper.B4XBitmapWrapper bitmap) throws Exception {
		iv.setImageBitmap(bitmap.getObject());
		return "";
	}

	public String _clear() throws Exception {
		iv.setImageBitmap(null);
		return "";
	}
}
