/*
 * Runs the app's main page: a side drawer menu, a four-page view pager loaded from the main2,
 * ListaTipos, ListaMsg and grid1 layouts, banner, interstitial and native ads, and several
 * dialogs. _b4xpage_created keeps the root, prepares the dialog and a 50 ms timer, then _setuppage
 * builds the views, loads message texts into itemList and picture names into dataList, and fills
 * the lists from them. Clicks on greetings, messages, pictures and cards write the chosen type,
 * text and image into starter fields and starter._singleton before another page opens. Dialogs,
 * online texts, native ads and backup run as resumable state machines that resume on events.
 */
package br.com.as2.cartaobomdia;

import android.graphics.Bitmap;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import anywheresoftware.b4j.object.JavaObject;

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
    /**
     * Shared by all instances: the first instance fills it in innerInitialize through loadHtSubs,
     * and every later BA reuses it to find sub methods by name.
     */
    private static HashMap<String,Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper rootPanel = null;
    public B4XViewWrapper.XUI xui = null;
    /**
     * Initialized in _b4xpage_created with the event name Timer1 and a 50 ms interval, so each
     * tick runs _timer1_tick; _setuppage enables it, and the tick disables it once the whole text
     * is shown.
     */
    public Timer refreshTimer = null;
    /**
     * Pictures per grid row. columnWidth, columnWidths and the cell index rowid * _nb_col +
     * cellindex all depend on it, and it is cast to a byte for AddRowLayout.
     */
    public int _nb_col = 0;
    /**
     * Text built by ResumableSub_InfoTecnica and sent by _email_info; it stays empty until that
     * dialog has run.
     */
    public String _txt_info = "";
    /**
     * These three flags are set to true by ResumableSub_NativeAd140a when it starts a native ad
     * request.
     */
    public boolean _rec_ad = false;
    public boolean _init_ad = false;
    public boolean _load_ad = false;
    /**
     * Text size shared by measureLabel and the message row labels; the measured row heights fit
     * the rows only while both use the same value.
     */
    public int textSize = 0;
    /**
     * Inner margin in pixels, applied on every side of the message labels and added twice to each
     * measured row height.
     */
    public int padding = 0;
    /**
     * Top bar panel. Its height is subtracted in every list and panel height the page computes, so
     * it must already have its layout height when those run.
     */
    public PanelWrapper _pnlab = null;
    /**
     * Texts of the current message type. The id of each text row in listView is its index here,
     * and ResumableSub_LoadTexts_Online appends to it.
     */
    public List itemList = null;
    /**
     * Last valid index into dataList once _loadImageList has run; 56 is only the value it holds
     * before that.
     */
    public int lastImageIndex = 0;
    /**
     * Counts back presses that reach the exit check on the first pager page; _b4xpage_appear
     * resets it, and the second press lets the page close.
     */
    public int backPressCount = 0;
    public AHPageContainer pageContainer = null;
    public AHViewPager _pager = null;
    public PanelWrapper _pcontent = null;
    /**
     * Medium-rectangle banner with the event prefix Ad250, created in _setuppage and moved into
     * the grid's ItemAd3 row by _itemad3_contentfiller.
     */
    public AdViewWrapper adView = null;
    /**
     * Full-screen ad with the event prefix mwadi; _showinterstitialad shows it and _mwadi_adclosed
     * loads the next one.
     */
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
    /**
     * Holds the native ad panel that ResumableSub_NativeAd140a builds; _itemad1_contentfiller
     * moves it into the ItemAd1 row of the message list.
     */
    public PanelWrapper adHolderPanel = null;
    public PanelWrapper _pnlgrid = null;
    /**
     * Picture grid shown in _pnlgrid, one ROW item per _nb_col pictures; its cell events use the
     * prefix ULVGrid.
     */
    public UltimateListViewWrapper gridList = null;
    public float columnWidth = 0f;
    public int[] columnWidths = null;
    /**
     * Loop counter shared by several methods and by the resumable subs LoadTexts_Online and
     * LoadNativeAd, which write it too, so its value only means something inside the method that
     * last set it.
     */
    public int loopIndex = 0;
    public int dividerPx = 0;
    /**
     * Extra bottom space in pixels, subtracted from the list and panel heights; at 0 it removes
     * nothing.
     */
    public int bottomMargin = 0;
    /**
     * Message list shown in _pnllista. Each distinct text height gets its own layout, named TEXT_
     * followed by that height, and item events use the prefix ULV.
     */
    public UltimateListViewWrapper listView = null;
    /**
     * Hidden label on _pnllista, used only as a ruler for the height of each message text.
     */
    public LabelWrapper measureLabel = null;
    public PanelWrapper _pnllista = null;
    public AnimationPlusWrapper animator = null;
    public AnimationSet animSet = null;
    public B4XViewWrapper _btnhome = null;
    /**
     * Asset file names of the pictures; the grid cell at rowid and cellindex shows entry rowid *
     * _nb_col + cellindex.
     */
    public List dataList = null;
    public ButtonWrapper _btncartaodia = null;
    public LabelWrapper _lbcriarcartao = null;
    public LabelWrapper _lbcartaodia = null;
    public ImageViewWrapper _iv1 = null;
    public ImageViewWrapper _iv2 = null;
    public PanelWrapper _pnllistatipos = null;
    /**
     * noite, tarde or dia, chosen from the main page's _momento in _setuppage; _loadmessages picks
     * the message file by it.
     */
    public String currentPeriod = "";
    /**
     * Message type key chosen in the greeting list. _idmsg_ant holds the key whose texts were last
     * loaded, and the two are compared to skip reloads that would load the same texts.
     */
    public String _idmsg = "";
    public String _idmsg_ant = "";
    /**
     * Hour and minute are read once in _setuppage. _b4xpage_appear reuses them, so the greeting
     * follows the time the page was built.
     */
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
    /**
     * Greeting type list; its item values are the strings 0 to 10 that _clvtipo_itemclick switches
     * on.
     */
    public customlistview2 _clvtipo = null;
    public int imageIndex = 0;
    public PanelWrapper _pbackground = null;
    /**
     * Card strip filled in _setuppage with the first eight texts and pictures; the value of each
     * item is its picture file name.
     */
    public customlistview _clvcartoes = null;
    public LabelWrapper _lbtxtmensagem = null;
    public ImageViewWrapper _ivlogo = null;
    public int cardCount = 0;
    /**
     * The text the timer types; _setuppage copies starter._cardtext into it.
     */
    public String cardTextCache = "";
    /**
     * Number of characters of cardTextCache shown so far; setting it to 0 restarts the typing.
     */
    public int typedChars = 0;
    public LabelWrapper _lbsaudacao = null;
    public PanelWrapper _pcontent0 = null;
    public LabelWrapper _lbcardmsg = null;
    public PanelWrapper _pnlmsg1 = null;
    public ImageViewWrapper _ivstick1 = null;
    /**
     * Reused by every e-mail method, each of which replaces it before sending.
     */
    public IntentWrapper intent = null;
    /**
     * Day of the week from DateTime.GetDayOfWeek, 1 to 7. It names the sticker folder and is
     * passed on through starter._selectedday.
     */
    public int _dia_semana = 0;
    public PanelWrapper _pnllogo1 = null;
    public b4xdialog dialog = null;
    /**
     * Panel shown inside dialog by the rating dialog sub; it is created again each time that
     * dialog opens.
     */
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
	 * BA is created only once per instance. In shell mode _class_globals runs by reflection;
	 * otherwise the class_globals event reaches it through htSubs. Either way the wrappers exist
	 * before any other method runs, so _initialize must come first.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.cartaobomdia.pagemain");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", pagemain.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Starts the privacy dialog state machine. resume runs until the first WaitFor and returns, and
 * the rest continues when msgbox_result arrives.
 */
public void _abrir_politica() throws Exception{
ResumableSub_Abrir_Politica rsub = new ResumableSub_Abrir_Politica(this);
rsub.resume(ba, null);
}

/**
 * Same pattern for the sticker flow, which checks the connection before opening the sticker
 * activity.
 */
public void _abrir_sticker() throws Exception{
ResumableSub_Abrir_Sticker rsub = new ResumableSub_Abrir_Sticker(this);
rsub.resume(ba, null);
}

public String  _ad_adscreendismissed() throws Exception{
return "";
}

/**
 * Failure events only log, and only on devices that funcoes._check_device_developer accepts; the
 * received and dismissed handlers around it do nothing.
 */
public String  _ad_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._check_device_developer(ba)) { 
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
if (funcoes._check_device_developer(ba)) { 
Common.LogImpl("07864321","Adview2 failed: "+_errorcode,0);};
return "";
}

public String  _ad2_receivead() throws Exception{
return "";
}

public String  _ad250_adscreendismissed() throws Exception{
return "";
}

/**
 * Ad250 is the event prefix given to adView in _setuppage, so this one reports failures of the
 * grid's banner.
 */
public String  _ad250_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._check_device_developer(ba)) { 
Common.LogImpl("08060930","Ad250 failed: "+_errorcode,0);};
return "";
}

public String  _ad250_receivead() throws Exception{
return "";
}

/**
 * Both arguments are ignored, which lets _btncriarcartao_click call it with null; it shows pager
 * page 1, the greeting type list loaded from ListaTipos.
 */
public String  _add_click(clsactionbar _card,ConcreteViewWrapper _item) throws Exception{
_pager.setCurrentPage((int) (1));
return "";
}

public String  _advimg1g_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._check_device_developer(ba)) { 
Common.LogImpl("08912897","AdvImg1g failed: "+_errorcode,0);};
return "";
}

public String  _advmsg1m_adscreendismissed() throws Exception{
return "";
}

/**
 * AdvMsg1m is the name ResumableSub_NativeAd140a hands to _loadnativead for the native ad in the
 * message list.
 */
public String  _advmsg1m_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._check_device_developer(ba)) { 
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
if (funcoes._check_device_developer(ba)) { 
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
if (funcoes._check_device_developer(ba)) { 
Common.LogImpl("08716289","AdvMsg3m failed: "+_errorcode,0);};
return "";
}

public String  _advmsg3m_receivead() throws Exception{
return "";
}

// Fits the panels and lists to the screen height below the action bar.
public String  _resizelayout() throws Exception{
// Example: with 100%y = 1920, _pnlab 160, _pnlbtngaleria 150 and bottomMargin 0, the grid panel
// gets 1920 - 310 = 1610 pixels.
_pnlgrid.setHeight((int) (Common.PerYToCurrent((float) (100),ba)-(_pnlab.getHeight()+_pnlbtngaleria.getHeight()+bottomMargin)));
_pnllista.setHeight((int) (Common.PerYToCurrent((float) (100),ba)-(_pnlab.getHeight()+bottomMargin)));
_pnllistatipos.setHeight((int) (Common.PerYToCurrent((float) (100),ba)-(_pnlab.getHeight()+bottomMargin)));
// The lists take the heights of their panels, so these lines must follow the panel heights above.
gridList.setHeight(_pnlgrid.getHeight());
listView.setHeight(_pnllista.getHeight());
// This second height leaves out bottomMargin and replaces the value set above; while bottomMargin
// is 0 both give the same number.
_pnllistatipos.setHeight((int) (Common.PerYToCurrent((float) (100),ba)-(_pnlab.getHeight())));
_clvtipo._asview().setHeight(_pnllistatipos.getHeight());
return "";
}

/**
 * Any change enables the send button. A value below 4 labels it with the enviar text, 4 or more
 * with avalia5; for example 3 gives enviar and 5 gives avalia5. _btnavaliar_click opens the store
 * page in both cases.
 */
public String  _asratingbar1_ratingchange(int _oldrate) throws Exception{
_btnavaliar.setEnabled(__c.True);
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
_intent.Initialize("android.intent.action.VIEW","market://details?id="+_package);
// The market: scheme is tried first. _canhandleintent asks the package manager, and only when
// nothing resolves it does the https page open instead.
if (_canhandleintent(_intent)) { 
__c.StartActivity(ba,_intent.getObject());
 }else {
_intent.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_package);
__c.StartActivity(ba,_intent.getObject());
 };
return "";
}

/**
 * The minute tests hold for every minute from 0 to 59, so the hour alone decides: 18 to 23 gives
 * evening (_momento 2, blue theme), 12 to 17 afternoon (1, green), anything else morning (0,
 * orange). Example: 14:30 picks the green theme and Boa tarde.
 */
public String  _b4xpage_appear() throws Exception{
String _saudacao = "";
// Reset so that the first back press after returning shows the exit hint again.
backPressCount = (int) (0);
if (listView.IsInitialized()) { 
listView.RefreshContent();
 };
// The banner resumes only for users funcoes._issubscribed reports as not subscribed, and only once
// adView has been initialized.
if (!funcoes._issubscribed(ba,starter._sessioncounter) && adView.IsInitialized()) { 
adView.Resume();
 };
// Greeting, colours and info text follow the time of day.
if (_hora_atual>=18 && _minuto_atual>=0 && _hora_atual<24 && _minuto_atual<=59) { 
b4xpages._mainpage(ba)._momento = (int) (2);
_coractv_azulclaro();
_lbinfoauto.setText(BA.ObjectToCharSequence(funcoes._nightinfo(ba)));
_saudacao = "Boa noite !";
 }else 
{ 
if (_hora_atual>=12 && _minuto_atual>=0 && _hora_atual<18 && _minuto_atual<=59) { 
b4xpages._mainpage(ba)._momento = (int) (1);
_coractv_verde();
_lbinfoauto.setText(BA.ObjectToCharSequence(funcoes._afternooninfo(ba)));
_saudacao = "Boa tarde !";
 }else {
b4xpages._mainpage(ba)._momento = (int) (0);
_coractv_laranja();
_lbinfoauto.setText(BA.ObjectToCharSequence(funcoes._morninginfo(ba)));
_saudacao = "Bom dia !";
 }}
;
_lbsaudacao.setText(BA.ObjectToCharSequence(_saudacao));
return "";
}

