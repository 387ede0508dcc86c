/*
 * Renders a Table's header and body rows as boxed text, drawing the borders from one of two
 * 21-character glyph sets (ANSI or plain ASCII). toString calls renderTable, which joins
 * renderHeader and renderBody. Those build each ruled line from the width array, and each content
 * line from the row cells, with renderCell padding every cell to its column width. The escape set,
 * align and width are fixed at construction and read by every render step. Each separator is one
 * character and each column segment is exactly width[i] characters, so borders and content line
 * up.
 */
package com.sap.ip.bi.sdk.performance.table;

import java.util.Iterator;

public class TextTable extends Table {

    // ASCII =========================================================================================================

    private static final char ASCII_HEADER_TOP_LEFT = '+';
    private static final char ASCII_HEADER_TOP_JUNCTION = '+';
    private static final char ASCII_HEADER_TOP_RIGHT = '+';
    private static final char ASCII_HEADER_BOTTOM_LEFT = '+';
    private static final char ASCII_HEADER_BOTTOM_JUNCTION = '+';
    private static final char ASCII_HEADER_BOTTOM_RIGHT = '+';
    private static final char ASCII_HEADER_TOP_LINE = '=';
    private static final char ASCII_HEADER_BOTTOM_LINE = '=';
    private static final char ASCII_HEADER_LEFT_SEP = '|';
    private static final char ASCII_HEADER_CENTER_SEP = '|';
    private static final char ASCII_HEADER_RIGHT_SEP = '|';
    private static final char ASCII_BODY_CENTER_LEFT = '+';
    private static final char ASCII_BODY_CENTER_JUNCTION = '+';
    private static final char ASCII_BODY_CENTER_RIGHT = '+';
    private static final char ASCII_BODY_BOTTOM_LEFT = '+';
    private static final char ASCII_BODY_BOTTOM_JUNCTION = '+';
    private static final char ASCII_BODY_BOTTOM_RIGHT = '+';
    private static final char ASCII_BODY_LEFT_SEP = '|';
    private static final char ASCII_BODY_CENTER_SEP = '|';
    private static final char ASCII_BODY_RIGHT_SEP = '|';
    private static final char ASCII_BODY_LINE = '-';

    // ANSI ==========================================================================================================

    // box drawing characters as code page 437 byte values
    private static final char ANSI_HEADER_TOP_LEFT = '\u00d5';
    private static final char ANSI_HEADER_TOP_JUNCTION = '\u00d1';
    private static final char ANSI_HEADER_TOP_RIGHT = '\u00b8';
    private static final char ANSI_HEADER_BOTTOM_LEFT = '\u00c6';
    private static final char ANSI_HEADER_BOTTOM_JUNCTION = '\u00d8';
    private static final char ANSI_HEADER_BOTTOM_RIGHT = '\u00b5';
    private static final char ANSI_HEADER_TOP_LINE = '\u00cd';
    private static final char ANSI_HEADER_BOTTOM_LINE = '\u00cd';
    private static final char ANSI_HEADER_LEFT_SEP = '\u00b3';
    private static final char ANSI_HEADER_CENTER_SEP = '\u00b3';
    private static final char ANSI_HEADER_RIGHT_SEP = '\u00b3';
    private static final char ANSI_BODY_CENTER_LEFT = '\u00c3';
    private static final char ANSI_BODY_CENTER_JUNCTION = '\u00c5';
    private static final char ANSI_BODY_CENTER_RIGHT = '\u00b4';
    private static final char ANSI_BODY_BOTTOM_LEFT = '\u00c0';
    private static final char ANSI_BODY_BOTTOM_JUNCTION = '\u00c1';
    private static final char ANSI_BODY_BOTTOM_RIGHT = '\u00d9';
    private static final char ANSI_BODY_LEFT_SEP = '\u00b3';
    private static final char ANSI_BODY_CENTER_SEP = '\u00b3';
    private static final char ANSI_BODY_RIGHT_SEP = '\u00b3';
    private static final char ANSI_BODY_LINE = '\u00c4';

    // POS MAPPING ===================================================================================================

