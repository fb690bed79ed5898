package com.melterex.vestindomeninas;

import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Scales views designed for a 320 x 480 dip screen to the current one. The factor is
 * 1 + rate * ((screen width + height) / (320 + 480 dip) - 1), so rate 0 keeps the design size and
 * rate 1 follows the screen fully.
 */
public class scale {
private static scale mostCurrent = new scale();
public static double _crate = 0;
public static double _crefwidth = 0;
public static double _crefheight = 0;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static double  _getscaleds(BA ba) throws Exception{
// PerXToCurrent(100) and PerYToCurrent(100) are the full screen size in pixels. At density 2 and
// 720x1280 pixels, (720+1280)/(800*2) = 1.25, and rate 0.3 gives 1.075.
return 1+_crate*((Common.PerXToCurrent((float) (100),ba)+Common.PerYToCurrent((float) (100),ba))/(double)((_crefwidth+_crefheight)*Common.Density)-1);
}
public static String  _process_globals() throws Exception{
_crate = 0.3;
_crefwidth = 320;
_crefheight = 480;
return "";
}
/**
 * Answers "width#height": the given width and height scaled, in whole pixels.
 */
public static String  _retornatamanhoredimensionado(BA ba,String _largura,String _altura) throws Exception{
double _f = _getscaleds(ba);
// Each size is truncated: "100" and "50" at 1.075 give "107#53". Non-numeric text throws
// NumberFormatException.
return BA.NumberToString((int) (Double.parseDouble(_largura)*_f))+"#"+BA.NumberToString((int) (Double.parseDouble(_altura)*_f));
}
public static String  _scaleview(BA ba,ConcreteViewWrapper _v) throws Exception{
double _f = _getscaleds(ba);
_v.SetLayout((int) (_v.getLeft()*_f),(int) (_v.getTop()*_f),(int) (_v.getWidth()*_f),(int) (_v.getHeight()*_f));
if (_v.getObject() instanceof TextView) {
TextView _tv = (TextView) _v.getObject();
// getTextSize is in pixels, so the new size is set in pixels too, keeping the density from being
// applied twice.
_tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,(float) (_tv.getTextSize()*_f));
 };
return "";
}
public static String  _setrate(BA ba,double _rate) throws Exception{
_crate = _rate;
return "";
}
}
