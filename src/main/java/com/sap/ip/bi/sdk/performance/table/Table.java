/*
 * Holds the content shared by the CSV, HTML and text renderers: one header row, a body made of
 * rows of string cells, and a flag saying whether the header should be printed. Every addCell
 * overload stores a string, and non-string values go through String.valueOf. The body always keeps
 * a current row: addCell appends to it and addRow opens a new one, so cells always go to the last
 * row opened. Subclasses implement toString to turn this content into text.
 */
package com.sap.ip.bi.sdk.performance.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class provides general functionality to create CSV, HTML or text tables.
 * Choose the desired type to create a table instance.
 * 
 * To use the Table concept for printing performance measurement results see
 * {@link KpiTable} for details.
 * 
 */
public abstract class Table {

    /**
     * Read from the line.separator system property, so the line ending written by the subclasses
     * depends on the platform.
     */
    protected static final String CRLF = System.getProperty("line.separator");

    private class TableHeader implements Row {

        private final List header = new ArrayList();

        public void addCell(String value) {
            header.add(value);
        }

        public void addCell(Object value) {
            // String.valueOf turns a null object into the text null, while the String overload
            // stores null as it is.
            header.add(String.valueOf(value));
        }

        public void addCell(long value) {
            header.add(String.valueOf(value));
        }

        public void addCell(double value) {
            header.add(String.valueOf(value));
        }

        public Iterator iterator() {
            return header.iterator();
        }

    }

    private class TableRow implements Row {

        private final List header = new ArrayList();

        public void addCell(String value) {
            header.add(value);
        }

        public void addCell(Object value) {
            header.add(String.valueOf(value));
        }

        public void addCell(long value) {
            header.add(String.valueOf(value));
        }

        public void addCell(double value) {
            header.add(String.valueOf(value));
        }

        public Iterator iterator() {
            return header.iterator();
        }

    }

    /**
     * Rows are kept in insertion order, and currentRow always refers to the last element of body.
     */
    private class TableBody implements Body {

        private final List body;

        /**
         * Becomes false on the first addCell or addRow and never returns to true; KpiTable.addRow
         * relies on this to skip addRow before its first data row, so the seeded row takes the
         * first cells.
         */
        private boolean isEmpty = true;

        private Row currentRow;

        private TableBody() {
            body = new ArrayList();
            // Seeding one empty row lets addCell work before any addRow, and iteration never
            // yields zero rows.
            currentRow = new TableRow();
            body.add(currentRow);
        }

        public void addRow() {
            currentRow = new TableRow();
            body.add(currentRow);
            // The body counts as non-empty even though the new row has no cells; for example,
            // addRow on a fresh table leaves two empty rows and isEmpty false.
            isEmpty = false;
        }

        public void addCell(String value) {
            currentRow.addCell(value);
            isEmpty = false;
        }

        public void addCell(Object value) {
            currentRow.addCell(value);
            isEmpty = false;
        }

        public void addCell(long value) {
            currentRow.addCell(value);
            isEmpty = false;
        }

        public void addCell(double value) {
            currentRow.addCell(value);
            isEmpty = false;
        }

        public Iterator iterator() {
            return body.iterator();
        }

        public boolean isEmpty() {
            return isEmpty;
        }

    }

    public interface Row {
        public void addCell(String value);

        public void addCell(Object value);

        public void addCell(long value);

        public void addCell(double value);

        public Iterator iterator();
    }

    /**
     * Body extends Row so cells can be added to the body directly, and they go to its current row.
     */
    public interface Body extends Row {
        public void addRow();

        public boolean isEmpty();

    }

    private Row header = new TableHeader();

    private Body body = new TableBody();

    /**
     * Defaults to true; CsvTable reads it through printWithHeader(), while HtmlTable overrides
     * that getter.
     */
    private boolean withHeader = true;

    public Row getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    public void printWithHeader(boolean withHeader) {
        this.withHeader = withHeader;
    }

    public boolean printWithHeader() {
        return withHeader;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public abstract String toString();

}
