/*
 * Composes a picture from bundled asset images: a full-screen background scene, one base figure,
 * and item images layered over them as movable floating windows. The left scroll view lists
 * category icons. Tapping one fills the second scroll view with that category's items, and tapping
 * an item opens it as a clsfloatingwindow. Each window is kept in basemod._mapjanelas under its
 * asset file name. Items whose sixth field names a product stay locked behind a confirmation panel
 * until basemod._mapcomprasusuario contains that product. The buttons on the right toggle resize
 * and delete handles, clear the picture, preview it, save it as a watermarked PNG, or return to
 * frmprincipal.
 */
package com.melterex.vestindomeninas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import com.rootsoft.imageprocessing.RSImageEffects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Views live in instance fields reached through mostCurrent, while page state lives in static
 * fields. Every event handler below is static and works through mostCurrent, so each assumes an
 * instance has been created and laid out.
 */
public class frmmontagem extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Handlers that run while it is null
	 * would fail on the first view access.
	 */
	public static frmmontagem mostCurrent;
	/**
	 * Guards WaitForLayout so the first-layout work runs only once per onCreate. onCreate resets
	 * it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create event in this process has been raised. Its value
	 * is passed to _activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by every later instance. Static
	 * handlers use it to raise events and to own the timer and content chooser.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and read only when the options menu is built.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * The content chooser and the save timer are created once per process in _process_globals.
     * _montarlayout or the scenery click initialise them before use.
     */
    public static Phone.ContentChooser _janelaselfoto = null;
    public static Timer _temporizadorsalvartela = null;
    /**
     * Whether resize handles are currently shown on the windows. It is toggled by _imgredim_click
     * and forced to false whenever delete handles are shown or all actions are hidden.
     */
    public static boolean _indresize = false;
    /**
     * Whether delete handles are currently shown. It is kept mutually exclusive with _indresize by
     * _exibirbotoesdeletar and _exibirbotoesredimensionar.
     */
    public static boolean _indfechar = false;
    /**
     * True while the side controls are visible, so the next preview click hides them. _globals
     * starts it as true.
     */
    public static boolean _indocultarelemtela = false;
    /**
     * Each array holds exactly as many entries as _montarlayout fills. Loops run over the full
     * length and split every entry on "#", so an unfilled slot would break the indexing of the
     * split fields.
     */
    public static String[] _arraybonecas = null;
    public static String[] _arrayvestidos = null;
    public static String[] _arrayicones = null;
    public static String[] _arraycenarios = null;
    public static String[] _arrayoculus = null;
    public static String[] _arraymoveis = null;
    public static String[] _arrayshorts = null;
    public static String[] _arraycamisas = null;
    public static String[] _arraychapeu = null;
    public static String[] _arraybolsa = null;
    public static String[] _arraysapatos = null;
    /**
     * Category index as a string "0" to "9", matching the tags of the category icons. It stays an
     * empty string until a category is chosen, and in that state _clicoucategoria matches no case.
     */
    public static String _categoriaselecionada = "";
    /**
     * _indalterou marks changes to the picture and _indsalvou marks a successful save since then.
     * _imghome_click asks before leaving only when a change is unsaved.
     */
    public static boolean _indsalvou = false;
    public static boolean _indalterou = false;
    /**
     * Full entry string of the locked item last tapped. _botaohabilitacompra_click takes its sixth
     * field as the product to buy.
     */
    public static String _objetoclicadocompra = "";
    /**
     * Counts clicks on the confirm button of the purchase panel. Every path that closes the panel
     * resets it to 1.
     */
    public static int _contadorcliqueshabilitacompra = 0;

/**
 * Cached answers to whether the key handlers exist, looked up on the first key event only.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    public CanvasWrapper.BitmapWrapper _btmfundo = null;
    public ImageViewWrapper _imgredim = null;
    public ImageViewWrapper _imgfechar = null;
    public ScrollViewWrapper _scrvwcategorias = null;
    public ScrollViewWrapper _scrvwelementos = null;
    public CanvasWrapper.BitmapWrapper _bmpfundoscroll = null;
    public ImageViewWrapper _imglimpar = null;
    public ImageViewWrapper _imgvisualizar = null;
    public ImageViewWrapper _imghome = null;
    public ImageViewWrapper _imgsalvar = null;
    public RSImageEffects _rsieffects = null;
    public banneradmobmod _bnnadmob = null;
    public banneradmobintermodule _bannerinteradmob = null;
    public ImageViewWrapper _btnsom = null;
    public PanelWrapper _painelmodal = null;
    public main _main = null;
    public frmgaleria _frmgaleria = null;
    public frmprincipal _frmprincipal = null;
    public frmshopping _frmshopping = null;
    public inappbilling _inappbilling = null;
    public basemod _basemod = null;
    public scale _scale = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first creation in the process, the process-wide BA is built and the device
        // density is registered for layout scaling. Later creations reuse both.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melterex.vestindomeninas", "com.melterex.vestindomeninas.frmmontagem");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmmontagem).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// The window features must be requested before setContentView below, or Android rejects
		// them.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Until the first layout is measured there is no activity-level BA, so the weak reference
        // is cleared rather than left pointing at an older instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
	    // Activity setup is deferred to WaitForLayout, which polls every 5 ms until the root
	    // layout has a size.
	    BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polling task that waits until the root layout has a nonzero width. It then runs
	 * afterFirstLayout once on the current instance.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means no measurement has happened yet, so the check is posted again
			// instead of continuing with zero sizes.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the layout parameters to the measured pixel size, so views added later are
			// positioned against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, initialises globals, then raises activity_create
	 * followed by activity_resume. The order matters: _montarlayout, run from activity_create,
	 * needs the views from _globals and the activityBA.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melterex.vestindomeninas", "com.melterex.vestindomeninas.frmmontagem");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this creation will add.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melterex.vestindomeninas.frmmontagem", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialised before the activity globals, because _globals and the
        // layout code depend on objects created at process level.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frmmontagem) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Raising activity_create can lead to this instance being paused or replaced. In that case
		// the resume event is skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmmontagem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection. A
        // failure is only logged.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects the menu entries declared for this screen. They are turned into real menu items in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a home-click handler exists.
            // Reflection keeps this from failing on APIs without ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no declared items, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged for the bar get show-as-action value 1 through reflection,
                    // which is applied only from API 11.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventName>_click" in lower case, with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick. All other items fall through to
    // the platform handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the click event for one menu item and always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return frmmontagem.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From API 18 the back key is handled in a posted message, and this call reports it as
            // consumed at once. The handler's answer therefore cannot hand the back key to the
            // platform on those versions.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
		Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// For other keys, or for back below API 18, the handler's answer decides whether
				// the platform also processes the key.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either directly or from a posted message.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true answer consumes the key. A false answer on back finishes the
			// activity, and a false answer on any other key passes it on.
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity raises no events.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmmontagem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage tasks and delayed work ignore this
        // instance.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
@Override
public void onDestroy() {
        super.onDestroy();
	previousOne = null;
        processBA.runHook("ondestroy", this, null);
}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, and only if this instance is still current
        	// when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred activity_resume raiser that holds the activity weakly. It does nothing if another
     * instance, or none, has become current since it was posted.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmmontagem) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// processBA routes the result to whichever object started the request, such as the content
		// chooser used for the background photo.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls main.initializeProcessGlobals through reflection on the app package name. Any failure
     * is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

/**
 * Builds the whole screen on every creation, first or not, so re-created instances start from the
 * default scene and the default figure.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_montarlayout();
return "";
}
/**
 * Back or home returns to frmprincipal with a slide animation. Returning false makes
 * HandleKeyDelayed also call finish for the back key, and lets other keys reach the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK || _keycode==Common.KeyCodes.KEYCODE_HOME) {
Common.StartActivity(mostCurrent.activityBA,frmprincipal.getObject());
mostCurrent._activity.Finish();
basemod._setanimation(mostCurrent.activityBA,"left_right","left_right1");
 }
return false;
}
/**
 * When the user closes the screen, all bitmaps and windows are released. A pause for any other
 * reason only pauses the background player in basemod.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) {
_limparobjetosmemoria();
 }else {
basemod._mpfundo.Pause();
 };
return "";
}
/**
 * Re-applies the sound on/off state and forwards the resume to the interstitial module.
 */
