/*
 * Wraps a source IBIResultSet and forwards the JDBC ResultSet API to it, so that a subclass can
 * keep its own state in step with the source cursor. setSourceResultSet must be called first. It
 * stores the source and builds a metadata wrapper, and several methods test for that wrapper
 * before going on. Every cursor move or position query passes a navigation check, runs on the
 * source, and then calls the abstract synchronize() so the subclass can react to the new position.
 * Column reads pass an access check, writes pass an update check plus the access check, and the
 * synch* methods go straight to the source's own synchronized navigation without calling
 * synchronize().
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBISynchronizedResultSetFilter;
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
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Abstract IBIResultSetFilter that forwards calls to a source IBIResultSet
 * and calls {@link #synchronize()} after each navigation step.
 */
public abstract class BIAxisCursorFilter extends FakeResultSet implements IBISynchronizedResultSetFilter {


	/**
	 * Returned unchanged by getFilterName and getFilterDescription.
	 */
	private static final String FILTER_NAME = "ForwardingResultSetFilter";
	private static final String FILTER_DESCRIPTION = "Passes ResultSet through unprocessed";

	/**
	 * Set only by setSourceResultSet and null until then. Methods that dereference it without a
	 * guard fail with a NullPointerException if they are called before a source is set.
	 */
	private IBIResultSet source = null;
	/**
	 * Wraps the source metadata and is built in the same call that sets source. A non-null value
	 * means a source has been set, which synchGetColumnCount, setSynchronized and isSynchronized
	 * check before they touch source.
	 */
	private ResultSetMetaData resultMeta = null;
	/**
	 * Fixed at construction and false unless true is passed in. While it is false, assertUpdate
	 * rejects every call in the update family.
	 */
	private final boolean resultSetUpdateable;
	/**
	 * Static and final, so every instance reports NAVIGATION. assertNavigation accepts this type,
	 * while assertAccess accepts only ACCESS or UNRESTRICTED.
	 */
	private static final IBIResultSet.Type resultSetType = IBIResultSet.Type.NAVIGATION;

	/**
	 * Supplies the locale for every BISQLException message. It starts as IBIConnectionInfo.DEFAULT
	 * and changes only in the constructors that take a connection info, which reject null.
	 */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	private IBIResultSet.Type getResultSetType() {
		return resultSetType;
	}

	private boolean getResultSetUpdateable() {
		return resultSetUpdateable;
	}

	/**
	 * Read-only filter that uses the default connection info.
	 */
	public BIAxisCursorFilter() {
		resultSetUpdateable = false;
	}

	/**
	 * Keeps the default connection info and takes the updateable flag from the caller.
	 */
	public BIAxisCursorFilter(final boolean resultSetUpdateable) {
		this.resultSetUpdateable = resultSetUpdateable;
	}

	/**
	 * assertConnectionInfo runs after the assignment, so a null argument fails here at
	 * construction rather than later, when an error message first needs its locale.
	 */
	public BIAxisCursorFilter(final IBIConnectionInfo connectionInfo) {
		resultSetUpdateable = false;
		this.connectionInfo = connectionInfo;
		this.assertConnectionInfo();
	}

