/*
 * Robolectric tests of Page_Main's entry points and side menu. Each test starts the app through
 * Boot, taps or clicks views, and checks the result in one of three places: the next activity
 * recorded by Robolectric's shadow application, the latest toast or dialog, or which page is
 * shown. Boot.offline switches the connection off. started() removes one recorded intent per call,
 * so intents are read in the order they were started. menu() opens the drawer with a swipe and
 * finds each entry by its text in lg.languageMap, so the entries follow the device language. The
 * online-list tests wait for background work by idling or polling.
 */
package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Page_Main's story, sticker, audio and tips entries, the side menu and the online message list. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Both fields are set by start() at the beginning of each test.
	 */
	private main activity;
	private pagemain page;

	private void start() throws Exception {
		activity = Boot.start();
		page = b4xpages._mainpage(main.processBA)._pagemain;
	}

	/** online, Story shows Page_Story with a card drawn from mensagens_dia.txt. */
	@Test
	public void storyShowsPageStoryWithANewCard() throws Exception {
		start();
		Boot.tap(page._lbstory.getObject());
		pagestory story = b4xpages._mainpage(main.processBA)._pagestory;
		assertTrue(Arrays.asList(Boot.lines("mensagens_dia.txt")).contains(story._lbtxtmotiva.getText()));
		// The counter reads position/total, with the total being the line count of
		// mensagens_dia.txt; with 120 lines it looks like "7/120".
		assertTrue(story._lbinfotxt.getText().matches("\\d+/" + Arrays.asList(Boot.lines("mensagens_dia.txt")).size()));
		assertFalse(b4xpages._mainpage(main.processBA)._atualiza_cartao);
		// Page_Story now covers Page_Main, so lbstory is no longer shown.
		assertFalse(((View) page._lbstory.getObject()).isShown());
	}

	/** Offline: a toast, and Page_Story is not opened. */
	@Test
	public void storyOfflineToasts() throws Exception {
		start();
		Boot.offline();
		Boot.click(page._lbstory.getObject());
		assertEquals("\u00c9 necess\u00e1rio conex\u00e3o de internet para visualizar o cart\u00e3o!", ShadowToast.getTextOfLatestToast());
		assertTrue(((View) page._lbstory.getObject()).isShown());
		// lbtxtmotiva was never initialized, so Page_Story was never set up.
		assertFalse(b4xpages._mainpage(main.processBA)._pagestory._lbtxtmotiva.IsInitialized());
	}

	/** the sticker (online, with the weekday), audio and tips entries open their screens. */
	@Test
	public void stickersAudioAndTipsOpenTheirScreens() throws Exception {
		start();
		Boot.tap(page._ivstick1.getObject());
		assertEquals(sticker2.class.getName(), started().getComponent().getClassName());
		// The sticker tap hands Page_Main's weekday to starter._selectedday.
		assertEquals(page._dia_semana, starter._selectedday);
		Boot.tap(page._btnaudio.getObject());
		assertEquals(audio1.class.getName(), started().getComponent().getClassName());
		ViewGroup content = page._pcontent0.getObject();
		// The tips panel is found as the child right after ivlogo2 inside pcontent0.
		Boot.tap(content.getChildAt(content.indexOfChild((View) page._ivlogo2.getObject()) + 1)); // pnlmsg2, the tips panel
		assertEquals(dicas.class.getName(), started().getComponent().getClassName());
	}

	/** Offline: the stickers ask for a connection and open nothing. */
	@Test
	public void stickersOfflineShowNoConnection() throws Exception {
		start();
		Boot.offline();
		Boot.click(page._ivstick1.getObject());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sem conex\u00e3o", shadowOf(d).getTitle().toString());
		// The positive button only closes the dialog; after idling, no activity has been started.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Boot.idle();
		assertNull(started());
	}

	/** informativo, compartilhe, fale conosco and premium open their targets; the developer entries are absent. */
	@Test
	public void menuEntriesOpenTheirTargets() throws Exception {
		start();
		String entries = Boot.texts((View) page._clvmenu._asview().getObject());
		// The entries follow the English device language, and the developer-only entries are not
		// in the list.
		assertTrue(entries.contains("Restart") && !entries.contains("Backup") && !entries.contains("Assinatura"));
		menu("menu.informativo");
		assertEquals(abertura.class.getName(), started().getComponent().getClassName());
		menu("menu.compartilhe");
		Intent share = chooser("Compartilhar");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The shared text ends with the app's store link.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=br.com.as2.cartaobomdia"));
		menu("menu.fale");
		Intent mail = chooser("Enviar e-mail");
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertEquals("contact@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The subject is built from the app name, its version and the number in parentheses.
		assertEquals("Bom Dia e Cia 1.0 (1)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		menu("menu.premium");
		// premium shows Page_Assina3 over Page_Main.
		assertTrue(((View) b4xpages._mainpage(main.processBA)._pageassina3._root.getObject()).isShown());
		assertFalse(((View) page._lbstory.getObject()).isShown());
	}

	/** avalie shows the review dialog (English device); a star enables the rate button ("Send" below 4 stars, else
	 * "Rate"), which closes it and opens the store page; "Not now" closes it. */
	@Test
	public void avalieShowsTheReviewDialog() throws Exception {
		start();
		menu("menu.avalie");
		assertTrue(((View) page._btnavaliar.getObject()).isShown());
		// The rate button stays disabled until a star is chosen.
		assertFalse(page._btnavaliar.getObject().isEnabled());
		assertEquals("Do you like the app?\nYour rating helps us improve.", page._lbgostando1.getText());
		assertEquals("Not now", ((TextView) page._btndepois.getObject()).getText().toString());
		// The stars are the first LinearLayout found depth-first in the dialog panel. Child 1 is
		// the second star and gives "Send"; child 4 is the fifth star and gives "Rate".
		ViewGroup stars = find((View) page.dialogPanel.getObject(), android.widget.LinearLayout.class);
		Boot.click(stars.getChildAt(1));
		assertTrue(page._btnavaliar.getObject().isEnabled());
		assertEquals("Send", page._btnavaliar.getText());
		Boot.click(stars.getChildAt(4));
		assertEquals("Rate", page._btnavaliar.getText());
		Boot.tap(page._btnavaliar.getObject());
		assertFalse(page.dialog._getvisible());
		// Rating opens the store page as the data of the started intent.
		assertEquals("https://play.google.com/store/apps/details?id=br.com.as2.cartaobomdia", started().getDataString());
		menu("menu.avalie");
		Boot.tap((View) page._btndepois.getObject());
		assertFalse(page.dialog._getvisible());
		assertNull(started());
	}

	/** info técnica shows the device info; "Enviar e-mail" sends it with the log; Cancelar sends nothing. */
	@Test
	public void infoTecnicaSendsDeviceInfoAndLog() throws Exception {
		start();
		menu("menu.infotec");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Informa\u00e7\u00f5es T\u00e9cnicas", shadowOf(d).getTitle().toString());
		assertTrue(shadowOf(d).getMessage().toString().contains("Modelo: " + android.os.Build.MODEL));
		// The negative button is Cancelar; nothing is started.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Boot.idle();
		assertNull(started());
		// A log line is appended before the menu opens, so the e-mail body must end with it.
		starter._slog.Append("linha do log");
		menu("menu.infotec");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Boot.idle();
		Intent mail = chooser("Enviar");
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body.contains("Modelo: " + android.os.Build.MODEL) && body.contains("Vers\u00e3o: 1.0\n"));
		assertTrue(body.contains("LOGS DO APLICATIVO:\n") && body.endsWith("linha do log"));
	}

	/** sobre shows the credits; política asks first ("Fechar" opens nothing, "Ver Política" the URL); reiniciar restarts main. */
	@Test
	public void sobrePoliticaAndReiniciar() throws Exception {
		start();
		menu("menu.sobre");
		assertEquals("Cr\u00e9ditos", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The credits dialog is closed and the looper idled before the next menu entry is opened.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		Boot.idle();
		menu("menu.politica");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Pol\u00edtica de Privacidade", shadowOf(d).getTitle().toString());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Boot.idle();
		assertNull(started());
		menu("menu.politica");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Boot.idle();
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://empresa.example/download/politicaapps.html", view.getDataString());
		menu("menu.reiniciar");
		// reiniciar finishes the current activity and starts main again.
		assertTrue(activity.isFinishing());
		assertEquals(main.class.getName(), started().getComponent().getClassName());
	}

	/** the "online" message type fills the list with the API's free selection of 10. */
	@Test
	public void onlineMessagesComeFromTheApi() throws Exception {
		start();
		// Row 0 of clvtipo is the online type; the panel's parent is the view that takes the
		// click.
		Boot.click((View) ((View) page._clvtipo._getpanel(0).getObject()).getParent());
		// Only the first line of the toast is checked.
		assertEquals("OP\u00c7\u00c3O LIMITADA", ShadowToast.getTextOfLatestToast().split("\n")[0]);
		// The loop polls up to 100 times with 50 ms between polls, about 5 s in all, until 10
		// messages have arrived; if they do not arrive in time, the assert below fails.
		for (int i = 0; i < 100 && page.itemList.getSize() < 10; i++) {
			Thread.sleep(50);
			Boot.idle();
		}
		assertEquals(10, page.itemList.getSize());
		assertEquals("Bom dia! Deus aben\u00e7oe cada passo seu. (An\u00f4nimo)", page.itemList.Get(2));
		String shown = Boot.texts((View) page._pnllista.getObject());
		assertTrue(shown.contains("Sorria: hoje \u00e9 uma nova chance de recome\u00e7ar."));
		assertFalse(shown.contains("Seja luz na vida de algu\u00e9m hoje."));
	}

	/** Offline: a toast and an empty list. */
	@Test
	public void onlineMessagesOfflineToast() throws Exception {
		start();
		Boot.offline();
		Boot.click((View) ((View) page._clvtipo._getpanel(0).getObject()).getParent());
		assertEquals("Conex\u00e3o de dados/wi-fi n\u00e3o dispon\u00edvel!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, page.itemList.getSize());
	}

	/** With the server unreachable: the progress dialog goes away and the list stays empty. */
	@Test
	public void onlineMessagesServerDownHidesTheDialog() throws Exception {
		start();
		// The current base is saved so that the finally block restores it for other tests, even if
		// an assert fails.
		String base = System.getProperty(httputils2service.BASE_PROPERTY);
		System.setProperty(httputils2service.BASE_PROPERTY, "http://127.0.0.1:1"); // nothing listens there
		try {
			Boot.click((View) ((View) page._clvtipo._getpanel(0).getObject()).getParent());
			android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			assertTrue(d instanceof android.app.ProgressDialog);
			// Boot.await must see the progress dialog close once the request fails.
			assertTrue(Boot.await(() -> !d.isShowing()));
		} finally {
			System.setProperty(httputils2service.BASE_PROPERTY, base);
		}
		assertEquals(0, page.itemList.getSize());
	}

	private static Intent started() {
		// getNextStartedActivity removes the intent it returns and gives null when none is left,
		// which the assertNull checks rely on.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The next started activity: a chooser with this title; returns the intent it wraps. */
	private static Intent chooser(String title) {
		Intent c = started();
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		assertEquals(title, c.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real intent in EXTRA_INTENT, and that inner intent is what gets
		// returned.
		return c.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/** Opens the drawer with a swipe from the left edge, as the user does, and taps the entry with that text. */
	private void menu(String key) throws Exception {
		Boot.swipeMenuOpen(activity);
		View list = (View) page._clvmenu._asview().getObject();
		assertTrue(list.isShown());
		// The entry is looked up by its translated text, so the key must exist in lg.languageMap.
		Boot.click(Boot.find(list, String.valueOf(lg.languageMap.Get(key))));
		assertFalse(list.isShown()); // the entry closes the drawer first
	}

	/**
	 * Depth-first search that returns v itself when it matches, otherwise the first matching
	 * descendant in child order, or null when there is none.
	 */
	private static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T f = find(((ViewGroup) v).getChildAt(i), type);
			if (f != null)
				return f;
		}
		return null;
	}

}
