// Stand-in for the B4A runtime's Common keywords (the B4A language's built-in subs and constants),
// written from this project's generated callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final String TAB = "\t";
	public static final String QUOTE = "\"";

	/** The value a resumable sub returns to the sub that waits for it ("Wait For (sub) Complete"). */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
		public boolean getCompleted() {
			return getObject().completed;
		}
	}

	public static void LogImpl(String id, String msg, int color) {
		// The id and colour arguments are ignored here. B4A uses the colour for the line in the
		// IDE's logs.
		Log.i("B4A", String.valueOf(msg));
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	/** The resumable sub resumes when the event is raised: by that sender if one is given. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.addWaiter(ba, rs, event, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler().postDelayed(new Runnable() {
			public void run() {
				BA.resumeFromLooper(ba, rs, null);
			}
		}, Math.max(0, ms));
	}

	/** Raises Complete(value) to the sub that waits for this resumable sub. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		rs.completed = true;
		BA.handler().post(new Runnable() {
			public void run() {
				Object[] w = null;
				for (Object[] x : BA.waiters)
					if (x[1] == rs && "complete".equals(x[3])) {
						w = x;
						break;
					}
				if (w != null) {
					BA.waiters.remove(w);
					BA.resumeFromLooper((BA) w[0], (BA.ResumableSub) w[2], new Object[] {value});
				}
			}
		});
	}

	// ---- CallSub: a module (its class) or a class instance

	public static Object CallSubNew(BA ba, Object target, String sub) {
		return callSub(ba, target, sub, new Object[0]);
	}

	public static Object CallSubNew2(BA ba, Object target, String sub, Object arg1) {
		return callSub(ba, target, sub, new Object[] {arg1});
	}

	public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) {
		return callSub(ba, target, sub, new Object[] {arg1, arg2});
	}

	public static void CallSubDelayed(BA ba, Object target, String sub) {
		callSubDelayed(ba, target, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg1) {
		callSubDelayed(ba, target, sub, new Object[] {arg1});
	}

	public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
		callSubDelayed(ba, target, sub, new Object[] {arg1, arg2});
	}

	/** Calls queued for a module whose activity or service is not running yet: they run once it is. */
	public static final HashMap<Class<?>, ArrayList<Runnable>> pendingCalls = new HashMap<Class<?>, ArrayList<Runnable>>();

	private static void callSubDelayed(final BA ba, final Object target, final String sub, final Object[] args) {
		BA.handler().post(new Runnable() {
			public void run() {
				if (target instanceof Class && !isRunning((Class<?>) target)) {
					Class<?> cls = (Class<?>) target;
					ArrayList<Runnable> l = pendingCalls.get(cls);
					boolean starting = l != null; // StartActivity or an earlier call already starts it
					if (l == null)
						pendingCalls.put(cls, l = new ArrayList<Runnable>());
					l.add(new Runnable() {
						public void run() {
							callSub(ba, target, sub, args);
						}
					});
					if (starting)
						return;
					if (Activity.class.isAssignableFrom(cls))
						StartActivity(ba, cls);
					else if (Service.class.isAssignableFrom(cls))
						BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
					return;
				}
				callSub(ba, target, sub, args);
			}
		});
	}

	/** Runs the calls queued for the module: its activity or service calls it once it runs. */
	public static void runPendingCalls(Class<?> cls) {
		ArrayList<Runnable> l = pendingCalls.remove(cls);
		if (l != null)
			for (Runnable r : l)
				r.run();
	}

	private static boolean isRunning(Class<?> cls) {
		if (!Activity.class.isAssignableFrom(cls) && !Service.class.isAssignableFrom(cls))
			return true;
		try {
			Field f = cls.getDeclaredField("mostCurrent");
			f.setAccessible(true);
			if (f.get(null) == null)
				return false;
			Field p = cls.getDeclaredField("processBA");
			BA pba = (BA) p.get(null);
			return pba != null && !pba.isActivityPaused();
		} catch (Exception e) {
			return true;
		}
	}

	private static Object callSub(BA ba, Object target, String sub, Object[] args) {
		try {
			if (target instanceof B4AClass) {
				BA tb = ((B4AClass) target).getBA();
				if (target instanceof BA.SubDelegator) {
					Object r = ((BA.SubDelegator) target).callSub(sub.toLowerCase(Locale.ROOT), null, args);
					if (r != BA.SubDelegator.SubNotFound)
						return r;
				}
				Method m = tb.htSubs.get(sub.toLowerCase(Locale.ROOT));
				return m == null ? null : m.invoke(target, args);
			}
			Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
			for (Method m : cls.getMethods()) {
				if (!m.getName().equalsIgnoreCase("_" + sub))
					continue;
				Class<?>[] pt = m.getParameterTypes();
				if (pt.length == args.length + 1 && pt[0] == BA.class) {
					Object[] a = new Object[args.length + 1];
					a[0] = ba;
					System.arraycopy(args, 0, a, 1, args.length);
					return m.invoke(null, a);
				}
				if (pt.length == args.length)
					return m.invoke(null, args);
			}
			return null;
		} catch (InvocationTargetException e) {
			throw BA.uncaught(e.getCause());
		} catch (Exception e) {
			throw BA.uncaught(e);
		}
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent in;
		if (activity instanceof Intent)
			in = (Intent) activity;
		else if (activity instanceof anywheresoftware.b4a.ObjectWrapper && ((anywheresoftware.b4a.ObjectWrapper<?>) activity).getObjectOrNull() instanceof Intent)
			in = (Intent) ((anywheresoftware.b4a.ObjectWrapper<?>) activity).getObjectOrNull();
		else if (activity instanceof Class) {
			in = new Intent(BA.applicationContext, (Class<?>) activity);
			if (!isRunning((Class<?>) activity)) // being started: a delayed call waits for it
				pendingCalls.putIfAbsent((Class<?>) activity, new ArrayList<Runnable>());
		} else
			in = new Intent(BA.applicationContext, activity.getClass());
		Activity act = ba == null ? null : ba.sharedProcessBAActivity();
		if (act != null)
			act.startActivity(in);
		else {
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(in);
		}
	}

	// ---- keywords, objects and data types

	public static final DateTime DateTime = new DateTime();
	public static final Regex Regex = new Regex();
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
	public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
	public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();
	public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
	public static final B4AApplication Application = new B4AApplication();
	/** The screen's scale: pixels per dip. */
	public static float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
	private static final java.util.Random random = new java.util.Random();
	private static android.app.ProgressDialog progressDialog;

	public static int DipToCurrent(int length) {
		return (int) (length * density());
	}

	private static float density() {
		return BA.applicationContext != null ? BA.applicationContext.getResources().getDisplayMetrics().density : Density;
	}

	/** Percent of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		android.view.View v = activityView(ba);
		int w = v != null && v.getWidth() > 0 ? v.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		return (int) (percent / 100 * w);
	}

	/** Percent of the activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		android.view.View v = activityView(ba);
		int h = v != null && v.getHeight() > 0 ? v.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
		return (int) (percent / 100 * h);
	}

	private static android.view.View activityView(BA ba) {
		Activity act = ba.sharedProcessBAActivity();
		return act == null ? ba.vg : act.getWindow().getDecorView().findViewById(android.R.id.content);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return LayoutValues.of(ba.context);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	/** A random int from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) {
		return new String(data, start, length, java.nio.charset.Charset.forName(charset));
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		nf.setMinimumFractionDigits(minimumFractions);
		nf.setGroupingUsed(groupingUsed);
		return nf.format(number);
	}

	/** Smart string literal formatting: "" (plain), "date", "time", "datetime" (ticks) or a number format "minInts.maxFractions". */
	public static String SmartStringFormatter(String format, Object value) {
		if (format.length() == 0)
			return BA.ObjectToString(value);
		if (format.equals("date"))
			return DateTime.Date((long) BA.ObjectToNumber(value));
		if (format.equals("time"))
			return DateTime.Time((long) BA.ObjectToNumber(value));
		if (format.equals("datetime"))
			return DateTime.Date((long) BA.ObjectToNumber(value)) + " " + DateTime.Time((long) BA.ObjectToNumber(value));
		// There is no "xml" case. Such a format reaches Integer.parseInt and throws
		// NumberFormatException here, whereas B4A escapes the value for XML.
		String[] p = format.split("\\.");
		int maxFractions = p.length > 1 ? Integer.parseInt(p[1]) : 0;
		return NumberFormat2(BA.ObjectToNumber(value), Integer.parseInt(p[0]), maxFractions, 0, true);
	}

	public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
		anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
		l.setObject(new ArrayList<Object>(java.util.Arrays.asList(array)));
		return l;
	}

	/** A map from the alternating keys and values. */
	public static anywheresoftware.b4a.objects.collections.Map createMap(Object[] keysAndValues) {
		anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
		m.Initialize();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	// ---- bitmaps

	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		return bitmap(decode(dir, fileName, null));
	}

	/** The bitmap subsampled by the largest power of two that keeps it at least width x height. */
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		decode(dir, fileName, o);
		int sample = 1;
		while (maxWidth > 0 && maxHeight > 0 && o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
			sample *= 2;
		o = new android.graphics.BitmapFactory.Options();
		o.inSampleSize = sample;
		return bitmap(decode(dir, fileName, o));
	}

	/** The bitmap scaled to width x height; with keepAspectRatio, to the largest size of its own shape that fits. */
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
		android.graphics.Bitmap b = decode(dir, fileName, null);
		if (keepAspectRatio) {
			double r = Math.min((double) width / b.getWidth(), (double) height / b.getHeight());
			width = (int) Math.max(1, b.getWidth() * r);
			height = (int) Math.max(1, b.getHeight() * r);
		}
		return bitmap(android.graphics.Bitmap.createScaledBitmap(b, width, height, true));
	}

	private static android.graphics.Bitmap decode(String dir, String fileName, android.graphics.BitmapFactory.Options o) throws java.io.IOException {
		java.io.InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeStream(in, null, o);
			if (b == null && (o == null || !o.inJustDecodeBounds))
				throw new java.io.IOException("Error loading bitmap: " + fileName);
			return b;
		} finally {
			in.close();
		}
	}

	private static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bitmap(android.graphics.Bitmap b) {
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper w = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		w.setObject(b);
		return w;
	}

	// ---- messages and dialogs

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		android.widget.Toast.makeText(BA.applicationContext, message, longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/**
	 * Shows a message box with the buttons whose text is not empty and raises msgbox_result(DialogResponse)
	 * on ba when it closes (CANCEL when it is closed without a button).
	 */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		// This stub returns nothing and raises msgbox_result with a null sender. B4A's
		// Msgbox2Async returns the dialog object, which callers pass to Wait For as the sender.
		final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
		dialogBuilder(ba.sharedProcessBAActivity(), title, positive, cancel, negative,
				icon != null && icon.IsInitialized() ? icon.getObject() : null, result).setMessage(message).setCancelable(cancelable)
				.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
					public void onDismiss(android.content.DialogInterface d) {
						ba.raiseEventFromUI(null, "msgbox_result", result[0]);
					}
				}).show();
	}

	/** A dialog with the buttons whose text is not empty; a click stores its DialogResponse in result[0]. */
	public static android.app.AlertDialog.Builder dialogBuilder(android.content.Context ctx, CharSequence title, String positive,
			String cancel, String negative, android.graphics.Bitmap icon, final int[] result) {
		android.content.DialogInterface.OnClickListener click = new android.content.DialogInterface.OnClickListener() {
			public void onClick(android.content.DialogInterface d, int which) {
				result[0] = which;
			}
		};
		android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(ctx).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(ctx.getResources(), icon));
		return b;
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = android.app.ProgressDialog.show(ba.sharedProcessBAActivity(), "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}
}
