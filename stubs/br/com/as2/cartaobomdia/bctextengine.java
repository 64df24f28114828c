// Stand-in for the BCTextEngine library class: the text engine behind BBCodeView. It turns BBCode text into
// styled text: [b], [i], [u], [color=#RRGGBB or name] and [size=sp], each closed by [/tag]; other brackets
// stay as written.
package br.com.as2.cartaobomdia;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class bctextengine extends B4AClass.ImplB4AClass {
	private static final Pattern TAG = Pattern.compile("\\[(/?)(b|i|u|color|size)(?:=([^\\]]+))?\\]");

	public String _initialize(BA _ba, B4XViewWrapper root) throws Exception {
		ba = _ba;
		return "";
	}

	/** The BBCode text as styled text. */
	static CharSequence parse(String bbcode) {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		ArrayList<Object[]> open = new ArrayList<Object[]>(); // tag, start, argument
		Matcher m = TAG.matcher(bbcode);
		int last = 0;
		while (m.find()) {
			sb.append(bbcode, last, m.start());
			last = m.end();
			String tag = m.group(2);
			if (m.group(1).length() == 0) {
				open.add(new Object[] {tag, sb.length(), m.group(3)});
				continue;
			}
			for (int i = open.size() - 1; i >= 0; i--)
				if (open.get(i)[0].equals(tag)) {
					Object[] o = open.remove(i);
					sb.setSpan(span(tag, (String) o[2]), (Integer) o[1], sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				}
		}
		return sb.append(bbcode.substring(last));
	}

	private static Object span(String tag, String arg) {
		if (tag.equals("b"))
			return new StyleSpan(Typeface.BOLD);
		if (tag.equals("i"))
			return new StyleSpan(Typeface.ITALIC);
		if (tag.equals("u"))
			return new UnderlineSpan();
		if (tag.equals("color"))
			return new ForegroundColorSpan(Color.parseColor(arg));
		return new AbsoluteSizeSpan(Integer.parseInt(arg), true);
	}
}
