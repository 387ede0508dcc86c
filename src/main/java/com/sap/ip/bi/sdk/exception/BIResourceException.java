/*
 * ResourceException subtype that carries localizable, loggable messages by handing its
 * IBaseException behaviour to the BaseExceptionInfo held in info. Each constructor builds info
 * from a message id, with optional args, cause and log settings, and records a locale. Message,
 * cause, logging and most stack-trace methods then delegate to info, and the overloads without a
 * Locale parameter supply the stored one. Because getMessage and getCause are overridden, code
 * treating it as an ordinary ResourceException sees the localized text and the cause kept in info.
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
import java.util.Locale;
import java.util.TimeZone;

import javax.resource.ResourceException;

public class BIResourceException extends ResourceException
		implements IBaseException {

	/**
	 * Holds the message formatter, cause and log settings; created once per constructor and never
	 * reassigned.
	 */
	private BaseExceptionInfo info;
	/**
	 * Each constructor overwrites this initializer with its argument, so a null argument is stored
	 * as null.
	 */
	private Locale locale = Locale.getDefault();

	public BIResourceException(Locale locale){
		super("");
		// With no message id, info gets only this exception and no cause.
		info = new BaseExceptionInfo(this, null);
		this.locale = locale;
	}

	public BIResourceException(Locale locale, Throwable cause) {
		super("");
		info = new BaseExceptionInfo(this, cause);
		this.locale = locale;
	}

    public BIResourceException(Locale locale, String messageId) {
        super("");
        // BIMessage picks the resource accessor from the message id, and the formatter keeps
        // accessor, id and any args so the text is rendered only when a locale is supplied later.
        this.info = new BaseExceptionInfo(
            new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId),
            this);
        this.locale = locale;
    }
    
      public BIResourceException(Locale locale, String messageId, Object[] args, Throwable cause){
		super("");
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this, cause);
		this.locale = locale;
    }
    
    public BIResourceException(Locale locale, String messageId, Object[] args){
		super("");
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this);
		this.locale = locale;
    }
    
    public BIResourceException(Locale locale, String messageId, Throwable cause){
		super("");
		info = new BaseExceptionInfo(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
		this.locale = locale;
    }
    
    /**
     * These two constructors also hand category, severity and location to info up front, the same
     * settings setLogSettings can supply afterwards.
     */
    public BIResourceException(Locale locale, Category category, int severity, Location location, String messageId, Throwable cause) {
		super("");
		this.info = new BaseExceptionInfo(category, severity, location,
				new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
        this.locale = locale;
    }

    public BIResourceException(Locale locale, Category category, int severity, Location location,
            String messageId, Object[] args,
            Throwable cause) {
		super("");
        this.info = new BaseExceptionInfo(category, severity, location,
                                          new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
                                                                       messageId, args),
                                          this, cause);
        this.locale = locale;
    }

	/**
	 * Uses the stored locale; the overloads taking an explicit Locale ignore it.
	 */
	public String getLocalizedMessage() {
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
	 * Calls the superclass printStackTrace directly, bypassing the overrides below that route
	 * through info, and captures that output as a string.
	 */
	public String getSystemStackTraceString() {
		StringWriter s = new StringWriter();
		super.printStackTrace(new PrintWriter(s));
		return s.toString();
	}

	/**
	 * The cause is kept in info rather than in Throwable's own field, so initCause and getCause
	 * both go through info to stay consistent with each other.
	 */
	public Throwable initCause(Throwable cause) {
		return info.initCause(cause);
	}

    public Throwable getCause() {
        return info.getCause();
    }
    
    public String getLocalizedMessage(Locale loc) {
        return info.getLocalizedMessage(loc);
    }

	/**
	 * TimeZone-only overloads pair the given zone with the stored locale.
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
	 * Returns the same text as getLocalizedMessage(), so callers of the plain accessor get info's
	 * message in the stored locale.
	 */
	public String getMessage() {
		return info.getLocalizedMessage(locale);
	}

	/**
	 * All three printStackTrace overloads print through info, unlike getSystemStackTraceString.
	 */
	public void printStackTrace() {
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
