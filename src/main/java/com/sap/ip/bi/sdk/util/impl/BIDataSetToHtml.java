/*
 * Builds HTML for a data set by appending markup to one StringBuffer that every tag method writes
 * to. renderHtmlPage wraps renderHtmlTable in doctype, head, style and body tags, and
 * renderHtmlTable picks a layout by the number of axis cursors. The layouts walk the axis cursors
 * with beforeFirst and next, write member captions as header cells and read each value from the
 * data set while the cursors sit on that position. A TotalIndex per axis records which positions
 * carry a '*' in their member caption, so data cells in those rows or columns get the total style.
 * The buffer is only created by the constructors, so repeated renders accumulate until getContent
 * or flush reads it.
 */
package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Renders a data set as HTML table or page into an internal buffer, which can
 * be retrieved with <code>getContent</code> or written with <code>flush</code>.
 */

public class BIDataSetToHtml {

    private static final String DOCTYPE = 
        "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">";
    
    private static final String CSS =
        ( "<style type=\"text/css\">\n" +
          "<!--\n" +
          "h3 { font: 14pt arial, helvetica, sans-serif; font-weight: bold; color: #003366}\n" +
          "h4 { font: 12pt arial, helvetica, sans-serif; font-weight: bold; color: #003366}\n" +
          "hr { color: #003366; size: 1pt; align: left;}\n" +
          "body { font: 10pt arial, helvetica, sans-serif; background-color:#ffffff; margin:20px}\n" +
          "table { border: 1px solid #909cae; border-collapse: collapse}\n" +
          "td.headCaption { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight: bold; background-color:#ffffff; margin:20px; text-align:center}\n" +
          "td.headCenter { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#c4d9e9; margin:20px; text-align:center}\n" +
		  "td.headCenterTotal { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight:bold; background-color:#f5ff7f; margin:20px; text-align:center}\n" +
		  "td.headLeft { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#c4d9e9; margin:20px; text-align:left}\n" +
		  "td.headLeftTotal { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight:bold; background-color:#f5ff7f; margin:20px; text-align:left}\n" +
		  "td.headEmpty { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#ffffff; margin:20px; text-align:left}\n" +
		  "td.odd { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#d4e2ee; margin:20px; text-align:right}\n" +
		  "td.even { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#eff6fb; margin:20px; text-align:right}\n" +
		  "td.total { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight:bold; background-color:#f5ff7f; margin:20px; text-align:right}\n" +
		  "td.single { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#eff6fb; margin:20px; text-align:left}\n" +
          ".code { font-family: Courier, mono}\n" +
          "--></style>");
    /**
     * Created by init and appended to by every markup method; it is never cleared, so a second
     * render on the same instance is appended after the first.
     */
    private StringBuffer content = null;
    /**
     * Column names passed to getString for header and data cells; the no-argument constructor
     * keeps member caption and formatted value, the other constructor takes the given columns'
     * toString values. The '*' total test always reads MEMBER_CAPTION, whatever memberText is.
     */
    private String memberText = IBICursorColumn.MEMBER_CAPTION.toString();
    private String cellText = IBICursorColumn.FORMATTED_VALUE.toString();
    
    /**
     * Growable list of Boolean flags indexed by cursor position; a position that was never set
     * reads as false.
     */
    private final static class TotalIndex {
    
        private List totals = new ArrayList();
        
        public void setTotal(int index, boolean total) {
            init(index);
            // Only a true argument writes; false merely pads the list, so a position flagged by
            // one dimension stays a total when a later dimension's member at the same position is
            // not.
            if (total) {
                totals.set(index, Boolean.TRUE);
            }
        }
        
        public boolean isTotal(int index) {
            init(index);
            boolean result = ((Boolean) totals.get(index)).booleanValue();
            return result;
        }
        
        private void init(int index) {
            // Pads with FALSE up to and including index: with size 2 and index 4 the loop runs for
            // i = 0, 1, 2 and adds three entries, giving size 5 so get(4) and set(4) are valid.
            if (index > totals.size()-1) {
                int totalsSize = totals.size();
                for (int i = 0; i <= index - totalsSize; i++) {
                    totals.add(Boolean.FALSE);
                }
            }
        }
    
    } // TotalIndex
   
    public BIDataSetToHtml() {
        init();
    }
    
