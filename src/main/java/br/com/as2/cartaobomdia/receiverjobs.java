/*
 * A broadcast receiver plus static helpers that fill labels with text fetched from a PHP endpoint
 * and show a random promotional card. On its first delivery in the process, onReceive builds the
 * shared processBA, runs main's process-global setup and registers this class's subs. Every
 * delivery then raises receiver_receive with the firstTime flag. LoadAudio and LoadDica each post
 * a form through an httpjob, suspend until jobdone, parse a JSON array, keep one field of its last
 * element, release the job and set the label. ShowRandomCard picks one of six cards, fills two
 * labels and loads a matching asset image into starter's shared bitmap.
 */
package br.com.as2.cartaobomdia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

import b4a.example.dateutils;

public class receiverjobs extends  BroadcastReceiver{
	public static Class<?> getObject() {
		return receiverjobs.class;
	}
	/**
	 * Static, so it is shared by every receiver instance and delivery; it is created only while
	 * still null, on the first broadcast in the process.
	 */
	public static BA processBA;
	public Common __c = null;
	public ReceiverHelper receiverHelper = null;
	public dateutils dateUtilsModule = null;
	public main mainModule = null;
	public historico historicoModule = null;
	public starter starterModule = null;
	public funcoes funcoesModule = null;
	public assinatura assinaturaModule = null;
	public abertura aberturaModule = null;
	public audio1 audio1Module = null;
	public crop cropModule = null;
	public dbutils3 dbutils3Module = null;
	public dicas dicasModule = null;
	public firebasemessaging firebaseMessagingModule = null;
	public lg lgModule = null;
	public msgerro msgerroModule = null;
	public scalexy scalexyModule = null;
	public statemanager stateManagerModule = null;
	public sticker2 sticker2Module = null;
	public b4xpages b4xPagesModule = null;
	public b4xcollections b4xCollectionsModule = null;
	public dbutils dbutilsModule = null;
	public httputils2service httpUtils2ServiceModule = null;
	public xuiviewsutils xuiViewsUtilsModule = null;
	/**
	 * Static flag passed to receiver_receive; it stays true until the first delivery has raised
	 * that event.
	 */
	private static boolean firstTime = true;
	private ReceiverHelper _receiver;
	/**
	 * Points at the instance handling the latest broadcast.
	 */
	static receiverjobs mostCurrent;
		
    @Override
    public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
        // A null processBA marks the first broadcast since the process started, so setup below
        // runs once per process.
        if (processBA == null) {
            processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "br.com.as2.cartaobomdia.receiverjobs");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked and aborts this delivery with processBA already set.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", (Class<?>[])null).invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			// Registers this class's subs so raiseEvent can find receiver_receive by name.
			processBA.loadHtSubs(this.getClass());
        }
        // A new helper is made for each broadcast.
        _receiver = new ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.cartaobomdia.receiverjobs", processBA, _receiver, Common.Density);
		}
        // Events raised through a paused BA are not dispatched, so the pause flag is cleared
        // before raising.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (receiverjobs) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper intentWrapper = new IntentWrapper();
        intentWrapper.setObject(intent);
        processBA.raiseEvent(null, "receiver_receive", firstTime, intentWrapper);
        firstTime = false;
    }
/**
 * Handler for the receive event; it ignores its arguments and returns an empty string.
 */
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
return "";
}
public static void  _loadaudio(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb,String _arquivo) throws Exception{
// The call returns as soon as the job is posted, and the label is filled in later.
new ResumableSub_LoadAudio(null,_lb,_arquivo).resume(_ba, null);
}
/**
 * Runs LoadAudio as a state machine: state picks the next step, and catchState names the state an
 * exception jumps to, 0 meaning rethrow.
 */
