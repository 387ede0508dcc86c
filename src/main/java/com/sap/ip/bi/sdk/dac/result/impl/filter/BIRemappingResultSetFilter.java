/*
 * Presents a chosen, possibly reordered subset of a source IBIResultSet's columns as a result set
 * of its own, while all row movement, synchronization, updates and closing act directly on that
 * source. Each column index a caller passes is translated through a 1-based index array into a
 * source column before the call is forwarded, and each column label is forwarded after a fixed
 * name prefix is added. An inner ResultSetMetaData view applies the same index translation and
 * strips the prefix from the column and type names it reports. A reverse array, built on first
 * use, maps source columns back to output positions for findColumn. Each time a source is set, the
 * metadata view is rebuilt and the index array is checked again against the source's column count.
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
 * BIRemappingResultSetFilter is a IBISynchronizedResultSetFilter allowing to perform column remapping
 * This IBIResultSet implements IBISynchronized methods and is synchronizable to other IBISynchronized resultsets.
 */
public class BIRemappingResultSetFilter implements IBISynchronizedResultSetFilter {

	/**
	 * FILTER_NAME of this IBIResultSetFilter
	 */
	private static final String FILTER_NAME = "RemappingResultSetFilter";

	/**
	 * FILTER_DESCRIPTION of this IBIResultSetFilter
	 */
	private static final String FILTER_DESCRIPTION = "Subset of existing ResultSet columns based on index-map";

	/**
	 * source is the IBIResultSet this remapping is applied to
	 */
	private IBIResultSet source = null;

	/**
	 * resultMeta is the ResultSetMetaData for this filter
	 */
	private ResultSetMetaData resultMeta = null;

	/**
	 * indexMap is a 1-based int array mapping output-columns to source-columns
	 */
	private final int[] indexMap; 
	
	/**
	 * reverseMap is the reverse mapping of indexMap. It is lazily initialized
	 */
	private int[] reverseMap = null; 

	/**
	 * prefix is the column name prefix to be used for this filter.
	 */
	private final String prefix;

	/** 
	 * Connection info to support localized error messages. 
	 */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;


	/**
	 * Protected default constructor with an empty index-map
	 */
	protected BIRemappingResultSetFilter() {
		// Leaves source and resultMeta null, so no delegating call can work until
		// setSourceResultSet supplies a source. With an empty map, remap rejects every column
		// index, because any index below 1 throws and any other index falls outside the array.
		this.indexMap = new int[0];
		this.prefix = null;
	}

