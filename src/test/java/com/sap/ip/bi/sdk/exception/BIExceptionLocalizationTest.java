package com.sap.ip.bi.sdk.exception;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * An exception raised from a message key with arguments carries the formatted text of
 * its locale, and can be put into words in another locale.
 */
public class BIExceptionLocalizationTest {

    @Test
    public void messageWithArgumentsInEnglishAndGerman() {
        // The same key and arguments are used for both exception types, each built in its own
        // locale.
        BIResourceException en = new BIResourceException(Locale.ENGLISH, "sdk_4000", new Object[] {"connection"});
        BIRuntimeException de = new BIRuntimeException(Locale.GERMAN, "sdk_4000", new Object[] {"connection"});

        // getMessage gives the text in the locale the exception was built with.
        assertEquals("The parameter connection must not be null.", en.getMessage());
        assertEquals("Der Parameter connection darf nicht null sein.", de.getMessage());
        // getLocalizedMessage formats the same key and arguments again in the locale passed.
        assertEquals("Der Parameter connection darf nicht null sein.", en.getLocalizedMessage(Locale.GERMAN));
        assertEquals("The parameter connection must not be null.", de.getLocalizedMessage(Locale.ENGLISH));
    }
}
