/*
 * Plays the host system for the tests: start clears the app's static state, sets the app clock,
 * builds main with Robolectric and creates the services it asks for. The input helpers (click,
 * tap, back, answer, swipeMenuOpen) each end with idle(), so posted work and newly requested
 * services have run before a test asserts. find, button and texts walk view trees depth-first. The
 * loopback API server is started once and shared by every later start in the JVM.
 */
package br.com.as2.cartaobomdia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import testesphp.ApiServer;

/** The host's part, shared by the tests and the launcher: starts the app through main as Android does. */
public final class Boot {
	/**
	 * Stays null until the first start; never stopped here.
	 */
	private static ApiServer api;

	private Boot() {
	}

	/** A fresh process: the API server stand-in on loopback, the app's statics cleared, then main started. */
	public static main start() throws Exception {
		return start(Clock.systemDefaultZone());
	}

	/** The same with the app's clock moved to this hour of today in this year. */
	public static main start(int year, int hour) throws Exception {
		LocalDateTime now = LocalDateTime.now();
		// The offset moves today's date and time to the given year and hour and keeps the minutes.
		// At 14:20 now, start(y, 10) gives 10:20 of the same day and month in year y; java.time
		// turns 29 February into 28 February in a non-leap year.
		return start(Clock.offset(Clock.systemDefaultZone(), Duration.between(now, now.withYear(year).withHour(hour))));
	}

	private static main start(Clock clock) throws Exception {
		if (api == null)
			api = ApiServer.start();
		// Clearing comes before the clock and the build, so main starts as in a new process.
		reset();
		// DateTime.clock is the time source the app's DateTime calls read.
		DateTime.clock = clock;
		ActivityController<main> c = Robolectric.buildActivity(main.class).create();
		// Services that main requested during onCreate are created before main starts and resumes.
		services();
		c.start().resume().visible();
		idle();
		return c.get();
	}

	/** Runs the main looper until it is empty, creating each service the app asked to start. */
	public static void idle() throws Exception {
		// Each round may start services whose work posts more messages, so rounds repeat until one
		// starts no service, up to 20 rounds.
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
		// Drains every started-service intent, builds its class from the component name and runs
		// create and then startCommand with flags 0 and start id 0.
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
		// setup() runs create, start, postCreate, resume and visible before idle() runs what the
		// activity posted.
		Activity a = Robolectric.buildActivity(cls, in).setup().get();
		idle();
		return a;
	}

	/** Clicks a view as the user does (its listeners raise the event), then runs the looper. */
	public static void click(View v) throws Exception {
		// performClick calls the listeners right away; idle() then runs whatever they posted.
		v.performClick();
		idle();
	}

	/** Taps the middle of a view as the user does: the window hands the touch to whatever lies on top there. */
	public static void tap(View v) throws Exception {
		int[] xy = new int[2];
		v.getLocationInWindow(xy);
		// The centre of the view in window coordinates: a view at x 100 with width 60 is tapped at
		// x 130.
		float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Down and up at the same point 50 ms apart, so the touch counts as a tap and not as a
		// drag or long press.
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** The back key, as the user presses it. */
	public static void back(Activity a) throws Exception {
		// Only the key-down is sent, so the app must handle back in onKeyDown.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Presses a button of the dialog shown last; returns that dialog. */
	public static AlertDialog answer(int button) throws Exception {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		idle();
		return d;
	}

	/** No network: the app's online check fails from now on. */
	public static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the app's connectivity check sees no network.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Opens Page_Main's side menu as the user does: a swipe to the right from the window's left edge. */
	public static void swipeMenuOpen(Activity a) throws Exception {
		View decor = a.getWindow().getDecorView();
		float y = decor.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// The swipe starts 2 px from the left edge, moves 100 dip to the right within 50 ms and
		// lifts 10 ms later.
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, Common.DipToCurrent(100), y, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, Common.DipToCurrent(100), y, 0));
		idle();
	}

	/** The clickable view (e.g. a list row) holding a TextView whose text contains the label; null when none. */
	public static View find(View v, String label) {
		// Matches on contains, so the first TextView in depth-first order whose text includes the
		// label wins.
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(label)) {
			View p = v;
			// Climbs from the matching TextView to its nearest clickable ancestor, or keeps the
			// TextView itself when it is clickable.
			while (!p.isClickable())
				p = (View) p.getParent();
			return p;
		}
		// The instanceof test in the loop condition ends the loop at once for leaf views.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), label);
			if (f != null)
				return f;
		}
		return null;
	}

	/** The Button under v that shows exactly this word (buttons the code binds to no field); null when none. */
	public static View button(View v, String word) {
		// Unlike find, the text must equal the word exactly, and the Button itself is returned.
		if (v instanceof Button && word.equals(((Button) v).getText().toString()))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = button(((ViewGroup) v).getChildAt(i), word);
			if (f != null)
				return f;
		}
		return null;
	}

	/** Runs the looper until done answers true (a background request has landed), up to 5 s; its last answer. */
	public static boolean await(Callable<Boolean> done) throws Exception {
		// Up to 100 rounds of 50 ms sleep plus idle, about 5 s; done is called once more for the
		// result.
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(50);
			idle();
		}
		return done.call();
	}

	/** The lines of a message file in the assets (ISO-8859-1, as the app reads them). */
	public static String[] lines(String asset) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
			// Splitting on \r?\n handles both CRLF and LF line ends.
			return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).split("\r?\n");
		}
	}

	/** Every visible TextView's text under v, one per line: what the user reads. */
	public static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// A view that is not VISIBLE drops its whole subtree, so hidden panels add no text.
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
		// These module classes keep their BA context and current instance in statics that would
		// survive from one test to the next.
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
		// Waiting subs, a pending result and queued calls from the previous test would otherwise
		// run in the new one.
		BA.waiters.clear();
		BA.pendingResult = null;
		Common.pendingCalls.clear();
	}

	/**
	 * A missing field is skipped silently, so the class list may include modules that lack one of
	 * the fields; get, by contrast, throws.
	 */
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
