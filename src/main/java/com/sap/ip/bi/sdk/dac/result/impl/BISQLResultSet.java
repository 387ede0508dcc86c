/*
 * Wraps a JDBC ResultSet and forwards each call to it, but first checks the call against the
 * wrapper's mode. Column reads need the ACCESS or UNRESTRICTED type, cursor moves and cursor
 * properties need NAVIGATION or UNRESTRICTED, and row changes also need the updateable flag. A
 * failed check raises BISQLException with a message key, localized through the connection info's
 * locale. Every cursor move calls synchronize() after the delegate has moved, while the synch*
 * methods move or query the delegate with no mode check at all. URL reads and Ref, Blob, Clob and
 * Array updates always throw.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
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
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Wrapper around the JDBC ResultSet. The BI SQL ResultSet adds checking
 * capabilities around the original ResultSet. In addition to that, it enables to choose capabilities between
 * ACCESS, NAVIGATION or UNRESTRICTED ResultTypes.
 */
public class BISQLResultSet extends FakeResultSet implements IBIResultSet, IBISynchronizeCursor {

    /**
     * Decides which checks pass: ACCESS allows column reads, NAVIGATION allows cursor moves, and
     * UNRESTRICTED allows both. The public constructors reject any other value, including null.
     */
    private final Type resultSetType;
    /**
     * Gate for the row-changing calls, tested first by assertUpdate(). Both public constructors
     * throw result_1001 when it is true.
     */
    private final boolean resultSetUpdateable;
    /**
     * The wrapped JDBC result that does all real work. It is assigned before the type and flag
     * checks, but a failing check throws out of the constructor, so no instance is returned.
     */
    private ResultSet row = null;
    private int fetchDirection = ResultSet.FETCH_UNKNOWN;
    private int fetchSize = 0;
    /**
     * Read only by synchronize(). When true, a cursor move throws after the delegate has already
     * moved, so the caller sees an error although the position changed.
     */
    private boolean isSynchronized = false;
    /**
     * Source of the locale for every BISQLException. It starts as IBIConnectionInfo.DEFAULT, so
     * the constructor without connection info can still build localized messages.
     */
    private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

    /**
     * Default constructor. 
     */
    private BISQLResultSet() {
        // Fixes the type to UNRESTRICTED and the flag to false while leaving row null. Being
        // private, it can be called only from inside this class.
        super();
        resultSetType = Type.UNRESTRICTED;
        resultSetUpdateable = false;
    }

