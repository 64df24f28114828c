/*
 * Sizes and positions the views of one screen layout from the given width, height and scale, in
 * two variants. Each method looks up views by key in the views map and sets left, top, width and
 * height one after another. Many statements read a geometry value set earlier, so statement order
 * decides the result: a read placed before a setter sees the old value. Both set the scale rate to
 * 0.3 first, and only LS_general calls scaleAll before placing anything. A key missing from the
 * map makes get return null, and the next call throws a NullPointerException.
 */
package br.com.as2.cartaobomdia.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main2 
{
/**
 * Stacks the header, message panel, card panel and info panel from the top down, then puts three
 * icons in a bottom row centred at 23%, 50% and 77% of the width.
 */
public static void LS_480x320_1 (BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor>views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pcontent0").vw.setWidth((int) (width*(1.0)));
views.get("pcontent0").vw.setHeight((int) (height*(1.0)));
views.get("ptopo2").vw.setTop((int) (0));
views.get("ptopo2").vw.setLeft((int) (0));
views.get("ptopo2").vw.setWidth((int) (width*(1.0)));
views.get("ptopo2").vw.setHeight((int) (height*(0.3)));
views.get("ivlogo2").vw.setLeft((int) (width*(0.02)));
// Centres the logo vertically on ptopo2, using width*0.3 as the logo height before it is set. For
// width 480 and height 320, the header is 96 high and the logo 144, so top = 0 + (96 - 144) / 2 =
// -24, and the logo reaches 24 above and below the header.
views.get("ivlogo2").vw.setTop((int) ((views.get("ptopo2").vw.getTop())+((views.get("ptopo2").vw.getHeight())-(width*(0.3)))/(double)2));
views.get("ivlogo2").vw.setWidth((int) (width*(0.3)));
// Copies the width just set, so the logo is square.
views.get("ivlogo2").vw.setHeight((int) (views.get("ivlogo2").vw.getWidth()));
views.get("pnlmsg1").vw.setLeft((int) (width*(0.34)));
// Spans from 34% to 96% of the width. For width 480 that is 163 to 460, and (int)297.6 gives a
// width of 297.
views.get("pnlmsg1").vw.setWidth((int) ((width*(0.96))-(width*(0.34))));
views.get("pnlmsg1").vw.setTop((int) ((views.get("ptopo2").vw.getTop()+views.get("ptopo2").vw.getHeight())+(height*(0.01))));
views.get("pnlmsg1").vw.setHeight((int) (height*(0.28)));
views.get("lbtxtmensagem").vw.setLeft((int) (width*(0.03)));
// Leaves a width*0.03 margin on each side of pnlmsg1's width. Top and height do the same with
// height*0.02.
views.get("lbtxtmensagem").vw.setWidth((int) (views.get("pnlmsg1").vw.getWidth()-width*(0.03)-width*(0.03)));
views.get("lbtxtmensagem").vw.setTop((int) (height*(0.02)));
views.get("lbtxtmensagem").vw.setHeight((int) (views.get("pnlmsg1").vw.getHeight()-height*(0.02)-height*(0.02)));
// Centres pnlcriarcartao on pnlmsg1's midpoint using pnlcriarcartao's current width. The /2 on an
// int width truncates, while /(double)2 keeps the fraction.
views.get("pnlcriarcartao").vw.setLeft((int) (views.get("pnlmsg1").vw.getLeft()+((views.get("pnlmsg1").vw.getWidth())/(double)2)-((views.get("pnlcriarcartao").vw.getWidth())/2)));
views.get("pnlcriarcartao").vw.setTop((int) (views.get("pnlmsg1").vw.getTop()+views.get("pnlmsg1").vw.getHeight()+(height*(0.015))));
// Centres the button within the width of pnlcriarcartao, measured from 0 rather than from the
// panel's left.
views.get("btncriarcartao").vw.setLeft((int) ((views.get("pnlcriarcartao").vw.getWidth())/(double)2-((views.get("btncriarcartao").vw.getWidth())/2)));
views.get("pinfocriar").vw.setLeft((int) (width*(0.02)));
views.get("pinfocriar").vw.setWidth((int) ((width*(0.63))-(width*(0.02))));
views.get("pinfocriar").vw.setTop((int) (views.get("pnlcriarcartao").vw.getTop()+views.get("pnlcriarcartao").vw.getHeight()+height*(0.02)));
// The margins here are scale*1.0, so they follow the scale argument rather than the screen size.
views.get("lbinfoauto").vw.setLeft((int) (scale*(1.0)));
views.get("lbinfoauto").vw.setWidth((int) (views.get("pinfocriar").vw.getWidth()-scale*(1.0)-scale*(1.0)));
views.get("btnopenchat").vw.setLeft((int) ((views.get("pinfocriar").vw.getWidth())/(double)2-((views.get("btnopenchat").vw.getWidth())/2)));
// Left and top use the width and height ivstick1 has before the resizing below, so the 23%
// centring is based on the earlier size.
views.get("ivstick1").vw.setLeft((int) ((width*(0.23))-((views.get("ivstick1").vw.getWidth())/2)));
views.get("ivstick1").vw.setTop((int) (views.get("pcontent0").vw.getHeight()-height*(0.02)-views.get("ivstick1").vw.getHeight()));
views.get("ivstick1").vw.setWidth((int) (width*(0.16)));
views.get("ivstick1").vw.setHeight((int) (views.get("ivstick1").vw.getWidth()));
// Centres the caption under the icon, and the next statement puts it just below the icon's bottom
// edge.
views.get("lbsticker").vw.setLeft((int) ((views.get("ivstick1").vw.getLeft()+((views.get("ivstick1").vw.getWidth())/2)-((views.get("lbsticker").vw.getWidth())/2))));
views.get("lbsticker").vw.setTop((int) (views.get("ivstick1").vw.getTop()+views.get("ivstick1").vw.getHeight()));
views.get("btnaudio").vw.setLeft((int) (width*0.5-((views.get("btnaudio").vw.getWidth())/2)));
// Aligns btnaudio's bottom with ivstick1's bottom, using btnaudio's height before it is resized
// below.
views.get("btnaudio").vw.setTop((int) (views.get("ivstick1").vw.getTop()+views.get("ivstick1").vw.getHeight()-views.get("btnaudio").vw.getHeight()));
views.get("btnaudio").vw.setWidth((int) (width*(0.16)));
views.get("btnaudio").vw.setHeight((int) (views.get("btnaudio").vw.getWidth()));
views.get("lbaudio").vw.setLeft((int) ((views.get("btnaudio").vw.getLeft()+((views.get("btnaudio").vw.getWidth())/2)-((views.get("lbaudio").vw.getWidth())/2))));
views.get("lbaudio").vw.setTop((int) (views.get("btnaudio").vw.getTop()+views.get("btnaudio").vw.getHeight()));
views.get("ivmotiva").vw.setLeft((int) ((width*(0.77))-((views.get("ivmotiva").vw.getWidth())/2)));
// Bottom-aligns ivmotiva with ivstick1 in the same way, using its pre-resize height.
views.get("ivmotiva").vw.setTop((int) (views.get("ivstick1").vw.getTop()+views.get("ivstick1").vw.getHeight()-views.get("ivmotiva").vw.getHeight()));
views.get("ivmotiva").vw.setWidth((int) (width*(0.16)));
views.get("ivmotiva").vw.setHeight((int) (views.get("ivmotiva").vw.getWidth()));
views.get("lbmotiva").vw.setLeft((int) ((views.get("ivmotiva").vw.getLeft()+((views.get("ivmotiva").vw.getWidth())/2)-((views.get("lbmotiva").vw.getWidth())/2))));
views.get("lbmotiva").vw.setTop((int) (views.get("ivmotiva").vw.getTop()+views.get("ivmotiva").vw.getHeight()));
views.get("lbstory").vw.setLeft((int) (views.get("ivmotiva").vw.getLeft()));
// (left + width) - left reduces to ivmotiva's width, so lbstory matches the icon column.
views.get("lbstory").vw.setWidth((int) ((views.get("ivmotiva").vw.getLeft()+views.get("ivmotiva").vw.getWidth())-views.get("ivmotiva").vw.getLeft()));
views.get("lbstory").vw.setTop((int) (views.get("lbmotiva").vw.getTop()+views.get("lbmotiva").vw.getHeight()));
}
/**
 * After scaleAll, builds the bottom row upward from the bottom edge (captions, then icons), places
 * pinfocriar above ivmotiva, and centres pnlmsg1 in the gap between ptopo2 and pinfocriar.
 */
public static void LS_general (BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor>views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pcontent0").vw.setWidth((int) (width*(1.0)));
views.get("pcontent0").vw.setHeight((int) (height*(1.0)));
views.get("ivlogo2").vw.setWidth((int) (width*(0.34)));
views.get("ivlogo2").vw.setHeight((int) (views.get("ivlogo2").vw.getWidth()));
views.get("ivlogo2").vw.setTop((int) (height*(0.03)));
views.get("ivlogo2").vw.setLeft((int) ((width*(0.5))-((views.get("ivlogo2").vw.getWidth())/2)));
// Replaces the top set just above and centres the logo vertically. For width 480 and height 800
// the side is 163, so top = 400 - 81 = 319.
views.get("ivlogo2").vw.setTop((int) ((height*(0.5))-((views.get("ivlogo2").vw.getHeight())/2)));
// Places ptopo2 so its bottom lands at height*0.02 + width*0.2. For width 480 and height 800 that
// bottom is 16 + 96 = 112.
views.get("ptopo2").vw.setTop((int) (height*(0.02)+0.46*width/(double)2.3-(views.get("ptopo2").vw.getHeight())));
views.get("ptopo2").vw.setLeft((int) (0.0-0.3*width));
// Spans from -0.3*width to 1.3*width, which is 1.6 times the width and extends 30% past each side.
views.get("ptopo2").vw.setWidth((int) (1.3*width-(0.0-0.3*width)));
views.get("ivstick1").vw.setLeft((int) ((width*(0.165))-((views.get("ivstick1").vw.getWidth())/2)));
views.get("lbsticker").vw.setLeft((int) ((width*(0.165))-((views.get("lbsticker").vw.getWidth())/2)));
// Makes ivstick1 square from its current height.
views.get("ivstick1").vw.setWidth((int) (views.get("ivstick1").vw.getHeight()));
// Puts the caption's bottom 1% of the height above pcontent0's bottom, and the next statement sits
// ivstick1 directly on top of it.
views.get("lbsticker").vw.setTop((int) (views.get("pcontent0").vw.getHeight()-(height*(0.01))-views.get("lbsticker").vw.getHeight()));
views.get("ivstick1").vw.setTop((int) (views.get("lbsticker").vw.getTop()-views.get("ivstick1").vw.getHeight()));
views.get("btnaudio").vw.setLeft((int) (width*0.5-((views.get("btnaudio").vw.getWidth())/2)));
views.get("lbaudio").vw.setLeft((int) (width*0.5-((views.get("lbaudio").vw.getWidth())/2)));
views.get("lbaudio").vw.setTop((int) ((views.get("pcontent0").vw.getHeight()-(height*(0.01))-views.get("lbaudio").vw.getHeight())));
// Stacks btnaudio on lbaudio, which was placed first, just as ivstick1 sits on lbsticker.
views.get("btnaudio").vw.setTop((int) (views.get("lbaudio").vw.getTop()-views.get("btnaudio").vw.getHeight()));
views.get("lbstory").vw.setLeft((int) (width*(0.68)));
views.get("lbstory").vw.setWidth((int) (width*(0.98)-width*(0.68)));
views.get("lbstory").vw.setTop((int) (views.get("lbsticker").vw.getTop()));
// Centres ivmotiva in the lbstory column, which runs from 68% to 98% of the width.
views.get("ivmotiva").vw.setLeft((int) (views.get("lbstory").vw.getLeft()+((views.get("lbstory").vw.getWidth()-views.get("ivmotiva").vw.getWidth())/(double)2)));
views.get("ivmotiva").vw.setTop((int) (views.get("lbstory").vw.getTop()-views.get("ivmotiva").vw.getHeight()));
views.get("lbmotiva").vw.setLeft((int) (views.get("ivmotiva").vw.getLeft()+(3.0*scale)));
// Reduces to ivmotiva's width minus 6*scale, an inset of 3*scale on each side.
views.get("lbmotiva").vw.setWidth((int) ((views.get("ivmotiva").vw.getLeft()+views.get("ivmotiva").vw.getWidth())-(3.0*scale)-(views.get("ivmotiva").vw.getLeft()+(3.0*scale))));
views.get("lbmotiva").vw.setTop((int) (views.get("ivmotiva").vw.getTop()+((views.get("ivmotiva").vw.getHeight()-views.get("lbmotiva").vw.getHeight())/(double)2)));
views.get("pinfocriar").vw.setLeft((int) (width*0.02));
views.get("pinfocriar").vw.setWidth((int) (width*(0.98)-width*0.02));
// Puts pinfocriar's bottom 1% of the height above ivmotiva, so it depends on ivmotiva being placed
// first.
views.get("pinfocriar").vw.setTop((int) (views.get("ivmotiva").vw.getTop()-(height*(0.01))-views.get("pinfocriar").vw.getHeight()));
views.get("lbinfoauto").vw.setLeft((int) (scale*(1.0)));
views.get("lbinfoauto").vw.setWidth((int) (views.get("pinfocriar").vw.getWidth()-scale*(1.0)-scale*(1.0)));
views.get("btnopenchat").vw.setLeft((int) ((views.get("pinfocriar").vw.getWidth())/(double)2-((views.get("btnopenchat").vw.getWidth())/2)));
views.get("pnlmsg1").vw.setLeft((int) (width*(0.025)));
views.get("pnlmsg1").vw.setWidth((int) (width*(0.975)-width*(0.025)));
views.get("ivmsg").vw.setLeft((int) (scale*(1.0)));
views.get("ivmsg").vw.setWidth((int) (views.get("pnlmsg1").vw.getWidth()-scale*(1.0)-scale*(1.0)));
views.get("ivmsg").vw.setTop((int) (scale*(1.0)));
views.get("ivmsg").vw.setHeight((int) (views.get("pnlmsg1").vw.getHeight()-scale*(1.0)-scale*(1.0)));
views.get("lbtxtmensagem").vw.setLeft((int) (width*(0.03)));
views.get("lbtxtmensagem").vw.setWidth((int) (views.get("pnlmsg1").vw.getWidth()-width*(0.03)-width*(0.03)));
views.get("lbtxtmensagem").vw.setTop((int) (height*(0.015)));
// Top margin is 1.5% of the height and bottom margin 2%.
views.get("lbtxtmensagem").vw.setHeight((int) (views.get("pnlmsg1").vw.getHeight()-height*(0.02)-height*(0.015)));
// Puts the panel's centre at gap/2.2 below ptopo2's bottom, a little above the gap's midpoint.
// With the header bottom at 112, pinfocriar at 600 and a panel 200 high, top = 112 + 221.8 - 100 =
// 233. This needs pinfocriar placed above it.
views.get("pnlmsg1").vw.setTop((int) (views.get("ptopo2").vw.getTop()+views.get("ptopo2").vw.getHeight()+(views.get("pinfocriar").vw.getTop()-(views.get("ptopo2").vw.getTop()+views.get("ptopo2").vw.getHeight()))/2.2-(views.get("pnlmsg1").vw.getHeight())/2));
views.get("pnlcriarcartao").vw.setLeft((int) ((views.get("pcontent0").vw.getWidth())/(double)2-((views.get("pnlcriarcartao").vw.getWidth())/2)));
views.get("btncriarcartao").vw.setLeft((int) ((views.get("pnlcriarcartao").vw.getWidth())/(double)2-((views.get("btncriarcartao").vw.getWidth())/2)));
// Centres pnlcriarcartao vertically on pnlmsg1's bottom edge, so half of it overlaps the message
// panel. It reads pnlmsg1's top, which is set just above.
views.get("pnlcriarcartao").vw.setTop((int) ((views.get("pnlmsg1").vw.getTop()+views.get("pnlmsg1").vw.getHeight())-(views.get("pnlcriarcartao").vw.getHeight())/(double)2));
}
}
