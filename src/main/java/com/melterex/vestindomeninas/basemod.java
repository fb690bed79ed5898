/*
 * Holds process-wide state and helper routines shared by the app's screens: device-dependent
 * sizes, sound players, a database connection, the cached purchase map and resource lookups.
 * _process_globals has to run first, because every other method uses the objects it creates.
 * _identificardispositivo then fills the size strings that layout code such as
 * _carregarjanelaconfirmacaocompra parses back with Double.parseDouble. Purchases go from a
 * billing result through _atualizabdcomprasusuario into the compra table and back into
 * _mapcomprasusuario, which _existecomprapacote queries. The sound routines reuse the single
 * _mpefeitossonoros player, and the _indsomhabilitado flag ties the on/off button images to
 * background music playback.
 */
package com.melterex.vestindomeninas;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import com.madelephantstudios.MESShareLibrary.MESShareLibrary;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

import java.util.Arrays;

public class basemod {
 private static basemod mostCurrent = new basemod();
/**
 * Holds "C" for screens under 6 inches or "T" otherwise, set by _identificardispositivo; it stays
 * empty until that method runs.
 */
public static String _dispositivoidentificado = "";
public static anywheresoftware.b4a.keywords.LayoutValues _dadoslayout = null;
/**
 * The size fields below hold pixel counts as decimal strings and are empty until
 * _identificardispositivo fills them, so Double.parseDouble on them fails before that call.
 */
public static String _alturabanneradmob = "";
public static String _largurabanneradmob = "";
/**
 * Filled by _setarparametrosusuario with "10000" and "30000".
 */
public static String _tempoexibirbanner = "";
public static String _tempoocultarbanner = "";
public static String _larguraimagemgaleria = "";
public static String _alturaimagemgaleria = "";
public static String _larguralogoprincipal = "";
public static String _alturalogoprincipal = "";
public static String _larguraprodutosvenda = "";
public static String _alturaprodutosvenda = "";
public static String _larguratelaautorvenda = "";
public static String _alturatelaautorvenda = "";
public static String _subtracaoleftprodutosshop = "";
/**
 * One player is shared by every sound-effect method, and each of those calls initialises and loads
 * it again before playing.
 */
public static MediaPlayerWrapper _mpefeitossonoros = null;
public static uk.co.martinpearman.b4a.androidresources.AndroidResources _androidresources1 = null;
public static String _urlfacebookmff = "";
public static String _urlappgoogleplay = "";
public static String _urllojamff = "";
/**
 * Created by _process_globals with 11 empty strings.
 */
public static String[] _arraycenarios = null;
public static anywheresoftware.b4a.objects.collections.Map _mapjanelas = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btmfundorosa = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mpfundo = null;
/**
 * _trocarimagemsomonoff toggles this flag; _setarimagemsomonoff and _verificastatussom only read
 * it.
 */
public static boolean _indsomhabilitado = false;
public static bancodados _bd = null;
public static anywheresoftware.b4a.sql.SQL _cnn = null;
/**
 * Maps each product id from the compra table to its stored purchase state string.
 */
public static anywheresoftware.b4a.objects.collections.Map _mapcomprasusuario = null;
/**
 * Created by _process_globals with 4 empty strings.
 */
public static String[] _arraypacotesvenda = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public frmgaleria _frmgaleria = null;
public frmmontagem _frmmontagem = null;
public frmprincipal _frmprincipal = null;
public frmshopping _frmshopping = null;
public inappbilling _inappbilling = null;
public scale _scale = null;
/**
 * A code module has no wrapped object, so this call always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Refreshes the shared _dadoslayout as a side effect and returns the layout height in pixels.
 */
public static int  _alturatela(BA ba) throws Exception{
		
_dadoslayout = Common.GetDeviceLayoutValues(ba);
int _altura = _dadoslayout.Height;
// without a layout height, fall back to the full screen width
if (_altura == 0) {
return Common.PerXToCurrent(100, ba);
}
return _altura;
}
/**
 * Plays a short scale pulse on the image and then a sound chosen by the indicator.
 */
public static String  _animarbotao(BA ba,ImageViewWrapper _imagem,String _indicadortipo) throws Exception{
		
String _nomearquivoefeitos = "";
AnimationPlusWrapper _abtcliqueapagar = null;
AnimationSet _ascliqueapagar = null;
_abtcliqueapagar = new AnimationPlusWrapper();
_ascliqueapagar = new AnimationSet();
// switchObjectToInt returns the index of the first matching option, so "1" gives 0 (click sound),
// "2" gives 1 (screen-exit sound) and any other value gives -1 and falls to default.
switch (BA.switchObjectToInt(_indicadortipo,BA.NumberToString(1),BA.NumberToString(2))) {
case 0: {
_nomearquivoefeitos = "cliqueBotao.mp3";
 break; }
case 1: {
_nomearquivoefeitos = "saida_tela.mp3";
 break; }
default: {
_nomearquivoefeitos = "";
 break; }
}
// Stops both the single animation and the set still running on the view, so a repeated tap starts
// over from the beginning.
AnimationPlusWrapper.Stop(_imagem.getObject());
_ascliqueapagar.Stop(_imagem.getObject());
// Scales between 90% and full size around the view's centre on both axes.
_abtcliqueapagar.InitializeScaleCenter(ba,"AnimacaoCliqueBotao",(float) (0.9),(float) (0.9),(float) (1),(float) (1),_imagem.getObject());
// A repeat count of 1 with repeat mode 2 (Android's REVERSE) plays the pulse once forward and once
// back.
_abtcliqueapagar.setRepeatCount((int) (1));
_abtcliqueapagar.setRepeatMode((int) (2));
_abtcliqueapagar.setPersistAfter(Common.True);
_ascliqueapagar.Initialize(Common.False);
// The set's 200 ms duration applies to the animation added to it below.
_ascliqueapagar.setDuration((long) (200));
_ascliqueapagar.setPersistAfter(Common.False);
_ascliqueapagar.AddAnimation(_abtcliqueapagar);
_ascliqueapagar.Start(_imagem.getObject());
// Initialize2 runs on every call, using processBA when one is present, and raises its events under
// the "MPEfeito" prefix.
_mpefeitossonoros.Initialize2(ba.processBA!=null?ba.processBA:ba,"MPEfeito");
_mpefeitossonoros.SetVolume((float) (0.7),(float) (0.7));
_mpefeitossonoros.Load(Common.File.getDirAssets(),_nomearquivoefeitos);
_mpefeitossonoros.setLooping(Common.False);
_mpefeitossonoros.Play();
return "";
}
/**
 * Same pattern as _animarbotao, but with a full 0 to 360 degree turn about the centre over 400 ms
 * and a fixed screen-exit sound.
 */
public static String  _animarbotaocenario(BA ba,ImageViewWrapper _imagem) throws Exception{
		
AnimationPlusWrapper _abtcliquenaoselcenario = null;
AnimationSet _ascliquenaoselcenario = null;
_abtcliquenaoselcenario = new AnimationPlusWrapper();
_ascliquenaoselcenario = new AnimationSet();
AnimationPlusWrapper.Stop(_imagem.getObject());
_ascliquenaoselcenario.Stop(_imagem.getObject());
_abtcliquenaoselcenario.InitializeRotateCenter(ba,"AnimacaoCliqueBotaoCenario",(float) (0),(float) (360),_imagem.getObject());
_abtcliquenaoselcenario.setRepeatCount((int) (1));
_abtcliquenaoselcenario.setRepeatMode((int) (2));
_abtcliquenaoselcenario.setPersistAfter(Common.True);
_ascliquenaoselcenario.Initialize(Common.False);
_ascliquenaoselcenario.setDuration((long) (400));
_ascliquenaoselcenario.setPersistAfter(Common.False);
_ascliquenaoselcenario.AddAnimation(_abtcliquenaoselcenario);
_ascliquenaoselcenario.Start(_imagem.getObject());
_mpefeitossonoros.Initialize2(ba.processBA!=null?ba.processBA:ba,"MPEfeito");
_mpefeitossonoros.SetVolume((float) (0.7),(float) (0.7));
_mpefeitossonoros.Load(Common.File.getDirAssets(),"saida_tela.mp3");
_mpefeitossonoros.setLooping(Common.False);
_mpefeitossonoros.Play();
return "";
}
/**
 * Only when _indlimpar is true is the compra table rebuilt from the given purchases. The in-memory
 * map is reloaded in every case.
 */
public static String  _atualizabdcomprasusuario(BA ba,boolean _indlimpar,anywheresoftware.b4a.objects.collections.Map _purchases) throws Exception{
		
BA.IterableList group1;
int index1;
int groupLen1;
BillingManager3.Prchase _item = null;
if (_indlimpar) { 
// Clears the table first so that afterwards it holds exactly the purchases passed in; an empty map
// leaves it empty.
_bd._executarsql("delete from compra");
if (_purchases.getSize()>0) { 
group1 = _purchases.Values();
groupLen1 = group1.getSize();
for (index1 = 0; index1 < groupLen1; index1++) {
_item = (BillingManager3.Prchase) (group1.Get(index1));
// quotes in the product id are escaped before going into the SQL literal
_bd._executarsql("INSERT INTO compra(sku_google,estado_compra,data_atualizacao) values ('"+_item.getProductId().replace("'","''")+"','"+BA.NumberToString(_item.getPurchaseState())+"','"+DateTime.Date(DateTime.getNow())+"')");
}
};
};
// Runs even when _indlimpar is false, which then just re-reads the current table.
_carregacomprasusuariobancodados(ba);
return "";
}
/**
 * Returns the Bitmap of a drawable resource looked up by name, or Null when there is none; callers
 * cast the result to Bitmap.
 */
public static Object  _buscarimagem(BA ba,String _key) throws Exception{
		
BitmapDrawable _bd = null;
String _nomechave = "";
Object _bmpsource = null;
Drawable _drawable = null;
_bd = new BitmapDrawable();
// Android resource names are lower case, so the key is lower-cased before the lookup.
_nomechave = _key.toLowerCase();
_drawable = _androidresources1.GetApplicationDrawable(_nomechave);
if (_drawable == null) { 
Common.Log("Imagem N\u00e3o Encontrada: "+_nomechave);
_bmpsource = Common.Null;
 }else {
// The cast expects a BitmapDrawable, and any other drawable type throws ClassCastException here.
_bd.setObject((android.graphics.drawable.BitmapDrawable) (_drawable));
_bmpsource = (Object)(_bd.getBitmap());
 };
return _bmpsource;
}
/**
 * Looks up a string resource by its name.
 */
public static String  _buscatexto(BA ba,String _chave) throws Exception{
		
return _androidresources1.GetApplicationString(_chave);
}
/**
 * Copies every row of compra into _mapcomprasusuario. Put replaces the state for a key already
 * present, and keys not in the table are left as they were.
 */
public static String  _carregacomprasusuariobancodados(BA ba) throws Exception{
		
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i1 = 0;
// Initialises the map on first use so Put does not fail.
if (_mapcomprasusuario.IsInitialized()==Common.False) { 
_mapcomprasusuario.Initialize();
};
_c = _bd._retornarcursor("SELECT * FROM compra");
if (_c.getRowCount()!=0) { 
final int _ultimalinha = (int) (_c.getRowCount()-1);
// Walks the rows from 0 to count-1, the last valid cursor position.
for (_i1 = 0; _i1 <= _ultimalinha; _i1++) {
_c.setPosition(_i1);
_mapcomprasusuario.Put((Object)(_c.GetString("sku_google")),(Object)(_c.GetString("estado_compra")));
}
};
// The cursor is closed once all rows are read; when the table is empty this is the only step after
// the query.
_c.Close();
return "";
}
/**
 * Builds the purchase confirmation dialog. The passed panel is stretched over the whole screen, an
 * inner image panel is placed at 25% of the width and 20% of the height, and three coloured
 * buttons are laid in a row inside it.
 */
public static String  _carregarjanelaconfirmacaocompra(BA ba,anywheresoftware.b4a.objects.PanelWrapper _paineljan) throws Exception{
		
anywheresoftware.b4a.objects.PanelWrapper _painel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _btverde = null;
anywheresoftware.b4a.objects.ImageViewWrapper _btlaranja = null;
anywheresoftware.b4a.objects.ImageViewWrapper _btamarelo = null;
String _topobotoes = "";
_painel = new PanelWrapper();
_painel.Initialize(ba,"painelJanela");
_painel.SetBackgroundImage((Bitmap) (_buscarimagem(ba,"validacaocompra")));
// Uses _larguratela and _alturatela, which also refresh _dadoslayout.
_paineljan.setWidth(_larguratela(ba));
_paineljan.setHeight(_alturatela(ba));
_paineljan.setLeft(Common.DipToCurrent((int) (0)));
_paineljan.setTop(Common.DipToCurrent((int) (0)));
// The inner panel size comes from the phone or tablet values that _identificardispositivo must
// already have set.
_paineljan.AddView((View) (_painel.getObject()),Common.PerXToCurrent((float) (25),ba),Common.PerYToCurrent((float) (20),ba),(int) (Double.parseDouble(_larguratelaautorvenda)),(int) (Double.parseDouble(_alturatelaautorvenda)));
_btlaranja = new ImageViewWrapper();
_btverde = new ImageViewWrapper();
_btamarelo = new ImageViewWrapper();
// All three buttons share the "botaoHabilitaCompra" event prefix, so a single handler serves them
// and tells them apart by their Tag.
_btlaranja.Initialize(ba,"botaoHabilitaCompra");
_btlaranja.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(),"btnLaranja.png",Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100))).getObject());
_btlaranja.setTag((Object)("LARANJA"));
_btlaranja.setGravity(Gravity.FILL);
_btverde.Initialize(ba,"botaoHabilitaCompra");
_btverde.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(),"btnVerde.png",Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100))).getObject());
_btverde.setTag((Object)("VERDE"));
_btverde.setGravity(Gravity.FILL);
_btamarelo.Initialize(ba,"botaoHabilitaCompra");
_btamarelo.setTag((Object)("AMARELO"));
_btamarelo.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(),"btnAmarelo.png",Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100))).getObject());
_btamarelo.setGravity(Gravity.FILL);
_painel.AddView((View) (_btverde.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_painel.AddView((View) (_btamarelo.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_painel.AddView((View) (_btlaranja.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
// The buttons are scaled after being added and before they are positioned, so the heights and
// widths read below are the scaled sizes.
scale._scaleview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) (_btverde.getObject())));
scale._scaleview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) (_btamarelo.getObject())));
scale._scaleview(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) (_btlaranja.getObject())));
// buttons sit in one row near the bottom of the panel
_topobotoes = BA.NumberToString(_painel.getHeight()-_btamarelo.getHeight()-Common.PerYToCurrent((float) (6),ba));
// Example: a 500 px panel, 60 px buttons and a 800 px screen (6% = 48 px) give a top of 500-60-48
// = 392. The value goes through a string and back to int.
_btverde.setTop((int) (Double.parseDouble(_topobotoes)));
_btamarelo.setTop((int) (Double.parseDouble(_topobotoes)));
_btlaranja.setTop((int) (Double.parseDouble(_topobotoes)));
_btverde.setLeft(Common.PerXToCurrent((float) (5),ba));
// Each left is the previous left plus a button width plus 5% of the screen width; with a 1000 px
// screen and 100 px buttons the lefts are 50, 200 and 350.
_btamarelo.setLeft((int) (_btverde.getLeft()+_btamarelo.getWidth()+Common.PerXToCurrent((float) (5),ba)));
_btlaranja.setLeft((int) (_btamarelo.getLeft()+_btlaranja.getWidth()+Common.PerXToCurrent((float) (5),ba)));
return "";
}
public static String  _exibircompartilharimagem(BA ba,String _titulocompartilhar,String _textocompartilhar,String _urlimagemcompartilhar) throws Exception{
		
MESShareLibrary _shr = null;
_shr = new MESShareLibrary();
_shr.sharebinary(ba,"file://"+_urlimagemcompartilhar,"image/png",_buscatexto(ba,"comp_amigos_app"),_buscatexto(ba,"mensagem_compartilhar")+"\n\n"+_buscatexto(ba,"compapptexto")+"\n\n -  "+_buscatexto(ba,"instalar_aplicativo")+" - "+_urlappgoogleplay+"\n\n -  "+_buscatexto(ba,"conheca_loja")+" - "+_urllojamff+"\n\n Example Developer \nhttp://www.exampledeveloper.example",_buscatexto(ba,"comp_amigos_app"));
return "";
}
/**
 * Sends plain text through an Android chooser with the given title. The "compapptexto" resource
 * text comes before the caller's text.
 */
