// Stand-in for the B4A runtime's ServiceHelper: a service module's link to its Service, the starter's
// start-up order (what waits for the starter's Service_Create) and the automatic foreground mode of a
// service that a receiver had to start in the foreground.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private static final String AUTO_FOREGROUND = "b4a_auto_foreground";
	private static final String CHANNEL = "service";
	private static final int NOTIFICATION_ID = 51042;
	private final Service service;
	private boolean autoForeground;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Once per process: the notification channel of the automatic foreground mode. */
	public static void init() {
		if (Build.VERSION.SDK_INT >= 26)
			((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
					new NotificationChannel(CHANNEL, "Service", NotificationManager.IMPORTANCE_LOW));
	}

	/** Ends the foreground mode that a start from a receiver put the service in. */
	public void StopAutomaticForeground() {
		if (autoForeground)
			service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
		autoForeground = false;
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
		private static boolean created;

		/** Starts the service; where the system refuses a background start, in the foreground if allowed. */
		public static void startServiceFromReceiver(Context context, Intent intent, boolean allowForeground, Class<?> baClass) {
			try {
				context.startService(intent);
			} catch (IllegalStateException e) {
				if (!allowForeground || Build.VERSION.SDK_INT < 26)
					throw e;
				intent.putExtra(AUTO_FOREGROUND, true);
				context.startForegroundService(intent);
			}
		}

		/** Runs what waited for the starter's Service_Create (an activity that started it); the starter is created from now on. */
		public static boolean runWaitForLayouts() {
			created = true;
			ArrayList<Runnable> l = new ArrayList<Runnable>(waiting);
			waiting.clear();
			for (Runnable r : l)
				r.run();
			return true;
		}

		/** Runs the start now when the starter is created; false when it is not (the start must wait). */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!created)
				return false;
			handleStart.run();
			return true;
		}

		/** Runs r once the starter is created: now if it is. */
		public static void addWaitForLayout(Runnable r) {
			if (created)
				r.run();
			else
				waiting.add(r);
		}

		/** A start that waited has run the starter's Service_Create itself: the starter counts as created. */
		public static void removeWaitForLayout() {
			created = true;
		}

		/** The intent for Service_Start: the broadcast that a receiver passed on, else the start intent. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			if (intent != null && intent.getBooleanExtra(AUTO_FOREGROUND, false))
				helper.startAutomaticForeground();
			IntentWrapper iw = new IntentWrapper();
			Parcelable inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(inner instanceof Intent ? (Intent) inner : intent);
			return iw;
		}
	}

	private void startAutomaticForeground() {
		Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(service, CHANNEL) : new Notification.Builder(service);
		b.setSmallIcon(service.getApplicationInfo().icon != 0 ? service.getApplicationInfo().icon : android.R.drawable.stat_notify_sync)
				.setContentTitle(service.getApplicationInfo().loadLabel(service.getPackageManager()));
		service.startForeground(NOTIFICATION_ID, b.build());
		autoForeground = true;
	}
}
