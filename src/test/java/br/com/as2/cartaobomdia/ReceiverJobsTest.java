/*
 * Exercises receiverjobs and the dicas screen under Robolectric, with each test starting the app
 * through Boot and then checking label text or views. The tip and audio tests wait on the main
 * looper through await until a label leaves a sentinel value, because the text arrives after a
 * request. The audio test also points the API base property at a closed port, then restores it in
 * a finally block so later tests still reach the server.
 */
package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testesphp.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ReceiverJobsTest {
	/**
	 * The expected tips, indexed by day of year, so their order must match the source that the
	 * dicas screen reads.
	 */
	private static final String[] TIPS = {"Beba um copo de água ao acordar.", "Tire cinco minutos para agradecer pelo dia.",
			"Mande uma mensagem carinhosa para alguém."};

	/** Page_Main's tips control opens dicas, whose LoadDica fills the label with the tip of the day. */
	@Test
	public void tipsScreenShowsTheTipOfTheDay() throws Exception {
		Boot.start();
		pagemain page = b4xpages._mainpage(main.processBA)._pagemain;
		ViewGroup content = (ViewGroup) page._pcontent0.getObject();
		// The tips control has no field, so it is found as the view just after ivlogo2 in
		// pcontent0; reordering that panel's children breaks this lookup.
		Boot.click(content.getChildAt(content.indexOfChild((View) page._ivlogo2.getObject()) + 1)); // pnlmsg2
		Activity a = Boot.nextActivity();
		assertTrue(a instanceof dicas);
		int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		// Day of year starts at 1, so the index is (day - 1) % 3. For example, day 4 gives 3 % 3 =
		// 0, the first tip.
		assertEquals(TIPS[(day - 1) % TIPS.length], await(dicas._lbtxtmensagem, ""));
		assertTrue(Boot.texts(a.getWindow().getDecorView()).contains(TIPS[(day - 1) % TIPS.length]));
	}

	/** LoadAudio by call fills the label with the file's summary, "" for an unknown file or a failed request. */
	@Test
	public void loadAudioFillsTheSummaryOrNothing() throws Exception {
		Boot.start();
		LabelWrapper lb = label();
		// "x" is a sentinel: await returns once the text differs, so an answer that sets "" still
		// ends the wait.
		lb.setText("x");
		receiverjobs._loadaudio(main.processBA, lb, "audio2.mp3");
		assertEquals("Reflexão sobre gratidão para começar o dia.", await(lb, "x"));
		lb.setText("x");
		receiverjobs._loadaudio(main.processBA, lb, "nenhum.mp3");
		assertEquals("", await(lb, "x"));
		// Kept so the finally block can put the real server back for the tests that follow.
		String base = System.getProperty(ApiServer.BASE_PROPERTY);
		System.setProperty(ApiServer.BASE_PROPERTY, "http://127.0.0.1:1"); // nothing listens there
		try {
			lb.setText("x");
			receiverjobs._loadaudio(main.processBA, lb, "audio2.mp3");
			assertEquals("", await(lb, "x"));
		} finally {
			System.setProperty(ApiServer.BASE_PROPERTY, base);
		}
	}

	/** ShowRandomCard shows one promo card: title, subtitle with the call, package tag and its app<N>.png. */
	@Test
	public void showRandomCardShowsOnePromoCard() throws Exception {
		Boot.start();
		List<String> tags = Arrays.asList("br.com.as2.cartaonamorados", "br.com.as2.cartaoflores", "br.com.aplicativosejogos.stickersamor",
				"br.com.aplicativosejogos.stickerscantadas", "br.com.as2.recadosamor", "br.com.aplicativosejogos.stickers.gratitude");
		LabelWrapper[] lb = {label(), label()};
		ImageViewWrapper iv = new ImageViewWrapper();
		iv.Initialize(main.processBA, "");
		receiverjobs._showrandomcard(lb, iv);
		// The package tag on the subtitle label identifies the card, and its index plus 1 is the
		// image number. For example, "br.com.as2.cartaoflores" is at index 1, so app2.png is
		// expected.
		int n = tags.indexOf(((View) lb[1].getObject()).getTag()) + 1;
		assertTrue(n > 0);
		assertEquals("app" + n + ".png", starter._img_url);
		assertTrue(lb[0].getText().length() > 0);
		assertTrue(lb[1].getText().endsWith("\nClique e confira..."));
		// Checks through the bitmap's width that the card image was decoded and set, not just
		// requested.
		assertEquals(64, ((BitmapDrawable) ((android.widget.ImageView) iv.getObject()).getDrawable()).getBitmap().getWidth());
	}

	/**
	 * Builds a label bound to main.processBA, so receiverjobs can write its text on the main
	 * thread.
	 */
	private static LabelWrapper label() {
		LabelWrapper lb = new LabelWrapper();
		lb.Initialize(main.processBA, "");
		return lb;
	}

	/** Runs the looper until the label's text is no longer the given one (the request answered), up to 5 s. */
	private static String await(LabelWrapper lb, String before) throws Exception {
		Boot.await(() -> !lb.getText().equals(before));
		return lb.getText();
	}
}
