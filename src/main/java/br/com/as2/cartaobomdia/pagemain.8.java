package br.com.as2.cartaobomdia;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import de.amberhome.viewpager.AHViewPager;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public int _fontsize = 0;
public int _padding = 0;
public List _messages = null;
public AHViewPager _pager = null;
public AdViewWrapper _adview = null;
public AdViewWrapper.InterstitialAdWrapper _interstitial = null;
public PanelWrapper _nativeadpanel = null;
public UltimateListViewWrapper _listview = null;
public B4XViewWrapper _btnhome = null;
public int _dia_semana = 0;

public String _item_layoutcreator(String _name,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
anywheresoftware.b4a.objects.LabelWrapper _lbtexto = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtexto.Initialize(ba,"");
_lbtexto.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbtexto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbtexto.setTextSize((float) (_fontsize));
_lbtexto.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lbtexto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
// The text label is inset by _padding on every side. For example, with 100%x = 360 and _padding =
// 10 it is 340 wide and the panel height minus 20 tall.
_panel.AddView((android.view.View)(_lbtexto.getObject()),_padding,_padding,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(int)(_padding*2),_panel.getHeight()-(int)(_padding*2));
anywheresoftware.b4a.objects.LabelWrapper _lbenlace = new anywheresoftware.b4a.objects.LabelWrapper();
_lbenlace.Initialize(ba,"");
_lbenlace.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (190)));
_lbenlace.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbenlace.setTextSize((float) (9));
_lbenlace.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbenlace.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbenlace.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
// This badge sits at x = 100%x - 2*_padding, the text label's right edge (340 in the example
// above). It is 17x14dip and 1dip from the top, so it needs about 17dip of space to its right.
_panel.AddView((android.view.View)(_lbenlace.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(int)(_padding*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
return "";
}
// Moves the shared native ad panel into this list item.
public String _itemad1_contentfiller(long _itemid,String _layoutname,PanelWrapper _panel,int _position) throws Exception{
PanelWrapper _pad = new PanelWrapper();
try {
// The first child of the item panel is taken as the ad container. If it is missing or is not a
// ViewGroup, the catch below falls back to a freshly initialized panel so the later calls have an
// initialized wrapper.
_pad = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _panel.GetView(0).getObject());
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("07077894",BA.ObjectToString(Common.LastException(ba)),0);
if (!_pad.IsInitialized()) {
// The panel takes the event prefix "pAd1" only when the lookup above failed.
_pad.Initialize(ba,"pAd1");
}
}
_pad.setColor(Common.Colors.White);
try {
// Android lets a view have one parent, so the shared panel is detached before AddView. Each fill
// moves it, so only the most recently filled ad item holds the native ad.
_nativeadpanel.RemoveView();
// The ad spans the full screen width and is 142dip high, 1dip below the container's top.
_pad.AddView(_nativeadpanel.getObject(),0,Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(142));
} catch (Exception e) {
ba.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao inicializar an\u00fancio (1)"),false);
Common.LogImpl("07077905",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
public String _itemad1_layoutcreator(String _name,PanelWrapper _panel) throws Exception{
_panel.LoadLayout("layadmob",ba);
return "";
}
// Moves the shared ad view into this list item.
public String _itemad3_contentfiller(long _itemid,String _layoutname,PanelWrapper _panel,int _position) throws Exception{
PanelWrapper _pad = new PanelWrapper();
try {
// Same lookup and fallback as the native ad item, with "pAd3" as the fallback event prefix.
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
// The one shared AdView is detached before it is re-added, so only the last filled item shows it.
_adview.RemoveView();
// The ad is inset 1dip from the top and left, and is 250dip high.
_pad.AddView(_adview.getObject(),Common.DipToCurrent(1),Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(250));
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
public String _ivinfo2_click() throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence("Quanto mais voc\u00ea compartilha, mais b\u00f4nus voc\u00ea ganha para liberar novas op\u00e7\u00f5es no aplicativo!\n\n1. Cada compartilhamento online de cart\u00e3o (Do Dia ou personalizado) gera 1 (um) PONTO.\n\n2. A cada 100 pontos s\u00e3o liberadas 5 novas mensagens na op\u00e7\u00e3o 'Mensagens Online', at\u00e9 o limite de 35 mensagens (500+ pontos).\n\n3. Ao atingir 100 pontos a op\u00e7\u00e3o para Inverter Imagem, na tela de cria\u00e7\u00e3o do cart\u00e3o, \u00e9 liberada.\n\n4. A cada 200 pontos s\u00e3o liberadas 2 novas imagens (limite de 6 imagens), exibidas ao reabrir o aplicativo.\n\n5. Desinstalando o aplicativo a pontua\u00e7\u00e3o ser\u00e1 perdida.\n\n6. Os b\u00f4nus est\u00e3o liberados na op\u00e7\u00e3o de compra no aplicativo para remo\u00e7\u00e3o de propagandas."),
BA.ObjectToCharSequence("COMPARTILHE E GANHE"),ba);
return "";
}
public String _ivstick1_click() throws Exception{
// The selected day must be stored in starter before _abrir_sticker runs.
starter._selectedday = _dia_semana;
_abrir_sticker();
return "";
}
public String _lbstory_click() throws Exception{
// Without a connection only developer devices may go on to the story page.
if (!starter._fl_v && !funcoes._isconnected(ba)) {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para visualizar o cart\u00e3o!"),false);
if (!funcoes._check_device_developer(ba)) {
return "";
}
}
// The main page flag is set before the story page is prepared and shown.
b4xpages._getmainpage(ba)._atualiza_cartao = true;
_preparestory();
b4xpages._showpage(ba,"Page_Story");
return "";
}
public String _pickrandommessage() throws Exception{
int _index = Common.Rnd(0,starter._messagecount-1);
starter._selectedmessage = BA.ObjectToString(_messages.Get(_index));
return "";
}
public Common.ResumableSubWrapper _loadnativead(String _adunitid,String _layout,String _tag,int _width,int _height) throws Exception{
ResumableSub_LoadNativeAd _sub = new ResumableSub_LoadNativeAd(this,_adunitid,_layout,_tag,_width,_height);
// The sub runs until its first wait and then returns. The wrapper lets the caller wait for the ad
// load to finish.
_sub.resume(ba,null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),_sub);
}
public String _loadtexts_dia() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
// The asset is read as ISO-8859-1, so accented text is only correct if the file is saved in that
// encoding. Lines are appended to _messages without clearing, so _messages must be initialized and
// a second call duplicates every entry. Each _loadtexts_* method follows the same rule.
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_dia.txt").getObject(),"ISO-8859-1");
_messages.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_diaespecial() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_pais.txt").getObject(),"ISO-8859-1");
_messages.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_feriados() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_feriado.txt").getObject(),"ISO-8859-1");
_messages.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_fimsemana() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_fimsemana.txt").getObject(),"ISO-8859-1");
_messages.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_iniciosemana() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_iniciosemana.txt").getObject(),"ISO-8859-1");
_messages.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_noite() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_noite.txt").getObject(),"ISO-8859-1");
_messages.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public void _loadtexts_online() throws Exception{
new ResumableSub_LoadTexts_Online(this).resume(ba,null);
}
public String _loadtexts_religiosas() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_religiosas.txt").getObject(),"ISO-8859-1");
_messages.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_romanticas() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_romanticas.txt").getObject(),"ISO-8859-1");
_messages.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _loadtexts_tarde() throws Exception{
File.TextReaderWrapper _reader = new File.TextReaderWrapper();
_reader.Initialize2(File.OpenInput(File.getDirAssets(),"mensagens_tarde.txt").getObject(),"ISO-8859-1");
_messages.AddAll(_reader.ReadList());
_reader.Close();
return "";
}
public String _startasyncupdate() throws Exception{
_asyncupdate();
return "";
}
public String _mwadi_adclosed() throws Exception{
// After an interstitial is closed, another one is requested so the next show has an ad ready.
// Nothing happens if the interstitial was never initialized.
if (_interstitial.IsInitialized()) {
_interstitial.LoadAd(ba);
}
return "";
}
public String _mwadi_adfailedtoload(String _errorcode) throws Exception{
// Load failures are logged only while online, so offline failures are silent.
if (funcoes._isconnected(ba)) {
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
public String _resetflags() throws Exception{
// This clears the flag that lets the story page open without a connection and resets the story
// counter.
starter._fl_v = false;
starter._storycounter = 0;
Common.LogImpl("06619140","NLB",0);
return "";
}
public String _pager_pagechanged(int _position) throws Exception{
CanvasWrapper.BitmapWrapper _bitmap = new CanvasWrapper.BitmapWrapper();
// Pages 1 to 3 show the back arrow and enable swiping. Any position above 3 leaves the button and
// paging unchanged.
if (_position != 0) {
if (_position != 1) {
if (_position != 2) {
if (_position == 3) {
_bitmap.Initialize(File.getDirAssets(),"ic_arrow_left_black_24dp.png");
_btnhome.SetBitmap(_bitmap.getObject());
// Only page 3 moves focus to the list view.
_listview.RequestFocus();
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
public String _paudio_click() throws Exception{
Common.StartActivity(ba,audio1.getObject());
return "";
}
public String _pnlmsg2_click() throws Exception{
Common.StartActivity(ba,dicas.getObject());
return "";
}
}
