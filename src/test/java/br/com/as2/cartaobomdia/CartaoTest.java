/*
 * Robolectric tests of the card page, reached by tapping the first card in Page_Main's list or a
 * chosen image in its grid. They drive the edit dialog, mirroring, the own-photo pick and crop,
 * sharing, the save offer and back handling. The checks cover labels, colours, keys stored in
 * starter._singleton, files and started intents. Modal dialogs are answered by posting the click
 * to the main looper before the tap that opens them, so it runs inside the app's modal wait.
 */
package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Page_Cartao, reached from Page_Main's card list and image grid as the user taps them. */
@RunWith(RobolectricTestRunner.class)
public class CartaoTest {
	/**
	 * Kept for back presses and for delivering activity results to main.
	 */
	private main act;

	/** Boots the app and taps the first card of Page_Main's card list. */
	private pagecartao openFromList() throws Exception {
		act = Boot.start();
		return tapCard();
	}

	private pagecartao tapCard() throws Exception {
		pagemain pm = b4xpages._mainpage(main.processBA)._pagemain;
		// Clicks the parent of item 0's panel rather than the panel itself.
		Boot.click((View) ((View) pm._clvcartoes._getpanel(0).getObject()).getParent());
		return b4xpages._mainpage(main.processBA)._pagecartao;
	}

	/** Boots the app and taps the image grid's cell that shows the given image. */
	private pagecartao openFromGrid(String image) throws Exception {
		act = Boot.start();
		pagemain pm = b4xpages._mainpage(main.processBA)._pagemain;
		int i = 0;
		// Linear search for the image's index in the grid's data list; the image must be in the
		// list.
		while (!image.equals(pm.dataList.Get(i)))
			i++;
		// The grid's first child holds its rows.
		ViewGroup rows = (ViewGroup) ((ViewGroup) pm.gridList.getObject()).getChildAt(0);
		// the grid's rows, with the ad row after the first
		Boot.click(((ViewGroup) rows.getChildAt(i < 2 ? 0 : i / 2 + 1)).getChildAt(2 * (i % 2)));
		return b4xpages._mainpage(main.processBA)._pagecartao;
	}

	private static Bitmap shown(ImageView iv) {
		// Assumes the ImageView holds a BitmapDrawable.
		return ((BitmapDrawable) iv.getDrawable()).getBitmap();
	}

	private static int centre(Bitmap b) {
		// Images are compared by their centre pixel only, which is enough to tell different images
		// apart.
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	private static Bitmap asset(String name) throws Exception {
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(name));
	}

