/*
 * Scales every view at rate 0.3, then stretches pnllistatipos and clvtipo to fill the whole parent
 * from its top-left corner.
 */
package br.com.as2.cartaobomdia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_listatipos {

public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewsMap, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewsMap);
// Explicit bounds are set after scaleAll so that these full-size values replace the scaled ones;
// (100d / 100) * width is simply width.
viewsMap.get("pnllistatipos").vw.setLeft(0);
viewsMap.get("pnllistatipos").vw.setWidth((int)((100d / 100) * width));
viewsMap.get("pnllistatipos").vw.setTop(0);
viewsMap.get("pnllistatipos").vw.setHeight((int)((100d / 100) * height));
viewsMap.get("clvtipo").vw.setLeft(0);
viewsMap.get("clvtipo").vw.setWidth((int)((100d / 100) * width));
viewsMap.get("clvtipo").vw.setTop(0);
viewsMap.get("clvtipo").vw.setHeight((int)((100d / 100) * height));
 }
}
