// Stand-in for the B4A Phone library: browser intents, the content chooser and LogCat (reads the
// process's log through the device's logcat command; where there is none, nothing is captured).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Phone {
	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	/** Lets the user pick a content; raises "<event>_result"(success, dir, fileName) with a copy of it in the cache folder. */
	public static class ContentChooser {
		private String event;

		public void Initialize(String eventName) {
			event = eventName.toLowerCase(Locale.ROOT) + "_result";
		}

		public void Show(final BA ba, String mimeType, String title) {
			Intent in = new Intent(Intent.ACTION_GET_CONTENT);
			in.setType(mimeType);
			in.addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult(new IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					File f = null;
					if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
						f = new File(BA.applicationContext.getCacheDir(), "contentchooser");
						try {
							InputStream is = BA.applicationContext.getContentResolver().openInputStream(data.getData());
							OutputStream os = new FileOutputStream(f);
							byte[] b = new byte[8192];
							for (int n; (n = is.read(b)) > 0;)
								os.write(b, 0, n);
							os.close();
							is.close();
						} catch (IOException e) {
							Log.w("B4A", "ContentChooser: " + e);
							f = null;
						}
					}
					if (f == null)
						ba.raiseEvent(ContentChooser.this, event, false, "", "");
					else
						ba.raiseEvent(ContentChooser.this, event, true, f.getParent(), f.getName());
				}
			}, Intent.createChooser(in, title));
		}
	}

	/** Runs "logcat" with the given (non-empty) arguments and raises "<event>_logcatdata"(bytes, length) for each chunk it prints. */
	public static class LogCat {
		private Reader reader;

		private class Reader extends Thread {
			private final BA ba;
			private final ArrayList<String> cmd;
			private final String event;
			private volatile Process process;
			private volatile boolean stopped;

			Reader(BA ba, ArrayList<String> cmd, String event) {
				super("LogCat");
				setDaemon(true);
				this.ba = ba;
				this.cmd = cmd;
				this.event = event;
			}

			public void run() {
				try {
					process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
					if (stopped)
						process.destroy();
					InputStream in = process.getInputStream();
					byte[] b = new byte[4096];
					for (int n; !stopped && (n = in.read(b)) > 0;)
						ba.raiseEventFromUI(LogCat.this, event, Arrays.copyOf(b, n), n);
				} catch (IOException e) {
					if (!stopped)
						Log.w("B4A", "LogCat not available: " + e);
				}
			}

			void halt() {
				stopped = true;
				if (process != null)
					process.destroy();
			}
		}

		public void LogCatStart(BA ba, String[] args, String eventName) {
			LogCatStop();
			ArrayList<String> cmd = new ArrayList<String>();
			cmd.add("logcat");
			for (String a : args)
				if (a.length() > 0)
					cmd.add(a);
			reader = new Reader(ba, cmd, eventName.toLowerCase(Locale.ROOT) + "_logcatdata");
			reader.start();
		}

		public void LogCatStop() {
			if (reader != null)
				reader.halt();
			reader = null;
		}
	}
}
