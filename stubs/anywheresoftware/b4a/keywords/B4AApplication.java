// Stand-in for the B4A Application keyword: the app's label, version and package from the PackageManager.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	public static String getLabelName() {
		return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
	}

	public static String getVersionName() {
		return info().versionName;
	}

	public static int getVersionCode() {
		return (int) info().getLongVersionCode();
	}

	public static String getPackageName() {
		return BA.applicationContext.getPackageName();
	}

	private static PackageInfo info() {
		try {
			return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