public static String  _exibircompartilhartexto(BA ba,String _textoaserenviado,String _titulodocompartilhar) throws Exception{
		
anywheresoftware.b4a.objects.IntentWrapper _it = null;
_it = new IntentWrapper();
_it.Initialize("android.intent.action.SEND","");
_it.SetType("text/plain");
_it.PutExtra("android.intent.extra.TEXT",(Object)(_buscatexto(ba,"compapptexto")+_textoaserenviado));
_it.WrapAsIntentChooser(_titulodocompartilhar);
Common.StartActivity(ba,(Object)(_it.getObject()));
return "";
}
/**
 * Checks only whether the SKU key is present and ignores the purchase state stored with it.
 */
public static boolean  _existecomprapacote(BA ba,String _psku1) throws Exception{
		
return _mapcomprasusuario.ContainsKey((Object)(_psku1));
}
/**
 * Calls System.gc through reflection, which only requests a collection.
 */
public static String  _forcargarbagecollector(BA ba) throws Exception{
		
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new Reflection();
_r.RunStaticMethod("java.lang.System","gc",(Object[]) (Common.Null),(String[]) (Common.Null));
return "";
}
/**
 * Returns the default Locale's country code, not its language; for a pt_BR locale the result is
 * "BR".
 */
public static String  _getidioma(BA ba) throws Exception{
		
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[]) (Common.Null),(String[]) (Common.Null));
return BA.ObjectToString(_r.RunMethod("getCountry"));
}
/**
 * Calls Locale.getDefault with empty argument and type arrays and returns the Locale's string
 * form, such as "pt_BR".
 */
