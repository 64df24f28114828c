/*
 * Tests of Page_Main's flow: pick a message type in clvtipo, a message in listView, then an image
 * in gridList. After each step they check what starter._singleton and starter._imagename hold and
 * which pager page shows. @Before starts the app and keeps Page_Main for every test. The message
 * list has an ad row at index 2 and the grid has its banner at row 1. So message row r ≥ 3 holds
 * message r − 1, and row 3 shows the third message. Helpers reach CustomListView items through
 * each panel's parent and UltimateListView rows through the view's first child.
 */
package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import b4a.example3.customlistview;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Page_Main: the message types, messages, image grid and card list, the typed message, the back key and the ads. */
@RunWith(RobolectricTestRunner.class)
public class PageMainTest {
	private main activity;
	private pagemain page;

	@Before
	public void start() throws Exception {
		activity = Boot.start();
		page = b4xpages._mainpage(main.processBA)._pagemain;
	}

	/** "Criar Cartão" shows the types; a row stores its greeting, loads that type's messages and moves there. */
	@Test
	public void typeRowLoadsItsMessagesAndMovesToThem() throws Exception {
		// Page_Main lists 11 message types.
		assertEquals(11, count(page._clvtipo));
		Boot.tap((View) page._btncriarcartao.getObject());
		// "Criar Cartão" moves the pager to page 1.
		assertEquals(1, page._pager.getCurrentPage());
		Boot.click(item(page._clvtipo, 6));
		// Row 6 stores the afternoon greeting taken from lg.languageMap.
		assertEquals(lg.languageMap.Get("saudacao.tarde"), starter._singleton._get("tipomsg"));
		assertEquals(2, page._pager.getCurrentPage());
		String[] tarde = Boot.lines("mensagens_tarde.txt");
		// There is one row more than there are messages, because of the ad row. Each row shows the
		// text, a newline and the message's 1-based number, so row 3 holds tarde[2] with number 3.
		assertEquals(tarde.length + 1, rows(page.listView).getChildCount());
		assertEquals(tarde[0] + "\n1\n", Boot.texts(rows(page.listView).getChildAt(0)));
		assertEquals(tarde[2] + "\n3\n", Boot.texts(rows(page.listView).getChildAt(3)));
		// Rows 2, 4 and 5 add today's weekday to the greeting; row 2 loads the morning messages under a morning text.
		Boot.click(item(page._clvtipo, 2));
		String tipo = (String) starter._singleton._get("tipomsg");
		assertTrue(tipo, tipo.startsWith("Good morning, ") && tipo.endsWith("!")); // English device
		// Row 2 loads the morning messages, even though its greeting carries the weekday.
		assertEquals(Boot.lines("mensagens_dia.txt")[0] + "\n1\n", Boot.texts(rows(page.listView).getChildAt(0)));
	}

	/** a message tap stores the text and moves to the images. */
	@Test
	public void messageTapStoresTheTextAndMovesToTheImages() throws Exception {
		Boot.click(item(page._clvtipo, 7));
		// Row 3 holds the third message, index 2, because row 2 is the ad.
		Boot.click(rows(page.listView).getChildAt(3));
		assertEquals(Boot.lines("mensagens_noite.txt")[2], starter._singleton._get("texto"));
		// Page 3 of the pager is the image grid.
		assertEquals(3, page._pager.getCurrentPage());
	}

	/** the ad row before the third message selects nothing and answers with its toast. */
	@Test
	public void adRowInTheMessagesAnswersWithItsToast() throws Exception {
		Object texto = starter._singleton._get("texto");
		Boot.click(item(page._clvtipo, 7));
		Boot.click(rows(page.listView).getChildAt(2));
		assertEquals("Falha ao selecionar mensagem!", ShadowToast.getTextOfLatestToast());
		// The text stored before the tap is unchanged.
		assertEquals(texto, starter._singleton._get("texto"));
	}

	/** an image tap stores it and opens Page_Cartao with text and image; the interstitial shows every second time. */
	@Test
	public void imageTapOpensTheCardAndShowsTheInterstitialEverySecondTime() throws Exception {
		Boot.click(item(page._clvtipo, 7));
		Boot.click(rows(page.listView).getChildAt(0));
		// Grid row 2 is the second image row (row 1 is the banner); its cell 1 is the fourth image.
		View cell = ((ViewGroup) rows(page.gridList).getChildAt(2)).getChildAt(2);
		assertTrue(page.interstitialAd.getReady());
		cell.performClick();
		// The first image tap uses up the interstitial, so it is no longer ready.
		assertFalse(page.interstitialAd.getReady());
		Boot.idle();
		// dataList index 3 is the fourth image file name.
		String image = (String) page.dataList.Get(3);
		assertEquals(image, starter._imagename);
		// numimg is the file name up to its first dot, so "12.jpg" gives "12".
		assertEquals(image.substring(0, image.indexOf('.')), starter._singleton._get("numimg"));
		pagecartao cartao = b4xpages._mainpage(main.processBA)._pagecartao;
		assertTrue(cartao._rootview.getVisible());
		// The card shows the night message picked at row 0.
		assertEquals(Boot.lines("mensagens_noite.txt")[0], cartao._lbtxtmensagem.getText());
		Boot.back(activity);
		assertTrue(page.rootPanel.getVisible());
		// The interstitial is ready again after going back, and the second tap leaves it ready, so
		// only every second tap shows it.
		assertTrue(page.interstitialAd.getReady());
		cell.performClick();
		assertTrue(page.interstitialAd.getReady());
	}

