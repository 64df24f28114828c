/*
 * Exercises three library classes inside the running app. dbutils3 inserts into and counts the
 * lista table of the database that b4xmainpage opened. copyonwritemap is checked to keep snapshots
 * returned by GetMap apart from later changes. madewithlove is set up as a custom view on a panel
 * added to Page_Main's first content panel. Each test starts the app first so that main.processBA
 * and the pages exist.
 */
package br.com.as2.cartaobomdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
	/** on the database b4xmainpage opened, InsertRecord stores a row and answers its id, counted by GetTotalRecords. */
	@Test
	public void dbutils3InsertsAndCountsRowsOfLista() throws Exception {
		Boot.start();
		BA ba = main.processBA;
		SQL sql = b4xpages._mainpage(ba)._sql_ia;
		// The count is taken first, so the test holds however many rows lista already has.
		long before = dbutils3._gettotalrecords(ba, sql, "lista", "");
		Map row = new Map();
		row.Initialize();
		row.Put("tema", "Teste");
		row.Put("resposta", "Uma frase");
		row.Put("dia", 7);
		int id = dbutils3._insertrecord(ba, sql, "lista", row);
		assertEquals(before + 1, dbutils3._gettotalrecords(ba, sql, "lista", ""));
		// The id returned is the table's latest sequence value.
		assertEquals(id, dbutils3._getlastsequence(ba, sql, "lista"));
		// The WHERE text follows the table name; a count of exactly 1 shows the new row kept all
		// three values.
		assertEquals(1, dbutils3._gettotalrecords(ba, sql, "lista", "WHERE id = " + id + " AND tema = 'Teste' AND resposta = 'Uma frase' AND dia = 7"));
		row.Put("semcoluna", 1); // the insert fails: its error is shown and 0 answered, not the last id
		assertEquals(0, dbutils3._insertrecord(ba, sql, "lista", row));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("semcoluna"));
		Map empty = new Map();
		empty.Initialize();
		// A map with no fields inserts nothing and returns 0.
		assertEquals(0, dbutils3._insertrecord(ba, sql, "lista", empty));
		assertEquals("No fields available", ShadowToast.getTextOfLatestToast());
		// Of the three inserts only the first added a row, so the total is still before + 1.
		assertEquals(before + 1, dbutils3._gettotalrecords(ba, sql, "lista", ""));
	}

	/** copyonwritemap reads its own copy, and Put and Remove leave a map taken earlier through GetMap as it was. */
	@Test
	public void copyOnWriteMapKeepsEarlierSnapshots() throws Exception {
		Boot.start();
		Map src = new Map();
		src.Initialize();
		src.Put("a", 1);
		copyonwritemap m = new copyonwritemap();
		m._initialize(main.processBA, src);
		// "z" is added to src after _initialize and is never seen by m, so the map took its own
		// copy.
		src.Put("z", 26);
		Map first = m._getmap();
		m._put("b", 2);
		Map second = m._getmap();
		m._remove("a");
		// first was taken before _put and keeps only "a"; second was taken after it and keeps "a"
		// and "b" through both _remove and _initializemap.
		assertEquals(1, first.getSize());
		assertEquals(1, first.Get("a"));
		assertEquals(2, second.getSize());
		assertEquals(1, m._getsize());
		assertEquals(2, m._get("b"));
		assertEquals("-", m._getdefault("a", "-"));
		assertFalse(m._containskey("a"));
		assertTrue(m._containskey("b"));
		assertFalse(m._containskey("z"));
		// _initializemap empties m, while the snapshot second is left as it was.
		m._initializemap();
		assertEquals(0, m._getsize());
		assertEquals(2, second.getSize());
	}

	/** madewithlove created as a custom view fills its base with the label, and Base_Resize resizes it. */
	@Test
	public void madeWithLoveLabelFollowsTheBase() throws Exception {
		Boot.start();
		BA ba = main.processBA;
		PanelWrapper base = new PanelWrapper();
		base.Initialize(ba, "");
		// The base is placed at 300 by 60, the sizes the label is expected to take.
		b4xpages._mainpage(ba)._pagemain._pcontent0.AddView((View) base.getObject(), 0, 0, 300, 60);
		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(ba, "");
		Map props = new Map();
		props.Initialize();
		madewithlove mwl = new madewithlove();
		mwl._initialize(ba, b4xpages._mainpage(ba)._pagemain, "mwl");
		mwl._designercreateview(base, lbl, props);
		View label = base.getObject().getChildAt(0);
		assertEquals("Made with \uf004 in B4X", ((android.widget.TextView) label).getText().toString());
		assertEquals(300, label.getLayoutParams().width);
		assertEquals(60, label.getLayoutParams().height);
		mwl._base_resize(400, 80);
		assertEquals(400, label.getLayoutParams().width);
		assertEquals(80, label.getLayoutParams().height);
		// The base's tag is the madewithlove instance itself, compared by reference.
		assertTrue(base.getObject().getTag() == mwl);
	}
}
