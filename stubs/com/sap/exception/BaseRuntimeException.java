// Stand-in for the com.sap.exception API: unchecked exception with a localizable message.
package com.sap.exception;

import com.sap.localization.LocalizableText;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Unchecked exception whose message is a {@link LocalizableText}, localized on request.
 */
public class BaseRuntimeException extends RuntimeException {

	private final BaseExceptionInfo info;

	public BaseRuntimeException() {
		this(null, null);
	}

	public BaseRuntimeException(Throwable cause) {
		this(null, cause);
	}

	public BaseRuntimeException(LocalizableText text) {
		this(text, null);
	}

	public BaseRuntimeException(LocalizableText text, Throwable cause) {
		super(cause);
		info = new BaseExceptionInfo(text, this, cause);
	}

	public BaseRuntimeException(Category category, int severity, Location location, LocalizableText text, Throwable cause) {
		super(cause);
		info = new BaseExceptionInfo(category, severity, location, text, this, cause);
	}

	public String getLocalizedMessage(Locale locale) {
		return info.getLocalizedMessage(locale);
	}

	public String getLocalizedMessage(Locale locale, TimeZone timeZone) {
		return info.getLocalizedMessage(locale, timeZone);
	}

	public String getNestedLocalizedMessage(Locale locale) {
		return info.getNestedLocalizedMessage(locale);
	}

	public String getNestedLocalizedMessage(Locale locale, TimeZone timeZone) {
		return info.getNestedLocalizedMessage(locale, timeZone);
	}

	public void finallyLocalize(Locale locale) {
		info.finallyLocalize(locale);
	}

	public void finallyLocalize(Locale locale, TimeZone timeZone) {
		info.finallyLocalize(locale, timeZone);
	}
}
