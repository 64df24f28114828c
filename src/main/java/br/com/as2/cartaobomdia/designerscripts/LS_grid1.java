/*
 * Stacks a full-width gallery button bar over a grid panel that takes the rest of the height, and
 * fills the bar with btnimggaleria. It also pins pnlqtd and a star icon with an overlaid count
 * label near the corners. pnlgrid's bounds read pnlbtngaleria's top and height, which stay at
 * their scaled values because this code does not set them.
 */
package br.com.as2.cartaobomdia.designerscripts;

public class LS_grid1 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//End Of Generated Code

views.get("pnlbtngaleria").vw.setLeft((int)((100 / 100.0 * 0.0) * width));
views.get("pnlbtngaleria").vw.setWidth((int)(((100 / 100.0 * 1.0) * width) - (((100 / 100.0 * 0.0) * width))));
views.get("pnlgrid").vw.setLeft((int)((100 / 100.0 * 0.0) * width));
views.get("pnlgrid").vw.setWidth((int)(((100 / 100.0 * 1.0) * width) - (((100 / 100.0 * 0.0) * width))));
views.get("pnlgrid").vw.setTop((int)(views.get("pnlbtngaleria").vw.getTop() + views.get("pnlbtngaleria").vw.getHeight()));
// Fills the space below the bar, so height 800 with the bar at top 0 and 120 tall gives pnlgrid
// top 120 and height 680.
views.get("pnlgrid").vw.setHeight((int)((height * 1.0) - ((views.get("pnlbtngaleria").vw.getTop() + views.get("pnlbtngaleria").vw.getHeight()))));
views.get("btnimggaleria").vw.setLeft((int)(0));
views.get("btnimggaleria").vw.setWidth((int)((views.get("pnlbtngaleria").vw.getWidth()) - ((0))));
views.get("btnimggaleria").vw.setTop((int)(0));
views.get("btnimggaleria").vw.setHeight((int)((views.get("pnlbtngaleria").vw.getHeight()) - ((0))));
views.get("pnlqtd").vw.setTop((int)((2d * scale)));
// Right-aligns pnlqtd 3×scale pixels inside the width of btnimgonline.
views.get("pnlqtd").vw.setLeft((int)((views.get("btnimgonline").vw.getWidth()) - ((3d * scale))- (views.get("pnlqtd").vw.getWidth())));
views.get("ivestreias").vw.setTop((int)((2d * scale)));
views.get("ivestreias").vw.setLeft((int)((2d * scale)));
views.get("lbqtd").vw.setLeft((int)(views.get("ivestreias").vw.getLeft()));
// lbqtd takes the exact bounds of ivestreias, because right minus left reduces to the icon's
// width.
views.get("lbqtd").vw.setWidth((int)((views.get("ivestreias").vw.getLeft() + views.get("ivestreias").vw.getWidth()) - (views.get("ivestreias").vw.getLeft())));
views.get("lbqtd").vw.setTop((int)(views.get("ivestreias").vw.getTop()));
views.get("lbqtd").vw.setHeight((int)((views.get("ivestreias").vw.getTop() + views.get("ivestreias").vw.getHeight()) - (views.get("ivestreias").vw.getTop())));
}
}