public static String  _activity_resume() throws Exception{
basemod._verificastatussom(mostCurrent.activityBA);
mostCurrent._bannerinteradmob._resumeactivity();
return "";
}
// Each entry is "file#sampleWidth#sampleHeight#width#height#productId", with "-" for free items.
public static String  _adicionaelementosscrollview(String[] _arrayelementos) throws Exception{
// Clearing the panel first lets the method be called again for another category without stacking
// old items.
mostCurrent._scrvwelementos.getPanel().RemoveAllViews();
// Positions are kept as numeric strings and parsed back on each use. Starting values are 10 dip
// for the first item's top and for the running scroll height.
String _posicao = BA.NumberToString(Common.DipToCurrent(10));
String _alturascroll = BA.NumberToString(Common.DipToCurrent(10));
for (int _i = 0; _i <= _arrayelementos.length - 1; _i++) {
String[] _infoarray = Regex.Split("#",_arrayelementos[_i]);
String _alturaitem = _infoarray[4];
String _largura = _infoarray[3];
ImageViewWrapper _imgelemento = new ImageViewWrapper();
_imgelemento.Initialize(mostCurrent.activityBA,"imgElemento");
_imgelemento.setGravity(Gravity.FILL);
// The bitmap is decoded sampled to fields 1 and 2, while the view is laid out with fields 3 and 4,
// so the displayed size and the decode size are independent.
_imgelemento.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),_infoarray[0],(int) (Double.parseDouble(_infoarray[1])),(int) (Double.parseDouble(_infoarray[2]))).getObject());
// The tag is the item's index in the array passed in. _imgelemento_click uses it to find the entry
// again in the array of the selected category.
_imgelemento.setTag(_i);
mostCurrent._scrvwelementos.getPanel().AddView((View)(_imgelemento.getObject()),Common.DipToCurrent(0),(int) (Double.parseDouble(_posicao)),(int) (Double.parseDouble(_largura)),(int) (Double.parseDouble(_alturaitem)));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_imgelemento.getObject())));
// After scaling, the item is centred horizontally using the width of the category scroll view.
_imgelemento.setLeft((int) ((mostCurrent._scrvwcategorias.getWidth()-_imgelemento.getWidth())/(double)2));
// Locked overlay for items not yet purchased
if (!_infoarray[5].equals("-") && !basemod._mapcomprasusuario.ContainsKey(_infoarray[5])) {
// The overlay uses the same event name and the same index tag as the item, so tapping the lock
// runs the same click handler for that item.
ImageViewWrapper _imgelementoestrutura = new ImageViewWrapper();
_imgelementoestrutura.Initialize(mostCurrent.activityBA,"imgElemento");
_imgelementoestrutura.setTag(_i);
_imgelementoestrutura.setGravity(Gravity.FILL);
_imgelementoestrutura.setBitmap(Common.LoadBitmap(File.getDirAssets(),"iconeCadeado.png").getObject());
mostCurrent._scrvwelementos.getPanel().AddView((View)(_imgelementoestrutura.getObject()),_imgelemento.getLeft(),(int) (Double.parseDouble(_posicao)),Common.DipToCurrent(32),Common.DipToCurrent(32));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_imgelementoestrutura.getObject())));
_imgelementoestrutura.setLeft(_imgelemento.getLeft());
// The overlay is brought to the front and the item sent back, so the icon draws over the item's
// top-left corner.
_imgelementoestrutura.BringToFront();
_imgelemento.SendToBack();
 };
// Purchased overlay for items already bought
if (!_infoarray[5].equals("-") && basemod._mapcomprasusuario.ContainsKey(_infoarray[5])) {
ImageViewWrapper _imgelementoestrutura = new ImageViewWrapper();
_imgelementoestrutura.Initialize(mostCurrent.activityBA,"imgElemento");
_imgelementoestrutura.setTag(_i);
_imgelementoestrutura.setGravity(Gravity.FILL);
_imgelementoestrutura.setBitmap(Common.LoadBitmap(File.getDirAssets(),"iconeComprado.png").getObject());
mostCurrent._scrvwelementos.getPanel().AddView((View)(_imgelementoestrutura.getObject()),_imgelemento.getLeft(),(int) (Double.parseDouble(_posicao)),Common.DipToCurrent(26),Common.DipToCurrent(26));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_imgelementoestrutura.getObject())));
_imgelementoestrutura.setLeft(_imgelemento.getLeft());
_imgelementoestrutura.BringToFront();
_imgelemento.SendToBack();
 };
// The next item's top moves down by this item's height, while the scroll height grows by twice
// that. Example with the seven figure entries of height 276: the last top is 10 dip plus 1656, and
// the scroll height reaches 10 dip plus 3864.
_posicao = BA.NumberToString(Double.parseDouble(_posicao)+Double.parseDouble(_alturaitem));
_alturascroll = BA.NumberToString(Double.parseDouble(_alturascroll)+(Double.parseDouble(_alturaitem)*2));
}
// The inner panel gets 50 dip of extra room below the accumulated height, so the last item can be
// scrolled fully into view.
mostCurrent._scrvwelementos.getPanel().setHeight((int) (Double.parseDouble(_alturascroll)+Common.DipToCurrent(50)));
// Jumps back to the top, so a newly chosen category always starts at its first item.
mostCurrent._scrvwelementos.ScrollToNow(0);
return "";
}
/**
 * Lays out the category icons top to bottom in the left scroll view. Each entry is
 * "file#width#height", and the same width and height are used both to decode and to lay out the
 * icon. The tag is the icon's index, and that index becomes the selected category string.
 */
public static String  _adicionaiconescategorias(String[] _arrayiconescategorias) throws Exception{
String _posicao = BA.NumberToString(Common.DipToCurrent(10));
String _alturascroll = BA.NumberToString(Common.DipToCurrent(10));
for (int _i = 0; _i <= _arrayiconescategorias.length - 1; _i++) {
String[] _infoarray = Regex.Split("#",_arrayiconescategorias[_i]);
String _alturaitem = _infoarray[2];
String _largura = _infoarray[1];
ImageViewWrapper _imgiconecategoria = new ImageViewWrapper();
_imgiconecategoria.Initialize(mostCurrent.activityBA,"imgIconeCategoria");
_imgiconecategoria.setGravity(Gravity.FILL);
_imgiconecategoria.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),_infoarray[0],(int) (Double.parseDouble(_largura)),(int) (Double.parseDouble(_alturaitem))).getObject());
_imgiconecategoria.setTag(_i);
mostCurrent._scrvwcategorias.getPanel().AddView((View)(_imgiconecategoria.getObject()),0,(int) (Double.parseDouble(_posicao)),(int) (Double.parseDouble(_largura)),(int) (Double.parseDouble(_alturaitem)));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_imgiconecategoria.getObject())));
_imgiconecategoria.setLeft((int) ((mostCurrent._scrvwcategorias.getWidth()-_imgiconecategoria.getWidth())/(double)2));
_posicao = BA.NumberToString(Double.parseDouble(_posicao)+Double.parseDouble(_alturaitem));
_alturascroll = BA.NumberToString(Double.parseDouble(_alturascroll)+(Double.parseDouble(_alturaitem)*2));
}
// The scroll height grows by twice each icon's height plus 50 dip at the end, using the same rule
// as the item list.
mostCurrent._scrvwcategorias.getPanel().setHeight((int) (Double.parseDouble(_alturascroll)+Common.DipToCurrent(50)));
return "";
}
/**
 * Places one item entry on the picture as a floating window. A locked item opens the purchase
 * panel instead. An item whose file already has a window is not added again.
 */
