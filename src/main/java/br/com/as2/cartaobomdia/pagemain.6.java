package br.com.as2.cartaobomdia;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example3.customlistview;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String _txt_info = "";
    public int _lastImageIndex = 0;
    public B4XViewWrapper _btnhome = null;
    public List _imageList = null;
    public customlistview _clvmenu = null;
    public ImageViewWrapper _ivlogo = null;
    public IntentWrapper _emailIntent = null;
    public PanelWrapper _pnllogo1 = null;

    // Fills the image list: night images, then images for the day of the week, then the common ones.
    public String _loadImageList() throws Exception {
        List list = new List();
        list.Initialize();
        // Re-initializing drops the previous contents, so repeated calls rebuild the list instead
        // of growing it.
        _imageList.Initialize();
        // Only "N" adds the night images, and they take the lowest indices. Any other value adds
        // none.
        if (funcoes._momento_dia(ba).equals("N")) {
            list.Add("7.jpg");
            list.Add("8.jpg");
            list.Add("26.jpg");
            list.Add("37.jpg");
            list.Add("44.jpg");
            list.Add("60.jpg");
            list.Add("63.jpg");
            list.Add("64.jpg");
            list.Add("79.jpg");
            list.Add("80.jpg");
        }
        // Only values 1 to 7 add weekday images. Any other value falls to default and adds none.
        switch (DateTime.GetDayOfWeek(DateTime.getNow())) {
            case 1:
                list.Add("57.jpg");
                list.Add("58.jpg");
                list.Add("59.jpg");
                list.Add("61.jpg");
                break;
            case 2:
                list.Add("51.jpg");
                list.Add("52.jpg");
                list.Add("54.jpg");
                list.Add("75.jpg");
                break;
            case 3:
                list.Add("10.jpg");
                list.Add("62.jpg");
                list.Add("65.jpg");
                list.Add("67.jpg");
                break;
            case 4:
                list.Add("33.jpg");
                list.Add("66.jpg");
                list.Add("68.jpg");
                list.Add("69.jpg");
                break;
            case 5:
                list.Add("39.jpg");
                list.Add("78.jpg");
                list.Add("84.jpg");
                list.Add("95.jpg");
                break;
            case 6:
                list.Add("3.jpg");
                list.Add("53.jpg");
                list.Add("74.jpg");
                list.Add("77.jpg");
                break;
            case 7:
                list.Add("1.jpg");
                list.Add("2.jpg");
                list.Add("4.jpg");
                list.Add("76.jpg");
                break;
            default:
                break;
        }
        list.Add("0.jpg");
        list.Add("5.jpg");
        list.Add("6.jpg");
        list.Add("9.jpg");
        list.Add("11.jpg");
        list.Add("12.jpg");
        list.Add("13.jpg");
        list.Add("14.jpg");
        list.Add("15.jpg");
        list.Add("16.jpg");
        list.Add("17.jpg");
        list.Add("18.jpg");
        list.Add("19.jpg");
        list.Add("20.jpg");
        list.Add("21.jpg");
        list.Add("22.jpg");
        list.Add("23.jpg");
        list.Add("24.jpg");
        list.Add("25.jpg");
        list.Add("27.jpg");
        list.Add("28.jpg");
        list.Add("29.jpg");
        list.Add("30.jpg");
        list.Add("31.jpg");
        list.Add("32.jpg");
        list.Add("34.jpg");
        list.Add("35.jpg");
        list.Add("36.jpg");
        list.Add("38.jpg");
        list.Add("40.jpg");
        list.Add("41.jpg");
        list.Add("42.jpg");
        list.Add("43.jpg");
        list.Add("45.jpg");
        list.Add("46.jpg");
        list.Add("47.jpg");
        list.Add("48.jpg");
        list.Add("49.jpg");
        list.Add("50.jpg");
        list.Add("55.jpg");
        list.Add("70.jpg");
        list.Add("71.jpg");
        list.Add("73.jpg");
        list.Add("83.jpg");
        list.Add("90.jpg");
        list.Add("91.jpg");
        // Taken before AddAll, while _imageList is still empty, so this is the last valid index of
        // _imageList. At night on a day from 1 to 7 that is 10 + 4 + 46 = 60 entries, index 59. By
        // day it is 50 entries, index 49.
        _lastImageIndex = list.getSize() - 1;
        _imageList.AddAll(list);
        // AddAll has already copied the entries, so clearing the temporary list leaves _imageList
        // filled.
        list.Clear();
        return "";
    }

    // Builds the side menu; each item is a material icon followed by a translated label.
    public String _criar_menu() throws Exception {
        try {
            CSBuilder builder = new CSBuilder();
            // The icon is drawn 8 larger than the label text. For example, a text size of 16 gives
            // a 24 icon.
            int iconSize = (int) _clvmenu._designerlabel.getTextSize() + 8;
            funcoes._setTextShadow(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _clvmenu._designerlabel.getObject()), 2.0F, 2.0F, 2.0F, -16777216);
            // The builder is shared by every item. Initialize must come before each one, or the
            // previous item's text and open styles would carry into the next.
            builder.Initialize();
            // Each item pushes Bold, Size and Typeface, then pops twice after the icon. Only Bold
            // stays open, so the tabs and label are bold at the list's normal size. PopAll closes
            // the rest.
            CSBuilder informativoStyle = builder.Bold().Size(iconSize);
            informativoStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59535)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg._translations.Get("menu.informativo")));
            builder.PopAll();
            _clvmenu._addtextitem(builder.getObject(), 14);
            // The premium entry appears only for non-premium users. It is built as a custom panel
            // through _add rather than _addtextitem.
            if (!funcoes._isPremium(ba, starter._premiumKey)) {
                builder.Initialize();
                // The color is set before the bold/size styles, so PopAll also closes it and it
                // covers both the icon and the label.
                builder.Color(-256);
                CSBuilder premiumStyle = builder.Bold().Size(iconSize);
                premiumStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59544)))
                        .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                        .VerticalAlign(-Common.DipToCurrent(4));
                builder.Append(BA.ObjectToCharSequence(lg._translations.Get("menu.premium")));
                builder.PopAll();
                _clvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createMenuItemPanel(builder, false, true).getObject()), 201);
            }
            builder.Initialize();
            CSBuilder avalieStyle = builder.Bold().Size(iconSize);
            avalieStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59448)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg._translations.Get("menu.avalie"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 316);
            builder.Initialize();
            CSBuilder compartilheStyle = builder.Bold().Size(iconSize);
            compartilheStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59405)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg._translations.Get("menu.compartilhe"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 318);
            builder.Initialize();
            CSBuilder faleStyle = builder.Bold().Size(iconSize);
            faleStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(57688)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg._translations.Get("menu.fale"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 320);
            builder.Initialize();
            CSBuilder infotecStyle = builder.Bold().Size(iconSize);
            infotecStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59557)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg._translations.Get("menu.infotec"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 321);
            builder.Initialize();
            CSBuilder politicaStyle = builder.Bold().Size(iconSize);
            politicaStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(58154)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg._translations.Get("menu.politica"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 326);
            builder.Initialize();
            CSBuilder sobreStyle = builder.Bold().Size(iconSize);
            sobreStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(59534)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg._translations.Get("menu.sobre"))).PopAll();
            _clvmenu._addtextitem(builder.getObject(), 322);
            builder.Initialize();
            CSBuilder reiniciarStyle = builder.Bold().Size(iconSize);
            reiniciarStyle.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(58837)))
                    .Pop().Pop().Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            builder.Append(BA.ObjectToCharSequence(lg._translations.Get("menu.reiniciar")));
            builder.PopAll();
            _clvmenu._addtextitem(builder.getObject(), 330);
            // These debug entries are plain, unstyled text and are added only on a developer
            // device.
            if (funcoes._check_device_developer(ba)) {
                _clvmenu._addtextitem("Backup", 730);
                _clvmenu._addtextitem("Aviso Avaliar", 950);
                _clvmenu._addtextitem("Assinatura", 960);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("04128842", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel criar menu lateral."), false);
        }
        return "";
    }

    public void _showDialogReview() throws Exception {
        // This starts the resumable sub and returns at once. The dialog continues after this call
        // has finished.
        new ResumableSub_DialogReview(this).resume(ba, null);
    }

    /**
     * This restores the menu icon and logo when the drawer closes. The logo fades in over 150 ms.
     */
    public String _drawer_drawerclosed() throws Exception {
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.Initialize(File.getDirAssets(), "ic_menu_black_24dp.png");
        _btnhome.SetBitmap(bmp.getObject());
        _pnllogo1.setVisible(true);
        _ivlogo.SetVisibleAnimated(150, true);
        return "";
    }

    /**
     * This swaps in the close icon and hides both logo views immediately, without animation.
     */
    public String _drawer_draweropened() throws Exception {
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.Initialize(File.getDirAssets(), "ic_close_black_24dp.png");
        _btnhome.SetBitmap(bmp.getObject());
        _pnllogo1.setVisible(false);
        _ivlogo.setVisible(false);
        return "";
    }

    public String _email_contato() throws Exception {
        (_emailIntent = new IntentWrapper())
                .Initialize("android.intent.action.SENDTO", "mailto:");
        _emailIntent.PutExtra("android.intent.extra.EMAIL",
                new String[]{"contact@company.example"});
        String labelName = B4AApplication.getLabelName();
        String versionName = B4AApplication.getVersionName();
        // The subject reads label, version name and version code, for example "Name 1.2 (12)".
        _emailIntent.PutExtra("android.intent.extra.SUBJECT",
                labelName + " " + versionName + " (" + BA.NumberToString(B4AApplication.getVersionCode()) + ")");
        _emailIntent.PutExtra("android.intent.extra.TEXT",
                "Informa\u00e7\u00f5es ou sugest\u00f5es...\n");
        _emailIntent.WrapAsIntentChooser("Enviar e-mail");
        // Every e-mail method replaces _emailIntent, so the field only ever holds the most
        // recently sent intent.
        Common.StartActivity(ba, _emailIntent.getObject());
        return "";
    }

    public String _email_feedback() throws Exception {
        (_emailIntent = new IntentWrapper())
                .Initialize("android.intent.action.SENDTO", "mailto:");
        _emailIntent.PutExtra("android.intent.extra.EMAIL",
                new String[]{"contact@company.example"});
        String labelName = B4AApplication.getLabelName();
        // Unlike the contact and suggestion mails, this subject leaves out the version code.
        _emailIntent.PutExtra("android.intent.extra.SUBJECT", labelName + " " + B4AApplication.getVersionName());
        _emailIntent.PutExtra("android.intent.extra.TEXT",
                "D\u00ea seu feedback e sugest\u00f5es de melhorias para o app...\n");
        _emailIntent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba, _emailIntent.getObject());
        return "";
    }

    // Sends technical info, permissions and the app log by e-mail.
    public String _email_info() throws Exception {
        (_emailIntent = new IntentWrapper())
                .Initialize("android.intent.action.SENDTO", "mailto:");
        _emailIntent.PutExtra("android.intent.extra.EMAIL",
                new String[]{"contact@company.example"});
        _emailIntent.PutExtra("android.intent.extra.SUBJECT",
                "Informa\u00e7\u00f5es T\u00e9cnicas: " + B4AApplication.getLabelName());
        // _txt_info has to be filled before this call. If it is still empty, the body starts
        // directly with the permissions heading.
        _emailIntent.PutExtra("android.intent.extra.TEXT",
                _txt_info + "\n\nPermiss\u00f5es:\n" + funcoes._listPermissions(ba) + "\n\nLOGS DO APLICATIVO:\n"
                + BA.ObjectToString(starter._appLog));
        _emailIntent.WrapAsIntentChooser("Enviar");
        Common.StartActivity(ba, _emailIntent.getObject());
        return "";
    }

    public String _email_sugestoes() throws Exception {
        (_emailIntent = new IntentWrapper())
                .Initialize("android.intent.action.SENDTO", "mailto:");
        _emailIntent.PutExtra("android.intent.extra.EMAIL",
                new String[]{"contact@company.example"});
        String labelName = B4AApplication.getLabelName();
        String versionName = B4AApplication.getVersionName();
        _emailIntent.PutExtra("android.intent.extra.SUBJECT",
                "Sugest\u00f5es para o App " + labelName + " " + versionName + " ("
                + BA.NumberToString(B4AApplication.getVersionCode()) + ")");
        _emailIntent.PutExtra("android.intent.extra.TEXT",
                "Sugest\u00f5es de melhorias e/ou novas funcionalidades: \n");
        _emailIntent.WrapAsIntentChooser("Enviar");
        Common.StartActivity(ba, _emailIntent.getObject());
        return "";
    }
}