/**
 * Returns the state machine as a ResumableSubWrapper so B4XPages can wait for its boolean; False
 * keeps the page open.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

    /**
     * Adds the eleven greeting rows in a fixed order with the values 0 to 10, which must match the
     * switch in _clvtipo_itemclick. Each row is a _createmenuitem panel with a FontAwesome glyph,
     * a translated title and its own colours; rows 2, 4 and 5 end with today's day name and an
     * exclamation mark.
     */
    public String addGreetingRows() throws Exception{
		// The list fills whatever screen height is left below the top bar and _pnlab. For example,
		// with 100%y = 1920, bottomMargin = 200 and _pnlab at 300, the list gets 1420 pixels.
		_clvtipo.getPanel().setHeight(Common.PerYToCurrent((float) (100),ba) - (bottomMargin + _pnlab.getHeight()));
        // 60dip serves both as the panel height passed to _createmenuitem and as the list slot
        // height, so each row fills its slot exactly.
        int iconSize = Common.DipToCurrent(60);
        CSBuilder cs = new CSBuilder();
        String msg;
        String iconChar;
        int bgColor, textColor;
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.msg"));
        // cs.Initialize() resets the shared builder before each glyph, so no styling carries from
        // one row to the next.
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf0ed))).PopAll()));
        bgColor = Common.Colors.RGB((int) (120),(int) (202),(int) (238));
        textColor = Common.Colors.RGB(0,0,128);
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "0");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.dia1"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf118))).PopAll()));
        bgColor = Common.Colors.RGB((int) (167),(int) (219),(int) (216));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "1");
        
        // For a translated text T and a formatted day name D the title becomes "T D!", with one
        // space and an exclamation mark added.
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.dia2"))+" "+
              funcoes._formattext(ba, dateutils._getdayofweekname(ba, DateTime.getNow()))+"!";
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf087))).PopAll()));
        bgColor = Common.Colors.RGB((int) (207),(int) (240),(int) (158));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "2");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.dia3"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf1ae))).PopAll()));
        bgColor = Common.Colors.RGB((int) (224),(int) (228),(int) (204));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "3");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.feliz"))+" "+
              funcoes._formattext(ba, dateutils._getdayofweekname(ba, DateTime.getNow()))+"!";
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf006))).PopAll()));
        bgColor = Common.Colors.RGB((int) (249),(int) (205),(int) (173));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "4");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.hoje"))+" "+
              funcoes._formattext(ba, dateutils._getdayofweekname(ba, DateTime.getNow()))+"!";
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf209))).PopAll()));
        bgColor = Common.Colors.RGB((int) (250),(int) (208),(int) (137));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "5");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.tarde"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf017))).PopAll()));
        bgColor = Common.Colors.RGB((int) (168),(int) (219),(int) (168));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "6");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.noite"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf186))).PopAll()));
        bgColor = Common.Colors.RGB((int) (100),(int) (195),(int) (190));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "7");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.fimsemana"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf236))).PopAll()));
        bgColor = Common.Colors.RGB((int) (250),(int) (250),(int) (210));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "8");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.iniciosemana"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf274))).PopAll()));
        bgColor = Common.Colors.RGB((int) (255),(int) (213),(int) (220));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "9");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.feriado"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf072))).PopAll()));
        bgColor = Common.Colors.RGB((int) (210),(int) (200),(int) (235));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(_createmenuitem(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "10");
        return "";
    }
        /**
         * Called by gridList for each visible cell. The cell panel's first child is the panel from
         * the cells layout, whose first child is the ImageView. Example: with _nb_col 2, rowid 3
         * and cellindex 1 give index 7. A cell past the end of dataList, the second cell of an odd
         * last row, gets a null bitmap, so a reused cell does not keep an old picture.
         */
        public String _cell_rowcontentfiller(long _rowid, String _layoutname, anywheresoftware.b4a.objects.PanelWrapper _cellpanel, byte _cellindex,
            int _position) throws Exception{
        PanelWrapper tmpPanel;
        ImageViewWrapper imageView;
        String imageName;
        CanvasWrapper.BitmapWrapper bmpWrap;
        
        try {
            tmpPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper (new PanelWrapper(), (ViewGroup) _cellpanel.GetView(0).getObject());
            imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper (new ImageViewWrapper(), (ImageView) tmpPanel.GetView(0).getObject());
            int currentIndex = (int) (_rowid * _nb_col + _cellindex);
            
            if (currentIndex < dataList.getSize()) {
                imageName = BA.ObjectToString(dataList.Get(currentIndex));
                bmpWrap = new CanvasWrapper.BitmapWrapper();
                // Each picture is decoded at a reduced size close to 100dip per side instead of at
                // full resolution.
                bmpWrap.InitializeSample(File.getDirAssets(), imageName, Common.DipToCurrent(100), Common.DipToCurrent(100));
                imageView.setBitmap(bmpWrap.getObject());
            } else {
                imageView.setBitmap(null);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow("Não foi possível carregar lista de imagens!\n"
                + "Por favor, reinicie o aplicativo.", false);
            Common.LogImpl("04784147", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
        /**
         * Runs for each cell panel the grid creates and loads the cells layout that
         * _cell_rowcontentfiller then reaches by child index.
         */
        public String _cell_rowlayoutcreator(String _layoutname, anywheresoftware.b4a.objects.PanelWrapper _cellpanel, byte _cellindex) throws Exception{
        _cellpanel.LoadLayout("cells", ba);
        return "";
    }
    /**
     * Sets starter._fl_v and resets starter._sessioncounter to 1, then writes "LB" to the log.
     */
    public String setStarterFlags() throws Exception {
        starter._fl_v = true;
        starter._sessioncounter = 1;
        
        Common.LogImpl("06553608","LB",0);
        return "";
    }

    /**
     * Runs once from innerInitialize and creates the wrappers and default values the other methods
     * rely on.
     */
    public String _class_globals() throws Exception{
rootPanel = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
refreshTimer = new Timer();
// _nb_col is assigned before columnWidth and columnWidths, which divide by it and size the array
// with it; placed after them they would see 0.
_nb_col = (int) (2);
_txt_info = "";
_rec_ad = false;
_init_ad = false;
_load_ad = false;
textSize = (int) (20);
// Only padding is converted from dip to pixels here. textSize and lastImageIndex are stored
// as raw numbers.
padding = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_pnlab = new PanelWrapper();
itemList = new List();
lastImageIndex = (int) (56);
backPressCount = (int) (0);
pageContainer = new AHPageContainer();
_pager = new AHViewPager();
_pcontent = new PanelWrapper();
adView = new AdViewWrapper();
interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
adHolderPanel = new PanelWrapper();
_pnlgrid = new PanelWrapper();
gridList = new UltimateListViewWrapper();
// screen width split evenly between the columns
columnWidth = (float) ((double) Common.PerXToCurrent(100.0F, ba) / (double) _nb_col);
columnWidths = new int[_nb_col];
// Every column gets the same truncated width. Example: with 100%x = 1080 and two columns,
// columnWidth is 540 and columnWidths is {540, 540}.
for (loopIndex = 0; loopIndex <= _nb_col - 1; loopIndex++) {
columnWidths[loopIndex] = (int) columnWidth;
}
dividerPx = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
bottomMargin = (int) (0);
listView = new UltimateListViewWrapper();
measureLabel = new LabelWrapper();
_pnllista = new PanelWrapper();
animator = new AnimationPlusWrapper();
animSet = new AnimationSet();
_btnhome = new B4XViewWrapper();
dataList = new List();
_btncartaodia = new ButtonWrapper();
_lbcriarcartao = new LabelWrapper();
_lbcartaodia = new LabelWrapper();
_iv1 = new ImageViewWrapper();
_iv2 = new ImageViewWrapper();
_pnllistatipos = new PanelWrapper();
currentPeriod = "";
_idmsg_ant = "";
_hora_atual = (int) (0);
_minuto_atual = (int) (0);
_btnaudio = new ButtonWrapper();
_lbaudio = new LabelWrapper();
drawer = new b4xdrawer();
_clvmenu = new customlistview();
_swnot = new b4xswitchas();
_btnimgonline = new ButtonWrapper();
_pnlbtngaleria = new PanelWrapper();
_btnimggaleria = new ButtonWrapper();
_clvtipo = new customlistview2();
imageIndex = (int) (0);
_pbackground = new PanelWrapper();
_clvcartoes = new customlistview();
_lbtxtmensagem = new LabelWrapper();
_ivlogo = new ImageViewWrapper();
cardCount = (int) (0);
cardTextCache = "";
typedChars = 0;
_lbsaudacao = new LabelWrapper();
_pcontent0 = new PanelWrapper();
_lbcardmsg = new LabelWrapper();
_pnlmsg1 = new PanelWrapper();
_ivstick1 = new ImageViewWrapper();
intent = new IntentWrapper();
_dia_semana = 0;
_pnllogo1 = new PanelWrapper();
dialog = new b4xdialog();
dialogPanel = new B4XViewWrapper();
_asratingbar1 = new asratingbar();
_btnavaliar = new ButtonWrapper();
_lbfeedback = new LabelWrapper();
_lbgostando1 = new LabelWrapper();
_btndepois = new B4XViewWrapper();
_ivlogo2 = new B4XViewWrapper();
_lbsticker = new LabelWrapper();
_lbstory = new LabelWrapper();
_ivmotiva = new ImageViewWrapper();
_lbmotiva = new LabelWrapper();
_ptopo2 = new PanelWrapper();
_lbinfoauto = new LabelWrapper();
_btnopenchat = new ButtonWrapper();
_pinfocriar = new PanelWrapper();
_pnlcriarcartao = new PanelWrapper();
_pnlsugestoes = new PanelWrapper();
_btncriarcartao = new B4XViewWrapper();
return "";
}

/**
 * The card is reached by child index: the item panel's child 0 is the content panel from
 * cellcard1, and its child 1 is the text label, as built in _createcardcell. _value is the picture
 * name stored when the card was added. The method clears the online image, stores text and
 * picture, derives the picture number in _gravar_foto, saves the text, opens Page_Cartao and then
 * offers the interstitial.
 */
public String _clvcartoes_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_clvcartoes._getpanel(_index).getObject()));
_rowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rowpanel.setObject((android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_titlelabel.setObject((android.widget.TextView)(_rowpanel.GetView((int) (1)).getObject()));
starter._imgonline = "";
starter._cardtext = _titlelabel.getText();
starter._imagename = BA.ObjectToString(_value);
_gravar_foto();
starter._singleton._put("texto",starter._cardtext);
b4xpages._showpage(ba,"Page_Cartao");
_showinterstitialad();
return "";
}

public String _clvmenu_itemclick(int _index,Object _value) throws Exception{
try {
// The drawer is closed first, so the chosen action does not open behind it.
if (drawer._getleftopen()==anywheresoftware.b4a.keywords.Common.True) { 
drawer._setleftopen(anywheresoftware.b4a.keywords.Common.False);
 };
// menu entries are identified by numeric ids
switch (BA.switchObjectToInt(_value,8,14,201,316,318,320,321,322,326,330,730,950,960)) {
// switchObjectToInt returns the position of the value in its list, so 8 maps to case 0, 14 to 1,
// 201 to 2 and so on up to 960 as case 12; a value not listed returns -1 and falls to default.
// Example: 316, the avalie entry from _criar_menu, is fourth and opens the rating dialog.
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(dicas.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(abertura.getObject()));
 break; }
case 2: {
b4xpages._showpage(ba,"Page_Assina3");
 break; }
case 3: {
_showDialogReview();
 break; }
case 4: {
// The share sheet comes from wrapping the send intent in a chooser titled Compartilhar; the text
// is sent as plain text.
anywheresoftware.b4a.objects.IntentWrapper _shareintent = new anywheresoftware.b4a.objects.IntentWrapper();
_shareintent.Initialize(_shareintent.ACTION_SEND,"");
_shareintent.PutExtra("android.intent.extra.TEXT",(Object)("Crie e compartilhe cart\u00f5es com as melhores mensagens de bom dia, boa tarde, boa noite e muito mais." + anywheresoftware.b4a.keywords.Common.CRLF+"Confira este incr\u00edvel app na Play Store: "+anywheresoftware.b4a.keywords.Common.CRLF+"https://play.google.com/store/apps/details?id=br.com.as2.cartaobomdia"));
_shareintent.SetType("text/plain");
_shareintent.WrapAsIntentChooser("Compartilhar");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_shareintent.getObject()));
 break; }
case 5: {
_email_contato();
 break; }
case 6: {
_infotecnica();
 break; }
case 7: {
_mostrarcreditos();
 break; }
case 8: {
_abrir_politica();
 break; }
case 9: {
// CallSubDelayed runs Restart_Activity in main after the current event ends, not inside this
// click.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(main.getObject()),"Restart_Activity");
 break; }
case 10: {
_runbackuprapido();
 break; }
case 11: {
_aut_rodar();
 break; }
case 12: {
b4xpages._showpage(ba,"Page_Assina3");
 break; }
default:
 break;
}
 }
catch (Exception e) {
// Any failure in the chosen action is logged and shown as a short toast, and the drawer stays
// closed.
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("04194433",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel selecionar o item!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

    /**
     * Each greeting row sets the card heading in starter._tipomsg and a type key in _idmsg. Rows 1
     * to 5 share the key dia, so moving among them keeps the loaded texts, while row 0 selects
     * online with an empty heading. Example: going from row 2 (dia) to row 6 (tarde) changes the
     * key and the tarde texts load.
     */
    public String _clvtipo_itemclick(int index, Object value) throws Exception {
        switch (BA.switchObjectToInt(value, "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10")) {
            case 0:
                starter._tipomsg = "";
                _idmsg = "online";
                break;
            case 1:
                starter._tipomsg = BA.ObjectToString(lg.languageMap.Get("saudacao.dia1"));
                _idmsg = "dia";
                break;
            case 2:
                {
                    String greeting = BA.ObjectToString(lg.languageMap.Get("saudacao.dia2"));
                    starter._tipomsg = greeting + " "
                            + funcoes._formattext(ba, dateutils._getdayofweekname(ba, DateTime.getNow())) + "!";
                    _idmsg = "dia";
                    break;
                }
            case 3:
                starter._tipomsg = BA.ObjectToString(lg.languageMap.Get("saudacao.dia3"));
                _idmsg = "dia";
                break;
            case 4:
                {
                    String greeting = BA.ObjectToString(lg.languageMap.Get("saudacao.feliz"));
                    starter._tipomsg = greeting + " "
                            + funcoes._formattext(ba, dateutils._getdayofweekname(ba, DateTime.getNow())) + "!";
                    _idmsg = "dia";
                    break;
                }
            case 5:
                {
                    String greeting = BA.ObjectToString(lg.languageMap.Get("saudacao.hoje"));
                    starter._tipomsg = greeting + " "
                            + funcoes._formattext(ba, dateutils._getdayofweekname(ba, DateTime.getNow())) + "!";
                    _idmsg = "dia";
                    break;
                }
            case 6:
                starter._tipomsg = BA.ObjectToString(lg.languageMap.Get("saudacao.tarde"));
                _idmsg = "tarde";
                break;
            case 7:
                starter._tipomsg = BA.ObjectToString(lg.languageMap.Get("saudacao.noite"));
                _idmsg = "noite";
                break;
            case 8:
                starter._tipomsg = BA.ObjectToString(lg.languageMap.Get("saudacao.fimsemana"));
                _idmsg = "fimsemana";
                break;
            case 9:
                starter._tipomsg = BA.ObjectToString(lg.languageMap.Get("saudacao.iniciosemana"));
                _idmsg = "iniciosemana";
                break;
            case 10:
                starter._tipomsg = BA.ObjectToString(lg.languageMap.Get("saudacao.feriado"));
                _idmsg = "feriado";
                break;
            default:
                break;
        }
        // reload the messages only when the message type changed
        if (!_idmsg.equals(_idmsg_ant)) {
            // _reloadmessages clears itemList and refills the list at once; for online the texts
            // arrive later, when the download finishes.
            _reloadmessages();
            _idmsg_ant = _idmsg;
        }
        // The heading is saved under tipomsg, the same key _loadstate reads on the next start.
        starter._singleton._put("tipomsg", starter._tipomsg);
        // Page 2 is the message list loaded from ListaMsg.
        _pager.setCurrentPage(2);
        return "";
    }

    /**
     * Evening theme, used for _momento 2. It sets the page gradient, the top panel, the action bar
     * colour stored on the main page as _cor_ab and applied to _pnlab, the message panel frame and
     * the message text colour. The three _coractv methods differ only in their colours.
     */
    public String _coractv_azulclaro() throws Exception {
        GradientDrawable gradient = new GradientDrawable();
        // The background fades from the theme color at the top to white at the bottom.
        int[] gradientColors = {Colors.RGB(135, 206, 250), Colors.White};
        gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), gradientColors);
        gradient.setCornerRadius(Common.DipToCurrent(0));
        _pbackground.setBackground(gradient.getObject());
        _ptopo2.setColor(B4XViewWrapper.XUI.Color_RGB(37, 157, 237));
        b4xpages._mainpage(ba)._cor_ab = B4XViewWrapper.XUI.Color_RGB(37, 157, 237);
        _pnlab.setColor(b4xpages._mainpage(ba)._cor_ab);
        ColorDrawable messageBackground = new ColorDrawable();
        // Initialize2 takes fill colour, corner radius, border width and border colour; a fill of
        // 0 is fully transparent, so the panel shows only a 3 pixel border in the theme colour
        // with 5 pixel corners.
        messageBackground.Initialize2(0, 5, 3, Colors.RGB(90, 180, 250));
        _pnlmsg1.setBackground(messageBackground.getObject());
        _lbtxtmensagem.setTextColor(Colors.RGB(0, 76, 153));
        return "";
    }

    /**
     * Morning theme, used for _momento 0; same steps as the evening theme with orange tones.
     */
    public String _coractv_laranja() throws Exception {
        GradientDrawable gradient = new GradientDrawable();
        int[] gradientColors = {Colors.RGB(245, 170, 45), Colors.White};
        gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), gradientColors);
        gradient.setCornerRadius(Common.DipToCurrent(0));
        _pbackground.setBackground(gradient.getObject());
        _ptopo2.setColor(B4XViewWrapper.XUI.Color_RGB(255, 145, 0));
        b4xpages._mainpage(ba)._cor_ab = B4XViewWrapper.XUI.Color_RGB(255, 145, 0);
        _pnlab.setColor(b4xpages._mainpage(ba)._cor_ab);
        ColorDrawable messageBackground = new ColorDrawable();
        messageBackground.Initialize2(0, 5, 3, Colors.RGB(245, 155, 10));
        _pnlmsg1.setBackground(messageBackground.getObject());
        _lbtxtmensagem.setTextColor(Colors.RGB(165, 42, 42));
        return "";
    }

    /**
     * Afternoon theme, used for _momento 1; same steps with green tones.
     */
    public String _coractv_verde() throws Exception {
        GradientDrawable gradient = new GradientDrawable();
        int[] gradientColors = {Colors.RGB(153, 255, 153), Colors.White};
        gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), gradientColors);
        gradient.setCornerRadius(Common.DipToCurrent(0));
        _pbackground.setBackground(gradient.getObject());
        _ptopo2.setColor(B4XViewWrapper.XUI.Color_RGB(55, 205, 55));
        b4xpages._mainpage(ba)._cor_ab = B4XViewWrapper.XUI.Color_RGB(55, 205, 55);
        _pnlab.setColor(b4xpages._mainpage(ba)._cor_ab);
        ColorDrawable messageBackground = new ColorDrawable();
        messageBackground.Initialize2(0, 5, 3, Colors.RGB(70, 220, 70));
        _pnlmsg1.setBackground(messageBackground.getObject());
        _lbtxtmensagem.setTextColor(Colors.RGB(0, 70, 0));
        return "";
    }

    /**
     * Sets the menu icon on the home button, the same icon that _drawer_drawerclosed and pager
     * page 0 set.
     */
    public String _create_actionbar() throws Exception {
        CanvasWrapper.BitmapWrapper menuIcon = new CanvasWrapper.BitmapWrapper();
        menuIcon.Initialize(File.getDirAssets(), "ic_menu_black_24dp.png");
        _btnhome.SetBitmap(menuIcon.getObject());
        return "";
    }

    /**
     * Builds one square card for the card strip from the cellcard1 layout. Its first child is the
     * content panel, whose child 0 is the picture and child 1 the text label. The picture is
     * decoded at about 80dip, and the text colour and shadow depend on the picture's file name.
     */
    public PanelWrapper _createcardcell(String text, int size, String imageFile) throws Exception {
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(this.ba, "");
        cell.SetLayoutAnimated(0, 0, 0, size, size);
        cell.LoadLayout("cellcard1", this.ba);
        funcoes._applylabelstyle(this.ba, _lbcardmsg.getObject());
        PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) cell.GetView(0).getObject());
        LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) content.GetView(1).getObject());
        label.setText(BA.ObjectToCharSequence(text));
        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) content.GetView(0).getObject());
        image.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), imageFile, Common.DipToCurrent(80),
                Common.DipToCurrent(80)).getObject());
        // light images get black text with a white shadow, all others white text with a black shadow
        switch (BA.switchObjectToInt(imageFile, "2.jpg", "4.jpg", "6.jpg", "9.jpg", "10.jpg", "13.jpg", "15.jpg", "24.jpg",
                "27.jpg", "28.jpg", "33.jpg", "35.jpg", "36.jpg", "39.jpg", "41.jpg", "46.jpg", "47.jpg", "53.jpg",
                "62.jpg", "73.jpg")) {
            // switchObjectToInt gives 0 to 19 for the twenty listed names and -1 for any other, so
            // all twenty cases share the black text branch. Example: 4.jpg gives 1 and black text;
            // 5.jpg gives -1 and white text.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                {
                    label.setTextColor(Colors.Black);
                    ConcreteViewWrapper labelView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) label.getObject());
                    funcoes._settextshadow(this.ba, labelView, 1.0F, 1.0F, 1.0F, Colors.White);
                    break;
                }
            default:
                {
                    label.setTextColor(Colors.White);
                    ConcreteViewWrapper labelView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) label.getObject());
                    funcoes._settextshadow(this.ba, labelView, 1.0F, 1.0F, 1.0F, Colors.Black);
                    break;
                }
        }
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Builds a full-width, 60dip menu row from cell_menu. Child 0 of its content panel takes the
     * styled text; child 1 and child 2 are made visible only when showSwitch and showMarker ask
     * for them. _criar_menu uses it for the premium entry with the marker on.
     */
    public PanelWrapper _createmenucell(CSBuilder text, boolean showSwitch, boolean showMarker) throws Exception {
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        cell.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.DipToCurrent(60));
        cell.LoadLayout("cell_menu", ba);
        PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) cell.GetView(0).getObject());
        ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) content.GetView(0).getObject())).setText(BA.ObjectToCharSequence(text.getObject()));
        if (showSwitch) {
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    content.GetView(1).getObject())).setVisible(true);
        }
        if (showMarker) {
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) content.GetView(2).getObject())).setVisible(true);
        }
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    /**
     * Builds a greeting row in code: background colour, a FontAwesome icon label at 20dip, a bold
     * title from 52dip and an arrow image at the right. Example for the arrow's top: with a height
     * of 120 pixels and 16dip = 32 pixels, (120 - 32) / 2 = 44, which centres it vertically.
     */
    public PanelWrapper _createmenuitem(String title, String icon, int width, int height, int backgroundColor, int textColor)
            throws Exception {
        PanelWrapper item = new PanelWrapper();
        item.Initialize(ba, "");
        ColorDrawable background = new ColorDrawable();
        // No corners and zero border width, so the white border color is never drawn.
        background.Initialize2(backgroundColor, 0, 0, Colors.White);
        item.setBackground(background.getObject());
        LabelWrapper iconLabel = new LabelWrapper();
        iconLabel.Initialize(ba, "");
        iconLabel.setText(BA.ObjectToCharSequence(icon));
        iconLabel.setTypeface(TypefaceWrapper.getFONTAWESOME());
        iconLabel.setColor(0);
        iconLabel.setTextColor(textColor);
        iconLabel.setTextSize(19.0F);
        iconLabel.setGravity(Common.Gravity.CENTER_VERTICAL | Common.Gravity.LEFT);
        // Both labels are 9dip shorter than the row; the icon starts 6dip and the title 5dip from
        // the top.
        item.AddView(iconLabel.getObject(), Common.DipToCurrent(20), Common.DipToCurrent(6), Common.DipToCurrent(30),
                height - Common.DipToCurrent(9));
        LabelWrapper titleLabel = new LabelWrapper();
        titleLabel.Initialize(ba, "");
        titleLabel.setText(BA.ObjectToCharSequence(title));
        titleLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        titleLabel.setColor(0);
        titleLabel.setTextColor(textColor);
        titleLabel.setTextSize(19.0F);
        titleLabel.setGravity(Common.Gravity.CENTER_VERTICAL | Common.Gravity.LEFT);
        item.AddView(titleLabel.getObject(), Common.DipToCurrent(52), Common.DipToCurrent(5),
                width - Common.DipToCurrent(20), height - Common.DipToCurrent(9));
        CanvasWrapper.BitmapWrapper arrowBitmap = new CanvasWrapper.BitmapWrapper();
        ImageViewWrapper arrow = new ImageViewWrapper();
        arrowBitmap.Initialize(File.getDirAssets(), "arrow-25-16.png");
        arrow.Initialize(ba, "ivSeta");
        // The bitmap is stretched over the whole 16x16 dip view.
        arrow.setGravity(Common.Gravity.FILL);
        arrow.setBitmap(arrowBitmap.getObject());
        View arrowView = arrow.getObject();
        // The arrow's left edge comes from the screen width, 20dip in from the right edge, not
        // from the width argument.
        int arrowLeft = Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(20);
        double arrowSpace = height - Common.DipToCurrent(16);
        item.AddView(arrowView, arrowLeft, (int) (arrowSpace / 2.0), Common.DipToCurrent(16), Common.DipToCurrent(16));
        return item;
    }

    /**
     * Builds the whole page once, in an order that matters. Layouts and pager come first, then
     * saved state, then positions that depend on earlier positions, ads, the menu, the message and
     * picture lists, the card strip and finally the typing timer. Any step that reads a view's
     * size needs the layout that defines that view to be loaded already.
     */
    public String _setuppage() throws Exception {
        // The root layout loads first; the drawer below wraps rootPanel, and its left panel gets
        // the leftmenu layout.
        rootPanel.LoadLayout("main", this.ba);
        // The Drawer event prefix routes open and close events to _drawer_draweropened and
        // _drawer_drawerclosed.
        drawer._initialize(this.ba, this, "Drawer", rootPanel,
                Common.PerXToCurrent(100.0F, this.ba), Common.DipToCurrent(50));
        drawer._getleftpanel().LoadLayout("leftmenu", this.ba);

        // Four full-screen pages for the view pager
        PanelWrapper[] pages = new PanelWrapper[4];
        for (int i = 0; i < 4; i++) {
            pages[i] = new PanelWrapper();
        }
        pages[0].Initialize(this.ba, "");
        pages[1].Initialize(this.ba, "");
        pages[2].Initialize(this.ba, "");
        pages[3].Initialize(this.ba, "");
        pages[0].setWidth(Common.PerXToCurrent(100.0F, this.ba));
        pages[0].setHeight(Common.PerYToCurrent(100.0F, this.ba));
        pages[1].setWidth(Common.PerXToCurrent(100.0F, this.ba));
        pages[1].setHeight(Common.PerYToCurrent(100.0F, this.ba));
        pages[2].setWidth(Common.PerXToCurrent(100.0F, this.ba));
        pages[2].setHeight(Common.PerYToCurrent(100.0F, this.ba));
        pages[3].setWidth(Common.PerXToCurrent(100.0F, this.ba));
        pages[3].setHeight(Common.PerYToCurrent(100.0F, this.ba));
        pageContainer.Initialize(this.ba);
        pages[0].LoadLayout("main2", this.ba);
        pageContainer.AddPageAt(pages[0].getObject(), "Abertura", 0);
        pages[1].LoadLayout("ListaTipos", this.ba);
        pageContainer.AddPageAt(pages[1].getObject(), "Tela1", 1);
        pages[2].LoadLayout("ListaMsg", this.ba);
        pageContainer.AddPageAt(pages[2].getObject(), "Tela2", 2);
        pages[3].LoadLayout("grid1", this.ba);
        pageContainer.AddPageAt(pages[3].getObject(), "Tela3", 3);
        // Swiping starts disabled because page 0 shows first; _pager_pagechanged enables it on the
        // other pages.
        _pager.setPagingEnabled(false);
        _pager.setPageContainer(pageContainer);
        pages[0].RemoveView();
        pages[1].RemoveView();
        pages[2].RemoveView();
        pages[3].RemoveView();
        _iv1.RemoveView();
        _iv2.RemoveView();
        Common.LogImpl("02949171", "ownp checked", 0);
        // The state file marks an earlier start. When present, the saved heading and text are
        // restored; when absent, _firstrun sets defaults and writes the file.
        if (File.Exists(File.getDirInternal(), starter._statefile)) {
            _loadstate();
        } else {
            _firstrun();
        }

        // Layout of the opening page
        _pcontent0.setHeight(Common.PerYToCurrent(100.0F, this.ba) - _pnlab.getHeight());
        // Example: with 100%y = 1920, bottomMargin 0, 40dip = 120 pixels and _pnlab at 168,
        // freeHeight is 1920 - 288 = 1632; the sticker's top is then 1632 minus 1%y and its own
        // height.
        int freeHeight = Common.PerYToCurrent(100.0F, this.ba)
                - (bottomMargin + Common.DipToCurrent(40) + _pnlab.getHeight());
        // Each scalexy and setTop call below places a view from the position of a view placed
        // before it, so these steps must keep their order.
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbaudio.getObject()), _pcontent0.getHeight() - Common.PerYToCurrent(1.0F, this.ba));
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btnaudio.getObject()), _lbaudio.getTop());
        _ivstick1.setTop(freeHeight - (Common.PerYToCurrent(1.0F, this.ba) + _ivstick1.getHeight()));
        _lbsticker.setTop(scalexy._getbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ivstick1.getObject())));
        _lbstory.setTop(_lbsticker.getTop());
        // Example: _lbstory at left 20 and 300 wide with a 200-wide _ivmotiva puts the image at 20
        // + 100 / 2 = 70, centred under the label.
        double storyLeft = _lbstory.getLeft();
        double storySpare = _lbstory.getWidth() - _ivmotiva.getWidth();
        _ivmotiva.setLeft((int) (storyLeft + storySpare / 2.0));
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ivmotiva.getObject()), _lbstory.getTop());
        // Same centring vertically: the label's top is the image's top plus half the height
        // difference.
        double motivaTop = _ivmotiva.getTop();
        double motivaSpare = _ivmotiva.getHeight() - _lbmotiva.getHeight();
        _lbmotiva.setTop((int) (motivaTop + motivaSpare / 2.0));
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pinfocriar.getObject()), _ivmotiva.getTop() - Common.PerYToCurrent(0.5F, this.ba));

        // Random background for the motivation image
        int background = Common.Rnd(1, 21);
        // Rnd excludes 21, so the file is fundos/1.jpg to fundos/20.jpg, loaded at 98%x wide and
        // the image's height with its aspect ratio kept.
        B4XViewWrapper.B4XBitmapWrapper backgroundBitmap = B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),
                "fundos/" + BA.NumberToString(background) + ".jpg", Common.PerXToCurrent(98.0F, this.ba),
                _ivmotiva.getHeight(), true);
        // The corners are rounded by 6dip before the bitmap is set.
        B4XViewWrapper.B4XBitmapWrapper roundedBitmap = funcoes._roundcorners(this.ba, backgroundBitmap,
                Common.DipToCurrent(6));
        _ivmotiva.setBitmap(roundedBitmap.getObject());
        // Dark backgrounds get a light text colour
        if (background != 3 && background != 4 && background != 10 && background != 12 && background != 14
                && background != 16 && background != 18) {
            _lbmotiva.setTextColor(B4XViewWrapper.XUI.Color_RGB(70, 70, 70));
        } else {
            _lbmotiva.setTextColor(B4XViewWrapper.XUI.Color_RGB(240, 240, 240));
        }

        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Append(BA.ObjectToCharSequence("\ufe0f\ud83d\udcac Compartilhe um lindo texto"));
        builder.PopAll();
        _btnopenchat.setText(BA.ObjectToCharSequence(builder.getObject()));
        funcoes._settextshadow(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btnopenchat.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);
        // Initialize clears the builder, so the second button gets only its own text.
        builder.Initialize();
        builder.Append(BA.ObjectToCharSequence("\ud83d\udcdd Criar Cart\u00e3o Personalizado"));
        builder.PopAll();
        _btncriarcartao.setText(BA.ObjectToCharSequence(builder.getObject()));
        funcoes._settextshadow(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btncriarcartao.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);

        currentPeriod = "";
        _hora_atual = DateTime.GetHour(DateTime.getNow());
        _minuto_atual = DateTime.GetMinute(DateTime.getNow());
        // Example: hour 15 gives _momento 1. The thresholds are the same as in _b4xpage_appear and
        // the sticker choice, so theme, period and sticker agree.
        b4xpages._mainpage(this.ba)._momento = _hora_atual >= 18 ? 2 : _hora_atual >= 12 ? 1 : 0;
        // The greeting is hidden, given its shadow, then faded in over 600 ms.
        _lbsaudacao.setVisible(false);
        funcoes._settextshadow(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbsaudacao.getObject()), 4.0F, 0.0F, 2.0F, Colors.Black);
        _lbsaudacao.SetVisibleAnimated(600, true);
        _create_actionbar();

        // Larger texts on tablets
        if (funcoes._istablet(this.ba)) {
            // Example: a text size of 20 becomes Floor(22.0) = 22, and a 50 pixel high label
            // becomes 55.
            _lbcartaodia.setTextSize((float) Common.Floor(_lbcartaodia.getTextSize() * 1.1));
            _lbcartaodia.setHeight((int) Common.Floor(_lbcartaodia.getHeight() * 1.1));
            _lbcriarcartao.setTextSize((float) Common.Floor(_lbcriarcartao.getTextSize() * 1.1));
            _lbcriarcartao.setHeight((int) Common.Floor(_lbcriarcartao.getHeight() * 1.1));
            _lbaudio.setTextSize((float) Common.Floor(_lbaudio.getTextSize() * 1.1));
            _lbaudio.setHeight((int) Common.Floor(_lbaudio.getHeight() * 1.1));
        }

        CanvasWrapper.BitmapWrapper smileBitmap = new CanvasWrapper.BitmapWrapper();
        // Logo slides in from the left
        int startX = rootPanel.getWidth() * -1;
        // The translation runs from minus the root's width to -1dip horizontally, with y at 0; the
        // set lasts 1700 ms, and PersistAfter keeps the final position.
        animator.InitializeTranslate(this.ba, "Anim1", startX, 0.0F, -Common.DipToCurrent(1), 0.0F);
        animator.SetInterpolator(3);
        animator.setStartOffset(0L);
        animSet.Initialize(false);
        animSet.AddAnimation(animator);
        animSet.setDuration(1700L);
        animSet.setPersistAfter(true);
        animSet.Start(_pnllogo1.getObject());

        // Top panel drops from above into its place
        _ptopo2.setVisible(false);
        // The layout top is saved, the panel is moved up so its bottom sits at 0, and then it
        // fades in and slides back to the saved top over 800 ms.
        int top = _ptopo2.getTop();
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ptopo2.getObject()), 0);
        _ptopo2.SetVisibleAnimated(600, true);
        _ptopo2.SetLayoutAnimated(800, _ptopo2.getLeft(), top, _ptopo2.getWidth(), _ptopo2.getHeight());

        // Sticker chosen by time of day: evening 7-9, afternoon 4-6, morning 1-3
        int sticker;
        if (_hora_atual >= 18 && _minuto_atual >= 0 && _hora_atual < 24 && _minuto_atual <= 59) {
            // Rnd excludes its upper bound, so this gives stk7 to stk9; the other branches give
            // stk4 to stk6 and stk1 to stk3.
            sticker = Common.Rnd(7, 10);
        } else if (_hora_atual >= 12) {
            if (_minuto_atual >= 0 && _hora_atual < 18 && _minuto_atual <= 59) {
                sticker = Common.Rnd(4, 7);
            } else {
                sticker = Common.Rnd(1, 4);
            }
        } else {
            sticker = Common.Rnd(1, 4);
        }
        _ivlogo2.SetBitmap(Common.LoadBitmapResize(File.getDirAssets(), "stk" + BA.NumberToString(sticker) + ".webp",
                _ivlogo2.getWidth(), _ivlogo2.getHeight(), true).getObject());
        _ivlogo2.setVisible(false);
        _ivlogo2.SetVisibleAnimated(500, true);
        // The logo slides to straddle the top panel's lower edge: its top is the panel bottom
        // minus half the logo height. Example: a bottom of 400 and a height of 160 give 320.
        int left = _ivlogo2.getLeft();
        double topBottom = scalexy._getbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ptopo2.getObject()));
        double logoHeight = _ivlogo2.getHeight();
        _ivlogo2.SetLayoutAnimated(800, left, (int) (topBottom - logoHeight / 2.0), _ivlogo2.getWidth(),
                _ivlogo2.getHeight());
        // This puts _pinfocriar 1%y above the image and replaces the 0.5%y placement made earlier;
        // the message panel below is centred against this later value.
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pinfocriar.getObject()), _ivmotiva.getTop() - Common.PerYToCurrent(1.0F, this.ba));

        // Message panel centred between the logo and the info panel
        int logoBottom = _ivlogo2.getTop() + _ivlogo2.getHeight();
        int gap = _pinfocriar.getTop() - logoBottom;
        double msgHeight = _pnlmsg1.getHeight();
        double offset = Common.PerYToCurrent(4.0F, this.ba);
        // Example: logo bottom 500, info panel top 1100 (gap 600), message panel 300 high and 4%y
        // = 77 give 500 + 300 - 150 - 77 = 573.
        _pnlmsg1.setTop((int) (logoBottom + gap / 2.0 - msgHeight / 2.0 - offset));
        double msgBottom = _pnlmsg1.getTop() + _pnlmsg1.getHeight();
        double createHeight = _pnlcriarcartao.getHeight();
        // Both the create panel and the suggestions panel are centred on the message panel's lower
        // edge, half above and half below it.
        _pnlcriarcartao.setTop((int) (msgBottom - createHeight / 2.0));
        double msgBottom2 = _pnlmsg1.getTop() + _pnlmsg1.getHeight();
        double suggestionsHeight = _pnlsugestoes.getHeight();
        _pnlsugestoes.setTop((int) (msgBottom2 - suggestionsHeight / 2.0));

        // Ads only when not purchased; test units on developer devices
        if (!funcoes._issubscribed(this.ba, starter._asn_flag)) {
            Common.LogImpl("02949336", "Init Admob", 0);
            // A failing Initialize2 is only logged; LoadAd still runs afterwards.
            try {
                if (funcoes._check_device_developer(this.ba)) {
                    adView.Initialize2(this.ba, "Ad250",
                            "ca-app-pub-3940256099942544/6300978111", AdViewWrapper.SIZE_IAB_MRECT);
                } else {
                    adView.Initialize2(this.ba, "Ad250",
                            "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID", AdViewWrapper.SIZE_IAB_MRECT);
                }
            } catch (Exception e) {
                this.ba.setLastException(e);
                Common.LogImpl("02949344", BA.ObjectToString(Common.LastException(this.ba)), 0);
            }
            adView.LoadAd();
            if (funcoes._check_device_developer(this.ba)) {
                interstitialAd.Initialize(this.ba, "mwadi",
                        "ca-app-pub-3940256099942544/1033173712");
            } else {
                interstitialAd.Initialize(this.ba, "mwadi",
                        "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
            }
            // The first interstitial is requested here so it can be ready when _showinterstitialad
            // runs; each close then loads the next one.
            interstitialAd.LoadAd(this.ba);
            // The holder for the native ad is created only in this branch, with the event prefix
            // pAdmob140a.
            adHolderPanel.Initialize(this.ba, "pAdmob140a");
        }
        _criar_menu();

        // Greeting image: 2 = evening, 1 = afternoon, otherwise morning
        if (b4xpages._mainpage(this.ba)._momento == 2) {
            smileBitmap.Initialize(File.getDirAssets(), "smile-98456_640.png");
            currentPeriod = "noite";
        } else if (b4xpages._mainpage(this.ba)._momento == 1) {
            smileBitmap.Initialize(File.getDirAssets(), "smile-98461_640.png");
            currentPeriod = "tarde";
        } else {
            smileBitmap.Initialize(File.getDirAssets(), "smile-98458_640.png");
            currentPeriod = "dia";
        }
        _ivlogo.setBitmap(smileBitmap.getObject());
        // A failure here is shown, but setup goes on and the greeting list may stay empty or
        // partly filled.
        try {
            _loadmessagetypes();
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("02949387", BA.ObjectToString(Common.LastException(this.ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao carregar tipos de mensagens!\nPor favor, reinicie o aplicativo."),
                    false);
        }
        // itemList is created here because the text loaders only append to it.
        itemList.Initialize();
        _loadmessages();
        _fillmessages();
        // Order matters: _initimages creates dataList and the grid, whose first fill reads an
        // empty list; _loadImageList then fills dataList, and _prepareimages fills the grid again.
        Common.LogImpl("02949396", "Init Images", 0);
        _initimages();
        _loadImageList();
        _prepareimages();
        // Uses imageIndex as it stands before the random draw on the next line reassigns it.
        starter._imagename = BA.ObjectToString(dataList.Get(imageIndex));
        // _pickrandommessage draws below this bound, so it covers indices 0 to size - 2 of this
        // first list.
        starter._lastindex = itemList.getSize() - 1;
        // Rnd excludes its upper bound, so this draws 0 to lastImageIndex - 2; with 10 images that is
        // 0 to 8. With fewer than two images the range is empty and Rnd fails.
        starter._imagenumber = BA.NumberToString(imageIndex = Common.Rnd(0, lastImageIndex - 1));
        starter._singleton._put("numimg", starter._imagenumber);
        starter._singleton._put("texto", starter._cardtext);

        // First eight cards of the list
        loopIndex = 0;
        // Reads indices 0 to 7 of both itemList and dataList, so each list needs at least
        // eight entries or Get throws.
        while (loopIndex <= 7) {
            // The strip's own height is passed as the cell size, so cards are square and as tall
            // as the strip; each item's value is the picture name that _clvcartoes_itemclick reads
            // back.
            _clvcartoes._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _createcardcell(BA.ObjectToString(itemList.Get(loopIndex)),
                    _clvcartoes._asview().getHeight(),
                    BA.ObjectToString(dataList.Get(loopIndex)))
                    .getObject()), dataList.Get(loopIndex));
            loopIndex++;
        }
        funcoes._applylabelstyle(this.ba, _lbtxtmensagem.getObject());
        funcoes._settextshadow(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbtxtmensagem.getObject()), 1.0F, 1.0F, 1.0F, Colors.White);
        // _updatemessagetext draws the card text and resets typedChars. The copy into
        // cardTextCache must follow it, and the timer enabled below then types that text.
        _updatemessagetext();
        cardTextCache = starter._cardtext;

        // Sticker for the day of the week
        _dia_semana = DateTime.GetDayOfWeek(DateTime.getNow());
        // GetDayOfWeek gives 1 to 7 and the variant is 1 to 3, so the sticker path has the form
        // day/variant.webp, such as 3/2.webp.
        int variant = Common.Rnd(1, 4);
        String stickerPath = BA.NumberToString(_dia_semana) + "/" + BA.NumberToString(variant) + ".webp";
        _ivstick1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), stickerPath, _ivstick1.getWidth(),
                _ivstick1.getHeight()).getObject());
        refreshTimer.setEnabled(true);
        return "";
    }

    // Fills the image list: night images, then images for the day of the week, then the common ones.
    public String _loadImageList() throws Exception {
        List list = new List();
        list.Initialize();
        dataList.Initialize();
        // When _momento_dia returns N, the ten night pictures are added first, so at night they
        // fill the first grid cells.
        if (funcoes._momento_dia(ba).equals("N")) {
            list.Add("7.jpg");
            list.Add("8.jpg");
            list.Add("26.jpg");
            list.Add("37.jpg");
            list.Add("44.jpg");
            list.Add("60.jpg");
            list.Add("63.jpg");
            list.Add("64.jpg");
            list.Add("79.jpg");
            list.Add("80.jpg");
        }
        // Each day of the week adds its own four pictures before the common list; a value outside
        // 1 to 7 adds none.
        switch (DateTime.GetDayOfWeek(DateTime.getNow())) {
            case 1:
                list.Add("57.jpg");
                list.Add("58.jpg");
                list.Add("59.jpg");
                list.Add("61.jpg");
                break;
            case 2:
                list.Add("51.jpg");
                list.Add("52.jpg");
                list.Add("54.jpg");
                list.Add("75.jpg");
                break;
            case 3:
                list.Add("10.jpg");
                list.Add("62.jpg");
                list.Add("65.jpg");
                list.Add("67.jpg");
                break;
            case 4:
                list.Add("33.jpg");
                list.Add("66.jpg");
                list.Add("68.jpg");
                list.Add("69.jpg");
                break;
            case 5:
                list.Add("39.jpg");
                list.Add("78.jpg");
                list.Add("84.jpg");
                list.Add("95.jpg");
                break;
            case 6:
                list.Add("3.jpg");
                list.Add("53.jpg");
                list.Add("74.jpg");
                list.Add("77.jpg");
                break;
            case 7:
                list.Add("1.jpg");
                list.Add("2.jpg");
                list.Add("4.jpg");
                list.Add("76.jpg");
                break;
            default:
                break;
        }
        list.Add("0.jpg");
        list.Add("5.jpg");
        list.Add("6.jpg");
        list.Add("9.jpg");
        list.Add("11.jpg");
        list.Add("12.jpg");
        list.Add("13.jpg");
        list.Add("14.jpg");
        list.Add("15.jpg");
        list.Add("16.jpg");
        list.Add("17.jpg");
        list.Add("18.jpg");
        list.Add("19.jpg");
        list.Add("20.jpg");
        list.Add("21.jpg");
        list.Add("22.jpg");
        list.Add("23.jpg");
        list.Add("24.jpg");
        list.Add("25.jpg");
        list.Add("27.jpg");
        list.Add("28.jpg");
        list.Add("29.jpg");
        list.Add("30.jpg");
        list.Add("31.jpg");
        list.Add("32.jpg");
        list.Add("34.jpg");
        list.Add("35.jpg");
        list.Add("36.jpg");
        list.Add("38.jpg");
        list.Add("40.jpg");
        list.Add("41.jpg");
        list.Add("42.jpg");
        list.Add("43.jpg");
        list.Add("45.jpg");
        list.Add("46.jpg");
        list.Add("47.jpg");
        list.Add("48.jpg");
        list.Add("49.jpg");
        list.Add("50.jpg");
        list.Add("55.jpg");
        list.Add("70.jpg");
        list.Add("71.jpg");
        list.Add("73.jpg");
        list.Add("83.jpg");
        list.Add("90.jpg");
        list.Add("91.jpg");
        // Taken before AddAll, while dataList is still empty, so this is the last valid index of
        // dataList. At night on a day from 1 to 7 that is 10 + 4 + 46 = 60 entries, index 59. By
        // day it is 50 entries, index 49.
        lastImageIndex = list.getSize() - 1;
        dataList.AddAll(list);
        // AddAll has already copied the entries, so clearing the temporary list leaves dataList
        // filled.
        list.Clear();
        return "";
    }

    // Builds the side menu; each item is a material icon followed by a translated label.
    public String _criar_menu() throws Exception {
        try {
            CSBuilder builder = new CSBuilder();
            // Icons are drawn 8 units larger than the designer label's text size.
            int iconSize = (int) _clvmenu._designerlabel.getTextSize() + 8;
            funcoes._settextshadow(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _clvmenu._designerlabel.getObject()), 2.0F, 2.0F, 2.0F, Colors.Black);
            builder.Initialize();
            // Bold, Size and Typeface are pushed in turn. The two Pop calls close Typeface and
            // Size after the glyph, so the tabs and the label text stay bold and take the vertical
            // alignment pushed after the tabs, until PopAll closes everything.
            CSBuilder informativoStyle = builder.Bold().Size(iconSize);
            informativoStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59535)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg.languageMap.Get("menu.informativo")));
            builder.PopAll();
            // The second argument is the id that _clvmenu_itemclick switches on. Rows appear in
            // the order they are added, so 322 comes after 326 here.
            _clvmenu._addtextitem(builder.getObject(), 14);
            // Users not subscribed get a yellow premium row built with _createmenucell, with its
            // marker visible.
            if (!funcoes._issubscribed(ba, starter._asn_flag)) {
                builder.Initialize();
                builder.Color(Colors.Yellow);
                CSBuilder premiumStyle = builder.Bold().Size(iconSize);
                premiumStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59544)))
                        .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                        .VerticalAlign(-Common.DipToCurrent(4));
                builder.Append(BA.ObjectToCharSequence(lg.languageMap.Get("menu.premium")));
                builder.PopAll();
                _clvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createmenucell(builder, false, true).getObject()), 201);
            }
            builder.Initialize();
            CSBuilder avalieStyle = builder.Bold().Size(iconSize);
            avalieStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59448)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg.languageMap.Get("menu.avalie"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 316);
            builder.Initialize();
            CSBuilder compartilheStyle = builder.Bold().Size(iconSize);
            compartilheStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59405)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg.languageMap.Get("menu.compartilhe"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 318);
            builder.Initialize();
            CSBuilder faleStyle = builder.Bold().Size(iconSize);
            faleStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(57688)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg.languageMap.Get("menu.fale"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 320);
            builder.Initialize();
            CSBuilder infotecStyle = builder.Bold().Size(iconSize);
            infotecStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59557)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg.languageMap.Get("menu.infotec"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 321);
            builder.Initialize();
            CSBuilder politicaStyle = builder.Bold().Size(iconSize);
            politicaStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(58154)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg.languageMap.Get("menu.politica"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 326);
            builder.Initialize();
            CSBuilder sobreStyle = builder.Bold().Size(iconSize);
            sobreStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59534)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg.languageMap.Get("menu.sobre"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 322);
            builder.Initialize();
            CSBuilder reiniciarStyle = builder.Bold().Size(iconSize);
            reiniciarStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(58837)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg.languageMap.Get("menu.reiniciar")));
            builder.PopAll();
            _clvmenu._addtextitem(builder.getObject(), 330);
            // Developer devices get three plain text entries: backup, the rating dialog and the
            // Page_Assina3 page.
            if (funcoes._check_device_developer(ba)) {
                _clvmenu._addtextitem("Backup", 730);
                _clvmenu._addtextitem("Aviso Avaliar", 950);
                _clvmenu._addtextitem("Assinatura", 960);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("04128842", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel criar menu lateral."), false);
        }
        return "";
    }

    /**
     * Starts the rating dialog state machine; it returns at the dialog's WaitFor and finishes when
     * the dialog closes.
     */
    public void _showDialogReview() throws Exception {
        new ResumableSub_DialogReview(this).resume(ba, null);
    }

    /**
     * On close the menu icon and the logo panel come back, and the smile image fades in over 150
     * ms.
     */
    public String _drawer_drawerclosed() throws Exception {
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.Initialize(File.getDirAssets(), "ic_menu_black_24dp.png");
        _btnhome.SetBitmap(bmp.getObject());
        _pnllogo1.setVisible(true);
        _ivlogo.SetVisibleAnimated(150, true);
        return "";
    }

    /**
     * While the drawer is open the home button shows a close icon and both logos are hidden.
     */
    public String _drawer_draweropened() throws Exception {
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.Initialize(File.getDirAssets(), "ic_close_black_24dp.png");
        _btnhome.SetBitmap(bmp.getObject());
        _pnllogo1.setVisible(false);
        _ivlogo.setVisible(false);
        return "";
    }

    /**
     * SENDTO with a mailto: URI leaves only mail apps as handlers. The address goes in EXTRA_EMAIL
     * as an array, and the subject joins the app label, the version name and the version code in
     * parentheses.
     */
    public String _email_contato() throws Exception {
        (intent = new IntentWrapper())
                .Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL",
                new String[]{"contact@company.example"});
        String labelName = B4AApplication.getLabelName();
        String versionName = B4AApplication.getVersionName();
        intent.PutExtra("android.intent.extra.SUBJECT",
                labelName + " " + versionName + " (" + BA.NumberToString(B4AApplication.getVersionCode()) + ")");
        intent.PutExtra("android.intent.extra.TEXT",
                "Informa\u00e7\u00f5es ou sugest\u00f5es...\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        // Every e-mail method replaces intent, so the field only ever holds the most
        // recently sent intent.
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * Same pattern, with only the version name in the subject and a feedback prompt as the body.
     */
    public String _email_feedback() throws Exception {
        (intent = new IntentWrapper())
                .Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL",
                new String[]{"contact@company.example"});
        String labelName = B4AApplication.getLabelName();
        intent.PutExtra("android.intent.extra.SUBJECT", labelName + " " + B4AApplication.getVersionName());
        intent.PutExtra("android.intent.extra.TEXT",
                "D\u00ea seu feedback e sugest\u00f5es de melhorias para o app...\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    // Sends technical info, permissions and the app log by e-mail.
    public String _email_info() throws Exception {
        (intent = new IntentWrapper())
                .Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL",
                new String[]{"contact@company.example"});
        intent.PutExtra("android.intent.extra.SUBJECT",
                "Informa\u00e7\u00f5es T\u00e9cnicas: " + B4AApplication.getLabelName());
        // The body joins _txt_info, the permission list from funcoes and the app log kept in
        // starter._slog; _txt_info is empty unless the technical info dialog has run first.
        intent.PutExtra("android.intent.extra.TEXT",
                _txt_info + "\n\nPermiss\u00f5es:\n" + funcoes._listpermissions(ba) + "\n\nLOGS DO APLICATIVO:\n"
                + BA.ObjectToString(starter._slog.ToString()));
        intent.WrapAsIntentChooser("Enviar");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * Suggestions variant; its subject puts a fixed prefix before the label, version name and
     * version code.
     */
    public String _email_sugestoes() throws Exception {
        (intent = new IntentWrapper())
                .Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL",
                new String[]{"contact@company.example"});
        String labelName = B4AApplication.getLabelName();
        String versionName = B4AApplication.getVersionName();
        intent.PutExtra("android.intent.extra.SUBJECT",
                "Sugest\u00f5es para o App " + labelName + " " + versionName + " ("
                + BA.NumberToString(B4AApplication.getVersionCode()) + ")");
        intent.PutExtra("android.intent.extra.TEXT",
                "Sugest\u00f5es de melhorias e/ou novas funcionalidades: \n");
        intent.WrapAsIntentChooser("Enviar");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

	    /**
	     * Asks about the paid version; it sends to a different recipient from the other e-mail
	     * methods.
	     */
	    public String  _email_versaopaga() throws Exception{
	        intent = new IntentWrapper();
	        intent.Initialize("android.intent.action.SENDTO", "mailto:");
	        intent.PutExtra("android.intent.extra.EMAIL", new String[] {"contato@empresa.example"});
	        intent.PutExtra("android.intent.extra.SUBJECT", B4AApplication.getLabelName() + " " + B4AApplication.getVersionName()
	            + " (" + BA.NumberToString(B4AApplication.getVersionCode()) + ")");
	        intent.PutExtra("android.intent.extra.TEXT", "Tenho interesse na versão paga sem anúncios...\n");
	        intent.WrapAsIntentChooser("Enviar e-mail");
	        Common.StartActivity(ba, intent.getObject());
	        return "";
	    }

	    public String  _showinterstitialad() throws Exception{
	        // Nothing runs while starter._fl_v is true. Example: a counter of 0 shows the ad if it
	        // is ready and becomes 1; the next call skips and makes it 2. The counter grows even
	        // when the ad is not ready, so a missed turn waits two more calls.
	        if (!starter._fl_v) {
	            // the interstitial is shown only on every second call
	            if ((starter._exibe_ad%2) == 0 && interstitialAd.IsInitialized() && interstitialAd.getReady()) {
	                interstitialAd.Show(ba);
	            }
	            starter._exibe_ad++;

	        }

	        return "";
	    }

	    /**
	     * Shares one backup file. The main page's provider turns the name into a content URI, the
	     * subject is the file name and the type is generic binary; no chooser is wrapped around
	     * the intent.
	     */
	    public String  _exportarbackup(String sarquivo) throws Exception{
	        Common.LogImpl("010158081", "ExportarBackup: " + sarquivo, 0);

	        anywheresoftware.b4a.objects.IntentWrapper newIntent = new anywheresoftware.b4a.objects.IntentWrapper();
	        newIntent.Initialize(newIntent.ACTION_SEND, "");

	        newIntent.PutExtra("android.intent.extra.STREAM", b4xpages._mainpage(ba)._provider._getfileuri(sarquivo));
	        newIntent.PutExtra("android.intent.extra.SUBJECT", sarquivo);
	        newIntent.SetType("application/octet-stream");

	        Common.StartActivity(ba,newIntent.getObject());

	        return "";
	    }

	    public String  _gravar_foto() throws Exception{
	        // the image number is the file name without its extension
	        String[] ss = Regex.Split("\\.", starter._imagename);
	        // Example: 23.jpg gives 23, stored both under numimg and in starter._imagenumber; a
	        // name without a dot is kept whole.
	        starter._singleton._put("numimg", ss[0].trim());
	        starter._imagenumber = ss[0].trim();
	        return "";
	    }

	    /**
	     * Sets up the picture grid: one ROW layout of _nb_col cells filled by the Cell_ subs, plus
	     * a 252dip ad layout when _fl_v is false. It then adds the grid to _pnlgrid at that
	     * panel's current size and fills it.
	     */
	    public String  _inittst() throws Exception{
	        gridList.Initialize(ba,(byte) 0,0,"","ULVGrid");
	        // The divider height of 1 set a few lines below replaces this 0.
	        gridList.setDividerHeight(0);
	        gridList.FastScroller(true);
	        gridList.SetStyle(ba,(byte) 2 );

	        gridList.setDividerHeight(1);

	        // columnWidth is truncated to int and _nb_col to a byte, so the column count must
	        // stay within a byte's range.
	        gridList.AddRowLayout("ROW", "Cell_RowLayoutCreator", "Cell_RowContentFiller", (int) (columnWidth), (byte) (_nb_col), columnWidths, dividerPx, Colors.Gray, true);

	        if (!starter._fl_v) {
	            gridList.AddLayout("ItemAd3", "ItemAd3_LayoutCreator", "ItemAd3_ContentFiller", Common.DipToCurrent(252), true);

	        }

	        _pnlgrid.AddView((android.view.View)(gridList.getObject()),(int) (0),(int) (0),_pnlgrid.getWidth(),_pnlgrid.getHeight());
	        _read_data();

	        return "";
	    }

	    /**
	     * Builds the credits as a centred CSBuilder text with two inline bitmaps and shows it in a
	     * message box that does not block.
	     */
	    public String  _mostrarcreditos() throws Exception{
	        CSBuilder credits = new anywheresoftware.b4a.objects.CSBuilder();

	        credits.Initialize().
	        Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Bold().
	        Append(BA.ObjectToCharSequence("Frases de Bom Dia e Companhia")).Pop().Append(BA.ObjectToCharSequence("\n"));
	        // Image(bitmap, width, height, baseline) draws the bitmap inline, here at 70dip
	        // square.
	        credits.Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smile-98458_640.png").getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),false).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Append(BA.ObjectToCharSequence("Desenvolvido por:")).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_as2.png").getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),false).Pop().Append(anywheresoftware.b4a.keywords.Common.CRLF).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Append(BA.ObjectToCharSequence("Desenvolvemos soluções ágeis e eficientes para diversos ramos de atividades.")).Append(anywheresoftware.b4a.keywords.Common.CRLF).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Append(BA.ObjectToCharSequence("Confira soluções em softwares para reduzir custos, melhorar a qualidade de atendimento, aumentar a produtividade e a lucratividade da sua empresa. ")).
	        Append(BA.ObjectToCharSequence("Nossos softwares comerciais podem ser utilizados gratuitamente por 30 dias. Acesse nosso site:")).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Bold().Append(BA.ObjectToCharSequence("empresa.example")).Pop().Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Append(BA.ObjectToCharSequence("Confira também nossos aplicativos para Android na Google Play Store.")).Append(anywheresoftware.b4a.keywords.Common.CRLF).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Bold().Append(BA.ObjectToCharSequence("CRÉDITOS")).Pop().Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Append(BA.ObjectToCharSequence("As imagens utilizadas são de domínio público, disponíveis no site www.pixabay.com, e podem ser utilizadas sem qualquer atribuição em formato digital ou impresso, mesmo para aplicações comerciais, conforme termos do site: https://pixabay.com/pt/service/terms/")).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Append(BA.ObjectToCharSequence("Os ícones utilizados no aplicativo estão disponíveis nos sites: iconsdb.com, flaticon.com e flaticons.net.")).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Append(BA.ObjectToCharSequence("- Icons made by Freepik flaticon.com</a> is licensed by CC 3.0 BY")).Append(anywheresoftware.b4a.keywords.Common.CRLF).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Append(BA.ObjectToCharSequence("Outras imagens utilizadas poderão ser adquiridas por esta empresa junto a sites de comercialização de imagens e todos os seus direitos são reservados e pertencem ao seus respectivos autores.")).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Append(BA.ObjectToCharSequence("Parte dos textos utilizados nas mensagens foram retirados de nosso extinto software para Windows, o Disk Mensagens, divulgado durante o seu período de comercialização em diversos sites e revistas especializadas. Demais textos foram retirados de diversos sites, não tendo referências a autores (exceto quando citados).")).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Append(BA.ObjectToCharSequence("Os responsáveis pelo aplicativo reservam-se o direito de modificar quaisquer das condições e termos contidos neste texto, a qualquer momento, por meio de atualização dos mesmos no aplicativo.")).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        credits.Bold().Append(BA.ObjectToCharSequence("© Empresa Exemplo Ltda.")).Pop().Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(credits.getObject()), BA.ObjectToCharSequence("Créditos"), ba);

	        return "";
	    }

	    /**
	     * Starts the technical info state machine.
	     */
	    public void _infotecnica() throws Exception{
	        new ResumableSub_InfoTecnica(this).resume(ba, null);
	    }

	    public String  _initlista() throws Exception{
	        // hidden label on the list panel
	        measureLabel.Initialize(ba, "");
	        // The ruler must share textSize, the default typeface, padding and width with the row
	        // labels made in _item_layoutcreator, or the measured heights would not fit the rows.
	        measureLabel.setTextSize(textSize);
	        measureLabel.setTypeface(TypefaceWrapper.DEFAULT);
	        measureLabel.setVisible(false);
	        // The hidden label is inset by padding on every side. With 100%x = 720 and padding =
	        // 10 it is 700 wide.
	        _pnllista.AddView((View) (measureLabel.getObject()), padding, padding,
	            Common.PerXToCurrent(100.0F, ba) - padding * 2, Common.PerYToCurrent(100.0F, ba) - padding * 2);
	        // Item events use the prefix ULV, which routes clicks to _ulv_itemclick.
	        listView.Initialize(ba, (byte) 0, 0, "", "ULV");
	        listView.setDividerHeight(1);
	        listView.SetStyle(ba, (byte) 2);
	        if (!starter._fl_v) {
	            // The ad layout is 142dip high, the height _itemad1_contentfiller gives the ad
	            // holder.
	            listView.AddLayout("ItemAd1", "ItemAd1_LayoutCreator", "ItemAd1_ContentFiller", Common.DipToCurrent(142), true);
	        }
	        // The list is shortened by bottomMargin plus _pnlab's height, leaving that strip
	        // free at the bottom, so _pnlab must be sized before this call.
	        _pnllista.AddView((View) (listView.getObject()), 0, 0, Common.PerXToCurrent(100.0F, ba),
	            Common.PerYToCurrent(100.0F, ba) - (bottomMargin + _pnlab.getHeight()));
	        return "";
	    }

	    /**
	     * Creates the page's BA and globals through innerInitialize and returns this same
	     * instance.
	     */
	    public Object _initialize(BA ba) throws Exception{
	        innerInitialize(ba);
	        return this;
	    }

	/**
	 * Fills one text row: background tint, the text at index id in itemList and the number id + 1
	 * in the badge, so id 0 shows 1. The row's child 0 is the text label and child 1 the badge, in
	 * the order _item_layoutcreator adds them.
	 */
	public String  _item_contentfiller(long id,String value,anywheresoftware.b4a.objects.PanelWrapper pnlrow,int index) throws Exception{
int _rgb = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbltexto = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnum = null;
try {
// even rows are tinted according to the main page's colour theme
if (index%2==0) { 
// Even rows are tinted by _momento: 2 light cyan, 1 light green, otherwise light yellow; odd rows
// stay white.
if (b4xpages._mainpage(ba)._momento==2) { 
_rgb = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (255),(int) (255));
 }else if(b4xpages._mainpage(ba)._momento==1) { 
_rgb = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (255),(int) (230));
 }else {
_rgb = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (230));
 }
 }else {
_rgb = anywheresoftware.b4a.keywords.Common.Colors.White;
 }
