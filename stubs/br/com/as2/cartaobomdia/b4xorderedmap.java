// Stand-in for the B4XOrderedMap B4X library class: a map that keeps its keys in insertion order.
package br.com.as2.cartaobomdia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

public class b4xorderedmap extends B4AClass.ImplB4AClass {
	private final LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();

	public String _initialize(BA _ba) throws Exception {
		ba = new BA(_ba, this, null, "br.com.as2.cartaobomdia.b4xorderedmap");
		map.clear();
		return "";
	}

	public String _put(Object _key, Object _value) throws Exception {
		map.put(_key, _value);
		return "";
	}

	public Object _get(Object _key) throws Exception {
		return map.get(_key);
	}
}
