/*
 * Drives one interstitial ad tied to leaving the app. It loads the ad at start when the device is
 * online. On exit it either shows the ad or closes the main screen and ends the app. The ad object
 * is built in class_globals, so initialize must run before the exit or resume calls use it. On
 * exit, each path that does not show the ad calls fecharActivity on frmprincipal and then exits
 * the application.
 */
package com.melterex.vestindomeninas;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class banneradmobintermodule extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwadinterstitial = null;
public com.melterex.vestindomeninas.main _main = null;
public com.melterex.vestindomeninas.frmgaleria _frmgaleria = null;
public com.melterex.vestindomeninas.frmmontagem _frmmontagem = null;
public com.melterex.vestindomeninas.frmprincipal _frmprincipal = null;
public com.melterex.vestindomeninas.frmshopping _frmshopping = null;
public com.melterex.vestindomeninas.inappbilling _inappbilling = null;
public com.melterex.vestindomeninas.basemod _basemod = null;
public com.melterex.vestindomeninas.scale _scale = null;
private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.melterex.vestindomeninas.banneradmobintermodule");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.ba.raiseEvent2(null, true, "CREATE", true, "com.melterex.vestindomeninas.banneradmobintermodule", this.ba);
return;
}
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Both status checks run back to back, so a reload started at status 5 is followed at once by the
 * ready check. Unless the status reads 2 at that moment, the app exits instead of waiting for the
 * ad.
 */
public String  _exibirbanner() throws Exception{
if (_basemod._isconectadointernet(this.ba)==anywheresoftware.b4a.keywords.Common.True) { 
// status 5: reload the ad
if (_mwadinterstitial.Status==5) { 
_mwadinterstitial.LoadAd(this.ba);
 };
// status 2: ad ready to show
if (_mwadinterstitial.Status==2) { 
_mwadinterstitial.Show(this.ba);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(banneradmobintermodule.this.ba,(Object)(_frmprincipal.getObject()),"fecharActivity");
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(banneradmobintermodule.this.ba,(Object)(_frmprincipal.getObject()),"fecharActivity");
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
public String  _class_globals() throws Exception{
_mwadinterstitial = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_basemod._isconectadointernet(this.ba)==anywheresoftware.b4a.keywords.Common.True) { 
// Skipped when offline, so the ad object then stays uninitialized for this instance. The event
// prefix mwadi routes the ad callbacks to the _mwadi_ methods below.
_mwadinterstitial.Initialize(this.ba,"mwadi","ca-app-pub-0000000000000000/0000000000");
_mwadinterstitial.LoadAd(this.ba);
 };
return "";
}
public String  _mwadi_adfailedtoload(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed to load ad: "+_error);
return "";
}
public String  _mwadi_adloaded() throws Exception{
return "";
}
/**
 * When online and the ad status is 5, closes the main screen and exits the app. Any other status,
 * or being offline, leaves everything unchanged.
 */
public String  _resumeactivity() throws Exception{
if (_basemod._isconectadointernet(this.ba)==anywheresoftware.b4a.keywords.Common.True) { 
if (_mwadinterstitial.Status==5) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(banneradmobintermodule.this.ba,(Object)(_frmprincipal.getObject()),"fecharActivity");
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
