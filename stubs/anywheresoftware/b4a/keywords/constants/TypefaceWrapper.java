// Stand-in for the B4A Typeface type: android.graphics.Typeface; fonts load from the app's assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
	public static final int STYLE_ITALIC = Typeface.ITALIC;

	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}

	public static Typeface CreateNew(Typeface typeface, int style) {
		return Typeface.create(typeface, style);
	}

	/** The icon fonts are built into the B4A runtime; no icon font ships here, so the default face stands in. */
	public static Typeface getFONTAWESOME() {
		return Typeface.DEFAULT;
	}

	/**
	 * This also gives the default face, not the Material Icons font that B4A returns, so icon
	 * characters show as the default face draws them.
	 */
	public static Typeface getMATERIALICONS() {
		return Typeface.DEFAULT;
	}
}