pnlrow.setColor(_rgb);
_lbltexto = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(pnlrow.GetView((int) (0)).getObject()));
if (itemList.getSize()>0) { 
try {
// The id doubles as the index into itemList. An id outside the list throws, and the catch then
// shows item 0 rather than leaving the label unset.
_lbltexto.setText(BA.ObjectToCharSequence(itemList.Get((int) (id))));
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
_lbltexto.setText(BA.ObjectToCharSequence(itemList.Get((int) (0))));
anywheresoftware.b4a.keywords.Common.LogImpl("05373977",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
 }
_lblnum = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(pnlrow.GetView((int) (1)).getObject()));
_lblnum.setText(BA.ObjectToCharSequence(Integer.valueOf((int) (id+1))));
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível exibir lista de itens!"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("05373987",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return "";
}

/**
 * Builds the views of a text row: a transparent top-aligned text label first, then a small grey
 * badge, the order the content filler relies on.
 */
public String _item_layoutcreator(String _name,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
anywheresoftware.b4a.objects.LabelWrapper _lbtexto = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtexto.Initialize(ba,"");
_lbtexto.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbtexto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbtexto.setTextSize((float) (textSize));
_lbtexto.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lbtexto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
// The text label is inset by padding on every side. For example, with 100%x = 360 and padding =
// 10 it is 340 wide and the panel height minus 20 tall.
_panel.AddView((android.view.View)(_lbtexto.getObject()),padding,padding,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(int)(padding*2),_panel.getHeight()-(int)(padding*2));
anywheresoftware.b4a.objects.LabelWrapper _lbenlace = new anywheresoftware.b4a.objects.LabelWrapper();
_lbenlace.Initialize(ba,"");
_lbenlace.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (190)));
_lbenlace.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbenlace.setTextSize((float) (9));
_lbenlace.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbenlace.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbenlace.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
// This badge sits at x = 100%x - 2*padding, the text label's right edge (340 in the example
// above). It is 17x14dip and 1dip from the top, so it needs about 17dip of space to its right.
_panel.AddView((android.view.View)(_lbenlace.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(int)(padding*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
return "";
}
// Moves the shared native ad panel into this list item.
public String _itemad1_contentfiller(long _itemid,String _layoutname,PanelWrapper _panel,int _position) throws Exception{
PanelWrapper _pad = new PanelWrapper();
try {
_pad = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _panel.GetView(0).getObject());
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("07077894",BA.ObjectToString(Common.LastException(ba)),0);
if (!_pad.IsInitialized()) {
_pad.Initialize(ba,"pAd1");
}
}
_pad.setColor(Common.Colors.White);
try {
// A view can have only one parent, so the holder is detached from its previous row first; only the
// most recently filled ad row shows it.
adHolderPanel.RemoveView();
_pad.AddView(adHolderPanel.getObject(),0,Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(142));
} catch (Exception e) {
ba.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao inicializar an\u00fancio (1)"),false);
Common.LogImpl("07077905",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
/**
 * The layadmob layout supplies the panel that the content filler takes as child 0.
 */
public String _itemad1_layoutcreator(String _name,PanelWrapper _panel) throws Exception{
_panel.LoadLayout("layadmob",ba);
return "";
}
// Moves the shared ad view into this list item.
public String _itemad3_contentfiller(long _itemid,String _layoutname,PanelWrapper _panel,int _position) throws Exception{
PanelWrapper _pad = new PanelWrapper();
try {
_pad = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _panel.GetView(0).getObject());
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("07208966",BA.ObjectToString(Common.LastException(ba)),0);
if (!_pad.IsInitialized()) {
_pad.Initialize(ba,"pAd3");
}
}
_pad.setColor(Common.Colors.White);
try {
// Same detach-then-add step for the banner, placed 1dip in and 250dip high inside the 252dip row.
adView.RemoveView();
_pad.AddView(adView.getObject(),Common.DipToCurrent(1),Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(250));
} catch (Exception e) {
ba.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao inicializar an\u00fancio (3)"),false);
Common.LogImpl("07208990",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
public String _itemad3_layoutcreator(String _name,PanelWrapper _panel) throws Exception{
_panel.LoadLayout("layadmob2",ba);
return "";
}
/**
 * Shows the sharing bonus rules in a message box that does not block.
 */
public String _ivinfo2_click() throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence("Quanto mais voc\u00ea compartilha, mais b\u00f4nus voc\u00ea ganha para liberar novas op\u00e7\u00f5es no aplicativo!\n\n1. Cada compartilhamento online de cart\u00e3o (Do Dia ou personalizado) gera 1 (um) PONTO.\n\n2. A cada 100 pontos s\u00e3o liberadas 5 novas mensagens na op\u00e7\u00e3o 'Mensagens Online', at\u00e9 o limite de 35 mensagens (500+ pontos).\n\n3. Ao atingir 100 pontos a op\u00e7\u00e3o para Inverter Imagem, na tela de cria\u00e7\u00e3o do cart\u00e3o, \u00e9 liberada.\n\n4. A cada 200 pontos s\u00e3o liberadas 2 novas imagens (limite de 6 imagens), exibidas ao reabrir o aplicativo.\n\n5. Desinstalando o aplicativo a pontua\u00e7\u00e3o ser\u00e1 perdida.\n\n6. Os b\u00f4nus est\u00e3o liberados na op\u00e7\u00e3o de compra no aplicativo para remo\u00e7\u00e3o de propagandas."),
BA.ObjectToCharSequence("COMPARTILHE E GANHE"),ba);
return "";
}
public String _ivstick1_click() throws Exception{
// The day is handed over through starter before the sticker flow starts.
starter._selectedday = _dia_semana;
_abrir_sticker();
return "";
}
public String _lbstory_click() throws Exception{
// Without a connection only developer devices may go on to the story page.
if (!starter._fl_v && !funcoes._hasinternet(ba)) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para visualizar o cart\u00e3o!"),false);
if (!funcoes._check_device_developer(ba)) {
return "";
}
}
// The flag is set before Page_Story is shown, so that page sees it when it appears.
b4xpages._mainpage(ba)._atualiza_cartao = true;
_preparestory();
b4xpages._showpage(ba,"Page_Story");
return "";
}
/**
 * Example: a starter._lastindex of 9 gives an index from 0 to 8, because Rnd excludes its upper
 * bound.
 */
public String _pickrandommessage() throws Exception{
int _index = Common.Rnd(0,starter._lastindex);
starter._cardtext = BA.ObjectToString(itemList.Get(_index));
return "";
}
/**
 * Returns the running state machine wrapped so callers can wait for its complete event; the result
 * is the native ad view panel.
 */
public Common.ResumableSubWrapper _loadnativead(String _adname,String _adunitid,String _layout,int _width,int _height) throws Exception{
ResumableSub_LoadNativeAd _sub = new ResumableSub_LoadNativeAd(this,_adname,_adunitid,_layout,_width,_height);
_sub.resume(ba,null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),_sub);
}
public String _loadtexts_dia() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
// The asset is read as ISO-8859-1, so accented text is only correct if the file is saved in that
// encoding. Lines are appended to itemList without clearing, so itemList must be initialized and
// a second call duplicates every entry. Each _loadtexts_* method follows the same rule.
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_dia.txt").getObject(),"ISO-8859-1");
itemList.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_diaespecial() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_pais.txt").getObject(),"ISO-8859-1");
itemList.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_feriados() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_feriado.txt").getObject(),"ISO-8859-1");
itemList.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_fimsemana() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_fimsemana.txt").getObject(),"ISO-8859-1");
itemList.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_iniciosemana() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_iniciosemana.txt").getObject(),"ISO-8859-1");
itemList.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_noite() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_noite.txt").getObject(),"ISO-8859-1");
itemList.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
/**
 * Starts the online load; it returns at the first wait, and the list is refilled when the reply
 * arrives.
 */
public void _loadtexts_online() throws Exception{
new ResumableSub_LoadTexts_Online(this).resume(ba,null);
}
public String _loadtexts_religiosas() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_religiosas.txt").getObject(),"ISO-8859-1");
itemList.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_romanticas() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_romanticas.txt").getObject(),"ISO-8859-1");
itemList.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_tarde() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_tarde.txt").getObject(),"ISO-8859-1");
itemList.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _startasyncupdate() throws Exception{
_asyncupdate();
return "";
}
/**
 * Loading again after each close keeps an interstitial ready for the next call.
 */
public String _mwadi_adclosed() throws Exception{
if (interstitialAd.IsInitialized()) {
interstitialAd.LoadAd(ba);
}
return "";
}
/**
 * Failures are logged only while a connection exists.
 */
public String _mwadi_adfailedtoload(String _errorcode) throws Exception{
if (funcoes._hasinternet(ba)) {
Common.LogImpl("07340033","failed to load ad cart: "+_errorcode,0);
}
return "";
}
public String _mwadi_adloaded() throws Exception{
return "";
}
public String _mwadi_receivead() throws Exception{
Common.LogImpl("07536641","mwadi received",0);
return "";
}
public void _nativead140a() throws Exception{
new ResumableSub_NativeAd140a(this).resume(ba,null);
}
/**
 * Counterpart of setStarterFlags. With _fl_v false, interstitials are counted and shown, and the
 * text list and the grid get their ad rows.
 */
public String _resetflags() throws Exception{
starter._fl_v = false;
starter._sessioncounter = 0;
Common.LogImpl("06619140","NLB",0);
return "";
}
/**
 * Pages 1, 2 and 3 show a back arrow and allow swiping, and page 3 also gives the text list focus;
 * any other position changes nothing.
 */
public String _pager_pagechanged(int _position) throws Exception{
CanvasWrapper.BitmapWrapper _bitmap = new CanvasWrapper.BitmapWrapper();
if (_position != 0) {
if (_position != 1) {
if (_position != 2) {
if (_position == 3) {
_bitmap.Initialize(File.getDirAssets(),"ic_arrow_left_black_24dp.png");
_btnhome.SetBitmap(_bitmap.getObject());
listView.RequestFocus();
_pager.setPagingEnabled(true);
}
} else {
_bitmap.Initialize(File.getDirAssets(),"ic_arrow_left_black_24dp.png");
_btnhome.SetBitmap(_bitmap.getObject());
_pager.setPagingEnabled(true);
}
} else {
_bitmap.Initialize(File.getDirAssets(),"ic_arrow_left_black_24dp.png");
_btnhome.SetBitmap(_bitmap.getObject());
_pager.setPagingEnabled(true);
}
} else {
// The first page shows the menu icon and does not allow swiping.
_bitmap.Initialize(File.getDirAssets(),"ic_menu_black_24dp.png");
_btnhome.SetBitmap(_bitmap.getObject());
_pager.setPagingEnabled(false);
}
return "";
}
public String _pager_pagecreated(int _position,Object _page) throws Exception{
return "";
}
public String _pager_pagedestroyed(int _position,Object _page) throws Exception{
return "";
}
/**
 * Closes the dialog as positive and opens the store page, whatever rating was chosen.
 */
public String _btnavaliar_click() throws Exception{
dialog._close(DialogResponse.POSITIVE);
_openplaystore();
return "";
}
/**
 * Cancel closes the rating dialog with no further action.
 */
public String _btndepois_click() throws Exception{
dialog._close(DialogResponse.CANCEL);
return "";
}
public String _btncriarcartao_click() throws Exception{
_add_click(null,null);
return "";
}
public String _btnopenchat_click() throws Exception{
b4xpages._showpage(ba,"Page_Textos");
return "";
}
public String _paudio_click() throws Exception{
Common.StartActivity(ba,audio1.getObject());
return "";
}
public String _pnlmsg2_click() throws Exception{
Common.StartActivity(ba,dicas.getObject());
return "";
}

	/**
	 * Privacy dialog as a state machine. Each resume call runs states until a WaitFor, which
	 * records the next state and returns; the msgbox_result event calls resume again with the
	 * pressed button in result[0]. State 0 shows the box, 5 reads the answer, 1 decides, 3 ends
	 * and 4 opens the policy page.
	 */
	public static class ResumableSub_Abrir_Politica extends BA.ResumableSub {
		public ResumableSub_Abrir_Politica(br.com.as2.cartaobomdia.pagemain parent) {
			this.parent = parent;
		}
		br.com.as2.cartaobomdia.pagemain parent;
		anywheresoftware.b4a.objects.CSBuilder _cs = null;
		int _res = 0;
		anywheresoftware.b4a.objects.IntentWrapper _inten = null;
		String _url = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Append(BA.ObjectToCharSequence("Confira informações, visando proporcionar transparência, sobre como o app coleta, trata, usa e compartilha os seus dados.")).PopAll();
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Política de Privacidade"),"Ver Política","","Fechar",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))),ba,true);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_res = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Anything but the positive button ends the sub without opening the policy
if (_res!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;

case 4:
this.state = -1;
_inten = new anywheresoftware.b4a.objects.IntentWrapper();
_url = "";
_url = "https://empresa.example/download/politicaapps.html";
_inten.Initialize(_inten.ACTION_VIEW,_url);
parent.__c.StartActivity(ba,(Object)(_inten.getObject()));
 if (true) break;

            }
        }
    }
}
/**
 * Sticker flow: online goes straight to state 8, which opens the sticker activity and offers the
 * interstitial. Offline shows a box and waits for it in state 9; state 4 then ends the flow unless
 * the device is a developer device.
 */
