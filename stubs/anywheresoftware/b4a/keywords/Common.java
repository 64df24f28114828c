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
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw BA.uncaught(e);
				}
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
					try {
						((BA.ResumableSub) w[2]).resume((BA) w[0], new Object[] {value});
					} catch (Exception e) {
						throw BA.uncaught(e);
					}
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
					if (l == null)
						pendingCalls.put(cls, l = new ArrayList<Runnable>());
					l.add(new Runnable() {
						public void run() {
							callSub(ba, target, sub, args);
						}
					});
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
		else if (activity instanceof Class)
			in = new Intent(BA.applicationContext, (Class<?>) activity);
		else
			in = new Intent(BA.applicationContext, activity.getClass());
		Activity act = ba == null ? null : ba.sharedProcessBAActivity();
		if (act != null)
			act.startActivity(in);
		else {
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(in);
		}
	}
}
