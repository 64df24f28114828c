package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** S1, M1: main starts the starter, B4XPages and the root page, which shows Page_Main greeting by the hour. */
	@Test
	public void mainShowsPageMainWithTheGreetingOfTheHour() throws Exception {
		Boot.start();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		String greeting = hour < 12 ? "Bom dia !" : hour < 18 ? "Boa tarde !" : "Boa noite !";
		pagemain page = b4xpages._mainpage(main.processBA)._pagemain;
		assertEquals(greeting, page._lbsaudacao.getText());
		assertEquals(hour < 12 ? 0 : hour < 18 ? 1 : 2, b4xpages._mainpage(main.processBA)._momento);
		assertTrue(page._lbinfoauto.getText().length() > 0);
	}
}
