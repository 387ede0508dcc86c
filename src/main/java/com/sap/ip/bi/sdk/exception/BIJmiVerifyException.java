package com.sap.ip.bi.sdk.exception;

import com.sap.ip.bi.sdk.localization.BIMessage;

import java.util.Locale;

import javax.jmi.reflect.JmiException;

/**
 * JmiException raised when a query cannot be verified or run; its message is the text of a
 * message id in the given locale.
 */
public class BIJmiVerifyException extends JmiException {

	private final Locale locale;
	private final String messageId;

	public BIJmiVerifyException(Locale locale, String messageId) {
		this.locale = locale;
		this.messageId = messageId;
	}

	public BIJmiVerifyException(Locale locale, String messageId, Throwable cause) {
		this(locale, messageId);
		// The cause is set after construction; a second initCause on this exception throws
		// IllegalStateException.
		initCause(cause);
	}

	public String getLocalizedMessage() {
		// The text is looked up on each call, with no message arguments.
		return BIMessage.getText(locale, messageId, null);
	}

	public String getMessage() {
		return getLocalizedMessage();
	}
}
