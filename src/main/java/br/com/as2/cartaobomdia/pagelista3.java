/*
 * Shows one stored list entry as a B4XPages page. When the page appears and the main page has set
 * its refresh flag, it reads the row whose id the main page holds, using the main page's SQL
 * connection. The answer goes into a BBCode view, the theme into a title label, the gid into a
 * hidden-purpose label, and the date plus keywords into a scrolling chip bar. _initialize runs
 * innerInitialize, which builds the BA and leads to _class_globals creating the view wrappers;
 * B4XPage_Created then loads the layout. The share button sends the answer text through an Android
 * chooser, and the close button closes the page.
 */
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagelista3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so every instance shares one map: the first instance fills it through loadHtSubs,
     * and later instances pass the filled map straight into their BA.
     */
    private static HashMap<String, Method> htSubs; //will hold the events-to-methods mapping once initialized.

    public Common __c;
	public B4XViewWrapper pageView;
	public B4XViewWrapper.XUI xui;
	public br.com.as2.cartaobomdia.bctextengine bcTextEngine;
	public br.com.as2.cartaobomdia.bbcodeview _bbcresposta;
	public SQL.ResultSetWrapper _rs_lista;
	public LabelWrapper _lbtitulochip;
	public br.com.as2.cartaobomdia.as_scrollingchips _as_scrollingchips2;
	public LabelWrapper _lb_guid;
	public dateutils dateUtilsModule;
	public br.com.as2.cartaobomdia.main mainModule;
	public br.com.as2.cartaobomdia.historico historicoModule;
	public br.com.as2.cartaobomdia.starter starterModule;
	public br.com.as2.cartaobomdia.funcoes funcoesModule;
	public br.com.as2.cartaobomdia.assinatura assinaturaModule;
	public br.com.as2.cartaobomdia.abertura aberturaModule;
	public br.com.as2.cartaobomdia.audio1 audio1Module;
	public br.com.as2.cartaobomdia.crop cropModule;
	public br.com.as2.cartaobomdia.dbutils3 dbutils3Module;
	public br.com.as2.cartaobomdia.dicas dicasModule;
	public br.com.as2.cartaobomdia.firebasemessaging firebaseMessagingModule;
	public br.com.as2.cartaobomdia.lg lgModule;
	public br.com.as2.cartaobomdia.msgerro msgerroModule;
	public br.com.as2.cartaobomdia.receiverjobs receiverJobsModule;
	public br.com.as2.cartaobomdia.scalexy scaleXYModule;
	public br.com.as2.cartaobomdia.statemanager stateManagerModule;
	public br.com.as2.cartaobomdia.sticker2 sticker2Module;
	public b4xcollections b4xCollectionsModule;
	public b4xpages b4xPagesModule;
	public dbutils dbutilsModule;
	public httputils2service httpUtils2ServiceModule;
	public xuiviewsutils xuiViewsUtilsModule;

    /**
     * Creates the BA only on the first call, so calling _initialize again keeps the same BA;
     * outside shell mode it then raises class_globals, which recreates the field wrappers.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.as2.cartaobomdia.pagelista3");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs; 
            }
            
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
                Method m = this.getClass().getMethod("_class_globals", br.com.as2.cartaobomdia.pagelista3.class);
                m.invoke(this, new Object[] {null});
                return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

	public String  _b4xpage_appear() throws Exception{
 // reload the content when the main page flagged new data
 if (b4xpages._mainpage(ba)._atualiza_dados) {
		_load_data();
		// Clearing the flag means later returns to this page skip the query and keep the content
		// already shown, until the main page sets the flag again.
		b4xpages._mainpage(ba)._atualiza_dados = false;
	};
		return "";
	}
	public String  _b4xpage_background() throws Exception{
		return "";
	}
	/**
	 * Closing is never blocked: the resumable sub finishes on its first resume with True, and the
	 * wrapper is returned for the caller to wait on.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(this.ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(br.com.as2.cartaobomdia.pagelista3 parent) {
            this.parent = parent;
        }
        br.com.as2.cartaobomdia.pagelista3 parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            // The state machine starts at 0, moves to -1 and returns True; any later resume lands
            // in -1 and returns null.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;
                        // returning True lets the page close
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }
        }
    }
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
pageView = _root1;
// The layout is loaded before the text engine is initialised and before the title label is styled,
// because those steps use views from this layout.
_root1.LoadLayout("laylista3",ba);
bcTextEngine._initialize(ba,pageView);
// Gives the title label a light-gray text shadow, passing 1.0 for all three numeric shadow
// arguments.
funcoes._settextshadow(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbtitulochip.getObject()))),(float) (1.0),(float) (1.0),(float) (1.0),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
public String  _btnfecharcat_click() throws Exception{
// Asks B4XPages to close this same page instance.
b4xpages._closepage(ba,pagelista3.this);
return "";
}
public String  _btnshare_click() throws Exception{
String _watermark = "";
anywheresoftware.b4a.objects.IntentWrapper _share = null;
String _txtshare = "";
// Subscribers keep the empty watermark, so their shared text ends with two line breaks and nothing
// after them.
_watermark = "";
// unpaid versions get a watermark appended to the shared text
if (funcoes._issubscribed(ba,starter._asn_flag)==false) { 
_watermark = "(App: Bom Dia e Cia)";};
_share = new anywheresoftware.b4a.objects.IntentWrapper();
// For an answer "Hello" from an unpaid user this yields "Hello", CRLF, CRLF, then the watermark.
_txtshare = _bbcresposta._gettext()+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_watermark;
_share.Initialize(_share.ACTION_SEND,"");
_share.PutExtra("android.intent.extra.TEXT",(Object)(_txtshare));
_share.SetType("text/plain");
// Wrapping in a chooser titled "Compartilhar" makes Android ask which app should receive the text.
_share.WrapAsIntentChooser("Compartilhar");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_share.getObject()));
return "";
}
public String  _class_globals() throws Exception{
pageView = new anywheresoftware.b4a.objects.B4XViewWrapper();
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
bcTextEngine = new br.com.as2.cartaobomdia.bctextengine();
_bbcresposta = new br.com.as2.cartaobomdia.bbcodeview();
_rs_lista = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_lbtitulochip = new anywheresoftware.b4a.objects.LabelWrapper();
_as_scrollingchips2 = new br.com.as2.cartaobomdia.as_scrollingchips();
_lb_guid = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender first so that the called sub can read it as Sender.
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is routed here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Returns the instance itself rather than a string, so the caller gets the initialised page back.
return this;
}
public String  _load_data() throws Exception{
String _query = "";
if (funcoes._check_device_developer(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("043843585","(DEV) Load_Data: "+BA.NumberToString(b4xpages._mainpage(ba)._id_texto),anywheresoftware.b4a.keywords.Common.Colors.Magenta);};
// The answer is cleared before the query, so an id with no row leaves an empty answer instead of
// the previous entry's text.
_bbcresposta._settext("");
// The numeric id is concatenated into the SQL; for id 42 the query is "SELECT * FROM lista WHERE
// id = 42".
_query = "SELECT * FROM lista WHERE id = "+BA.NumberToString(b4xpages._mainpage(ba)._id_texto);
_rs_lista = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs_lista = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rs_lista, b4xpages._mainpage(ba)._sql_ia.ExecQuery(_query));
// With zero rows, the title label, the gid label and the chips keep whatever the previous entry
// set; only the answer is blanked.
if (_rs_lista.getRowCount()>0) { 
// The cursor must sit on row 0 before any GetString, and _preencherlista reads this same cursor,
// so it is called here before the Close below.
_rs_lista.setPosition((int) (0));
_bbcresposta._settext(_rs_lista.GetString("resposta"));
_preencherlista();
_lb_guid.setText(BA.ObjectToCharSequence(_rs_lista.GetString("gid")));
if (funcoes._check_device_developer(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("043843609","rs_lista.RowCount: "+BA.NumberToString(_rs_lista.getRowCount()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("043843610",_rs_lista.GetString("resposta"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("043843611",_rs_lista.GetString("tema"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("043843612",_rs_lista.GetString("tipo"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("043843613",_rs_lista.GetString("param1"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("043843614",_rs_lista.GetString("param2"),0);
 }else {
 };
_lbtitulochip.setText(BA.ObjectToCharSequence(_rs_lista.GetString("tema")));
 }else {
 };
// Runs in both branches, so the result set is closed whether or not a row was found.
_rs_lista.Close();
return "";
}
/**
 * Expects _rs_lista to be open and positioned on a row; _load_data is its caller here, and it
 * calls it only after setting position 0.
 */
