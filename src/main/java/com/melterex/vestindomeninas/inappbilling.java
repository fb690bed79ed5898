package com.melterex.vestindomeninas;

import anywheresoftware.b4a.BA;

/**
 * In-app purchases. One billing manager is kept for the process; it raises manager_* events on the
 * activity that first asked for it.
 */
public class inappbilling {
private static inappbilling mostCurrent = new inappbilling();
/**
 * _manager is null until _process_globals runs; every call here needs that first.
 */
public static anywheresoftware.b4a.inappbilling3.BillingManager3 _manager = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _buscarprodutoscomprados(BA ba) throws Exception{
_iniciarmanager(ba);
_manager.GetOwnedProducts();
return "";
}
public static String  _efetuarcompraproduto(BA ba,String _produto) throws Exception{
_iniciarmanager(ba);
_manager.RequestPayment(ba,_produto,"inapp","");
return "";
}
public static String  _iniciarmanager(BA ba) throws Exception{
// Initialized only once. Later calls with another BA keep the events on the first one.
if (_manager.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
_manager.Initialize(ba,"manager","");
 };
return "";
}
public static String  _process_globals() throws Exception{
_manager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
return "";
}
}
