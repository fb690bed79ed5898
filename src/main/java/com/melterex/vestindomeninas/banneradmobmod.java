/*
 * Places a banner ad view on a given activity at fixed coordinates and slides it in or out with a
 * translate animation. initialize stores the position strings and the activity, then loads the
 * banner. Later show and hide calls animate the view only once an ad has been received; otherwise
 * they retry the load. Ad events set the received flag or call back into the activity through its
 * tag. The animation's end event removes the view when a hide was in progress.
 */
package com.melterex.vestindomeninas;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class banneradmobmod extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _publicidadeadmob = null;
public String _tamanhopublicidadeadmob = "";
/**
 * Its tag is the target of the delayed callbacks raised by the ad events below.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _activityativa = null;
public Object _tipobanner = null;
/**
 * Set true only by the receive event and never cleared after class_globals, so it stays true once
 * the first ad has arrived.
 */
public boolean _vrecebeubanner = false;
public flm.b4a.animationplus.AnimationPlusWrapper _animacaobanneradmob = null;
/**
 * Tells the shared animation-end handler whether the animation that finished was a hide, which
 * removes the view, or a show.
 */
public boolean _indocultarbanner = false;
/**
 * Left, top, width and height are stored as strings. Each use parses them as doubles and truncates
 * to int, so "12.7" becomes 12. A non-numeric value throws inside the try blocks and is only
 * logged.
 */
public String _pleftbanner = "";
public String _ptopbanner = "";
public String _plargurabanner = "";
public String _palturabanner = "";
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
this.ba = new BA(_ba, this, htSubs, "com.melterex.vestindomeninas.banneradmobmod");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.ba.raiseEvent2(null, true, "CREATE", true, "com.melterex.vestindomeninas.banneradmobmod", this.ba);
return;
}
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_activityativa.getTag(),"tratarRetornoCliqueBanner");
return "";
}
public String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Falha ao Carregar Anúncio: "+_errorcode);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_activityativa.getTag(),"tratarFalhaRecebimentoBanner");
return "";
}
public String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Novo Anúncio Recebido");
_vrecebeubanner = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _animacaobanneradmob_animationend() throws Exception{
// the hide animation ends by removing the banner
if (_indocultarbanner==anywheresoftware.b4a.keywords.Common.True) { 
_publicidadeadmob.RemoveView();
 };
return "";
}
public String  _carregarbanner() throws Exception{
try { if (_basemod._isconectadointernet(ba)==anywheresoftware.b4a.keywords.Common.True) { 
// Device type "C" gets the standard banner size; any other value gets the IAB size.
if ((_basemod._dispositivoidentificado).equals("C")) { 
_tipobanner = _publicidadeadmob.SIZE_BANNER;
 }else {
_tipobanner = _publicidadeadmob.SIZE_IAB_BANNER;
 };
// Initialized only once, so later loads reuse the same view and the size chosen on the first load.
if (_publicidadeadmob.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_publicidadeadmob.Initialize2(ba,"Ad","ca-app-pub-0000000000000000/0000000000",_tipobanner);
 };
_publicidadeadmob.LoadAd();
_tamanhopublicidadeadmob = _basemod._alturabanneradmob;
// Removing first means the view has no parent when it is added, which Android requires, so
// repeated loads re-place the banner rather than fail.
_publicidadeadmob.RemoveView();
_activityativa.AddView((android.view.View)(_publicidadeadmob.getObject()),(int)(Double.parseDouble(_pleftbanner)),(int)(Double.parseDouble(_ptopbanner)),(int)(Double.parseDouble(_plargurabanner)),(int)(Double.parseDouble(_palturabanner)));
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.Log("Erro ao Carregar Banner");
 };
return "";
}
public String  _class_globals() throws Exception{
_publicidadeadmob = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_tamanhopublicidadeadmob = "";
_activityativa = new anywheresoftware.b4a.objects.ActivityWrapper();
_tipobanner = new Object();
_vrecebeubanner = false;
_animacaobanneradmob = new flm.b4a.animationplus.AnimationPlusWrapper();
_indocultarbanner = anywheresoftware.b4a.keywords.Common.False;
_pleftbanner = "";
_ptopbanner = "";
_plargurabanner = "";
_palturabanner = "";
return "";
}
public String  _exibirbanner(String _ytopini,String _ytopfinal) throws Exception{
// Without a received ad nothing is animated, and the call falls back to a new load attempt.
try { if (_vrecebeubanner==anywheresoftware.b4a.keywords.Common.True) { 
_publicidadeadmob.RemoveView();
_activityativa.AddView((android.view.View)(_publicidadeadmob.getObject()),(int)(Double.parseDouble(_pleftbanner)),(int)(Double.parseDouble(_ptopbanner)),(int)(Double.parseDouble(_plargurabanner)),(int)(Double.parseDouble(_palturabanner)));
_indocultarbanner = anywheresoftware.b4a.keywords.Common.False;
// Moves only vertically, from ytopini to ytopfinal, over 900 ms. Persist-after keeps the view at
// the end position once the animation stops.
_animacaobanneradmob.InitializeTranslate(ba,"AnimacaoBannerAdmob",anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)),(float)(Double.parseDouble(_ytopini)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)),(float)(Double.parseDouble(_ytopfinal)));
_animacaobanneradmob.setDuration((long)(900));
_animacaobanneradmob.SetInterpolator((int)(6));
_animacaobanneradmob.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
if (_animacaobanneradmob.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
// Any animation still running on the view is stopped before the new one starts.
_animacaobanneradmob.Stop((android.view.View)(_publicidadeadmob.getObject()));
_activityativa.Invalidate();
_animacaobanneradmob.Start((android.view.View)(_publicidadeadmob.getObject()));
 };
 }else {
_carregarbanner();
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.Log("Erro ao exibir Banner");
 };
