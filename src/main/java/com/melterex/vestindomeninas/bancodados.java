/*
 * Opens one SQLite database file for the app and runs queries through the shared connection held
 * in basemod. Initialization first lets the runtime set the file name. It then copies the bundled
 * file from the assets into internal storage when it is not there yet, and opens the connection.
 * The query helpers all go through that same connection object.
 */
package com.melterex.vestindomeninas;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bancodados extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public String _pnomebd = "";
public com.melterex.vestindomeninas.main _main = null;
public com.melterex.vestindomeninas.frmgaleria _frmgaleria = null;
public com.melterex.vestindomeninas.frmmontagem _frmmontagem = null;
public com.melterex.vestindomeninas.frmprincipal _frmprincipal = null;
public com.melterex.vestindomeninas.frmshopping _frmshopping = null;
public com.melterex.vestindomeninas.inappbilling _inappbilling = null;
public com.melterex.vestindomeninas.basemod _basemod = null;
public com.melterex.vestindomeninas.scale _scale = null;
/**
 * Builds the runtime handle only once per instance. The method map is static, so the first
 * instance loads it and later ones reuse it. In shell mode it raises CREATE and returns early,
 * skipping class_globals.
 */
private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.melterex.vestindomeninas.bancodados");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.ba.raiseEvent2(null, true, "CREATE", true, "com.melterex.vestindomeninas.bancodados", this.ba);
return;
}
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _carregarbancodados() throws Exception{
// copy the bundled database from the assets on first run
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_pnomebd))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pnomebd,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_pnomebd);
 };
// Runs on every load, whether or not a copy just happened.
_basemod._inicializarbd(getActivityBA(),_pnomebd);
return "";
}
public String  _class_globals() throws Exception{
_pnomebd = "dressUpTeenBd.db";
return "";
}
public String  _executarsql(String _pquery) throws Exception{
_basemod._cnn.ExecNonQuery(_pquery);
return "";
}
public String  _executarsqlprimeiralinha(String _pquery) throws Exception{
return _basemod._cnn.ExecQuerySingleResult(_pquery);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Must follow innerInitialize, because class_globals, raised there, sets the file name that the
// load step reads.
_carregarbancodados();
return "";
}
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _retornarcursor(String _pquery) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
// A new wrapper is made on each call, so cursors from earlier calls are not reused.
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// reopen the connection if it was not opened yet
if (anywheresoftware.b4a.keywords.Common.Not(_basemod._cnn.IsInitialized())) { 
// Covers callers that query before the connection has been opened.
_basemod._inicializarbd(getActivityBA(),_pnomebd);};
_cursor.setObject(_basemod._cnn.ExecQuery(_pquery));
return _cursor;
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
