package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A drawable of a bitmap (runtime replacement). */
public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public void Initialize(Bitmap bitmap) {
        setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap));
    }

    /** FILL stretches the bitmap over the view. */
    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public Bitmap getBitmap() {
        return getObject().getBitmap();
    }
}
