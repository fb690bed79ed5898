package anywheresoftware.b4a.keywords.constants;

/** B4A's Colors keyword (runtime replacement). */
public class Colors {
    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }
}
