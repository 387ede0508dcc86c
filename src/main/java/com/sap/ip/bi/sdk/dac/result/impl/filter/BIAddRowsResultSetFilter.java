package com.sap.ip.bi.sdk.dac.result.impl.filter;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBISynchronizedResultSetFilter;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Every ResultSet call lands on source unless the method throws. The additional set is touched
 * only by null checks and by resetResultSets.
 */
public class BIAddRowsResultSetFilter implements IBISynchronizedResultSetFilter {

    /**
     * getFilterName returns this unchanged, and getFilterDescription does the same with
     * FILTER_DESCRIPTION.
     */
    private static final String FILTER_NAME = "AddRowsResultSetFilter";
    private static final String FILTER_DESCRIPTION = "Extension of existing ResultSet with an additional row after every n-rows";

    // source result set
    private IBIResultSet source = null;

    // result set from additional data model
    private IBIResultSet additional = null;

    // delegate for ResultSetMetaData
    private ResultSetMetaData resultMeta = null;

    // current data row (source or additional)
    private int thisRow = -1;

    // last original row from source result
    private int originalRow = -1;

    // last row from additional data model
    private int additionalRow = -1;

    // the trigger row where additional row is inserted and the counter for additional rows
    private final int offset;
    /**
     * assertOffsetCount accepts only offset >= 2 with 0 <= count < offset. Both values are final,
     * so they can't change after construction.
     */
    private final int count;

    // prefix for column names
    private final String prefix;

    /**
     * Supplies the locale for every BISQLException this class raises. The second constructor
     * replaces the DEFAULT value, and assertConnectionInfo rejects null.
     */
    protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

    /**
     * Assigns the final fields only because Java requires it. source and resultMeta stay null
     * here, and the resultMeta == null checks in setSynchronized, isSynchronized and
     * synchGetColumnCount reject that state with a BISQLException.
     */
    private BIAddRowsResultSetFilter() {
        offset = 0;
        count = 0;
        additional = null;
        prefix = null;
    }

    /**
     * Checks all arguments before assigning any field, so a bad offset, count or null set throws
     * before the object exists. Its errors use the DEFAULT connectionInfo locale, which the field
     * initializer sets before this body runs.
     */
    public BIAddRowsResultSetFilter(IBIResultSet source, IBIResultSet additional, String prefix, int offset, int count)
            throws SQLException {

        // check parameters
        assertOffsetCount(offset, count);
        assertResultSetNotNull(source, "sdk.dac.rel.result_7006");
        assertResultSetNotNull(additional, "sdk.dac.rel.result_7007");

        // Stores the prefix with a trailing dot, so "Q1" becomes "Q1.". Java string concatenation
        // turns a null argument into "null.", not an exception.
        this.prefix = prefix + ".";
        this.offset = offset;
        this.count = count;
        this.additional = additional;
        this.source = source;

        // Must follow the assignment of source, because the inner class constructor reads the
        // outer source field to capture its metadata. The metadata is captured once here.
        this.resultMeta = new BIMaskResultSetFilterMetaData();
    }

    /**
     * connectionInfo is assigned and checked before anything else. Each later assertion builds its
     * BISQLException from connectionInfo.getLocale(), which would fail on null;
     * assertConnectionInfo turns that case into a BIRuntimeException under the JVM default locale.
     */
    public BIAddRowsResultSetFilter(IBIConnectionInfo connectionInfo, IBIResultSet source, IBIResultSet additional,
            String prefix, int offset, int count) throws SQLException {

        // copy connection info
        this.connectionInfo = connectionInfo;
        assertConnectionInfo();

        // check parameters
        assertOffsetCount(offset, count);
        assertResultSetNotNull(source, "sdk.dac.rel.result_7006");
        assertResultSetNotNull(additional, "sdk.dac.rel.result_7007");

        this.prefix = prefix + ".";
        this.offset = offset;
        this.count = count;
        this.additional = additional;
        this.source = source;

        // Same ordering reason as in the other constructor: source must already be set when the
        // metadata wrapper reads it.
        this.resultMeta = new BIMaskResultSetFilterMetaData();
    }

    @Override
    public String getFilterName() {
        return FILTER_NAME;
    }

    @Override
    public String getFilterDescription() {
        return FILTER_DESCRIPTION;
    }

    /**
     * The null check runs before assignment, so a rejected call keeps the old source.
     * resetResultSets then rewinds both sets. resultMeta is not rebuilt, so getMetaData still
     * describes the set captured in the constructor.
     */
    @Override
    public void setSourceResultSet(IBIResultSet source) throws SQLException {
        assertResultSetNotNull(source, "sdk.dac.rel.result_7006");
        this.source = source;
        resetResultSets();
    }

