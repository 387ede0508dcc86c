/*
 * Captures what CsvTable.main writes to System.out and compares it with the expected CSV, built
 * with the platform line separator.
 */
package com.sap.ip.bi.sdk.performance.table;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * CsvTable's main prints its sample table as CSV, with and without the header.
 */
public class CsvTableTest {

    @Test
    public void mainPrintsTable() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream saved = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            CsvTable.main(new String[0]);
        } finally {
            System.setOut(saved);
        }
        String nl = System.getProperty("line.separator");
        // The fields with a space or a comma come out quoted. The body is printed twice, the
        // second time without the H1,H2 header and after an empty line.
        String body = "11,12" + nl + "21,22" + nl + "21,22" + nl + "\"3 1\",\"3,2\"" + nl;
        assertEquals("H1,H2" + nl + body + nl + body + nl, out.toString());
    }
}
