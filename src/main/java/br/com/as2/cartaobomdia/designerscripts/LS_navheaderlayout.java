/*
 * Only when LayoutBuilder.getScreenSize reports more than 6.5 does this indent lbheader and
 * lbsubheader 24dip from each side of pheader. Otherwise nothing is moved, and unlike the other
 * layouts it never calls scaleAll.
 */
package br.com.as2.cartaobomdia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_navheaderlayout{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
if (LayoutBuilder.getScreenSize()>6.50) {
//header menú lateral
views.get("lbheader").vw.setLeft((int)(scale*24d)); 
 views.get("lbheader").vw.setWidth((int)(views.get("pheader").vw.getWidth() -scale*24d-scale*24d)); 
views.get("lbsubheader").vw.setLeft((int)(scale*24d)); 
 views.get("lbsubheader").vw.setWidth((int)(views.get("pheader").vw.getWidth() -scale*24d-scale*24d)); 

}


}
}
