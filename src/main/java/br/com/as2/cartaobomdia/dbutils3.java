/*
 * Static SQLite helpers built on the B4A SQL wrapper: reading a table's AUTOINCREMENT counter,
 * counting rows and inserting a map as one row. `_insertrecord` builds a parameterized INSERT and
 * then calls `_getlastsequence` to return the row's sequence number. `_getlastsequence` catches
 * query errors, logs them and returns 0. `_insertrecord` catches insert errors, shows them in a
 * toast and returns 0. `_gettotalrecords` lets its exceptions propagate to the caller. The class
 * is a code module, so `getObject` always throws.
 */
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.BA;

public class dbutils3 {
    /**
     * Shared instance through which static methods reach module fields such as `_funcoes`.
     */
    private static dbutils3 mostCurrent = new dbutils3();

 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public br.com.as2.cartaobomdia.main _main = null;
public br.com.as2.cartaobomdia.historico _historico = null;
public br.com.as2.cartaobomdia.starter _starter = null;
public br.com.as2.cartaobomdia.funcoes _funcoes = null;
public br.com.as2.cartaobomdia.assinatura _assinatura = null;
public br.com.as2.cartaobomdia.abertura _abertura = null;
public br.com.as2.cartaobomdia.audio1 _audio1 = null;
public br.com.as2.cartaobomdia.crop _crop = null;
public br.com.as2.cartaobomdia.dicas _dicas = null;
public br.com.as2.cartaobomdia.firebasemessaging _firebasemessaging = null;
public br.com.as2.cartaobomdia.lg _lg = null;
public br.com.as2.cartaobomdia.msgerro _msgerro = null;
public br.com.as2.cartaobomdia.receiverjobs _receiverjobs = null;
public br.com.as2.cartaobomdia.scalexy _scalexy = null;
public br.com.as2.cartaobomdia.statemanager _statemanager = null;
public br.com.as2.cartaobomdia.sticker2 _sticker2 = null;
public br.com.as2.cartaobomdia.b4xpages _b4xpages = null;
public br.com.as2.cartaobomdia.b4xcollections _b4xcollections = null;
public br.com.as2.cartaobomdia.dbutils _dbutils = null;
public br.com.as2.cartaobomdia.httputils2service _httputils2service = null;
public br.com.as2.cartaobomdia.xuiviewsutils _xuiviewsutils = null;
public static int  _getlastsequence(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table_name) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _lastsequence = 0;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
// Parameter binding keeps the table name out of the SQL text. `sqlite_sequence` exists only once
// some table uses AUTOINCREMENT; before that the query throws, and the catch below leaves the
// result at 0.
_rs.setObject(_sql.ExecQuery2("SELECT * FROM sqlite_sequence WHERE [name] = ?",new String[]{_table_name}));
// No matching row (the table has no AUTOINCREMENT or no inserts yet) leaves the result at 0.
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_lastsequence = _rs.GetInt("seq");
 };
_rs.Close();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("031850512",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
// Logged on every path, including after a caught error.
anywheresoftware.b4a.keywords.Common.LogImpl("031850515","LastSequence: "+BA.NumberToString(_lastsequence),0);
return _lastsequence;
}
/**
 * Counts rows with `COUNT(*)` and returns the count widened to long; query errors are not caught
 * here.
 */
public static long  _gettotalrecords(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table_name,String _where) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
String _query = "";
long _total_of_records = 0;
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// `_where` is appended verbatim, so it must carry its own WHERE keyword. For example, `("t",
// "WHERE a=1")` gives `SELECT COUNT(*) AS total FROM 't' WHERE a=1`. A blank or whitespace-only
// value counts the whole table, and a null value throws `NullPointerException` at `trim`.
if (_where.trim().length()>0) { 
_query = "SELECT COUNT(*) AS total FROM '"+_table_name+"' "+_where;}
else {
_query = "SELECT COUNT(*) AS total FROM '"+_table_name+"'";};
_rs.setObject(_sql.ExecQuery(_query));
// `COUNT(*)` always yields exactly one row, so moving to position 0 needs no row-count check.
_rs.setPosition((int) (0));
_total_of_records = _rs.GetInt("total");
_rs.Close();
// The extra logging, including the full query, happens only when `funcoes._check_device_developer`
// returns true.
if (mostCurrent._funcoes._check_device_developer(_ba)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("031719440","(DEV) GetTotalRecord: "+BA.NumberToString(_total_of_records),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("031719441",_query,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 };
return _total_of_records;
}
/**
 * Builds one bracketed column and one ? per map entry, in map order. For example, {name: "A", age:
 * 3} on t gives INSERT INTO [t] ([name], [age]) VALUES (?, ?) with params ["A", 3]. An empty map
 * shows a toast and returns 0 without touching the database; a failed insert shows its error and
 * returns 0.
 */
public static int  _insertrecord(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table_name,anywheresoftware.b4a.objects.collections.Map _record) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _cols = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _vals = null;
anywheresoftware.b4a.objects.collections.List _params = null;
int _nivel = 0;
String _col = "";
Object _value = null;
int _lastindex = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_cols = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_vals = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_params = new anywheresoftware.b4a.objects.collections.List();
if (_record.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No fields available"),anywheresoftware.b4a.keywords.Common.True);
return 0;
 };
try {
_sb.Initialize();
_cols.Initialize();
_vals.Initialize();
_params.Initialize();
_sb.Append("INSERT INTO ["+_table_name+"] (");
// Inclusive upper bound: a map of size n is walked with indexes 0 to n-1, in the map's own order.
_lastindex = (int) (_record.getSize()-1);
{
final int step = 1;
final int limit = _lastindex;
_nivel = (int) (0) ;
for (;_nivel <= limit ;_nivel = _nivel + step ) {
_col = BA.ObjectToString(_record.GetKeyAt(_nivel));
_value = _record.GetValueAt(_nivel);
// A separator goes before every entry but the first, so no trailing comma is left.
if (_nivel>0) { 
_cols.Append(", ");
_vals.Append(", ");
 };
_cols.Append("[").Append(_col).Append("]");
_vals.Append("?");
_params.Add(_value);
 }
};
_sb.Append(_cols.ToString()).Append(") VALUES (").Append(_vals.ToString()).Append(")");
// Values are passed as bound parameters in the same order as the placeholders, so they are never
// spliced into the SQL.
_sql.ExecNonQuery2(_sb.ToString(),_params);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("031784999",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return 0;
 };
// Reached only after the insert; the result is 0 for tables without AUTOINCREMENT.
try {
return _getlastsequence(_ba,_sql,_table_name);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("031785005",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
// Fallback used only when the sequence lookup throws past its own catch.
return 0;
}
/**
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
public static String  _process_globals() throws Exception{
return "";
}
}
