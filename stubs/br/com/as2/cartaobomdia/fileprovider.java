// Stand-in for the FileProvider B4X library class: a shared folder in the app's files dir and content:// Uris for
// its files, served by the small read-only provider below (manifest: authority <package>.provider).
package br.com.as2.cartaobomdia;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileNotFoundException;

public class fileprovider extends B4AClass.ImplB4AClass {
	public String _sharedfolder = "";

	public String _initialize(BA _ba) throws Exception {
		ba = new BA(_ba, this, null, "br.com.as2.cartaobomdia.fileprovider");
		File f = new File(BA.applicationContext.getFilesDir(), "shared");
		f.mkdirs();
		_sharedfolder = f.getAbsolutePath();
		return "";
	}

	/** content://<package>.provider/<name> for the file <name> of the shared folder. */
	public Object _getfileuri(String _filename) throws Exception {
		return new Uri.Builder().scheme("content").authority(BA.applicationContext.getPackageName() + ".provider").appendPath(_filename).build();
	}

	/** Serves the shared folder's files for reading. */
	public static class Provider extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// Always opens the file read-only and ignores mode, unlike androidx FileProvider,
			// which opens it in the requested mode.
			return ParcelFileDescriptor.open(new File(new File(getContext().getFilesDir(), "shared"), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
		}

		public String getType(Uri uri) {
			String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
			String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
			return type == null ? "application/octet-stream" : type;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// Gives no cursor, unlike androidx FileProvider, which answers with the file's display
			// name and size columns.
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
