package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.util.impl.BIEnumerationSupports;

/**
 * Row-oriented cell storage behind a cursor. Rows count from one, as first() equals absolute(1),
 * and the negative markers BEFORE_FIRST and AFTER_LAST stand for the two positions outside the
 * rows. Callers should check supports() before relying on random access, restart or updates.
 */
public interface IBIResultSetData {

    /**
     * Fixed set of capability flags passed to supports(); the private constructor keeps the set
     * closed to these four.
     */
    public final static class Supports extends BIEnumerationSupports {
        public static final Supports ACCESS_RANDOM = new Supports("ACCESS.RANDOM");
        public static final Supports ACCESS_RESTART = new Supports("ACCESS.RESTART");

        public static final Supports UPDATE_LOCAL = new Supports("UPDATE.LOCAL");
        public static final Supports UPDATE_WRITETHROUGH = new Supports("UPDATE.WRITETHROUGH");

        private Supports(String name) {
            super(name);
        }

    }

    /**
     * Determines whether the underlying result set data supports
     * the given behavior.
     *
     * @param supports    the type of behavior to check for.
     *
     * @return if the data supports this behavior.
     */
    public boolean supports(Supports supports);

    /**
     * Gets the object of the given column at the given row.
     * The row can either be one of the constants below, or any
     * int between BEFORE_FIRST and AFTER_LAST.  After the call,
     * the cursor hasn't moved at all anywhere.
     *
     * @param column_index   the index of the column.
     * @param row            the int of the row to check.  The valid range is between BEFORE_FIRST and AFTER_LAST.
     *
     * @return the Object for the given cell.
     */
    public Object getObject(int column_index, int row) throws BIResultSetDataException;

    /**
     * Gets the object of the given column at the current row.
     *
     * @param column_index   the index of the column.
     *
     * @return the Object for the given cell.
     */
    public Object getObject(int column_index) throws BIResultSetDataException;

    /**
     * Updates the object for the given column and the  given row.
     * The row can either be one of the constants below, or any
     * int between BEFORE_FIRST and AFTER_LAST.  After the call,
     * the cursor hasn't moved at all anywhere.
     *
     * @param object         the object to update the cell value with.
     * @param column_index   the index of the column.
     * @param row            the int of the row to check.  The valid range is between BEFORE_FIRST and AFTER_LAST.
     */
    public void updateObject(Object object, int column_index, int row) throws BIResultSetDataException;

    /**
     * Updates the object for the given column and the current row.
     *
     * @param object         the object to update the cell value with.
     * @param column_index   the index of the column.
     */
    public void updateObject(Object object, int column_index) throws BIResultSetDataException;

    /**
     * Inserts the object for the given column into the row
     * prepared for insertion.
     *
     * @param object         the object to update the cell value with.
     * @param column_index   the index of the column.
     */
    public void insertObject(Object object, int column_index) throws BIResultSetDataException;

    /**
     * Inserts the prepared row into the result set.
     */
    public void insertRow() throws BIResultSetDataException;

    /**
     * Writes the changes of the current row to the result set.
     */
    public void updateRow() throws BIResultSetDataException;

    /**
     * Move the cursor right before the first row.
     */
    public void beforeFirst() throws BIResultSetDataException;

    /**
     * Move the cursor right after the last row.
     */
    public void afterLast() throws BIResultSetDataException;

    /**
     * Releases all data in the data set, making it unusable.
     */
    public void close() throws BIResultSetDataException;

    /**
     * Fetches the current row position. ie. where the cursor is.
     */
    public int getRow() throws BIResultSetDataException;

    /**
     * Fetches the total row count.
     */
    public int getRowCount() throws BIResultSetDataException;

    /**
     * Move the cursor to the first row. Same as 'absolute(1)'.
     */
    public boolean first() throws BIResultSetDataException;

    /**
     * Move the cursor to the last row.
     */
    public boolean last() throws BIResultSetDataException;

    /**
     * True if the cursor is on the first row.
     */
    public boolean isFirst() throws BIResultSetDataException;

    /**
     * True if the cursor is before the first row.
     */
    public boolean isBeforeFirst() throws BIResultSetDataException;

    /**
     * True if the cursor is right after the last row.
     */
    public boolean isAfterLast() throws BIResultSetDataException;

    /**
     * True if the cursor is on the last row.
     */
    public boolean isLast() throws BIResultSetDataException;

    /**
     * Change the position to the one after. Same as 'absolute( getRow()+1 )'.
     */
    public boolean next() throws BIResultSetDataException;

    /**
     * Change the position to the one before. Same as 'absolute( getRow()-1 )'.
     */
    public boolean previous() throws BIResultSetDataException;

    /**
     * Move the cursor by the specified number of rows (positive=down, negative=up) relative to the current position.
     * Same as 'absolute( getRow()+n )'.
     *
     * @param n    rows relative to the current position to jump at. Positive numbers jump down and negative jump up.
     *
     * @see #absolute(int)
     */
    public boolean relative(int n) throws BIResultSetDataException;

    /**
     * Moves the cursor to an absolute row.
     *
     * @param n    a negative number absolute from the end of the data set, a positive number from the beginning of the data set.
     */
    public boolean absolute(int n) throws BIResultSetDataException;

    /**
     * Number of rows to fetch at a time from the underlying data.
     */
    public void setFetchSize(int rows) throws BIResultSetDataException;

    public int getFetchSize() throws BIResultSetDataException;

    /**
     * Marker row index meaning the position before the first row; passes as a row argument to
     * getObject and updateObject.
     */
    public final static int BEFORE_FIRST = -1;

    /**
     * Marker row index meaning the position after the last row. Both markers are negative, so they
     * cannot clash with a real row number counted from one.
     */
    public final static int AFTER_LAST = -2;

}
