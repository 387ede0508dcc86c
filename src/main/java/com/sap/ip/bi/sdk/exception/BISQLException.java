/*
 * JDBC-facing exception that combines SQLException's reason, SQLState, vendor code and
 * next-exception chain with localizable messages kept in the BaseExceptionInfo held in info.
 * Constructors differ only in which of message id, SQLState, vendor code, args, cause and log
 * settings they take. Each passes the JDBC fields to the superclass, links an SQLException cause
 * through setNextException and builds info from a formatter for the message id. Afterwards
 * message, cause, localization, logging and most stack-trace printing are delegated to info with
 * the stored locale filled in, leaving getSystemStackTraceString as the one trace path that uses
 * the superclass's own printing.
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
import java.util.Locale;
import java.util.TimeZone;

public class BISQLException extends SQLException
		implements IBaseException {
	
	/**
	 * Holds message formatter, cause and log settings; assigned exactly once in each constructor.
	 */
	private BaseExceptionInfo info;
	/**
	 * Only the Throwable-only constructor leaves this default in place; every other constructor
	 * overwrites it with its argument, null included.
	 */
	private Locale locale = Locale.getDefault();

	
	public BISQLException(Locale locale) {
		super();
		this.locale = locale;
		// With no message id and no cause, info gets this exception alone.
		info = new BaseExceptionInfo(this, null);
	}

    /**
     * The raw message id becomes the SQLException reason, but getMessage is overridden below to
     * return info's localized text, so the id is not what getMessage shows.
     */
    public BISQLException(Locale locale, String messageId) {
        super(messageId);
		this.locale = locale;
        info = new BaseExceptionInfo(
            new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId),
            this);
    }

    /**
     * SQLState is kept by SQLException and stays readable through getSQLState, independent of
     * info.
     */
    public BISQLException(Locale locale, String messageId, String SQLState) {
        super(messageId, SQLState);
		this.locale = locale;
        info = new BaseExceptionInfo(
            new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId),
            this);
    }

    /**
     * The vendor code is returned by getErrorCode; passing 17 here makes getErrorCode() return 17
     * while the message still comes from info.
     */
    public BISQLException(Locale locale, String messageId, String SQLState, int vendorCode) {
        super(messageId, SQLState, vendorCode);
		this.locale = locale;
        info = new BaseExceptionInfo(
            new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId),
            this);
    }
	
	/**
	 * The formatter keeps args alongside the id, so they are applied only when the text is
	 * rendered for a locale.
	 */
	public BISQLException(Locale locale, String messageId, Object[] args) {
		super(messageId);
		this.locale = locale;
		info = new BaseExceptionInfo(
			 new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args),
			 this);
	 }

    public BISQLException(Locale locale, String messageId, String SQLState, Object[] args) {
        super(messageId, SQLState);
		this.locale = locale;
        info = new BaseExceptionInfo(
            new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args),
            this);
    }

    public BISQLException(Locale locale, String messageId, String SQLState, int vendorCode, Object[] args) {
        super(messageId, SQLState, vendorCode);
		this.locale = locale;
        info = new BaseExceptionInfo(
            new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args),
            this);
    }

	//Can be used to wrap other exceptions
	public BISQLException(Throwable cause){
		// An SQLException cause is linked twice, as the cause in info and as the next exception,
		// so both getCause and a getNextException walk reach it.
		super();
		info = new BaseExceptionInfo(this, cause);
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
		//No locale available
	}

	//Can be used to wrap other exceptions
	public BISQLException(Locale locale, Throwable cause){
		// Same wrapping as the Throwable-only constructor, but with a caller-chosen locale instead
		// of the JVM default.
		super();
		this.locale = locale;
		info = new BaseExceptionInfo(this, cause);
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
	}

	public BISQLException(Locale locale, String messageId, Throwable cause) {
		super(messageId);
		this.locale = locale;
		// Non-SQL causes, null included, are not chained and reach callers only through info's
		// cause.
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
		info = new BaseExceptionInfo(
			new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
	}

    /**
     * Cause-carrying variants follow the same order: superclass fields, locale, next-exception
     * link, then info.
     */
    public BISQLException(Locale locale, String messageId, String SQLState, Throwable cause) {
        super(messageId, SQLState);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
        info = new BaseExceptionInfo(
			new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
    }

    public BISQLException(Locale locale, String messageId, String SQLState, int vendorCode, Throwable cause) {
        super(messageId, SQLState, vendorCode);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
        info = new BaseExceptionInfo(
			new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
    }

	/**
	 * Example: with a SQLException cause, getNextException() returns that cause, while this
	 * exception's own getSQLState() is null and getErrorCode() is 0, because only the message id
	 * reaches the superclass.
	 */
	public BISQLException(Locale locale, String messageId, Object[] args, Throwable cause) {
		super(messageId);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
		info = new BaseExceptionInfo(
			new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this, cause);
	}

    public BISQLException(Locale locale, String messageId, String SQLState, Object[] args, Throwable cause) {
        super(messageId, SQLState);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
        info = new BaseExceptionInfo(
			new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this, cause);
    }

    public BISQLException(Locale locale, String messageId, String SQLState, int vendorCode, Object[] args, Throwable cause) {
        super(messageId, SQLState, vendorCode);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
        info = new BaseExceptionInfo(
			new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), this, cause);
    }

    /**
     * Log-setting constructors put category, severity and location into info at construction, the
     * same values setLogSettings can set later.
     */
    public BISQLException(Locale locale, Category category, int severity, Location location, String messageId, Throwable cause) {
        super(messageId);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
        this.info = new BaseExceptionInfo(category, severity, location,
                new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), this, cause);
    }

    public BISQLException(Locale locale, Category category, int severity, Location location,
            String messageId, String SQLState, Throwable cause) {
        super(messageId, SQLState);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
        this.info = new BaseExceptionInfo(category, severity, location,
                                          new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
                                                                       messageId), this, cause);
    }

    public BISQLException(Locale locale, Category category, int severity, Location location,
            String messageId, String SQLState, int vendorCode, Throwable cause) {
        super(messageId, SQLState, vendorCode);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
        this.info = new BaseExceptionInfo(category, severity, location,
                                          new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
                                                                       messageId), this, cause);
    }

    public BISQLException(Locale locale, Category category, int severity, Location location,
            String messageId, Object[] args,
            Throwable cause) {
        super(messageId);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
        this.info = new BaseExceptionInfo(category, severity, location,
                                          new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
                                                                       messageId, args),
                                          this, cause);
    }

    public BISQLException(Locale locale, Category category, int severity, Location location,
            String messageId, String SQLState, Object[] args,
            Throwable cause) {
        super(messageId, SQLState);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
        this.info = new BaseExceptionInfo(category, severity, location,
                                          new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
                                                                       messageId, args),
                                          this, cause);
    }

    /**
     * Fullest form, taking every JDBC field, args, cause and log settings; each other constructor
     * takes a subset of these.
     */
    public BISQLException(Locale locale, Category category, int severity, Location location,
            String messageId, String SQLState, int vendorCode, Object[] args, Throwable cause) {
        super(messageId, SQLState, vendorCode);
		this.locale = locale;
		if (cause instanceof SQLException) {
			setNextException((SQLException) cause);
		}
        this.info = new BaseExceptionInfo(category, severity, location,
                                          new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId),
                                                                       messageId, args),
                                          this, cause);
    }

	/**
	 * Renders info's message in the stored locale; the explicit-Locale overloads below ignore the
	 * stored one.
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
	 * Uses the inherited printStackTrace rather than the info-based overrides below and returns
	 * the captured text.
	 */
	public String getSystemStackTraceString() {
		StringWriter s = new StringWriter();
		super.printStackTrace(new PrintWriter(s));
		return s.toString();
	}

	/**
	 * The cause is held in info, so initCause and getCause both route there; Throwable's own cause
	 * field is not read by getCause.
	 */
	public Throwable initCause(Throwable cause) {
		return info.initCause(cause);
	}

    public Throwable getCause() {
        return info.getCause();
    }
    
	/**
	 * Overridden so the message id given to the superclass is replaced by the localized text for
	 * the stored locale.
	 */
	public String getMessage() {
		return info.getLocalizedMessage(locale);
	}

    public String getLocalizedMessage(Locale loc) {
        return info.getLocalizedMessage(loc);
    }

	/**
	 * TimeZone-only overloads combine the caller's zone with the stored locale.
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

    /**
     * finallyLocalize overloads without a Locale parameter pass the stored locale to info.
     */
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
    
    /**
     * Log settings live in info; getLogSeverity, getLogLocation and restoreLogSettings below also
     * work on info.
     */
    public void setLogSettings(Category category, int severity, Location location) {
        info.setLogSettings(category, severity, location);
    }

    public void log() {
        info.log();
    }

	/**
	 * Stack-trace printing goes through info, unlike getSystemStackTraceString.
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