	/**
	 * Same null guard as the single-argument connection info constructor, plus the caller's
	 * updateable flag.
	 */
	public BIAxisCursorFilter(final IBIConnectionInfo connectionInfo, final boolean resultSetUpdateable) {
		this.resultSetUpdateable = resultSetUpdateable;
		this.connectionInfo = connectionInfo;
		this.assertConnectionInfo();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getFilterName() {
		return FILTER_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getFilterDescription() {
		return FILTER_DESCRIPTION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSourceResultSet(final IBIResultSet source) throws SQLException {
		// Null is rejected before anything is assigned, so a failed call leaves any previously set
		// source and metadata in place.
		if(source == null)
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");
		this.source = source;
		// Built from the source's metadata at this moment. Calling setSourceResultSet again
		// replaces the source and the wrapper together.
		resultMeta = new BIForwardingResultSetFilterMetaData(source.getMetaData());
	}

	/**
	 * Gives subclasses the current source, or null before setSourceResultSet has been called.
	 */
	protected IBIResultSet getSource() {
		return source;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAdditionalDataResultSet(final IBIResultSet additional) throws SQLException {
		// Null is rejected with the same key as a null source. Any non-null result set is then
		// rejected with the generic sdk_1000 key, so no additional data set is ever stored.
		if(additional == null)
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	/**
	 * The synch* calls delegate to the source's own synchronized navigation. Unlike next() and the
	 * other cursor moves, they skip the navigation check and do not call synchronize() on this
	 * filter.
	 */
	@Override
	public boolean synchAbsolute(final int row) throws SQLException {
		return source.synchAbsolute(row);
	}

	@Override
	public boolean synchRelative(final int rows) throws SQLException {
		return source.synchRelative(rows);
	}

	@Override
	public void synchBeforeFirst() throws SQLException {
		source.synchBeforeFirst();
	}

	@Override
	public void synchAfterLast() throws SQLException {
		source.synchAfterLast();
	}

	@Override
	public int synchGetRow() throws SQLException {
		return source.synchGetRow();
	}

	/**
	 * Answered from the wrapper built in setSourceResultSet rather than from the source directly.
	 * A missing source surfaces as result_2010 instead of a NullPointerException. For example, a
	 * source with 5 columns gives 5 here.
	 */
	@Override
	public int synchGetColumnCount() throws SQLException {
		if(resultMeta == null)
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");
		return resultMeta.getColumnCount();
	}

	/**
	 * The row count comes from the source without the source-set guard that the column count uses.
	 */
	@Override
	public int synchGetRowCount() throws SQLException {
		return source.synchGetRowCount();
	}

	/**
	 * Same source-set guard as synchGetColumnCount. The flag itself lives in the source, so this
	 * filter keeps no synchronized state of its own.
	 */
	@Override
	public void setSynchronized(final boolean synchronize) throws SQLException {
		if (resultMeta == null)
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");
		source.setSynchronized(synchronize);
	}

	@Override
	public boolean isSynchronized() throws SQLException {
		if (resultMeta == null)
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");
		return source.isSynchronized();
	}

	/**
	 * Hook called at the end of every cursor move and position query below, after the source has
	 * finished the call. Implementations can read the source's new position through getSource().
	 */
	@Override
	public abstract void synchronize() throws SQLException;

	/**
	 * Moves the source to the next row and synchronizes this filter with it.
	 */
	@Override
	public boolean next() throws SQLException {
		assertNavigation();
		// The source moves first and synchronize() runs after, so the subclass sees the new row.
		// If synchronize() throws, the source has already moved and the move's result is not
		// returned.
		final boolean ret = source.next();
		synchronize();
		// Returns the source's answer, for example false once the source has passed its last row.
		// synchronize() has still run for that position.
		return ret;
	}

	/**
	 * Closing this filter also closes the source it wraps. There is no type check and no
	 * synchronize() call.
	 */
	@Override
	public void close() throws SQLException {
		source.close();
	}

	/**
	 * Reports on the source's last read, and the filter's getters forward to that same source.
	 */
	@Override
	public boolean wasNull() throws SQLException {
		assertAccess();
		return source.wasNull();
	}

	// TODO is this data access or meta-data access? (would either work?)
	@Override
	public String getString(final int columnIndex) throws SQLException {
		// Each column getter, by index or by label, runs assertAccess before forwarding. A type
		// other than ACCESS or UNRESTRICTED fails with result_2013 without reaching the source,
		// and no getter calls synchronize().
		assertAccess();
		return source.getString(columnIndex);
	}

	@Override
	public boolean getBoolean(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getBoolean(columnIndex);
	}

	@Override
	public byte getByte(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getByte(columnIndex);
	}

	@Override
	public short getShort(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getShort(columnIndex);
	}

	@Override
	public int getInt(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getInt(columnIndex);
	}

	@Override
	public long getLong(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getLong(columnIndex);
	}

	@Override
	public float getFloat(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getFloat(columnIndex);
	}

	@Override
	public double getDouble(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getDouble(columnIndex);
	}

	@Override
	@SuppressWarnings("deprecation")
	public BigDecimal getBigDecimal(final int columnIndex, final int scale) throws SQLException {
		// The deprecated JDBC overload passes the scale through unchanged, and the source applies
		// it.
		assertAccess();
		return source.getBigDecimal(columnIndex, scale);
	}

	@Override
	public byte[] getBytes(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getBytes(columnIndex);
	}

	@Override
	public java.sql.Date getDate(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getDate(columnIndex);
	}

	@Override
	public Time getTime(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getTime(columnIndex);
	}

	@Override
	public Timestamp getTimestamp(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getTimestamp(columnIndex);
	}

	@Override
	public InputStream getAsciiStream(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getAsciiStream(columnIndex);
	}

	@Override
	@SuppressWarnings("deprecation")
	public InputStream getUnicodeStream(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getUnicodeStream(columnIndex);
	}

	@Override
	public InputStream getBinaryStream(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getBinaryStream(columnIndex);
	}

	@Override
	public String getString(final String columnLabel) throws SQLException {
		// Label-based getters mirror the index-based ones above: same access check, with the label
		// resolved by the source.
		assertAccess();
		return source.getString(columnLabel);
	}

	@Override
	public boolean getBoolean(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getBoolean(columnLabel);
	}

	@Override
	public byte getByte(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getByte(columnLabel);
	}

	@Override
	public short getShort(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getShort(columnLabel);
	}

	@Override
	public int getInt(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getInt(columnLabel);
	}

	@Override
	public long getLong(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getLong(columnLabel);
	}

	@Override
	public float getFloat(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getFloat(columnLabel);
	}

	@Override
	public double getDouble(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getDouble(columnLabel);
	}

	@Override
	@SuppressWarnings("deprecation")
	public BigDecimal getBigDecimal(final String columnLabel, final int scale) throws SQLException {
		assertAccess();
		return source.getBigDecimal(columnLabel, scale);
	}

	@Override
	public byte[] getBytes(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getBytes(columnLabel);
	}

	@Override
	public java.sql.Date getDate(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getDate(columnLabel);
	}

	@Override
	public Time getTime(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getTime(columnLabel);
	}

	@Override
	public Timestamp getTimestamp(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getTimestamp(columnLabel);
	}

	@Override
	public InputStream getAsciiStream(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getAsciiStream(columnLabel);
	}

	@Override
	@SuppressWarnings("deprecation")
	public InputStream getUnicodeStream(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getUnicodeStream(columnLabel);
	}

	@Override
	public InputStream getBinaryStream(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getBinaryStream(columnLabel);
	}

	/**
	 * Warnings, cursor name, fetch settings, type and concurrency go straight to the source with
	 * no type check, so they answer whatever type the filter has.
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
	 * Returns the source's metadata object itself, not the wrapper held in resultMeta. This method
	 * and synchGetColumnCount therefore read column information through different objects.
	 */
	@Override
	public ResultSetMetaData getMetaData() throws SQLException {
		// TODO who calls this before the dataset is available?
		return source.getMetaData();
	}

	@Override
	public Object getObject(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getObject(columnIndex);
	}

	@Override
	public Object getObject(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getObject(columnLabel);
	}

	/**
	 * Guarded as data access like the getters, even though it only maps a label to a column index
	 * in the source.
	 */
	@Override
	public int findColumn(final String columnLabel) throws SQLException {
		assertAccess();
		return source.findColumn(columnLabel);
	}

	@Override
	public Reader getCharacterStream(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getCharacterStream(columnIndex);
	}

	@Override
	public Reader getCharacterStream(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getCharacterStream(columnLabel);
	}

	@Override
	public BigDecimal getBigDecimal(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getBigDecimal(columnIndex);
	}

	@Override
	public BigDecimal getBigDecimal(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getBigDecimal(columnLabel);
	}

	/**
	 * Position queries also call synchronize() after the source answers, so even a query that does
	 * not move the cursor notifies the subclass.
	 */
	@Override
	public boolean isBeforeFirst() throws SQLException {
		assertNavigation();
		final boolean ret = source.isBeforeFirst();
		synchronize();
		return ret;
	}

	@Override
	public boolean isAfterLast() throws SQLException {
		assertNavigation();
		final boolean ret = source.isAfterLast();
		synchronize();
		return ret;
	}

	@Override
	public boolean isFirst() throws SQLException {
		assertNavigation();
		final boolean ret = source.isFirst();
		synchronize();
		return ret;
	}

	@Override
	public boolean isLast() throws SQLException {
		assertNavigation();
		final boolean ret = source.isLast();
		synchronize();
		return ret;
	}

	/**
	 * Moves with no return value still synchronize. The subclass sees the source before its first
	 * row, where no row is current.
	 */
	@Override
	public void beforeFirst() throws SQLException {
		assertNavigation();
		source.beforeFirst();
		synchronize();
	}

	@Override
	public void afterLast() throws SQLException {
		assertNavigation();
		source.afterLast();
		synchronize();
	}

	@Override
	public boolean first() throws SQLException {
		assertNavigation();
		final boolean ret = source.first();
		synchronize();
		return ret;
	}

	@Override
	public boolean last() throws SQLException {
		assertNavigation();
		final boolean ret = source.last();
		synchronize();
		return ret;
	}

	/**
	 * Unlike the moves around it, this has no navigation check and no synchronize() call. It
	 * reports the source's row number, for example 3 after a successful absolute(3).
	 */
	@Override
	public int getRow() throws SQLException {
		return source.getRow();
	}

	/**
	 * Row numbering follows the source. For a JDBC source a negative row counts from the end, so
	 * absolute(-1) lands on the last row.
	 */
	@Override
	public boolean absolute(final int row) throws SQLException {
		assertNavigation();
		final boolean ret = source.absolute(row);
		synchronize();
		return ret;
	}

	/**
	 * relative(0) still runs synchronize(), so the subclass is notified even when the source stays
	 * on the same row.
	 */
	@Override
	public boolean relative(final int rows) throws SQLException {
		assertNavigation();
		final boolean ret = source.relative(rows);
		synchronize();
		return ret;
	}

	@Override
	public boolean previous() throws SQLException {
		assertNavigation();
		final boolean ret = source.previous();
		synchronize();
		return ret;
	}

	@Override
	public void setFetchDirection(final int direction) throws SQLException {
		source.setFetchDirection(direction);
	}

	@Override
	public int getFetchDirection() throws SQLException {
		return source.getFetchDirection();
	}

	@Override
	public void setFetchSize(final int size) throws SQLException {
		source.setFetchSize(size);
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
	 * rowUpdated, rowInserted and rowDeleted are guarded as updates. They need an updateable
	 * filter and must pass the access check before the source answers.
	 */
	@Override
	public boolean rowUpdated() throws SQLException {
		assertUpdate();
		return source.rowUpdated();
	}

	@Override
	public boolean rowInserted() throws SQLException {
		assertUpdate();
		return source.rowInserted();
	}

	@Override
	public boolean rowDeleted() throws SQLException {
		assertUpdate();
		return source.rowDeleted();
	}

	@Override
	public void updateNull(final int columnIndex) throws SQLException {
		// Every update* setter runs assertUpdate. It checks the updateable flag first
		// (result_1001), then the access check (result_2013), and only after both does the value
		// reach the source.
		assertUpdate();
		source.updateNull(columnIndex);
	}

	@Override
	public void updateBoolean(final int columnIndex, final boolean value) throws SQLException {
		assertUpdate();
		source.updateBoolean(columnIndex, value);
	}

	@Override
	public void updateByte(final int columnIndex, final byte value) throws SQLException {
		assertUpdate();
		source.updateByte(columnIndex, value);
	}

	@Override
	public void updateShort(final int columnIndex, final short value) throws SQLException {
		assertUpdate();
		source.updateShort(columnIndex, value);
	}

	@Override
	public void updateInt(final int columnIndex, final int value) throws SQLException {
		assertUpdate();
		source.updateInt(columnIndex, value);
	}

	@Override
	public void updateLong(final int columnIndex, final long value) throws SQLException {
		assertUpdate();
		source.updateLong(columnIndex, value);
	}

	@Override
	public void updateFloat(final int columnIndex, final float value) throws SQLException {
		assertUpdate();
		source.updateFloat(columnIndex, value);
	}

	@Override
	public void updateDouble(final int columnIndex, final double value) throws SQLException {
		assertUpdate();
		source.updateDouble(columnIndex, value);
	}

	@Override
	public void updateBigDecimal(final int columnIndex, final BigDecimal value) throws SQLException {
		assertUpdate();
		source.updateBigDecimal(columnIndex, value);
	}

	@Override
	public void updateString(final int columnIndex, final String value) throws SQLException {
		assertUpdate();
		source.updateString(columnIndex, value);
	}

	@Override
	public void updateBytes(final int columnIndex, final byte[] value) throws SQLException {
		assertUpdate();
		source.updateBytes(columnIndex, value);
	}

	@Override
	public void updateDate(final int columnIndex, final Date value) throws SQLException {
		assertUpdate();
		source.updateDate(columnIndex, value);
	}

	@Override
	public void updateTime(final int columnIndex, final Time value) throws SQLException {
		assertUpdate();
		source.updateTime(columnIndex, value);
	}

	@Override
	public void updateTimestamp(final int columnIndex, final Timestamp value) throws SQLException {
		assertUpdate();
		source.updateTimestamp(columnIndex, value);
	}

	@Override
	public void updateAsciiStream(final int columnIndex, final InputStream value, final int length) throws SQLException {
		// The length is forwarded unchanged, and the stream is handed to the source without being
		// read or closed here.
		assertUpdate();
		source.updateAsciiStream(columnIndex, value, length);
	}

	@Override
	public void updateBinaryStream(final int columnIndex, final InputStream value, final int length) throws SQLException {
		assertUpdate();
		source.updateBinaryStream(columnIndex, value, length);
	}

	@Override
	public void updateCharacterStream(final int columnIndex, final Reader value, final int length) throws SQLException {
		assertUpdate();
		source.updateCharacterStream(columnIndex, value, length);
	}

	@Override
	public void updateObject(final int columnIndex, final Object value, final int scale) throws SQLException {
		assertUpdate();
		source.updateObject(columnIndex, value, scale);
	}

	@Override
	public void updateObject(final int columnIndex, final Object value) throws SQLException {
		assertUpdate();
		source.updateObject(columnIndex, value);
	}

	@Override
	public void updateNull(final String columnLabel) throws SQLException {
		// Label-based updates mirror the index-based ones, with the same two-step guard.
		assertUpdate();
		source.updateNull(columnLabel);
	}

	@Override
	public void updateBoolean(final String columnLabel, final boolean value) throws SQLException {
		assertUpdate();
		source.updateBoolean(columnLabel, value);
	}

	@Override
	public void updateByte(final String columnLabel, final byte value) throws SQLException {
		assertUpdate();
		source.updateByte(columnLabel, value);
	}

	@Override
	public void updateShort(final String columnLabel, final short value) throws SQLException {
		assertUpdate();
		source.updateShort(columnLabel, value);
	}

	@Override
	public void updateInt(final String columnLabel, final int value) throws SQLException {
		assertUpdate();
		source.updateInt(columnLabel, value);
	}

	@Override
	public void updateLong(final String columnLabel, final long value) throws SQLException {
		assertUpdate();
		source.updateLong(columnLabel, value);
	}

	@Override
	public void updateFloat(final String columnLabel, final float value) throws SQLException {
		assertUpdate();
		source.updateFloat(columnLabel, value);
	}

	@Override
	public void updateDouble(final String columnLabel, final double value) throws SQLException {
		assertUpdate();
		source.updateDouble(columnLabel, value);
	}

	@Override
	public void updateBigDecimal(final String columnLabel, final BigDecimal value) throws SQLException {
		assertUpdate();
		source.updateBigDecimal(columnLabel, value);
	}

	@Override
	public void updateString(final String columnLabel, final String value) throws SQLException {
		assertUpdate();
		source.updateString(columnLabel, value);
	}

	@Override
	public void updateBytes(final String columnLabel, final byte[] value) throws SQLException {
		assertUpdate();
		source.updateBytes(columnLabel, value);
	}

	@Override
	public void updateDate(final String columnLabel, final Date value) throws SQLException {
		assertUpdate();
		source.updateDate(columnLabel, value);
	}

	@Override
	public void updateTime(final String columnLabel, final Time value) throws SQLException {
		assertUpdate();
		source.updateTime(columnLabel, value);
	}

	@Override
	public void updateTimestamp(final String columnLabel, final Timestamp value) throws SQLException {
		assertUpdate();
		source.updateTimestamp(columnLabel, value);
	}

	@Override
	public void updateAsciiStream(final String columnLabel, final InputStream value, final int length) throws SQLException {
		assertUpdate();
		source.updateAsciiStream(columnLabel, value, length);
	}

	@Override
	public void updateBinaryStream(final String columnLabel, final InputStream value, final int length) throws SQLException {
		assertUpdate();
		source.updateBinaryStream(columnLabel, value, length);
	}

	@Override
	public void updateCharacterStream(final String columnLabel, final Reader value, final int length) throws SQLException {
		assertUpdate();
		source.updateCharacterStream(columnLabel, value, length);
	}

	@Override
	public void updateObject(final String columnLabel, final Object value, final int scale) throws SQLException {
		assertUpdate();
		source.updateObject(columnLabel, value, scale);
	}

	@Override
	public void updateObject(final String columnLabel, final Object value) throws SQLException {
		assertUpdate();
		source.updateObject(columnLabel, value);
	}

	/**
	 * Row-level operations share the update guard. None of them calls synchronize(), including
	 * moveToInsertRow and moveToCurrentRow, which change the source cursor.
	 */
	@Override
	public void insertRow() throws SQLException {
		assertUpdate();
		source.insertRow();
	}

	@Override
	public void updateRow() throws SQLException {
		assertUpdate();
		source.updateRow();
	}

	@Override
	public void deleteRow() throws SQLException {
		assertUpdate();
		source.deleteRow();
	}

	@Override
	public void refreshRow() throws SQLException {
		assertUpdate();
		source.refreshRow();
	}

	@Override
	public void cancelRowUpdates() throws SQLException {
		assertUpdate();
		source.cancelRowUpdates();
	}

	@Override
	public void moveToInsertRow() throws SQLException {
		assertUpdate();
		source.moveToInsertRow();
	}

	@Override
	public void moveToCurrentRow() throws SQLException {
		assertUpdate();
		source.moveToCurrentRow();
	}

	/**
	 * Returns the source's statement with no type check.
	 */
	@Override
	public Statement getStatement() throws SQLException {
		// TODO who is using this?
		return source.getStatement();
	}

	/**
	 * The type map is passed through unchanged for the source to apply.
	 */
	@Override
	public Object getObject(final int columnIndex, final Map map) throws SQLException {
		assertAccess();
		return source.getObject(columnIndex, map);
	}

	@Override
	public Ref getRef(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getRef(columnIndex);
	}

	@Override
	public Blob getBlob(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getBlob(columnIndex);
	}

	@Override
	public Clob getClob(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getClob(columnIndex);
	}

	@Override
	public Array getArray(final int columnIndex) throws SQLException {
		assertAccess();
		return source.getArray(columnIndex);
	}

	@Override
	public Object getObject(final String columnLabel, final Map map) throws SQLException {
		assertAccess();
		return source.getObject(columnLabel, map);
	}

	@Override
	public Ref getRef(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getRef(columnLabel);
	}

	@Override
	public Blob getBlob(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getBlob(columnLabel);
	}

	@Override
	public Clob getClob(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getClob(columnLabel);
	}

	@Override
	public Array getArray(final String columnLabel) throws SQLException {
		assertAccess();
		return source.getArray(columnLabel);
	}

	@Override
	public Date getDate(final int columnIndex, final Calendar cal) throws SQLException {
		assertAccess();
		return source.getDate(columnIndex, cal);
	}

	@Override
	public Date getDate(final String columnLabel, final Calendar cal) throws SQLException {
		assertAccess();
		return source.getDate(columnLabel, cal);
	}

	@Override
	public Time getTime(final int columnIndex, final Calendar cal) throws SQLException {
		assertAccess();
		return source.getTime(columnIndex, cal);
	}

	@Override
	public Time getTime(final String columnLabel, final Calendar cal) throws SQLException {
		assertAccess();
		return source.getTime(columnLabel, cal);
	}

	@Override
	public Timestamp getTimestamp(final int columnIndex, final Calendar cal) throws SQLException {
		assertAccess();
		return source.getTimestamp(columnIndex, cal);
	}

	@Override
	public Timestamp getTimestamp(final String columnLabel, final Calendar cal) throws SQLException {
		assertAccess();
		return source.getTimestamp(columnLabel, cal);
	}

	/**
	 * Access is checked first, so a filter of the wrong type fails with result_2013. Otherwise URL
	 * reads end with sdk_1000 and the source is not asked.
	 */
	@Override
	public URL getURL(final int columnIndex) throws SQLException {
		assertAccess();
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	@Override
	public URL getURL(final String columnLabel) throws SQLException {
		assertAccess();
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	/**
	 * Ref, Blob, Clob and Array updates pass the update guard and then throw sdk_1000 without
	 * reaching the source. A read-only filter reports result_1001 instead.
	 */
	@Override
	public void updateRef(final int columnIndex, final Ref ref) throws SQLException {
		assertUpdate();
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	@Override
	public void updateRef(final String columnLabel, final Ref ref) throws SQLException {
		assertUpdate();
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	@Override
	public void updateBlob(final int columnIndex, final Blob blob) throws SQLException {
		assertUpdate();
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	@Override
	public void updateBlob(final String columnLabel, final Blob blob) throws SQLException {
		assertUpdate();
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	@Override
	public void updateClob(final int columnIndex, final Clob clob) throws SQLException {
		assertUpdate();
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	@Override
	public void updateClob(final String columnLabel, final Clob clob) throws SQLException {
		assertUpdate();
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	@Override
	public void updateArray(final int columnIndex, final Array array) throws SQLException {
		assertUpdate();
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	@Override
	public void updateArray(final String columnLabel, final Array array) throws SQLException {
		assertUpdate();
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	/**
	 * Non-static inner class that answers each ResultSetMetaData query from the source metadata
	 * captured in setSourceResultSet. It holds no column information of its own, so its answers
	 * follow whatever that metadata object reports.
	 */
	private class BIForwardingResultSetFilterMetaData implements ResultSetMetaData {

		private ResultSetMetaData sourceMeta = null;

		private BIForwardingResultSetFilterMetaData() {
			// no default constructor
		}

		/**
		 * Keeps the reference rather than a copy. There is no null check, so null metadata from
		 * the source surfaces on the first query.
		 */
		public BIForwardingResultSetFilterMetaData(final ResultSetMetaData sourceMeta) {
			this.sourceMeta = sourceMeta;
		}

		/**
		 * Each query forwards the column number unchanged, so numbering stays 1-based as in the
		 * source.
		 */
		@Override
		public int getColumnCount() throws SQLException {
			return sourceMeta.getColumnCount();
		}

		@Override
		public boolean isAutoIncrement(final int column) throws SQLException {
			return sourceMeta.isAutoIncrement(column);
		}

		@Override
		public boolean isCaseSensitive(final int column) throws SQLException {
			return sourceMeta.isCaseSensitive(column);
		}

		@Override
		public boolean isSearchable(final int column) throws SQLException {
			return sourceMeta.isSearchable(column);
		}

		@Override
		public boolean isCurrency(final int column) throws SQLException {
			return sourceMeta.isCurrency(column);
		}

		@Override
		public int isNullable(final int column) throws SQLException {
			return sourceMeta.isNullable(column);
		}

		@Override
		public boolean isSigned(final int column) throws SQLException {
			return sourceMeta.isSigned(column);
		}

		@Override
		public int getColumnDisplaySize(final int column) throws SQLException {
			return sourceMeta.getColumnDisplaySize(column);
		}

		@Override
		public String getColumnLabel(final int column) throws SQLException {
			return sourceMeta.getColumnLabel(column);
		}

		@Override
		public String getColumnName(final int column) throws SQLException {
			return sourceMeta.getColumnName(column);
		}

		@Override
		public String getSchemaName(final int column) throws SQLException {
			return sourceMeta.getSchemaName(column);
		}

		@Override
		public int getPrecision(final int column) throws SQLException {
			return sourceMeta.getPrecision(column);
		}

		@Override
		public int getScale(final int column) throws SQLException {
			return sourceMeta.getScale(column);
		}

		@Override
		public String getTableName(final int column) throws SQLException {
			return sourceMeta.getTableName(column);
		}

		@Override
		public String getCatalogName(final int column) throws SQLException {
			return sourceMeta.getCatalogName(column);
		}

		@Override
		public int getColumnType(final int column) throws SQLException {
			return sourceMeta.getColumnType(column);
		}

		@Override
		public String getColumnTypeName(final int column) throws SQLException {
			return sourceMeta.getColumnTypeName(column);
		}

		@Override
		public boolean isReadOnly(final int column) throws SQLException {
			return sourceMeta.isReadOnly(column);
		}

		@Override
		public boolean isWritable(final int column) throws SQLException {
			return sourceMeta.isWritable(column);
		}

		@Override
		public boolean isDefinitelyWritable(final int column) throws SQLException {
			return sourceMeta.isDefinitelyWritable(column);
		}

		@Override
		public String getColumnClassName(final int column) throws SQLException {
			return sourceMeta.getColumnClassName(column);
		}

		public boolean isWrapperFor(Class<?> iface) throws SQLException {
			throw new UnsupportedOperationException(
					"Java SE 6 migration: method isWrapperFor not yet implemented");
		}

		public <T> T unwrap(Class<T> iface) throws SQLException {
			throw new UnsupportedOperationException(
					"Java SE 6 migration: method unwrap not yet implemented");
		}

	}

	// Checks that the given type is one of the known result set types.
	private void assertResultSetType(final IBIResultSet.Type resultSetType) throws SQLException {
		// A null type fails the same way as an unknown one, and the rejected value is passed as
		// the message argument.
		if ((resultSetType == null) || ((resultSetType != IBIResultSet.Type.ACCESS) && (resultSetType != IBIResultSet.Type.NAVIGATION) && (resultSetType != IBIResultSet.Type.UNRESTRICTED)))
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2012",
					new Object[] { resultSetType });
	}

	/**
	 * Order matters: a read-only filter fails with result_1001 before the type is examined, and an
	 * updateable one still needs ACCESS or UNRESTRICTED.
	 */
	private void assertUpdate() throws SQLException {
		if (!getResultSetUpdateable())
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
		assertAccess();
	}

	private void assertAccess() throws SQLException {
		// UNRESTRICTED passes both this check and the navigation check. NAVIGATION passes only the
		// navigation check.
		if ((getResultSetType() != IBIResultSet.Type.ACCESS) && (getResultSetType() != IBIResultSet.Type.UNRESTRICTED))
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
	}

	private void assertNavigation() throws SQLException {
		// Mirror of assertAccess: ACCESS fails here with result_2014, while NAVIGATION and
		// UNRESTRICTED pass.
		if ((getResultSetType() != IBIResultSet.Type.NAVIGATION) && (getResultSetType() != IBIResultSet.Type.UNRESTRICTED))
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2014");
	}

	private void assertAccessNavigation() throws SQLException {
		// Only UNRESTRICTED satisfies both checks. ACCESS fails in assertNavigation, and
		// NAVIGATION fails earlier in assertAccess.
		assertAccess();
		assertNavigation();
	}

	private void assertConnectionInfo() {
		if (this.connectionInfo == null) {
			// The connection info's locale is not available here, so the JVM default locale
			// formats the message. A runtime exception is thrown because the constructors that
			// call this declare no SQLException.
			throw new BIRuntimeException(Locale.getDefault(), "sdk_0000");
		}
	}
}
