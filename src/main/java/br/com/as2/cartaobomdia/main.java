/*
 * Launcher activity that holds back activity_create until the starter service exists, so process
 * globals and the starter are ready before any page code runs. The created and resumed flags
 * bridge that wait: a resume that arrives first is replayed once creation ends, and a pause is
 * dropped until then. Activity_Create builds a B4XPagesManager on the root panel. Key, pause and
 * resume events are then forwarded to the manager through b4xpages, and activity results go to the
 * callback left in BA.pendingResult.
 */
package br.com.as2.cartaobomdia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.util.Locale;

/**
 * The launcher activity. It hosts B4XPages: Activity_Create hands the activity's root panel to a new
 * B4XPagesManager, which creates b4xmainpage; resume, pause and the back key go to the manager.
 */
public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	/**
	 * Guards initializeProcessGlobals, which every creation path calls.
	 */
	private static boolean processGlobalsRun = false;
	private static boolean isFirst = true;
	private boolean created = false;
	private boolean resumed = false;
	public B4XViewWrapper _activity = null;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this, null, null, "br.com.as2.cartaobomdia", "br.com.as2.cartaobomdia.main");
		processBA.loadHtSubs(this.getClass());
		_activity = B4XViewWrapper.XUI.CreatePanel(processBA, "");
		processBA.vg = (ViewGroup) _activity.getObject();
		setContentView((View) _activity.getObject());
		Runnable afterStarter = new Runnable() {
			public void run() {
				initializeProcessGlobals();
				BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
				processBA.raiseEvent(null, "activity_create", isFirst);
				isFirst = false;
				created = true;
				// Android may have called onResume while the starter was still starting. That
				// resume was held back and runs now.
				if (resumed)
					resume();
			}
		};
		// As in B4A, the starter service is created before the activity's Activity_Create: the starter runs
		// the queued part at the end of its onCreate (ServiceHelper.StarterHelper.runWaitForLayouts).
		if (starter.processBA == null) {
			ServiceHelper.StarterHelper.addWaitForLayout(afterStarter);
			startService(new Intent(this, starter.class));
		} else
			afterStarter.run();
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		resumed = true;
		if (created)
			resume();
	}

	private void resume() {
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		Common.runPendingCalls(getClass());
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		// Skips the pause when creation never finished or a newer main has taken over mostCurrent,
		// so an old instance does not pause the pages on behalf of the current one.
		if (!created || mostCurrent != this)
			return;
		processBA.setActivityPaused(true);
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent(null, "activity_pause", isFinishing());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed only when the handler returns exactly true. Before creation, or for
		// any other result, Android's default handling runs.
		if (created && Boolean.TRUE.equals(processBA.raiseEvent(null, "activity_keypress", keyCode)))
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		anywheresoftware.b4a.IOnActivityResult callback = BA.pendingResult;
		// Cleared before the call, so a callback that starts another request can leave a new
		// pending result without it being wiped here.
		BA.pendingResult = null;
		if (callback != null)
			callback.ResultArrived(resultCode, data);
	}

	/** Once per process: the process globals of every module. */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		// Set before the calls, so a module that throws is not retried on a later creation. The
		// failure is rethrown as an unchecked exception.
		processGlobalsRun = true;
		try {
			main._process_globals();
			b4a.example.dateutils._process_globals();
			starter._process_globals();
			historico._process_globals();
			funcoes._process_globals();
			assinatura._process_globals();
			abertura._process_globals();
			audio1._process_globals();
			crop._process_globals();
			dbutils3._process_globals();
			dicas._process_globals();
			firebasemessaging._process_globals();
			lg._process_globals();
			msgerro._process_globals();
			receiverjobs._process_globals();
			scalexy._process_globals();
			statemanager._process_globals();
			sticker2._process_globals();
			b4xpages._process_globals();
			b4xcollections._process_globals();
			dbutils._process_globals();
			httputils2service._process_globals();
			xuiviewsutils._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The app's strings are not obfuscated here: there is nothing to decode. */
	public static String decodeString(byte[] data, int key) {
		return "";
	}

	/** Ad callbacks of the native ad loaded under adName, raised on main as <adname>_<event> (e.g. <adname>_receivead). */
	public static class MyAdListener extends com.google.android.gms.ads.AdListener {
		private final String name;

		public MyAdListener(String adName) {
			// Lower-cased in the root locale so the event name does not depend on the device
			// language's casing rules.
			name = adName.toLowerCase(Locale.ROOT);
		}

		@Override
		public void onAdLoaded() {
			processBA.raiseEventFromUI(this, name + "_receivead");
		}
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		// A new manager is made on every creation of main, including the one after
		// _restart_activity, and it takes the root panel as the host for all pages.
		new b4xpagesmanager()._initialize(processBA, mostCurrent._activity);
		return "";
	}

	public static boolean _activity_keypress(int _keycode) throws Exception {
		return b4xpages._getmanager(processBA)._activity_keypress(_keycode);
	}

	public static String _activity_pause(boolean _userclosed) throws Exception {
		b4xpages._getmanager(processBA)._activity_pause();
		return "";
	}

	public static String _activity_resume() throws Exception {
		b4xpages._getmanager(processBA)._activity_resume();
		return "";
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	/** Restarts the UI so the pages read the subscription flags again: main finishes and starts anew. */
	public static String _restart_activity() throws Exception {
		// Process globals are not run again, since processGlobalsRun stays true. Only the activity
		// and its pages are rebuilt, and they read the flags anew.
		mostCurrent.finish();
		Common.StartActivity(processBA, main.getObject());
		return "";
	}
}
