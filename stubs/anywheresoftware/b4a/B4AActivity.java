package anywheresoftware.b4a;

/** Marks an activity module (runtime replacement). */
public interface B4AActivity {
}
