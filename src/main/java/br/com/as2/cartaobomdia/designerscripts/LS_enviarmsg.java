/*
 * Lays out a form using fractions of the screen. A full-screen panel holds an inner panel inset 2%
 * at top and bottom. Inside it, a message field, an author field, a spinner and a button each span
 * 5% to 95% of the width and are stacked down the screen.
 */
package br.com.as2.cartaobomdia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_enviarmsg{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

 views.get("psalvaranking").vw.setLeft((int)(0.0*width)); 
views.get("psalvaranking").vw.setWidth((int)(1.0*width-0.0*width)); 
views.get("psalvaranking").vw.setTop((int)(0.0*height)); 
views.get("psalvaranking").vw.setHeight((int)(1.0*height-0.0*height)); 
views.get("p1salvaranking").vw.setLeft((int)(0.0*width)); 
views.get("p1salvaranking").vw.setWidth((int)(1.0*width-0.0*width)); 
views.get("p1salvaranking").vw.setTop((int)(0.02*height)); 
views.get("p1salvaranking").vw.setHeight((int)(0.98*height-0.02*height)); 
views.get("edtmensagem").vw.setLeft((int)(0.05*width)); 
views.get("edtmensagem").vw.setWidth((int)(0.95*width-0.05*width)); 
views.get("edtmensagem").vw.setTop((int)(0.02*height)); 
// The height is the gap between the two fractions. With height 1000 it is 540 - 20 = 520, so the
// field runs from 20 to 540.
views.get("edtmensagem").vw.setHeight((int)(0.54*height-0.02*height)); 
views.get("edtautor").vw.setLeft((int)(0.05*width)); 
views.get("edtautor").vw.setWidth((int)(0.95*width-0.05*width)); 
views.get("edtautor").vw.setTop((int)(0.56*height)); 
views.get("edtautor").vw.setHeight((int)(0.68*height-0.56*height)); 
 // spntipo gets no height here, so it keeps the height from the scaling step. Its top at 70%
 // starts below edtautor, whose bottom is at 68%.
 views.get("spntipo").vw.setTop((int)(0.7*height)); 
 views.get("spntipo").vw.setLeft((int)(0.05*width)); 
 views.get("spntipo").vw.setWidth((int)(0.95*width-0.05*width)); 
views.get("bt1salvaranking").vw.setLeft((int)(0.05*width)); 
views.get("bt1salvaranking").vw.setWidth((int)(0.95*width-0.05*width)); 
views.get("bt1salvaranking").vw.setTop((int)(0.83*height)); 
views.get("bt1salvaranking").vw.setHeight((int)(0.94*height-0.83*height)); 


}
}
