package com.sap.ip.bi.sdk.performance.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.ip.bi.sdk.util.impl.BITakeTime;
import com.sap.ip.bi.sdk.util.impl.CPUMonitor;
import com.sap.ip.bi.sdk.util.impl.ServerRTCounter;
import com.sap.ip.bi.sdk.util.impl.SingleThreadBenchmark;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The HTML and text table mains, KPI reports in the configured format and the monitors.
 * Timings are only checked for their form.
 */
public class KpiTableTest {

    private static final String NL = System.getProperty("line.separator");

    /**
     * Lets out accept calls that throw checked exceptions, which Runnable cannot.
     */
    private interface Run {
        void run() throws Exception;
    }

    private static String out(Run run) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream saved = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            run.run();
        } finally {
            System.setOut(saved);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void mainsPrintTables() throws Exception {
        String html = out(() -> HtmlTable.main(new String[0]));
        assertTrue(html.startsWith("<table>" + NL + " <thead>" + NL + "  <tr>" + NL + "   <td>H1</td>" + NL));
        assertTrue(html.contains("   <td>3 1</td>" + NL + "   <td>3,2</td>" + NL + "  </tr>" + NL + " </tbody>" + NL + "</table>" + NL));

        String[] text = out(() -> TextTable.main(new String[0])).split(NL);
        // with header: top, header, line, 4 rows with 3 lines between, bottom; then without header
        assertEquals(11 + 8, text.length);
        assertEquals("\u00b3    H1    \u00b3         H2         \u00b3", text[1]);
        assertEquals("\u00b33 1       \u00b3                 3,2\u00b3", text[9]);
        assertEquals("\u00b311        \u00b3                  12\u00b3", text[11]);
    }

    @Test
    public void kpiReportHasSixColumns() throws Exception {
        Table table = KpiTable.createTable();
        assertTrue(table instanceof TextTable);
        // The six values fill the six report columns in order; text[3] shows the name left-aligned
        // and each number right-aligned.
        KpiTable.addRow(table, new Object[] {"Get all cubes", 3, 120L, 40L, 2048, 15L});
        String[] text = out(() -> KpiTable.printTable(table, true)).split(NL);
        assertEquals(5, text.length);
        assertEquals("\u00b3          Test Case           \u00b3Number \u00b3CPU Consumption\u00b3 Roundtrip \u00b3Data Volume\u00b3Native Time\u00b3", text[1]);
        assertEquals("\u00b3Get all cubes                 \u00b33      \u00b3            120\u00b3         40\u00b3       2048\u00b3         15\u00b3", text[3]);

        // Given CsvTable and plain rows, printTable writes all six headers, quoting those with a
        // space, then rows holding only the values given.
        String csv = out(() -> KpiTable.printTable(CsvTable.class, new Object[][] {{"a", 1}, {"b", 2}}, true));
        assertEquals("\"Test Case\",Number,\"CPU Consumption\",Roundtrip,\"Data Volume\",\"Native Time\"" + NL + "a,1" + NL + "b,2" + NL, csv);
    }

    @Test
    public void monitorsReportTheirMeasures() throws Exception {
        CPUMonitor monitor = CPUMonitor.getInstance();
        // The monitor is a shared instance, so it is reset first to drop entries from other tests;
        // the two markers make one measured interval, from start to end.
        monitor.resetMonitor();
        monitor.addMonitor("start");
        monitor.addMonitor("end");
        String[] text = out(monitor::print).split(NL);
        assertEquals(4, text.length);
        assertTrue(text[0].startsWith("\u00b3Start Location "));
        assertTrue(text[2].matches("\u00b3start +\u00b3end +\u00b3 *\\d+\u00b3"));

        SingleThreadBenchmark.Init();
        SingleThreadBenchmark.Start("open");
        SingleThreadBenchmark.AddComment("cube");
        SingleThreadBenchmark.Next("read", false);
        SingleThreadBenchmark.Stop();
        // Next with false marks the read step with X, and the sum excludes it; the comment added
        // while open appears in brackets after open.
        assertTrue(SingleThreadBenchmark.getResult().matches("=+\n\\*  open = \\d+ms \\(cube; \\)\n\\*X read = \\d+ms\n=+\n   Sum \\(without X\\) = \\d+ms\n"));

        ServerRTCounter counter = ServerRTCounter.getInstance();
        // Counters are reset first so that 1 from incrementCounter and 2 from addValue give
        // exactly 3.
        ServerRTCounter.reset();
        counter.incrementCounter();
        counter.addValue(2);
        counter.addToCounter(ServerRTCounter.RESULT_BYTES, 100);
        counter.addToTimer(ServerRTCounter.NATIVE_TIME);
        assertEquals(3, counter.getCounter());
        assertEquals(100, counter.getCounter(ServerRTCounter.RESULT_BYTES));
        assertTrue(counter.getCounter(ServerRTCounter.NATIVE_TIME) >= 0);
        try {
            // One past the MMR_INSTANCE index is out of range and throws with that index, 5, in
            // its message.
            counter.getCounter(ServerRTCounter.MMR_INSTANCE + 1);
            throw new AssertionError();
        } catch (RuntimeException e) {
            assertEquals("invalid counter 5", e.getMessage());
        }

        String took = out(() -> new BITakeTime("Loading", "loaded", null, "no data", 1000).stop(false));
        // The pattern allows a sign, dots and E notation because elapsed times are printed as
        // unformatted numbers. The default BITakeTime prints Processing... done after.
        assertTrue(took, took.matches("Loading loaded: -?[0-9.E-]+ ms\\. no data" + NL));
        assertTrue(out(() -> new BITakeTime().stop()).matches("Processing\\.\\.\\. done after [0-9.E-]+ ms\\." + NL));
    }
}
