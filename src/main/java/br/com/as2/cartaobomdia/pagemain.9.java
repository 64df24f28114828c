package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {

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
// The sub suspends here and comes back at state 5, where result[0] holds the button pressed.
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
// The URL is opened with ACTION_VIEW, so whichever app handles it is started.
_url = "";
_url = "https://empresa.example/download/politicaapps.html";
_inten.Initialize(_inten.ACTION_VIEW,_url);
parent.__c.StartActivity(ba,(Object)(_inten.getObject()));
 if (true) break;

            }
        }
    }
}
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
// When connected, this skips the dialog and the developer check and goes straight to state 8.
if (parent._fx._isconnected(ba)==parent.__c.False) { 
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
// The button pressed is stored but does not affect what follows.
_result = (Integer) result[0];
;
 if (true) break;

case 4:
this.state = 7;
// Without a connection only a developer device goes on to the stickers
if (parent.__c.Not(parent._fx._check_device_developer(ba))) { 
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
// The interstitial is requested after the sticker activity has been started.
parent._showinterstitialad();
if (true) break;

            }
        }
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _refreshtimer = null;
public int _nb_col = 0;
public int _padding = 0;
public anywheresoftware.b4a.objects.collections.List _itemlist = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
public anywheresoftware.b4a.objects.PanelWrapper _adholderpanel = null;
public flm.b4a.ultimatelistview.UltimateListViewWrapper _gridlist = null;
public int _index = 0;
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulvtexto = null;
public anywheresoftware.b4a.objects.LabelWrapper _adlabel = null;
public anywheresoftware.b4a.objects.collections.List _datalist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtxtmensagem = null;
public String _cartaobd = "";
public int _indicetxt = 0;
public br.com.as2.cartaobomdia.funcoes _fx = null;
public br.com.as2.cartaobomdia.sticker2 _sticker2 = null;
public String  _populatetextitems() throws Exception{
int _lastindex = 0;
int _height = 0;
_ulvtexto.ClearContent(ba);
// With an empty _itemlist this is -1, so the loop adds nothing after clearing.
_lastindex = (int) (_itemlist.getSize()-1);
{
final int step7 = 1;
final int limit7 = _lastindex;
_index = (int) (0) ;
for (;_index <= limit7 ;_index = _index + step7 ) {
// One layout per distinct item height
_height = (int) (b4xpages._vvvvvvvvvvvvvvvvv0(ba)._stringutils.MeasureMultilineTextHeight(_adlabel.getObject(),BA.ObjectToCharSequence(_itemlist.Get(_index)))+_padding*2);
// Layouts are keyed by height, so a 120 px item uses "TEXT_120" and is created only once.
if (__c.Not(_ulvtexto.LayoutExists("TEXT_"+BA.NumberToString(_height)))) { 
_ulvtexto.AddLayout("TEXT_"+BA.NumberToString(_height),"Item_LayoutCreator","Item_ContentFiller",_height,__c.True);
 };
// When starter._fl_v is False, the ad item goes just before the third text. Its id of -1 cannot
// collide with a text index, which starts at 0.
if (_index==2 && starter._fl_v==__c.False) { 
// The holder panel is detached from its current parent before the ad item is added.
_adholderpanel.RemoveView();
_ulvtexto.AddItem("ItemAd1",(long) (-1));
_showads();
 };
_ulvtexto.AddItem("TEXT_"+BA.NumberToString(_height),_index);
 }
};
return "";
}
public String  _read_data() throws Exception{
int _lastrow = 0;
_gridlist.ClearContent(ba);
// Each row holds two pictures
_lastrow = (int) ((_datalist.getSize()-1)/(double)2);
{
final int step = 1;
final int limit = _lastrow;
_index = (int) (0) ;
for (;_index <= limit ;_index = _index + step ) {
_gridlist.AddItem("ROW",_index);
// The ad row with id -1 goes right after the first picture row, and only when starter._fl_v is
// False.
if (_index==0 && starter._fl_v==__c.False) { 
_gridlist.AddItem("ItemAd3",(long) (-1));
 };
 }
};
return "";
}
public String  _initrankpreferences() throws Exception{
// Each default is written only when the key is absent, so existing values are never overwritten.
if (starter._kvs._getdefault("lastrank",__c.Null)== null) { 
starter._kvs._put("lastrank",(Object)(DateTime.getNow()));
 };
if (starter._kvs._getdefault("avisorank2",__c.Null)== null) { 
starter._kvs._put("avisorank2",(Object)(__c.True));
 };
return "";
}
public String  _texto_licenca() throws Exception{
return "Estes termos devem ser lidos com aten\u00e7\u00e3o antes de efetuar a compra dentro do aplicativo para remo\u00e7\u00e3o de an\u00fancios.\nA confirma\u00e7\u00e3o da compra indica que o LICENCIADO est\u00e1 ciente destes termos, concordando com todos eles. Em caso de discord\u00e2ncia dos termos aqui apresentados, a compra interna para remo\u00e7\u00e3o de an\u00fancios do APLICATIVO deve ser imediatamente interrompida.\nEstes termos se encontram publicados dentro do pr\u00f3prio APLICATIVO.\n\n1. A compra interna no aplicativo \u00e9 espec\u00edfica para remo\u00e7\u00e3o de an\u00fancios, pelo valor informado no ato da efetiva\u00e7\u00e3o da compra no Google Play.\n\n2. O aplicativo deve estar conectado \u00e0 internet e, se necess\u00e1rio, deve ser reiniciado ap\u00f3s a efetiva\u00e7\u00e3o da compra para confirmar as altera\u00e7\u00f5es.\n\n3. Ap\u00f3s a efetiva\u00e7\u00e3o da compra do produto para remo\u00e7\u00e3o de an\u00fancios, N\u00c3O ser\u00e3o exibidas propagandas em tela cheia e no conte\u00fado do aplicativo, podendo o espa\u00e7o destinado \u00e0s mesmas ficar inativo.\n\n4. Op\u00e7\u00f5es adicionais podem ser oferecidas como B\u00d4NUS para usu\u00e1rios que efetivarem a compra interna para remo\u00e7\u00e3o de an\u00fancios. Estes B\u00d4NUS podem ser cancelados ou alterados sem pr\u00e9vio an\u00fancio.\n\n5. ATEN\u00c7\u00c3O: Nenhuma op\u00e7\u00e3o que esteja funcionando incorretamente na vers\u00e3o gratuita ser\u00e1 solucionada com a compra interna para remo\u00e7\u00e3o de an\u00fancios no aplicativo.\n\n6. A EMPRESA EXEMPLO adota todos os esfor\u00e7os e investe constantemente, para que o aplicativo funcione da melhor forma poss\u00edvel. A EMPRESA EXEMPLO, por\u00e9m, n\u00e3o garante que n\u00e3o h\u00e1 ou haver\u00e1 problemas na utiliza\u00e7\u00e3o do aplicativo. Neste caso, compete \u00fanica e exclusivamente ao Usu\u00e1rio testar e manter c\u00f3pia de todas as informa\u00e7\u00f5es disponibilizadas. A EMPRESA EXEMPLO n\u00e3o ser\u00e1, em hip\u00f3tese alguma, respons\u00e1vel por quaisquer danos decorrentes da interrup\u00e7\u00e3o de acesso ao Aplicativo, e/ou \u00e0s informa\u00e7\u00f5es, independentemente do motivo que cause essa suspens\u00e3o, quer ocorra por culpa de terceiros ou n\u00e3o.\n\n7. Oferecemos um e-mail destinado \u00e0 solu\u00e7\u00e3o de d\u00favidas: contato@empresa.example.\n\n8. Os demais termos da compra s\u00e3o regidos pelas regras da loja Google Play.";
}
public String  _timer1_tick() throws Exception{
try {
// Reveals the message one more character per tick
if (_indicetxt>_cartaobd.length()) { 
_refreshtimer.setEnabled(__c.False);
_indicetxt = (int) (0);
// The full text is written only if the label does not already hold it.
if ((_lbtxtmensagem.getText()).equals(_cartaobd) == false) { 
_lbtxtmensagem.setText(BA.ObjectToCharSequence(_cartaobd));
 };
 }else {
_lbtxtmensagem.setText(BA.ObjectToCharSequence(_cartaobd.substring((int) (0),_indicetxt)));
_indicetxt = (int) (_indicetxt+1);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("07274507",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _ulv_itemclick(long _itemid,int _position,PanelWrapper _itempanel) throws Exception{
try {
// The item id is the text index. The ad item's -1 makes Get throw, which lands in the catch and
// shows the toast.
starter._selectedtext = BA.ObjectToString(_itemlist.Get((int) (_itemid)));
starter._kvs._put("texto",(Object)(starter._selectedtext));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("05439495",BA.ObjectToString(__c.LastException(ba)),0);
__c.ToastMessageShow(BA.ObjectToCharSequence("Falha ao selecionar mensagem!"),__c.False);
 };
// The pager moves to page 3 even when the selection failed.
_pager.setCurrentPage((int) (3));
return "";
}
public String  _ulvgrid_cellclick(long _rowid,byte _cellindex,int _position,PanelWrapper _cellpanel) throws Exception{
int _photoindex = 0;
// This assumes _nb_col matches the two pictures per row used by _read_data. With _nb_col = 2, row
// 3, cell 1 gives 3 * 2 + 1 = 7.
_photoindex = (int) (_rowid*_nb_col+_cellindex);
starter._selectedphoto = BA.ObjectToString(_datalist.Get(_photoindex));
_gravar_foto();
b4xpages._vvvvvvvvvvvvvvvvvv2(ba,"Page_Cartao");
_showinterstitialad();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched by name. Any other sub returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public void _complete(int _result) throws Exception {}
public void _jobdone(httpjob _job) throws Exception {}
public void _msgbox_result(int _result) throws Exception {}
public void _unifiedadloaded_event(String _adtype, Object[] _args) throws Exception {}
}