	/**
	 * Create a new BIRemappingResultSetFilter based on existing result-set
	 * 
	 * @param source the ResultSet to apply remapping to, e.g. existing ResultSet
	 * @param prefix prefix for column names
	 * @param indexMap the index-map (1-based) to use for remapping columns 
	 * @throws SQLException if unexpected error occurs
	 */
	public BIRemappingResultSetFilter(final IBIResultSet source, String prefix, final int[] indexMap) throws SQLException {
		super();
		// connectionInfo already holds IBIConnectionInfo.DEFAULT here, because field initializers
		// run right after super(). That lets this check build a localized message before any other
		// state is set.
		if (source == null) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");
		}
		this.source = source;
		// The array is kept by reference and its slot 0 is skipped by remap and checkRemapping.
		// Output column n therefore reads source column indexMap[n]: for {0, 3, 1}, output 1 is
		// source column 3 and output 2 is source column 1.
		this.indexMap = indexMap;
		this.prefix = prefix;
		// The metadata view must be created after source is assigned, because its constructor
		// calls source.getMetaData() and keeps that object for all later column lookups.
		// checkRemapping also reads the source's column count, so it runs last.
		this.resultMeta = new BIRemappingResultSetFilterMetaData();
//		 validate remapping
		checkRemapping(); 
	}
	
	/** 
	 * Create a new BIRemappingResultSetFilter based on existing result-set. 
	 * @param connectionInfo The connection info object. To support localized error messages. 
	 * @param source the ResultSet to apply remapping to, e.g. existing ResultSet 
	 * @param prefix prefix for column names 
	 * @param indexMap the index-map (1-based) to use for remapping columns 
	 * @throws SQLException if unexpected error occurs 
	 */
	public BIRemappingResultSetFilter(final IBIConnectionInfo connectionInfo, final IBIResultSet source, final String prefix, final int[] indexMap) 
		throws SQLException 
	{ 
		super();
		// connectionInfo is stored and asserted before the source null check, because that check
		// calls connectionInfo.getLocale(). A null connectionInfo therefore surfaces as an
		// unchecked BIRuntimeException from assertConnectionInfo, not as a NullPointerException.
		this.connectionInfo = connectionInfo; 
		assertConnectionInfo(); 
		if (source == null) { 
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016"); 
		}
		this.source = source;
		this.indexMap = indexMap;
		this.prefix = prefix;
		this.resultMeta = new BIRemappingResultSetFilterMetaData();
		// validate remapping 
		checkRemapping(); 
	}
	
	/**
	 * The filter name and description are fixed constants and do not depend on the source or the
	 * index map.
	 */
	public String getFilterName() {
		return FILTER_NAME;
	}

	public String getFilterDescription() {
		return FILTER_DESCRIPTION;
	}

	/**
	 * Replaces the source under the existing index map and prefix. The metadata view is rebuilt
	 * because it holds the old source's ResultSetMetaData. The map is then checked against the new
	 * column count, so a map that fitted the old source can be rejected here.
	 */
	public void setSourceResultSet(IBIResultSet source) throws SQLException {
		if (source == null) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");
		}
		this.source = source;
		this.resultMeta = new BIRemappingResultSetFilterMetaData();
		// revalidate remapping
		checkRemapping(); 
	}

	/**
	 * A null argument gets the same message key as a missing source. Any non-null argument is
	 * refused with key sdk_1000, so this filter never takes a second result set.
	 */
	public void setAdditionalDataResultSet(IBIResultSet additional) throws SQLException {
		if (additional == null) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");
		}
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	/**
	 * Synchronization state and positioning live entirely on the source; this filter keeps no row
	 * state of its own. A call made here and the same call made on the source have the same
	 * effect.
	 */
	public void setSynchronized(boolean synchronize) throws SQLException {
		source.setSynchronized(synchronize);
	}

	public boolean isSynchronized() throws SQLException {
		return source.isSynchronized();
	}
	
	public void synchronize() throws SQLException {
	    source.synchronize();
	}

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

	public int synchGetRow() throws SQLException {
		return source.synchGetRow();
	}

	/**
	 * Reports the number of output columns, not the source's count: slot 0 of indexMap is not a
	 * column, so {0, 3, 1} gives 2.
	 */
	public int synchGetColumnCount() throws SQLException {
		return indexMap.length - 1;
	}

	public int synchGetRowCount() throws SQLException {
		return source.synchGetRowCount();
	}

	/**
	 * Moving the cursor here moves the source's cursor. Any other holder of the same source sees
	 * the same current row.
	 */
	public boolean next() throws SQLException {
		return source.next();
	}
	
    /**
     * Closing the filter closes the shared source as well.
     */
    public void close() throws SQLException {
    	source.close(); 
    }

	/**
	 * Answers for the most recent read on the source. That is the last read through this filter
	 * only if nothing else has read the source since.
	 */
	public boolean wasNull() throws SQLException {
		return source.wasNull();
	}

	/**
	 * Every getter taking a column index sends it through remap first. An index below 1 or past
	 * the last output column fails with a BISQLException before the source is touched. Index 1
	 * with map {0, 3, 1} reads source column 3.
	 */
	public String getString(int columnIndex) throws SQLException {
		return source.getString(remap(columnIndex));
	}

	public boolean getBoolean(int columnIndex) throws SQLException {
		return source.getBoolean(remap(columnIndex));
	}

	public byte getByte(int columnIndex) throws SQLException {
		return source.getByte(remap(columnIndex));
	}

	public short getShort(int columnIndex) throws SQLException {
		return source.getShort(remap(columnIndex));
	}

	public int getInt(int columnIndex) throws SQLException {
		return source.getInt(remap(columnIndex));
	}

	public long getLong(int columnIndex) throws SQLException {
		return source.getLong(remap(columnIndex));
	}

	public float getFloat(int columnIndex) throws SQLException {
		return source.getFloat(remap(columnIndex));
	}

	public double getDouble(int columnIndex) throws SQLException {
		return source.getDouble(remap(columnIndex));
	}

	public BigDecimal getBigDecimal(int columnIndex, int scale)	throws SQLException {
		return source.getBigDecimal(remap(columnIndex), scale);
	}

	public byte[] getBytes(int columnIndex) throws SQLException {
		return source.getBytes(remap(columnIndex));
	}

	public Date getDate(int columnIndex) throws SQLException {
		return source.getDate(remap(columnIndex));
	}

	public Time getTime(int columnIndex) throws SQLException {
		return source.getTime(remap(columnIndex));
	}

	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		return source.getTimestamp(remap(columnIndex));
	}

	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		return source.getAsciiStream(remap(columnIndex));
	}

	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		return source.getUnicodeStream(remap(columnIndex));
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		return source.getBinaryStream(remap(columnIndex));
	}

	/**
	 * Every getter taking a column label adds the prefix and passes the name straight to the
	 * source, with no check against indexMap. With prefix "T_", a label of "AMOUNT" or "T_AMOUNT"
	 * both look up "T_AMOUNT" on the source.
	 */
	public String getString(String columnLabel) throws SQLException {
		return source.getString(addNamePrefix(columnLabel));
	}

	public boolean getBoolean(String columnLabel) throws SQLException {
		return source.getBoolean(addNamePrefix(columnLabel));
	}

	public byte getByte(String columnLabel) throws SQLException {
		return source.getByte(addNamePrefix(columnLabel));
	}

	public short getShort(String columnLabel) throws SQLException {
		return source.getShort(addNamePrefix(columnLabel));
	}

	public int getInt(String columnLabel) throws SQLException {
		return source.getInt(addNamePrefix(columnLabel));
	}

	public long getLong(String columnLabel) throws SQLException {
		return source.getLong(addNamePrefix(columnLabel));
	}

	public float getFloat(String columnLabel) throws SQLException {
		return source.getFloat(addNamePrefix(columnLabel));
	}

	public double getDouble(String columnLabel) throws SQLException {
		return source.getDouble(addNamePrefix(columnLabel));
	}

	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		return source.getBigDecimal(addNamePrefix(columnLabel), scale);
	}

	public byte[] getBytes(String columnLabel) throws SQLException {
		return source.getBytes(addNamePrefix(columnLabel));
	}

	public Date getDate(String columnLabel) throws SQLException {
		return source.getDate(addNamePrefix(columnLabel));
	}

	public Time getTime(String columnLabel) throws SQLException {
		return source.getTime(addNamePrefix(columnLabel));
	}

	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		return source.getTimestamp(addNamePrefix(columnLabel));
	}

	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		return source.getAsciiStream(addNamePrefix(columnLabel));
	}

	public InputStream getUnicodeStream(String columnLabel) throws SQLException {
		return source.getUnicodeStream(addNamePrefix(columnLabel));
	}

	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		return source.getBinaryStream(addNamePrefix(columnLabel));
	}

	public SQLWarning getWarnings() throws SQLException {
		return source.getWarnings();
	}

	public void clearWarnings() throws SQLException {
		source.clearWarnings();
	}

	public String getCursorName() throws SQLException {
		return source.getCursorName();
	}

	/**
	 * Returns the metadata view built when the source was last set. It is replaced on each
	 * setSourceResultSet, so a reference held from before then still describes the old source.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		return resultMeta;
	}

	public Object getObject(int columnIndex) throws SQLException {
		return source.getObject(remap(columnIndex));
	}

	public Object getObject(String columnLabel) throws SQLException {
		return source.getObject(addNamePrefix(columnLabel));
	}

	/**
	 * Resolves the prefixed label to a source column, then maps it back to an output position.
	 * With map {0, 3, 1} the reverse array is {0, 2, -1, 1}, so the name of source column 3 yields
	 * 1. A source column absent from the map yields -1 rather than an exception.
	 */
	public int findColumn(String columnLabel) throws SQLException {
		return reverseMap(source.findColumn(addNamePrefix(columnLabel)));
	}

	public Reader getCharacterStream(int columnIndex) throws SQLException {
		return source.getCharacterStream(remap(columnIndex));
	}

	public Reader getCharacterStream(String columnLabel) throws SQLException {
		return source.getCharacterStream(addNamePrefix(columnLabel));
	}

	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		return source.getBigDecimal(remap(columnIndex));
	}

	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		return source.getBigDecimal(addNamePrefix(columnLabel));
	}

	public boolean isBeforeFirst() throws SQLException {
		return source.isBeforeFirst();
	}

	public boolean isAfterLast() throws SQLException {
		return source.isAfterLast();
	}

	public boolean isFirst() throws SQLException {
		return source.isFirst();
	}

	public boolean isLast() throws SQLException {
		return source.isLast();
	}

	/**
	 * Cursor positioning, fetch settings, result set type and concurrency all come straight from
	 * the source. The column remapping plays no part in them.
	 */
	public void beforeFirst() throws SQLException {
		source.beforeFirst();
	}

	public void afterLast() throws SQLException {
		source.afterLast();
	}

	public boolean first() throws SQLException {
		return source.first();
	}

	public boolean last() throws SQLException {
		return source.last();
	}

	public int getRow() throws SQLException {
		return source.getRow();
	}

	public boolean absolute(int row) throws SQLException {
		return source.absolute(row);
	}

	public boolean relative(int rows) throws SQLException {
		return source.relative(rows);
	}

	public boolean previous() throws SQLException {
		return source.previous();
	}

	public void setFetchDirection(int direction) throws SQLException {
		source.setFetchDirection(direction);
	}

	public int getFetchDirection() throws SQLException {
		return source.getFetchDirection();
	}

	public void setFetchSize(int rows) throws SQLException {
		source.setFetchSize(rows);
	}

	public int getFetchSize() throws SQLException {
		return source.getFetchSize();
	}

	public int getType() throws SQLException {
		return source.getType();
	}

	public int getConcurrency() throws SQLException {
		return source.getConcurrency();
	}

	public boolean rowUpdated() throws SQLException {
		return source.rowUpdated();
	}

	public boolean rowInserted() throws SQLException {
		return source.rowInserted();
	}

	public boolean rowDeleted() throws SQLException {
		return source.rowDeleted();
	}

	/**
	 * Index-based updates are remapped like the getters. Updating output column 2 under map {0, 3,
	 * 1} writes source column 1 of the current or insert row.
	 */
	public void updateNull(int columnIndex) throws SQLException {
		source.updateNull(remap(columnIndex));
	}

	public void updateBoolean(int columnIndex, boolean value) throws SQLException {
		source.updateBoolean(remap(columnIndex), value);
	}

	public void updateByte(int columnIndex, byte value) throws SQLException {
		source.updateByte(remap(columnIndex), value);
	}

	public void updateShort(int columnIndex, short value) throws SQLException {
		source.updateShort(remap(columnIndex), value);
	}

	public void updateInt(int columnIndex, int value) throws SQLException {
		source.updateInt(remap(columnIndex), value);
	}

	public void updateLong(int columnIndex, long value) throws SQLException {
		source.updateLong(remap(columnIndex), value);
	}

	public void updateFloat(int columnIndex, float value) throws SQLException {
		source.updateFloat(remap(columnIndex), value);
	}

	public void updateDouble(int columnIndex, double value) throws SQLException {
		source.updateDouble(remap(columnIndex), value);
	}

	public void updateBigDecimal(int columnIndex, BigDecimal value) throws SQLException {
		source.updateBigDecimal(remap(columnIndex), value);
	}

	public void updateString(int columnIndex, String value) throws SQLException {
		source.updateString(remap(columnIndex), value);
	}

	public void updateBytes(int columnIndex, byte[] value) throws SQLException {
		source.updateBytes(remap(columnIndex), value);
	}

	public void updateDate(int columnIndex, Date value) throws SQLException {
		source.updateDate(remap(columnIndex), value);
	}

	public void updateTime(int columnIndex, Time value) throws SQLException {
		source.updateTime(remap(columnIndex), value);
	}

	public void updateTimestamp(int columnIndex, Timestamp value) throws SQLException {
		source.updateTimestamp(remap(columnIndex), value);
	}

	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		source.updateAsciiStream(remap(columnIndex), x, length);
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		source.updateBinaryStream(remap(columnIndex), x, length);
	}

	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
		source.updateCharacterStream(remap(columnIndex), x, length);
	}

	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
		source.updateObject(remap(columnIndex), x, scaleOrLength);
	}

	public void updateObject(int columnIndex, Object x) throws SQLException {
		source.updateObject(remap(columnIndex), x);
	}

	/**
	 * Label-based updates use the prefixed name on the source, just as the label getters do.
	 */
	public void updateNull(String columnLabel) throws SQLException {
		source.updateNull(addNamePrefix(columnLabel));
	}

	public void updateBoolean(String columnLabel, boolean value) throws SQLException {
		source.updateBoolean(addNamePrefix(columnLabel), value);
	}

	public void updateByte(String columnLabel, byte value) throws SQLException {
		source.updateByte(addNamePrefix(columnLabel), value);
	}

	public void updateShort(String columnLabel, short value) throws SQLException {
		source.updateShort(addNamePrefix(columnLabel), value);
	}

	public void updateInt(String columnLabel, int value) throws SQLException {
		source.updateInt(addNamePrefix(columnLabel), value);
	}

	public void updateLong(String columnLabel, long value) throws SQLException {
		source.updateLong(addNamePrefix(columnLabel), value);
	}

	public void updateFloat(String columnLabel, float value) throws SQLException {
		source.updateFloat(addNamePrefix(columnLabel), value);
	}

	public void updateDouble(String columnLabel, double value) throws SQLException {
		source.updateDouble(addNamePrefix(columnLabel), value);
	}

	public void updateBigDecimal(String columnLabel, BigDecimal value) throws SQLException {
		source.updateBigDecimal(addNamePrefix(columnLabel), value);
	}

	public void updateString(String columnLabel, String value) throws SQLException {
		source.updateString(addNamePrefix(columnLabel), value);
	}

	public void updateBytes(String columnLabel, byte[] value) throws SQLException {
		source.updateBytes(addNamePrefix(columnLabel), value);
	}

	public void updateDate(String columnLabel, Date value) throws SQLException {
		source.updateDate(addNamePrefix(columnLabel), value);
	}

	public void updateTime(String columnLabel, Time value) throws SQLException {
		source.updateTime(addNamePrefix(columnLabel), value);
	}

	public void updateTimestamp(String columnLabel, Timestamp value) throws SQLException {
		source.updateTimestamp(addNamePrefix(columnLabel), value);
	}

	public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
		source.updateAsciiStream(addNamePrefix(columnLabel), x, length);
	}

	public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
		source.updateBinaryStream(addNamePrefix(columnLabel), x, length);
	}

	public void updateCharacterStream(String columnLabel, Reader x, int length) throws SQLException {
		source.updateCharacterStream(addNamePrefix(columnLabel), x, length);
	}

	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
		source.updateObject(addNamePrefix(columnLabel), x, scaleOrLength);
	}

	public void updateObject(String columnLabel, Object x) throws SQLException {
		source.updateObject(addNamePrefix(columnLabel), x);
	}

	/**
	 * Row-level operations have no column argument, so they go to the source unchanged and act on
	 * its current row.
	 */
	public void insertRow() throws SQLException {
		source.insertRow();
	}

	public void updateRow() throws SQLException {
		source.updateRow();
	}

	public void deleteRow() throws SQLException {
		source.deleteRow();
	}

	public void refreshRow() throws SQLException {
		source.refreshRow();
	}

	public void cancelRowUpdates() throws SQLException {
		source.cancelRowUpdates();
	}

	public void moveToInsertRow() throws SQLException {
		source.moveToInsertRow();
	}

	public void moveToCurrentRow() throws SQLException {
		source.moveToCurrentRow();
	}

	public Statement getStatement() throws SQLException {
		return source.getStatement();
	}

	/**
	 * The type map is forwarded as is; only the column index is translated.
	 */
	public Object getObject(int columnIndex, Map map) throws SQLException {
		return source.getObject(remap(columnIndex), map);
	}

	public Ref getRef(int columnIndex) throws SQLException {
		return source.getRef(remap(columnIndex));
	}

	public Blob getBlob(int columnIndex) throws SQLException {
		return source.getBlob(remap(columnIndex));
	}

	public Clob getClob(int columnIndex) throws SQLException {
		return source.getClob(remap(columnIndex));
	}

	public Array getArray(int columnIndex) throws SQLException {
		return source.getArray(remap(columnIndex));
	}

	public Object getObject(String columnLabel, Map map) throws SQLException {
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

	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		return source.getDate(remap(columnIndex), cal);
	}

	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		return source.getDate(addNamePrefix(columnLabel), cal);
	}

	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		return source.getTime(remap(columnIndex), cal);
	}

	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		return source.getTime(addNamePrefix(columnLabel), cal);
	}

	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		return source.getTimestamp(remap(columnIndex), cal);
	}

	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		return source.getTimestamp(addNamePrefix(columnLabel), cal);
	}

	/**
	 * URL reads, and Ref, Blob, Clob and Array updates, by either index or label, are refused here
	 * with key sdk_1000 rather than forwarded to the source.
	 */
	public URL getURL(int columnIndex) throws SQLException {
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	public URL getURL(String columnLabel) throws SQLException {
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	public void updateRef(int columnIndex, Ref x) throws SQLException {
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	public void updateRef(String columnLabel, Ref x) throws SQLException {
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	public void updateBlob(String columnLabel, Blob x) throws SQLException {
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException {
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	public void updateClob(String columnLabel, Clob x) throws SQLException {
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	public void updateArray(int columnIndex, Array x) throws SQLException {
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}

	public void updateArray(String columnLabel, Array x) throws SQLException {
		throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
	}


	/**
	 * BIRemappingResultSetFilterMetaData implements ResultSetMetaData by delegating to the source-ResultSet
	 * after considering columns mappings
	 */
	private class BIRemappingResultSetFilterMetaData implements ResultSetMetaData {

	    /** 
	     * {@inheritDoc}
	     */
	    public boolean isWrapperFor(Class<?> iface) throws SQLException {
	        throw new UnsupportedOperationException("Java SE 6 migration: method isWrapperFor not yet implemented");
	    }
	
	    /** 
	     * {@inheritDoc}
	     */
	    public <T> T unwrap(Class<T> iface) throws SQLException {
	        throw new UnsupportedOperationException("Java SE 6 migration: method unwrap not yet implemented");
	    }

		/**
		 * sourceMeta is the source ResultSetMetaData used to look up metadata
		 */
		private ResultSetMetaData sourceMeta = null;

		/**
		 * Create new BIRemappingResultSetFilterMetaData with given source-ResultSet
		 * throws SQLException if unexpected error occurs
		 */
		private BIRemappingResultSetFilterMetaData() throws SQLException {
			// Captures the source metadata once. Every later column query on this view reads that
			// captured object, not the source's current metadata.
			this.sourceMeta = source.getMetaData();
		}

		/**
		 * Same count as synchGetColumnCount: the length of indexMap minus the unused slot 0.
		 */
		public int getColumnCount() throws SQLException {
			return indexMap.length - 1;
		}

		/**
		 * Each per-column query passes its output column through the outer remap. Out-of-range
		 * columns therefore raise the same BISQLException as the data getters, and in-range ones
		 * describe the mapped source column.
		 */
		public boolean isAutoIncrement(int column) throws SQLException {
			return sourceMeta.isAutoIncrement(remap(column));
		}

		public boolean isCaseSensitive(int column) throws SQLException {
			return sourceMeta.isCaseSensitive(remap(column));
		}

		public boolean isSearchable(int column) throws SQLException {
			return sourceMeta.isSearchable(remap(column));
		}

		public boolean isCurrency(int column) throws SQLException {
			return sourceMeta.isCurrency(remap(column));
		}

		public int isNullable(int column) throws SQLException {
			return sourceMeta.isNullable(remap(column));
		}

		public boolean isSigned(int column) throws SQLException {
			return sourceMeta.isSigned(remap(column));
		}

		public int getColumnDisplaySize(int column) throws SQLException {
			return sourceMeta.getColumnDisplaySize(remap(column));
		}

		/**
		 * The label is returned exactly as the source reports it, without stripping the prefix,
		 * unlike getColumnName.
		 */
		public String getColumnLabel(int column) throws SQLException {
			return sourceMeta.getColumnLabel(remap(column));
		}

		/**
		 * Strips the prefix so the name matches what callers pass to the label methods: source
		 * name "T_AMOUNT" with prefix "T_" is reported as "AMOUNT".
		 */
		public String getColumnName(int column) throws SQLException {
			return removeNamePrefix(sourceMeta.getColumnName(remap(column)));
		}

		public String getSchemaName(int column) throws SQLException {
			return sourceMeta.getSchemaName(remap(column));
		}

		public int getPrecision(int column) throws SQLException {
			return sourceMeta.getPrecision(remap(column));
		}

		public int getScale(int column) throws SQLException {
			return sourceMeta.getScale(remap(column));
		}

		public String getTableName(int column) throws SQLException {
			return sourceMeta.getTableName(remap(column));
		}

		public String getCatalogName(int column) throws SQLException {
			return sourceMeta.getCatalogName(remap(column));
		}

		public int getColumnType(int column) throws SQLException {
			return sourceMeta.getColumnType(remap(column));
		}

		public String getColumnTypeName(int column) throws SQLException {
			// The source's type name is also passed through removeNamePrefix, so a type name that
			// begins with the prefix is shortened in the same way.
			return removeNamePrefix(sourceMeta.getColumnTypeName(remap(column)));
		}

		public boolean isReadOnly(int column) throws SQLException {
			return sourceMeta.isReadOnly(remap(column));
		}

		public boolean isWritable(int column) throws SQLException {
			return sourceMeta.isWritable(remap(column));
		}

		public boolean isDefinitelyWritable(int column) throws SQLException {
			return sourceMeta.isDefinitelyWritable(remap(column));
		}

		public String getColumnClassName(int column) throws SQLException {
			return sourceMeta.getColumnClassName(remap(column));
		} 
	
	}

	/**
	 * Add name prefix unless it already starts with it
	 * @param name to add prefix to
	 * @return the prefix-appended name
	 */
	private String addNamePrefix(final String name) {
		// Leaves a name unchanged when it already begins with the prefix. This lets callers pass
		// either the short name or the full source name. Prefix "T_" turns "QTY" into "T_QTY" and
		// keeps "T_QTY" as it is.
		if (name.startsWith(prefix)) {
			return name;
		}
		return prefix.concat(name);
	}

	/**
	 * Remove name prefix if the name starts with it
	 * @param name to remove prefix from
	 * @return the name without prefix
	 */
	private String removeNamePrefix(final String name) {
		// Reverse of addNamePrefix: "T_QTY" becomes "QTY" under prefix "T_", and a name without
		// the prefix is returned as it is.
		if (name.startsWith(prefix)) {
			return name.substring(prefix.length());
		}
		return name;
	}

	/**
	 * Validate Remapping. Throws if indexMap (mapping one-based output-columns to 
	 * input-columns) is not consistent with number of columns in source-column
	 * 
	 * @throws SQLException if indexMap is inconsistent with source-number-of-column
	 */
	private void checkRemapping() throws SQLException {
		// A null map is rejected first, because the loop below reads its length.
		if (indexMap == null) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_7008", 
					 new Object[] { indexMap }); 
		}
		// Reads the count from the source's current metadata, so the check always matches
		// whichever source was just assigned.
		int colCount = this.source.getMetaData().getColumnCount();
		// Starts at 1 because slot 0 is never used as an output column. A map of length 0 or 1
		// passes and describes zero output columns.
		for (int i = 1 ; i < indexMap.length ; i++) {
			// Each entry must name an existing source column, from 1 to colCount. With 3 source
			// columns, {0, 3, 1} passes while {0, 4} or {0, 0} throws key sdk.dac.rel.result_7008.
			if (indexMap[i] > colCount || indexMap[i] < 1) {
				throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_7008", 
						 new Object[] { indexMap }); 
			}
		}
	}

	/**
	 * Map given columnIndex-value from filter to source-filter-value
	 * @param columnIndex column (1-based) to be mapped from output-column to source-result-set column
	 * @return the mapped source result set column
	 * @throws SQLException if columnIndex is out of bounds
	 */
	private int remap(final int columnIndex) throws SQLException {
		try {
			// The explicit lower-bound check keeps index 0 from returning the unused slot 0 and
			// keeps negative indexes out of the array. This BISQLException is not an
			// IndexOutOfBoundsException, so it passes through the catch below unchanged.
			if (columnIndex < 1) {
				throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2011", new Object[] { new Integer(columnIndex) }); 
			}
			// An index past the end raises ArrayIndexOutOfBoundsException, a subclass of
			// IndexOutOfBoundsException. For map {0, 3, 1}, index 3 is caught and reported under
			// the same key as index 0.
			return indexMap[columnIndex];
		} catch (IndexOutOfBoundsException ex) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2011", new Object[] { new Integer(columnIndex) }, ex); 
		}
	}

	/**
	 * Map given columnIndex-value from source to filter-value
	 * @param columnIndex column (1-based) to be mapped from source-result-set column to output-column
	 * @return the mapped output column, or -1 if the source column is not mapped
	 * @throws SQLException if columnIndex is out of bounds
	 */
	private int reverseMap(final int columnIndex) throws SQLException {
		// The reverse array is built on the first call and reused after that.
		if (this.reverseMap == null) {
			// resultMeta is null only when the protected no-arg constructor was used and no source
			// was set. This check stops that case with a BISQLException before source would be
			// used.
			if (this.resultMeta == null) {
				throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010"); 
			}
			// The array has one slot per source column plus slot 0, so it can be indexed directly
			// by the 1-based source column numbers that findColumn passes in.
			this.reverseMap = new int[this.source.getMetaData().getColumnCount() + 1];
			// Each source column starts as -1, meaning that no output column maps to it.
			for (int i = 0; i < this.reverseMap.length; i++) {
				this.reverseMap[i] = -1;
			}
			// Starts at 0, so slot 0 of indexMap is also entered. When two output columns map to
			// the same source column, the later, higher output index overwrites the earlier one:
			// {0, 1, 1} stores 2 for source column 1.
			for (int i = 0; i < indexMap.length ; i++) {
				this.reverseMap[indexMap[i]] = i;
			}
		}
		try {
			// A source column number outside the array, such as one from a source with more
			// columns than when the array was built, is turned into a BISQLException by the catch.
			return this.reverseMap[columnIndex];
		} catch (IndexOutOfBoundsException ex) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2011", new Object[] { new Integer(columnIndex) }, ex); 
		}
	}
	
	 
	/** 
	 * Assert connection Info is initialized and generate runtime error if not. 
	 */
	private void assertConnectionInfo() { 
		// Reports a null connection info as an unchecked BIRuntimeException using the JVM default
		// locale, since no connection locale is available.
		if (this.connectionInfo == null) { 
			throw new BIRuntimeException(Locale.getDefault(), "sdk_0000");  
		} 
	} 

	public int getHoldability() throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getHoldability not yet implemented");
	}

	/**
	 * Reads through the remapped getObject and casts the result with Class.cast. A null value
	 * passes through, and an object of another type raises ClassCastException.
	 */
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		return type.cast(getObject(columnIndex));
	}

	/**
	 * Same as the index form, but the value is looked up by the prefixed label before the cast.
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
