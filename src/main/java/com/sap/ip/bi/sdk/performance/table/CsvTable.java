/*
 * Renders a Table as comma-separated text: an optional header line, then one line per body row,
 * each ended by the CRLF separator inherited from Table. toString calls renderTable, which joins
 * renderHeader and renderBody. Both of these go through renderRow, which puts commas between
 * cells, and renderCell, which doubles embedded quotes and wraps a cell in quotes when it holds a
 * quote, comma, blank, tab, CR, LF or a character outside 0x20 to 0x7F. main builds a small sample
 * table and prints it once with the header and once without it.
 */
package com.sap.ip.bi.sdk.performance.table;

import java.util.Iterator;

/**
 * This class implements a Table that is able to render an Table as a standard
 * csv. If <code>added</code> objects are not strings <code>toString()</code>
 * is used.
 * 
 * To use CsvTable for printing performance measurement results, see
 * {@link KpiTable} for details.
 * 
 * @see Table
 */
public class CsvTable extends Table {

    /**
     * Lower bound of the range renderCell leaves unquoted; the test is strict, so 0x20 and 0x7F
     * themselves do not force quotes.
     */
    private static final char MIN_PRINTABLE = 0x20;

    private static final char MAX_PRINTABLE = 0x7F;

    private static final char CR = 0x0D;

    private static final char LF = 0x0A;

    private static final char TAB = 0x09;

    private static final char BLANK = 0x20;

    private static final char QUOTE = 0x22;

    private static final char SEPARATOR = 0x2C;

    /**
     * String form of the comma, so renderRow can switch sep to it after the first cell.
     */
    private static final String SEPARATOR_S = String.valueOf(SEPARATOR);

    public static void main(String[] args) {
        Table tab = new CsvTable();
        tab.getHeader().addCell("H1");
        tab.getHeader().addCell("H2");
        tab.getBody().addCell("11");
        tab.getBody().addCell("12");
        tab.getBody().addRow();
        tab.getBody().addCell("21");
        tab.getBody().addCell("22");
        tab.getBody().addRow();
        tab.getBody().addCell("21");
        tab.getBody().addCell("22");
        tab.getBody().addRow();
        tab.getBody().addCell("3 1");
        tab.getBody().addCell("3,2");
        System.out.println(tab.toString());
        tab.printWithHeader(false);
        System.out.println(tab.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return renderTable();
    }

    private String renderTable() {
        StringBuffer buf = new StringBuffer().append(renderHeader(getHeader()))
                .append(renderBody(getBody()));
        return buf.toString();
    }

    private StringBuffer renderHeader(Row header) {
        // Returning an empty buffer means no header line is written at all, not even a blank one.
        if (!printWithHeader()) {
            return new StringBuffer();
        }
        return renderRow(header);
    }

    private StringBuffer renderBody(Body body) {
        StringBuffer buf = new StringBuffer();
        for (Iterator i = body.iterator(); i.hasNext();) {
            Row row = (Row) i.next();
            buf.append(renderRow(row));
        }
        return buf;
    }

    private StringBuffer renderRow(Row row) {
        StringBuffer buf = new StringBuffer();
        // sep starts empty so no comma precedes the first cell; for example, cells 11 and 12
        // render as 11,12 followed by CRLF.
        String sep = "";
        for (Iterator i = row.iterator(); i.hasNext();) {
            String value = (String) i.next();
            buf.append(sep).append(renderCell(value));
            sep = SEPARATOR_S;
        }
        // A row with no cells still gets a line break, so a fresh table's seeded empty body row
        // yields one empty line.
        buf.append(CRLF);
        return buf;
    }

    private StringBuffer renderCell(final String value) {
        StringBuffer buf = new StringBuffer();
        char[] val = value.toCharArray();
        // Quoting is decided only after the whole value has been scanned, so the opening quote is
        // inserted at the front afterwards.
        boolean escaped = false;
        for (int i = 0; i < val.length; i++) {
            switch (val[i]) {
                case QUOTE:
                    escaped = true;
                    buf.append(QUOTE).append(QUOTE);
                    break;
                case TAB:
                case CR:
                case LF:
                case SEPARATOR:
                case BLANK:
                    // These characters mark the cell for quoting and then fall through to the
                    // default branch, which copies them unchanged.
                    escaped = true;
                    // break omitted intentionally!
                default:
                    buf.append(val[i]);
                    if (val[i] < MIN_PRINTABLE || val[i] > MAX_PRINTABLE) {
                        escaped = true;
                    }
                    break;
            }
        }
        if (escaped) {
            // Example: 3,2 becomes "3,2", a"b becomes "a""b", and 11 stays unquoted.
            buf.insert(0, QUOTE).append(QUOTE);
        }
        return buf;
    }

}
