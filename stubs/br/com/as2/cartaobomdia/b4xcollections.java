// Stand-in for the B4XCollections B4X library module: CreateMap makes a new map holding a copy of a given map.
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xcollections {
	public static String _process_globals() throws Exception {
		return "";
	}

	/** A new, initialized map with the entries of _src (when it is initialized) and then of _more (when it is). */
	public static Map _createmap(BA _ba, Map _src, Map _more) throws Exception {
		Map m = new Map();
		m.Initialize();
		if (_src != null && _src.IsInitialized())
			m.getObject().putAll(_src.getObject());
		if (_more != null && _more.IsInitialized())
			m.getObject().putAll(_more.getObject());
		return m;
	}
}
