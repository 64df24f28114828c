/*
 * Tests Page_Textos (pagetexto) and Page_Lista3 (pagelista3) against the lista table, with rows
 * inserted directly through sql_ia before the page opens. Each test starts main, opens the texts
 * page through Page_Main's btnopenchat, then clicks, long-presses or presses back, running the
 * main looper with Boot.idle and later. The reward panel is timed: its carousel and countdown
 * advance only when later moves the looper clock, and query relies on that to reach an enabled
 * button. The back-key test swaps the HTTP base property for a local server it can hold open, and
 * restores it in finally.
 */
package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.collections.List;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Semaphore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Page_Textos and Page_Lista3, reached from Page_Main's btnopenchat. */
@RunWith(RobolectricTestRunner.class)
public class TextosTest {
	/**
	 * Kept by start() so back-key presses reach the same main.
	 */
	private main activity;

	/** newest 20 texts listed; a tap opens Page_Lista3 with the text, chips and guid; share adds the watermark. */
	@Test
	public void listShowsNewestTextsAndATapShowsAndSharesIt() throws Exception {
		start();
		// 21 texts make the 20-item limit visible; the day cycles through 01-09 as i % 9 + 1, and
		// the digits of the tema become the gid.
		for (int i = 1; i <= 21; i++)
			row("Tema " + i, "texto", "Bom Dia|gratidão", "[b]Bom dia[/b], texto " + i, "2026-03-0" + (i % 9 + 1));
		// A non-texto row, which must not appear among the items.
		row("Outro", "audio", "x", "y", "2026-03-01");
		pagetexto page = textos();
		assertEquals(20, items(page).getChildCount());
		// Tema 21 has day 21 % 9 + 1 = 4, not the latest day, yet it comes first; the order
		// therefore does not follow the data column.
		assertTrue(Boot.texts(items(page).getChildAt(0)).contains("Tema 21"));
		// Tema 2 closes the list, so Tema 1 is the one cut by the limit.
		assertTrue(Boot.texts(items(page).getChildAt(19)).endsWith(" Tema 2\n"));
		Boot.click(items(page).getChildAt(0));
		pagelista3 l = b4xpages._mainpage(main.processBA)._pagelista3;
		assertTrue(l.pageView.getVisible());
		assertEquals("Tema 21", l._lbtitulochip.getText());
		String shown = Boot.texts((View) l.pageView.getObject());
		// The [b] tags are stripped for display, and the keywords are split on "|" into separate
		// chips.
		assertTrue(shown, shown.contains("04/03/2026\nBom Dia\ngratid\u00e3o\nBom dia, texto 21\n"));
		// row() builds the gid from the tema's digits, so "Tema 21" gives "gid-21".
		assertEquals("gid-21", l._lb_guid.getText());
		Boot.click(Boot.button((View) l.pageView.getObject(), "Enviar"));
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// The shared text keeps the raw [b] markup and appends the app line after a blank line.
		assertEquals("[b]Bom dia[/b], texto 21\n\n(App: Bom Dia e Cia)", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** without internet a tap only toasts; Page_Lista3 stays closed. */
	@Test
	public void tapOfflineToastsAndStays() throws Exception {
		start();
		pagetexto page = textos();
		// Taken offline only after the page opened, so the list is already loaded.
		Boot.offline();
		Boot.click(items(page).getChildAt(0));
		assertEquals("\u00c9 necess\u00e1rio conex\u00e3o de internet para acessar o texto na vers\u00e3o gratuita!", ShadowToast.getTextOfLatestToast());
		assertTrue(page.rootView.getVisible());
		// atualiza_dados stays false, so the tap went no further than the toast.
		assertFalse(b4xpages._mainpage(main.processBA)._atualiza_dados);
	}

	/** a long press asks "Confirma a exclusão?"; Cancelar keeps the row, Confirmar deletes it and its item. */
	@Test
	public void longPressDeletesAfterConfirmation() throws Exception {
		start();
		row("Apagar", "texto", "Boa Noite", "z", "2026-03-01");
		pagetexto page = textos();
		// A fresh database already holds one texto row, so one insert gives two items, with the
		// newest ("Apagar") first.
		assertEquals(2, items(page).getChildCount());
		items(page).getChildAt(0).performLongClick();
		Boot.idle();
		// Here the neutral button is Cancelar; answer returns the dialog so its message can be
		// checked.
		assertEquals("Confirma a exclus\u00e3o?", shadowOf(Boot.answer(DialogInterface.BUTTON_NEUTRAL)).getMessage());
		assertEquals(2, count("tipo = 'texto'"));
		items(page).getChildAt(0).performLongClick();
		Boot.idle();
		Boot.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, count("tema = 'Apagar'"));
		assertEquals(1, items(page).getChildCount());
	}

	/** offline, Gerar shows "Sem conexão" and nothing starts. */
	@Test
	public void generateOfflineShowsNoConnection() throws Exception {
		start();
		pagetexto page = textos();
		Boot.offline();
		Boot.click(page._btngerar.getObject());
		AlertDialog d = Boot.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Sem conex\u00e3o", shadowOf(d).getTitle());
		assertFalse(page._ppremiado.getVisible());
		// consultando stays false, so no query began.
		assertFalse(page.consultando);
	}

	/**
	 * Free users get the reward panel: carousel, countdown, then the button; the reward runs the query to the
	 * API stand-in, the answer is stored in lista and shown in Page_Lista3; a second Gerar says "Texto já criado!".
	 */
	@Test
	public void generateFreeThroughTheRewardStoresAndShowsTheText() throws Exception {
		start();
		pagetexto page = textos();
		// momento (0, 1, 2) indexes every per-period expectation below.
		int momento = b4xpages._mainpage(main.processBA)._momento;
		String[] periodo = {"Bom Dia", "Boa Tarde", "Boa Noite"};
		Boot.click(page._btngerar.getObject());
		assertTrue(page._ppremiado.getVisible());
		assertEquals(new String[] {"Inspira\u00e7\u00e3o do Dia", "Inspira\u00e7\u00e3o da Tarde", "Inspira\u00e7\u00e3o da Noite"}[momento],
				page._lbtitulopremiado.getText());
		assertFalse(button(page).isEnabled());
		assertEquals(0, page._asvppremiado._getindex());
		// After 2400 ms the carousel is on its second slide and the button is still disabled;
		// another 2200 ms (4600 in all) runs the countdown to 0 and enables it, the same total
		// query uses.
		later(2400);
		assertEquals(1, page._asvppremiado._getindex());
		assertFalse(button(page).isEnabled());
		later(2200);
		assertEquals(0, page._apbpremiado._getvalue());
		assertTrue(button(page).isEnabled());
		Boot.click(button(page));
		pagelista3 l = b4xpages._mainpage(main.processBA)._pagelista3;
		// The answer comes over HTTP, so this polls until Page_Lista3 is shown.
		assertTrue(Boot.await(() -> l.pageView.IsInitialized() && l.pageView.getVisible()));
		String gid = page.gid;
		// id_texto points at the stored row; the columns come back in SELECT order.
		String[] r = rows("SELECT tema, resposta, param2, palavraschave, gid FROM lista WHERE id = " + b4xpages._mainpage(main.processBA)._id_texto);
		assertTrue(r[0].startsWith("Texto de " + periodo[momento] + " - "));
		// The answer starts with the greeting in sentence case, for example "Boa Tarde" becomes
		// "Boa tarde! ".
		assertTrue(r[1], r[1].startsWith(periodo[momento].charAt(0) + periodo[momento].substring(1).toLowerCase() + "! "));
		assertEquals(new String[] {"dia", "tarde", "noite"}[momento], r[2]);
		assertEquals(periodo[momento], r[3]);
		assertEquals(gid, r[4]);
		assertTrue(Boot.texts((View) l.pageView.getObject()).contains(r[1]));
		assertEquals(gid, l._lb_guid.getText());
		assertFalse(page.consultando);
		assertFalse(page._ppremiado.getVisible());
		Boot.click(Boot.button((View) l.pageView.getObject(), "X"));
		// After Page_Lista3 closes, the new text sits in the list beside the starting row.
		assertEquals(2, items(page).getChildCount());
		Boot.click(page._btngerar.getObject());
		AlertDialog d = Boot.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Texto j\u00e1 criado!", shadowOf(d).getTitle());
		// The next slot follows the moment: 12:00 after morning, 18:00 after afternoon, 00:00
		// after night.
		assertTrue(shadowOf(d).getMessage().toString().endsWith("Pr\u00f3ximo texto: " + new String[] {"12:00", "18:00", "00:00"}[momento]));
		assertFalse(page._ppremiado.getVisible());
		// One row with this gid, so the second Gerar stored nothing.
		assertEquals(1, count("gid = '" + gid + "'"));
	}

	/**
	 * Back closes the reward panel first (and its X asks before closing); during a query the first back holds the
	 * page, the next one leaves it; the count starts again with the next query.
	 */
	@Test
	public void backKeyFollowsThePanelAndQueryRules() throws Exception {
		start();
		pagetexto page = textos();
		Boot.click(page._btngerar.getObject());
		Boot.click(Boot.button((View) page._ppremiado.getObject(), "X"));
		assertEquals("Deseja sair sem ler o texto?", shadowOf(Boot.answer(DialogInterface.BUTTON_NEGATIVE)).getMessage());
		// The negative answer keeps the panel open.
		assertTrue(page._ppremiado.getVisible());
		// While the panel shows, back closes only the panel.
		Boot.back(activity);
		assertFalse(page._ppremiado.getVisible());
		assertTrue(page.rootView.getVisible());
		String base = System.getProperty(httputils2service.BASE_PROPERTY);
		Semaphore gate = new Semaphore(0);
		// Port 0 takes any free loopback port. The handler blocks on gate, holding each request
		// open until a permit arrives, then answers 503.
		HttpServer held = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		held.createContext("/", ex -> {
			gate.acquireUninterruptibly();
			ex.sendResponseHeaders(503, -1);
			ex.close();
		});
		held.start();
		System.setProperty(httputils2service.BASE_PROPERTY, "http://127.0.0.1:" + held.getAddress().getPort());
		try {
			query(page);
			Boot.back(activity);
			// During a query, the first back still only closes the panel.
			assertFalse(page._ppremiado.getVisible());
			Boot.back(activity);
			assertEquals("Consultando... AGUARDE!", ShadowToast.getTextOfLatestToast());
			assertTrue(page.rootView.getVisible());
			// Releasing lets the held request answer 503: the query ends without storing a row,
			// and Gerar is enabled again.
			gate.release();
			assertTrue(Boot.await(() -> !page.consultando));
			assertTrue(page._btngerar.getObject().isEnabled());
			assertEquals(0, count("gid = '" + page.gid + "'"));
			// The hold count restarts with the new query: one back closes the panel, the next
			// toasts, and the third leaves.
			query(page);
			Boot.back(activity);
			Boot.back(activity);
			assertEquals("Consultando... AGUARDE!", ShadowToast.getTextOfLatestToast());
			Boot.back(activity);
			assertEquals("Saindo sem finalizar consulta!", ShadowToast.getTextOfLatestToast());
			assertFalse(page.rootView.getVisible());
		} finally {
			System.setProperty(httputils2service.BASE_PROPERTY, base);
			// Extra permits so that no handler is still blocked when the server stops.
			gate.release(5);
			held.stop(0);
		}
	}

	private void start() throws Exception {
		activity = Boot.start();
	}

	private static pagetexto textos() throws Exception {
		Boot.tap(b4xpages._mainpage(main.processBA)._pagemain._btnopenchat.getObject());
		return b4xpages._mainpage(main.processBA)._pagetexto;
	}

	/** Opens the reward panel, waits for the button and takes the reward: the query starts. */
	private static void query(pagetexto page) throws Exception {
		Boot.click(page._btngerar.getObject());
		later(4600);
		Boot.click(button(page));
		assertTrue(page.consultando);
	}

	private static View button(pagetexto page) {
		return (View) page._btnacessarpremiado.getObject();
	}

	/** The list's item views. */
	private static ViewGroup items(pagetexto page) throws Exception {
		ViewGroup base = (ViewGroup) page._clvlista._asview().getObject();
		// The item views sit two levels below the list's base view.
		return (ViewGroup) ((ViewGroup) base.getChildAt(0)).getChildAt(0);
	}

	/** Runs the main looper's clock forward (timers, sleeps). */
	private static void later(long ms) throws Exception {
		// idleFor advances the clock and runs the tasks that fall due; Boot.idle then drains
		// whatever they queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		Boot.idle();
	}

	private static void row(String tema, String tipo, String chaves, String resposta, String data) throws Exception {
		List a = new List();
		a.Initialize();
		// The gid is "gid-" plus the tema's digits, so "Outro" and "Apagar" both get "gid-".
		for (Object o : new Object[] {tema, tipo, chaves, resposta, data, "gid-" + tema.replaceAll("\\D", "")})
			a.Add(o);
		b4xpages._mainpage(main.processBA)._sql_ia.ExecNonQuery2(
				"INSERT INTO lista (tema, tipo, palavraschave, resposta, data, gid) VALUES (?, ?, ?, ?, ?, ?)", a);
	}

	private static int count(String where) throws Exception {
		// Counts the rows matching the clause, read back as text through rows().
		return Integer.parseInt(rows("SELECT COUNT(*) FROM lista WHERE " + where)[0]);
	}

	/** The first row's columns as strings. */
	private static String[] rows(String sql) throws Exception {
		android.database.Cursor c = b4xpages._mainpage(main.processBA)._sql_ia.ExecQuery(sql);
		// Only the first row is read; a COUNT(*) query always yields exactly one.
		c.moveToFirst();
		String[] r = new String[c.getColumnCount()];
		for (int i = 0; i < r.length; i++)
			r[i] = c.getString(i);
		c.close();
		return r;
	}
}
