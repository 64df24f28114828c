package br.com.as2.cartaobomdia;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class pagemain
	extends B4AClass.ImplB4AClass
	implements
		BA.SubDelegator
{
	public Common __c = null;
	public B4XViewWrapper.XUI xui = null;
	public String _txt_info = "";
	public b4xdialog dialog = null;
	public B4XViewWrapper dialogPanel = null;
	public asratingbar _asratingbar1 = null;
	public ButtonWrapper _btnavaliar = null;
	public LabelWrapper _lbfeedback = null;
	public LabelWrapper _lbgostando1 = null;
	public B4XViewWrapper _btndepois = null;
	public funcoes functions = null;
	public lg language = null;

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

    // Each Wait For saves the next state and returns; the framework calls resume again with the
    // event's parameters in result, and state -1 ends the sub.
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
// The layout is first loaded into a full-screen panel so its anchors resolve before the height is
// read.
_contentview.SetLayoutAnimated((int) (0),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
_contentview.LoadLayout("laydialogreview",ba);
_contentpanel = new PanelWrapper();
// The first view of the loaded layout is treated as a panel; this cast fails if the layout's root
// view is anything else.
_contentpanel = (PanelWrapper)(Object)(PanelWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_contentview.GetView((int) (0)).getObject())));
// The layout is loaded once at full size to measure its height for the dialog panel
_altura = _contentpanel.getHeight();
parent.dialogPanel = parent.xui.CreatePanel(ba,"");
parent.dialogPanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (96),ba),_altura);
// The layout is loaded a second time into the dialog panel, which is 96% of the screen wide, and
// the label, button and rating bar set below come after this load.
parent.dialogPanel.LoadLayout("laydialogreview",ba);
_messagebuilder = new CSBuilder();
_messagebuilder.Initialize();
_messagebuilder.Size((int) (16)).Append(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia6"))));
_messagebuilder.PopAll();
parent._lbfeedback.setText(BA.ObjectToCharSequence(_messagebuilder.getObject()));
_messagebuilder.Initialize();
// The two Pops close Bold and the size 19 before the line break, so only the first line is bold.
_messagebuilder.Bold().Size((int) (19)).Append(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia1")))).Pop().Pop().Append(BA.ObjectToCharSequence("\n")).Size((int) (17)).Append(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia2"))));
_messagebuilder.PopAll();
parent._lbgostando1.setText(BA.ObjectToCharSequence(_messagebuilder.getObject()));
// Yellow stars for the selected rating, grey stars for the rest
parent._asratingbar1.SetStarBitmaps(parent._asratingbar1.createStarBitmap(BA.ObjectToString(parent.__c.Chr((int) (0xf005))),parent.__c.False,(float) (30),parent.xui.Color_RGB((int) (240),(int) (210),(int) (15))),parent._asratingbar1.createStarBitmap(BA.ObjectToString(parent.__c.Chr((int) (0xf005))),parent.__c.False,(float) (30),-3355444));
parent._asratingbar1.setRating(0);
parent._btnavaliar.setText(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia5"))));
parent._btndepois.setText(BA.ObjectToCharSequence(lg.languageMap.Get((Object)("avalia4"))));
_rsub = parent.dialog.ShowDialog(parent.dialogPanel,"","","");
// The rate button is disabled right after the dialog is shown, with the rating reset to 0.
parent._btnavaliar.setEnabled(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, _rsub);
this.state = 1;
return;
case 1:
this.state = -1;
// The first event parameter is the dialog response code.
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}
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
parent._txt_info = "Versão: "+parent.__c.Application.getVersionName()+parent.__c.CRLF+"Código da Versão: "+BA.NumberToString(parent.__c.Application.getVersionCode())+parent.__c.CRLF+"Dispositivo: "+parent.__c.CRLF+funcoes.getDeviceInfo(ba)+parent.__c.CRLF+"Formato Data/Hora: "+parent.__c.CRLF+parent.__c.DateTime.getDateFormat()+" - "+parent.__c.DateTime.getTimeFormat();
// An empty negative text leaves out that button, no icon is shown, and the final True makes the
// box cancelable.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._txt_info),BA.ObjectToCharSequence("Informações Técnicas"),"Enviar e-mail","","Cancelar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,parent.__c.True);
parent.__c.WaitFor("msgbox_result", ba, this, null);
// Jumping to state 5 reads the response and then falls into the check in state 1.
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
}