public static String  _getidioma2(BA ba) throws Exception{
		
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object[] _em = null;
String[] _pt = null;
_r = new Reflection();
_em = new Object[(int) (0)];
for (int i0 = 0; i0 < _em.length; i0++) {
_em[i0] = new Object();
}
_pt = new String[(int) (0)];
Arrays.fill(_pt,"");
return BA.ObjectToString(_r.RunStaticMethod("java.util.Locale","getDefault",_em,_pt));
}
/**
 * Turns a content URI into a file path by reading the "_data" column. A string that already starts
 * with "/" is returned unchanged.
 */
public static String  _getpathfromcontentresult(BA ba,String _con) throws Exception{
		
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
String[] _cols = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
String _id = "";
if (_con.startsWith("/")==Common.False) { 
_uri = new ContentResolverWrapper.UriWrapper();
_cols = new String[]{"_data"};
_cr = new ContentResolverWrapper();
_cr.Initialize("");
if (_con.startsWith("content://com.android.providers.media.documents")) { 
// the media id follows the encoded ':' in the document uri
_id = _con.substring((int) (_con.indexOf("%3A")+3));
// Example: a URI ending "image%3A42" gives the id "42", which is looked up in the external images
// table.
_uri.Parse("content://media/external/images/media");
_cursor1 = _cr.Query(_uri,_cols,"_id = ?",new String[]{_id},"");
 }else {
_uri.Parse(_con);
_cursor1 = _cr.Query(_uri,_cols,"",(String[]) (Common.Null),"");
 };
// Reads row 0 only. With no rows, setPosition or GetString throws, but the finally block still
// closes the cursor.
try {
_cursor1.setPosition((int) (0));
_con = _cursor1.GetString("_data");
} finally {
_cursor1.Close();
}
};
return _con;
}
public static String  _identificardispositivo(BA ba) throws Exception{
		
// screens below 6 inches are handled as phones, the rest as tablets
if (Common.GetDeviceLayoutValues(ba).getApproximateScreenSize()<6) { 
// Every size is turned into pixels for this device with DipToCurrent and stored as a string. The
// shop left offset is a share of the screen width instead: 8% on phones and 26% on tablets.
_dispositivoidentificado = "C";
_larguraimagemgaleria = BA.NumberToString(Common.DipToCurrent((int) (230)));
_alturaimagemgaleria = BA.NumberToString(Common.DipToCurrent((int) (205)));
_larguralogoprincipal = BA.NumberToString(Common.DipToCurrent((int) (134)));
_alturalogoprincipal = BA.NumberToString(Common.DipToCurrent((int) (75)));
_alturabanneradmob = BA.NumberToString(Common.DipToCurrent((int) (50)));
_largurabanneradmob = BA.NumberToString(Common.DipToCurrent((int) (320)));
_larguraprodutosvenda = BA.NumberToString(Common.DipToCurrent((int) (182)));
_alturaprodutosvenda = BA.NumberToString(Common.DipToCurrent((int) (126)));
_larguratelaautorvenda = BA.NumberToString(Common.DipToCurrent((int) (314)));
_alturatelaautorvenda = BA.NumberToString(Common.DipToCurrent((int) (242)));
_subtracaoleftprodutosshop = BA.NumberToString(Common.PerXToCurrent((float) (8),ba));
 }else {
_dispositivoidentificado = "T";
_larguraimagemgaleria = BA.NumberToString(Common.DipToCurrent((int) (600)));
_alturaimagemgaleria = BA.NumberToString(Common.DipToCurrent((int) (540)));
_larguralogoprincipal = BA.NumberToString(Common.DipToCurrent((int) (186)));
_alturalogoprincipal = BA.NumberToString(Common.DipToCurrent((int) (104)));
_alturabanneradmob = BA.NumberToString(Common.DipToCurrent((int) (60)));
_largurabanneradmob = BA.NumberToString(Common.DipToCurrent((int) (468)));
_larguraprodutosvenda = BA.NumberToString(Common.DipToCurrent((int) (273)));
_alturaprodutosvenda = BA.NumberToString(Common.DipToCurrent((int) (190)));
_larguratelaautorvenda = BA.NumberToString(Common.DipToCurrent((int) (543)));
_alturatelaautorvenda = BA.NumberToString(Common.DipToCurrent((int) (418)));
_subtracaoleftprodutosshop = BA.NumberToString(Common.PerXToCurrent((float) (26),ba));
 };
return "";
}
/**
 * Opens the database in the internal directory only if it is not yet open, creating the file when
 * needed. Errors are stored as the last exception instead of being thrown.
 */