public static class ResumableSub_Abrir_Sticker extends BA.ResumableSub {
		public ResumableSub_Abrir_Sticker(br.com.as2.cartaobomdia.pagemain parent) {
			this.parent = parent;
		}
		br.com.as2.cartaobomdia.pagemain parent;
		anywheresoftware.b4a.objects.CSBuilder _cs = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
if (true) break;

case 1:
this.state = 8;
if (funcoes._hasinternet(ba)==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_cs.Initialize().Append(BA.ObjectToCharSequence("Sem conexão com a internet!")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Append(BA.ObjectToCharSequence("ATIVE A INTERNET para continuar...")).PopAll();
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Sem conexão"),"OK","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))),ba,true);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 9;
return;
case 9:
this.state = 4;
_result = (Integer) result[0];
;
 if (true) break;

case 4:
this.state = 7;
// Without a connection only a developer device goes on to the stickers
if (parent.__c.Not(funcoes._check_device_developer(ba))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) return ;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
;
parent.__c.StartActivity(ba,(Object)(parent._sticker2.getObject()));
parent._showinterstitialad();
if (true) break;

            }
        }
    }
}
/**
 * Refills listView from itemList. Each text gets a row layout named after its measured height plus
 * 2 * padding; a 180 pixel text with padding 10 uses TEXT_200. Item ids are itemList indices. When
 * _fl_v is false an ad row with id -1 goes in just before the third text, and _showads starts
 * loading its content.
 */
