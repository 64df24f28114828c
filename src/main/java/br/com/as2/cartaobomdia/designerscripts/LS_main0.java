/*
 * Scales all views at rate 0.3, then builds a full-screen content panel with a bottom menu bar
 * split into three columns, each holding a label and, for two of them, a centered button. A
 * divider line sits just above the columns, and scrollview scv1 fills the space above the menu
 * bar. The bar's own height comes from scaling, since only its width and top are set here.
 */
package br.com.as2.cartaobomdia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main0 {

public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewsMap, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewsMap);
viewsMap.get("pcontent0").vw.setLeft(0);
viewsMap.get("pcontent0").vw.setWidth((int)((100d / 100) * width));
viewsMap.get("pcontent0").vw.setTop(0);
viewsMap.get("pcontent0").vw.setHeight((int)((100d / 100) * height));
viewsMap.get("pmenubottom").vw.setLeft(0);
viewsMap.get("pmenubottom").vw.setWidth((int)((100d / 100) * width));
// Anchors the menu bar to the bottom of pcontent0, which must be sized first.
viewsMap.get("pmenubottom").vw.setTop((int)(viewsMap.get("pcontent0").vw.getHeight()-viewsMap.get("pmenubottom").vw.getHeight()));
viewsMap.get("panel1").vw.setLeft(0);
// Columns at width 1080: panel1 spans 0 to 361, panel5 356 to 712, panel3 707 to 1085, so
// neighbours overlap slightly and panel3 reaches half a percent past the right edge.
viewsMap.get("panel1").vw.setWidth((int)(33.5d / 100 * width));
viewsMap.get("panel5").vw.setLeft((int)(33d /100d * width));
viewsMap.get("panel5").vw.setWidth((int)(66d / 100 * width - 33d /100d * width));
viewsMap.get("panel3").vw.setLeft((int)(65.5d /100d * width));
viewsMap.get("panel3").vw.setWidth((int)(100.5d / 100 * width - 65.5d /100d * width));
viewsMap.get("pmiddle").vw.setLeft((int)((viewsMap.get("pmenubottom").vw.getWidth() / 2d) - viewsMap.get("pmiddle").vw.getWidth() / 2));
viewsMap.get("lbaudio").vw.setLeft(0);
viewsMap.get("lbaudio").vw.setWidth((int)((viewsMap.get("panel1").vw.getWidth())));
viewsMap.get("lbcartaodia").vw.setLeft(0);
viewsMap.get("lbcartaodia").vw.setWidth((int)((viewsMap.get("panel3").vw.getWidth())));
viewsMap.get("lbcriarcartao").vw.setLeft(0);
viewsMap.get("lbcriarcartao").vw.setWidth((int)((viewsMap.get("panel5").vw.getWidth())));
viewsMap.get("lbaudio").vw.setTop((int)((viewsMap.get("panel1").vw.getHeight()) -viewsMap.get("lbaudio").vw.getHeight()));
viewsMap.get("lbcartaodia").vw.setTop((int)((viewsMap.get("panel5").vw.getHeight()) -viewsMap.get("lbcartaodia").vw.getHeight()));
viewsMap.get("lbcriarcartao").vw.setTop((int)(viewsMap.get("panel3").vw.getHeight()-(3d / 100) * height-viewsMap.get("lbcriarcartao").vw.getHeight()));
viewsMap.get("btnaudio").vw.setLeft((int)((viewsMap.get("panel1").vw.getWidth() / 2d) - viewsMap.get("btnaudio").vw.getWidth() / 2));
viewsMap.get("btncartaodia").vw.setLeft((int)((viewsMap.get("panel3").vw.getWidth() / 2d) - viewsMap.get("btncartaodia").vw.getWidth() / 2));
viewsMap.get("ptraco").vw.setLeft(0);
viewsMap.get("ptraco").vw.setWidth((int)((viewsMap.get("pmenubottom").vw.getWidth())));
// Divider's bottom meets panel1's top, placing it just above the columns.
viewsMap.get("ptraco").vw.setTop((int)((viewsMap.get("panel1").vw.getTop()) -viewsMap.get("ptraco").vw.getHeight()));
viewsMap.get("scv1").vw.setLeft(0);
viewsMap.get("scv1").vw.setWidth((int)((100d / 100) * width));
viewsMap.get("scv1").vw.setTop(0);
// scv1 height equals the menu bar's top, so the scroll area ends exactly where the bar begins.
viewsMap.get("scv1").vw.setHeight((int)((100d / 100) * viewsMap.get("pmenubottom").vw.getTop()));
 }
}
