package com.sap.ip.bi.sdk.exception;

import com.sap.exception.BaseExceptionInfo;
import com.sap.exception.IBaseException;
import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sapportals.connector.metadata.CapabilityNotSupportedException;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Wraps a connector CapabilityNotSupportedException so that message, cause, stack trace and
 * logging are all served by a BaseExceptionInfo delegate instead of the Throwable fields.
 */
public class BICapabilityNotSupportedException extends CapabilityNotSupportedException implements IBaseException {

	/**
	 * Set by every constructor; every IBaseException method here forwards to it, so a new
	 * constructor must assign it or those calls fail on null.
	 */
	private BaseExceptionInfo info;
	/**
	 * The default is always overwritten by the constructor argument, so a null locale argument
	 * stays null here.
	 */
	private Locale locale = Locale.getDefault();

	/**
	 * Creates a new BICapabilityNotSupportedException without message or root cause.
	 */
	public BICapabilityNotSupportedException(Locale loc) {

		// The superclass message is left empty because getMessage and getLocalizedMessage are
		// overridden to read from info.
		super("");
		// The root cause stays inside info; getCause reads it from there, not from Throwable's own
		// cause field.
		info = new BaseExceptionInfo(this, null);
		this.locale = loc;
	}

	/**
	 * Creates a new BICapabilityNotSupportedException with a rootCause.
	 *
	 * @param rootCause Exception that caused this exception
	 */
	public BICapabilityNotSupportedException(Locale loc, Throwable rootCause) {

		// The rootCause is not passed to super; only info records it.
		super("");
		info = new BaseExceptionInfo(this, rootCause);
		this.locale = loc;
	}


	/**
	 * Creates a new BICapabilityNotSupportedException with a LocalizableTextFormatter.
	 *
	 * @param patternKey the message id that describes the
	 * Exception
	 * @see com.sap.localization.LocalizableTextFormatter
	 */
	public BICapabilityNotSupportedException(Locale loc, String patternKey) {

		// The message id picks both the resource accessor and the pattern, so one key decides
		// where the text is looked up and what it says.
		super("");
		info = new BaseExceptionInfo(
										   new LocalizableTextFormatter(
												BIMessage.getResourceAccessorByMessageId(patternKey),
												patternKey),
										   this);
		this.locale = loc;
	}


	/**
	 * Creates a new BICapabilityNotSupportedException with a LocalizableTextFormatter.
	 *
	 * @param patternKey the message id that describes the
	 * Exception
	 * @see com.sap.localization.LocalizableTextFormatter
	 */
	public BICapabilityNotSupportedException(Locale loc, String patternKey, Object[] parameters, Throwable rootCause) {

		// Parameters fill the pattern's placeholders when the text is localized, not at
		// construction.
		super("");
		info = new BaseExceptionInfo(
										   new LocalizableTextFormatter(
												BIMessage.getResourceAccessorByMessageId(patternKey),
												patternKey,
												parameters),
										   this, rootCause);
		this.locale = loc;
	}


	/**
	 * Creates a new BICapabilityNotSupportedException with a LocalizableTextFormatter.
	 *
	 * @param patternKey the message id that describes the
	 * Exception
	 * @see com.sap.localization.LocalizableTextFormatter
	 */
	public BICapabilityNotSupportedException(Locale loc, String patternKey, Object[] parameters) {

		super("");
		info = new BaseExceptionInfo(
										   new LocalizableTextFormatter(
												BIMessage.getResourceAccessorByMessageId(patternKey),
												patternKey,
												parameters),
										   this);
		this.locale = loc;
	}


	/**
	 * Creates a new BICapabilityNotSupportedException with a rootCause.
	 */
	public BICapabilityNotSupportedException(Locale loc, String patternID, Throwable rootCause) {

		super("");
		info = new BaseExceptionInfo(
										   new LocalizableTextFormatter(
												BIMessage.getResourceAccessorByMessageId(patternID),
												patternID),
										   this, rootCause);
		this.locale = loc;
	}

	/**
	 * Creates a new BICapabilityNotSupportedException with log settings and a rootCause.
	 */
	public BICapabilityNotSupportedException(Locale loc, Category cat, int severity, Location loc2, String patternID, Throwable rootCause) {

		// cat, severity and loc2 become info's log settings; loc2 is the logging Location,
		// unrelated to the Locale loc.
		super("");
		info = new BaseExceptionInfo(
										   cat, severity, loc2,
										   new LocalizableTextFormatter(
												BIMessage.getResourceAccessorByMessageId(patternID),
												patternID),
										   this, rootCause);
		this.locale = loc;
	}

	/**
	 * Creates a new BICapabilityNotSupportedException with log settings and a rootCause.
	 */
	public BICapabilityNotSupportedException(Locale loc, Category cat, int severity, Location loc2, String patternID, Object[] parameters, Throwable rootCause) {

		super("");
		info = new BaseExceptionInfo(
										   cat, severity, loc2,
										   new LocalizableTextFormatter(
												BIMessage.getResourceAccessorByMessageId(patternID),
												patternID,
												parameters),
										   this, rootCause);
		this.locale = loc;
	}

	/**
	* Error message localized in this exception's locale.
	*/
	public String getLocalizedMessage() {
		// Uses the locale stored at construction rather than the JVM default.
		return info.getLocalizedMessage(locale);
	}


