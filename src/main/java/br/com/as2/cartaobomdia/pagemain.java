package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String,Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper rootPanel = null;
    public B4XViewWrapper.XUI xui = null;
    public Timer refreshTimer = null;
    public int _nb_col = 0;
    public String _txt_info = "";
    public boolean _rec_ad = false;
    public boolean _init_ad = false;
    public boolean _load_ad = false;
    public int cardSpacingDip = 0;
    public int padding = 0;
    public PanelWrapper _pnlab = null;
    public List itemList = null;
    public int toolbarHeight = 0;
    public int backPressCount = 0;
    public AHPageContainer pageContainer = null;
    public AHViewPager _pager = null;
    public PanelWrapper _pcontent = null;
    public AdViewWrapper adView = null;
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
    public PanelWrapper adHolderPanel = null;
    public PanelWrapper _pnlgrid = null;
    public UltimateListViewWrapper gridList = null;
    public float columnWidth = 0f;
    public int[] columnWidths = null;
    public int columnIndex = 0;
    public int dividerPx = 0;
    public int bottomMargin = 0;
    public UltimateListViewWrapper listView = null;
    public LabelWrapper adLabel = null;
    public PanelWrapper _pnllista = null;
    public AnimationPlusWrapper animator = null;
    public AnimationSet animSet = null;
    public B4XViewWrapper _btnhome = null;
    public List dataList = null;
    public ButtonWrapper _btncartaodia = null;
    public LabelWrapper _lbcriarcartao = null;
    public LabelWrapper _lbcartaodia = null;
    public ImageViewWrapper _iv1 = null;
    public ImageViewWrapper _iv2 = null;
    public PanelWrapper _pnllistatipos = null;
    public String currentPeriod = "";
    public String _idmsg_ant = "";
    public int _hora_atual = 0;
    public int _minuto_atual = 0;
    public ButtonWrapper _btnaudio = null;
    public LabelWrapper _lbaudio = null;
    public b4xdrawer drawer = null;
    public customlistview _clvmenu = null;
    public b4xswitchas _swnot = null;
    public ButtonWrapper _btnimgonline = null;
    public PanelWrapper _pnlbtngaleria = null;
    public ButtonWrapper _btnimggaleria = null;
    public customlistview2 _clvtipo = null;
    public int selectedTab = 0;
    public PanelWrapper _pbackground = null;
    public customlistview _clvcartoes = null;
    public LabelWrapper _lbtxtmensagem = null;
    public ImageViewWrapper _ivlogo = null;
    public int cardCount = 0;
    public String cardTextCache = "";
    public int cardIndex = 0;
    public LabelWrapper _lbsaudacao = null;
    public PanelWrapper _pcontent0 = null;
    public LabelWrapper _lbcardmsg = null;
    public PanelWrapper _pnlmsg1 = null;
    public ImageViewWrapper _ivstick1 = null;
    public IntentWrapper intent = null;
    public int _dia_semana = 0;
    public PanelWrapper _pnllogo1 = null;
    public b4xdialog dialog = null;
    public B4XViewWrapper dialogPanel = null;
    public asratingbar _asratingbar1 = null;
    public ButtonWrapper _btnavaliar = null;
    public LabelWrapper _lbfeedback = null;
    public LabelWrapper _lbgostando1 = null;
    public B4XViewWrapper _btndepois = null;
    public B4XViewWrapper _ivlogo2 = null;
    public LabelWrapper _lbsticker = null;
    public LabelWrapper _lbstory = null;
    public ImageViewWrapper _ivmotiva = null;
    public LabelWrapper _lbmotiva = null;
    public PanelWrapper _ptopo2 = null;
    public LabelWrapper _lbinfoauto = null;
    public ButtonWrapper _btnopenchat = null;
    public PanelWrapper _pinfocriar = null;
    public PanelWrapper _pnlcriarcartao = null;
    public PanelWrapper _pnlsugestoes = null;
    public B4XViewWrapper _btncriarcartao = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public historico _historico = null;
    public starter _starter = null;
    public funcoes _funcoes = null;
    public assinatura _assinatura = null;
    public abertura _abertura = null;
    public audio1 _audio1 = null;
    public crop _crop = null;
    public dbutils3 _dbutils3 = null;
    public dicas _dicas = null;
    public firebasemessaging _firebasemessaging = null;
    public lg _languagemanager = null;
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
	 * Builds the BA context only once per instance; later calls reuse it and only rerun the class
	 * globals.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.cartaobomdia.pagemain");
            // The sub lookup table is static, so the first instance loads it and every later
            // instance shares it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised through
        // ba as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", pagemain.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public void _abrir_politica() throws Exception{
