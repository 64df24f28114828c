package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import b4a.example3.customlistview;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
    public float columnWidth = 0.0F;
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

    public String _class_globals() throws Exception{
rootPanel = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
refreshTimer = new Timer();
_nb_col = (int) (2);
_txt_info = "";
_rec_ad = false;
_init_ad = false;
_load_ad = false;
cardSpacingDip = (int) (20);
// Only padding is converted from dip to pixels here. cardSpacingDip and toolbarHeight are stored
// as raw numbers.
padding = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_pnlab = new PanelWrapper();
itemList = new List();
toolbarHeight = (int) (56);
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
// The array is sized from _nb_col at this point. Changing _nb_col later does not resize it.
columnWidths = new int[_nb_col];
// Each width is truncated to int. For example, 1081 px over 2 columns gives 540.5 and is stored as
// 540, so one pixel goes unused.
for (columnIndex = 0; columnIndex <= _nb_col - 1; columnIndex++) {
columnWidths[columnIndex] = (int) columnWidth;
}
dividerPx = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
bottomMargin = (int) (0);
listView = new UltimateListViewWrapper();
adLabel = new LabelWrapper();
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
selectedTab = (int) (0);
_pbackground = new PanelWrapper();
_clvcartoes = new customlistview();
_lbtxtmensagem = new LabelWrapper();
_ivlogo = new ImageViewWrapper();
cardCount = (int) (0);
cardTextCache = "";
cardIndex = 0;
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

public String _clvcartoes_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_clvcartoes._getpanel(_index).getObject()));
_rowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Layout rule: the item panel's first child is the row panel, and that row's child at index 1 must
// be a TextView. Any other layout makes the casts throw ClassCastException.
_rowpanel.setObject((android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_titlelabel.setObject((android.widget.TextView)(_rowpanel.GetView((int) (1)).getObject()));
// This path always leaves _imgonline empty, and the clicked card's title and value replace the
// previous selection.
starter._imgonline = "";
starter._storagefull = _titlelabel.getText();
starter._storagedir = BA.ObjectToString(_value);
// The starter fields are already set for this click before _gravar_foto runs and before the text
// is stored under "texto".
_gravar_foto();
starter._keyvaluestore._put("texto",starter._storagefull);
// Navigation to Page_Cartao is requested before the interstitial is shown.
b4xpages._vvvvvvvvvvvvvvvvvv2(ba,"Page_Cartao");
_showinterstitialad();
return "";
}

public String _clvmenu_itemclick(int _index,Object _value) throws Exception{
try {
// An open drawer is closed first, so it is already shut whichever entry runs, even one that then
// fails.
if (drawer._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5()==anywheresoftware.b4a.keywords.Common.True) { 
drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(anywheresoftware.b4a.keywords.Common.False);
 };
// menu entries are identified by numeric ids
switch (BA.switchObjectToInt(_value,8,14,201,316,318,320,321,322,326,330,730,950,960)) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(dicas.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(abertura.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(assinatura.getObject()));
 break; }
case 3: {
_showratingdialog();
 break; }
case 4: {
anywheresoftware.b4a.objects.IntentWrapper _shareintent = new anywheresoftware.b4a.objects.IntentWrapper();
// The send intent is created with an empty data URI. The content is set only through the text
// extra and type.
_shareintent.Initialize(_shareintent.ACTION_SEND,"");
_shareintent.PutExtra("android.intent.extra.TEXT",(Object)("Crie e compartilhe cart\u00f5es com as melhores mensagens de bom dia, boa tarde, boa noite e muito mais." + anywheresoftware.b4a.keywords.Common.CRLF+"Confira este incr\u00edvel app na Play Store: "+anywheresoftware.b4a.keywords.Common.CRLF+"https://play.google.com/store/apps/details?id=br.com.as2.cartaobomdia"));
_shareintent.SetType("text/plain");
// A chooser titled "Compartilhar" lets the user pick the target app instead of a default handler.
_shareintent.WrapAsIntentChooser("Compartilhar");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_shareintent.getObject()));
 break; }
case 5: {
_email_contato();
 break; }
case 6: {
_showtechnicalinfo();
 break; }
case 7: {
_showcredits();
 break; }
case 8: {
_abrir_politica();
 break; }
case 9: {
// CallSubDelayed queues Restart_Activity on main instead of calling it directly, so it runs after
// this handler returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(main.getObject()),"Restart_Activity");
 break; }
case 10: {
_runbackuprapido();
 break; }
case 11: {
_aut_rodar();
 break; }
case 12: {
b4xpages._vvvvvvvvvvvvvvvvvv2(ba,"Page_Assina3");
 break; }
default:
 break;
}
 }
catch (Exception e) {
// Any exception from a menu action is recorded, logged and shown as a short toast. It does not
// propagate out of the click handler.
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("04194433",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel selecionar o item!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