    private static final int HEADER_TOP_LEFT = 0;
    private static final int HEADER_TOP_JUNCTION = 1;
    private static final int HEADER_TOP_RIGHT = 2;
    private static final int HEADER_BOTTOM_LEFT = 3;
    private static final int HEADER_BOTTOM_JUNCTION = 4;
    private static final int HEADER_BOTTOM_RIGHT = 5;
    private static final int HEADER_TOP_LINE = 6;
    private static final int HEADER_BOTTOM_LINE = 7;
    private static final int HEADER_LEFT_SEP = 8;
    private static final int HEADER_CENTER_SEP = 9;
    private static final int HEADER_RIGHT_SEP = 10;
    private static final int BODY_CENTER_LEFT = 11;
    private static final int BODY_CENTER_JUNCTION = 12;
    private static final int BODY_CENTER_RIGHT = 13;
    private static final int BODY_BOTTOM_LEFT = 14;
    private static final int BODY_BOTTOM_JUNCTION = 15;
    private static final int BODY_BOTTOM_RIGHT = 16;
    private static final int BODY_LEFT_SEP = 17;
    private static final int BODY_CENTER_SEP = 18;
    private static final int BODY_RIGHT_SEP = 19;
    private static final int BODY_LINE = 20;

    /**
     * The entries must stay in the same order as the index constants HEADER_TOP_LEFT (0) through
     * BODY_LINE (20), because the render methods read glyphs as escape[index]. Adding a glyph role
     * means adding a constant and an entry in both this array and ASCII at the same position.
     */
    public static final char[] ANSI = {
        ANSI_HEADER_TOP_LEFT,
        ANSI_HEADER_TOP_JUNCTION,
        ANSI_HEADER_TOP_RIGHT,
        ANSI_HEADER_BOTTOM_LEFT,
        ANSI_HEADER_BOTTOM_JUNCTION,
        ANSI_HEADER_BOTTOM_RIGHT,
        ANSI_HEADER_TOP_LINE,
        ANSI_HEADER_BOTTOM_LINE,
        ANSI_HEADER_LEFT_SEP,
        ANSI_HEADER_CENTER_SEP,
        ANSI_HEADER_RIGHT_SEP,
        ANSI_BODY_CENTER_LEFT,
        ANSI_BODY_CENTER_JUNCTION,
        ANSI_BODY_CENTER_RIGHT,
        ANSI_BODY_BOTTOM_LEFT,
        ANSI_BODY_BOTTOM_JUNCTION,
        ANSI_BODY_BOTTOM_RIGHT,
        ANSI_BODY_LEFT_SEP,
        ANSI_BODY_CENTER_SEP,
        ANSI_BODY_RIGHT_SEP,
        ANSI_BODY_LINE
    };

    /**
     * Uses the same 21-slot layout as ANSI, with '+' for every corner and junction, '=' for header
     * rules, '-' for body rules and '|' for vertical separators.
     */
    public static final char[] ASCII = {
        ASCII_HEADER_TOP_LEFT,
        ASCII_HEADER_TOP_JUNCTION,
        ASCII_HEADER_TOP_RIGHT,
        ASCII_HEADER_BOTTOM_LEFT,
        ASCII_HEADER_BOTTOM_JUNCTION,
        ASCII_HEADER_BOTTOM_RIGHT,
        ASCII_HEADER_TOP_LINE,
        ASCII_HEADER_BOTTOM_LINE,
        ASCII_HEADER_LEFT_SEP,
        ASCII_HEADER_CENTER_SEP,
        ASCII_HEADER_RIGHT_SEP,
        ASCII_BODY_CENTER_LEFT,
        ASCII_BODY_CENTER_JUNCTION,
        ASCII_BODY_CENTER_RIGHT,
        ASCII_BODY_BOTTOM_LEFT,
        ASCII_BODY_BOTTOM_JUNCTION,
        ASCII_BODY_BOTTOM_RIGHT,
        ASCII_BODY_LEFT_SEP,
        ASCII_BODY_CENTER_SEP,
        ASCII_BODY_RIGHT_SEP,
        ASCII_BODY_LINE
    };

    //================================================================================================================

