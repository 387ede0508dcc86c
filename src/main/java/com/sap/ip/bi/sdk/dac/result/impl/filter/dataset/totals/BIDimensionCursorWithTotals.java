/*
 * Presents a dimension cursor whose total rows are answered from separately held member
 * information instead of from the wrapped cursor. The typed column getters ask the totals info
 * whether the shared current-row object points at a total row, by axis and row. They then read
 * either from the member info for that axis, row and this wrapper's ordinal, or from the wrapped
 * source cursor. Synchronisation, metadata, warnings and close go straight to the source, while
 * direct navigation, fetch tuning and most updates throw. Attribute cursors are wrapped lazily in
 * the same way and are handed the same totals info and current-row object.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIDimensionAttributeCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBITotalsInfo;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.impl.FakeResultSet;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.AbstractList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class BIDimensionCursorWithTotals extends FakeResultSet implements IBIDimensionCursor {
    /**
     * Supplies the locale for every exception raised here; it holds IBIConnectionInfo.DEFAULT only
     * until the public constructor assigns the caller's value.
     */
    private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
	/**
	 * Wrapped cursor that answers every non-total row and every delegated call (sync, metadata,
	 * warnings, statement, close); its attribute cursors are the ones that get wrapped below.
	 */
	private IBIDimensionCursor source;
    /**
     * Selects this dimension when the totals info is asked for member info or a total position;
     * being final, one wrapper always stands for the same dimension slot.
     */
    private final int ordinal;
    /**
     * Decides, per axis and row, whether a row is a total row and supplies the replacement values
     * for it; the same instance is passed to every attribute wrapper created here.
     */
    private IBITotalsInfo info;
    /**
     * Shared position holder: this class only reads its current axis and row and never moves it,
     * so whatever drives the traversal must set it before values are read. The same instance goes
     * to every attribute cursor built here.
     */
    private IBICurrentRow current;
    
    /**
     * Name and axis cursor are taken from the source on every row, total rows included.
     */
    public String getName() {
        return source.getName();
    }
    
    public IBIAxisCursor getAxisCursor() {
        return source.getAxisCursor();
    }
    
    /**
     * Read-only list view over the enclosing cursor's lazily built attribute array. AbstractList
     * derives iteration, contains and indexOf from get and size, so those work. Every mutator is
     * overridden to throw BIRuntimeException with code sdk_1000 instead of AbstractList's
     * UnsupportedOperationException, and that includes removal through an iterator, which
     * AbstractList routes to remove(int).
     */
    private class DimensionAttributeCursorList extends AbstractList implements List {

        /**
         * Builds the array on first use; an index outside 0..size()-1 fails with the array's
         * ArrayIndexOutOfBoundsException, for example get(3) when the source has three attribute
         * cursors.
         */
        public Object get(int index) {
            assertDimensionAttributeCursorArray();
            return attribute[index];
        }
        /**
         * Also triggers the build, so asking only for the size already creates one wrapper per
         * source attribute cursor.
         */
        public int size() {
            assertDimensionAttributeCursorArray();
            return attribute.length;
        }

        /**
         * Runs the build once per enclosing cursor: after it succeeds, attribute is non-null and
         * later calls skip the work. The source list is copied with toArray, so a later change to
         * the source's list is not picked up. Slot i wraps source element i, for example three
         * source cursors give a three-slot array whose slot 1 wraps source element 1.
         */
        private void assertDimensionAttributeCursorArray() {
            if (attribute == null) {
                try {
                    // If getDimensionAttributeCursor throws, attribute is still null, so the next
                    // get or size retries the whole build.
                    Object[] cursors = source.getDimensionAttributeCursor().toArray();
                    attribute = new Object[cursors.length];
                    for (int i=0; i<cursors.length; i++) {
                        // The cast requires every element of the source list to be an
                        // IBIDimensionAttributeCursor; any other element fails with
                        // ClassCastException. The wrapper gets this enclosing cursor as its
                        // parent.
                        attribute[i] = new BIDimensionAttributeCursorWithTotals(connectionInfo, BIDimensionCursorWithTotals.this, (IBIDimensionAttributeCursor)cursors[i], info, current);
                    }
                } catch (SQLException e) {
                    // List methods cannot throw checked exceptions, so the SQLException is wrapped
                    // in an unchecked BIRuntimeException carrying the connection locale.
                    throw new BIRuntimeException(connectionInfo.getLocale(), e);
                }
            }
        }

        /**
         * Each mutator rejects the call the same way, which keeps the list fixed at one wrapper
         * per source attribute cursor.
         */
        public void add(int index, Object element) {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }
        public boolean add(Object o) {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }
        public boolean addAll(int index, Collection c) {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }
        public void clear() {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }
        public Object remove(int index) {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }
        public Object set(int index, Object element) {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }
    }

    /**
     * Created on the first request and then reused, so callers always receive the same list
     * instance.
     */
    private List dimensionAttributeCursorList = null;
    /**
     * Attribute wrappers, null until the list's first get or size. They are held by this cursor
     * rather than by the list, so the single list instance and every caller see the same wrappers.
     */
    private Object[] attribute = null;
    
    /**
     * Returns without touching the source; the source's attribute cursors are read only when the
     * list is first indexed or sized.
     */
    public List getDimensionAttributeCursor() {
        if (dimensionAttributeCursorList == null) {
            dimensionAttributeCursorList = new DimensionAttributeCursorList();
        }
        return dimensionAttributeCursorList;
    }

    /**
     * Dimension and member objects are not exposed through this wrapper; both calls throw the
     * checked BISQLException with code sdk_1000, whereas the list mutators throw the unchecked
     * BIRuntimeException with the same code.
     */
    public Object getDimension() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    public Object getMember() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * Unlike the getters, which test isTotalRow on axis and row alone, this also passes the
     * ordinal. The answer may therefore depend on which dimension this wrapper stands for, whereas
     * the getters' choice between member info and source does not.
     */
    public boolean isResultPosition() throws SQLException {
        return info.isTotalPosition(current.getCurrentAxis(), current.getCurrentRow(), ordinal);
    }

    public void setSynchronized(boolean synchronize) throws SQLException {
        source.setSynchronized(synchronize);
    }

    /**
     * Synchronisation state lives in the source alone; this wrapper keeps no flag of its own.
     */
    public boolean isSynchronized() throws SQLException {
        return source.isSynchronized();
    }

    public void synchronize() throws SQLException {
        source.synchronize();
    }

    /**
     * Moves the wrapped cursor, not the shared current-row object. The total-row test reads
     * current while non-total values come from the source, so whoever drives the traversal must
     * keep the two in step.
     */
    public boolean synchAbsolute(int row) throws SQLException {
        return source.synchAbsolute(row);
    }

    public boolean synchRelative(int rows) throws SQLException {
        return source.synchRelative(rows);
    }

    public void synchBeforeFirst() throws SQLException {
        source.synchBeforeFirst();
    }

    public void synchAfterLast() throws SQLException {
        source.synchAfterLast();
    }

    /**
     * Reports the row from the shared current-row object rather than from the source. After
     * synchAbsolute(5), this returns 5 only if current has also been set to row 5.
     */
    public int synchGetRow() throws SQLException {
        return current.getCurrentRow();
    }

    /**
     * Column and row counts are the wrapped cursor's, whether or not the current row is a total
     * row.
     */
    public int synchGetColumnCount() throws SQLException {
        return source.synchGetColumnCount();
    }

    public int synchGetRowCount() throws SQLException {
        return source.synchGetRowCount();
    }

    /**
     * Plain JDBC navigation is refused with code sdk.dac.rel.result_1000; this cursor is
     * positioned only through the forwarded synch methods and the shared current-row object.
     */
    public boolean next() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    /**
     * Closes the wrapped cursor; the attribute wrappers built here are not closed by this call.
     */
    public void close() throws SQLException {
        source.close();
    }

    public boolean wasNull() throws SQLException {
        return source.wasNull();
    }

    /**
     * The row test is repeated on every read. With current at axis a and row 7: if
     * info.isTotalRow(a, 7) is true, getString(3) returns getMemberInfo(a, 7,
     * ordinal).getString(3), otherwise source.getString(3). Axis and row are read twice, once for
     * the test and once for the lookup, so current must not change between them.
     */
    public String getString(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getString(columnIndex);
        } else {
            return source.getString(columnIndex);
        }
    }

    /**
     * Primitive getters take the same two paths. The column index is passed unchanged to whichever
     * side answers, so a total row's member info is addressed with the same column numbering as
     * the source.
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBoolean(columnIndex);
        } else {
            return source.getBoolean(columnIndex);
        }
    }

    public byte getByte(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getByte(columnIndex);
        } else {
            return source.getByte(columnIndex);
        }
    }

    public short getShort(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getShort(columnIndex);
        } else {
            return source.getShort(columnIndex);
        }
    }

    public int getInt(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getInt(columnIndex);
        } else {
            return source.getInt(columnIndex);
        }
    }

    public long getLong(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getLong(columnIndex);
        } else {
            return source.getLong(columnIndex);
        }
    }

    public float getFloat(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getFloat(columnIndex);
        } else {
            return source.getFloat(columnIndex);
        }
    }
    
    public double getDouble(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getDouble(columnIndex);
        } else {
            return source.getDouble(columnIndex);
        }
    }
    
    /**
     * Both paths pass the scale through untouched; this overload is deprecated in JDBC in favour
     * of getBigDecimal(int) further down, which follows the same switch.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBigDecimal(columnIndex, scale);
        } else {
            return source.getBigDecimal(columnIndex, scale);
        }
    }
    
    /**
     * The array is returned exactly as the chosen side hands it back; no copy is made here.
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBytes(columnIndex);
        } else {
            return source.getBytes(columnIndex);
        }
    }

    public Date getDate(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getDate(columnIndex);
        } else {
            return source.getDate(columnIndex);
        }
    }

    public Time getTime(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getTime(columnIndex);
        } else {
            return source.getTime(columnIndex);
        }
    }
    
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getTimestamp(columnIndex);
        } else {
            return source.getTimestamp(columnIndex);
        }
    }

    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getAsciiStream(columnIndex);
        } else {
            return source.getAsciiStream(columnIndex);
        }
    }

    /**
     * getUnicodeStream is deprecated in JDBC but is still routed like the other getters.
     */
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getUnicodeStream(columnIndex);
        } else {
            return source.getUnicodeStream(columnIndex);
        }
    }

    /**
     * Streams come from the side chosen at call time; moving current to another row afterwards
     * does not redirect a stream already returned.
     */
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBinaryStream(columnIndex);
        } else {
            return source.getBinaryStream(columnIndex);
        }
    }

    /**
     * Name-based getters resolve the name on whichever side answers. On a total row, the name must
     * therefore be known to the member info, not just to the source metadata that getMetaData
     * reports.
     */
    public String getString(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getString(columnName);
        } else {
            return source.getString(columnName);
        }
    }

    public boolean getBoolean(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBoolean(columnName);
        } else {
            return source.getBoolean(columnName);
        }
    }

    public byte getByte(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getByte(columnName);
        } else {
            return source.getByte(columnName);
        }
    }

    public short getShort(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getShort(columnName);
        } else {
            return source.getShort(columnName);
        }
    }

    public int getInt(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getInt(columnName);
        } else {
            return source.getInt(columnName);
        }
    }

    public long getLong(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getLong(columnName);
        } else {
            return source.getLong(columnName);
        }
    }

    public float getFloat(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getFloat(columnName);
        } else {
            return source.getFloat(columnName);
        }
    }

    public double getDouble(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getDouble(columnName);
        } else {
            return source.getDouble(columnName);
        }
    }

    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBigDecimal(columnName, scale);
        } else {
            return source.getBigDecimal(columnName, scale);
        }
    }

    public byte[] getBytes(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBytes(columnName);
        } else {
            return source.getBytes(columnName);
        }
    }

    public Date getDate(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getDate(columnName);
        } else {
            return source.getDate(columnName);
        }
    }

    public Time getTime(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getTime(columnName);
        } else {
            return source.getTime(columnName);
        }
    }
    
    public Timestamp getTimestamp(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getTimestamp(columnName);
        } else {
            return source.getTimestamp(columnName);
        }
    }

    public InputStream getAsciiStream(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getAsciiStream(columnName);
        } else {
            return source.getAsciiStream(columnName);
        }
    }

    public InputStream getUnicodeStream(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getUnicodeStream(columnName);
        } else {
            return source.getUnicodeStream(columnName);
        }
    }

    public InputStream getBinaryStream(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBinaryStream(columnName);
        } else {
            return source.getBinaryStream(columnName);
        }
    }

    /**
     * Warnings, cursor name and metadata always come from the source, even while the current row
     * is a total row.
     */
    public SQLWarning getWarnings() throws SQLException {
        return source.getWarnings();
    }

    public void clearWarnings() throws SQLException {
        source.clearWarnings();
    }

    public String getCursorName() throws SQLException {
        return source.getCursorName();
    }


    public ResultSetMetaData getMetaData() throws SQLException {
        return source.getMetaData();
    }

    public Object getObject(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getObject(columnIndex);
        } else {
            return source.getObject(columnIndex);
        }
    }

    public Object getObject(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getObject(columnName);
        } else {
            return source.getObject(columnName);
        }
    }

    /**
     * Like the getters: resolved against the member info on a total row, else against the source.
     */
    public int findColumn(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow()))
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).findColumn(columnName);
        return source.findColumn(columnName);
    }

    public Reader getCharacterStream(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getCharacterStream(columnIndex);
        } else {
            return source.getCharacterStream(columnIndex);
        }
    }

    public Reader getCharacterStream(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getCharacterStream(columnName);
        } else {
            return source.getCharacterStream(columnName);
        }
    }

    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBigDecimal(columnIndex);
        } else {
            return source.getBigDecimal(columnIndex);
        }
    }

    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBigDecimal(columnName);
        } else {
            return source.getBigDecimal(columnName);
        }
    }

    /**
     * All position queries and moves from JDBC's scrollable-cursor API throw code
     * sdk.dac.rel.result_1000, as next does; the synch methods are the movement calls this class
     * forwards.
     */
    public boolean isBeforeFirst() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public boolean isAfterLast() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public boolean isFirst() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public boolean isLast() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public void beforeFirst() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public void afterLast() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public boolean first() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public boolean last() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    /**
     * getRow is refused too; the current row number is available through synchGetRow, which reads
     * the shared current-row object.
     */
    public int getRow() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public boolean absolute(int row) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public boolean relative(int rows) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public boolean previous() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    /**
     * Fetch direction and size can be neither set nor read; the wrapper keeps no fetch settings of
     * its own and forwards none to the source.
     */
    public void setFetchDirection(int direction) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public int getFetchDirection() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public void setFetchSize(int rows) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    public int getFetchSize() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1000");
    }

    /**
     * Unlike the scrolling calls above, type and concurrency are answered, using the source's
     * values.
     */
    public int getType() throws SQLException {
        return source.getType();
    }

    public int getConcurrency() throws SQLException {
        return source.getConcurrency();
    }

    /**
     * Row-state queries and every typed update throw code sdk.dac.rel.result_1001, a different
     * code from the navigation group above.
     */
    public boolean rowUpdated() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public boolean rowInserted() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public boolean rowDeleted() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateNull(int columnIndex) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateByte(int columnIndex, byte x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateShort(int columnIndex, short x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateInt(int columnIndex, int x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateLong(int columnIndex, long x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateFloat(int columnIndex, float x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateDouble(int columnIndex, double x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateString(int columnIndex, String x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateDate(int columnIndex, Date x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateTime(int columnIndex, Time x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateObject(int columnIndex, Object x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateNull(String columnName) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateBoolean(String columnName, boolean x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateByte(String columnName, byte x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateShort(String columnName, short x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateInt(String columnName, int x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateLong(String columnName, long x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateFloat(String columnName, float x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateDouble(String columnName, double x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateString(String columnName, String x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateBytes(String columnName, byte[] x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateDate(String columnName, Date x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateTime(String columnName, Time x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateObject(String columnName, Object x, int scale) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateObject(String columnName, Object x) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    /**
     * Row-level operations are rejected with the same code as the column updates.
     */
    public void insertRow() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void updateRow() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void deleteRow() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void refreshRow() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void cancelRowUpdates() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void moveToInsertRow() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    public void moveToCurrentRow() throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }

    /**
     * Returns the source's statement; the wrapper has no statement of its own.
     */
    public Statement getStatement() throws SQLException {
        return source.getStatement();
    }

    /**
     * The column index is named i here; the type map is handed to whichever side answers.
     */
    public Object getObject(int i, Map map) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getObject(i, map);
        } else {
            return source.getObject(i, map);
        }
    }

    /**
     * Ref, Blob, Clob and Array reads take the same two paths as the simpler getters, keyed by
     * index here and by name further down.
     */
    public Ref getRef(int i) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getRef(i);
        } else {
            return source.getRef(i);
        }
    }

    public Blob getBlob(int i) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBlob(i);
        } else {
            return source.getBlob(i);
        }
    }

    public Clob getClob(int i) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getClob(i);
        } else {
            return source.getClob(i);
        }
    }

    public Array getArray(int i) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getArray(i);
        } else {
            return source.getArray(i);
        }
    }

    public Object getObject(String colName, Map map) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getObject(colName);
        } else {
            return source.getObject(colName, map);
        }
    }

    public Ref getRef(String colName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getRef(colName);
        } else {
            return source.getRef(colName);
        }
    }

    public Blob getBlob(String colName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getBlob(colName);
        } else {
            return source.getBlob(colName);
        }
    }

    public Clob getClob(String colName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getClob(colName);
        } else {
            return source.getClob(colName);
        }
    }

    public Array getArray(String colName) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getArray(colName);
        } else {
            return source.getArray(colName);
        }
    }

    /**
     * Calendar overloads forward the Calendar to both sides unchanged, so any time-zone handling
     * is up to whichever object produces the value.
     */
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getDate(columnIndex, cal);
        } else {
            return source.getDate(columnIndex, cal);
        }
    }

    public Date getDate(String columnName, Calendar cal) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getDate(columnName, cal);
        } else {
            return source.getDate(columnName, cal);
        }
    }

    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getTime(columnIndex, cal);
        } else {
            return source.getTime(columnIndex, cal);
        }
    }

    public Time getTime(String columnName, Calendar cal) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getTime(columnName, cal);
        } else {
            return source.getTime(columnName, cal);
        }
    }

    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getTimestamp(columnIndex, cal);
        } else {
            return source.getTimestamp(columnIndex, cal);
        }
    }

    public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
        if (info.isTotalRow(current.getCurrentAxis(), current.getCurrentRow())) {
            return info.getMemberInfo(current.getCurrentAxis(), current.getCurrentRow(), ordinal).getTimestamp(columnName, cal);
        } else {
            return source.getTimestamp(columnName, cal);
        }
    }

    public URL getURL(int columnIndex) throws SQLException {
        return null;
    }

    public URL getURL(String columnName) throws SQLException {
        return null;
    }

    public void updateArray(int columnIndex, Array x) throws SQLException {
    }

    public void updateArray(String columnName, Array x) throws SQLException {
    }

    public void updateBlob(int columnIndex, Blob x) throws SQLException {
    }

    public void updateBlob(String columnName, Blob x) throws SQLException {
    }

    public void updateClob(int columnIndex, Clob x) throws SQLException {
    }

    public void updateClob(String columnName, Clob x) throws SQLException {
    }

    public void updateRef(int columnIndex, Ref x) throws SQLException {
    }

    public void updateRef(String columnName, Ref x) throws SQLException {
    }
    
    /**
     * Private, so every instance created outside this class goes through the public constructor
     * below.
     */
    private BIDimensionCursorWithTotals() {
    	source = null;
    	info = null;
        ordinal = 0;
    }

    /**
     * Stores the collaborators without checks; a null source, info or current surfaces as a
     * NullPointerException in the first method that reads it. The same info and current are later
     * handed on to each attribute wrapper.
     */
    public BIDimensionCursorWithTotals(IBIConnectionInfo connectionInfo, IBIDimensionCursor source, IBITotalsInfo info, IBICurrentRow current, int ordinal) {
        this.connectionInfo = connectionInfo;
        this.source = source;
        this.info = info;
        this.current = current;
        this.ordinal = ordinal;
    }
}
