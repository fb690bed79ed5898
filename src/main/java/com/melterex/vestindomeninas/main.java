/*
 * Entry activity that bridges its lifecycle to B4A events in the same way as the home screen, and
 * also owns the one-time process setup. On the first creation it builds the process BA and passes
 * the display density to BALayout. After the first layout it runs every module's process globals,
 * then raises activity_create and activity_resume. Its activity_create shows the opening layout,
 * starts the home screen and finishes this activity straight after.
 */
package com.melterex.vestindomeninas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * Launcher activity. It prepares the process (process globals, device, database, music), shows the
 * opening layout and starts the home screen.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set before the module globals run, so a failure in them is not retried on a later call.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

    public Common __c = null;
    public frmgaleria _frmgaleria = null;
    public frmmontagem _frmmontagem = null;
    public frmprincipal _frmprincipal = null;
    public frmshopping _frmshopping = null;
    public inappbilling _inappbilling = null;
    public basemod _basemod = null;
    public scale _scale = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.vestindomeninas", "com.melterex.vestindomeninas.main");
            processBA.loadHtSubs(this.getClass());
	        // The density is passed to BALayout once per process, on the first creation only.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
	    BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the layout has a size; an instance that is no longer current does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.vestindomeninas", "com.melterex.vestindomeninas.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals must run before activity_create, whose first-time setup uses basemod
        // state.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A pause or replacement during activity_create skips the resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause before the first layout raises no event, because no activity BA exists yet.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Unlike the home screen, no earlier instance is remembered here for a later finish.
        mostCurrent = null;
        Msgbox.isDismissing = false;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
        	// The first resume is raised by afterFirstLayout; only later ones are posted.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Runs every module's process globals, once per process.
     */
    public static void initializeProcessGlobals() {
        // The static flag makes the five modules' process globals run once per process, in this
        // fixed order, whichever activity calls first.
        if (main.processGlobalsRun == false) {
	    	main.processGlobalsRun = true;
	    	try {
		        main._process_globals();
		        frmmontagem._process_globals();
		        inappbilling._process_globals();
		        basemod._process_globals();
		        scale._process_globals();
            } catch (Exception e) {
				// Checked exceptions from the globals are rethrown unchecked, so the calling
				// lifecycle method fails.
				throw new RuntimeException(e);
			}
        }
    }

/**
 * The first creation identifies the device before anything parses a size, then sets the user
 * parameters, opens the database and prepares the looping background music.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// _firsttime is the isFirst flag passed by afterFirstLayout and is true only for the first
// creation in the process, so this setup is not repeated when main is created again.
if (_firsttime) {
basemod._identificardispositivo(mostCurrent.activityBA);
basemod._setarparametrosusuario(mostCurrent.activityBA);
basemod._bd._initialize(processBA);
basemod._mpfundo.Initialize2(processBA,"MPFundo");
// The music file is read from the APK assets.
basemod._mpfundo.Load(File.getDirAssets(),"musicaFundo.mp3");
basemod._mpfundo.setLooping(Common.True);
 };
mostCurrent._activity.LoadLayout("vwAbertura",mostCurrent.activityBA);
// The home screen is started, and finishing main takes it out of the back stack.
Common.StartActivity(mostCurrent.activityBA,frmprincipal.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
