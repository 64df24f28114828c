// Stand-in for the B4A runtime's PanelWrapper: a Panel is an android AbsoluteLayout (children placed by
// left, top, width, height in px). LoadLayout builds a layout from assets/<name>.bal (format below).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup newView(Context context) {
		return new AbsoluteLayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		loadLayout(getObject(), name, ba);
	}

	/*
	 * Layout files (.bal) in this project are plain JSON: assets/<name>.bal (lower-case name first) holds an
	 * array of view entries, parents before their children:
	 *   {"name": "pnlab",       // designer name: event name and the loading class's field _<lower-case name>
	 *    "type": "Panel",       // Panel, Label, Button, ImageView, EditText, ScrollView, or a custom view class
	 *                           //   (simple name in the loading class's package, or a fully qualified name)
	 *    "parent": "pmain",     // optional: another entry's name; default the panel the layout loads into
	 *    "left": 0, "top": 0, "width": 320, "height": 50,   // dip; a string "N%" is N percent of the parent's size
	 *    optional: "text", "textColor" ("#AARRGGBB" or "#RRGGBB"), "textSize" (sp), "color" (background),
	 *    "visible" (true), "enabled" (true), "gravity" ("CENTER", "LEFT|CENTER_VERTICAL", ... android Gravity
	 *    names), "typeface" ("DEFAULT_BOLD" or an assets font file), "image" (assets image of an ImageView),
	 *    "hint" (EditText), "tag", "event" (event name, default the name), "innerHeight" (dip, ScrollView),
	 *    "props" (object: the custom properties handed to a custom view's DesignerCreateView)}
	 * A custom view gets a base Panel and a Label holding the text properties, then is created the B4X way:
	 * new instance, _initialize(ba, callback, eventName), _designercreateview(base, label, props).
	 * After the views are made, designerscripts.LS_<lower-case name> runs when it exists: LS_general, then the
	 * variant LS_<w>x<h>_<scale> whose orientation matches the screen.
	 */
	static void loadLayout(ViewGroup root, String name, BA ba) throws Exception {
		Context ctx = root.getContext();
		String lower = name.toLowerCase(Locale.ROOT);
		InputStream in;
		try {
			in = ctx.getAssets().open(lower + ".bal");
		} catch (java.io.IOException e) {
			in = ctx.getAssets().open(name + ".bal");
		}
		// Read as JSON text, unlike B4A, whose designer writes .bal files in a binary format.
		JSONArray entries = new JSONArray(new String(readAll(in), "UTF-8"));
		float density = ctx.getResources().getDisplayMetrics().density;
		Object target = ba.eventsTarget;
		Class<?> targetClass = target != null ? target.getClass() : Class.forName(ba.className);
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.') + 1);
		HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = 0; i < entries.length(); i++) {
			JSONObject e = entries.getJSONObject(i);
			String vname = e.getString("name");
			String key = vname.toLowerCase(Locale.ROOT);
			String type = e.optString("type", "Panel");
			String event = e.optString("event", vname);
			ViewGroup parent = e.has("parent") ? parents.get(e.getString("parent").toLowerCase(Locale.ROOT)) : root;
			if (parent == null)
				throw new RuntimeException(name + ".bal: parent of " + vname + " not found.");
			int pw = sizeOf(parent, true), ph = sizeOf(parent, false);
			int left = size(e, "left", pw, density), top = size(e, "top", ph, density);
			int width = size(e, "width", pw, density), height = size(e, "height", ph, density);
			ViewWrapper<?> w;
			Object custom = null;
			if (type.equals("Panel"))
				w = new PanelWrapper();
			else if (type.equals("Label"))
				w = new LabelWrapper();
			else if (type.equals("Button"))
				w = new ButtonWrapper();
			else if (type.equals("ImageView"))
				w = new ImageViewWrapper();
			else if (type.equals("EditText"))
				w = new EditTextWrapper();
			else if (type.equals("ScrollView"))
				w = new ScrollViewWrapper();
			else {
				w = new PanelWrapper();
				custom = Class.forName(type.contains(".") ? type : pkg + type.toLowerCase(Locale.ROOT)).newInstance();
			}
			w.Initialize(ba, custom == null ? event : "");
			View v = w.getObject();
			parent.addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
			if (e.has("color"))
				v.setBackgroundColor(color(e.get("color")));
			if (!e.optBoolean("visible", true))
				v.setVisibility(View.GONE);
			v.setEnabled(e.optBoolean("enabled", true));
			if (e.has("tag"))
				v.setTag(e.get("tag"));
			if (v instanceof ViewGroup && !(v instanceof android.widget.ScrollView))
				parents.put(key, (ViewGroup) v);
			if (w instanceof ScrollViewWrapper) {
				PanelWrapper inner = ((ScrollViewWrapper) w).getPanel();
				inner.setHeight(size(e, "innerHeight", ph, density));
				parents.put(key, inner.getObject());
			}
			if (w instanceof ImageViewWrapper && e.has("image"))
				((ImageView) v).setImageBitmap(BitmapFactory.decodeStream(ctx.getAssets().open(e.getString("image"))));
			TextView textProps = v instanceof TextView ? (TextView) v : null;
			LabelWrapper label = null;
			if (custom != null) {
				label = new LabelWrapper();
				label.Initialize(ba, "");
				textProps = label.getObject();
			}
			if (textProps != null)
				setTextProps(textProps, e);
			if (custom != null) {
				Map props = new Map();
				props.Initialize();
				JSONObject p = e.optJSONObject("props");
				if (p != null)
					for (Iterator<String> it = p.keys(); it.hasNext();) {
						String k = it.next();
						props.Put(k, p.get(k));
					}
				Object callback = target != null ? target : targetClass;
				call(custom, "_initialize", ba, callback, event);
				call(custom, "_designercreateview", w, label, props);
			}
			setField(targetClass, target, "_" + key, custom != null ? custom : v);
			views.put(key, new LayoutBuilder.ViewWrapperAndAnchor(w));
		}
		runScript(root, lower, ba, views);
	}

	private static void setTextProps(TextView t, JSONObject e) throws Exception {
		if (e.has("text"))
			t.setText(e.getString("text"));
		if (e.has("textColor"))
			t.setTextColor(color(e.get("textColor")));
		if (e.has("textSize"))
			t.setTextSize((float) e.getDouble("textSize"));
		if (e.has("hint"))
			t.setHint(e.getString("hint"));
		if (e.has("gravity")) {
			int g = 0;
			for (String part : e.getString("gravity").split("\\|"))
				g |= Gravity.class.getField(part.trim()).getInt(null);
			t.setGravity(g);
		}
		if (e.has("typeface")) {
			String f = e.getString("typeface");
			t.setTypeface(f.equals("DEFAULT_BOLD") ? Typeface.DEFAULT_BOLD : Typeface.createFromAsset(t.getContext().getAssets(), f));
		}
	}

	/** A panel's width (or height): its set size, else its laid out size, else the screen's. */
	private static int sizeOf(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : width ? lp.width : lp.height;
		if (s < 0)
			s = width ? v.getWidth() : v.getHeight();
		if (s <= 0) {
			android.util.DisplayMetrics dm = v.getResources().getDisplayMetrics();
			s = width ? dm.widthPixels : dm.heightPixels;
		}
		return s;
	}

	private static int size(JSONObject e, String k, int parentSize, float density) throws Exception {
		Object o = e.opt(k);
		if (o == null)
			return 0;
		if (o instanceof String && ((String) o).endsWith("%")) {
			String s = (String) o;
			return (int) (Double.parseDouble(s.substring(0, s.length() - 1)) * parentSize / 100);
		}
		return (int) (e.getDouble(k) * density);
	}

	private static int color(Object o) {
		if (o instanceof Number)
			return ((Number) o).intValue();
		return android.graphics.Color.parseColor((String) o);
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] b = new byte[8192];
		int n;
		while ((n = in.read(b)) > 0)
			out.write(b, 0, n);
		in.close();
		return out.toByteArray();
	}

	private static Object call(Object o, String sub, Object... args) throws Exception {
		for (Method m : o.getClass().getMethods())
			if (m.getName().equals(sub) && m.getParameterTypes().length == args.length) {
				try {
					return m.invoke(o, args);
				} catch (java.lang.reflect.InvocationTargetException ex) {
					throw BA.uncaught(ex.getCause());
				}
			}
		throw new RuntimeException(o.getClass().getName() + " has no " + sub);
	}

	/** Sets the loading module's field for a view: the view wrapped in the field's type, or the custom view. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void setField(Class<?> cls, Object target, String field, Object value) throws Exception {
		Field f;
		try {
			f = cls.getField(field);
		} catch (NoSuchFieldException e) {
			return; // the code does not bind this view
		}
		Object owner = Modifier.isStatic(f.getModifiers()) ? null : target;
		Class<?> t = f.getType();
		if (t.isInstance(value))
			f.set(owner, value);
		else if (ObjectWrapper.class.isAssignableFrom(t)) {
			ObjectWrapper w = (ObjectWrapper) t.newInstance();
			w.setObject(value);
			f.set(owner, w);
		}
	}

	private static void runScript(ViewGroup root, String lower, BA ba, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		Class<?> ls;
		try {
			ls = Class.forName("br.com.as2.cartaobomdia.designerscripts.LS_" + lower);
		} catch (ClassNotFoundException e) {
			return;
		}
		int width = sizeOf(root, true), height = sizeOf(root, false);
		Method general = null, variant = null;
		for (Method m : ls.getMethods()) {
			String n = m.getName();
			if (n.equals("LS_general"))
				general = m;
			else if (n.matches("LS_\\d+x\\d+_.*")) {
				String[] wh = n.substring(3, n.lastIndexOf('_')).split("x");
				if (Integer.parseInt(wh[0]) > Integer.parseInt(wh[1]) == width > height)
					variant = m;
			}
		}
		LayoutValues lv = LayoutValues.of(root.getContext());
		for (Method m : new Method[] {general, variant})
			if (m != null) {
				try {
					m.invoke(null, ba, root, lv, new HashMap<Object, Object>(), views, width, height, lv.Scale);
				} catch (java.lang.reflect.InvocationTargetException ex) {
					throw BA.uncaught(ex.getCause());
				}
			}
	}
}
