/*
 * Runtime exception whose message is a localizable text built from a message id and optional
 * arguments, rendered when asked for rather than at construction. Each constructor fixes a locale
 * and falls back to the JVM default when given null. The parameterless message and localization
 * overloads feed that locale into the inherited Locale-taking versions, so callers that pass no
 * locale still get text in the locale chosen when the exception was created.
 */
package com.sap.ip.bi.sdk.exception;

import com.sap.exception.BaseRuntimeException;
import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.TimeZone;

public class BIOlapQueryRuntimeException extends BaseRuntimeException {
	
	/**
	 * Never null after construction, since every constructor substitutes Locale.getDefault() for a
	 * null argument.
	 */
	private final Locale locale;
	
	public BIOlapQueryRuntimeException(Locale locale, Throwable rootCause) {
		super(rootCause);
		if (locale != null) {
			this.locale = locale;
		} else {
			this.locale = Locale.getDefault();
		}
	}
	
	public BIOlapQueryRuntimeException(Locale locale, Category cat, int severity,
			Location loc, String patternKey, Object[] args, Throwable rootCause) {
		super(cat,
		      severity,
		      loc,
		      new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(patternKey),
		                                   patternKey,
		                                   args),
		      rootCause);
		if (locale != null) {
			this.locale = locale;
		} else {
			this.locale = Locale.getDefault();
		}
	}
	
	/**
	 * The shorter message-id constructors all funnel into the four-argument one, passing null for
	 * whatever arguments or cause they lack.
	 */
	public BIOlapQueryRuntimeException(Locale locale, String patternKey) {
		this(locale, patternKey, (Object[]) null, null);
	}
	
	public BIOlapQueryRuntimeException(Locale locale, String patternKey, Object[] args) {
		this(locale, patternKey, args, null);
	}
	
	public BIOlapQueryRuntimeException(Locale locale, String patternKey, Throwable cause) {
		this(locale, patternKey, null, cause);
	}
	
	public BIOlapQueryRuntimeException(Locale locale, String patternKey, Object[] args,
			Throwable cause) {
		super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(patternKey),
		                                   patternKey,
		                                   args),
		      cause);
		if (locale != null) {
			this.locale = locale;
		} else {
			this.locale = Locale.getDefault();
		}
	}
	
	public String getLocalizedMessage() {
		return getLocalizedMessage(locale);
	}

	public String getLocalizedMessage(TimeZone timeZone) {
		return getLocalizedMessage(locale, timeZone);
	}
	
	public String getNestedLocalizedMessage() {
		return getNestedLocalizedMessage(locale);
	}

	public String getNestedLocalizedMessage(TimeZone timeZone) {
		return getNestedLocalizedMessage(locale, timeZone);
	}

	public void finallyLocalize() {
		finallyLocalize(locale);
	}
	
	public void finallyLocalize(TimeZone timeZone) {
		finallyLocalize(locale, timeZone);
	}

	/**
	 * Overridden so plain getMessage callers get the same localized text as getLocalizedMessage().
	 */
	public String getMessage() {
		return getLocalizedMessage(locale);
	}
}