    public BIDataSetToHtml(IBICursorColumn memberText, IBICursorColumn cellText) {
        this.memberText = memberText.toString();
        this.cellText = cellText.toString();
        init();
    }

    private void init() {
        content = new StringBuffer();
    }

    /**
     * Returns the buffer so far without clearing it; flush reads it the same way.
     */
    public String getContent() {
        return content.toString();
    }

    /**
     * A null or empty file name writes to System.out, which is flushed but left open.
     */
    public void flush(String fileName) {
        PrintStream out = null;
        // Only a non-empty name opens a file, and FileOutputStream creates or overwrites it.
        if (fileName != null && fileName.length() > 0) {
            try {
                out = new PrintStream(new FileOutputStream(fileName));
            } catch (FileNotFoundException ex) {
                // The failure is printed and then rethrown unchecked with the default locale and
                // the exception text, so nothing is written.
                ex.printStackTrace();
                throw new BIRuntimeException(Locale.getDefault(), ex.toString(), 
                        ex);
            }
        } else {
            out = System.out;
        }
        out.print(content.toString());
        out.flush();
        // Closes only a stream this method opened itself.
        if (out != System.out) {
            out.close();
        }
    }
    
    /**
     * Emits the page in document order; the style block from css goes inside head before body
     * opens, and the table sits inside body.
     */
    public void renderHtmlPage(IBIDataSet dataSet) throws Exception {
        docType();
        html(true);
        head(true);
        title("Result Set");
        css();
        head(false);
        body(true);
        
        renderHtmlTable(dataSet);
        
        body(false);
        html(false);
    }
    
    public void renderHtmlTable(IBIDataSet dataSet) throws Exception {
        List axisCursors = dataSet.getAxisCursor();

        // The same table tags surround every layout: width 700, border 1, no padding or spacing.
        table(700, 1, 0, 0, true);
        
        // Two or more axes render only axes 0 as columns and 1 as rows; one axis renders column
        // headers above a single data row; no axis renders the data set's one value.
        if (axisCursors.size() >= 2) {
            renderHtmlTable2Axes(dataSet);
        }
        else if (axisCursors.size() >= 1) {
            renderHtmlTable1Axis(dataSet);
        }
        else {
            renderHtmlTable1Cell(dataSet);
        }
            
        table(700, 1, 0, 0, false);
    }

    /**
     * The one value is read directly from the data set without moving any cursor.
     */
    private void renderHtmlTable1Cell(IBIDataSet dataSet) throws Exception {
        tr(true);
        td(escape(dataSet.getString(cellText)), "single");
        tr(false);
    }

    private void renderHtmlTable1Axis(IBIDataSet dataSet) throws Exception {
        IBIAxisCursor columnCursor = dataSet.getAxisCursor(0);
        columnCursor.last();
        
        TotalIndex columnTotalIndex = new TotalIndex();

        // One header row per column dimension: its name in a caption cell, then its member at each
        // column position, in the same order as the data row below.
        for (Iterator i = columnCursor.getDimensionCursor().iterator(); i.hasNext();) {
            IBIDimensionCursor columnDimensionCursor = (IBIDimensionCursor) i.next();

            tr(true);
            td(escape(columnDimensionCursor.getName()), "headCaption");

            int current = 0;
            columnCursor.beforeFirst();
            while (columnCursor.next()) {

                // A '*' in the member caption marks a total; its position is recorded so the data
                // cell under it uses the total style.
                if (columnDimensionCursor.getString(IBICursorColumn.MEMBER_CAPTION.toString()).indexOf('*') >= 0) {
                    td(escape(columnDimensionCursor.getString(memberText)), "headCenterTotal");
                    columnTotalIndex.setTotal(current, true);
                }
                else {
                    td(escape(columnDimensionCursor.getString(memberText)), "headCenter");
                    columnTotalIndex.setTotal(current, false);
                }
                current++;
            }
            tr(false);
        }

        tr(true);
        // The empty cell lines the values up under the members, since each header row starts with
        // the dimension caption.
        td("&nbsp;", "headEmpty");
        
        int current = 0;
        columnCursor.beforeFirst();
        while (columnCursor.next()) {
            // The value is read while the column cursor is on the position, which is the same
            // index counted in the header pass.
            td(escape(dataSet.getString(cellText)), columnTotalIndex.isTotal(current) ? "total" : "even");
            current++;
        }
        tr(false);
    }
    
