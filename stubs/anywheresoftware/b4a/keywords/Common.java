package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;


/** B4A's keywords (runtime replacement): the members the project calls. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final File File = new File();
    public static float Density = 1;

    public static class DialogResponse {
        public static final int POSITIVE = -1;
        public static final int CANCEL = -3;
        public static final int NEGATIVE = -2;
    }

    public static class KeyCodes {
        public static final int KEYCODE_HOME = 3;
        public static final int KEYCODE_BACK = 4;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static int DipToCurrent(int length) {
        return (int) (BALayout.getDeviceScale() * length);
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static int PerXToCurrent(float percent, BA ba) {
        BALayout vg = ba.activityBA().vg;
        return (int) (percent / 100 * (vg != null && vg.getWidth() > 0 ? vg.getWidth() : metrics().widthPixels));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        BALayout vg = ba.activityBA().vg;
        return (int) (percent / 100 * (vg != null && vg.getHeight() > 0 ? vg.getHeight() : metrics().heightPixels));
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return bw;
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    /** Starts an activity given by its class, its module name or an Intent. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context ctx = ba.activityBA().activity;
        if (ctx == null)
            ctx = BA.applicationContext;
        Intent intent;
        if (activity instanceof Intent)
            intent = (Intent) activity;
        else
            intent = new Intent(ctx, activity instanceof Class ? (Class<?>) activity : moduleClass(String.valueOf(activity)));
        if (!(ctx instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        return Msgbox.msgbox(ba, message, title, positive, cancel, negative, icon);
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Ends the process as Android apps do. */
    public static void ExitApplication() {
        Process.killProcess(Process.myPid());
    }

    public static Object CallSubNew(BA mine, Object component, String sub) throws Exception {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA mine, Object component, String sub, Object argument) throws Exception {
        return callSub(component, sub, argument);
    }

    /**
     * Only posts the call and logs a module it cannot find; B4A's CallSubDelayed instead starts a
     * target service that is not running, or waits for a paused activity to resume, before the sub
     * runs.
     */
    public static void CallSubDelayed(BA mine, final Object component, final String sub) {
        BA.handler.post(new Runnable() {
            public void run() {
                callSub(component, sub);
            }
        });
    }

    /** Calls a sub of a class instance, or of a module given by its class or its name; a paused activity's subs are not called. */
    private static Object callSub(Object component, String sub, Object... args) {
        BA target = null;
        if (component instanceof B4AClass) {
            target = ((B4AClass) component).getBA();
        } else {
            try {
                Class<?> cls = component instanceof Class ? (Class<?>) component : moduleClass(String.valueOf(component));
                target = (BA) cls.getField("processBA").get(null);
            } catch (Exception e) {
                Log("CallSub: no module " + component);
            }
        }
        if (target == null)
            return "";
        Object result = target.raiseEvent2(component, false, sub, false, args);
        return result == null ? "" : result;
    }

    private static Class<?> moduleClass(String name) throws ClassNotFoundException {
        return Class.forName(BA.packageName + "." + name.toLowerCase(BA.cul));
    }
}
