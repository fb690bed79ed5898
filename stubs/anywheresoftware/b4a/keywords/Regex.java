package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/** B4A's Regex keyword (runtime replacement). */
public class Regex {
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
