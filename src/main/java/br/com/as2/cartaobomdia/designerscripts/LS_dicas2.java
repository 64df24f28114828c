/*
 * Lays out a dialog panel that nearly fills the screen, with a header row, a centered square
 * image, a button row and a bottom banner, placed relative to pdialogo or pimage. Each bound is
 * computed from sizes set by earlier lines, so the order of statements matters. pdialogo must be
 * sized before its children, pbanner's height must be set before its top, and pimage's bounds must
 * be set before imgvmain, img1 and the message labels.
 */
package br.com.as2.cartaobomdia.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_dicas2 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//End Of Generated Code

views.get("pdialogo").vw.setLeft((int)((100 / 100.0 * 0.005) * width));
// The left and right margins are each 0.5% of width, so width 1000 gives left 5 and width 990.
views.get("pdialogo").vw.setWidth((int)(((100 / 100.0 * 0.995) * width) - (((100 / 100.0 * 0.005) * width))));
views.get("pdialogo").vw.setTop((int)((100 / 100.0 * 0.005) * height));
views.get("pdialogo").vw.setHeight((int)(((100 / 100.0 * 0.995) * height) - (((100 / 100.0 * 0.005) * height))));
views.get("btnfechar").vw.setTop((int)((100 / 100.0 * 0.01) * height));
// Right-aligns the close button with a gap of 1.5% of the screen width from pdialogo's right edge.
views.get("btnfechar").vw.setLeft((int)((views.get("pdialogo").vw.getWidth() - ((100 / 100.0 * 0.015) * width))- (views.get("btnfechar").vw.getWidth())));
views.get("lbdata").vw.setLeft((int)((100 / 100.0 * 0.03) * width));
// The date label runs from 3% of width to 5×scale pixels short of the close button, so btnfechar
// must be placed first.
views.get("lbdata").vw.setWidth((int)((views.get("btnfechar").vw.getLeft() - ((5d * scale)))- (((100 / 100.0 * 0.03) * width))));
views.get("lbdata").vw.setTop((int)((views.get("btnfechar").vw.getTop() - ((2d * scale)))));
views.get("pbanner").vw.setHeight((int)(Double.parseDouble(BA.NumberToString((5d * scale)))));
// Uses the height set just above to sit the banner 2×scale pixels above pdialogo's bottom.
views.get("pbanner").vw.setTop((int)((views.get("pdialogo").vw.getHeight() - ((2d * scale))- (views.get("pbanner").vw.getHeight()))));
views.get("pbanner").vw.setLeft((int)((1d * scale)));
views.get("pbanner").vw.setWidth((int)((views.get("pdialogo").vw.getWidth() - ((1d * scale))- ((1d * scale)))));
views.get("pimage").vw.setTop((int)(((views.get("lbdata").vw.getTop() + views.get("lbdata").vw.getHeight())) + ((100 / 100.0 * 0.08) * height)));
views.get("pimage").vw.setLeft((int)((100 / 100.0 * 0.06) * width));
views.get("pimage").vw.setWidth((int)(((100 / 100.0 * 0.94) * width) - (((100 / 100.0 * 0.06) * width))));
views.get("pimage").vw.setHeight(views.get("pimage").vw.getWidth());
// Replaces the 6% left set above by centering pimage in pdialogo. The halved image width uses
// integer division, so width 1000 gives 990/2.0 − 880/2 = 55.
views.get("pimage").vw.setLeft((int)((views.get("pdialogo").vw.getWidth()) / 2.0 - ((views.get("pimage").vw.getWidth()) / 2)));
// Centers the button row in the gap between pimage's bottom and pdialogo's bottom, then raises it
// by half the 5×scale banner height.
views.get("pnlbotoes").vw.setTop((int)(((views.get("pdialogo").vw.getHeight() - ((views.get("pimage").vw.getTop() + views.get("pimage").vw.getHeight()))- (views.get("pnlbotoes").vw.getHeight()))) / 2.0 + ((views.get("pimage").vw.getTop() + views.get("pimage").vw.getHeight())) - ((Double.parseDouble(BA.NumberToString((5d * scale)))) / 2.0)));
views.get("pnlbotoes").vw.setLeft((int)((views.get("pdialogo").vw.getWidth()) / 2.0 - ((views.get("pnlbotoes").vw.getWidth()) / 2)));

views.get("imgvmain").vw.setTop((int)(0));
views.get("imgvmain").vw.setLeft((int)(0));
views.get("imgvmain").vw.setWidth((int)(views.get("pimage").vw.getWidth()));
views.get("imgvmain").vw.setHeight((int)(views.get("pimage").vw.getHeight()));
views.get("lbtxtmensagem").vw.setLeft((int)((views.get("imgvmain").vw.getLeft()) + ((100 / 100.0 * 0.02) * width)));
views.get("lbtxtmensagem").vw.setWidth((int)((views.get("imgvmain").vw.getWidth() - ((100 / 100.0 * 0.04) * width))));
views.get("lbtxtmensagem").vw.setTop((int)((views.get("imgvmain").vw.getTop()) + ((100 / 100.0 * 0.01) * height)));
views.get("lbtxtmensagem").vw.setHeight((int)((views.get("imgvmain").vw.getHeight() - ((100 / 100.0 * 0.04) * height))));
// Right-aligns lbsite 1% of width inside imgvmain; the next line bottom-aligns it with imgvmain.
views.get("lbsite").vw.setLeft((int)((views.get("imgvmain").vw.getLeft() + views.get("imgvmain").vw.getWidth() - ((100 / 100.0 * 0.01) * width)) - (views.get("lbsite").vw.getWidth())));
views.get("lbsite").vw.setTop((int)((views.get("imgvmain").vw.getHeight() - views.get("lbsite").vw.getHeight())+views.get("imgvmain").vw.getTop()));
views.get("img1").vw.setLeft((int)((views.get("pimage").vw.getLeft())));
views.get("img1").vw.setTop((int)((views.get("pimage").vw.getTop())));
views.get("img1").vw.setWidth((int)((views.get("pimage").vw.getWidth())));
views.get("img1").vw.setHeight((int)((views.get("pimage").vw.getHeight())));
views.get("pseparatopo").vw.setLeft((int)((1d * scale)));
views.get("pseparatopo").vw.setWidth((int)((views.get("pbanner").vw.getWidth() - ((1d * scale))- ((1d * scale)))));
}
}
