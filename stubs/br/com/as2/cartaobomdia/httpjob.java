// Stand-in for the HttpJob B4X library class: one HTTP request (GET with Download/Download2, form POST with
// PostForm) sent through httputils2service; when it ends, JobDone(job) is raised to the target with the job
// as sender, on the main looper.
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.net.URLEncoder;

public class httpjob extends B4AClass.ImplB4AClass {
	public boolean _success = false;
	private String name;
	private BA targetBA;
	private byte[] response;

	/** target: the class instance or the module (its class) that gets JobDone; a module gets it on the given BA. */
	public String _initialize(BA _ba, String _name, Object _target) throws Exception {
		ba = new BA(_ba, this, null, "br.com.as2.cartaobomdia.httpjob");
		name = _name;
		targetBA = _target instanceof B4AClass ? ((B4AClass) _target).getBA() : _ba;
		return "";
	}

	public String _download(String _link) throws Exception {
		httputils2service._submitjob(this, _link, null, null);
		return "";
	}

	/** GET with the name/value pairs as the query string. */
	public String _download2(String _link, String[] _parameters) throws Exception {
		String q = encode(_parameters);
		httputils2service._submitjob(this, q.length() == 0 ? _link : _link + (_link.contains("?") ? "&" : "?") + q, null, null);
		return "";
	}

	/** POST of the name/value pairs as application/x-www-form-urlencoded. */
	public String _postform(String _link, String[] _parameters) throws Exception {
		httputils2service._submitjob(this, _link, encode(_parameters).getBytes("UTF-8"), "application/x-www-form-urlencoded");
		return "";
	}

	public String _getstring() throws Exception {
		return new String(response, "UTF-8");
	}

	public String _release() throws Exception {
		response = null;
		return "";
	}

	void _complete(boolean success, byte[] data, String error) {
		_success = success;
		response = data;
		if (!success)
			BA.LogError("HttpJob " + name + ": " + error);
		targetBA.raiseEvent(this, "jobdone", this);
	}

	private static String encode(String[] kv) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			if (sb.length() > 0)
				sb.append('&');
			sb.append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		}
		return sb.toString();
	}
}
