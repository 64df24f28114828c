package br.com.as2.cartaobomdia;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;
import de.amberhome.viewpager.AHViewPager;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _pnlab = null;
    public AHViewPager _pager = null;
    public B4XViewWrapper _btnhome = null;
    public String _idmsg = "";
    /**
     * Type whose messages are currently loaded. It starts empty, so the first click always
     * reloads, even for "online".
     */
    public String _idmsg_ant = "";
    public PanelWrapper _pbackground = null;
    public LabelWrapper _lbtxtmensagem = null;
    public LabelWrapper _lbcardmsg = null;
    public PanelWrapper _pnlmsg1 = null;
    public PanelWrapper _ptopo2 = null;

    /**
     * Handles a click on the message-type list; value must be the item number as "0" to "10". Any
     * other value keeps the previous greeting and type, which are still saved, and the pager still
     * moves.
     */
    public String _clvtipo_itemclick(int index, Object value) throws Exception {
        switch (BA.switchObjectToInt(value, "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10")) {
            case 0:
                starter._tipomsg = "";
                _idmsg = "online";
                break;
            case 1:
                starter._tipomsg = BA.ObjectToString(lg._translations.Get("saudacao.dia1"));
                _idmsg = "dia";
                break;
            case 2:
                {
                    String greeting = BA.ObjectToString(lg._translations.Get("saudacao.dia2"));
                    // The weekday is read at click time and stored inside the text, so the saved
                    // greeting keeps that day's name until the next click.
                    starter._tipomsg = greeting + " "
                            + funcoes._formattext(ba, dateutils._getdayofweekname(ba, DateTime.getNow())) + "!";
                    _idmsg = "dia";
                    break;
                }
            case 3:
                starter._tipomsg = BA.ObjectToString(lg._translations.Get("saudacao.dia3"));
                _idmsg = "dia";
                break;
            case 4:
                {
                    String greeting = BA.ObjectToString(lg._translations.Get("saudacao.feliz"));
                    starter._tipomsg = greeting + " "
                            + funcoes._formattext(ba, dateutils._getdayofweekname(ba, DateTime.getNow())) + "!";
                    _idmsg = "dia";
                    break;
                }
            case 5:
                {
                    String greeting = BA.ObjectToString(lg._translations.Get("saudacao.hoje"));
                    starter._tipomsg = greeting + " "
                            + funcoes._formattext(ba, dateutils._getdayofweekname(ba, DateTime.getNow())) + "!";
                    _idmsg = "dia";
                    break;
                }
            case 6:
                starter._tipomsg = BA.ObjectToString(lg._translations.Get("saudacao.tarde"));
                _idmsg = "tarde";
                break;
            case 7:
                starter._tipomsg = BA.ObjectToString(lg._translations.Get("saudacao.noite"));
                _idmsg = "noite";
                break;
            case 8:
                starter._tipomsg = BA.ObjectToString(lg._translations.Get("saudacao.fimsemana"));
                _idmsg = "fimsemana";
                break;
            case 9:
                starter._tipomsg = BA.ObjectToString(lg._translations.Get("saudacao.iniciosemana"));
                _idmsg = "iniciosemana";
                break;
            case 10:
                starter._tipomsg = BA.ObjectToString(lg._translations.Get("saudacao.feriado"));
                _idmsg = "feriado";
                break;
            default:
                break;
        }
        // reload the messages only when the message type changed
        if (!_idmsg.equals(_idmsg_ant)) {
            _reloadmessages();
            // _idmsg_ant is only updated after the reload returns, so if _reloadmessages throws,
            // the next click tries again. Cases 1 to 5 all share "dia", so moving among them
            // changes the greeting but keeps the loaded messages.
            _idmsg_ant = _idmsg;
        }
        // Saved on every click, even when the type is unchanged, so the stored greeting always
        // matches the last selection.
        starter._kvs._put("tipomsg", starter._tipomsg);
        _pager.setCurrentPage(2);
        return "";
    }

    public String _coractv_azulclaro() throws Exception {
        GradientDrawable gradient = new GradientDrawable();
        // -1 is opaque white, so the background fades from the theme color at the top to white at
        // the bottom.
        int[] gradientColors = {Colors.RGB(135, 206, 250), -1};
        gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), gradientColors);
        gradient.setCornerRadius(Common.DipToCurrent(0));
        _pbackground.setBackground(gradient.getObject());
        _ptopo2.setColor(B4XViewWrapper.XUI.Color_RGB(37, 157, 237));
        // Stored on the main page first and read back, so the action bar panel uses the same value
        // as everything else reading _cor_ab.
        b4xpages._mainpage(ba)._cor_ab = B4XViewWrapper.XUI.Color_RGB(37, 157, 237);
        _pnlab.setColor(b4xpages._mainpage(ba)._cor_ab);
        ColorDrawable messageBackground = new ColorDrawable();
        // Transparent fill with a border of width 3 in the theme color and corner radius 5; both
        // are raw pixels, not dip.
        messageBackground.Initialize2(0, 5, 3, Colors.RGB(90, 180, 250));
        _pnlmsg1.setBackground(messageBackground.getObject());
        _lbtxtmensagem.setTextColor(Colors.RGB(0, 76, 153));
        return "";
    }

    public String _coractv_laranja() throws Exception {
        GradientDrawable gradient = new GradientDrawable();
        int[] gradientColors = {Colors.RGB(245, 170, 45), -1};
        gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), gradientColors);
        gradient.setCornerRadius(Common.DipToCurrent(0));
        _pbackground.setBackground(gradient.getObject());
        _ptopo2.setColor(B4XViewWrapper.XUI.Color_RGB(255, 145, 0));
        b4xpages._mainpage(ba)._cor_ab = B4XViewWrapper.XUI.Color_RGB(255, 145, 0);
        _pnlab.setColor(b4xpages._mainpage(ba)._cor_ab);
        ColorDrawable messageBackground = new ColorDrawable();
        messageBackground.Initialize2(0, 5, 3, Colors.RGB(245, 155, 10));
        _pnlmsg1.setBackground(messageBackground.getObject());
        _lbtxtmensagem.setTextColor(Colors.RGB(165, 42, 42));
        return "";
    }

    public String _coractv_verde() throws Exception {
        GradientDrawable gradient = new GradientDrawable();
        int[] gradientColors = {Colors.RGB(153, 255, 153), -1};
        gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), gradientColors);
        gradient.setCornerRadius(Common.DipToCurrent(0));
        _pbackground.setBackground(gradient.getObject());
        _ptopo2.setColor(B4XViewWrapper.XUI.Color_RGB(55, 205, 55));
        b4xpages._mainpage(ba)._cor_ab = B4XViewWrapper.XUI.Color_RGB(55, 205, 55);
        _pnlab.setColor(b4xpages._mainpage(ba)._cor_ab);
        ColorDrawable messageBackground = new ColorDrawable();
        messageBackground.Initialize2(0, 5, 3, Colors.RGB(70, 220, 70));
        _pnlmsg1.setBackground(messageBackground.getObject());
        _lbtxtmensagem.setTextColor(Colors.RGB(0, 70, 0));
        return "";
    }

    public String _create_actionbar() throws Exception {
        CanvasWrapper.BitmapWrapper menuIcon = new CanvasWrapper.BitmapWrapper();
        menuIcon.Initialize(File.getDirAssets(), "ic_menu_black_24dp.png");
        _btnhome.SetBitmap(menuIcon.getObject());
        return "";
    }

    /**
     * Builds a size x size card cell from cellcard1 showing text over the asset image imageFile.
     */
    public PanelWrapper _createcardcell(String text, int size, String imageFile) throws Exception {
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(this.ba, "");
        cell.SetLayoutAnimated(0, 0, 0, size, size);
        // Loading the layout is what binds _lbcardmsg to this cell's label, so the styling call
        // must come after it.
        cell.LoadLayout("cellcard1", this.ba);
        funcoes._stylelabel(this.ba, _lbcardmsg.getObject());
        // Relies on the child order of cellcard1: view 0 of the cell is the content panel, whose
        // view 0 is the image and view 1 the label. Reordering that layout breaks these casts.
        PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) cell.GetView(0).getObject());
        LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) content.GetView(1).getObject());
        label.setText(BA.ObjectToCharSequence(text));
        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) content.GetView(0).getObject());
        // The asset is decoded at a reduced sample size near 80x80 dip, whatever its original
        // size.
        image.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), imageFile, Common.DipToCurrent(80),
                Common.DipToCurrent(80)).getObject());
        // light images get black text with a white shadow, all others white text with a black shadow
        switch (BA.switchObjectToInt(imageFile, "2.jpg", "4.jpg", "6.jpg", "9.jpg", "10.jpg", "13.jpg", "15.jpg", "24.jpg",
                "27.jpg", "28.jpg", "33.jpg", "35.jpg", "36.jpg", "39.jpg", "41.jpg", "46.jpg", "47.jpg", "53.jpg",
                "62.jpg", "73.jpg")) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                {
                    // -16777216 is opaque black (0xFF000000); -1 is opaque white.
                    label.setTextColor(-16777216);
                    ConcreteViewWrapper labelView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) label.getObject());
                    funcoes._settextshadow(this.ba, labelView, 1.0F, 1.0F, 1.0F, -1);
                    break;
                }
            default:
                {
                    label.setTextColor(-1);
                    ConcreteViewWrapper labelView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) label.getObject());
                    funcoes._settextshadow(this.ba, labelView, 1.0F, 1.0F, 1.0F, -16777216);
                    break;
                }
        }
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    public PanelWrapper _createmenucell(CSBuilder text, boolean showSwitch, boolean showMarker) throws Exception {
        B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // Full screen width, 60 dip tall.
        cell.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.DipToCurrent(60));
        cell.LoadLayout("cell_menu", ba);
        // cell_menu child order: view 0 is the label, view 1 the switch base, view 2 the marker
        // panel.
        PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) cell.GetView(0).getObject());
        ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) content.GetView(0).getObject())).setText(BA.ObjectToCharSequence(text.getObject()));
        // The switch and marker are only ever made visible here; with a false flag they keep the
        // visibility the layout gives them.
        if (showSwitch) {
            b4xswitchas switchView = new b4xswitchas();
            switchView._mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    content.GetView(1).getObject());
            switchView._mbase.setVisible(true);
        }
        if (showMarker) {
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) content.GetView(2).getObject())).setVisible(true);
        }
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) cell.getObject());
    }

    public PanelWrapper _createmenuitem(String title, String icon, int width, int height, int backgroundColor, int textColor)
            throws Exception {
        PanelWrapper item = new PanelWrapper();
        item.Initialize(ba, "");
        ColorDrawable background = new ColorDrawable();
        // No corners and zero border width, so the -1 border color is never drawn.
        background.Initialize2(backgroundColor, 0, 0, -1);
        item.setBackground(background.getObject());
        LabelWrapper iconLabel = new LabelWrapper();
        iconLabel.Initialize(ba, "");
        iconLabel.setText(BA.ObjectToCharSequence(icon));
        // The icon string is drawn in FontAwesome, so it must be a glyph from that font.
        iconLabel.setTypeface(TypefaceWrapper.getFONTAWESOME());
        iconLabel.setColor(0);
        iconLabel.setTextColor(textColor);
        iconLabel.setTextSize(19.0F);
        // 19 is CENTER_VERTICAL (16) | LEFT (3): text is vertically centered against the left
        // edge.
        iconLabel.setGravity(19);
        // Icon column is 20 dip from the left and 30 dip wide; the title starts at 52 dip, just
        // past it.
        item.AddView(iconLabel.getObject(), Common.DipToCurrent(20), Common.DipToCurrent(6), Common.DipToCurrent(30),
                height - Common.DipToCurrent(9));
        LabelWrapper titleLabel = new LabelWrapper();
        titleLabel.Initialize(ba, "");
        titleLabel.setText(BA.ObjectToCharSequence(title));
        titleLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        titleLabel.setColor(0);
        titleLabel.setTextColor(textColor);
        titleLabel.setTextSize(19.0F);
        titleLabel.setGravity(19);
        item.AddView(titleLabel.getObject(), Common.DipToCurrent(52), Common.DipToCurrent(5),
                width - Common.DipToCurrent(20), height - Common.DipToCurrent(9));
        CanvasWrapper.BitmapWrapper arrowBitmap = new CanvasWrapper.BitmapWrapper();
        ImageViewWrapper arrow = new ImageViewWrapper();
        arrowBitmap.Initialize(File.getDirAssets(), "arrow-25-16.png");
        arrow.Initialize(ba, "ivSeta");
        // 119 is Gravity.FILL, so the bitmap is stretched over the whole 16x16 dip view.
        arrow.setGravity(119);
        arrow.setBitmap(arrowBitmap.getObject());
        View arrowView = arrow.getObject();
        // Placed from the screen width rather than from width, so the arrow sits 20 dip from the
        // right screen edge, with 4 dip to spare for its 16 dip, only when the item spans the
        // screen.
        int arrowLeft = Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(20);
        // Centers the 16 dip arrow vertically: for a height of 60 dip the top is (60 - 16) / 2 =
        // 22 dip.
        double arrowSpace = height - Common.DipToCurrent(16);
        item.AddView(arrowView, arrowLeft, (int) (arrowSpace / 2.0), Common.DipToCurrent(16), Common.DipToCurrent(16));
        return item;
    }
}