public static String  _adicionarelementotela(String _arrayelemento) throws Exception{
String[] _infoarray = null;
String[] _infotamredim = null;
clsfloatingwindow _janela = null;
String _posy = "";
String _posx = "";
boolean _indnaotouch = false;
// Any shown resize or delete handles are hidden before the picture changes.
_ocultarbotoesacoes();
_infoarray = Regex.Split("#",_arrayelemento);
// A product id other than "-" that the user does not own stops here. The entry is remembered, so
// the confirm button knows which product to buy.
if (!_infoarray[5].equals("-") && !basemod._mapcomprasusuario.ContainsKey(_infoarray[5])) {
mostCurrent._painelmodal.setVisible(true);
mostCurrent._painelmodal.BringToFront();
_objetoclicadocompra = _arrayelemento;
return "";
 };
// Windows are keyed by asset file name, so tapping an item already on screen opens no second copy
// and only counts as a change.
if (!basemod._mapjanelas.ContainsKey(_infoarray[0])) {
_infotamredim = new String[2];
Arrays.fill(_infotamredim,"");
// Glasses and hats are placed at half size
if (_infoarray[0].contains("oculus") || _infoarray[0].contains("chapeu")) {
// The halved sizes come from the decode fields 1 and 2, not the layout fields. For the first hat
// entry, 112 and 42 become 56 and 21 before scale._retornatamanhoredimensionado returns
// "width#height".
_infotamredim = Regex.Split("#",scale._retornatamanhoredimensionado(mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(_infoarray[1])/(double)2),BA.NumberToString(Double.parseDouble(_infoarray[2])/(double)2)));
 }else {
_infotamredim = Regex.Split("#",scale._retornatamanhoredimensionado(mostCurrent.activityBA,_infoarray[1],_infoarray[2]));
 };
// Figures are anchored near the bottom, at 40 percent of the screen width and 3 percent of the
// height above the bottom edge. All other items open just below the banner height at 35 percent of
// the width.
if (_infoarray[0].contains("boneca")) {
_posy = BA.NumberToString(basemod._alturatela(mostCurrent.activityBA)-Double.parseDouble(_infotamredim[1])-Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_posx = BA.NumberToString(Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
// A newly created figure window does not mark the picture as changed. It is also sent behind the
// other windows.
_indnaotouch = true;
 }else {
_posy = BA.NumberToString(Double.parseDouble(basemod._alturabanneradmob)+Common.DipToCurrent(5));
_posx = BA.NumberToString(Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
_indnaotouch = false;
 };
_janela = new clsfloatingwindow();
// The window is hosted in the activity's root panel at the computed position and size. getObject
// passes this activity's class as the module for the window's events.
_janela._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject())),(int) (Double.parseDouble(_posx)),(int) (Double.parseDouble(_posy)),(int) (Double.parseDouble(_infotamredim[0])),(int) (Double.parseDouble(_infotamredim[1])),getObject());
_janela._enabletitlebar(false);
_janela._setborder(0,0);
_janela._stillvisible = Common.DipToCurrent(0);
_janela._enableresizebutton(true);
_janela._touchslop = 0;
BitmapDrawable _fundo = new BitmapDrawable();
_fundo.Initialize(Common.LoadBitmap(File.getDirAssets(),_infoarray[0]).getObject());
_fundo.setGravity(Gravity.FILL);
_janela._setbackground(_fundo.getObject());
_janela._changeresizeicon(Common.LoadBitmap(File.getDirAssets(),"resize.png").getObject());
_janela._changecloseicon(Common.LoadBitmap(File.getDirAssets(),"fechar.png").getObject());
// The tag and the map key are both the asset file name. Later code finds figures by testing the
// tag for "boneca".
_janela._settag(_infoarray[0]);
basemod._mapjanelas.Put(_infoarray[0],_janela);
_janela._settitlebackground(Common.Null);
_janela._settitletextsize(0);
_janela._enableresizebutton(false);
// Windows for files containing "moveis" are pushed behind earlier windows, so they sit under the
// other items.
if (_infoarray[0].contains("moveis")) {
_janela._sendback();};
if (_indnaotouch) {
_janela._sendback();};
 }else {
// An existing window always counts as a change, including when the item was a figure.
_indnaotouch = false;
 };
// Changes are flagged for the save prompt in every case except a doll window just created. The
// doll placed by _montarlayout therefore does not count as a change. A change after a save asks again.
if (!_indnaotouch) {
_indalterou = true;
_indsalvou = false;};
return "";
}
/**
 * Handler for a floating window's before-close event. It only writes a log line.
 */
public static String  _before_close(clsfloatingwindow _sender) throws Exception{
Common.Log("limpou");
return "";
}
/**
 * Handles the three buttons of the purchase panel, which are told apart by their tags. Two of them
 * close the panel and reset the counter. The third must be pressed repeatedly before the purchase
 * is requested.
 */
public static String  _botaohabilitacompra_click() throws Exception{
ImageViewWrapper _sender = null;
String[] _infoelemento = null;
_sender = new ImageViewWrapper();
_sender.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_sender.getTag(),"LARANJA","VERDE","AMARELO")) {
case 0:
mostCurrent._painelmodal.setVisible(false);
_contadorcliqueshabilitacompra = 1;
 break;
case 1:
// The purchase only starts after the fifth click
if (_contadorcliqueshabilitacompra==5) {
_contadorcliqueshabilitacompra = 1;
_infoelemento = Regex.Split("#",_objetoclicadocompra);
mostCurrent._painelmodal.setVisible(false);
// Field 5 of the remembered entry is the product id handed to the billing module.
inappbilling._efetuarcompraproduto(mostCurrent.activityBA,_infoelemento[5]);
 }else {
_contadorcliqueshabilitacompra = _contadorcliqueshabilitacompra+1;
 };
 break;
case 2:
mostCurrent._painelmodal.setVisible(false);
_contadorcliqueshabilitacompra = 1;
 break;
}
;
return "";
}
/**
 * Flips the sound button image through basemod, then re-applies the resulting sound state.
 */
public static String  _btnsom_click() throws Exception{
basemod._trocarimagemsomonoff(mostCurrent.activityBA,mostCurrent._btnsom);
basemod._verificastatussom(mostCurrent.activityBA);
return "";
}
public static String  _clicoucategoria() throws Exception{
// Tag order from _arrayicones decides the mapping: 0 scenes, 1 figures, 2 dresses, 3 shorts, 4
// shirts, 5 hats, 6 bags, 7 shoes, 8 glasses, 9 furniture. Reordering the icons without changing
// this switch and the one in _imgelemento_click would show the wrong items.
switch (BA.switchObjectToInt(_categoriaselecionada,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9))) {
case 0:
_adicionaelementosscrollview(_arraycenarios);
 break;
case 1:
_adicionaelementosscrollview(_arraybonecas);
 break;
case 2:
_adicionaelementosscrollview(_arrayvestidos);
 break;
case 3:
_adicionaelementosscrollview(_arrayshorts);
 break;
case 4:
_adicionaelementosscrollview(_arraycamisas);
 break;
case 5:
_adicionaelementosscrollview(_arraychapeu);
 break;
case 6:
_adicionaelementosscrollview(_arraybolsa);
 break;
case 7:
_adicionaelementosscrollview(_arraysapatos);
 break;
case 8:
_adicionaelementosscrollview(_arrayoculus);
 break;
case 9:
_adicionaelementosscrollview(_arraymoveis);
 break;
}
;
return "";
}
/**
 * Shows delete handles on every window, including the figure, after removing any resize handles.
 * The two modes are never shown together.
 */
public static String  _exibirbotoesdeletar() throws Exception{
_ocultarbotoesredimensionar();
_indresize = false;
{
final BA.IterableList group7 = basemod._mapjanelas.Values();
final int groupLen7 = group7.getSize();
for (int index7 = 0; index7 < groupLen7;index7++){
clsfloatingwindow _janela = (clsfloatingwindow)(group7.Get(index7));
_janela._enabledeletebutton(true);
 }
};
return "";
}
/**
 * Shows resize handles on every window except figures, after removing any delete handles.
 */
