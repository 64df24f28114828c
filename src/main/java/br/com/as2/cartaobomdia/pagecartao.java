/*
 * Runs a greeting-card editor page. It turns the image name held in the shared starter fields into
 * a background bitmap, lays a movable message label over it, restyles that text through an edit
 * panel, and exports the image panel as a JPEG to share or save. Creation loads the layout, the
 * action bar and the fonts, and each appearance reloads the picture, resizes the panel and
 * recentres the text. Colour and size edits stay in working copies until Confirm. Photo choice,
 * message boxes, the document picker and the staggered button reveal run as resumable subs that
 * step through numbered states and return at each wait.
 */
package br.com.as2.cartaobomdia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.maximus.id.id;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * callSub routes only B4XPAGE_CREATED by name and answers SubNotFound for every other sub name.
 */
public class pagecartao extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the method table is built by reflection only for the first instance; later
     * instances pass the filled table straight into their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    public Phone.ContentChooser _cc = null;
    /**
     * Holds the listener proxy created in _launchforresult, which keeps it referenced until the
     * activity result arrives and ion_event is raised.
     */
    public Object _ionevent = null;
    public StringUtils _su = null;
    public PanelWrapper _pnlab = null;
    public clsactionbar _actionbar = null;
    public ImageViewWrapper _img1 = null;
    public CanvasWrapper.BitmapWrapper _background = null;
    public ButtonWrapper _btnshare = null;
    public ButtonWrapper _btnwhats = null;
    public ButtonWrapper _btnface = null;
    public ButtonWrapper _btninsta = null;
    public pinchzoomandmove _pinchzoom = null;
    /**
     * Rebuilt on each appearance from the stored numimg value, or 1002 when none is stored, plus
     * .jpg. It is the fallback when the requested asset file is missing.
     */
    public String _defaultimagename = "";
    public LabelWrapper _lbicon = null;
    public LabelWrapper _lbtxtmensagem = null;
    public ImageViewWrapper _imgvmain = null;
    public PanelWrapper _pnlbotoes = null;
    public PanelWrapper _pnlimage = null;
    /**
     * _cor_texto and _cor_sombra are the colours applied to the card label. The two fields ending
     * in 2 are the edit panel's working copies, and only _btnconfirmar2_click moves them onto the
     * card.
     */
    public int _cor_texto = 0;
    public int _cor_sombra = 0;
    public int _cor_texto2 = 0;
    public int _cor_sombra2 = 0;
    /**
     * Font size shown in _edtsize while editing. The arrow buttons keep it between 5 and 70.
     */
    public int _tam_font = 0;
    public ButtonWrapper _btncor1 = null;
    public ButtonWrapper _btncor2 = null;
    public ButtonWrapper _btnedit = null;
    public PanelWrapper _pdialogo = null;
    public EditTextWrapper _edtmsg = null;
    public ButtonWrapper _btncancelar1 = null;
    public ButtonWrapper _btnconfirmar2 = null;
    public ButtonWrapper _btndown = null;
    public ButtonWrapper _btnup = null;
    public EditTextWrapper _edtsize = null;
    /**
     * Height of the ad view, or 0 in the full version. _ajustapainelconteudo subtracts it from the
     * screen height, and _setuplayout uses it for the banner height.
     */
    public int _headeroffset = 0;
    public starter._adsize _adsize = null;
    public PanelWrapper _pbanner = null;
    public PanelWrapper _pcontent = null;
    public LabelWrapper _lbcorsombra = null;
    public LabelWrapper _lbcortexto = null;
    public LabelWrapper _lbajuste = null;
    /**
     * True while _imgvmain shows the mirrored render of _background. It is cleared whenever a new
     * bitmap is shown, so the next flip starts from the upright image.
     */
    public boolean _imageinverted = false;
    public PanelWrapper _pnlbtncomp = null;
    public ButtonWrapper _btnfotos = null;
    public ButtonWrapper _btninverteimg = null;
    public ButtonWrapper _btnfechaimg = null;
    public PanelWrapper _pdialogoimg = null;
    public LabelWrapper _lbsite = null;
    public ButtonWrapper _btngaleria = null;
    public ButtonWrapper _btnfonte = null;
    public ImageViewWrapper _ivbtna = null;
    public ButtonWrapper _btnalinha = null;
    /**
     * Label gravity saved when the edit panel opens; the Cancel button puts it back.
     */
    public int _originalgravity = 0;
    public b4xdialog _dialog = null;
    public Accessibility _accessibility = null;
    public LabelWrapper _lbarrastar = null;
    public PanelWrapper _pnlbotoes2 = null;
    public ButtonWrapper _btntiktok = null;
    public ButtonWrapper _btntelegram = null;
    public ButtonWrapper _btnshare2 = null;
    public b4ximageview _bxivcartao = null;
    public LabelWrapper _lbcompartilhatexto = null;
    public LabelWrapper _lbcompartilha = null;
    public LabelWrapper _lbajustaimg = null;
    public LabelWrapper _lbltamfonte = null;
    public LabelWrapper _lbtipofonte = null;
    public LabelWrapper _lbalinha = null;
    public LabelWrapper _lbltexto = null;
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
    public lg _lg = null;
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
     * Builds the BA context only once per instance, and loads the reflection table only while the
     * static table is still empty. Both branches below run _class_globals, directly by reflection
     * in shell mode and otherwise as a raised event. That must happen before _b4xpage_created
     * touches any view field.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.as2.cartaobomdia.pagecartao");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagecartao.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Starts the share-row sub and returns at its first Sleep. The snapshot file is already
     * written by then, because writing it is the sub's first state.
     */
    public void _openshare() throws Exception {
        new ResumableSub_AbreCompartilhamento(this).resume(ba, null);
    }

    /**
     * Returns as soon as the photo flow first waits, either on the replace confirmation or inside
     * the content chooser.
     */
    public void _acessar_fotos() throws Exception {
        new ResumableSub_Acessar_Fotos(this).resume(ba, null);
    }

    /**
     * Takes the colour from the main page's _cor_ab so the bar matches it. The second argument of
     * Initialize is a corner radius of 0.
     */
    public String _actionbar_cor() throws Exception {
        ColorDrawable drawable = new ColorDrawable();
        drawable.Initialize(b4xpages._mainpage(ba)._cor_ab, 0);
        _actionbar._setbackground(drawable.getObject());
        return "";
    }

    /**
     * Sizes the image panel from the current image number, then places the drag hint, the image
     * view, the site label and the message label relative to it. It reads starter._imagenumber, so
     * callers must set that first, as _b4xpage_appear does.
     */
    public String _ajustapainelcartao() throws Exception {
        // On developer devices only, logs the current image name and number.
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("039976962", "(DEV) AjustaPainelCartao", -65536);
            Common.LogImpl("039976963", starter._imagename, -16711681);
            Common.LogImpl("039976964", starter._imagenumber, -65536);
        }
        // Number 1001 marks the user's own photo. Its file is read from the XUI default folder,
        // where GetImage copies the chosen picture, only to learn its orientation.
        if (starter._imagenumber.equals(BA.NumberToString(1001))) {
            CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
            bitmap.Initialize(B4XViewWrapper.XUI.getDefaultFolder(), "1001.jpg");
            // portrait images keep their proportions, the others get a square panel
            if (bitmap.getHeight() > bitmap.getWidth()) {
                // Passes a 3 dip value and the free height to scalexy._ajustatampainelv. The free
                // height is the content height minus 2% of the screen height minus the drag hint.
                // Example: with content 1600, a 2000 px screen (2% is 40) and a 100 px hint, the
                // limit is 1460.
                scalexy._ajustatampainelv(ba,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _pnlimage.getObject()), Common.DipToCurrent(3),
                        _pcontent.getHeight() - (Common.PerYToCurrent(2.0F, ba) + _lbarrastar.getHeight()));
            } else {
                _pnlimage.setHeight(_pnlimage.getWidth());
            }
        } else if (Double.parseDouble(starter._imagenumber) > 200.0) {
            scalexy._ajustatampainelv(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pnlimage.getObject()), Common.DipToCurrent(3),
                    _pcontent.getHeight() - (Common.PerYToCurrent(2.0F, ba) + _lbarrastar.getHeight()));
        } else {
            _pnlimage.setHeight(_pnlimage.getWidth());
        }
        // The drag hint sits directly below the image panel, so it follows every change of the
        // panel height.
        _lbarrastar.setTop(scalexy._getbottom(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlimage.getObject())));
        // The image view takes the panel height, so the bitmap fills the whole area that
        // _savecardsnapshot captures.
        _imgvmain.setHeight(_pnlimage.getHeight());
        // The site label's bottom goes 1 dip above the image view's bottom, which keeps it inside
        // the picture and so inside the snapshot.
        scalexy._setbottom(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbsite.getObject()),
                scalexy._getbottom(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _imgvmain.getObject())) - Common.DipToCurrent(1));
        // Centres the message vertically over the image. Example: a 1000 px image and a 200 px
        // label give a top of 400.
        _lbtxtmensagem.setTop((int) (_imgvmain.getHeight() / 2.0 - _lbtxtmensagem.getHeight() / 2.0));
        return "";
    }

    /**
     * Fits the content panel between the action bar and the ad header, then anchors the button row
     * to it. It uses _headeroffset, so it must run after that value is final.
     */
    public String _ajustapainelconteudo() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("039911426", "AjustaPainelConteudo", -256);
            Common.LogImpl("039911427", starter._imagename, 0);
            Common.LogImpl("039911428", starter._imagenumber, 0);
        }
        // Example: a 2000 px screen, a 150 px action bar and a 150 px header leave 1700 px.
        _pcontent.setHeight(Common.PerYToCurrent(100.0F, ba) - (_pnlab.getHeight() + _headeroffset));
        // The button row's bottom sits at 90% of the content height. With 1700 px and a 120 px
        // row, the top is 1530 minus 120, which is 1410.
        _pnlbotoes.setTop((int) (_pcontent.getHeight() * 0.9 - _pnlbotoes.getHeight()));
        return "";
    }

    /**
     * Runs on every appearance. It resolves starter._imagename into _background with a fallback at
     * each step, then sets the text, its colours and shadow, and its size and position. The bitmap
     * is loaded before _ajustapainelcartao, which reads the image number settled here.
     */
    public String _b4xpage_appear() throws Exception {
        _defaultimagename = BA.ObjectToString(starter._singleton._getdefault("numimg", "1002")) + ".jpg";
        // An empty name, as when nothing has been chosen yet, falls back to the stored default.
        if (starter._imagename.length() == 0) {
            starter._imagename = _defaultimagename;
        }
        // The placeholder name starts the own-photo flow: the placeholder asset is copied to
        // 1001.jpg and the photo picker opens. _acessar_fotos runs synchronously up to its first
        // wait and renames starter._imagename to 1001.jpg on the way, so the next check takes the
        // own-photo branch.
        if (starter._imagename.equals("1002.jpg")) {
            try {
                File.Copy(File.getDirAssets(), "1002.jpg", File.getDirInternal(), "1001.jpg");
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("039649292", BA.ObjectToString(Common.LastException(ba)), 0);
                Common.ToastMessageShow(BA.ObjectToCharSequence("Erro ao utilizar imagem externa!"), false);
            }
            _btnfotos_click();
        }
        // For the own photo, the internal 1001.jpg is used when it exists. Otherwise the
        // placeholder asset is shown and the number is set to 1002 to match it.
        if (starter._imagename.equals("1001.jpg")) {
            try {
                starter._imagenumber = BA.NumberToString(1001);
                if (File.Exists(File.getDirInternal(), "1001.jpg")) {
                    _background.Initialize(File.getDirInternal(), "1001.jpg");
                } else {
                    _background.Initialize(File.getDirAssets(), "1002.jpg");
                    starter._imagenumber = BA.NumberToString(1002);
                }
            } catch (Exception e) {
                // A failure while reading the photo falls back to the placeholder asset, with a
                // toast, so the page still gets a bitmap.
                ba.setLastException(e);
                Common.LogImpl("039649310", BA.ObjectToString(Common.LastException(ba)), 0);
                Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel acessar imagem do cart\u00e3o!"),
                        false);
                _background.Initialize(File.getDirAssets(), "1002.jpg");
                starter._imagenumber = BA.NumberToString(1002);
            }
        } else {
            // Built-in cards are read from the assets, and a name not found there falls back to
            // _defaultimagename. This branch does not change starter._imagenumber.
            try {
                if (File.Exists(File.getDirAssets(), starter._imagename)) {
                    _background.Initialize(File.getDirAssets(), starter._imagename);
                } else {
                    _background.Initialize(File.getDirAssets(), _defaultimagename);
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("039649324", BA.ObjectToString(Common.LastException(ba)), 0);
                Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel acessar imagem interna do cart\u00e3o!"),
                        false);
                _background.Initialize(File.getDirAssets(), "1002.jpg");
            }
        }
        // A freshly loaded bitmap is upright, so the flip flag is reset with it.
        _imgvmain.setBitmap(_background.getObject());
        _imageinverted = false;
        _ajustapainelcartao();
        // Text saved in starter._cardtext by a confirmed edit wins. When that is empty, the stored
        // texto value is shown.
        String texto = starter._cardtext.length() == 0
                ? BA.ObjectToString(starter._singleton._get("texto"))
                : starter._cardtext;
        _lbtxtmensagem.setText(BA.ObjectToCharSequence(texto));
        // Both colour choices are keyed on starter._imagenumber as a string.
        _choosetextcolors();
        _choosesitecolor();
        _lbtxtmensagem.setTextColor(_cor_texto);
        funcoes._settextshadow(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbtxtmensagem.getObject()), 1.0F, 1.0F, 1.0F, _cor_sombra);
        // Seeds the working copies, so the edit panel and its colour buttons start from what the
        // card shows.
        _cor_texto2 = _cor_texto;
        _cor_sombra2 = _cor_sombra;
        // The height is measured for the wrapped text at the label's current width, then the label
        // is centred in the image panel. Example: in a 1000 x 1000 panel, an 800 x 300 label goes
        // to left 100, top 350.
        _lbtxtmensagem.setHeight(_su.MeasureMultilineTextHeight(_lbtxtmensagem.getObject(),
                BA.ObjectToCharSequence(_lbtxtmensagem.getText())));
        _lbtxtmensagem.setTop((int) (_pnlimage.getHeight() / 2.0 - _lbtxtmensagem.getHeight() / 2.0));
        _lbtxtmensagem.setLeft((int) (_pnlimage.getWidth() / 2.0 - _lbtxtmensagem.getWidth() / 2.0));
        // Premium users don't get the site label on the card, nor does the own photo (the photo flow hides it).
        _lbsite.setVisible(!funcoes._issubscribed(ba, starter._asn_flag) && !starter._imagename.equals("1001.jpg"));
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Starts the close sub and returns it wrapped, so the caller can wait for its true or false
     * answer.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Order matters here. The layout must be loaded before any view field is used. _actionbar gets
     * _pnlab's laid-out height before items are added. The ad height must be known before
     * _setuplayout sizes the content panel.
     */
    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        _rootview = root;
        // Prefix cc makes the chooser raise cc_result, which GetImage waits for.
        _cc.Initialize("cc");
        _rootview.LoadLayout("cartao2", this.ba);
        _dialog._initialize(this.ba, _rootview);
        _pdialogo.setVisible(false);
        // Both overlay panels and the share row start hidden; the edit, gallery and share buttons
        // open them.
        _pdialogoimg.setVisible(false);
        _pnlbotoes2.setVisible(false);
        _actionbar._initialize(this.ba, _pnlab, true, false, _pnlab.getHeight(), false, this);
        _create_actionbar();
        _imageinverted = false;
        funcoes._applylabelstyle(this.ba, _lbtxtmensagem.getObject());
        // Stores the ad size and copies its height into _headeroffset in one step. _setuplayout
        // then resets the offset to 0 in the full version.
        _headeroffset = (_adsize = funcoes._adviewsize(this.ba)).Height;
        _setuplayout();
        // Adds side padding to the header and content panels when funcoes reports a portrait left
        // percentage above 1.
        if (funcoes._porcentoesquerdaretrato(this.ba) > 1.0F) {
            funcoes._setpaddingpanel(this.ba, _pnlab);
            funcoes._setpaddingpanel(this.ba, _pcontent);
        }
        // The icon-only buttons get spoken descriptions for screen readers.
        Accessibility.SetContentDescription(_btnwhats.getObject(), BA.ObjectToCharSequence("WhatsApp"));
        Accessibility.SetContentDescription(_btninsta.getObject(), BA.ObjectToCharSequence("Instagram"));
        Accessibility.SetContentDescription(_btnface.getObject(), BA.ObjectToCharSequence("Facebook"));
        Accessibility.SetContentDescription(_btnshare.getObject(), BA.ObjectToCharSequence("Compartilhar"));
        Accessibility.SetContentDescription(_btngaleria.getObject(), BA.ObjectToCharSequence("Galeria"));
        Accessibility.SetContentDescription(_btnedit.getObject(), BA.ObjectToCharSequence("Editar"));
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        // Back from the photo picker or the crop screen: the own photo is shown from its file.
        if (starter._imagename.equals("1001.jpg") && File.Exists(File.getDirInternal(), "1001.jpg")) {
            _background.Initialize(File.getDirInternal(), "1001.jpg");
            _imgvmain.setBitmap(_background.getObject());
            _imageinverted = false;
        }
        return "";
    }

    public String _btnalinha_click() throws Exception {
        // The label ORs the alignment with CENTER_VERTICAL and the edit box with TOP. Any gravity
        // that is neither left nor centre goes back to left.
        CanvasWrapper.BitmapWrapper cb = new CanvasWrapper.BitmapWrapper();
        // cycles left -> center -> right -> left
        if (_lbtxtmensagem.getGravity() == Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL)) {
            // The edit box keeps TOP so typed text starts at its top, while the card label stays
            // vertically centred. The icon then shows the alignment just applied.
            _lbtxtmensagem.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
            _edtmsg.setGravity(Bit.Or(Gravity.CENTER, Gravity.TOP));
            cb.Initialize(File.getDirAssets(), "align-center-32.png");
            _ivbtna.setBitmap(cb.getObject());
        } else if (_lbtxtmensagem.getGravity() == Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL)) {
            _lbtxtmensagem.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
            _edtmsg.setGravity(Bit.Or(Gravity.RIGHT, Gravity.TOP));
            cb.Initialize(File.getDirAssets(), "align-right-32.png");
            _ivbtna.setBitmap(cb.getObject());
        } else {
            _lbtxtmensagem.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
            _edtmsg.setGravity(Bit.Or(Gravity.LEFT, Gravity.TOP));
            cb.Initialize(File.getDirAssets(), "align-left-32.png");
            _ivbtna.setBitmap(cb.getObject());
        }
        return "";
    }

    public String _btncancelar1_click() throws Exception {
        // Alignment is the only edit applied live, by _btnalinha_click, so it is the only one
        // Cancel must undo. The edit box is restored with TOP, as in the alignment cycle.
        if (_lbtxtmensagem.getGravity() != _originalgravity) {
            _lbtxtmensagem.setGravity(_originalgravity);
            _edtmsg.setGravity(Bit.Or(_originalgravity, Gravity.TOP));
        }
        _pdialogo.setVisible(false);
        return "";
    }

    public String _btnconfirmar2_click() throws Exception {
        // Changes are committed in order: text colour, then shadow, then size. If _edtsize holds
        // text that is not a number, parseDouble throws after the colours are applied. The catch
        // then leaves those colours in place while the text and layout stay unchanged.
        _pdialogo.setVisible(false);
        _cor_texto = _cor_texto2;
        try {
            _lbtxtmensagem.setTextColor(_cor_texto);
            _cor_sombra = _cor_sombra2;
            funcoes._settextshadow(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbtxtmensagem.getObject()), 1.0F, 1.0F, 1.0F, _cor_sombra);
            _lbtxtmensagem.setTextSize((float) Double.parseDouble(_edtsize.getText()));
            // The text is replaced only when the box differs from the label.
            if (!_edtmsg.getText().equals(_lbtxtmensagem.getText())) {
                _lbtxtmensagem.setText(BA.ObjectToCharSequence(_edtmsg.getText()));
            }
            // Remeasuring and recentring keeps a longer or shorter text centred on the image.
            _lbtxtmensagem.setHeight(_su.MeasureMultilineTextHeight(_lbtxtmensagem.getObject(),
                    BA.ObjectToCharSequence(_lbtxtmensagem.getText())));
            _lbtxtmensagem.setLeft((int) (_pnlimage.getWidth() / 2.0 - _lbtxtmensagem.getWidth() / 2.0));
            _lbtxtmensagem.setTop((int) (_pnlimage.getHeight() / 2.0 - _lbtxtmensagem.getHeight() / 2.0));
            // Saved so that the next appearance shows this text instead of the stored texto value.
            starter._cardtext = _lbtxtmensagem.getText();
            // Rebinds the pinch handler to the relaid-out label, with the same arguments as
            // _setuplayout.
            _pinchzoom._initialize(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbtxtmensagem.getObject()), "PZ", 0, 1.0F, 3.0F, 1.0F, true, this);
            _pinchzoom._setenabled(true);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("041615384", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao confirmar altera\u00e7\u00f5es!"), false);
        }
        return "";
    }

    public String _btncor1_click() throws Exception {
        // The picker returns its result directly, so the button then shows the working colour
        // whether or not it changed.
        _picktextcolor();
        _btncor1.SetColorAnimated(0, _cor_texto2, _cor_texto2);
        return "";
    }

    public String _btncor2_click() throws Exception {
        _pickshadowcolor();
        _btncor2.SetColorAnimated(0, _cor_sombra2, _cor_sombra2);
        return "";
    }

    public String _btndown_click() throws Exception {
        // Lower bound: at 5 the button does nothing, so 6 goes to 5 and stays there.
        if (_tam_font < 6) {
            return "";
        }
        _tam_font = _tam_font - 1;
        // _edtsize shows the card size, while the edit box previews at 0.79 times that. For
        // example, 21 gives 16.59, the same pair _setuplayout uses for phones (38 and 30.02 on
        // tablets).
        _edtsize.setText(BA.ObjectToCharSequence(Integer.valueOf(_tam_font)));
        _edtmsg.setTextSize((float) (_tam_font * 0.79));
        return "";
    }

    /**
     * Fills the edit panel from the card (working colours, size, text, alignment icon and the font
     * button's face), then shows it at the top-left. A tap while the panel is already open does
     * nothing.
     */
    public String _btnedit_click() throws Exception {
        if (_pdialogo.getVisible()) {
            return "";
        }
        _pdialogo.setLeft(0);
        _pdialogo.setTop(0);
        // The dialog is filled from what the card shows now, so edits dropped by Cancel are gone.
        _cor_texto2 = _cor_texto;
        _cor_sombra2 = _cor_sombra;
        // getTextSize is truncated to an int, so a size of 21.5 starts the counter at 21.
        _tam_font = (int) _lbtxtmensagem.getTextSize();
        _edtsize.setText(BA.ObjectToCharSequence(Integer.valueOf(_tam_font)));
        _edtmsg.setText(BA.ObjectToCharSequence(_lbtxtmensagem.getText()));
        ColorDrawable c1 = new ColorDrawable();
        ColorDrawable c2 = new ColorDrawable();
        // The colour swatches are drawables with only the enabled state, so the two buttons show
        // the current text and shadow colours.
        c1.Initialize(_cor_texto, Common.DipToCurrent(0));
        c2.Initialize(_cor_sombra, Common.DipToCurrent(0));
        StateListDrawable b1 = new StateListDrawable();
        StateListDrawable b2 = new StateListDrawable();
        b1.Initialize();
        b1.AddState(android.R.attr.state_enabled, c1.getObject());
        _btncor1.setBackground(b1.getObject());
        b2.Initialize();
        b2.AddState(android.R.attr.state_enabled, c2.getObject());
        _btncor2.setBackground(b2.getObject());
        CanvasWrapper.BitmapWrapper bs = new CanvasWrapper.BitmapWrapper();
        // kept so that Cancel can restore the alignment
        _originalgravity = _lbtxtmensagem.getGravity();
        // Only left and right are recognised; any other gravity shows the centre
        // icon.
        if (_lbtxtmensagem.getGravity() == Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL)) {
            bs.Initialize(File.getDirAssets(), "align-left-32.png");
            _ivbtna.setBitmap(bs.getObject());
        } else if (_lbtxtmensagem.getGravity() == Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL)) {
            bs.Initialize(File.getDirAssets(), "align-right-32.png");
            _ivbtna.setBitmap(bs.getObject());
        } else {
            bs.Initialize(File.getDirAssets(), "align-center-32.png");
            _ivbtna.setBitmap(bs.getObject());
        }
        // The face follows the stored tipofonte value with the same mapping as _setuplayout. Value
        // 1 also lowers the button size from 22 to 18.
        _btnfonte.setTextSize(22.0F);
        if (starter._singleton._getdefault("tipofonte", 0).equals(1)) {
            _btnfonte.setTypeface(TypefaceWrapper.LoadFromAssets("pacifico.ttf"));
            _btnfonte.setTextSize(18.0F);
        } else if (starter._singleton._getdefault("tipofonte", 0).equals(2)) {
            _btnfonte.setTypeface(TypefaceWrapper.LoadFromAssets("timeless-bold.ttf"));
        } else if (starter._singleton._getdefault("tipofonte", 0).equals(0)) {
            _btnfonte.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        } else {
            _btnfonte.setTypeface(TypefaceWrapper.LoadFromAssets("poetsenone-regular.ttf"));
        }
        // Tablets scale the size by 1.3 and round down, so 22 becomes 28 and 18 becomes 23.
        if (funcoes._istablet(ba)) {
            _btnfonte.setTextSize((float) Common.Floor(_btnfonte.getTextSize() * 1.3));
        }
        _pdialogo.setVisible(true);
        return "";
    }

    /**
     * Exceptions escaping _sharefacebook are logged and shown as a toast instead of reaching the
     * caller.
     */
    public String _btnface_click() throws Exception {
        try {
            _sharefacebook();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("040632324", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha no compartilhamento via Facebook!"), false);
        }
        return "";
    }

    public String _btnfechaimg_click() throws Exception {
        _pdialogoimg.setVisible(false);
        return "";
    }

    /**
     * Closes the share row by the same path the close request uses.
     */
    public String _btnfechar2_click() throws Exception {
        _hidesharebuttons();
        return "";
    }

    /**
     * Unlike colours and size, the chosen face is applied to the card at once and persisted in
     * tipofonte, so Cancel in the edit panel does not undo it.
     */
    public String _btnfonte_click() throws Exception {
        List l1 = new List();
        l1.Initialize();
        l1.Add("B\u00e1sica");
        l1.Add("Escrita");
        l1.Add("Tipogr\u00e1fica");
        l1.Add("Fantasia");
        // The returned index follows the list order above (0 Básica, 1 Escrita, 2 Tipográfica, 3
        // Fantasia). A cancelled list leaves the font and "tipofonte" as they were.
        int choice = id.InputList1(l1, "Selecione a Fonte", ba);
        if (choice == DialogResponse.CANCEL) {
            return "";
        }
        // Every branch assigns tf; the last one covers index 1 and any other value.
        TypefaceWrapper tf;
        if (choice == 3) {
            tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.LoadFromAssets("poetsenone-regular.ttf"));
            _btnfonte.setTextSize(22.0F);
            if (funcoes._istablet(ba)) {
                _btnfonte.setTextSize((float) Common.Floor(_btnfonte.getTextSize() * 1.3));
            }
            // Persisting the choice lets _setuplayout and _btnedit_click apply the same face the
            // next time.
            starter._singleton._put("tipofonte", 3);
        } else if (choice == 2) {
            tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.LoadFromAssets("timeless-bold.ttf"));
            _btnfonte.setTextSize(22.0F);
            if (funcoes._istablet(ba)) {
                _btnfonte.setTextSize((float) Common.Floor(_btnfonte.getTextSize() * 1.3));
            }
            starter._singleton._put("tipofonte", 2);
        } else if (choice == 0) {
            tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
            _btnfonte.setTextSize(22.0F);
            if (funcoes._istablet(ba)) {
                _btnfonte.setTextSize((float) Common.Floor(_btnfonte.getTextSize() * 1.3));
            }
            starter._singleton._put("tipofonte", 0);
        } else {
            tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.LoadFromAssets("pacifico.ttf"));
            _btnfonte.setTextSize(18.0F);
            if (funcoes._istablet(ba)) {
                _btnfonte.setTextSize((float) Common.Floor(_btnfonte.getTextSize() * 1.3));
            }
            starter._singleton._put("tipofonte", 1);
        }
        // The card label and the font button take the same face, so the button previews the
        // choice.
        _lbtxtmensagem.setTypeface(tf.getObject());
        _btnfonte.setTypeface(tf.getObject());
        return "";
    }

    public String _btnfotos_click() throws Exception {
        _acessar_fotos();
        return "";
    }

    /**
     * Opens the image panel at the top-left; the tap is ignored while the panel is already open.
     */
    public String _btngaleria_click() throws Exception {
        if (_pdialogoimg.getVisible()) {
            return "";
        }
        _pdialogoimg.setLeft(0);
        _pdialogoimg.setTop(0);
        _pdialogoimg.setVisible(true);
        return "";
    }

    public String _btninsta_click() throws Exception {
        try {
            _shareinstagram();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("040697860", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha no compartilhamento via Instagram!"), false);
        }
        return "";
    }

    /**
     * Toggles between the stored _background and a mirrored copy. This method does not alter
     * _background, so flipping back restores the original.
     */
    public String _btninverteimg_click() throws Exception {
        CanvasWrapper c = new CanvasWrapper();
        c.Initialize(_imgvmain.getObject());
        if (!_imageinverted) {
            CanvasWrapper.RectWrapper rc = new CanvasWrapper.RectWrapper();
            CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
            bmp.Initialize3(_background.getObject());
            rc.Initialize(0, 0, _imgvmain.getWidth(), _imgvmain.getHeight());
            // A null source rect means the whole bitmap. It is drawn into a rect the size of the
            // view with only the horizontal flag set, so the picture is mirrored left to right.
            c.DrawBitmapFlipped(_background.getObject(), (Rect) Common.Null, rc.getObject(), false, true);
            // The canvas bitmap is then shown as the view's image, and the snapshot captures this
            // mirrored state.
            bmp.Initialize3(c.getBitmap().getObject());
            _imgvmain.setBitmap(bmp.getObject());
            _imageinverted = true;
        } else {
            CanvasWrapper.BitmapWrapper bmpi = new CanvasWrapper.BitmapWrapper();
            bmpi.Initialize3(_background.getObject());
            _imgvmain.setBitmap(bmpi.getObject());
            _imageinverted = false;
        }
        return "";
    }

    public String _btnsave_click() throws Exception {
        _gravarimagemcartao();
        return "";
    }

    /**
     * The share button toggles, so a second tap hides the row.
     */
    public String _btnshare_click() throws Exception {
        _togglesharebuttons();
        return "";
    }

    public String _btnshare2_click() throws Exception {
        try {
            _shareimage();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("040501252", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel fazer o compartilhamento!"),
                    false);
        }
        return "";
    }

    public String _btntiktok_click() throws Exception {
        try {
            _sharetiktok();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("040763396", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha no compartilhamento via TikTok!"), false);
        }
        return "";
    }

    /**
     * Upper bound: at 70 the button does nothing, so 69 goes to 70 and stops.
     */
    public String _btnup_click() throws Exception {
        if (_tam_font > 69) {
            return "";
        }
        _tam_font = _tam_font + 1;
        _edtsize.setText(BA.ObjectToCharSequence(Integer.valueOf(_tam_font)));
        _edtmsg.setTextSize((float) (_tam_font * 0.79));
        return "";
    }

    public String _btnwhats_click() throws Exception {
        try {
            _sharewhatsapp();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("040566788", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha no compartilhamento via Whatsapp!"), false);
        }
        return "";
    }

    /**
     * Replaces every field with a fresh wrapper. The view wrappers receive their real views when
     * _b4xpage_created loads the layout.
     */
    public String _class_globals() throws Exception {
        _rootview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _cc = new Phone.ContentChooser();
        _ionevent = new Object();
        _su = new StringUtils();
        _pnlab = new PanelWrapper();
        _actionbar = new clsactionbar();
        _img1 = new ImageViewWrapper();
        _background = new CanvasWrapper.BitmapWrapper();
        _btnshare = new ButtonWrapper();
        _btnwhats = new ButtonWrapper();
        _btnface = new ButtonWrapper();
        _btninsta = new ButtonWrapper();
        _pinchzoom = new pinchzoomandmove();
        _defaultimagename = "";
        _lbicon = new LabelWrapper();
        _lbtxtmensagem = new LabelWrapper();
        _imgvmain = new ImageViewWrapper();
        _pnlbotoes = new PanelWrapper();
        _pnlimage = new PanelWrapper();
        _cor_texto = 0;
        _cor_sombra = 0;
        _cor_texto2 = 0;
        _cor_sombra2 = 0;
        _tam_font = 0;
        _btncor1 = new ButtonWrapper();
        _btncor2 = new ButtonWrapper();
        _btnedit = new ButtonWrapper();
        _pdialogo = new PanelWrapper();
        _edtmsg = new EditTextWrapper();
        _btncancelar1 = new ButtonWrapper();
        _btnconfirmar2 = new ButtonWrapper();
        _btndown = new ButtonWrapper();
        _btnup = new ButtonWrapper();
        _edtsize = new EditTextWrapper();
        _headeroffset = 0;
        _adsize = new starter._adsize();
        _pbanner = new PanelWrapper();
        _pcontent = new PanelWrapper();
        _lbcorsombra = new LabelWrapper();
        _lbcortexto = new LabelWrapper();
        _lbajuste = new LabelWrapper();
        _imageinverted = false;
        _pnlbtncomp = new PanelWrapper();
        _btnfotos = new ButtonWrapper();
        _btninverteimg = new ButtonWrapper();
        _btnfechaimg = new ButtonWrapper();
        _pdialogoimg = new PanelWrapper();
        _lbsite = new LabelWrapper();
        _btngaleria = new ButtonWrapper();
        _btnfonte = new ButtonWrapper();
        _ivbtna = new ImageViewWrapper();
        _btnalinha = new ButtonWrapper();
        _originalgravity = 0;
        _dialog = new b4xdialog();
        _xui = new B4XViewWrapper.XUI();
        _accessibility = new Accessibility();
        _lbarrastar = new LabelWrapper();
        _pnlbotoes2 = new PanelWrapper();
        _btntiktok = new ButtonWrapper();
        _btntelegram = new ButtonWrapper();
        _btnshare2 = new ButtonWrapper();
        _bxivcartao = new b4ximageview();
        _lbcompartilhatexto = new LabelWrapper();
        _lbcompartilha = new LabelWrapper();
        _lbajustaimg = new LabelWrapper();
        _lbltamfonte = new LabelWrapper();
        _lbtipofonte = new LabelWrapper();
        _lbalinha = new LabelWrapper();
        _lbltexto = new LabelWrapper();
        return "";
    }

    /**
     * Opening always rewrites the snapshot file, because the share sub starts with
     * _savecardsnapshot.
     */
    public String _togglesharebuttons() throws Exception {
        if (_pnlbotoes2.getVisible()) {
            _hidesharebuttons();
        } else {
            _openshare();
        }
        return "";
    }

    /**
     * Changes only the working copy _cor_texto2. A result of DialogResponse.POSITIVE is the USAR button; any other
     * result keeps the previous value. Palette slots 7, 11 and 12 are replaced before showing.
     */
    public String _picktextcolor() throws Exception {
        InputDialog.ColorPickerDialog picker = new InputDialog.ColorPickerDialog();
        picker.setRGB(_cor_texto2);
        picker.SetPaletteAt(7, Colors.RGB(255, 255, 224));
        picker.SetPaletteAt(11, Colors.RGB(11, 191, 255));
        picker.SetPaletteAt(12, Colors.RGB(255, 215, 0));
        int result = picker.Show("Clique na cor e em USAR", "USAR", "Cancelar", "", ba, (Bitmap) Common.Null);
        if (result == DialogResponse.POSITIVE) {
            _cor_texto2 = picker.getRGB();
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Cor N\u00c3O selecionada!"), false);
        }
        return "";
    }

    /**
     * Same palette and dialog as _picktextcolor, but for the shadow working copy, which only
     * Confirm copies to _cor_sombra.
     */
    public String _pickshadowcolor() throws Exception {
        InputDialog.ColorPickerDialog picker = new InputDialog.ColorPickerDialog();
        picker.setRGB(_cor_sombra2);
        picker.SetPaletteAt(7, Colors.RGB(255, 255, 224));
        picker.SetPaletteAt(11, Colors.RGB(11, 191, 255));
        picker.SetPaletteAt(12, Colors.RGB(255, 215, 0));
        int result = picker.Show("Clique na cor e em USAR", "USAR", "Cancelar", "", ba, (Bitmap) Common.Null);
        if (result == DialogResponse.POSITIVE) {
            _cor_sombra2 = picker.getRGB();
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Cor N\u00c3O selecionada!"), false);
        }
        return "";
    }

    /**
     * Adds a back-arrow item whose click is routed to Home_Click, then offsets the title by the
     * bar height so it clears the square icon.
     */
    public String _create_actionbar() throws Exception {
        _actionbar._additem(Common.LoadBitmap(File.getDirAssets(),
                "ic_arrow_left_black_24dp.png").getObject(), "", (byte) 5, (short) 1, "Home_Click", "", 0);
        _actionbar._titlelabel.setLeft(_actionbar._getpanel().getHeight());
        _actionbar._titlelabel.setText(BA.ObjectToCharSequence("Edite e Compartilhe"));
        _actionbar._titlelabel.setTextColor(Colors.Black);
        _actionbar._titlelabel.setTextSize(17.0F);
        if (funcoes._istablet(ba)) {
            // On tablets, 17 becomes 22 (17 x 1.3 = 22.1, rounded down).
            _actionbar._titlelabel.setTextSize((float) Common.Floor(_actionbar._titlelabel.getTextSize() * 1.3));
        }
        // The colour is applied last, after the item and the title exist.
        _actionbar_cor();
        return "";
    }

    /**
     * Undoes the banner hiding done when the row opens, then fades the row out over 100 ms. The
     * banner is skipped when its view is not initialized.
     */
    public String _hidesharebuttons() throws Exception {
        CanvasWrapper.BitmapWrapper cb = new CanvasWrapper.BitmapWrapper();
        cb.Initialize(File.getDirAssets(), "ic_menu_black_24dp.png");
        if (_pbanner.IsInitialized()) {
            _pbanner.setVisible(true);
        }
        _pnlbotoes2.SetVisibleAnimated(100, false);
        return "";
    }

    /**
     * Asks this object for its BA through the getBA method, so _launchforresult can call
     * startActivityForResult on it.
     */
    public Object _getba() throws Exception {
        return ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this))
                .RunMethod("getBA", (Object[]) Common.Null);
    }

    public void _getimage() throws Exception {
        new ResumableSub_GetImage(this).resume(ba, null);
    }

    /**
     * Entry point for saving; the sub checks the subscription before anything is written.
     */
    public void _gravarimagemcartao() throws Exception {
        new ResumableSub_GravarImagemCartao(this).resume(ba, null);
    }

    public void _saveimagetofolder() throws Exception {
        new ResumableSub_GravarImagemPasta(this).resume(ba, null);
    }

    /**
     * Handles the action-bar arrow, which is blocked with a toast while the edit panel is open. It
     * clears the text and image before closing. Unlike the close request, it does not check the
     * other panels or reset _atualiza_cartao.
     */
    public String _home_click(clsactionbar actionBar, ConcreteViewWrapper view) throws Exception {
        if (_pdialogo.getVisible()) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Feche a tela de ajustes!"), false);
        } else {
            _lbtxtmensagem.setText(BA.ObjectToCharSequence(""));
            _imgvmain.setBitmap((Bitmap) Common.Null);
            b4xpages._closepage(ba, this);
        }
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * One-time setup after the layout loads: banner, text sizes, font face, alignment, pinch
     * handler and texts. It ends with the content panel height, which needs _headeroffset settled
     * first.
     */
    public String _setuplayout() throws Exception {
        boolean fullVersion = starter._fl_v;
        // The full version has no ad header, so the content panel takes the whole height below the
        // action bar.
        if (fullVersion) {
            _headeroffset = 0;
        }
        // Non-subscribers get the banner panel sized to the ad height plus 3 dip and pinned to the
        // screen bottom.
        if (!funcoes._issubscribed(ba, starter._asn_flag)) {
            _pbanner.setVisible(true);
            _pbanner.setHeight(_headeroffset + Common.DipToCurrent(3));
            scalexy._setbottom(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pbanner.getObject()), Common.PerYToCurrent(100.0F, ba));
        }
        // Both phone and tablet pairs keep the edit box at 0.79 of the card size, the same ratio
        // the size buttons use.
        if (funcoes._istablet(ba)) {
            _lbtxtmensagem.setTextSize(38.0F);
            _edtmsg.setTextSize(30.02F);
        } else {
            _lbtxtmensagem.setTextSize(21.0F);
            _edtmsg.setTextSize(16.59F);
        }
        _btnfonte.setTextSize(21.0F);
        // This face is set first and then replaced in each branch below by the face for the stored
        // tipofonte value.
        _lbtxtmensagem.setTypeface(TypefaceWrapper.LoadFromAssets("poetsenone-regular.ttf"));
        if (starter._singleton._getdefault("tipofonte", 0).equals(1)) {
            _lbtxtmensagem.setTypeface(TypefaceWrapper.LoadFromAssets("pacifico.ttf"));
            _btnfonte.setTextSize(18.0F);
        } else if (starter._singleton._getdefault("tipofonte", 0).equals(2)) {
            _lbtxtmensagem.setTypeface(TypefaceWrapper.LoadFromAssets("timeless-bold.ttf"));
        } else if (starter._singleton._getdefault("tipofonte", 0).equals(0)) {
            _lbtxtmensagem.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        } else {
            _lbtxtmensagem.setTypeface(TypefaceWrapper.LoadFromAssets("poetsenone-regular.ttf"));
        }
        _btnfonte.setTypeface(_lbtxtmensagem.getTypeface());
        // Seeds the size counter from the size just set; _btnedit_click reads it again when the
        // panel opens.
        _tam_font = (int) _lbtxtmensagem.getTextSize();
        // The default alignment is centred both ways.
        _lbtxtmensagem.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        // _loadtexts, called below, replaces this text with the one from lg.languageMap.
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Bold().Underline().Append(BA.ObjectToCharSequence("Clique aqui")).Pop().Pop()
                .Append(BA.ObjectToCharSequence(" "))
                .Append(BA.ObjectToCharSequence(" para compartilhar somente o texto")).PopAll();
        _lbcompartilhatexto.setText(BA.ObjectToCharSequence(builder.getObject()));
        _pdialogo.setVisible(false);
        _pnlbotoes2.setVisible(false);
        // The pinch handler is attached to the message label with event prefix PZ and raises its
        // events back to this page.
        _pinchzoom._initialize(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbtxtmensagem.getObject()), "PZ", 0, 1.0F, 3.0F, 1.0F, true, this);
        _pinchzoom._setenabled(true);
        // Rounds the alignment icon's corners with a radius of 8.
        funcoes._setcornerradius(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ivbtna.getObject()), 8.0F);
        // _ajustapainelconteudo runs last, once the header offset and the labels are final.
        _loadtexts();
        _ajustapainelconteudo();
        return "";
    }

    /**
     * Shares only the message text through the system chooser, after sending an analytics event. A
     * fixed suffix is appended after a blank line.
     */
    public String _lbcompartilhatexto_click() throws Exception {
        starter._firebase.SendEvent("CompartilhaTexto",
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("text/plain");
        intent.PutExtra("android.intent.extra.TEXT", _lbtxtmensagem.getText() + "\n\ngreetings.example");
        intent.WrapAsIntentChooser("Compartilhar Texto");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    public String _pdialogo_touch(int action, float x, float y) throws Exception {
        return "";
    }

    public String _pdialogoimg_touch(int action, float x, float y) throws Exception {
        return "";
    }

    /**
     * Looks for a handler among the activities that accept an image SEND. The first one whose name
     * starts with com.facebook is used, and only non-katana matches are logged. With no match, the
     * component is left as an empty string.
     */
    public String _sharefacebook() throws Exception {
        PackageManagerWrapper pm = new PackageManagerWrapper();
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("image/jpg");
        BA.IterableList activities = pm.QueryIntentActivities(intent.getObject());
        int size = activities.getSize();
        int i = 0;
        String component;
        while (true) {
            if (i >= size) {
                component = "";
                break;
            }
            component = BA.ObjectToString(activities.Get(i));
            if (component.startsWith("com.facebook.katana")) {
                break;
            }
            if (component.startsWith("com.facebook")) {
                Common.LogImpl("040960015", component, 0);
                break;
            }
            i++;
        }
        intent.SetComponent(component);
        // The stream is the content URI that the main page's provider gives for the snapshot
        // written when the share row opened.
        intent.PutExtra("android.intent.extra.STREAM",
                b4xpages._mainpage(ba)._provider._getfileuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel compartilhar diretamente via Facebook!\nTente o bot\u00e3o Compartilhar"),
                    false);
        }
        return "";
    }

    /**
     * Restricts the send intent to the Instagram package. A failure from StartActivity becomes a
     * toast.
     */
    public String _shareinstagram() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("image/*");
        intent.PutExtra("android.intent.extra.STREAM",
                b4xpages._mainpage(ba)._provider._getfileuri("cartaomensagem.jpg"));
        intent.SetPackage("com.instagram.android");
        try {
            Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Instagram n\u00e3o dispon\u00edvel!"), false);
        }
        return "";
    }

    /**
     * Generic image share, with the component set to an empty string rather than to a found app.
     */
    public String _shareimage() throws Exception {
        IntentWrapper intent = null;
        try {
            intent = new IntentWrapper();
            intent.Initialize("android.intent.action.SEND", "");
            intent.SetType("image/jpg");
            intent.SetComponent("");
            intent.PutExtra("android.intent.extra.STREAM",
                    b4xpages._mainpage(ba)._provider._getfileuri("cartaomensagem.jpg"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("040894472", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel inicializar o compartilhamento."),
                    false);
        }
        try {
            Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Op\u00e7\u00e3o n\u00e3o dispon\u00edvel!"), false);
        }
        return "";
    }

    /**
     * Same pattern as _shareinstagram, restricted to the TikTok package.
     */
    public String _sharetiktok() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("image/*");
        intent.PutExtra("android.intent.extra.STREAM",
                b4xpages._mainpage(ba)._provider._getfileuri("cartaomensagem.jpg"));
        intent.SetPackage("com.zhiliaoapp.musically");
        try {
            Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("TikTok n\u00e3o dispon\u00edvel!"), false);
        }
        return "";
    }

    /**
     * Uses the first image SEND handler whose name starts with com.whatsapp. When none matches,
     * the component is left empty.
     */
    public String _sharewhatsapp() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("image/jpg");
        BA.IterableList activities = new PackageManagerWrapper().QueryIntentActivities(intent.getObject());
        int size = activities.getSize();
        int i = 0;
        String component;
        while (true) {
            if (i >= size) {
                component = "";
                break;
            }
            component = BA.ObjectToString(activities.Get(i));
            if (component.startsWith("com.whatsapp")) {
                break;
            }
            i++;
        }
        intent.SetComponent(component);
        intent.PutExtra("android.intent.extra.STREAM",
                b4xpages._mainpage(ba)._provider._getfileuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp n\u00e3o dispon\u00edvel!"), false);
        }
        return "";
    }

    /**
     * Writes a snapshot of the whole image panel (background, message and site label) as a JPEG at
     * quality 80, replacing any file of that name. A snapshot that is not initialized ends the
     * method silently, before the analytics event.
     */
    public String _savecardsnapshot(String folder, String fileName) throws Exception {
        B4XViewWrapper view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _pnlimage.getObject());
        CanvasWrapper.BitmapWrapper bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) view.Snapshot().getObject());
        if (!bitmap.IsInitialized()) {
            return "";
        }
        // A write failure becomes a toast, and the analytics event below is still sent.
        try {
            File.OutputStreamWrapper out = File.OpenOutput(folder, fileName, false);
            bitmap.WriteToStream(out.getObject(), 80,
                    BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
            out.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("041156617", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar imagem do cart\u00e3o!"), false);
        }
        // The event records the current image number with a count of 1.
        Map m = Common.createMap(new Object[]{starter._imagenumber, 1});
        starter._firebase.SendEvent("Natal_Image_Share", m);
        return "";
    }

    /**
     * Returns at once with a wrapper the caller can wait on. The sub finishes with true when the
     * document was written and false otherwise.
     */
    public Common.ResumableSubWrapper _saveas(File.InputStreamWrapper source, String mimeType, String title)
            throws Exception {
        ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(this, source, mimeType, title);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Picks text and shadow colours that contrast with the selected background image
    public String _choosetextcolors() throws Exception {
        // Defaults when the number is in none of the lists: yellow text on a black shadow.
        _cor_texto = Colors.Yellow;
        _cor_sombra = Colors.Black;
        // switchObjectToInt compares the number as a string and returns the index of its first
        // match in this list, or -1. Indexes 0-26 keep the black shadow with white text; 27-36
        // give brown on white, 37-39 blue, 40-45 navy, and 46-79 black on white. Examples: 203 is
        // index 24 (white), 8 is 27 (brown), 27 is 37 (blue), 6 is 40 (navy), 1 is 46 (black), and
        // 1001 matches nothing.
        switch (BA.switchObjectToInt(starter._imagenumber, BA.NumberToString(2), BA.NumberToString(7), BA.NumberToString(10),
                BA.NumberToString(11), BA.NumberToString(16), BA.NumberToString(21), BA.NumberToString(22),
                BA.NumberToString(25), BA.NumberToString(28), BA.NumberToString(36), BA.NumberToString(39),
                BA.NumberToString(41), BA.NumberToString(42), BA.NumberToString(45), BA.NumberToString(46),
                BA.NumberToString(60), BA.NumberToString(62), BA.NumberToString(63), BA.NumberToString(64),
                BA.NumberToString(69), BA.NumberToString(72), BA.NumberToString(77), BA.NumberToString(78),
                BA.NumberToString(79), BA.NumberToString(203), BA.NumberToString(206), BA.NumberToString(210),
                BA.NumberToString(8), BA.NumberToString(18), BA.NumberToString(26), BA.NumberToString(29),
                BA.NumberToString(33), BA.NumberToString(58), BA.NumberToString(75), BA.NumberToString(202),
                BA.NumberToString(204), BA.NumberToString(208), BA.NumberToString(27), BA.NumberToString(29),
                BA.NumberToString(30), BA.NumberToString(6), BA.NumberToString(4), BA.NumberToString(12),
                BA.NumberToString(13), BA.NumberToString(32), BA.NumberToString(43), BA.NumberToString(1),
                BA.NumberToString(3), BA.NumberToString(5), BA.NumberToString(9), BA.NumberToString(13),
                BA.NumberToString(20), BA.NumberToString(24), BA.NumberToString(27), BA.NumberToString(35),
                BA.NumberToString(37), BA.NumberToString(40), BA.NumberToString(44), BA.NumberToString(47),
                BA.NumberToString(49), BA.NumberToString(51), BA.NumberToString(53), BA.NumberToString(54),
                BA.NumberToString(55), BA.NumberToString(56), BA.NumberToString(57), BA.NumberToString(59),
                BA.NumberToString(61), BA.NumberToString(65), BA.NumberToString(66), BA.NumberToString(67),
                BA.NumberToString(70), BA.NumberToString(71), BA.NumberToString(73), BA.NumberToString(80),
                BA.NumberToString(82), BA.NumberToString(83), BA.NumberToString(201), BA.NumberToString(205),
                BA.NumberToString(207))) {
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
            case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19:
            case 20: case 21: case 22: case 23: case 24: case 25: case 26:
                _cor_texto = Colors.White;
                break;
            case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36:
                _cor_texto = Colors.RGB(165, 42, 42);
                _cor_sombra = Colors.White;
                break;
            case 37: case 38: case 39:
                _cor_texto = Colors.RGB(0, 0, 255);
                _cor_sombra = Colors.White;
                break;
            case 40: case 41: case 42: case 43: case 44: case 45:
                _cor_texto = Colors.RGB(0, 0, 128);
                _cor_sombra = Colors.White;
                break;
            case 46: case 47: case 48: case 49: case 50: case 51: case 52: case 53: case 54: case 55:
            case 56: case 57: case 58: case 59: case 60: case 61: case 62: case 63: case 64: case 65:
            case 66: case 67: case 68: case 69: case 70: case 71: case 72: case 73: case 74: case 75:
            case 76: case 77: case 78: case 79:
                _cor_texto = Colors.Black;
                _cor_sombra = Colors.White;
                break;
            default:
                break;
        }
        return "";
    }

    public String _choosesitecolor() throws Exception {
        // The site label stays dark grey unless the number is listed below.
        int cor = Colors.RGB(40, 40, 40);
        // Uses the same first-match lookup. Indexes 0-21 give white, 22-28 yellow, 29-34 navy and
        // 35-51 brown. Examples: 19 is index 23 (yellow), 4 is 29 (navy), 3 is 35 (brown), and
        // 1001 keeps the grey.
        switch (BA.switchObjectToInt(starter._imagenumber, BA.NumberToString(0), BA.NumberToString(2), BA.NumberToString(5),
                BA.NumberToString(7), BA.NumberToString(10), BA.NumberToString(11), BA.NumberToString(16),
                BA.NumberToString(17), BA.NumberToString(18), BA.NumberToString(21), BA.NumberToString(22),
                BA.NumberToString(27), BA.NumberToString(28), BA.NumberToString(36), BA.NumberToString(41),
                BA.NumberToString(42), BA.NumberToString(45), BA.NumberToString(46), BA.NumberToString(52),
                BA.NumberToString(69), BA.NumberToString(72), BA.NumberToString(77), BA.NumberToString(7),
                BA.NumberToString(19), BA.NumberToString(23), BA.NumberToString(25), BA.NumberToString(31),
                BA.NumberToString(34), BA.NumberToString(210), BA.NumberToString(4), BA.NumberToString(6),
                BA.NumberToString(12), BA.NumberToString(13), BA.NumberToString(32), BA.NumberToString(43),
                BA.NumberToString(3), BA.NumberToString(8), BA.NumberToString(24), BA.NumberToString(26),
                BA.NumberToString(29), BA.NumberToString(30), BA.NumberToString(33), BA.NumberToString(39),
                BA.NumberToString(47), BA.NumberToString(50), BA.NumberToString(58), BA.NumberToString(62),
                BA.NumberToString(63), BA.NumberToString(64), BA.NumberToString(75), BA.NumberToString(76),
                BA.NumberToString(209))) {
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
            case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19:
            case 20: case 21:
                cor = Colors.White;
                break;
            case 22: case 23: case 24: case 25: case 26: case 27: case 28:
                cor = Colors.Yellow;
                break;
            case 29: case 30: case 31: case 32: case 33: case 34:
                cor = Colors.RGB(0, 0, 128);
                break;
            case 35: case 36: case 37: case 38: case 39: case 40: case 41: case 42: case 43: case 44:
            case 45: case 46: case 47: case 48: case 49: case 50: case 51:
                cor = Colors.RGB(165, 42, 42);
                break;
            default:
                break;
        }
        _lbsite.setTextColor(cor);
        return "";
    }

    /**
     * Starts an activity for result on this page's BA. The listener is a dynamic IOnActivityResult
     * proxy with prefix ion, so the result arrives as ion_event with a method name and its
     * arguments. ResumableSub_SaveAs waits for that event.
     */
    public String _launchforresult(IntentWrapper intent) throws Exception {
        JavaObject jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
        jo.RunMethod("startActivityForResult",
                new Object[]{_ionevent = jo.CreateEvent(ba,
                "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null), intent.getObject()});
        return "";
    }

    /**
     * Builds the drag hint as two lines, the second in grey, then reuses the same builder for the
     * share-text label.
     */
    public String _loadtexts() throws Exception {
        CSBuilder builder = new CSBuilder();
        CSBuilder info = builder.Initialize().Append(BA.ObjectToCharSequence(lg.languageMap.Get("cartao.info1")))
                .Append(BA.ObjectToCharSequence("\n"));
        info.Color(Colors.RGB(90, 90, 90)).Append(BA.ObjectToCharSequence(lg.languageMap.Get("cartao.info2")))
                .PopAll();
        // All visible texts come from lg.languageMap, looked up by fixed keys.
        _lbarrastar.setText(BA.ObjectToCharSequence(builder.getObject()));
        _lbcompartilha.setText(BA.ObjectToCharSequence(lg.languageMap.Get("share")));
        _btncancelar1.setText(BA.ObjectToCharSequence(lg.languageMap.Get("cancelar")));
        _btnconfirmar2.setText(BA.ObjectToCharSequence(lg.languageMap.Get("confirmar")));
        // Re-initialising the builder clears the first text. The share-text label is then built as
        // a bold underlined part, a space, and the rest.
        builder.Initialize();
        builder.Bold().Underline().Append(BA.ObjectToCharSequence(lg.languageMap.Get("abertura.backup2"))).Pop().Pop()
                .Append(BA.ObjectToCharSequence(" "))
                .Append(BA.ObjectToCharSequence(lg.languageMap.Get("compartilha2")));
        builder.PopAll();
        _lbcompartilhatexto.setText(BA.ObjectToCharSequence(builder.getObject()));
        _lbajuste.setText(BA.ObjectToCharSequence(lg.languageMap.Get("ajustar.texto")));
        _lbajustaimg.setText(BA.ObjectToCharSequence(lg.languageMap.Get("ajustar.imagem")));
        _btnfotos.setText(BA.ObjectToCharSequence(lg.languageMap.Get("usargaleria")));
        _btninverteimg.setText(BA.ObjectToCharSequence(lg.languageMap.Get("inverter")));
        _btnfechaimg.setText(BA.ObjectToCharSequence(lg.languageMap.Get("close")));
        _lbltamfonte.setText(BA.ObjectToCharSequence(lg.languageMap.Get("tamanho.fonte")));
        _lbtipofonte.setText(BA.ObjectToCharSequence(lg.languageMap.Get("tipo")));
        _lbalinha.setText(BA.ObjectToCharSequence(lg.languageMap.Get("alinhar")));
        _lbltexto.setText(BA.ObjectToCharSequence(lg.languageMap.Get("texto")));
        _lbcortexto.setText(BA.ObjectToCharSequence(lg.languageMap.Get("cor.texto")));
        _lbcorsombra.setText(BA.ObjectToCharSequence(lg.languageMap.Get("cor.sombra")));
        return "";
    }

    /**
     * Stores the sender for the framework, then handles only the page-created event by name.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * These empty subs carry the event names the resumable subs wait for (cc_result, complete,
     * ion_event, msgbox_result); the waiting sub receives the values.
     */
    public void _cc_result(boolean success, String dir, String fileName) throws Exception {}

    public void _complete(boolean success) throws Exception {}

    public void _ion_event(String methodName, Object[] args) throws Exception {}

    public void _msgbox_result(int result) throws Exception {}

    /**
     * Reveals the share row. It writes the snapshot, hides the banner and every share button, and
     * fades the row in. It then shows the buttons one by one with Sleep pauses and finally loads
     * the new snapshot into the preview.
     */
    public static class ResumableSub_AbreCompartilhamento extends BA.ResumableSub {
        /**
         * Pause between buttons in milliseconds: 150, or 50 in the full version.
         */
        int _tempo = 0;
        pagecartao parent;

        public ResumableSub_AbreCompartilhamento(pagecartao parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // Each case sets the next state before acting. continue advances at once, while a
                // return after Sleep suspends until the pause resumes this method with the state
                // already set.
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The snapshot is written first, so every share button revealed below
                        // sends this fresh file.
                        parent._savecardsnapshot(b4xpages._mainpage(ba)._provider._sharedfolder,
                                "cartaomensagem.jpg");
                        // The preview is cleared so the old card is not shown; the last state
                        // reloads it from the new file.
                        parent._bxivcartao._clear();
                        continue;
                    case 1:
                        state = 6;
                        if (parent._pbanner.IsInitialized()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        parent._pbanner.setVisible(false);
                        continue;
                    case 6:
                        state = 7;
                        parent._btnwhats.setVisible(false);
                        parent._btninsta.setVisible(false);
                        parent._btnface.setVisible(false);
                        parent._btntiktok.setVisible(false);
                        parent._btntelegram.setVisible(false);
                        parent._btnshare2.setVisible(false);
                        // The row is placed 1% of the screen width from the left and faded in over
                        // 100 ms.
                        parent._pnlbotoes2.setLeft(Common.PerXToCurrent(1.0F, ba));
                        parent._pnlbotoes2.SetVisibleAnimated(100, true);
                        _tempo = 150;
                        continue;
                    case 7:
                        state = 10;
                        // faster animation in the full version
                        if (starter._fl_v) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _tempo = 50;
                        continue;
                    case 10:
                        state = -1;
                        // Six pauses come before the last button, so at 150 ms it starts after 900
                        // ms and at 50 ms after 300 ms. Animation lengths grow from 200 to 700 ms,
                        // so the buttons settle in order.
                        Common.Sleep(ba, this, _tempo);
                        state = 11;
                        return;
                    case 11:
                        state = -1;
                        parent._btnwhats.SetVisibleAnimated(200, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 12;
                        return;
                    case 12:
                        state = -1;
                        parent._btninsta.SetVisibleAnimated(300, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 13;
                        return;
                    case 13:
                        state = -1;
                        parent._btnface.SetVisibleAnimated(400, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 14;
                        return;
                    case 14:
                        state = -1;
                        parent._btntiktok.SetVisibleAnimated(500, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 15;
                        return;
                    case 15:
                        state = -1;
                        parent._btntelegram.SetVisibleAnimated(600, true);
                        Common.Sleep(ba, this, _tempo);
                        state = 16;
                        return;
                    case 16:
                        state = -1;
                        parent._btnshare2.SetVisibleAnimated(700, true);
                        // The preview reads the same file that the share intents send.
                        parent._bxivcartao._setbitmap(B4XViewWrapper.XUI.LoadBitmap(
                                b4xpages._mainpage(ba)._provider._sharedfolder, "cartaomensagem.jpg"));
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Own-photo flow. It asks before replacing a current picture (the placeholder skips the
     * question), resets the photo to the placeholder, and marks the card for refresh on the main
     * page. It then opens the picker through GetImage.
     */
    public static class ResumableSub_Acessar_Fotos extends BA.ResumableSub {
        String _txt = "";
        int _result = 0;
        pagecartao parent;

        public ResumableSub_Acessar_Fotos(pagecartao parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // catchState names the state to jump to when a step throws; 0 means rethrow.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 16;
                            // Only the placeholder image skips the confirmation.
                            if (!starter._imagename.equals("1002.jpg")) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            _txt = "";
                            _txt = new StringBuilder().append("J\u00e1 existe uma imagem de fundo.")
                                    .append("\n").append("Deseja apag\u00e1-la e escolher outra?").toString();
                            Common.Msgbox2Async(BA.ObjectToCharSequence(_txt), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),
                                    "Sim", "", "Cancelar",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null), ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 23;
                            return;
                        case 23:
                            state = 4;
                            // A result of DialogResponse.POSITIVE is the "Sim" button. Any other answer ends the flow
                            // with nothing changed.
                            _result = (Integer) result[0];
                            break;
                        case 4:
                            state = 15;
                            if (_result != DialogResponse.POSITIVE) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 15;
                            return;
                        case 8:
                            state = 9;
                            // This flag is read on the main page; the close request sets it back
                            // to false.
                            b4xpages._mainpage(ba)._atualiza_cartao = true;
                            break;
                        case 9:
                            state = 14;
                            catchState = 13;
                            state = 11;
                            break;
                        case 11:
                            state = 14;
                            catchState = 13;
                            // Overwrites the saved photo with the placeholder and shows it, so a
                            // cancelled picker leaves the placeholder rather than the old photo.
                            File.Copy(File.getDirAssets(), "1002.jpg", File.getDirInternal(), "1001.jpg");
                            parent._background.Initialize(File.getDirAssets(), "1002.jpg");
                            parent._imgvmain.setBitmap(parent._background.getObject());
                            break;
                        // Reached only through catchState when the copy or load throws; the flow
                        // still continues to state 16.
                        case 13:
                            state = 14;
                            catchState = 0;
                            Common.LogImpl("042205199", BA.ObjectToString(Common.LastException(ba)), 0);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao utilizar imagem externa!"), false);
                            break;
                        case 14:
                            state = 15;
                            catchState = 0;
                            break;
                        case 15:
                            state = 16;
                            break;
                        case 16:
                            state = 17;
                            // From here the page treats the picture as the own photo, even when
                            // the copy above failed.
                            starter._imagename = "1001.jpg";
                            break;
                        case 17:
                            state = 22;
                            // The picker opens only if 1001.jpg exists. _getimage returns at its
                            // first wait, after which the site label and the image panel are
                            // hidden.
                            if (File.Exists(File.getDirInternal(), "1001.jpg")) {
                                state = 19;
                            } else {
                                state = 21;
                            }
                            break;
                        case 19:
                            state = 22;
                            parent._getimage();
                            parent._lbsite.setVisible(false);
                            parent._pdialogoimg.setVisible(false);
                            break;
                        case 21:
                            state = 22;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Arquivo de fundo n\u00e3o encontrado!"), false);
                            break;
                        case 22:
                            state = -1;
                            break;
                        default:
                            break;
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
     * Back handling closes one layer per request, in order: edit panel, image panel, the
     * b4xdialog, then the share row. Each of these returns false, so the page stays. Only with
     * nothing open does it clear the card, reset _atualiza_cartao and return true.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pagecartao parent;

        public ResumableSub_B4XPage_CloseRequest(pagecartao parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        if (parent._pdialogo.getVisible()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        parent._pdialogo.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 4:
                        state = 7;
                        if (parent._pdialogoimg.getVisible()) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        parent._pdialogoimg.setVisible(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 7:
                        state = 10;
                        // _close(DialogResponse.CANCEL) returning true counts as having closed something, and the
                        // page stays.
                        if (parent._dialog._close(DialogResponse.CANCEL)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 10:
                        state = 13;
                        if (parent._pnlbotoes2.getVisible()) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        parent._hidesharebuttons();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 13:
                        state = -1;
                        b4xpages._mainpage(ba)._atualiza_cartao = false;
                        parent._lbtxtmensagem.setText(BA.ObjectToCharSequence(""));
                        parent._imgvmain.setBitmap((Bitmap) Common.Null);
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows the image chooser, copies the result to 1001.jpg in the XUI default folder and sends
     * non-square pictures to the crop activity. A failed or cancelled choice logs LastException
     * and shows a toast only if an exception is recorded.
     */
    public static class ResumableSub_GetImage extends BA.ResumableSub {
        boolean _success = false;
        String _dir = "";
        String _filename = "";
        CanvasWrapper.BitmapWrapper _bmptemp = null;
        pagecartao parent;

        public ResumableSub_GetImage(pagecartao parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 6;
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("042270721", "(DEV) GetImage", -16711936);
                        continue;
                    case 6:
                        state = 7;
                        // The chooser raises cc_result because _cc was initialized with prefix cc.
                        // State 21 stores its three values before state 7 reads them.
                        parent._cc.Show(ba, "image/*", "Selecionar Foto");
                        Common.WaitFor("cc_result", ba, this, null);
                        state = 21;
                        return;
                    case 7:
                        state = 20;
                        if (_success) {
                            state = 9;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 9:
                        state = 10;
                        File.Copy(_dir, _filename, B4XViewWrapper.XUI.getDefaultFolder(), "1001.jpg");
                        _bmptemp = new CanvasWrapper.BitmapWrapper();
                        // The bitmap is loaded only to read its size, which decides the crop step.
                        // For example, 1080 x 1920 is cropped and 1080 x 1080 is not.
                        _bmptemp.Initialize(B4XViewWrapper.XUI.getDefaultFolder(), "1001.jpg");
                        Common.LogImpl("042270731", BA.NumberToString(_bmptemp.getWidth()) + " x "
                                + BA.NumberToString(_bmptemp.getHeight()), -256);
                        continue;
                    case 10:
                        state = 13;
                        // non-square pictures go through the crop screen
                        if (_bmptemp.getWidth() != _bmptemp.getHeight()) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        // The crop activity is started first, then LoadImage is queued with
                        // CallSubDelayed3, so it runs once that activity is active.
                        Common.StartActivity(ba, crop.getObject());
                        Common.CallSubDelayed3(ba, crop.getObject(), "LoadImage", B4XViewWrapper.XUI.getDefaultFolder(),
                                "1001.jpg");
                        continue;
                    case 13:
                        state = 20;
                        continue;
                    case 15:
                        state = 16;
                        Common.LogImpl("042270739", BA.ObjectToString(Common.LastException(ba)), 0);
                        continue;
                    case 16:
                        state = 19;
                        // A cancelled pick with no recorded exception ends without a toast.
                        if (Common.LastException(ba).IsInitialized()) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Foto n\u00e3o selecionada!"), false);
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = -1;
                        continue;
                    case 21:
                        state = 7;
                        _success = (Boolean) result[0];
                        _dir = (String) result[1];
                        _filename = (String) result[2];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Subscribers save straight away. Others get a styled premium notice, and every answer ends
     * the flow without saving.
     */
    public static class ResumableSub_GravarImagemCartao extends BA.ResumableSub {
        CSBuilder _cs = null;
        int _result = 0;
        pagecartao parent;

        public ResumableSub_GravarImagemCartao(pagecartao parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 10;
                        if (!funcoes._issubscribed(ba, starter._asn_flag)) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        (_cs = new CSBuilder()).Initialize()
                                .Append(BA.ObjectToCharSequence("A op\u00e7\u00e3o para gravar o ")).Bold()
                                .Append(BA.ObjectToCharSequence("cart\u00e3o")).Pop();
                        _cs.Append(BA.ObjectToCharSequence(" s\u00f3 est\u00e1 dispon\u00edvel na "));
                        _cs.BackgroundColor(Colors.RGB(240, 0, 240))
                                .Color(Colors.White).Append(BA.ObjectToCharSequence(" VERS\u00c3O PREMIUM ")).Pop().Pop()
                                .Append(BA.ObjectToCharSequence("."));
                        _cs.Append(BA.ObjectToCharSequence("\n"));
                        // Five copies of one glyph from the FontAwesome face, in gold at size 28.
                        _cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(255, 215, 0)).Size(28)
                                .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61445)) + " "
                                + BA.ObjectToString(Common.Chr(61445)) + " " + BA.ObjectToString(Common.Chr(61445))
                                + " " + BA.ObjectToString(Common.Chr(61445)) + " "
                                + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop()
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Size(14).Append(BA.ObjectToCharSequence("Confira este e outros benef\u00edcios:"))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("- ")).Bold()
                                .Append(BA.ObjectToCharSequence("sem an\u00fancios")).Pop()
                                .Append(BA.ObjectToCharSequence(" de banner ou v\u00eddeo"))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("- acesso a ")).Bold()
                                .Append(BA.ObjectToCharSequence("op\u00e7\u00f5es off-line")).Pop()
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("- recursos adicionais"));
                        _cs.PopAll();
                        // The positive text is empty, the Cancel button is Cancelar, and the
                        // negative button carries the premium label.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Vers\u00e3o Gratuita"), "", "Cancelar", "Vers\u00e3o Premium",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 11;
                        return;
                    case 4:
                        state = 9;
                        // -2 is the negative "Versão Premium" button and opens the subscription
                        // page; -3 is Cancel. Both end without saving.
                        switch (BA.switchObjectToInt(_result, -2, -3)) {
                            case 0:
                                state = 6;
                                break;
                            case 1:
                                state = 8;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 6:
                        state = 9;
                        // Shows Page_Assina3 and ends the sub.
                        b4xpages._showpage(ba, "Page_Assina3");
                        return;
                    case 8:
                        state = 9;
                        return;
                    // Any other answer also ends here, so only subscribers reach state 10.
                    case 9:
                        state = 10;
                        return;
                    case 10:
                        state = -1;
                        // saveimagetofolder returns at its first wait, so the analytics event is
                        // sent before the document is chosen.
                        parent._saveimagetofolder();
                        starter._firebase.SendEvent("Gravar_Click",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        break;
                    case 11:
                        state = 4;
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Saves the card. It writes a timestamped snapshot to internal storage, hands it to the
     * document picker through _saveas, and deletes the internal copy after a successful save.
     */
    public static class ResumableSub_GravarImagemPasta extends BA.ResumableSub {
        String _imgnome = "";
        boolean _success = false;
        pagecartao parent;

        public ResumableSub_GravarImagemPasta(pagecartao parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // In this loop, break leads to the return after the switch (suspend or finish) and
            // continue moves to the next state.
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _imgnome = "";
                        // DateTime formats are process-wide, so they are set only to build the
                        // name and are then set to dd/MM/yyyy and HH:mm:ss, which other code using
                        // DateTime sees afterwards. The name is natal_ followed by eight date
                        // digits (day, month, year) and six time digits.
                        DateTime.setDateFormat("ddMMyyyy");
                        DateTime.setTimeFormat("HHmmss");
                        _imgnome = "natal_" + DateTime.Date(DateTime.getNow()) + DateTime.Time(DateTime.getNow()) + ".jpg";
                        DateTime.setDateFormat("dd/MM/yyyy");
                        DateTime.setTimeFormat("HH:mm:ss");
                        parent._savecardsnapshot(File.getDirInternal(), _imgnome);
                        // Waits on the wrapper from _saveas, whose complete event delivers the
                        // boolean handled in state 27. The input stream is opened on the file just
                        // written.
                        Common.WaitFor("complete", ba, this,
                                parent._saveas(File.OpenInput(File.getDirInternal(), _imgnome),
                                "application/octet-stream", _imgnome));
                        state = 27;
                        break;
                    case 1:
                        state = 26;
                        // A cancelled or failed save skips the cleanup, leaving the internal file
                        // in place.
                        if (_success) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        starter._firebase.SendEvent("Gravar_Click",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        continue;
                    case 4:
                        state = 25;
                        // the internal copy is only needed until it has been saved
                        if (File.Exists(File.getDirInternal(), _imgnome)) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 24;
                        // The delete result only selects which developer log line is written.
                        if (File.Delete(File.getDirInternal(), _imgnome)) {
                            state = 9;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 15;
                        if (funcoes._check_device_developer(ba)) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 15;
                        Common.LogImpl("040435735", "(DEV) File deleted ", 0);
                        continue;
                    case 15:
                        state = 24;
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = 23;
                        if (funcoes._check_device_developer(ba)) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        state = 23;
                        Common.LogImpl("040435737", "(DEV) File NOT deleted ", 0);
                        continue;
                    case 23:
                        state = 24;
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        state = 26;
                        continue;
                    case 26:
                        state = -1;
                        continue;
                    case 27:
                        state = 1;
                        _success = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Asks the user for a destination through CREATE_DOCUMENT, then copies the source stream into
     * the chosen URI.
     */
    public static class ResumableSub_SaveAs extends BA.ResumableSub {
        IntentWrapper _intent = null;
        String _methodname = "";
        Object[] _args = null;
        IntentWrapper _result = null;
        JavaObject _jo = null;
        JavaObject _ctxt = null;
        File.OutputStreamWrapper _out = null;
        pagecartao parent;
        File.InputStreamWrapper _source;
        String _mimetype;
        String _title;

        public ResumableSub_SaveAs(pagecartao parent, File.InputStreamWrapper source, String mimeType, String title) {
            this.parent = parent;
            _source = source;
            _mimetype = mimeType;
            _title = title;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                if (state == -1) {
                    break;
                }
                switch (state) {
                    case 0:
                        state = 1;
                        (_intent = new IntentWrapper()).Initialize("android.intent.action.CREATE_DOCUMENT", "");
                        // OPENABLE asks for a location that can be opened as a stream; the title
                        // is the suggested file name.
                        _intent.AddCategory("android.intent.category.OPENABLE");
                        _intent.PutExtra("android.intent.extra.TITLE", _title);
                        _intent.SetType(_mimetype);
                        parent._launchforresult(_intent);
                        // The result arrives through the ion listener created in _launchforresult.
                        Common.WaitFor("ion_event", ba, this, null);
                        state = 5;
                        return;
                    case 5:
                        state = 1;
                        _methodname = (String) result[0];
                        // args[0] is the result code and args[1] is the returned Intent.
                        _args = (Object[]) result[1];
                        continue;
                    case 1:
                        state = 4;
                        // -1 is RESULT_OK
                        if (-1.0 == BA.ObjectToNumber(_args[0])) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _result = new IntentWrapper();
                        // The returned Intent's data URI is opened for writing through the content
                        // resolver of the app context.
                        _result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                                (Intent) _args[1]);
                        _jo = new JavaObject();
                        _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
                        _ctxt = new JavaObject();
                        _out = new File.OutputStreamWrapper();
                        _out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(),
                                (OutputStream) _ctxt.InitializeContext(ba)
                                .RunMethodJO("getContentResolver", (Object[]) Common.Null)
                                .RunMethod("openOutputStream",
                                new Object[]{_jo.RunMethod("getData", (Object[]) Common.Null)}));
                        File.Copy2(_source.getObject(), _out.getObject());
                        _out.Close();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 4:
                        state = -1;
                        // Any result other than OK closes the source and returns false.
                        _source.Close();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    default:
                        continue;
                }
            }
            // Reached only when the sub is resumed with its state already -1.
            Common.ReturnFromResumableSub(this, null);
        }
    }
}
