/*
 * Runtime exception whose message is a localizable text selected by a message id, optionally with
 * arguments, a root cause and log settings handed to the superclass. It stores one locale and
 * feeds it to the inherited Locale-taking localization methods from its parameterless and
 * TimeZone-only overloads, so getMessage and getLocalizedMessage render in that locale.
 */
package com.sap.ip.bi.sdk.exception;

import com.sap.exception.BaseRuntimeException;
import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.TimeZone;

public class BIRuntimeException extends BaseRuntimeException {

	/**
	 * Every constructor overwrites this initializer with its argument, so a null argument stays
	 * null; unlike BIOlapQueryRuntimeException there is no fallback to the default.
	 */
	private Locale locale = Locale.getDefault();

	public BIRuntimeException(Locale locale, String messageId) {
		super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
				messageId));
		this.locale = locale;
	}
	
		public BIRuntimeException(Locale locale, String messageId, Object[] args) {
		super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
				messageId, args));
		this.locale = locale;
	}

	public BIRuntimeException(Locale locale, String messageId, Object[] args, Throwable rootCause) {
		super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
				messageId, args), rootCause);
		this.locale = locale;
	}
	
	public BIRuntimeException(Locale locale, String messageId, Throwable rootCause) {
		super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
				messageId), rootCause);
		this.locale = locale;
	}

    /**
     * create an exception with a possible root cause
     */
    public BIRuntimeException(Locale locale, Throwable rootCause) {
        super(rootCause);
        this.locale = locale;
    }

	/**
	 * No message formatter and no cause are handed to the superclass here.
	 */
	public BIRuntimeException(Locale locale){
		super();
		this.locale = locale;
	}

    /**
     * Log-setting variants pass category, severity and location to the superclass along with the
     * formatter and cause.
     */
    public BIRuntimeException(Locale locale, Category category, int severity, Location location,
            String messageId, Throwable rootCause) {
        super(category, severity, location,
              new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
                                           messageId), rootCause);
        this.locale = locale;
    }

    public BIRuntimeException(Locale locale, Category category, int severity, Location location,
            String messageId, Object[] args, Throwable rootCause) {
        super(category, severity, location,
              new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
                                           messageId, args), rootCause);
        this.locale = locale;
    }
	
	public void finallyLocalize() {
		finallyLocalize(locale);
	}

	public void finallyLocalize(TimeZone timeZone) {
		finallyLocalize(locale, timeZone);
	}

	public String getLocalizedMessage() {
		return getLocalizedMessage(locale);
	}

	/**
	 * Keeps the stored locale and takes only the zone from the caller.
	 */
	public String getLocalizedMessage(TimeZone timeZone) {
		return getLocalizedMessage(locale, timeZone);
	}

	/**
	 * Overridden so the plain accessor returns the same localized text as getLocalizedMessage().
	 */
	public String getMessage() {
		return getLocalizedMessage(locale);
	}

	public String getNestedLocalizedMessage() {
		return getNestedLocalizedMessage(locale);
	}

	public String getNestedLocalizedMessage(TimeZone timeZone) {
		return getNestedLocalizedMessage(locale, timeZone);
	}
}
