// Stand-in for the com.sap.exception API: the state and behaviour behind a localized exception.
package com.sap.exception;

import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizationException;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds the localizable message, the cause and the log settings of its owner exception, and does
 * the localizing, stack trace printing and logging the owner delegates to it.
 */
public class BaseExceptionInfo {

	private final Throwable owner;
	private final LocalizableText text;
	private Throwable cause;
	private String finalMessage;
	private Category category, initialCategory;
	private int severity, initialSeverity;
	private Location location, initialLocation;

	public BaseExceptionInfo(Throwable owner, Throwable cause) {
		this(null, Severity.ERROR, null, null, owner, cause);
	}

	public BaseExceptionInfo(LocalizableText text, Throwable owner) {
		this(null, Severity.ERROR, null, text, owner, null);
	}

	public BaseExceptionInfo(LocalizableText text, Throwable owner, Throwable cause) {
		this(null, Severity.ERROR, null, text, owner, cause);
	}

	public BaseExceptionInfo(Category category, int severity, Location location, LocalizableText text,
			Throwable owner, Throwable cause) {
		this.text = text;
		this.owner = owner;
		this.cause = cause;
		this.category = initialCategory = category;
		this.severity = initialSeverity = severity;
		this.location = initialLocation = location;
	}

	public LocalizableText getLocalizableMessage() {
		return text;
	}

	public String getLocalizedMessage(Locale locale) {
		return getLocalizedMessage(locale, null);
	}

	/**
	 * Without a text the message is the cause's toString(), as for a plain Throwable. A text that
	 * cannot be localized gives its key and arguments.
	 */
	public String getLocalizedMessage(Locale locale, TimeZone timeZone) {
		if (finalMessage != null) return finalMessage;
		if (text == null) return cause == null ? null : cause.toString();
		try {
			return text.format(locale, timeZone);
		} catch (LocalizationException e) {
			return text.toString();
		}
	}

	public String getNestedLocalizedMessage(Locale locale) {
		return getNestedLocalizedMessage(locale, null);
	}

	/** This message and those of the causes, one per line, the causes led by "Caused by: ". */
	public String getNestedLocalizedMessage(Locale locale, TimeZone timeZone) {
		StringBuilder s = new StringBuilder();
		if (text != null || finalMessage != null) s.append(getLocalizedMessage(locale, timeZone));
		for (Throwable t = cause; t != null; t = t.getCause() == t ? null : t.getCause()) {
			if (s.length() > 0) s.append("\nCaused by: ");
			s.append(messageOf(t, locale, timeZone));
		}
		return s.toString();
	}

	private static String messageOf(Throwable t, Locale locale, TimeZone timeZone) {
		if (t instanceof IBaseException) return ((IBaseException) t).getLocalizedMessage(locale, timeZone);
		if (t instanceof BaseException) return ((BaseException) t).getLocalizedMessage(locale, timeZone);
		if (t instanceof BaseRuntimeException) return ((BaseRuntimeException) t).getLocalizedMessage(locale, timeZone);
		return t.toString();
	}

	public void finallyLocalize(Locale locale) {
		finallyLocalize(locale, null);
	}

	/** From now on the message is the text in this locale, whatever locale is asked for. */
	public void finallyLocalize(Locale locale, TimeZone timeZone) {
		finalMessage = null;
		finalMessage = getLocalizedMessage(locale, timeZone);
	}

	public Throwable getCause() {
		return cause;
	}

	public Throwable initCause(Throwable cause) {
		this.cause = cause;
		return owner;
	}

	/** The owner's toString() (with its localized message), its stack and then its cause's. */
	public void printStackTrace(PrintWriter s) {
		s.println(owner);
		for (StackTraceElement e : owner.getStackTrace()) {
			s.println("\tat " + e);
		}
		if (cause != null && cause != owner) {
			s.print("Caused by: ");
			cause.printStackTrace(s);
		}
		s.flush();
	}

	public void printStackTrace(PrintStream s) {
		s.print(getStackTraceString());
		s.flush();
	}

	public void printStackTrace() {
		printStackTrace(System.err);
	}

	public String getStackTraceString() {
		StringWriter w = new StringWriter();
		printStackTrace(new PrintWriter(w));
		return w.toString();
	}

	/** The stack trace of the innermost cause, the exception thrown first. */
	public String getNestedStackTraceString() {
		Throwable t = owner;
		while (t.getCause() != null && t.getCause() != t) t = t.getCause();
		StringWriter w = new StringWriter();
		t.printStackTrace(new PrintWriter(w));
		return w.toString();
	}

	public void setLogSettings(Category category, int severity, Location location) {
		this.category = category;
		this.severity = severity;
		this.location = location;
	}

	/** Back to the log settings given at construction. */
	public void restoreLogSettings() {
		setLogSettings(initialCategory, initialSeverity, initialLocation);
	}

	public int getLogSeverity() {
		return severity;
	}

	public Location getLogLocation() {
		return location;
	}

	/**
	 * Logs the owner's message with its stack trace to the category; without a category, to the
	 * location of the owner's class as an error.
	 */
	public void log() {
		if (category != null) {
			category.logThrowableT(severity, location, owner.getLocalizedMessage(), owner);
		} else {
			Location.getLocation(owner.getClass()).errorT(getStackTraceString());
		}
	}
}
