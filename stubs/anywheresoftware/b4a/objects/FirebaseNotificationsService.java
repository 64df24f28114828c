// Stand-in for the Firebase Notifications library (Firebase Cloud Messaging): no messaging service; subscribing
// to a topic is written to the log, and no message ever arrives.
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class FirebaseNotificationsService {
	public static class FirebaseMessageWrapper {
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.eventName = eventName;
		}

		public void SubscribeToTopic(String topic) {
			// Only logged; the library subscribes through Firebase Cloud Messaging.
			Log.i("FirebaseMessaging", eventName + ": subscribed to topic " + topic);
		}
	}
}
