package br.com.as2.cartaobomdia;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pagemain extends B4AClass.ImplB4AClass  implements BA.SubDelegator{

    public int _nb_col = 0;
    public int _textsize = 0;
    public int _padding = 0;
    public PanelWrapper _pnlab = null;
    public List _itemlist = null;

    public AdViewWrapper.InterstitialAdWrapper _interstadwrapper = null;

    public PanelWrapper _pnlgrid = null;
    public UltimateListViewWrapper _gridul = null;

    public float _columnwidth = 0f;
    public int[] _columnwidths = null;

    public int _dividerpx = 0;
	public int _bottomadmargin = 0;
    public UltimateListViewWrapper _listview = null;

    public LabelWrapper _adlabel = null;

	 public PanelWrapper _pnllista = null;
	 public IntentWrapper _emailintent = null;

	    public String  _email_versaopaga() throws Exception{
	        _emailintent = new IntentWrapper();
	        // SENDTO with a bare mailto: URI limits the chooser to e-mail apps. The recipient
	        // extra has to be a String array.
	        _emailintent.Initialize("android.intent.action.SENDTO", "mailto:");
	        _emailintent.PutExtra("android.intent.extra.EMAIL", new String[] {"contato@empresa.example"});
	        // The subject is label, version name and code, for example "App 1.2 (12)".
	        _emailintent.PutExtra("android.intent.extra.SUBJECT", B4AApplication.getLabelName() + " " + B4AApplication.getVersionName()
	            + " (" + BA.NumberToString(B4AApplication.getVersionCode()) + ")");
	        _emailintent.PutExtra("android.intent.extra.TEXT", "Tenho interesse na versão paga sem anúncios...\n");
	        _emailintent.WrapAsIntentChooser("Enviar e-mail");
	        Common.StartActivity(ba, _emailintent.getObject());
	        return "";
	    }

	    public String  _showinterstitialad() throws Exception{
	        if (!starter._fl_v) {
	            // the interstitial is shown only on every second call
	            if ((starter._exibe_ad%2) == 0 && _interstadwrapper.IsInitialized() && _interstadwrapper.getReady()) {
	                _interstadwrapper.Show(ba);
	            }
	            // The counter advances even when no ad is ready, so a missed turn is not retried
	            // on the next call. The ad is only tried while the counter is even.
	            starter._exibe_ad++;

	        }

	        return "";
	    }

	    public String  _exportarbackup(String sarquivo) throws Exception{
	        Common.LogImpl("010158081", "ExportarBackup: " + sarquivo, 0);

	        anywheresoftware.b4a.objects.IntentWrapper newIntent = new anywheresoftware.b4a.objects.IntentWrapper();
	        newIntent.Initialize(newIntent.ACTION_SEND, "");

	        // The file goes out as a URI from the main page's _provider rather than as a file
	        // path.
	        newIntent.PutExtra("android.intent.extra.STREAM", b4xpages._mainpage(ba)._provider._getfileuri(sarquivo));
	        newIntent.PutExtra("android.intent.extra.SUBJECT", sarquivo);
	        newIntent.SetType("application/octet-stream");

	        Common.StartActivity(ba,newIntent.getObject());

	        return "";
	    }

	    public String  _gravar_foto() throws Exception{
	        // the image number is the file name without its extension
	        String[] ss = Regex.Split("\\.", starter._imagefile);
	        // The stored value and starter._imagenumber get the same trimmed text, so both stay in
	        // step.
	        starter._kvs._put("numimg", ss[0].trim());
	        starter._imagenumber = ss[0].trim();
	        return "";
	    }

	    public String  _inittst() throws Exception{
	        _gridul.Initialize(ba,(byte) 0,0,"","ULVGrid");
	        _gridul.setDividerHeight(0);
	        _gridul.FastScroller(true);
	        _gridul.SetStyle(ba,(byte) 2 );

	        // This overrides the 0 set above, so the final divider height is 1.
	        _gridul.setDividerHeight(1);

	        // _columnwidth is truncated to int and _nb_col to a byte, so the column count must
	        // stay within a byte's range.
	        _gridul.AddRowLayout("ROW", "Cell_RowLayoutCreator", "Cell_RowContentFiller", (int) (_columnwidth), (byte) (_nb_col), _columnwidths, _dividerpx, Colors.Gray, true);

	        if (!starter._fl_v) {
	            _gridul.AddLayout("ItemAd3", "ItemAd3_LayoutCreator", "ItemAd3_ContentFiller", Common.DipToCurrent(252), true);

	        }

	        // The grid takes _pnlgrid's size at this moment, so the panel must already be laid
	        // out. Data is read only after the grid is attached.
	        _pnlgrid.AddView((android.view.View)(_gridul.getObject()),(int) (0),(int) (0),_pnlgrid.getWidth(),_pnlgrid.getHeight());
	        _read_data();

	        return "";
	    }

	    public String  _mostrarcreditos() throws Exception{
	        CSBuilder momo = new anywheresoftware.b4a.objects.CSBuilder();

	        momo.Initialize().
	        Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Bold().
	        Append(BA.ObjectToCharSequence("Frases de Bom Dia e Companhia")).Pop().Append(BA.ObjectToCharSequence("\n"));
	        momo.Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smile-98458_640.png").getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),false).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Append(BA.ObjectToCharSequence("Desenvolvido por:")).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        // This Pop closes the centre alignment opened at the top, so only the title, the
	        // images and "Desenvolvido por" are centred.
	        momo.Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_as2.png").getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),false).Pop().Append(anywheresoftware.b4a.keywords.Common.CRLF).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Append(BA.ObjectToCharSequence("Desenvolvemos soluções ágeis e eficientes para diversos ramos de atividades.")).Append(anywheresoftware.b4a.keywords.Common.CRLF).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Append(BA.ObjectToCharSequence("Confira soluções em softwares para reduzir custos, melhorar a qualidade de atendimento, aumentar a produtividade e a lucratividade da sua empresa. ")).
	        Append(BA.ObjectToCharSequence("Nossos softwares comerciais podem ser utilizados gratuitamente por 30 dias. Acesse nosso site:")).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Bold().Append(BA.ObjectToCharSequence("empresa.example")).Pop().Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Append(BA.ObjectToCharSequence("Confira também nossos aplicativos para Android na Google Play Store.")).Append(anywheresoftware.b4a.keywords.Common.CRLF).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Bold().Append(BA.ObjectToCharSequence("CRÉDITOS")).Pop().Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Append(BA.ObjectToCharSequence("As imagens utilizadas são de domínio público, disponíveis no site www.pixabay.com, e podem ser utilizadas sem qualquer atribuição em formato digital ou impresso, mesmo para aplicações comerciais, conforme termos do site: https://pixabay.com/pt/service/terms/")).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Append(BA.ObjectToCharSequence("Os ícones utilizados no aplicativo estão disponíveis nos sites: iconsdb.com, flaticon.com e flaticons.net.")).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Append(BA.ObjectToCharSequence("- Icons made by Freepik flaticon.com</a> is licensed by CC 3.0 BY")).Append(anywheresoftware.b4a.keywords.Common.CRLF).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Append(BA.ObjectToCharSequence("Outras imagens utilizadas poderão ser adquiridas por esta empresa junto a sites de comercialização de imagens e todos os seus direitos são reservados e pertencem ao seus respectivos autores.")).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Append(BA.ObjectToCharSequence("Parte dos textos utilizados nas mensagens foram retirados de nosso extinto software para Windows, o Disk Mensagens, divulgado durante o seu período de comercialização em diversos sites e revistas especializadas. Demais textos foram retirados de diversos sites, não tendo referências a autores (exceto quando citados).")).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Append(BA.ObjectToCharSequence("Os responsáveis pelo aplicativo reservam-se o direito de modificar quaisquer das condições e termos contidos neste texto, a qualquer momento, por meio de atualização dos mesmos no aplicativo.")).
	        Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        momo.Bold().Append(BA.ObjectToCharSequence("© Empresa Exemplo Ltda.")).Pop().Append(anywheresoftware.b4a.keywords.Common.CRLF);
	        // MsgboxAsync returns at once, and nothing here waits for the dialog to close.
	        anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(momo.getObject()), BA.ObjectToCharSequence("Créditos"), ba);

	        return "";
	    }

	    public void _infotecnica() throws Exception{
	        // This starts the resumable sub, which returns here at its first wait. The rest of it
	        // runs later.
	        new ResumableSub_InfoTecnica(this).resume(ba, null);
	    }

	    public String  _initlista() throws Exception{
	        // hidden label on the list panel
	        _adlabel.Initialize(ba, "");
	        _adlabel.setTextSize(_textsize);
	        _adlabel.setTypeface(TypefaceWrapper.DEFAULT);
	        _adlabel.setVisible(false);
	        // The hidden label is inset by _padding on every side. With 100%x = 720 and _padding =
	        // 10 it is 700 wide.
	        _pnllista.AddView((View) (_adlabel.getObject()), _padding, _padding,
	            Common.PerXToCurrent(100.0F, ba) - _padding * 2, Common.PerYToCurrent(100.0F, ba) - _padding * 2);
	        _listview.Initialize(ba, (byte) 0, 0, "", "ULV");
	        _listview.setDividerHeight(1);
	        _listview.SetStyle(ba, (byte) 2);
	        if (!starter._fl_v) {
	            _listview.AddLayout("ItemAd1", "ItemAd1_LayoutCreator", "ItemAd1_ContentFiller", Common.DipToCurrent(142), true);
	        }
	        // The list is shortened by _bottomadmargin plus _pnlab's height, leaving that strip
	        // free at the bottom, so _pnlab must be sized before this call.
	        _pnllista.AddView((View) (_listview.getObject()), 0, 0, Common.PerXToCurrent(100.0F, ba),
	            Common.PerYToCurrent(100.0F, ba) - (_bottomadmargin + _pnlab.getHeight()));
	        return "";
	    }

	    public Object _initialize(BA ba) throws Exception{
	        innerInitialize(ba);
	        return this;
	    }

	public String  _item_contentfiller(long id,String value,anywheresoftware.b4a.objects.PanelWrapper pnlrow,int index) throws Exception{
int _rgb = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbltexto = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnum = null;
try {
// even rows are tinted according to the main page's colour theme
if (index%2==0) { 
// Themes 2 and 1 pick their own tint, and any other value gets the third.
if (b4xpages._mainpage(ba)._colortheme==2) { 
_rgb = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (255),(int) (255));
 }else if(b4xpages._mainpage(ba)._colortheme==1) { 
_rgb = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (255),(int) (230));
 }else {
_rgb = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (230));
 }
 }else {
_rgb = anywheresoftware.b4a.keywords.Common.Colors.White;
 }
pnlrow.setColor(_rgb);
// The row layout must hold the text TextView at child 0 and the number TextView at child 1. Any
// other child type makes the cast fail, and the outer catch shows the toast instead.
_lbltexto = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(pnlrow.GetView((int) (0)).getObject()));
// With an empty list the text label keeps whatever it held before, while the number label below is
// still set.
if (_itemlist.getSize()>0) { 
try {
// The id doubles as the index into _itemlist. An id outside the list throws, and the catch then
// shows item 0 rather than leaving the label unset.
_lbltexto.setText(BA.ObjectToCharSequence(_itemlist.Get((int) (id))));
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
_lbltexto.setText(BA.ObjectToCharSequence(_itemlist.Get((int) (0))));
anywheresoftware.b4a.keywords.Common.LogImpl("05373977",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
 }
_lblnum = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(pnlrow.GetView((int) (1)).getObject()));
// The shown number is 1-based, so id 0 displays 1.
_lblnum.setText(BA.ObjectToCharSequence(Integer.valueOf((int) (id+1))));
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi possível exibir lista de itens!"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("05373987",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return "";
}
}
