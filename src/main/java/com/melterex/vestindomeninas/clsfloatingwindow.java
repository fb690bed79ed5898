/*
 * Builds a movable, resizable window from one outer panel on a parent panel, holding a content
 * panel, a title label, a resize handle and a close image. _initialize must come first: it sets up
 * the BA, whose class_globals event creates the part wrappers and the dip-based sizes, then adds
 * the parts and hides both buttons. Every change of size, border or title visibility goes through
 * _posicionarpartes, which lays out all four parts again. The move and resize touch handlers share
 * _toquex and _toquey as the grab point.
 */
package com.melterex.vestindomeninas;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A floating window on a parent panel: a title bar, a content panel that shows the background and
 * moves the window when dragged, a resize handle at the bottom-right corner and a close button at
 * the top-right corner. Closing raises Before_Close(window) on the module given to _initialize.
 */
public class clsfloatingwindow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Shared by all instances: the first innerInitialize loads the sub table and later instances reuse
 * it.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpai = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnljanela = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlconteudo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlredim = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfechar = null;
public Object _modulo = null;
public Object _tag = null;
/**
 * _stillvisible, _touchslop, _alturatitulo and _tamanhobotao are in pixels, set from dip values in
 * _class_globals; _borda stays 0 until _setborder is called.
 */
public int _stillvisible = 0;
public int _touchslop = 0;
public int _borda = 0;
public int _alturatitulo = 0;
public int _tamanhobotao = 0;
/**
 * Grab point of the current touch, in the touched part's own coordinates; whichever handler gets a
 * press overwrites it.
 */
public float _toquex = 0f;
public float _toquey = 0f;
public boolean _arrastando = false;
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
this.ba = new BA(_ba, this, htSubs, "com.melterex.vestindomeninas.clsfloatingwindow");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// Raised on every call, so calling _initialize again recreates all part wrappers and resets the
// sizes.
this.ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _changecloseicon(android.graphics.Bitmap _icone) throws Exception{
_imgfechar.setBitmap(_icone);
return "";
}
public String  _changeresizeicon(android.graphics.Bitmap _icone) throws Exception{
_pnlredim.SetBackgroundImage(_icone);
return "";
}
public String  _class_globals() throws Exception{
_pnlpai = new anywheresoftware.b4a.objects.PanelWrapper();
_pnljanela = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitulo = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlconteudo = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlredim = new anywheresoftware.b4a.objects.PanelWrapper();
_imgfechar = new anywheresoftware.b4a.objects.ImageViewWrapper();
// DipToCurrent scales by the device density, so 20 dip becomes 40 px at density 2.
_stillvisible = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_touchslop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_alturatitulo = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24));
_tamanhobotao = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24));
return "";
}
/**
 * Raises Before_Close on the module, then takes the window off its parent.
 */
public String  _close() throws Exception{
// The module is called while the window is still on its parent, so it can still read the window's
// tag and position.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_modulo,"Before_Close",this);
_pnljanela.RemoveView();
return "";
}
public String  _enabledeletebutton(boolean _habilitar) throws Exception{
_imgfechar.setVisible(_habilitar);
if (_habilitar) {
// Bringing the shown button to the front keeps it above the other parts of the window.
_imgfechar.BringToFront();};
return "";
}
public String  _enableresizebutton(boolean _habilitar) throws Exception{
_pnlredim.setVisible(_habilitar);
if (_habilitar) {
_pnlredim.BringToFront();};
return "";
}
public String  _enabletitlebar(boolean _habilitar) throws Exception{
_lbltitulo.setVisible(_habilitar);
// The layout is redone because the content moves up or down by the title height.
_posicionarpartes();
return "";
}
public Object  _gettag() throws Exception{
return _tag;
}
public String  _imgfechar_click() throws Exception{
_close();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pai,int _left,int _top,int _width,int _height,Object _module) throws Exception{
innerInitialize(_ba);
_pnlpai = _pai;
_modulo = _module;
_pnljanela.Initialize(ba,"");
_pnlpai.AddView((View)(_pnljanela.getObject()),_left,_top,_width,_height);
// The title label shares the pnlConteudo event prefix with the content panel, so its events go to
// the same handlers.
_lbltitulo.Initialize(ba,"pnlConteudo");
_pnlconteudo.Initialize(ba,"pnlConteudo");
_pnlredim.Initialize(ba,"pnlRedim");
_imgfechar.Initialize(ba,"imgFechar");
// Parts are first added at the origin with rough sizes; _posicionarpartes at the end sets their
// real places.
_pnljanela.AddView((View)(_pnlconteudo.getObject()),0,0,_width,_height);
_pnljanela.AddView((View)(_lbltitulo.getObject()),0,0,_width,_alturatitulo);
_pnljanela.AddView((View)(_pnlredim.getObject()),0,0,_tamanhobotao,_tamanhobotao);
_pnljanela.AddView((View)(_imgfechar.getObject()),0,0,_tamanhobotao,_tamanhobotao);
_pnlredim.setVisible(anywheresoftware.b4a.keywords.Common.False);
_imgfechar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_posicionarpartes();
return "";
}
/**
 * Moves the window, keeping at least _stillvisible pixels of it inside the parent.
 */
