package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/**
 * Loads the designer's layouts (runtime replacement): res/layout/NAME.xml is inflated, each view
 * goes to the parent at its place, is bound to the module's field _NAME and wired to its events,
 * then designerscripts.LS_NAME runs.
 */
public class LayoutBuilder {
    private static double scaleRate = 0.3;
    private static int screenWidth, screenHeight;
    private static float screenScale = 1;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /**
     * Inflates an Android XML layout from res/layout in this stub, unlike B4A, which reads the
     * designer's .bal layout file.
     */
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String file = name.toLowerCase(BA.cul);
        Resources res = ba.context.getResources();
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(res.getIdentifier(file, "layout", BA.packageName), null);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
            root.removeViewAt(0);
            parent.addView(v, new BALayout.LayoutParams(lp.x, lp.y, lp.width, lp.height));
            String viewName = res.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            views.put(viewName, new ViewWrapperAndAnchor(bind(ba, viewName, v)));
        }
        screenWidth = parent.getWidth() > 0 ? parent.getWidth() : res.getDisplayMetrics().widthPixels;
        screenHeight = parent.getHeight() > 0 ? parent.getHeight() : res.getDisplayMetrics().heightPixels;
        screenScale = res.getDisplayMetrics().density;
        Class.forName(BA.packageName + ".designerscripts.LS_" + file)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, screenWidth, screenHeight, screenScale);
    }

    private static ViewWrapper<?> bind(BA ba, String viewName, View v) throws Exception {
        ViewWrapper<?> w = null;
        Object module = ba.activity;
        Field field = null;
        try {
            field = module.getClass().getDeclaredField("_" + viewName);
            field.setAccessible(true);
            w = (ViewWrapper<?>) field.getType().getDeclaredConstructor().newInstance();
        } catch (NoSuchFieldException e) {
            w = new ConcreteViewWrapper();
        }
        w.setObject(v);
        w.wireEvents(ba, viewName);
        if (field != null)
            field.set(module, w);
        return w;
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The designer's AutoScale: 1 + rate x (the screen's width + height against 320 + 480 dip, less one). */
    public static double getScale() {
        return 1 + scaleRate * ((screenWidth + screenHeight) / ((320 + 480) * screenScale) - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double s = getScale();
        for (ViewWrapperAndAnchor va : views.values()) {
            ViewWrapper<?> w = va.vw;
            w.SetLayout((int) (w.getLeft() * s), (int) (w.getTop() * s), (int) (w.getWidth() * s), (int) (w.getHeight() * s));
            if (w.getObject() instanceof TextView) {
                TextView tv = (TextView) w.getObject();
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * s));
            }
        }
    }
}
