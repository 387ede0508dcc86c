/*
 * Wraps one source result set and hands each JDBC call on to it, first checking the call against
 * the result set type fixed at construction. Value reads and row updates need ACCESS or
 * UNRESTRICTED. Cursor moves and position tests need NAVIGATION or UNRESTRICTED.
 * setSourceResultSet must be called before any forwarded call: it stores the source and builds the
 * metadata wrapper, and the column-count and synchronization methods test that wrapper for null.
 * The synch positioning methods go straight to the source with no type check. Errors are raised as
 * BISQLException in the locale taken from connectionInfo, and several calls are always refused
 * with the sdk_1000 message.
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
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Locale;

/**
 * Result set filter that passes all calls through to the underlying source result set.
 * Access, navigation and update calls are checked against the configured result set type.
 * Additional data result sets are not supported.
 */
public class BIForwardingResultSetFilter implements IBISynchronizedResultSetFilter {

	/**
	 * getFilterName and getFilterDescription return these fixed values, so every instance reports
	 * the same pair whatever its type or source.
	 */
	private static final String FILTER_NAME = "ForwardingResultSetFilter";
	private static final String FILTER_DESCRIPTION = "Passes ResultSet through unprocessed";


	/**
	 * the result set that is being filtered
	 */
	private IBIResultSet source = null;


	/**
	 * the metadata of the source result set
	 */
	private ResultSetMetaData resultMeta = null;

	/**
	 * Each constructor sets this once, and the assert helpers read it on every checked call.
	 * Because it is final, a filter cannot switch from ACCESS to NAVIGATION after creation. A
	 * caller that needs both reads and cursor moves must build the filter as UNRESTRICTED.
	 */
	private final IBIResultSet.Type resultSetType;

	/**
	 * Supplies the locale for every BISQLException message. It starts as DEFAULT so that
	 * constructors without connection info still have a locale; the two-argument constructor
	 * replaces it and checks it for null. Being protected, subclasses may reassign it, which
	 * changes the locale of later errors.
	 */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	/**
	 * constructor for subclasses; uses an unrestricted result set type
	 */
	protected BIForwardingResultSetFilter() {
		super();

		// No check is needed, because UNRESTRICTED is one of the three accepted types and lets
		// every access, navigation and update check pass.
		this.resultSetType = IBIResultSet.Type.UNRESTRICTED;
	}

	/**
	 * Create an instance of the Forwarding Result Set Filter with the given result set type.
	 *
	 * @param resultSetType the type of the result set (ACCESS, NAVIGATION or UNRESTRICTED)
	 * @throws SQLException if the result set type is not supported
	 */
	public BIForwardingResultSetFilter(IBIResultSet.Type resultSetType)
	throws SQLException {
		super();

		// The type is checked before it is stored, so a null or unsupported type stops
		// construction. The error message uses the DEFAULT connection info locale, since this
		// constructor never replaces connectionInfo.
		assertResultSetType(resultSetType);

		this.resultSetType = resultSetType;
	}

	/**
	 * Create an instance of the Forwarding Result Set Filter with the given connection information
	 * and result set type.
	 *
	 * @param connectionInfo the connection information of the calling data access component
	 * @param resultSetType the type of the result set (ACCESS, NAVIGATION or UNRESTRICTED)
	 * @throws SQLException if the result set type is not supported
	 */
	public BIForwardingResultSetFilter(IBIConnectionInfo connectionInfo, IBIResultSet.Type resultSetType)
	throws SQLException {
		super();

		// Stored before any check because both assert helpers read the field, not the constructor
		// parameter.
		this.connectionInfo = connectionInfo;

		// Must run before assertResultSetType, which calls connectionInfo.getLocale(). On a null
		// connection info that call would throw NullPointerException instead of the intended
		// BIRuntimeException.
		assertConnectionInfo();

		assertResultSetType(resultSetType);

		this.resultSetType = resultSetType;
	}


	/**
	 * Returns a constant and needs no source, so it can be called before setSourceResultSet.
	 */
	public String getFilterName() {
		return FILTER_NAME;
	}


	public String getFilterDescription() {
		return FILTER_DESCRIPTION;
	}