	/**
	 * This exception's localizable message.
	 *
	 * @return Localizable object
	 */
	public LocalizableText getLocalizableMessage() {
		return info.getLocalizableMessage();
	}

	/**
	* Error message localized in the given locale and time zone.
	*/
	public String getLocalizedMessage(Locale locale, TimeZone timeZone) {
		return info.getLocalizedMessage(locale, timeZone);
	}

	/**
	 * Finally localize the message in the given locale and time zone.
	 */
	public void finallyLocalize(Locale locale, TimeZone timeZone) {
		info.finallyLocalize(locale, timeZone);
	}


	/**
		* Nested stack trace. The stack trace of the deepest service chain
		* exception, i.e. the exception that was thrown first.
		*
		* @return String
		*/
	public String getNestedStackTraceString() {
		return info.getNestedStackTraceString();
	}

	/**
	 * String containing the exception together with the system stack
	 * trace. The exception text is the
	 * java.lang.Throwable.toString() method of
	 * java.lang.Throwable. Use standard Java method
	 * super.toString() to retrieve exception text along
	 * with class name and localized message.
	 *
	 * @return String
	 */
	public String getSystemStackTraceString() {
		StringWriter s = new StringWriter();
		// Calls Throwable's own printStackTrace, bypassing the override below that sends output
		// through info.
		super.printStackTrace(new PrintWriter(s));
		return s.toString();
	}


	/**
	 * Initializes the cause of this throwable to the specified value.
	 */
	public Throwable initCause(Throwable cause) {
		// The cause is kept in info, so Throwable's one-time initCause rule is not applied by this
		// class.
		return info.initCause(cause);
	}


	/**
	 * Returns the cause of this throwable or null if the
	 * cause is nonexistent or unknown.
	 */
	public Throwable getCause() {
		return info.getCause();
	}

	/**
	* Error message localized in the given locale. */
		public String getLocalizedMessage(Locale locale) {
			return info.getLocalizedMessage(locale);
		}

	/**
	* Error message localized in this exception's locale and the given time zone. */
	public String getLocalizedMessage(TimeZone timeZone) {
		// Only the time zone comes from the caller; the locale is this exception's.
		return info.getLocalizedMessage(locale, timeZone);
	}

	/**
	* Finally localize the message in this exception's locale and the given time zone.
	*/
	public void finallyLocalize(TimeZone timeZone) {
		info.finallyLocalize(locale, timeZone);
	}

	/**
	 * Nested and localized stack trace. This method returns a
	 * concatenation of the localized messages of all service chain
	 * exceptions to the service client.
	 *
	 * @return String
	 */
	public String getNestedLocalizedMessage() {
		return info.getNestedLocalizedMessage(locale);
	}

	/**
	 * Nested and localized stack trace. This method returns a
	 * concatenation of the localized messages of all service chain
	 * exceptions to the service client.
	 *
	 * @return String
	 */
	public String getNestedLocalizedMessage(Locale locale) {
		return info.getNestedLocalizedMessage(locale);
	}

	/**
	 * Nested and localized stack trace. This method returns a
	 * concatenation of the localized messages of all service chain
	 * exceptions to the service client.
	 *
	 * @return String
	 */
	public String getNestedLocalizedMessage(TimeZone timeZone) {
		return info.getNestedLocalizedMessage(this.locale, timeZone);
	}

	/**
	 * Nested and localized stack trace. This method returns a
	 * concatenation of the localized messages of all service chain
	 * exceptions to the service client.
	 *
	 * @return String
	 */
	public String getNestedLocalizedMessage(Locale locale, TimeZone timeZone) {
		return info.getNestedLocalizedMessage(locale, timeZone);
	}

	/**
	 * Finally localize the message in this exception's locale.
	 *
	 */
	public void finallyLocalize() {
		// Pins the message to this exception's stored locale.
		info.finallyLocalize(locale);
	}

	/**
	 * Finally localize the message in the given locale.
	 *
	 * @param locale
	 *
	 */
	public void finallyLocalize(Locale locale) {
		info.finallyLocalize(locale);
	}

	/**
	* Stack trace. First the localized error message is printed and
	* then the stacktrace.
	*
	* @return String
	*/
	public String getStackTraceString() {
		return info.getStackTraceString();
	}


	/**
	 * @param cat
	 * @param severity
	 * @param location
	 */
	public void setLogSettings(Category cat, int severity, Location location) {
		info.setLogSettings( cat, severity, location);
	}

	/**
	 * Log the message
	 */
	public void log() {
		info.log();
	}

	public String getMessage() {

		// getMessage returns the localized text in the stored locale, not the empty string passed
		// to super.
		return info.getLocalizedMessage(locale);

	}

	public void printStackTrace() {
		// All printStackTrace overloads print through info so the output matches
		// getStackTraceString.
		info.printStackTrace();
	}

	public void printStackTrace(PrintStream s) {
		info.printStackTrace(s);
	}

	public void printStackTrace(PrintWriter s) {
		info.printStackTrace(s);
	}

	public int getLogSeverity() {
		return info.getLogSeverity();
	}

	public Location getLogLocation() {
		return info.getLogLocation();
	}

	public void restoreLogSettings() {
		info.restoreLogSettings();
	}
}
