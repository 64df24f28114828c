// Stand-in for the B4A Core library's IntentWrapper: builds an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_SEND = Intent.ACTION_SEND;
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	/** An intent with the action and, when not empty, the data URI. */
	public void Initialize(String action, String uri) {
		Intent in = new Intent(action);
		if (uri != null && uri.length() > 0)
			in.setData(Uri.parse(uri));
		setObject(in);
	}

	/** Sets the MIME type and keeps the data URI. */
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	/** "package/class" as QueryIntentActivities lists it; an empty string clears the component. */
	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}

	public void SetPackage(String packageName) {
		getObject().setPackage(packageName);
	}

	public void AddCategory(String category) {
		getObject().addCategory(category);
	}

	/** Text, text arrays and URIs (Parcelable) as the callers pass them; anything else as Serializable. */
	public void PutExtra(String name, Object value) {
		Intent in = getObject();
		if (value instanceof String)
			in.putExtra(name, (String) value);
		else if (value instanceof CharSequence)
			in.putExtra(name, (CharSequence) value);
		else if (value instanceof String[])
			in.putExtra(name, (String[]) value);
		else if (value instanceof Parcelable)
			in.putExtra(name, (Parcelable) value);
		else
			in.putExtra(name, (Serializable) value);
	}

	/** Replaces the intent with a chooser that offers it under the title. */
	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
