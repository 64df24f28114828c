/*
 * Drives pagestory as a user would: open() starts main, taps Story on Page_Main and keeps the
 * activity for later result and back-key calls. Tests check the background and message counters,
 * the share buttons, the save flow through the document picker, and the return to Page_Main. The
 * share buttons write cartaomensagem.jpg into the provider's shared folder and fire ACTION_SEND
 * intents. Apps are installed into Robolectric's package manager where a test needs a share target
 * to resolve or to be missing.
 */
package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {
	/**
	 * The content URI every share sends as EXTRA_STREAM; it must match the provider authority and
	 * the file name the page writes.
	 */
	private static final String CARD_URI = "content://br.com.as2.cartaobomdia.provider/cartaomensagem.jpg";
	/**
	 * Set by open() and needed for the picker result flow and the back key.
	 */
	private main activity;

	/** the Story control on Page_Main opens a card with a free background (1-8) and a message of the day. */
	@Test
	public void storyCardShowsRandomBackgroundAndMessageAndStepsThem() throws Exception {
		pagestory p = open();
		// The asset is read as ISO-8859-1, so accented lines compare equal to the label text.
		List<String> lines = Files.readAllLines(new File("src/main/assets/mensagens_dia.txt").toPath(), StandardCharsets.ISO_8859_1);
		// Both counters read "current/total": the image total is 20 while only 1-8 are free, and
		// the text total is the file's line count.
		String[] img = p._lbinfoimg.getText().split("/");
		String[] txt = p._lbinfotxt.getText().split("/");
		int n = Integer.parseInt(img[0]);
		assertTrue(n >= 1 && n <= 8);
		assertEquals("20", img[1]);
		// The text counter is 1-based, so counter 5 is lines.get(4).
		assertEquals(lines.get(Integer.parseInt(txt[0]) - 1), p._lbtxtmotiva.getText());
		assertEquals(String.valueOf(lines.size()), txt[1]);
		assertNotNull(((ImageView) p._ivmotiva.getObject()).getDrawable());
		assertTrue(p._btnimage.getText().endsWith((String) lg.languageMap.Get("imagem")));
		assertEquals(lg.languageMap.Get("story.premium") + "  Premium ", p._lbinfoassinatura.getText());
		assertTrue(p._pbanner.getVisible());

		// Next image: 1, 2, ... 8, then back to 1 for a free user; light backgrounds get dark blue text.
		Boot.click((View) p._btnimage.getObject());
		// Whatever the random first image was, the first press starts the cycle at 1.
		assertEquals("1/20", p._lbinfoimg.getText());
		// Image 1 is light, so the text turns dark blue; image 4 is dark and gives white.
		assertEquals(0xFF002D5A, p._lbtxtmotiva.getTextColor());
		// Sampled now to compare against image 4 after three more presses.
		int light = pixel(p);
		for (int i = 2; i <= 4; i++)
			Boot.click((View) p._btnimage.getObject());
		assertEquals("4/20", p._lbinfoimg.getText());
		assertEquals(0xFFFFFFFF, p._lbtxtmotiva.getTextColor());
		assertTrue(Color.red(light) > 200 && Color.red(pixel(p)) < 100);
		// Five more presses step through 5, 6, 7 and 8, then pass the free limit and wrap back to
		// 1.
		for (int i = 5; i <= 9; i++)
			Boot.click((View) p._btnimage.getObject());
		assertEquals("1/20", p._lbinfoimg.getText());

		// Next text: 1, 2, ...
		Boot.click((View) p._btntext.getObject());
		Boot.click((View) p._btntext.getObject());
		// As with images, the first press restarts at 1, so two presses land on 2, shown as
		// lines.get(1).
		assertEquals("2/" + lines.size(), p._lbinfotxt.getText());
		assertEquals(lines.get(1), p._lbtxtmotiva.getText());
	}

	/** each share button writes the card to the shared folder and sends its content URI to that app. */
	@Test
	public void shareButtonsSendTheSnapshotToEachApp() throws Exception {
		pagestory p = open();
		// Only Facebook gets an activity. Robolectric starts intents without checking activities
		// unless told to, so the Instagram and TikTok intents can still be read.
		install("com.facebook.katana", "com.facebook.katana.ShareActivity");
		File card = new File(b4xpages._mainpage(main.processBA)._provider._sharedfolder, "cartaomensagem.jpg");
		Intent in = share(p, "Insta");
		assertEquals("image/*", in.getType());
		assertEquals("com.instagram.android", in.getPackage());
		assertTrue(card.length() > 0);
		byte[] jpg = Files.readAllBytes(card.toPath());
		// 0xFF 0xD8 is the JPEG start-of-image marker, so the snapshot was written as JPEG.
		assertEquals((byte) 0xFF, jpg[0]);
		assertEquals((byte) 0xD8, jpg[1]);
		in = share(p, "TikTok");
		assertEquals("image/*", in.getType());
		assertEquals("com.zhiliaoapp.musically", in.getPackage());
		in = share(p, "Face");
		assertEquals("image/jpg", in.getType());
		// The explicit component is the share activity install() registered, showing the page
		// resolved it from the package manager.
		assertEquals(new ComponentName("com.facebook.katana", "com.facebook.katana.ShareActivity"), in.getComponent());
		in = share(p, "Outros");
		assertEquals("image/jpg", in.getType());
		// A generic share sets neither a component nor a package, so the system picks the target.
		assertNull(in.getComponent());
		assertNull(in.getPackage());
	}

	/** with WhatsApp installed the card goes straight to its share activity. */
	@Test
	public void whatsAppGetsTheCardWhenInstalled() throws Exception {
		pagestory p = open();
		install("com.whatsapp", "com.whatsapp.ContactPicker");
		Intent in = share(p, "Whats");
		assertEquals("image/jpg", in.getType());
		assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"), in.getComponent());
		// No dialog means WhatsApp was found, so the not-found prompt was skipped.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** without WhatsApp the user is asked; "Não" shares nothing, "Sim" opens one generic share. */
	@Test
	public void missingWhatsAppAsksToUseAnotherApp() throws Exception {
		pagestory p = open();
		Application app = RuntimeEnvironment.getApplication();
		Boot.click(button(p, "Whats"));
		// Boot.answer presses the given button on the latest dialog; the negative one is "Não".
		Boot.answer(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(app).getNextStartedActivity());
		Boot.click(button(p, "Whats"));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("WhatsApp não encontrado!", shadowOf(d).getTitle().toString());
		Boot.answer(DialogInterface.BUTTON_POSITIVE);
		Intent in = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, in.getAction());
		assertNull(in.getComponent());
		assertEquals(Uri.parse(CARD_URI), in.getParcelableExtra(Intent.EXTRA_STREAM));
		// Exactly one intent after "Sim"; a second one would mean the share fired twice.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** a snapshot that cannot be written, and a share whose app is missing, each end in their toast. */
	@Test
	public void shareErrorsToast() throws Exception {
		pagestory p = open();
		File shared = new File(b4xpages._mainpage(main.processBA)._provider._sharedfolder);
		// Replaces the shared folder with a plain file of the same name, so writing the snapshot
		// into it fails.
		assertTrue(shared.delete() && shared.createNewFile());
		Boot.click(button(p, "Outros"));
		assertEquals("Falha ao gravar imagem do cartão!", ShadowToast.getTextOfLatestToast());
		// From here on, Robolectric refuses intents that no installed activity handles, so each
		// app-specific share fails and shows its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Boot.click(button(p, "Insta"));
		assertEquals("Instagram não disponível!", ShadowToast.getTextOfLatestToast());
		Boot.click(button(p, "TikTok"));
		assertEquals("TikTok não disponível!", ShadowToast.getTextOfLatestToast());
		Boot.click(button(p, "Face"));
		// Facebook's message differs because it needs an explicit share activity, and none is
		// installed in this test.
		assertEquals("Compartilhamento direto não disponível!\nContate nosso suporte.", ShadowToast.getTextOfLatestToast());
	}

	/** save asks the document picker for a place and copies the card there; the internal copy is then deleted. */
	@Test
	public void saveCopiesTheCardToThePickedDocument() throws Exception {
		pagestory p = open();
		Boot.click(button(p, "Salvar"));
		// The save button starts the picker for a result on the activity, so the intent is read
		// from the activity's shadow.
		ShadowActivity.IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CREATE_DOCUMENT, r.intent.getAction());
		assertTrue(r.intent.hasCategory(Intent.CATEGORY_OPENABLE));
		assertEquals("application/octet-stream", r.intent.getType());
		String name = r.intent.getStringExtra(Intent.EXTRA_TITLE);
		// The suggested name is mae_ followed by exactly 14 digits and .jpg; the internal copy in
		// getFilesDir() has the same name.
		assertTrue(name, name.matches("mae_\\d{14}\\.jpg"));
		File internal = new File(activity.getFilesDir(), name);
		byte[] jpg = Files.readAllBytes(internal.toPath());
		Uri doc = Uri.parse("content://docs/picked.jpg");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A stream registered for the picked URI catches whatever the page writes to that
		// document.
		shadowOf(activity.getContentResolver()).registerOutputStream(doc, out);
		// Delivering RESULT_OK with the URI triggers the copy; Boot.idle then runs the queued work
		// before the checks.
		shadowOf(activity).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(doc));
		Boot.idle();
		assertArrayEquals(jpg, out.toByteArray());
		assertFalse(internal.exists());
	}

	/** a cancelled picker writes nothing and keeps the internal copy. */
	@Test
	public void cancelledSaveKeepsTheInternalCopy() throws Exception {
		pagestory p = open();
		Boot.click(button(p, "Salvar"));
		ShadowActivity.IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
		Boot.idle();
		// The internal copy survives; only a completed copy deletes it.
		assertTrue(new File(activity.getFilesDir(), r.intent.getStringExtra(Intent.EXTRA_TITLE)).exists());
	}

	/** the close button and the back key return to Page_Main; Story opens the page again with a new card. */
	@Test
	public void closeAndBackReturnToPageMain() throws Exception {
		pagestory p = open();
		pagemain m = b4xpages._mainpage(main.processBA)._pagemain;
		Boot.click(button(p, "X"));
		assertFalse(p._root.getVisible());
		assertTrue(m.rootPanel.getVisible());
		Boot.click((View) m._lbstory.getObject());
		assertTrue(p._root.getVisible());
		// Reopening from Story leaves atualiza_cartao false.
		assertFalse(b4xpages._mainpage(main.processBA)._atualiza_cartao);
		// The back key takes the same way back to Page_Main as the X button.
		Boot.back(activity);
		assertFalse(p._root.getVisible());
		assertTrue(m.rootPanel.getVisible());
	}

	/** Page_Main's Story control, as the user taps it. */
	private pagestory open() throws Exception {
		activity = Boot.start();
		Boot.click((View) b4xpages._mainpage(main.processBA)._pagemain._lbstory.getObject());
		pagestory p = b4xpages._mainpage(main.processBA)._pagestory;
		// Every test relies on the page being shown before it acts.
		assertTrue(p._root.getVisible());
		return p;
	}

	/** The background's middle pixel (fundos/1.jpg is light, fundos/4.jpg dark). */
	private static int pixel(pagestory p) {
		Bitmap b = ((BitmapDrawable) ((ImageView) p._ivmotiva.getObject()).getDrawable()).getBitmap();
		// The centre pixel is used because it is comparable across backgrounds of any size.
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/** Clicks a share button; the intent it fired, checked for the parts every share has. */
	private static Intent share(pagestory p, String word) throws Exception {
		Boot.click(button(p, word));
		// The next started activity is taken and consumed, so each call sees only the intent its
		// own click fired.
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, in.getAction());
		assertEquals(Uri.parse(CARD_URI), in.getParcelableExtra(Intent.EXTRA_STREAM));
		return in;
	}

	/** The button of the page that shows this word (the share, save and close buttons have no field). */
	private static View button(pagestory p, String word) {
		// Found by the text it shows, so renaming a button's caption breaks this lookup.
		return Boot.button((View) p._root.getObject(), word);
	}

	/** An app with a share activity for images. */
	private static void install(String pkg, String cls) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo pi = new PackageInfo();
		pi.packageName = pkg;
		pm.installPackage(pi);
		ComponentName cn = new ComponentName(pkg, cls);
		pm.addActivityIfNotPresent(cn);
		IntentFilter f = new IntentFilter(Intent.ACTION_SEND);
		f.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			f.addDataType("image/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			// addDataType declares a checked exception only for malformed types; it is rethrown
			// unchecked so the helper needs no throws clause.
			throw new IllegalStateException(e);
		}
		pm.addIntentFilterForActivity(cn, f);
	}

}
