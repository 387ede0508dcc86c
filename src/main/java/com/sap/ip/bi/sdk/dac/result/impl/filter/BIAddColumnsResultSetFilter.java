/*
 * Presents two result sets as one wider result set. Columns 1 to N come from the source, and every
 * index above N is shifted down by N and read from the additional result set. Typed getters route
 * through readsAdditional, which also records which side answered, so that wasNull can ask that
 * same side. Label-based getters first turn the label into a combined index through findColumn.
 * Plain cursor moves are sent to both sets so their rows advance together. Synch calls, row state,
 * warnings and updates go to the source alone. A nested ResultSetMetaData applies the same index
 * split to column descriptions.
 */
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
 * Add certain amount of columns to the original IBIResultSet.
 */
public class BIAddColumnsResultSetFilter implements IBISynchronizedResultSetFilter {

    /**
     * Returned by getFilterName and paired with the description below; neither value depends on
     * which result sets are wrapped.
     */
    private static final String FILTER_NAME = "BIAddColumnsResultSetFilter";
    private static final String FILTER_DESCRIPTION = "Add columns to an existing resultset";

    /**
     * The source result set
     */
    private IBIResultSet source = null;
    /**
     * The number of the columns on the source result set
     */
    private int sourceColumnCount = 0;
    /**
     * The result set to get the additional data
     */
    private IBIResultSet additional = null;
    /**
     * Whether the last column read was served by the additional result set
     */
    private boolean lastReadFromAdditional = false;
    /**
     * The new result metadata
     */
    private ResultSetMetaData resultMeta = null;

    /**
     * information related to the connection
     */
    protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

    /**
     * Private and empty, so code outside this class cannot build a filter without result sets. An
     * instance made this way would keep source, additional and resultMeta null, and the resultMeta
     * checks in the synch methods would then throw BISQLException.
     */
    private BIAddColumnsResultSetFilter(){

    }

    /**
     * Set the original result set and the result set that provides the additional columns data
     *
     * @param source
     *            The resultset which is being wrapped.
     * @param addData
     *            The result set containing the additional columns
     *
     * @throws SQLException
     */
    public BIAddColumnsResultSetFilter(IBIResultSet source, IBIResultSet addData) throws SQLException {
        // Each result set is checked before it is stored. A null argument throws BISQLException
        // localized through connectionInfo, which this constructor leaves at
        // IBIConnectionInfo.DEFAULT.
        assertResultSetNotNull(source, "sdk.dac.rel.result_7006");
        this.source = source;
        assertResultSetNotNull(addData, "sdk.dac.rel.result_7007");
        this.additional = addData;
        // Cached once here. readsAdditional and every index shift in the getters compare against
        // this count. For example, a source with 3 columns makes combined column 5 read additional
        // column 2.
        this.sourceColumnCount = source.getMetaData().getColumnCount();
        // Built from both metadata objects, so getMetaData and synchGetColumnCount describe the
        // combined layout. This also makes resultMeta non-null, which synchGetColumnCount,
        // setSynchronized and isSynchronized require.
        resultMeta = new BIAddColumnsResultSetFilterMetaData(source.getMetaData(), addData.getMetaData());
    }

    /**
     * Constructor using connection info
     * @param connInfo Connection info
     * @param source Source result set
     * @param addData Result set including data to be added
     * @throws SQLException
     */
    public BIAddColumnsResultSetFilter(IBIConnectionInfo connInfo, IBIResultSet source, IBIResultSet addData) throws SQLException {
        // Stored before any other check because assertResultSetNotNull reads its locale from
        // connectionInfo. assertConnectionInfo then rejects a null value with the default locale,
        // since no connection locale exists yet.
        this.connectionInfo = connInfo;
        assertConnectionInfo();
        assertResultSetNotNull(source, "sdk.dac.rel.result_7006");
        this.source = source;
        assertResultSetNotNull(addData, "sdk.dac.rel.result_7007");
        this.additional = addData;
        // Same count caching and metadata construction as in the two-argument constructor, done
        // after both result sets passed their null checks.
        this.sourceColumnCount = source.getMetaData().getColumnCount();
        resultMeta = new BIAddColumnsResultSetFilterMetaData(source.getMetaData(), addData.getMetaData());
    }

    /**
     * {@inheritDoc}
     */
    public String getFilterName() {
        return FILTER_NAME;
    }

    /**
     * {@inheritDoc}
     */
    public String getFilterDescription() {
        return FILTER_DESCRIPTION;
    }

