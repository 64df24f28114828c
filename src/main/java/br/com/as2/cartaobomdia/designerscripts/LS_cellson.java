/*
 * Places ivcell1 in the top-left corner as a square whose side is the full layout width, after all
 * views are scaled.
 */
package br.com.as2.cartaobomdia.designerscripts;

public class LS_cellson {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//End Of Generated Code

views.get("ivcell1").vw.setLeft((int)(0));
views.get("ivcell1").vw.setWidth((int)(((100 / 100.0) * width) - ((0))));
views.get("ivcell1").vw.setTop((int)(0));
// Reading back the width just set keeps the image square, so width 720 gives 720×720.
views.get("ivcell1").vw.setHeight(views.get("ivcell1").vw.getWidth());
    }
}