public String  _mover(int _left,int _top) throws Exception{
// Worked example: with a parent 300 wide, a window 100 wide and _stillvisible 20, left is clamped
// to the range -80 to 280, so a request of -200 gives -80 and 20 px stay in view.
_pnljanela.setLeft(Math.max(_stillvisible-_pnljanela.getWidth(),Math.min(_left,_pnlpai.getWidth()-_stillvisible)));
_pnljanela.setTop(Math.max(_stillvisible-_pnljanela.getHeight(),Math.min(_top,_pnlpai.getHeight()-_stillvisible)));
return "";
}
/**
 * A drag past _touchslop moves the window with the finger.
 */
public boolean  _pnlconteudo_touch(int _action,float _x,float _y) throws Exception{
// Action 0 is a press and 2 a move, as in MotionEvent. Other actions change nothing but are still
// consumed.
if (_action==0) {
_toquex = _x;
_toquey = _y;
_arrastando = anywheresoftware.b4a.keywords.Common.False;
 }else if (_action==2) {
// Once the finger leaves the slop square, dragging stays on until the next press, so small jitters
// before that never move the window.
if (Math.abs(_x-_toquex)>_touchslop || Math.abs(_y-_toquey)>_touchslop) {
_arrastando = anywheresoftware.b4a.keywords.Common.True;};
if (_arrastando) {
// x and y are relative to the content panel, which moves with the window. After each move the
// finger is back near the grab point, so x - _toquex is only the travel since the last move.
_mover((int) (_pnljanela.getLeft()+_x-_toquex),(int) (_pnljanela.getTop()+_y-_toquey));};
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * A drag on the handle resizes the window; it never shrinks below two handles (a smaller window
 * only grows).
 */
public boolean  _pnlredim_touch(int _action,float _x,float _y) throws Exception{
if (_action==0) {
_toquex = _x;
_toquey = _y;
 }else if (_action==2) {
// Worked example with a 24 px handle: a 100 px window dragged 70 px left becomes max(min(100, 48),
// 30) = 48. A 40 px window keeps 40 as its floor and can only grow.
_pnljanela.setWidth(Math.max(Math.min(_pnljanela.getWidth(),2*_tamanhobotao),(int) (_pnljanela.getWidth()+_x-_toquex)));
_pnljanela.setHeight(Math.max(Math.min(_pnljanela.getHeight(),2*_tamanhobotao),(int) (_pnljanela.getHeight()+_y-_toquey)));
_posicionarpartes();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Places the title bar, the content inside the border and the two corner buttons.
 */
public String  _posicionarpartes() throws Exception{
// Both buttons sit at the outer corners, ignoring the border. The title keeps its height even when
// hidden, but only a shown title pushes the content down; with width 200, border 2 and the title
// shown, the content is at 2,26 and is 196 wide.
int _largura = _pnljanela.getWidth()-2*_borda;
int _alturatopo = (_lbltitulo.getVisible() ? _alturatitulo : 0);
_lbltitulo.SetLayout(_borda,_borda,_largura,_alturatitulo);
_pnlconteudo.SetLayout(_borda,_borda+_alturatopo,_largura,_pnljanela.getHeight()-2*_borda-_alturatopo);
_pnlredim.SetLayout(_pnljanela.getWidth()-_tamanhobotao,_pnljanela.getHeight()-_tamanhobotao,_tamanhobotao,_tamanhobotao);
_imgfechar.SetLayout(_pnljanela.getWidth()-_tamanhobotao,0,_tamanhobotao,_tamanhobotao);
return "";
}
public String  _sendback() throws Exception{
_pnljanela.SendToBack();
return "";
}
public String  _setbackground(Object _fundo) throws Exception{
// The argument must be a Drawable; anything else fails the cast with ClassCastException.
_pnlconteudo.setBackground((android.graphics.drawable.Drawable)(_fundo));
return "";
}
public String  _setborder(int _largura,int _cor) throws Exception{
_borda = _largura;
_pnljanela.setColor(_cor);
_posicionarpartes();
return "";
}
public String  _settag(Object _valor) throws Exception{
_tag = _valor;
return "";
}
public String  _settitlebackground(Object _fundo) throws Exception{
_lbltitulo.setBackground((android.graphics.drawable.Drawable)(_fundo));
return "";
}
public String  _settitletextsize(float _tamanho) throws Exception{
_lbltitulo.setTextSize(_tamanho);
return "";
}
public String  _show() throws Exception{
_pnljanela.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// Records the sender and answers SubNotFound for every name, so no sub is dispatched here.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