    public static final class Align {
        /**
         * The private constructor makes LEFT, CENTER and RIGHT the only instances, which is why
         * renderCell can compare alignments with ==.
         */
        private Align() {
        }

        public static final Align LEFT = new Align();
        public static final Align CENTER = new Align();
        public static final Align RIGHT = new Align();
    }

    /**
     * Glyph set chosen once in the constructor, and every border or separator character is looked
     * up in it by position constant.
     */
    private final char[] escape;
    /**
     * Per-column alignment, applied to body cells only, since renderHeader always centers header
     * cells.
     */
    private final Align[] align;
    /**
     * Column widths in characters, not counting separators; width.length alone sets how many
     * segments each ruled line has.
     */
    private final int[] width;

    //================================================================================================================

    private TextTable() {
        align = null;
        width = null;
        escape = ANSI;
    }

    //================================================================================================================

    public TextTable(Align[] align, int[] width) {
        // Stores the caller's arrays by reference, so later changes to them change the rendering,
        // and defaults to the ANSI glyph set.
        this.align = align;
        this.width = width;
        this.escape = ANSI;
    }

    public TextTable(Align[] align, int[] width, boolean isASCII) {
        this.align = align;
        this.width = width;
        // True selects the plain '+', '-', '=', '|' set; false behaves exactly like the
        // two-argument constructor.
        if (isASCII) {
            this.escape = ASCII;
        } else {
            this.escape = ANSI;
        }
    }

    //================================================================================================================

    public static void main(String[] args) {

        // Demo table with two columns, the first left-aligned in 10 characters and the second
        // right-aligned in 20.
        Table tab = new TextTable(new Align[]{Align.LEFT, Align.RIGHT}, new int[]{10, 20});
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
        System.out.print(tab.toString());

        // After the header flag is switched off, the same rows render again without header lines.
        tab.printWithHeader(false);
        System.out.println(tab.toString());
    }

    //================================================================================================================

    @Override
    public String toString() {
        // Rebuilds the whole text on every call, so changes to rows or the header flag show up at
        // once.
        return renderTable();
    }

    //================================================================================================================

    private String renderTable() {
        // The header's closing rule is not part of renderHeader; renderBody emits it before the
        // first body row.
        StringBuffer buf = new StringBuffer()
            .append(renderHeader(getHeader()))
            .append(renderBody(getBody()));
        return buf.toString();
    }

    private StringBuffer renderHeader(Row header) {
        StringBuffer buf = new StringBuffer();
        // With the header off, the buffer stays empty and no top border is drawn at all, so the
        // output begins with the first body row.
        if (!printWithHeader()) {
            return buf;
        }
        buf.append(renderHeaderTop());
        // content
        int index = 0;
        char sep = escape[HEADER_LEFT_SEP];
        // index moves through width in step with the cells, and header cells are always centered
        // regardless of align.
        for (Iterator i = header.iterator(); i.hasNext();) {
            String value = (String)i.next();
            buf.append(sep).append(renderCell(value, Align.CENTER, width[index]));
            sep = escape[HEADER_CENTER_SEP];
            index++;
        }
        buf.append(escape[HEADER_RIGHT_SEP]).append(CRLF);
        return buf;
    }

    private StringBuffer renderHeaderTop() {
        StringBuffer buf = new StringBuffer();
        char sep = escape[HEADER_TOP_LEFT];
        // One segment per width entry, joined by junction glyphs; for widths {10, 20} the line is
        // corner, 10 fill chars, junction, 20 fill chars, corner, which is 33 characters before
        // CRLF.
        for (int i = 0; i < width.length; i++) {
            buf.append(sep).append(fill(escape[HEADER_TOP_LINE], (width[i])));
            sep = escape[HEADER_TOP_JUNCTION];
        }
        buf.append(escape[HEADER_TOP_RIGHT]).append(CRLF);
        return buf;
    }

