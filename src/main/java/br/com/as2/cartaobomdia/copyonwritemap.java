/*
 * Wraps one map in `_items` that every read and write goes through. Reads (`_get`, `_getdefault`,
 * `_containskey`, `_getsize`, `_getmap`) use `_items` directly. `_put` and `_remove` first call
 * `_loadmap`, so each write reassigns `_items` to the map `b4xcollections._createmap` returns and
 * then changes that map. `_initialize` must run before any other call, because it sets up the
 * runtime handle and the first map.
 */
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class copyonwritemap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected sub table is loaded by the first instance and shared by every later
     * one.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime handle is created only once per instance, so a second `_initialize` keeps
        // the first handle.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.cartaobomdia.copyonwritemap");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is run by reflection; otherwise it is raised as the
        // `class_globals` event. Either way `_items` is reset to an uninitialized map.
        if (BA.isShellModeRuntimeCheck(ba)) {
			Method m;
			m = this.getClass().getMethod("_class_globals", copyonwritemap.class);
			m.invoke(this, new Object[] {null});
		} else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.Map _items = null;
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
public br.com.as2.cartaobomdia.lg _lg = null;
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
public String  _class_globals() throws Exception{
_items = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Discards every entry by pointing `_items` at a new, empty, initialized map.
 */
public String  _initializemap() throws Exception{
_items = new anywheresoftware.b4a.objects.collections.Map();
_items.Initialize();
return "";
}
public boolean  _containskey(Object _key) throws Exception{
return _items.ContainsKey(_key);
}
public String  _loadmap() throws Exception{
 // Replaces Items with a new map built from the current one before it is changed
_items = b4xcollections._createmap(getActivityBA(),_items,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null))));
return "";
}
/**
 * Gives whatever `Map.Get` returns for a missing key; use `_getdefault` to choose that value.
 */
public Object  _get(Object _key) throws Exception{
return _items.Get(_key);
}
public Object  _getdefault(Object _key,Object _defvalue) throws Exception{
return _items.GetDefault(_key,_defvalue);
}
/**
 * Hands out the current inner map itself, so a caller holding it can change it without going
 * through `_loadmap`.
 */
public anywheresoftware.b4a.objects.collections.Map  _getmap() throws Exception{
return _items;
}
public int  _getsize() throws Exception{
return _items.getSize();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _items) throws Exception{
// Runs first because `innerInitialize` resets `_items` through the globals sub; the next line then
// puts the caller's map in its place.
innerInitialize(_ba);
this._items = b4xcollections._createmap(getActivityBA(),_items,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null))));
return "";
}
public String  _put(Object _key,Object _value) throws Exception{
_loadmap();
_items.Put(_key,_value);
return "";
}
public String  _remove(Object _key) throws Exception{
_loadmap();
_items.Remove(_key);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports every sub as not found, so no sub is dispatched through this
// path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