	/** Posts a click on the latest dialog's button, to run inside the modal loop that the next tap starts. */
	private static void answer(final int button, final int colour) {
		// Must be posted before the click: the click returns only after the app's modal loop ends,
		// and this post is what closes the dialog inside that loop.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// A negative colour answers the dialog without picking a swatch.
			if (colour >= 0) {
				ViewGroup grid = (ViewGroup) shadowOf(d).getView();
				((ViewGroup) grid.getChildAt(1 + colour / 4)).getChildAt(colour % 4).performClick();
			}
			d.getButton(button).performClick();
		});
	}

	private static Intent nextIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** the tapped card shows its image, its text (stored as "texto") and, for unpaid users, the site label. */
	@Test
	public void cardFromTheListShowsItsImageTextAndSite() throws Exception {
		pagecartao p = openFromList();
		ViewGroup cell = (ViewGroup) ((ViewGroup) b4xpages._mainpage(main.processBA)._pagemain._clvcartoes._getpanel(0).getObject()).getChildAt(0);
		String text = p._lbtxtmensagem.getText();
		// The list cell's child 1 holds the same text the card shows.
		assertEquals(((android.widget.TextView) cell.getChildAt(1)).getText().toString(), text);
		assertEquals(text, starter._singleton._get("texto"));
		// The image name is the stored "numimg" value plus ".jpg".
		assertEquals(starter._imagename, starter._singleton._get("numimg") + ".jpg");
		// Thumbnail and card share the centre pixel, so the card shows the tapped image.
		assertEquals(centre(shown((ImageView) cell.getChildAt(0))), centre(shown(p._imgvmain.getObject())));
		assertTrue(p._lbsite.getVisible());
		assertEquals("greetings.example", p._lbsite.getText());
		assertTrue(p._rootview.getVisible());
	}

	/** text, shadow and site colours follow the image number (13: navy on white; 0: none listed, yellow text). */
	@Test
	public void colourOfTextAndSiteFollowTheImageNumber() throws Exception {
		pagecartao p = openFromGrid("13.jpg");
		// 0xFF000080 is opaque navy; the shadow is opaque white.
		assertEquals(0xFF000080, p._lbtxtmensagem.getTextColor());
		assertEquals(0xFFFFFFFF, p._cor_sombra);
		assertEquals(0xFF000080, p._lbsite.getTextColor());
		assertEquals(centre(asset("13.jpg")), centre(shown(p._imgvmain.getObject())));
		p = openFromGrid("0.jpg");
		// With no colour listed for image 0, the text is yellow and the site label white.
		assertEquals(0xFFFFFF00, p._lbtxtmensagem.getTextColor());
		assertEquals(0xFFFFFFFF, p._lbsite.getTextColor());
	}

	/** colour, size, alignment and font edits apply on Confirm; the font is stored as "tipofonte". */
	@Test
	public void editDialogAppliesColourSizeAlignmentFontAndText() throws Exception {
		pagecartao p = openFromList();
		Boot.click(p._btnedit.getObject());
		assertTrue(p._pdialogo.getVisible());
		assertEquals(p._lbtxtmensagem.getText(), p._edtmsg.getText());
		// 21 is the default size the dialog shows.
		assertEquals("21", p._edtsize.getText());
		// Answers the picker that btncor1 opens, picking swatch 5 and confirming.
		answer(DialogInterface.BUTTON_POSITIVE, 5);
		Boot.click(p._btncor1.getObject());
		// The neutral answer on btncor2's picker picks nothing, so the page toasts and colour 2
		// stays as it was.
		answer(DialogInterface.BUTTON_NEUTRAL, 11);
		Boot.click(p._btncor2.getObject());
		assertEquals("Cor NÃO selecionada!", ShadowToast.getTextOfLatestToast());
		Boot.click(p._btnup.getObject());
		Boot.click(p._btnup.getObject());
		Boot.click(p._btndown.getObject());
		// Size 21, +1, +1, −1 gives 22.
		assertEquals("22", p._edtsize.getText());
		Boot.click(p._btnalinha.getObject());
		// 0x15 is Gravity.RIGHT (0x05) with CENTER_VERTICAL (0x10), and the button icon switches
		// to the right-align image.
		assertEquals(0x15, p._lbtxtmensagem.getGravity());
		assertEquals(centre(asset("align-right-32.png")), centre(shown(p._ivbtna.getObject())));
		// Posted before the font click, so item 2 of the font list is chosen inside the modal
		// wait.
		new Handler(Looper.getMainLooper()).post(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2));
		Boot.click(p._btnfonte.getObject());
		assertEquals(2, starter._singleton._get("tipofonte"));
		assertNotEquals(android.graphics.Typeface.DEFAULT_BOLD, p._lbtxtmensagem.getTypeface());
		// Captured to prove that Confirm leaves the shadow colour alone.
		int shadow = p._cor_sombra;
		p._edtmsg.setText("Novo texto do cartão");
		Boot.click(p._btnconfirmar2.getObject());
		assertFalse(p._pdialogo.getVisible());
		assertEquals("Novo texto do cartão", p._lbtxtmensagem.getText());
		assertEquals("Novo texto do cartão", starter._cardtext);
		// Swatch 5, picked for colour 1, ends as red text.
		assertEquals(0xFFFF0000, p._lbtxtmensagem.getTextColor());
		assertEquals(shadow, p._cor_sombra);
		// The confirmed size 22 reaches the label.
		assertEquals(22f, p._lbtxtmensagem.getTextSize(), 0.01);
	}

	/** Cancel drops the text, alignment, colour and size edits, also on the next Confirm; a cancelled font list
	 *  changes nothing; a bad size toasts. */
	@Test
	public void cancelDiscardsEditsAndABadSizeToasts() throws Exception {
		pagecartao p = openFromList();
		String text = p._lbtxtmensagem.getText();
		int colour = p._lbtxtmensagem.getTextColor();
		android.graphics.Typeface font = p._lbtxtmensagem.getTypeface();
		Boot.click(p._btnedit.getObject());
		// Cancels the font list; neither the typeface nor the "tipofonte" key may change.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().cancel());
		Boot.click(p._btnfonte.getObject());
		assertEquals(font, p._lbtxtmensagem.getTypeface());
		assertFalse(starter._singleton._containskey("tipofonte"));
		answer(DialogInterface.BUTTON_POSITIVE, 5);
		Boot.click(p._btncor1.getObject());
		Boot.click(p._btnup.getObject());
		Boot.click(p._btnalinha.getObject());
		p._edtmsg.setText("descartado");
		Boot.click(p._btncancelar1.getObject());
		assertEquals(text, p._lbtxtmensagem.getText());
		// 0x11 is Gravity.CENTER, the alignment before the cancelled edit.
		assertEquals(0x11, p._lbtxtmensagem.getGravity());
		Boot.click(p._btnedit.getObject());
		// The size field starts at 21 again, so the cancelled +1 is not kept.
		assertEquals("21", p._edtsize.getText());
		Boot.click(p._btnconfirmar2.getObject());
		// Confirming after a cancel restores neither the cancelled colour nor the cancelled size.
		assertEquals(colour, p._lbtxtmensagem.getTextColor());
		assertEquals(21f, p._lbtxtmensagem.getTextSize(), 0.01);
		Boot.click(p._btnedit.getObject());
		// A non-numeric size makes Confirm fail with a toast and keeps size 21.
		p._edtsize.setText("grande");
		Boot.click(p._btnconfirmar2.getObject());
		assertEquals("Falha ao confirmar alterações!", ShadowToast.getTextOfLatestToast());
		assertEquals(21f, p._lbtxtmensagem.getTextSize(), 0.01);
	}

	/** flip mirrors the card; own photo: confirm, pick, crop to a square, shown (unflipped) on the card; flip again. */
	@Test
	public void flipAndOwnPhotoPickedCroppedAndShown() throws Exception {
		pagecartao p = openFromList();
		Bitmap card = shown(p._imgvmain.getObject());
		Boot.click(p._btngaleria.getObject());
		assertTrue(p._pdialogoimg.getVisible());
		Boot.click(p._btninverteimg.getObject());
		assertFlipped(p);
		Boot.click(p._btninverteimg.getObject());
		// Two flips bring back the original centre pixel.
		assertEquals(centre(card), centre(shown(p._imgvmain.getObject())));
		// The third flip leaves the card mirrored before the photo is picked; the picked photo
		// must still show unflipped.
		Boot.click(p._btninverteimg.getObject());
		Boot.click(p._btnfotos.getObject());
		Boot.answer(DialogInterface.BUTTON_POSITIVE);
		// The own photo is stored under 1001.jpg, and the site label is hidden for it.
		assertEquals("1001.jpg", starter._imagename);
		assertFalse(p._lbsite.getVisible());
		assertFalse(p._pdialogoimg.getVisible());
		Intent chooser = nextIntent();
		Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());
		// A solid 90×60 image, so cropping to a square yields 60×60, the shorter side.
		java.awt.image.BufferedImage photo = new java.awt.image.BufferedImage(90, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = photo.createGraphics();
		g.setColor(new java.awt.Color(0x3060C0));
		g.fillRect(0, 0, 90, 60);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(photo, "png", png);
		Uri uri = Uri.parse("content://media/foto/1");
		// The content resolver serves the PNG for the URI the chooser returns.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		// the host: main pauses under the chooser, which answers; the crop screen crops and closes; main resumes
		act.onPause();
		shadowOf(act).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
		Boot.idle();
		Activity crop = Boot.nextActivity();
		assertTrue(crop instanceof crop);
		assertTrue(crop.isFinishing());
		// Only one crop screen may be started for this pick.
		assertNull(nextIntent()); // one crop screen, not a second one for the delayed LoadImage
		Bitmap saved = BitmapFactory.decodeFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "1001.jpg").getPath());
		assertEquals(60, saved.getWidth());
		assertEquals(60, saved.getHeight());
		act.onResume();
		Boot.idle();
		Bitmap own = shown(p._imgvmain.getObject());
		assertEquals(60, own.getWidth());
		// Checks the blue, green and red channels (shifts 0, 8, 16) of 0x3060C0, each within 8
		// steps.
		for (int shift = 0; shift < 24; shift += 8) // JPEG keeps the colour within a few steps
			assertEquals(0x3060C0 >> shift & 0xFF, centre(own) >> shift & 0xFF, 8);
		Boot.click(p._btninverteimg.getObject());
		assertFlipped(p);
		Boot.back(act);
		tapCard();
		// Reopening a card after back shows the site label again.
		assertTrue(p._lbsite.getVisible());
	}

	/** The card drawn mirrored on a canvas of the view's size (legacy graphics record the drawing, not pixels). */
	private static void assertFlipped(pagecartao p) {
		Bitmap b = shown(p._imgvmain.getObject());
		// The mirrored bitmap has the width of the view it is drawn for.
		assertEquals(p._imgvmain.getWidth(), b.getWidth());
		// Robolectric's legacy graphics record draw calls in the bitmap's description, so
		// mirroring is checked by that text.
		assertTrue(shadowOf(b).getDescription().contains("Bitmap at (0,0)"));
	}

	/** Cancel on the question keeps the card and opens no picker. */
	@Test
	public void ownPhotoCancelledKeepsTheCard() throws Exception {
		pagecartao p = openFromList();
		String image = starter._imagename;
		Boot.click(p._btngaleria.getObject());
		Boot.click(p._btnfotos.getObject());
		// The neutral button cancels: the image name stays, and no picker intent starts.
		Boot.answer(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(image, starter._imagename);
		assertTrue(p._lbsite.getVisible());
		assertNull(nextIntent());
	}

	/** the share panel writes the snapshot and each target gets an image SEND with its content URI; text alone too. */
	@Test
	public void sharePanelSendsTheSnapshotToEachAppAndTheTextAlone() throws Exception {
		pagecartao p = openFromList();
		// Registers two share targets with an image SEND filter so their intents resolve; the
		// other targets stay unregistered.
		for (String app : new String[] {"com.whatsapp", "com.facebook.katana"}) {
			ComponentName cn = new ComponentName(app, app + ".Share");
			IntentFilter f = new IntentFilter(Intent.ACTION_SEND);
			f.addDataType("image/*");
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cn);
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, f);
		}
		Boot.click(p._btnshare.getObject());
		// The share panel appears only after delayed posts, so the looper is advanced 2 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(p._pnlbotoes2.getVisible());
		assertTrue(p._btnshare2.getVisible());
		File snap = new File(b4xpages._mainpage(main.processBA)._provider._sharedfolder, "cartaomensagem.jpg");
		assertTrue(snap.length() > 0);
		Uri stream = Uri.parse("content://br.com.as2.cartaobomdia.provider/cartaomensagem.jpg");
		// Each row holds a button, the MIME type expected and the package expected, or null for
		// the generic share.
		Object[][] targets = {{p._btnwhats, "image/jpg", "com.whatsapp"}, {p._btninsta, "image/*", "com.instagram.android"},
				{p._btnface, "image/jpg", "com.facebook.katana"}, {p._btntiktok, "image/*", "com.zhiliaoapp.musically"},
				{p._btnshare2, "image/jpg", null}};
		for (Object[] t : targets) {
			Boot.click(((anywheresoftware.b4a.objects.ButtonWrapper) t[0]).getObject());
			Intent in = nextIntent();
			assertEquals(Intent.ACTION_SEND, in.getAction());
			assertEquals(t[1], in.getType());
			assertEquals(stream, in.getParcelableExtra(Intent.EXTRA_STREAM));
			// The package comes from an explicit component when set, otherwise from setPackage.
			String pkg = in.getComponent() != null ? in.getComponent().getPackageName() : in.getPackage();
			assertEquals(t[2], pkg);
		}
		Boot.click(p._lbcompartilhatexto.getObject());
		Intent chooser = nextIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", text.getType());
		// The shared text is the card text, a blank line and the site label.
		assertEquals(p._lbtxtmensagem.getText() + "\n\ngreetings.example", text.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** an app that is not installed gets its toast. */
	@Test
	public void shareToAMissingAppToasts() throws Exception {
		pagecartao p = openFromList();
		Boot.click(p._btnshare.getObject());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// From here on, starting an unresolvable activity throws, so the page takes its
		// not-installed path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Boot.click(p._btninsta.getObject());
		assertEquals("Instagram não disponível!", ShadowToast.getTextOfLatestToast());
	}

	/** unpaid users get the premium offer; Cancel saves nothing, "Versão Premium" shows Page_Assina3. */
	@Test
	public void saveOffersPremiumToUnpaidUsers() throws Exception {
		pagecartao p = openFromList();
		// Child 4 of the button panel is the save button.
		View save = ((ViewGroup) p._pnlbotoes.getObject()).getChildAt(4);
		Boot.click(save);
		assertEquals("Versão Gratuita", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Neutral cancels: the page stays and no intent starts.
		Boot.answer(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(p._rootview.getVisible());
		assertNull(nextIntent());
		Boot.click(save);
		// Negative is "Versão Premium", which hides the card page and shows Page_Assina3.
		Boot.answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(p._rootview.getVisible());
		assertTrue(b4xpages._mainpage(main.processBA)._pageassina3._root.getVisible());
		// No file starting with "natal_" shows that nothing was saved.
		String[] files = RuntimeEnvironment.getApplication().getFilesDir().list();
		for (String f : files)
			assertFalse(f.startsWith("natal_"));
	}

	/** back and the action-bar arrow close the dialogs and the share panel first, then the page. */
	@Test
	public void backAndHomeCloseDialogsFirstThenThePage() throws Exception {
		pagecartao p = openFromList();
		Boot.click(p._btnedit.getObject());
		// Child 2 of the action bar is the home arrow; while the edit dialog is open it only
		// toasts.
		View home = ((ViewGroup) p._pnlab.getObject()).getChildAt(2);
		Boot.click(home);
		assertEquals("Feche a tela de ajustes!", ShadowToast.getTextOfLatestToast());
		Boot.back(act);
		assertFalse(p._pdialogo.getVisible());
		Boot.click(p._btngaleria.getObject());
		Boot.click(p._btninverteimg.getObject());
		Boot.back(act);
		assertFalse(p._pdialogoimg.getVisible());
		Boot.click(p._btnshare.getObject());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Boot.back(act);
		// The share panel hides after a delay, so the looper is advanced 1 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(p._pnlbotoes2.getVisible());
		assertTrue(p._rootview.getVisible());
		Boot.back(act);
		assertFalse(p._rootview.getVisible());
		// Closing the page clears the card text.
		assertEquals("", p._lbtxtmensagem.getText());
		assertTrue(b4xpages._mainpage(main.processBA)._pagemain.rootPanel.getVisible());
		tapCard();
		Boot.click(p._btninverteimg.getObject());
		assertFlipped(p);
		Boot.click(((ViewGroup) p._pnlab.getObject()).getChildAt(2));
		assertFalse(p._rootview.getVisible());
	}
}