public String  _populatetextitems() throws Exception{
int _lastindex = 0;
int _height = 0;
listView.ClearContent(ba);
// With an empty itemList this is -1, so the loop adds nothing after clearing.
_lastindex = (int) (itemList.getSize()-1);
{
final int step7 = 1;
final int limit7 = _lastindex;
loopIndex = (int) (0) ;
for (;loopIndex <= limit7 ;loopIndex = loopIndex + step7 ) {
// One layout per distinct item height
_height = (int) (b4xpages._mainpage(ba)._stringutils.MeasureMultilineTextHeight(measureLabel.getObject(),BA.ObjectToCharSequence(itemList.Get(loopIndex)))+padding*2);
if (__c.Not(listView.LayoutExists("TEXT_"+BA.NumberToString(_height)))) { 
// A layout is added only for a height not seen yet, so texts of equal height share one layout.
listView.AddLayout("TEXT_"+BA.NumberToString(_height),"Item_LayoutCreator","Item_ContentFiller",_height,__c.True);
 };
if (loopIndex==2 && starter._fl_v==__c.False) { 
// The holder is detached before the ad row is added, so the ad row's content filler can attach it.
adHolderPanel.RemoveView();
listView.AddItem("ItemAd1",(long) (-1));
_showads();
 };
listView.AddItem("TEXT_"+BA.NumberToString(_height),loopIndex);
 }
};
return "";
}
/**
 * Rebuilds the grid rows. Example: 50 pictures give 49 / 2 = 24.5, cast to 24, so rows 0 to 24, 25
 * rows; 51 pictures give 25 and 26 rows, the last with one empty cell. An empty list gives -0.5,
 * cast to 0, so one empty row still appears.
 */