	/** a card of clvcartoes opens Page_Cartao with that card's text and image. */
	@Test
	public void cardTapOpensTheCardWithIt() throws Exception {
		// clvcartoes has no ad offset: card 3 matches index 3 of both itemList and dataList.
		Boot.tap(item(page._clvcartoes, 3));
		assertEquals(page.itemList.Get(3), starter._singleton._get("texto"));
		assertEquals(page.dataList.Get(3), starter._imagename);
		// Here numimg drops ".jpg" from the file name.
		assertEquals(((String) page.dataList.Get(3)).replace(".jpg", ""), starter._singleton._get("numimg"));
		pagecartao cartao = b4xpages._mainpage(main.processBA)._pagecartao;
		assertTrue(cartao._rootview.getVisible());
		assertEquals(page.itemList.Get(3), cartao._lbtxtmensagem.getText());
	}

	/** Timer1 types a message of the loaded list into lbtxtmensagem, then stops. */
	@Test
	public void timerTypesTheMessageOfTheDay() throws Exception {
		// cardTextCache holds the message picked at start; typing may already have begun, so the
		// label shows a prefix of it.
		String text = page.cardTextCache;
		assertTrue(page.itemList.getObject().contains(text));
		String shown = page._lbtxtmensagem.getText();
		assertTrue(shown, text.startsWith(shown));
		// Idles 50 ms for each character plus two more steps, for example 2100 ms for a
		// 40-character message.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50L * (text.length() + 2)));
		assertEquals(text, page._lbtxtmensagem.getText());
		// The timer is switched off once the whole text is shown.
		assertFalse(page.refreshTimer.getEnabled());
	}

	/** back closes the drawer, then the dialog, steps the pager back, toasts once on page 0, then closes. */
	@Test
	public void backKeyClosesDrawerAndDialogStepsBackThenExits() throws Exception {
		swipeOpen();
		Boot.back(activity);
		assertFalse(page.drawer._getleftopen());
		swipeOpen();
		// Tapping avalie closes the drawer and opens the review dialog.
		Boot.click(item(page._clvmenu, index(page._clvmenu, (String) lg.languageMap.Get("menu.avalie"))));
		assertFalse(page.drawer._getleftopen());
		assertTrue(page.dialog._getvisible());
		Boot.back(activity);
		assertFalse(page.dialog._getvisible());
		Boot.click(item(page._clvtipo, 7));
		Boot.click(rows(page.listView).getChildAt(0));
		// After a message is picked the pager is on page 3, so three back presses step through
		// pages 2, 1 and 0.
		for (int p = 2; p >= 0; p--) {
			Boot.back(activity);
			assertEquals(p, page._pager.getCurrentPage());
		}
		// Stepping back through the pager shows no toast.
		assertNull(ShadowToast.getLatestToast());
		Boot.back(activity);
		// The first back press on page 0 only toasts; Page_Main stays visible until the second
		// press.
		assertEquals("Pressione Voltar novamente para sair", ShadowToast.getTextOfLatestToast());
		assertTrue(page.rootPanel.getVisible());
		Boot.back(activity);
		assertFalse(page.rootPanel.getVisible());
	}

	/** the banner sits in the grid's ad row, the native ad in the list's, the interstitial is loaded; no error shows. */
	@Test
	public void adsRunThroughTheStandInsWithoutBreakingThePage() throws Exception {
		// The banner sits inside grid row 1, and the native ad holder inside list row 2 with a
		// single child.
		assertTrue(inside(rows(page.gridList).getChildAt(1), page.adView.getObject()));
		assertTrue(inside(rows(page.listView).getChildAt(2), page.adHolderPanel.getObject()));
		assertEquals(1, page.adHolderPanel.getObject().getChildCount());
		assertTrue(page.interstitialAd.getReady());
		// A new list keeps its ad row with the native ad moved into it.
		Boot.click(item(page._clvtipo, 9));
		assertTrue(inside(rows(page.listView).getChildAt(2), page.adHolderPanel.getObject()));
		// The holder shows some text after it is moved into the new list.
		assertNotEquals("", Boot.texts(page.adHolderPanel.getObject()));
		assertNull(ShadowToast.getLatestToast());
		// The 250 layout with an ad that has no media content (as the stand-in's ads) still completes.
		anywheresoftware.b4a.keywords.Common.ResumableSubWrapper ad = page._loadnativead("AdvMsg1m", "id", "layadmob250",
				anywheresoftware.b4a.keywords.Common.DipToCurrent(300), anywheresoftware.b4a.keywords.Common.DipToCurrent(250));
		// _loadnativead returns a resumable sub; Boot.await polls until it reports completed.
		assertTrue(Boot.await(ad::getCompleted));
	}

	private void swipeOpen() throws Exception {
		Boot.swipeMenuOpen(activity);
		assertTrue(page.drawer._getleftopen());
	}

	/** The tappable item view of a CustomListView. */
	private static View item(customlistview clv, int index) throws Exception {
		// The panel's parent is the item view that takes clicks.
		return (View) ((View) clv._getpanel(index).getObject()).getParent();
	}

	private static int count(customlistview clv) throws Exception {
		// The item count is the number of children of item 0's parent.
		return ((ViewGroup) item(clv, 0).getParent()).getChildCount();
	}

	private static int index(customlistview clv, String text) throws Exception {
		for (int i = 0; i < count(clv); i++)
			if (Boot.texts(item(clv, i)).contains(text))
				return i;
		// Fails with the missing text when no item contains it.
		throw new AssertionError(text);
	}

	/** The item views of an UltimateListView, in order. */
	private static ViewGroup rows(UltimateListViewWrapper ulv) {
		// The rows are the children of the list view's first child.
		return (ViewGroup) ulv.getObject().getChildAt(0);
	}

	private static boolean inside(View parent, View v) {
		// Walks v's ancestors only, so v itself never counts as inside.
		for (ViewParent p = v.getParent(); p != null; p = p.getParent())
			if (p == parent)
				return true;
		return false;
	}

}
