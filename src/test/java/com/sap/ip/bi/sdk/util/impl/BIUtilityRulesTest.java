/*
 * Checks the string helpers against fixed inputs. File-name wildcards are * and ?, SQL ones are %
 * and _, both with backslash escapes and a case switch. Template variables are replaced
 * everywhere, and ABAP date and time strings are converted to and from epoch milliseconds in UTC.
 * The helpers matches and fails assert each text in turn and name the pattern and text on failure.
 * error runs a call that must throw BIException and compares its exact English message.
 */
package com.sap.ip.bi.sdk.util.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.ip.bi.sdk.exception.BIException;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Rules the utilities rest on: wildcard matching, template substitution and the ABAP date and
 * time conversions, with their error paths.
 */
public class BIUtilityRulesTest {

    private static void matches(BIStringMatcher matcher, String... texts) {
        for (String text : texts) {
            assertTrue(matcher.getPattern() + " ~ " + text, matcher.match(text));
        }
    }

    private static void fails(BIStringMatcher matcher, String... texts) {
        for (String text : texts) {
            assertFalse(matcher.getPattern() + " ~ " + text, matcher.match(text));
        }
    }

    @Test
    public void fileNameWildcards() {
        // The second argument is case sensitivity: false lets *.JAVA match a.java and A.Java,
        // while a null text does not match.
        BIStringMatcher m = new BIFileNameMatcher("*.JAVA", false);
        matches(m, "a.java", ".java", "A.Java");
        fails(m, "a.jav", "a.java.bak", null);
        m = new BIFileNameMatcher("a?c*", true);
        matches(m, "abc", "abcd");
        // ? needs exactly one character, so ac fails. With case sensitivity on, Abc fails, and so
        // does the empty string.
        fails(m, "ac", "Abc", "");
        m = new BIFileNameMatcher("*ab*c", true);
        // The trailing c has to be the last character: abxabyc matches with the second * taking
        // xaby, and abxaby has no final c.
        matches(m, "abxabyc", "abc");
        fails(m, "abxaby");
        m = new BIFileNameMatcher("x?*", true);
        matches(m, "xy", "xyz");
        fails(m, "x");
        matches(new BIFileNameMatcher("*", true), "anything");
        // A null pattern matches the null text but not x.
        matches(new BIFileNameMatcher(null, true), (String) null);
        fails(new BIFileNameMatcher(null, true), "x");
    }

    @Test
    public void escapedWildcardsAreLiterals() {
        // A backslash makes the next wildcard literal; getPattern reports the pattern without the
        // escape, here a*b.
        BIStringMatcher m = new BIFileNameMatcher("a\\*b", true);
        assertEquals("a*b", m.getPattern());
        matches(m, "a*b");
        fails(m, "axb");
        matches(new BIFileNameMatcher("a\\*b*", true), "a*bzz");
        fails(new BIFileNameMatcher("a\\*b*", true), "axbzz");
        m = new BIFileNameMatcher("*a\\?", true);
        matches(m, "ba?");
        fails(m, "ba", "bax");
        matches(new BIFileNameMatcher("*\\?", true), "why?");
        // A backslash before an ordinary letter is simply dropped, so \\abc* behaves like abc*.
        m = new BIFileNameMatcher("\\abc*", true);
        matches(m, "abc", "abcd");
        fails(m, "axyz");
        assertFalse(BIFileNameMatcher.patternHasWildcards("a\\*"));
        // In a\\\\* the backslash is escaped, so the star stays a wildcard. unescapePattern turns
        // \\* into * and \\\\ into one backslash.
        assertTrue(BIFileNameMatcher.patternHasWildcards("a\\\\*"));
        assertEquals("a*b\\", BIFileNameMatcher.unescapePattern("a\\*b\\\\"));
    }

    @Test
    public void sqlSchemaWildcards() {
        // % stands for any run of characters including none, so SYS% also matches SYS itself.
        BIStringMatcher m = new BISqlSchemaNameMatcher("SYS%", true);
        matches(m, "SYS", "SYSTEM");
        fails(m, "SY", "sys");
        m = new BISqlSchemaNameMatcher("a_b", false);
        // _ stands for exactly one character. With case sensitivity off, AXB matches a_b, and an
        // underscore matches itself.
        matches(m, "AXB", "a_b");
        fails(m, "ab", "axxb");
        // \\_ is a literal underscore, so A_TMP matches and ATMP does not. The leading % also
        // allows an empty prefix, as in _TMP.
        m = new BISqlSchemaNameMatcher("%\\_TMP", true);
        matches(m, "A_TMP", "_TMP");
        fails(m, "ATMP", "A_TMPX");
        matches(new BISqlSchemaNameMatcher("A\\_B", true), "A_B");
        fails(new BISqlSchemaNameMatcher("A\\_B", true), "AxB");
        assertTrue(BISqlSchemaNameMatcher.patternHasWildcards("A_B"));
        // * is no wildcard in the SQL set, and the escaped underscore does not count, so A\\_B*
        // reports none.
        assertFalse(BISqlSchemaNameMatcher.patternHasWildcards("A\\_B*"));
        // an invalid wildcard set falls back to the file wildcards
        matches(new BIStringMatcher("a*", new char[] {'%', '%', '\\'}, true), "abc");
        try {
            // A two-character wildcard set is rejected with a runtime exception, unlike the
            // three-character set above, which falls back.
            BIStringMatcher.patternHasWildcards("a", new char[] {'%', '_'});
            fail();
        } catch (RuntimeException e) {
        }
    }

