package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public boolean _rec_ad = false;
public boolean _init_ad = false;
public boolean _load_ad = false;
public List itemList = null;
public PanelWrapper adHolderPanel = null;
public int columnIndex = 0;
public starter starterModule = null;
public funcoes appFunctions = null;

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
if (parent.appFunctions._isconnected(ba)==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Conexão de dados/wi-fi não disponível!"),parent.__c.True);
// Returns before any job exists, so there is nothing to release.
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
_job1 = new httpjob();
_job1._initialize(ba,"selectmsg",parent);
// The dialog cannot be cancelled by the user; only states 26 and 28 hide it.
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Carregando..."),parent.__c.False);
if (true) break;

case 5:
//if
this.state = 10;
// the free version only gets a limited selection of messages
if (parent.appFunctions._isfullversion(ba,parent.starterModule._licensekey)==parent.__c.False) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("OPÇÃO LIMITADA"+parent.__c.CRLF+parent.__c.CRLF+"Somente 10 mensagens online estão disponíveis na versão Gratuita."+parent.__c.CRLF+parent.__c.CRLF+"Confira DEZENAS de mensagens na versão Completa."),parent.__c.True);
_job1._download2(parent.starterModule._serverurl,new String[]{"token",parent.starterModule._token,"do","selectmsg"});
 if (true) break;

case 9:
this.state = 10;
_job1._download2(parent.starterModule._serverurl,new String[]{"token",parent.starterModule._token,"do","selectmsgfull"});
 if (true) break;

case 10:
this.state = 11;
// Suspends until _job1 raises jobdone; resume continues at state 41 with the job in result[0].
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
// Any failure while parsing or reading the response hides the progress dialog and shows a
// connection-failure toast instead of ending the sub.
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
// columnIndex ends equal to the number of messages added in this run; itemList itself is only
// appended to, never cleared here.
parent.columnIndex = (int) (0);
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
// A missing or JSON null author arrives as the text "null" and is treated like an empty author, so
// the message is shown alone.
if (_autor.length()>0 && _autor.equals("null")==parent.__c.False) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
// For example, mensagem "Bom dia" with autor "X" gives "Bom dia (X)".
_lstmsg = _msg+" "+"("+_autor+")";
 if (true) break;

case 24:
this.state = 25;
_lstmsg = _msg;
 if (true) break;

case 25:
this.state = 43;
;
parent.columnIndex = (int) (parent.columnIndex+1);
parent.itemList.Add((Object)(_lstmsg));
 if (true) break;

case 42:
this.state = 26;
if (this.index24 < this.groupLen24) {
this.state = 19;
// Each array element must be a JSON object; any other element throws here and lands in the handler
// at state 28.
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
// Runs whether or not the download succeeded, so the list is filled from whatever itemList already
// holds.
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
// The job is released on every path that created it.
if (_job1.IsInitialized()) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 40;
_job1._release();
 if (true) break;

case 40:
this.state = -1;
;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates; otherwise
            // execution jumps to the handler state and the exception is kept for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    } 
}
}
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
// Failures while loading the ad are only logged, never shown to the user.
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
if (parent.appFunctions._check_device_developer(ba)) { 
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
// The banner is 99%x wide and 140dip tall; on a 1080 px wide screen that is 1069 px.
parent.__c.WaitFor("complete", ba, this, parent.loadBanner("AdvMsg1m",_ad_id,"layadmob140",(int) (parent.__c.PerXToCurrent((float) (99),ba)),parent.__c.DipToCurrent((int) (140))));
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
// When no panel comes back, the holder keeps its current content.
if (_result!= null) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Clearing first keeps at most one ad view in the holder.
parent.adHolderPanel.RemoveAllViews();
// On a 1080 px screen the ad starts at x 5 and gets a 1074 px slot, 420 px tall at density 3.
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
}