    private void renderHtmlTable2Axes(IBIDataSet dataSet) throws Exception {
        IBIAxisCursor columnCursor = dataSet.getAxisCursor(0);
        IBIAxisCursor rowCursor = dataSet.getAxisCursor(1);

        TotalIndex columnTotalIndex = new TotalIndex();
        TotalIndex rowTotalIndex = new TotalIndex();

        int columnDimensionCount = columnCursor.getDimensionCursor().size();
        int rowDimensionCount = rowCursor.getDimensionCursor().size();
        
        int i = 0;
        for (Iterator iterator = columnCursor.getDimensionCursor().iterator(); iterator.hasNext();) {
            IBIDimensionCursor columnDimensionCursor = (IBIDimensionCursor) iterator.next();

            tr(true);

            // Every column dimension but the last gets a row whose leading cells span the
            // row-header width: rowDimensionCount - 1 empty cells plus the column dimension's
            // name. With 2 row and 3 column dimensions, the first two header rows start with one
            // empty cell and a column name.
            if (i < columnDimensionCount-1) {
                for (int j = 0; j < rowDimensionCount - 1; j++) {
                    td("&nbsp;", "headEmpty");
                }
                td(escape(columnDimensionCursor.getName()), "headCaption");
            }
            else {
                // The last header row holds the row dimension names, the final one joined to the
                // last column dimension's name as row \ column, so the header block is
                // rowDimensionCount cells wide like the data rows.
                int j = 0;
                for (Iterator iterator2 = rowCursor.getDimensionCursor().iterator(); iterator2.hasNext();) {
                    IBIDimensionCursor rowDimensionCursor = (IBIDimensionCursor) iterator2.next();
                    if (j < rowDimensionCount - 1) {
                        td(escape(rowDimensionCursor.getName()), "headCaption");
                    }
                    else {
                        td(escape(rowDimensionCursor.getName()) + "&nbsp;\\&nbsp;" + escape(columnDimensionCursor.getName()), "headCaption");
                    }
                    j++;
                }
            }

            // Column positions are counted from 0 again for each dimension, so all dimensions flag
            // into the same TotalIndex slots.
            int current = 0;
            columnCursor.beforeFirst();
            while (columnCursor.next()) {
                if (columnDimensionCursor.getString(IBICursorColumn.MEMBER_CAPTION.toString()).indexOf('*') >= 0) {
                    td(escape(columnDimensionCursor.getString(memberText)), "headCenterTotal");
                    columnTotalIndex.setTotal(current, true);
                }
                else {
                    td(escape(columnDimensionCursor.getString(memberText)), "headCenter");
                    columnTotalIndex.setTotal(current, false);
                }
                current++;
            }
            tr(false);
            i++;
        }

        int currentRow = 0;
        rowCursor.beforeFirst();
        while (rowCursor.next()) {
            tr(true);
            for (Iterator iterator = rowCursor.getDimensionCursor().iterator(); iterator.hasNext();) {
                IBIDimensionCursor rowDimensionCursor = (IBIDimensionCursor) iterator.next();
                
                // The row is flagged total if any of its row dimensions has a '*' member caption,
                // since setTotal with false never clears a flag.
                if (rowDimensionCursor.getString(IBICursorColumn.MEMBER_CAPTION.toString()).indexOf('*') >= 0) {
                    td(escape(rowDimensionCursor.getString(memberText)), "headLeftTotal");
                    rowTotalIndex.setTotal(currentRow, true);
                }
                else {
                    td(escape(rowDimensionCursor.getString(memberText)), "headLeft");
                    rowTotalIndex.setTotal(currentRow, false);
                }
            }

            int currentColumn = 0;
            // The column cursor is rewound for every row so each row walks all column positions.
            columnCursor.beforeFirst();
            while (columnCursor.next()) {

                // A cell is a total when its column or its row is; other cells alternate by row
                // parity, row 0 even, row 1 odd, row 2 even.
                if (columnTotalIndex.isTotal(currentColumn) || rowTotalIndex.isTotal(currentRow)) {
                    td(escape(dataSet.getString(cellText)), "total");
                }
                else {
                    td(escape(dataSet.getString(cellText)), ((currentRow & 1) == 0) ? "even" : "odd");
                }
                currentColumn++;
            }
            tr(false);
            currentRow++;
        }
    }

