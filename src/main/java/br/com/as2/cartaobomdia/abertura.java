/*
 * Activity that makes a bare panel its content, binds that panel to a new BA for this class and
 * raises activity_create with whether this is the first creation in the process. Resume and pause
 * only switch that BA's paused state. Resume also runs calls that other modules queued for this
 * class while it was away.
 */
package br.com.as2.cartaobomdia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * The informative screen, opened from the side menu: it opens with an empty panel.
 */
public class abertura extends Activity {
	public static abertura mostCurrent;
	public static BA processBA;
	private static boolean isFirst = true;
	public B4XViewWrapper _activity = null;

	public static Class<?> getObject() {
		return abertura.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this, null, null, "br.com.as2.cartaobomdia", "br.com.as2.cartaobomdia.abertura");
		processBA.loadHtSubs(this.getClass());
		_activity = B4XViewWrapper.XUI.CreatePanel(processBA, "");
		processBA.vg = (ViewGroup) _activity.getObject();
		setContentView((View) _activity.getObject());
		BA.LogInfo("** Activity (abertura) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent(null, "activity_create", isFirst);
		// Cleared only after the event, so the handler sees true once per process and false on
		// every later creation.
		isFirst = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		processBA.setActivityPaused(false);
		Common.runPendingCalls(getClass());
	}

	@Override
	public void onPause() {
		super.onPause();
		processBA.setActivityPaused(true);
	}

public static String  _process_globals() throws Exception{
return "";
}
}