public static String  _exibirbotoesredimensionar() throws Exception{
_ocultarbotoesdeletar();
_indfechar = false;
{
final BA.IterableList group4 = basemod._mapjanelas.Values();
final int groupLen4 = group4.getSize();
for (int index4 = 0; index4 < groupLen4;index4++){
clsfloatingwindow _janela = (clsfloatingwindow)(group4.Get(index4));
// A tag containing "boneca" marks the figure window, which never gets a resize handle.
if (!BA.ObjectToString(_janela._gettag()).contains("boneca")) {
_janela._enableresizebutton(true);
 }else {
_janela._enableresizebutton(false);
 };
 }
};
return "";
}
/**
 * Makes all side controls and both scroll views visible again. It is used after preview and after
 * saving.
 */
public static String  _exibirelementostela() throws Exception{
mostCurrent._scrvwcategorias.setVisible(true);
mostCurrent._scrvwelementos.setVisible(true);
mostCurrent._imgfechar.setVisible(true);
mostCurrent._imglimpar.setVisible(true);
mostCurrent._imgredim.setVisible(true);
mostCurrent._imghome.setVisible(true);
mostCurrent._imgvisualizar.setVisible(true);
mostCurrent._imgsalvar.setVisible(true);
mostCurrent._btnsom.setVisible(true);
return "";
}
/**
 * Runs once per activity creation, before activity_create. It creates fresh wrappers on
 * mostCurrent and resets the page flags. The purchase counter starts at 1, as the confirm logic
 * expects.
 */
public static String  _globals() throws Exception{
mostCurrent._btmfundo = new CanvasWrapper.BitmapWrapper();
mostCurrent._imgredim = new ImageViewWrapper();
_indresize = false;
_indfechar = false;
_indocultarelemtela = true;
// Each array length equals the number of entries _montarlayout assigns. Adding an entry there
// needs a matching length here, or the assignment throws an index error.
_arraybonecas = new String[7];
Arrays.fill(_arraybonecas,"");
_arrayvestidos = new String[16];
Arrays.fill(_arrayvestidos,"");
_arrayicones = new String[10];
Arrays.fill(_arrayicones,"");
_arraycenarios = new String[19];
Arrays.fill(_arraycenarios,"");
_arrayoculus = new String[10];
Arrays.fill(_arrayoculus,"");
_arraymoveis = new String[16];
Arrays.fill(_arraymoveis,"");
_arrayshorts = new String[9];
Arrays.fill(_arrayshorts,"");
_arraycamisas = new String[17];
Arrays.fill(_arraycamisas,"");
_arraychapeu = new String[14];
Arrays.fill(_arraychapeu,"");
_arraybolsa = new String[12];
Arrays.fill(_arraybolsa,"");
_arraysapatos = new String[17];
Arrays.fill(_arraysapatos,"");
mostCurrent._imgfechar = new ImageViewWrapper();
mostCurrent._scrvwcategorias = new ScrollViewWrapper();
mostCurrent._scrvwelementos = new ScrollViewWrapper();
mostCurrent._bmpfundoscroll = new CanvasWrapper.BitmapWrapper();
_categoriaselecionada = "";
mostCurrent._imglimpar = new ImageViewWrapper();
mostCurrent._imgvisualizar = new ImageViewWrapper();
mostCurrent._imghome = new ImageViewWrapper();
mostCurrent._imgsalvar = new ImageViewWrapper();
mostCurrent._rsieffects = new RSImageEffects();
mostCurrent._bnnadmob = new banneradmobmod();
mostCurrent._bannerinteradmob = new banneradmobintermodule();
mostCurrent._btnsom = new ImageViewWrapper();
_indsalvou = false;
_indalterou = false;
mostCurrent._painelmodal = new PanelWrapper();
_objetoclicadocompra = "";
_contadorcliqueshabilitacompra = 1;
return "";
}
/**
 * Handles a tap on an item or on its lock or purchased overlay. The tag gives the index in the
 * array of the currently selected category.
 */
public static String  _imgelemento_click() throws Exception{
ImageViewWrapper _sender = null;
String[] _infoelemento = null;
clsfloatingwindow _janela = null;
_sender = new ImageViewWrapper();
_sender.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_categoriaselecionada,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9))) {
case 0:
// Scenes do not open floating windows. A locked scene opens the purchase panel, and any other
// scene replaces the activity background.
_infoelemento = Regex.Split("#",_arraycenarios[(int) (BA.ObjectToNumber(_sender.getTag()))]);
if (!_infoelemento[5].equals("-") && !basemod._mapcomprasusuario.ContainsKey(_infoelemento[5])) {
mostCurrent._painelmodal.setVisible(true);
mostCurrent._painelmodal.BringToFront();
_objetoclicadocompra = _arraycenarios[(int) (BA.ObjectToNumber(_sender.getTag()))];
 }else
{
// The photo entry opens the system content chooser for images instead of a bundled scene. The
// answer arrives in _janelaselfoto_result.
if (_infoelemento[0].equals("selecionafoto.png")) {
_janelaselfoto.Initialize("janelaSelFoto");
_janelaselfoto.Show(processBA,"image/*","Choose image");
 }else {
// The scene bitmap is decoded sampled to the screen size. Changing the scene does not set
// _indalterou.
mostCurrent._btmfundo = Common.LoadBitmapSample(File.getDirAssets(),_infoelemento[0],basemod._larguratela(mostCurrent.activityBA),basemod._alturatela(mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage(mostCurrent._btmfundo.getObject());
 }};
 break;
case 1:
// Swaps the doll image on the existing first window
_infoelemento = Regex.Split("#",_arraybonecas[(int) (BA.ObjectToNumber(_sender.getTag()))]);
// Position 0 in the map is the figure window that _montarlayout adds right after initialising the
// map. Swapping the figure's image does not mark the picture as changed.
_janela = (clsfloatingwindow)(basemod._mapjanelas.GetValueAt(0));
BitmapDrawable _fundo = new BitmapDrawable();
_fundo.Initialize(Common.LoadBitmap(File.getDirAssets(),_infoelemento[0]).getObject());
_fundo.setGravity(Gravity.FILL);
_janela._setbackground(_fundo.getObject());
_janela._show();
 break;
case 2:
// All other categories go through _adicionarelementotela, which handles locks, duplicates and
// change flags.
_adicionarelementotela(_arrayvestidos[(int) (BA.ObjectToNumber(_sender.getTag()))]);
 break;
case 3:
_adicionarelementotela(_arrayshorts[(int) (BA.ObjectToNumber(_sender.getTag()))]);
 break;
case 4:
_adicionarelementotela(_arraycamisas[(int) (BA.ObjectToNumber(_sender.getTag()))]);
 break;
case 5:
_adicionarelementotela(_arraychapeu[(int) (BA.ObjectToNumber(_sender.getTag()))]);
 break;
case 6:
_adicionarelementotela(_arraybolsa[(int) (BA.ObjectToNumber(_sender.getTag()))]);
 break;
case 7:
_adicionarelementotela(_arraysapatos[(int) (BA.ObjectToNumber(_sender.getTag()))]);
 break;
case 8:
_adicionarelementotela(_arrayoculus[(int) (BA.ObjectToNumber(_sender.getTag()))]);
 break;
case 9:
_adicionarelementotela(_arraymoveis[(int) (BA.ObjectToNumber(_sender.getTag()))]);
 break;
}
;
return "";
}
/**
 * Toggles delete handles on all windows.
 */
public static String  _imgfechar_click() throws Exception{
if (_indfechar) {
_ocultarbotoesdeletar();
_indfechar = false;
 }else {
_exibirbotoesdeletar();
_indfechar = true;
 };
return "";
}
/**
 * With unsaved changes, only a positive answer shows the interstitial and leaves. Any other answer
 * keeps the user on this screen. Without unsaved changes it leaves at once.
 */
public static String  _imghome_click() throws Exception{
int _resposta = 0;
if (!_indsalvou && _indalterou) {
_resposta = Common.Msgbox2(basemod._buscatexto(mostCurrent.activityBA,"pergunta_salvar_imagem"),"Oops",basemod._buscatexto(mostCurrent.activityBA,"sim"),"",basemod._buscatexto(mostCurrent.activityBA,"nao"),(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_resposta==Common.DialogResponse.POSITIVE) {
mostCurrent._bannerinteradmob._exibirbanner();
_voltartelainicial();
 };
 }else {
_voltartelainicial();
 };
return "";
}
/**
 * Storing the icon's tag as the selected category also decides how later item taps are
 * interpreted.
 */
public static String  _imgiconecategoria_click() throws Exception{
ImageViewWrapper _sender = null;
_sender = new ImageViewWrapper();
_sender.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_categoriaselecionada = BA.ObjectToString(_sender.getTag());
_clicoucategoria();
return "";
}
/**
 * After confirmation, closes and forgets every window except the first, so the figure stays. The
 * change and save flags are reset.
 */
public static String  _imglimpar_click() throws Exception{
int _resposta = 0;
clsfloatingwindow _j = null;
List _listajanelasremover;
int _i = 0;
// Msgbox2 blocks until the user answers. Only the positive answer clears anything.
_resposta = Common.Msgbox2(basemod._buscatexto(mostCurrent.activityBA,"pergunta_apagar_elementos"),"Oops",basemod._buscatexto(mostCurrent.activityBA,"sim"),"",basemod._buscatexto(mostCurrent.activityBA,"nao"),(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_resposta==Common.DialogResponse.POSITIVE) {
_j = new clsfloatingwindow();
_listajanelasremover = new List();
_listajanelasremover.Initialize();
// Starts at 1 so the first window (the doll) is kept
{
final int step23 = 1;
// With n windows this visits positions 1 to n-1. With only the figure present the limit is 0 and
// the loop does not run.
final int limit23 = (int) (basemod._mapjanelas.getSize()-1);
for (_i = 1 ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
_j = (clsfloatingwindow)(basemod._mapjanelas.GetValueAt(_i));
_j._setbackground(Common.Null);
_j._close();
_listajanelasremover.Add(_j._gettag());
_j = null;
 }
};
{
// Keys are collected first and removed in a second pass. Removing while indexing by position would
// shift later windows down and skip some.
final int step29 = 1;
final int limit29 = (int) (_listajanelasremover.getSize()-1);
for (_i = 0 ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29)) ) {
basemod._mapjanelas.Remove(_listajanelasremover.Get(_i));
 }
};
_indalterou = false;
_indsalvou = false;
 };
return "";
}
/**
 * Toggles resize handles on the non-figure windows.
 */
public static String  _imgredim_click() throws Exception{
if (_indresize) {
_ocultarbotoesredimensionar();
_indresize = false;
 }else {
_exibirbotoesredimensionar();
_indresize = true;
 };
return "";
}
/**
 * Saving is delayed to the timer tick about 500 ms later, after the banner has been hidden, rather
 * than capturing within this click.
 */
public static String  _imgsalvar_click() throws Exception{
_ocultarbanneradmobparavisualizacao();
_temporizadorsalvartela.setEnabled(true);
return "";
}
/**
 * Preview hides the banner and most controls. The preview, delete and resize buttons stay visible,
 * so the user can get back.
 */
public static String  _imgvisualizar_click() throws Exception{
if (_indocultarelemtela) {
_ocultarbanneradmobparavisualizacao();
_ocultarelementostela(true);
_indocultarelemtela = false;
 }else {
_exibirelementostela();
_indocultarelemtela = true;
 };
return "";
}
/**
 * On success, the chosen content is turned into a file path by basemod._getpathfromcontentresult
 * and decoded at screen size as the new background. A cancelled choice leaves the background
 * unchanged.
 */
public static String  _janelaselfoto_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) {
mostCurrent._activity.SetBackgroundImage(Common.LoadBitmapSample("",basemod._getpathfromcontentresult(mostCurrent.activityBA,_filename),basemod._larguratela(mostCurrent.activityBA),basemod._alturatela(mostCurrent.activityBA)).getObject());
 }