    @Test
    public void templateReplacesEveryOccurrence() throws BIException {
        // The two $ arguments are the start and end marks of a variable; both occurrences of $COL$
        // are replaced.
        BIStringTemplate t = BIStringTemplate.createInstance("SELECT $COL$ FROM $TAB$ WHERE $COL$ > 1", "$", "$");
        t.setVariable("$COL$", "PRICE");
        t.setVariable("$TAB$", "T");
        assertEquals("SELECT PRICE FROM T WHERE PRICE > 1", t.getReplacedString());
        assertEquals("PRICE", t.getVariable("$COL$"));
        t = BIStringTemplate.createInstance("Hello NAME, NAME!");
        // An empty value is accepted and just removes the variable, turning Hello NAME, NAME! into
        // Hello , !.
        t.setVariable("NAME", "");
        assertEquals("Hello , !", t.getReplacedString());
    }

    private interface Call {
        void call() throws BIException;
    }

    /**
     * If the call returns, fail throws an AssertionError, which is not a BIException and so is not
     * swallowed by the catch.
     */
    private static void error(String message, Call call) {
        try {
            call.call();
            fail(message);
        } catch (BIException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void templateErrors() throws BIException {
        BIStringTemplate t = BIStringTemplate.createInstance("$A$ and $B$", "$", "$");
        t.setVariable("$A$", "x");
        // While $B$ has no value, getReplacedString refuses to return a partly replaced text.
        error("The template still contains variables that were not replaced.", t::getReplacedString);
        error("The variable $B$ has no value.", () -> t.getVariable("$B$"));
        error("The template does not contain the variable $C$.", () -> t.setVariable("$C$", "v"));
        error("Invalid variable name \"\".", () -> t.setVariable("", "v"));
        // Setting $B$ to $ still gives the same error: the result x and $ is reported as still
        // holding variables.
        t.setVariable("$B$", "$");
        error("The template still contains variables that were not replaced.", t::getReplacedString);
    }

    @Test
    public void abapDatesAndTimes() throws BIException {
        // UTC keeps offsets out of the numbers. 19991231235959 gives 946684799000, and the date
        // alone gives its midnight, 86399000 ms earlier.
        BISqlAbapTimestamp ts = new BISqlAbapTimestamp(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        assertEquals("19700101", ts.getAbapDateFromEpoch(0L));
        assertEquals("19991231235959", ts.getAbapDateTimeFromEpoch(946684799000L));
        assertEquals(946598400000L, ts.getEpochFromAbapDate("19991231"));
        assertEquals(946684799000L, ts.getEpochFromAbapDateTime("19991231235959"));
        // An eight-digit date-time string is read as the date at midnight.
        assertEquals(946598400000L, ts.getEpochFromAbapDateTime("19991231"));
        // the lenient calendar rolls month 13 over into the next year
        assertEquals("20000101", ts.getAbapDateFromEpoch(ts.getEpochFromAbapDate("19991301")));
        assertEquals("19991231", ts.getAbapDateFromSQLTimeStamp("1999-12-31 10:00:00"));
        // Fractional seconds are kept: 23:59:59.5 becomes 235959.5.
        assertEquals("235959.5", ts.getAbapTimeFromSQLTime("23:59:59.5"));
        assertEquals("23:59:59", ts.getSQLTimeFromABAPTime("235959"));
        assertEquals("1999-12-31", BISqlAbapDate.convertDate("19991231"));
        assertEquals("23:59:59", BISqlAbapDate.convertTime("235959"));
        // A six-digit date is not converted and gives null rather than an exception, as a null
        // time does.
        assertNull(BISqlAbapDate.convertDate("991231"));
        assertNull(BISqlAbapDate.convertTime(null));
    }

    @Test
    public void abapConversionErrors() {
        BISqlAbapTimestamp ts = new BISqlAbapTimestamp(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        // One string is a digit short and the other holds a letter; both give the same message.
        String[] bad = {"1999123", "1999x231"};
        for (String abap : bad) {
            error("Invalid date or time value.", () -> ts.getEpochFromAbapDateTime(abap));
        }
        error("Invalid date or time value.", () -> ts.getEpochFromAbapDate("1999x231"));
        // The cast selects the Date overload over the long one; a null Date is reported as an
        // invalid value.
        error("Invalid date or time value.", () -> ts.getAbapDateFromEpoch((java.util.Date) null));
    }
}
