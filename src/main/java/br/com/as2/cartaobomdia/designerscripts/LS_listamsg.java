/*
 * Scales every view at rate 0.3, then pins the pnllista panel to the top edge at full parent
 * width, leaving its left and height as scaling set them.
 */
package br.com.as2.cartaobomdia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_listamsg {

public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewsMap, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewsMap);
viewsMap.get("pnllista").vw.setTop(0);
viewsMap.get("pnllista").vw.setWidth((int)((100d / 100) * width));
 }
}
