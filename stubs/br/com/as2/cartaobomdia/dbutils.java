// Stand-in for the DBUtils B4X library module: the database version kept in table DBVersion, and deleting the
// rows of a table that match a map of column values.
package br.com.as2.cartaobomdia;

import android.database.Cursor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
	public static String _process_globals() throws Exception {
		return "";
	}

	/** The version stored in table DBVersion; 1 when the database has no such table. */
	public static int _getdbversion(BA _ba, SQL _sql) throws Exception {
		Cursor c = (Cursor) _sql.ExecQuery2("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] {"DBVersion"});
		boolean exists = c.moveToFirst();
		c.close();
		// Returns 1 without creating the DBVersion table, unlike DBUtils, which creates that table
		// holding version 1.
		if (!exists)
			return 1;
		c = (Cursor) _sql.ExecQuery2("SELECT version FROM DBVersion", null);
		int version = c.moveToFirst() ? c.getInt(0) : 1;
		c.close();
		return version;
	}

	/** DELETE FROM [table] WHERE [col] = ? AND ... for each entry of the map. */
	public static void _deleterecord(BA _ba, SQL _sql, String _tablename, Map _where) throws Exception {
		StringBuilder sb = new StringBuilder("DELETE FROM [").append(_tablename).append("] WHERE ");
		List args = new List();
		args.Initialize();
		for (java.util.Map.Entry<Object, Object> e : _where.getObject().entrySet()) {
			if (args.getSize() > 0)
				sb.append(" AND ");
			sb.append("[").append(e.getKey()).append("] = ?");
			args.Add(e.getValue());
		}
		_sql.ExecNonQuery2(sb.toString(), args);
	}
}