public static String  _inicializarbd(BA ba,String _dbname) throws Exception{
		
try {
		
if (_cnn.IsInitialized() == false) { 
_cnn.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True);
 };
} 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);};
return "";
}
/**
 * Returns false on any exception and otherwise reports whether a non-loopback address exists.
 */
public static boolean  _isconectadointernet(BA ba) throws Exception{
		
anywheresoftware.b4a.phone.Phone _s = null;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ss = null;
boolean _ret = false;
_ret = anywheresoftware.b4a.keywords.Common.False;
try {
_s = new anywheresoftware.b4a.phone.Phone();
_ss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
// The server socket on port 0 is used only to read the device IP addresses.
_ss.Initialize((ba.processBA == null ? ba : ba.processBA),(int) (0),"");
anywheresoftware.b4a.keywords.Common.Log("mobile data state: " + _s.GetDataState() +
" wifi_on: " + _s.GetSettings("wifi_on") + "" +
" server ip: " + _ss.GetMyIP() + "\n" +
"wifi ip: " + _ss.GetMyWifiIP());
_ret = anywheresoftware.b4a.keywords.Common.True;
if (_ss.GetMyIP().equals("127.0.0.1") || (anywheresoftware.b4a.keywords.Common.Not(_s.GetDataState().equalsIgnoreCase("CONNECTED")) && _ss.GetMyWifiIP().equals("127.0.0.1"))) { 
_ret = anywheresoftware.b4a.keywords.Common.False;
};
_ss.Close();
} 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);};
return _ret;
}
/**
 * Width counterpart of _alturatela: it refreshes _dadoslayout and falls back to 100% of the screen
 * width when the width is 0.
 */