public String  _read_data() throws Exception{
int _lastrow = 0;
gridList.ClearContent(ba);
// Each row holds two pictures
_lastrow = (int) ((dataList.getSize()-1)/(double)2);
{
final int step = 1;
final int limit = _lastrow;
loopIndex = (int) (0) ;
for (;loopIndex <= limit ;loopIndex = loopIndex + step ) {
gridList.AddItem("ROW",loopIndex);
// The banner row comes right after the first picture row when _fl_v is false.
if (loopIndex==0 && starter._fl_v==__c.False) { 
gridList.AddItem("ItemAd3",(long) (-1));
 };
 }
};
return "";
}
/**
 * Sets the rating reminder defaults only when they are absent: lastrank gets the current time and
 * avisorank2 gets True; existing values are kept.
 */
public String  _initrankpreferences() throws Exception{
if (starter._singleton._getdefault("lastrank",__c.Null)== null) { 
starter._singleton._put("lastrank",(Object)(DateTime.getNow()));
 };
if (starter._singleton._getdefault("avisorank2",__c.Null)== null) { 
starter._singleton._put("avisorank2",(Object)(__c.True));
 };
return "";
}
/**
 * Returns the fixed terms text for the in-app purchase that removes ads.
 */
public String  _texto_licenca() throws Exception{
return "Estes termos devem ser lidos com aten\u00e7\u00e3o antes de efetuar a compra dentro do aplicativo para remo\u00e7\u00e3o de an\u00fancios.\nA confirma\u00e7\u00e3o da compra indica que o LICENCIADO est\u00e1 ciente destes termos, concordando com todos eles. Em caso de discord\u00e2ncia dos termos aqui apresentados, a compra interna para remo\u00e7\u00e3o de an\u00fancios do APLICATIVO deve ser imediatamente interrompida.\nEstes termos se encontram publicados dentro do pr\u00f3prio APLICATIVO.\n\n1. A compra interna no aplicativo \u00e9 espec\u00edfica para remo\u00e7\u00e3o de an\u00fancios, pelo valor informado no ato da efetiva\u00e7\u00e3o da compra no Google Play.\n\n2. O aplicativo deve estar conectado \u00e0 internet e, se necess\u00e1rio, deve ser reiniciado ap\u00f3s a efetiva\u00e7\u00e3o da compra para confirmar as altera\u00e7\u00f5es.\n\n3. Ap\u00f3s a efetiva\u00e7\u00e3o da compra do produto para remo\u00e7\u00e3o de an\u00fancios, N\u00c3O ser\u00e3o exibidas propagandas em tela cheia e no conte\u00fado do aplicativo, podendo o espa\u00e7o destinado \u00e0s mesmas ficar inativo.\n\n4. Op\u00e7\u00f5es adicionais podem ser oferecidas como B\u00d4NUS para usu\u00e1rios que efetivarem a compra interna para remo\u00e7\u00e3o de an\u00fancios. Estes B\u00d4NUS podem ser cancelados ou alterados sem pr\u00e9vio an\u00fancio.\n\n5. ATEN\u00c7\u00c3O: Nenhuma op\u00e7\u00e3o que esteja funcionando incorretamente na vers\u00e3o gratuita ser\u00e1 solucionada com a compra interna para remo\u00e7\u00e3o de an\u00fancios no aplicativo.\n\n6. A EMPRESA EXEMPLO adota todos os esfor\u00e7os e investe constantemente, para que o aplicativo funcione da melhor forma poss\u00edvel. A EMPRESA EXEMPLO, por\u00e9m, n\u00e3o garante que n\u00e3o h\u00e1 ou haver\u00e1 problemas na utiliza\u00e7\u00e3o do aplicativo. Neste caso, compete \u00fanica e exclusivamente ao Usu\u00e1rio testar e manter c\u00f3pia de todas as informa\u00e7\u00f5es disponibilizadas. A EMPRESA EXEMPLO n\u00e3o ser\u00e1, em hip\u00f3tese alguma, respons\u00e1vel por quaisquer danos decorrentes da interrup\u00e7\u00e3o de acesso ao Aplicativo, e/ou \u00e0s informa\u00e7\u00f5es, independentemente do motivo que cause essa suspens\u00e3o, quer ocorra por culpa de terceiros ou n\u00e3o.\n\n7. Oferecemos um e-mail destinado \u00e0 solu\u00e7\u00e3o de d\u00favidas: contato@empresa.example.\n\n8. Os demais termos da compra s\u00e3o regidos pelas regras da loja Google Play.";
}
/**
 * Example with the text "Oi": the ticks show "", "O" and "Oi" as typedChars goes 0, 1, 2; on the
 * fourth tick typedChars is 3, greater than the length, so the timer stops and the counter returns
 * to 0. A text of length n takes n + 2 ticks of 50 ms.
 */
