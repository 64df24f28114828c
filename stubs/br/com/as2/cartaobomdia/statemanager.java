// Stand-in for the StateManager B4X library module: the app declares it as a module and calls none of its subs.
package br.com.as2.cartaobomdia;

public class statemanager {
	public static String _process_globals() throws Exception {
		return "";
	}
}
