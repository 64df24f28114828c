// Stand-in for the B4A runtime's BA class (the module/class context that the generated code runs on):
// written from this project's generated callers. Subs are public methods named "_" + lower-case sub
// name; events are raised by name to the module (static) or class instance (eventsTarget).
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static Handler handler;
	/** Resumable subs waiting for an event (Common.WaitFor), in the order they began to wait. */
	public static final ArrayList<Object[]> waiters = new ArrayList<Object[]>();

	public final Context context;
	public final String className;
	/** For a class instance: the process BA of the module that created it; null on a process BA. */
	public BA processBA;
	/** Set by activities: the BA their views and layouts use. */
	public BA activityBA;
	public HashMap<String, Method> htSubs;
	public Object eventsTarget;
	public Service service;
	public ViewGroup vg;
	private boolean activityPaused = true;
	private Exception lastException;

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public static class SharedProcessBA {
		public enum ModuleType { ACTIVITY, CLASS, SERVICE, RECEIVER }
	}

	/** A class instance's BA: events go to the instance. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.activityBA = parent.activityBA;
		this.vg = parent.vg;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** A module's process BA (activity or service): events go to the module's static subs. */
	public BA(Context context, ViewGroup vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		applicationContext = context.getApplicationContext();
	}

	/** A receiver's process BA. */
	public BA(Context context, ViewGroup vg, BA processBA, SharedProcessBA.ModuleType type, String className) {
		this(context, vg, processBA, context.getPackageName(), className);
	}

	public static Handler handler() {
		if (handler == null || handler.getLooper() != Looper.getMainLooper())
			handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			String n = m.getName();
			if (n.startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(n.substring(1).toLowerCase(Locale.ROOT), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Always false in this stub, while B4A's own returns true when the app runs under the
		// rapid debugger's shell mode.
		return false;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the sub that handles the event now: a resumable sub waiting for it first, else the module's sub. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// allowDuringPause is never read here. B4A's BA drops an event raised while the activity
		// is paused unless allowDuringPause is true, but this stub runs the handler either way.
		event = event.toLowerCase(Locale.ROOT);
		if (params == null)
			params = new Object[0];
		Throwable error = null;
		int[] depth = DEPTH.get();
		depth[0]++;
		try {
			Object[] w = takeWaiter(sender, event);
			if (w != null) {
				((ResumableSub) w[2]).resume((BA) w[0], params);
				return null;
			}
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			senderHolder.set(sender);
			Object[] args = params;
			if (m.getParameterTypes().length == 0)
				args = new Object[0];
			return m.invoke(eventsTarget, args);
		} catch (InvocationTargetException e) {
			error = e.getCause();
		} catch (Exception e) {
			error = e;
		} finally {
			depth[0]--;
		}
		throw uncaught(error);
	}

	/** Raises the event later, on the main looper (for UI callbacks and asynchronous results). */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler().post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	/** Hooks of B4A's #AdditionalJar modules: this app declares none. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean paused) {
		activityPaused = paused;
	}

	public boolean isActivityPaused() {
		return activityPaused;
	}

	public void setLastException(Exception e) {
		(processBA != null ? processBA : this).lastException = e;
	}

	public Exception getLastException() {
		return (processBA != null ? processBA : this).lastException;
	}

	/** The activity that shows this module's views. */
	public Activity sharedProcessBAActivity() {
		BA a = activityBA != null ? activityBA : this;
		return a.context instanceof Activity ? (Activity) a.context : null;
	}

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		Activity act = sharedProcessBAActivity();
		pendingResult = callback;
		act.startActivityForResult(intent, RESULT_CODE);
	}

	public static final int RESULT_CODE = 1234;
	/** The callback of the last startActivityForResult; the activity hands its result to it. */
	public static IOnActivityResult pendingResult;

	public static void addWaiter(BA ba, ResumableSub rs, String event, Object sender) {
		waiters.add(new Object[] {ba, unwrap(sender), rs, event.toLowerCase(Locale.ROOT)});
	}

	private Object[] takeWaiter(Object sender, String event) {
		Object s = unwrap(sender);
		for (int i = 0; i < waiters.size(); i++) {
			Object[] w = waiters.get(i);
			if (!w[3].equals(event))
				continue;
			BA wb = (BA) w[0];
			if (w[1] != null ? w[1] == s : (wb == this || wb.eventsTarget != null && wb.eventsTarget == eventsTarget)) {
				waiters.remove(i);
				return w;
			}
		}
		return null;
	}

	static Object unwrap(Object o) {
		while (o instanceof ObjectWrapper && ((ObjectWrapper<?>) o).getObjectOrNull() != null && o != ((ObjectWrapper<?>) o).getObjectOrNull())
			o = ((ObjectWrapper<?>) o).getObjectOrNull();
		return o;
	}

	/** Events being raised on each thread: an error that leaves the outermost one is uncaught. */
	private static final ThreadLocal<int[]> DEPTH = new ThreadLocal<int[]>() {
		protected int[] initialValue() {
			return new int[1];
		}
	};
	private static Throwable lastUncaught;
	private static boolean reporting;

	/** Resumes a resumable sub from the looper (Sleep, a sub's return), as an event is raised. */
	public static void resumeFromLooper(BA ba, ResumableSub rs, Object[] result) {
		Throwable error;
		int[] depth = DEPTH.get();
		depth[0]++;
		try {
			rs.resume(ba, result);
			return;
		} catch (Exception e) {
			error = e;
		} finally {
			depth[0]--;
		}
		throw uncaught(error);
	}

	/**
	 * An error on its way out: when no event is being raised on this thread any more, nothing in the app can
	 * catch it, and B4A hands it (once) to the starter service's Application_Error before the OS gets it.
	 */
	public static RuntimeException uncaught(Throwable t) {
		if (DEPTH.get()[0] == 0 && t instanceof Exception && !handled(t))
			applicationError((Exception) t);
		if (t instanceof Error)
			throw (Error) t;
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	private static boolean handled(Throwable t) {
		for (; t != null; t = t.getCause())
			if (t == lastUncaught)
				return true;
		return false;
	}

	private static void applicationError(Exception e) {
		if (reporting)
			return; // Application_Error itself failed
		lastUncaught = e;
		BA starter;
		try {
			starter = (BA) Class.forName(applicationContext.getPackageName() + ".starter").getField("processBA").get(null);
		} catch (Exception none) {
			return;
		}
		if (starter == null || !starter.subExists("application_error"))
			return;
		anywheresoftware.b4a.objects.B4AException error = new anywheresoftware.b4a.objects.B4AException();
		error.setObject(e);
		reporting = true;
		try {
			starter.raiseEvent(null, "application_error", error, Log.getStackTraceString(e));
		} finally {
			reporting = false;
		}
	}

	// ---- conversions used by the generated code

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static String NumberToString(double d) {
		if (d == Math.floor(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
			return String.valueOf((long) d);
		String s = String.valueOf(d);
		if (s.contains("E"))
			s = new java.math.BigDecimal(d).stripTrailingZeros().toPlainString();
		return s;
	}

	public static String NumberToString(float f) {
		return NumberToString(Double.parseDouble(String.valueOf(f)));
	}

	public static String NumberToString(int i) {
		return String.valueOf(i);
	}

	public static String NumberToString(long l) {
		return String.valueOf(l);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			return ((Boolean) o) ? 1 : 0;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	/** The position of the first value equal to o, or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (o instanceof Number && values[i] instanceof Number) {
				if (((Number) o).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (o == null ? values[i] == null : o.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return (T) Enum.valueOf((Class) cls, name);
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static void LogError(String msg) {
		Log.e("B4A", msg);
	}

	/** A type's text form: its fields as name=value pairs. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append("=").append(f.get(o));
			} catch (IllegalAccessException e) {
				sb.append(f.getName());
			}
		}
		return sb.append("]").toString();
	}
}
