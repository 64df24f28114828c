/*
 * Holds only an empty _process_globals, which main.initializeProcessGlobals calls once per process
 * along with every other module's.
 */
package br.com.as2.cartaobomdia;

/**
 * The former subscription module, which the other modules still name in their module fields. The
 * subscription screen is the page Page_Assina3 (pageassina3), which its callers show.
 */
public class assinatura {
public static String  _process_globals() throws Exception{
return "";
}
}
