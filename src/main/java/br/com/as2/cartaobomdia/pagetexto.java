/*
 * Drives a page that lists stored generated texts and requests a new text for the current period
 * of the day from a remote API. b4xpage_created loads the layout, tabs, dialog and two timers;
 * b4xpage_appear recolors the page by the main page's momento and reloads the list from the local
 * "lista" table. btnGerar_Click screens for internet, a running query and an existing text, then
 * takes the free path (ad panel with countdown, rewarded video, or rewarded interstitial on no
 * fill) or the premium path. Both paths end in ConsultaTextoOnline, which saves the reply through
 * _savedata and opens Page_Lista3. consultando and _conta_consulta are shared with the close
 * request, and _tentativa_anuncio with the ad-showing subs. Each ResumableSub class is a state
 * machine: a return pauses it and a later resume call carries the awaited result in result[0].
 */
package br.com.as2.cartaobomdia;

import android.graphics.Bitmap;
import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagetexto extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so every instance shares one method map; it is filled by loadHtSubs on the first
	 * initialize and reused afterwards.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper rootView = null;
	public B4XViewWrapper.XUI xui = null;
	public LabelWrapper _lbtitulochip = null;
	/**
	 * Built in ConsultaTextoOnline and written to the "pergunta" column by _savedata.
	 */
	public String _texto_prompt = "";
	/**
	 * Written to the "tema" column, which _load_data shows in bold on each list item.
	 */
	public String assunto = "";
	public String _palavras_chave = "";
	/**
	 * Regenerated with funcoes._gera_guid on each query, sent to the API and saved with the row,
	 * so request and row carry the same value.
	 */
	public String gid = "";
	public ButtonWrapper _btngerar = null;
	public PanelWrapper _pcategoria = null;
	public b4xloadingindicator _b4xloadingindicator1 = null;
	public b4xdialog dialog = null;
	/**
	 * Holds the value of the selected tab, e.g. "Boa Tarde" when the "Tarde" tab is selected, not
	 * its title.
	 */
	public String periodo = "";
	public assegmentedtab _assegmentedtab3 = null;
	public customlistview _clvlista = null;
	public anotherprogressbar _apbpremiado = null;
	public PanelWrapper _ppremiado = null;
	public PanelWrapper _ppremiado2 = null;
	public B4XViewWrapper _btnacessarpremiado = null;
	public ImageViewWrapper _ivpremiado = null;
	public LabelWrapper _lbinfopremiado = null;
	public asviewpager _asvppremiado = null;
	public LabelWrapper _lbtitulopremiado = null;
	/**
	 * Rotates the pages of _asvppremiado every 2300 ms while the ad panel is open.
	 */
	public Timer _timer_autoplay2 = null;
	/**
	 * Ticks every 90 ms and lowers the progress bar by 2; from 100 it needs 50 ticks, about 4.5 s,
	 * before the panel button unlocks.
	 */
	public Timer timer2 = null;
	/**
	 * Incremented on each MostrarAnuncioPremiado call and reset to 0 when a reward arrives; values
	 * above 1 trigger the ad-blocker test.
	 */
	public int _tentativa_anuncio = 0;
	/**
	 * True from the start of the API request until its job finishes; it drives the guards in
	 * btnGerar_Click, b4xpage_appear and the close request.
	 */
	public boolean consultando = false;
	/**
	 * Counts close attempts while a query runs; ConsultaTextoOnline resets it to 0 when the
	 * request finishes.
	 */
	public int _conta_consulta = 0;
	public ImageViewWrapper _ivlogo1 = null;
	/**
	 * "noite", "tarde" or "dia" according to momento; sent to the API as param2 and saved with the
	 * row.
	 */
	public String param2 = "";
	public dateutils dateUtilsModule = null;
	public main mainModule = null;
	public historico historicoModule = null;
	public starter starterModule = null;
	public funcoes funcoesModule = null;
	public assinatura assinaturaModule = null;
	public abertura aberturaModule = null;
	public audio1 audio1Module = null;
	public crop cropModule = null;
	public dbutils3 dbUtils3Module = null;
	public dicas dicasModule = null;
	public firebasemessaging firebaseMessagingModule = null;
	public lg languageModule = null;
	public msgerro msgerroModule = null;
	public receiverjobs receiverJobsModule = null;
	public scalexy scaleXYModule = null;
	public statemanager stateManagerModule = null;
	public sticker2 stickerModule = null;
	public b4xpages b4xPagesModule = null;
	public b4xcollections b4xCollectionsModule = null;
	public dbutils dbUtilsModule = null;
	public httputils2service httpUtilsServiceModule = null;
	public xuiviewsutils xuiViewsUtilsModule = null;

	/**
	 * Creates the BA context on the first call only and then runs class_globals, so the view
	 * fields exist as wrappers before the layout is loaded.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "br.com.as2.cartaobomdia.pagetexto");
			// The first instance fills the shared map; later instances pass the cached htSubs to
			// the BA constructor.
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", pagetexto.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Changing tab does not change momento or reload the list; ConsultaTextoOnline later reads the
	 * selected tab's value as periodo.
	 */
	public String _assegmentedtab3_tabchanged(int _index) throws Exception {
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("016973826", "(DEV) ASSegmentedTab3_TabChanged: " + BA.NumberToString(_index), 0);
			String _titulo = BA.ObjectToString(_assegmentedtab3._getvalue(_assegmentedtab3._getindex()));
			Common.LogImpl("016973827", _titulo, -16711681);
		}
		return "";
	}

	public String _b4xpage_appear() throws Exception {
		// While a query is running the spinner stays visible when the page reappears;
		// ConsultaTextoOnline hides it when it ends.
		if (!consultando) {
			_b4xloadingindicator1._hide();
		}
		_lbtitulochip.setText(BA.ObjectToCharSequence("Texto do Dia"));
		String _img;
		// Momento picks gradient and logo: 2 gives light blue with img_noite.png, 1 gives green
		// with img_tarde.png, any other value orange with img_dia.png.
		if (b4xpages._mainpage(ba)._momento == 2) {
			_coractv_azulclaro();
			_img = "img_noite.png";
		} else if (b4xpages._mainpage(ba)._momento == 1) {
			_coractv_verde();
			_img = "img_tarde.png";
		} else {
			_coractv_laranja();
			_img = "img_dia.png";
		}
		_ivlogo1.setBitmap(Common.LoadBitmap(File.getDirAssets(), _img).getObject());
		// Tabs were added as Manhã, Tarde, Noite, so indexes 0, 1 and 2 line up with the momento
		// values above.
		_assegmentedtab3._setindex(b4xpages._mainpage(ba)._momento);
		// Recomputed on every appear; _savedata later stores these three numbers as semana, ano
		// and dia.
		b4xpages._mainpage(ba)._num_semana = funcoes._getweeknumber(ba, DateTime.getNow());
		b4xpages._mainpage(ba)._num_ano = DateTime.GetYear(DateTime.getNow());
		b4xpages._mainpage(ba)._num_dia = DateTime.GetDayOfYear(DateTime.getNow());
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("016515103", "momento: " + BA.NumberToString(b4xpages._mainpage(ba)._momento), -16711936);
			Common.LogImpl("016515104", "num_semana: " + BA.NumberToString(b4xpages._mainpage(ba)._num_semana), -16711936);
			Common.LogImpl("016515105", "num_ano: " + BA.NumberToString(b4xpages._mainpage(ba)._num_ano), -16711936);
			Common.LogImpl("016515106", "num_dia: " + BA.NumberToString(b4xpages._mainpage(ba)._num_dia), -16711936);
		}
		// The list is cleared first because _load_data only appends, and each appear would
		// otherwise add the same rows again.
		_clvlista._clear();
		_load_data(15);
		// A panel left open from an earlier visit is hidden without stopping its timers;
		// _fecharpremiado is what stops them.
		_ppremiado.setVisible(false);
		return "";
	}

	public String _b4xpage_background() throws Exception {
		return "";
	}

	/**
	 * Starts the close-request state machine and hands it back as a wrapper whose final value
	 * decides whether the page may close.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Must run before the other handlers: LoadLayout binds the declared view fields, and the tabs,
	 * dialog and timers set up here are used by all later steps.
	 */
	public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		rootView = _root1;
		_root1.LoadLayout("laytextos", this.ba);
		_assegmentedtab3._addtab("Manh\u00e3",
				(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
				(Bitmap) Common.Null), "Bom Dia");
		_assegmentedtab3._addtab("Tarde",
				(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
				(Bitmap) Common.Null), "Boa Tarde");
		_assegmentedtab3._addtab("Noite",
				(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
				(Bitmap) Common.Null), "Boa Noite");
		// Radius equals half the height, giving pill-shaped ends; a 40 px tall base gets a radius
		// of 20.
		double _altura = _assegmentedtab3._getbase()
				.getHeight();
		_assegmentedtab3._setcornerradiusbackground((float) (_altura
				/ 2.0));
		double _altura2 = _assegmentedtab3._getselectionpanel()
				.getHeight();
		_assegmentedtab3._setcornerradiusselectionpanel((float) (_altura2
				/ 2.0));
		// The dialog is tied to the root view; the close request closes it first if it is open.
		dialog._initialize(this.ba, rootView);
		dialog.BackgroundColor = Colors.White;
		dialog.ButtonsColor = Colors.White;
		dialog.BorderColor = Colors.Gray;
		dialog.ButtonsTextColor = -16745021;
		funcoes._settextshadow(this.ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _btngerar.getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
		funcoes._settextshadow(this.ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _lbtitulochip.getObject()), 4.0F, 4.0F, 4.0F, B4XViewWrapper.XUI.Color_RGB(220, 220, 220));
		// Both timers are only created here, not enabled; _opentextofree starts them and
		// _fecharpremiado and _timer2_tick stop them.
		timer2.Initialize(this.ba, "Timer2", 90L);
		_timer_autoplay2.Initialize(this.ba, "timer_AutoPlay2", 2300L);
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		return "";
	}

	/**
	 * Reachable only after _timer2_tick has re-enabled the button.
	 */
	public String _btnacessarpremiado_click() throws Exception {
		_mostraranunciopremiado();
		return "";
	}

	public String _btnfecharcat_click() throws Exception {
		// Cleared before closing so the main page is not told to refresh.
		b4xpages._mainpage(ba)._atualiza_dados = false;
		b4xpages._closepage(ba, this);
		return "";
	}

	/**
	 * Runs as a resumable sub because it waits for the user's answer in a message box before
	 * closing the ad panel.
	 */
	public void _btnfecharpremiado_click() throws Exception {
		new ResumableSub_btnFecharPremiado_Click(this).resume(ba, null);
	}

	public void _btngerar_click() throws Exception {
		new ResumableSub_btnGerar_Click(this).resume(ba, null);
	}

	public void _carregarintersticialpremiado() throws Exception {
		new ResumableSub_CarregarIntersticialPremiado(this).resume(ba, null);
	}

	/**
	 * Resets every field to a fresh wrapper or default; the view wrappers stay empty until
	 * LoadLayout binds them in b4xpage_created.
	 */
	public String _class_globals() throws Exception {
		rootView = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		_lbtitulochip = new LabelWrapper();
		_texto_prompt = "";
		assunto = "";
		_palavras_chave = "";
		gid = "";
		_btngerar = new ButtonWrapper();
		_pcategoria = new PanelWrapper();
		_b4xloadingindicator1 = new b4xloadingindicator();
		dialog = new b4xdialog();
		periodo = "";
		_assegmentedtab3 = new assegmentedtab();
		_clvlista = new customlistview();
		_apbpremiado = new anotherprogressbar();
		_ppremiado = new PanelWrapper();
		_ppremiado2 = new PanelWrapper();
		_btnacessarpremiado = new B4XViewWrapper();
		_ivpremiado = new ImageViewWrapper();
		_lbinfopremiado = new LabelWrapper();
		_asvppremiado = new asviewpager();
		_lbtitulopremiado = new LabelWrapper();
		_timer_autoplay2 = new Timer();
		timer2 = new Timer();
		_tentativa_anuncio = 0;
		consultando = false;
		_conta_consulta = 0;
		_ivlogo1 = new ImageViewWrapper();
		param2 = "";
		return "";
	}

	/**
	 * The value is the row id attached to the item by _load_data; it is passed to the main page
	 * and Page_Lista3 is opened with a refresh requested.
	 */
	public String _clvlista_itemclick(int _index, Object _value) throws Exception {
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("017104898", "clvLista_ItemClick", -16711681);
			Common.LogImpl("017104899", BA.NumberToString(_index), 0);
			Common.LogImpl("017104900", BA.ObjectToString(_value), -65281);
		}
		// Without internet the click stops after the toast, except on a developer device, which
		// continues to open the text.
		if (!funcoes._hasinternet(ba)) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar o texto na vers\u00e3o gratuita!"),
					true);
			if (Common.Not(funcoes._check_device_developer(ba))) {
				return "";
			}
		}
		b4xpages._mainpage(ba)._id_texto = (int) BA.ObjectToNumber(_value);
		b4xpages._mainpage(ba)._atualiza_dados = true;
		b4xpages._showpage(ba, "Page_Lista3");
		return "";
	}

	/**
	 * Runs as a resumable sub because the delete waits for a confirmation dialog.
	 */
	public void _clvlista_itemlongclick(int _index, Object _value) throws Exception {
		new ResumableSub_clvLista_ItemLongClick(this, _index, _value).resume(ba, null);
	}

	public void _consultatextoonline() throws Exception {
		new ResumableSub_ConsultaTextoOnline(this).resume(ba, null);
	}

	/**
	 * Top-to-bottom gradient from light blue to white on pCategoria. The orange and green
	 * variants differ only in the first color.
	 */
	public String _coractv_azulclaro() throws Exception {
		GradientDrawable _gd_top = new GradientDrawable();
		int[] _cores = {Colors.RGB(135, 206, 250), Colors.White};
		_gd_top.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
				"TOP_BOTTOM"), _cores);
		// A radius of 0 keeps square corners; each call replaces the panel background with a new
		// drawable.
		_gd_top.setCornerRadius(Common.DipToCurrent(0));
		_pcategoria.setBackground(_gd_top.getObject());
		return "";
	}

	public String _coractv_laranja() throws Exception {
		GradientDrawable _gd_top = new GradientDrawable();
		int[] _cores = {Colors.RGB(245, 170, 45), Colors.White};
		_gd_top.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
				"TOP_BOTTOM"), _cores);
		_gd_top.setCornerRadius(Common.DipToCurrent(0));
		_pcategoria.setBackground(_gd_top.getObject());
		return "";
	}

	public String _coractv_verde() throws Exception {
		GradientDrawable _gd_top = new GradientDrawable();
		int[] _cores = {Colors.RGB(153, 255, 153), Colors.White};
		_gd_top.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
				"TOP_BOTTOM"), _cores);
		_gd_top.setCornerRadius(Common.DipToCurrent(0));
		_pcategoria.setBackground(_gd_top.getObject());
		return "";
	}

	public String _fecharpremiado() throws Exception {
		// Stops the countdown first so a late tick cannot re-enable the button after the panel is
		// closed.
		if (timer2.getEnabled()) {
			timer2.setEnabled(false);
		}
		// Refilling the bar to 100 means the next panel opening restarts the full 50-tick
		// countdown.
		_apbpremiado._setvalue(100);
		_ppremiado.SetVisibleAnimated(100, false);
		_timer_autoplay2.setEnabled(false);
		return "";
	}

	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	/**
	 * Reads up to 20 newest rows of type 'texto' and appends one rich-text item per row to
	 * _clvlista, tagged with the row id that the click handlers use.
	 */
	public String _load_data(int _limite) throws Exception {
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("017039361", "(DEV) Load_Data", -65281);
		}
		// IFNULL makes a null tema come back as an empty string, so GetString("tema") below yields
		// text for every row.
		SQL.ResultSetWrapper _rs_lista = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
				b4xpages._mainpage(ba)._sql_ia
				.ExecQuery("SELECT *, IFNULL(tema,'') AS tema FROM lista WHERE tipo = 'texto' ORDER BY ID DESC LIMIT 20"));
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("017039371", "rs_lista.RowCount: " + BA.NumberToString(_rs_lista.getRowCount()), 0);
		}
		CSBuilder _cs2 = new CSBuilder();
		if (_rs_lista.getRowCount() > 0) {
			// Position -1 places the cursor before the first row, so the first NextRow lands on
			// row 0.
			_rs_lista.setPosition(-1);
			int _i = 0;
			while (_rs_lista.NextRow()) {
				if (++_i > 15) {
					_i = 1;
				}
				if (funcoes._check_device_developer(ba)) {
					Common.LogImpl("017039387", _rs_lista.GetString("palavraschave"), -256);
				}
				// Logs on every device how many pipe-separated keywords the row holds; "a|b|c"
				// splits into 3.
				Common.LogImpl("017039390",
						BA.NumberToString(Regex.Split("\\|", _rs_lista.GetString("palavraschave")).length), 0);
				// The builder is reset for each row so spans from the previous row do not carry
				// over.
				_cs2.Initialize();
				// The same asset img_noite.png, sized 40x40 dip, is used for every row whatever
				// momento is.
				_cs2.Image(Common.LoadBitmap(File.getDirAssets(), "img_noite.png").getObject(),
						Common.DipToCurrent(40), Common.DipToCurrent(40), false).Append(BA.ObjectToCharSequence("  "));
				_cs2.Color(B4XViewWrapper.XUI.Color_RGB(50, 50, 50)).Size(17).VerticalAlign(-Common.DipToCurrent(4))
						.Bold().Append(BA.ObjectToCharSequence(_rs_lista.GetString("tema"))).Pop();
				// Closes every span still open before the text is handed to the list.
				_cs2.PopAll();
				_clvlista._addtextitem(_cs2.getObject(), _rs_lista.GetInt("id"));
			}
		}
		// The cursor is closed on both paths, including when no rows were returned.
		_rs_lista.Close();
		return "";
	}

	/**
	 * Runs as a resumable sub because it may wait for the ad-blocker test and a 3 s pause before
	 * showing the video.
	 */
	public void _mostraranunciopremiado() throws Exception {
		new ResumableSub_MostrarAnuncioPremiado(this).resume(ba, null);
	}

	/**
	 * Starts loading the rewarded video, fills the ad panel's pager and text, and shows the panel
	 * with a locked button; the reward then arrives through the RewardVideoAd event handlers
	 * below.
	 */
	public String _opentextofree() throws Exception {
		if (funcoes._check_device_developer(this.ba)) {
			Common.LogImpl("017825793", "(DEV) openTextoFree", 0);
		}
		// As in the item click, a missing connection ends the method unless the device is a
		// developer device.
		if (!funcoes._hasinternet(this.ba)) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se a internet..."), false);
			if (Common.Not(funcoes._check_device_developer(this.ba))) {
				return "";
			}
		}
		// A developer device passes a different ad unit string from the one used on other devices;
		// the event prefix is the same.
		if (funcoes._check_device_developer(this.ba)) {
			b4xpages._mainpage(this.ba)._adshelper
					._loadrewardvideo("ca-app-pub-3940256099942544/5224354917", this,
					"RewardVideoAd");
		} else {
			b4xpages._mainpage(this.ba)._adshelper
					._loadrewardvideo("ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_VIDEO_ID", this,
					"RewardVideoAd");
		}
		CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
		_bmp.Initialize(File.getDirAssets(), "assist1.png");
		_ivpremiado.setBitmap(_bmp.getObject());
		funcoes._setcornerradius(this.ba,
				_asvppremiado._getbase(),
				Common.DipToCurrent(10));
		// Three slide messages and a title are chosen by momento, using the same 2, 1 and other
		// split as b4xpage_appear.
		List _l = new List();
		_l.Initialize();
		String _titulo;
		if (b4xpages._mainpage(this.ba)._momento == 2) {
			_l.Add("Compartilhe um texto inspirador para a noite");
			_l.Add("Tenha uma boa noite com um lindo texto");
			_l.Add("Termine o dia com palavras de conforto");
			_titulo = "Inspira\u00e7\u00e3o da Noite";
		} else if (b4xpages._mainpage(this.ba)._momento == 1) {
			_l.Add("Leia e compartilhe um lindo texto");
			_l.Add("Uma texto inspirador para sua tarde");
			_l.Add("Descubra o que os astros revelam sobre o seu cora\u00e7\u00e3o");
			_titulo = "Inspira\u00e7\u00e3o da Tarde";
		} else {
			_l.Add("Compartilhe inspira\u00e7\u00e3o neste novo dia");
			_l.Add("Comece o dia com um lindo texto");
			_l.Add("Tenha um dia mais leve com este texto");
			_titulo = "Inspira\u00e7\u00e3o do Dia";
		}
		_lbtitulopremiado.setText(BA.ObjectToCharSequence(_titulo));
		// One background color per slide; both lists hold exactly three entries, matching the loop
		// indexes 0 to 2.
		List _nc = new List();
		_nc.Initialize();
		_nc.Add(-13492556);
		_nc.Add(-13820276);
		_nc.Add(-16748836);
		// Each page fills the pager base, and its label is inset 10 dip on every side, so the
		// label is 20 dip narrower and shorter than the page.
		for (int _i = 0; _i <= 2; _i++) {
			B4XViewWrapper _page = B4XViewWrapper.XUI.CreatePanel(this.ba, "");
			_page.SetColorAndBorder((int) BA.ObjectToNumber(_nc.Get(_i)), 0, Colors.Gray, Common.DipToCurrent(10));
			_page.SetLayoutAnimated(0, 0, 0,
					_asvppremiado._getbase()
					.getWidth(),
					_asvppremiado._getbase()
					.getHeight());
			LabelWrapper _lb2 = new LabelWrapper();
			_lb2.Initialize(this.ba, "lb2");
			_page.AddView(_lb2.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(10),
					_page.getWidth() - Common.DipToCurrent(20), _page.getHeight() - Common.DipToCurrent(20));
			_lb2.setTextColor(Colors.White);
			_lb2.setTextSize(19.0F);
			_lb2.setGravity(Gravity.CENTER);
			_lb2.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
			_lb2.setText(BA.ObjectToCharSequence(_l.Get(_i)));
			funcoes._settextshadow(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) _lb2.getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
			_asvppremiado._addpage(_page, _i);
		}
		// Starts the slide rotation handled by _timer_autoplay2_tick.
		_timer_autoplay2.setEnabled(true);
		CSBuilder _cs = new CSBuilder();
		_cs.Initialize();
		_cs.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"));
		// Each Bold is closed by the Pop that follows its appended text, so only the quoted
		// phrases are bold.
		_cs.Append(BA.ObjectToCharSequence("Se voc\u00ea usa a")).Bold()
				.Append(BA.ObjectToCharSequence(" vers\u00e3o gratuita")).Pop()
				.Append(BA.ObjectToCharSequence(", basta assistir a um breve v\u00eddeo para ler e compartilhar um "))
				.Bold().Append(BA.ObjectToCharSequence("lindo texto")).Pop();
		_cs.Append(BA.ObjectToCharSequence(", com uma mensagem inspiradora e feita especialmente para o seu dia."))
				.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
		_cs.Bold().Append(BA.ObjectToCharSequence("Usu\u00e1rios da "));
		// The three Pops close BackgroundColor, Color and the Bold opened on the previous line, so
		// the closing sentence is plain text.
		_cs.BackgroundColor(Colors.RGB(240, 0, 240))
				.Color(Colors.White).Append(BA.ObjectToCharSequence(" VERS\u00c3O PREMIUM  ")).Pop().Pop().Pop();
		_cs.Append(BA.ObjectToCharSequence(" t\u00eam acesso direto, sem an\u00fancios."));
		_cs.PopAll();
		_lbinfopremiado.setText(BA.ObjectToCharSequence(_cs.getObject()));
		_btnacessarpremiado.setText(BA.ObjectToCharSequence("Ler o Texto"));
		funcoes._settextshadow(this.ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _btnacessarpremiado.getObject()), 1.0F, 1.0F, 1.0F, Colors.DarkGray);
		// The panel is moved to the top-left corner before it fades in over 200 ms.
		_ppremiado.setLeft(0);
		_ppremiado.setTop(0);
		_ppremiado.SetVisibleAnimated(200, true);
		// the button stays disabled until timer2 has run the progress bar down
		_btnacessarpremiado.setEnabled(false);
		_btnacessarpremiado.SetColorAndBorder(Colors.Gray, 0, 0, Common.DipToCurrent(20));
		timer2.setEnabled(true);
		return "";
	}

	/**
	 * Premium users skip the ad panel and go straight to the API query.
	 */
	public String _opentextopremium() throws Exception {
		if (funcoes._check_device_developer(ba)) {
			Common.LogImpl("017760257", "(DEV) openTextoPremium", 0);
		}
		_consultatextoonline();
		return "";
	}

	public String _pperiodotopo_touch(int _action, float _x, float _y) throws Exception {
		return "";
	}

	public String _ppremiado_touch(int _action, float _x, float _y) throws Exception {
		return "";
	}

	/**
	 * Only logs the failure and the parsed code; unlike the rewarded video, no further fallback is
	 * started here.
	 */
	public String _rewardedinterstitial_failedtoreceivead(String _errorcode) throws Exception {
		Common.LogImpl("017629185", "RewardedInterstitial_FailedToReceiveAd ErrorCode=" + Common.SmartStringFormatter("", _errorcode), -16711936);
		Common.LogImpl("017629186", BA.NumberToString(b4xpages._mainpage(ba)._adshelper._parseerrorcode(_errorcode)), -256);
		return "";
	}

	public String _rewardedinterstitial_receivead() throws Exception {
		Common.LogImpl("017563650", "RewardedInterstitial_ReceiveAd", -16711936);
		return "";
	}

	/**
	 * Amount and type are read from the reward object by calling getAmount and getType by name,
	 * and are only logged; the reward then resets the attempt counter and starts the query.
	 */
	public String _rewardedinterstitial_rewarded(Object _reward) throws Exception {
		Common.LogImpl("017694721", "RewardedInterstitial_Rewarded", -16711936);
		JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _reward);
		int _amount = (int) BA.ObjectToNumber(_jo.RunMethod("getAmount", (Object[]) Common.Null));
		String _type = BA.ObjectToString(_jo.RunMethod("getType", (Object[]) Common.Null));
		Common.LogImpl("017694725", "Rewarded(2): " + BA.NumberToString(_amount) + " -> " + _type, 0);
		_tentativa_anuncio = 0;
		_consultatextoonline();
		return "";
	}

	/**
	 * The error string is turned into a number by the ads helper; only code 3 leads to the
	 * rewarded-interstitial fallback, and every other code is just logged.
	 */
	public String _rewardvideoad_failedtoreceivead(String _errorcode) throws Exception {
		Common.LogImpl("017301505", "RewardVideoAd_FailedToReceiveAd ErrorCode=" + Common.SmartStringFormatter("", _errorcode), -16711936);
		int _code = b4xpages._mainpage(ba)._adshelper._parseerrorcode(_errorcode);
		Common.LogImpl("017301507", BA.NumberToString(_code), -256);
		// 3 = no fill
		if (_code == 3) {
			Common.LogImpl("017301510",
					"V\u00eddeo premiado n\u00e3o carregado (No fill). Tentando carregar intersticial premiado...", 0);
			_carregarintersticialpremiado();
		} else {
			Common.LogImpl("017301514", "Erro desconhecido ao carregar v\u00eddeo premiado: " + BA.NumberToString(_code), 0);
		}
		return "";
	}

	public String _rewardvideoad_receivead() throws Exception {
		Common.LogImpl("017235970", "RewardVideoAd_ReceiveAd", -16711936);
		return "";
	}

	/**
	 * Same handling as the interstitial reward: logs the reward, resets _tentativa_anuncio and
	 * starts ConsultaTextoOnline.
	 */
	public String _rewardvideoad_rewarded(Object _reward) throws Exception {
		Common.LogImpl("017367041", "RewardVideoAd_Rewarded", -16711936);
		JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _reward);
		int _amount = (int) BA.ObjectToNumber(_jo.RunMethod("getAmount", (Object[]) Common.Null));
		String _type = BA.ObjectToString(_jo.RunMethod("getType", (Object[]) Common.Null));
		Common.LogImpl("017367045", "Rewarded: " + BA.NumberToString(_amount) + " -> " + _type, 0);
		_tentativa_anuncio = 0;
		_consultatextoonline();
		return "";
	}

	/**
	 * Inserts one row into "lista" built from the fields set by the last ConsultaTextoOnline and
	 * the reply stored on the main page, then saves the new id on the main page so Page_Lista3
	 * opens that row.
	 */
	public String _savedata() throws Exception {
		if (funcoes._check_device_developer(this.ba)) {
			Common.LogImpl("016908289", "(DEV) SaveData", -16711936);
		}
		Map _m = new Map();
		_m.Initialize();
		_m.Put("tema", assunto);
		_m.Put("tipo", "texto");
		_m.Put("pergunta", _texto_prompt);
		_m.Put("resposta", b4xpages._mainpage(this.ba)._resposta_lista);
		_m.Put("semana", b4xpages._mainpage(this.ba)._num_semana);
		_m.Put("ano", b4xpages._mainpage(this.ba)._num_ano);
		_m.Put("dia", b4xpages._mainpage(this.ba)._num_dia);
		_m.Put("param2", param2);
		_m.Put("palavraschave", _palavras_chave);
		_m.Put("gid", gid);
		// Stores the date both as a yyyy-mm-dd string in "data" and as current ticks in "updated".
		_m.Put("data", funcoes._returndateformat_yyyy_mm_dd(this.ba, DateTime.Date(DateTime.getNow())));
		_m.Put("updated", DateTime.getNow());
		int _id = dbutils3._insertrecord(this.ba, b4xpages._mainpage(this.ba)._sql_ia, "lista", _m);
		b4xpages._mainpage(this.ba)._id_texto = _id;
		return "";
	}

	/**
	 * Returns a wrapper that callers await with WaitFor("complete"); its final value is the
	 * Boolean set by the test.
	 */
	public Common.ResumableSubWrapper _testblockeradmob() throws Exception {
		ResumableSub_TestBlockerAdmob rsub = new ResumableSub_TestBlockerAdmob(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Wraps from the last page back to the first; with 3 pages, index 2 goes to 0, and 0 or 1
	 * advance by one.
	 */
	public String _timer_autoplay2_tick() throws Exception {
		if (_asvppremiado._getindex()
				== _asvppremiado._getsize() - 1) {
			_asvppremiado._setindex(0);
		} else {
			_asvppremiado._nextpage();
		}
		return "";
	}

	public String _timer2_tick() throws Exception {
		// Each 90 ms tick lowers the bar by 2.
		_apbpremiado._setvalue(_apbpremiado._getvalue()
				- 2);
		// At or below 0 the timer stops, the bar is pinned to 0 both animated and immediately, and
		// the button is enabled and turned green.
		if (_apbpremiado._getvalue() <= 0) {
			timer2.setEnabled(false);
			_apbpremiado._setvalue(0);
			_apbpremiado._setvaluenoanimation(0);
			_btnacessarpremiado.setEnabled(true);
			_btnacessarpremiado.SetColorAndBorder(B4XViewWrapper.XUI.Color_RGB(18, 148, 18), 0, 0,
					Common.DipToCurrent(20));
		}
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender first so a handler can read it while it runs.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		// Any other name yields SubNotFound, leaving dispatch of those events to BA.
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Empty bodies; for the complete, jobdone and msgbox_result waits the values are read from
	 * result[0] inside the waiting state machines.
	 */
	public void _complete(boolean _res) throws Exception {}

	public void _jobdone(httpjob _job) throws Exception {}

	public void _msgbox_result(int _result) throws Exception {}

	/**
	 * Decides in order whether the page may close: an open dialog, then a visible ad panel, then a
	 * running query; the first match returns its answer and stops.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		pagetexto parent;

		public ResumableSub_B4XPage_CloseRequest(pagetexto parent) {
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
						state = 6;
						// true when an open dialog was closed
						if (parent.dialog._close(DialogResponse.CANCEL)) {
							state = 3;
						}
						continue;
					case 3:
						state = 6;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 6:
						state = 7;
						continue;
					case 7:
						state = 14;
						// Checked only when the panel wrapper is initialized; a visible panel is
						// closed and the page stays.
						if (parent._ppremiado.IsInitialized()) {
							state = 9;
						}
						continue;
					case 9:
						state = 10;
						continue;
					case 10:
						state = 13;
						if (parent._ppremiado.getVisible()) {
							state = 12;
						}
						continue;
					case 12:
						state = 13;
						parent._fecharpremiado();
						Common.ReturnFromResumableSub(this, false);
						return;
					case 13:
						state = 14;
						continue;
					case 14:
						state = 23;
						if (parent.consultando) {
							state = 16;
						}
						continue;
					case 16:
						state = 17;
						// Counts close attempts during a query: the first returns false with a
						// wait message, the second and later return true and let the page close
						// while the request still runs.
						parent._conta_consulta++;
						continue;
					case 17:
						state = 22;
						if (parent._conta_consulta == 1) {
							state = 19;
							continue;
						}
						state = 21;
						continue;
					case 19:
						state = 22;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Consultando... AGUARDE!"), false);
						Common.ReturnFromResumableSub(this, false);
						return;
					case 21:
						state = 22;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Saindo sem finalizar consulta!"), false);
						Common.ReturnFromResumableSub(this, true);
						return;
					case 22:
						state = 23;
						continue;
					case 23:
						state = -1;
						// With nothing pending, the main page is told not to refresh and the close
						// is allowed.
						b4xpages._mainpage(ba)._atualiza_dados = false;
						Common.ReturnFromResumableSub(this, true);
						return;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Asks before closing the ad panel; only the "Sim" button, the positive answer, closes it.
	 */
	public static class ResumableSub_btnFecharPremiado_Click extends BA.ResumableSub {
		int _result = 0;
		pagetexto parent;

		public ResumableSub_btnFecharPremiado_Click(pagetexto parent) {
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
						// The sub pauses here and case 5 stores the pressed button before the
						// check in case 1.
						Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja sair sem ler o texto?"),
								BA.ObjectToCharSequence("Fechar Texto"), "Sim", "", "Cancelar",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								(Bitmap) Common.Null), ba, true);
						Common.WaitFor("msgbox_result", ba, this, null);
						state = 5;
						return;
					case 1:
						state = 4;
						// Cancel or any non-positive answer ends the sub with the panel still
						// open.
						if (_result != DialogResponse.POSITIVE) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						return;
					case 4:
						state = -1;
						parent._fecharpremiado();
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

	/**
	 * Screens a generate click in order: internet, running query, an existing text for the current
	 * moment, then the free or premium path.
	 */
	public static class ResumableSub_btnGerar_Click extends BA.ResumableSub {
		CSBuilder _cs = null;
		int _result = 0;
		int _lista_momento = 0;
		String _txt_info = "";
		int _res = 0;
		pagetexto parent;

		public ResumableSub_btnGerar_Click(pagetexto parent) {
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
						_cs = new CSBuilder();
						continue;
					case 1:
						state = 8;
						// Without internet a message box is shown and awaited; afterwards case 4
						// ends the click unless the device is a developer device.
						if (!funcoes._hasinternet(ba)) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						_cs.Initialize().Append(BA.ObjectToCharSequence("Sem conex\u00e3o com a internet!"))
								.Append(BA.ObjectToCharSequence("\n"))
								.Append(BA.ObjectToCharSequence("ATIVE A INTERNET para continuar...")).PopAll();
						Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Sem conex\u00e3o"),
								"OK", "", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								(Bitmap) Common.Null), ba, true);
						Common.WaitFor("msgbox_result", ba, this, null);
						state = 32;
						return;
					case 4:
						state = 7;
						if (Common.Not(funcoes._check_device_developer(ba))) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						return;
					case 7:
						state = 8;
						continue;
					case 8:
						state = 11;
						// A second click during a running query only shows a toast.
						if (parent.consultando) {
							state = 10;
						}
						continue;
					case 10:
						state = 11;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Consultando..."), false);
						return;
					case 11:
						state = 12;
						// A value above 0 means a text already exists for the current moment, and
						// the click is answered with a message instead of a new query.
						_lista_momento = b4xpages._mainpage(ba)._verificadatalistamomento();
						continue;
					case 12:
						state = 15;
						if (funcoes._check_device_developer(ba)) {
							state = 14;
						}
						continue;
					case 14:
						state = 15;
						Common.LogImpl("016777236",
								"(DEV) OpenTextoIA - VerificaDataListaMomento: " + BA.NumberToString(_lista_momento),
								-9807155);
						continue;
					case 15:
						state = 16;
						_txt_info = "";
						continue;
					case 16:
						state = 23;
						// The next-text time shown to the user follows momento: 2 gives "00:00", 1
						// gives "18:00", any other value "12:00".
						if (b4xpages._mainpage(ba)._momento == 2) {
							state = 18;
							continue;
						}
						if (b4xpages._mainpage(ba)._momento == 1) {
							state = 20;
							continue;
						}
						state = 22;
						continue;
					case 18:
						state = 23;
						_txt_info = "00:00";
						continue;
					case 20:
						state = 23;
						_txt_info = "18:00";
						continue;
					case 22:
						state = 23;
						_txt_info = "12:00";
						continue;
					case 23:
						state = 26;
						// After this message is dismissed, case 33 returns, so the click ends
						// without opening either path.
						if (_lista_momento > 0) {
							state = 25;
						}
						continue;
					case 25:
						state = 26;
						(_cs = new CSBuilder()).Initialize();
						_cs.Append(BA.ObjectToCharSequence("Clique no item da lista para visualizar."))
								.Append(BA.ObjectToCharSequence("\n"))
								.Append(BA.ObjectToCharSequence("\n"))
								.Append(BA.ObjectToCharSequence("Pr\u00f3ximo texto: ")).Bold()
								.Append(BA.ObjectToCharSequence(_txt_info));
						_cs.PopAll();
						Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()),
								BA.ObjectToCharSequence("Texto j\u00e1 criado!"), ba);
						Common.WaitFor("msgbox_result", ba, this, null);
						state = 33;
						return;
					case 26:
						state = 31;
						// starter._sb_cp false selects the free, ad-gated path; true selects the
						// premium path.
						if (!starter._sb_cp) {
							state = 28;
							continue;
						}
						state = 30;
						continue;
					case 28:
						state = 31;
						parent._opentextofree();
						continue;
					case 30:
						state = 31;
						parent._opentextopremium();
						continue;
					case 31:
						state = -1;
						continue;
					case 32:
						state = 4;
						_result = (Integer) result[0];
						continue;
					case 33:
						state = 26;
						_res = (Integer) result[0];
						return;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Fallback used when the rewarded video has no fill: requests a rewarded interstitial with the
	 * RewardedInterstitial event prefix and then shows it, with the same blocker test and wait as
	 * MostrarAnuncioPremiado.
	 */
	public static class ResumableSub_CarregarIntersticialPremiado extends BA.ResumableSub {
		String _txt_anuncio = "";
		String _txt_temp = "";
		boolean _res1 = false;
		pagetexto parent;

		public ResumableSub_CarregarIntersticialPremiado(pagetexto parent) {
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
						// A developer device passes a different ad unit string; the event prefix
						// is the same on both branches.
						if (funcoes._check_device_developer(ba)) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 6;
						b4xpages._mainpage(ba)._adshelper
								._loadrewardedinterstitial("ca-app-pub-3940256099942544/5354046379",
								parent, "RewardedInterstitial");
						continue;
					case 5:
						state = 6;
						b4xpages._mainpage(ba)._adshelper
								._loadrewardedinterstitial("ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_INTERSTITIAL_ID",
								parent, "RewardedInterstitial");
						continue;
					case 6:
						state = 7;
						_txt_anuncio = "";
						continue;
					case 7:
						state = 18;
						// This fallback does not raise _tentativa_anuncio; it reads the value left
						// by MostrarAnuncioPremiado, so the blocker test runs only from the second
						// attempt on.
						if (parent._tentativa_anuncio > 1) {
							state = 9;
							continue;
						}
						state = 17;
						continue;
					case 9:
						state = 10;
						_txt_temp = "";
						Common.WaitFor("complete", ba, this, parent._testblockeradmob());
						state = 22;
						return;
					case 10:
						state = 15;
						// A failed test sends an adblocker_premiado event through
						// starter._firebase and asks the user to check blocking; a passing test
						// points to the internet connection.
						if (!_res1) {
							state = 12;
							continue;
						}
						state = 14;
						continue;
					case 12:
						state = 15;
						starter._firebase.SendEvent("adblocker_premiado",
								(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
						_txt_temp = "Carregando an\u00fancio... Verifique BLOQUEIO!";
						continue;
					case 14:
						state = 15;
						_txt_temp = "Carregando an\u00fancio... Verifique o acesso a Internet!";
						continue;
					case 15:
						state = 18;
						_txt_anuncio = _txt_temp;
						continue;
					case 17:
						state = 18;
						_txt_anuncio = "Carregando an\u00fancio... Clique novamente!";
						continue;
					case 18:
						state = 21;
						// If the ad is not ready, a progress dialog with the chosen text is shown
						// for 3000 ms; case 21 then calls show whether or not the ad has loaded.
						if (!b4xpages._mainpage(ba)._adshelper._isrewardedinterstitialready()) {
							state = 20;
						}
						continue;
					case 20:
						state = 21;
						Common.ProgressDialogShow(ba, BA.ObjectToCharSequence(_txt_anuncio));
						Common.Sleep(ba, this, 3000);
						state = 23;
						return;
					case 21:
						state = -1;
						b4xpages._mainpage(ba)._adshelper._showrewardedinterstitial();
						continue;
					case 22:
						state = 10;
						_res1 = (Boolean) result[0];
						continue;
					case 23:
						state = 21;
						Common.ProgressDialogHide();
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Deletes a list item after confirmation; the delete runs under catchState 12, so a database
	 * error is reported with a toast instead of escaping the sub.
	 */
	public static class ResumableSub_clvLista_ItemLongClick extends BA.ResumableSub {
		Map _m1 = null;
		int _result = 0;
		pagetexto parent;
		int _index;
		Object _value;

		public ResumableSub_clvLista_ItemLongClick(pagetexto parent, int _index, Object _value) {
			this.parent = parent;
			this._index = _index;
			this._value = _value;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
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
							Common.LogImpl("017170434", "clvLista_ItemLongClick : " + BA.NumberToString(_index), -65536);
							Common.LogImpl("017170435", BA.ObjectToString(_value), 0);
							continue;
						case 4:
							state = 5;
							(_m1 = new Map()).Initialize();
							Common.Msgbox2Async(BA.ObjectToCharSequence("Confirma a exclus\u00e3o?"),
									BA.ObjectToCharSequence("Excluir"), "Confirmar", "Cancelar", "",
									(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
									(Bitmap) Common.Null), ba, true);
							Common.WaitFor("msgbox_result", ba, this, null);
							state = 15;
							return;
						case 5:
							state = 14;
							// Only the "Confirmar" button, the positive answer, leads to the
							// delete; any other answer ends the sub.
							if (_result == DialogResponse.POSITIVE) {
								state = 7;
							}
							continue;
						case 7:
							state = 8;
							continue;
						case 8:
							state = 13;
							// Setting catchState to 12 before the delete makes the catch block
							// below jump to case 12 on an exception.
							catchState = 12;
							state = 10;
							continue;
						case 10:
							state = 13;
							catchState = 12;
							// The item value is the row id set by _load_data, so the delete
							// matches on column id.
							_m1.Put("id", _value);
							dbutils._deleterecord(ba, b4xpages._mainpage(ba)._sql_ia, "lista", _m1);
							continue;
						case 12:
							state = 14;
							catchState = 0;
							Common.LogImpl("017170447", BA.ObjectToString(Common.LastException(ba)), 0);
							Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao remover registro!"), false);
							continue;
						// Only the success path arrives here; after a failed delete the item stays.
						case 13:
							state = 14;
							catchState = 0;
							// The list item is removed by the index received with the long click.
							parent._clvlista._removeat(_index);
							continue;
						case 14:
							state = -1;
							continue;
						case 15:
							state = 5;
							_result = (Integer) result[0];
							continue;
						default:
							continue;
					}
				} catch (Exception e) {
					// With catchState 0 no protected step is running, so the exception is rethrown
					// to the caller.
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
	 * Builds the prompt and row fields, sends them to the API, and on success saves the reply and
	 * opens Page_Lista3; consultando is true for the whole request.
	 */
	public static class ResumableSub_ConsultaTextoOnline extends BA.ResumableSub {
		String _dia_semana = "";
		int _ano = 0;
		int _dia_ano = 0;
		long _dt = 0L;
		String _versao = "";
		String _id_app = "";
		httpjob _j = null;
		pagetexto parent;

		public ResumableSub_ConsultaTextoOnline(pagetexto parent) {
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
						// The button is disabled and the spinner shown before the request; both
						// are restored in case 16 whatever the outcome.
						parent._btngerar.setEnabled(false);
						parent._b4xloadingindicator1._show();
						parent.periodo = BA.ObjectToString(parent._assegmentedtab3._getvalue(parent._assegmentedtab3._getindex()));
						continue;
					case 1:
						state = 8;
						// param2 follows momento: 2 gives "noite", 1 gives "tarde", any other
						// value "dia".
						if (b4xpages._mainpage(ba)._momento == 2) {
							state = 3;
							continue;
						}
						if (b4xpages._mainpage(ba)._momento == 1) {
							state = 5;
							continue;
						}
						state = 7;
						continue;
					case 3:
						state = 8;
						parent.param2 = "noite";
						continue;
					case 5:
						state = 8;
						parent.param2 = "tarde";
						continue;
					case 7:
						state = 8;
						parent.param2 = "dia";
						continue;
					case 8:
						state = 9;
						_dia_semana = "";
						Common.LogImpl("016842768", BA.NumberToString(DateTime.GetDayOfWeek(DateTime.getNow())), -65281);
						_dia_semana = dateutils._getdayofweekname(ba, DateTime.getNow());
						Common.LogImpl("016842771", _dia_semana, -65281);
						// The prompt puts the lowercased tab value and the weekday name from
						// dateutils into a fixed text; the weekday appears twice.
						parent._texto_prompt = "Escreva uma mensagem inspiradora iniciando com a sauda\u00e7\u00e3o "
								+ Common.SmartStringFormatter("", parent.periodo.toLowerCase()) + " para o per\u00edodo do dia de "
								+ Common.SmartStringFormatter("", _dia_semana)
								+ ", utilizando um tom acolhedor e positivo.\nA mensagem deve abordar valores universais como amor, compaix\u00e3o, empatia, solidariedade, respeito, f\u00e9, esperan\u00e7a, positividade, gratid\u00e3o e supera\u00e7\u00e3o.\nO objetivo \u00e9 motivar o leitor a viver com mais consci\u00eancia e aplicar esses valores no seu dia a dia, trazendo reflex\u00e3o e encorajamento. \nFinalize a mensagem com uma frase personalizada, criativa e acolhedora que deseje um per\u00edodo harmonioso, adaptada ao per\u00edodo informado (dia, tarde ou noite), incluindo de forma natural o nome do dia ("
								+ Common.SmartStringFormatter("", _dia_semana)
								+ ") da semana.\nResposta sem t\u00edtulo e com o m\u00e1ximo de 120 tokens.";
						parent._palavras_chave = parent.periodo;
						// E.g. tab value "Boa Tarde" on day 5 gives "Texto de Boa Tarde - 5/"
						// followed by the month name formatted by funcoes._formattext.
						parent.assunto = "Texto de " + parent.periodo + " - " + BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow())) + "/"
								+ funcoes._formattext(ba, dateutils._getmonthname(ba, DateTime.getNow()));
						parent.gid = funcoes._gera_guid(ba);
						_ano = 0;
						_dia_ano = 0;
						_dt = 0L;
						_dt = DateTime.getNow();
						_ano = DateTime.GetYear(_dt);
						_dia_ano = DateTime.GetDayOfYear(DateTime.getNow());
						_versao = "P";
						// Set before the request starts so the close request and btnGerar_Click
						// see the query as running.
						parent.consultando = true;
						_id_app = "BomDia9_Txt";
						continue;
					case 9:
						state = 12;
						if (funcoes._check_device_developer(ba)) {
							state = 11;
						}
						continue;
					case 11:
						state = 12;
						Common.LogImpl("016842814", "periodo: " + parent.periodo, -256);
						Common.LogImpl("016842815", "palavras_chave: " + parent._palavras_chave, -16711681);
						Common.LogImpl("016842816", "assunto: " + parent.assunto, -16711681);
						Common.LogImpl("016842817", "id_app: " + _id_app, -256);
						Common.LogImpl("016842818", "versao: " + _versao, -256);
						Common.LogImpl("016842819", "ano: " + BA.NumberToString(_ano), -256);
						Common.LogImpl("016842820", "dia_ano: " + BA.NumberToString(_dia_ano), -256);
						Common.LogImpl("016842821", "url_api2: " + starter._url_api2, -256);
						Common.LogImpl("016842822", "gid: " + parent.gid, -256);
						continue;
					case 12:
						state = 13;
						(_j = new httpjob())._initialize(ba, "", parent);
						_j._download2(starter._url_api2,
								new String[]{"token", starter._token, "aplicativo", _id_app, "assunto", parent.assunto, "gid", parent.gid,
								"param1", parent.periodo.toLowerCase(), "param2", parent.param2, "do", "addrecord", "prompt", parent._texto_prompt,
								"versao", _versao, "ano", BA.NumberToString(_ano), "dia_ano", BA.NumberToString(_dia_ano)});
						Common.WaitFor("jobdone", ba, this, _j);
						state = 27;
						return;
					case 13:
						state = 16;
						// Only a successful job stores the body on the main page as resposta_lista
						// and inserts the row through _savedata.
						if (_j._success) {
							state = 15;
						}
						continue;
					case 15:
						state = 16;
						Common.LogImpl("016842831", _j._getstring(), -65281);
						b4xpages._mainpage(ba)._resposta_lista = _j._getstring();
						parent._savedata();
						continue;
					case 16:
						state = 17;
						parent._b4xloadingindicator1._hide();
						parent._btngerar.setEnabled(true);
						continue;
					case 17:
						state = 22;
						// An ad panel still visible when the reply arrives is closed, stopping its
						// timers.
						if (parent._ppremiado.getVisible()) {
							state = 19;
						}
						continue;
					case 19:
						state = 22;
						parent._fecharpremiado();
						continue;
					case 22:
						state = 23;
						continue;
					case 23:
						state = 26;
						// Page_Lista3 opens only on success, with a refresh requested; on failure
						// the page stays and no row is added.
						if (_j._success) {
							state = 25;
						}
						continue;
					case 25:
						state = 26;
						b4xpages._mainpage(ba)._atualiza_dados = true;
						b4xpages._showpage(ba, "Page_Lista3");
						continue;
					// Runs on both paths, so consultando never stays true after a finished
					// request, and the next query counts its close attempts from 0 again.
					case 26:
						state = -1;
						_j._release();
						parent.consultando = false;
						parent._conta_consulta = 0;
						continue;
					case 27:
						state = 13;
						_j = (httpjob) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Shows the rewarded video, raising the attempt counter first; from the second attempt on it
	 * tests for an ad blocker to choose the waiting message.
	 */
	public static class ResumableSub_MostrarAnuncioPremiado extends BA.ResumableSub {
		String _txt_anuncio = "";
		String _txt_temp = "";
		boolean _res1 = false;
		pagetexto parent;

		public ResumableSub_MostrarAnuncioPremiado(pagetexto parent) {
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
						Common.LogImpl("017432578", BA.ObjectToString(b4xpages._mainpage(ba)._adshelper._isrewardvideoready()), -65281);
						// On the first click the counter becomes 1 and the message asks to click
						// again; on the second it becomes 2 and the blocker test runs.
						parent._tentativa_anuncio++;
						_txt_anuncio = "";
						continue;
					case 1:
						state = 12;
						if (parent._tentativa_anuncio > 1) {
							state = 3;
							continue;
						}
						state = 11;
						continue;
					case 3:
						state = 4;
						_txt_temp = "";
						// Waits on the wrapper returned by _testblockeradmob; case 16 receives its
						// Boolean.
						Common.WaitFor("complete", ba, this, parent._testblockeradmob());
						state = 16;
						return;
					case 4:
						state = 9;
						if (!_res1) {
							state = 6;
							continue;
						}
						state = 8;
						continue;
					case 6:
						state = 9;
						starter._firebase.SendEvent("adblocker_premiado",
								(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
						_txt_temp = "Carregando an\u00fancio... Verifique BLOQUEIO!";
						continue;
					case 8:
						state = 9;
						_txt_temp = "Carregando an\u00fancio... Verifique o acesso a Internet!";
						continue;
					case 9:
						state = 12;
						_txt_anuncio = _txt_temp;
						continue;
					case 11:
						state = 12;
						_txt_anuncio = "Carregando an\u00fancio... Clique novamente!";
						continue;
					case 12:
						state = 15;
						// If the video is not ready, a 3000 ms progress dialog is shown and
						// hidden, and showrewardvideo is called whether or not the video has
						// loaded.
						if (!b4xpages._mainpage(ba)._adshelper._isrewardvideoready()) {
							state = 14;
						}
						continue;
					case 14:
						state = 15;
						Common.ProgressDialogShow(ba, BA.ObjectToCharSequence(_txt_anuncio));
						Common.Sleep(ba, this, 3000);
						state = 17;
						return;
					case 15:
						state = -1;
						b4xpages._mainpage(ba)._adshelper._showrewardvideo();
						continue;
					case 16:
						state = 4;
						_res1 = (Boolean) result[0];
						continue;
					case 17:
						state = 15;
						Common.ProgressDialogHide();
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Requests a fixed ad-server URL and returns true when the job succeeds and false otherwise,
	 * after releasing the job.
	 */
	public static class ResumableSub_TestBlockerAdmob extends BA.ResumableSub {
		boolean _ret = false;
		String _link = "";
		httpjob _j = null;
		pagetexto parent;

		public ResumableSub_TestBlockerAdmob(pagetexto parent) {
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
						_ret = true;
						_link = "https://googleads.g.doubleclick.net";
						(_j = new httpjob())._initialize(ba, "", parent);
						// The request's outcome, not its content, decides the result.
						_j._download(_link);
						Common.WaitFor("jobdone", ba, this, _j);
						state = 13;
						return;
					case 1:
						state = 6;
						// false when the ad server cannot be reached (likely an ad blocker)
						if (_j._success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 6;
						_ret = true;
						continue;
					case 5:
						state = 6;
						_ret = false;
						continue;
					case 6:
						state = 7;
						// The job is released on both the success and the failure path before the
						// result is returned.
						_j._release();
						continue;
					case 7:
						state = 12;
						if (funcoes._check_device_developer(ba)) {
							state = 9;
						}
						continue;
					case 9:
						state = 12;
						Common.LogImpl("018284562", "(DEV) TestBlockerAdmob: " + BA.ObjectToString(_ret), 0);
						continue;
					case 12:
						state = -1;
						// Hands _ret to whoever awaits the wrapper with WaitFor("complete").
						Common.ReturnFromResumableSub(this, _ret);
						return;
					case 13:
						state = 1;
						_j = (httpjob) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}
}
