/*
 * Starts the app through Boot and checks the root page's start work. It picks the UI language from
 * the device locale and keeps it in lg's key-value store, prepares dados.sdb and counts today's
 * rows in lista, rebuilds the pages on Restart_Activity, and logs the consent status. Tests that
 * call Boot.start twice rely on the stored language and database rows surviving between the starts
 * within one test.
 */
package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The root page's start work: language, database, restart and the ads consent flow (Robolectric resets the locale per test). */
@RunWith(RobolectricTestRunner.class)
public class RootPageTest {
	/**
	 * The joined text of every view in Page_Main's clvmenu, used to tell which language file was
	 * loaded.
	 */
	private static String menuText() throws Exception {
		pagemain page = b4xpages._mainpage(main.processBA)._pagemain;
		return Boot.texts((View) page._clvmenu._asview().getObject());
	}

	/** a Spanish device gets lang_es.txt on the page, stored as "idioma"; the stored choice wins on the next start. */
	@Test
	public void languageComesFromTheDeviceAndIsKept() throws Exception {
		Locale.setDefault(new Locale("es", "ES"));
		Boot.start();
		assertEquals("es", lg._kvs_lang._get("idioma"));
		assertTrue(menuText().contains("Califica la aplicaci\u00f3n"));
		// The device is switched to US before the second start; Spanish text still showing proves
		// the stored "idioma" is read before the locale.
		Locale.setDefault(Locale.US);
		Boot.start();
		assertEquals("es", lg._kvs_lang._get("idioma"));
		assertTrue(menuText().contains("Califica la aplicaci\u00f3n"));
	}

	/** a device language without its own file (French) falls back to Portuguese. */
	@Test
	public void otherLanguagesFallBackToPortuguese() throws Exception {
		Locale.setDefault(Locale.FRANCE);
		Boot.start();
		// The device code "fr" is stored as is, even though the text comes from the Portuguese
		// file.
		assertEquals("fr", lg._kvs_lang._get("idioma"));
		assertTrue(menuText().contains("Avalie o aplicativo"));
	}

	/** the database is copied, gets the sample row (dated yesterday) once, and today's rows are counted per moment. */
	@Test
	public void databaseIsSetUpAndTodaysRowsCounted() throws Exception {
		Boot.start();
		b4xmainpage mp = b4xpages._mainpage(main.processBA);
		assertTrue(File.Exists(B4XViewWrapper.XUI.getDefaultFolder(), "dados.sdb"));
		// After a fresh start, lista holds only the sample row; because it is dated yesterday,
		// neither of today's checks counts it.
		assertEquals(1, dbutils3._gettotalrecords(mp.getBA(), mp._sql_ia, "lista", ""));
		assertFalse(mp._verificadatalista());
		assertEquals(0, mp._verificadatalistamomento());
		String[] momentos = {"dia", "tarde", "noite"};
		// Two rows go in for the current moment and one for the next, (momento + 1) % 3, so the
		// daily total and the per-moment count can differ.
		insert(mp, momentos[mp._momento], "texto");
		insert(mp, momentos[mp._momento], "imagem");
		insert(mp, momentos[(mp._momento + 1) % 3], "texto");
		assertTrue(mp._verificadatalista());
		assertEquals(2, mp._total_dia);
		assertEquals(1, mp._verificadatalistamomento());
		Boot.start();
		mp = b4xpages._mainpage(main.processBA);
		// 1 sample row plus 3 inserted rows is 4, so the second start did not add the sample row
		// again.
		assertEquals(4, dbutils3._gettotalrecords(mp.getBA(), mp._sql_ia, "lista", ""));
	}

	/**
	 * Writes a lista row dated today by day of year and year, the two fields the date checks
	 * compare.
	 */
	private static void insert(b4xmainpage mp, String param2, String tipo) throws Exception {
		Map m = new Map();
		m.Initialize();
		m.Put("dia", DateTime.GetDayOfYear(DateTime.getNow()));
		m.Put("ano", DateTime.GetYear(DateTime.getNow()));
		m.Put("param2", param2);
		m.Put("tipo", tipo);
		dbutils3._insertrecord(mp.getBA(), mp._sql_ia, "lista", m);
	}

	/** Restart_Activity, called as its callers do, finishes main and starts a new one, whose pages are built again. */
	@Test
	public void restartActivityStartsANewMain() throws Exception {
		main first = Boot.start();
		pagemain before = b4xpages._mainpage(main.processBA)._pagemain;
		// Called delayed like its real callers, so it runs only when Boot.idle drains the looper.
		Common.CallSubDelayed(main.processBA, main.getObject(), "Restart_Activity");
		Boot.idle();
		assertTrue(first.isFinishing());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		assertEquals(main.class.getName(), next.getComponent().getClassName());
		Activity second = Boot.nextActivity();
		assertNotSame(first, second);
		pagemain after = b4xpages._mainpage(main.processBA)._pagemain;
		assertNotSame(before, after);
		assertTrue(((View) after._lbsaudacao.getObject()).isShown());
	}

	/** the consent flow runs through the ads stand-in to its last step, which logs the status. */
	@Test
	public void consentFlowRunsToItsEnd() throws Exception {
		Boot.start();
		// The consent status line appears under the B4A log tag; the exact text pins the last
		// step.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("ConsentStatus: NOT_REQUIRED")));
	}
}