return "";
}
/**
 * Releases everything this screen holds when the user closes it. The background player is paused,
 * each window is cleared and closed, all item and icon bitmaps are detached, the views are
 * removed, and a garbage collection is forced through basemod.
 */
public static String  _limparobjetosmemoria() throws Exception{
clsfloatingwindow _j = null;
int _i = 0;
ImageViewWrapper _imgelemento = null;
ImageViewWrapper _imgiconecategoria = null;
basemod._mpfundo.Pause();
_j = new clsfloatingwindow();
{
final int step6 = 1;
final int limit6 = (int) (basemod._mapjanelas.getSize()-1);
// Unlike the clear button, this loop starts at 0, so the figure window is closed too.
for (_i = 0 ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_j = (clsfloatingwindow)(basemod._mapjanelas.GetValueAt(_i));
_j._setbackground(Common.Null);
_j._close();
_j = null;
 }
};
_imgelemento = new ImageViewWrapper();
{
// Every descendant is cast to ImageView. This holds only while the scroll panels contain nothing
// but the item, overlay and icon images added above.
final BA.IterableList group11 = mostCurrent._scrvwelementos.getPanel().GetAllViewsRecursive();
final int groupLen11 = group11.getSize();
for (int index11 = 0; index11 < groupLen11;index11++){
_imgelemento.setObject((ImageView)(group11.Get(index11)));
_imgelemento.setBitmap((Bitmap)(Common.Null));
 }
};
mostCurrent._scrvwelementos.getPanel().RemoveAllViews();
_imgiconecategoria = new ImageViewWrapper();
{
final BA.IterableList group19 = mostCurrent._scrvwcategorias.getPanel().GetAllViewsRecursive();
final int groupLen19 = group19.getSize();
for (int index19 = 0; index19 < groupLen19;index19++){
_imgiconecategoria.setObject((ImageView)(group19.Get(index19)));
_imgiconecategoria.setBitmap((Bitmap)(Common.Null));
 }
};
mostCurrent._scrvwcategorias.getPanel().RemoveAllViews();
// The window map is emptied after all windows are closed. It is re-initialised by _montarlayout on
// the next creation.
basemod._mapjanelas.Clear();
mostCurrent._bmpfundoscroll.setObject((Bitmap)(Common.Null));
mostCurrent._activity.SetBackgroundImage((Bitmap)(Common.Null));
mostCurrent._scrvwcategorias.SetBackgroundImage((Bitmap)(Common.Null));
mostCurrent._scrvwelementos.SetBackgroundImage((Bitmap)(Common.Null));
mostCurrent._imgfechar.setBitmap((Bitmap)(Common.Null));
mostCurrent._imghome.setBitmap((Bitmap)(Common.Null));
mostCurrent._imglimpar.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgredim.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgsalvar.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgvisualizar.setBitmap((Bitmap)(Common.Null));
mostCurrent._activity.RemoveAllViews();
basemod._forcargarbagecollector(mostCurrent.activityBA);
Common.Log("Limpou a Memoria");
return "";
}
/**
 * Stores the owned-products result through basemod, then rebuilds the current category list so the
 * lock and purchased icons match.
 */
public static String  _manager_ownedproducts(boolean _success,Map _activesubs) throws Exception{
basemod._atualizabdcomprasusuario(mostCurrent.activityBA,_success,_activesubs);
_clicoucategoria();
return "";
}
/**
 * A completed purchase triggers a new owned-products query. A failed purchase changes nothing.
 */
public static String  _manager_purchasecompleted(boolean _success,BillingManager3.Prchase _purchase) throws Exception{
if (_success) {
inappbilling._buscarprodutoscomprados(mostCurrent.activityBA);};
return "";
}
/**
 * Builds the screen in dependency order. It loads the layout, purchases and sound state, sets the
 * default background, sizes and stacks the controls, fills the item tables, then opens the figure
 * category and places the default figure. The save timer and the banner are set up last.
 */
