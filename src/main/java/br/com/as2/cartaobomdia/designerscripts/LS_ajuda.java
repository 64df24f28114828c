/*
 * Sizes the layout to the screen: a full-width header, a content panel below it, and a web view
 * that fills that panel.
 */
package br.com.as2.cartaobomdia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ajuda{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

 views.get("pnlab").vw.setWidth((int)(1.0*width)); 
views.get("pcontent").vw.setWidth((int)(1.0*width)); 
// Runs after pnlab is sized, because the content height is the screen height minus pnlab's height.
views.get("pcontent").vw.setHeight((int)((1.0*height)-views.get("pnlab").vw.getHeight())); 
views.get("webview1").vw.setTop(0); 
 views.get("webview1").vw.setHeight(views.get("pcontent").vw.getHeight()); 
 views.get("webview1").vw.setWidth((int)(1.0*width)); 


}
}
