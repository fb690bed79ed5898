package anywheresoftware.b4a.keywords.constants;

/** B4A's Gravity keyword (runtime replacement). */
public class Gravity {
    public static final int FILL = android.view.Gravity.FILL;
}
