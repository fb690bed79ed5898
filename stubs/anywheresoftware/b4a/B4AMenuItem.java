package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** A menu item added by an activity module (runtime replacement). */
public class B4AMenuItem {
    public CharSequence title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;
}
