/*
 * Activity whose only logic of its own is _loadimage. That method reads a bitmap from a folder and
 * file name, cuts the largest centred square out of it, writes the square back over the same file
 * as JPEG and then finishes the screen. The lifecycle methods only set up the panel and BA and
 * switch the paused state, as the other plain screens do.
 */
package br.com.as2.cartaobomdia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The crop screen: LoadImage crops the picked photo to the square in its centre, saves it under the same
 * name and closes the screen.
 */
public class crop extends Activity {
	public static crop mostCurrent;
	public static BA processBA;
	private static boolean isFirst = true;
	public B4XViewWrapper _activity = null;

	public static Class<?> getObject() {
		return crop.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this, null, null, "br.com.as2.cartaobomdia", "br.com.as2.cartaobomdia.crop");
		processBA.loadHtSubs(this.getClass());
		_activity = B4XViewWrapper.XUI.CreatePanel(processBA, "");
		processBA.vg = (ViewGroup) _activity.getObject();
		setContentView((View) _activity.getObject());
		BA.LogInfo("** Activity (crop) Create " + (isFirst ? "(first time)" : "") + " **");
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

public static String  _loadimage(String _dir,String _filename) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _square = new CanvasWrapper.BitmapWrapper();
File.OutputStreamWrapper _out = null;
int _size = 0;
_bmp.Initialize(_dir,_filename);
// The square's side is the shorter side, so nothing is lost along that dimension.
_size = Math.min(_bmp.getWidth(),_bmp.getHeight());
// The offsets centre the square. A 4000x3000 photo gives size 3000, left (4000-3000)/2 = 500 and
// top 0; a portrait photo is trimmed top and bottom instead.
_square.Initialize3(android.graphics.Bitmap.createBitmap(_bmp.getObject(),(_bmp.getWidth()-_size)/2,(_bmp.getHeight()-_size)/2,_size,_size));
// false opens the file without append, so the original image is replaced by the square.
_out = File.OpenOutput(_dir,_filename,false);
// Saved as JPEG at quality 90 whatever the source format was, under the source's own name.
_square.WriteToStream(_out.getObject(),90,android.graphics.Bitmap.CompressFormat.JPEG);
_out.Close();
// Acts on the instance last set by onCreate or onResume. If no crop screen was created yet,
// mostCurrent is null.
mostCurrent.finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
