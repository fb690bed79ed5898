package anywheresoftware.b4a.keywords;

/** The screen's size in pixels and its scale (runtime replacement). */
public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    /** The diagonal in inches. */
    public double getApproximateScreenSize() {
        return Math.sqrt(Math.pow(Width, 2) + Math.pow(Height, 2)) / 160 / Scale;
    }
}