    /**
     * Set the source result set used to provide the base data
     *
     * @param sourceData
     *            The source result set
     * @throws SQLException
     */
    public void setSourceResultSet(IBIResultSet sourceData) throws SQLException {
        // Null is rejected before the field changes, so a failed call leaves the previous source
        // in place together with its metadata.
        assertResultSetNotNull(sourceData, "sdk.dac.rel.result_7006");
        this.source = sourceData;
        // The combined metadata is rebuilt because it captures the source column count when it is
        // created. The additional result set already held is reused unchanged.
        resultMeta = new BIAddColumnsResultSetFilterMetaData(source.getMetaData(), additional.getMetaData());
    }

    /**
     * Set the result set used to provide the additional data
     *
     * @param addData
     *            The resultset containing the additional data
     * @throws SQLException
     */
    public void setAdditionalDataResultSet(IBIResultSet addData) throws SQLException {
        // Null is rejected before the field is replaced, so the earlier additional result set
        // stays in use when this throws.
        assertResultSetNotNull(addData, "sdk.dac.rel.result_7007");
        this.additional = addData;
        // Rebuilt against the current source. Because the metadata sums column counts on each
        // call, a new additional set with more columns raises getColumnCount at once.
        resultMeta = new BIAddColumnsResultSetFilterMetaData(source.getMetaData(), additional.getMetaData());
    }

    /**
     * {@inheritDoc}
     */
    public boolean synchAbsolute(int row) throws SQLException {
        // Only the source receives synch positioning. The additional result set keeps whatever row
        // it was on, unlike absolute, which moves both.
        return source.synchAbsolute(row);
    }

    /**
     * {@inheritDoc}
     */
    public boolean synchRelative(int rows) throws SQLException {
        return source.synchRelative(rows);
    }

    /**
     * {@inheritDoc}
     */
    public void synchBeforeFirst() throws SQLException {
        source.synchBeforeFirst();
    }

    /**
     * {@inheritDoc}
     */
    public void synchAfterLast() throws SQLException {
        source.synchAfterLast();
    }

    /**
     * {@inheritDoc}
     */
    public int synchGetRow() throws SQLException {
        // Both the row number here and synchGetRowCount below reflect the source alone; the
        // additional set is not consulted.
        return source.synchGetRow();
    }

    /**
     * {@inheritDoc}
     */
    public int synchGetColumnCount() throws SQLException {
        // A null resultMeta means no combined metadata was ever built, which only the private
        // constructor allows. The check turns that into a localized BISQLException instead of a
        // NullPointerException.
        if (resultMeta == null)
            throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2010");

        // The nested metadata sums both sides, so 3 source columns plus 2 added columns gives 5.
        return resultMeta.getColumnCount();
    }

    /**
     * {@inheritDoc}
     */
    public int synchGetRowCount() throws SQLException {
        return source.synchGetRowCount();
    }

