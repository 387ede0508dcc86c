package com.sap.ip.bi.sdk.exception;

import com.sap.exception.BaseException;
import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.TimeZone;

/**
 * BaseException subclass whose locale is final and never null; a null argument falls back to the
 * JVM default.
 */
public class BIOlapQueryException
    extends BaseException {
    
    /**
     * Final, so each constructor that does not chain with this must assign it on every path.
     */
    private final Locale locale;

    /**
     * Creates a new exception with a parent.
     *
     * @param rootCause Exception that caused this exception
     */
    public BIOlapQueryException(Locale locale, Throwable rootCause) {
        super(rootCause);
        
        // Replaces a null locale with the default so the locale-based overloads always get a
        // value.
        if (locale != null) {
        	
        	this.locale = locale;
        } else {
        	
        	this.locale = Locale.getDefault();
        }
    }


    /**
     * Creates a new exception with log settings and a LocalizableTextFormatter key.
     *
     * @param patternKey the LocalizableTextFormatter key that describes the
     * exception
     * @param patternArguments LocalizableTextFormatter arguments for parameterized messages
     * @param rootCause Exception that caused this exception
     * @see com.sap.localization.LocalizableTextFormatter
     */
    public BIOlapQueryException(Locale locale, 
    							Category category,
                                int severity, 
                                Location location,
                                String patternKey, 
								Object[] patternArguments, Throwable rootCause) {
		
        // The logging Location sets where the exception is logged; it is not the message Locale.
        super(category, severity, location,
            new LocalizableTextFormatter(
                BIMessage.getResourceAccessorByMessageId(patternKey),
                patternKey, 
                patternArguments), rootCause);
        
        if (locale != null) {
        	
        	this.locale = locale;
        } else {
        	
        	this.locale = Locale.getDefault();
        }
				
    }
	

    /**
     * Creates a new exception with a LocalizableTextFormatter key.
     *
     * @param patternKey the LocalizableTextFormatter key that describes the
     * exception
     * @see com.sap.localization.LocalizableTextFormatter
     */
    public BIOlapQueryException(Locale locale, 
			String patternKey) {
		// Chains to the four-argument constructor with no arguments and no cause, so the null
		// check runs there.
		this(locale, patternKey, null, null);
		
    }

    /**
     * Creates a new exception with a LocalizableTextFormatterKey.
     *
     * @param patternKey the LocalizableTextFormatter key that describes the
     * exception
     * @param patternArguments LocalizableTextFormatter arguments for parameterized messages
     * @see com.sap.localization.LocalizableTextFormatter
     */
    public BIOlapQueryException(Locale locale, 
			String patternKey, 
    		Object[] patternArguments) {
		this(locale, patternKey, patternArguments, null);
		
    }
    

    /**
     * Creates a new exception with an error text and a parent.
     *
     * @param patternKey the LocalizableTextFormatter key that describes the
     * exception
     * @param rootCause Exception that caused this exception
     */
    public BIOlapQueryException(Locale locale, 
			String patternKey, 
			Throwable rootCause) {
		this(locale, patternKey, null, rootCause);
	
    }
    

    /**
     * Creates a new exception with an error text and a parent.
     *
     * @param patternKey the LocalizableTextFormatter key that describes the
     * exception
     * @param patternArguments LocalizableTextFormatter arguments for parameterized messages
     * @param rootCause Exception that caused this exception
     */
    public BIOlapQueryException(Locale locale, 
			String patternKey, 
			Object[] patternArguments, Throwable rootCause) {
		
        // patternArguments and rootCause may be null, as the chaining constructors pass them.
        super(new LocalizableTextFormatter(
                BIMessage.getResourceAccessorByMessageId(patternKey),
                patternKey, patternArguments), rootCause);
        
        if (locale != null) {
        	
        	this.locale = locale;
        } else {
        	
        	this.locale = Locale.getDefault();
        }
				
    }
	

	public String getLocalizedMessage() {

		// Uses the stored, never-null locale.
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
	
	
	public String getMessage() {
	
		// getMessage is localized in the stored locale, the same as getLocalizedMessage.
		return getLocalizedMessage(locale);
	}
	
}
