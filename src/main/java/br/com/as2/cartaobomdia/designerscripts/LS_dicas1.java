/*
 * Positions a dialog's views for the screen size, first as fractions of width and height and then
 * relative to each other. pdialogo, inset 4% on each side, is the outer frame, and pcustom is
 * centred inside it. pnl1 is a square as wide as pcustom, with imgvmain, img1 and lbtxtmensagem
 * laid over it. lbdata, btnfechar and pnlsepara sit near pcustom's bottom, and pnlbotoes goes in
 * the space below pnl1. The order matters, because each later position reads sizes set earlier.
 */
package br.com.as2.cartaobomdia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dicas1{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

 views.get("pdialogo").vw.setLeft((int)(0.04*width)); 
views.get("pdialogo").vw.setWidth((int)(0.96*width-0.04*width)); 
views.get("pdialogo").vw.setTop((int)(0.04*height)); 
views.get("pdialogo").vw.setHeight((int)(0.96*height-0.04*height)); 
views.get("pcustom").vw.setLeft((int)(0.06*width)); 
views.get("pcustom").vw.setWidth((int)(0.94*width-0.06*width)); 
views.get("pcustom").vw.setTop((int)(0.07*height)); 
views.get("pcustom").vw.setHeight((int)(0.96*height-0.07*height)); 
 // Recentres pcustom inside pdialogo and replaces the 6% left set above. For example, width 1000
 // gives pdialogo 920 and pcustom 880, so left = 460 - 440 = 20.
 views.get("pcustom").vw.setLeft((int)(views.get("pdialogo").vw.getWidth()/2d-views.get("pcustom").vw.getWidth()/2)); 
views.get("pcustom").vw.setTop((int)(views.get("pdialogo").vw.getHeight()/2d-views.get("pcustom").vw.getHeight()/2)); 
views.get("lbdata").vw.setLeft((int)(0.02*width)); 
views.get("lbdata").vw.setWidth((int)(0.86*width-0.02*width)); 
 views.get("lbdata").vw.setLeft((int)(views.get("pcustom").vw.getWidth()/2d-views.get("lbdata").vw.getWidth()/2)); 
 // Narrows lbdata by btnfechar's width so the two share one row. btnfechar's width here comes from
 // the scaling step, since this method never sets it.
 views.get("lbdata").vw.setWidth((int)(0.0+views.get("lbdata").vw.getWidth())-(int)(0.0+views.get("btnfechar").vw.getWidth())); 
// Puts lbdata at pcustom's bottom edge, minus one and a half lbdata heights, plus 4dip.
views.get("lbdata").vw.setTop((int)(0.0+views.get("pcustom").vw.getTop()+views.get("pcustom").vw.getHeight()-views.get("lbdata").vw.getHeight()/2d+4d*scale-views.get("lbdata").vw.getHeight())); 
views.get("pnlsepara").vw.setLeft((int)(0.01*width)); 
views.get("pnlsepara").vw.setWidth((int)(0.87*width-0.01*width)); 
 views.get("pnlsepara").vw.setLeft((int)(views.get("pcustom").vw.getWidth()/2d-views.get("pnlsepara").vw.getWidth()/2)); 
// Places pnlsepara 10dip above lbdata, so lbdata's top has to be final before this line.
views.get("pnlsepara").vw.setTop((int)(0.0+views.get("lbdata").vw.getTop()-10d*scale-views.get("pnlsepara").vw.getHeight())); 
views.get("pnl1").vw.setTop(0); 
 views.get("pnl1").vw.setWidth(views.get("pcustom").vw.getWidth()); 
 // Copying the width into the height makes pnl1 square. Because pnl1 is as wide as pcustom, its
 // left on the next line works out to 0.
 views.get("pnl1").vw.setHeight(views.get("pnl1").vw.getWidth()); 
 views.get("pnl1").vw.setLeft((int)(views.get("pcustom").vw.getWidth()/2d-views.get("pnl1").vw.getWidth()/2)); 
views.get("imgvmain").vw.setTop(0); 
 views.get("imgvmain").vw.setLeft(0); 
 views.get("imgvmain").vw.setWidth(views.get("pnl1").vw.getWidth()); 
 views.get("imgvmain").vw.setHeight(views.get("pnl1").vw.getHeight()); 
// Insets lbtxtmensagem inside imgvmain by 2% of screen width on each side, 1% of height at the top
// and 3% at the bottom.
views.get("lbtxtmensagem").vw.setLeft((int)(0.0+views.get("imgvmain").vw.getLeft()+0.02*width)); 
views.get("lbtxtmensagem").vw.setWidth((int)(0.0+views.get("imgvmain").vw.getWidth()-0.04*width)); 
views.get("lbtxtmensagem").vw.setTop((int)(0.0+views.get("imgvmain").vw.getTop()+0.01*height)); 
views.get("lbtxtmensagem").vw.setHeight((int)(0.0+views.get("imgvmain").vw.getHeight()-0.04*height)); 
 // img1 takes pnl1's exact bounds.
 views.get("img1").vw.setLeft(views.get("pnl1").vw.getLeft()); 
views.get("img1").vw.setTop(views.get("pnl1").vw.getTop()); 
 views.get("img1").vw.setWidth(views.get("pnl1").vw.getWidth()); 
 views.get("img1").vw.setHeight(views.get("pnl1").vw.getHeight()); 
// centre the button panel in the space left below pnl1, raised by 20dip
 views.get("pnlbotoes").vw.setTop((int)((0.0+views.get("pcustom").vw.getHeight()-(views.get("pnl1").vw.getTop()+views.get("pnl1").vw.getHeight())-views.get("pnlbotoes").vw.getHeight())/2d+views.get("pnl1").vw.getTop()+views.get("pnl1").vw.getHeight()-20d*scale)); 
views.get("pnlbotoes").vw.setLeft((int)(views.get("pcustom").vw.getWidth()/2d-views.get("pnlbotoes").vw.getWidth()/2)); 
 // btnfechar shares lbdata's top, and its right edge is pinned at 86% of screen width plus 3dip.
 views.get("btnfechar").vw.setTop(views.get("lbdata").vw.getTop()); 
views.get("btnfechar").vw.setLeft((int)(0.0+0.86*width+3d*scale-views.get("btnfechar").vw.getWidth())); 
// Puts lbsite in imgvmain's bottom-right corner, 1% of screen width in from the right edge.
views.get("lbsite").vw.setLeft((int)(0.0+views.get("imgvmain").vw.getLeft()+views.get("imgvmain").vw.getWidth()-0.01*width-views.get("lbsite").vw.getWidth())); 
views.get("lbsite").vw.setTop((int)(0.0+views.get("imgvmain").vw.getTop()+views.get("imgvmain").vw.getHeight()-views.get("lbsite").vw.getHeight())); 


}
}
