/*
 * Builds a single B4XPages screen that composes a card from a background image in the assets
 * folder and a line of text from an assets text file, and lets the user cycle, save or share it.
 * On creation it loads the layout, reads the texts, sets up the banner ad and writes the button
 * captions. Each time the page appears while the main page's refresh flag is set, it picks a
 * random image and text and slides the button panel in. Every image or text change goes through
 * _loadimage or _loadtext, and both reapply the text colours that depend on the current image.
 * Sharing first snapshots the card panel into the main page's provider folder under
 * _defaultimagename and then fires an intent for the chosen target. Saving snapshots to internal
 * storage and hands the file to a create-document picker through resumable subs that wait for the
 * activity result.
 */
package br.com.as2.cartaobomdia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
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
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class driven by the framework through the B4XPage_* event methods, with callSub as its
 * direct dispatch entry.
 */
public class pagestory extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by every instance; innerInitialize fills it from the first
     * instance's class and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Holds the proxy created in _launchintentforresult, so the activity-result listener stays
     * referenced while the picker is open.
     */
    public Object _activityresultevent = null;
    public ImageViewWrapper _ivmotiva = null;
    public LabelWrapper _lbtxtmotiva = null;
    public LabelWrapper _lbsite = null;
    public PanelWrapper _pnlbotoes2 = null;
    /**
     * One file name shared by the snapshot written in _share and by the stream URI that every post
     * method attaches, so the shared image and the attached URI always refer to the same file.
     */
    public String _defaultimagename = "";
    public PanelWrapper _pnlmotiva = null;
    /**
     * Number of the current background image, 1-based; it selects the assets file fundos/<n>.jpg
     * and the colour scheme in _applytextcolors.
     */
    public int _r_img = 0;
    /**
     * Image counts by tier: subscribers get images 1 to _r_img_pro and everyone else 1 to
     * _r_img_free. Both are set in _b4xpage_appear.
     */
    public int _r_img_free = 0;
    public int _r_img_pro = 0;
    /**
     * Exclusive upper bound for image numbers, one above the tier count, because Rnd excludes its
     * maximum. For example, free gives 9, so Rnd(1, 9) yields 1 to 8.
     */
    public int _r_img_temp = 0;
    /**
     * Current text number, 1-based, which _gettextbyindex resolves against _textlist.
     */
    public int _r_txt = 0;
    public List _textlist = null;
    /**
     * Number of lines read by _loadtexts, shown as the denominator in the text counter label.
     */
    public int _tt_txt = 0;
    /**
     * Counters used by the image and text buttons. They advance on their own and ignore the random
     * choice made on appear, so the first click after a random pick shows item 1.
     */
    public int _cont_img = 0;
    public int _cont_txt = 0;
    public PanelWrapper _pbanner = null;
    public starter._adsize _adsize = null;
    /**
     * Banner height in pixels, taken from the adaptive ad size so the banner panel and the ad view
     * match exactly.
     */
    public int _bannerheight = 0;
    public AdViewWrapper _adview = null;
    public ButtonWrapper _btnimage = null;
    public ButtonWrapper _btntext = null;
    public LabelWrapper _lbinfoassinatura = null;
    public LabelWrapper _lbinfoimg = null;
    public LabelWrapper _lbinfotxt = null;
    public LabelWrapper _lbcompartilha2 = null;
    public LabelWrapper _lbtitulo = null;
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
     * Creates the BA context only once per instance, loads the sub table into the static htSubs on
     * first use, then runs class_globals to reset every field.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.as2.cartaobomdia.pagestory");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals are run through reflection instead of the event system; both
        // paths end in _class_globals.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagestory.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Chooses text and shadow colours from the current image number, because some backgrounds are
     * light and others dark. For example, _r_img 6 gives dark blue text with a white shadow, while
     * _r_img 3 falls to the default and gives white text with a black shadow.
     */
    public String _applytextcolors() throws Exception {
        int _cor = Colors.White;
        int _corborda;
        switch (_r_img) {
            // Light backgrounds: dark blue text with a white border
            case 1: case 2: case 13: case 15: case 17: case 19: case 20:
            case 5: case 6: case 7: case 8: case 9:
                _cor = Colors.RGB(0, 45, 90);
                _corborda = Colors.White;
                break;
            default:
                _corborda = Colors.Black;
                break;
        }
        // The site label always shares the main text colour; only the shadow's first argument
        // differs between the two labels.
        _lbtxtmotiva.setTextColor(_cor);
        _lbsite.setTextColor(_cor);
        funcoes._settextshadow(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbtxtmotiva.getObject()), 2.0F, 1.0F, 1.0F, _corborda);
        funcoes._settextshadow(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbsite.getObject()), 1.0F, 1.0F, 1.0F, _corborda);
        return "";
    }

    /**
     * Runs each time the page becomes visible. It recomputes the tier bounds first, so a
     * subscription change takes effect on the next appear.
     */
    public String _b4xpage_appear() throws Exception {
        _r_img_free = 8;
        _r_img_pro = 20;
        if (!funcoes._issubscribed(ba, starter._asn_flag)) {
            _r_img_temp = _r_img_free + 1;
        } else {
            _r_img_temp = _r_img_pro + 1;
        }
        // A new random card is drawn only when the main page has raised its refresh flag, and the
        // flag is cleared afterwards, so returning to this page keeps the current card. Rnd(1,
        // size + 1) covers every text from 1 to size.
        if (b4xpages._mainpage(ba)._atualiza_cartao) {
            _pnlbotoes2.setVisible(false);
            // The panel is hidden and parked at 120% of the width so that the 500 ms animation to
            // 1% slides it in from the right once the new card is drawn.
            _pnlbotoes2.setLeft(Common.PerXToCurrent(120.0F, ba));
            _r_img = Common.Rnd(1, _r_img_temp);
            _loadimage();
            _r_txt = Common.Rnd(1, _textlist.getSize() + 1);
            _loadtext();
            _pnlbotoes2.setVisible(true);
            _pnlbotoes2.SetLayoutAnimated(500, Common.PerXToCurrent(1.0F, ba), _pnlbotoes2.getTop(),
                    _pnlbotoes2.getWidth(), _pnlbotoes2.getHeight());
            b4xpages._mainpage(ba)._atualiza_cartao = false;
        }
        // Resumes the ad only if _b4xpage_created initialized it, which happens only for
        // non-subscribers.
        if (_adview.IsInitialized()) {
            _adview.Resume();
        }
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Answers the close request with true at once, so the page always closes.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * One-time setup. _textlist must be initialized before _loadtexts fills it, and the layout
     * must be loaded before any of the view fields are used.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root.LoadLayout("layStory", this.ba);
        _language_loaded();
        _textlist.Initialize();
        _loadtexts();
        _adsize = funcoes._adviewsize(this.ba);
        _bannerheight = _adsize.Height;
        // Only non-subscribers get a banner. Developer devices use a separate ad unit and event
        // prefix from other devices.
        if (!funcoes._issubscribed(this.ba, starter._asn_flag)) {
            if (funcoes._check_device_developer(this.ba)) {
                _adview.Initialize2(this.ba, "Ad", "ca-app-pub-3940256099942544/6300978111", _adsize.Native);
            } else {
                _adview.Initialize2(this.ba, "Adv", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", _adsize.Native);
            }
            _adview.LoadAd();
            _pbanner.setVisible(true);
            _pbanner.setHeight(_bannerheight);
            // The banner panel is pinned to the bottom edge of the screen, and the ad view fills
            // its full width at the computed banner height.
            scalexy._setbottom(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pbanner.getObject()), Common.PerYToCurrent(100.0F, this.ba));
            _pbanner.AddView((View) _adview.getObject(), 0, 0, Common.PerXToCurrent(100.0F, this.ba), _bannerheight);
        }
        // Each button caption is an icon glyph from the icon font at size 19, followed by a bold,
        // localized word looked up in lg.languageMap.
        CSBuilder _cs1 = new CSBuilder();
        _cs1.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(19).Append(BA.ObjectToCharSequence(Common.Chr(61473)))
                .Pop().Pop().Bold().Append(BA.ObjectToCharSequence("  "))
                .Append(BA.ObjectToCharSequence(lg.languageMap.Get("imagem"))).PopAll();
        _btnimage.setText(BA.ObjectToCharSequence(_cs1.getObject()));
        _cs1.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(19).Append(BA.ObjectToCharSequence(Common.Chr(61473)))
                .Pop().Pop().Bold().Append(BA.ObjectToCharSequence("  "))
                .Append(BA.ObjectToCharSequence(lg.languageMap.Get("texto"))).PopAll();
        _btntext.setText(BA.ObjectToCharSequence(_cs1.getObject()));
        // The subscription label shows a localized prompt for non-subscribers and a fixed phrase
        // for subscribers, and both end with the same highlighted " Premium " tag.
        if (!funcoes._issubscribed(this.ba, starter._asn_flag)) {
            _cs1.Initialize().Append(BA.ObjectToCharSequence(lg.languageMap.Get("story.premium")))
                    .Append(BA.ObjectToCharSequence(" ")).BackgroundColor(B4XViewWrapper.XUI.Color_RGB(230, 0, 150))
                    .Append(BA.ObjectToCharSequence(" Premium ")).PopAll();
        } else {
            _cs1.Initialize().Append(BA.ObjectToCharSequence("Versão "))
                    .BackgroundColor(B4XViewWrapper.XUI.Color_RGB(230, 0, 150))
                    .Append(BA.ObjectToCharSequence(" Premium ")).PopAll();
        }
        _lbinfoassinatura.setText(BA.ObjectToCharSequence(_cs1.getObject()));
        funcoes._settextshadow(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbtitulo.getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
        return "";
    }

    /**
     * Pauses the ad while the page is hidden, matching the resume in _b4xpage_appear.
     */
    public String _b4xpage_disappear() throws Exception {
        if (_adview.IsInitialized()) {
            _adview.Pause();
        }
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    public String _btnface_click() throws Exception {
        _share("PostFacebook3");
        return "";
    }

    public String _btnfechar2_click() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    /**
     * Steps through images 1 to _r_img_temp - 1 and wraps. For example, in the free tier
     * (_r_img_temp 9), a click at 8 moves to 9, which is above 8, so it resets to 1.
     */
    public String _btnimage_click() throws Exception {
        _cont_img = _cont_img + 1;
        if (_cont_img > _r_img_temp - 1) {
            _cont_img = 1;
        }
        _r_img = _cont_img;
        _loadimage();
        return "";
    }

    public String _btninsta_click() throws Exception {
        _share("PostInstagram");
        return "";
    }

    /**
     * DateTime formats are process-wide, so they are switched only to build the timestamped name
     * (prefix + ddMMyyyy + HHmmss + .jpg) and then restored to the dd/MM/yyyy and HH:mm formats
     * used elsewhere.
     */
    public String _btnsave_click() throws Exception {
        DateTime.setDateFormat("ddMMyyyy");
        DateTime.setTimeFormat("HHmmss");
        String _nome_img = "mae_" + DateTime.Date(DateTime.getNow()) + DateTime.Time(DateTime.getNow()) + ".jpg";
        DateTime.setDateFormat("dd/MM/yyyy");
        DateTime.setTimeFormat("HH:mm");
        // Starts the save flow without waiting for it; the method returns while the picker is
        // still open.
        _saveimage(_nome_img);
        return "";
    }

    public String _btnshare2_click() throws Exception {
        _share("PostShare");
        return "";
    }

    /**
     * Steps through texts 1 to the list size and wraps back to 1 after the last one.
     */
    public String _btntext_click() throws Exception {
        _cont_txt = _cont_txt + 1;
        if (_cont_txt > _textlist.getSize()) {
            _cont_txt = 1;
        }
        _r_txt = _cont_txt;
        _loadtext();
        return "";
    }

    public String _btntiktok_click() throws Exception {
        _share("PostTikTok");
        return "";
    }

    public String _btnwhats_click() throws Exception {
        _share("PostWhatsApp");
        return "";
    }

    /**
     * Loads the chosen image resized to 98% of the screen width and the image view's height,
     * keeping its aspect ratio. Then it refreshes the colours and the counter.
     */
    public String _loadimage() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("014286849", "(DEV) CarregarImagem: " + BA.NumberToString(_r_img), 0);
        }
        B4XViewWrapper.B4XBitmapWrapper _b = B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),
                "fundos/" + BA.NumberToString(_r_img) + ".jpg", Common.PerXToCurrent(98.0F, ba), _ivmotiva.getHeight(),
                true);
        _ivmotiva.setBitmap(_b.getObject());
        _applytextcolors();
        // The counter's denominator is always _r_img_pro, even for free users whose images stop at
        // _r_img_free.
        _lbinfoimg.setText(BA.ObjectToCharSequence(BA.NumberToString(_r_img) + "/" + BA.NumberToString(_r_img_pro)));
        return "";
    }

    public String _loadtext() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("014352385", "(DEV) CarregarTexto: " + BA.NumberToString(_r_txt), 0);
        }
        // Colours are reapplied after a text change as well, so both labels stay consistent with
        // the current background.
        _lbtxtmotiva.setText(BA.ObjectToCharSequence(_gettextbyindex(_r_txt)));
        _lbinfotxt.setText(BA.ObjectToCharSequence(BA.NumberToString(_r_txt) + "/" + BA.NumberToString(_tt_txt)));
        _applytextcolors();
        return "";
    }

    /**
     * Every share path overwrites the same snapshot file and logs the analytics event before
     * launching the intent. A type outside the five listed names maps to no case, so nothing is
     * launched, although the snapshot and event still happen.
     */
    public String _share(String _tipo) throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("014483457", _tipo, 0);
        }
        // Snapshot the card into the shared folder before handing it to another app
        _savecardpicture(b4xpages._mainpage(ba)._provider._sharedfolder, _defaultimagename);
        starter._firebase.SendEvent("Compartilha_Story", Common.createMap(new Object[]{"tipo", _tipo}));
        switch (BA.switchObjectToInt(_tipo, "PostTikTok", "PostInstagram", "PostFacebook3", "PostWhatsApp",
                "PostShare")) {
            case 0:
                _posttiktok();
                break;
            case 1:
                _postinstagram();
                break;
            case 2:
                _postfacebook();
                break;
            case 3:
                _postwhatsapp();
                break;
            case 4:
                _postshare();
                break;
        }
        return "";
    }

    /**
     * Resets every field to a fresh wrapper or its default value; innerInitialize runs it before
     * any page event.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _activityresultevent = new Object();
        _ivmotiva = new ImageViewWrapper();
        _lbtxtmotiva = new LabelWrapper();
        _xui = new B4XViewWrapper.XUI();
        _lbsite = new LabelWrapper();
        _pnlbotoes2 = new PanelWrapper();
        _defaultimagename = "cartaomensagem.jpg";
        _pnlmotiva = new PanelWrapper();
        _r_img = 0;
        _r_img_free = 0;
        _r_img_pro = 0;
        _r_img_temp = 0;
        _r_txt = 0;
        _textlist = new List();
        _tt_txt = 0;
        _cont_img = 0;
        _cont_txt = 0;
        _pbanner = new PanelWrapper();
        _adsize = new starter._adsize();
        _bannerheight = 0;
        _adview = new AdViewWrapper();
        _btnimage = new ButtonWrapper();
        _btntext = new ButtonWrapper();
        _lbinfoassinatura = new LabelWrapper();
        _lbinfoimg = new LabelWrapper();
        _lbinfotxt = new LabelWrapper();
        _lbcompartilha2 = new LabelWrapper();
        _lbtitulo = new LabelWrapper();
        return "";
    }

    /**
     * Uses JavaObject to call this instance's getBA method, so _launchintentforresult can reach
     * the startActivityForResult method on the returned object.
     */
    public Object _getba() throws Exception {
        return ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this))
                .RunMethod("getBA", (Object[]) Common.Null);
    }

    /**
     * Rebuilds a 1-based ordered map from the list on each call, so the cost grows with the list
     * length. For example, with the list [a, b, c], index 2 maps to list position 1 and returns b.
     */
    public String _gettextbyindex(int _index) throws Exception {
        // Texts are keyed from 1
        b4xorderedmap _map = new b4xorderedmap();
        _map._initialize(ba);
        int _last = _textlist.getSize() - 1;
        for (int _i = 0; _i <= _last; _i++) {
            _map._put(_i + 1, _textlist.Get(_i));
        }
        return BA.ObjectToString(_map._get(_index));
    }

    /**
     * Starts a resumable sub and returns at once; the result of the save is only visible to that
     * sub.
     */
    public void _saveimage(String _nome_img) throws Exception {
        new ResumableSub_GravarImagemPasta(this, _nome_img).resume(ba, null);
    }

    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    /**
     * Only the share label is localized here; the button captions are built in _b4xpage_created.
     */
    public String _language_loaded() throws Exception {
        _lbcompartilha2.setText(BA.ObjectToCharSequence(lg.languageMap.Get("share")));
        return "";
    }

    /**
     * Developer-only gesture that hides the button panel until the next refresh in
     * _b4xpage_appear.
     */
    public String _lbcompartilha2_longclick() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            _pnlbotoes2.setVisible(false);
        }
        return "";
    }

    /**
     * Developer-only toggle between black and white text. For example, white text (the
     * _applytextcolors default) is not black, so it becomes black with a white shadow; a second
     * tap turns it back to white with a black shadow.
     */
    public String _lbtxtmotiva_click() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            if (_lbtxtmotiva.getTextColor() == Colors.Black) {
                Common.LogImpl("015728646", "(DEV) Black: True", 0);
            } else {
                Common.LogImpl("015728648", "Black: False", 0);
            }
            if (_lbtxtmotiva.getTextColor() == Colors.White) {
                Common.LogImpl("015728652", "(DEV) White: True", 0);
            } else {
                Common.LogImpl("015728654", "White: False", 0);
            }
            int _corbg = Colors.Black;
            int _corborda = Colors.White;
            if (_lbtxtmotiva.getTextColor() == Colors.Black) {
                _corbg = Colors.White;
                _corborda = Colors.Black;
            }
            _lbtxtmotiva.setTextColor(_corbg);
            _lbsite.setTextColor(_corbg);
            funcoes._settextshadow(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbtxtmotiva.getObject()), 2.0F, 2.0F, 2.0F, _corborda);
            funcoes._settextshadow(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lbsite.getObject()), 1.0F, 1.0F, 1.0F, _corborda);
        }
        return "";
    }

    /**
     * Reads the assets file as ISO-8859-1, one list entry per line. The list is cleared first, so
     * calling this again replaces the texts instead of appending to them.
     */
    public String _loadtexts() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("015925249", "DEV) ListaTextos", 0);
        }
        _textlist.Clear();
        File.TextReaderWrapper _tr = new File.TextReaderWrapper();
        List _templist = new List();
        _templist.Initialize();
        _tr.Initialize2(File.OpenInput(File.getDirAssets(), "mensagens_dia.txt").getObject(), "ISO-8859-1");
        _templist.AddAll(_tr.ReadList());
        _textlist.AddAll(_templist);
        _tr.Close();
        _tr = (File.TextReaderWrapper) AbsObjectWrapper.ConvertToWrapper(new File.TextReaderWrapper(),
                (BufferedReader) Common.Null);
        // _tt_txt is taken from the temporary list, which holds the same entries as _textlist.
        _tt_txt = _templist.getSize();
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("015925302", BA.NumberToString(_tt_txt), Colors.Cyan);
            Common.LogImpl("015925303", BA.NumberToString(_textlist.getSize()), Colors.Green);
        }
        return "";
    }

    public String _pnlbotoes2_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    /**
     * Targets a specific share handler. It defaults to a fixed component, but if the package
     * manager lists an image SEND handler whose name starts with the target package, the first
     * match is used instead.
     */
    public String _postfacebook() throws Exception {
        IntentWrapper _it = new IntentWrapper();
        _it.Initialize("android.intent.action.SEND", "");
        _it.SetType("image/jpg");
        // The list holds one string per activity that can receive image SEND intents; the loop
        // compares the leading characters of each string.
        BA.IterableList _activities = new PackageManagerWrapper().QueryIntentActivities(_it.getObject());
        int _count = _activities.getSize();
        String _component = "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
        for (int _i = 0; _i < _count; _i++) {
            String _cn = BA.ObjectToString(_activities.Get(_i));
            if (_cn.substring(0, 12).equals("com.facebook")) {
                Common.LogImpl("015073291", _cn, 0);
            }
            if (_cn.substring(0, 19).equals("com.facebook.katana")) {
                _component = _cn;
                break;
            }
        }
        // The stream extra points at the provider URI for the snapshot that _share has just
        // written.
        _it.SetComponent(_component);
        _it.PutExtra("android.intent.extra.STREAM",
                b4xpages._mainpage(ba)._provider._getfileuri(_defaultimagename));
        // If the component is not installed or refuses the intent, StartActivity throws, and the
        // user gets a toast instead of a crash.
        try {
            Common.StartActivity(ba, _it.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto n\u00e3o dispon\u00edvel!\nContate nosso suporte."),
                    false);
        }
        return "";
    }

    /**
     * SetPackage restricts the intent to one app. If that app is missing, StartActivity fails and
     * the catch shows a toast.
     */
    public String _postinstagram() throws Exception {
        IntentWrapper _it = new IntentWrapper();
        _it.Initialize("android.intent.action.SEND", "");
        _it.SetType("image/*");
        _it.PutExtra("android.intent.extra.STREAM",
                b4xpages._mainpage(ba)._provider._getfileuri(_defaultimagename));
        _it.SetPackage("com.instagram.android");
        try {
            Common.StartActivity(ba, _it.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Instagram n\u00e3o dispon\u00edvel!"), false);
        }
        return "";
    }

    /**
     * Sends the snapshot through an image SEND intent with no package restriction; it is also the
     * fallback that PostWhatsApp calls when the user accepts another app.
     */
    public String _postshare() throws Exception {
        IntentWrapper _it = new IntentWrapper();
        _it.Initialize("android.intent.action.SEND", "");
        _it.SetType("image/jpg");
        _it.SetComponent("");
        _it.PutExtra("android.intent.extra.STREAM",
                b4xpages._mainpage(ba)._provider._getfileuri(_defaultimagename));
        try {
            Common.StartActivity(ba, _it.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel compartilhar diretamente via Facebook!\nTente o bot\u00e3o Compartilhar"),
                    false);
        }
        return "";
    }

    /**
     * Same flow as _postinstagram, with a different target package and toast message.
     */
    public String _posttiktok() throws Exception {
        IntentWrapper _it = new IntentWrapper();
        _it.Initialize("android.intent.action.SEND", "");
        _it.SetType("image/*");
        _it.PutExtra("android.intent.extra.STREAM",
                b4xpages._mainpage(ba)._provider._getfileuri(_defaultimagename));
        _it.SetPackage("com.zhiliaoapp.musically");
        try {
            Common.StartActivity(ba, _it.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("TikTok n\u00e3o dispon\u00edvel!"), false);
        }
        return "";
    }

    /**
     * Runs as a resumable sub because it may need to wait for a dialog answer.
     */
    public void _postwhatsapp() throws Exception {
        new ResumableSub_PostWhatsApp(this).resume(ba, null);
    }

    /**
     * Renders the card panel to a bitmap and overwrites the target file as a JPEG at quality 80.
     * If the snapshot bitmap is not initialized, it returns without writing anything; if the write
     * fails, it logs the error and shows a toast.
     */
    public String _savecardpicture(String _dir, String _filename) throws Exception {
        B4XViewWrapper _panel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _pnlmotiva.getObject());
        CanvasWrapper.BitmapWrapper _bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) _panel.Snapshot().getObject());
        if (!_bmp.IsInitialized()) {
            return "";
        }
        try {
            File.OutputStreamWrapper _out = File.OpenOutput(_dir, _filename, false);
            _bmp.WriteToStream(_out.getObject(), 80,
                    BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
            _out.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("015204361", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar imagem do cart\u00e3o!"), false);
        }
        return "";
    }

    /**
     * Same snapshot and write as _savecardpicture. The save flow uses it to write into internal
     * storage before the file is copied through the picker.
     */
    public String _savepicture(String _dir, String _filename) throws Exception {
        B4XViewWrapper _panel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _pnlmotiva.getObject());
        CanvasWrapper.BitmapWrapper _bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) _panel.Snapshot().getObject());
        if (!_bmp.IsInitialized()) {
            return "";
        }
        try {
            File.OutputStreamWrapper _out = File.OpenOutput(_dir, _filename, false);
            _bmp.WriteToStream(_out.getObject(), 80,
                    BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
            _out.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("015532043", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao gravar imagem do cart\u00e3o!"), false);
        }
        return "";
    }

    /**
     * Returns the running sub wrapped so that callers can wait for its "complete" event, which
     * carries true when the copy succeeded and false otherwise.
     */
    public Common.ResumableSubWrapper _saveas(File.InputStreamWrapper _source, String _mimetype, String _title)
            throws Exception {
        ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(this, _source, _mimetype, _title);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Starts an intent whose result is delivered as an ion_event call with the method name and
     * arguments; ResumableSub_SaveAs waits on exactly that event.
     */
    public String _launchintentforresult(IntentWrapper _intent) throws Exception {
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
        // The result arrives through the "ion" event
        _activityresultevent = _jo.CreateEvent(ba, "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null);
        _jo.RunMethod("startActivityForResult", new Object[]{_activityresultevent, _intent.getObject()});
        return "";
    }

    /**
     * Fast path for B4XPAGE_CREATED only; any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String s, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(s, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * These three bodies are empty; their names match the events that the resumable subs wait for.
     */
    public void _complete(boolean _success) throws Exception {}

    public void _ion_event(String _methodname, Object[] _args) throws Exception {}

    public void _msgbox_result(int _result) throws Exception {}

    /**
     * Completes immediately with true: state 0 sets -1 and returns the value in a single resume
     * call.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        pagestory parent;

        public ResumableSub_B4XPage_CloseRequest(pagestory parent) {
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
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Save flow: write a snapshot to internal storage, wait for SaveAs to copy it to the
     * user-chosen location, then log the event and delete the internal copy. When the copy returns
     * false, the flow skips to state 26 and ends, so the internal file is kept.
     */
    public static class ResumableSub_GravarImagemPasta extends BA.ResumableSub {
        pagestory parent;
        String _nome_img;
        boolean _success = false;

        public ResumableSub_GravarImagemPasta(pagestory parent, String _nome_img) {
            this.parent = parent;
            this._nome_img = _nome_img;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        // State 1 is set before WaitFor and then replaced by 27, so the next
                        // resume starts by reading the boolean result.
                        this.state = 1;
                        parent._savepicture(File.getDirInternal(), _nome_img);
                        Common.WaitFor("complete", ba, this,
                                parent._saveas(File.OpenInput(File.getDirInternal(), _nome_img),
                                "application/octet-stream", _nome_img));
                        this.state = 27;
                        return;
                    case 27:
                        this.state = 1;
                        _success = (Boolean) result[0];
                        break;
                    case 1:
                        this.state = 26;
                        if (_success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        starter._firebase.SendEvent("Gravar_Click",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                        break;
                    case 4:
                        this.state = 25;
                        // Deletion is attempted only if the file exists, and its outcome is just
                        // logged on developer devices.
                        if (File.Exists(File.getDirInternal(), _nome_img)) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        break;
                    case 7:
                        this.state = 24;
                        if (File.Delete(File.getDirInternal(), _nome_img)) {
                            this.state = 9;
                        } else {
                            this.state = 17;
                        }
                        break;
                    case 9:
                        this.state = 10;
                        break;
                    case 10:
                        this.state = 15;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 12;
                        }
                        break;
                    case 12:
                        this.state = 15;
                        Common.LogImpl("015269898", "(DEV) File deleted ", 0);
                        break;
                    case 15:
                        this.state = 24;
                        break;
                    case 17:
                        this.state = 18;
                        break;
                    case 18:
                        this.state = 23;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 20;
                        }
                        break;
                    case 20:
                        this.state = 23;
                        Common.LogImpl("015269900", "(DEV) File NOT deleted ", 0);
                        break;
                    case 23:
                        this.state = 24;
                        break;
                    case 24:
                        this.state = 25;
                        break;
                    case 25:
                        this.state = 26;
                        break;
                    case 26:
                        this.state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * State machine: an optional developer log (states 1 to 3), a check for either installed
     * variant of the app (5), an optional dialog (7 to 13), a scan of SEND handlers for a matching
     * component (15 to 22), then the launch guarded by catchState 27 (23 to 28).
     */
    public static class ResumableSub_PostWhatsApp extends BA.ResumableSub {
        BA.IterableList _activities;
        int _count;
        int _index;
        PackageManagerWrapper _pm = null;
        IntentWrapper _it = null;
        int _result = 0;
        String _wpptxt = "";
        String _cn = "";
        pagestory parent;

        public ResumableSub_PostWhatsApp(pagestory parent) {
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
                            break;
                        case 1:
                            this.state = 4;
                            if (funcoes._check_device_developer(ba)) {
                                this.state = 3;
                            }
                            break;
                        case 3:
                            this.state = 4;
                            Common.LogImpl("014942210", "(DEV) PostWhatsApp", 0);
                            Common.LogImpl("014942211", BA.ObjectToString(funcoes._iswhatsappinstalled(ba)), Colors.Magenta);
                            Common.LogImpl("014942212", BA.ObjectToString(funcoes._iswhatsappbusinessinstalled(ba)),
                                    Colors.Magenta);
                            break;
                        case 4:
                            this.state = 5;
                            _pm = new PackageManagerWrapper();
                            _it = new IntentWrapper();
                            _it.Initialize("android.intent.action.SEND", "");
                            _it.SetType("image/jpg");
                            break;
                        case 5:
                            this.state = 14;
                            // The dialog appears only when neither variant is installed; otherwise
                            // the flow jumps straight to the handler scan at state 14.
                            if (!funcoes._iswhatsappinstalled(ba) && !funcoes._iswhatsappbusinessinstalled(ba)) {
                                this.state = 7;
                            }
                            break;
                        case 7:
                            this.state = 8;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja utilizar outro aplicativo para compartilhamento?"),
                                    BA.ObjectToCharSequence("WhatsApp n\u00e3o encontrado!"), "Sim", "", "N\u00e3o",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null), ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 29;
                            return;
                        case 29:
                            this.state = 8;
                            _result = (Integer) result[0];
                            break;
                        case 8:
                            this.state = 13;
                            if (_result == DialogResponse.POSITIVE) {
                                this.state = 10;
                            } else {
                                this.state = 12;
                            }
                            break;
                        case 10:
                            // "Sim" shares through the generic chooser and ends here, so no second
                            // ACTION_SEND follows.
                            this.state = -1;
                            parent._postshare();
                            break;
                        // "Não" leaves the sub at state 13 and returns; nothing resumes it
                        // afterwards, so nothing is shared.
                        case 12:
                            this.state = 13;
                            return;
                        case 13:
                            this.state = 14;
                            break;
                        case 14:
                            this.state = 15;
                            _wpptxt = "";
                            break;
                        case 15:
                            this.state = 22;
                            _activities = _pm.QueryIntentActivities(_it.getObject());
                            _index = 0;
                            _count = _activities.getSize();
                            this.state = 30;
                            break;
                        case 30:
                            this.state = 22;
                            // States 30, 17, 18, 21 and 31 form the loop over the handler list.
                            // The first name whose first 12 characters match the prefix is stored,
                            // and state 22 is set at once to leave the loop.
                            if (_index < _count) {
                                this.state = 17;
                                _cn = BA.ObjectToString(_activities.Get(_index));
                            }
                            break;
                        case 31:
                            this.state = 30;
                            _index++;
                            break;
                        case 17:
                            this.state = 18;
                            break;
                        case 18:
                            this.state = 21;
                            if (_cn.substring(0, 12).equals("com.whatsapp")) {
                                this.state = 20;
                            }
                            break;
                        case 20:
                            this.state = 21;
                            _wpptxt = _cn;
                            this.state = 22;
                            break;
                        case 21:
                            this.state = 31;
                            break;
                        case 22:
                            this.state = 23;
                            // The component is the one found in the scan, and the stream is the
                            // provider URI of the snapshot written by _share.
                            _it.SetComponent(_wpptxt);
                            _it.PutExtra("android.intent.extra.STREAM",
                                    b4xpages._mainpage(ba)._provider._getfileuri(parent._defaultimagename));
                            break;
                        case 23:
                            // catchState 27 makes an exception thrown by StartActivity in state 25
                            // jump to the toast state instead of leaving the sub.
                            this.state = 28;
                            this.catchState = 27;
                            this.state = 25;
                            break;
                        case 25:
                            this.state = 28;
                            this.catchState = 27;
                            Common.StartActivity(ba, _it.getObject());
                            break;
                        case 27:
                            this.state = 28;
                            this.catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp n\u00e3o dispon\u00edvel!"), false);
                            break;
                        case 28:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // While catchState is 0 there is no handler, so the exception propagates;
                    // otherwise the loop continues at the catch state with the exception recorded.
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
     * Opens the system create-document picker and copies _source into the document the user picks.
     * It completes with true after the copy, or with false after closing the source when the
     * result code is anything other than RESULT_OK.
     */
    public static class ResumableSub_SaveAs extends BA.ResumableSub {
        pagestory parent;
        File.InputStreamWrapper _source;
        String _mimetype;
        String _title;
        IntentWrapper _intent = null;
        String _methodname = "";
        Object[] _args = null;
        IntentWrapper _result = null;
        JavaObject _jo = null;
        JavaObject _ctxt = null;
        File.OutputStreamWrapper _out = null;

        public ResumableSub_SaveAs(pagestory parent, File.InputStreamWrapper _source, String _mimetype, String _title) {
            this.parent = parent;
            this._source = _source;
            this._mimetype = _mimetype;
            this._title = _title;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _intent = new IntentWrapper();
                        _intent.Initialize("android.intent.action.CREATE_DOCUMENT", "");
                        _intent.AddCategory("android.intent.category.OPENABLE");
                        _intent.PutExtra("android.intent.extra.TITLE", _title);
                        _intent.SetType(_mimetype);
                        parent._launchintentforresult(_intent);
                        Common.WaitFor("ion_event", ba, this, null);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        // result[0] is the listener method name and result[1] its arguments;
                        // _args[0] is the result code and _args[1] the returned Intent.
                        _methodname = (String) result[0];
                        _args = (Object[]) result[1];
                        break;
                    case 1:
                        this.state = 4;
                        // -1 = RESULT_OK
                        if (-1.0 == BA.ObjectToNumber(_args[0])) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _result = new IntentWrapper();
                        _result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                                (Intent) _args[1]);
                        _jo = new JavaObject();
                        _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
                        _ctxt = new JavaObject();
                        _out = new File.OutputStreamWrapper();
                        // The returned Intent's data URI is opened for writing through the content
                        // resolver of the application context, and the whole source stream is
                        // copied into it.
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
                        this.state = -1;
                        _source.Close();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    default:
                        break;
                }
            }
        }
    }
}