public static class ResumableSub_LoadAudio extends BA.ResumableSub {
public ResumableSub_LoadAudio(br.com.as2.cartaobomdia.receiverjobs parent,anywheresoftware.b4a.objects.LabelWrapper _lb,String _arquivo) {
this.parent = parent;
this._lb = _lb;
this._arquivo = _arquivo;
}
br.com.as2.cartaobomdia.receiverjobs parent;
anywheresoftware.b4a.objects.LabelWrapper _lb;
String _arquivo;
/**
 * Locals live in fields so their values survive the suspension in WaitFor.
 */
String _urlphp2 = "";
String _tk2 = "";
String _msg = "";
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
/**
 * Iteration state over the parsed array, also kept in fields across resumptions.
 */
anywheresoftware.b4a.BA.IterableList group15;
int index15;
int groupLen15;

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
// Only the last assignment to state counts; case 3 runs next by falling through, with exceptions
// routed to state 13.
this.state = 14;
this.catchState = 13;
this.state = 3;
;
case 3:
this.state = 4;
this.catchState = 13;
_urlphp2 = "";
_urlphp2 = starter._siteurl +"testesphp/audiomsg.php";
_tk2 = "YOUR_API_TOKEN";
_msg = "";
_j = new httpjob();
_j._initialize(ba,"",parent.getObject());
// Posts the form fields token, do=selectarq and arq=the given file name.
_j._postform(_urlphp2,new String[]{"token",_tk2,"do","selectarq","arq",_arquivo});
// resumes in state 15 once the job has finished
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 15;
return;
case 15:
this.state = 4;
// The finished job arrives as the first result value.
_j = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 11;
// On failure the flow skips parsing and goes to state 11 with _msg still empty, so the label is
// cleared.
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
// The body must be a top-level JSON array; anything else throws and lands in state 13.
_root = _parser.NextArray();
if (true) break;

case 7:
this.state = 10;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group15 = _root;
index15 = 0;
// The length is read once before the loop; an empty array leaves _msg empty.
groupLen15 = group15.getSize();
this.state = 16;
if (true) break;

case 9:
this.state = 17;
// Each element overwrites _msg, so only the last element's resumo value remains; with three
// elements, the third one's text is shown.
_msg = BA.ObjectToString(_colroot.Get((Object)("resumo")));
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
// reached whether or not the job succeeded
this.state = 14;
;
// The job is released before the label is updated.
_j._release();
_lb.setText(BA.ObjectToCharSequence(_msg));
 if (true) break;

// An exception after catchState became 13 lands here. It is logged and the job released; setText
// does not run.
case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("045416473",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_j._release();
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 16:
this.state = 10;
if (index15 < groupLen15) {
this.state = 9;
_colroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(group15.Get(index15))));}
if (true) break;

