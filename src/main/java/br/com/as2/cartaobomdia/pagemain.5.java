package br.com.as2.cartaobomdia;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example3.customlistview;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _root = null;
    public Timer _timer = null;
    public PanelWrapper _pnlab = null;
    public List _messagelist = null;
    public int _imagecount = 0;
    public AHPageContainer _pagecontainer = null;
    public AHViewPager _pager = null;
    public AdViewWrapper _adview = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitial = null;
    public PanelWrapper _pnladmob = null;
    public int _cardindex = 0;
    public int _reservedheight = 0;
    public AnimationPlusWrapper _logoanim = null;
    public AnimationSet _logoanimset = null;
    public List _imagelist = null;
    public LabelWrapper _lbcriarcartao = null;
    public LabelWrapper _lbcartaodia = null;
    public ImageViewWrapper _iv1 = null;
    public ImageViewWrapper _iv2 = null;
    public String _periodo = "";
    public int _hora_atual = 0;
    public int _minuto_atual = 0;
    public ButtonWrapper _btnaudio = null;
    public LabelWrapper _lbaudio = null;
    public b4xdrawer _drawer = null;
    public int _imageindex = 0;
    public customlistview _clvcartoes = null;
    public LabelWrapper _lbtxtmensagem = null;
    public ImageViewWrapper _ivlogo = null;
    public String _currenttext = "";
    public LabelWrapper _lbsaudacao = null;
    public PanelWrapper _pcontent0 = null;
    public PanelWrapper _pnlmsg1 = null;
    public ImageViewWrapper _ivstick1 = null;
    public int _dia_semana = 0;
    public PanelWrapper _pnllogo1 = null;
    public B4XViewWrapper _ivlogo2 = null;
    public LabelWrapper _lbsticker = null;
    public LabelWrapper _lbstory = null;
    public ImageViewWrapper _ivmotiva = null;
    public LabelWrapper _lbmotiva = null;
    public PanelWrapper _ptopo2 = null;
    public ButtonWrapper _btnopenchat = null;
    public PanelWrapper _pinfocriar = null;
    public PanelWrapper _pnlcriarcartao = null;
    public PanelWrapper _pnlsugestoes = null;
    public B4XViewWrapper _btncriarcartao = null;

    public String _setuppage() throws Exception {
        _root.LoadLayout("main", this.ba);
        _drawer._initialize(this.ba, this, "Drawer", _root,
                Common.PerXToCurrent(100.0F, this.ba), Common.DipToCurrent(50));
        _drawer._getleftpanel().LoadLayout("leftmenu", this.ba);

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
        _pagecontainer.Initialize(this.ba);
        pages[0].LoadLayout("main2", this.ba);
        _pagecontainer.AddPageAt(pages[0].getObject(), "Abertura", 0);
        pages[1].LoadLayout("ListaTipos", this.ba);
        _pagecontainer.AddPageAt(pages[1].getObject(), "Tela1", 1);
        pages[2].LoadLayout("ListaMsg", this.ba);
        _pagecontainer.AddPageAt(pages[2].getObject(), "Tela2", 2);
        pages[3].LoadLayout("grid1", this.ba);
        _pagecontainer.AddPageAt(pages[3].getObject(), "Tela3", 3);
        // Swiping never changes page; pages change only from code.
        _pager.setPagingEnabled(false);
        _pager.setPageContainer(_pagecontainer);
        // A view can have only one parent, so each page is detached from any parent before the
        // pager shows it.
        pages[0].RemoveView();
        pages[1].RemoveView();
        pages[2].RemoveView();
        pages[3].RemoveView();
        _iv1.RemoveView();
        _iv2.RemoveView();
        Common.LogImpl("02949171", "ownp checked", 0);
        // The presence of the state file in the internal directory decides between restoring saved
        // state and first-run setup.
        if (File.Exists(File.getDirInternal(), starter._statefile)) {
            _loadstate();
        } else {
            _firstrun();
        }

        // Layout of the opening page
        _pcontent0.setHeight(Common.PerYToCurrent(100.0F, this.ba) - _pnlab.getHeight());
        // Height left after the reserved area, 40dip and the ab panel. With 800 px screen,
        // reserved 100, 40dip = 40 and ab 60, this gives 600.
        int freeHeight = Common.PerYToCurrent(100.0F, this.ba)
                - (_reservedheight + Common.DipToCurrent(40) + _pnlab.getHeight());
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbaudio.getObject()), _pcontent0.getHeight() - Common.PerYToCurrent(1.0F, this.ba));
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btnaudio.getObject()), _lbaudio.getTop());
        // The sticker's bottom sits 1% of screen height above freeHeight.
        _ivstick1.setTop(freeHeight - (Common.PerYToCurrent(1.0F, this.ba) + _ivstick1.getHeight()));
        _lbsticker.setTop(scalexy._getbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ivstick1.getObject())));
        _lbstory.setTop(_lbsticker.getTop());
        double storyLeft = _lbstory.getLeft();
        double storySpare = _lbstory.getWidth() - _ivmotiva.getWidth();
        // Centres the image horizontally in the story label. With left 10, width 300 and image
        // 200, the image left is 60.
        _ivmotiva.setLeft((int) (storyLeft + storySpare / 2.0));
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ivmotiva.getObject()), _lbstory.getTop());
        double motivaTop = _ivmotiva.getTop();
        double motivaSpare = _ivmotiva.getHeight() - _lbmotiva.getHeight();
        // Centres the label vertically over the image, as above.
        _lbmotiva.setTop((int) (motivaTop + motivaSpare / 2.0));
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pinfocriar.getObject()), _ivmotiva.getTop() - Common.PerYToCurrent(0.5F, this.ba));

        // Random background for the motivation image
        int background = Common.Rnd(1, 21);
        B4XViewWrapper.B4XBitmapWrapper backgroundBitmap = B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),
                "fundos/" + BA.NumberToString(background) + ".jpg", Common.PerXToCurrent(98.0F, this.ba),
                _ivmotiva.getHeight(), true);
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
        funcoes._setshadow(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btnopenchat.getObject()), 1.0F, 1.0F, 1.0F, -12303292);
        builder.Initialize();
        builder.Append(BA.ObjectToCharSequence("\ud83d\udcdd Criar Cart\u00e3o Personalizado"));
        builder.PopAll();
        _btncriarcartao.setText(BA.ObjectToCharSequence(builder.getObject()));
        funcoes._setshadow(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btncriarcartao.getObject()), 1.0F, 1.0F, 1.0F, -12303292);

        // Cleared here and set from the day period further down.
        _periodo = "";
        _hora_atual = DateTime.GetHour(DateTime.getNow());
        _minuto_atual = DateTime.GetMinute(DateTime.getNow());
        // Hidden first so SetVisibleAnimated fades it in over 600 ms.
        _lbsaudacao.setVisible(false);
        funcoes._setshadow(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbsaudacao.getObject()), 4.0F, 0.0F, 2.0F, -16777216);
        _lbsaudacao.SetVisibleAnimated(600, true);
        _create_actionbar();

        // Larger texts on tablets
        if (funcoes._istablet(this.ba)) {
            // Scales by 10% and floors, e.g. size 18 becomes 19.8 and then 19; height is scaled
            // the same way.
            _lbcartaodia.setTextSize((float) Common.Floor(_lbcartaodia.getTextSize() * 1.1));
            _lbcartaodia.setHeight((int) Common.Floor(_lbcartaodia.getHeight() * 1.1));
            _lbcriarcartao.setTextSize((float) Common.Floor(_lbcriarcartao.getTextSize() * 1.1));
            _lbcriarcartao.setHeight((int) Common.Floor(_lbcriarcartao.getHeight() * 1.1));
            _lbaudio.setTextSize((float) Common.Floor(_lbaudio.getTextSize() * 1.1));
            _lbaudio.setHeight((int) Common.Floor(_lbaudio.getHeight() * 1.1));
        }

        CanvasWrapper.BitmapWrapper smileBitmap = new CanvasWrapper.BitmapWrapper();
        // Logo slides in from the left
        int startX = _root.getWidth() * -1;
        _logoanim.InitializeTranslate(this.ba, "Anim1", startX, 0.0F, -Common.DipToCurrent(1), 0.0F);
        _logoanim.SetInterpolator(3);
        _logoanim.setStartOffset(0L);
        _logoanimset.Initialize(false);
        _logoanimset.AddAnimation(_logoanim);
        _logoanimset.setDuration(1700L);
        // Keeps the panel at its end position once the animation finishes instead of snapping
        // back.
        _logoanimset.setPersistAfter(true);
        _logoanimset.Start(_pnllogo1.getObject());

        // Top panel drops from above into its place
        _ptopo2.setVisible(false);
        // Saved before the panel is moved, because the animation below returns it to this top.
        int top = _ptopo2.getTop();
        // Bottom at 0 puts the whole panel above the visible area, so the animation slides it
        // down.
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ptopo2.getObject()), 0);
        _ptopo2.SetVisibleAnimated(600, true);
        _ptopo2.SetLayoutAnimated(800, _ptopo2.getLeft(), top, _ptopo2.getWidth(), _ptopo2.getHeight());

        // Sticker chosen by time of day: evening 7-9, afternoon 4-6, morning 1-3
        int hour = _hora_atual;
        int minute;
        int sticker;
        if (hour >= 18 && (minute = _minuto_atual) >= 0 && hour < 24 && minute <= 59) {
            sticker = Common.Rnd(7, 10);
        } else if (hour >= 12) {
            int afternoonMinute = _minuto_atual;
            if (afternoonMinute >= 0 && hour < 18 && afternoonMinute <= 59) {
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
        int left = _ivlogo2.getLeft();
        double topBottom = scalexy._getbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ptopo2.getObject()));
        double logoHeight = _ivlogo2.getHeight();
        // Puts the sticker's centre on the top panel's bottom edge. With bottom 200 and height 80,
        // the top is 160.
        _ivlogo2.SetLayoutAnimated(800, left, (int) (topBottom - logoHeight / 2.0), _ivlogo2.getWidth(),
                _ivlogo2.getHeight());
        // Replaces the 0.5% gap set earlier with 1%. It must run before the message panel is
        // centred below, which measures from _pinfocriar's top.
        scalexy._setbottom(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pinfocriar.getObject()), _ivmotiva.getTop() - Common.PerYToCurrent(1.0F, this.ba));

        // Message panel centred between the logo and the info panel
        int logoBottom = _ivlogo2.getTop() + _ivlogo2.getHeight();
        int gap = _pinfocriar.getTop() - logoBottom;
        double gapTop = logoBottom;
        double gapHeight = gap;
        double msgHeight = _pnlmsg1.getHeight();
        double offset = Common.PerYToCurrent(4.0F, this.ba);
        // Centres the panel in the gap and then lifts it by 4% of screen height. With logo bottom
        // 300, gap 400, panel height 200 and offset 32, the top is 300 + 200 - 100 - 32 = 368.
        _pnlmsg1.setTop((int) (gapTop + gapHeight / 2.0 - msgHeight / 2.0 - offset));
        double msgBottom = _pnlmsg1.getTop() + _pnlmsg1.getHeight();
        double createHeight = _pnlcriarcartao.getHeight();
        // Straddles the message panel's bottom edge, half above and half below; the suggestions
        // panel below is placed the same way.
        _pnlcriarcartao.setTop((int) (msgBottom - createHeight / 2.0));
        double msgBottom2 = _pnlmsg1.getTop() + _pnlmsg1.getHeight();
        double suggestionsHeight = _pnlsugestoes.getHeight();
        _pnlsugestoes.setTop((int) (msgBottom2 - suggestionsHeight / 2.0));

        // Ads only when not purchased; test units on developer devices
        if (!funcoes._ispurchased(this.ba, starter._purchasekey)) {
            Common.LogImpl("02949336", "Init Admob", 0);
            try {
                // Developer devices get the test units, others the production units.
                if (funcoes._check_device_developer(this.ba)) {
                    _adview.Initialize2(this.ba, "Ad250",
                            "ca-app-pub-3940256099942544/6300978111", AdViewWrapper.SIZE_IAB_MRECT);
                } else {
                    _adview.Initialize2(this.ba, "Ad250",
                            "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID", AdViewWrapper.SIZE_IAB_MRECT);
                }
            } catch (Exception e) {
                // A failure while creating the banner is only logged.
                this.ba.setLastException(e);
                Common.LogImpl("02949344", BA.ObjectToString(Common.LastException(this.ba)), 0);
            }
            _adview.LoadAd();
            if (funcoes._check_device_developer(this.ba)) {
                _interstitial.Initialize(this.ba, "mwadi",
                        "ca-app-pub-3940256099942544/1033173712");
            } else {
                _interstitial.Initialize(this.ba, "mwadi",
                        "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
            }
            _interstitial.LoadAd(this.ba);
            _pnladmob.Initialize(this.ba, "pAdmob140a");
        }
        _criar_menu();

        // Greeting image: 2 = evening, 1 = afternoon, otherwise morning
        if (b4xpages._mainpage(this.ba)._dayperiod == 2) {
            smileBitmap.Initialize(File.getDirAssets(), "smile-98456_640.png");
            _periodo = "noite";
        } else if (b4xpages._mainpage(this.ba)._dayperiod == 1) {
            smileBitmap.Initialize(File.getDirAssets(), "smile-98461_640.png");
            _periodo = "tarde";
        } else {
            smileBitmap.Initialize(File.getDirAssets(), "smile-98458_640.png");
            _periodo = "dia";
        }
        _ivlogo.setBitmap(smileBitmap.getObject());
        try {
            _loadmessagetypes();
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("02949387", BA.ObjectToString(Common.LastException(this.ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao carregar tipos de mensagens!\nPor favor, reinicie o aplicativo."),
                    false);
        }
        // Must be initialised before the messages are loaded into it.
        _messagelist.Initialize();
        _loadmessages();
        _fillmessages();
        Common.LogImpl("02949396", "Init Images", 0);
        _initimages();
        _loadimagelist();
        _prepareimages();
        // Uses _imageindex as it stands before the random draw on the next line reassigns it.
        starter._currentimage = BA.ObjectToString(_imagelist.Get(_imageindex));
        // Index of the last message; an empty list gives -1.
        starter._lastindex = _messagelist.getSize() - 1;
        // Rnd excludes its upper bound, so this draws 0 to _imagecount - 2; with 10 images that is
        // 0 to 8. With fewer than two images the range is empty and Rnd fails.
        starter._imagenumber = BA.NumberToString(_imageindex = Common.Rnd(0, _imagecount - 1));
        starter._store._put("numimg", starter._imagenumber);
        starter._store._put("texto", starter._currenttext);

        // First eight cards of the list
        _cardindex = 0;
        // Reads indices 0 to 7 of both _messagelist and _imagelist, so each list needs at least
        // eight entries or Get throws.
        while (_cardindex <= 7) {
            _clvcartoes._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _createcarditem(BA.ObjectToString(_messagelist.Get(_cardindex)),
                    _clvcartoes._asview().getHeight(),
                    BA.ObjectToString(_imagelist.Get(_cardindex)))
                    .getObject()), _imagelist.Get(_cardindex));
            _cardindex++;
        }
        funcoes._applylabelstyle(this.ba, _lbtxtmensagem.getObject());
        funcoes._setshadow(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbtxtmensagem.getObject()), 1.0F, 1.0F, 1.0F, -1);
        _updatemessagetext();
        _currenttext = starter._currenttext;

        // Sticker for the day of the week
        _dia_semana = DateTime.GetDayOfWeek(DateTime.getNow());
        // Rnd(1, 4) gives variant 1, 2 or 3. GetDayOfWeek returns 1 for Sunday through 7, so
        // Tuesday with variant 2 loads "3/2.webp".
        int variant = Common.Rnd(1, 4);
        String stickerPath = BA.NumberToString(_dia_semana) + "/" + BA.NumberToString(variant) + ".webp";
        _ivstick1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), stickerPath, _ivstick1.getWidth(),
                _ivstick1.getHeight()).getObject());
        // Enabled last, once lists, cards and images are ready.
        _timer.setEnabled(true);
        return "";
    }
}