    public void docType() throws Exception {
        content.append( "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
    }

    public void html(boolean start) throws Exception {
        if (start) {
            content.append( "<html>\n");
        }
        else {
            content.append( "</html>\n");
        }
    }
    public void head(boolean start) throws Exception {
        if (start) {
            content.append( "<head>\n");
        }
        else {
            content.append( "</head>\n");
        }
    }
    public void title(String title) throws Exception {
        // The title text is inserted as given, without escaping.
        content.append( "<title>" + title + "</title>\n");
    }
    public void css() throws Exception {
        content.append( ( "<style type=\"text/css\">\n" +
                          "<!--\n" +
                          "h3 { font: 14pt arial, helvetica, sans-serif; font-weight: bold; color: #003366}\n" +
                          "h4 { font: 12pt arial, helvetica, sans-serif; font-weight: bold; color: #003366}\n" +
                          "hr { color: #003366; size: 1pt; align: left;}\n" +
                          "body { font: 10pt arial, helvetica, sans-serif; background-color:#ffffff; margin:20px}\n" +
                          "table { border: 1px solid #909cae; border-collapse: collapse}\n" +
						  "td.headCaption { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight: bold; background-color:#ffffff; margin:20px; text-align:center}\n" +
						  "td.headCenter { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#c4d9e9; margin:20px; text-align:center}\n" +
						  "td.headCenterTotal { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight:bold; background-color:#f5ff7f; margin:20px; text-align:center}\n" +
						  "td.headLeft { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#c4d9e9; margin:20px; text-align:left}\n" +
						  "td.headLeftTotal { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight:bold; background-color:#f5ff7f; margin:20px; text-align:left}\n" +
						  "td.headEmpty { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#ffffff; margin:20px; text-align:left}\n" +
						  "td.odd { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#d4e2ee; margin:20px; text-align:right}\n" +
						  "td.even { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#eff6fb; margin:20px; text-align:right}\n" +
						  "td.total { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight:bold; background-color:#f5ff7f; margin:20px; text-align:right}\n" +
						  "td.single { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#eff6fb; margin:20px; text-align:left}\n" +
                          ".code { font-family: Courier, mono}\n" +
                          "--></style>"));      
    }
    public void body(boolean start) throws Exception {
        if (start) {
            content.append( "<body>\n");
        }
        else {
            content.append( "</body>\n");
        }
    }
    public void table(boolean start) throws Exception {
        if (start) {
            content.append( "<table>\n");
        }
        else {
            content.append( "</table>\n");
        }
    }
    /**
     * Attribute values are written unquoted after the opening tag name; the closing call ignores
     * the numbers.
     */
    public void table(int width, int border, int cellpadding, int cellspacing, boolean start) throws Exception {
        if (start) {
            content.append( "<table");
            content.append( " width=" + width);
            content.append( " border=" + border);
            content.append( " cellpadding=" + cellpadding);
            content.append( " cellspacing=" + cellspacing);
            content.append( ">\n");
        }
        else {
            content.append( "</table>\n");
        }
    }
    public void tr(boolean start) throws Exception {
        if (start) {
            content.append( "<tr>");
        }
        else {
            content.append( "</tr>\n");
        }
    }
    public void td(String data) throws Exception {
        td(data, null);
    }
    public void td(String data, String clazz) throws Exception {
        // Opens and closes the cell in one call; data is inserted as given, so the render methods
        // escape the data set's text before passing it.
        td(data, clazz, true);
        td(data, clazz, false);
    }
    public void td(String data, String clazz, boolean start) throws Exception {
        if (start) {
            content.append( "<td");
            // A null class omits the attribute and null data writes an empty cell.
            content.append( clazz != null ? (" class=\"" + clazz + "\"") : "");
            content.append( ">");
            content.append( data != null ? data : "");
        }
        else {
            content.append( "</td>");
        }
    }
    
    /**
     * Escapes the HTML markup characters of a data set's text; null stays null.
     */
    private static String escape(String text) {
        return text == null ? null : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Appends raw text to the buffer, for markup placed between the generated tags.
     */
    public void content(String content) throws Exception {
        this.content.append( content);
    }
}
