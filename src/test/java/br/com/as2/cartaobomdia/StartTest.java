/*
 * Boots the app at 15h in the current year and checks Page_Main's afternoon state: the greeting,
 * momento 1, the period name, a card text taken from mensagens_tarde.txt and a non-empty auto info
 * label.
 */
package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Year;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** main starts the starter, B4XPages and the root page, which shows Page_Main by the hour: at 15h
	 * the afternoon's greeting, period and messages from the first start. */
	@Test
	public void mainShowsPageMainWithTheGreetingOfTheHour() throws Exception {
		// The year and hour pin the clock, so the afternoon branch (momento 1) is the one taken.
		Boot.start(Year.now().getValue(), 15);
		pagemain page = b4xpages._mainpage(main.processBA)._pagemain;
		assertEquals("Boa tarde !", page._lbsaudacao.getText());
		assertEquals(1, b4xpages._mainpage(main.processBA)._momento);
		assertEquals("tarde", page.currentPeriod);
		assertTrue(Arrays.asList(Boot.lines("mensagens_tarde.txt")).contains(page.cardTextCache));
		assertTrue(page._lbinfoauto.getText().length() > 0);
	}
}
