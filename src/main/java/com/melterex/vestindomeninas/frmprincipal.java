/*
 * Bridges the Android lifecycle of the home screen to B4A events through one process BA shared by
 * all its instances. onCreate builds the process BA on the first creation, finishes a paused
 * earlier instance on later ones, sets the window style and installs an empty BALayout.
 * WaitForLayout then polls until that layout has a size, and afterFirstLayout creates the activity
 * BA, runs the globals and raises activity_create and activity_resume. Pause and resume raise
 * events only after that first layout, and mostCurrent names the instance the static event subs
 * act on.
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
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Home screen: layout vwInicial, whose view opens the assembly screen.
 */
public class frmprincipal extends Activity implements B4AActivity{
	public static frmprincipal mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds a paused instance that was not finishing, so the next creation can finish it.
     */
    public static WeakReference<Activity> previousOne;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

    public Common __c = null;
    public ImageViewWrapper _imgjogar = null;
    public main _main = null;
    public frmgaleria _frmgaleria = null;
    public frmmontagem _frmmontagem = null;
    public frmshopping _frmshopping = null;
    public inappbilling _inappbilling = null;
    public basemod _basemod = null;
    public scale _scale = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.vestindomeninas", "com.melterex.vestindomeninas.frmprincipal");
            processBA.loadHtSubs(this.getClass());
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// An earlier instance that is still alive is finished, so only one home screen stays
			// open.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmprincipal).");
				p.finish();
			}
		}
		// requestFeature must run before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Cleared until the first layout, so no activity BA is offered for a layout that has no
        // size yet.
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
			// A width of 0 means the layout is not measured yet; it retries every 5 ms until the
			// layout has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params before activity_create loads
			// views into the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending; the older one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.vestindomeninas", "com.melterex.vestindomeninas.frmprincipal");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals run here too, guarded by a flag, so they are set even when this screen
        // is the first one created in the process.
        main.initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frmprincipal) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the activity was paused or replaced during activity_create, the resume event is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmprincipal) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public static Class<?> getObject() {
		return frmprincipal.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause before the first layout raises no event, because no activity BA exists yet.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmprincipal) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance left in the background is remembered; a finishing one needs no later
        // finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
@Override
public void onDestroy() {
        super.onDestroy();
	previousOne = null;
}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
        	// The first resume is raised by afterFirstLayout, so only later ones are posted;
        	// before the first layout activityBA is null and nothing is posted.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skipped when another instance became current, or this one was paused, before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmprincipal) Resume **");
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

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("vwInicial",mostCurrent.activityBA);
return "";
}
/**
 * Called by banneradmobintermodule before the application exits.
 */
public static String  _fecharactivity() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// The globals event runs before activity_create, so this wrapper exists before vwInicial is
// loaded.
mostCurrent._imgjogar = new ImageViewWrapper();
return "";
}
public static String  _imgjogar_click() throws Exception{
// Opens the assembly screen without finishing this one.
Common.StartActivity(mostCurrent.activityBA,frmmontagem.getObject());
return "";
}
}