public static String  _montarlayout() throws Exception{
mostCurrent._activity.LoadLayout("vwPrincipal",mostCurrent.activityBA);
mostCurrent._bannerinteradmob._initialize(mostCurrent.activityBA);
scale._setrate(mostCurrent.activityBA,0.5);
// Stored purchases are loaded only once per process. Later creations reuse the map already in
// memory.
if (!basemod._mapcomprasusuario.IsInitialized()) {
basemod._carregacomprasusuariobancodados(mostCurrent.activityBA);
 };
basemod._carregarjanelaconfirmacaocompra(mostCurrent.activityBA,mostCurrent._painelmodal);
basemod._setarimagemsomonoff(mostCurrent.activityBA,mostCurrent._btnsom);
basemod._verificastatussom(mostCurrent.activityBA);
mostCurrent._activity.setTag("frmMontagem");
// Starts with an empty window map, so the figure placed at the end becomes entry 0, which the
// figure swap relies on.
basemod._mapjanelas.Initialize();
// The same scene appears as an entry in _arraycenarios. The pink colour fills any area the bitmap
// leaves uncovered.
mostCurrent._btmfundo.InitializeSample(File.getDirAssets(),"cenario004.png",basemod._larguratela(mostCurrent.activityBA),basemod._alturatela(mostCurrent.activityBA));
mostCurrent._activity.setColor(Colors.RGB(235,196,208));
mostCurrent._activity.SetBackgroundImage(mostCurrent._btmfundo.getObject());
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._scrvwcategorias.getObject())));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._scrvwelementos.getObject())));
// Both lists span the full screen height after scaling. The item list overlaps the category list
// by 5 dip.
mostCurrent._scrvwcategorias.setHeight(basemod._alturatela(mostCurrent.activityBA));
mostCurrent._scrvwelementos.setHeight(basemod._alturatela(mostCurrent.activityBA));
mostCurrent._scrvwcategorias.setLeft(Common.DipToCurrent(0));
mostCurrent._scrvwelementos.setLeft(mostCurrent._scrvwcategorias.getLeft()+mostCurrent._scrvwcategorias.getWidth()-Common.DipToCurrent(5));
// One background bitmap, decoded to the category list's size, is shared by both scroll views.
mostCurrent._bmpfundoscroll.InitializeSample(File.getDirAssets(),"fundoScroll.png",mostCurrent._scrvwcategorias.getWidth(),mostCurrent._scrvwcategorias.getHeight());
mostCurrent._scrvwcategorias.SetBackgroundImage(mostCurrent._bmpfundoscroll.getObject());
mostCurrent._scrvwelementos.SetBackgroundImage(mostCurrent._bmpfundoscroll.getObject());
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imghome.getObject())));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgredim.getObject())));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgfechar.getObject())));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imglimpar.getObject())));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgvisualizar.getObject())));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imgsalvar.getObject())));
scale._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._btnsom.getObject())));
// Buttons stack upward from the bottom-right corner. With screen height H and equal button height
// h, home is at H-h, resize at H-2h, delete at H-3h, clear at H-4h, preview at H-5h and save at
// H-6h.
mostCurrent._imghome.setTop(basemod._alturatela(mostCurrent.activityBA)-mostCurrent._imghome.getHeight());
mostCurrent._btnsom.setTop(basemod._alturatela(mostCurrent.activityBA)-mostCurrent._btnsom.getHeight());
mostCurrent._imgredim.setTop(mostCurrent._imghome.getTop()-mostCurrent._imgredim.getHeight());
mostCurrent._imgfechar.setTop(mostCurrent._imgredim.getTop()-mostCurrent._imgfechar.getHeight());
mostCurrent._imglimpar.setTop(mostCurrent._imgfechar.getTop()-mostCurrent._imglimpar.getHeight());
mostCurrent._imgvisualizar.setTop(mostCurrent._imglimpar.getTop()-mostCurrent._imgvisualizar.getHeight());
mostCurrent._imgsalvar.setTop(mostCurrent._imgvisualizar.getTop()-mostCurrent._imgsalvar.getHeight());
mostCurrent._imghome.setLeft(basemod._larguratela(mostCurrent.activityBA)-mostCurrent._imghome.getWidth());
// The sound button sits on the bottom row, left of home, separated by home's width plus 10 dip.
mostCurrent._btnsom.setLeft(mostCurrent._imghome.getLeft()-mostCurrent._imghome.getWidth()-Common.DipToCurrent(10));
mostCurrent._imgredim.setLeft(basemod._larguratela(mostCurrent.activityBA)-mostCurrent._imgredim.getWidth());
mostCurrent._imgfechar.setLeft(basemod._larguratela(mostCurrent.activityBA)-mostCurrent._imgfechar.getWidth());
mostCurrent._imglimpar.setLeft(basemod._larguratela(mostCurrent.activityBA)-mostCurrent._imglimpar.getWidth());
mostCurrent._imgvisualizar.setLeft(basemod._larguratela(mostCurrent.activityBA)-mostCurrent._imgvisualizar.getWidth());
mostCurrent._imgsalvar.setLeft(basemod._larguratela(mostCurrent.activityBA)-mostCurrent._imgsalvar.getWidth());
// Icon entries use "file#width#height". Their order fixes the category numbers used by both switch
// statements.
_arrayicones[0] = "icoCenarios.png#65#65";
_arrayicones[1] = "icoBoneca.png#65#65";
_arrayicones[2] = "icoSaia.png#65#65";
_arrayicones[3] = "icoShort.png#65#65";
_arrayicones[4] = "icoCamisas.png#65#65";
_arrayicones[5] = "icoChapeu.png#65#65";
_arrayicones[6] = "icoBolsa.png#65#65";
_arrayicones[7] = "icoSapato.png#65#65";
_arrayicones[8] = "icoOculus.png#65#65";
_arrayicones[9] = "icoMoveis.png#65#65";
_adicionaiconescategorias(_arrayicones);
// Item entries follow the format described above _adicionaelementosscrollview. A sixth field of
// "-" means the item is free, and any other value is the product id that unlocks it.
_arraycenarios[0] = "selecionafoto.png#180#800#76#48#-";
_arraycenarios[1] = "cenario001.png#180#800#76#48#-";
_arraycenarios[2] = "cenario002.png#180#800#76#48#-";
_arraycenarios[3] = "cenario010.jpg#180#800#76#48#-";
_arraycenarios[4] = "cenario003.png#180#800#76#48#-";
_arraycenarios[5] = "cenario004.png#180#800#76#48#-";
_arraycenarios[6] = "cenario011.jpg#180#800#76#48#-";
_arraycenarios[7] = "cenario012.jpg#180#800#76#48#-";
_arraycenarios[8] = "cenario013.jpg#180#800#76#48#-";
_arraycenarios[9] = "cenario007.jpg#180#800#76#48#-";
_arraycenarios[10] = "cenario015.jpg#180#800#76#48#-";
_arraycenarios[11] = "cenario017.jpg#180#800#76#48#-";
_arraycenarios[12] = "cenario018.jpg#180#800#76#48#-";
_arraycenarios[13] = "cenario005.jpg#180#800#76#48#dutpack003mff";
_arraycenarios[14] = "cenario006.jpg#180#800#76#48#dutpack003mff";
_arraycenarios[15] = "cenario008.jpg#180#800#76#48#dutpack003mff";
_arraycenarios[16] = "cenario014.jpg#180#800#76#48#dutpack003mff";
_arraycenarios[17] = "cenario016.jpg#180#800#76#48#dutpack003mff";
_arraycenarios[18] = "cenario009.jpg#180#800#76#48#dutpack003mff";
_arrayshorts[0] = "short001.png#83#292#60#212#-";
_arrayshorts[1] = "short002.png#83#208#60#151#-";
_arrayshorts[2] = "short003.png#83#208#60#151#-";
_arrayshorts[3] = "short004.png#86#294#62#214#-";
_arrayshorts[4] = "short005.png#72#40#58#33#-";
_arrayshorts[5] = "short006.png#78#171#64#139#-";
_arrayshorts[6] = "short007.png#83#208#60#151#-";
_arrayshorts[7] = "short008.png#78#171#64#139#-";
_arrayshorts[8] = "short009.png#81#206#67#169#-";
_arrayoculus[0] = "oculus001.png#103#38#65#24#-";
_arrayoculus[1] = "oculus002.png#103#38#65#24#-";
_arrayoculus[2] = "oculus003.png#103#31#72#22#-";
_arrayoculus[3] = "oculus004.png#103#31#72#22#-";
_arrayoculus[4] = "oculus005.png#103#31#72#22#-";
_arrayoculus[5] = "oculus006.png#118#91#86#66#-";
_arrayoculus[6] = "oculus007.png#103#38#65#24#-";
_arrayoculus[7] = "oculus008.png#103#38#65#24#-";
_arrayoculus[8] = "oculus009.png#106#44#75#32#-";
_arrayoculus[9] = "oculus0010.png#106#44#75#32#-";
_arraybolsa[0] = "bolsa003.png#49#77#63#98#-";
_arraybolsa[1] = "bolsa004.png#59#70#59#70#-";
_arraybolsa[2] = "bolsa005.png#49#61#72#88#-";
_arraybolsa[3] = "bolsa006.png#49#61#72#88#-";
_arraybolsa[4] = "bolsa007.png#49#61#72#88#-";
_arraybolsa[5] = "bolsa008.png#76#59#76#59#-";
_arraybolsa[6] = "bolsa001.png#61#160#72#189#-";
_arraybolsa[7] = "bolsa002.png#61#160#72#189#-";
_arraybolsa[8] = "bolsa009.png#50#48#63#61#-";
_arraybolsa[9] = "bolsa0010.png#59#59#76#76#-";
_arraybolsa[10] = "bolsa0011.png#43#55#55#70#-";
_arraybolsa[11] = "bolsa0012.png#59#53#70#63#-";
_arraymoveis[0] = "moveis001.png#320#171#75#45#-";
_arraymoveis[1] = "moveis002.png#320#171#75#45#-";
_arraymoveis[2] = "moveis003.png#180#239#78#104#-";
_arraymoveis[3] = "moveis004.png#180#239#78#104#-";
_arraymoveis[4] = "moveis005.png#359#130#78#28#-";
_arraymoveis[5] = "moveis006.png#234#183#76#59#-";
_arraymoveis[6] = "moveis007.png#334#149#79#35#-";
_arraymoveis[7] = "moveis008.png#88#259#72#211#-";
_arraymoveis[8] = "moveis009.png#339#157#74#34#-";
_arraymoveis[9] = "moveis0010.png#111#149#75#100#-";
_arraymoveis[10] = "moveis0011.png#249#132#77#40#-";
_arraymoveis[11] = "moveis0012.png#166#149#75#68#-";
_arraymoveis[12] = "moveis0013.png#88#229#72#188#-";
_arraymoveis[13] = "moveis0014.png#127#162#76#97#-";
_arraymoveis[14] = "moveis0015.png#259#178#75#52#-";
_arraymoveis[15] = "moveis0016.png#110#262#76#181#-";
_arraysapatos[0] = "sapato002.png#83#82#75#75#-";
_arraysapatos[1] = "sapato004.png#83#82#75#75#-";
_arraysapatos[2] = "sapato005.png#83#130#75#119#-";
_arraysapatos[3] = "sapato008.png#83#82#75#75#-";
_arraysapatos[4] = "sapato009.png#83#64#75#58#-";
_arraysapatos[5] = "sapato0010.png#83#52#75#47#-";
_arraysapatos[6] = "sapato0011.png#78#21#75#20#-";
_arraysapatos[7] = "sapato0014.png#79#135#76#130#-";
_arraysapatos[8] = "sapato0015.png#79#50#76#48#-";
_arraysapatos[9] = "sapato003.png#83#82#75#75#dutpack004mff";
_arraysapatos[10] = "sapato0013.png#78#21#75#20#dutpack004mff";
_arraysapatos[11] = "sapato006.png#83#130#75#119#dutpack004mff";
_arraysapatos[12] = "sapato007.png#83#130#75#119#dutpack004mff";
_arraysapatos[13] = "sapato0012.png#78#21#75#20#dutpack004mff";
_arraysapatos[14] = "sapato001.png#83#130#75#119#dutpack004mff";
_arraysapatos[15] = "sapato0016.png#83#64#75#58#dutpack004mff";
_arraysapatos[16] = "sapato0017.png#78#21#75#20#dutpack004mff";
_arraybonecas[0] = "boneca001.png#110#379#80#276#-";
_arraybonecas[1] = "boneca002.png#110#379#80#276#-";
_arraybonecas[2] = "boneca004.png#110#379#80#276#-";
_arraybonecas[3] = "boneca005.png#110#379#80#276#-";
_arraybonecas[4] = "boneca006.png#110#379#80#276#-";
_arraybonecas[5] = "boneca007.png#110#379#80#276#-";
_arraybonecas[6] = "boneca003.png#110#379#80#276#-";
_arraycamisas[0] = "camisa001.png#100#212#72#154#-";
_arraycamisas[1] = "camisa002.png#62#92#74#109#-";
_arraycamisas[2] = "camisa003.png#99#114#72#83#-";
_arraycamisas[3] = "camisa004.png#99#114#72#83#-";
_arraycamisas[4] = "camisa005.png#62#92#74#109#-";
_arraycamisas[5] = "camisa006.png#62#92#74#109#-";
_arraycamisas[6] = "camisa007.png#62#92#74#109#-";
_arraycamisas[7] = "camisa008.png#100#93#73#70#-";
_arraycamisas[8] = "camisa009.png#99#100#72#73#-";
_arraycamisas[9] = "camisa0012.png#101#117#74#85#-";
_arraycamisas[10] = "camisa0013.png#68#99#74#108#-";
_arraycamisas[11] = "camisa0015.png#100#93#73#70#-";
_arraycamisas[12] = "camisa0010.png#101#118#74#86#dutpack001mff";
_arraycamisas[13] = "camisa0011.png#101#163#74#118#dutpack001mff";
_arraycamisas[14] = "camisa0014.png#102#119#74#87#dutpack001mff";
_arraycamisas[15] = "camisa0016.png#106#139#77#101#dutpack001mff";
_arraycamisas[16] = "camisa0017.png#106#174#77#126#dutpack001mff";
_arraychapeu[0] = "chapeu001.png#112#42#71#27#-";
_arraychapeu[1] = "chapeu002.png#134#74#73#40#-";
_arraychapeu[2] = "chapeu003.png#148#93#75#47#-";
_arraychapeu[3] = "chapeu004.png#240#228#74#70#-";
_arraychapeu[4] = "chapeu005.png#78#69#63#56#-";
_arraychapeu[5] = "chapeu006.png#263#91#75#29#-";
_arraychapeu[6] = "chapeu007.png#106#91#77#66#-";
_arraychapeu[7] = "chapeu008.png#158#110#72#50#-";
_arraychapeu[8] = "chapeu009.png#192#138#73#52#-";
_arraychapeu[9] = "chapeu010.png#149#138#74#69#-";
_arraychapeu[10] = "chapeu011.png#145#91#72#45#-";
_arraychapeu[11] = "chapeu0012.png#134#74#73#40#-";
_arraychapeu[12] = "chapeu013.png#81#71#59#52#-";
_arraychapeu[13] = "chapeu014.png#81#71#59#52#-";
_arrayvestidos[0] = "vestido002.png#181#172#75#71#-";
_arrayvestidos[1] = "vestido006.png#129#292#70#159#-";
_arrayvestidos[2] = "vestido008.png#184#174#77#73#-";
_arrayvestidos[3] = "vestido009.png#108#163#74#113#-";
_arrayvestidos[4] = "vestido011.png#99#165#75#126#-";
_arrayvestidos[5] = "vestido012.png#79#75#72#68#-";
_arrayvestidos[6] = "vestido013.png#105#72#76#52#-";
_arrayvestidos[7] = "vestido014.png#101#171#74#124#-";
_arrayvestidos[8] = "vestido016.png#75#69#75#69#-";
_arrayvestidos[9] = "vestido010.png#86#178#75#155#dutpack002mff";
_arrayvestidos[10] = "vestido007.png#279#297#76#81#dutpack002mff";
_arrayvestidos[11] = "vestido003.png#105#72#76#52#dutpack002mff";
_arrayvestidos[12] = "vestido004.png#105#72#76#52#dutpack002mff";
_arrayvestidos[13] = "vestido005.png#180#185#75#77#dutpack002mff";
_arrayvestidos[14] = "vestido001.png#181#172#75#71#dutpack002mff";
_arrayvestidos[15] = "vestido015.png#138#274#75#149#dutpack002mff";
// The figure category is selected by default, so item taps right after start-up swap the figure.
_categoriaselecionada = BA.NumberToString(1);
_adicionaelementosscrollview(_arraybonecas);
// Places the entry at index 1 as the initial figure. Being a newly created figure window, it does
// not mark the picture as changed.
_adicionarelementotela(_arraybonecas[1]);
// The timer fires temporizadorsalvartela_tick every 500 ms while enabled. It stays disabled until
// the save button enables it.
_temporizadorsalvartela.Initialize(processBA,"temporizadorSalvarTela",(long) (500));
if (!mostCurrent._bnnadmob.IsInitialized()) {
// The banner is created only once per wrapper instance. It is centred on the screen width plus an
// offset of 10 percent of the width, at the top edge.
mostCurrent._bnnadmob._initialize(mostCurrent.activityBA,mostCurrent._activity,BA.NumberToString((basemod._larguratela(mostCurrent.activityBA)-Double.parseDouble(basemod._largurabanneradmob))/(double)2+Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),BA.NumberToString(Common.DipToCurrent(0)),basemod._largurabanneradmob,basemod._alturabanneradmob);
 };
