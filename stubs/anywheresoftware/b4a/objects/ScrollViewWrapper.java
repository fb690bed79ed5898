package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

/** A vertical ScrollView holding one panel (runtime replacement). */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject(getObject().getChildAt(0));
        return p;
    }

    public void ScrollToNow(int position) {
        getObject().scrollTo(0, position);
    }
}
