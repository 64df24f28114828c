/*
 * Stateless helpers that read device state through BA.applicationContext instead of an activity,
 * so services and pages can call them alike. The only shared state they touch is starter._sb_cp,
 * and audio1.mostCurrent to stop sounds. The date helpers convert between the display format
 * dd/MM/yyyy and the database's yyyy-MM-dd, with parsing in Locale.ROOT. The view helpers unwrap
 * B4A wrappers to native Android views before styling them. The layout helpers size the ad banner
 * and panels from the screen metrics.
 */
package br.com.as2.cartaobomdia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Code module with the app's shared helpers: device and subscription checks, date and text
 * formatting, and the styling the pages apply to their views. Static subs only.
 */
public class funcoes {
/**
 * Code modules have no instance, so asking for the module object always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
public static String  _process_globals() throws Exception{
return "";
}
// ---- device and subscription

/**
 * The device's Android id. b4xmainpage uses it as the name of the subscription marker file.
 */
public static String  _get_device_id(anywheresoftware.b4a.BA _ba) throws Exception{
// Read on every call through the application context, so it works without an activity and from any
// module.
return BA.ObjectToString(Settings.Secure.getString(BA.applicationContext.getContentResolver(),Settings.Secure.ANDROID_ID));
}
/**
 * True only on the developer's own device, whose id is the placeholder below; on any other device
 * the developer logs, test ad units and developer menus stay off.
 */
public static boolean  _check_device_developer(anywheresoftware.b4a.BA _ba) throws Exception{
return _get_device_id(_ba).equals("YOUR_DEVELOPER_DEVICE_ID");
}
/**
 * True only while a subscription confirmed by b4xmainpage (ConfirmSubscription) is in force:
 * starter._sb_cp is set and the flag handed in (starter._asn_flag) is 1. ClearSubscription resets
 * both, so without a confirmed purchase this is always false.
 */
public static boolean  _issubscribed(anywheresoftware.b4a.BA _ba,int _flag) throws Exception{
return starter._sb_cp && _flag==1;
}
/**
 * Readable form of the subscription flag, for the developer log.
 */
public static Object  _describeflag(anywheresoftware.b4a.BA _ba,int _flag) throws Exception{
if (_flag==1) {
return "1 (assinante)";}
// Any value other than 1, including 0 or negatives, is labelled free: 2 gives "2 (gratuito)".
return BA.NumberToString(_flag)+" (gratuito)";
}
/**
 * True when the device has a connected network.
 */
public static boolean  _hasinternet(anywheresoftware.b4a.BA _ba) throws Exception{
ConnectivityManager _cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
// getActiveNetworkInfo returns null when no network is active, for example in airplane mode, hence
// the null check before isConnected.
NetworkInfo _ni = _cm.getActiveNetworkInfo();
return _ni!=null && _ni.isConnected();
}
/**
 * Screens whose smallest side is at least 600 dip.
 */
public static boolean  _istablet(anywheresoftware.b4a.BA _ba) throws Exception{
// smallestScreenWidthDp does not change on rotation, so a phone held in landscape still counts as
// a phone.
return BA.applicationContext.getResources().getConfiguration().smallestScreenWidthDp>=600;
}
public static boolean  _iswhatsappinstalled(anywheresoftware.b4a.BA _ba) throws Exception{
return _ispackageinstalled("com.whatsapp");
}
public static boolean  _iswhatsappbusinessinstalled(anywheresoftware.b4a.BA _ba) throws Exception{
return _ispackageinstalled("com.whatsapp.w4b");
}
private static boolean  _ispackageinstalled(String _pkg) {
try {
// getPackageInfo throws NameNotFoundException for a package it cannot see, and that exception is
// the not-installed answer.
BA.applicationContext.getPackageManager().getPackageInfo(_pkg,0);
return true;
} catch (PackageManager.NameNotFoundException e) {
return false;
}
}
/**
 * The permissions the app asks for, one a line, each with its state, for the technical-info mail.
 */
public static String  _listpermissions(anywheresoftware.b4a.BA _ba) throws Exception{
StringBuilder _sb = new StringBuilder();
// GET_PERMISSIONS fills both requestedPermissions and requestedPermissionsFlags for the app's own
// package, and the two arrays line up index by index.
PackageInfo _pi = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(),PackageManager.GET_PERMISSIONS);
// An app that requests no permissions has a null array here, which gives an empty string.
if (_pi.requestedPermissions!=null) {
for (int _i = 0;_i<_pi.requestedPermissions.length;_i++) {
// A permission counts as granted when the REQUESTED_PERMISSION_GRANTED bit is set in the matching
// flags entry.
boolean _granted = (_pi.requestedPermissionsFlags[_i] & PackageInfo.REQUESTED_PERMISSION_GRANTED)!=0;
// Every line ends with CRLF, the last one included.
_sb.append(_pi.requestedPermissions[_i]).append(_granted ? " (concedida)" : " (negada)").append(Common.CRLF);
}};
return _sb.toString();
}
/**
 * Maker, model and Android version of the device, for the technical-info mail.
 */
