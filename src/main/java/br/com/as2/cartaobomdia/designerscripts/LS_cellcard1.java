/*
 * Lays out one card cell: the card panel and its image fill the full width as a square, a message
 * label covers it with small margins, and lblcard is pinned to its bottom.
 */
package br.com.as2.cartaobomdia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cellcard1{

public static void LS_general (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("pnlcard").vw.setLeft((int) (0));
views.get("pnlcard").vw.setWidth((int) (((int) (1.0d * width) - (0))));
// Height copies the width just set, so the card is square, for example 720 by 720.
views.get("pnlcard").vw.setHeight((int) (views.get("pnlcard").vw.getWidth()));
views.get("ivcard").vw.setLeft((int) (0));
views.get("ivcard").vw.setWidth((int) (((int) (1.0d * width) - (0))));
views.get("ivcard").vw.setTop((int) (0));
views.get("ivcard").vw.setHeight((int) ((views.get("pnlcard").vw.getHeight()) - (0)));
views.get("lbcardmsg").vw.setLeft((int) ((1d * 1.0d / 100) * width));
views.get("lbcardmsg").vw.setWidth((int) ((99d * 1.0d / 100) * width - (1d * 1.0d / 100) * width));
views.get("lbcardmsg").vw.setTop((int) ((1d * 1.0d / 100) * height));
// Margins are 1% of the height at top and bottom and 1% of the width at each side; with height
// 1280 and a 720 card the label is at top 12 and (int)(720 - 12.8 - 12.8) = 694 high.
views.get("lbcardmsg").vw.setHeight((int) ((views.get("pnlcard").vw.getHeight()) - (1d * 1.0d / 100) * height - (1d * 1.0d / 100) * height));
// Bottom-aligns lblcard using its existing height and stretches it across the card's width.
views.get("lblcard").vw.setTop((int) (views.get("pnlcard").vw.getHeight() - views.get("lblcard").vw.getHeight()));
views.get("lblcard").vw.setLeft((int) (0));
views.get("lblcard").vw.setWidth((int) ((views.get("pnlcard").vw.getWidth()) - (0)));
}
}
