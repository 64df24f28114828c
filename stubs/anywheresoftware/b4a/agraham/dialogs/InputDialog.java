// Stand-in for the Dialogs library's InputDialog (text input, raises "dialog_result") and its modal
// ColorPickerDialog (a palette of colours): Android AlertDialogs.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InputDialog {
	private String input = "";

	public String getInput() {
		return input;
	}

	/** Shows the text field; when the dialog closes raises "dialog_result"(DialogResponse) on ba with the returned object as sender. */
	public Object ShowAsync(String message, String title, String positive, String cancel, String negative, final BA ba, Bitmap icon,
			boolean cancelable) {
		final Context ctx = ba.sharedProcessBAActivity();
		final EditText et = new EditText(ctx);
		et.setSingleLine();
		et.setText(input);
		final int[] result = {DialogResponse.CANCEL};
		AlertDialog.Builder b = Common.dialogBuilder(ctx, title, positive, cancel, negative, icon, result).setMessage(message).setView(et)
				.setCancelable(cancelable);
		final AlertDialog[] d = new AlertDialog[1];
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface di) {
				input = et.getText().toString();
				ba.raiseEvent(d[0], "dialog_result", result[0]);
			}
		});
		return d[0] = b.show();
	}

	/** Runs the main looper's messages until the dialog has closed (done[0]): the modal wait of Show. */
	public static void runUntil(boolean[] done) {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue q = Looper.myQueue();
			while (!done[0]) {
				Message m = (Message) next.invoke(q);
				if (m == null)
					return;
				m.getTarget().dispatchMessage(m);
			}
		} catch (InvocationTargetException e) {
			throw BA.uncaught(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** A palette of colours: a click picks one; Show waits until the dialog closes and returns its DialogResponse. */
	public static class ColorPickerDialog {
		private final int[] palette = {0xFF000000, 0xFF444444, 0xFF888888, 0xFFCCCCCC, 0xFFFFFFFF, 0xFFFF0000, 0xFFFF8000, 0xFFFFFF00,
				0xFF00C000, 0xFF006000, 0xFF00FFFF, 0xFF0000FF, 0xFF800080, 0xFFFF00FF, 0xFFFF80C0, 0xFF804000};
		private int rgb = 0xFF000000;

		public int getRGB() {
			return rgb;
		}

		public void setRGB(int rgb) {
			this.rgb = rgb;
		}

		public void SetPaletteAt(int index, int color) {
			palette[index] = color;
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			Context ctx = ba.sharedProcessBAActivity();
			int size = (int) (40 * ctx.getResources().getDisplayMetrics().density);
			final View preview = new View(ctx);
			preview.setBackgroundColor(rgb);
			final int[] picked = {rgb};
			LinearLayout grid = new LinearLayout(ctx);
			grid.setOrientation(LinearLayout.VERTICAL);
			grid.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
			LinearLayout row = null;
			for (int i = 0; i < palette.length; i++) {
				if (i % 4 == 0)
					grid.addView(row = new LinearLayout(ctx));
				final int color = palette[i];
				View swatch = new View(ctx);
				swatch.setBackgroundColor(color);
				swatch.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						picked[0] = color;
						preview.setBackgroundColor(color);
					}
				});
				row.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
			}
			final int[] result = {DialogResponse.CANCEL};
			final boolean[] done = {false};
			Common.dialogBuilder(ctx, title, positive, cancel, negative, icon, result).setView(grid)
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface d) {
							done[0] = true;
						}
					}).show();
			runUntil(done);
			if (result[0] == DialogResponse.POSITIVE)
				rgb = picked[0];
			return result[0];
		}
	}
}
