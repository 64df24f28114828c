/*
 * Fills the area with pcontent and lays out inside it a header row (lbinfo and btnfechar), a
 * separator panel and a list panel that fills the rest. The vertical position of the header comes
 * from lbinfo's scaled top and height, which this code never changes. lbinfo's width is set last
 * because it depends on btnfechar's left.
 */
package br.com.as2.cartaobomdia.designerscripts;

public class LS_imgonline {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//End Of Generated Code

views.get("pcontent").vw.setLeft((int)((100 / 100.0 * 0.0) * width));
views.get("pcontent").vw.setWidth((int)(((100 / 100.0 * 1.0) * width) - (((100 / 100.0 * 0.0) * width))));
views.get("pcontent").vw.setTop((int)(0));
views.get("pcontent").vw.setHeight((int)(((100 / 100.0 * 1.0) * height) - ((0))));
views.get("pnlsepara").vw.setLeft((int)(((views.get("pcontent").vw.getLeft()) + ((2d * scale)))));
views.get("pnlsepara").vw.setWidth((int)(((views.get("pcontent").vw.getLeft() + views.get("pcontent").vw.getWidth() - ((2d * scale)))) - (((views.get("pcontent").vw.getLeft()) + ((2d * scale))))));
// Recenters pnlsepara in pcontent. Because its width is already 4×scale narrower, this again
// leaves about 2×scale pixels on each side.
views.get("pnlsepara").vw.setLeft((int)(((views.get("pcontent").vw.getWidth()) / 2.0 - ((views.get("pnlsepara").vw.getWidth()) / 2))));
views.get("pnlsepara").vw.setTop((int)((views.get("lbinfo").vw.getTop() + views.get("lbinfo").vw.getHeight()) + ((8d * scale))));
views.get("btnfechar").vw.setTop((int)(views.get("lbinfo").vw.getTop()));
// Right-aligns the close button 4×scale pixels inside pnlsepara's right edge, so pnlsepara must be
// placed first.
views.get("btnfechar").vw.setLeft((int)((views.get("pnlsepara").vw.getLeft() + views.get("pnlsepara").vw.getWidth() - ((4d * scale))) - (views.get("btnfechar").vw.getWidth())));
views.get("lbinfo").vw.setLeft((int)((views.get("pnlsepara").vw.getLeft()) + ((4d * scale))));
views.get("lbinfo").vw.setWidth((int)(((views.get("btnfechar").vw.getLeft()) - ((2d * scale)))- (((views.get("pnlsepara").vw.getLeft()) + ((4d * scale))))));
views.get("plist").vw.setLeft((int)((2d * scale)));
views.get("plist").vw.setWidth((int)(((views.get("pcontent").vw.getWidth()) - ((2d * scale))- ((2d * scale)))));
views.get("plist").vw.setTop((int)((views.get("pnlsepara").vw.getTop() + views.get("pnlsepara").vw.getHeight()) + ((3d * scale))));
// Leaves a 2×scale gap at the bottom, so scale 2, pcontent height 800 and pnlsepara bottom 100
// give top 106 and height 800 − 4 − 106 = 690.
views.get("plist").vw.setHeight((int)(((views.get("pcontent").vw.getHeight()) - ((2d * scale))- ((views.get("pnlsepara").vw.getTop() + views.get("pnlsepara").vw.getHeight()) + ((3d * scale))))));
}
}
