package com.sap.ip.bi.sdk.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.Test;

/**
 * Rules of BIMessage: the length limit of message prefixes and the fallback to the unformatted
 * default-locale text when formatting fails.
 */
public class BIMessageTest {

    @Test
    public void prefixMayHaveAtMost27Characters() {
        // "sdk.dac.connector.abcdefghi" is 18 + 9 = 27 characters, the longest prefix accepted.
        // One more letter is rejected.
        assertNotNull(BIMessage.getResourceAccessorByMessageId("sdk.dac.connector.abcdefghi_1000"));
        try {
            BIMessage.getResourceAccessorByMessageId("sdk.dac.connector.abcdefghij_1000");
            fail("28 characters accepted");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void failedFormattingFallsBackToPlainText() {
        Locale saved = Locale.getDefault();
        // The fallback text comes from the default locale, so it is pinned to English. The finally
        // block restores it for other tests.
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("The parameter x must not be null.", BIMessage.getText(Locale.ENGLISH, "sdk_4000", new Object[] {"x"}));
            // no locale to format in: the pattern of the default locale comes back as it is
            assertEquals("The parameter {0} must not be null.", BIMessage.getText(null, "sdk_4000", new Object[] {"x"}));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
