// Stand-in for the com.sap.exception API: an exception with a localizable message and log settings.
package com.sap.exception;

import com.sap.localization.LocalizableText;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Exception whose message is localized per locale and which can log itself.
 */
public interface IBaseException {

	LocalizableText getLocalizableMessage();

	String getLocalizedMessage(Locale locale);

	String getLocalizedMessage(Locale locale, TimeZone timeZone);

	/** The localized messages of this exception and of its causes. */
	String getNestedLocalizedMessage(Locale locale);

	String getNestedLocalizedMessage(Locale locale, TimeZone timeZone);

	/** Fixes the message text in the given locale. */
	void finallyLocalize(Locale locale);

	void finallyLocalize(Locale locale, TimeZone timeZone);

	String getStackTraceString();

	String getNestedStackTraceString();

	String getSystemStackTraceString();

	void setLogSettings(Category category, int severity, Location location);

	void restoreLogSettings();

	int getLogSeverity();

	Location getLogLocation();

	void log();
}