    /**
     * Used by renderBody as the separator before the first row, closing the header box.
     */
    private StringBuffer renderHeaderBottom() {
        StringBuffer buf = new StringBuffer();
        char sep = escape[HEADER_BOTTOM_LEFT];
        for (int i = 0; i < width.length; i++) {
            buf.append(sep).append(fill(escape[HEADER_BOTTOM_LINE], (width[i])));
            sep = escape[HEADER_BOTTOM_JUNCTION];
        }
        buf.append(escape[HEADER_BOTTOM_RIGHT]).append(CRLF);
        return buf;
    }

    /**
     * Rule drawn between consecutive body rows.
     */
    private StringBuffer renderRowCenter() {
        StringBuffer buf = new StringBuffer();
        char sep = escape[BODY_CENTER_LEFT];
        for (int i = 0; i < width.length; i++) {
            buf.append(sep).append(fill(escape[BODY_LINE], (width[i])));
            sep = escape[BODY_CENTER_JUNCTION];
        }
        buf.append(escape[BODY_CENTER_RIGHT]).append(CRLF);
        return buf;
    }

    private StringBuffer renderRowBottom() {
        StringBuffer buf = new StringBuffer();
        char sep = escape[BODY_BOTTOM_LEFT];
        for (int i = 0; i < width.length; i++) {
            buf.append(sep).append(fill(escape[BODY_LINE], (width[i])));
            sep = escape[BODY_BOTTOM_JUNCTION];
        }
        buf.append(escape[BODY_BOTTOM_RIGHT]).append(CRLF);
        return buf;
    }

    private StringBuffer renderBody(Body body) {
        StringBuffer buf = new StringBuffer();
        // Built once and reused as the separator before every row after the first.
        StringBuffer rowSep = renderRowCenter();
        StringBuffer sep;
        // Without a header, the first row gets no line above it, matching renderHeader's empty
        // output.
        if (!printWithHeader()) {
            sep = new StringBuffer();
        } else {
            sep = renderHeaderBottom();
        }
        // sep holds the header rule or nothing for the first row, then rowSep afterwards. For an
        // empty body the header's bottom rule is never written, and only the closing bottom line
        // follows the header row.
        for (Iterator i = body.iterator(); i.hasNext();) {
            Row row = (Row)i.next();
            buf.append(sep).append(renderRow(row));
            sep = rowSep;
        }
        // Appended even when the body has no rows.
        buf.append(renderRowBottom());
        return buf;
    }

    private StringBuffer renderRow(Row row) {
        StringBuffer buf = new StringBuffer();
        int index = 0;
        char sep = escape[BODY_LEFT_SEP];
        for (Iterator i = row.iterator(); i.hasNext();) {
            String value = (String)i.next();
            // A row with more cells than entries in width or align throws
            // ArrayIndexOutOfBoundsException. A row with fewer cells yields a content line shorter
            // than the ruled lines.
            buf.append(sep).append(renderCell(value, align[index], width[index]));
            sep = escape[BODY_CENTER_SEP];
            index++;
        }
        buf.append(escape[BODY_RIGHT_SEP]).append(CRLF);
        return buf;
    }

    private StringBuffer renderCell(String value, Align align, int width) {
        StringBuffer buf = new StringBuffer();
        if (align == Align.LEFT) {
            // If value is longer than width, the count is negative and fill adds nothing, so the
            // text spills past the column and pushes the right border out.
            buf.append(value).append(fill(' ', width - value.length()));
        } else if (align == Align.CENTER) {
            // Any odd leftover space goes to the right: width 10 and "abc" give space 7, prefix 3,
            // suffix 4; width 10 and "H1" give 4 and 4.
            int space = width - value.length();
            int prefix = space / 2;
            int suffix = space - prefix;
            buf.append(fill(' ', prefix)).append(value).append(fill(' ', suffix));
        } else if (align == Align.RIGHT) {
            // Pads on the left; "22" in width 20 gets 18 leading spaces.
            buf.append(fill(' ', width - value.length())).append(value);
        } else {
            // Reached for any Align other than the three constants, for example null, and writes
            // the value with no padding.
            buf.append(value);
        }
        return buf;
    }

    /**
     * A count of zero or less returns an empty buffer, which is how over-long cell values end up
     * with no padding.
     */
    private StringBuffer fill(char c, int count) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < count; i++) {
            buf.append(c);
        }
        return buf;
    }

}
