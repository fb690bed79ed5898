package anywheresoftware.b4a.objects;

import android.view.View;

/** Any view (runtime replacement). */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
