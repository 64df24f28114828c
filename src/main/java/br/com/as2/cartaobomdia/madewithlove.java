/*
 * A custom view that shows the centered text "Made with", a red heart icon and "in B4X" inside a
 * base view from the designer. _initialize sets up the instance and stores the callback and event
 * name. _designercreateview then wraps the base, puts this instance in its tag and adds a label
 * that fills it, and _base_resize keeps that label matching the base size. The sub table is built
 * once and shared by all instances through a static field.
 */
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class madewithlove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This maps sub names to methods. It is filled from the class on the first instance and reused
     * by later ones.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is created only once per instance, but the globals are reset on every call: in shell
     * mode by calling _class_globals reflectively, otherwise by raising the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.cartaobomdia.madewithlove");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", madewithlove.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rootview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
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
/**
 * This resizes view 0 of the base to the new width and height with no animation. View 0 is the
 * label added in _designercreateview when the base had no children before.
 */
public String  _base_resize(double _width,double _height) throws Exception{
_rootview.GetView((int) (0)).SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
return "";
}
/**
 * These are the default values for the instance globals, set again on each _initialize through
 * innerInitialize.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_rootview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tag = new Object();
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _l = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_rootview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_base));
// The base's previous tag is kept in _tag before the tag is replaced with this instance, so
// the instance can be reached from the base view.
_tag = _rootview.getTag();
_rootview.setTag((Object)(this));
_l = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The designer's label is wrapped and reused as the text view instead of a new label being
// created.
_l = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_lbl.getObject()));
// Typeface and Color each push a style, so the two Pop calls end both after the heart and " in
// B4X" is plain text. PopAll closes anything left open before the text is set.
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Texto com o coração do FontAwesome (0xf004) em vermelho
_cs.Initialize().Append(BA.ObjectToCharSequence("Made with ")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf004)))).Pop().Pop().Append(BA.ObjectToCharSequence(" in B4X")).PopAll();
_l.setText(BA.ObjectToCharSequence(_cs.getObject()));
_l.SetTextAlignment("CENTER","CENTER");
// The label is added at 0,0 with the base's current size, so it fills the base until _base_resize
// changes it.
_rootview.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),_rootview.getWidth(),_rootview.getHeight());
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
// Must come first: innerInitialize resets _meventname and _mcallback through _class_globals, so
// values set before it would be lost.
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
