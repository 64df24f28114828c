/*
 * Acts as the root page of a B4XPages app and owns its startup, billing and local-database logic.
 * On creation it sets the global date and time formats and starts the billing client and purchase
 * restore. It then takes the marker file name from the device id, registers six pages, starts the
 * ad-consent flow, language setup and database opening, and shows Page_Main after a short sleep.
 * RestorePurchases, HandleSubsPurchase and GetInventoryInformation pass subscription state through
 * the static flags in starter and a marker file in the internal folder, and fill the price fields
 * and maps that other pages can read. _initialize must run first, because it raises class_globals,
 * which creates every field that the later steps dereference.
 */
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static table of sub names to methods, shared by all instances; it is filled once by
     * loadHtSubs on the first innerInitialize and reused by every BA built after that.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public B4XViewWrapper rootView = null;
    public B4XViewWrapper.XUI xui = null;
    public pagemain _pagemain = null;
    public pagestory _pagestory = null;
    public pagecartao _pagecartao = null;
    public pagetexto _pagetexto = null;
    public pagelista3 _pagelista3 = null;
    public pageassina3 _pageassina3 = null;
    public adshelper _adshelper = null;
    public StringUtils _stringutils = null;
    public int _page_index = 0;
    /**
     * Selects the period label used in both Verifica queries: 2 gives "noite", 1 gives "tarde",
     * and any other value, including the default 0, gives "dia".
     */
    public int _momento = 0;
    public boolean _atualiza_cartao = false;
    /**
     * Database connection opened by _configurabd on _nome_bd inside _pasta_bd; both Verifica
     * methods and _savedataexemplo query it, so _configurabd has to run before any of them.
     */
    public SQL _sql_ia = null;
    public String _pasta_bd = "";
    public String _nome_bd = "";
    /**
     * _num_semana, _num_ano and _num_dia are recomputed from the current time by each Verifica
     * call; until one runs they keep their class_globals value of 0.
     */
    public int _num_semana = 0;
    public int _num_ano = 0;
    public int _num_dia = 0;
    /**
     * Last record count of table lista, written by _configurabd (all rows) and by each Verifica
     * method (rows that match its filter).
     */
    public int _total_dia = 0;
    public boolean _atualiza_dados = false;
    public int _id_texto = 0;
    public String _resposta_lista = "";
    public fileprovider _provider = null;
    public int _cor_ab = 0;
    /**
     * _sku_id2, _sku_id4 and _sku_id5 are the three subscription product ids that
     * GetInventoryInformation queries and that RestorePurchases and ConsumeSubsProduct match
     * purchases against.
     */
    public String _sku_id2 = "";
    public String _sku_id4 = "";
    public String _sku_id1 = "";
    public String _sku_id5 = "";
    /**
     * Plan names and display prices filled by GetInventoryInformation; each price is the product's
     * plain price when it has one, otherwise the formatted price of its first pricing phase.
     */
    public String _planname1 = "";
    public String _planname2 = "";
    public String _sprice1 = "";
    public String _sprice2 = "";
    public String _sprice3 = "";
    /**
     * Rebuilt by GetInventoryInformation: _map1 holds title, description, price and sku; _map2
     * adds name and product_id; _map3 stores its product id under the key "sku3" and adds name.
     */
    public Map _map1 = null;
    public Map _map2 = null;
    public Map _map3 = null;
    /**
     * Initialized in B4XPage_Created with event prefix "billing", so its events arrive under names
     * such as billing_connected, which the Wait For calls below listen for.
     */
    public BillingClientWrapper _billing = null;
    /**
     * Key handed to VerifyPurchase when HandleSubsPurchase checks a purchase signature.
     */
    public String _billing_key = "";
    /**
     * Passcode given to funcoes._cipherwithpasscode both when the marker file is written and when
     * it is read back on developer devices.
     */
    public String _passwrd = "";
    // name of the subscription marker file in the internal folder (the device id)
    public String _sbtxt = "";
    public dateutils _dateutilsclass = null;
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
    public lg _languagemanager = null;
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
     * Creates this page's BA only once. The first instance also loads the reflective sub table
     * into htSubs. After that, class_globals runs to give every field its default.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.as2.cartaobomdia.b4xmainpage");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked by reflection and the method returns early;
        // otherwise the class_globals event is raised, which lands on _class_globals.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Runs innerInitialize first, so fields exist before anything else touches them. It then turns
     * on event logging in the shared page manager and sets its transition duration to 0, so page
     * switches are not animated.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        b4xpages._getmanager(this.ba)._logevents = true;
        b4xpages._getmanager(this.ba)._transitionanimationduration = 0;
        return "";
    }

    /**
     * Startup sequence as a resumable state machine. State 0 does the setup, states 1 to 7 run
     * only on developer devices to inspect the marker file, state 8 builds the pages and services
     * and then sleeps, and state 9 shows the main page.
     */
    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        public ResumableSub_B4XPage_Created(b4xmainpage parent, B4XViewWrapper root) {
            this.parent = parent;
            this.root = root;
        }

        b4xmainpage parent;
        B4XViewWrapper root;
        String _rs = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Each case stores the next state and breaks back into this loop; a return leaves the
            // sub suspended until the framework calls resume again after the awaited event or
            // sleep.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        parent.rootView = root;
                        // These formats are global to DateTime, so they also shape every later
                        // SmartStringFormatter "date" and "time" result until _write_asn or
                        // HandleSubsPurchase changes them.
                        DateTime.setDateFormat("dd/MM/yyyy");
                        DateTime.setTimeFormat("HH:mm:ss");
                        String dateText = Common.SmartStringFormatter("date", DateTime.getNow());
                        Common.LogImpl("0917508", "Date/time: " + dateText + " " + Common.SmartStringFormatter("time", DateTime.getNow()), 0);
                        // The billing client must be initialized before _restorepurchases, which
                        // starts by calling ConnectIfNeeded on it.
                        parent._billing.Initialize(ba, "billing");
                        // RestorePurchases runs only up to its first Wait For and returns here; it
                        // reads _sbtxt only after that wait resumes, which happens after the next
                        // line has set it.
                        parent._restorepurchases();
                        parent._sbtxt = funcoes._get_device_id(ba);
                        Common.LogImpl("0917517", parent._sbtxt, -16776961);
                        if (true) break;

                    case 1:
                        this.state = 8;
                        // Non-developer devices jump straight to state 8; only developer devices
                        // go through states 3 to 7 to log and inspect the marker file.
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        Common.LogImpl("0917520", "(DEV) sbtxt: " + parent._sbtxt, 0);
                        if (true) break;

                    case 4:
                        this.state = 7;
                        // Skipped when no marker file exists, for example before any subscription
                        // has been confirmed on this device.
                        if (File.Exists(File.getDirInternal(), parent._sbtxt)) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 7;
                        // _rs holds the whole file, that is, the flag line and the ciphered line
                        // written by _write_asn, and the whole text is passed to
                        // _cipherwithpasscode; the result is only logged.
                        _rs = File.ReadString(File.getDirInternal(), parent._sbtxt);
                        Common.LogImpl("0917523", _rs, 0);
                        String deciphered = funcoes._cipherwithpasscode(ba, _rs, parent._passwrd);
                        Common.LogImpl("0917524", deciphered, -65281);
                        if (true) break;

                    case 7:
                        this.state = 8;
                        if (true) break;

                    case 8:
                        this.state = -1;
                        // The provider is initialized before any page. Each page is initialized
                        // before being registered under the id that _showpage uses later, such as
                        // "Page_Main".
                        parent._provider._initialize(ba);
                        parent._pagemain._initialize(ba);
                        b4xpages._addpage(ba, "Page_Main", parent._pagemain);
                        parent._pagestory._initialize(ba);
                        b4xpages._addpage(ba, "Page_Story", parent._pagestory);
                        parent._pagetexto._initialize(ba);
                        b4xpages._addpage(ba, "Page_Textos", parent._pagetexto);
                        parent._pagelista3._initialize(ba);
                        b4xpages._addpage(ba, "Page_Lista3", parent._pagelista3);
                        parent._pagecartao._initialize(ba);
                        b4xpages._addpage(ba, "Page_Cartao", parent._pagecartao);
                        parent._pageassina3._initialize(ba);
                        b4xpages._addpage(ba, "Page_Assina3", parent._pageassina3);
                        // The ads helper must be initialized before _checkconsentandaddads, which
                        // reads its consent status right after the mobile-ads wait.
                        parent._adshelper._initialize(ba);
                        parent._checkconsentandaddads();
                        // CallSubDelayed queues SubscribeToTopics to run later on the
                        // firebasemessaging service instead of calling it inline.
                        Common.CallSubDelayed(ba, firebasemessaging.getObject(), "SubscribeToTopics");
                        parent._initlanguage();
                        // Opens the database, and seeds it if empty, before the main page is
                        // shown.
                        parent._configurabd();
                        // Sleeping 10 ms returns control to the message loop; when the sleep ends,
                        // resume enters state 9 and shows Page_Main.
                        Common.Sleep(ba, this, 10);
                        this.state = 9;
                        return;

                    case 9:
                        this.state = -1;
                        b4xpages._showpage(ba, "Page_Main");
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Starts the startup state machine; the call returns once it reaches the sleep in state 8.
     */
    public void _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        new ResumableSub_B4XPage_Created(this, _root1).resume(ba, null);
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    /**
     * Billing purchases-updated event. On a failed result nothing happens. On success, each
     * purchase whose product id starts with "assin" is handed to _handlesubspurchase, the user is
     * told the app will restart, and Restart_Activity is queued on main.
     */
    public String _billing_purchasesupdated(BillingClientWrapper.BillingResultWrapper _billingresult1, List _purchases) throws Exception {
        BillingClientWrapper.PurchaseWrapper _p = null;
        int _i1 = 0;
        if (_billingresult1.getIsSuccess()) {
            _p = new BillingClientWrapper.PurchaseWrapper();
            {
                final int step4 = 1;
                // The limit is size minus one, so an empty list gives -1 and the loop body never
                // runs; with two purchases it runs for indexes 0 and 1.
                final int limit4 = (int) (_purchases.getSize() - 1);
                _i1 = (int) (0);
                for (; (step4 > 0 && _i1 <= limit4) || (step4 < 0 && _i1 >= limit4); _i1 = ((int) (0 + _i1 + step4))) {
                    _p = (BillingClientWrapper.PurchaseWrapper) (AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase) (_purchases.Get(_i1))));
                    if (funcoes._check_device_developer(ba)) {
                        Common.LogImpl("01507333", "(DEV) #-x39, p.Sku = " + _p.getSku(), -16711681);
                    }
                    // All three subscription ids ("assin_mensal", "assin_semestral",
                    // "assin_trimestral2") match this prefix. The toast and restart request follow
                    // for every matching purchase, independent of the state and signature checks
                    // inside _handlesubspurchase.
                    if (_p.getSku().startsWith("assin")) {
                        _handlesubspurchase(_p);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Assinatura efetuada com sucesso!" + "\n" + "O aplicativo será REINICIADO para aplicar as alterações."), true);
                        Common.CallSubDelayed(ba, main.getObject(), "Restart_Activity");
                    } else {
                        Common.LogImpl("01507350", "#-x43, Unexpected product...", 0);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Starts the consent flow; the call returns at its first Wait For.
     */
    public void _checkconsentandaddads() throws Exception {
        ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(this);
        rsub.resume(ba, null);
    }

    /**
     * Initializes mobile ads and waits for readiness. It requests consent when the status is
     * "UNKNOWN", then shows the consent form when the status is "REQUIRED" and the helper reports
     * consent is required, and finally logs the resulting status.
     */
    public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
        public ResumableSub_CheckConsentAndAddAds(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        AdViewWrapper.MobileAdsWrapper _m = null;
        boolean _success = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _m = new AdViewWrapper.MobileAdsWrapper();
                        // State 1 is overwritten by 8 before returning, so the wait resumes in
                        // state 8, which only forwards to state 1.
                        Common.WaitFor("mobileads_ready", ba, this, _m.Initialize(ba));
                        this.state = 8;
                        return;

                    case 1:
                        this.state = 4;
                        // The status is read after the mobile-ads wait, so it reflects the helper
                        // as initialized in B4XPage_Created.
                        if (parent._adshelper._getconsentstatus().equals("UNKNOWN")) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        // The argument false is passed to _requestconsent; the resume after this
                        // wait goes to state 9, which reads the Boolean from result[0] and then
                        // rechecks the status in state 4.
                        Common.WaitFor("complete", ba, this, parent._adshelper._requestconsent(false));
                        this.state = 9;
                        return;

                    case 4:
                        this.state = 7;
                        // The status is reread here, so a consent request made in state 3 can
                        // change it before the form is considered.
                        if (parent._adshelper._getconsentstatus().equals("REQUIRED") && parent._adshelper._isconsentrequired()) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 7;
                        Common.WaitFor("complete", ba, this, parent._adshelper._showconsentform());
                        this.state = 10;
                        return;

                    case 7:
                        this.state = -1;
                        Common.LogImpl("0983068", "ConsentStatus: " + parent._adshelper._getconsentstatus(), -256);
                        if (true) break;

                    case 8:
                        this.state = 1;
                        if (true) break;

                    case 9:
                        this.state = 4;
                        _success = (Boolean) result[0];
                        if (true) break;

                    case 10:
                        this.state = 7;
                        _success = (Boolean) result[0];
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }

    /**
     * Empty handlers for events that the Wait For calls in this class consume directly.
     */
    public void _mobileads_ready() throws Exception {
    }

    public void _complete(boolean _success) throws Exception {
    }

    public void _billing_connected(BillingClientWrapper.BillingResultWrapper _billingresult1) throws Exception {
    }

    public void _billing_acknowledgecompleted(BillingClientWrapper.BillingResultWrapper _billingresult1) throws Exception {
    }

    public void _billing_consumecompleted(BillingClientWrapper.BillingResultWrapper _m) throws Exception {
    }

    public void _billing_purchasesquerycompleted(BillingClientWrapper.BillingResultWrapper _billingresult1, List _purchases2) throws Exception {
    }

    public void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _billingresult1, List _skulist) throws Exception {
    }

    /**
     * Starts the product-detail query; the call returns at the first Wait For, and the fields it
     * fills are updated later.
     */
    public void _getinventoryinformation() throws Exception {
        ResumableSub_GetInventoryInformation rsub = new ResumableSub_GetInventoryInformation(this);
        rsub.resume(ba, null);
    }

    /**
     * Connects, queries the three subscription ids, and fills _sprice1 to _sprice3, _planname1,
     * _planname2 and the three maps. After a failed connection, a failed query or an empty product
     * list it ends and leaves those fields unchanged.
     */
    public static class ResumableSub_GetInventoryInformation extends BA.ResumableSub {
        public ResumableSub_GetInventoryInformation(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        List _offers = null;
        JavaObject _offer = null;
        BillingClientWrapper.SkuDetailsWrapper _sku = null;
        BillingClientWrapper.SkuDetailsWrapper _sku2 = null;
        BillingClientWrapper.SkuDetailsWrapper _sku3 = null;
        String _name = "";
        String _product_id = "";
        JavaObject _pricingphases = null;
        List _l = null;
        JavaObject _pricingphase = null;
        String _name2 = "";
        String _product_id2 = "";
        List _offers2 = null;
        JavaObject _offer2 = null;
        JavaObject _pricingphases2 = null;
        List _l2 = null;
        JavaObject _pricingphase2 = null;
        String _plano2 = "";
        String _plano3 = "";
        String _name3 = "";
        List _offers3 = null;
        JavaObject _offer3 = null;
        JavaObject _pricingphases3 = null;
        List _l3 = null;
        JavaObject _pricingphase3 = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        Common.LogImpl("02031617", "(DEV) GetInventoryInformation", -5374161);
                        if (true) break;

                    case 6:
                        this.state = 7;
                        // After the connect event the sub resumes in state 66, stores the result
                        // and goes to state 7.
                        Common.WaitFor("billing_connected", ba, this, parent._billing.ConnectIfNeeded(ba));
                        this.state = 66;
                        return;

                    case 66:
                        this.state = 7;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        Common.LogImpl("02031621", "ConnectIfNeeded: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                        if (true) break;

                    case 7:
                        this.state = 65;
                        // A failed connection goes straight to state 65, which ends the sub.
                        if (_result.getIsSuccess()) {
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        this.state = 10;
                        // The ids go in as a list of three product ids of type "subs"; the resume
                        // in state 67 takes the result from result[0] and the product list from
                        // result[1].
                        _sf = parent._billing.QuerySkuDetails(ba, "subs", Common.ArrayToList(new Object[]{parent._sku_id2, parent._sku_id4, parent._sku_id5}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        this.state = 67;
                        return;

                    case 67:
                        this.state = 10;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _skudetails = (List) result[1];
                        if (true) break;

                    case 10:
                        this.state = 13;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 12;
                        }
                        if (true) break;

                    case 12:
                        this.state = 13;
                        Common.LogImpl("02031633", "SkuQueryCompleted: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                        Common.LogImpl("02031634", BA.NumberToString(_skudetails.getSize()), 0);
                        if (true) break;

                    case 13:
                        this.state = 64;
                        // Both checks are needed: a successful query that returns no products also
                        // jumps to state 64 and skips all price work.
                        if (_result.getIsSuccess() && _skudetails.getSize() > 0) {
                            this.state = 15;
                        }
                        if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        this.state = 19;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 18;
                        }
                        if (true) break;

                    case 18:
                        this.state = 19;
                        Common.LogImpl("02031641", BA.ObjectToString(_skudetails), 0);
                        Common.LogImpl("02031642", BA.ObjectToString(_skudetails.Get(0)), 0);
                        if (true) break;

                    case 19:
                        this.state = 22;
                        // The second product is logged only when exactly two came back.
                        if (_skudetails.getSize() == 2) {
                            this.state = 21;
                        }
                        if (true) break;

                    case 21:
                        this.state = 22;
                        Common.LogImpl("02031646", BA.ObjectToString(_skudetails.Get(1)), 0);
                        if (true) break;

                    // Reads the first offer of the first product by reflection; it is computed on
                    // every device, but only the developer log in state 25 reads it.
                    case 22: {
                        this.state = 23;
                        _offers = new List();
                        JavaObject product = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _skudetails.Get(0));
                        _offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) product.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer = new JavaObject();
                        _offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                        if (true) break;
                    }

                    case 23:
                        this.state = 26;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 25;
                        }
                        if (true) break;

                    case 25:
                        this.state = 26;
                        Common.LogImpl("02031653", "getOfferToken: " + BA.ObjectToString(_offer.RunMethod("getOfferToken", (Object[]) Common.Null)), 0);
                        Common.LogImpl("02031654", BA.ObjectToString(_offer.RunMethod("getOfferTags", (Object[]) Common.Null)), 0);
                        Common.LogImpl("02031655", BA.ObjectToString(_offer.RunMethod("getPricingPhases", (Object[]) Common.Null)), 0);
                        if (true) break;

                    case 26:
                        this.state = 27;
                        _sku = new BillingClientWrapper.SkuDetailsWrapper();
                        // The code reads list positions 0, 1 and 2, so it expects all three
                        // products in the result; each element is converted from a ProductDetails
                        // object so the wrapper getters can be used.
                        _sku = (BillingClientWrapper.SkuDetailsWrapper) (AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails) (_skudetails.Get(0))));
                        _sku2 = new BillingClientWrapper.SkuDetailsWrapper();
                        _sku2 = (BillingClientWrapper.SkuDetailsWrapper) (AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails) (_skudetails.Get(1))));
                        _sku3 = new BillingClientWrapper.SkuDetailsWrapper();
                        _sku3 = (BillingClientWrapper.SkuDetailsWrapper) (AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails) (_skudetails.Get(2))));
                        // Names are given by position: element 0 is labeled as the monthly plan,
                        // element 1 as the six-month plan, and element 2 takes its name from
                        // getName.
                        _name = "Plano Mensal";
                        if (true) break;

                    case 27:
                        this.state = 30;
                        // Any language code other than "pt" switches to the English label: "en"
                        // gives "Monthly Plan", "pt" keeps "Plano Mensal".
                        if (!funcoes._getlanguagecode(ba).equals("pt")) {
                            this.state = 29;
                        }
                        if (true) break;

                    case 29:
                        this.state = 30;
                        _name = "Monthly Plan";
                        if (true) break;

                    case 30: {
                        this.state = 31;
                        // The product id is read by reflection and only logged for this product;
                        // _map1 does not carry it.
                        JavaObject product = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sku.getObject());
                        _product_id = BA.ObjectToString(product.RunMethod("getProductId", (Object[]) Common.Null));
                        if (true) break;
                    }

                    case 31:
                        this.state = 36;
                        if (_sku.getPrice().equals("")) {
                            this.state = 33;
                        } else {
                            this.state = 35;
                        }
                        if (true) break;

                    case 33: {
                        // no plain price: read the formatted price of the first pricing phase of the first offer
                        this.state = 36;
                        _offers = new List();
                        JavaObject product = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sku.getObject());
                        _offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) product.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer = new JavaObject();
                        _offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
                        _pricingphases = new JavaObject();
                        _pricingphases = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offer.RunMethod("getPricingPhases", (Object[]) Common.Null));
                        _l = new List();
                        _l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _pricingphases.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                        _pricingphase = new JavaObject();
                        _pricingphase = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _l.Get(0));
                        parent._sprice1 = BA.ObjectToString(_pricingphase.RunMethod("getFormattedPrice", (Object[]) Common.Null));
                        if (true) break;
                    }

                    case 35:
                        this.state = 36;
                        // A nonempty plain price is used as it is.
                        parent._sprice1 = _sku.getPrice();
                        if (true) break;

                    case 36:
                        this.state = 37;
                        parent._planname1 = _name;
                        if (true) break;

                    case 37:
                        this.state = 40;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 39;
                        }
                        if (true) break;

                    case 39:
                        this.state = 40;
                        Common.LogImpl("02031686", "name: " + _name, -256);
                        Common.LogImpl("02031687", "product_id: " + _product_id, 0);
                        Common.LogImpl("02031688", "sPrice1: " + parent._sprice1, -256);
                        Common.LogImpl("02031689", "Title: " + _sku.getTitle(), 0);
                        Common.LogImpl("02031690", "Description: " + _sku.getDescription(), 0);
                        Common.LogImpl("02031691", "sku: " + _sku.getSku(), 0);
                        Common.LogImpl("02031692", "ASSINATURA mensal: " + _sku.getPrice(), 0);
                        if (true) break;

                    case 40:
                        this.state = 41;
                        _name2 = "Plano Semestral";
                        if (true) break;

                    case 41:
                        this.state = 44;
                        // Same language rule as the first plan: "pt" keeps "Plano Semestral", any
                        // other code gives "Six-Month Plan".
                        if (!funcoes._getlanguagecode(ba).equals("pt")) {
                            this.state = 43;
                        }
                        if (true) break;

                    case 43:
                        this.state = 44;
                        _name2 = "Six-Month Plan";
                        if (true) break;

                    case 44: {
                        this.state = 45;
                        JavaObject product = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sku2.getObject());
                        _product_id2 = BA.ObjectToString(product.RunMethod("getProductId", (Object[]) Common.Null));
                        if (true) break;
                    }

                    case 45:
                        this.state = 50;
                        // Same price rule as the first product: an empty plain price falls back to
                        // the formatted price of the first pricing phase of the first offer.
                        if (_sku2.getPrice().equals("")) {
                            this.state = 47;
                        } else {
                            this.state = 49;
                        }
                        if (true) break;

                    case 47: {
                        this.state = 50;
                        _offers2 = new List();
                        JavaObject product = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sku2.getObject());
                        _offers2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) product.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer2 = new JavaObject();
                        _offer2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers2.Get(0));
                        _pricingphases2 = new JavaObject();
                        _pricingphases2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offer2.RunMethod("getPricingPhases", (Object[]) Common.Null));
                        _l2 = new List();
                        _l2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _pricingphases2.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                        _pricingphase2 = new JavaObject();
                        _pricingphase2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _l2.Get(0));
                        parent._sprice2 = BA.ObjectToString(_pricingphase2.RunMethod("getFormattedPrice", (Object[]) Common.Null));
                        if (true) break;
                    }

                    case 49:
                        this.state = 50;
                        parent._sprice2 = _sku2.getPrice();
                        if (true) break;

                    case 50:
                        this.state = 51;
                        // _plano2 is a fixed label used only in the developer log below.
                        parent._planname2 = _name2;
                        _plano2 = "Semestral";
                        if (true) break;

                    case 51:
                        this.state = 54;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 53;
                        }
                        if (true) break;

                    case 53:
                        this.state = 54;
                        Common.LogImpl("02031721", "sPrice2: " + parent._sprice2, -256);
                        Common.LogImpl("02031722", "Title: " + _sku2.getTitle(), 0);
                        Common.LogImpl("02031723", "Description: " + _sku2.getDescription(), 0);
                        Common.LogImpl("02031724", "sku: " + _sku2.getSku(), 0);
                        Common.LogImpl("02031725", "ASSINATURA " + _plano2 + ": " + _sku2.getPrice(), 0);
                        if (true) break;

                    case 54: {
                        this.state = 55;
                        // _plano3 is a fixed label used only in the developer log; the third
                        // plan's name comes from getName and does not depend on the language code.
                        _plano3 = "Trimestral (Promo)";
                        JavaObject product = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sku3.getObject());
                        _name3 = BA.ObjectToString(product.RunMethod("getName", (Object[]) Common.Null));
                        if (true) break;
                    }

                    case 55:
                        this.state = 60;
                        // Same fallback as the other two products, written into _sprice3.
                        if (_sku3.getPrice().equals("")) {
                            this.state = 57;
                        } else {
                            this.state = 59;
                        }
                        if (true) break;

                    case 57: {
                        this.state = 60;
                        _offers3 = new List();
                        JavaObject product = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sku3.getObject());
                        _offers3 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) product.RunMethod("getSubscriptionOfferDetails", (Object[]) Common.Null));
                        _offer3 = new JavaObject();
                        _offer3 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers3.Get(0));
                        _pricingphases3 = new JavaObject();
                        _pricingphases3 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offer3.RunMethod("getPricingPhases", (Object[]) Common.Null));
                        _l3 = new List();
                        _l3 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _pricingphases3.RunMethod("getPricingPhaseList", (Object[]) Common.Null));
                        _pricingphase3 = new JavaObject();
                        _pricingphase3 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _l3.Get(0));
                        parent._sprice3 = BA.ObjectToString(_pricingphase3.RunMethod("getFormattedPrice", (Object[]) Common.Null));
                        if (true) break;
                    }

                    case 59:
                        this.state = 60;
                        parent._sprice3 = _sku3.getPrice();
                        if (true) break;

                    case 60:
                        this.state = 63;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 62;
                        }
                        if (true) break;

                    case 62:
                        this.state = 63;
                        Common.LogImpl("02031747", "(DEV) name3: " + _name3, -256);
                        Common.LogImpl("02031748", "sPrice3: " + parent._sprice3, 0);
                        Common.LogImpl("02031749", "Title: " + _sku3.getTitle(), 0);
                        Common.LogImpl("02031750", "Description: " + _sku3.getDescription(), 0);
                        Common.LogImpl("02031751", "sku: " + _sku3.getSku(), 0);
                        Common.LogImpl("02031752", "(DEV) ASSINATURA " + _plano3 + ": " + _sku3.getPrice(), 0);
                        if (true) break;

                    case 63:
                        this.state = 64;
                        // Initialize gives each map fresh contents, so a second run replaces the
                        // previous values instead of merging with them.
                        parent._map1.Initialize();
                        parent._map1.Put("title", _sku.getTitle());
                        parent._map1.Put("description", _sku.getDescription());
                        parent._map1.Put("price", parent._sprice1);
                        parent._map1.Put("sku", _sku.getSku());
                        parent._map2.Initialize();
                        parent._map2.Put("title", _sku2.getTitle());
                        parent._map2.Put("description", _sku2.getDescription());
                        parent._map2.Put("price", parent._sprice2);
                        parent._map2.Put("sku", _sku2.getSku());
                        parent._map2.Put("name", _name2);
                        parent._map2.Put("product_id", _product_id2);
                        parent._map3.Initialize();
                        parent._map3.Put("title", _sku3.getTitle());
                        parent._map3.Put("description", _sku3.getDescription());
                        parent._map3.Put("price", parent._sprice3);
                        parent._map3.Put("sku3", _sku3.getSku());
                        parent._map3.Put("name", _name3);
                        if (true) break;

                    case 64:
                        this.state = 65;
                        if (true) break;

                    case 65:
                        this.state = -1;
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }

    /**
     * Starts handling of one purchase; the call returns at the acknowledgement wait or when the
     * sub ends.
     */
    public void _handlesubspurchase(BillingClientWrapper.PurchaseWrapper _p) throws Exception {
        ResumableSub_HandleSubsPurchase rsub = new ResumableSub_HandleSubsPurchase(this, _p);
        rsub.resume(ba, null);
    }

    /**
     * States 1 to 24 only log. A purchase whose state is not 1 removes the marker file and ends
     * the sub. A purchase that fails signature verification also ends it. Otherwise the
     * subscription is confirmed and, if needed, acknowledged.
     */
    public static class ResumableSub_HandleSubsPurchase extends BA.ResumableSub {
        public ResumableSub_HandleSubsPurchase(b4xmainpage parent, BillingClientWrapper.PurchaseWrapper _p) {
            this.parent = parent;
            this._p = _p;
        }

        b4xmainpage parent;
        BillingClientWrapper.PurchaseWrapper _p;
        BillingClientWrapper.BillingResultWrapper _result = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        this.state = 4;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        Common.LogImpl("01572866", "HandleSubsPurchase: " + _p.getSku(), -16711936);
                        Common.LogImpl("01572867", "PurchaseState: " + BA.NumberToString(_p.getPurchaseState()), 0);
                        Common.LogImpl("01572868", "STATE_PURCHASED: " + BA.NumberToString(1), 0);
                        Common.LogImpl("01572869", "STATE_PENDING: " + BA.NumberToString(2), 0);
                        Common.LogImpl("01572870", "STATE_UNSPECIFIED: " + BA.NumberToString(0), 0);
                        Common.LogImpl("01572871", "OrderId: " + _p.getOrderId(), 0);
                        if (true) break;

                    case 4:
                        this.state = 9;
                        // The logged labels map state 1 to purchased, 2 to pending and 0 to
                        // unspecified; these three checks only log.
                        if (_p.getPurchaseState() == 1) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        Common.LogImpl("01572873", "STATE_PURCHASED ", -256);
                        if (true) break;

                    case 9:
                        this.state = 10;
                        if (true) break;

                    case 10:
                        this.state = 15;
                        if (_p.getPurchaseState() == 2) {
                            this.state = 12;
                        }
                        if (true) break;

                    case 12:
                        this.state = 15;
                        Common.LogImpl("01572874", "STATE_PENDING", -256);
                        if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        this.state = 21;
                        if (_p.getPurchaseState() == 0) {
                            this.state = 18;
                        }
                        if (true) break;

                    case 18:
                        this.state = 21;
                        Common.LogImpl("01572875", "STATE_UNSPECIFIED", -256);
                        if (true) break;

                    case 21:
                        this.state = 22;
                        // Sets the date format before the developer log formats the purchase time.
                        DateTime.setDateFormat("dd/MM/yyyy");
                        if (true) break;

                    case 22:
                        this.state = 25;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 24;
                        }
                        if (true) break;

                    case 24:
                        this.state = 25;
                        Common.LogImpl("01572879", "p.PurchaseTime = " + BA.NumberToString(_p.getPurchaseTime()) + " --> " + Common.SmartStringFormatter("datetime", _p.getPurchaseTime()), 0);
                        Common.LogImpl("01572880", "p.IsAutoRenewing = " + BA.ObjectToString(_p.getIsAutoRenewing()), 0);
                        if (true) break;

                    case 25:
                        this.state = 26;
                        if (true) break;

                    case 26:
                        this.state = 39;
                        // Any state other than 1 ends here: a pending purchase (2) deletes the
                        // marker file if it exists and returns without touching the starter flags.
                        if (_p.getPurchaseState() != 1) {
                            this.state = 28;
                        }
                        if (true) break;

                    case 28:
                        this.state = 29;
                        if (true) break;

                    case 29:
                        this.state = 34;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 31;
                        }
                        if (true) break;

                    case 31:
                        this.state = 34;
                        Common.LogImpl("01572886", "(DEV) <> p.STATE_PURCHASED", -65281);
                        if (true) break;

                    case 34:
                        this.state = 35;
                        if (true) break;

                    case 35:
                        this.state = 38;
                        if (File.Exists(File.getDirInternal(), parent._sbtxt)) {
                            this.state = 37;
                        }
                        if (true) break;

                    case 37:
                        this.state = 38;
                        File.Delete(File.getDirInternal(), parent._sbtxt);
                        if (true) break;

                    case 38:
                        this.state = 39;
                        // A plain return with no pending Wait For ends the sub; nothing resumes
                        // it.
                        return;

                    case 39:
                        // subscription products are accepted only with a valid signature
                        this.state = 42;
                        if (!parent._billing.VerifyPurchase(_p, parent._billing_key)) {
                            this.state = 41;
                        }
                        if (true) break;

                    case 41:
                        this.state = 42;
                        Common.LogImpl("01572898", "Invalid purchase!", -65281);
                        // An unverified purchase stops here, before _confirmsubscription, so
                        // neither the flags nor the marker file change.
                        return;

                    case 42:
                        this.state = 47;
                        // Confirmation runs before acknowledgement, so the starter flags and the
                        // marker file are set even if the acknowledgement below fails.
                        parent._confirmsubscription();
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 44;
                        }
                        if (true) break;

                    case 44:
                        this.state = 47;
                        Common.LogImpl("01572902", "p.IsAcknowledged: " + BA.ObjectToString(_p.getIsAcknowledged()), 0);
                        if (true) break;

                    case 47:
                        this.state = 48;
                        if (true) break;

                    case 48:
                        this.state = 57;
                        // Only purchases not yet acknowledged are acknowledged; the resume in
                        // state 58 stores the result, which is used only in the developer log.
                        if (!_p.getIsAcknowledged()) {
                            this.state = 50;
                        }
                        if (true) break;

                    case 50:
                        this.state = 51;
                        Common.WaitFor("billing_acknowledgecompleted", ba, this, parent._billing.AcknowledgePurchase(ba, _p.getPurchaseToken(), ""));
                        this.state = 58;
                        return;

                    case 58:
                        this.state = 51;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        if (true) break;

                    case 51:
                        this.state = 56;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 53;
                        }
                        if (true) break;

                    case 53:
                        this.state = 56;
                        Common.LogImpl("01572907", "Acknowledged: " + BA.ObjectToString(_result.getIsSuccess()), 0);
                        if (true) break;

                    case 56:
                        this.state = 57;
                        if (true) break;

                    case 57:
                        this.state = -1;
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }

    /**
     * Starts the consume flow; the call returns at its first Wait For.
     */
    public void _resetads() throws Exception {
        ResumableSub_ResetAds rsub = new ResumableSub_ResetAds(this);
        rsub.resume(ba, null);
    }

    /**
     * Connects, queries the owned purchases of type "subs", and on success passes the whole list
     * to _consumesubsproduct; a failure at either step ends the sub.
     */
    public static class ResumableSub_ResetAds extends BA.ResumableSub {
        public ResumableSub_ResetAds(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        BillingClientWrapper.BillingResultWrapper _result = null;
        List _purchases = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        Common.LogImpl("01638401", "ResetAds", 0);
                        if (true) break;

                    case 6:
                        this.state = 7;
                        // The connect result is stored in state 15, which then goes to state 7 to
                        // test it.
                        Common.WaitFor("billing_connected", ba, this, parent._billing.ConnectIfNeeded(ba));
                        this.state = 15;
                        return;

                    case 7:
                        this.state = 14;
                        if (_result.getIsSuccess()) {
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        this.state = 10;
                        // The query result and list are stored in state 16, which continues in
                        // state 10.
                        Common.WaitFor("billing_purchasesquerycompleted", ba, this, parent._billing.QueryPurchases(ba, "subs"));
                        this.state = 16;
                        return;

                    case 10:
                        this.state = 13;
                        if (_result.getIsSuccess()) {
                            this.state = 12;
                        }
                        if (true) break;

                    case 12:
                        this.state = 13;
                        parent._consumesubsproduct(_purchases);
                        if (true) break;

                    case 13:
                        this.state = 14;
                        if (true) break;

                    case 14:
                        this.state = -1;
                        if (true) break;

                    case 15:
                        this.state = 7;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        if (true) break;

                    case 16:
                        this.state = 10;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _purchases = (List) result[1];
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }

    /**
     * Starts the restore; it returns at the first Wait For, so callers such as B4XPage_Created
     * continue before any purchase is seen.
     */
    public void _restorepurchases() throws Exception {
        ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(this);
        rsub.resume(ba, null);
    }

    /**
     * Connects, queries subscription purchases and reconciles the marker file and starter flags
     * with them. Each purchase of the three known ids goes to _handlesubspurchase, and product
     * details are fetched at the end.
     */
    public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
        public ResumableSub_RestorePurchases(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        BillingClientWrapper.BillingResultWrapper _result = null;
        List _purchases = null;
        BillingClientWrapper.PurchaseWrapper _p = null;
        BA.IterableList group19;
        int groupLen19;
        int index19;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        Common.LogImpl("01441793", "RstPur", 0);
                        // The connect result is stored in state 71, which continues in state 1.
                        Common.WaitFor("billing_connected", ba, this, parent._billing.ConnectIfNeeded(ba));
                        this.state = 71;
                        return;

                    case 71:
                        this.state = 1;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        Common.LogImpl("01441795", "(DEV) RestorePurchases: " + BA.ObjectToString(_result.getIsSuccess()), -256);
                        if (true) break;

                    case 6:
                        this.state = 7;
                        if (true) break;

                    case 7:
                        this.state = 70;
                        // A failed connection goes to state 70 and ends without fetching product
                        // details.
                        if (_result.getIsSuccess()) {
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        this.state = 10;
                        // The query result and list are stored in state 72; from there the sub
                        // goes through the developer log and then to state 16.
                        Common.WaitFor("billing_purchasesquerycompleted", ba, this, parent._billing.QueryPurchases(ba, "subs"));
                        this.state = 72;
                        return;

                    case 72:
                        this.state = 10;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _purchases = (List) result[1];
                        if (true) break;

                    case 10:
                        this.state = 15;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 12;
                        }
                        if (true) break;

                    case 12:
                        this.state = 15;
                        Common.LogImpl("01441811", "(DEV) billing.QueryPurchases (subs) completed: " + BA.ObjectToString(_result.getIsSuccess()), -5374161);
                        if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        this.state = 69;
                        // A failed query jumps to state 69, so product details are still fetched
                        // even though no purchase was checked.
                        if (_result.getIsSuccess()) {
                            this.state = 18;
                        }
                        if (true) break;

                    case 18:
                        this.state = 19;
                        if (true) break;

                    case 19:
                        this.state = 24;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 21;
                        }
                        if (true) break;

                    case 21:
                        this.state = 24;
                        Common.LogImpl("01441813", "(DEV) Purchases.Size: " + BA.NumberToString(_purchases.getSize()), -5374161);
                        if (true) break;

                    case 24:
                        this.state = 25;
                        if (true) break;

                    case 25:
                        this.state = 38;
                        // No owned subscriptions: if a marker file exists it is deleted and the
                        // starter flags are reset, so a lapsed subscription stops counting on this
                        // device; with one or more purchases this block is skipped.
                        if (_purchases.getSize() == 0) {
                            this.state = 27;
                        }
                        if (true) break;

                    case 27:
                        this.state = 28;
                        Common.LogImpl("01441816", "FE: " + BA.ObjectToString(File.Exists(File.getDirInternal(), parent._sbtxt)), -8388864);
                        if (true) break;

                    case 28:
                        this.state = 37;
                        if (File.Exists(File.getDirInternal(), parent._sbtxt)) {
                            this.state = 30;
                        }
                        if (true) break;

                    case 30:
                        this.state = 31;
                        if (true) break;

                    case 31:
                        this.state = 36;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 33;
                        }
                        if (true) break;

                    case 33:
                        this.state = 36;
                        Common.LogImpl("01441818", "(DEV) del sbt", -65536);
                        if (true) break;

                    case 36:
                        this.state = 37;
                        File.Delete(File.getDirInternal(), parent._sbtxt);
                        parent._clearsubscription();
                        if (true) break;

                    case 37:
                        this.state = 38;
                        Common.LogImpl("01441823", "FE(2): " + BA.ObjectToString(File.Exists(File.getDirInternal(), parent._sbtxt)), -65281);
                        if (true) break;

                    case 38:
                        this.state = 43;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 40;
                        }
                        if (true) break;

                    case 40:
                        this.state = 43;
                        Common.LogImpl("01441826", "Purchases: " + BA.ObjectToString(_purchases), 0);
                        if (true) break;

                    case 43:
                        this.state = 44;
                        if (true) break;

                    case 44:
                        this.state = 68;
                        _p = new BillingClientWrapper.PurchaseWrapper();
                        // Loop setup: the list is kept in group19, and states 73 and 74 test and
                        // advance index19; when the list is empty the loop falls through to state
                        // 68.
                        group19 = _purchases;
                        index19 = 0;
                        groupLen19 = group19.getSize();
                        this.state = 73;
                        if (true) break;

                    case 46:
                        this.state = 47;
                        if (true) break;

                    case 47:
                        this.state = 50;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 49;
                        }
                        if (true) break;

                    case 49:
                        this.state = 50;
                        Common.LogImpl("01441829", "OriginalJson: " + _p.getOriginalJson(), 0);
                        Common.LogImpl("01441830", "p.Sku: " + _p.getSku(), 0);
                        if (true) break;

                    case 50:
                        this.state = 55;
                        // These three separate checks compare against different ids, so each
                        // purchase starts at most one _handlesubspurchase; any other product id is
                        // skipped.
                        if (_p.getSku().equals(parent._sku_id2)) {
                            this.state = 52;
                        }
                        if (true) break;

                    case 52:
                        this.state = 55;
                        // Each call starts its own resumable sub and returns at its first wait, so
                        // several purchases can be awaiting acknowledgement at once.
                        parent._handlesubspurchase(_p);
                        if (true) break;

                    case 55:
                        this.state = 56;
                        if (true) break;

                    case 56:
                        this.state = 61;
                        if (_p.getSku().equals(parent._sku_id4)) {
                            this.state = 58;
                        }
                        if (true) break;

                    case 58:
                        this.state = 61;
                        parent._handlesubspurchase(_p);
                        if (true) break;

                    case 61:
                        this.state = 62;
                        if (true) break;

                    case 62:
                        this.state = 67;
                        if (_p.getSku().equals(parent._sku_id5)) {
                            this.state = 64;
                        }
                        if (true) break;

                    case 64:
                        this.state = 67;
                        parent._handlesubspurchase(_p);
                        if (true) break;

                    case 67:
                        this.state = 74;
                        if (true) break;

                    case 68:
                        this.state = 69;
                        if (true) break;

                    case 69:
                        this.state = 70;
                        // Reached after the loop or after a failed query; product details are
                        // fetched at the end of every restore whose connection succeeded.
                        parent._getinventoryinformation();
                        if (true) break;

                    case 70:
                        this.state = -1;
                        if (true) break;

                    case 73:
                        this.state = 68;
                        // Converts the element at index19 into a purchase wrapper before entering
                        // the loop body in state 46; once index19 reaches groupLen19, state 68
                        // ends the loop.
                        if (index19 < groupLen19) {
                            this.state = 46;
                            _p = (BillingClientWrapper.PurchaseWrapper) (AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase) (group19.Get(index19))));
                        }
                        if (true) break;

                    case 74:
                        this.state = 73;
                        index19++;
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }

    /**
     * Consumes matching subscription purchases from the given list; the call returns at the first
     * consume wait.
     */
    public void _consumesubsproduct(List _purchases) throws Exception {
        ResumableSub_ConsumeSubsProduct rsub = new ResumableSub_ConsumeSubsProduct(this, _purchases);
        rsub.resume(ba, null);
    }

    /**
     * For each purchase whose product id is one of the three subscription ids, it consumes the
     * purchase token and waits; after a successful consume it deletes the marker file if present.
     * Other purchases are skipped.
     */
    public static class ResumableSub_ConsumeSubsProduct extends BA.ResumableSub {
        public ResumableSub_ConsumeSubsProduct(b4xmainpage parent, List _purchases) {
            this.parent = parent;
            this._purchases = _purchases;
        }

        b4xmainpage parent;
        List _purchases;
        BillingClientWrapper.PurchaseWrapper _p = null;
        BillingClientWrapper.BillingResultWrapper _result = null;
        BA.IterableList group8;
        int index8;
        int groupLen8;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        Common.LogImpl("01966081", "CSP: " + BA.ObjectToString(_purchases), 0);
                        if (true) break;

                    case 1:
                        this.state = 28;
                        _p = new BillingClientWrapper.PurchaseWrapper();
                        group8 = _purchases;
                        index8 = 0;
                        groupLen8 = group8.getSize();
                        this.state = 29;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        if (true) break;

                    case 4:
                        this.state = 27;
                        // The three ids are tested together, so a purchase of any of the three
                        // subscriptions is consumed.
                        if (_p.getSku().equals(parent._sku_id4) || _p.getSku().equals(parent._sku_id2) || _p.getSku().equals(parent._sku_id5)) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 7;
                        // The consume result comes back in state 31 and is logged on every device
                        // before state 7 tests it.
                        Common.WaitFor("billing_consumecompleted", ba, this, parent._billing.Consume(ba, _p.getPurchaseToken(), ""));
                        this.state = 31;
                        return;

                    case 31:
                        this.state = 7;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        Common.LogImpl("01966102", BA.ObjectToString(_result.getIsSuccess()), -65536);
                        if (true) break;

                    case 7:
                        this.state = 26;
                        // A failed consume leaves the marker file in place and moves on to the
                        // next purchase.
                        if (_result.getIsSuccess()) {
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        this.state = 10;
                        if (true) break;

                    case 10:
                        this.state = 15;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 12;
                        }
                        if (true) break;

                    case 12:
                        this.state = 15;
                        Common.LogImpl("01966104", "consumed", 0);
                        if (true) break;

                    case 15:
                        this.state = 16;
                        Common.LogImpl("01966105", "fe(2): " + BA.ObjectToString(File.Exists(File.getDirInternal(), parent._sbtxt)), 0);
                        if (true) break;

                    case 16:
                        this.state = 25;
                        if (File.Exists(File.getDirInternal(), parent._sbtxt)) {
                            this.state = 18;
                        }
                        if (true) break;

                    case 18:
                        this.state = 19;
                        if (true) break;

                    case 19:
                        this.state = 24;
                        if (funcoes._check_device_developer(ba)) {
                            this.state = 21;
                        }
                        if (true) break;

                    case 21:
                        this.state = 24;
                        Common.LogImpl("01966107", "delete subs", -65536);
                        if (true) break;

                    case 24:
                        this.state = 25;
                        File.Delete(File.getDirInternal(), parent._sbtxt);
                        if (true) break;

                    case 25:
                        this.state = 26;
                        if (true) break;

                    case 26:
                        this.state = 27;
                        if (true) break;

                    case 27:
                        this.state = 30;
                        if (true) break;

                    case 28:
                        this.state = -1;
                        if (true) break;

                    case 29:
                        this.state = 28;
                        // Loop test: while index8 is below the list size, the next element is
                        // converted and state 3 runs; state 30 increments the index after each
                        // element.
                        if (index8 < groupLen8) {
                            this.state = 3;
                            _p = (BillingClientWrapper.PurchaseWrapper) (AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase) (group8.Get(index8))));
                        }
                        if (true) break;

                    case 30:
                        this.state = 29;
                        index8++;
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }

    /**
     * Gives every field its starting value; raised from innerInitialize, so it runs before
     * B4XPage_Created.
     */
    public String _class_globals() throws Exception {
        rootView = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        _pagemain = new pagemain();
        _pagestory = new pagestory();
        _pagecartao = new pagecartao();
        _pagetexto = new pagetexto();
        _pagelista3 = new pagelista3();
        _pageassina3 = new pageassina3();
        _adshelper = new adshelper();
        _stringutils = new StringUtils();
        _page_index = (int) (1);
        _momento = (int) (0);
        _atualiza_cartao = false;
        _sql_ia = new SQL();
        _pasta_bd = "";
        // Database file name, copied from the assets into _pasta_bd by _configurabd when it is not
        // there yet.
        _nome_bd = "dados.sdb";
        _num_semana = (int) (0);
        _num_ano = (int) (0);
        _num_dia = (int) (0);
        _total_dia = (int) (0);
        _atualiza_dados = false;
        _id_texto = (int) (0);
        _resposta_lista = "";
        _provider = new fileprovider();
        _cor_ab = (int) (0);
        // Product ids matched by the billing code; _sku_id2, _sku_id4 and _sku_id5 are the ones
        // queried as subscriptions.
        _sku_id2 = "assin_mensal";
        _sku_id4 = "assin_semestral";
        _sku_id1 = "remove_ads";
        _sku_id5 = "assin_trimestral2";
        _planname1 = "";
        _planname2 = "";
        _sprice1 = "";
        _sprice2 = "";
        _sprice3 = "";
        _map1 = new Map();
        _map2 = new Map();
        _map3 = new Map();
        _billing = new BillingClientWrapper();
        // _billing_key is the key VerifyPurchase checks signatures against, and _passwrd is the
        // passcode passed to _cipherwithpasscode.
        _billing_key = "YOUR_PLAY_BILLING_PUBLIC_KEY";
        _passwrd = "YOUR_PASSCODE";
        // Stays empty until B4XPage_Created sets it to the device id, so marker-file calls made
        // before that would use an empty name.
        _sbtxt = "";
        return "";
    }

    /**
     * With true, writes the marker file only when it is absent, so an existing file and its
     * timestamp are kept. With false, deletes the file if present.
     */
    public String _purchased_subsc(boolean _b) throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("01835009", "(DEV) Purchased_Subs: " + BA.ObjectToString(_b), -5374161);
        }
        if (_b) {
            Common.LogImpl("01835011", BA.ObjectToString(File.Exists(File.getDirInternal(), _sbtxt)), 0);
            if (!File.Exists(File.getDirInternal(), _sbtxt)) {
                _write_asn();
            }
        } else {
            Common.LogImpl("01835016", BA.ObjectToString(File.Exists(File.getDirInternal(), _sbtxt)), -7829368);
            if (File.Exists(File.getDirInternal(), _sbtxt)) {
                File.Delete(File.getDirInternal(), _sbtxt);
            }
            Common.LogImpl("01835018", "_dlass", 0);
        }
        return "";
    }

    /**
     * Rewrites the marker file from scratch. The first line is starter._asn as a number, and the
     * second is the current date and time in the form dd/MM/yyyy HH:mm, passed through
     * _cipherwithpasscode with _passwrd. When called through _confirmsubscription, _asn is already
     * 1, so the first line is "1".
     */
    public String _write_asn() throws Exception {
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("01900545", "(DEV) Write_Asn: " + _sbtxt + " - " + BA.NumberToString(starter._asn), -5374161);
        }
        // marker file: subscription flag on the first line, ciphered timestamp on the second
        File.TextWriterWrapper writer = new File.TextWriterWrapper();
        // Opening with append set to false truncates any earlier file of the same name.
        writer.Initialize(File.OpenOutput(File.getDirInternal(), _sbtxt, false).getObject());
        writer.WriteLine(BA.NumberToString(starter._asn));
        DateTime.setDateFormat("dd/MM/yyyy");
        // Changes the global time format from HH:mm:ss to HH:mm, which also affects later time
        // formatting elsewhere in the app.
        DateTime.setTimeFormat("HH:mm");
        Common.LogImpl("01900554", DateTime.Date(DateTime.getNow()), 0);
        Common.LogImpl("01900555", dateutils._tickstostring(this.ba, DateTime.getNow()), 0);
        String dateTimeText = Common.SmartStringFormatter("date", DateTime.getNow()) + " " + Common.SmartStringFormatter("time", DateTime.getNow());
        Common.LogImpl("01900556", dateTimeText, -65281);
        String ciphered = funcoes._cipherwithpasscode(this.ba, Common.SmartStringFormatter("date", DateTime.getNow()) + " " + Common.SmartStringFormatter("time", DateTime.getNow()), _passwrd);
        Common.LogImpl("01900559", ciphered, -65281);
        writer.WriteLine(ciphered);
        // Closing the writer flushes both lines to disk; without it the file may stay empty.
        writer.Close();
        Common.LogImpl("01900563", "_svass", 0);
        return "";
    }

    /**
     * Resets the four subscription flags in starter to false or 0; it does not touch the marker
     * file, which callers such as RestorePurchases delete themselves.
     */
    public String _clearsubscription() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("01769473", "(DEV) LimpaAssinatura", -16711936);
        }
        starter._sb_cp = false;
        starter._asn = (int) (0);
        starter._fl_v = false;
        starter._asn_flag = (int) (0);
        return "";
    }

    /**
     * Sets the four subscription flags in starter to true or 1, then writes the marker file if it
     * is missing; the order matters because _write_asn records the new value of starter._asn.
     */
    public String _confirmsubscription() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("01703937", "(DEV) ConfirmaAssinatura", -16711681);
        }
        starter._sb_cp = true;
        starter._asn = (int) (1);
        starter._fl_v = true;
        starter._asn_flag = (int) (1);
        _purchased_subsc(true);
        return "";
    }

    public String _configurabd() throws Exception {
        // Setting the data folder before reading DefaultFolder fixes where _pasta_bd points.
        B4XViewWrapper.XUI.SetDataFolder("");
        _pasta_bd = B4XViewWrapper.XUI.getDefaultFolder();
        // A failed copy is logged and ignored; Initialize below is then called with create set to
        // true, so it can still open a database at that path.
        try {
            _copyassetifmissing(_nome_bd);
        } catch (Exception e158) {
            ba.setLastException(e158);
            Common.LogImpl("01310728", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // Opens the connection only once, so later calls reuse it instead of reopening the file.
        if (!_sql_ia.IsInitialized()) {
            _sql_ia.Initialize(_pasta_bd, _nome_bd, true);
        }
        // Foreign-key enforcement in SQLite is a per-connection setting, so it is turned on each
        // time this runs.
        _sql_ia.ExecNonQuery("PRAGMA foreign_keys = ON;");
        int _dbversion = dbutils._getdbversion(ba, _sql_ia);
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("01310749", "(DEV) DBVersion SQL1: " + BA.NumberToString(_dbversion), 0);
        }
        // An empty filter counts every row of lista; a count of 0, as on a database with no
        // entries yet, seeds one sample row.
        _total_dia = (int) (dbutils3._gettotalrecords(ba, _sql_ia, "lista", ""));
        Common.LogImpl("01310753", "total_dia: " + BA.NumberToString(_total_dia), -65536);
        if (_total_dia == 0) {
            _savedataexemplo();
        }
        return "";
    }

    /**
     * Copies the named file from the assets only when it is not already in _pasta_bd, so an
     * existing database with user data is not overwritten.
     */
    public String _copyassetifmissing(String _fileinassets) throws Exception {
        if (!File.Exists(_pasta_bd, _fileinassets)) {
            File.Copy(File.getDirAssets(), _fileinassets, _pasta_bd, _fileinassets);
        }
        return "";
    }

    /**
     * Inserts one sample text row into lista, dated one day before now. DateTime.Add with 0 years,
     * 0 months and -1 days gives that moment, and it is used for dia, the label, data and updated.
     */
    public String _savedataexemplo() throws Exception {
        if (funcoes._check_device_developer(this.ba)) {
            Common.LogImpl("01245185", "(DEV) SaveDataExemplo", -16711681);
        }
        Map _dadosmap = new Map();
        _dadosmap.Initialize();
        // With today as day of year 100, dia is stored as 99, so a same-day _verificadatalista,
        // which searches dia 100, does not count this row.
        int _diaanterior = DateTime.GetDayOfYear(DateTime.Add(DateTime.getNow(), 0, 0, -1));
        String _diadomes = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.Add(DateTime.getNow(), 0, 0, -1)));
        _dadosmap.Put("tema", "Texto de Bom Dia - " + _diadomes + "/" + funcoes._getmonthyearlabel(this.ba, DateTime.Add(DateTime.getNow(), 0, 0, -1)));
        _dadosmap.Put("pergunta", "Escreva uma mensagem inspiradora iniciando com a saudação Bom Dia! para o início da semena, utilizando um tom acolhedor e positivo.");
        _dadosmap.Put("resposta", "Bom dia! Nesta nova semana, convido você a refletir sobre a importância do amor, da compaixão e da empatia em nossas vidas. " + "\n" + "Que possamos ser solidários, respeitando e valorizando uns aos outros. " + "\n" + "Acredite na força da fé e na esperança que cada novo dia traz." + "\n" + "Ao praticar a gratidão e a positividade, descobrimos caminhos para a superação. " + "\n" + "Que sua semana seja repleta de harmonia e luz, guiando seus passos com sabedoria e alegria!");
        // semana and ano take _num_semana and _num_ano as they stand, which are 0 unless a
        // Verifica method has run before this.
        _dadosmap.Put("semana", _num_semana);
        _dadosmap.Put("ano", _num_ano);
        _dadosmap.Put("dia", _diaanterior);
        _dadosmap.Put("palavraschave", "bom dia|reflexão|inspiração");
        _dadosmap.Put("tipo", "texto");
        // param2 "dia" and tipo "texto" match what the Verifica queries build when _momento is 0.
        _dadosmap.Put("param2", "dia");
        _dadosmap.Put("gid", funcoes._gera_guid(this.ba));
        _dadosmap.Put("data", funcoes._returndateformat_yyyy_mm_dd(this.ba, DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, -1))));
        _dadosmap.Put("updated", DateTime.Add(DateTime.getNow(), 0, 0, -1));
        dbutils3._insertrecord(this.ba, _sql_ia, "lista", _dadosmap);
        return "";
    }

    /**
     * Initializes the language manager when it is not yet initialized, otherwise reads the device
     * language. Any exception falls back to a full initialization; an exception inside that
     * fallback propagates to the caller.
     */
    public String _initlanguage() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("01048577", "(DEV) InicializarLinguagem: " + BA.ObjectToString(lg.isInitialized(ba)), -256);
        }
        try {
            if (!lg.isInitialized(ba)) {
                lg.initializeLanguage(ba);
            } else {
                lg.getDeviceLanguage(ba);
            }
        } catch (Exception e465) {
            ba.setLastException(e465);
            lg.initializeLanguage(ba);
        }
        return "";
    }

    /**
     * Recomputes week, year and day of year from now, maps _momento to its label and counts lista
     * rows for that day, year and period. The count is also stored in _total_dia, and the method
     * reports whether it is above 0.
     */
    public boolean _verificadatalista() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("01179649", "(DEV) VerificaDataLista", 0);
        }
        _num_semana = funcoes._getweeknumber(ba, DateTime.getNow());
        _num_ano = DateTime.GetYear(DateTime.getNow());
        _num_dia = DateTime.GetDayOfYear(DateTime.getNow());
        String _momento2;
        // For example, _momento 1 gives "tarde", so the query counts rows with param2 = 'tarde'
        // for today's day of year and year.
        if (_momento == 2) {
            _momento2 = "noite";
        } else if (_momento == 1) {
            _momento2 = "tarde";
        } else {
            _momento2 = "dia";
        }
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("01179667", "num_semana: " + BA.NumberToString(_num_semana), -16711681);
            Common.LogImpl("01179668", "num_ano: " + BA.NumberToString(_num_ano), -16711681);
            Common.LogImpl("01179669", "num_dia: " + BA.NumberToString(_num_dia), -16711681);
            Common.LogImpl("01179670", "momento2: " + _momento2, -16711681);
        }
        // The values are written into the WHERE clause as single-quoted text.
        _total_dia = (int) dbutils3._gettotalrecords(ba, _sql_ia, "lista",
                "WHERE (dia = '" + Common.SmartStringFormatter("", _num_dia) + "') AND (ano = '"
                + Common.SmartStringFormatter("", _num_ano) + "') AND (param2 = '"
                + Common.SmartStringFormatter("", _momento2) + "')");
        Common.LogImpl("01179689", BA.NumberToString(_total_dia), -16711936);
        // Returns false when no row matches, for example on the first launch, when the only row is
        // the sample dated yesterday.
        return _total_dia > 0;
    }

    /**
     * Same calculation as _verificadatalista, but the filter also requires tipo = 'texto' and the
     * method returns the count itself; it also overwrites _num_semana, _num_ano, _num_dia and
     * _total_dia.
     */
    public int _verificadatalistamomento() throws Exception {
        _num_semana = funcoes._getweeknumber(ba, DateTime.getNow());
        _num_ano = DateTime.GetYear(DateTime.getNow());
        _num_dia = DateTime.GetDayOfYear(DateTime.getNow());
        String _momento2;
        if (_momento == 2) {
            _momento2 = "noite";
        } else if (_momento == 1) {
            _momento2 = "tarde";
        } else {
            _momento2 = "dia";
        }
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("01114131", "(DEV) VerificaDataListaMomento", -16776961);
            Common.LogImpl("01114132", "num_semana: " + BA.NumberToString(_num_semana), -16711681);
            Common.LogImpl("01114133", "num_ano: " + BA.NumberToString(_num_ano), -16711681);
            Common.LogImpl("01114134", "num_dia: " + BA.NumberToString(_num_dia), -16711681);
            Common.LogImpl("01114135", "momento2: " + _momento2, -16711681);
            Common.LogImpl("01114136", "Starter.asn: " + BA.ObjectToString(funcoes._describeflag(ba, starter._asn)), -65281);
        }
        _total_dia = (int) dbutils3._gettotalrecords(ba, _sql_ia, "lista",
                "WHERE (dia = '" + Common.SmartStringFormatter("", _num_dia) + "') AND (ano = '"
                + Common.SmartStringFormatter("", _num_ano) + "') AND (param2 = '"
                + Common.SmartStringFormatter("", _momento2) + "') AND (tipo = 'texto')");
        Common.LogImpl("01114146", "total_dia: " + BA.NumberToString(_total_dia), -16711936);
        Common.LogImpl("01114153", BA.NumberToString(_total_dia), -16711936);
        return _total_dia;
    }

    /**
     * Stores the sender and returns SubNotFound, so the call falls back to the reflective method
     * table in htSubs.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
