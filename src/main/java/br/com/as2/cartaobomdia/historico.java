/*
 * Only an empty _process_globals, run once per process by main.initializeProcessGlobals.
 */
package br.com.as2.cartaobomdia;

/**
 * The history module, which the other modules name in their module fields; nothing calls into it.
 */
public class historico {
public static String  _process_globals() throws Exception{
return "";
}
}
