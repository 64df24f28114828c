/*
 * Robolectric tests that drive the subscription page as a user does. Each test boots main through
 * Boot, opens the page from the side menu's premium entry, then clicks, presses back and answers
 * dialogs. It then checks labels, toasts, started intents, the flags in starter and the marker
 * file. The default locale and BillingClientWrapper's static purchase list are shared across
 * tests, so cleanUp puts both back after every test.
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

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Page_Assina3 (plans, subscribe, close, restore, info) and the root page's subscription state. */
@RunWith(RobolectricTestRunner.class)
public class Assina3Test {
	/**
	 * Read when the test instance is built, before any test changes the default locale.
	 */
	private final Locale device = Locale.getDefault();
	private main activity;
	private pageassina3 page;

	@After
	public void cleanUp() throws Exception {
		Locale.setDefault(device);
		// The purchase list is static and filled by addTestPurchase; without clearing it,
		// purchases added in one test would reach the next test's boot.
		java.lang.reflect.Field f = BillingClientWrapper.class.getDeclaredField("purchases");
		f.setAccessible(true);
		((java.util.List<?>) f.get(null)).clear();
	}

	/** On a developer device: the store's three plans fill the page: prices, per-month and per-day figures; semestral
	 *  is chosen, a tap picks monthly. */
	@Test
	public void plansAndPricesFromTheStore() throws Exception {
		// Written before open(), so the app reads this ANDROID_ID when it starts.
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID, "YOUR_DEVELOPER_DEVICE_ID");
		open();
		assertEquals("Plano Mensal", page._lbtipoassinatura1.getText());
		assertEquals("Vers\u00e3o sem an\u00fancios por 1 m\u00eas", page._lbinfoassinatura1.getText());
		assertEquals("R$ 9,90", page._lbpreco1.getText());
		assertEquals("Plano Semestral", page._lbtipoassinatura2.getText());
		assertEquals("R$ 59,90", page._lbpreco2.getText());
		// The per-month figure is 59,90 / 6 = 9,983…, shown as 9,98.
		assertEquals("( 9,98 p/m\u00eas )", page._lbinfopreco2.getText());
		assertTrue(shown(page._lbdesconto2.getObject()));
		assertEquals("Assinar SEMESTRAL", page._btnassinar.getText());
		// The per-day figure for the semester plan is about 9,98 / 30 = 0,33.
		assertTrue(page._lbinfo3a.getText().contains("SEMESTRAL e tenha acesso PREMIUM por apenas 0,33/dia."));
		// _id_compra is the index of the chosen plan: 1 for the semester plan, and 0 after the tap
		// on the monthly panel.
		assertEquals(1, page._id_compra);
		assertTrue(((View) page._btnassinar.getObject()).isEnabled());
		assertTrue(shown(page._ivmark2.getObject()) && !shown(page._ivmark1.getObject()));
		Boot.click((View) page._pnlassinatura1.getObject());
		assertEquals(0, page._id_compra);
		assertEquals("Assinar por 30 DIAS", page._btnassinar.getText());
		// The monthly plan also works out to 9,90 / 30 = 0,33 per day.
		assertTrue(page._lbinfo3a.getText().contains("plano MENSAL e tenha acesso PREMIUM por apenas 0,33/dia."));
		assertTrue(shown(page._ivmark1.getObject()) && !shown(page._ivmark2.getObject()) && !shown(page._lbdesconto2.getObject()));
		// No toast shows that the price query succeeded.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/** a store answer without one of the three plans shows the failure toast and leaves the prices empty. */
	@Test
	public void missingPlanToastsFailure() throws Exception {
		Locale.setDefault(new Locale("pt", "BR"));
		activity = Boot.start();
		// Set after boot but before the page opens, so the page's price query asks for a product
		// the store does not list.
		b4xpages._mainpage(main.processBA)._sku_id5 = "assin_anual"; // not in the store's catalogue
		menu();
		page = b4xpages._mainpage(main.processBA)._pageassina3;
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Falha ao consultar valores!"));
		assertEquals("", page._lbpreco1.getText());
	}

