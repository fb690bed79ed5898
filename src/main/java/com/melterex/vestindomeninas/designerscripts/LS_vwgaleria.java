/*
 * Runs the general designer-script layout step, scaling every view in the given map with a scale
 * rate of 0.3.
 */
package com.melterex.vestindomeninas.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_vwgaleria {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set first so that the following scaleAll pass applies it.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    }
}