public static String  _getdeviceinfo(anywheresoftware.b4a.BA _ba) throws Exception{
return "Fabricante: "+android.os.Build.MANUFACTURER+Common.CRLF+"Modelo: "+android.os.Build.MODEL+Common.CRLF+"Android: "+android.os.Build.VERSION.RELEASE+" (SDK "+BA.NumberToString(android.os.Build.VERSION.SDK_INT)+")";
}
/**
 * The language code of the device, such as "pt".
 */
public static String  _getlanguagecode(anywheresoftware.b4a.BA _ba) throws Exception{
return lg.getDeviceLanguage(_ba);
}
/**
 * Stops the app's sounds: the audio screen is the one that plays them, so it is closed.
 */
public static String  _stopsounds(anywheresoftware.b4a.BA _ba) throws Exception{
// Does nothing if the audio screen was never created in this process.
if (audio1.mostCurrent!=null) {
audio1.mostCurrent.finish();}
return "";
}
// ---- text and dates

/**
 * Ciphers and deciphers with the same call: each printable character c becomes k - c (Beaufort,
 * over the 95 printable ASCII characters), k cycling through the passcode. Applying it to its
 * output gives the input back, and the result stays printable on one line, as the marker file
 * needs. Other characters are kept.
 */
public static String  _cipherwithpasscode(anywheresoftware.b4a.BA _ba,String _text,String _pass) throws Exception{
// An empty passcode returns the text unchanged and also avoids the modulo by zero on the key index
// below.
if (_pass.length()==0) {
return _text;}
StringBuilder _sb = new StringBuilder();
for (int _i = 0;_i<_text.length();_i++) {
char _c = _text.charAt(_i);
// Only codes 32 to 126 are mapped. Newlines and accented letters pass through as they are, but
// they still use up a position in the key cycle.
if (_c>=32 && _c<=126) {
// The key character is shifted into 0..94 the same way, and the key is chosen by position in the
// whole text.
int _k = _pass.charAt(_i % _pass.length()) - 32;
// Example: text 'A' (65, so 33) under key 'B' (66, so 34) gives 34-33 = 1, which is '!'. Applying
// the same to '!' gives 34-1 = 33, which is 'A' again. floorMod keeps negatives in range: 'B'
// under key 'A' gives 33-34 = -1, which becomes 94, '~'.
_c = (char) (32+Math.floorMod(_k-(_c-32),95));
}
_sb.append(_c);
}
return _sb.toString();
}
public static String  _gera_guid(anywheresoftware.b4a.BA _ba) throws Exception{
// A new random (version 4) UUID on every call, 36 characters with hyphens.
return java.util.UUID.randomUUID().toString();
}
/**
 * A date in the current date format (dd/MM/yyyy in this app) as yyyy-MM-dd, the form the database
 * keeps.
 */
public static String  _returndateformat_yyyy_mm_dd(anywheresoftware.b4a.BA _ba,String _date) throws Exception{
// The current date format is read at call time, so the result depends on the format set when the
// page was created.
return _convertdate(_date,DateTime.getDateFormat(),"yyyy-MM-dd");
}
/**
 * A database date (yyyy-MM-dd) in the current date format.
 */
public static String  _formatdate(anywheresoftware.b4a.BA _ba,String _date) throws Exception{
return _convertdate(_date,"yyyy-MM-dd",DateTime.getDateFormat());
}
private static String  _convertdate(String _date,String _from,String _to) throws Exception{
// Parses and then formats with Locale.ROOT, so the device language plays no part. Input that does
// not match _from throws ParseException out of the call. Parsing is lenient by default, so an
// out-of-range day rolls into the next month instead of failing.
return new java.text.SimpleDateFormat(_to,java.util.Locale.ROOT).format(new java.text.SimpleDateFormat(_from,java.util.Locale.ROOT).parse(_date));
}
/**
 * The app's date and time formats, which B4XPage_Created sets and the backup restores.
 */
public static String  _getdateformat(anywheresoftware.b4a.BA _ba) throws Exception{
return "dd/MM/yyyy";
}
public static String  _gettimeformat(anywheresoftware.b4a.BA _ba) throws Exception{
return "HH:mm:ss";
}
/**
 * Month and year of the ticks, as MM/yyyy: the sample text's theme reads "dd/MM/yyyy" with the day
 * in front.
 */
