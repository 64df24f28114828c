/*
 * Activity that builds its view in code: a full-screen scroll view on a white background, with one
 * black label inside that shows starter._slog. The order matters. The scroll view is added first,
 * then the label with a provisional height of 8 dip. The label then grows to its measured text
 * height, and the inner panel is sized to that plus margins, so the whole log can be scrolled.
 */
package br.com.as2.cartaobomdia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;

/**
 * The error screen that starter's Application_Error opens: it shows the log captured in starter._slog,
 * ending with the error message.
 */
public class msgerro extends Activity {
	public static msgerro mostCurrent;
	public static BA processBA;
	private static boolean isFirst = true;
	public B4XViewWrapper _activity = null;

	public static Class<?> getObject() {
		return msgerro.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this, null, null, "br.com.as2.cartaobomdia", "br.com.as2.cartaobomdia.msgerro");
		processBA.loadHtSubs(this.getClass());
		_activity = B4XViewWrapper.XUI.CreatePanel(processBA, "");
		processBA.vg = (ViewGroup) _activity.getObject();
		setContentView((View) _activity.getObject());
		BA.LogInfo("** Activity (msgerro) Create " + (isFirst ? "(first time)" : "") + " **");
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
 * Static, so they refer to the views of the instance created last.
 */
public static anywheresoftware.b4a.objects.ScrollViewWrapper _svlog = null;
public static anywheresoftware.b4a.objects.LabelWrapper _lblog = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
StringUtils _su = new StringUtils();
_svlog = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_lblog = new anywheresoftware.b4a.objects.LabelWrapper();
_svlog.Initialize(processBA,"");
_lblog.Initialize(processBA,"");
mostCurrent._activity.setColor(Colors.White);
mostCurrent._activity.AddView((View)(_svlog.getObject()),0,0,Common.PerXToCurrent(100f,processBA),Common.PerYToCurrent(100f,processBA));
_lblog.setTextColor(Colors.Black);
// The log is copied once at creation, so lines added to starter._slog later do not appear.
_lblog.setText(BA.ObjectToCharSequence(starter._slog.ToString()));
// Placed 8 dip in from the left and top and 16 dip narrower than the screen, so both side margins
// are equal. The measurement below depends on this width being set first.
_svlog.getPanel().AddView((View)(_lblog.getObject()),Common.DipToCurrent(8),Common.DipToCurrent(8),Common.PerXToCurrent(100f,processBA)-Common.DipToCurrent(16),Common.DipToCurrent(8));
// the label and the scrolled panel take the height of the whole log
_lblog.setHeight(_su.MeasureMultilineTextHeight(_lblog.getObject(),_lblog.getText()));
// Adds 16 dip: 8 above the label and 8 below it. At density 1, a 1000 px label gives a 1016 px
// panel.
_svlog.getPanel().setHeight(_lblog.getHeight()+Common.DipToCurrent(16));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