    /**
     * Same pattern as setSourceResultSet, with its own message key. Replacing the additional set
     * also rewinds the source and clears all three row counters.
     */
    @Override
    public void setAdditionalDataResultSet(IBIResultSet additional) throws SQLException {
        assertResultSetNotNull(additional, "sdk.dac.rel.result_7007");
        this.additional = additional;
        resetResultSets();
    }

    /**
     * A null resultMeta marks an instance from the private constructor. The check runs first so
     * the call fails with a BISQLException instead of dereferencing a null source.
     */
    @Override
    public void setSynchronized(boolean synchronize) throws SQLException {

        if (resultMeta == null)
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");

        this.source.setSynchronized(synchronize);
    }

    @Override
    public boolean isSynchronized() throws SQLException {

        if (resultMeta == null)
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");

        return this.source.isSynchronized();
    }

    /**
     * These synch* methods forward to source directly, without the resultMeta check used by
     * setSynchronized and isSynchronized.
     */
    @Override
    public void synchronize() throws SQLException {
        this.source.synchronize();
    }

    /**
     * The row number goes to source unchanged; it is not mapped through originalRow or
     * additionalRow.
     */
    @Override
    public boolean synchAbsolute(int row) throws SQLException {
        return this.source.synchAbsolute(row);

    }

    @Override
    public boolean synchRelative(int rows) throws SQLException {
        return this.source.synchRelative(rows);
    }

    @Override
    public void synchBeforeFirst() throws SQLException {
        this.source.synchBeforeFirst();
    }

    @Override
    public void synchAfterLast() throws SQLException {
        this.source.synchAfterLast();
    }

    @Override
    public int synchGetRow() throws SQLException {
        return this.source.synchGetRow();
    }

    /**
     * Takes the count from the metadata captured at construction, not from
     * source.synchGetColumnCount, so it reflects the column set of the source passed to the
     * constructor.
     */
    @Override
    public int synchGetColumnCount() throws SQLException {

        if (resultMeta == null)
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");

        return resultMeta.getColumnCount();
    }

    @Override
    public int synchGetRowCount() throws SQLException {
        return this.source.synchGetRowCount();
    }

    /**
     * Moves only the source cursor. thisRow, originalRow and additionalRow are changed only by
     * resetResultSets, so they keep their values across cursor moves.
     */
    @Override
    public boolean next() throws SQLException {
        return source.next();
    }

    /**
     * Closes only source; the additional set is left open by this call.
     */
    @Override
    public void close() throws SQLException {
        source.close();
    }

    /**
     * Reports on the last value read from source. Every getter here reads from source, so the
     * answer matches the caller's most recent get.
     */
    @Override
    public boolean wasNull() throws SQLException {
        return source.wasNull();
    }

    /**
     * Index-based getters pass the column index and the current source row through unchanged; no
     * prefix logic applies to indexes.
     */
    @Override
    public String getString(int columnIndex) throws SQLException {
        return source.getString(columnIndex);
    }

    @Override
    public boolean getBoolean(int columnIndex) throws SQLException {
        return source.getBoolean(columnIndex);
    }

    @Override
    public byte getByte(int columnIndex) throws SQLException {
        return source.getByte(columnIndex);
    }

    @Override
    public short getShort(int columnIndex) throws SQLException {
        return source.getShort(columnIndex);
    }

    @Override
    public int getInt(int columnIndex) throws SQLException {
        return source.getInt(columnIndex);
    }

    @Override
    public long getLong(int columnIndex) throws SQLException {
        return source.getLong(columnIndex);
    }

    @Override
    public float getFloat(int columnIndex) throws SQLException {
        return source.getFloat(columnIndex);
    }

    @Override
    public double getDouble(int columnIndex) throws SQLException {
        return source.getDouble(columnIndex);
    }