public String  _preencherlista() throws Exception{
String[] _a = null;
int _i = 0;
if (funcoes._check_device_developer(ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("043712514","PreencherLista",0);
anywheresoftware.b4a.keywords.Common.LogImpl("043712515","palavraschave: "+_rs_lista.GetString("palavraschave"),0);
 }else {
 };
// This empty array is replaced by the Split result two lines below.
_a = new String[(int) (0)];
java.util.Arrays.fill(_a,"");
// keywords are stored separated by '|'
_a = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_rs_lista.GetString("palavraschave"));
anywheresoftware.b4a.keywords.Common.LogImpl("043712524",BA.ObjectToString(_a),0);
anywheresoftware.b4a.keywords.Common.LogImpl("043712525",BA.NumberToString(_a.length),anywheresoftware.b4a.keywords.Common.Colors.Green);
// The length check keeps the log of _a[0] from indexing an empty array.
if (_a.length>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("043712526",_a[(int) (0)],anywheresoftware.b4a.keywords.Common.Colors.Green);};
// Clearing first stops the chips of an earlier entry from piling up in front of the new ones.
_as_scrollingchips2._clear();
// first chip shows the date, followed by one chip per keyword
_as_scrollingchips2._addchip(funcoes._formatdate(ba,_rs_lista.GetString("data")),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.objects.B4XViewWrapper.XUI.Color_RGB((int) (0),(int) (110),(int) (110)),(int) (0));
{
final int step7 = 1;
// The loop covers indexes 0 to length-1; for "amor|fe|paz" it runs for i = 0, 1 and 2 and adds
// three chips after the date chip. With step 1 only the first loop condition can hold.
final int limit7 = (int) (_a.length-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
// Each keyword chip has no bitmap, a blue colour RGB(48,88,228) and its array index as the last
// argument.
_as_scrollingchips2._addchip(_a[_i],(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.objects.B4XViewWrapper.XUI.Color_RGB((int) (48),(int) (88),(int) (228)),_i);
 }
};
return "";
}
}
