// Stand-in for the DateUtils library code module: names of the weekday and month of a tick value, and ticks as text,
// in the device's language and the app's DateTime formats.
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.text.SimpleDateFormat;
import java.util.Date;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}

	public static String _getdayofweekname(BA ba, long ticks) throws Exception {
		return new SimpleDateFormat("EEEE").format(new Date(ticks));
	}

	public static String _getmonthname(BA ba, long ticks) throws Exception {
		return new SimpleDateFormat("MMMM").format(new Date(ticks));
	}

	public static String _tickstostring(BA ba, long ticks) throws Exception {
		return DateTime.Date(ticks) + " " + DateTime.Time(ticks);
	}
}