    /**
     * The deprecated scale overload forwards the scale argument as is.
     */
    @Override
    @Deprecated
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        return source.getBigDecimal(columnIndex, scale);
    }

    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
        return source.getBytes(columnIndex);
    }

    @Override
    public Date getDate(int columnIndex) throws SQLException {
        return source.getDate(columnIndex);
    }

    @Override
    public Time getTime(int columnIndex) throws SQLException {
        return source.getTime(columnIndex);
    }

    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return source.getTimestamp(columnIndex);
    }

    @Override
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        return source.getAsciiStream(columnIndex);
    }

    @Override
    @Deprecated
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        return source.getUnicodeStream(columnIndex);
    }

    @Override
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        return source.getBinaryStream(columnIndex);
    }

    /**
     * Label-based getters send addNamePrefix(columnLabel) to source. With prefix "Q1.",
     * getString("REVENUE") reads "Q1.REVENUE", and getString("Q1.REVENUE") is sent unchanged
     * rather than prefixed twice.
     */
    @Override
    public String getString(String columnLabel) throws SQLException {
        return source.getString(addNamePrefix(columnLabel));
    }

    @Override
    public boolean getBoolean(String columnLabel) throws SQLException {
        return source.getBoolean(addNamePrefix(columnLabel));
    }

    @Override
    public byte getByte(String columnLabel) throws SQLException {
        return source.getByte(addNamePrefix(columnLabel));
    }

    @Override
    public short getShort(String columnLabel) throws SQLException {
        return source.getShort(addNamePrefix(columnLabel));
    }

    @Override
    public int getInt(String columnLabel) throws SQLException {
        return source.getInt(addNamePrefix(columnLabel));
    }

    @Override
    public long getLong(String columnLabel) throws SQLException {
        return source.getLong(addNamePrefix(columnLabel));
    }

    @Override
    public float getFloat(String columnLabel) throws SQLException {
        return source.getFloat(addNamePrefix(columnLabel));
    }

    @Override
    public double getDouble(String columnLabel) throws SQLException {
        return source.getDouble(addNamePrefix(columnLabel));
    }

    @Override
    @Deprecated
    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        return source.getBigDecimal(addNamePrefix(columnLabel), scale);
    }

    @Override
    public byte[] getBytes(String columnLabel) throws SQLException {
        return source.getBytes(addNamePrefix(columnLabel));
    }

    @Override
    public Date getDate(String columnLabel) throws SQLException {
        return source.getDate(addNamePrefix(columnLabel));
    }

    @Override
    public Time getTime(String columnLabel) throws SQLException {
        return source.getTime(addNamePrefix(columnLabel));
    }

    @Override
    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        return source.getTimestamp(addNamePrefix(columnLabel));
    }

    @Override
    public InputStream getAsciiStream(String columnLabel) throws SQLException {
        return source.getAsciiStream(addNamePrefix(columnLabel));
    }

    @Override
    @Deprecated
    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        return source.getUnicodeStream(addNamePrefix(columnLabel));
    }

    @Override
    public InputStream getBinaryStream(String columnLabel) throws SQLException {
        return source.getBinaryStream(addNamePrefix(columnLabel));
    }

    /**
     * Warnings, clearing and cursor name all come from the source result set.
     */
    @Override
    public SQLWarning getWarnings() throws SQLException {
        return source.getWarnings();
    }

    @Override
    public void clearWarnings() throws SQLException {
        source.clearWarnings();
    }

    @Override
    public String getCursorName() throws SQLException {
        return source.getCursorName();
    }

    /**
     * Returns the wrapper built in the constructor, whose getColumnName removes the prefix. It is
     * not source.getMetaData().
     */
    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        return resultMeta;
    }

    /**
     * getObject(int) forwards the index unchanged; the typed getObject overloads near the end of
     * the class build on this and on the label version.
     */
    @Override
    public Object getObject(int columnIndex) throws SQLException {
        return source.getObject(columnIndex);
    }

    @Override
    public Object getObject(String columnLabel) throws SQLException {
        return source.getObject(addNamePrefix(columnLabel));
    }

    /**
     * The label is prefixed before lookup, so findColumn("REVENUE") with prefix "Q1." returns
     * source's index for "Q1.REVENUE". A name taken from getColumnName therefore resolves back to
     * the same column.
     */
    @Override
    public int findColumn(String columnLabel) throws SQLException {
        return source.findColumn(addNamePrefix(columnLabel));
    }

    @Override
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        return source.getCharacterStream(columnIndex);
    }

    @Override
    public Reader getCharacterStream(String columnLabel) throws SQLException {
        return source.getCharacterStream(addNamePrefix(columnLabel));
    }

    @Override
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        return source.getBigDecimal(columnIndex);
    }

    @Override
    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        return source.getBigDecimal(addNamePrefix(columnLabel));
    }

    /**
     * Position queries report the source cursor; this class keeps no separate position for them.
     */
    @Override
    public boolean isBeforeFirst() throws SQLException {
        return source.isBeforeFirst();
    }

    @Override
    public boolean isAfterLast() throws SQLException {
        return source.isAfterLast();
    }

    @Override
    public boolean isFirst() throws SQLException {
        return source.isFirst();
    }

    @Override
    public boolean isLast() throws SQLException {
        return source.isLast();
    }

    @Override
    public void beforeFirst() throws SQLException {
        source.beforeFirst();
    }

    @Override
    public void afterLast() throws SQLException {
        source.afterLast();
    }

    @Override
    public boolean first() throws SQLException {
        return source.first();
    }

    @Override
    public boolean last() throws SQLException {
        return source.last();
    }

    /**
     * Returns source's row number, not thisRow; the counters in this class don't feed into it.
     */
    @Override
    public int getRow() throws SQLException {
        return source.getRow();
    }

    /**
     * absolute, relative and previous move source directly, with the row argument passed through
     * unmapped.
     */
    @Override
    public boolean absolute(int row) throws SQLException {
        return source.absolute(row);
    }

    @Override
    public boolean relative(int rows) throws SQLException {
        return source.relative(rows);
    }

    @Override
    public boolean previous() throws SQLException {
        return source.previous();
    }

    /**
     * Fetch direction and fetch size are source settings; the additional set is not configured by
     * these calls.
     */
    @Override
    public void setFetchDirection(int direction) throws SQLException {
        source.setFetchDirection(direction);
    }

    @Override
    public int getFetchDirection() throws SQLException {
        return source.getFetchDirection();
    }

    @Override
    public void setFetchSize(int rows) throws SQLException {
        source.setFetchSize(rows);
    }

    @Override
    public int getFetchSize() throws SQLException {
        return source.getFetchSize();
    }

    @Override
    public int getType() throws SQLException {
        return source.getType();
    }

    @Override
    public int getConcurrency() throws SQLException {
        return source.getConcurrency();
    }

    /**
     * rowUpdated, rowInserted and rowDeleted report on the current source row.
     */
    @Override
    public boolean rowUpdated() throws SQLException {
        return source.rowUpdated();
    }

    @Override
    public boolean rowInserted() throws SQLException {
        return source.rowInserted();
    }

    @Override
    public boolean rowDeleted() throws SQLException {
        return source.rowDeleted();
    }

    /**
     * Index-based updates change the source row at the given index with no name mapping.
     */
    @Override
    public void updateNull(int columnIndex) throws SQLException {
        source.updateNull(columnIndex);
    }

    @Override
    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        source.updateBoolean(columnIndex, x);
    }

    @Override
    public void updateByte(int columnIndex, byte x) throws SQLException {
        source.updateByte(columnIndex, x);
    }

    @Override
    public void updateShort(int columnIndex, short x) throws SQLException {
        source.updateShort(columnIndex, x);
    }

    @Override
    public void updateInt(int columnIndex, int x) throws SQLException {
        source.updateInt(columnIndex, x);
    }

    @Override
    public void updateLong(int columnIndex, long x) throws SQLException {
        source.updateLong(columnIndex, x);
    }

    @Override
    public void updateFloat(int columnIndex, float x) throws SQLException {
        source.updateFloat(columnIndex, x);
    }

    @Override
    public void updateDouble(int columnIndex, double x) throws SQLException {
        source.updateDouble(columnIndex, x);
    }

    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        source.updateBigDecimal(columnIndex, x);
    }

    @Override
    public void updateString(int columnIndex, String x) throws SQLException {
        source.updateString(columnIndex, x);
    }

    @Override
    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
        source.updateBytes(columnIndex, x);
    }

    @Override
    public void updateDate(int columnIndex, Date x) throws SQLException {
        source.updateDate(columnIndex, x);
    }

    @Override
    public void updateTime(int columnIndex, Time x) throws SQLException {
        source.updateTime(columnIndex, x);
    }

    @Override
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
        source.updateTimestamp(columnIndex, x);
    }

    /**
     * The int-length stream updates forward to source, while the no-length and long-length
     * overloads further down throw UnsupportedOperationException.
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
        source.updateAsciiStream(columnIndex, x, length);
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
        source.updateBinaryStream(columnIndex, x, length);
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
        source.updateCharacterStream(columnIndex, x, length);
    }

    /**
     * scaleOrLength is forwarded as is; its meaning is whatever source gives it.
     */
    @Override
    public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
        source.updateObject(columnIndex, x, scaleOrLength);
    }

    @Override
    public void updateObject(int columnIndex, Object x) throws SQLException {
        source.updateObject(columnIndex, x);
    }

    /**
     * Label-based updates use the same addNamePrefix mapping as the label-based getters, so an
     * unprefixed label updates the prefixed source column.
     */
    @Override
    public void updateNull(String columnLabel) throws SQLException {
        source.updateNull(addNamePrefix(columnLabel));
    }

    @Override
    public void updateBoolean(String columnLabel, boolean x) throws SQLException {
        source.updateBoolean(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateByte(String columnLabel, byte x) throws SQLException {
        source.updateByte(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateShort(String columnLabel, short x) throws SQLException {
        source.updateShort(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateInt(String columnLabel, int x) throws SQLException {
        source.updateInt(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateLong(String columnLabel, long x) throws SQLException {
        source.updateLong(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateFloat(String columnLabel, float x) throws SQLException {
        source.updateFloat(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateDouble(String columnLabel, double x) throws SQLException {
        source.updateDouble(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
        source.updateBigDecimal(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateString(String columnLabel, String x) throws SQLException {
        source.updateString(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateBytes(String columnLabel, byte[] x) throws SQLException {
        source.updateBytes(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateDate(String columnLabel, Date x) throws SQLException {
        source.updateDate(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateTime(String columnLabel, Time x) throws SQLException {
        source.updateTime(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
        source.updateTimestamp(addNamePrefix(columnLabel), x);
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
        source.updateAsciiStream(addNamePrefix(columnLabel), x, length);
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
        source.updateBinaryStream(addNamePrefix(columnLabel), x, length);
    }

    /**
     * The Reader and its length go to the prefixed source column unchanged.
     */
    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
        source.updateCharacterStream(addNamePrefix(columnLabel), reader, length);
    }

    @Override
    public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
        source.updateObject(addNamePrefix(columnLabel), x, scaleOrLength);
    }

    @Override
    public void updateObject(String columnLabel, Object x) throws SQLException {
        source.updateObject(addNamePrefix(columnLabel), x);
    }

    /**
     * insertRow, updateRow, deleteRow, refreshRow and the move methods all act on source. The row
     * counters in this class are not adjusted.
     */
    @Override
    public void insertRow() throws SQLException {
        source.insertRow();
    }

    @Override
    public void updateRow() throws SQLException {
        source.updateRow();
    }

    @Override
    public void deleteRow() throws SQLException {
        source.deleteRow();
    }

    @Override
    public void refreshRow() throws SQLException {
        source.refreshRow();
    }

    @Override
    public void cancelRowUpdates() throws SQLException {
        source.cancelRowUpdates();
    }

    @Override
    public void moveToInsertRow() throws SQLException {
        source.moveToInsertRow();
    }

    @Override
    public void moveToCurrentRow() throws SQLException {
        source.moveToCurrentRow();
    }

    /**
     * Returns source's statement, so code that reaches the statement through this wrapper works
     * with the source result.
     */
    @Override
    public Statement getStatement() throws SQLException {
        return source.getStatement();
    }

    /**
     * The type map is passed through to source for the custom type mapping.
     */
    @Override
    public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
        return source.getObject(columnIndex, map);
    }

    /**
     * Reading Ref, Blob, Clob and Array values forwards to source, even though the matching update
     * methods below always throw.
     */
    @Override
    public Ref getRef(int columnIndex) throws SQLException {
        return source.getRef(columnIndex);
    }

    @Override
    public Blob getBlob(int columnIndex) throws SQLException {
        return source.getBlob(columnIndex);
    }

    @Override
    public Clob getClob(int columnIndex) throws SQLException {
        return source.getClob(columnIndex);
    }

    @Override
    public Array getArray(int columnIndex) throws SQLException {
        return source.getArray(columnIndex);
    }

    @Override
    public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
        return source.getObject(addNamePrefix(columnLabel), map);
    }

    public Ref getRef(String columnLabel) throws SQLException {
        return source.getRef(addNamePrefix(columnLabel));
    }

    public Blob getBlob(String columnLabel) throws SQLException {
        return source.getBlob(addNamePrefix(columnLabel));
    }

    public Clob getClob(String columnLabel) throws SQLException {
        return source.getClob(addNamePrefix(columnLabel));
    }

    public Array getArray(String columnLabel) throws SQLException {
        return source.getArray(addNamePrefix(columnLabel));
    }

    /**
     * The Calendar overloads forward the calendar untouched; the label versions apply the prefix
     * first.
     */
    @Override
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        return source.getDate(columnIndex, cal);
    }

    @Override
    public Date getDate(String columnLabel, Calendar cal) throws SQLException {
        return source.getDate(addNamePrefix(columnLabel), cal);
    }

    @Override
    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        return source.getTime(columnIndex, cal);
    }

    @Override
    public Time getTime(String columnLabel, Calendar cal) throws SQLException {
        return source.getTime(addNamePrefix(columnLabel), cal);
    }

    @Override
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        return source.getTimestamp(columnIndex, cal);
    }

    @Override
    public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
        return source.getTimestamp(addNamePrefix(columnLabel), cal);
    }

    /**
     * Always throws, whatever the column. The message is localized with connectionInfo's locale,
     * so the second constructor's connectionInfo decides its language.
     */
    @Override
    /** URL data type is not supported by BI */
    public URL getURL(int columnIndex) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    @Override
    /** URL data type is not supported by BI */
    public URL getURL(String columnLabel) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * Both updateRef overloads throw before touching source, so the source row stays unchanged.
     */
    @Override
    /** Ref data type is not supported by BI */
    public void updateRef(int col, Ref r) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    @Override
    /** Ref data type is not supported by BI */
    public void updateRef(String columnLabel, Ref r) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * Both Blob-object overloads throw a BISQLException. The InputStream overloads of updateBlob
     * throw UnsupportedOperationException instead.
     */
    @Override
    /** Blob data type is not supported by BI */
    public void updateBlob(int columnIndex, Blob b) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    @Override
    /** Blob data type is not supported by BI */
    public void updateBlob(String columnLabel, Blob b) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * Both Clob-object overloads throw a BISQLException without calling source.
     */
    @Override
    /** Clob data type is not supported by BI */
    public void updateClob(int columnIndex, Clob c) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    @Override
    /** Clob data type is not supported by BI */
    public void updateClob(String columnLabel, Clob c) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * Both updateArray overloads throw without calling source.
     */
    @Override
    /** Array data type is not supported by BI */
    public void updateArray(int columnIndex, Array a) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    @Override
    /** Array data type is not supported by BI */
    public void updateArray(String columnLabel, Array a) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * A non-static inner class, so its constructor can read the outer source field. It forwards
     * every metadata query to source's metadata except getColumnName, which strips the prefix.
     */
    private class BIMaskResultSetFilterMetaData implements ResultSetMetaData {
        @Override
        public boolean isWrapperFor(Class<?> iface) throws SQLException {
            // Throws UnsupportedOperationException, an unchecked exception that callers catching
            // only SQLException will not catch.
            throw new UnsupportedOperationException("Java SE 6 migration: method isWrapperFor not yet implemented");
        }

        @Override
        public <T> T unwrap(Class<T> iface) throws SQLException {
            throw new UnsupportedOperationException("Java SE 6 migration: method unwrap not yet implemented");
        }

        /**
         * Holds the metadata object captured from source at construction; a later
         * setSourceResultSet leaves it unchanged.
         */
        private ResultSetMetaData sourceMeta = null;

        /**
         * Calls source.getMetaData() at once, so source must be non-null before this runs; the
         * outer constructors assign it first.
         */
        private BIMaskResultSetFilterMetaData() throws SQLException {
            sourceMeta = source.getMetaData();
        }

        /**
         * Column count and all per-column flags come straight from sourceMeta, so column positions
         * match source's positions.
         */
        @Override
        public int getColumnCount() throws SQLException {
            return sourceMeta.getColumnCount();
        }

        @Override
        public boolean isAutoIncrement(int column) throws SQLException {
            return sourceMeta.isAutoIncrement(column);
        }

        @Override
        public boolean isCaseSensitive(int column) throws SQLException {
            return sourceMeta.isCaseSensitive(column);
        }

        @Override
        public boolean isSearchable(int column) throws SQLException {
            return sourceMeta.isSearchable(column);
        }

        @Override
        public boolean isCurrency(int column) throws SQLException {
            return sourceMeta.isCurrency(column);
        }

        /**
         * Returns source's nullability constant unchanged, such as
         * ResultSetMetaData.columnNullable.
         */
        @Override
        public int isNullable(int column) throws SQLException {
            return sourceMeta.isNullable(column);
        }

        @Override
        public boolean isSigned(int column) throws SQLException {
            return sourceMeta.isSigned(column);
        }

        @Override
        public int getColumnDisplaySize(int column) throws SQLException {
            return sourceMeta.getColumnDisplaySize(column);
        }

        /**
         * Unlike getColumnName, the label comes back as source reports it, with any prefix still
         * in place.
         */
        @Override
        public String getColumnLabel(int column) throws SQLException {
            return sourceMeta.getColumnLabel(column);
        }

        @Override
        // removes prefix from each column name if a prefix exists
        public String getColumnName(int column) throws SQLException {
            // With prefix "Q1.", a source column named "Q1.REVENUE" is reported as "REVENUE", and
            // a name without the prefix is returned as it is.
            return removeNamePrefix(sourceMeta.getColumnName(column));
        }

        @Override
        public String getSchemaName(int column) throws SQLException {
            return sourceMeta.getSchemaName(column);
        }

        @Override
        public int getPrecision(int column) throws SQLException {
            return sourceMeta.getPrecision(column);
        }

        @Override
        public int getScale(int column) throws SQLException {
            return sourceMeta.getScale(column);
        }

        @Override
        public String getTableName(int column) throws SQLException {
            return sourceMeta.getTableName(column);
        }

        @Override
        public String getCatalogName(int column) throws SQLException {
            return sourceMeta.getCatalogName(column);
        }

        /**
         * Returns the java.sql.Types code reported by source for that column.
         */
        @Override
        public int getColumnType(int column) throws SQLException {
            return sourceMeta.getColumnType(column);
        }

        @Override
        public String getColumnTypeName(int column) throws SQLException {
            return sourceMeta.getColumnTypeName(column);
        }

        /**
         * The writability flags come from source even though several update methods in the outer
         * class always throw.
         */
        @Override
        public boolean isReadOnly(int column) throws SQLException {
            return sourceMeta.isReadOnly(column);
        }

        @Override
        public boolean isWritable(int column) throws SQLException {
            return sourceMeta.isWritable(column);
        }

        @Override
        public boolean isDefinitelyWritable(int column) throws SQLException {
            return sourceMeta.isDefinitelyWritable(column);
        }

        @Override
        public String getColumnClassName(int column) throws SQLException {
            return sourceMeta.getColumnClassName(column);
        }
    }

    /**
     * Idempotent: a name that already starts with the prefix is returned as is, so feeding back a
     * label that already has the prefix does not double it. A null name throws
     * NullPointerException from startsWith.
     */
    private String addNamePrefix(String name) {
        if (name.startsWith(prefix))
            return name;
        else
            return prefix.concat(name);
    }

    /**
     * Inverse of addNamePrefix for prefixed names. "Q1.REVENUE" with prefix "Q1." gives "REVENUE";
     * "REVENUE" comes back unchanged. The length removed is prefix.length(), dot included.
     */
    private String removeNamePrefix(String name) {
        if (name.startsWith(prefix))
            return name.substring(prefix.length());
        else
            return name;
    }

    /**
     * JDBC row numbers start at 1, so zero and negative values, including the -1 the counters
     * start with, count as invalid.
     */
    private boolean isValidRow(int row) {
        return row > 0;
    }

    /**
     * A row is additional when row - offset - 1 is a multiple of count. With offset 3 and count 2,
     * row 4 gives 0 (additional), row 5 gives 1 (not), and row 6 gives 2 (additional).
     */
    private boolean isAdditionalRow(int row) {
        return isValidRow(row) && (row - offset - 1) % count == 0;
    }

    /**
     * The same test with the result negated. For any row above zero, exactly one of
     * isAdditionalRow and isOriginalRow returns true.
     */
    private boolean isOriginalRow(int row) {
        return isValidRow(row) && (row - offset - 1) % count != 0;
    }

    /**
     * Subtracts the number of additional rows counted so far, using integer division. With offset
     * 3 and count 2, row 5 gives 5 - (3 / 2) = 4, and row 7 gives 7 - (5 / 2) = 5. A row that
     * fails isOriginalRow throws first.
     */
    private int originalRow(int row) throws SQLException {
        assertOriginalRow(row);
        return row - (row - offset + 1) / count;
    }

    /**
     * Gives the additional row's 1-based position in its own set. With offset 3 and count 2, row 4
     * gives (1 / 2) + 1 = 1, row 6 gives (3 / 2) + 1 = 2, and row 8 gives (5 / 2) + 1 = 3.
     */
    private int additionalRow(int row) throws SQLException {
        assertAdditionalRow(row);
        return (row - offset) / count + 1;
    }

    /**
     * Throws a localized BISQLException for rows of zero or below.
     */
    private void assertValidRow(int row) throws SQLException {
        if (!isValidRow(row)) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_7002");
        }
    }

    /**
     * The validity check runs first, so a row of zero or below fails with the invalid-row message,
     * not the not-additional one.
     */
    private void assertAdditionalRow(int row) throws SQLException {
        assertValidRow(row);
        if (!isAdditionalRow(row)) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_7003");
        }
    }

    /**
     * Same order as assertAdditionalRow: invalid rows get the general message before the
     * original-row test is reached.
     */
    private void assertOriginalRow(int row) throws SQLException {
        assertValidRow(row);
        if (!isOriginalRow(row)) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_7004");
        }
    }

    /**
     * The parameters shadow the fields and are checked before the constructors assign them. offset
     * 2 with count 1 passes; offset 5 with count 5, offset 1, or count -1 each throws.
     */
    private void assertOffsetCount(int offset, int count) throws SQLException {
        if ((offset < 2) || (count < 0) || !(count < offset)) {
            throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_7005");
        }
    }

    /**
     * The message key is passed in, so source and additional failures report different errors
     * while sharing one check.
     */
    private void assertResultSetNotNull(IBIResultSet result, String message) throws SQLException {
        if (result == null) {
            throw new BISQLException(connectionInfo.getLocale(), message);
        }
    }

    /**
     * Sets all three counters back to -1, the same value the field declarations start with, and
     * rewinds each set that is present. Both setters call it after replacing a set.
     */
    private void resetResultSets() throws SQLException {
        this.thisRow = -1;
        this.originalRow = -1;
        this.additionalRow = -1;
        // Guards against a set that is still null, since this runs after only one of the two has
        // been replaced.
        if (source != null) {
            source.beforeFirst();
        }
        if (additional != null) {
            additional.beforeFirst();
        }
    }

    /**
     * Uses the JVM default locale because connectionInfo, the usual locale source, is the value
     * found to be null.
     */
    private void assertConnectionInfo() {

        if (connectionInfo == null) {
            throw new BIRuntimeException(Locale.getDefault(), "sdk_0000");
        }
    }

    /**
     * Unlike getType and getConcurrency, holdability is not forwarded and always throws.
     */
    @Override
    public int getHoldability () throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getHoldability not yet implemented");
    }

    /**
     * Reads through getObject(int) and casts with Class.cast. A null value comes back as null; a
     * value of the wrong type throws ClassCastException.
     */
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        return type.cast(getObject(columnIndex));
    }

    /**
     * Goes through getObject(String), so the label is prefixed exactly once before the cast.
     */
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        return type.cast(getObject(columnLabel));
    }

    /**
     * Both N-character stream readers throw UnsupportedOperationException instead of forwarding to
     * source.
     */
    @Override
    public Reader getNCharacterStream (int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNCharacterStream not yet implemented");
    }

    @Override
    public Reader getNCharacterStream (String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNCharacterStream not yet implemented");
    }

    @Override
    public NClob getNClob (int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNClob not yet implemented");
    }

    @Override
    public NClob getNClob (String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNClob not yet implemented");
    }

    /**
     * getNString throws; plain getString forwards to source and can be used in its place.
     */
    @Override
    public String getNString (int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNString not yet implemented");
    }

    @Override
    public String getNString (String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNString not yet implemented");
    }

    /**
     * Both getRowId overloads throw UnsupportedOperationException instead of forwarding to source.
     */
    @Override
    public RowId getRowId (int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getRowId not yet implemented");
    }

    @Override
    public RowId getRowId (String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getRowId not yet implemented");
    }

    @Override
    public SQLXML getSQLXML (int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getSQLXML not yet implemented");
    }

    @Override
    public SQLXML getSQLXML (String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getSQLXML not yet implemented");
    }

    /**
     * isClosed throws even though close forwards to source, so callers can't ask this wrapper
     * whether it is closed.
     */
    @Override
    public boolean isClosed () throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method isClosed not yet implemented");
    }

    /**
     * Stream updates without an int length throw; only the int-length overloads further up reach
     * source.
     */
    @Override
    public void updateAsciiStream (int columnIndex, InputStream input) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
    }

    @Override
    public void updateAsciiStream (String columnLabel, InputStream input) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
    }

    @Override
    public void updateAsciiStream (int columnIndex, InputStream input, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
    }

    @Override
    public void updateAsciiStream (String columnLabel, InputStream input, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
    }

    @Override
    public void updateBinaryStream (int columnIndex, InputStream input) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
    }

    @Override
    public void updateBinaryStream (String columnLabel, InputStream input) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
    }

    @Override
    public void updateBinaryStream (int columnIndex, InputStream input, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
    }

    @Override
    public void updateBinaryStream (String columnLabel, InputStream input, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
    }

    /**
     * These InputStream overloads throw UnsupportedOperationException, while the Blob-object
     * overloads throw BISQLException.
     */
    @Override
    public void updateBlob (int columnIndex, InputStream input) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
    }

    @Override
    public void updateBlob (String columnLabel, InputStream input) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
    }

    @Override
    public void updateBlob (int columnIndex, InputStream input, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
    }

    @Override
    public void updateBlob (String columnLabel, InputStream input, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
    }

    @Override
    public void updateCharacterStream (int columnIndex, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
    }

    @Override
    public void updateCharacterStream (String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
    }

    @Override
    public void updateCharacterStream (int columnIndex, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
    }

    @Override
    public void updateCharacterStream (String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
    }

    /**
     * All Reader-based Clob updates throw UnsupportedOperationException and leave the source row
     * untouched.
     */
    @Override
    public void updateClob (int columnIndex, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
    }

    @Override
    public void updateClob (String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
    }

    @Override
    public void updateClob (int columnIndex, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
    }

    @Override
    public void updateClob (String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
    }

    @Override
    public void updateNCharacterStream (int columnIndex, Reader x) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
    }

    @Override
    public void updateNCharacterStream (String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
    }

    @Override
    public void updateNCharacterStream (int columnIndex, Reader x, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
    }

    @Override
    public void updateNCharacterStream (String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
    }

    /**
     * Every NClob update overload throws UnsupportedOperationException.
     */
    @Override
    public void updateNClob (int columnIndex, NClob nClob) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNClob (String columnLabel, NClob nClob) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNClob (int columnIndex, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNClob (String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNClob (int columnIndex, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNClob (String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    /**
     * Both updateNString overloads throw; updateString forwards to source instead.
     */
    @Override
    public void updateNString (int columnIndex, String nString) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNString not yet implemented");
    }

    @Override
    public void updateNString (String columnLabel, String nString) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNString not yet implemented");

    }

    /**
     * RowId and SQLXML updates all throw UnsupportedOperationException.
     */
    @Override
    public void updateRowId (int columnIndex, RowId x) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateRowId not yet implemented");
    }

    @Override
    public void updateRowId (String columnLabel, RowId x) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateRowId not yet implemented");
    }

    @Override
    public void updateSQLXML (int columnIndex, SQLXML xmlObject) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateSQLXML not yet implemented");
    }

    @Override
    public void updateSQLXML (String columnLabel, SQLXML xmlObject) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateSQLXML not yet implemented");
    }

    /**
     * The outer class throws here just as the metadata wrapper does, so neither object can be
     * unwrapped to source through the JDBC Wrapper methods.
     */
    @Override
    public boolean isWrapperFor (Class<?> iface) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method isWrapperFor not yet implemented");
    }

    @Override
    public <T> T unwrap (Class<T> iface) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method unwrap not yet implemented");
    }

}
