package com.sap.ip.bi.sdk.exception;

import com.sap.exception.BaseException;
import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.TimeZone;

/**
 * BaseException subclass that remembers a locale and uses it whenever a message or localization
 * method is called without one.
 */
public class BIException extends BaseException {
	
	/**
	 * Every constructor overwrites this default, so a null argument leaves the locale null.
	 */
	private Locale locale = Locale.getDefault();

	/**
	 * Creates a new BIException without message or root cause.
	 */
	public BIException(Locale loc) {

		// No message or cause is given, so BaseException's no-argument constructor runs.
		this.locale = loc;
	}


	/**
	 * Creates a new BIException with a LocalizableTextFormatter.
	 * 
	 * @param patternKey the message id that describes the
	 * Exception 
	 * @see com.sap.localization.LocalizableTextFormatter
	 */
	public BIException(Locale loc, String patternKey) {

		// The message id selects both the resource accessor and the pattern key.
		super(new LocalizableTextFormatter(
			BIMessage.getResourceAccessorByMessageId(patternKey),
			patternKey));
		
		this.locale = loc;
	}
	

	/**
	 * Creates a new BIException with a LocalizableTextFormatter.
	 * 
	 * @param patternKey the message id that describes the
	 * Exception 
	 * @see com.sap.localization.LocalizableTextFormatter
	 */
	public BIException(Locale loc, String patternKey, Object[] parameters) {

		super(new LocalizableTextFormatter(
			BIMessage.getResourceAccessorByMessageId(patternKey),
			patternKey,
			parameters));
		
		this.locale = loc;
	}
	
	
	/**
	 * Creates a new BIException with a rootCause.
	 * 
	 * @param rootCause Exception that caused this exception
	 */
	public BIException(Locale loc, Throwable rootCause) {

		// Only a cause is given; the message comes from BaseException's handling of that cause.
		super(rootCause);
		
		this.locale = loc;
	}
	

	/**
	 * Creates a new BIException with a LocalizableTextFormatter.
	 */
	public BIException(Locale loc, String patternKey, Object[] parameters, Throwable rootCause) {

		super(
			new LocalizableTextFormatter(
				BIMessage.getResourceAccessorByMessageId(patternKey),
				patternKey,
				parameters),
			rootCause);
		
		this.locale = loc;
	}
	

	/**
	 * Creates a new BIException with a LocalizableTextFormatter.
	 */
	public BIException(Locale loc, String patternKey, Throwable rootCause) {

		super(
			new LocalizableTextFormatter(
				BIMessage.getResourceAccessorByMessageId(patternKey),
				patternKey),
			rootCause);
		
		this.locale = loc;
	}
	
	
	/**
	 * Creates a new BIException with log settings and a rootCause.
	 */
	public BIException(Locale loc, Category cat, int severity, Location location, String patternKey, Throwable rootCause) {
	
		// The logging Location differs from the Locale used for message text.
		super(
			cat, severity, location,
			new LocalizableTextFormatter(
				BIMessage.getResourceAccessorByMessageId(patternKey),
				patternKey),
			rootCause);
		
		this.locale = loc;
	}
	
	
	/**
	 * Creates a new BIException with log settings and a rootCause.
	 */
	public BIException(Locale loc, Category cat, int severity, Location location, String patternKey, Object[] parameters, Throwable rootCause) {
	
		super(
			cat, severity, location,
			new LocalizableTextFormatter(
				BIMessage.getResourceAccessorByMessageId(patternKey),
				patternKey,
				parameters),
			rootCause);
		
		this.locale = loc;
	}
	
	
	/**
	 * Finally localize the message in this exception's locale.
	 */
	public void finallyLocalize() {
	
		// Delegates to the inherited locale overload using the stored locale.
		finallyLocalize(locale);
	}
	

	/**
	 * Finally localize the message in this exception's locale and the given time zone.
	 */
	public void finallyLocalize(TimeZone timeZone) {
	
		finallyLocalize(locale, timeZone);
	}
	

	/**
	 * Gets the error message localized in this exception's locale. 
	 */
	public String getLocalizedMessage() {
	
		return getLocalizedMessage(locale);
	}


	/**
	 * Gets the error message localized in this exception's locale and the given time zone. 
	 */
	public String getLocalizedMessage(TimeZone timeZone) {
	
		return getLocalizedMessage(locale, timeZone);
	}


	/**
	 * Gets the error message localized in this exception's locale. 
	 */
	public String getMessage() {
	
		// getMessage is localized in the stored locale, the same as getLocalizedMessage.
		return getLocalizedMessage(locale);
	}


	/**
	 * Gets the localized and nested error message. 
	 */
	public String getNestedLocalizedMessage() {
	
		return getNestedLocalizedMessage(locale);
	}


	/**
	 * Gets the localized and nested error message for the given time zone. 
	 */
	public String getNestedLocalizedMessage(TimeZone timeZone) {
	
		return getNestedLocalizedMessage(locale, timeZone);
	}
}
