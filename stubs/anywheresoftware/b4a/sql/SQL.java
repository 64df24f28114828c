// Stand-in for the B4A SQL library: an SQLite database (android.database.sqlite) with its cursor wrappers.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;

public class SQL {
	private SQLiteDatabase db;

	/** Opens dir/file for reading and writing; creates it if asked. */
	public void Initialize(String dir, String file, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new File(dir, file).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
	}

	/** False again after Close. */
	public boolean IsInitialized() {
		return db != null;
	}

	public void Close() {
		if (db != null)
			db.close();
		db = null;
	}

	public void ExecNonQuery(String sql) {
		db.execSQL(sql);
	}

	/** The list's items are the statement's "?" parameters. */
	public void ExecNonQuery2(String sql, List args) {
		Object[] a = new Object[args.getSize()];
		for (int i = 0; i < a.length; i++)
			a[i] = args.Get(i);
		db.execSQL(sql, a);
	}

	public Cursor ExecQuery(String sql) {
		return db.rawQuery(sql, null);
	}

	public Cursor ExecQuery2(String sql, String[] args) {
		return db.rawQuery(sql, args);
	}

	/** A cursor over a query's rows: move to a row, then read its columns by name. */
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}

		public int GetInt(String column) {
			return getObject().getInt(getObject().getColumnIndexOrThrow(column));
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}

	/** The cursor read row by row: NextRow moves to the next row, false after the last. */
	public static class ResultSetWrapper extends CursorWrapper {
		public boolean NextRow() {
			return getObject().moveToNext();
		}
	}
}
