/*
 * Scales all views at a fixed rate, then stretches the splash image to cover the full given width
 * and height.
 */
package com.weldelia.happinesstrain.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_1{

 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		// These are set after scaleAll, so they override whatever scaling gave this view.
		views.get("imgsplash").vw.setLeft((int)(0));
views.get("imgsplash").vw.setWidth((int)((width * 1.0) - (0.0)));
		views.get("imgsplash").vw.setTop((int)(0));
views.get("imgsplash").vw.setHeight((int)((height * 1.0) - (0.0)));
		
		}
}