case 17:
this.state = 16;
index15++;
if (true) break;

            }
        } catch (Exception e) {
            // Outside a try region the exception propagates; inside one, it is stored for
            // LastException and the loop resumes at catchState.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Fills the label with the message for today's day of year; returns once the post is sent.
 */
public static void  _loaddica(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
new ResumableSub_LoadDica(null,_lb).resume(_ba, null);
}
/**
 * Same state layout as ResumableSub_LoadAudio, with a different request and JSON field.
 */
public static class ResumableSub_LoadDica extends BA.ResumableSub {
public ResumableSub_LoadDica(br.com.as2.cartaobomdia.receiverjobs parent,anywheresoftware.b4a.objects.LabelWrapper _lb) {
this.parent = parent;
this._lb = _lb;
}
br.com.as2.cartaobomdia.receiverjobs parent;
anywheresoftware.b4a.objects.LabelWrapper _lb;
String _urlphp = "";
String _tk = "";
String _msg = "";
int _dia_ano = 0;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.BA.IterableList group17;
int index17;
int groupLen17;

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
this.state = 14;
this.catchState = 13;
this.state = 3;
;
case 3:
this.state = 4;
this.catchState = 13;
_urlphp = "";
_urlphp = starter._siteurl +"testesphp/bdmsg.php";
_tk = "YOUR_API_TOKEN";
_msg = "";
_dia_ano = 0;
// Day of year counts from 1, so on 1 February the request sends "32".
_dia_ano = DateTime.GetDayOfYear(DateTime.getNow());
_j = new httpjob();
_j._initialize(ba,"",parent.getObject());
// The form fields are token, do=msgdia and dia_ano.
_j._postform(_urlphp,new String[]{"token",_tk,"do","msgdia","dia_ano",BA.NumberToString(_dia_ano)});
// resumes in state 15 once the job has finished
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 15;
return;
case 15:
this.state = 4;
_j = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 11;
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
if (true) break;

case 7:
this.state = 10;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group17 = _root;
index17 = 0;
groupLen17 = group17.getSize();
this.state = 16;
if (true) break;

case 9:
this.state = 17;
// Keeps the mensagem field; as with LoadAudio, the last array element wins.
_msg = BA.ObjectToString(_colroot.Get((Object)("mensagem")));
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
// reached whether or not the job succeeded
this.state = 14;
;
_j._release();
_lb.setText(BA.ObjectToCharSequence(_msg));
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("045482012",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_j._release();
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 16:
this.state = 10;
if (index17 < groupLen17) {
this.state = 9;
_colroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(group17.Get(index17))));}
if (true) break;

case 17:
this.state = 16;
index17++;
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Empty body; jobs started above are completed through WaitFor, which resumes the routine.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Expects at least two labels: index 0 gets the title and index 1 the subtitle and a package id
 * tag.
 */
public static String  _showrandomcard(anywheresoftware.b4a.objects.LabelWrapper[] _lb,anywheresoftware.b4a.objects.ImageViewWrapper _iv) throws Exception{
String _name = "";
String _tt = "";
String _sub = "";
String _img = "";
// Rnd excludes its upper bound, so values run 1 to 6, matching the six cases below.
int _resp = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (7));
_tt = "";
_sub = "";
_img = "";
switch (_resp) {
case 1: {
_tt = "Cartões para Casais e Namorados";
_sub = "Surpreenda quem você ama com com lindos cartões, mensagens e figurinhas de amor.";
_img = "br.com.as2.cartaonamorados";
 break; }
case 2: {
_tt = "Mensagens e Frases com Flores";
_sub = "Crie e compartilhe cartões com as mais belas imagens e mensagens de flores.";
_img = "br.com.as2.cartaoflores";
 break; }
case 3: {
_tt = "Figurinhas de Amor e Cantadas";
_sub = "Compartilhe as mais apaixonantes imagens e figurinhas de amor.";
_img = "br.com.aplicativosejogos.stickersamor";
 break; }
case 4: {
_tt = "Figurinhas de Cantadas Engraçadas";
_sub = "Confira e compartilhe as melhores figurinhas de cantadas engraçadas.";
_img = "br.com.aplicativosejogos.stickerscantadas";
 break; }
case 5: {
_tt = "Recados do Coração";
_sub = "Mande aquele recadinho especial em forma de cartão para quem você ama.";
_img = "br.com.as2.recadosamor";
 break; }
case 6: {
_tt = "Figurinhas de Gratidão";
_sub = "Compartilhe todo o sentimento de GRATIDÃO em lindas FIGURINHAS....";
_img = "br.com.aplicativosejogos.stickers.gratitude";
 break; }
default: {
_tt = "";
_sub = "";
_img = "";
 break; }
}
;
// The asset name follows the card number, e.g. card 3 loads app3.png.
_name = "app"+BA.NumberToString(_resp)+".png";
_lb[(int) (0)].setText(BA.ObjectToCharSequence(_tt));
// subtitle followed by an italic call to action
_lb[(int) (1)].setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Append(BA.ObjectToCharSequence(_sub)).Append(BA.ObjectToCharSequence("\n")).Typeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC)).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))).Append(BA.ObjectToCharSequence("Clique e confira...")).PopAll().getObject()));
// The tag stores the package id string for whoever handles the click on this label.
_lb[(int) (1)].setTag((Object)(_img));
_lb[(int) (1)].SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
// Writes shared starter state; the name is never empty, so the branch below always runs.
starter._img_url = _name;
if (starter._img_url.length()>0) { 
// Loads the asset sampled down toward 300 dip per side and replaces the bitmap held in starter
// before showing it.
starter._img_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_name,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
_iv.setBitmap((android.graphics.Bitmap)(starter._img_bmp.getObject()));
 };
return "";
}
}
