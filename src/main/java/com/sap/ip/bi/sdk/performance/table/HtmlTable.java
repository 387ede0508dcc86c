/*
 * Renders a Table as an HTML table element: a thead holding the header row and a tbody holding one
 * tr per body row, with each td on its own indented line. toString calls renderTable, which wraps
 * renderHeader and renderBody in the table tags, and both build their cells through renderCell.
 * Cell text is inserted exactly as stored, with no escaping. renderHeader never consults the
 * header flag, so the header is written whatever printWithHeader(false) sets.
 */
package com.sap.ip.bi.sdk.performance.table;

import java.util.Iterator;

/**
 * This class can be used to generate HTML tables. If <code>added</code>
 * objects are not strings <code>toString()</code> is used. You have to make
 * sure that the strings are HTML encoded.
 * 
 * To use HtmlTable for printing performance measurement results, see
 * {@link KpiTable} for details.
 * 
 * @see Table
 */
public class HtmlTable extends Table {

    /**
     * Every tag constant except the cell prefix ends with CRLF, so each tag and each cell lands on
     * its own line; the leading blanks indent thead and tbody by one space, tr by two and td by
     * three.
     */
    private static final String tablePrefix = "<table>" + CRLF;

    private static final String tableSuffix = "</table>" + CRLF;

    private static final String tableHeaderPrefix = " <thead>" + CRLF;

    private static final String tableHeaderSuffix = " </thead>" + CRLF;

    private static final String tableBodyPrefix = " <tbody>" + CRLF;

    private static final String tableBodySuffix = " </tbody>" + CRLF;

    private static final String tableRowPrefix = "  <tr>" + CRLF;

    private static final String tableRowSuffix = "  </tr>" + CRLF;

    /**
     * The prefix has no line break, so the value sits on the same line as its opening td.
     */
    private static final String tableCellPrefix = "   <td>";

    private static final String tableCellSuffix = "</td>" + CRLF;

    public static void main(String[] args) {
        Table tab = new HtmlTable();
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
    }

    /**
     * KpiTable.printTable calls printWithHeader(false) on any table it gets, but for this class
     * the getter still answers true.
     */
    public boolean printWithHeader() {
        return true;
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
        StringBuffer buf = new StringBuffer().append(tablePrefix).append(
                renderHeader(getHeader())).append(renderBody(getBody()))
                .append(tableSuffix);
        return buf.toString();
    }

    private StringBuffer renderHeader(Row header) {
        // The header is always one tr inside thead, even with no header cells, in which case it is
        // an empty row.
        StringBuffer buf = new StringBuffer().append(tableHeaderPrefix).append(
                tableRowPrefix);
        for (Iterator i = header.iterator(); i.hasNext();) {
            String value = (String) i.next();
            buf.append(renderCell(value));
        }
        buf.append(tableRowSuffix).append(tableHeaderSuffix);
        return buf;
    }

    private StringBuffer renderBody(Body body) {
        // A fresh Table's body already holds one empty row, so an untouched table still renders an
        // empty tr inside tbody.
        StringBuffer buf = new StringBuffer().append(tableBodyPrefix);
        for (Iterator i = body.iterator(); i.hasNext();) {
            Row row = (Row) i.next();
            buf.append(renderRow(row));
        }
        buf.append(tableBodySuffix);
        return buf;
    }

    private StringBuffer renderRow(Row row) {
        StringBuffer buf = new StringBuffer().append(tableRowPrefix);
        for (Iterator i = row.iterator(); i.hasNext();) {
            String value = (String) i.next();
            buf.append(renderCell(value));
        }

        buf.append(tableRowSuffix);
        return buf;
    }

    private StringBuffer renderCell(final String value) {
        // Example: the value 3,2 yields three blanks, then <td>3,2</td>, then CRLF; a null value
        // appends the text null.
        return new StringBuffer().append(tableCellPrefix).append(value).append(
                tableCellSuffix);
    }
}
