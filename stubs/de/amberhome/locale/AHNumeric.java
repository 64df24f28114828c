// Stand-in for AHLocale's AHNumeric: parses number text the way the device's locale writes numbers.
package de.amberhome.locale;

import java.text.NumberFormat;
import java.text.ParseException;

public class AHNumeric {
	private NumberFormat format;

	public void Initialize() {
		format = NumberFormat.getInstance();
	}

	public double Parse(String text) throws ParseException {
		return format.parse(text).doubleValue();
	}
}
