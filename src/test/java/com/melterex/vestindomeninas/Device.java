package com.melterex.vestindomeninas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.inappbilling3.BillingManager3;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The Android host of the tests and the launcher: boots the app from main as Android would,
 * follows each activity it starts or finishes, and acts as the user.
 */
public class Device {
    /**
     * Controllers in start order; the last one is the screen in front.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps: choosers, the picker, shares. */
    public final List<Intent> external = new ArrayList<>();
    /**
     * The screen paused because another app is in front, or null. It is resumed only by pick().
     */
    private ActivityController<? extends Activity> behind;

    /** A new process: every module's static state as Android gives it to a new process. */
    public static Device boot() {
        // Module statics outlive a test within one sandbox, and open() boots twice in one test.
        // Each flag is put back as a new process would have it.
        main.isFirst = true;
        // processGlobalsRun is private, so it is set through reflection.
        ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
        frmprincipal.isFirst = true;
        frmmontagem.isFirst = true;
        frmprincipal.previousOne = null;
        frmmontagem.previousOne = null;
        BillingManager3.clearPurchasesForTest();
        AdViewWrapper.failNextLoadForTest = null;
        AdmobInterstitialsAds.failNextLoadForTest = null;
        // Every media source reports 1000 ms with no preparation delay, so prepare completes at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Device d = new Device();
        d.launch(new Intent(app(), main.class));
        // 200 ms lets main start the next screen and lets run() bring it to the front.
        d.run(200);
        return d;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Online through Android's state: an address on the active network and on wifi, and mobile data. */
    public static void setOnline(boolean online) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties lp = new LinkProperties();
        WifiInfo wifi = ReflectionHelpers.callConstructor(WifiInfo.class);
        if (online) {
            // Any address serves. It goes on the active network as a /24 link address and on the
            // wifi info.
            InetAddress address = InetAddress.getByName("10.0.2.15");
            ReflectionHelpers.callInstanceMethod(lp, "addLinkAddress", ClassParameter.from(LinkAddress.class,
                    ReflectionHelpers.callConstructor(LinkAddress.class, ClassParameter.from(InetAddress.class, address), ClassParameter.from(int.class, 24))));
            ReflectionHelpers.callInstanceMethod(wifi, "setInetAddress", ClassParameter.from(InetAddress.class, address));
        }
        // Offline, the properties and the wifi info carry no address.
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), lp);
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE))
                .setDataState(online ? TelephonyManager.DATA_CONNECTED : TelephonyManager.DATA_DISCONNECTED);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * The previous screen pauses before the new one is set up and stops after it. This is
     * Android's order when one activity starts another.
     */
    private void launch(Intent intent) {
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null)
            previous.pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) ReflectionHelpers.loadClass(getClass().getClassLoader(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        if (previous != null)
            previous.stop();
        stack.add(c);
    }

    /** Runs the main thread for about ms milliseconds, following activities as Android would. */
    public void run(int ms) {
        // Steps of 10 ms, so a ms that is not a multiple of 10 rounds up, and 0 runs nothing.
        // Starts and finishes are followed after every step.
        for (int t = 0; t < ms; t += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                // Intents without a component, or for another package, go to external instead of
                // being launched.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName()))
                    launch(next);
                else {
                    external.add(next);
                    // another app in front pauses the screen until it answers (pick)
                    if (behind == null && !stack.isEmpty())
                        (behind = stack.get(stack.size() - 1)).pause();
                }
            }
            // The stack is walked from the top down, so removing index i leaves the entries still
            // to check in place.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    boolean top = i == stack.size() - 1;
                    // Only the top screen is resumed; those below are already stopped.
                    if (top)
                        c.pause();
                    c.stop().destroy();
                    stack.remove(i);
                    // The screen below comes back to the front only when the one removed was on
                    // top.
                    if (top && !stack.isEmpty())
                        stack.get(stack.size() - 1).start().resume();
                }
            }
        }
    }

    public View view(String name) {
        Activity a = current();
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    /** The first view inside parent (at any depth) whose tag reads as the given text. */
    public static View withTag(View parent, String tag) {
        // BA.ObjectToString lets non-text tags, such as numbers, match by their text. The search
        // is depth-first, parent before children.
        if (parent.getTag() != null && anywheresoftware.b4a.BA.ObjectToString(parent.getTag()).equals(tag))
            return parent;
        if (parent instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                View v = withTag(((ViewGroup) parent).getChildAt(i), tag);
                if (v != null)
                    return v;
            }
        return null;
    }

    public void tap(View v) {
        v.performClick();
        run(50);
    }

    /** Drags inside the view from its centre by the offset. */
    public void drag(View v, float dx, float dy) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Coordinates are in the view's own frame, and the events are 10 ms apart.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        run(20);
    }

    /** Back cancels an open dialog, else goes to the screen. */
    public void back() {
        // A showing dialog takes the back key before the screen does.
        if (dialog() != null) {
            dialog().onBackPressed();
            return;
        }
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(50);
    }

    /** The next modal dialog is answered with this button (AlertDialog.BUTTON_POSITIVE, ...) once it shows. */
    public void answerNext(int button) {
        // The answer is posted on the handler, so it runs once the looper runs, after the code
        // that shows the dialog.
        anywheresoftware.b4a.BA.handler.post(() -> answer(button));
    }

    /** A dialog or another app (the chooser) is in front of the screen. */
    public boolean covered() {
        return dialog() != null || behind != null;
    }

    /** The modal dialog on screen, or null. */
    public static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /**
     * Returns false, clicking nothing, when no modal dialog is showing.
     */
    public static boolean answer(int button) {
        if (dialog() == null)
            return false;
        dialog().getButton(button).performClick();
        return true;
    }

    /** The picker's answer: a uri or path, or null for a cancelled pick; the screen resumes before the result arrives. */
    public void pick(String uriOrPath) {
        if (behind != null) {
            behind.resume();
            behind = null;
            run(50);
        }
        Intent request = null;
        // The last chooser in external is answered and removed, so a later pick answers the one
        // before it.
        for (Intent i : external)
            if (Intent.ACTION_CHOOSER.equals(i.getAction()))
                request = i;
        external.remove(request);
        Intent data = uriOrPath == null ? null : new Intent().setData(android.net.Uri.parse(uriOrPath.startsWith("/") ? "file://" + uriOrPath : uriOrPath));
        shadowOf(current()).receiveResult(request, uriOrPath == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        run(50);
    }
}
