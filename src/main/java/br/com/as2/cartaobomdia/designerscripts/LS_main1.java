/*
 * Scales all views at rate 0.3, then stacks three full-width sections top to bottom: a message
 * card followed by a card list, a fixed-height banner with a centered square image, and a stickers
 * strip. Each section's top is the previous section's top plus its height, so a section's height
 * must be final before the next section is placed.
 */
package br.com.as2.cartaobomdia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main1 {

public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewsMap, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewsMap);
viewsMap.get("pcontent").vw.setTop(0);
viewsMap.get("pcontent").vw.setLeft(0);
viewsMap.get("pcontent").vw.setWidth((int)((100d / 100) * width));
viewsMap.get("pnlmsg1").vw.setTop((int)((5d / 100) * height));
viewsMap.get("pnlmsg1").vw.setLeft((int)((1.5d / 100) * width));
// Card is inset 1.5% of width on both sides; its text label is then inset another 2% of width on
// each side within the card.
viewsMap.get("pnlmsg1").vw.setWidth((int)(viewsMap.get("pcontent").vw.getWidth()-(1.5d / 100) * width-(1.5d / 100) * width));
viewsMap.get("lbtxtmensagem").vw.setLeft((int)((2d / 100) * width));
viewsMap.get("lbtxtmensagem").vw.setWidth((int)(viewsMap.get("pnlmsg1").vw.getWidth()-(2d / 100) * width-(2d / 100) * width));
// Share button's right edge sits 4 scaled units inside the card's right edge.
viewsMap.get("pbtnshare").vw.setLeft((int)((viewsMap.get("pnlmsg1").vw.getWidth()-4d *scale)-viewsMap.get("pbtnshare").vw.getWidth()));
viewsMap.get("lblistacartoes").vw.setTop((int)((viewsMap.get("pnlmsg1").vw.getTop()+viewsMap.get("pnlmsg1").vw.getHeight())+2.5d /100d * height));
viewsMap.get("lblistacartoes").vw.setLeft((int)(2d *scale+(1.5d / 100) * width));
viewsMap.get("clvcartoes").vw.setLeft((int)((1d / 100) * width));
viewsMap.get("clvcartoes").vw.setWidth((int)(99d /100d * width-(1d / 100) * width));
viewsMap.get("clvcartoes").vw.setTop((int)(viewsMap.get("lblistacartoes").vw.getTop()+viewsMap.get("lblistacartoes").vw.getHeight()));
// Section height sums its three children plus 9% of screen height, e.g. 300 + 50 + 600 + 172.8 =
// 1122 at height 1920; this runs after clvcartoes is placed and before pcontent2 reads it.
viewsMap.get("pcontent").vw.setHeight((int)((viewsMap.get("pnlmsg1").vw.getHeight()+viewsMap.get("lblistacartoes").vw.getHeight()+viewsMap.get("clvcartoes").vw.getHeight()+9d /100d * height)));
viewsMap.get("pcontent2").vw.setLeft(0);
viewsMap.get("pcontent2").vw.setWidth((int)((100d / 100) * width));
viewsMap.get("pcontent2").vw.setTop((int)((viewsMap.get("pcontent").vw.getTop()+viewsMap.get("pcontent").vw.getHeight())));
viewsMap.get("pcontent2").vw.setHeight((int)((268d *scale)));
viewsMap.get("pbanner2").vw.setTop((int)((7d *scale)));
// Banner leaves 7 scaled units above and below inside the 268-unit section, and 1 unit at each
// side.
viewsMap.get("pbanner2").vw.setHeight((int)((254d *scale)));
viewsMap.get("pbanner2").vw.setLeft((int)((1d *scale)));
viewsMap.get("pbanner2").vw.setWidth((int)(((100d / 100) * width-(1d *scale))-(1d *scale)));
viewsMap.get("ivsmiley2").vw.setTop((int)((12d *scale)));
// Image is square, its side the banner height less 12 units at top and bottom, and it is centered
// on the screen's horizontal midpoint rather than the banner's.
viewsMap.get("ivsmiley2").vw.setHeight((int)((viewsMap.get("pbanner2").vw.getHeight()-(12d *scale))-(12d *scale)));
viewsMap.get("ivsmiley2").vw.setWidth((int)(viewsMap.get("ivsmiley2").vw.getHeight()));
viewsMap.get("ivsmiley2").vw.setLeft((int)(50d /100d * width-viewsMap.get("ivsmiley2").vw.getWidth()/2));
viewsMap.get("pcontent3").vw.setLeft(0);
viewsMap.get("pcontent3").vw.setWidth((int)((100d / 100) * width));
viewsMap.get("pcontent3").vw.setTop((int)((viewsMap.get("pcontent2").vw.getTop()+viewsMap.get("pcontent2").vw.getHeight())));
viewsMap.get("pstickers").vw.setLeft((int)((1.5d / 100) * width));
viewsMap.get("pstickers").vw.setWidth((int)(viewsMap.get("pcontent").vw.getWidth()-(1.5d / 100) * width-(1.5d / 100) * width));
// The three stickers are centered at 18%, 50% and 82% of the strip width.
viewsMap.get("ivstick1").vw.setLeft((int)((viewsMap.get("pstickers").vw.getWidth()*0.18)-viewsMap.get("ivstick1").vw.getWidth()/2));
viewsMap.get("ivstick2").vw.setLeft((int)((viewsMap.get("pstickers").vw.getWidth()*0.5)-viewsMap.get("ivstick2").vw.getWidth()/2));
viewsMap.get("ivstick3").vw.setLeft((int)((viewsMap.get("pstickers").vw.getWidth()*0.82)-viewsMap.get("ivstick3").vw.getWidth()/2));
viewsMap.get("btnstickers1").vw.setLeft((int)(viewsMap.get("pstickers").vw.getWidth()-viewsMap.get("btnstickers1").vw.getWidth()));
viewsMap.get("ivsticker2").vw.setLeft((int)((2d / 100) * width));
viewsMap.get("lbpacote").vw.setLeft((int)(viewsMap.get("ivsticker2").vw.getLeft()+viewsMap.get("ivsticker2").vw.getWidth()+(3d /100d * width)));
// Label fills the gap from 3% of width past ivsticker2's right edge to 2% of width before the
// button, so btnstickers1 must be placed first.
viewsMap.get("lbpacote").vw.setWidth((int)((viewsMap.get("btnstickers1").vw.getLeft()-(2d / 100) * width)-(viewsMap.get("ivsticker2").vw.getLeft()+viewsMap.get("ivsticker2").vw.getWidth()+(3d /100d * width))));
 }
}
