/*
 * Robolectric tests that start the app through Boot, tap message-type rows of Page_Main and check
 * where a thrown error ends up. An error nothing handles finishes the activity on top and opens
 * msgerro with the log. An error the page handles itself leaves only a toast.
 */
package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest {
	/** an error no sub catches reaches starter's Application_Error, which stops sounds and opens msgerro with the log. */
	@Test
	public void uncaughtErrorInAPageOpensTheErrorScreenWithTheLog() throws Exception {
		Boot.start();
		pagemain page = b4xpages._mainpage(main.processBA)._pagemain;
		Boot.click(page._btnaudio.getObject());
		// audio1 is opened first so the test can later see that the error handling finishes the
		// activity on top.
		Activity audio = Boot.nextActivity();
		assertTrue(audio instanceof audio1);
		starter._slog.Append("captured line\n");
		// A keyvaluestore that was never initialized replaces the singleton, so the type row's
		// write to the store throws.
		starter._singleton = new keyvaluestore(); // the store could not be opened
		RuntimeException error = null;
		try {
			Boot.click((View) ((View) page._clvtipo._getpanel(1).getObject()).getParent());
			fail("the message type tap should fail with the store closed");
		} catch (RuntimeException e) {
			error = e;
		}
		assertTrue(audio.isFinishing());
		Activity shown = Boot.nextActivity();
		assertTrue(shown instanceof msgerro);
		String log = msgerro._lblog.getText();
		// The log shown is what starter._slog held, followed directly by the exception's toString.
		assertTrue(log.contains("captured line\n" + error));
		assertTrue(Boot.texts(shown.getWindow().getDecorView()).contains(log));
		// Only msgerro was started; nothing else is queued after it.
		assertEquals(null, Boot.nextActivity());
	}

	/** An error that the page's own code catches (the side menu's catch), even from a nested event, opens no error screen. */
	@Test
	public void errorCaughtByThePageOpensNoErrorScreen() throws Exception {
		Boot.start();
		pagemain page = b4xpages._mainpage(main.processBA)._pagemain;
		lg.languageMap = null; // Page_Assina3's B4XPage_Created fails on its texts
		Boot.click((View) ((View) page._clvmenu._getpanel(1).getObject()).getParent()); // premium
		assertEquals("N\u00e3o foi poss\u00edvel selecionar o item!", ShadowToast.getTextOfLatestToast());
		// The handled error starts no activity at all.
		assertEquals(null, Boot.nextActivity());
	}
}
