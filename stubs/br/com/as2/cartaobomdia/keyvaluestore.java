// Stand-in for the KeyValueStore B4X library class: a key-value store in an SQLite file (table main: key, value;
// a blank file name gives a temporary one, as SQLite does);
// values are stored serialized, so Strings, numbers, booleans, lists and maps come back as the same types.
package br.com.as2.cartaobomdia;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class keyvaluestore extends B4AClass.ImplB4AClass {
	private SQLiteDatabase db;

	public String _initialize(BA _ba, String _dir, String _filename) throws Exception {
		ba = new BA(_ba, this, null, "br.com.as2.cartaobomdia.keyvaluestore");
		if (db != null)
			db.close();
		new File(_dir).mkdirs();
		// As SQLite does for an empty file name, a blank name gives a private temporary store.
		db = _filename.length() == 0 ? SQLiteDatabase.create(null) : SQLiteDatabase.openOrCreateDatabase(new File(_dir, _filename), null);
		db.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
		return "";
	}

	public String _put(String _key, Object _value) throws Exception {
		if (_value instanceof ObjectWrapper)
			_value = ((ObjectWrapper<?>) _value).getObjectOrNull();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Java serialization writes the value, unlike KeyValueStore, which uses B4XSerializator,
		// so the stored bytes differ and a value that is not Serializable throws here.
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(_value);
		out.close();
		ContentValues row = new ContentValues();
		row.put("key", _key);
		row.put("value", bytes.toByteArray());
		db.insertWithOnConflict("main", null, row, SQLiteDatabase.CONFLICT_REPLACE);
		return "";
	}

	public Object _get(String _key) throws Exception {
		return _getdefault(_key, null);
	}

	public Object _getdefault(String _key, Object _defaultvalue) throws Exception {
		Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {_key});
		try {
			if (!c.moveToFirst())
				return _defaultvalue;
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0)));
			return in.readObject();
		} finally {
			c.close();
		}
	}

	public boolean _containskey(String _key) throws Exception {
		Cursor c = db.rawQuery("SELECT 1 FROM main WHERE key = ?", new String[] {_key});
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}
}
