/*
 * Prints the screen of the running app rather than asserting anything. It finds the page on top of
 * the B4XPages stack and uses reflection to map that page's view fields to their names. It then
 * walks the window's visible view tree, printing type, name and text. For Page_Main it also prints
 * each pager page from index 1 on. Finally it draws the window into a PNG, but only when native
 * graphics are on. The names map must be filled before print runs, because print only looks names
 * up.
 */
package br.com.as2.cartaobomdia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.ObjectWrapper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.IdentityHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The start command (README): runs the app as Android starts it and prints the shown page's views (type, field
 * name, text), then saves target/screen.png where Robolectric's native graphics run
 * (-Drobolectric.graphicsMode=NATIVE; Linux on x86_64, macOS, Windows). Surefire's patterns skip this class; run it with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void run() throws Exception {
		main activity = Boot.start();
		View root = activity.getWindow().getDecorView().getRootView();
		Object page = shownPage();
		System.out.println("Shown page: " + page.getClass().getSimpleName());
		// Only public fields whose names start with an underscore and that wrap a View are named,
		// with the underscore dropped, so _btnaudio prints as btnaudio.
		for (Field f : page.getClass().getFields())
			if (f.getName().startsWith("_") && f.get(page) instanceof ObjectWrapper && ((ObjectWrapper<?>) f.get(page)).getObjectOrNull() instanceof View)
				names.put((View) ((ObjectWrapper<?>) f.get(page)).getObjectOrNull(), f.getName().substring(1));
		print(root, "");
		if (page instanceof pagemain) {
			pagemain main = (pagemain) page;
			// Pager pages from index 1 on are printed as separate trees, each indented by two
			// spaces.
			for (int i = 1; i < main.pageContainer.getObject().size(); i++) {
				System.out.println("Pager page " + i + ":");
				print(main.pageContainer.getObject().get(i), "  ");
			}
		}
		// Outside native graphics mode the method returns after the notice, so no file is written.
		if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
			System.out.println("no picture: Robolectric's native graphics are off (-Drobolectric.graphicsMode=NATIVE)");
			return;
		}
		// The bitmap takes the root view's laid-out size; PNG is lossless, so the quality argument
		// 100 has no effect.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("window saved to target/screen.png");
	}

	/**
	 * Keyed by view identity, so each view object keeps its own field name.
	 */
	private final IdentityHashMap<View, String> names = new IdentityHashMap<View, String>();

	/** The page on top of B4XPages' stack. */
	private static Object shownPage() throws Exception {
		// Reads the private stack field of b4xpagesmanager and then the private page field of its
		// last entry; an empty stack makes l.get throw.
		Field stack = b4xpagesmanager.class.getDeclaredField("stack");
		stack.setAccessible(true);
		java.util.List<?> l = (java.util.List<?>) stack.get(b4xpages.manager);
		Object top = l.get(l.size() - 1);
		Field page = top.getClass().getDeclaredField("page");
		page.setAccessible(true);
		return page.get(top);
	}

	private void print(View v, String indent) {
		// An invisible or gone view is skipped together with all of its children.
		if (v.getVisibility() != View.VISIBLE)
			return;
		String name = names.containsKey(v) ? " " + names.get(v) : "";
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		Class<?> type = v.getClass();
		// Anonymous classes have an empty simple name, so the loop climbs to the first named
		// superclass.
		while (type.getSimpleName().isEmpty())
			type = type.getSuperclass();
		System.out.println(indent + type.getSimpleName() + name + text);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