public String  _timer1_tick() throws Exception{
try {
// Reveals the message one more character per tick
if (typedChars>cardTextCache.length()) { 
refreshTimer.setEnabled(__c.False);
typedChars = (int) (0);
if ((_lbtxtmensagem.getText()).equals(cardTextCache) == false) { 
_lbtxtmensagem.setText(BA.ObjectToCharSequence(cardTextCache));
 };
 }else {
_lbtxtmensagem.setText(BA.ObjectToCharSequence(cardTextCache.substring((int) (0),typedChars)));
typedChars = (int) (typedChars+1);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("07274507",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * The item id is the itemList index. The ad row's id of -1 makes Get throw; the catch shows a
 * toast, and the page still moves to 3.
 */
public String  _ulv_itemclick(long _itemid,int _position,PanelWrapper _itempanel) throws Exception{
try {
starter._cardtext = BA.ObjectToString(itemList.Get((int) (_itemid)));
starter._singleton._put("texto",(Object)(starter._cardtext));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("05439495",BA.ObjectToString(__c.LastException(ba)),0);
__c.ToastMessageShow(BA.ObjectToCharSequence("Falha ao selecionar mensagem!"),__c.False);
 };
// Page 3 is the picture grid loaded from grid1.
_pager.setCurrentPage((int) (3));
return "";
}
/**
 * Same index rule as the cell filler: rowid 4, cellindex 0 and two columns give picture 8. The
 * name is stored, its number derived, Page_Cartao opens and the interstitial is offered.
 */
public String  _ulvgrid_cellclick(long _rowid,byte _cellindex,int _position,PanelWrapper _cellpanel) throws Exception{
int _photoindex = 0;
_photoindex = (int) (_rowid*_nb_col+_cellindex);
starter._imagename = BA.ObjectToString(dataList.Get(_photoindex));
_gravar_foto();
b4xpages._showpage(ba,"Page_Cartao");
_showinterstitialad();
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched here directly; returning SubNotFound makes BA look other subs
 * up in htSubs.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
	
	
	/**
	 * Decides whether a back press closes the page, in this order: an open drawer is closed; a
	 * visible dialog is closed; pager pages 3, 2 and 1 step back one page; only on page 0 does the
	 * press count, the first giving a hint and the second allowing the close. Example: from page 2
	 * it takes four presses to leave.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(pagemain parent) {
			this.parent = parent;
		}
		pagemain parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						if (true) break;

					case 1:
						this.state = 8;
						if (parent.drawer.IsInitialized()) {
							this.state = 3;
						}
						if (true) break;

					case 3:
						this.state = 4;
						if (true) break;

					case 4:
						this.state = 7;
						if (parent.drawer._getleftopen()) {
							this.state = 6;
						}
						if (true) break;

					case 6:
						this.state = 7;
						parent.drawer._setleftopen(false);
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 7:
						this.state = 8;
						if (true) break;

					case 8:
						this.state = 21;
						if (parent.dialog.IsInitialized()) {
							this.state = 10;
						}
						if (true) break;

					case 10:
						this.state = 11;
						if (true) break;

					case 11:
						this.state = 20;
						if (parent.dialog._getvisible()) {
							this.state = 13;
						}
						if (true) break;

					case 13:
						this.state = 14;
						if (true) break;

					case 14:
						this.state = 19;
						// When the dialog's close returns false, the flow goes on to the pager
						// check.
						if (parent.dialog._close(DialogResponse.CANCEL)) {
							this.state = 16;
						}
						if (true) break;

					case 16:
						this.state = 19;
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 19:
						this.state = 20;
						if (true) break;

					case 20:
						this.state = 21;
						if (true) break;

					case 21:
						this.state = 32;
						if (parent._pager.IsInitialized()) {
							this.state = 23;
						}
						if (true) break;

					case 23:
						this.state = 24;
						if (true) break;

					case 24:
						// go back one page instead of closing
						this.state = 31;
						// switchObjectToInt maps page 3 to case 0, page 2 to 1 and page 1 to 2;
						// page 0 returns -1 and falls through to the counting below.
						switch (BA.switchObjectToInt(parent._pager.getCurrentPage(), (int) (3), (int) (2), (int) (1))) {
							case 0: {
								this.state = 26;
								if (true) break;
							}
							case 1: {
								this.state = 28;
								if (true) break;
							}
							case 2: {
								this.state = 30;
								if (true) break;
							}
						}
						if (true) break;

					case 26:
						this.state = 31;
						parent._pager.setCurrentPage((int) (2));
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 28:
						this.state = 31;
						parent._pager.setCurrentPage((int) (1));
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 30:
						this.state = 31;
						parent._pager.setCurrentPage((int) (0));
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 31:
						this.state = 32;
						if (true) break;

					case 32:
						this.state = 33;
						// The counter grows only when nothing else handled the press;
						// _b4xpage_appear sets it back to 0.
						parent.backPressCount = parent.backPressCount + 1;
						if (true) break;

					case 33:
						this.state = 36;
						if (parent.backPressCount == 1) {
							this.state = 35;
						}
						if (true) break;

					case 35:
						this.state = 36;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Pressione Voltar novamente para sair"), Common.False);
						//Return False to prevent the page from closing.
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 36:
						this.state = -1;
						//Return True to allow the page to close.
						Common.ReturnFromResumableSub(this, Common.True);
						return;
					default:
						break;
				}
			}
		}
	}

	
	/**
	 * Backup: asks for confirmation, asks a second time when the lista table is empty, names the
	 * file by date and time, closes the database, copies it to the provider's shared folder and
	 * shares it. It then reopens the database and restores the date and time formats. catchState
	 * marks the try block: an exception while it is 17 jumps there, and while it is 0 the
	 * exception propagates.
	 */
	public static class ResumableSub_BackupRapido extends BA.ResumableSub {
		int _result = 0;
		CSBuilder _cs = null;
		String _nomearqbak = "";
		pagemain parent;

		public ResumableSub_BackupRapido(pagemain parent) {
			this.parent = parent;
		}
		
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							this.state = 1;
							Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja fazer o backup rápido?"), BA.ObjectToCharSequence("Backup Rápido"), "Sim", "", "Cancelar",
									(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)), ba, true);
							Common.WaitFor("msgbox_result", ba, this, null);
							this.state = 22;
							return;
						case 22:
							this.state = 1;
							_result = (int) result[0];
							if (true) break;

						case 1:
							this.state = 4;
							// Any answer but the positive button ends the sub before anything is
							// changed.
							if (_result != DialogResponse.POSITIVE) {
								this.state = 3;
							}
							if (true) break;

						case 3:
							// cancelled
							this.state = 4;
							return;

						case 4:
							this.state = 5;
							_cs = new CSBuilder();
							if (true) break;

						case 5:
							this.state = 12;
							// Zero records in lista lead to the warning box; any other count goes
							// straight to naming the file.
							if (dbutils3._gettotalrecords(ba, b4xpages._mainpage(ba)._sql_ia, "lista", "") == 0) {
								this.state = 7;
							}
							if (true) break;

						case 7:
							// the table is empty: ask again before making an empty backup
							this.state = 8;
							_cs.Initialize();
							_cs.Color(-5103070).Bold().Append((BA.ObjectToCharSequence("ATENÇÃO!"))).Pop().Append((BA.ObjectToCharSequence(Common.CRLF))).Append((BA.ObjectToCharSequence("Não existem registros na tabela."))).Pop().Append((BA.ObjectToCharSequence(Common.CRLF))).Append((BA.ObjectToCharSequence("O arquivo de backup estará vazio!"))).Append((BA.ObjectToCharSequence(Common.CRLF))).Append((BA.ObjectToCharSequence("Deseja fazer o backup?")));
							_cs.PopAll();
							Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Backup SEM dados"), "Confirmar", "", "Cancelar",
									(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)), ba, true);
							Common.WaitFor("msgbox_result", ba, this, null);
							this.state = 23;
							return;
						case 23:
							this.state = 8;
							_result = (int) result[0];
							if (true) break;

						case 8:
							this.state = 11;
							if (_result != DialogResponse.POSITIVE) {
								this.state = 10;
							}
							if (true) break;

						case 10:
							// cancelled
							this.state = 11;
							return;

						case 11:
							this.state = 12;
							if (true) break;

						case 12:
							this.state = 13;
							_nomearqbak = "";
							// The name is bomdia_ia_ followed by eight date digits (day, month,
							// year), four time digits (hour, minute) and .dbbkp. These formats are
							// global, which is why state 21 restores the user's formats
							// afterwards.
							DateTime.setDateFormat("ddMMyyyy");
							DateTime.setTimeFormat("HHmm");
							_nomearqbak = "bomdia_ia_" + DateTime.Date(DateTime.getNow()) + DateTime.Time(DateTime.getNow()) + ".dbbkp";
							// the database is closed while it is copied
							b4xpages._mainpage(ba)._sql_ia.Close();
							if (true) break;

						case 13:
							//try
							this.state = 18;
							this.catchState = 17;
							this.state = 15;
							if (true) break;

						case 15:
							this.state = 18;
							this.catchState = 17;
							File.Copy(b4xpages._mainpage(ba)._pasta_bd, b4xpages._mainpage(ba)._nome_bd, b4xpages._mainpage(ba)._provider._sharedfolder, _nomearqbak);
							parent._exportarbackup(_nomearqbak);
							if (true) break;

						case 17:
							this.state = 18;
							this.catchState = 0;
							Common.LogImpl("010092581", Common.LastException(ba).getMessage(), 0);
							Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao efetuar o backup." + Common.CRLF + "Contate o suporte!"), Common.False);
							if (true) break;

						case 18:
							//finally
							this.state = 21;
							this.catchState = 0;
							// IsInitialized reporting false means the database is still closed
							// after the copy, whether or not the copy worked, so it is opened
							// again on the same folder and name.
							if (b4xpages._mainpage(ba)._sql_ia.IsInitialized() == Common.False) {
								this.state = 20;
							}
							if (true) break;

						case 20:
							this.state = 21;
							b4xpages._mainpage(ba)._sql_ia.Initialize(b4xpages._mainpage(ba)._pasta_bd, b4xpages._mainpage(ba)._nome_bd, Common.False);
							if (true) break;

						case 21:
							this.state = -1;
							// Restored on every path that reaches state 21, including after a
							// failed copy.
							DateTime.setDateFormat(funcoes._getdateformat(ba));
							DateTime.setTimeFormat(funcoes._gettimeformat(ba));
							if (true) break;

						default:
							break;
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

/**
 * Rating dialog: its layout is loaded once at full screen size only to measure the content height,
 * then dialogPanel is created at 96%x by that height and loaded with the same layout. The texts
 * come from lg.languageMap. The rating starts at 0 with the rate button disabled until the first
 * rating change, and the sub waits for the dialog's complete event.
 */
public static class ResumableSub_DialogReview
    extends BA.ResumableSub {

public ResumableSub_DialogReview(br.com.as2.cartaobomdia.pagemain parent) {
this.parent = parent;
}
br.com.as2.cartaobomdia.pagemain parent;
int _result;
B4XViewWrapper _contentview = null;
PanelWrapper _contentpanel = null;
int _altura = 0;
CSBuilder _messagebuilder = null;
Object _rsub = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent.dialog.Text = "";
parent.dialog.InputType = 0;
parent.dialog.ButtonsTextColor = 0;
_contentview = new B4XViewWrapper();
_contentview = parent.xui.CreatePanel(ba,"");
_contentview.SetLayoutAnimated((int) (0),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
_contentview.LoadLayout("laydialogreview",ba);
_contentpanel = new PanelWrapper();
_contentpanel = (PanelWrapper)(PanelWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_contentview.GetView((int) (0)).getObject())));
// The layout is loaded once at full size to measure its height for the dialog panel
_altura = _contentpanel.getHeight();
parent.dialogPanel = parent.xui.CreatePanel(ba,"");
parent.dialogPanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (96),ba),_altura);
parent.dialogPanel.LoadLayout("laydialogreview",ba);
_messagebuilder = new CSBuilder();
_messagebuilder.Initialize();
_messagebuilder.Size((int) (16)).Append(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia6"))));
_messagebuilder.PopAll();
parent._lbfeedback.setText(BA.ObjectToCharSequence(_messagebuilder.getObject()));
_messagebuilder.Initialize();
_messagebuilder.Bold().Size((int) (19)).Append(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia1")))).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Size((int) (17)).Append(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia2"))));
_messagebuilder.PopAll();
parent._lbgostando1.setText(BA.ObjectToCharSequence(_messagebuilder.getObject()));
// Yellow stars for the selected rating, grey stars for the rest
parent._asratingbar1.SetStarBitmaps(parent._asratingbar1.createStarBitmap(BA.ObjectToString(parent.__c.Chr((int) (0xf005))),parent.__c.False,(float) (30),parent.xui.Color_RGB((int) (240),(int) (210),(int) (15))),parent._asratingbar1.createStarBitmap(BA.ObjectToString(parent.__c.Chr((int) (0xf005))),parent.__c.False,(float) (30),Colors.LightGray));
parent._asratingbar1.setRating(0);
parent._btnavaliar.setText(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia5"))));
parent._btndepois.setText(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia4"))));
// ShowDialog returns the object whose complete event the WaitFor below listens for; the result is
// the response that the button handlers pass to _close.
_rsub = parent.dialog.ShowDialog(parent.dialogPanel,"","","");
parent._btnavaliar.setEnabled(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, _rsub);
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}
/**
 * Technical info: builds the text into parent._txt_info first, because _email_info reads that
 * field, then shows it with a send and a cancel button and sends it only on the positive button.
 */
public static class ResumableSub_InfoTecnica
    extends BA.ResumableSub {

public ResumableSub_InfoTecnica(br.com.as2.cartaobomdia.pagemain parent) {
this.parent = parent;
}
br.com.as2.cartaobomdia.pagemain parent;
int _result;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._txt_info = "Versão: "+parent.__c.Application.getVersionName()+parent.__c.CRLF+"Código da Versão: "+BA.NumberToString(parent.__c.Application.getVersionCode())+parent.__c.CRLF+"Dispositivo: "+parent.__c.CRLF+funcoes._getdeviceinfo(ba)+parent.__c.CRLF+"Formato Data/Hora: "+parent.__c.CRLF+parent.__c.DateTime.getDateFormat()+" - "+parent.__c.DateTime.getTimeFormat();
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._txt_info),BA.ObjectToCharSequence("Informações Técnicas"),"Enviar e-mail","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
// Send the information by e-mail when the user confirms
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._email_info();
 if (true) break;

case 4:
this.state = -1;
if (true) return;

            }
        }
    }
}

	/**
	 * Builds a native ad through JavaObject reflection: an AdLoader.Builder with an event listener
	 * named UnifiedAdLoaded, an ad listener of main$MyAdListener given the ad name, then loadAd.
	 * After the load event it fills a NativeAdView panel of the requested size from the given
	 * layout and returns that panel. Media, price and stars are handled only for the layadmob250
	 * layout; other layouts go from the icon straight to the action button.
	 */
	public static class ResumableSub_LoadNativeAd extends BA.ResumableSub {
		String _adunitid = "";
		JavaObject _ctxt = null;
		JavaObject _builder = null;
		Object _onunifiedadloadedlistener = null;
		JavaObject _listener = null;
		JavaObject _adloader = null;
		JavaObject _adrequestbuilder = null;
		String _methodname = "";
		Object[] _args = null;
		JavaObject _nativeadview = null;
		PanelWrapper _pnativeadview = null;
		JavaObject _nativead = null;
		PanelWrapper _content = null;
		PanelWrapper _padmob2 = null;
		LabelWrapper _lblad = null;
		LabelWrapper _lbl = null;
		LabelWrapper _lbl2 = null;
		JavaObject _logo = null;
		PanelWrapper _logoview = null;
		List _images = null;
		JavaObject _image = null;
		JavaObject _mediacontent = null;
		JavaObject _vid = null;
		boolean _hasvid = false;
		PanelWrapper _pimg = null;
		JavaObject _mediaview = null;
		int _esq = 0;
		String _pr = "";
		LabelWrapper _lblprice = null;
		float _sr = 0.0F;
		LabelWrapper _lblstars = null;
		ButtonWrapper _btaction = null;
		ColorDrawable _cd = null;
		pagemain parent;
		String _adname;
		String _idad;
		String _lay;
		int _wid;
		int _heig;

		public ResumableSub_LoadNativeAd(pagemain parent, String _adname, String _idad, String _lay, int _wid, int _heig) {
			this.parent = parent;
			this._adname = _adname;
			this._idad = _idad;
			this._lay = _lay;
			this._wid = _wid;
			this._heig = _heig;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_adunitid = _idad;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
_builder = new anywheresoftware.b4j.object.JavaObject();
_builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",new Object[]{_ctxt.getObject(),_adunitid});
_onunifiedadloadedlistener = _builder.CreateEventFromUI(ba,"com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener".replace("/","."),"UnifiedAdLoaded",anywheresoftware.b4a.keywords.Common.Null);
_builder.RunMethod("forNativeAd",new Object[]{_onunifiedadloadedlistener});
_listener = new anywheresoftware.b4j.object.JavaObject();
_listener.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".main$MyAdListener",new Object[]{(Object)(_adname)});
_builder.RunMethod("withAdListener",new Object[]{_listener.getObject()});
_adloader = new anywheresoftware.b4j.object.JavaObject();
_adloader = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _builder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_adrequestbuilder = new anywheresoftware.b4j.object.JavaObject();
_adrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder".replace("/","."),(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_adloader.RunMethod("loadAd",new Object[]{_adrequestbuilder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
// Resumes at state 52 once the native ad has been loaded
anywheresoftware.b4a.keywords.Common.WaitFor("unifiedadloaded_event", ba, this, _builder.getObject());
this.state = 52;
return;

case 52:
this.state = 1;
// result[0] holds the listener method name and result[1] its argument array; a null array leads
// state 1 to state 5, which returns the empty ad view.
_methodname = (String) result[0];
_args = (Object[]) result[1];
_nativeadview = new anywheresoftware.b4j.object.JavaObject();
_nativeadview.InitializeNewInstance("com/google/android/gms/ads/nativead/NativeAdView".replace("/","."),new Object[]{_ctxt.getObject()});
_pnativeadview = new anywheresoftware.b4a.objects.PanelWrapper();
_pnativeadview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_nativeadview.getObject()));
_nativead = new anywheresoftware.b4j.object.JavaObject();
break;

case 1:
this.state = 6;
if (_args!= null) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_nativead = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _args[(int) (0)]);
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _pnativeadview);
return;

case 6:
this.state = 7;
_content = new anywheresoftware.b4a.objects.PanelWrapper();
_content.Initialize(ba,"");
// Children of _padmob2 are used by index: 0 ad badge, 1 icon or image, 2 headline, 3 body, 4
// action button, 5 media placeholder, 6 price, 7 stars. The layout must keep this order.
_pnativeadview.AddView((android.view.View)(_content.getObject()),(int) (0),(int) (0),_wid,_heig);
_content.LoadLayout(_lay,ba);
_padmob2 = new anywheresoftware.b4a.objects.PanelWrapper();
_padmob2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_content.GetView((int) (0)).getObject()));
_lblad = new anywheresoftware.b4a.objects.LabelWrapper();
_lblad = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (0)).getObject()));
_lblad.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (2)).getObject()));
_lbl.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getHeadline",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_nativeadview.RunMethod("setHeadlineView",new Object[]{_lbl.getObject()});
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (3)).getObject()));
_lbl2.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getBody",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_nativeadview.RunMethod("setBodyView",new Object[]{_lbl2.getObject()});
break;

