/*
 * Service that holds a single Firebase messaging wrapper. The process globals create it,
 * service_create initialises it with the event prefix fm, and _subscribetotopics subscribes
 * through it. onCreate raises service_create before it runs the calls queued for this class, so a
 * subscription requested before the service existed runs against an initialised wrapper.
 */
package br.com.as2.cartaobomdia;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;

/**
 * Service module for Firebase Cloud Messaging. b4xmainpage queues SubscribeToTopics at start, which
 * starts the service; the queued call runs once the service is created.
 */
public class firebasemessaging extends Service {
	static firebasemessaging mostCurrent;
	public static BA processBA;

	public static Class<?> getObject() {
		return firebasemessaging.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA outlives the service instance, so the BA and its loaded subs are built only
		// once per process even if the service is recreated.
		if (processBA == null) {
			processBA = new BA(this, null, null, "br.com.as2.cartaobomdia", "br.com.as2.cartaobomdia.firebasemessaging");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.service = this;
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Service (firebasemessaging) Create ***");
		processBA.raiseEvent(null, "service_create");
		Common.runPendingCalls(getClass());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Start requests carry no work here. Not sticky means Android does not recreate the
		// service by itself after killing it.
		return Service.START_NOT_STICKY;
	}

	@Override
	public android.os.IBinder onBind(Intent intent) {
		return null;
	}

public static FirebaseNotificationsService.FirebaseMessageWrapper  _fm = null;
public static String  _process_globals() throws Exception{
_fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _service_create() throws Exception{
_fm.Initialize(processBA,"fm");
return "";
}
/**
 * Subscribes the device to the app's topic, "general", through which the messages to every user
 * are sent.
 */
public static String  _subscribetotopics() throws Exception{
_fm.SubscribeToTopic("general");
return "";
}
}
