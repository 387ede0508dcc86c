/*
 * Wraps a java.sql.SQLWarning so it also acts as an IBaseException, passing message localization,
 * cause handling, stack-trace output and logging to a BaseExceptionInfo that every constructor
 * builds. Constructors hand the message id to SQLWarning as its raw message. Apart from the
 * locale-only and cause-only forms, they also build a LocalizableTextFormatter from the resource
 * accessor BIMessage finds for that id, optionally with format arguments and log category,
 * severity and location. The locale given at construction is stored and used by the message and
 * finallyLocalize methods that take no locale. A SQLWarning cause is also linked into the JDBC
 * warning chain, and several constructors link a SQLException cause into the exception chain.
 */
package com.sap.ip.bi.sdk.exception;

import com.sap.exception.BaseExceptionInfo;
import com.sap.exception.IBaseException;
import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Locale;
import java.util.TimeZone;

public class BISQLWarning extends SQLWarning implements IBaseException {
	/**
	 * Receives the formatter, cause and log settings, and almost every method below forwards to
	 * it.
	 */
	private BaseExceptionInfo info;
	/**
	 * Overwritten by every constructor; it is the locale used by getMessage, getLocalizedMessage()
	 * and the other overloads that take no Locale.
	 */
	private Locale locale = Locale.getDefault();
	public BISQLWarning(Locale locale) {
		super();
		// Every delegating method below dereferences info, so it is assigned here with no
		// formatter and no cause.
		this.locale = locale;
		info = new BaseExceptionInfo(this, null);
	}
	public BISQLWarning(Locale locale, String messageId) {
		super(messageId);
		this.locale = locale;
		
		
		// The message id must end in a five-character number, because BIMessage drops the last
		// five characters to get the prefix. For instance "xyz00042" gives prefix "xyz" and bundle
		// com.sap.ip.bi.sdk.localization.xyz.Xyz. An id shorter than five characters makes
		// substring throw, and a prefix over 27 characters throws a RuntimeException.
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this);
	}
	public BISQLWarning(Locale locale, String messageId, String SQLState) {
		super(messageId, SQLState);
		this.locale = locale;
		
		
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this);
	}
	public BISQLWarning(Locale locale, String messageId, String SQLState, int vendorCode) {
		super(messageId, SQLState, vendorCode);
		this.locale = locale;
		
		
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this);
	}
	public BISQLWarning(Locale locale, String messageId, Object[] args) {
		super(messageId);
		this.locale = locale;
		
		
		// The args array goes to the formatter as message format arguments for the localized text,
		// while the SQLWarning message itself stays the bare id.
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this);
	}
	public BISQLWarning(Locale locale, String messageId, String SQLState, Object[] args) {
		super(messageId, SQLState);
		this.locale = locale;
		
		
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this);
	}
	public BISQLWarning(Locale locale, String messageId, String SQLState, int vendorCode, Object[] args) {
		super(messageId, SQLState, vendorCode);
		this.locale = locale;
		
		
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this);
	}
	public BISQLWarning(Locale locale, Throwable cause) {
		super();
		this.locale = locale;
		
		
		// No message id is given, so info gets no formatter, only this warning and the cause.
		info = new BaseExceptionInfo(this, cause);
		// SQLWarning is tested first because it extends SQLException; testing SQLException first
		// would put a warning cause into the exception chain instead of the warning chain.
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		} else if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
	}
	public BISQLWarning(Locale locale, String messageId, Throwable cause) {
		super(messageId);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		} else if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
		
		// The cause goes to info as well as to the JDBC chain, since getCause and the nested
		// message methods read it from info rather than from Throwable.
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
	}
	public BISQLWarning(Locale locale, String messageId, String SQLState, Throwable cause) {
		super(messageId, SQLState);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		} else if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
		
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
	}
	public BISQLWarning(Locale locale, String messageId, String SQLState, int vendorCode, Throwable cause) {
		super(messageId, SQLState, vendorCode);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		} else if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
		
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
	}
	public BISQLWarning(Locale locale, String messageId, Object[] args, Throwable cause) {
		super(messageId);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		} else if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
		
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this, cause);
	}
	public BISQLWarning(Locale locale, String messageId, String SQLState, Object[] args, Throwable cause) {
		super(messageId, SQLState);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		} else if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
		
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this, cause);
	}
	public BISQLWarning(Locale locale, String messageId, String SQLState, int vendorCode, Object[] args, Throwable cause) {
		super(messageId, SQLState, vendorCode);
		this.locale = locale;
		// Only a SQLWarning cause is chained here, and the same holds for the constructors taking
		// a Category below; a SQLException cause reaches info but is not passed to
		// setNextException.
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		}
		
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this, cause);
	}
	public BISQLWarning(Locale locale, Category category, int severity, Location location, String messageId, Throwable cause) {
		super(messageId);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		}
		
		// These forms also pass log category, severity and location to info, which log,
		// getLogSeverity and getLogLocation read through; setLogSettings can replace them later.
		info = new BaseExceptionInfo(category, severity, location, new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
	}
	public BISQLWarning(Locale locale, Category category, int severity, Location location, String messageId, String SQLState, Throwable cause) {
		super(messageId, SQLState);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		}
		
		info = new BaseExceptionInfo(category, severity, location, new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
	}
	public BISQLWarning(Locale locale, Category category, int severity, Location location, String messageId, String SQLState, int vendorCode, Throwable cause) {
		super(messageId, SQLState, vendorCode);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		}
		
		info = new BaseExceptionInfo(category, severity, location, new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
	}
	public BISQLWarning(Locale locale, Category category, int severity, Location location, String messageId, Object[] args, Throwable cause) {
		super(messageId);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		}
		
		info = new BaseExceptionInfo(category, severity, location, new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this, cause);
	}
	public BISQLWarning(Locale locale, Category category, int severity, Location location, String messageId, String SQLState, Object[] args, Throwable cause) {
		super(messageId, SQLState);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		}
		
		info = new BaseExceptionInfo(category, severity, location, new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this, cause);
	}
	public BISQLWarning(Locale locale, Category category, int severity, Location location, String messageId, String SQLState, int vendorCode, Object[] args, Throwable cause) {
		super(messageId, SQLState, vendorCode);
		this.locale = locale;
		if (cause instanceof SQLWarning) {
			setNextWarning((SQLWarning) cause);
		}
		
		info = new BaseExceptionInfo(category, severity, location, new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this, cause);
	}
	public String getLocalizedMessage() {
		// Uses the locale stored at construction, not the JVM default, so the caller gets the same
		// text as getMessage.
		return info.getLocalizedMessage(locale);
	}
	public LocalizableText getLocalizableMessage() {
		return info.getLocalizableMessage();
	}

	public String getLocalizedMessage(Locale loc, TimeZone timeZone) {
		return info.getLocalizedMessage(loc, timeZone);
	}
	public void finallyLocalize(Locale loc, TimeZone timeZone) {
		info.finallyLocalize(loc, timeZone);
	}
	public String getNestedStackTraceString() {
		return info.getNestedStackTraceString();
	}
	
	/**
	 * Calls Throwable's own printStackTrace through super, bypassing the override below that
	 * routes to info, to capture the plain JDK trace as a string.
	 */
	public String getSystemStackTraceString() {
		StringWriter s = new StringWriter();
		super.printStackTrace(new PrintWriter(s) );
		return s.toString();
	}
	/**
	 * The cause lives with info, so initCause and getCause must both forward there to stay
	 * consistent with each other.
	 */
	public Throwable initCause(Throwable cause) {
		return info.initCause(cause);
	}
	public Throwable getCause() {
		return info.getCause();
	}
	/**
	 * Returns the localized text instead of the raw message id passed to the SQLWarning
	 * constructor, so getMessage and getLocalizedMessage() give the same string.
	 */
	public String getMessage() {
		return info.getLocalizedMessage(locale);
	}
	public String getLocalizedMessage(Locale loc) {
		return info.getLocalizedMessage(loc);
	}
	/**
	 * An overload taking only a TimeZone pairs it with the stored locale, as do the TimeZone forms
	 * of getNestedLocalizedMessage and finallyLocalize.
	 */
	public String getLocalizedMessage(TimeZone timeZone) {
		return info.getLocalizedMessage(locale, timeZone);
	}
	public String getNestedLocalizedMessage() {
		return info.getNestedLocalizedMessage(locale);
	}
	public String getNestedLocalizedMessage(Locale loc) {
		return info.getNestedLocalizedMessage(loc);
	}
	public String getNestedLocalizedMessage(TimeZone timeZone) {
		return info.getNestedLocalizedMessage(locale, timeZone);
	}
	public String getNestedLocalizedMessage(Locale loc, TimeZone timeZone) {
		return info.getNestedLocalizedMessage(loc, timeZone);
	}
	public void finallyLocalize() {
		info.finallyLocalize(locale);
	}
	public void finallyLocalize(Locale loc) {
		info.finallyLocalize(loc);
	}
	public void finallyLocalize(TimeZone timeZone) {
		info.finallyLocalize(locale, timeZone);
	}
	public String getStackTraceString() {
		return info.getStackTraceString();
	}
	public void setLogSettings(Category category, int severity, Location location) {
		info.setLogSettings(category, severity, location);
	}
	public void log() {
		info.log();
	}
	/**
	 * All three printStackTrace forms go through info, so printing this warning shows info's
	 * output rather than Throwable's default trace; getSystemStackTraceString is the way to get
	 * the latter.
	 */
	public void printStackTrace() {
		info.printStackTrace();
	}
	public void printStackTrace(PrintStream printStream) {
		info.printStackTrace(printStream);
	}
	public void printStackTrace(PrintWriter printWriter) {
		info.printStackTrace(printWriter);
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
