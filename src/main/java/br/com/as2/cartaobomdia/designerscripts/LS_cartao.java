/*
 * Sizes and positions the named views of a card screen from the screen width, height and scale
 * factor. It has one method for a 480x320 variant and one general method. Each step looks up a
 * view by key and sets one edge or size, often from values set on earlier steps, so their order
 * matters. A key missing from the map makes get return null, and that step throws a
 * NullPointerException.
 */
package br.com.as2.cartaobomdia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cartao{

/**
 * The image panel takes 80% of the width, with its height at 0.53 of that and a 5% left margin;
 * for width 480 it is 384 wide, 203 high and at left 24, and imgvmain is given the same size.
 */
public static void LS_480x320_1 (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
views.get("pnlimage").vw.setWidth((int) (0.8d * width));
views.get("pnlimage").vw.setHeight((int) (0.53d * (views.get("pnlimage").vw.getWidth())));
views.get("pnlimage").vw.setLeft((int) (0.05d * width));
views.get("imgvmain").vw.setWidth(views.get("pnlimage").vw.getWidth());
views.get("imgvmain").vw.setHeight(views.get("pnlimage").vw.getHeight());
}
/**
 * Stacks pcontent under pnlab with pbanner at its bottom, places a square image panel with
 * overlaid labels and a button row below it, then sizes two full-screen dialog panels and their
 * controls.
 */
public static void LS_general (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("pcontent").vw.setLeft((int) (0));
views.get("pcontent").vw.setWidth((int) (((int) (1.0d * width) - (0))));
// pcontent starts where pnlab ends and fills the rest of the height; pnlab's height is not set in
// this method, so the value left after scaleAll is used.
views.get("pcontent").vw.setTop((int) (views.get("pnlab").vw.getHeight()));
views.get("pcontent").vw.setHeight((int) (((int) (1.0d * height) - (views.get("pnlab").vw.getHeight()))));
views.get("pbanner").vw.setLeft((int) (0));
views.get("pbanner").vw.setWidth((int) (((int) (1.0d * width) - (0))));
views.get("pnlab").vw.setWidth((int) (1.0d * width));
// taller banner on large screens
if (LayoutBuilder.getScreenSize()<6.9d) { 
views.get("pbanner").vw.setHeight((int) ((62d) * (scale)));
}else {
views.get("pbanner").vw.setHeight((int) ((92d) * (scale)));
};
// Lines the banner's bottom up with pcontent's bottom, so pcontent's height and the banner's
// height must both be set first.
views.get("pbanner").vw.setTop((int) (((int) (views.get("pcontent").vw.getHeight()) - (views.get("pbanner").vw.getHeight()))));
views.get("pnlimage").vw.setWidth((int) ((94d * 1.0d / 100) * width));
views.get("pnlimage").vw.setHeight((int) (views.get("pnlimage").vw.getWidth()));
// Square panel 94% of the width, centred: for width 1080 it is 1015 wide and left = 540 - 507 =
// 33, because the half width uses integer division.
views.get("pnlimage").vw.setLeft((int) ((50d * 1.0d / 100) * width - (views.get("pnlimage").vw.getWidth() / 2)));
views.get("pnlimage").vw.setTop((int) ((8d) * (scale)));
views.get("imgvmain").vw.setWidth(views.get("pnlimage").vw.getWidth());
views.get("imgvmain").vw.setHeight(views.get("pnlimage").vw.getHeight());
views.get("img1").vw.setWidth(views.get("pnlimage").vw.getWidth());
views.get("img1").vw.setHeight(views.get("pnlimage").vw.getHeight());
views.get("lbtxtmensagem").vw.setLeft((int) (views.get("imgvmain").vw.getLeft() + (2d * 1.0d / 100) * width));
// Insets the label 2% of the width from both edges of imgvmain; with imgvmain left 0 and width
// 940, and a screen width of 1000, the label starts at 20 and is 900 wide.
views.get("lbtxtmensagem").vw.setWidth((int) ((views.get("imgvmain").vw.getWidth()-(2d * 1.0d / 100) * width) - (views.get("imgvmain").vw.getLeft() + (2d * 1.0d / 100) * width)));
views.get("lbtxtmensagem").vw.setTop((int) (views.get("imgvmain").vw.getTop() + (2d * 1.0d / 100) * height));
views.get("lbsite").vw.setLeft((int) ((views.get("imgvmain").vw.getLeft() + views.get("imgvmain").vw.getWidth()) - (1d * 1.0d / 100) * width - (views.get("lbsite").vw.getWidth())));
views.get("lbsite").vw.setTop((int) ((views.get("imgvmain").vw.getTop() + views.get("imgvmain").vw.getHeight()) - (views.get("lbsite").vw.getHeight())));
views.get("lbinfoarraste").vw.setTop((int) (views.get("pnlimage").vw.getTop() + views.get("pnlimage").vw.getHeight()));
views.get("lbinfoarraste").vw.setLeft((int) (views.get("pnlimage").vw.getLeft()));
views.get("lbinfoarraste").vw.setWidth((int) ((views.get("pnlimage").vw.getLeft() + views.get("pnlimage").vw.getWidth())- (views.get("pnlimage").vw.getLeft())));
views.get("pnlbtncomp").vw.setLeft((int) ((1d * 1.0d / 100) * width));
views.get("pnlbotoes").vw.setLeft((int) ((50d * 1.0d / 100) * width - (views.get("pnlbotoes").vw.getWidth() / 2)));
// Centres pnlbotoes vertically between the bottom of pnlimage and the bottom of pcontent, then
// shifts it down by half of lbinfoarraste and up by half of pbanner: (700-200)/2 + 1000 + 20 - 62
// = 1208 for pcontent 1700, image bottom 1000, buttons 200, label 40, banner 124.
views.get("pnlbotoes").vw.setTop((int) (((views.get("pcontent").vw.getHeight()-(views.get("pnlimage").vw.getTop()+views.get("pnlimage").vw.getHeight()))- (views.get("pnlbotoes").vw.getHeight()))/2d+(views.get("pnlimage").vw.getTop()+views.get("pnlimage").vw.getHeight())+views.get("lbinfoarraste").vw.getHeight()/2d-views.get("pbanner").vw.getHeight()/2d));
views.get("lbcompartilha").vw.setLeft((int) (views.get("pnlbtncomp").vw.getLeft()));
views.get("lbcompartilha").vw.setWidth((int) ((views.get("pnlbtncomp").vw.getLeft() + views.get("pnlbtncomp").vw.getWidth())- (views.get("pnlbtncomp").vw.getLeft())));
views.get("lbgaleria").vw.setLeft((int) (views.get("pnlbtncomp").vw.getLeft() + views.get("pnlbtncomp").vw.getWidth() + (0.5d * 1.0d / 100) * width));
// Reduces to 17% of pnlbotoes' width minus 0.5% of the screen width, starting just right of
// pnlbtncomp; lbedita then takes the rest, up to 1% of the width before pnlbotoes' width.
views.get("lbgaleria").vw.setWidth((int) ((views.get("pnlbtncomp").vw.getLeft() + views.get("pnlbtncomp").vw.getWidth())+17d*1.0d/100*views.get("pnlbotoes").vw.getWidth()- (views.get("pnlbtncomp").vw.getLeft() + views.get("pnlbtncomp").vw.getWidth() + (0.5d * 1.0d / 100) * width)));
views.get("btngaleria").vw.setLeft((int) ((views.get("lbgaleria").vw.getLeft()+views.get("lbgaleria").vw.getWidth()/2d)- (views.get("btngaleria").vw.getWidth()/2)));
views.get("lbedita").vw.setLeft((int) (views.get("lbgaleria").vw.getLeft() + views.get("lbgaleria").vw.getWidth() + (1d * 1.0d / 100) * width));
views.get("lbedita").vw.setWidth((int) ((views.get("pnlbotoes").vw.getWidth()-(1d * 1.0d / 100) * width) - (views.get("lbgaleria").vw.getLeft() + views.get("lbgaleria").vw.getWidth() + (1d * 1.0d / 100) * width)));
views.get("btnedit").vw.setLeft((int) ((views.get("lbedita").vw.getLeft()+views.get("lbedita").vw.getWidth()/2d)- (views.get("btnedit").vw.getWidth()/2)));
views.get("pdialogo").vw.setWidth((int) (1.0d * width));
views.get("pdialogo").vw.setHeight((int) (1.0d * height));
// Vertically centres pcustom in the full-screen pdialogo, which is why pdialogo is sized first;
// pcustom keeps its own height and spans 5% to 95% of the width.
views.get("pcustom").vw.setTop((int) ((views.get("pdialogo").vw.getHeight()/2d)- (views.get("pcustom").vw.getHeight()/2)));
views.get("pcustom").vw.setLeft((int) ((5d * 1.0d / 100) * width));
views.get("pcustom").vw.setWidth((int) ((95d * 1.0d / 100) * width - (5d * 1.0d / 100) * width));
views.get("pnlsepara").vw.setLeft((int) ((3d) * (scale)));
views.get("pnlsepara").vw.setWidth((int) ((views.get("pcustom").vw.getWidth()-(3d) * (scale))- (3d) * (scale)));
views.get("ptexto").vw.setWidth((int) ((views.get("pcustom").vw.getWidth())-(20d)*(scale)));
views.get("edtmsg").vw.setWidth(views.get("ptexto").vw.getWidth());
views.get("edtmsg").vw.setHeight(views.get("ptexto").vw.getHeight());
views.get("btnalinha").vw.setLeft((int) (views.get("ptexto").vw.getLeft() + views.get("ptexto").vw.getWidth() - views.get("btnalinha").vw.getWidth()));
views.get("lbalinha").vw.setLeft((int) (views.get("btnalinha").vw.getLeft()));
views.get("ivbtna").vw.setTop((int) (views.get("btnalinha").vw.getTop() + (5d)*(scale)));
// ivbtna sits inside btnalinha, inset 5 scaled units at top and bottom, made square and centred
// horizontally; with btnalinha at top 0, height 100 and scale 2, it is at top 10 and 80 by 80.
views.get("ivbtna").vw.setHeight((int) ((views.get("btnalinha").vw.getTop() + views.get("btnalinha").vw.getHeight()) - (5d)*(scale) - (views.get("btnalinha").vw.getTop() + (5d)*(scale))));
views.get("ivbtna").vw.setWidth(views.get("ivbtna").vw.getHeight());
views.get("ivbtna").vw.setLeft((int) ((views.get("btnalinha").vw.getLeft()+views.get("btnalinha").vw.getWidth()/2d)- (views.get("ivbtna").vw.getWidth()/2)));
// Centres btnfonte in the gap between btnup's right edge and btnalinha's left edge, so btnalinha
// has to be placed before this step.
views.get("btnfonte").vw.setLeft((int) ((views.get("btnup").vw.getLeft() + views.get("btnup").vw.getWidth()) + ((views.get("btnalinha").vw.getLeft()- (views.get("btnup").vw.getLeft() + views.get("btnup").vw.getWidth()))/2d)- (views.get("btnfonte").vw.getWidth()/2)));
views.get("lbtipofonte").vw.setLeft((int) (views.get("btnfonte").vw.getLeft()));
views.get("lbtipofonte").vw.setWidth((int) ((views.get("btnfonte").vw.getLeft() + views.get("btnfonte").vw.getWidth())- (views.get("btnfonte").vw.getLeft())));
views.get("btncancelar1").vw.setLeft((int) ((7d)*(scale)));
// Cancel and confirm split pcustom's width. Cancel runs from 7 scaled units in to the midpoint,
// and confirm runs from 7 units past the midpoint to 7 units short of the right edge.
views.get("btncancelar1").vw.setWidth((int) ((views.get("pcustom").vw.getWidth()/2d)- (7d)*(scale)));
views.get("btncancelar1").vw.setTop((int) (views.get("pcustom").vw.getHeight() - (7d)*(scale) - views.get("btncancelar1").vw.getHeight()));
views.get("btnconfirmar2").vw.setLeft((int) ((views.get("pcustom").vw.getWidth()/2d)+ (7d)*(scale)));
views.get("btnconfirmar2").vw.setWidth((int) ((views.get("pcustom").vw.getWidth()/2d)- (14d)*(scale)));
views.get("btnconfirmar2").vw.setTop((int) (views.get("pcustom").vw.getHeight() - (7d)*(scale) - views.get("btnconfirmar2").vw.getHeight()));
views.get("lbajuste").vw.setLeft((int) ((10d)*(scale)));
views.get("lbajuste").vw.setWidth((int) ((views.get("pcustom").vw.getWidth())-(10d)*(scale)-(10d)*(scale)));
views.get("pdialogoimg").vw.setWidth((int) (1.0d * width));
views.get("pdialogoimg").vw.setHeight((int) (1.0d * height));
views.get("pcustomimg").vw.setTop((int) ((0.75d * height)-(views.get("pcustomimg").vw.getHeight()/2)));
views.get("pcustomimg").vw.setLeft((int) ((5d * 1.0d / 100) * width));
views.get("pcustomimg").vw.setWidth((int) ((95d * 1.0d / 100) * width - (5d * 1.0d / 100) * width));
views.get("pnlseparaimg").vw.setLeft((int) ((3d) * (scale)));
views.get("pnlseparaimg").vw.setWidth((int) ((views.get("pcustomimg").vw.getWidth()-(3d) * (scale))- (3d) * (scale)));
views.get("lbajustaimg").vw.setLeft((int) ((10d)*(scale)));
views.get("lbajustaimg").vw.setWidth((int) ((views.get("pcustomimg").vw.getWidth())-(10d)*(scale)-(10d)*(scale)));
views.get("btnfotos").vw.setLeft((int) ((10d)*(scale)));
views.get("btnfotos").vw.setWidth((int) ((views.get("pcustomimg").vw.getWidth())-(10d)*(scale)-(10d)*(scale)));
// btnrotate sits 10 scaled units from pcustomimg's right edge; btnefeitos fills from 10 units in
// to 10 units before btnrotate, so btnrotate is placed first.
views.get("btnrotate").vw.setLeft((int) ((views.get("pcustomimg").vw.getWidth()) - 10d*(scale) - views.get("btnrotate").vw.getWidth()));
views.get("btnefeitos").vw.setLeft((int) ((10d)*(scale)));
views.get("btnefeitos").vw.setWidth((int) ((views.get("btnrotate").vw.getLeft())- (10d)*(scale) - (10d)*(scale)));
views.get("btnfechaimg").vw.setLeft((int) ((10d)*(scale)));
views.get("btnfechaimg").vw.setWidth((int) ((views.get("pcustomimg").vw.getWidth())-(10d)*(scale)-(10d)*(scale)));
}
}