	/** Offline: a toast and no terms dialog. */
	@Test
	public void subscribeOfflineToasts() throws Exception {
		open();
		// Connectivity is cut only after the page has loaded its prices, so only the subscribe
		// click meets the missing network.
		Boot.offline();
		Boot.click((View) page._btnassinar.getObject());
		assertEquals("Conex\u00e3o de dados/wi-fi n\u00e3o dispon\u00edvel!", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** the terms dialog; Cancelar buys nothing; Aceito runs the store's flow, which ends cancelled: failure toast, nothing confirmed. */
	@Test
	public void subscribeShowsTermsThenTheStoreFlowEndsUnpaid() throws Exception {
		open();
		Boot.click((View) page._btnassinar.getObject());
		AlertDialog d = dialog("TERMOS DE COMPRA");
		assertTrue(shadowOf(d).getMessage().toString().contains("Confira a seguir os Termos de Compra:"));
		// The negative button is Cancelar; the absent toast shows that no purchase flow ran.
		Boot.answer(DialogInterface.BUTTON_NEGATIVE);
		assertNull(ShadowToast.getTextOfLatestToast());
		Boot.click((View) page._btnassinar.getObject());
		dialog("TERMOS DE COMPRA");
		// The test billing client ends the flow with USER_CANCELED, and the page turns that into
		// its failure toast.
		Boot.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Falha na compra: USER_CANCELED\nContate nosso suporte", ShadowToast.getTextOfLatestToast());
		assertUnpaid();
	}

	/** closing in a year other than 2025 shows no promo and leaves "promo" unset; the close icon and back close the page.
	 *  In 2025 back shows the promo; back again asks: "Aproveitar" keeps page and offer, "Sair" closes. */
	@Test
	public void closeFollowsTheYearRuleOfThePromo() throws Exception {
		open();
		// Guards the first half: if the real clock were in the promo year, closing would show the
		// promo.
		assertTrue("the promo is offered in 2025 only", DateTime.GetYear(DateTime.getNow()) != 2025);
		Boot.click((View) page._closebuttonview.getObject());
		assertFalse(starter._singleton._containskey("promo"));
		assertFalse(shown(page._ppremium.getObject()));
		assertFalse(shown(page._root.getObject()));
		menu();
		Boot.back(activity);
		assertFalse(starter._singleton._containskey("promo"));
		assertFalse(shown(page._root.getObject()));
		// Boots a fresh process with the app clock moved into the promo year at 10h, so the page
		// and activity must be fetched again.
		activity = Boot.start(2025, 10);
		menu();
		page = b4xpages._mainpage(main.processBA)._pageassina3;
		Boot.back(activity);
		assertTrue(shown(page._ppremium.getObject()));
		assertEquals("Promo\u00e7\u00e3o \u00fanica", page._lbtitulopremium.getText());
		assertEquals("\u274c N\u00e3o, obrigado", ((android.widget.TextView) page._btncancelarpremium.getObject()).getText().toString());
		Boot.back(activity);
		dialog("Recusar oferta");
		// The second back asks "Recusar oferta"; the neutral button keeps the offer panel open.
		Boot.answer(DialogInterface.BUTTON_NEUTRAL); // Aproveitar
		assertTrue(shown(page._ppremium.getObject()));
		Boot.back(activity);
		// Back opens the same question again; this time the positive button closes the page.
		Boot.answer(DialogInterface.BUTTON_POSITIVE); // Sair
		assertFalse(shown(page._root.getObject()));
	}

	/** restore asks first; Prosseguir runs RestorePurchases (no purchase: marker deleted, flags clear), then restarts the app. */
	@Test
	public void restoreWithNoPurchaseDeletesTheMarkerAndRestarts() throws Exception {
		open();
		// _sbtxt names the subscription marker file; writing it first gives the restore something
		// to delete.
		String marker = b4xpages._mainpage(main.processBA)._sbtxt;
		File.WriteString(File.getDirInternal(), marker, "1\nx");
		Boot.click(Boot.find((View) page._root.getObject(), "Reativar Compra"));
		dialog("Reativar Compra");
		// Declining the question leaves the marker in place.
		Boot.answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(File.Exists(File.getDirInternal(), marker));
		Boot.click(Boot.find((View) page._root.getObject(), "Reativar Compra"));
		dialog("Reativar Compra");
		Boot.answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(File.Exists(File.getDirInternal(), marker));
		assertUnpaid();
		dialog("Reiniciar o app");
		Boot.answer(DialogInterface.BUTTON_POSITIVE);
		// The restart finishes the current activity and starts main again.
		assertTrue(activity.isFinishing());
		assertEquals(main.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	/** the info dialog, manage subscription opens the store's page in the browser; the promo code stays closed off this device. */
	@Test
	public void infoManageAndTheDeveloperCode() throws Exception {
		open();
		Boot.click((View) page._lbinfoassinatura.getObject());
		AlertDialog d = dialog("Informa\u00e7\u00f5es sobre assinatura");
		assertTrue(shadowOf(d).getMessage().toString().contains("cobrada a cada 6 (seis) meses"));
		Boot.answer(DialogInterface.BUTTON_POSITIVE);
		Boot.click(Boot.find((View) page._root.getObject(), "Gerenciar/Cancelar Assinatura"));
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals("https://play.google.com/store/account/subscriptions", in.getDataString());
		((View) page._lbreview.getObject()).performLongClick();
		Boot.idle();
		assertEquals(d, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(starter._singleton._containskey("promo"));
	}

	/** at the start, a pending purchase deletes the marker; a signed purchase the store holds goes through
	 *  HandleSubsPurchase and stops at VerifyPurchase with the code's key: nothing is confirmed. */
	@Test
	public void purchaseIsNotConfirmedWithTheCodesKey() throws Exception {
		// purchaseState 2 with an empty signature: a pending purchase.
		BillingClientWrapper.addTestPurchase("{\"productId\":\"assin_semestral\",\"purchaseToken\":\"tk0\",\"purchaseState\":2}", "");
		String json = "{\"productId\":\"assin_mensal\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"tk1\",\"purchaseState\":1}";
		// Signed with a freshly generated RSA key, so the signature is well formed but does not
		// match the app's key, and VerifyPurchase logs "Invalid purchase!".
		Signature s = Signature.getInstance("SHA1withRSA");
		s.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
		s.update(json.getBytes(StandardCharsets.UTF_8));
		BillingClientWrapper.addTestPurchase(json, Base64.getEncoder().encodeToString(s.sign()));
		// Written before boot, so the purchases the store returns at start meet an existing
		// marker.
		File.WriteString(File.getDirInternal(), funcoes._get_device_id(null), "1\nx");
		// Cleared just before boot, so logged() sees only this run's messages.
		ShadowLog.clear();
		open();
		assertTrue(logged("Invalid purchase!"));
		assertUnpaid();
		// Nothing was confirmed, so the subscribe button stays enabled.
		assertTrue(((View) page._btnassinar.getObject()).isEnabled());
	}

	/**
	 * Unpaid means all of these: the subscription check is false, both flags are clear, _asn +
	 * _asn_flag is 0 and the page's marker file is absent.
	 */
	private static void assertUnpaid() throws Exception {
		assertFalse(funcoes._issubscribed(null, starter._asn_flag));
		assertFalse(starter._sb_cp || starter._fl_v);
		assertEquals(0, starter._asn + starter._asn_flag);
		assertFalse(File.Exists(File.getDirInternal(), b4xpages._mainpage(main.processBA)._sbtxt));
	}

	/** A Brazilian device starts the app and opens the page from the side menu's premium entry. */
	private void open() throws Exception {
		// pt-BR makes the page show its Portuguese labels and prices with a decimal comma, as the
		// assertions expect.
		Locale.setDefault(new Locale("pt", "BR"));
		activity = Boot.start();
		menu();
		page = b4xpages._mainpage(main.processBA)._pageassina3;
		assertTrue(shown(page._root.getObject()));
	}

	private void menu() throws Exception {
		Boot.swipeMenuOpen(activity);
		View list = (View) b4xpages._mainpage(main.processBA)._pagemain._clvmenu._asview().getObject();
		// The menu label is read from lg.languageMap, so the lookup follows the language file.
		Boot.click(Boot.find(list, String.valueOf(lg.languageMap.Get("menu.premium"))));
	}

	/**
	 * Checks that the latest dialog is showing and has the expected title, then returns it so a
	 * test can read its message.
	 */
	private static AlertDialog dialog(String title) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(title, shadowOf(d).getTitle().toString());
		return d;
	}

	private static boolean shown(Object v) {
		return ((View) v).isShown();
	}

	private static boolean logged(String msg) {
		// Matches only whole messages logged under the "B4A" tag.
		return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> msg.equals(l.msg));
	}

}
