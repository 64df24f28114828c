/*
 * Scales all views at rate 0.3, then arranges a header bar over a content area that a pager fills,
 * with a square logo hanging below the header's right end. Each view is sized before any view
 * placed relative to it reads its width or height, so reordering these lines would compute
 * positions from stale sizes.
 */
package br.com.as2.cartaobomdia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main {

public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewsMap, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewsMap);
viewsMap.get("pbackground").vw.setLeft(0);
viewsMap.get("pbackground").vw.setWidth((int)((100d / 100) * width));
viewsMap.get("pbackground").vw.setTop(0);
viewsMap.get("pbackground").vw.setHeight((int)((100d / 100) * height));
viewsMap.get("pnlab").vw.setWidth((int)((100d / 100) * width));
// Header height is 50 scaled units, e.g. 100 px at scale 2.0; pmain below starts at that height
// and takes the rest of the screen height.
viewsMap.get("pnlab").vw.setHeight((int)(scale*50d));
viewsMap.get("lbsaudacao").vw.setLeft((int)((viewsMap.get("pnlab").vw.getWidth() / 2d) - viewsMap.get("lbsaudacao").vw.getWidth() / 2));
viewsMap.get("pmain").vw.setWidth((int)((100d / 100) * width));
viewsMap.get("pmain").vw.setTop((int)(viewsMap.get("pnlab").vw.getHeight()));
viewsMap.get("pmain").vw.setHeight((int)((100d / 100) * height - viewsMap.get("pnlab").vw.getHeight()));
viewsMap.get("pager").vw.setWidth((int)((100d / 100) * width));
viewsMap.get("pager").vw.setTop(0);
viewsMap.get("pager").vw.setHeight((int)((100d / 100) * viewsMap.get("pmain").vw.getHeight()));
viewsMap.get("ivlogo").vw.setHeight((int)(height*0.09));
viewsMap.get("ivlogo").vw.setWidth((int)(viewsMap.get("ivlogo").vw.getHeight()));
viewsMap.get("pnllogo1").vw.setWidth((int)(viewsMap.get("ivlogo").vw.getWidth()+(2d / 100) * width));
viewsMap.get("pnllogo1").vw.setHeight((int)(viewsMap.get("ivlogo").vw.getHeight()));
// Logo panel straddles the header's bottom edge: with a 100-high header and a 172-high panel, top
// is 100 - 114.67, truncated to -14.
viewsMap.get("pnllogo1").vw.setTop((int)(viewsMap.get("pnlab").vw.getHeight()-viewsMap.get("pnllogo1").vw.getHeight()/1.5));
viewsMap.get("pnllogo1").vw.setLeft((int)((100d / 100) * width-viewsMap.get("pnllogo1").vw.getWidth()));
viewsMap.get("ivlogo").vw.setLeft((int)((viewsMap.get("pnllogo1").vw.getWidth() / 2d) - viewsMap.get("ivlogo").vw.getWidth() / 2));
 }
}
