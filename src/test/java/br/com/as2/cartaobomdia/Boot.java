package br.com.as2.cartaobomdia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testesphp.ApiServer;

/** The host's part, shared by the tests and the launcher: starts the app through main as Android does. */
public final class Boot {
	private static ApiServer api;

	private Boot() {
	}

	/** A fresh process: the API server stand-in on loopback, the app's statics cleared, then main started. */
	public static main start() throws Exception {
		if (api == null)
			api = ApiServer.start();
		reset();
		ActivityController<main> c = Robolectric.buildActivity(main.class).create();
		services();
		c.start().resume().visible();
		idle();
		return c.get();
	}

	/** Runs the main looper until it is empty, creating each service the app asked to start. */
	public static void idle() throws Exception {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (!services())
				return;
		}
	}

	/** Creates and starts the services the app asked for; true when there was one. */
	private static boolean services() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		boolean any = false;
		Intent in;
		while ((in = shadowOf(app).getNextStartedService()) != null) {
			@SuppressWarnings("unchecked")
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(in.getComponent().getClassName());
			Robolectric.buildService(cls, in).create().startCommand(0, 0);
			any = true;
		}
		return any;
	}

	/** The next activity the app started (Common.StartActivity), created and resumed; null when none. */
	public static Activity nextActivity() throws Exception {
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (in == null)
			return null;
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(in.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(cls, in).setup().get();
		idle();
		return a;
	}

	/** Clicks a view as the user does (its listeners raise the event), then runs the looper. */
	public static void click(View v) throws Exception {
		v.performClick();
		idle();
	}

	/** Every visible TextView's text under v, one per line: what the user reads. */
	public static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), sb);
	}

	/** The statics a new process would not have: module contexts, run-once flags, waiting subs and calls. */
	private static void reset() throws Exception {
		for (Class<?> c : new Class<?>[] {main.class, starter.class, receiverjobs.class, firebasemessaging.class, msgerro.class,
				crop.class, dicas.class, audio1.class, abertura.class, sticker2.class}) {
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
		}
		set(main.class, "processGlobalsRun", false);
		set(main.class, "isFirst", true);
		set(b4xpages.class, "manager", null);
		set(ServiceHelper.StarterHelper.class, "created", false);
		((List<?>) get(ServiceHelper.StarterHelper.class, "waiting")).clear();
		set(Common.class, "progressDialog", null);
		BA.waiters.clear();
		BA.pendingResult = null;
		Common.pendingCalls.clear();
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f;
		try {
			f = c.getDeclaredField(name);
		} catch (NoSuchFieldException e) {
			return;
		}
		f.setAccessible(true);
		f.set(null, value);
	}

	private static Object get(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}
}