	public void setSourceResultSet(IBIResultSet source)
	throws SQLException {

		// A null source is refused up front; otherwise the getMetaData call below would fail with
		// NullPointerException instead of a localized message.
		if (source == null) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");
		}
		// The source is stored before its metadata is read. If getMetaData throws, the filter
		// keeps the new source but also keeps the metadata wrapper from any earlier call, or null
		// on the first call.
		this.source = source;
		// Building this wrapper is what marks the filter as initialised: synchGetColumnCount,
		// setSynchronized and isSynchronized test this field for null to detect a missing source.
		this.resultMeta = new BIForwardingResultSetFilterMetaData(source.getMetaData());
	}


	public void setAdditionalDataResultSet(IBIResultSet additional)
	throws SQLException {

		// The null check comes first, so a null argument gets the same message as a null source.
		// Any non-null argument is then refused with sdk_1000, so this filter never holds a second
		// result set.
		if (additional == null) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");
		}
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");

	}


	/**
	 * Synchronized positioning is forwarded without the navigation check, so it works even on an
	 * ACCESS filter. It still needs a source; before setSourceResultSet the field is null and the
	 * call throws NullPointerException.
	 */
	public boolean synchAbsolute(int row)
	throws SQLException {

		return source.synchAbsolute(row);
	}


	/**
	 * rows is passed on unchanged. Whether a negative count moves backward is decided by the
	 * source, not checked here.
	 */
	public boolean synchRelative(int rows)
	throws SQLException {

		return source.synchRelative(rows);
	}


	/**
	 * Like the other synch moves, this carries no type check and no null guard.
	 */
	public void synchBeforeFirst()
	throws SQLException {

		source.synchBeforeFirst();
	}


	public void synchAfterLast()
	throws SQLException {

		source.synchAfterLast();
	}


	/**
	 * Returns the source's synchronized row number as is; this filter keeps no position of its
	 * own.
	 */
	public int synchGetRow()
	throws SQLException {

		return source.synchGetRow();
	}


	/**
	 * The count comes from the metadata wrapper, which forwards to the metadata captured in
	 * setSourceResultSet. Before a source is set, this throws result_2010 rather than
	 * NullPointerException.
	 */
	public int synchGetColumnCount()
	throws SQLException {

		if (resultMeta == null) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");
		}
		return resultMeta.getColumnCount();
	}


	/**
	 * Forwarded without the metadata null check used by synchGetColumnCount, so a missing source
	 * shows up here as NullPointerException.
	 */
	public int synchGetRowCount()
	throws SQLException {

		return source.synchGetRowCount();
	}


	/**
	 * The metadata null check means a call before setSourceResultSet gives result_2010. The flag
	 * lives only in the source; this filter has no field holding it.
	 */
	public void setSynchronized(boolean synchronize)
	throws SQLException {

		if (resultMeta == null) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");
		}
		source.setSynchronized(synchronize);
	}


	/**
	 * Reads the flag back from the source, so it also reflects changes made on the source
	 * directly, not only those made through setSynchronized.
	 */
	public boolean isSynchronized()
	throws SQLException {

		if (resultMeta == null) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");
		}
		return source.isSynchronized();
	}


	/**
	 * Unlike the two methods above, no null check guards this call, so before setSourceResultSet
	 * it fails with NullPointerException.
	 */
	public void synchronize()
	throws SQLException {

		source.synchronize();
	}


	/**
	 * Checked as navigation: a filter built with ACCESS gets result_2014 here and cannot advance
	 * with next(), though it can still be positioned with the synch methods above.
	 */
	public boolean next()
	throws SQLException {

		assertNavigation();
		return source.next();
	}

	/**
	 * Metadata that forwards all calls to the metadata of the source result set.
	 */
	private class BIForwardingResultSetFilterMetaData implements ResultSetMetaData {

		public boolean isWrapperFor(Class<?> iface) throws SQLException {
			throw new UnsupportedOperationException("Java SE 6 migration: method isWrapperFor not yet implemented");
		}
		public <T> T unwrap(Class<T> iface) throws SQLException {
			throw new UnsupportedOperationException("Java SE 6 migration: method unwrap not yet implemented");
		}
		private BIForwardingResultSetFilterMetaData() {
			super();
		}

		/**
		 * Set only by the one-argument constructor. Every method below reads it without a null
		 * check, so the wrapper depends on the source having returned non-null metadata.
		 */
		private ResultSetMetaData sourceMeta = null;

		/**
		 * Called from setSourceResultSet with the source's metadata; the wrapper holds that
		 * reference and answers each query from it.
		 */
		public BIForwardingResultSetFilterMetaData(ResultSetMetaData sourceMeta) {
			super();
			this.sourceMeta = sourceMeta;
		}

		/**
		 * Column indexes are passed on as given. JDBC numbers columns from 1, and range checks are
		 * left to the source metadata.
		 */
		public int getColumnCount()
		throws SQLException {
			return sourceMeta.getColumnCount();
		}

		public boolean isAutoIncrement(int columnIndex)
		throws SQLException {
			return sourceMeta.isAutoIncrement(columnIndex);
		}

		public boolean isCaseSensitive(int columnIndex)
		throws SQLException {
			return sourceMeta.isCaseSensitive(columnIndex);
		}

		public boolean isSearchable(int columnIndex)
		throws SQLException {
			return sourceMeta.isSearchable(columnIndex);
		}

		public boolean isCurrency(int columnIndex)
		throws SQLException {
			return sourceMeta.isCurrency(columnIndex);
		}

		public int isNullable(int columnIndex)
		throws SQLException {
			return sourceMeta.isNullable(columnIndex);
		}

		public boolean isSigned(int columnIndex)
		throws SQLException {
			return sourceMeta.isSigned(columnIndex);
		}

		public int getColumnDisplaySize(int columnIndex)
		throws SQLException {
			return sourceMeta.getColumnDisplaySize(columnIndex);
		}

		public String getColumnLabel(int columnIndex)
		throws SQLException {
			return sourceMeta.getColumnLabel(columnIndex);
		}

		public String getColumnName(int columnIndex)
		throws SQLException {
			return sourceMeta.getColumnName(columnIndex);
		}

		public String getSchemaName(int columnIndex)
		throws SQLException {
			return sourceMeta.getSchemaName(columnIndex);
		}

		public int getPrecision(int columnIndex)
		throws SQLException {
			return sourceMeta.getPrecision(columnIndex);
		}

		public int getScale(int columnIndex)
		throws SQLException {
			return sourceMeta.getScale(columnIndex);
		}

		public String getTableName(int columnIndex)
		throws SQLException {
			return sourceMeta.getTableName(columnIndex);
		}

		public String getCatalogName(int columnIndex)
		throws SQLException {
			return sourceMeta.getCatalogName(columnIndex);
		}

		public int getColumnType(int columnIndex)
		throws SQLException {
			return sourceMeta.getColumnType(columnIndex);
		}

		public String getColumnTypeName(int columnIndex)
		throws SQLException {
			return sourceMeta.getColumnTypeName(columnIndex);
		}

		public boolean isReadOnly(int columnIndex)
		throws SQLException {
			return sourceMeta.isReadOnly(columnIndex);
		}

		public boolean isWritable(int columnIndex)
		throws SQLException {
			return sourceMeta.isWritable(columnIndex);
		}

		public boolean isDefinitelyWritable(int columnIndex)
		throws SQLException {
			return sourceMeta.isDefinitelyWritable(columnIndex);
		}

		public String getColumnClassName(int columnIndex)
		throws SQLException {
			return sourceMeta.getColumnClassName(columnIndex);
		}

	}

	/**
	 * Closes the source itself, not just this filter, and has no type check. The filter keeps its
	 * references afterwards, so later forwarded calls reach a closed source.
	 */
	public void close()
	throws SQLException {

		source.close();
	}


	/**
	 * Checked as access because it reports on the last value read, and only a filter that passes
	 * the access check can read values through these getters.
	 */
	public boolean wasNull()
	throws SQLException {

		assertAccess();

		return source.wasNull();
	}


	/**
	 * Each getter below runs assertAccess before touching the source. For example, with NAVIGATION
	 * type getString(1) throws result_2013 and the source is never read.
	 */
	public String getString(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getString(columnIndex);
	}


	public boolean getBoolean(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getBoolean(columnIndex);
	}


	public byte getByte(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getByte(columnIndex);
	}


	public short getShort(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getShort(columnIndex);
	}


	public int getInt(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getInt(columnIndex);
	}


	public long getLong(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getLong(columnIndex);
	}


	public float getFloat(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getFloat(columnIndex);
	}


	public double getDouble(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getDouble(columnIndex);
	}


	/**
	 * The scale argument is handed on unchanged; any rounding is done by the source.
	 */
	public BigDecimal getBigDecimal(int columnIndex, int scale)
	throws SQLException {

		assertAccess();

		return source.getBigDecimal(columnIndex, scale);
	}


	/**
	 * The byte array comes straight from the source; this filter neither copies nor inspects it.
	 */
	public byte[] getBytes(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getBytes(columnIndex);
	}


	public java.sql.Date getDate(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getDate(columnIndex);
	}


	public java.sql.Time getTime(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getTime(columnIndex);
	}


	public java.sql.Timestamp getTimestamp(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getTimestamp(columnIndex);
	}


	/**
	 * Streams are returned as the source produced them. The access check runs once when the stream
	 * is obtained, not while it is read.
	 */
	public java.io.InputStream getAsciiStream(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getAsciiStream(columnIndex);
	}


	/**
	 * @deprecated
	 */
	public java.io.InputStream getUnicodeStream(int columnIndex)
	throws SQLException {

		// Still part of the ResultSet contract, so it is forwarded with the same access check as
		// the other getters.
		assertAccess();

		return source.getUnicodeStream(columnIndex);
	}


	public java.io.InputStream getBinaryStream(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getBinaryStream(columnIndex);
	}


	/**
	 * The label-based getters mirror the index-based ones with the same access check. Resolving a
	 * label to a column is done by the source.
	 */
	public String getString(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getString(columnLabel);
	}


	public boolean getBoolean(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getBoolean(columnLabel);
	}


	public byte getByte(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getByte(columnLabel);
	}


	public short getShort(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getShort(columnLabel);
	}


	public int getInt(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getInt(columnLabel);
	}


	public long getLong(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getLong(columnLabel);
	}


	public float getFloat(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getFloat(columnLabel);
	}


	public double getDouble(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getDouble(columnLabel);
	}


	public BigDecimal getBigDecimal(String columnLabel, int scale)
	throws SQLException {

		assertAccess();

		return source.getBigDecimal(columnLabel, scale);
	}


	public byte[] getBytes(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getBytes(columnLabel);
	}


	public java.sql.Date getDate(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getDate(columnLabel);
	}


	public java.sql.Time getTime(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getTime(columnLabel);
	}


	public java.sql.Timestamp getTimestamp(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getTimestamp(columnLabel);
	}


	public java.io.InputStream getAsciiStream(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getAsciiStream(columnLabel);
	}


	/**
	 * @deprecated
	 */
	public java.io.InputStream getUnicodeStream(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getUnicodeStream(columnLabel);
	}


	public java.io.InputStream getBinaryStream(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getBinaryStream(columnLabel);
	}


	/**
	 * Warnings, cursor name and metadata are forwarded without any type check, so every filter
	 * type can use them once a source is set.
	 */
	public SQLWarning getWarnings()
	throws SQLException {

		return source.getWarnings();
	}


	public void clearWarnings()
	throws SQLException {

		// Clears the source's warnings; this filter keeps no warning chain of its own.
		source.clearWarnings();
	}


	public String getCursorName()
	throws SQLException {

		return source.getCursorName();
	}


	/**
	 * Returns whatever the source returns now, not the wrapper held in resultMeta that
	 * synchGetColumnCount reads.
	 */
	public ResultSetMetaData getMetaData()
	throws SQLException {

		return source.getMetaData();
	}


	/**
	 * The Class-typed getObject overloads near the end also call this method, so its access check
	 * covers them too.
	 */
	public Object getObject(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getObject(columnIndex);
	}


	public Object getObject(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getObject(columnLabel);
	}


	/**
	 * Treated as an access call, so a NAVIGATION filter cannot even resolve a label to its index.
	 */
	public int findColumn(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.findColumn(columnLabel);
	}


	/**
	 * Character streams follow the same rule as the byte streams: one access check when the reader
	 * is obtained.
	 */
	public java.io.Reader getCharacterStream(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getCharacterStream(columnIndex);
	}


	public java.io.Reader getCharacterStream(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getCharacterStream(columnLabel);
	}


	public BigDecimal getBigDecimal(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getBigDecimal(columnIndex);
	}


	public BigDecimal getBigDecimal(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getBigDecimal(columnLabel);
	}


	/**
	 * Position tests are checked the same way as moves, so an ACCESS filter cannot ask where its
	 * cursor is through these methods.
	 */
	public boolean isBeforeFirst()
	throws SQLException {

		assertNavigation();

		return source.isBeforeFirst();
	}


	public boolean isAfterLast()
	throws SQLException {

		assertNavigation();

		return source.isAfterLast();
	}


	public boolean isFirst()
	throws SQLException {

		assertNavigation();

		return source.isFirst();
	}


	public boolean isLast()
	throws SQLException {

		assertNavigation();

		return source.isLast();
	}


	/**
	 * Moves the source's own cursor. There is no separate cursor in the filter, so the move is
	 * seen by anyone else holding the source.
	 */
	public void beforeFirst()
	throws SQLException {

		assertNavigation();

		source.beforeFirst();
	}


	public void afterLast()
	throws SQLException {

		assertNavigation();

		source.afterLast();
	}


	/**
	 * The boolean result is the source's answer, for example false when the source has no rows.
	 */
	public boolean first()
	throws SQLException {

		assertNavigation();

		return source.first();
	}


	public boolean last()
	throws SQLException {

		assertNavigation();

		return source.last();
	}


	/**
	 * Unlike the position tests above, reading the current row number has no check and works for
	 * every type.
	 */
	public int getRow()
	throws SQLException {

		return source.getRow();
	}


	/**
	 * row is passed on unchanged; under JDBC rules a negative value counts back from the last row,
	 * and the source applies that.
	 */
	public boolean absolute(int row)
	throws SQLException {

		assertNavigation();

		return source.absolute(row);
	}


	public boolean relative(int rows)
	throws SQLException {

		assertNavigation();

		return source.relative(rows);
	}


	/**
	 * Backward moves are forwarded as they are. Whether the source can scroll backward is the
	 * source's concern and is not checked here.
	 */
	public boolean previous()
	throws SQLException {

		assertNavigation();

		return source.previous();
	}


	/**
	 * Fetch hints, type and concurrency are forwarded without checks. getType returns the source's
	 * JDBC type code, which is unrelated to the IBIResultSet.Type this filter checks against.
	 */
	public void setFetchDirection(int direction)
	throws SQLException {

		source.setFetchDirection(direction);
	}


	public int getFetchDirection()
	throws SQLException {

		return source.getFetchDirection();
	}


	public void setFetchSize(int rows)
	throws SQLException {

		source.setFetchSize(rows);
	}


	public int getFetchSize()
	throws SQLException {

		return source.getFetchSize();
	}


	public int getType()
	throws SQLException {

		return source.getType();
	}


	public int getConcurrency()
	throws SQLException {

		return source.getConcurrency();
	}


	/**
	 * Update calls go through assertUpdate, whose updatability check always passes here, so in
	 * effect they need only the access check. ACCESS and UNRESTRICTED filters reach the source;
	 * NAVIGATION filters get result_2013.
	 */
	public boolean rowUpdated()
	throws SQLException {

		assertUpdate();

		return source.rowUpdated();
	}


	public boolean rowInserted()
	throws SQLException {

		assertUpdate();

		return source.rowInserted();
	}


	public boolean rowDeleted()
	throws SQLException {

		assertUpdate();

		return source.rowDeleted();
	}


	/**
	 * Column updates are forwarded with their values untouched. Whether the source accepts updates
	 * at all, for example a read-only source, is decided by the source.
	 */
	public void updateNull(int columnIndex)
	throws SQLException {

		assertUpdate();

		source.updateNull(columnIndex);
	}


	public void updateBoolean(int columnIndex, boolean value)
	throws SQLException {

		assertUpdate();

		source.updateBoolean(columnIndex, value);
	}


	public void updateByte(int columnIndex, byte value)
	throws SQLException {

		assertUpdate();

		source.updateByte(columnIndex, value);
	}


	public void updateShort(int columnIndex, short value)
	throws SQLException {

		assertUpdate();

		source.updateShort(columnIndex, value);
	}


	public void updateInt(int columnIndex, int value)
	throws SQLException {

		assertUpdate();

		source.updateInt(columnIndex, value);
	}


	public void updateLong(int columnIndex, long value)
	throws SQLException {

		assertUpdate();

		source.updateLong(columnIndex, value);
	}


	public void updateFloat(int columnIndex, float value)
	throws SQLException {

		assertUpdate();

		source.updateFloat(columnIndex, value);
	}


	public void updateDouble(int columnIndex, double value)
	throws SQLException {

		assertUpdate();

		source.updateDouble(columnIndex, value);
	}


	public void updateBigDecimal(int columnIndex, BigDecimal value)
	throws SQLException {

		assertUpdate();

		source.updateBigDecimal(columnIndex, value);
	}


	public void updateString(int columnIndex, String value)
	throws SQLException {

		assertUpdate();

		source.updateString(columnIndex, value);
	}


	public void updateBytes(int columnIndex, byte[] value)
	throws SQLException {

		assertUpdate();

		source.updateBytes(columnIndex, value);
	}


	public void updateDate(int columnIndex, java.sql.Date value)
	throws SQLException {

		assertUpdate();

		source.updateDate(columnIndex, value);
	}


	public void updateTime(int columnIndex, java.sql.Time value)
	throws SQLException {

		assertUpdate();

		source.updateTime(columnIndex, value);
	}


	public void updateTimestamp(int columnIndex, java.sql.Timestamp value)
	throws SQLException {

		assertUpdate();

		source.updateTimestamp(columnIndex, value);
	}


	/**
	 * The int-length stream variants are forwarded with the length unchanged, and the stream
	 * object is handed to the source.
	 */
	public void updateAsciiStream(int columnIndex, java.io.InputStream inputStream, int length)
	throws SQLException {

		assertUpdate();

		source.updateAsciiStream(columnIndex, inputStream, length);
	}


	public void updateBinaryStream(int columnIndex, java.io.InputStream inputStream, int length)
	throws SQLException {

		assertUpdate();

		source.updateBinaryStream(columnIndex, inputStream, length);
	}


	public void updateCharacterStream(int columnIndex, java.io.Reader reader, int length)
	throws SQLException {

		assertUpdate();

		source.updateCharacterStream(columnIndex, reader, length);
	}


	/**
	 * scaleOrLength is handed on as given; its meaning depends on the value type, as in JDBC.
	 */
	public void updateObject(int columnIndex, Object value, int scaleOrLength)
	throws SQLException {

		assertUpdate();

		source.updateObject(columnIndex, value, scaleOrLength);
	}


	public void updateObject(int columnIndex, Object value)
	throws SQLException {

		assertUpdate();

		source.updateObject(columnIndex, value);
	}


	/**
	 * The label-based update variants mirror the index-based ones with the same assertUpdate
	 * check.
	 */
	public void updateNull(String columnLabel)
	throws SQLException {

		assertUpdate();

		source.updateNull(columnLabel);
	}


	public void updateBoolean(String columnLabel, boolean value)
	throws SQLException {

		assertUpdate();

		source.updateBoolean(columnLabel, value);
	}


	public void updateByte(String columnLabel, byte value)
	throws SQLException {

		assertUpdate();

		source.updateByte(columnLabel, value);
	}


	public void updateShort(String columnLabel, short value)
	throws SQLException {

		assertUpdate();

		source.updateShort(columnLabel, value);
	}


	public void updateInt(String columnLabel, int value)
	throws SQLException {

		assertUpdate();

		source.updateInt(columnLabel, value);
	}


	public void updateLong(String columnLabel, long value)
	throws SQLException {

		assertUpdate();

		source.updateLong(columnLabel, value);
	}


	public void updateFloat(String columnLabel, float value)
	throws SQLException {

		assertUpdate();

		source.updateFloat(columnLabel, value);
	}


	public void updateDouble(String columnLabel, double value)
	throws SQLException {

		assertUpdate();

		source.updateDouble(columnLabel, value);
	}


	public void updateBigDecimal(String columnLabel, BigDecimal value)
	throws SQLException {

		assertUpdate();

		source.updateBigDecimal(columnLabel, value);
	}


	public void updateString(String columnLabel, String value)
	throws SQLException {

		assertUpdate();

		source.updateString(columnLabel, value);
	}


	public void updateBytes(String columnLabel, byte[] value)
	throws SQLException {

		assertUpdate();

		source.updateBytes(columnLabel, value);
	}


	public void updateDate(String columnLabel, java.sql.Date value)
	throws SQLException {

		assertUpdate();

		source.updateDate(columnLabel, value);
	}


	public void updateTime(String columnLabel, java.sql.Time value)
	throws SQLException {

		assertUpdate();

		source.updateTime(columnLabel, value);
	}


	public void updateTimestamp(String columnLabel, java.sql.Timestamp value)
	throws SQLException {

		assertUpdate();

		source.updateTimestamp(columnLabel, value);
	}


	public void updateAsciiStream(String columnLabel, java.io.InputStream inputStream, int length)
	throws SQLException {

		assertUpdate();

		source.updateAsciiStream(columnLabel, inputStream, length);
	}


	public void updateBinaryStream(String columnLabel, java.io.InputStream inputStream, int length)
	throws SQLException {

		assertUpdate();

		source.updateBinaryStream(columnLabel, inputStream, length);
	}


	public void updateCharacterStream(String columnLabel, java.io.Reader reader, int length)
	throws SQLException {

		assertUpdate();

		source.updateCharacterStream(columnLabel, reader, length);
	}


	public void updateObject(String columnLabel, Object value, int scaleOrLength)
	throws SQLException {

		assertUpdate();

		source.updateObject(columnLabel, value, scaleOrLength);
	}


	public void updateObject(String columnLabel, Object value)
	throws SQLException {

		assertUpdate();

		source.updateObject(columnLabel, value);
	}


	/**
	 * Row-level operations such as insertRow, updateRow and deleteRow carry the same check as the
	 * column updates; which of them the source accepts is decided by the source.
	 */
	public void insertRow()
	throws SQLException {

		assertUpdate();

		source.insertRow();
	}


	public void updateRow()
	throws SQLException {

		assertUpdate();

		source.updateRow();
	}


	public void deleteRow()
	throws SQLException {

		assertUpdate();

		source.deleteRow();
	}


	/**
	 * Checked as an update even though it only rereads the row, so NAVIGATION filters cannot
	 * refresh.
	 */
	public void refreshRow()
	throws SQLException {

		assertUpdate();

		source.refreshRow();
	}


	public void cancelRowUpdates()
	throws SQLException {

		assertUpdate();

		source.cancelRowUpdates();
	}


	/**
	 * Although it moves the cursor, moveToInsertRow is checked as an update, not as navigation, so
	 * a NAVIGATION filter cannot enter the insert row.
	 */
	public void moveToInsertRow()
	throws SQLException {

		assertUpdate();

		source.moveToInsertRow();
	}


	/**
	 * Also checked as an update, matching moveToInsertRow, so any filter that can enter the insert
	 * row can leave it.
	 */
	public void moveToCurrentRow()
	throws SQLException {

		assertUpdate();

		source.moveToCurrentRow();
	}


	/**
	 * Not checked; returns whatever statement the source reports.
	 */
	public Statement getStatement()
	throws SQLException {

		return source.getStatement();
	}


	/**
	 * The type map is handed through untouched for the source to apply.
	 */
	public Object getObject(int columnIndex, java.util.Map map)
	throws SQLException {

		assertAccess();

		return source.getObject(columnIndex, map);
	}


	/**
	 * Ref, Blob, Clob and Array values can be read through the source here, even though the
	 * matching update methods further down refuse them.
	 */
	public Ref getRef(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getRef(columnIndex);
	}


	public Blob getBlob(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getBlob(columnIndex);
	}


	public Clob getClob(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getClob(columnIndex);
	}


	public Array getArray(int columnIndex)
	throws SQLException {

		assertAccess();

		return source.getArray(columnIndex);
	}


	public Object getObject(String columnLabel, java.util.Map map)
	throws SQLException {

		assertAccess();

		return source.getObject(columnLabel, map);
	}


	public Ref getRef(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getRef(columnLabel);
	}


	public Blob getBlob(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getBlob(columnLabel);
	}


	public Clob getClob(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getClob(columnLabel);
	}


	public Array getArray(String columnLabel)
	throws SQLException {

		assertAccess();

		return source.getArray(columnLabel);
	}


	/**
	 * The calendar is passed on for the source to apply; this filter does no time zone conversion
	 * itself.
	 */
	public java.sql.Date getDate(int columnIndex, Calendar calendar)
	throws SQLException {

		assertAccess();

		return source.getDate(columnIndex, calendar);
	}


	public java.sql.Date getDate(String columnLabel, Calendar calendar)
	throws SQLException {

		assertAccess();

		return source.getDate(columnLabel, calendar);
	}


	public java.sql.Time getTime(int columnIndex, Calendar calendar)
	throws SQLException {

		assertAccess();

		return source.getTime(columnIndex, calendar);
	}


	public java.sql.Time getTime(String columnLabel, Calendar calendar)
	throws SQLException {

		assertAccess();

		return source.getTime(columnLabel, calendar);
	}


	public java.sql.Timestamp getTimestamp(int columnIndex, Calendar calendar)
	throws SQLException {

		assertAccess();

		return source.getTimestamp(columnIndex, calendar);
	}


	public java.sql.Timestamp getTimestamp(String columnLabel, Calendar calendar)
	throws SQLException {

		assertAccess();

		return source.getTimestamp(columnLabel, calendar);
	}


	/**
	 * The access check runs before the refusal. A NAVIGATION filter therefore reports result_2013,
	 * while an ACCESS or UNRESTRICTED filter reports sdk_1000. The source is never asked.
	 */
	public java.net.URL getURL(int columnIndex)
	throws SQLException {

		assertAccess();

		// not supported
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	public java.net.URL getURL(String columnLabel)
	throws SQLException {

		assertAccess();

		// not supported
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	/**
	 * Same order as getURL: assertUpdate first, then a fixed sdk_1000 refusal. No Ref update
	 * reaches the source, whatever the filter type.
	 */
	public void updateRef(int columnIndex, Ref ref)
	throws SQLException {

		assertUpdate();

		// not supported
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	public void updateRef(String columnLabel, Ref ref)
	throws SQLException {

		assertUpdate();

		// not supported
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	/**
	 * Blob updates are refused the same way: the type check decides which message appears, and the
	 * source is never called.
	 */
	public void updateBlob(int columnIndex, Blob blob)
	throws SQLException {

		assertUpdate();

		// not supported
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	public void updateBlob(String columnLabel, Blob blob)
	throws SQLException {

		assertUpdate();

		// not supported
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	/**
	 * Clob and Array updates end the same way; only a NAVIGATION filter sees result_2013 instead
	 * of sdk_1000.
	 */
	public void updateClob(int columnIndex, Clob clob)
	throws SQLException {

		assertUpdate();

		// not supported
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	public void updateClob(String columnLabel, Clob clob)
	throws SQLException {

		assertUpdate();

		// not supported
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	public void updateArray(int columnIndex, Array array)
	throws SQLException {

		assertUpdate();

		// not supported
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	public void updateArray(String columnLabel, Array array)
	throws SQLException {

		assertUpdate();

		// not supported
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	/**
	 * Read by assertAccess and assertNavigation. Because the field is final, the result never
	 * changes for an instance.
	 */
	private IBIResultSet.Type getResultSetType() {
		return this.resultSetType;
	}

	/**
	 * Returns a constant true, so the first check in assertUpdate never throws and update calls
	 * are limited only by assertAccess.
	 */
	private boolean getResultSetUpdateable() {
		return true;
	}

	/**
	 * Accepts exactly ACCESS, NAVIGATION and UNRESTRICTED and rejects null. The rejected value is
	 * passed as a message argument, so a null type appears as such in the result_2012 text.
	 */
	private void assertResultSetType(IBIResultSet.Type resultSetType)
	throws SQLException {

		if ((resultSetType == null) || (
			(resultSetType != IBIResultSet.Type.ACCESS) &&
			(resultSetType != IBIResultSet.Type.NAVIGATION) &&
			(resultSetType != IBIResultSet.Type.UNRESTRICTED)
			)) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2012", new Object[] {resultSetType});
		}
	}

	/**
	 * Checks updatability first (result_1001), then access (result_2013), so an update must
	 * satisfy every condition a read does.
	 */
	private void assertUpdate()
	throws SQLException {

		if (!getResultSetUpdateable()) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
		}

		assertAccess();
	}

	/**
	 * Passes for ACCESS and UNRESTRICTED. Example: with NAVIGATION, both comparisons are true, the
	 * condition holds, and result_2013 is thrown.
	 */
	private void assertAccess()
	throws SQLException {

		if ((getResultSetType() != IBIResultSet.Type.ACCESS) &&
			(getResultSetType() != IBIResultSet.Type.UNRESTRICTED)
			) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
		}
	}

	/**
	 * Mirror of assertAccess: passes for NAVIGATION and UNRESTRICTED, and with ACCESS throws
	 * result_2014.
	 */
	private void assertNavigation()
	throws SQLException {
		if ((getResultSetType() != IBIResultSet.Type.NAVIGATION) &&
			(getResultSetType() != IBIResultSet.Type.UNRESTRICTED)
			) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2014");
		}
	}

	private void assertAccessNavigation()
	throws SQLException {
		assertAccess();
		assertNavigation();
	}

	/**
	 * Throws the unchecked BIRuntimeException rather than BISQLException, and uses the JVM default
	 * locale because a null connection info has no locale to offer.
	 */
	private void assertConnectionInfo() {
		if (this.connectionInfo == null) {
			throw new BIRuntimeException(Locale.getDefault(), "sdk_0000");
		}
	}

	public int getHoldability() throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getHoldability not yet implemented");
	}

	/**
	 * Calls the index-based getObject, so its access check applies. Class.cast throws
	 * ClassCastException when the value is not of the requested type, and a null value passes
	 * through as null.
	 */
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		return type.cast(getObject(columnIndex));
	}

	/**
	 * Same as the index variant: the label-based getObject supplies the value and its access
	 * check, and Class.cast enforces the requested type.
	 */
	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		return type.cast(getObject(columnLabel));
	}

	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNCharacterStream not yet implemented");
	}

	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNCharacterStream not yet implemented");
	}

	public NClob getNClob(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNClob not yet implemented");
	}

	public NClob getNClob(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNClob not yet implemented");
	}

	public String getNString(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNString not yet implemented");
	}

	public String getNString(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNString not yet implemented");
	}

	public RowId getRowId(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getRowId not yet implemented");
	}

	public RowId getRowId(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getRowId not yet implemented");
	}

	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getSQLXML not yet implemented");
	}

	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getSQLXML not yet implemented");
	}

	public boolean isClosed() throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method isClosed not yet implemented");
	}

	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
	}

	public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
	}

	public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
	}

	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
	}

	public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
	}

	public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
	}

	public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
	}

	public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
	}

	public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
	}

	public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
	}

	public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
	}

	public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
	}

	public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
	}

	public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
	}

	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
	}

	public void updateClob(String columnLabel, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
	}

	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
	}

	public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
	}

	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
	}

	public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
	}

	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
	}

	public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
	}

	public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNClob(String columnLabel, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNString(int columnIndex, String nString) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNString not yet implemented");
	}

	public void updateNString(String columnLabel, String nString) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNString not yet implemented");
	}

	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateRowId not yet implemented");
	}

	public void updateRowId(String columnLabel, RowId x) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateRowId not yet implemented");
	}

	public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateSQLXML not yet implemented");
	}

	public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateSQLXML not yet implemented");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method isWrapperFor not yet implemented");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method unwrap not yet implemented");
	}
}
