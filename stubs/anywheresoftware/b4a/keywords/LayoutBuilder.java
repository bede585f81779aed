// Stand-in for the B4A platform runtime (anywheresoftware.b4a.keywords): helpers for the designer scripts
// (scale rate and scaleAll over the views loaded by ActivityWrapper.LoadLayout).
package anywheresoftware.b4a.keywords;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    /** Diagonal of the activity over the diagonal of the layout variant, both in dip; set by LoadLayout. */
    private static double diagonalRatio = 1;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setDiagonals(double activityDip, double variantDip) {
        diagonalRatio = activityDip / variantDip;
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Multiplies each view's bounds by 1 + rate * (ratio - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * (diagonalRatio - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * f));
            w.setTop((int) (w.getTop() * f));
            w.setWidth((int) (w.getWidth() * f));
            w.setHeight((int) (w.getHeight() * f));
        }
    }
}