public static String  _getmonthyearlabel(anywheresoftware.b4a.BA _ba,long _ticks) throws Exception{
// Formatted in the device's default time zone.
return new java.text.SimpleDateFormat("MM/yyyy",java.util.Locale.ROOT).format(new java.util.Date(_ticks));
}
public static int  _getweeknumber(anywheresoftware.b4a.BA _ba,long _ticks) throws Exception{
// WEEK_OF_YEAR follows the device locale's first day of the week and minimal days, so the same
// ticks can give different numbers on different devices. In the last days of a year it can return
// 1.
java.util.Calendar _cal = java.util.Calendar.getInstance();
_cal.setTimeInMillis(_ticks);
return _cal.get(java.util.Calendar.WEEK_OF_YEAR);
}
/**
 * A weekday or month name as shown in a sentence: first letter upper case, as in "Segunda-feira".
 */
public static String  _formattext(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
if (_text.length()==0) {
return _text;}
// Only the first character changes, and it is upper-cased in the device locale. The rest is kept
// as given, so "SEGUNDA" stays "SEGUNDA". An empty string is returned as is.
return _text.substring(0,1).toUpperCase()+_text.substring(1);
}
/**
 * The period of the day: "D" before 12h, "T" from 12h to 17h, "N" from 18h (the main page's
 * greeting uses the same hours).
 */
public static String  _momento_dia(anywheresoftware.b4a.BA _ba) throws Exception{
// Example: 17:59 has hour 17 and gives "T", 18:00 gives "N", and 00:30 has hour 0 and gives "D",
// so after midnight counts as day.
int _hora = DateTime.GetHour(DateTime.getNow());
if (_hora>=18) {
return "N";}
if (_hora>=12) {
return "T";}
return "D";
}
/**
 * The main page's info line for each period: it invites to create the period's text.
 */
public static String  _morninginfo(anywheresoftware.b4a.BA _ba) throws Exception{
return "Crie um texto de Bom Dia especial para compartilhar!";
}
public static String  _afternooninfo(anywheresoftware.b4a.BA _ba) throws Exception{
return "Crie um texto de Boa Tarde especial para compartilhar!";
}
public static String  _nightinfo(anywheresoftware.b4a.BA _ba) throws Exception{
return "Crie um texto de Boa Noite especial para compartilhar!";
}
public static boolean  _isnullorempty(anywheresoftware.b4a.BA _ba,Object _value) throws Exception{
// Judged on the string form, so the number 0 is not empty: its text is "0".
return _value==null || BA.ObjectToString(_value).length()==0;
}
/**
 * The value with two decimals and the given decimal point, as in "9,98".
 */
public static String  _formatvalue(anywheresoftware.b4a.BA _ba,double _value,String _decimalpoint) throws Exception{
// Locale.ROOT makes the period the separator before the replace, on any device. There is no
// thousands grouping, so 1234.5 with "," gives "1234,50".
return String.format(java.util.Locale.ROOT,"%.2f",_value).replace(".",_decimalpoint);
}
/**
 * The day's promotion code: derived from the day of the year and the seed, 4 digits at most.
 */
public static long  _generatecode(anywheresoftware.b4a.BA _ba,int _day,long _seed) throws Exception{
// The product is a long, and the remainder keeps the last four digits: day 45 and seed 1234 give
// 55530 % 10000 = 5530. Leading zeros are not kept, so a code can have fewer than four digits.
return (_day*_seed) % 10000;
}
/**
 * Five stars for a rating: the first ones filled in the given colour, the rest empty.
 */
public static CSBuilder  _buildstars(anywheresoftware.b4a.BA _ba,float _rating,int _color) throws Exception{
CSBuilder _cs = new CSBuilder();
// Math.round rounds halves up, so 3.5 gives 4 filled stars and 3.49 gives 3. Any rating of 5 or
// more shows five filled stars, and 0 or less shows five empty ones.
int _full = (int) Math.round(_rating);
// The colour is pushed once before the loop, so all five characters are drawn in it, and PopAll
// closes it.
_cs.Initialize().Color(_color);
for (int _i = 1;_i<=5;_i++) {
_cs.Append(BA.ObjectToCharSequence(_i<=_full ? "\u2605" : "\u2606"));
}
return _cs.PopAll();
}
// ---- views

/**
 * A text shadow on a label or button: radius, offsets dx and dy, and colour, in pixels. A view
 * without text gets an elevation of the radius instead.
 */