case 7:
// Icon or image: errors here are logged and skipped
this.state = 22;
// catchState 21 covers the icon and image states, so an exception there goes to state 21, is
// logged, and the flow continues at state 22.
this.catchState = 21;
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 21;
_logo = new anywheresoftware.b4j.object.JavaObject();
_logo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_nativead.RunMethod("getIcon",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
break;

case 10:
this.state = 19;
// The icon is used when present; otherwise the first entry of the image list, if there is one,
// goes into the same view.
if (_logo.IsInitialized()) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 19;
_logoview = new anywheresoftware.b4a.objects.PanelWrapper();
_logoview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView((int) (1)).getObject()));
_logoview.setBackground((android.graphics.drawable.Drawable)(_logo.RunMethod("getDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_nativeadview.RunMethod("setIconView",new Object[]{_logoview.getObject()});
break;

case 14:
this.state = 15;
_images = new anywheresoftware.b4a.objects.collections.List();
_images = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_nativead.RunMethod("getImages",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
break;

case 15:
this.state = 18;
if (_images.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _images.getSize()>0) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
_logoview = new anywheresoftware.b4a.objects.PanelWrapper();
_logoview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView((int) (1)).getObject()));
_image = new anywheresoftware.b4j.object.JavaObject();
_image = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_images.Get((int) (0))));
_logoview.setBackground((android.graphics.drawable.Drawable)(_image.RunMethod("getDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_nativeadview.RunMethod("setImageView",new Object[]{_logoview.getObject()});
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
break;

case 21:
this.state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("08978532",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 22:
this.state = 23;
this.catchState = 0;
_mediacontent = new anywheresoftware.b4j.object.JavaObject();
_mediacontent = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_nativead.RunMethod("getMediaContent",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
break;

case 23:
this.state = 26;
if (_mediacontent.IsInitialized()) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_vid = new anywheresoftware.b4j.object.JavaObject();
_vid = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_mediacontent.RunMethod("getVideoController",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
break;

case 26:
this.state = 51;
if (_lay.equals("layadmob250")) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
_hasvid = _mediacontent.IsInitialized() && BA.ObjectToBoolean(_vid.RunMethod("hasVideoContent",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
break;

case 29:
this.state = 34;
if (funcoes._check_device_developer(ba)) { 
this.state = 31;
}
break;

case 31:
this.state = 34;
anywheresoftware.b4a.keywords.Common.LogImpl("08978546","(DEV) hasvid: "+BA.ObjectToString(_hasvid),0);
break;

case 34:
this.state = 35;
_pimg = new anywheresoftware.b4a.objects.PanelWrapper();
_pimg = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_padmob2.GetView((int) (5)).getObject()));
_mediaview = new anywheresoftware.b4j.object.JavaObject();
_mediaview.InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView".replace("/","."),new Object[]{_ctxt.getObject()});
_esq = (int) (0);
// Centres the 300dip wide media view in the ad panel
_esq = (int) ((_padmob2.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
// Example: a 1000 pixel wide panel with 150dip = 300 pixels gives 500 - 300 = 200 as the left
// edge; the view is 300 by 130dip at the placeholder's top.
_content.AddView((android.view.View)(_mediaview.getObject()),_esq,_pimg.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
_nativeadview.RunMethod("setMediaView",new Object[]{_mediaview.getObject()});
break;

case 35:
this.state = 42;
if (funcoes._isnullorempty(ba,_nativead.RunMethod("getPrice",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
_pr = BA.ObjectToString(_nativead.RunMethod("getPrice",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
break;

case 38:
this.state = 41;
// The price must also differ from the text null, in any letter case, before it is shown.
if (funcoes._isnullorempty(ba,_pr)==anywheresoftware.b4a.keywords.Common.False && _pr.toLowerCase().equals("null")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
_lblprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprice = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (6)).getObject()));
_lblprice.setText(BA.ObjectToCharSequence(_pr));
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 43;
_sr = 0f;
break;

case 43:
this.state = 50;
if (funcoes._isnullorempty(ba,_nativead.RunMethod("getStarRating",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 45;
}
break;

case 45:
this.state = 46;
_sr = (float) (BA.ObjectToNumber(_nativead.RunMethod("getStarRating",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
break;

case 46:
this.state = 49;
// Stars appear only for ratings above 3. The rating is floored, so 4.7 shows 4 stars. The result
// is kept in the shared parent field loopIndex.
if (_sr>3) { 
this.state = 48;
}
break;

case 48:
this.state = 49;
parent.loopIndex = (int) (0);
parent.loopIndex = (int) (anywheresoftware.b4a.keywords.Common.Floor(_sr));
_lblstars = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstars = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_padmob2.GetView((int) (7)).getObject()));
_lblstars.setText(BA.ObjectToCharSequence(funcoes._buildstars(ba,(float) parent.loopIndex,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0))).getObject()));
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 51;
break;

case 51:
this.state = -1;
_btaction = new anywheresoftware.b4a.objects.ButtonWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btaction = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_padmob2.GetView((int) (4)).getObject()));
// Initialize(color, cornerRadius) gives the action button a green fill with 6dip corners.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (150),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
_btaction.setBackground(_cd.getObject());
_btaction.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btaction.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_btaction.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getCallToAction",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_nativeadview.RunMethod("setCallToActionView",new Object[]{_btaction.getObject()});
// setNativeAd comes last, after every asset view has been registered on the ad view.
_nativeadview.RunMethod("setNativeAd",new Object[]{_nativead.getObject()});
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _pnativeadview);
return;
					}
				} catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					else {
						this.state = this.catchState;
						ba.setLastException(e);
					}
				}
			}
		}
	}

/**
 * Loads texts from the API. Offline it only shows a toast. Otherwise an httpjob named selectmsg
 * downloads with the token, using selectmsg for users not subscribed and selectmsgfull for
 * subscribers, under a progress dialog that cannot be cancelled. On success it parses a JSON array
 * of objects and appends each text to parent.itemList. Whether or not the job worked,
 * _populatetextitems then refreshes the list and the job is released.
 */
public static class ResumableSub_LoadTexts_Online extends BA.ResumableSub {
public ResumableSub_LoadTexts_Online(br.com.as2.cartaobomdia.pagemain parent) {
this.parent = parent;
}
br.com.as2.cartaobomdia.pagemain parent;
BA.IterableList group24;
int groupLen24;
int index24;
httpjob _job1 = null;
httpjob _j = null;
String _lstmsg = "";
String _autor = "";
String _msg = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root1 = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// no data connection available
if (funcoes._hasinternet(ba)==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Conexão de dados/wi-fi não disponível!"),parent.__c.True);
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
_job1 = new httpjob();
_job1._initialize(ba,"selectmsg",parent);
// The dialog cannot be cancelled by the user; states 11, 26 and 28 hide it.
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Carregando..."),parent.__c.False);
if (true) break;

case 5:
//if
this.state = 10;
// the free version only gets a limited selection of messages
if (funcoes._issubscribed(ba,starter._asn_flag)==parent.__c.False) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("OPÇÃO LIMITADA"+parent.__c.CRLF+parent.__c.CRLF+"Somente 10 mensagens online estão disponíveis na versão Gratuita."+parent.__c.CRLF+parent.__c.CRLF+"Confira DEZENAS de mensagens na versão Completa."),parent.__c.True);
_job1._download2(starter._url_api2,new String[]{"token",starter._token,"do","selectmsg"});
 if (true) break;

case 9:
this.state = 10;
_job1._download2(starter._url_api2,new String[]{"token",starter._token,"do","selectmsgfull"});
 if (true) break;

case 10:
this.state = 11;
parent.__c.WaitFor("jobdone", ba, this, _job1);
this.state = 41;
return;
case 41:
this.state = 11;
_j = (httpjob) result[0];
;
if (true) break;

case 11:
//if
this.state = 30;
if (_job1._success) { 
this.state = 13;
}else {
parent.__c.ProgressDialogHide();
}if (true) break;

case 13:
this.state = 14;
_lstmsg = "";
_autor = "";
_msg = "";
if (true) break;

case 14:
//try
this.state = 29;
this.catchState = 28;
this.state = 16;
if (true) break;

case 16:
this.state = 17;
this.catchState = 28;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job1._getstring());
_root1 = new anywheresoftware.b4a.objects.collections.List();
_root1 = _parser.NextArray();
// loopIndex ends equal to the number of messages added in this run; itemList itself is only
// appended to, never cleared here.
parent.loopIndex = (int) (0);
 if (true) break;

case 17:
//for
this.state = 26;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group24 = _root1;
this.index24 = 0;
this.groupLen24 = group24.getSize();
this.state = 42;
if (true) break;

case 19:
this.state = 20;
_msg = BA.ObjectToString(_colroot.Get((Object)("mensagem")));
_autor = BA.ObjectToString(_colroot.Get((Object)("autor")));
 if (true) break;

case 20:
//if
this.state = 25;
// Example: mensagem "Texto" with autor "Autor" becomes "Texto (Autor)"; an empty author or the
// text null leaves the message alone.
if (_autor.length()>0 && _autor.equals("null")==parent.__c.False) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
_lstmsg = _msg+" "+"("+_autor+")";
 if (true) break;

case 24:
this.state = 25;
_lstmsg = _msg;
 if (true) break;

case 25:
this.state = 43;
;
parent.loopIndex = (int) (parent.loopIndex+1);
parent.itemList.Add((Object)(_lstmsg));
 if (true) break;

case 42:
this.state = 26;
// The for loop is split into states: 42 tests the index, 19 to 25 build one entry, and 43
// advances.
if (this.index24 < this.groupLen24) {
this.state = 19;
_colroot = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(this.group24.Get(index24)));}
if (true) break;

case 43:
this.state = 42;
this.index24++;
if (true) break;

case 26:
this.state = 29;
;
parent.__c.ProgressDialogHide();
 if (true) break;

case 28:
this.state = 29;
this.catchState = 0;
parent.__c.ProgressDialogHide();
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Falha na Conexão"),parent.__c.False);
 if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
;
 if (true) break;

case 30:
//try
this.state = 35;
this.catchState = 34;
this.state = 32;
;
if (true) break;

case 32:
this.state = 35;
this.catchState = 34;
// Runs after success or failure; after a failed job the list shows whatever itemList holds, which
// _reloadmessages emptied before starting this load.
parent._populatetextitems();
 if (true) break;

case 34:
this.state = 35;
this.catchState = 0;
parent.__c.LogImpl("06094903",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível preencher lista!"),parent.__c.False);
 if (true) break;

case 35:
//if
this.state = 40;
this.catchState = 0;
;
if (_job1.IsInitialized()) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 40;
// The job is released once nothing reads it any more.
_job1._release();
 if (true) break;

case 40:
this.state = -1;
;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    } 
}
}
/**
 * Requests the message list's native ad through _loadnativead with the name AdvMsg1m, the
 * layadmob140 layout and a size of 99%x by 140dip, and waits for it. A returned panel replaces
 * whatever adHolderPanel held, placed 0.5%x in and 99.5%x wide. Any exception is logged and the
 * sub ends.
 */
public static class ResumableSub_NativeAd140a extends BA.ResumableSub {
public ResumableSub_NativeAd140a(br.com.as2.cartaobomdia.pagemain parent) {
this.parent = parent;
}
br.com.as2.cartaobomdia.pagemain parent;
String _ad_id = "";
anywheresoftware.b4a.objects.PanelWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
_ad_id = "";
parent._load_ad = parent.__c.True;
 if (true) break;

case 4:
//if
this.state = 9;
if (funcoes._check_device_developer(ba)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// test ad unit on developer devices
_ad_id = "ca-app-pub-3940256099942544/2247696110";
 if (true) break;

case 8:
this.state = 9;
_ad_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
 if (true) break;

case 9:
this.state = 10;
parent._init_ad = parent.__c.True;
parent._rec_ad = parent.__c.True;
parent.__c.WaitFor("complete", ba, this, parent._loadnativead("AdvMsg1m",_ad_id,"layadmob140",(int) (parent.__c.PerXToCurrent((float) (99),ba)),parent.__c.DipToCurrent((int) (140))));
this.state = 17;
return;
case 17:
this.state = 10;
_result = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
;
if (true) break;

case 10:
//if
this.state = 13;
if (_result!= null) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Clearing first leaves a single ad in the holder when this runs again for a new ad row.
parent.adHolderPanel.RemoveAllViews();
parent.adHolderPanel.AddView((android.view.View)(_result.getObject()),(int) (parent.__c.PerXToCurrent((float) (0.5),ba)),(int) (0),(int) (parent.__c.PerXToCurrent((float) (99.5),ba)),parent.__c.DipToCurrent((int) (140)));
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
parent.__c.LogImpl("08257555",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    } 
}
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
// The page is built on the root it is given. The dialog and the typing timer are set up first,
// because the build loads layouts into that root and enables the timer at its end.
rootPanel = _root1;
dialog._initialize(ba,rootPanel);
refreshTimer.Initialize(ba,"Timer1",(long) (50));
_setuppage();
return "";
}

/**
 * Starts the backup state machine; menu id 730 leads here.
 */
public void _runbackuprapido() throws Exception{
ResumableSub_BackupRapido rsub = new ResumableSub_BackupRapido(this);
rsub.resume(ba, null);
}

public boolean  _canhandleintent(IntentWrapper _intent) throws Exception{
// True when some installed activity resolves the intent.
return ((android.content.Intent)(_intent.getObject())).resolveActivity(BA.applicationContext.getPackageManager())!=null;
}

public String  _loadstate() throws Exception{
// The saved state is what the page keeps in the key-value store: the chosen greeting and text.
starter._tipomsg = BA.ObjectToString(starter._singleton._getdefault("tipomsg",(Object)("")));
starter._cardtext = BA.ObjectToString(starter._singleton._getdefault("texto",(Object)("")));
return "";
}

public String  _firstrun() throws Exception{
// On the first start the rating reminder gets its defaults, and the state file is written so that
// later starts restore the saved state instead.
_initrankpreferences();
// An empty file is enough, since later starts only check that it exists.
File.WriteString(File.getDirInternal(),starter._statefile,"");
return "";
}

public String  _loadmessagetypes() throws Exception{
// Only the greeting rows are built here, and they come from code, not from a file.
addGreetingRows();
return "";
}

public String  _loadmessages() throws Exception{
// The messages of the current period (noite, tarde or dia) fill the list.
switch (BA.switchObjectToInt(currentPeriod,"noite","tarde")) {
case 0: {
_loadtexts_noite();
 break; }
case 1: {
_loadtexts_tarde();
 break; }
default: {
_loadtexts_dia();
 break; }
}
return "";
}

public String  _fillmessages() throws Exception{
// The text list is created once, then shows the loaded messages.
_initlista();
_populatetextitems();
return "";
}

public String  _initimages() throws Exception{
// The grid is built before the images are listed, so its first fill reads an empty list.
dataList.Initialize();
_inittst();
return "";
}

public String  _prepareimages() throws Exception{
// The grid is filled again now that the image list holds the images.
_read_data();
return "";
}

public String  _updatemessagetext() throws Exception{
// A message drawn from the loaded list becomes the current text. Timer1 then types it into
// lbtxtmensagem from its first character.
if (itemList.getSize()>0) { 
// Rnd excludes its upper bound, so the whole list is in range: with 40 texts the index is 0 to 39.
// An empty list keeps the previous starter._cardtext.
starter._cardtext = BA.ObjectToString(itemList.Get(Common.Rnd((int) (0),itemList.getSize())));
 };
typedChars = (int) (0);
return "";
}

public String  _reloadmessages() throws Exception{
// The list is emptied and filled with the messages of the chosen type. The online sub adds its
// messages and shows the list again once the reply has arrived.
itemList.Clear();
// The key dia is not listed and falls to the default branch, which loads the day texts.
switch (BA.switchObjectToInt(_idmsg,"online","tarde","noite","fimsemana","iniciosemana","feriado")) {
case 0: {
_loadtexts_online();
 break; }
case 1: {
_loadtexts_tarde();
 break; }
case 2: {
_loadtexts_noite();
 break; }
case 3: {
_loadtexts_fimsemana();
 break; }
case 4: {
_loadtexts_iniciosemana();
 break; }
case 5: {
_loadtexts_feriados();
 break; }
default: {
_loadtexts_dia();
 break; }
}
_populatetextitems();
return "";
}

public String  _preparestory() throws Exception{
// Page_Story draws a new card by itself when it appears with _atualiza_cartao set, so nothing else
// is prepared here.
return "";
}

public String  _showads() throws Exception{
// Called each time _populatetextitems inserts an ad row, so every refill starts a new native ad
// request.
_nativead140a();
return "";
}

public String  _asyncupdate() throws Exception{
return "";
}

public String  _aut_rodar() throws Exception{
// The developer entry "Aviso Avaliar" runs the rating reminder, which is the review dialog.
_showDialogReview();
return "";
}
}
