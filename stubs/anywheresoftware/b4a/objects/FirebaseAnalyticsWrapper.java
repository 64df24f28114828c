// Stand-in for the Firebase Analytics library wrapper: no analytics service; each event is written to the log.
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.ObjectWrapper;

public class FirebaseAnalyticsWrapper {
	public void Initialize() {
	}

	/** Logs the event name and its parameters (a Map, possibly uninitialized). */
	public void SendEvent(String eventName, ObjectWrapper<?> parameters) {
		Object p = parameters == null ? null : parameters.getObjectOrNull();
		// Only logged, unlike Firebase Analytics, which sends the event.
		Log.i("FirebaseAnalytics", eventName + (p == null ? "" : " " + p));
	}
}
