/*
 * Runs the premium subscription page of a B4XPages Android app: it loads three subscription
 * products through Google Play Billing and shows the monthly and semiannual plans as two
 * selectable panels with per-month and per-day prices. It then starts the purchase of the chosen
 * plan once the user accepts the purchase terms. B4XPage_Created builds the fixed texts and starts
 * GetInventoryInformation, which fills the three info maps and hands them to
 * AtualizarInfoAssinaturas to fill the labels and the shared price fields. _id_compra carries the
 * selected plan from the panel clicks to btnAssinar_Click, which picks assin0, assin1 or assin2. A
 * promotion overlay (pPremium) for the quarterly plan appears once, on a non-subscriber's first
 * close attempt, gated by the "promo" flag in starter._singleton. Every asynchronous step is a
 * BA.ResumableSub state machine that returns at each WaitFor and is resumed later with that
 * event's results.
 */
package br.com.as2.cartaobomdia;

import android.graphics.Bitmap;
import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import de.amberhome.locale.AHNumeric;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The page is created through _initialize and receives its B4XPages events through callSub and the
 * reflective sub table. Its public fields are the state shared by all the resumable subs below,
 * which reach them through their parent reference, so a value written in one sub is seen by the
 * next sub that reads it.
 */
public class pageassina3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by every instance. innerInitialize fills it from the first
     * instance's reflection scan and passes it to the BA of each later instance, so the scan runs
     * only once per process.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public LabelWrapper _lbinfo2 = null;
    public List _skulist = null;
    /**
     * Product info maps with the keys title, description, price, sku and name.
     * GetInventoryInformation (state 60) rebuilds them from query indexes 0, 1 and 2.
     * AtualizarInfoAssinaturas reads them and is only called right after they have been filled.
     */
    public Map _mensalinfo = null;
    public Map _semestralinfo = null;
    public Map _trimestralinfo = null;
    public LabelWrapper _lbinfoassinatura1 = null;
    public LabelWrapper _lbpreco1 = null;
    public LabelWrapper _lbtipoassinatura1 = null;
    public LabelWrapper _lbtipoassinatura2 = null;
    /**
     * Selected plan: 0 is monthly (assin0) and 1 is semiannual (assin1), while 2 is set only by
     * btnAcessarPremium_Click just before it runs assin2 itself. The panel clicks and
     * GetInventoryInformation write this field, and btnAssinar_Click dispatches on it; given 2,
     * that method switches to 0 and buys the monthly plan.
     */
    public int _id_compra = 0;
    public ButtonWrapper _btnassinar = null;
    public PanelWrapper _pnlab = null;
    public clsactionbar _actionbar = null;
    public ConcreteViewWrapper _closebuttonview = null;
    public ScrollViewWrapper _scvtest = null;
    public PanelWrapper _pcontentpremium = null;
    public LabelWrapper _lbinfoassinatura2 = null;
    public LabelWrapper _lbpreco2 = null;
    public LabelWrapper _lbdesconto2 = null;
    public B4XViewWrapper _pnlassinatura2 = null;
    public B4XViewWrapper _pnlassinatura1 = null;
    public LabelWrapper _lbinfo3 = null;
    public ImageViewWrapper _ivmark1 = null;
    public ImageViewWrapper _ivmark2 = null;
    public LabelWrapper _lbinfopreco1 = null;
    public LabelWrapper _lbinfopreco2 = null;
    public LabelWrapper _lbreview = null;
    public LabelWrapper _lbinfo2a = null;
    public b4ximageview _ivreview = null;
    /**
     * Display names inserted into the plan title, the buy button, log lines and the info dialog,
     * so changing one changes every place it is shown; Class_Globals sets their values.
     */
    public String _semestrallabel = "";
    public String _trimestrallabel = "";
    public LabelWrapper _lbinfo3a = null;
    public b4ximageview _ivinfoassinatura = null;
    /**
     * Derived prices, stored as float and computed in AtualizarInfoAssinaturas: the semiannual
     * price divided by 6 per month and by 180 per day, and the monthly price divided by 30 per
     * day.
     */
    public float _vlr_mes_sem = 0.0F;
    public float _vlr_dia_sem = 0.0F;
    public float _vlr_dia_mes = 0.0F;
    /**
     * Formatted per-day prices appended by UpdatePlanMensalText and UpdatePlanSemestralText. Both
     * stay empty strings until AtualizarInfoAssinaturas has run.
     */
    public String _v_mes_dia = "";
    public String _v_sem_dia = "";
    /**
     * Holds the quarterly price exactly as the store formatted it, currency symbol included.
     * ShowPromoText inserts it verbatim, and it is empty until a product query has succeeded.
     */
    public String _lastprice = "";
    /**
     * Only the DecimalPoint of its default format is used: AtualizarInfoAssinaturas sets it from
     * the price string and passes that single character to funcoes._formatvalue.
     */
    public b4xformatter _formatter = null;
    public LabelWrapper _lbinfoassinatura = null;
    public B4XViewWrapper _btnacessarpremium = null;
    public B4XViewWrapper _btncancelarpremium = null;
    public B4XViewWrapper _ppremium = null;
    public B4XViewWrapper _lbinfopremium = null;
    public LabelWrapper _lbtitulopremium = null;
    /**
     * Module references. The shown code reaches these modules only through their static members
     * (funcoes, starter, b4xpages, lg, main) and never assigns these fields.
     */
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

    private void innerInitialize(BA ba) throws Exception {
        // The BA is built only once per instance, on the first _initialize call, with the shared
        // htSubs table as its sub lookup.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.as2.cartaobomdia.pageassina3");
            // Only the first instance scans its own methods; the result is copied to the static
            // field so later instances skip the scan.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode Class_Globals is invoked directly through reflection. Otherwise it is
        // raised as the class_globals event. Either way every field is reset before
        // B4XPage_Created loads the layouts.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pageassina3.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Sets the action bar background to the colour in the main page's _cor_ab, using a
     * ColorDrawable with a corner radius of 0. Create_ActionBar calls it as its last step.
     */
    public String _actionbar_cor() throws Exception {
        ColorDrawable _cd = new ColorDrawable();
        _cd.Initialize(b4xpages._mainpage(ba)._cor_ab, 0);
        _actionbar._setbackground(_cd.getObject());
        return "";
    }

    public void _assin0() throws Exception {
        new ResumableSub_assin0(this).resume(ba, null);
    }

    public void _assin1() throws Exception {
        new ResumableSub_assin1(this).resume(ba, null);
    }

    public void _assin2() throws Exception {
        new ResumableSub_assin2(this).resume(ba, null);
    }

    /**
     * Fills both plan panels from the info maps and derives the per-month and per-day prices. It
     * needs all three maps filled first, so its only shown caller is GetInventoryInformation after
     * a successful query. The quarterly map feeds only log lines and _lastprice.
     */
    public String _atualizarinfoassinaturas() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("022609921", "AtualizarInfoAssinaturas", 0);
        }
        // Plan 1 (the monthly panel) uses a fixed title; its description and price come straight
        // from the store strings.
        _lbtipoassinatura1.setText(BA.ObjectToCharSequence("Plano Mensal"));
        _lbinfoassinatura1.setText(BA.ObjectToCharSequence(_mensalinfo.Get("description")));
        _lbpreco1.setText(BA.ObjectToCharSequence(_mensalinfo.Get("price")));
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("022609927", BA.ObjectToString(_mensalinfo.Get("title")), Colors.Cyan);
            Common.LogImpl("022609928", BA.ObjectToString(_mensalinfo.Get("description")), 0);
            Common.LogImpl("022609929", BA.ObjectToString(_mensalinfo.Get("price")), 0);
            Common.LogImpl("022609930", BA.ObjectToString(_mensalinfo.Get("sku")), 0);
        }
        // Plan 2's title combines "Plano " with _semestrallabel, giving "Plano Semestral" with the
        // default label.
        _lbtipoassinatura2.setText(BA.ObjectToCharSequence("Plano " + _semestrallabel));
        _lbinfoassinatura2.setText(BA.ObjectToCharSequence(_semestralinfo.Get("description")));
        _lbpreco2.setText(BA.ObjectToCharSequence(_semestralinfo.Get("price")));
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("022609940", BA.ObjectToString(_semestralinfo.Get("title")), Colors.Green);
            Common.LogImpl("022609941", BA.ObjectToString(_semestralinfo.Get("description")), 0);
            Common.LogImpl("022609942", BA.ObjectToString(_semestralinfo.Get("price")), 0);
            Common.LogImpl("022609943", BA.ObjectToString(_semestralinfo.Get("sku")), 0);
        }
        // Shown here, although SetPlanSemestralInactive hides it again whenever the monthly panel
        // is chosen; pnlAssinatura2_Click shows it once more.
        _lbdesconto2.setVisible(true);
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("022609949", BA.ObjectToString(_trimestralinfo.Get("title")), Colors.Green);
            Common.LogImpl("022609950", BA.ObjectToString(_trimestralinfo.Get("description")), 0);
            Common.LogImpl("022609951", BA.ObjectToString(_trimestralinfo.Get("price")), 0);
            Common.LogImpl("022609952", BA.ObjectToString(_trimestralinfo.Get("sku")), 0);
        }
        // Prices come formatted by the store; keep only digits and separators before parsing
        AHNumeric _numeric = new AHNumeric();
        _numeric.Initialize();
        // Stripping removes the currency symbol and spaces, so a price such as "R$ 9,90" reaches
        // AHNumeric.Parse as "9,90".
        double _dmensal = BA.ObjectToNumber(_numeric.Parse(Regex.Replace("[^0-9.,]",
                BA.ObjectToString(_mensalinfo.Get("price")), "")));
        // The stripped semiannual string is kept in its own variable because its separator decides
        // the decimal point chosen below.
        String _precosemestral = Regex.Replace("[^0-9.,]", BA.ObjectToString(_semestralinfo.Get("price")), "");
        double _dsemestral = BA.ObjectToNumber(_numeric.Parse(_precosemestral));
        // The quarterly price is parsed only for the log line that follows; no derived value is
        // stored from it.
        String _precotrimestral = BA.ObjectToString(_trimestralinfo.Get("price"));
        Common.LogImpl("022609973",
                BA.NumberToString(BA.ObjectToNumber(_numeric.Parse(Regex.Replace("[^0-9.,]", _precotrimestral, "")))),
                Colors.Yellow);
        // The unstripped store string is kept, so the promotion overlay shows the price just as
        // the store formatted it.
        _lastprice = BA.ObjectToString(_trimestralinfo.Get("price"));
        Common.LogImpl("022609975", "preco3: " + _lastprice, Colors.Yellow);
        _formatter._initialize(ba);
        b4xformatter._b4xformatdata _fd = _formatter._getdefaultformat();
        // Example: "R$ 59,90" strips to "59,90", which contains a comma, so DecimalPoint becomes
        // ","; "$59.90" strips to "59.90" and gives ".". The same character is then used for all
        // three formatted values below.
        if (_precosemestral.contains(",")) {
            _fd.DecimalPoint = ",";
        } else {
            _fd.DecimalPoint = ".";
        }
        // Worked numbers, taking a parsed semiannual price of 59.9 and a monthly price of 9.9:
        // 59.9 / 6 ≈ 9.98 per month and 59.9 / 180 ≈ 0.33 per day, while 9.9 / 30 = 0.33 per day.
        // Each value passes through float, so only about seven significant digits reach the
        // formatter.
        double _semestralvalue = (float) _dsemestral;
        _vlr_mes_sem = (float) (_semestralvalue / 6.0);
        _vlr_dia_sem = (float) (_semestralvalue / 180.0);
        // funcoes._formatvalue turns the float into display text with the chosen decimal
        // character. The result is stored for UpdatePlanSemestralText.
        _v_sem_dia = funcoes._formatvalue(ba, _vlr_dia_sem, _fd.DecimalPoint);
        String _sprice2a = funcoes._formatvalue(ba, _vlr_mes_sem, _fd.DecimalPoint);
        // The semiannual panel also shows its monthly equivalent, for example "( 9,98 p/mês )"
        // when the decimal point is a comma.
        _lbinfopreco2.setText(BA.ObjectToCharSequence("( " + _sprice2a + " p/m\u00eas )"));
        double _mensalvalue = (float) _dmensal;
        // The monthly plan is spread over 30 days for its per-day text; there is no per-month
        // figure because the plan already is one month.
        _vlr_dia_mes = (float) (_mensalvalue / 30.0);
        _v_mes_dia = funcoes._formatvalue(ba, _vlr_dia_mes, _fd.DecimalPoint);
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("022610004", funcoes._formatvalue(ba, _dsemestral, _fd.DecimalPoint), 0);
            Common.LogImpl("022610006", BA.NumberToString(_vlr_mes_sem), Colors.Cyan);
            Common.LogImpl("022610007", funcoes._formatvalue(ba, _vlr_mes_sem, _fd.DecimalPoint), Colors.Cyan);
            Common.LogImpl("022610008", Common.NumberFormat2(_vlr_mes_sem, 0, 2, 2, false), 0);
            Common.LogImpl("022610010", funcoes._formatvalue(ba, _vlr_dia_sem, _fd.DecimalPoint), Colors.Magenta);
            Common.LogImpl("022610012", Common.NumberFormat2(_vlr_dia_mes, 0, 2, 2, false), 0);
            Common.LogImpl("022610013", funcoes._formatvalue(ba, _vlr_dia_mes, _fd.DecimalPoint), Colors.Cyan);
        }
        // Re-selecting the semiannual panel rebuilds lbInfo3 and lbInfo3a now that _v_sem_dia
        // holds a value. It also sets _id_compra to 1 unless starter._sb_cp is true.
        _pnlassinatura2_click();
        return "";
    }

    /**
     * Runs each time the page is shown, and it always hides the promotion overlay first.
     * Subscribers get a disabled buy button, both panels greyed out and a premium message in
     * lbInfo3a. For non-subscribers an empty monthly price label means no product query has
     * succeeded yet, so the query starts again.
     */
    public String _b4xpage_appear() throws Exception {
        Common.LogImpl("021495810", BA.ObjectToString(funcoes._issubscribed(ba, starter._asn_flag)),
                Colors.Yellow);
        _ppremium.setVisible(false);
        // The subscribed branch leaves no panel selected: both inactive calls run, and neither
        // panel click is invoked on this path.
        if (funcoes._issubscribed(ba, starter._asn_flag)) {
            _btnassinar.setEnabled(false);
            _setplanmensalinactive();
            _setplansemestralinactive();
            CSBuilder _sb = new CSBuilder();
            _sb.Initialize();
            _sb.Bold().Append(BA.ObjectToCharSequence("Voc\u00ea \u00e9 um USU\u00c1RIO PREMIUM !")).Pop()
                    .Append(BA.ObjectToCharSequence("\n"));
            _sb.Append(BA.ObjectToCharSequence("Aproveite todos os benef\u00edcios da sua assinatura.")).PopAll();
            _lbinfo3a.setText(BA.ObjectToCharSequence(_sb.getObject()));
        } else if (_lbpreco1.getText().length() == 0) {
            _getinventoryinformation();
        }
        // The scroll view returns to the top on every appearance, whichever branch ran.
        _scvtest.setScrollPosition(0);
        return "";
    }

    /**
     * The resumable sub is started before the wrapper is returned, and it may finish
     * synchronously, for example when it returns false straight after showing the overlay.
     * B4XPages then waits on the wrapper for the boolean passed to ReturnFromResumableSub.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Builds the page once: it loads the two layouts, sets up the action bar, starts the product
     * query and writes all fixed texts. The selection and prices are refreshed later, when the
     * query completes.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root1.LoadLayout("layassina3", this.ba);
        // The second layout goes into the scroll view's inner panel. Setting that panel's height
        // to pContentPremium's height gives the scroll view its scrollable extent; without it the
        // content could not be scrolled.
        _scvtest.getPanel().LoadLayout("layassina3a", this.ba);
        _scvtest.getPanel().setHeight(_pcontentpremium.getHeight());
        // The page instance is passed to the action bar as its event target, so item events such
        // as Close_Click come back to this class. The bar is sized to pnlAB's own height.
        _actionbar._initialize(this.ba, _pnlab, true, true, _pnlab.getHeight(), true, this);
        _create_actionbar();
        // Initialized before the query starts.
        _skulist.Initialize();
        // The query sub returns at its first WaitFor, so the rest of this method runs before any
        // price is known.
        _getinventoryinformation();
        _ivreview._setbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "customer_reviews.png"));
        CSBuilder _sb = new CSBuilder();
        // All rich-text sizes here are relative to lbInfo2's current size: the headline is 5
        // larger and the renewal note 1 smaller.
        int _sz = (int) _lbinfo2.getTextSize();
        int _sz2 = _sz - 1;
        _btnacessarpremium.setText(BA.ObjectToCharSequence("\u2705 "
                + BA.ObjectToString(lg.languageMap.Get("assinatura.promo1"))));
        _btncancelarpremium.setText(BA.ObjectToCharSequence("\u274c "
                + BA.ObjectToString(lg.languageMap.Get("assinatura.promo2"))));
        _lbtitulopremium.setText(BA.ObjectToCharSequence(lg.languageMap.Get("assinatura.promo12")));
        // The discount badge text is fixed here; it is not computed from the store prices.
        _lbdesconto2.setText(BA.ObjectToCharSequence("- 20%"));
        _sb.Initialize();
        _sb.Bold().Size(_sz + 5).Append(BA.ObjectToCharSequence("Benef\u00edcios da assinatura!"));
        _sb.PopAll();
        _lbinfo2a.setText(BA.ObjectToCharSequence(_sb.getObject()));
        _sb.Initialize();
        _sb.Append(BA.ObjectToCharSequence("No plano de assinatura voc\u00ea ")).Bold()
                .Append(BA.ObjectToCharSequence("n\u00e3o ver\u00e1 mais an\u00fancios")).Pop()
                .Append(BA.ObjectToCharSequence(" e ter\u00e1 acesso a:")).Append(BA.ObjectToCharSequence("\n"));
        // Each benefit line begins with one FontAwesome character appended under Typeface,
        // followed by Pop, so the text after it uses the label's own typeface again. VerticalAlign
        // lifts these lines by 4dip until PopAll closes it.
        _sb.VerticalAlign(Common.DipToCurrent(4));
        _sb.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
                .Append(BA.ObjectToCharSequence(" ora\u00e7\u00f5es, preces e diversas op\u00e7\u00f5es ")).Bold()
                .Append(BA.ObjectToCharSequence("off-line")).Pop().Append(BA.ObjectToCharSequence("\n"));
        _sb.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
                .Append(BA.ObjectToCharSequence(" Compartilhar ")).Bold()
                .Append(BA.ObjectToCharSequence("vers\u00edculos da B\u00edblia em status e stories")).Pop()
                .Append(BA.ObjectToCharSequence("\n"));
        _sb.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
                .Append(BA.ObjectToCharSequence(" fazer suas ora\u00e7\u00f5es ")).Bold()
                .Append(BA.ObjectToCharSequence("sem distra\u00e7\u00f5es")).Pop().Append(BA.ObjectToCharSequence("\n"));
        _sb.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61452))).Pop()
                .Bold().Append(BA.ObjectToCharSequence("Conversar com a B\u00edblia")).Pop()
                .Append(BA.ObjectToCharSequence(" todos os dias.")).Append(BA.ObjectToCharSequence("\n"));
        _sb.Bold()
                .Append(BA.ObjectToCharSequence("Acesso ilimitado ao conte\u00fado exclusivo com os mais lindas ora\u00e7\u00f5es e mensagens da B\u00edblia."))
                .Pop().Append(BA.ObjectToCharSequence("\n"));
        _sb.Size(_sz2)
                .Append(BA.ObjectToCharSequence("A renova\u00e7\u00e3o \u00e9 feita de forma autom\u00e1tica e voc\u00ea pode pausar ou cancelar a assinatura a qualquer momento."));
        _sb.PopAll();
        _lbinfo2.setText(BA.ObjectToCharSequence(_sb.getObject()));
        // The label's base colour and each highlighted phrase use two close shades. Every
        // Bold().Color() pair is closed by two Pop calls, so the text between highlights falls
        // back to the base colour.
        _lbreview.setTextColor(B4XViewWrapper.XUI.Color_RGB(210, 0, 90));
        _sb.Initialize();
        _sb.Append(BA.ObjectToCharSequence("Encontre a ")).Bold().Color(B4XViewWrapper.XUI.Color_RGB(185, 0, 85))
                .Append(BA.ObjectToCharSequence("paz interior")).Pop().Pop().Append(BA.ObjectToCharSequence(" e "));
        _sb.Bold().Color(B4XViewWrapper.XUI.Color_RGB(185, 0, 85))
                .Append(BA.ObjectToCharSequence("renove sua f\u00e9")).Pop().Pop();
        _sb.Append(BA.ObjectToCharSequence(" diariamente com o "));
        _sb.Bold().Color(B4XViewWrapper.XUI.Color_RGB(185, 0, 85))
                .Append(BA.ObjectToCharSequence("melhor aplicativo")).Pop().Pop()
                .Append(BA.ObjectToCharSequence(" de "));
        _sb.Bold().Color(B4XViewWrapper.XUI.Color_RGB(185, 0, 85))
                .Append(BA.ObjectToCharSequence("ora\u00e7\u00f5es e mensagens b\u00edblicas para as mulheres"));
        _sb.PopAll();
        _lbreview.setText(BA.ObjectToCharSequence(_sb.getObject()));
        _sb.Initialize();
        // Four spans are opened (colour, size, vertical alignment, typeface) and three Pop calls
        // close the last three. The blue colour therefore still applies to the underlined link
        // text appended next.
        _sb.Color(B4XViewWrapper.XUI.Color_RGB(0, 110, 255)).Size(20).VerticalAlign(Common.DipToCurrent(4))
                .Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(57542))).Pop()
                .Pop().Pop();
        _sb.Append(BA.ObjectToCharSequence(" ")).Underline()
                .Append(BA.ObjectToCharSequence("Mais informa\u00e7\u00f5es sobre a assinatura"));
        _sb.PopAll();
        _lbinfoassinatura.setText(BA.ObjectToCharSequence(_sb.getObject()));
        _ivinfoassinatura._setbitmap(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "logo_assinatura_1000.jpg"));
        // The shadow helper takes a ConcreteViewWrapper, so the button and the title label are
        // rewrapped around the same native views before the call.
        funcoes._settextshadow(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btnassinar.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);
        funcoes._settextshadow(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbtitulopremium.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);
        // This selects the semestral plan by default. _v_sem_dia is still "" here because the
        // inventory query above has not finished, so the per-day value stays blank until
        // AtualizarInfoAssinaturas runs.
        _pnlassinatura2_click();
        // Extra padding is applied to the action bar panel and the content panel only when
        // funcoes._porcentoesquerdaretrato returns more than 1.
        if (funcoes._porcentoesquerdaretrato(this.ba) > 1.0F) {
            funcoes._setpaddingpanel(this.ba, _pnlab);
            funcoes._setpaddingpanel(this.ba, _pcontentpremium);
        }
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    /**
     * The overlay's accept button buys the quarterly plan straight away. Unlike btnAssinar_Click,
     * it neither checks connectivity nor shows the purchase terms.
     */
    public String _btnacessarpremium_click() throws Exception {
        _id_compra = 2;
        _assin2();
        return "";
    }

    /**
     * Starts the connectivity check, the terms dialog and the purchase; the resumable sub returns
     * to the caller at its first dialog.
     */
    public void _btnassinar_click() throws Exception {
        new ResumableSub_btnAssinar_Click(this).resume(ba, null);
    }

    /**
     * Asks whether to leave the promotion. Choosing "Sair" hides the overlay and closes the page.
     */
    public void _btncancelarpremium_click() throws Exception {
        new ResumableSub_btnCancelarPremium_Click(this).resume(ba, null);
    }

    /**
     * Starts ReativarCompra, which confirms with the user before restoring purchases and
     * restarting the app.
     */
    public String _btnreativar_click() throws Exception {
        _reativarcompra();
        return "";
    }

    /**
     * Resets every field to a fresh wrapper or default value, and gives the two plan labels their
     * display text. innerInitialize runs it before B4XPage_Created, so layout loading finds
     * initialized wrappers to bind.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _lbinfo2 = new LabelWrapper();
        _skulist = new List();
        _mensalinfo = new Map();
        _semestralinfo = new Map();
        _trimestralinfo = new Map();
        _lbinfoassinatura1 = new LabelWrapper();
        _lbpreco1 = new LabelWrapper();
        _lbtipoassinatura1 = new LabelWrapper();
        _lbtipoassinatura2 = new LabelWrapper();
        _id_compra = 0;
        _btnassinar = new ButtonWrapper();
        _pnlab = new PanelWrapper();
        _actionbar = new clsactionbar();
        _closebuttonview = new ConcreteViewWrapper();
        _scvtest = new ScrollViewWrapper();
        _pcontentpremium = new PanelWrapper();
        _lbinfoassinatura2 = new LabelWrapper();
        _lbpreco2 = new LabelWrapper();
        _lbdesconto2 = new LabelWrapper();
        _pnlassinatura2 = new B4XViewWrapper();
        _pnlassinatura1 = new B4XViewWrapper();
        _lbinfo3 = new LabelWrapper();
        _ivmark1 = new ImageViewWrapper();
        _ivmark2 = new ImageViewWrapper();
        _lbinfopreco1 = new LabelWrapper();
        _lbinfopreco2 = new LabelWrapper();
        _lbreview = new LabelWrapper();
        _lbinfo2a = new LabelWrapper();
        _ivreview = new b4ximageview();
        _semestrallabel = "Semestral";
        _trimestrallabel = "Trimestral (Promo)";
        _lbinfo3a = new LabelWrapper();
        _ivinfoassinatura = new b4ximageview();
        _vlr_mes_sem = 0.0F;
        _vlr_dia_sem = 0.0F;
        _vlr_dia_mes = 0.0F;
        _v_mes_dia = "";
        _v_sem_dia = "";
        _lastprice = "";
        _formatter = new b4xformatter();
        _lbinfoassinatura = new LabelWrapper();
        _btnacessarpremium = new B4XViewWrapper();
        _btncancelarpremium = new B4XViewWrapper();
        _ppremium = new B4XViewWrapper();
        _lbinfopremium = new B4XViewWrapper();
        _lbtitulopremium = new LabelWrapper();
        return "";
    }

    /**
     * Action bar handler registered in Create_ActionBar under the event name "Close_Click". For
     * non-subscribers it applies the same once-only promotion gate as B4XPage_CloseRequest before
     * closing the page.
     */
    public String _close_click(clsactionbar _ab, ConcreteViewWrapper _cv) throws Exception {
        if (!funcoes._issubscribed(ba, starter._asn_flag)) {
            // During 2025 the promotion is offered once before the page closes
            if (DateTime.GetYear(DateTime.getNow()) == 2025
                    && starter._singleton._getdefault("promo", false).equals(false)) {
                // The flag is written before the overlay appears, so the next close attempt goes
                // straight to ClosePage. That holds for as long as starter._singleton keeps the
                // value or until the developer long click resets it.
                starter._singleton._put("promo", true);
                _showpromotext();
                return "";
            }
        }
        // Reached by subscribers, by any other year, and once the promo flag is already true.
        b4xpages._closepage(ba, this);
        return "";
    }

    public String _create_actionbar() throws Exception {
        // The title and subtitle are white on the coloured bar. The title shadow below uses a
        // blue-violet tone to set it apart from the background.
        _actionbar._titlelabel.setText(BA.ObjectToCharSequence("Vers\u00e3o PREMIUM"));
        _actionbar._titlelabel.setTextColor(Colors.White);
        _actionbar._titlelabel.setTextSize(21.0F);
        _actionbar._titlelabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _actionbar._subtitlelabel.setTextColor(Colors.White);
        _actionbar._subtitlelabel.setTextSize(14.0F);
        _actionbar._subtitlelabel.setText(BA.ObjectToCharSequence("Fortale\u00e7a sua f\u00e9 e alimente sua alma"));
        funcoes._settextshadow(this.ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _actionbar._titlelabel.getObject()), 1.0F, 1.0F, 1.0F, Colors.RGB(70, 45, 255));
        // Only on screens reported as larger than 6.9 inches: the title size is multiplied by 1.3
        // and floored. A label reporting 21 becomes floor(27.3) = 27.
        if (Common.GetDeviceLayoutValues(this.ba).getApproximateScreenSize() > 6.9) {
            double _sz = _actionbar._titlelabel.getTextSize();
            _actionbar._titlelabel.setTextSize((float) Common.Floor(_sz * 1.3));
        }
        // Adds the close icon as an action bar item whose event name routes to _close_click. The
        // other arguments are passed to clsactionbar._additem as they stand.
        _closebuttonview = _actionbar._additem(Common.LoadBitmap(File.getDirAssets(),
                "close-circle-outline-custom.png").getObject(), "Fechar", (byte) 2, (short) -1, "Close_Click", "", 3);
        // The item width is set to its floored height, so the close button is square.
        int _itemheight = (int) Common.Floor(_closebuttonview.getHeight());
        _actionbar._setitemsize(_closebuttonview, _itemheight);
        // Both titles are moved to 8dip from the left edge after the item is added.
        _actionbar._titlelabel.setLeft(Common.DipToCurrent(8));
        _actionbar._subtitlelabel.setLeft(Common.DipToCurrent(8));
        _actionbar_cor();
        return "";
    }

    /**
     * Greys out the monthly panel: white fill, a 3dip gray border with 5dip corner radius, gray
     * texts and a hidden check mark. It runs when the other plan is selected or when the user is
     * already subscribed.
     */
    public String _setplanmensalinactive() throws Exception {
        _pnlassinatura1.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.Gray, Common.DipToCurrent(5));
        _lbtipoassinatura1.setTextColor(Colors.Gray);
        _lbinfoassinatura1.setTextColor(Colors.Gray);
        _lbpreco1.setTextColor(Colors.Gray);
        _ivmark1.setVisible(false);
        return "";
    }

    /**
     * Same styling as the monthly version, and it also hides the discount badge, which only the
     * selected semiannual panel shows.
     */
    public String _setplansemestralinactive() throws Exception {
        _pnlassinatura2.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.Gray, Common.DipToCurrent(5));
        _lbtipoassinatura2.setTextColor(Colors.Gray);
        _lbinfoassinatura2.setTextColor(Colors.Gray);
        _lbpreco2.setTextColor(Colors.Gray);
        _lbdesconto2.setVisible(false);
        _ivmark2.setVisible(false);
        return "";
    }

    /**
     * Builds a SENDTO intent with the mailto: scheme, so only e-mail apps can handle it. The
     * subject is the app label plus its version name, and the intent is wrapped in a chooser.
     */
    public String _email_versaopaga() throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SENDTO", "mailto:");
        _in.PutExtra("android.intent.extra.EMAIL", new String[]{"contato@suporte.example"});
        _in.PutExtra("android.intent.extra.SUBJECT",
                B4AApplication.getLabelName() + " " + B4AApplication.getVersionName());
        _in.PutExtra("android.intent.extra.TEXT",
                "Tenho interesse na assinatura da vers\u00e3o paga sem an\u00fancios...\n");
        _in.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba, _in.getObject());
        return "";
    }

    public void _getinventoryinformation() throws Exception {
        new ResumableSub_GetInventoryInformation(this).resume(ba, null);
    }

    /**
     * Shows the subscription rules in a dialog; the sub returns at the dialog.
     */
    public void _infoassinatura() throws Exception {
        new ResumableSub_InfoAssinatura(this).resume(ba, null);
    }

    /**
     * Has to run before any other member so that ba and the fields exist. It returns this so
     * creation and initialization can be chained.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * Builds BillingFlowParams through reflection for one product, then launches the Play purchase
     * flow on the underlying BillingClient.
     */
    public BillingClientWrapper.BillingResultWrapper _launchbillingflow(BillingClientWrapper _billingclient1,
            BillingClientWrapper.SkuDetailsWrapper _skudetails1, String _accountid) throws Exception {
        JavaObject _context = new JavaObject();
        _context.InitializeContext(ba);
        JavaObject _productdetailsparamsbuilder = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                new JavaObject().InitializeStatic("com.android.billingclient.api.BillingFlowParams.ProductDetailsParams")
                .RunMethod("newBuilder", (Object[]) Common.Null));
        // The third parameter, _accountid, goes into setOfferToken. assin0, assin1 and assin2 pass
        // the token of the product's first subscription offer.
        _productdetailsparamsbuilder.RunMethod("setProductDetails", new Object[]{_skudetails1.getObject()});
        _productdetailsparamsbuilder.RunMethod("setOfferToken", new Object[]{_accountid});
        // The flow params take a list of product details params; this builds a one-element list
        // because each purchase is a single subscription.
        List _l = Common.ArrayToList(new Object[]{_productdetailsparamsbuilder.RunMethod("build", (Object[]) Common.Null)});
        JavaObject _billingflowparams = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                new JavaObject().InitializeStatic("com.android.billingclient.api.BillingFlowParams")
                .RunMethod("newBuilder", (Object[]) Common.Null));
        _billingflowparams.RunMethod("setProductDetailsParamsList", new Object[]{_l.getObject()});
        // The wrapper's "client" field is read reflectively so that launchBillingFlow can be
        // called directly with the activity context and the built params.
        JavaObject _jo = ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _billingclient1))
                .GetFieldJO("client");
        // The returned result only shows whether the flow was launched. Nothing in this class
        // handles the purchase outcome itself.
        return (BillingClientWrapper.BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.BillingResultWrapper(),
                (BillingResult) _jo.RunMethod("launchBillingFlow",
                new Object[]{_context.getObject(), _billingflowparams.RunMethod("build", (Object[]) Common.Null)}));
    }

    public String _lbinfoassinatura_click() throws Exception {
        _infoassinatura();
        return "";
    }

    /**
     * Opens the Play Store subscription management address through a browser intent; nothing on
     * this page changes.
     */
    public String _lbmanagesubscription_click() throws Exception {
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/account/subscriptions"));
        return "";
    }

    public void _lbreview_longclick() throws Exception {
        new ResumableSub_lbReview_LongClick(this).resume(ba, null);
    }

    /**
     * Selects the monthly plan only for non-subscribers: it sets _id_compra to 0, gives the panel
     * a blue border and check mark, rewrites the button and info texts, and greys out the
     * semiannual panel.
     */
    public String _pnlassinatura1_click() throws Exception {
        if (!funcoes._issubscribed(ba, starter._asn_flag)) {
            _id_compra = 0;
            _pnlassinatura1.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.RGB(0, 128, 255),
                    Common.DipToCurrent(5));
            _ivmark1.setVisible(true);
            _lbtipoassinatura1.setTextColor(Colors.Black);
            _lbinfoassinatura1.setTextColor(Colors.Black);
            // Only the price turns dark blue; the title and description turn black.
            _lbpreco1.setTextColor(Colors.RGB(0, 0, 139));
            _btnassinar.setText(BA.ObjectToCharSequence("Assinar por 30 DIAS"));
            _updateplanmensaltext();
            _setplansemestralinactive();
        }
        return "";
    }

    /**
     * Selects the semiannual plan and sets _id_compra to 1. B4XPage_Created and
     * AtualizarInfoAssinaturas call it as well, which makes this plan the default selection.
     */
    public String _pnlassinatura2_click() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("022872065", "(DEV) pnlAssinatura2_Click", 0);
        }
        // The gate is starter._sb_cp, not the subscription check used by the monthly panel; while
        // that flag is true, nothing in this method changes.
        if (!starter._sb_cp) {
            _id_compra = 1;
            _pnlassinatura2.SetColorAndBorder(Colors.White, Common.DipToCurrent(3), Colors.RGB(0, 128, 255),
                    Common.DipToCurrent(5));
            _ivmark2.setVisible(true);
            _lbtipoassinatura2.setTextColor(Colors.Black);
            _lbinfoassinatura2.setTextColor(Colors.Black);
            _lbpreco2.setTextColor(Colors.RGB(0, 0, 139));
            _lbdesconto2.setVisible(true);
            // With the default label the button reads "Assinar SEMESTRAL".
            _btnassinar.setText(BA.ObjectToCharSequence("Assinar " + _semestrallabel.toUpperCase()));
            _updateplansemestraltext();
            _setplanmensalinactive();
        }
        return "";
    }

    public void _reativarcompra() throws Exception {
        new ResumableSub_ReativarCompra(this).resume(ba, null);
    }

    /**
     * Fills the promotion overlay with localized texts from lg.languageMap and the quarterly
     * price, then brings the overlay in. The price shown is whatever _lastprice holds, which is
     * empty if no product query has succeeded.
     */
    public String _showpromotext() throws Exception {
        CSBuilder _sb = new CSBuilder();
        // The headline is 8 larger than lbInfo2's current text size.
        int _sz = (int) _lbinfo2.getTextSize() + 8;
        _sb.Initialize();
        _sb.Bold().Size(_sz).Append(BA.ObjectToCharSequence("\ud83d\udce3 "))
                .Append(BA.ObjectToCharSequence(lg.languageMap.Get("assinatura.promo3"))).Pop()
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _sb.Append(BA.ObjectToCharSequence(lg.languageMap.Get("assinatura.promo4t")))
                .Append(BA.ObjectToCharSequence(" ")).Color(B4XViewWrapper.XUI.Color_RGB(220, 0, 230))
                .Append(BA.ObjectToCharSequence(lg.languageMap.Get("assinatura.promo5"))).Pop()
                .Append(BA.ObjectToCharSequence(":")).Append(BA.ObjectToCharSequence("\n"));
        _sb.Append(BA.ObjectToCharSequence(lg.languageMap.Get("assinatura.promo6")))
                .Append(BA.ObjectToCharSequence(" ")).Size(_sz).Color(B4XViewWrapper.XUI.Color_RGB(0, 125, 0))
                .Append(BA.ObjectToCharSequence(_lastprice)).Pop().Pop().Pop()
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _sb.Append(BA.ObjectToCharSequence("\ud83d\udcac "))
                .Append(BA.ObjectToCharSequence(lg.languageMap.Get("assinatura.promo7")))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _sb.Bold().Append(BA.ObjectToCharSequence("\ud83d\udcc5 "));
        // The badge is opened with background colour, text colour and bold, and three Pops close
        // all three after the trailing space.
        _sb.BackgroundColor(Colors.RGB(240, 0, 240)).Color(Colors.White).Append(BA.ObjectToCharSequence(" "))
                .Append(BA.ObjectToCharSequence(lg.languageMap.Get("assinatura.promo8")))
                .Append(BA.ObjectToCharSequence(" ")).Pop().Pop().Pop();
        _sb.Append(BA.ObjectToCharSequence(lg.languageMap.Get("assinatura.promo9")));
        _sb.PopAll();
        _lbinfopremium.setText(BA.ObjectToCharSequence(_sb.getObject()));
        // The overlay is moved to the top-left corner and faded in over 200 ms. Its visibility is
        // what B4XPage_CloseRequest tests before asking the user to confirm leaving.
        _ppremium.setLeft(0);
        _ppremium.setTop(0);
        _ppremium.SetVisibleAnimated(200, true);
        return "";
    }

    /**
     * Returns the builder itself rather than text. btnAssinar_Click passes its getObject result as
     * the body of the terms dialog.
     */
    public CSBuilder _texto_licenca() throws Exception {
        CSBuilder _licenca = new CSBuilder();
        CanvasWrapper.BitmapWrapper _bmp = Common.LoadBitmap(File.getDirAssets(), "people_success_300.png");
        _licenca.Initialize();
        // Center alignment is set before the first span, so the image and all following text are
        // centered.
        _licenca.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"));
        // The asset bitmap is drawn at 150 x 150 dip, followed by two blank lines.
        _licenca.Image(_bmp.getObject(), Common.DipToCurrent(150), Common.DipToCurrent(150), false).Pop()
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _licenca.Bold()
                .Append(BA.ObjectToCharSequence("Agradecemos pela assinatura e lhe damos boas vindas como USU\u00c1RIO PREMIUM."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        // The blue colour span is closed by the second Pop; the first Pop closes the bold span
        // opened before it.
        _licenca.Color(Colors.Blue)
                .Append(BA.ObjectToCharSequence("Ore, confie no Senhor e entregue a Ele os seus caminhos."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Pop().Pop();
        _licenca.Append(BA.ObjectToCharSequence("Caso tenha alguma d\u00favida ou deseje enviar sugest\u00f5es de melhorias para a Vers\u00e3o Premium, fale conosco pelo e-mail: "));
        _licenca.Bold().Append(BA.ObjectToCharSequence("contato@suporte.example")).Pop().Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("\n"));
        _licenca.Append(BA.ObjectToCharSequence("Confira a seguir os Termos de Compra:"))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _licenca.Append(BA.ObjectToCharSequence("Estes termos devem ser lidos com aten\u00e7\u00e3o antes de efetuar a compra dentro do aplicativo para ASSINATURA dos benef\u00edcios.\nA confirma\u00e7\u00e3o da compra indica que o LICENCIADO est\u00e1 ciente destes termos, concordando com todos eles. Em caso de discord\u00e2ncia dos termos aqui apresentados, a compra interna para ASSINATURA deve ser imediatamente interrompida.\nEstes termos se encontram publicados dentro do pr\u00f3prio APLICATIVO.\n\n1. A compra interna no aplicativo \u00e9 espec\u00edfica para assinatura, vigente pelo per\u00edodo contratado, pelo valor informado no ato da efetiva\u00e7\u00e3o da compra no Google Play.\n\n2. O aplicativo deve estar CONECTADO \u00c0 INTERNET e, se necess\u00e1rio, deve ser REINICIADO AP\u00d3S A efetiva\u00e7\u00e3o da COMPRA para confirmar as altera\u00e7\u00f5es.\n\n3. Ap\u00f3s a efetiva\u00e7\u00e3o da compra do produto para ativa\u00e7\u00e3o da ASSINATURA, N\u00c3O ser\u00e3o exibidas propagandas em tela cheia e no conte\u00fado do aplicativo, podendo o espa\u00e7o destinado \u00e0s mesmas ficar inativo.\n\n4. Op\u00e7\u00f5es adicionais ser\u00e3o ativadas e oferecidas como B\u00d4NUS para os usu\u00e1rios que efetivarem a compra interna para ASSINATURA ou atrav\u00e9s de NOVAS COMPRAS. Estes opcionais podem ser cancelados ou alterados sem pr\u00e9vio an\u00fancio.\n\n5. Nenhuma op\u00e7\u00e3o que esteja funcionando incorretamente na vers\u00e3o gratuita ser\u00e1 solucionada com a compra interna para ASSINATURA no aplicativo.\n\n6. Ocorrendo mudan\u00e7as no aparelho e/ou conta, utilizados no momento da compra, n\u00e3o h\u00e1 como garantir a compatibilidade do aplicativo com o processo de ASSINATURA.\n\n7. A ASSINATURA \u00e9 renovada e cobrada automaticamente ap\u00f3s o vencimento do per\u00edodo contratado.\n7.1. O CANCELAMENTO DA ASSINATURA pode ser feito atrav\u00e9s do aplicativo Google Play Store.\n7.2. Ao cancelar a ASSINATURA as op\u00e7\u00f5es liberadas estar\u00e3o dispon\u00edveis at\u00e9 o t\u00e9rmino do per\u00edodo contratado. Ap\u00f3s o t\u00e9rmino, o aplicativo retornar\u00e1 com as op\u00e7\u00f5es dispon\u00edveis na vers\u00e3o GRATUITA.\n\n8. A ACME SOFTWARE adota todos os esfor\u00e7os e investe constantemente, para que o aplicativo funcione da melhor forma poss\u00edvel.\nA ACME SOFTWARE n\u00e3o ser\u00e1, em hip\u00f3tese alguma, respons\u00e1vel por quaisquer danos decorrentes da interrup\u00e7\u00e3o de acesso ao Aplicativo, e/ou \u00e0s informa\u00e7\u00f5es, independentemente do motivo que cause essa suspens\u00e3o, quer ocorra por culpa de terceiros ou n\u00e3o.\n\n9. Oferecemos um e-mail destinado \u00e0 solu\u00e7\u00e3o de d\u00favidas: contato@suporte.example.\n\n10. Os demais termos da compra s\u00e3o regidos pelas regras da loja Google Play."))
                .PopAll();
        return _licenca;
    }

    /**
     * Rewrites lbInfo3 with the headline at 3 above its own text size, and lbInfo3a with the
     * monthly per-day price in bold size 16 plus a smaller promotion line. The base size is read
     * from lbInfo3 each time, and only span sizes change, so repeated calls do not enlarge the
     * text.
     */
    public String _updateplanmensaltext() throws Exception {
        CSBuilder _sb = new CSBuilder();
        // Example: with a base size of 16 the headline is 19 and the promotion note 14.
        int _sz = (int) _lbinfo3.getTextSize();
        _sb.Initialize();
        _sb.Bold().Size(_sz + 3)
                .Append(BA.ObjectToCharSequence("Sem an\u00fancios e com o acesso a op\u00e7\u00f5es que far\u00e3o uma grande diferen\u00e7a nos seus momentos sagrados de reflex\u00e3o."));
        _sb.PopAll();
        _lbinfo3.setText(BA.ObjectToCharSequence(_sb.getObject()));
        _sb.Initialize();
        // _v_mes_dia is empty until AtualizarInfoAssinaturas has run, so before that the sentence
        // reads "por apenas /dia".
        _sb.Append(BA.ObjectToCharSequence("Assine o plano MENSAL e tenha acesso PREMIUM por apenas ")).Bold()
                .Size(16).Append(BA.ObjectToCharSequence(_v_mes_dia)).Append(BA.ObjectToCharSequence("/dia")).Pop()
                .Pop().Append(BA.ObjectToCharSequence(".")).Append(BA.ObjectToCharSequence("\n"));
        _sb.Size(_sz - 2).VerticalAlign(Common.DipToCurrent(5))
                .Append(BA.ObjectToCharSequence("Aproveite! Promo\u00e7\u00e3o por tempo limitado."));
        _sb.PopAll();
        _lbinfo3a.setText(BA.ObjectToCharSequence(_sb.getObject()));
        return "";
    }

    /**
     * This shows _v_sem_dia, which is empty until AtualizarInfoAssinaturas has run.
     */
    public String _updateplansemestraltext() throws Exception {
        // Same layout as UpdatePlanMensalText, with the semiannual label and per-day value in
        // place of the monthly ones.
        CSBuilder _sb = new CSBuilder();
        int _sz = (int) _lbinfo3.getTextSize();
        _sb.Initialize();
        _sb.Bold().Size(_sz + 3)
                .Append(BA.ObjectToCharSequence("Sem an\u00fancios e com o acesso a op\u00e7\u00f5es que far\u00e3o uma grande diferen\u00e7a nos seus momentos sagrados de reflex\u00e3o."));
        _sb.PopAll();
        _lbinfo3.setText(BA.ObjectToCharSequence(_sb.getObject()));
        _sb.Initialize();
        // The label is uppercased, giving "Assine o plano SEMESTRAL" with the default label.
        _sb.Append(BA.ObjectToCharSequence("Assine o plano " + _semestrallabel.toUpperCase()
                + " e tenha acesso PREMIUM por apenas ")).Bold().Size(16).Append(BA.ObjectToCharSequence(_v_sem_dia))
                .Append(BA.ObjectToCharSequence("/dia")).Pop().Pop().Append(BA.ObjectToCharSequence("."))
                .Append(BA.ObjectToCharSequence("\n"));
        _sb.Size(_sz - 2).VerticalAlign(Common.DipToCurrent(5))
                .Append(BA.ObjectToCharSequence("Aproveite! Promo\u00e7\u00e3o por tempo limitado."));
        _sb.PopAll();
        _lbinfo3a.setText(BA.ObjectToCharSequence(_sb.getObject()));
        return "";
    }

    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        // Stores the sender first, so code inside the called sub can read the sender that raised
        // the event.
        BA.senderHolder.set(o);
        if (BA.fastSubCompare(s, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) os[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty subs named after the events that the resumable subs pass to WaitFor; the waiting subs
     * receive the results in their own resume call.
     */
    public void _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception {}

    public void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result, List _skudetails)
            throws Exception {}

    public void _dialog_result(int _result) throws Exception {}

    public void _msgbox_result(int _result) throws Exception {}

    // Buys the monthly subscription
    public static class ResumableSub_assin0 extends BA.ResumableSub {
        public ResumableSub_assin0(pageassina3 page) {
            parent = page;
        }
        pageassina3 parent;
        /**
         * Resume state: each result field is overwritten at every step, so the failure toast in
         * state 18 reports the code of whichever step failed last.
         */
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        List _offers = null;
        JavaObject _offer = null;
        String _offertoken = "";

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
                        Common.LogImpl("022347777", "assin0", Colors.Cyan);
                        continue;
                    case 6:
                        state = 7;
                        // WaitFor registers this sub for billing_connected and returns, and the
                        // event resumes it in state 19. That state stores the result and moves to
                        // state 7.
                        Common.WaitFor("billing_connected", ba, this,
                                b4xpages._mainpage(ba)._billing.ConnectIfNeeded(ba));
                        state = 19;
                        return;
                    case 7:
                        state = 18;
                        // A failed connection jumps straight to state 18, so the toast shows the
                        // connection's response code.
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _sf = b4xpages._mainpage(ba)._billing.QuerySkuDetails(ba, "subs",
                                Common.ArrayToList(new Object[]{b4xpages._mainpage(ba)._sku_id2}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        state = 20;
                        return;
                    case 10:
                        state = 17;
                        // Exactly one product is required, because state 12 reads index 0 only. An
                        // empty list or a failed query goes to states 17 and 18 and shows the
                        // failure toast.
                        if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        {
                            state = 13;
                            // The offer token comes from the product's first subscription offer;
                            // any further offers are ignored.
                            _offers = new List();
                            JavaObject _productdetails = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _skudetails.Get(0));
                            _offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _productdetails.RunMethod("getSubscriptionOfferDetails",
                                    (Object[]) Common.Null));
                            _offer = new JavaObject();
                            _offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                            _offertoken = BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null));
                            _result = parent._launchbillingflow(b4xpages._mainpage(ba)._billing,
                                    (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                    (ProductDetails) _skudetails.Get(0)), _offertoken);
                            continue;
                        }
                    case 13:
                        state = 16;
                        // Success here only means the purchase screen was launched. The return in
                        // state 15 skips the failure toast.
                        if (_result.getIsSuccess()) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        Common.LogImpl("022347803", "Assinatura Mensal iniciada com sucesso!", Colors.Cyan);
                        return;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = -1;
                        // The toast shows the response code string of the last result and stays on
                        // screen for the long duration.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na compra: "
                                + _result.getResponseCodeString() + "\nContate nosso suporte"), true);
                        continue;
                    case 19:
                        state = 7;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        Common.LogImpl("022347780", "assin0 - mensal: " + BA.ObjectToString(_result.getIsSuccess()),
                                Colors.Yellow);
                        continue;
                    case 20:
                        state = 10;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        // result[1] holds the product details list that state 10 checks for a size
                        // of exactly 1.
                        _skudetails = (List) result[1];
                        // These log lines run on every device, not only on developer devices,
                        // unlike the first log step.
                        Common.LogImpl("022347788", BA.ObjectToString(_result), 0);
                        Common.LogImpl("022347789", BA.ObjectToString(_result.getIsSuccess()), 0);
                        Common.LogImpl("022347790", BA.NumberToString(_result.getResponseCode()), 0);
                        Common.LogImpl("022347791", _result.getResponseCodeString(), 0);
                        Common.LogImpl("022347792", BA.ObjectToString(_skudetails), 0);
                        Common.LogImpl("022347793", BA.NumberToString(_skudetails.getSize()), 0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Buys the semiannual subscription
    public static class ResumableSub_assin1 extends BA.ResumableSub {
        public ResumableSub_assin1(pageassina3 page) {
            parent = page;
        }
        pageassina3 parent;
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        List _offers = null;
        JavaObject _offer = null;
        String _offertoken = "";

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
                        // Same states as assin0; only the product id (_sku_id4) and the log texts
                        // differ.
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("022413313", "assin1", Colors.Cyan);
                        continue;
                    case 6:
                        state = 7;
                        Common.WaitFor("billing_connected", ba, this,
                                b4xpages._mainpage(ba)._billing.ConnectIfNeeded(ba));
                        state = 19;
                        return;
                    case 7:
                        state = 18;
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // Queries only the semiannual id, so the size check in state 10 expects a
                        // single product.
                        _sf = b4xpages._mainpage(ba)._billing.QuerySkuDetails(ba, "subs",
                                Common.ArrayToList(new Object[]{b4xpages._mainpage(ba)._sku_id4}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        state = 20;
                        return;
                    case 10:
                        state = 17;
                        if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        {
                            state = 13;
                            _offers = new List();
                            JavaObject _productdetails = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _skudetails.Get(0));
                            _offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _productdetails.RunMethod("getSubscriptionOfferDetails",
                                    (Object[]) Common.Null));
                            _offer = new JavaObject();
                            _offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                            _offertoken = BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null));
                            _result = parent._launchbillingflow(b4xpages._mainpage(ba)._billing,
                                    (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                    (ProductDetails) _skudetails.Get(0)), _offertoken);
                            continue;
                        }
                    case 13:
                        state = 16;
                        if (_result.getIsSuccess()) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        // The success log names the plan by _semestrallabel, read through the
                        // parent at run time.
                        Common.LogImpl("022413342", "Assinatura " + parent._semestrallabel + " iniciada com sucesso!",
                                Colors.Cyan);
                        return;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = -1;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na compra: "
                                + _result.getResponseCodeString() + "\nContate nosso suporte"), true);
                        continue;
                    case 19:
                        state = 7;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        Common.LogImpl("022413316", "assin1 - semestral: " + BA.ObjectToString(_result.getIsSuccess()),
                                Colors.Yellow);
                        continue;
                    case 20:
                        state = 10;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _skudetails = (List) result[1];
                        Common.LogImpl("022413325", BA.ObjectToString(_result), 0);
                        Common.LogImpl("022413326", BA.ObjectToString(_result.getIsSuccess()), 0);
                        Common.LogImpl("022413327", BA.NumberToString(_result.getResponseCode()), 0);
                        Common.LogImpl("022413328", _result.getResponseCodeString(), 0);
                        Common.LogImpl("022413329", BA.ObjectToString(_skudetails), 0);
                        Common.LogImpl("022413330", BA.NumberToString(_skudetails.getSize()), 0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Buys the quarterly promotional subscription
    public static class ResumableSub_assin2 extends BA.ResumableSub {
        public ResumableSub_assin2(pageassina3 page) {
            parent = page;
        }
        pageassina3 parent;
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        List _offers = null;
        JavaObject _offer = null;
        String _offertoken = "";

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
                        // Same states as assin0 for the quarterly promotion product _sku_id5. Its
                        // only shown caller is btnAcessarPremium_Click, which skips the terms
                        // dialog.
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.LogImpl("022478849", "assin2", Colors.Magenta);
                        continue;
                    case 6:
                        state = 7;
                        Common.WaitFor("billing_connected", ba, this,
                                b4xpages._mainpage(ba)._billing.ConnectIfNeeded(ba));
                        state = 19;
                        return;
                    case 7:
                        state = 18;
                        if (_result.getIsSuccess()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _sf = b4xpages._mainpage(ba)._billing.QuerySkuDetails(ba, "subs",
                                Common.ArrayToList(new Object[]{b4xpages._mainpage(ba)._sku_id5}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        state = 20;
                        return;
                    case 10:
                        state = 17;
                        if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        {
                            state = 13;
                            _offers = new List();
                            JavaObject _productdetails = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _skudetails.Get(0));
                            _offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _productdetails.RunMethod("getSubscriptionOfferDetails",
                                    (Object[]) Common.Null));
                            _offer = new JavaObject();
                            _offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                            _offertoken = BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null));
                            _result = parent._launchbillingflow(b4xpages._mainpage(ba)._billing,
                                    (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                    (ProductDetails) _skudetails.Get(0)), _offertoken);
                            continue;
                        }
                    case 13:
                        state = 16;
                        if (_result.getIsSuccess()) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        // The success log uses _trimestrallabel, which reads "Trimestral (Promo)"
                        // by default.
                        Common.LogImpl("022478877", "Assinatura " + parent._trimestrallabel + " iniciada com sucesso!",
                                Colors.Cyan);
                        return;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = -1;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na compra: "
                                + _result.getResponseCodeString() + "\nContate nosso suporte"), true);
                        continue;
                    case 19:
                        state = 7;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        Common.LogImpl("022478852", "assin2 - trimestral: " + BA.ObjectToString(_result.getIsSuccess()),
                                Colors.Magenta);
                        continue;
                    case 20:
                        state = 10;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _skudetails = (List) result[1];
                        Common.LogImpl("022478860", BA.ObjectToString(_result), 0);
                        Common.LogImpl("022478861", BA.ObjectToString(_result.getIsSuccess()), 0);
                        Common.LogImpl("022478862", BA.NumberToString(_result.getResponseCode()), 0);
                        Common.LogImpl("022478863", _result.getResponseCodeString(), 0);
                        Common.LogImpl("022478864", BA.ObjectToString(_skudetails), 0);
                        Common.LogImpl("022478865", BA.NumberToString(_skudetails.getSize()), 0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Decides whether the page may close, passing the answer as a boolean to the wrapper returned
     * by _b4xpage_closerequest.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(pageassina3 page) {
            parent = page;
        }
        pageassina3 parent;
        /**
         * Holds the button code from the leave-offer dialog; state 20 writes it when the dialog
         * closes.
         */
        int _result = 0;

        /**
         * A non-subscriber closing the page in 2025 with the "promo" flag unset sees the promo
         * overlay, and the sub returns false so the page stays open. Otherwise, if the overlay is
         * visible, the user is asked before leaving ("Aproveitar" keeps the page open). Every other
         * path returns true.
         */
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
                        state = 12;
                        // Subscribers skip straight to the overlay check in state 12. Since
                        // B4XPage_Appear hides the overlay, they normally reach true at once.
                        if (!funcoes._issubscribed(ba, starter._asn_flag)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 11;
                        // Only in the year fixed in this comparison; in any other year,
                        // non-subscribers also skip the promotion.
                        if (DateTime.GetYear(DateTime.getNow()) == 2025) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        // A missing flag is read as false, so the first close attempt on a fresh
                        // store triggers the promotion.
                        if (starter._singleton._getdefault("promo", false).equals(false)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        starter._singleton._put("promo", true);
                        parent._showpromotext();
                        // Returning false keeps the page open with the overlay visible. The flag
                        // set just before makes the next attempt go on to the overlay confirmation
                        // in state 12.
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = 19;
                        // A visible overlay means the user has seen the offer and not dismissed
                        // it; closing then needs confirmation.
                        if (parent._ppremium.getVisible()) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        {
                            state = 15;
                            CanvasWrapper.BitmapWrapper _icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null);
                            // The dialog cannot be cancelled by tapping outside, since the last
                            // argument is false. "Sair" is the positive button and "Aproveitar"
                            // the cancel button.
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja sair sem aproveitar a promo\u00e7\u00e3o \u00fanica?"),
                                    BA.ObjectToCharSequence("Recusar oferta"), "Sair", "Aproveitar", "", _icon, ba, false);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 20;
                            return;
                        }
                    case 15:
                        state = 18;
                        // "Sair" hides the overlay and goes on to state 19, which returns true;
                        // "Aproveitar" returns false and keeps the page and the offer open.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 17;
                        }
                        continue;
                    case 17:
                        state = 19;
                        parent._ppremium.setVisible(false);
                        continue;
                    case 18:
                        state = -1;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 19:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 20:
                        state = 15;
                        // Stores the dialog result and returns to state 15, which chooses between
                        // true and false.
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Checks connectivity, shows the purchase terms and then starts the purchase matching
     * _id_compra.
     */
    public static class ResumableSub_btnAssinar_Click extends BA.ResumableSub {
        public ResumableSub_btnAssinar_Click(pageassina3 page) {
            parent = page;
        }
        pageassina3 parent;
        int _res = 0;
        CSBuilder _cs = null;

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
                        Common.LogImpl("022675457", "idcompra: " + BA.NumberToString(parent._id_compra), 0);
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        // Without a connection it shows a short toast and returns before the terms
                        // dialog, leaving the sub unfinished.
                        if (!funcoes._hasinternet(ba)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Conex\u00e3o de dados/wi-fi n\u00e3o dispon\u00edvel!"),
                                false);
                        return;
                    case 10:
                        {
                            state = 11;
                            CanvasWrapper.BitmapWrapper _icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null);
                            // The terms body is built afresh on each click. The dialog is
                            // cancelable, and any answer other than "Aceito" ends the sub without
                            // buying.
                            Common.Msgbox2Async(BA.ObjectToCharSequence(parent._texto_licenca().getObject()),
                                    BA.ObjectToCharSequence("TERMOS DE COMPRA"), "Aceito", "Cancelar", "", _icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 23;
                            return;
                        }
                    case 11:
                        state = 22;
                        if (_res == DialogResponse.POSITIVE) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 21;
                        // The value is read after the dialog closes, so a panel tapped while the
                        // dialog was open would change which plan is bought. Values other than 0,
                        // 1 and 2 buy nothing.
                        if (parent._id_compra == 0) {
                            state = 16;
                        } else if (parent._id_compra == 1) {
                            state = 18;
                        } else if (parent._id_compra == 2) {
                            state = 20;
                        }
                        continue;
                    case 16:
                        state = 21;
                        parent._assin0();
                        continue;
                    case 18:
                        state = 21;
                        parent._assin1();
                        continue;
                    case 20:
                        state = 21;
                        // With _id_compra at 2 the user is told in red that the monthly plan will
                        // be used, then _id_compra is set to 0 and assin0 runs.
                        _cs = new CSBuilder();
                        _cs.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence("Alterar p/ Assinatura MENSAL"))
                                .PopAll();
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), false);
                        parent._id_compra = 0;
                        parent._assin0();
                        continue;
                    case 21:
                        state = 22;
                        continue;
                    case 22:
                        state = -1;
                        continue;
                    case 23:
                        state = 11;
                        // Stores the terms dialog answer; state 11 compares it with POSITIVE.
                        _res = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Confirms that the user wants to leave the promotion, using the localized texts under
     * assinatura.promo10 and assinatura.promo11.
     */
    public static class ResumableSub_btnCancelarPremium_Click extends BA.ResumableSub {
        public ResumableSub_btnCancelarPremium_Click(pageassina3 page) {
            parent = page;
        }
        pageassina3 parent;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            CanvasWrapper.BitmapWrapper _icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null);
                            // "Sair" is the positive button and "Aproveitar" the cancel button,
                            // and the dialog cannot be cancelled by tapping outside it.
                            Common.Msgbox2Async(BA.ObjectToCharSequence(lg.languageMap.Get("assinatura.promo10")),
                                    BA.ObjectToCharSequence(lg.languageMap.Get("assinatura.promo11")), "Sair", "Aproveitar", "",
                                    _icon, ba, false);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 5;
                            return;
                        }
                    case 1:
                        state = 4;
                        // Only "Sair" acts: it hides the overlay and closes the page. "Aproveitar"
                        // leaves the overlay visible and does nothing more.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        parent._ppremium.setVisible(false);
                        b4xpages._closepage(ba, parent);
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Loads the three subscription products and their prices from the store
    public static class ResumableSub_GetInventoryInformation extends BA.ResumableSub {
        public ResumableSub_GetInventoryInformation(pageassina3 page) {
            parent = page;
        }
        pageassina3 parent;
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        List _offers = null;
        JavaObject _offer = null;
        /**
         * Wrappers for the three products, taken by position from the query result: index 0 is
         * treated as monthly, 1 as semiannual and 2 as quarterly, matching the order of the ids in
         * the query.
         */
        BillingClientWrapper.SkuDetailsWrapper _sku = null;
        BillingClientWrapper.SkuDetailsWrapper _sku2 = null;
        BillingClientWrapper.SkuDetailsWrapper _sku3 = null;
        String _sprice1 = "";
        JavaObject _pricingphases = null;
        List _l = null;
        JavaObject _pricingphase = null;
        String _name = "";
        String _sprice2 = "";
        List _offers2 = null;
        JavaObject _offer2 = null;
        JavaObject _pricingphases2 = null;
        List _l2 = null;
        JavaObject _pricingphase2 = null;
        String _name2 = "";
        String _sprice3 = "";
        List _offers3 = null;
        JavaObject _offer3 = null;
        JavaObject _pricingphases3 = null;
        List _l3 = null;
        JavaObject _pricingphase3 = null;
        String _name3 = "";
        CSBuilder _cs = null;

        /**
         * The sub connects, queries the three subscriptions together, fills the info maps and
         * refreshes both panels. A failed connection or a failed, empty or partial query only shows a toast
         * and leaves the maps and labels as they were. lbPreco1 then stays empty, which makes
         * B4XPage_Appear query again.
         */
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
                        Common.LogImpl("022544385", "(DEV) GetInventoryInformation", -5374161);
                        continue;
                    case 6:
                        state = 7;
                        Common.WaitFor("billing_connected", ba, this,
                                b4xpages._mainpage(ba)._billing.ConnectIfNeeded(ba));
                        // The connection result arrives in state 67, which stores and logs it
                        // before moving to state 7.
                        state = 67;
                        return;
                    case 7:
                        state = 66;
                        if (_result.getIsSuccess()) {
                            state = 9;
                        } else {
                            // A failed connection skips the query entirely and shows "Falha na
                            // conexão!" as a short toast in state 65.
                            state = 65;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // One query requests all three subscription ids in the order monthly,
                        // semiannual, quarterly; the positional reads in state 26 depend on that
                        // order.
                        _sf = b4xpages._mainpage(ba)._billing.QuerySkuDetails(ba, "subs",
                                Common.ArrayToList(new Object[]{b4xpages._mainpage(ba)._sku_id2,
                                b4xpages._mainpage(ba)._sku_id4, b4xpages._mainpage(ba)._sku_id5}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        state = 68;
                        return;
                    case 10:
                        state = 13;
                        if (funcoes._check_device_developer(ba)) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        Common.LogImpl("022544401", "SkuQueryCompleted: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                        Common.LogImpl("022544402", BA.NumberToString(_skudetails.getSize()), 0);
                        continue;
                    case 13:
                        state = 63;
                        // State 26 reads indexes 0, 1 and 2, so fewer than the three products
                        // shows the failure toast.
                        if (_result.getIsSuccess() && _skudetails.getSize() == 3) {
                            state = 15;
                        } else {
                            state = 62;
                        }
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 19;
                        if (funcoes._check_device_developer(ba)) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        Common.LogImpl("022544409", BA.ObjectToString(_skudetails), Colors.Magenta);
                        Common.LogImpl("022544410", BA.ObjectToString(_skudetails.Get(0)), 0);
                        continue;
                    case 19:
                        state = 22;
                        // This branch only logs a second item. With the size check in state 13
                        // already passed, the list here always has three entries.
                        if (_skudetails.getSize() == 2) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        Common.LogImpl("022544414", BA.ObjectToString(_skudetails.Get(1)), 0);
                        continue;
                    case 22:
                        {
                            state = 23;
                            // The first product's first offer is read here only for the developer
                            // log lines in state 25; state 33 reads the offers again from the
                            // wrapper.
                            _offers = new List();
                            JavaObject _productdetails = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _skudetails.Get(0));
                            _offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _productdetails.RunMethod("getSubscriptionOfferDetails",
                                    (Object[]) Common.Null));
                            _offer = new JavaObject();
                            _offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                            continue;
                        }
                    case 23:
                        state = 26;
                        if (funcoes._check_device_developer(ba)) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        Common.LogImpl("022544421",
                                "getOfferToken: " + BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null)),
                                0);
                        Common.LogImpl("022544422",
                                BA.ObjectToString(_offer.RunMethod("getOfferTags", (Object[]) Common.Null)), 0);
                        Common.LogImpl("022544423",
                                BA.ObjectToString(_offer.RunMethod("getPricingPhases", (Object[]) Common.Null)), 0);
                        continue;
                    case 26:
                        state = 27;
                        // Each SkuDetailsWrapper is wrapped around the ProductDetails object, so
                        // the title, description and price getters read from the same product the
                        // store returned.
                        _sku = new BillingClientWrapper.SkuDetailsWrapper();
                        _sku = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(0));
                        _sku2 = new BillingClientWrapper.SkuDetailsWrapper();
                        _sku2 = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(1));
                        _sku3 = new BillingClientWrapper.SkuDetailsWrapper();
                        _sku3 = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(2));
                        continue;
                    case 27:
                        state = 30;
                        if (funcoes._check_device_developer(ba)) {
                            state = 29;
                        }
                        continue;
                    case 29:
                        state = 30;
                        Common.LogImpl("022544431", "Title: " + _sku.getTitle(), 0);
                        Common.LogImpl("022544432", "Description: " + _sku.getDescription(), 0);
                        Common.LogImpl("022544433", "sku: " + _sku.getSku(), 0);
                        Common.LogImpl("022544434", "ASSINATURA mensal: " + _sku.getPrice(), 0);
                        continue;
                    case 30:
                        state = 31;
                        // Each price is reset to "" before it is chosen, so a value from an
                        // earlier product cannot carry over.
                        _sprice1 = "";
                        continue;
                    case 31:
                        state = 36;
                        // Subscriptions have no direct price; it is read from the first pricing phase
                        if (_sku.getPrice().equals("")) {
                            state = 33;
                        } else {
                            state = 35;
                        }
                        continue;
                    case 33:
                        {
                            state = 36;
                            _offers = new List();
                            JavaObject _productdetails = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _sku.getObject());
                            _offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _productdetails.RunMethod("getSubscriptionOfferDetails",
                                    (Object[]) Common.Null));
                            _offer = new JavaObject();
                            _offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                            _pricingphases = new JavaObject();
                            _pricingphases = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _offer.RunMethod("getPricingPhases", (Object[]) Common.Null));
                            _l = new List();
                            _l = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _pricingphases.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                            _pricingphase = new JavaObject();
                            _pricingphase = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _l.Get(0));
                            // The formatted price of the first pricing phase of the first offer is
                            // used. An offer that has several phases shows only its first.
                            _sprice1 = BA.ObjectToString(_pricingphase.RunMethod("getFormattedPrice", (Object[]) Common.Null));
                            continue;
                        }
                    case 35:
                        state = 36;
                        // A non-empty price from the wrapper is taken as is, and the pricing
                        // phases are not read.
                        _sprice1 = _sku.getPrice();
                        continue;
                    case 36:
                        state = 37;
                        // The product name is read through reflection with getName and stored in
                        // the map, though the page itself only logs it.
                        _name = BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _sku.getObject())).RunMethod("getName", (Object[]) Common.Null));
                        continue;
                    case 37:
                        state = 40;
                        if (funcoes._check_device_developer(ba)) {
                            state = 39;
                        }
                        continue;
                    case 39:
                        state = 40;
                        Common.LogImpl("022544456", "name: " + _name, Colors.Yellow);
                        Common.LogImpl("022544458", "offers: " + BA.ObjectToString(_offers), 0);
                        Common.LogImpl("022544459", "offers.size: " + BA.NumberToString(_offers.getSize()), 0);
                        Common.LogImpl("022544460", "sPrice1: " + _sprice1, 0);
                        Common.LogImpl("022544461", "Title: " + _sku2.getTitle(), 0);
                        Common.LogImpl("022544462", "Description: " + _sku2.getDescription(), 0);
                        Common.LogImpl("022544463", "sku: " + _sku2.getSku(), 0);
                        Common.LogImpl("022544464",
                                "ASSINATURA " + parent._semestrallabel + ": " + _sku2.getPrice(), 0);
                        continue;
                    case 40:
                        state = 41;
                        _sprice2 = "";
                        continue;
                    case 41:
                        state = 46;
                        // Same choice as for the monthly product: an empty wrapper price falls
                        // back to the first pricing phase of the first offer.
                        if (_sku2.getPrice().equals("")) {
                            state = 43;
                        } else {
                            state = 45;
                        }
                        continue;
                    case 43:
                        {
                            state = 46;
                            _offers2 = new List();
                            JavaObject _productdetails = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _sku2.getObject());
                            _offers2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _productdetails.RunMethod("getSubscriptionOfferDetails",
                                    (Object[]) Common.Null));
                            _offer2 = new JavaObject();
                            _offer2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers2.Get(0));
                            _pricingphases2 = new JavaObject();
                            _pricingphases2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _offer2.RunMethod("getPricingPhases", (Object[]) Common.Null));
                            _l2 = new List();
                            _l2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _pricingphases2.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                            _pricingphase2 = new JavaObject();
                            _pricingphase2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _l2.Get(0));
                            _sprice2 = BA.ObjectToString(_pricingphase2.RunMethod("getFormattedPrice", (Object[]) Common.Null));
                            continue;
                        }
                    case 45:
                        state = 46;
                        _sprice2 = _sku2.getPrice();
                        continue;
                    case 46:
                        state = 47;
                        _name2 = BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _sku2.getObject())).RunMethod("getName", (Object[]) Common.Null));
                        continue;
                    case 47:
                        state = 50;
                        if (funcoes._check_device_developer(ba)) {
                            state = 49;
                        }
                        continue;
                    case 49:
                        state = 50;
                        Common.LogImpl("022544484", "name2: " + _name2, 0);
                        Common.LogImpl("022544486", "offers2: " + BA.ObjectToString(_offers2), 0);
                        Common.LogImpl("022544487", "offers2.size: " + BA.NumberToString(_offers2.getSize()), 0);
                        Common.LogImpl("022544488", "sPrice2: " + _sprice2, 0);
                        continue;
                    case 50:
                        state = 51;
                        _sprice3 = "";
                        continue;
                    case 51:
                        state = 56;
                        // The quarterly price goes through the same fallback; its result ends up
                        // in _lastprice through AtualizarInfoAssinaturas.
                        if (_sku3.getPrice().equals("")) {
                            state = 53;
                        } else {
                            state = 55;
                        }
                        continue;
                    case 53:
                        {
                            state = 56;
                            _offers3 = new List();
                            JavaObject _productdetails = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _sku3.getObject());
                            _offers3 = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _productdetails.RunMethod("getSubscriptionOfferDetails",
                                    (Object[]) Common.Null));
                            _offer3 = new JavaObject();
                            _offer3 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers3.Get(0));
                            _pricingphases3 = new JavaObject();
                            _pricingphases3 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _offer3.RunMethod("getPricingPhases", (Object[]) Common.Null));
                            _l3 = new List();
                            _l3 = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _pricingphases3.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                            _pricingphase3 = new JavaObject();
                            _pricingphase3 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _l3.Get(0));
                            _sprice3 = BA.ObjectToString(_pricingphase3.RunMethod("getFormattedPrice", (Object[]) Common.Null));
                            continue;
                        }
                    case 55:
                        state = 56;
                        _sprice3 = _sku3.getPrice();
                        continue;
                    case 56:
                        state = 57;
                        _name3 = BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _sku3.getObject())).RunMethod("getName", (Object[]) Common.Null));
                        continue;
                    case 57:
                        state = 60;
                        if (funcoes._check_device_developer(ba)) {
                            state = 59;
                        }
                        continue;
                    case 59:
                        state = 60;
                        Common.LogImpl("022544508", "name3: " + _name3, 0);
                        Common.LogImpl("022544510", "offers3: " + BA.ObjectToString(_offers3), 0);
                        Common.LogImpl("022544511", "offers3.size: " + BA.NumberToString(_offers3.getSize()), 0);
                        Common.LogImpl("022544512", "sPrice3: " + _sprice3, 0);
                        continue;
                    case 60:
                        state = 63;
                        // Each map is re-initialized before filling, so a repeated query replaces
                        // every entry instead of mixing old and new products.
                        parent._mensalinfo.Initialize();
                        parent._mensalinfo.Put("title", _sku.getTitle());
                        parent._mensalinfo.Put("description", _sku.getDescription());
                        parent._mensalinfo.Put("price", _sprice1);
                        parent._mensalinfo.Put("sku", _sku.getSku());
                        parent._mensalinfo.Put("name", _name);
                        parent._semestralinfo.Initialize();
                        parent._semestralinfo.Put("title", _sku2.getTitle());
                        parent._semestralinfo.Put("description", _sku2.getDescription());
                        parent._semestralinfo.Put("price", _sprice2);
                        parent._semestralinfo.Put("sku", _sku2.getSku());
                        parent._semestralinfo.Put("name", _name2);
                        parent._trimestralinfo.Initialize();
                        parent._trimestralinfo.Put("title", _sku3.getTitle());
                        parent._trimestralinfo.Put("description", _sku3.getDescription());
                        parent._trimestralinfo.Put("price", _sprice3);
                        parent._trimestralinfo.Put("sku", _sku3.getSku());
                        parent._trimestralinfo.Put("name", _name3);
                        // Labels and derived prices are updated only after all three maps are
                        // complete, since AtualizarInfoAssinaturas reads every map.
                        parent._atualizarinfoassinaturas();
                        // This runs after AtualizarInfoAssinaturas, so the semiannual plan is the
                        // selected purchase whatever that method's panel click decided.
                        parent._id_compra = 1;
                        continue;
                    case 62:
                        state = 63;
                        _cs = new CSBuilder();
                        // Shown as a long, bold toast; the maps, labels and selection keep their
                        // previous values.
                        _cs.Initialize().Bold().Append(BA.ObjectToCharSequence("Falha ao consultar valores!"))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("Contate nosso suporte.")).PopAll();
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), true);
                        continue;
                    case 63:
                        state = 66;
                        continue;
                    case 65:
                        state = 66;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na conex\u00e3o!"), false);
                        continue;
                    case 66:
                        state = -1;
                        continue;
                    case 67:
                        state = 7;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        Common.LogImpl("022544389", "ConnectIfNeeded: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                        continue;
                    case 68:
                        state = 10;
                        // result[1] is the list of product details whose size state 13 checks.
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _skudetails = (List) result[1];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows the subscription rules in a dialog and waits until it is dismissed.
     */
    public static class ResumableSub_InfoAssinatura extends BA.ResumableSub {
        public ResumableSub_InfoAssinatura(pageassina3 page) {
            parent = page;
        }
        pageassina3 parent;
        CSBuilder _cs = null;
        int _res = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        _cs.Append(BA.ObjectToCharSequence("Tenha ")).Bold().Color(Colors.Blue)
                                .Append(BA.ObjectToCharSequence("todos os benef\u00edcios")).Pop().Pop()
                                .Append(BA.ObjectToCharSequence(" de uma vers\u00e3o com ")).Bold().Color(Colors.Blue)
                                .Append(BA.ObjectToCharSequence("mais op\u00e7\u00f5es e sem exibi\u00e7\u00e3o de an\u00fancios"))
                                .Pop().Pop();
                        _cs.Append(BA.ObjectToCharSequence(" pagando uma pequena assinatura."))
                                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
                        // Five copies of one FontAwesome character, separated by spaces, in gold
                        // at size 28. Two Pops close size and colour, and the typeface span stays
                        // open until PopAll.
                        _cs.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Colors.RGB(255, 215, 0)).Size(28)
                                .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61445)) + " "
                                + BA.ObjectToString(Common.Chr(61445)) + " "
                                + BA.ObjectToString(Common.Chr(61445)) + " "
                                + BA.ObjectToString(Common.Chr(61445)) + " "
                                + BA.ObjectToString(Common.Chr(61445)))).Pop().Pop()
                                .Append(BA.ObjectToCharSequence("\n"));
                        // Size 14 stays in force for all the bullet lines that follow, until
                        // PopAll.
                        _cs.Size(14);
                        _cs.VerticalAlign(Common.DipToCurrent(5)).Append(BA.ObjectToCharSequence("\u25cf ")).Underline()
                                .Append(BA.ObjectToCharSequence("Leia os termos da licen\u00e7a/compra")).Pop()
                                .Append(BA.ObjectToCharSequence(", que ser\u00e3o exibidos ao clicar no bot\u00e3o para efetuar a assinatura."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf A ")).Bold()
                                .Append(BA.ObjectToCharSequence("assinatura mensal")).Pop()
                                .Append(BA.ObjectToCharSequence(" \u00e9 cobrada todos os meses, com renova\u00e7\u00e3o autom\u00e1tica."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf A ")).Bold()
                                .Append(BA.ObjectToCharSequence("assinatura " + parent._semestrallabel)).Pop()
                                .Append(BA.ObjectToCharSequence(" \u00e9 cobrada a cada 6 (seis) meses, com renova\u00e7\u00e3o autom\u00e1tica."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        // The plan names come from _semestrallabel, so the dialog follows any
                        // change to that label.
                        _cs.Append(BA.ObjectToCharSequence("\u25cf Com o plano " + parent._semestrallabel
                                + " voc\u00ea tem os mesmos benef\u00edcios da assinatura Mensal pagando muito menos."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf O teste, quando dispon\u00edvel, ser\u00e1 convertido automaticamente em uma assinatura, caso n\u00e3o seja cancelado antes que o per\u00edodo de testes termine."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf O ")).Bold()
                                .Append(BA.ObjectToCharSequence("cancelamento da assinatura")).Pop()
                                .Append(BA.ObjectToCharSequence(" pode ser feito a qualquer momento clicando no bot\u00e3o "))
                                .Underline().Append(BA.ObjectToCharSequence("Gerenciar/Cancelar Assinatura")).Pop();
                        _cs.Append(BA.ObjectToCharSequence(", dispon\u00edvel no aplicativo, ou atrav\u00e9s da op\u00e7\u00e3o dispon\u00edvel nas configura\u00e7\u00f5es do app da Google Play Store."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf Ao cancelar, o app continuar\u00e1 oferecendo as op\u00e7\u00f5es dispon\u00edveis na assinatura at\u00e9 o t\u00e9rmino do per\u00edodo contratado e, ap\u00f3s o vencimento, ele retornar\u00e1 com as op\u00e7\u00f5es da "))
                                .Bold().Append(BA.ObjectToCharSequence("vers\u00e3o gratuita.")).Pop()
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf Caso possua mais de uma conta, recomendamos que baixe o app pela conta na qual far\u00e1 a assinatura."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf Ocorrendo falha na exibi\u00e7\u00e3o dos valores ou na efetiva\u00e7\u00e3o da assinatura, verifique se o aplicativo da Google Play Store est\u00e1 funcionando corretamente."))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("\u25cf Todo o processo de assinatura \u00e9 oferecido pelo Google, que gerencia e valida - ou n\u00e3o - as formas de pagamento e prazos de cobran\u00e7a."))
                                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
                        _cs.Append(BA.ObjectToCharSequence("D\u00favidas? Fale conosco pelo e-mail: ")).Bold()
                                .Append(BA.ObjectToCharSequence("contato@suporte.example"))
                                .Append(BA.ObjectToCharSequence("\n"));
                        _cs.PopAll();
                        // The dialog has a single button, so its result only marks that it was
                        // closed.
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Informa\u00e7\u00f5es sobre assinatura"), ba);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        // The button code is stored and the sub ends; nothing depends on which
                        // button was pressed.
                        _res = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Developer-only: shows the daily promo code and lets it reset the promotion flag
    public static class ResumableSub_lbReview_LongClick extends BA.ResumableSub {
        public ResumableSub_lbReview_LongClick(pageassina3 page) {
            parent = page;
        }
        pageassina3 parent;
        /**
         * The day of the year feeds funcoes._generatecode, so the expected code changes from one
         * day to the next.
         */
        int _dia_ano = 0;
        String _cod = "";
        InputDialog _id = null;
        Object _sf = null;
        int _result1 = 0;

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
                        state = 4;
                        if (funcoes._check_device_developer(ba)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _dia_ano = 0;
                        // Computed only on developer devices; elsewhere _cod stays "" and the
                        // dialog branch below is skipped anyway.
                        _dia_ano = DateTime.GetDayOfYear(DateTime.getNow());
                        Common.LogImpl("023265284", BA.NumberToString(_dia_ano), Colors.Cyan);
                        _cod = "";
                        // The day of year and the fixed constant are passed to
                        // funcoes._generatecode, and the result is turned into text so it can be
                        // compared with the typed input.
                        _cod = BA.NumberToString(funcoes._generatecode(ba, _dia_ano, 4282L));
                        Common.LogImpl("023265288", _cod, Colors.Magenta);
                        continue;
                    case 4:
                        state = 24;
                        if (funcoes._check_device_developer(ba)) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 23;
                        // Subscribers never get the dialog, and the flag is not touched for them.
                        if (!funcoes._issubscribed(ba, starter._asn_flag)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _id = new InputDialog();
                        // InputDialog.ShowAsync returns the object that WaitFor listens on for
                        // dialog_result. The dialog cannot be cancelled by tapping outside it.
                        _sf = _id.ShowAsync("C\u00f3digo Promocional", "C\u00f3digo", "Continuar", "Cancelar", "", ba,
                                (Bitmap) Common.Null, false);
                        Common.WaitFor("dialog_result", ba, this, _sf);
                        state = 25;
                        return;
                    case 10:
                        state = 22;
                        // POSITIVE goes to the input checks and CANCEL ends the sub. Any other
                        // result keeps the preset state 22, which also clears the flag.
                        switch (BA.switchObjectToInt(_result1, DialogResponse.POSITIVE, DialogResponse.CANCEL)) {
                            case 0:
                                state = 12;
                                break;
                            case 1:
                                state = 21;
                                break;
                        }
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 16;
                        // An empty input shows a toast and returns, leaving the flag unchanged.
                        if (_id.getInput().equals("")) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo n\u00e3o informado!"), false);
                        return;
                    case 16:
                        state = 19;
                        // The input must equal the generated code as text. A mismatch returns
                        // after the "Código INVÁLIDO!" toast without touching the flag.
                        if (!_id.getInput().equals(_cod)) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("C\u00f3digo INV\u00c1LIDO!"), false);
                        return;
                    case 19:
                        state = 22;
                        continue;
                    case 21:
                        state = 22;
                        return;
                    case 22:
                        state = 23;
                        // Writing false lets B4XPage_CloseRequest and Close_Click show the
                        // promotion again on the next close attempt, in the year their check
                        // expects.
                        starter._singleton._put("promo", false);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("promo apagado!"), false);
                        continue;
                    case 23:
                        state = 24;
                        continue;
                    case 24:
                        state = -1;
                        continue;
                    case 25:
                        state = 10;
                        _result1 = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Confirms with the user, asks the main page to restore purchases and then restarts the app
     * through the main activity.
     */
    public static class ResumableSub_ReativarCompra extends BA.ResumableSub {
        public ResumableSub_ReativarCompra(pageassina3 page) {
            parent = page;
        }
        pageassina3 parent;
        int _result = 0;
        int _res = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // Exceptions thrown while catchState is not 0 are turned into a jump to that
                // state, which is how steps 9 to 13 run inside a try block.
                try {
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
                            Common.LogImpl("022216705", "ReativarCompra", 0);
                            continue;
                        case 6:
                            state = 7;
                            continue;
                        case 7:
                            state = 16;
                            // From here on, an exception in the dialog, the restore call or the
                            // second dialog lands in state 15.
                            catchState = 15;
                            state = 9;
                            continue;
                        case 9:
                            {
                                state = 10;
                                catchState = 15;
                                CanvasWrapper.BitmapWrapper _icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null);
                                // "Prosseguir" is the positive button and "Cancelar" the negative
                                // one, and the dialog can be cancelled.
                                Common.Msgbox2Async(BA.ObjectToCharSequence("Esta op\u00e7\u00e3o s\u00f3 deve ser utilizada se voc\u00ea J\u00c1 EFETIVOU A COMPRA interna no aplicativo."
                                        + "\n" + "\n"
                                        + "Verifique tamb\u00e9m se o app foi instalado utilizando a conta original da compra."),
                                        BA.ObjectToCharSequence("Reativar Compra"), "Prosseguir", "", "Cancelar", _icon, ba, true);
                                Common.WaitFor("msgbox_result", ba, this, null);
                                state = 17;
                                return;
                            }
                        case 10:
                            state = 13;
                            // Any answer other than "Prosseguir", including cancelling the dialog,
                            // ends the sub without restoring.
                            if (_result != DialogResponse.POSITIVE) {
                                state = 12;
                            }
                            continue;
                        case 12:
                            state = 13;
                            return;
                        case 13:
                            state = 16;
                            Common.LogImpl("022216713", "RTV", 0);
                            // The restore runs in the main page. The dialog that follows
                            // only tells the user the app will restart.
                            b4xpages._mainpage(ba)._restorepurchases();
                            // The restart message comes right after the restore call, and the
                            // restart waits only for this message to be dismissed.
                            Common.MsgboxAsync(BA.ObjectToCharSequence("O aplicativo ser\u00e1 reiniciado para aplicar as altera\u00e7\u00f5es."),
                                    BA.ObjectToCharSequence("Reiniciar o app"), ba);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 18;
                            return;
                        case 15:
                            state = 16;
                            catchState = 0;
                            // The caught exception is logged, then a short failure toast is shown,
                            // and the sub ends through state 16.
                            Common.LogImpl("022216719", BA.ObjectToString(Common.LastException(ba)), 0);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao reativar compra!"), false);
                            continue;
                        case 16:
                            state = -1;
                            // catchState returns to 0 so that later exceptions are thrown instead
                            // of being redirected.
                            catchState = 0;
                            continue;
                        case 17:
                            state = 10;
                            _result = (Integer) result[0];
                            continue;
                        case 18:
                            state = 16;
                            _res = (Integer) result[0];
                            // CallSubDelayed queues Restart_Activity on the main activity, so it
                            // runs after this sub has finished.
                            Common.CallSubDelayed(ba, main.getObject(), "Restart_Activity");
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // With no active catch state the exception is thrown on to the caller.
                    // Otherwise it is saved for LastException, and the loop continues in the catch
                    // state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
