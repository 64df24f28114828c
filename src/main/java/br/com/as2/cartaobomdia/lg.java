/*
 * Keeps the app's current language. It opens a key-value store file holding the chosen language
 * code, picks pt, es or en from the stored value or the device locale, and loads the matching
 * asset text file into the shared languageMap. _process_globals must run first to create
 * languageMap, xui and _kvs_lang, because every other method uses them and they start null.
 * initializeLanguage chooses a language and calls setLanguage, which fills the map; isInitialized
 * only reports whether the map is ready. All state is static and shared by the whole process.
 */
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class lg {
private static lg mostCurrent = new lg();
     
     //LANGUAGE GLOBAL VARIABLES
     public static Map languageMap;
     public static B4XViewWrapper.XUI xui;
     public static keyvaluestore _kvs_lang;


/**
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 //Controle da inicialização do module
 public static boolean isInitialized (anywheresoftware.b4a.BA ba) throws Exception{
	Common.LogImpl("038862849","LG Inicializado", 0);


	  // This returns true once setLanguage has run, even if the file read failed and the map is
	  // empty, because the map is initialized before the read.
	  if (languageMap.IsInitialized()) {
	return true;
	}
	else
	return false;
}
//Controle da inicialização do module
public static String  initializeLanguage(anywheresoftware.b4a.BA ba) throws Exception{

if (funcoes._check_device_developer(ba)) {
	Common.LogImpl("038797313","(DEV) Inicializar", 0);
}

xui.SetDataFolder("lang");
// The store uses the process-level BA when one exists and lives in lang.dat inside the default
// folder. SetDataFolder is called first so that the default folder is the one set above.
_kvs_lang._initialize(ba.processBA == null ? ba : ba.processBA,xui.getDefaultFolder(),"lang.dat");

//If there is no language defined, we select the device language
if (_kvs_lang._containskey("idioma") == false)
	_kvs_lang._put("idioma",getDeviceLanguage(ba));

Common.LogImpl("038797321","kvs_lang: " + BA.ObjectToString(_kvs_lang._get("idioma")), 0);

// The key was just put if it was missing, so the "pt" default of _getdefault never applies and the
// chain reads the stored code. "es" and "en" load those languages, and any other code falls
// through to the device locale. For example, a stored "fr" on a French device matches neither en
// nor es, so Portuguese is loaded.
try {

//Para definir a função default usamos o comando _kvs_lang._getdefault("idioma", "pt")
if(_kvs_lang._getdefault("idioma","pt").equals("pt")) {
	setLanguage(ba,"pt");
	
	}else if(_kvs_lang._get("idioma").equals("es")) {
	setLanguage(ba,"es");
	
	}else if(_kvs_lang._get("idioma").equals("en")) {
	setLanguage(ba,"en");
	
	//Se o idioma não foi previamente definido
	//define o idioma com o idioma configurado no aparelho.
	//Se o idioma do aparelho for inglês ou espanhol então define
	//Independente do idioma do device o idioma padrão é o português
	}else if(getDeviceLanguage(ba).equals("en")) {
	setLanguage(ba,"en");
	
	}else if(getDeviceLanguage(ba).equals("es")) {
	setLanguage(ba,"es");
	
	}else {
	setLanguage(ba,"pt");
	}


} catch (Exception e) {
	(ba.processBA == null ? ba : ba.processBA).setLastException(e);
	// Any exception raised while reading the store or choosing the language is logged, and
	// Portuguese is loaded instead.
	Common.LogImpl("038797342",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
	setLanguage(ba,"pt");
}



return "";
}
public static String  setLanguage(anywheresoftware.b4a.BA ba,String lang) throws Exception{
if (funcoes._check_device_developer(ba)) {
	Common.LogImpl("038731777","(DEV) InicializaLinguagem: " + lang, 0);
}


// The map is initialized before the read so that, if ReadMap throws, languageMap is left as an
// empty initialized map rather than the previous translations.
languageMap.Initialize();

try {
    // switchObjectToInt gives 0 for "pt", 1 for "es" and -1 for anything else. Any other code,
    // such as "en" or "fr", therefore loads lang_en.txt.
    switch (BA.switchObjectToInt(lang,"pt","es")) {
        case 0: {
            languageMap=anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lang_pt.txt");
            break;
        }
        case 1: {
            languageMap=anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lang_es.txt");
            break;
        }
        default: {
            languageMap=anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lang_en.txt");
            break;
        }
    }
} catch (Exception e) {
	(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("038731792",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
}

return "";
}

//Retorna o idioma configurado no aparelho, em minúsculas ("pt" em caso de erro).
public static String  getDeviceLanguage(anywheresoftware.b4a.BA ba) throws Exception{
String lang = "";
anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();

try {
	// This calls Locale.getDefault().getLanguage() through reflection; the null arrays mean the
	// method takes no arguments.
	r.Target = r.RunStaticMethod("java.util.Locale","getDefault", (Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
	Object localeObj = r.RunMethod("getLanguage");
	lang = BA.ObjectToString(localeObj);
	Common.LogImpl("038928392","lang: " + lang, 0);



} catch (Exception e) {
	(ba.processBA == null ? ba : ba.processBA).setLastException(e);
	Common.LogImpl("038928395",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
	lang = "pt";
}

// The result is lowercased so callers can compare it directly with "en" and "es".
return lang.toLowerCase();
}
/**
 * This creates the three shared objects and must run before any other method here.
 */
public static String _process_globals() throws Exception{
lg.languageMap = new anywheresoftware.b4a.objects.collections.Map();
lg.xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
lg._kvs_lang = new br.com.as2.cartaobomdia.keyvaluestore();
return "";
}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public br.com.as2.cartaobomdia.main _main = null;
public br.com.as2.cartaobomdia.historico _historico = null;
public br.com.as2.cartaobomdia.starter _starter = null;
public br.com.as2.cartaobomdia.funcoes _funcoes = null;
public br.com.as2.cartaobomdia.assinatura _assinatura = null;
public br.com.as2.cartaobomdia.abertura _abertura = null;
public br.com.as2.cartaobomdia.audio1 _audio1 = null;
public br.com.as2.cartaobomdia.crop _crop = null;
public br.com.as2.cartaobomdia.dbutils3 _dbutils3 = null;
public br.com.as2.cartaobomdia.dicas _dicas = null;
public br.com.as2.cartaobomdia.firebasemessaging _firebasemessaging = null;
public br.com.as2.cartaobomdia.msgerro _msgerro = null;
public br.com.as2.cartaobomdia.receiverjobs _receiverjobs = null;
public br.com.as2.cartaobomdia.scalexy _scalexy = null;
public br.com.as2.cartaobomdia.statemanager _statemanager = null;
public br.com.as2.cartaobomdia.sticker2 _sticker2 = null;
public br.com.as2.cartaobomdia.b4xpages _b4xpages = null;
public br.com.as2.cartaobomdia.b4xcollections _b4xcollections = null;
public br.com.as2.cartaobomdia.dbutils _dbutils = null;
public br.com.as2.cartaobomdia.httputils2service _httputils2service = null;
public br.com.as2.cartaobomdia.xuiviewsutils _xuiviewsutils = null;
}
