/*
 * Scales the menu row's views, fixes the row at 60 scaled units high and pins the psepara
 * separator full-width at its bottom; the later steps read pmenu's height, so it is set first.
 */
package br.com.as2.cartaobomdia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cell_menu{

public static void LS_general (BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("pmenu").vw.setHeight((int) ((60d)*(scale)));
// Vertically centres the label: with scale 2 the row is 120 high, so a 40-high label gets top 40.
views.get("lbnotificacao").vw.setTop((int) ((views.get("pmenu").vw.getHeight())/2d-(views.get("lbnotificacao").vw.getHeight()/2)));
views.get("swnot").vw.setTop((int) ((16d)*(scale)));
views.get("psepara").vw.setTop((int) (views.get("pmenu").vw.getHeight() - views.get("psepara").vw.getHeight()));
views.get("psepara").vw.setLeft((int) (0));
views.get("psepara").vw.setWidth((int) ((views.get("pmenu").vw.getWidth()) - (0)));
}
}