public static String  _settextshadow(anywheresoftware.b4a.BA _ba,Object _view,float _radius,float _dx,float _dy,int _color) throws Exception{
View _v = _nativeview(_view);
// Labels and buttons are both TextViews in Android, so both take the shadow layer.
if (_v instanceof TextView) {
((TextView) _v).setShadowLayer(_radius,_dx,_dy,_color);}
else {
_v.setElevation(_radius);};
return "";
}
/**
 * The style of the message labels: text centred, lines a little apart.
 */
public static String  _applylabelstyle(anywheresoftware.b4a.BA _ba,Object _textview) throws Exception{
TextView _tv = (TextView) _nativeview(_textview);
_tv.setGravity(Gravity.CENTER);
_tv.setLineSpacing(0,1.1f);
return "";
}
/**
 * Rounds the corners of a view (and clips its content) with the given radius in pixels.
 */
public static String  _setcornerradius(anywheresoftware.b4a.BA _ba,Object _view,final float _radius) throws Exception{
View _v = _nativeview(_view);
_v.setOutlineProvider(new ViewOutlineProvider() {
@Override
public void getOutline(View view, Outline outline) {
// The outline reads the view's size each time it is asked for, so the rounding follows later
// resizes.
outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),_radius);
}});
// Without clipping the outline would only shape the shadow. With it, the background and children
// are cut to the rounded rectangle.
_v.setClipToOutline(true);
return "";
}
/**
 * A copy of the bitmap with rounded corners (radius in pixels).
 */
public static B4XViewWrapper.B4XBitmapWrapper  _roundcorners(anywheresoftware.b4a.BA _ba,B4XViewWrapper.B4XBitmapWrapper _bmp,int _radius) throws Exception{
Bitmap _src = _bmp.getObject();
// ARGB_8888 keeps an alpha channel, so the cut corners come out transparent, while the source
// bitmap stays unchanged.
Bitmap _out = Bitmap.createBitmap(_src.getWidth(),_src.getHeight(),Bitmap.Config.ARGB_8888);
Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
// Both bitmaps have the same size, so the shader paints the source at its own position. CLAMP only
// matters at the very edges.
_paint.setShader(new BitmapShader(_src,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
new Canvas(_out).drawRoundRect(new RectF(0,0,_src.getWidth(),_src.getHeight()),_radius,_radius,_paint);
B4XViewWrapper.B4XBitmapWrapper _result = new B4XViewWrapper.B4XBitmapWrapper();
_result.setObject(_out);
return _result;
}
/**
 * The banner size for this screen: the full width, 50 dip high (90 on tablets). Native is the size
 * in dip as "WxH" for AdView.Initialize2.
 */
public static starter._adsize  _adviewsize(anywheresoftware.b4a.BA _ba) throws Exception{
starter._adsize _size = new starter._adsize();
int _heightdip = _istablet(_ba) ? 90 : 50;
_size.Initialize();
// widthPixels is the width in the orientation at call time, so the size fits that orientation
// only.
_size.Width = BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
_size.Height = Common.DipToCurrent(_heightdip);
// Example: 1080 px wide at density 3 gives Native "360x50" and Height 150 px; a tablet gives
// "...x90".
_size.Native = BA.NumberToString(Math.round(_size.Width/Common.Density))+"x"+BA.NumberToString(_heightdip);
return _size;
}
/**
 * The side margin, in percent of the screen width, that keeps the content at most 600 dip wide in
 * portrait; 0 on phones.
 */
public static float  _porcentoesquerdaretrato(anywheresoftware.b4a.BA _ba) throws Exception{
float _widthdip = BA.applicationContext.getResources().getConfiguration().screenWidthDp;
if (_widthdip<=600) {
return 0f;}
// Example: 800 dip wide gives (1-600/800)/2*100 = 12.5% on each side, which is 100 dip, leaving
// 600 dip in the middle.
return (1f-600f/_widthdip)/2f*100f;
}
/**
 * Narrows the panel to the centre of the screen by that margin on each side.
 */
public static String  _setpaddingpanel(anywheresoftware.b4a.BA _ba,PanelWrapper _pnl) throws Exception{
int _margin = Common.PerXToCurrent(_porcentoesquerdaretrato(_ba),_ba);
_pnl.setLeft(_margin);
// The width is the full width minus both margins, so 12.5% on each side leaves 75% of the screen.
_pnl.setWidth(Common.PerXToCurrent(100f,_ba)-2*_margin);
return "";
}
private static View  _nativeview(Object _view) {
// Accepts a B4A wrapper or a raw View. Any other object fails the cast with ClassCastException.
if (_view instanceof ObjectWrapper) {
_view = ((ObjectWrapper<?>) _view).getObject();}
return (View) _view;
}
}