// Starts the resumable sub; this call returns as soon as the sub reaches its first wait, not when
// it finishes.
ResumableSub_Abrir_Politica rsub = new ResumableSub_Abrir_Politica(this);
rsub.resume(ba, null);
}

public void _abrir_sticker() throws Exception{
ResumableSub_Abrir_Sticker rsub = new ResumableSub_Abrir_Sticker(this);
rsub.resume(ba, null);
}

public String  _ad_adscreendismissed() throws Exception{
return "";
}

public String  _ad_failedtoreceivead(String _errorcode) throws Exception{
// Ad load failures are logged only in development builds; otherwise the error code is dropped.
if (funcoes._indevelopment(ba)) { 
Common.LogImpl("07667713","Adview1 failed: "+_errorcode,0);};
return "";
}

public String  _ad_receivead() throws Exception{
return "";
}

public String  _ad2_adscreendismissed() throws Exception{
return "";
}

public String  _ad2_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._indevelopment(ba)) { 
Common.LogImpl("07864321","Adview2 failed: "+_errorcode,0);};
return "";
}

public String  _ad2_receivead() throws Exception{
return "";
}

public String  _ad250_adscreendismissed() throws Exception{
return "";
}

public String  _ad250_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._indevelopment(ba)) { 
Common.LogImpl("08060930","Ad250 failed: "+_errorcode,0);};
return "";
}

public String  _ad250_receivead() throws Exception{
return "";
}

public String  _add_click(clsactionbar _card,ConcreteViewWrapper _item) throws Exception{
// The add action moves the pager to page index 1.
_pager.setCurrentPage((int) (1));
return "";
}

public String  _advimg1g_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._indevelopment(ba)) { 
Common.LogImpl("08912897","AdvImg1g failed: "+_errorcode,0);};
return "";
}

public String  _advmsg1m_adscreendismissed() throws Exception{
return "";
}

public String  _advmsg1m_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._indevelopment(ba)) { 
Common.LogImpl("08323073","AdvMsg1m failed: "+_errorcode,0);};
return "";
}

public String  _advmsg1m_receivead() throws Exception{
return "";
}

public String  _advmsg2m_adscreendismissed() throws Exception{
return "";
}

public String  _advmsg2m_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._indevelopment(ba)) { 
Common.LogImpl("08519681","AdvMsg2m failed: "+_errorcode,0);};
return "";
}

public String  _advmsg2m_receivead() throws Exception{
return "";
}

public String  _advmsg3m_adscreendismissed() throws Exception{
return "";
}

public String  _advmsg3m_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._indevelopment(ba)) { 
Common.LogImpl("08716289","AdvMsg3m failed: "+_errorcode,0);};
return "";
}

public String  _advmsg3m_receivead() throws Exception{
return "";
}

// Fits the panels and lists to the screen height below the action bar.
public String  _resizelayout() throws Exception{
// Each height is 100%y minus the fixed bars above and below it. With 100%y = 1920 px, action bar
// 112, gallery buttons 150 and bottomMargin 96, the grid gets 1920 - 358 = 1562 px.
_pnlgrid.setHeight((int) (Common.PerYToCurrent((float) (100),ba)-(_pnlab.getHeight()+_pnlbtngaleria.getHeight()+bottomMargin)));
_pnllista.setHeight((int) (Common.PerYToCurrent((float) (100),ba)-(_pnlab.getHeight()+bottomMargin)));
_pnllistatipos.setHeight((int) (Common.PerYToCurrent((float) (100),ba)-(_pnlab.getHeight()+bottomMargin)));
// The lists copy their panel heights, so the panels must be resized before these two lines.
gridList.setHeight(_pnlgrid.getHeight());
listView.setHeight(_pnllista.getHeight());
// This second assignment replaces the one above it, so the type list panel spans all the space
// under the action bar with no bottomMargin, and _clvtipo is sized from it.
_pnllistatipos.setHeight((int) (Common.PerYToCurrent((float) (100),ba)-(_pnlab.getHeight())));
_clvtipo._asview().setHeight(_pnllistatipos.getHeight());
return "";
}