return "";
}
public static String  _ocultarbanneradmobparavisualizacao() throws Exception{
mostCurrent._bnnadmob._ocultarbannersemanimacao();
return "";
}
/**
 * Hides both kinds of handles and resets both toggle flags, so the next button press shows them
 * again.
 */
public static String  _ocultarbotoesacoes() throws Exception{
_ocultarbotoesredimensionar();
_ocultarbotoesdeletar();
_indfechar = false;
_indresize = false;
return "";
}
public static String  _ocultarbotoesdeletar() throws Exception{
{
final BA.IterableList group1 = basemod._mapjanelas.Values();
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1;index1++){
clsfloatingwindow _janela = (clsfloatingwindow)(group1.Get(index1));
_janela._enabledeletebutton(false);
 }
};
return "";
}
public static String  _ocultarbotoesredimensionar() throws Exception{
{
final BA.IterableList group1 = basemod._mapjanelas.Values();
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1;index1++){
clsfloatingwindow _janela = (clsfloatingwindow)(group1.Get(index1));
_janela._enableresizebutton(false);
 }
};
return "";
}
/**
 * Hides the scroll views and side buttons. With true, the preview, delete and resize buttons stay
 * visible. With false, as when saving, everything is hidden, including the preview button.
 */
public static String  _ocultarelementostela(boolean _manterbotoesfechar) throws Exception{
mostCurrent._scrvwcategorias.setVisible(false);
mostCurrent._scrvwelementos.setVisible(false);
mostCurrent._imgfechar.setVisible(false);
mostCurrent._imglimpar.setVisible(false);
mostCurrent._imgredim.setVisible(false);
mostCurrent._imghome.setVisible(false);
mostCurrent._imgsalvar.setVisible(false);
mostCurrent._btnsom.setVisible(false);
_ocultarbotoesacoes();
if (!_manterbotoesfechar) {
mostCurrent._imgvisualizar.setVisible(false);
 }else {
mostCurrent._imgfechar.setVisible(true);
mostCurrent._imgredim.setVisible(true);
 };
return "";
}
/**
 * Tapping the panel background dismisses it and resets the confirm counter.
 */
