/*
 * Activity that loads layout dicas2 into its panel when it is created, puts today's date in one
 * label and hands the message label to receiverjobs to fill. A close handler finishes it. The view
 * fields are static, so they point at the views of the instance created last.
 */
package br.com.as2.cartaobomdia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * The tips screen: layout dicas2 with today's date and the tip of the day, which receiverjobs.LoadDica
 * fetches into lbTxtMensagem; the close button ends the screen.
 */
public class dicas extends Activity {
	public static dicas mostCurrent;
	public static BA processBA;
	private static boolean isFirst = true;
	public B4XViewWrapper _activity = null;

	public static Class<?> getObject() {
		return dicas.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this, null, null, "br.com.as2.cartaobomdia", "br.com.as2.cartaobomdia.dicas");
		processBA.loadHtSubs(this.getClass());
		_activity = B4XViewWrapper.XUI.CreatePanel(processBA, "");
		processBA.vg = (ViewGroup) _activity.getObject();
		setContentView((View) _activity.getObject());
		BA.LogInfo("** Activity (dicas) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent(null, "activity_create", isFirst);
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

/**
 * Both labels are filled by LoadLayout from the views of the same name in dicas2, and they stay
 * null until it runs.
 */
public static anywheresoftware.b4a.objects.LabelWrapper _lbdata = null;
public static anywheresoftware.b4a.objects.LabelWrapper _lbtxtmensagem = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Must come first: the two labels used below exist only once the layout is loaded.
mostCurrent._activity.LoadLayout("dicas2",processBA);
// DateTime.Date uses the current date format, so the label follows whatever format the app has
// set, read at the moment of creation.
_lbdata.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
// The label itself is passed, so receiverjobs writes the tip straight into the view on this
// screen.
receiverjobs._loaddica(processBA,_lbtxtmensagem);
return "";
}
/**
 * Close button handler: ending the activity is all it does, and no state is saved.
 */
public static String  _btnfechar_click() throws Exception{
mostCurrent.finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