public String  _asratingbar1_ratingchange(int _oldrate) throws Exception{
_btnavaliar.setEnabled(__c.True);
// An _oldrate below 4 selects the "enviar" text and 4 or above selects "avalia5"; the button is
// enabled on every change either way.
if (_oldrate<4) { 
_btnavaliar.setText(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("enviar"))));
 }else {
_btnavaliar.setText(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia5"))));
 };
return "";
}

public String  _asratingbar1_ratingchanged(int _value) throws Exception{
return "";
}

// Opens the app's store page, falling back to the web page when no market app handles it.
public String  _openplaystore() throws Exception{
IntentWrapper _intent = null;
String _package = "";
_intent = new IntentWrapper();
_package = __c.Application.getPackageName();
// The market URI is tried first so that an installed store app opens directly.
_intent.Initialize("android.intent.action.VIEW","market://details?id="+_package);
// If nothing handles the market URI, the same package id is opened as an https store page instead.
if (_canhandleintent(_intent)) { 
__c.StartActivity(ba,_intent.getObject());
 }else {
_intent.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_package);
__c.StartActivity(ba,_intent.getObject());
 };
return "";
}

public String  _b4xpage_appear() throws Exception{
String _saudacao = "";
// Showing the page again resets the back-press counter, so presses made before leaving are not
// counted.
backPressCount = (int) (0);
// This guard and the one on the ad let the page appear before those views are initialized.
if (listView.IsInitialized()) { 
listView.RefreshContent();
 };
// Ads resume only when the session is not ad-free, which is decided from the starter's session
// counter.
if (!funcoes._isadfree(ba,starter._sessioncounter) && adView.IsInitialized()) { 
adView.Resume();
 };
// Greeting, colours and info text follow the time of day.
if (_hora_atual>=18 && _minuto_atual>=0 && _hora_atual<24 && _minuto_atual<=59) { 
// The period index (2 night, 1 afternoon, 0 morning) is stored in this shared field before the
// colours and texts change. The minute checks hold for every minute from 0 to 59, so only the hour
// picks the branch.
b4xpages._vvvvvvvvvvvvvvvvv0(ba)._vvvvvvvvvvvvvvvvvvvvvvvvvv6 = (int) (2);
_coractv_azulclaro();
_lbinfoauto.setText(BA.ObjectToCharSequence(funcoes._nightinfo(ba)));
_saudacao = "Boa noite !";
 }else 
{ 
// For example, 17:45 falls in this branch and 18:00 falls in the night branch.
if (_hora_atual>=12 && _minuto_atual>=0 && _hora_atual<18 && _minuto_atual<=59) { 
b4xpages._vvvvvvvvvvvvvvvvv0(ba)._vvvvvvvvvvvvvvvvvvvvvvvvvv6 = (int) (1);
_coractv_verde();
_lbinfoauto.setText(BA.ObjectToCharSequence(funcoes._afternooninfo(ba)));
_saudacao = "Boa tarde !";
 }else {
// Covers hours 0 to 11, including the hours after midnight.
b4xpages._vvvvvvvvvvvvvvvvv0(ba)._vvvvvvvvvvvvvvvvvvvvvvvvvv6 = (int) (0);
_coractv_laranja();
_lbinfoauto.setText(BA.ObjectToCharSequence(funcoes._morninginfo(ba)));
_saudacao = "Bom dia !";
 }}
;
_lbsaudacao.setText(BA.ObjectToCharSequence(_saudacao));
return "";
}

/**
 * Returns a wrapper around the running sub so the caller can wait for its result.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