public static int  _larguratela(BA ba) throws Exception{
		
_dadoslayout = Common.GetDeviceLayoutValues(ba);
int _largura = _dadoslayout.Width;
if (_largura == 0) {
return Common.PerXToCurrent(100, ba);
}
return _largura;
}
/**
 * Creates every shared object and resets all size strings to empty. Every other method depends on
 * the objects made here.
 */
public static String  _process_globals() throws Exception{
		
_dispositivoidentificado = "";
_dadoslayout = new anywheresoftware.b4a.keywords.LayoutValues();
_alturabanneradmob = "";
_largurabanneradmob = "";
_tempoexibirbanner = "";
_tempoocultarbanner = "";
_larguraimagemgaleria = "";
_alturaimagemgaleria = "";
_larguralogoprincipal = "";
_alturalogoprincipal = "";
_larguraprodutosvenda = "";
_alturaprodutosvenda = "";
_larguratelaautorvenda = "";
_alturatelaautorvenda = "";
_subtracaoleftprodutosshop = "";
_mpefeitossonoros = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_androidresources1 = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_urlfacebookmff = "http://www.facebook.com/exampledeveloper";
_urlappgoogleplay = "https://play.google.com/store/apps/details?id=com.melterex.vestindomeninas";
_urllojamff = "https://play.google.com/store/apps/developer?id=Example+Developer";
_arraycenarios = new String[(int) (11)];
java.util.Arrays.fill(_arraycenarios,"");
_mapjanelas = new anywheresoftware.b4a.objects.collections.Map();
_btmfundorosa = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mpfundo = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_indsomhabilitado = false;
_bd = new bancodados();
_cnn = new anywheresoftware.b4a.sql.SQL();
_mapcomprasusuario = new anywheresoftware.b4a.objects.collections.Map();
_arraypacotesvenda = new String[(int) (4)];
java.util.Arrays.fill(_arraypacotesvenda,"");
return "";
}
/**
 * Calls Bitmap.recycle through reflection; the bitmap cannot be drawn after this.
 */