public static String  _painelmodal_click() throws Exception{
_contadorcliqueshabilitacompra = 1;
mostCurrent._painelmodal.setVisible(false);
return "";
}
/**
 * Runs once per process, so the content chooser and the timer survive re-creation of the activity.
 */
public static String  _process_globals() throws Exception{
_janelaselfoto = new Phone.ContentChooser();
_temporizadorsalvartela = new Timer();
return "";
}
/**
 * Captures the visible screen into a PNG under the external storage root, watermarks it, asks the
 * media scanner to index it, then restores the controls. Any failure shows an error toast instead,
 * and _indsalvou stays unchanged.
 */
public static String  _salvartela() throws Exception{
Reflection _r = null;
Reflection _r2 = null;
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _canvas = null;
File.OutputStreamWrapper _out = null;
IntentWrapper _in = null;
String _fullimagename = "";
try {
// Controls are hidden first, so they do not appear in the captured image.
_ocultarelementostela(false);
_r = new Reflection();
_r2 = new Reflection();
_bmp = new CanvasWrapper.BitmapWrapper();
_canvas = new CanvasWrapper();
// The file name is the current time as twelve digits, from the year to the second. Two saves
// within the same second write to the same file, and the second overwrites the first. The date
// format set here stays in effect for the whole process.
DateTime.setDateFormat("yyMMddHHmmss");
_fullimagename = DateTime.Date(DateTime.getNow());
// Draws the activity's root view onto a bitmap
_r.Target = _r.GetActivityBA(processBA);
_r.Target = _r.GetField("vg");
_bmp.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_canvas.Initialize2(_bmp.getObject());
_r2.Target = _canvas;
_r2.Target = _r2.GetField("canvas");
_r.RunMethod4("draw",new Object[]{_r2.Target},new String[]{"android.graphics.Canvas"});
// The watermark text is centred horizontally and placed 12 dip above the bottom edge, in white.
_bmp.setObject(mostCurrent._rsieffects.Watermark(_bmp.getObject(),basemod._buscatexto(mostCurrent.activityBA,"criado_por"),(float) (basemod._larguratela(mostCurrent.activityBA)/(double)2),(float) (basemod._alturatela(mostCurrent.activityBA)-Common.DipToCurrent(12)),Colors.RGB(255,255,255),140,20,false));
// The folder is created only when external storage is writable. If it is not, opening the output
// below fails and the catch block reports the error.
if (File.getExternalWritable()) {
if (!File.IsDirectory(File.getDirRootExternal(),"TEEN-MENINAS-MFF")) {
File.MakeDir(File.getDirRootExternal(),"TEEN-MENINAS-MFF");
 };
 };
_out = File.OpenOutput(File.getDirRootExternal(),"TEEN-MENINAS-MFF/"+_fullimagename+".png",false);
_bmp.WriteToStream(_out.getObject(),100,BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_out.Close();
// Asks the media scanner to index the saved image
_in = new IntentWrapper();
_in.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+File.Combine(File.getDirRootExternal(),"TEEN-MENINAS-MFF/"+_fullimagename+".png"));
Phone.SendBroadcastIntent(_in.getObject());
_exibirelementostela();
basemod._tocarsom(mostCurrent.activityBA);
Common.ToastMessageShow(basemod._buscatexto(mostCurrent.activityBA,"sucesso_salvar_imagem"),false);
_indsalvou = true;
 }
       catch (Exception e94) {
			// The exception is recorded on processBA. The stream is closed only if it was opened
			// before the failure.
			processBA.setLastException(e94);
if (_out != null) {
_out.Close();};
Common.ToastMessageShow(basemod._buscatexto(mostCurrent.activityBA,"erro_salvar_imagem"),false);
_exibirelementostela();
 };
return "";
}
/**
 * Disabling the timer first makes each save press trigger exactly one capture.
 */
public static String  _temporizadorsalvartela_tick() throws Exception{
_temporizadorsalvartela.setEnabled(false);
_salvartela();
return "";
}
public static String  _tratarfalharecebimentobanner() throws Exception{
return "";
}
public static String  _tratarretornocliquebanner() throws Exception{
return "";
}
/**
 * Starts frmprincipal, finishes this screen and applies the slide animation.
 */
public static String  _voltartelainicial() throws Exception{
Common.StartActivity(mostCurrent.activityBA,frmprincipal.getObject());
mostCurrent._activity.Finish();
basemod._setanimation(mostCurrent.activityBA,"left_right","left_right1");
return "";
}
}
