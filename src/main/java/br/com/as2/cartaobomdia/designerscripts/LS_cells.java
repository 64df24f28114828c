/*
 * Sizes pcell1 as a square as wide as the layout and stretches ivcell1 over it. All views are
 * scaled first, so these explicit bounds replace the scaled ones.
 */
package br.com.as2.cartaobomdia.designerscripts;

public class LS_cells {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//End Of Generated Code

views.get("pcell1").vw.setWidth((int)(((100 / 100.0)) * width));
// Height copies the width just set, so a layout width of 480 gives a 480×480 cell.
views.get("pcell1").vw.setHeight(views.get("pcell1").vw.getWidth());
views.get("ivcell1").vw.setLeft((int)(0));
views.get("ivcell1").vw.setWidth((int)(((views.get("pcell1").vw.getWidth()) - ((0)))));
views.get("ivcell1").vw.setTop((int)(0));
views.get("ivcell1").vw.setHeight((int)(((views.get("pcell1").vw.getHeight()) - ((0)))));
    }
}
