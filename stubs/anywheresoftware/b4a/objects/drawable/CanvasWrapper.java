// Stand-in for the B4A runtime's CanvasWrapper: draws on a mutable bitmap (for a view: a bitmap of the view's
// size that becomes the view's background). Nested: BitmapWrapper (android Bitmap) and RectWrapper (Rect).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.OutputStream;

public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
	private BitmapWrapper bitmap;

	/** Draws on a new bitmap of the view's size, shown as the view's background. */
	public void Initialize(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = lp != null && lp.width >= 0 ? lp.width : view.getWidth();
		int h = lp != null && lp.height >= 0 ? lp.height : view.getHeight();
		Bitmap b = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), b));
		bitmap = new BitmapWrapper();
		bitmap.setObject(b);
		setObject(new Canvas(b));
	}

	public BitmapWrapper getBitmap() {
		return bitmap;
	}

	/** Draws the source part of the bitmap (all of it when src is null) into dest, mirrored as asked. */
	public void DrawBitmapFlipped(Bitmap b, Rect src, Rect dest, boolean vertically, boolean horizontally) {
		Canvas c = getObject();
		c.save();
		c.scale(horizontally ? -1 : 1, vertically ? -1 : 1, dest.exactCenterX(), dest.exactCenterY());
		c.drawBitmap(b, src, dest, null);
		c.restore();
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			setObject(Common.LoadBitmap(dir, fileName).getObject());
		}

		/** Loads a smaller copy when the image is much larger than maxWidth x maxHeight. */
		public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
			setObject(Common.LoadBitmapSample(dir, fileName, maxWidth, maxHeight).getObject());
		}

		/** Wraps the bitmap. */
		public void Initialize3(Bitmap b) {
			setObject(b);
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		/** Writes the bitmap to the stream; the caller closes it. */
		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}
}
