// Stand-in for the com.sap.localization API: a text that is put into words per locale.
package com.sap.localization;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Text localized on demand.
 */
public interface LocalizableText {

	String format(Locale locale) throws LocalizationException;

	/** Dates in the text are shown in the given time zone. */
	String format(Locale locale, TimeZone timeZone) throws LocalizationException;
}
