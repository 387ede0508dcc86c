/*
 * Implements a read-only, in-memory result set over a list whose elements are rows stored as
 * Object arrays. A single currentRow field holds the cursor position: -1 means before the first
 * row, -2 after the last, and 0..size-1 a 0-based row. getRow and the row arguments of absolute
 * and getObject use 1-based numbers instead. absolute, relative, first, last, beforeFirst and
 * afterLast check supports before moving, and supports answers false for every feature when the
 * list is null, so without a list they throw. Every update, insert and fetch-size call throws, and
 * errors carry the connection info's locale and a message code.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BIResultSetData implements IBIResultSetData {

    private List data = null;
    /**
     * Cursor position: -1 before the first row, -2 after the last, otherwise a 0-based index into
     * data.
     */
    private int currentRow = -1;
    /**
     * Supplies the locale for exception messages; the list-only constructor keeps this default.
     */
    private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

    private BIResultSetData() {
        data = new ArrayList();
    }

    /**
     * The list is stored by reference, not copied, so later changes to it show through this
     * object.
     */
    public BIResultSetData(List data) {
        this.data = data;
    }

    public BIResultSetData(IBIConnectionInfo connectionInfo, List data) {
        this.connectionInfo = connectionInfo;
        // Rejects a null connection info at once, rather than failing later when an exception
        // message needs its locale.
        assertConnectionInfo();
        this.data = data;
    }

    public boolean supports(IBIResultSetData.Supports feature) {
        // With no list every feature is reported unsupported, which turns navigation and random
        // reads into exceptions; any feature not listed is also unsupported.
        if (data == null) {
            return false;
        } else if (feature == IBIResultSetData.Supports.ACCESS_RANDOM) {
            return true;
        } else if (feature == IBIResultSetData.Supports.ACCESS_RESTART) {
            return true;
        } else if (feature == IBIResultSetData.Supports.UPDATE_LOCAL) {
            return false;
        } else if (feature == IBIResultSetData.Supports.UPDATE_WRITETHROUGH) {
            return false;
        }
        return false;
    }

    public Object getObject(int row, int column) throws BIResultSetDataException {
        if (supports(IBIResultSetData.Supports.ACCESS_RANDOM)) {
            return retrieveObject(row, column);
        }
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1000");
    }

    public Object getObject(int column) throws BIResultSetDataException {
        // Reads from the current row: currentRow + 1 turns the 0-based position into the 1-based
        // row that retrieveObject expects. Before the first row (-1) or after the last (-2) this
        // yields 0 or -1, which retrieveObject rejects with code result_1004.
        return retrieveObject(currentRow + 1, column);
    }

    public void updateObject(Object obj, int row, int column) throws BIResultSetDataException {
        // Writes are never supported; every update and insert method fails with the same message
        // code.
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1001");
    }

    public void updateObject(Object obj, int column) throws BIResultSetDataException {
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1001");
    }

    public void insertObject(Object obj, int column) throws BIResultSetDataException {
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1001");
    }

    public void insertRow() throws BIResultSetDataException {
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1001");
    }

    public void updateRow() throws BIResultSetDataException {
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1001");
    }

    public void beforeFirst() throws BIResultSetDataException {
        if (supports(IBIResultSetData.Supports.ACCESS_RESTART)) {
            currentRow = -1;
        } else {
            throw new BIResultSetDataException(connectionInfo.getLocale(),
                    "sdk.dac.rel.result_1002");
        }
    }

    public boolean first() throws BIResultSetDataException {
        if (supports(IBIResultSetData.Supports.ACCESS_RESTART)) {
            // On an empty list the cursor is put before the first row and false is returned.
            if (data.size() > 0) {
                currentRow = 0;
                return true;
            } else {
                currentRow = -1;
                return false;
            }
        }
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1002");
    }

    public boolean last() throws BIResultSetDataException {
        if (supports(IBIResultSetData.Supports.ACCESS_RANDOM)) {
            if (data.size() > 0) {
                currentRow = data.size() - 1;
                return true;
            } else {
                currentRow = -1;
                return false;
            }
        }
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1000");
    }

    public void afterLast() throws BIResultSetDataException {
        if (supports(IBIResultSetData.Supports.ACCESS_RANDOM)) {
            currentRow = -2;
        } else {
            throw new BIResultSetDataException(connectionInfo.getLocale(),
                    "sdk.dac.rel.result_1000");
        }
    }

    public boolean isBeforeFirst() throws BIResultSetDataException {
        return (currentRow == -1);
    }

    public boolean isFirst() throws BIResultSetDataException {
        return (currentRow == 0);
    }

    public boolean isLast() throws BIResultSetDataException {
        return (currentRow == (data.size() - 1));
    }

    public boolean isAfterLast() throws BIResultSetDataException {
        return (currentRow == -2);
    }

    public boolean next() throws BIResultSetDataException {
        return relative(1);
    }

    public boolean previous() throws BIResultSetDataException {
        return relative(-1);
    }

    public boolean absolute(int row) throws BIResultSetDataException {
        if (supports(IBIResultSetData.Supports.ACCESS_RANDOM)
                || (currentRow == row - 1) || (currentRow == row - 2)) {
            if (row >= 0) {
                if (row == 0) {
                    currentRow = -1;
                    return false;
                } else if (row <= data.size()) {
                    currentRow = row - 1;
                    return true;
                } else {
                    currentRow = -2;
                    return false;
                }
            } else {
                // Negative rows count back from the end: with 5 rows, absolute(-1) sets index 4
                // (the last row) and absolute(-2) sets 3. absolute(-6) gives -1, below 0, and
                // parks the cursor before the first row.
                if ((row + data.size() >= 0)) {
                    currentRow = data.size() + row;
                    return true;
                } else {
                    currentRow = -1;
                    return false;
                }
            }
        } else {
            throw new BIResultSetDataException(connectionInfo.getLocale(),
                    "sdk.dac.rel.result_1000");
        }
    }

    public boolean relative(int row) throws BIResultSetDataException {
        // Without random access, only a step of +1 or 0 is allowed.
        if (supports(IBIResultSetData.Supports.ACCESS_RANDOM) || (row == +1) || (row == 0)) {
            if (row == 0) {
                // A zero step does not move; it reports whether the cursor is on a row.
                return (currentRow >= 0);
            } else if (row > 0) {
                switch (currentRow) {
                case -2:
                    return false;
                case -1:
                    // From before the first row a step of n lands on the n-th row (index n - 1),
                    // so next() goes to index 0.
                    currentRow = row - 1;
                    break;
                default:
                    currentRow += row;
                    break;
                }
                // Overshooting the end parks the cursor after the last row: with 3 rows at index
                // 2, next() gives 3, which becomes -2 and returns false.
                if (currentRow >= data.size()) {
                    currentRow = -2;
                    return false;
                } else {
                    return true;
                }
            } else {
                switch (currentRow) {
                case -2:
                    // From after the last row a step of -n lands n rows from the end, so
                    // previous() goes to index size - 1.
                    currentRow = data.size() + row;
                    break;
                case -1:
                    return false;
                default:
                    currentRow += row;
                    break;
                }
                // Going past the start parks the cursor before the first row.
                if (currentRow < 0) {
                    currentRow = -1;
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            throw new BIResultSetDataException(connectionInfo.getLocale(),
                    "sdk.dac.rel.result_1000");
        }
    }

    public void close() throws BIResultSetDataException {
        // Only resets the position; the row list stays attached, so the object can be navigated
        // again.
        this.currentRow = -1;
    }

    public int getRow() throws BIResultSetDataException {
        // Converts to 1-based numbering while on a row; the -1 and -2 markers are returned
        // unchanged.
        if (currentRow >= 0) {
            return (currentRow + 1);
        } else {
            return currentRow;
        }
    }

    public int getRowCount() throws BIResultSetDataException {
        if (supports(IBIResultSetData.Supports.ACCESS_RANDOM)) {
            return this.data.size();
        }
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1000");
    }

    public void setFetchSize(int rows) throws BIResultSetDataException {
        // Fetch size is not supported; both accessors always throw with code result_1003.
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1003");
    }

    public int getFetchSize() throws BIResultSetDataException {
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1003");
    }

    private Object retrieveObject(int row, int column) throws BIResultSetDataException {
        // row and column are both 1-based, and row must be positive; otherwise code result_1004 is
        // thrown below.
        if (supports(IBIResultSetData.Supports.ACCESS_RANDOM) && (row > 0)) {
            try {
                // Row 2, column 3 reads data.get(1)[2]. A row that is not an Object array, or a
                // row or column outside the bounds, is reported as code result_1005 with the row
                // and column as parameters and the original exception as cause.
                return ((Object[]) data.get(row - 1))[column - 1];
            } catch (ClassCastException ex) {
                throw new BIResultSetDataException(connectionInfo.getLocale(),
                        "sdk.dac.rel.result_1005", new Object[] { new Integer(row),
                                new Integer(column) }, ex);
            } catch (IndexOutOfBoundsException ex) {
                throw new BIResultSetDataException(connectionInfo.getLocale(),
                        "sdk.dac.rel.result_1005", new Object[] { new Integer(row),
                                new Integer(column) }, ex);
            }
        }
        throw new BIResultSetDataException(connectionInfo.getLocale(),
                "sdk.dac.rel.result_1004");
    }

    // utility methods

    private void assertConnectionInfo() {
        if (connectionInfo == null) {
            // Uses the JVM default locale because there is no connection info to take one from.
            throw new BIRuntimeException(Locale.getDefault(), "sdk_0000");
        }
    }
}