public static String  _recycleobjetomemoria(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpref) throws Exception{
		
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_bmpref.getObject());
_r.RunMethod("recycle");
return "";
}
/**
 * Scales a base size by the ratio of the screen diagonal to a reference diagonal. The reference is
 * 480x270 (about 550.7) when the base width is greater than the base height, and 320x455 (about
 * 556.3) otherwise.
 */
public static String  _scaletosize(BA ba,float _tamanhobase,boolean _isfont,long _largurabasei,long _alturabasei) throws Exception{
		
float _distdef = 0f;
float _ntamanho = 0f;
float _densidadefinal = 0f;
if ((_largurabasei>_alturabasei)) { 
_distdef = (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(270,2)+anywheresoftware.b4a.keywords.Common.Power(480,2)));
 }else {
_distdef = (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(455,2)+anywheresoftware.b4a.keywords.Common.Power(320,2)));
 };
// grows the base size by how much the screen diagonal exceeds the reference diagonal
_ntamanho = (float) (_tamanhobase+(((float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,ba),2)+anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,ba),2)))-_distdef)/(_distdef/_tamanhobase)));
// Fonts are divided by the density, so 52.8 at density 2 is returned as about 26.4; other sizes
// are returned unscaled.
_densidadefinal = (float) (1/anywheresoftware.b4a.keywords.Common.Density);
if (_isfont==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return BA.NumberToString(_ntamanho*_densidadefinal);
 }else {
if (true) return BA.NumberToString(_ntamanho);
 };