    /**
     * Creates a Wrapper around the JDBC Result implementing the delegation pattern.
     * 
     * @param row for the delegation
     * @param resultSetType for checking valid functionality of the BISQLResult
     * @param resultSetUpdateable for checking valid functionality of the BISQLResult
     * @throws SQLException
     */
    public BISQLResultSet(ResultSet row, Type resultSetType, boolean resultSetUpdateable) throws SQLException {
        super();

        this.resultSetType = resultSetType;
        this.resultSetUpdateable = resultSetUpdateable;
        this.row = row;

        // Accepts only the three known types. A null or any other Type throws result_2012, with
        // the rejected value passed as the message argument.
        if (resultSetType == null
                || (resultSetType != Type.UNRESTRICTED && resultSetType != Type.ACCESS && resultSetType != Type.NAVIGATION)) {
            // The message locale comes from connectionInfo, which in this constructor is still
            // IBIConnectionInfo.DEFAULT.
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2012", new Object[] { resultSetType });
        }
        // An updateable wrapper is refused outright with result_1001, the same key assertUpdate()
        // uses, so instances built here keep the flag false.
        if (resultSetUpdateable) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
        }
    }

    /**
     * Creates a Wrapper around the JDBC Result implementing the delegation pattern.
     * 
     * @param connectionInfo containing locale information
     * @param row for the delegation
     * @param resultSetType for checking valid functionality of the BISQLResult
     * @param resultSetUpdateable for checking valid functionality of the BISQLResult
     * @throws SQLException
     */
    public BISQLResultSet(IBIConnectionInfo connectionInfo, ResultSet row, Type resultSetType, boolean resultSetUpdateable)
            throws SQLException {
        super();

        // The connection info is stored and checked before anything else, because the checks below
        // build their messages from its locale. A null here throws the unchecked
        // BIRuntimeException with the JVM default locale instead of a BISQLException.
        this.connectionInfo = connectionInfo;
        assertConnectionInfo();

        this.resultSetType = resultSetType;
        this.resultSetUpdateable = resultSetUpdateable;
        this.row = row;

        if (resultSetType == null
                || (resultSetType != Type.UNRESTRICTED && resultSetType != Type.ACCESS && resultSetType != Type.NAVIGATION)) {
            // Same validation as the constructor without connection info, but the message now uses
            // the caller's locale.
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2012", new Object[] { resultSetType });
        }
        if (resultSetUpdateable) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setSynchronized(boolean synchronize) throws SQLException {
        throw new SQLException("method not supported");
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSynchronized() throws SQLException {
        throw new SQLException("method not supported");
    }

    /**
     * {@inheritDoc}
     */
    public void synchronize() throws SQLException {
        // Called after each cursor move and after close(). It does nothing while isSynchronized is
        // false and throws otherwise.
        if (isSynchronized) {
            throw new SQLException("method not supported");
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean synchAbsolute(int rowNumber) throws SQLException {
        // Moves the delegate with no navigation check and without calling synchronize(), unlike
        // absolute(), so the synch* methods work for an ACCESS wrapper too.
        return row.absolute(rowNumber);
    }

    /**
     * {@inheritDoc}
     */
    public boolean synchRelative(int rows) throws SQLException {
        // Relative move straight on the delegate; a negative count moves backwards, as in JDBC.
        return row.relative(rows);
    }

    /**
     * {@inheritDoc}
     */
    public void synchBeforeFirst() throws SQLException {
        // Same bypass as synchAbsolute: no mode check and no synchronize() call.
        row.beforeFirst();
    }

    /**
     * {@inheritDoc}
     */
    public void synchAfterLast() throws SQLException {
        row.afterLast();
    }

    /**
     * {@inheritDoc}
     */
    public int synchGetRow() throws SQLException {
        // Returns 0 when the delegate has no current row, per JDBC getRow().
        return row.getRow();
    }

    /**
     * {@inheritDoc}
     */
    public int synchGetColumnCount() throws SQLException {
        // The column count comes from the delegate's metadata, with no access check.
        return row.getMetaData().getColumnCount();
    }

    /**
     * {@inheritDoc}
     */
    public int synchGetRowCount() throws SQLException {
        // Counts all rows; the cursor goes to the last row and back to where it was.
        int ret = 0;
        // Any SQLException from the position queries or moves is wrapped as BISQLException with
        // key result_6001. One example is a forward-only delegate, which rejects absolute() under
        // JDBC rules.
        try {
            // pos is 0 when the cursor is before the first row, after the last row, or the result
            // is empty. In that case the afterLast flag tells which end to return to.
            int pos = row.getRow();
            boolean afterLast = row.isAfterLast();
            // absolute(-1) goes to the last row. It returns false on an empty result.
            if (row.absolute(-1)) {
                // The last row's number equals the row count; for ten rows ret is 10.
                ret = row.getRow();
                // Restoring the position: with the cursor on row 3 of 10, pos is 3, so absolute(3)
                // brings it back. With pos 0 and afterLast false, the cursor was before the first
                // row and returns there.
                if (pos > 0) {
                    row.absolute(pos);
                } else if (afterLast) {
                    row.afterLast();
                } else {
                    row.beforeFirst();
                }
            }
        } catch (SQLException ex) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex); //$NON-NLS-1$
        }
        // Stays 0 when absolute(-1) found no row, and in that case no restore step runs.
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public boolean next() throws SQLException {
        // The navigation check runs before the move, so a refused call leaves the delegate where
        // it was. synchronize() runs only if the delegate's next() returned without throwing.
        assertNavigation();
        boolean ret = row.next();
        synchronize();
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public void close() throws SQLException {
        // Closing needs no mode check, so any wrapper type can release the delegate; synchronize()
        // still runs afterwards.
        row.close();
        synchronize();
    }

    /**
     * {@inheritDoc}
     */
    public boolean wasNull() throws SQLException {
        // Guarded like the column getters, since it reports on the last column read and those
        // reads also require access mode.
        assertAccess();
        return row.wasNull();
    }

    /**
     * {@inheritDoc}
     */
    public String getString(int columnIndex) throws SQLException {
        // Every column getter follows this pattern: the access check throws result_2013 for a
        // NAVIGATION wrapper before the delegate is read, while ACCESS and UNRESTRICTED pass.
        assertAccess();
        return row.getString(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        assertAccess();
        return row.getBoolean(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public byte getByte(int columnIndex) throws SQLException {
        assertAccess();
        return row.getByte(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public short getShort(int columnIndex) throws SQLException {
        assertAccess();
        return row.getShort(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public int getInt(int columnIndex) throws SQLException {
        assertAccess();
        return row.getInt(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public long getLong(int columnIndex) throws SQLException {
        assertAccess();
        return row.getLong(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public float getFloat(int columnIndex) throws SQLException {
        assertAccess();
        return row.getFloat(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public double getDouble(int columnIndex) throws SQLException {
        assertAccess();
        return row.getDouble(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("deprecation")
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        // Deprecated JDBC overload with an explicit scale, handed to the delegate as given; the
        // annotation only silences the compiler warning.
        assertAccess();
        return row.getBigDecimal(columnIndex, scale);
    }

    /**
     * {@inheritDoc}
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        assertAccess();
        return row.getBytes(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Date getDate(int columnIndex) throws SQLException {
        assertAccess();
        return row.getDate(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Time getTime(int columnIndex) throws SQLException {
        assertAccess();
        return row.getTime(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        assertAccess();
        return row.getTimestamp(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        assertAccess();
        // Stream getters only check access. The stream comes straight from the delegate, so it
        // follows the delegate's rules on when it may be read.
        return row.getAsciiStream(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("deprecation")
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        assertAccess();
        return row.getUnicodeStream(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        assertAccess();
        return row.getBinaryStream(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public String getString(String columnLabel) throws SQLException {
        assertAccess();
        // Label-based getters run the same access check as the index-based ones and leave the
        // label lookup to the delegate.
        return row.getString(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public boolean getBoolean(String columnLabel) throws SQLException {
        assertAccess();
        return row.getBoolean(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public byte getByte(String columnLabel) throws SQLException {
        assertAccess();
        return row.getByte(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public short getShort(String columnLabel) throws SQLException {
        assertAccess();
        return row.getShort(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public int getInt(String columnLabel) throws SQLException {
        assertAccess();
        return row.getInt(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public long getLong(String columnLabel) throws SQLException {
        assertAccess();
        return row.getLong(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public float getFloat(String columnLabel) throws SQLException {
        assertAccess();
        return row.getFloat(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public double getDouble(String columnLabel) throws SQLException {
        assertAccess();
        return row.getDouble(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("deprecation")
    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        assertAccess();
        return row.getBigDecimal(columnLabel, scale);
    }

    /**
     * {@inheritDoc}
     */
    public byte[] getBytes(String columnLabel) throws SQLException {
        assertAccess();
        return row.getBytes(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public Date getDate(String columnLabel) throws SQLException {
        assertAccess();
        return row.getDate(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public Time getTime(String columnLabel) throws SQLException {
        assertAccess();
        return row.getTime(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        assertAccess();
        return row.getTimestamp(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public InputStream getAsciiStream(String columnLabel) throws SQLException {
        assertAccess();
        return row.getAsciiStream(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("deprecation")
    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        assertAccess();
        return row.getUnicodeStream(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public InputStream getBinaryStream(String columnLabel) throws SQLException {
        assertAccess();
        return row.getBinaryStream(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public SQLWarning getWarnings() throws SQLException {
        // Warnings, cursor name, metadata and statement are returned with no mode check, so they
        // work for every wrapper type.
        return row.getWarnings();
    }

    /**
     * {@inheritDoc}
     */
    public void clearWarnings() throws SQLException {
        row.clearWarnings();
    }

    /**
     * {@inheritDoc}
     */
    public String getCursorName() throws SQLException {
        return row.getCursorName();
    }

    /**
     * {@inheritDoc}
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        // Metadata is open to NAVIGATION wrappers too, which lets callers learn the column layout
        // without access rights.
        return row.getMetaData();
    }

    /**
     * {@inheritDoc}
     */
    public Object getObject(int columnIndex) throws SQLException {
        // The getObject overloads, with or without a type map, share the access check.
        assertAccess();
        return row.getObject(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Object getObject(String columnLabel) throws SQLException {
        assertAccess();
        return row.getObject(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public int findColumn(String columnLabel) throws SQLException {
        assertAccess();
        // Resolving a label to an index counts as column access, so a NAVIGATION wrapper cannot
        // look up columns either.
        return row.findColumn(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        assertAccess();
        return row.getCharacterStream(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Reader getCharacterStream(String columnLabel) throws SQLException {
        assertAccess();
        return row.getCharacterStream(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        assertAccess();
        return row.getBigDecimal(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        assertAccess();
        return row.getBigDecimal(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isBeforeFirst() throws SQLException {
        assertNavigation();
        // Position queries need navigation mode, but since they do not move the cursor they do not
        // call synchronize().
        return row.isBeforeFirst();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAfterLast() throws SQLException {
        assertNavigation();
        return row.isAfterLast();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isFirst() throws SQLException {
        assertNavigation();
        return row.isFirst();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isLast() throws SQLException {
        assertNavigation();
        return row.isLast();
    }

    /**
     * {@inheritDoc}
     */
    public void beforeFirst() throws SQLException {
        assertNavigation();
        row.beforeFirst();
        // Each move calls synchronize() after the delegate moved, matching next().
        synchronize();
    }

    /**
     * {@inheritDoc}
     */
    public void afterLast() throws SQLException {
        assertNavigation();
        row.afterLast();
        synchronize();
    }

    /**
     * {@inheritDoc}
     */
    public boolean first() throws SQLException {
        assertNavigation();
        // first() and last() return false on an empty result, as in JDBC; synchronize() runs
        // either way.
        boolean ret = row.first();
        synchronize();
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public boolean last() throws SQLException {
        assertNavigation();
        boolean ret = row.last();
        synchronize();
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public int getRow() throws SQLException {
        assertNavigation();
        // Unlike synchGetRow(), this checks navigation mode first.
        return row.getRow();
    }

    /**
     * {@inheritDoc}
     */
    public boolean absolute(int rowNumber) throws SQLException {
        assertNavigation();
        // JDBC semantics apply: negative numbers count from the end, so absolute(-1) is the last
        // row, and false means no row is current.
        boolean ret = row.absolute(rowNumber);
        synchronize();
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public boolean relative(int rows) throws SQLException {
        assertNavigation();
        // relative(0) leaves the row unchanged; the return value tells whether a row is current
        // after the move.
        boolean ret = row.relative(rows);
        synchronize();
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public boolean previous() throws SQLException {
        assertNavigation();
        // On a forward-only delegate JDBC throws here, and that SQLException passes through
        // unwrapped because there is no catch.
        boolean ret = row.previous();
        synchronize();
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public void setFetchDirection(int direction) throws SQLException {
        assertNavigation();
        // Fetch hints are set on the delegate and read back from it by getFetchDirection and
        // getFetchSize, all under the navigation check.
        row.setFetchDirection(direction);
    }

    /**
     * {@inheritDoc}
     */
    public int getFetchDirection() throws SQLException {
        assertNavigation();
        return row.getFetchDirection();
    }

    /**
     * {@inheritDoc}
     */
    public void setFetchSize(int size) throws SQLException {
        assertNavigation();
        row.setFetchSize(size);
    }

    /**
     * {@inheritDoc}
     */
    public int getFetchSize() throws SQLException {
        assertNavigation();
        return row.getFetchSize();
    }

    /**
     * {@inheritDoc}
     */
    public int getType() throws SQLException {
        assertNavigation();
        // getType and getConcurrency report the delegate's JDBC constants, not this wrapper's
        // Type, and both need navigation mode.
        return row.getType();
    }

    /**
     * {@inheritDoc}
     */
    public int getConcurrency() throws SQLException {
        assertNavigation();
        return row.getConcurrency();
    }

    /**
     * {@inheritDoc}
     */
    public boolean rowUpdated() throws SQLException {
        // Row state queries go through assertUpdate(), so they need the updateable flag as well as
        // access mode.
        assertUpdate();
        return row.rowUpdated();
    }

    /**
     * {@inheritDoc}
     */
    public boolean rowInserted() throws SQLException {
        assertUpdate();
        return row.rowInserted();
    }

    /**
     * {@inheritDoc}
     */
    public boolean rowDeleted() throws SQLException {
        assertUpdate();
        return row.rowDeleted();
    }

    /**
     * {@inheritDoc}
     */
    public void updateNull(int columnIndex) throws SQLException {
        assertUpdate();
        // Each update call runs assertUpdate(). The updateable flag is checked first and fails
        // with result_1001; access mode is checked only after that and fails with result_2013.
        row.updateNull(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBoolean(int columnIndex, boolean value) throws SQLException {
        assertUpdate();
        row.updateBoolean(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateByte(int columnIndex, byte value) throws SQLException {
        assertUpdate();
        row.updateByte(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateShort(int columnIndex, short value) throws SQLException {
        assertUpdate();
        row.updateShort(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateInt(int columnIndex, int value) throws SQLException {
        assertUpdate();
        row.updateInt(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateLong(int columnIndex, long value) throws SQLException {
        assertUpdate();
        row.updateLong(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateFloat(int columnIndex, float value) throws SQLException {
        assertUpdate();
        row.updateFloat(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateDouble(int columnIndex, double value) throws SQLException {
        assertUpdate();
        row.updateDouble(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBigDecimal(int columnIndex, BigDecimal value) throws SQLException {
        assertUpdate();
        row.updateBigDecimal(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateString(int columnIndex, String value) throws SQLException {
        assertUpdate();
        row.updateString(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBytes(int columnIndex, byte[] value) throws SQLException {
        assertUpdate();
        row.updateBytes(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateDate(int columnIndex, Date value) throws SQLException {
        assertUpdate();
        row.updateDate(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateTime(int columnIndex, Time value) throws SQLException {
        assertUpdate();
        row.updateTime(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateTimestamp(int columnIndex, Timestamp value) throws SQLException {
        assertUpdate();
        row.updateTimestamp(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateAsciiStream(int columnIndex, InputStream value, int length) throws SQLException {
        assertUpdate();
        row.updateAsciiStream(columnIndex, value, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBinaryStream(int columnIndex, InputStream value, int length) throws SQLException {
        assertUpdate();
        row.updateBinaryStream(columnIndex, value, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateCharacterStream(int columnIndex, Reader value, int length) throws SQLException {
        assertUpdate();
        row.updateCharacterStream(columnIndex, value, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateObject(int columnIndex, Object value, int scale) throws SQLException {
        assertUpdate();
        row.updateObject(columnIndex, value, scale);
    }

    /**
     * {@inheritDoc}
     */
    public void updateObject(int columnIndex, Object value) throws SQLException {
        assertUpdate();
        row.updateObject(columnIndex, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateNull(String columnLabel) throws SQLException {
        assertUpdate();
        row.updateNull(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBoolean(String columnLabel, boolean value) throws SQLException {
        assertUpdate();
        row.updateBoolean(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateByte(String columnLabel, byte value) throws SQLException {
        assertUpdate();
        row.updateByte(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateShort(String columnLabel, short value) throws SQLException {
        assertUpdate();
        row.updateShort(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateInt(String columnLabel, int value) throws SQLException {
        assertUpdate();
        row.updateInt(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateLong(String columnLabel, long value) throws SQLException {
        assertUpdate();
        row.updateLong(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateFloat(String columnLabel, float value) throws SQLException {
        assertUpdate();
        row.updateFloat(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateDouble(String columnLabel, double value) throws SQLException {
        assertUpdate();
        row.updateDouble(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBigDecimal(String columnLabel, BigDecimal value) throws SQLException {
        assertUpdate();
        row.updateBigDecimal(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateString(String columnLabel, String value) throws SQLException {
        assertUpdate();
        row.updateString(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBytes(String columnLabel, byte[] value) throws SQLException {
        assertUpdate();
        row.updateBytes(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateDate(String columnLabel, Date value) throws SQLException {
        assertUpdate();
        row.updateDate(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateTime(String columnLabel, Time value) throws SQLException {
        assertUpdate();
        row.updateTime(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateTimestamp(String columnLabel, Timestamp value) throws SQLException {
        assertUpdate();
        row.updateTimestamp(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void updateAsciiStream(String columnLabel, InputStream value, int length) throws SQLException {
        assertUpdate();
        row.updateAsciiStream(columnLabel, value, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBinaryStream(String columnLabel, InputStream value, int length) throws SQLException {
        assertUpdate();
        row.updateBinaryStream(columnLabel, value, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateCharacterStream(String columnLabel, Reader value, int length) throws SQLException {
        assertUpdate();
        row.updateCharacterStream(columnLabel, value, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateObject(String columnLabel, Object value, int scale) throws SQLException {
        assertUpdate();
        row.updateObject(columnLabel, value, scale);
    }

    /**
     * {@inheritDoc}
     */
    public void updateObject(String columnLabel, Object value) throws SQLException {
        assertUpdate();
        row.updateObject(columnLabel, value);
    }

    /**
     * {@inheritDoc}
     */
    public void insertRow() throws SQLException {
        assertUpdate();
        // insertRow, updateRow, deleteRow, refreshRow, cancelRowUpdates and the insert-row moves
        // all use assertUpdate(). None of them calls synchronize(), even though moveToInsertRow
        // and moveToCurrentRow reposition the delegate.
        row.insertRow();
    }

    /**
     * {@inheritDoc}
     */
    public void updateRow() throws SQLException {
        assertUpdate();
        row.updateRow();
    }

    /**
     * {@inheritDoc}
     */
    public void deleteRow() throws SQLException {
        assertUpdate();
        row.deleteRow();
    }

    /**
     * {@inheritDoc}
     */
    public void refreshRow() throws SQLException {
        assertUpdate();
        row.refreshRow();
    }

    /**
     * {@inheritDoc}
     */
    public void cancelRowUpdates() throws SQLException {
        assertUpdate();
        row.cancelRowUpdates();
    }

    /**
     * {@inheritDoc}
     */
    public void moveToInsertRow() throws SQLException {
        assertUpdate();
        row.moveToInsertRow();
    }

    /**
     * {@inheritDoc}
     */
    public void moveToCurrentRow() throws SQLException {
        assertUpdate();
        row.moveToCurrentRow();
    }

    /**
     * {@inheritDoc}
     */
    public Statement getStatement() throws SQLException {
        // Returns the delegate's statement with no mode check.
        return row.getStatement();
    }

    /**
     * {@inheritDoc}
     */
    public Object getObject(int columnIndex, Map map) throws SQLException {
        assertAccess();
        // The type map is handed to the delegate, which applies it to custom SQL types as JDBC
        // defines.
        return row.getObject(columnIndex, map);
    }

    /**
     * {@inheritDoc}
     */
    public Ref getRef(int columnIndex) throws SQLException {
        assertAccess();
        return row.getRef(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Blob getBlob(int columnIndex) throws SQLException {
        assertAccess();
        // Large object getters only need access mode; the returned Blob or Clob comes from the
        // delegate.
        return row.getBlob(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Clob getClob(int columnIndex) throws SQLException {
        assertAccess();
        return row.getClob(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Array getArray(int columnIndex) throws SQLException {
        assertAccess();
        return row.getArray(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Object getObject(String columnLabel, Map map) throws SQLException {
        assertAccess();
        return row.getObject(columnLabel, map);
    }

    /**
     * {@inheritDoc}
     */
    public Ref getRef(String columnLabel) throws SQLException {
        assertAccess();
        return row.getRef(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public Blob getBlob(String columnLabel) throws SQLException {
        assertAccess();
        return row.getBlob(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public Clob getClob(String columnLabel) throws SQLException {
        assertAccess();
        return row.getClob(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public Array getArray(String columnLabel) throws SQLException {
        assertAccess();
        return row.getArray(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        assertAccess();
        // The Calendar overloads share the access check; the delegate uses the Calendar for time
        // zone conversion.
        return row.getDate(columnIndex, cal);
    }

    /**
     * {@inheritDoc}
     */
    public Date getDate(String columnLabel, Calendar cal) throws SQLException {
        assertAccess();
        return row.getDate(columnLabel, cal);
    }

    /**
     * {@inheritDoc}
     */
    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        assertAccess();
        return row.getTime(columnIndex, cal);
    }

    /**
     * {@inheritDoc}
     */
    public Time getTime(String columnLabel, Calendar cal) throws SQLException {
        assertAccess();
        return row.getTime(columnLabel, cal);
    }

    /**
     * {@inheritDoc}
     */
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        assertAccess();
        return row.getTimestamp(columnIndex, cal);
    }

    /**
     * {@inheritDoc}
     */
    public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
        assertAccess();
        return row.getTimestamp(columnLabel, cal);
    }

    /**
     * {@inheritDoc}
     */
    public URL getURL(int columnIndex) throws SQLException {
        // URL reads are refused in every mode with key sdk_1000, and no mode check runs first.
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public URL getURL(String columnLabel) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateRef(int columnIndex, Ref value) throws SQLException {
        // Ref, Blob, Clob and Array updates throw sdk_1000 directly and skip assertUpdate(), so
        // they report that key rather than result_1001.
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateRef(String columnLabel, Ref value) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateBlob(int columnIndex, Blob value) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateBlob(String columnLabel, Blob value) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateClob(int columnIndex, Clob value) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateClob(String columnLabel, Clob value) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateArray(int columnIndex, Array value) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateArray(String columnLabel, Array value) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * Checks if this result is updateable
     * 
     * @throws SQLException if result is not updateable.
     */
    private void assertUpdate() throws SQLException {
        // The flag check comes before assertAccess(), so a non-updateable NAVIGATION wrapper
        // reports result_1001 rather than result_2013.
        if (!resultSetUpdateable) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
        }
        assertAccess();
    }

    /**
     * Checks if this result is accessable
     * 
     * @throws SQLException if result is not accessable.
     */
    private void assertAccess() throws SQLException {
        // UNRESTRICTED passes as well as ACCESS. Only NAVIGATION fails here, because the
        // constructors admit no other value.
        if (resultSetType != Type.ACCESS && resultSetType != Type.UNRESTRICTED) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
        }
    }

    /**
     * Checks if this result can be navigated
     * 
     * @throws SQLException if result cannot be navigated
     */
    private void assertNavigation() throws SQLException {
        // Mirror of assertAccess(): UNRESTRICTED and NAVIGATION pass, and ACCESS fails with
        // result_2014.
        if (resultSetType != Type.NAVIGATION && resultSetType != Type.UNRESTRICTED) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2014");
        }
    }

    /**
     * Checks if this result can be accessed and navigated
     * 
     * @throws SQLException if result cannot be accessed or navigated
     */
    private void assertAccessNavigation() throws SQLException {
        // Access is checked first, so a NAVIGATION wrapper fails with result_2013 and an ACCESS
        // wrapper with result_2014.
        assertAccess();
        assertNavigation();
    }

    /**
     * Checks if the connection information is set
     */
    private void assertConnectionInfo() {
        // Uses Locale.getDefault(), because the connection info that normally supplies the locale
        // is the missing value.
        if (connectionInfo == null) {
            throw new BIRuntimeException(Locale.getDefault(), "sdk_0000");
        }
    }
}
