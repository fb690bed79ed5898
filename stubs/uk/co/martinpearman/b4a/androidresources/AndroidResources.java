/*
 * Unlike the library, there is no GetAndroidDrawable or other GetAndroid method here.
 */
package uk.co.martinpearman.b4a.androidresources;

import android.graphics.drawable.Drawable;
import android.util.Log;

import anywheresoftware.b4a.BA;

/** The application's resources by name (library replacement): null and a log line for an unknown name. */
public class AndroidResources {
    private static int id(String name, String type) {
        int id = BA.applicationContext.getResources().getIdentifier(name, type, BA.applicationContext.getPackageName());
        if (id == 0)
            Log.w("B4A", "AndroidResources: no " + type + " named " + name);
        return id;
    }

    public String GetApplicationString(String name) {
        int id = id(name, "string");
        return id == 0 ? null : BA.applicationContext.getString(id);
    }

    public Drawable GetApplicationDrawable(String name) {
        int id = id(name, "drawable");
        return id == 0 ? null : BA.applicationContext.getResources().getDrawable(id, null);
    }
}