return "";
}
/**
 * Looks up the two animation resource ids by name in the app's R$anim class and applies them as
 * the activity transition. Android applies the override to the transition just started or
 * finished, so the call belongs right after that.
 */
public static String  _setanimation(BA ba,String _animationin,String _animationout) throws Exception{
		
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _r_packagename = "";
int _res_in = 0;
int _res_out = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r_packagename = "";
// The package name is read from BA's static field so the R class can be found by reflection.
_r_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_res_in = 0;
_res_out = 0;
_res_in = (int)(BA.ObjectToNumber(_r.GetStaticField(_r_packagename+".R$anim",_animationin)));
_res_out = (int)(BA.ObjectToNumber(_r.GetStaticField(_r_packagename+".R$anim",_animationout)));
_r.Target = _r.GetActivity(ba.processBA!=null?ba.processBA:ba);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_res_in),(Object)(_res_out)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Shows the on or off image for the current flag without changing the flag.
 */
public static String  _setarimagemsomonoff(BA ba,ImageViewWrapper _imgview1) throws Exception{
		
if (_indsomhabilitado==anywheresoftware.b4a.keywords.Common.True) { 
_imgview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botaoMusicaOn.png").getObject());
 }else {
_imgview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botaoMusicaOff.png").getObject());
 };
return "";
}
/**
 * Sets fixed banner timing values and ignores any user data.
 */