    /**
     * {@inheritDoc}
     */
    public void setSynchronized(boolean synchronize) throws SQLException {
        // Same guard as synchGetColumnCount. The flag is then set on the source only.
        if (resultMeta == null)
            throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2010");

        source.setSynchronized(synchronize);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSynchronized() throws SQLException {
        // Guarded like setSynchronized. The answer is the source's flag, and the additional set is
        // not asked.
        if (resultMeta == null)
            throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2010");

        return source.isSynchronized();
    }

    /**
     * {@inheritDoc}
     */
    public void synchronize() throws SQLException {
        source.synchronize();
    }

    /**
     * {@inheritDoc}
     */
    public boolean next() throws SQLException {
        // Uses short-circuit &&, so when the source has no further row the additional set is not
        // advanced. Example with 3 source rows and 2 additional rows: the third call moves the
        // source to row 3, finds no row in the additional set and returns false.
        return source.next() && additional.next();
    }

    /**
     * {@inheritDoc}
     */
    public void close() throws SQLException {
        // The source is closed first. If its close throws, the exception leaves the method before
        // additional.close runs.
        source.close();
        additional.close();
    }

    /**
     * {@inheritDoc}
     */
    public boolean wasNull() throws SQLException {
        // Reports the null flag of the result set that served the last read.
        return lastReadFromAdditional ? additional.wasNull() : source.wasNull();
    }

    /**
     * {@inheritDoc}
     */
    public String getString(int columnIndex) throws SQLException {
        // readsAdditional both picks the side and records it for wasNull, so every read calls it,
        // and a read of a source column resets the flag. With 4 source columns, index 4 reads
        // source column 4 and index 5 reads additional column 1.
        if (readsAdditional(columnIndex))
            return additional.getString(columnIndex - sourceColumnCount);
        else
            return source.getString(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        // Same split as getString: the index is shifted down by the source count only when it is
        // above that count.
        if (readsAdditional(columnIndex))
            return additional.getBoolean(columnIndex - sourceColumnCount);
        else
            return source.getBoolean(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public byte getByte(int columnIndex) throws SQLException {
        if (readsAdditional(columnIndex))
            return additional.getByte(columnIndex - sourceColumnCount);
        else
            return source.getByte(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public short getShort(int columnIndex) throws SQLException {
        // An index not above the source count, including zero or a negative value, goes to the
        // source unchanged, so the error for such an index comes from the source.
        if (readsAdditional(columnIndex))
            return additional.getShort(columnIndex - sourceColumnCount);
        else
            return source.getShort(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public int getInt(int columnIndex) throws SQLException {
        // The returned primitive is whatever the chosen side returns. A SQL NULL is detected
        // afterwards through wasNull, which checks the side recorded here.
        if (readsAdditional(columnIndex))
            return additional.getInt(columnIndex - sourceColumnCount);
        else
            return source.getInt(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public long getLong(int columnIndex) throws SQLException {
        if (readsAdditional(columnIndex))
            return additional.getLong(columnIndex - sourceColumnCount);
        else
            return source.getLong(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public float getFloat(int columnIndex) throws SQLException {
        if (readsAdditional(columnIndex))
            return additional.getFloat(columnIndex - sourceColumnCount);
        else
            return source.getFloat(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public double getDouble(int columnIndex) throws SQLException {
        if (readsAdditional(columnIndex))
            return additional.getDouble(columnIndex - sourceColumnCount);
        else
            return source.getDouble(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        // Only the column index is shifted; the scale is passed through unchanged to whichever
        // side owns the column.
        if (readsAdditional(columnIndex))
            return additional.getBigDecimal(columnIndex - sourceColumnCount, scale);
        else
            return source.getBigDecimal(columnIndex, scale);
    }

    /**
     * {@inheritDoc}
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        if (readsAdditional(columnIndex))
            return additional.getBytes(columnIndex - sourceColumnCount);
        else
            return source.getBytes(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Date getDate(int columnIndex) throws SQLException {
        if (readsAdditional(columnIndex))
            return additional.getDate(columnIndex - sourceColumnCount);
        else
            return source.getDate(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Time getTime(int columnIndex) throws SQLException {
        if (readsAdditional(columnIndex))
            return additional.getTime(columnIndex - sourceColumnCount);
        else
            return source.getTime(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        if (readsAdditional(columnIndex))
            return additional.getTimestamp(columnIndex - sourceColumnCount);
        else
            return source.getTimestamp(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        // Streams are routed like the scalar getters, so an added column yields the additional
        // set's stream.
        if (readsAdditional(columnIndex))
            return additional.getAsciiStream(columnIndex - sourceColumnCount);
        else
            return source.getAsciiStream(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("deprecation")
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        // Routed like the other typed getters. The deprecated stream call is forwarded to
        // whichever side owns the column.
        if (readsAdditional(columnIndex))
            return additional.getUnicodeStream(columnIndex - sourceColumnCount);
        else
            return source.getUnicodeStream(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        // Binary streams, and most getters by index from here on, read only from the source.
        lastReadFromAdditional = false;
        return source.getBinaryStream(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public String getString(String columnLabel) throws SQLException {
        // Labels become combined indexes through findColumn. A label found only in the additional
        // set therefore reaches getString(int) with an index above the source count and is shifted
        // back there. Example: 3 source columns and a label at additional position 1 give index 4,
        // which becomes additional.getString(1).
        return getString(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public boolean getBoolean(String columnLabel) throws SQLException {
        return getBoolean(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public byte getByte(String columnLabel) throws SQLException {
        return getByte(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public short getShort(String columnLabel) throws SQLException {
        return getShort(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public int getInt(String columnLabel) throws SQLException {
        return getInt(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public long getLong(String columnLabel) throws SQLException {
        return getLong(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public float getFloat(String columnLabel) throws SQLException {
        return getFloat(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public double getDouble(String columnLabel) throws SQLException {
        // Label resolution happens on each call. Nothing is cached, so a repeated label repeats
        // the source lookup and, on failure, the fallback.
        return getDouble(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        return getBigDecimal(findColumn(columnLabel), scale);
    }

    /**
     * {@inheritDoc}
     */
    public byte[] getBytes(String columnLabel) throws SQLException {
        return getBytes(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public Date getDate(String columnLabel) throws SQLException {
        return getDate(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public Time getTime(String columnLabel) throws SQLException {
        return getTime(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        return getTimestamp(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public InputStream getAsciiStream(String columnLabel) throws SQLException {
        return getAsciiStream(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("deprecation")
    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        return getUnicodeStream(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public InputStream getBinaryStream(String columnLabel) throws SQLException {
        return getBinaryStream(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public SQLWarning getWarnings() throws SQLException {
        // Warnings come from the source alone, and clearWarnings below clears only the source.
        // Warnings raised on the additional set are not reported here.
        return source.getWarnings();
    }

    /**
     * {@inheritDoc}
     */
    public void clearWarnings() throws SQLException {
        source.clearWarnings();

    }

    /**
     * {@inheritDoc}
     */
    public String getCursorName() throws SQLException {
        return source.getCursorName();
    }

    /**
     * {@inheritDoc}
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        // Returns the shared metadata instance. Each setter call stores a fresh object, so
        // references obtained earlier keep describing the old pair.
        return resultMeta;
    }

    /**
     * {@inheritDoc}
     */
    public Object getObject(int columnIndex) throws SQLException {
        // Routed like the typed getters, and it also updates the flag that wasNull reads.
        if (readsAdditional(columnIndex))
            return additional.getObject(columnIndex - sourceColumnCount);
        else
            return source.getObject(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Object getObject(String columnLabel) throws SQLException {
        return getObject(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public int findColumn(String columnLabel) throws SQLException {
        // A label the source does not know is looked up among the added columns.
        try {
            // The source is tried first, so a label present in both result sets resolves to the
            // source column.
            return source.findColumn(columnLabel);
        } catch (SQLException ex) {
            // Only an SQLException from the source triggers this fallback. The additional position
            // is offset by the source count, so position 2 with 3 source columns gives 5. If the
            // additional set also rejects the label, its exception propagates to the caller.
            return sourceColumnCount + additional.findColumn(columnLabel);
        }
    }

    /**
     * {@inheritDoc}
     */
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        // Clearing the flag keeps wasNull tied to this read, which goes to the source with the
        // index as given.
        lastReadFromAdditional = false;
        return source.getCharacterStream(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Reader getCharacterStream(String columnLabel) throws SQLException {
        return getCharacterStream(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        // Same split as the scaled variant, without a scale argument.
        if (readsAdditional(columnIndex))
            return additional.getBigDecimal(columnIndex - sourceColumnCount);
        else
            return source.getBigDecimal(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        return getBigDecimal(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public boolean isBeforeFirst() throws SQLException {
        // Position queries look at the source only. isFirst, isLast and getRow do not check where
        // the additional cursor is.
        return source.isBeforeFirst();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAfterLast() throws SQLException {
        return source.isAfterLast();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isFirst() throws SQLException {
        return source.isFirst();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isLast() throws SQLException {
        return source.isLast();
    }

    /**
     * {@inheritDoc}
     */
    public void beforeFirst() throws SQLException {
        // Cursor movement below moves the source and the additional result set together.
        source.beforeFirst();
        // Runs after the source call. If source.beforeFirst throws, the additional set is not
        // moved.
        additional.beforeFirst();
    }

    /**
     * {@inheritDoc}
     */
    public void afterLast() throws SQLException {
        source.afterLast();
        additional.afterLast();
    }

    /**
     * {@inheritDoc}
     */
    public boolean first() throws SQLException {
        // The non-short-circuit & runs both calls even when the source returns false, so both
        // cursors are always moved. The result is true only if both land on a row.
        return source.first() & additional.first();
    }

    /**
     * {@inheritDoc}
     */
    public boolean last() throws SQLException {
        // As in first, both sets are sent to their own last row. The result is true only when
        // neither is empty.
        return source.last() & additional.last();
    }

    /**
     * {@inheritDoc}
     */
    public int getRow() throws SQLException {
        return source.getRow();
    }

    /**
     * {@inheritDoc}
     */
    public boolean absolute(int row) throws SQLException {
        // Both sets receive the same row number. With 3 source rows and 2 additional rows,
        // absolute(3) returns false because the additional call fails, while the source sits on
        // row 3.
        return source.absolute(row) & additional.absolute(row);
    }

    /**
     * {@inheritDoc}
     */
    public boolean relative(int rows) throws SQLException {
        // The same offset is applied to each cursor from wherever it currently is. & makes sure
        // the additional call runs even if the source call returns false.
        return source.relative(rows) & additional.relative(rows);
    }

    /**
     * {@inheritDoc}
     */
    public boolean previous() throws SQLException {
        // & again ensures previous runs on the additional set after the source has returned false,
        // so the two step back together.
        return source.previous() & additional.previous();
    }

    /**
     * {@inheritDoc}
     */
    public void setFetchDirection(int direction) throws SQLException {
        // Fetch direction and fetch size hints are set on, and read from, the source alone.
        source.setFetchDirection(direction);
    }

    /**
     * {@inheritDoc}
     */
    public int getFetchDirection() throws SQLException {
        return source.getFetchDirection();
    }

    /**
     * {@inheritDoc}
     */
    public void setFetchSize(int size) throws SQLException {
        source.setFetchSize(size);
    }

    /**
     * {@inheritDoc}
     */
    public int getFetchSize() throws SQLException {
        return source.getFetchSize();
    }

    /**
     * {@inheritDoc}
     */
    public int getType() throws SQLException {
        // The type and concurrency reported are those of the source.
        return source.getType();
    }

    /**
     * {@inheritDoc}
     */
    public int getConcurrency() throws SQLException {
        return source.getConcurrency();
    }

    /**
     * {@inheritDoc}
     */
    public boolean rowUpdated() throws SQLException {
        // Row-change state reflects the source only.
        return source.rowUpdated();
    }

    /**
     * {@inheritDoc}
     */
    public boolean rowInserted() throws SQLException {
        return source.rowInserted();
    }

    /**
     * {@inheritDoc}
     */
    public boolean rowDeleted() throws SQLException {
        return source.rowDeleted();
    }

    /**
     * {@inheritDoc}
     */
    public void updateNull(int columnIndex) throws SQLException {
        // Writes target only the source, with the combined index passed as is rather than split at
        // the source count.
        source.updateNull(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        source.updateBoolean(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateByte(int columnIndex, byte x) throws SQLException {
        source.updateByte(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateShort(int columnIndex, short x) throws SQLException {
        source.updateShort(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateInt(int columnIndex, int x) throws SQLException {
        source.updateInt(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateLong(int columnIndex, long x) throws SQLException {
        source.updateLong(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateFloat(int columnIndex, float x) throws SQLException {
        source.updateFloat(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateDouble(int columnIndex, double x) throws SQLException {
        source.updateDouble(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        source.updateBigDecimal(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateString(int columnIndex, String x) throws SQLException {
        source.updateString(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
        source.updateBytes(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateDate(int columnIndex, Date x) throws SQLException {
        source.updateDate(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateTime(int columnIndex, Time x) throws SQLException {
        source.updateTime(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
        source.updateTimestamp(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
        source.updateAsciiStream(columnIndex, x, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
        source.updateBinaryStream(columnIndex, x, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
        source.updateCharacterStream(columnIndex, x, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
        source.updateObject(columnIndex, x, scaleOrLength);
    }

    /**
     * {@inheritDoc}
     */
    public void updateObject(int columnIndex, Object x) throws SQLException {
        source.updateObject(columnIndex, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateNull(String columnLabel) throws SQLException {
        // Label updates pass the label straight to the source without findColumn, so only labels
        // the source knows resolve here.
        source.updateNull(columnLabel);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBoolean(String columnLabel, boolean x) throws SQLException {
        source.updateBoolean(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateByte(String columnLabel, byte x) throws SQLException {
        source.updateByte(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateShort(String columnLabel, short x) throws SQLException {
        source.updateShort(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateInt(String columnLabel, int x) throws SQLException {
        source.updateInt(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateLong(String columnLabel, long x) throws SQLException {
        source.updateLong(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateFloat(String columnLabel, float x) throws SQLException {
        source.updateFloat(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateDouble(String columnLabel, double x) throws SQLException {
        source.updateDouble(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
        source.updateBigDecimal(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateString(String columnLabel, String x) throws SQLException {
        source.updateString(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBytes(String columnLabel, byte[] x) throws SQLException {
        source.updateBytes(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateDate(String columnLabel, Date x) throws SQLException {
        source.updateDate(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateTime(String columnLabel, Time x) throws SQLException {
        source.updateTime(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
        source.updateTimestamp(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
        source.updateAsciiStream(columnLabel, x, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
        source.updateBinaryStream(columnLabel, x, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateCharacterStream(String columnLabel, Reader x, int length) throws SQLException {
        source.updateCharacterStream(columnLabel, x, length);
    }

    /**
     * {@inheritDoc}
     */
    public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
        source.updateObject(columnLabel, x, scaleOrLength);
    }

    /**
     * {@inheritDoc}
     */
    public void updateObject(String columnLabel, Object x) throws SQLException {
        source.updateObject(columnLabel, x);
    }

    /**
     * {@inheritDoc}
     */
    public void insertRow() throws SQLException {
        // Row operations act on the source only, and the additional set's cursor and data are left
        // untouched.
        source.insertRow();
    }

    /**
     * {@inheritDoc}
     */
    public void updateRow() throws SQLException {
        source.updateRow();
    }

    /**
     * {@inheritDoc}
     */
    public void deleteRow() throws SQLException {
        source.deleteRow();
    }

    /**
     * {@inheritDoc}
     */
    public void refreshRow() throws SQLException {
        source.refreshRow();
    }

    /**
     * {@inheritDoc}
     */
    public void cancelRowUpdates() throws SQLException {
        source.cancelRowUpdates();
    }

    /**
     * {@inheritDoc}
     */
    public void moveToInsertRow() throws SQLException {
        source.moveToInsertRow();
    }

    /**
     * {@inheritDoc}
     */
    public void moveToCurrentRow() throws SQLException {
        source.moveToCurrentRow();
    }

    /**
     * {@inheritDoc}
     */
    public Statement getStatement() throws SQLException {
        // The statement is the one behind the source result set.
        return source.getStatement();
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public Object getObject(int columnIndex, Map map) throws SQLException {
        // Getters with a type map, like the Calendar getters below, read the source with the index
        // as given. They reset the wasNull flag to the source side.
        lastReadFromAdditional = false;
        return source.getObject(columnIndex, map);
    }

    /**
     * {@inheritDoc}
     */
    public Ref getRef(int columnIndex) throws SQLException {
        lastReadFromAdditional = false;
        return source.getRef(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Blob getBlob(int columnIndex) throws SQLException {
        lastReadFromAdditional = false;
        return source.getBlob(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Clob getClob(int columnIndex) throws SQLException {
        lastReadFromAdditional = false;
        return source.getClob(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    public Array getArray(int columnIndex) throws SQLException {
        lastReadFromAdditional = false;
        return source.getArray(columnIndex);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public Object getObject(String columnLabel, Map map) throws SQLException {
        // The label is resolved through findColumn first, then forwarded with the map to the
        // index-based overload.
        return getObject(findColumn(columnLabel), map);
    }

    /**
     * {@inheritDoc}
     */
    public Ref getRef(String columnLabel) throws SQLException {
        return getRef(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public Blob getBlob(String columnLabel) throws SQLException {
        return getBlob(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public Clob getClob(String columnLabel) throws SQLException {
        return getClob(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public Array getArray(String columnLabel) throws SQLException {
        return getArray(findColumn(columnLabel));
    }

    /**
     * {@inheritDoc}
     */
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        // The Calendar is passed through unchanged. The flag is reset so that a following wasNull
        // queries the source.
        lastReadFromAdditional = false;
        return source.getDate(columnIndex, cal);
    }

    /**
     * {@inheritDoc}
     */
    public Date getDate(String columnLabel, Calendar cal) throws SQLException {
        return getDate(findColumn(columnLabel), cal);
    }

    /**
     * {@inheritDoc}
     */
    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        lastReadFromAdditional = false;
        return source.getTime(columnIndex, cal);
    }

    /**
     * {@inheritDoc}
     */
    public Time getTime(String columnLabel, Calendar cal) throws SQLException {
        return getTime(findColumn(columnLabel), cal);
    }

    /**
     * {@inheritDoc}
     */
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        lastReadFromAdditional = false;
        return source.getTimestamp(columnIndex, cal);
    }

    /**
     * {@inheritDoc}
     */
    public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
        return getTimestamp(findColumn(columnLabel), cal);
    }

    /**
     * {@inheritDoc}
     */
    public URL getURL(int columnIndex) throws SQLException {
        // Throws BISQLException localized with connectionInfo's locale and a fixed message key.
        // updateRef, updateBlob, updateClob and updateArray below behave the same way.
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
    public void updateRef(int columnIndex, Ref ref) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateRef(String columnLabel, Ref ref) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateBlob(int columnIndex, Blob blob) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateBlob(String columnLabel, Blob blob) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateClob(int columnIndex, Clob clob) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateClob(String columnLabel, Clob clob) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateArray(int columnIndex, Array array) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * {@inheritDoc}
     */
    public void updateArray(String columnLabel, Array array) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * Describes columns in the combined layout. Each per-column method sends columns up to its
     * captured source count to the source metadata, and sends later ones, shifted down by that
     * count, to the additional metadata.
     */
    private class BIAddColumnsResultSetFilterMetaData implements ResultSetMetaData {

        /**
         * Calling this or unwrap throws UnsupportedOperationException rather than delegating to
         * either side.
         */
        public boolean isWrapperFor(Class<?> iface) throws SQLException {
            throw new UnsupportedOperationException("Java SE 6 migration: method isWrapperFor not yet implemented");
        }

        public <T> T unwrap(Class<T> iface) throws SQLException {
            throw new UnsupportedOperationException("Java SE 6 migration: method unwrap not yet implemented");
        }

        private ResultSetMetaData sourceMeta = null;
        private ResultSetMetaData additionalMeta = null;

        /**
         * Captured in the constructor. The routing test in every per-column method compares
         * against this value.
         */
        private int sourceColumnCount = 0;

        /**
         * Leaves both metadata references null, and it can only be called from within the
         * enclosing class.
         */
        private BIAddColumnsResultSetFilterMetaData() {

        }

        public BIAddColumnsResultSetFilterMetaData(ResultSetMetaData sourceMeta, ResultSetMetaData metaData)
                throws SQLException {
            // Both metadata objects are kept by reference, so queries see whatever state those
            // objects report later.
            this.sourceMeta = sourceMeta;
            // Only the split point is fixed here; getColumnCount still asks both sides on each
            // call.
            this.sourceColumnCount = sourceMeta.getColumnCount();
            this.additionalMeta = metaData;
        }

        public int getColumnCount() throws SQLException {
            // Sums both counts on each call, so 4 source columns and 2 added columns gives 6.
            return sourceMeta.getColumnCount() + additionalMeta.getColumnCount();
        }

        public boolean isAutoIncrement(int column) throws SQLException {
            // The test is strictly greater, so a column equal to the count stays on the source.
            // With 4 source columns, column 4 is source column 4 and column 5 is additional column
            // 1.
            if (column > sourceColumnCount)
                return additionalMeta.isAutoIncrement(column - sourceColumnCount);
            else
                return sourceMeta.isAutoIncrement(column);
        }

        public boolean isCaseSensitive(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.isCaseSensitive(column - sourceColumnCount);
            else
                return sourceMeta.isCaseSensitive(column);
        }

        public boolean isSearchable(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.isSearchable(column - sourceColumnCount);
            else
                return sourceMeta.isSearchable(column);
        }

        public boolean isCurrency(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.isCurrency(column - sourceColumnCount);
            else
                return sourceMeta.isCurrency(column);
        }

        /**
         * The nullability code comes straight from whichever side owns the column, without being
         * combined.
         */
        public int isNullable(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.isNullable(column - sourceColumnCount);
            else
                return sourceMeta.isNullable(column);
        }

        public boolean isSigned(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.isSigned(column - sourceColumnCount);
            else
                return sourceMeta.isSigned(column);
        }

        public int getColumnDisplaySize(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getColumnDisplaySize(column - sourceColumnCount);
            else
                return sourceMeta.getColumnDisplaySize(column);
        }

        /**
         * Labels from the additional side are returned as they are, so the same label can appear
         * on both sides. findColumn then resolves such a label to the source column.
         */
        public String getColumnLabel(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getColumnLabel(column - sourceColumnCount);
            else
                return sourceMeta.getColumnLabel(column);
        }

        public String getColumnName(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getColumnName(column - sourceColumnCount);
            else
                return sourceMeta.getColumnName(column);
        }

        public String getSchemaName(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getSchemaName(column - sourceColumnCount);
            else
                return sourceMeta.getSchemaName(column);
        }

        public int getPrecision(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getPrecision(column - sourceColumnCount);
            else
                return sourceMeta.getPrecision(column);
        }

        public int getScale(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getScale(column - sourceColumnCount);
            else
                return sourceMeta.getScale(column);
        }

        public String getTableName(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getTableName(column - sourceColumnCount);
            else
                return sourceMeta.getTableName(column);
        }

        public String getCatalogName(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getCatalogName(column - sourceColumnCount);
            else
                return sourceMeta.getCatalogName(column);
        }

        /**
         * Type codes are returned as the owning side reports them, with no conversion.
         */
        public int getColumnType(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getColumnType(column - sourceColumnCount);
            else
                return sourceMeta.getColumnType(column);
        }

        public String getColumnTypeName(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getColumnTypeName(column - sourceColumnCount);
            else
                return sourceMeta.getColumnTypeName(column);
        }

        public boolean isReadOnly(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.isReadOnly(column - sourceColumnCount);
            else
                return sourceMeta.isReadOnly(column);
        }

        public boolean isWritable(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.isWritable(column - sourceColumnCount);
            else
                return sourceMeta.isWritable(column);
        }

        public boolean isDefinitelyWritable(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.isDefinitelyWritable(column - sourceColumnCount);
            else
                return sourceMeta.isDefinitelyWritable(column);
        }

        public String getColumnClassName(int column) throws SQLException {
            if (column > sourceColumnCount)
                return additionalMeta.getColumnClassName(column - sourceColumnCount);
            else
                return sourceMeta.getColumnClassName(column);
        }

    }

    /**
     * Reads the locale from connectionInfo, so connectionInfo must already be non-null when this
     * runs. The three-argument constructor checks that first.
     */
    private void assertResultSetNotNull(IBIResultSet result, String errorCode) throws SQLException {
        if (result == null)
            throw new BISQLException(connectionInfo.getLocale(), errorCode);
    }

    /**
     * Records whether the given index is served by the additional result set and returns it.
     */
    private boolean readsAdditional(int columnIndex) {
        // Strict > means an index equal to sourceColumnCount is still a source column, and 0 and
        // negative values count as source too. The flag is written before the getter runs, so it
        // is already set even if that getter then throws.
        lastReadFromAdditional = columnIndex > sourceColumnCount;
        return lastReadFromAdditional;
    }

    /**
     * Assert that connection info has not been null
     */
    private void assertConnectionInfo() {
        // Uses the default locale because no connection locale is available to localize the error.
        if (connectionInfo == null) {
            throw new BIRuntimeException(Locale.getDefault(), "sdk_0000");
        }
    }

    @Override
    public boolean isClosed() throws SQLException {
        // isClosed and getHoldability throw UnsupportedOperationException instead of asking the
        // wrapped result sets.
        throw new UnsupportedOperationException("Java SE 6 migration: method isClosed not yet implemented");
    }

    @Override
    public int getHoldability() throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getHoldability not yet implemented");
    }

    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        // Goes through getObject(int), so routing and the wasNull flag work as they do there.
        // Class.cast returns null for a null value and throws ClassCastException when the object
        // is not of the requested type.
        return type.cast(getObject(columnIndex));
    }

    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        // Resolves the label through findColumn first, then casts in the same way.
        return type.cast(getObject(columnLabel));
    }

    @Override
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        // The N-character stream, NClob, NString, RowId and SQLXML getters throw
        // UnsupportedOperationException rather than delegating to either side.
        throw new UnsupportedOperationException("Java SE 6 migration: method getNCharacterStream not yet implemented");
    }

    @Override
    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNCharacterStream not yet implemented");
    }

    @Override
    public NClob getNClob(int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNClob not yet implemented");
    }

    @Override
    public NClob getNClob(String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNClob not yet implemented");
    }

    @Override
    public String getNString(int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNString not yet implemented");
    }

    @Override
    public String getNString(String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getNString not yet implemented");
    }

    @Override
    public RowId getRowId(int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getRowId not yet implemented");
    }

    @Override
    public RowId getRowId(String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getRowId not yet implemented");
    }

    @Override
    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getSQLXML not yet implemented");
    }

    @Override
    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method getSQLXML not yet implemented");
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        // The stream updates that take no length, or a long length, throw
        // UnsupportedOperationException. Only the int-length overloads above forward to the
        // source.
        throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
    }

    /**
     * updateBlob and updateClob with streams or readers throw UnsupportedOperationException, and
     * so do the updateBlob and updateClob overloads taking objects, which throw BISQLException
     * instead.
     */
    @Override
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
        throw new UnsupportedOperationException(
                "Java SE 6 migration: method updateCharacterStream not yet implemented");
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException(
                "Java SE 6 migration: method updateCharacterStream not yet implemented");
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        throw new UnsupportedOperationException(
                "Java SE 6 migration: method updateCharacterStream not yet implemented");
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException(
                "Java SE 6 migration: method updateCharacterStream not yet implemented");
    }

    @Override
    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
    }

    @Override
    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
    }

    @Override
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
    }

    @Override
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
    }

    /**
     * The N-character, NClob, NString, RowId and SQLXML updates throw
     * UnsupportedOperationException, so none of them reach the source.
     */
    @Override
    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
        throw new UnsupportedOperationException(
                "Java SE 6 migration: method updateNCharacterStream not yet implemented");
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException(
                "Java SE 6 migration: method updateNCharacterStream not yet implemented");
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        throw new UnsupportedOperationException(
                "Java SE 6 migration: method updateNCharacterStream not yet implemented");
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException(
                "Java SE 6 migration: method updateNCharacterStream not yet implemented");
    }

    @Override
    public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
    }

    @Override
    public void updateNString(int columnIndex, String nString) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNString not yet implemented");
    }

    @Override
    public void updateNString(String columnLabel, String nString) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateNString not yet implemented");
    }

    @Override
    public void updateRowId(int columnIndex, RowId x) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateRowId not yet implemented");
    }

    @Override
    public void updateRowId(String columnLabel, RowId x) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateRowId not yet implemented");
    }

    @Override
    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateSQLXML not yet implemented");
    }

    @Override
    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method updateSQLXML not yet implemented");
    }

    /**
     * The outer wrapper methods throw UnsupportedOperationException, just as the nested metadata's
     * do.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method isWrapperFor not yet implemented");
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new UnsupportedOperationException("Java SE 6 migration: method unwrap not yet implemented");
    }

}
