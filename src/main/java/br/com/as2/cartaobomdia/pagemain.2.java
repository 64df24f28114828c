package br.com.as2.cartaobomdia;

import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

/**
 * Screen logic for the greeting list and the image grid, driven by the list, grid and panel fields
 * declared below.
 */
public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public int _nb_col = 0;
    public PanelWrapper _pnlab = null;
    public int _topheight = 0;
    public List dataList = null;
    public customlistview2 _clvtipo = null;

    public String addGreetingRows() throws Exception{
		// The list fills whatever screen height is left below the top bar and _pnlab. For example,
		// with 100%y = 1920, _topheight = 200 and _pnlab at 300, the list gets 1420 pixels.
		_clvtipo.getPanel().setHeight(Common.PerYToCurrent((float) (100),ba) - (_topheight + _pnlab.getHeight()));
        int iconSize = Common.DipToCurrent(60);
        // One CSBuilder is reused for every row. Initialize starts a fresh sequence each time, and
        // PopAll closes the typeface span so the icon glyph is drawn in FontAwesome.
        CSBuilder cs = new CSBuilder();
        String msg;
        String iconChar;
        int bgColor, textColor;
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.msg"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf0ed))).PopAll()));
        bgColor = Common.Colors.RGB((int) (120),(int) (202),(int) (238));
        textColor = Common.Colors.RGB(0,0,128);
        // Rows are added in a fixed order, and each one gets its position ("0" to "10") as its
        // item value. iconSize is used both as the icon size and as the row height.
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "0");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.dia1"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf118))).PopAll()));
        bgColor = Common.Colors.RGB((int) (167),(int) (219),(int) (216));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "1");
        
        // The weekday name comes from the device's current date and time when the row is built.
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.dia2"))+" "+
              funcoes.formatWeekday(ba, dateutils._getdayofweekname(ba, DateTime.getNow()))+"!";
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf087))).PopAll()));
        bgColor = Common.Colors.RGB((int) (207),(int) (240),(int) (158));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "2");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.dia3"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf1ae))).PopAll()));
        bgColor = Common.Colors.RGB((int) (224),(int) (228),(int) (204));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "3");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.feliz"))+" "+
              funcoes.formatWeekday(ba, dateutils._getdayofweekname(ba, DateTime.getNow()))+"!";
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf006))).PopAll()));
        bgColor = Common.Colors.RGB((int) (249),(int) (205),(int) (173));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "4");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.hoje"))+" "+
              funcoes.formatWeekday(ba, dateutils._getdayofweekname(ba, DateTime.getNow()))+"!";
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf209))).PopAll()));
        bgColor = Common.Colors.RGB((int) (250),(int) (208),(int) (137));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "5");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.tarde"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf017))).PopAll()));
        bgColor = Common.Colors.RGB((int) (168),(int) (219),(int) (168));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "6");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.noite"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf186))).PopAll()));
        bgColor = Common.Colors.RGB((int) (100),(int) (195),(int) (190));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "7");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.fimsemana"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf236))).PopAll()));
        bgColor = Common.Colors.RGB((int) (250),(int) (250),(int) (210));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "8");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.iniciosemana"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf274))).PopAll()));
        bgColor = Common.Colors.RGB((int) (255),(int) (213),(int) (220));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "9");
        
        msg = BA.ObjectToString(lg.languageMap.Get("saudacao.feriado"));
        iconChar = BA.ObjectToString((cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xf072))).PopAll()));
        bgColor = Common.Colors.RGB((int) (210),(int) (200),(int) (235));
        textColor = Common.Colors.RGB((int) (50),(int) (50),(int) (50));
        _clvtipo.AddItem(createIconRow(msg, iconChar, _clvtipo.getPanel().getWidth(), iconSize, bgColor, textColor), iconSize, "10");
        return "";
    }
        public String _cell_rowcontentfiller(long CellIndex, String value, anywheresoftware.b4a.objects.PanelWrapper Row, byte Cell,
            int CellData) throws Exception{
        PanelWrapper tmpPanel;
        ImageViewWrapper imageView;
        String imageName;
        CanvasWrapper.BitmapWrapper bmpWrap;
        
        try {
            // This relies on the "cells" layout having a panel as the row's first view, with an
            // ImageView as that panel's first view. Any other structure makes these casts throw,
            // which the catch below handles.
            tmpPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper (new PanelWrapper(), (ViewGroup) Row.GetView(0).getObject());
            imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper (new ImageViewWrapper(), (ImageView) tmpPanel.GetView(0).getObject());
            // Converts a grid position to a flat list index as row times column count plus cell.
            // With _nb_col = 3, row 2 and cell 1 give index 7.
            int currentIndex = (int) (CellIndex * _nb_col + Cell);
            
            // The last row can be only partly filled. Cells past the end of dataList get their
            // bitmap cleared, so a reused cell does not keep showing an older image.
            if (currentIndex < dataList.getSize()) {
                imageName = BA.ObjectToString(dataList.Get(currentIndex));
                bmpWrap = new CanvasWrapper.BitmapWrapper();
                // The asset is decoded by sampling it against a 100dip by 100dip target rather
                // than at full resolution, which keeps memory use down when many cells are shown.
                bmpWrap.InitializeSample(File.getDirAssets(), imageName, Common.DipToCurrent(100), Common.DipToCurrent(100));
                imageView.setBitmap(bmpWrap.getObject());
            } else {
                imageView.setBitmap(null);
            }
        } catch (Exception e) {
            // On any failure the user sees a toast asking for a restart and the exception is
            // logged. The method still returns normally, so the grid keeps running.
            ba.setLastException(e);
            Common.ToastMessageShow("Não foi possível carregar lista de imagens!\n"
                + "Por favor, reinicie o aplicativo.", false);
            Common.LogImpl("04784147", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
        public String _cell_rowlayoutcreator(String desc, anywheresoftware.b4a.objects.PanelWrapper Row, byte Cell) throws Exception{
        // Every cell is given the same "cells" layout, and the content filler depends on its view
        // structure.
        Row.LoadLayout("cells", ba);
        return "";
    }
    /**
     * Sets starter._fl_v and resets starter.sessionCounter to 1, then writes "LB" to the log.
     */
    public String setStarterFlags() throws Exception {
        starter._fl_v = true;
        starter.sessionCounter = 1;
        
        Common.LogImpl("06553608","LB",0);
        return "";
    }
}
