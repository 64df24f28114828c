// Stand-in for the ASRatingBar library class: five stars across its designer base; a tap on a star sets the
// rating to that star's number and raises "<event>_RatingChange"(rating).
package br.com.as2.cartaobomdia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class asratingbar extends B4AClass.ImplB4AClass {
	private String eventName;
	private final ImageView[] stars = new ImageView[5];
	private Bitmap on, off;
	private int rating;

	public String _initialize(BA _ba, Object callback, String _eventname) throws Exception {
		ba = _ba;
		eventName = _eventname.toLowerCase(java.util.Locale.ROOT);
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		ViewGroup base = (ViewGroup) ((ObjectWrapper<?>) _base).getObject();
		LinearLayout row = new LinearLayout(base.getContext());
		for (int i = 0; i < stars.length; i++) {
			final int value = i + 1;
			stars[i] = new ImageView(base.getContext());
			stars[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setRating(value);
					ba.raiseEvent(asratingbar.this, eventName + "_ratingchange", value);
				}
			});
			row.addView(stars[i], new LinearLayout.LayoutParams(0, -1, 1));
		}
		base.addView(row, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		return "";
	}

	/** A bitmap of the text (an icon font glyph) in the colour, size dip high. */
	public Bitmap createStarBitmap(String text, boolean bold, float size, int color) {
		int px = Common.DipToCurrent((int) size);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(Typeface.create(TypefaceWrapper.getFONTAWESOME(), bold ? Typeface.BOLD : Typeface.NORMAL));
		p.setTextSize(px * 0.8f);
		p.setColor(color);
		p.setTextAlign(Paint.Align.CENTER);
		Bitmap b = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
		new Canvas(b).drawText(text, px / 2f, px * 0.8f, p);
		return b;
	}

	/** The bitmaps of the stars up to the rating and of the rest. */
	public void SetStarBitmaps(Bitmap on, Bitmap off) {
		this.on = on;
		this.off = off;
		setRating(rating);
	}

	public void setRating(int rating) {
		this.rating = rating;
		for (int i = 0; i < stars.length; i++)
			stars[i].setImageBitmap(i < rating ? on : off);
	}
}