public static String  _setarparametrosusuario(BA ba) throws Exception{
		
_tempoexibirbanner = BA.NumberToString(10000);
_tempoocultarbanner = BA.NumberToString(30000);
return "";
}
/**
 * Scales a position and size given in reference units to the screen and applies them in pixels.
 */
public static String  _setobjlayout(BA ba,ConcreteViewWrapper _ob,float _leftb,float _topb,float _widthb,float _heightb,long _larguraibase,long _alturaibase) throws Exception{
		
float _novoleft = 0f;
float _novotop = 0f;
float _novowidth = 0f;
float _novoheight = 0f;
// landscape positions are based on a 480x270 layout, portrait on 320x455
if ((_larguratela(ba)>_alturatela(ba))) { 
// Landscape example: a base width of 960 and a left of 240 give 960*240/480 = 480, which becomes
// 960 px at density 2. The orientation comes from the real screen, not from the base arguments.
_novoleft = (float) ((_larguraibase*_leftb/(double)480));
_novotop = (float) ((_alturaibase*_topb/(double)270));
_novowidth = (float) ((_larguraibase*_widthb/(double) 480));
_novoheight = (float) ((_alturaibase*_heightb/(double)270));
 }else {
_novoleft = (float) ((_larguraibase*_leftb/(double) 320));
_novotop = (float) ((_alturaibase*_topb/(double)455));
_novowidth = (float) ((_larguraibase*_widthb/(double) 320));
_novoheight = (float) ((_alturaibase*_heightb/(double)455));
 };
// DipToCurrent(1) turns the scaled values into pixels, and the int casts drop any fraction.
_ob.SetLayout((int) (_novoleft*anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),(int) (_novotop*anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),(int) (_novowidth*anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),(int) (_novoheight*anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));
return "";
}
/**
 * Plays the click sound on the shared effects player, initialising it again first.
 */
public static String  _tocarsom(BA ba) throws Exception{
		
_mpefeitossonoros.Initialize2(ba.processBA!=null?ba.processBA:ba,"MPEfeito");
_mpefeitossonoros.SetVolume((float) (0.7),(float) (0.7));
_mpefeitossonoros.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cliquebotao.mp3");
_mpefeitossonoros.setLooping(anywheresoftware.b4a.keywords.Common.False);
_mpefeitossonoros.Play();
return "";
}
/**
 * Flips the sound flag and shows the image for the new state. It does not touch the music;
 * _verificastatussom applies the change.
 */
public static String  _trocarimagemsomonoff(BA ba,ImageViewWrapper _imgview1) throws Exception{
		
if (_indsomhabilitado==anywheresoftware.b4a.keywords.Common.True) { 
_imgview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botaoMusicaOff.png").getObject());
_indsomhabilitado = anywheresoftware.b4a.keywords.Common.False;
 }else {
_imgview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botaoMusicaOn.png").getObject());
_indsomhabilitado = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Plays the background music when sound is on and it is not already playing, and pauses it
 * otherwise.
 */
public static String  _verificastatussom(BA ba) throws Exception{
		
if (_indsomhabilitado==anywheresoftware.b4a.keywords.Common.True) { 
if (_mpfundo.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_mpfundo.Play();
 };
 }else {
_mpfundo.Pause();
 };
return "";
}
}
