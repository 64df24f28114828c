/*
 * Runs as the app's starter service. On first creation it builds the process-wide BA runtime, runs
 * the main module's process-global initializer and loads the event subs. It then raises
 * service_create, service_start, service_timeout and service_taskremoved into the static handlers
 * in this class. A nested broadcast receiver forwards received intents to the service, and each
 * start is either handled at once or queued until layouts are ready. The static fields hold
 * app-wide state: the log buffer, logcat capture, URLs, folders and lists. _process_globals resets
 * that state and _service_create fills it, while _application_error and _logcat_logcatdata use the
 * log buffer to pass error text to msgerro.
 */
package br.com.as2.cartaobomdia;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.stickerbook.StickerContentProvider;

public class starter extends Service{

	/**
	 * Wraps the incoming intent under the "b4a_internal_intent" extra so the service can recover
	 * it, then starts the service through the starter helper.
	 */
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			Intent in = new Intent(context, starter.class);
			// A null intent is tolerated, and the service is then started without the wrapped
			// extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
	/**
	 * Set in onCreate to the latest instance; static handlers such as _application_error and
	 * _service_start reach instance fields like _funcoes and _service through it.
	 */
	static starter mostCurrent;
	/**
	 * Shared by all static handlers here; it is created only on the first onCreate and kept when
	 * the service is later recreated.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Guard so that BA creation, the main module's process globals, sub loading and
        // ServiceHelper.init run once per process even if the service is created again.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "br.com.as2.cartaobomdia", "br.com.as2.cartaobomdia.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Calls main.initializeProcessGlobals by reflection using the package name; any
                // failure is rethrown unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // The helper is per instance and recreated on each onCreate, which is why _service_start
        // reaches it through mostCurrent.
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.cartaobomdia.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When runWaitForLayouts returns false the service stops itself right after raising
        // service_create, since the log marks such a creation as spontaneous.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }
		@Override
	public void onStart(final android.content.Intent intent, final int startId) {
		// The legacy start callback forwards to onStartCommand with zero flags and a zero start
		// id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // If the helper cannot run handleStart now, the start is queued as a wait-for-layout
        // runnable. That runnable re-raises service_create before handleStart and then removes
        // itself from the queue.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service with a null intent after
		// killing it.
		return Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// service_start is looked up in the sub table filled by loadHtSubs; when it is absent, no
    	// start event is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The handler's parameter count decides whether the raw intent is first turned into an
    		// IntentWrapper. _service_start below takes one parameter, so the wrapped branch is
    		// the one taken.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (starter) Timeout **");
		// The start id reaches the service_timeout handler inside a map under the key "StartId".
		anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
		m.Initialize();
		m.Put("StartId", startId);
    	processBA.raiseEvent(null, "service_timeout", m);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Only logs the destroy; no service_destroy event is raised, so _service_destroy is not
		// called from here.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported, so clients get no binder.
		return null;
	}

public static class MyContentProvider extends StickerContentProvider {}

public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public historico _historico = null;
public funcoes _funcoes = null;
public assinatura _assinatura = null;
public abertura _abertura = null;
public audio1 _audio1 = null;
public crop _crop = null;
public dbutils3 _dbutils3 = null;
public dicas _dicas = null;
public firebasemessaging _firebasemessaging = null;
public lg _lg = null;
public msgerro _msgerro = null;
public receiverjobs _receiverjobs = null;
public scalexy _scalexy = null;
public statemanager _statemanager = null;
public sticker2 _sticker2 = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public dbutils _dbutils = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Record type whose Initialize sets the IsInitialized flag, a fresh placeholder Native object and
 * zero width and height.
 */
public static class _adsize{
public boolean IsInitialized;
public Object Native;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Native = new Object();
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static int  _exibe_ad = 0;
public static boolean  _fl_v = false;
public static CanvasWrapper.BitmapWrapper  _img_bmp = null;
public static String  _img_url = "";
public static boolean  _sb_cp = false;
public static String  _url_api2 = "";
public static int  _entrar = 0;
public static StringBuilderWrapper  _slog = null;
public static String  _decodedtext = "";
public static int  _contcopiaapp = 0;
public static int  _proceesso = 0;
public static String  _textohelp = "";
public static keyvaluestore  _singleton = null;
public static String  _sddir = "";
public static String  _sdfolder = "";
public static String  _savedir = "";
public static String  _sfolder = "";
public static int  _simplecounter = 0;
public static String  _baseurl = "";
public static List  _carregaapp = null;
public static List  _carregahist = null;
public static RuntimePermissions  _perm = null;
public static String  _dirrootb4a = "";
public static String  _dirsharedext = "";
public static FirebaseAnalyticsWrapper  _firebase = null;
public static String  _siteurl = "";
public static String  _msgdemo = "";
public static String  _sitebase = "";
public static String  _decodedtext2 = "";
public static String  _decodedtext3 = "";
public static B4XViewWrapper.XUI  _xui = null;
public static Phone.LogCat  _logcat1 = null;
public static int  _asn = 0;
public static int  _asn_flag = 0;
public static String  _imagename = "";
public static String  _cardtext = "";
public static String  _imagenumber = "";
public static String  _tipomsg = "";
public static int  _sessioncounter = 0;
public static String  _token = "YOUR_API_TOKEN";
public static String  _statefile = "estado.txt";
public static int  _lastindex = 0;
public static int  _selectedday = 0;
public static String  _imgonline = "";

/**
 * Process-wide error handler. It logs the current time, stops sounds through funcoes, waits 500 ms
 * so pending logcat data can still arrive, then stops the capture. It then appends the message to
 * _slog and opens the msgerro activity.
 */
public static boolean  _application_error(B4AException _error,String _message) throws Exception{
Common.LogImpl("","Time error: "+Common.SmartStringFormatter("time",(Object)(DateTime.getNow())),0);
mostCurrent._funcoes._stopsounds(processBA);
// short pause before the log capture is stopped
new JavaObject().InitializeStatic("java.lang.Thread").RunMethod("sleep",new Object[]{500L});
_logcat1.LogCatStop();
_slog.Append(_message);
Common.StartActivity(processBA,(Object)(mostCurrent._msgerro.getObject()));
return true;
}
/**
 * Receives each chunk of logcat output from the capture started in _service_create, decoding the
 * first _length bytes as UTF-8 and appending them to _slog.
 */
public static String  _logcat_logcatdata(byte[] _buffer,int _length) throws Exception{
try {
_slog.Append(Common.BytesToString(_buffer,(int) (0),_length,"utf8"));
// keep only the most recent part of the captured log
if (_slog.getLength()>4000) { 
_slog.Remove((int) (0),(int) (_slog.getLength()-3000));};
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
Common.LogImpl("",BA.ObjectToString(Common.LastException(processBA)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar logs de erros!"),false);
 };
return "";
}
/**
 * Resets every global and creates fresh wrapper objects. _service_create calls Initialize on
 * several of them, such as _slog, _carregaapp and _firebase, so this must run first.
 */
public static String  _process_globals() throws Exception{
_slog = new StringBuilderWrapper();
_logcat1 = new Phone.LogCat();
_decodedtext = main.decodeString(new byte[]{}, 771145);
_fl_v = false;
_contcopiaapp = 0;
_sb_cp = false;
_entrar = 0;
_textohelp = "";
_singleton = new keyvaluestore();
_sddir = "";
_sdfolder = "";
_savedir = "";
_sfolder = "";
_simplecounter = 0;
_proceesso = 0;
_carregaapp = new List();
_carregahist = new List();
_perm = new RuntimePermissions();
_dirrootb4a = "";
_dirsharedext = "";
_firebase = new FirebaseAnalyticsWrapper();
_img_bmp = new CanvasWrapper.BitmapWrapper();
_img_url = "";
_siteurl = "";
_baseurl = "";
_msgdemo = "";
_sitebase = "";
_decodedtext2 = main.decodeString(new byte[]{}, 191192);
_xui = new B4XViewWrapper.XUI();
_exibe_ad = 0;
_decodedtext3 = main.decodeString(new byte[]{}, 975614);
_siteurl = "";
_url_api2 = "";
return "";
}
/**
 * Sets the URLs and resolves external folders through RuntimePermissions. It starts logcat capture
 * with four empty filters under the "logcat" event prefix, whose data goes to _logcat_logcatdata.
 */
public static String  _service_create() throws Exception{
_baseurl = "https://www.site-one.example/";
_siteurl = "https://www.site-two.example/";
_msgdemo = "";
_sitebase = _siteurl+"";
// Both the site base and the API URL are built from _siteurl, so it must be assigned first.
_url_api2 = _siteurl+"testesphp/consultai11.php";
_dirrootb4a = _perm.GetSafeDirDefaultExternal("");
_dirsharedext = _perm.GetSafeDirDefaultExternal("shared");
_firebase.Initialize();
_slog.Initialize();
_logcat1.LogCatStart(processBA,new String[]{"","","",""},"logcat");
_xui.SetDataFolder("");
// The key-value store opens in the XUI default folder, which is why SetDataFolder is called just
// before it.
_singleton._initialize(processBA,_xui.getDefaultFolder(),"");
_carregaapp.Initialize();
// _carregaapp and _carregahist each start with seven empty-string entries, indices 0 to 6.
_carregaapp.Add((Object)(""));
_carregaapp.Add((Object)(""));
_carregaapp.Add((Object)(""));
_carregaapp.Add((Object)(""));
_carregaapp.Add((Object)(""));
_carregaapp.Add((Object)(""));
_carregaapp.Add((Object)(""));
_carregahist.Initialize();
_carregahist.Add((Object)(""));
_carregahist.Add((Object)(""));
_carregahist.Add((Object)(""));
_carregahist.Add((Object)(""));
_carregahist.Add((Object)(""));
_carregahist.Add((Object)(""));
_carregahist.Add((Object)(""));
return "";
}
/**
 * Empty handler; onDestroy above does not raise an event that would reach it.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Receives the IntentWrapper built in handleStart but does not read it; it acts on the current
 * instance's helper through mostCurrent.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
 // remove the automatic foreground notification
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
