package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** A label (runtime replacement). */
public class LabelWrapper extends ViewWrapper<TextView> {
    public void Initialize(BA ba, String eventName) {
        setObject(new TextView(ba.context));
        wireEvents(ba, eventName);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }
}