return "";
}
public anywheresoftware.b4a.admobwrapper.AdViewWrapper  _getbanner() throws Exception{
return _publicidadeadmob;
}
public String  _gettamanhobanner() throws Exception{
return _tamanhopublicidadeadmob;
}
public boolean  _indrecebeubanner() throws Exception{
return _vrecebeubanner;
}
/**
 * The position values and the activity are stored after innerInitialize, because class_globals,
 * raised there, resets them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _pleft,String _ptop,String _plargura,String _paltura) throws Exception{
innerInitialize(_ba);
_pleftbanner = _pleft;
_ptopbanner = _ptop;
_plargurabanner = _plargura;
_palturabanner = _paltura;
_activityativa = _activity;
_carregarbanner();
return "";
}
public String  _ocultarbanner(String _ytopini,String _ytopfinal) throws Exception{
try { if (_vrecebeubanner==anywheresoftware.b4a.keywords.Common.True) { 
// Set before the animation starts, so the end handler removes the view once the slide finishes.
_indocultarbanner = anywheresoftware.b4a.keywords.Common.True;
_animacaobanneradmob.InitializeTranslate(ba,"AnimacaoBannerAdmob",anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)),(float)(Double.parseDouble(_ytopini)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)),(float)(Double.parseDouble(_ytopfinal)));
_animacaobanneradmob.setDuration((long)(900));
_animacaobanneradmob.SetInterpolator((int)(6));
_animacaobanneradmob.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
if (_animacaobanneradmob.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_animacaobanneradmob.Stop((android.view.View)(_publicidadeadmob.getObject()));
_activityativa.Invalidate();
_animacaobanneradmob.Start((android.view.View)(_publicidadeadmob.getObject()));
 };
 }else {
_carregarbanner();
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
anywheresoftware.b4a.keywords.Common.Log("Erro ao ocultar Banner");
 };
return "";
}
public String  _ocultarbannersemanimacao() throws Exception{
// The flag is set here too, so if an earlier show animation later reports its end, the handler
// removes the view again.
try { _indocultarbanner = anywheresoftware.b4a.keywords.Common.True;
_publicidadeadmob.RemoveView();
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Log("Erro ao exibir Banner");
 };
return "";
}
public String  _trazerbannerfrente() throws Exception{
_publicidadeadmob.BringToFront();
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
