// Stand-in for the com.sap.localization API: a resource text formatted with java.text.MessageFormat.
package com.sap.localization;

import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The pattern of a key, read through a {@link ResourceAccessor}, with arguments for its {0}, {1}...
 */
public class LocalizableTextFormatter implements LocalizableText {

	private final ResourceAccessor accessor;
	private final String key;
	private final Object[] args;

	public LocalizableTextFormatter(ResourceAccessor accessor, String key) {
		this(accessor, key, null);
	}

	public LocalizableTextFormatter(ResourceAccessor accessor, String key, Object[] args) {
		this.accessor = accessor;
		this.key = key;
		this.args = args;
	}

	public String format(Locale locale) throws LocalizationException {
		return format(locale, null);
	}

	public String format(Locale locale, TimeZone timeZone) throws LocalizationException {
		try {
			MessageFormat format = new MessageFormat(accessor.getMessageText(locale, key), locale);
			for (Format f : format.getFormats()) {
				if (timeZone != null && f instanceof DateFormat) ((DateFormat) f).setTimeZone(timeZone);
			}
			return format.format(args);
		} catch (RuntimeException e) {
			throw new LocalizationException("Cannot localize " + this, e);
		}
	}

	/** The key and its arguments, e.g. <code>sdk_4000 [connection]</code>. */
	public String toString() {
		return args == null ? key : key + " " + Arrays.asList(args);
	}
}
