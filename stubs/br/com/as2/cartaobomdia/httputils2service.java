// Stand-in for the HttpUtils2Service B4X library module: runs an httpjob's request on HttpURLConnection in a
// background thread and hands the result back on the main looper. Its one setting, the system property
// "cartaobomdia.api.base" (e.g. http://127.0.0.1:8080), rewrites the scheme and host of every requested URL
// to that base, so runs and tests reach the API server stand-in (testesphp.ApiServer) on this machine.
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
	public static final String BASE_PROPERTY = "cartaobomdia.api.base";

	public static String _process_globals() throws Exception {
		return "";
	}

	/** The URL the request really goes to: the code's own URL, or its path and query on the base setting. */
	static URL _target(String url) throws Exception {
		URL u = new URL(url);
		String base = System.getProperty(BASE_PROPERTY, "");
		if (base.length() == 0)
			return u;
		String file = u.getFile().length() == 0 ? "/" : u.getFile();
		return new URL(base.replaceAll("/+$", "") + file);
	}

	/** Sends the job's request (body null: GET) in a background thread, then completes the job on the main looper. */
	static void _submitjob(final httpjob job, final String url, final byte[] body, final String contentType) {
		new Thread(new Runnable() {
			public void run() {
				boolean success = false;
				byte[] data = new byte[0];
				String error = "";
				try {
					HttpURLConnection c = (HttpURLConnection) _target(url).openConnection();
					c.setConnectTimeout(30000);
					c.setReadTimeout(30000);
					if (body != null) {
						c.setDoOutput(true);
						c.setRequestMethod("POST");
						c.setRequestProperty("Content-Type", contentType);
						OutputStream out = c.getOutputStream();
						out.write(body);
						out.close();
					}
					int code = c.getResponseCode();
					success = code >= 200 && code < 300;
					InputStream in = success ? c.getInputStream() : c.getErrorStream();
					data = in == null ? new byte[0] : readAll(in);
					if (!success)
						error = data.length > 0 ? new String(data, "UTF-8") : c.getResponseMessage();
					c.disconnect();
				} catch (Exception e) {
					error = e.toString();
				}
				final boolean ok = success;
				final byte[] result = data;
				final String message = error;
				BA.handler().post(new Runnable() {
					public void run() {
						job._complete(ok, result, message);
					}
				});
			}
		}).start();
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		anywheresoftware.b4a.objects.streams.File.Copy2(in, out);
		return out.toByteArray();
	}
}
