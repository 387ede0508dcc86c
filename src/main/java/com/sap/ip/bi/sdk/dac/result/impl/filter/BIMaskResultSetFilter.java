/*
 * Presents a contiguous block of columns from an underlying result set as a result set of its own.
 * Column i of this view reads and writes source column i plus offset, and a column name is looked
 * up in the source after the dotted name prefix is put in front of it. Row movement,
 * synchronization, warnings and closing are passed straight to the source, so this view and the
 * source share one cursor and one current row. The inner metadata class applies the same shift to
 * column properties, reports the masked width as the column count and strips the prefix from
 * column names. A source must be given through a public constructor or setSourceResultSet before
 * any delegating call, and each of those paths checks that offset plus length fits within the
 * source's column count.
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
 * An IBIResultSetFilter implementation to synchronously mask an existing IBIResultSet.
 */
public class BIMaskResultSetFilter implements IBISynchronizedResultSetFilter {

  /**
   * Leaves source, metadata and prefix null; the final fields must get a value in every
   * constructor, so zero and null are written here. An instance built this way has no source until
   * setSourceResultSet is called, and until then setSynchronized, isSynchronized and
   * synchGetColumnCount throw with the result_2010 key because resultMeta is still null.
   */
  protected BIMaskResultSetFilter() {
    // set these because they're final
    this.offset = 0;
    this.length = 0;
    this.prefix = null;
  }
  
  /**
   * Supplies the locale for the BISQLException instances this class throws. The initializer runs
   * before any constructor body, so the first public constructor and the protected one keep this
   * default, while the second public constructor replaces it with the caller's value.
   */
  protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT; 

  /**
   * Fixed name and description returned by getFilterName and getFilterDescription; they do not
   * depend on the instance or its source.
   */
  private static final String FILTER_NAME = "MaskResultSetFilter";
  private static final String FILTER_DESCRIPTION = "Subset of existing ResultSet columns based on offset and length";

  /**
   * The wrapped result set; most calls are forwarded here, so the cursor position and the
   * last-read null flag are shared with any other code holding the same source. Replaced by
   * setSourceResultSet.
   */
  private IBIResultSet source = null;
  /**
   * View over the source metadata, built from the current source and rebuilt whenever the source
   * changes; a null value here means no source has been set yet.
   */
  private ResultSetMetaData resultMeta = null;
  /**
   * Number of source columns skipped before the masked block starts; masked column i is source
   * column i + offset, so with offset 2 masked column 1 is source column 3.
   */
  private final int offset;
  /**
   * Width of the masked block, reported as the column count by synchGetColumnCount and by the
   * metadata view.
   */
  private final int length;

  /**
   * The name prefix with a trailing dot already appended, so "T" is stored as "T."; addNamePrefix
   * and removeNamePrefix compare against this whole string, dot included.
   */
  private final String prefix;

  /**
   * Wraps source so that its columns offset+1 through offset+length appear as columns 1 through
   * length. Throws if source is null or if the source has fewer than offset + length columns.
   */
  public BIMaskResultSetFilter(IBIResultSet source, String namePrefix, int offset, int length)
      throws SQLException {

    // String concatenation turns a null namePrefix into "null.", so a null prefix does not fail
    // here and is matched literally later.
    this.prefix = namePrefix + ".";
    this.offset = offset;
    this.length = length;

    // Checked before source is stored, because creating the metadata view below calls getMetaData
    // on the source.
    if (source == null)
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");

    this.source = source;
    // Must follow the assignments to offset and length: the metadata view copies both into its own
    // fields at creation and would copy zeros if it were built earlier.
    this.resultMeta = new BIMaskResultSetFilterMetaData();

    // Validates the range against the newly stored source; for example, a source with 5 columns
    // accepts offset 2 and length 3 (2 + 3 = 5) but rejects length 4 (2 + 4 = 6).
    checkOffsetLength();
  }
  
  /**
   * Same as the other public constructor, but takes the connection info whose locale is used for
   * the exceptions thrown later by this instance.
   */
  public BIMaskResultSetFilter(IBIConnectionInfo connectionInfo,IBIResultSet source, String namePrefix, int offset, int length)
  throws SQLException {
    // Assigned and checked before anything else, so a null connectionInfo fails with
    // BIRuntimeException before any other field is set and before the source null check needs a
    // locale.
    this.connectionInfo = connectionInfo;
    assertConnectionInfo();
  	
  	this.prefix = namePrefix + ".";
  	this.offset = offset;
  	this.length = length;
  	
  	if (source == null)
  		throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");
  	
  	this.source = source;
  	this.resultMeta = new BIMaskResultSetFilterMetaData();
  	
  	checkOffsetLength();
  }

  public String getFilterName() {
    return FILTER_NAME;
  }

  public String getFilterDescription() {
    return FILTER_DESCRIPTION;
  }

  /**
   * Points the filter at a new source while keeping the offset, length and prefix chosen at
   * construction. The metadata view is rebuilt so it reads the new source's metadata, and the
   * range is checked again against the new column count.
   */
  public void setSourceResultSet(IBIResultSet source) throws SQLException {

    if (source == null)
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");

    this.source = source;
    // The previous view holds the metadata of the previous source, fetched when it was created, so
    // it has to be replaced rather than kept.
    this.resultMeta = new BIMaskResultSetFilterMetaData();
    
    // If this check throws, source and resultMeta already refer to the new source; the previous
    // source is not restored.
    checkOffsetLength();
  }

  /**
   * Rejects a null argument with the result_2016 key and any other argument with the sdk_1000 key,
   * so no additional result set is ever attached to this filter.
   */
  public void setAdditionalDataResultSet(IBIResultSet additional) throws SQLException {
    if (additional == null)
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2016");

    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  /**
   * Forwards the synchronization flag to the source; the filter keeps no flag of its own.
   */
  public void setSynchronized(boolean synchronize) throws SQLException {
    // resultMeta is set in the same steps that set source, so a null here means no source has been
    // given yet.
    if (this.resultMeta == null)
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");

    this.source.setSynchronized(synchronize);
  }

  /**
   * Reports the source's flag, guarded in the same way as setSynchronized.
   */
  public boolean isSynchronized() throws SQLException {
    if (this.resultMeta == null)
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");

    return this.source.isSynchronized();
  }

  /**
   * The synch methods below forward to the source unchanged and without a source check, since they
   * deal in rows rather than columns.
   */
  public void synchronize() throws SQLException {
    this.source.synchronize();
  }

  public boolean synchAbsolute(int arg0) throws SQLException {
    return this.source.synchAbsolute(arg0);
  }

  public boolean synchRelative(int arg0) throws SQLException {
    return this.source.synchRelative(arg0);
  }

  public void synchBeforeFirst() throws SQLException {
    this.source.synchBeforeFirst();
  }

  public void synchAfterLast() throws SQLException {
    this.source.synchAfterLast();
  }

  public int synchGetRow() throws SQLException {
    return this.source.synchGetRow();
  }

  /**
   * Returns the masked width rather than the source's count; the source is not consulted.
   */
  public int synchGetColumnCount() throws SQLException {
    if (this.resultMeta == null)
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");

    return this.length;
  }

  /**
   * Row count comes from the source unchanged, since masking removes columns, not rows.
   */
  public int synchGetRowCount() throws SQLException {
    return this.source.synchGetRowCount();
  }

  /**
   * Cursor movement is shared: advancing this view advances the source, and moving the source
   * moves this view.
   */
  public boolean next() throws SQLException {
    return this.source.next();
  }

  /**
   * Closes the source itself, not only this view.
   */
  public void close() throws SQLException {
    this.source.close();
  }

  /**
   * Reports on the last value read from the source, which includes reads made through this filter
   * because they all go to the source.
   */
  public boolean wasNull() throws SQLException {
    return this.source.wasNull();
  }

  /**
   * Shifts the index by offset and reads from the source: with offset 2, getString(1) reads source
   * column 3. The index is not compared with length here, so any range check is left to the
   * source.
   */
  public String getString(int columnIndex) throws SQLException {
    return this.source.getString(columnIndex + this.offset);
  }

  public boolean getBoolean(int columnIndex) throws SQLException {
    return this.source.getBoolean(columnIndex + this.offset);
  }

  public byte getByte(int columnIndex) throws SQLException {
    return this.source.getByte(columnIndex + this.offset);
  }

  public short getShort(int columnIndex) throws SQLException {
    return this.source.getShort(columnIndex + this.offset);
  }

  public int getInt(int columnIndex) throws SQLException {
    return this.source.getInt(columnIndex + this.offset);
  }

  public long getLong(int columnIndex) throws SQLException {
    return this.source.getLong(columnIndex + this.offset);
  }

  public float getFloat(int columnIndex) throws SQLException {
    return this.source.getFloat(columnIndex + this.offset);
  }

  public double getDouble(int columnIndex) throws SQLException {
    return this.source.getDouble(columnIndex + this.offset);
  }

  /**
   * The scale is passed through unchanged; only the column index is shifted.
   */
  public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
    return this.source.getBigDecimal(columnIndex + this.offset, scale);
  }

  public byte[] getBytes(int columnIndex) throws SQLException {
    return this.source.getBytes(columnIndex + this.offset);
  }

  public Date getDate(int columnIndex) throws SQLException {
    return this.source.getDate(columnIndex + this.offset);
  }

  public Time getTime(int columnIndex) throws SQLException {
    return this.source.getTime(columnIndex + this.offset);
  }

  public Timestamp getTimestamp(int columnIndex) throws SQLException {
    return this.source.getTimestamp(columnIndex + this.offset);
  }

  public InputStream getAsciiStream(int columnIndex) throws SQLException {
    return this.source.getAsciiStream(columnIndex + this.offset);
  }

  public InputStream getUnicodeStream(int columnIndex) throws SQLException {
    return this.source.getUnicodeStream(columnIndex + this.offset);
  }

  public InputStream getBinaryStream(int columnIndex) throws SQLException {
    return this.source.getBinaryStream(columnIndex + this.offset);
  }

  /**
   * Name-based reads put the prefix in front before the source lookup: with prefix "T.",
   * getString("COL") reads source column "T.COL", and "T.COL" itself is passed as is.
   */
  public String getString(String columnName) throws SQLException {
    return this.source.getString(addNamePrefix(columnName));
  }

  public boolean getBoolean(String columnName) throws SQLException {
    return this.source.getBoolean(addNamePrefix(columnName));
  }

  public byte getByte(String columnName) throws SQLException {
    return this.source.getByte(addNamePrefix(columnName));
  }

  public short getShort(String columnName) throws SQLException {
    return this.source.getShort(addNamePrefix(columnName));
  }

  public int getInt(String columnName) throws SQLException {
    return this.source.getInt(addNamePrefix(columnName));
  }

  public long getLong(String columnName) throws SQLException {
    return this.source.getLong(addNamePrefix(columnName));
  }

  public float getFloat(String columnName) throws SQLException {
    return this.source.getFloat(addNamePrefix(columnName));
  }

  public double getDouble(String columnName) throws SQLException {
    return this.source.getDouble(addNamePrefix(columnName));
  }

  public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
    return this.source.getBigDecimal(addNamePrefix(columnName), scale);
  }

  public byte[] getBytes(String columnName) throws SQLException {
    return this.source.getBytes(addNamePrefix(columnName));
  }

  public Date getDate(String columnName) throws SQLException {
    return this.source.getDate(addNamePrefix(columnName));
  }

  public Time getTime(String columnName) throws SQLException {
    return this.source.getTime(addNamePrefix(columnName));
  }

  public Timestamp getTimestamp(String columnName) throws SQLException {
    return this.source.getTimestamp(addNamePrefix(columnName));
  }

  public InputStream getAsciiStream(String columnName) throws SQLException {
    return this.source.getAsciiStream(addNamePrefix(columnName));
  }

  public InputStream getUnicodeStream(String columnName) throws SQLException {
    return this.source.getUnicodeStream(addNamePrefix(columnName));
  }

  public InputStream getBinaryStream(String columnName) throws SQLException {
    return this.source.getBinaryStream(addNamePrefix(columnName));
  }

  public SQLWarning getWarnings() throws SQLException {
    return this.source.getWarnings();
  }

  public void clearWarnings() throws SQLException {
    this.source.clearWarnings();

  }

  public String getCursorName() throws SQLException {
    return this.source.getCursorName();
  }

  /**
   * Returns the masked view, not the source metadata, so column count and column names match this
   * filter's numbering.
   */
  public ResultSetMetaData getMetaData() throws SQLException {
    return this.resultMeta;
  }

  public Object getObject(int columnIndex) throws SQLException {
    return this.source.getObject(columnIndex + this.offset);
  }

  public Object getObject(String columnName) throws SQLException {
    return this.source.getObject(addNamePrefix(columnName));
  }

  /**
   * Maps the source position back into masked numbering: with prefix "T." and offset 2,
   * findColumn("COL") looks up "T.COL", gets source column 5 and returns 3.
   */
  public int findColumn(String columnName) throws SQLException {
    return this.source.findColumn(addNamePrefix(columnName)) - this.offset;

  }

  public Reader getCharacterStream(int columnIndex) throws SQLException {
    return this.source.getCharacterStream(columnIndex + this.offset);
  }

  public Reader getCharacterStream(String columnName) throws SQLException {
    return this.source.getCharacterStream(addNamePrefix(columnName));
  }

  public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
    return this.source.getBigDecimal(columnIndex + this.offset);
  }

  public BigDecimal getBigDecimal(String columnName) throws SQLException {
    return this.source.getBigDecimal(addNamePrefix(columnName));
  }

  /**
   * Row position queries and moves are forwarded unchanged; the mask narrows columns only, so row
   * numbers are the source's row numbers.
   */
  public boolean isBeforeFirst() throws SQLException {
    return this.source.isBeforeFirst();
  }

  public boolean isAfterLast() throws SQLException {
    return this.source.isAfterLast();
  }

  public boolean isFirst() throws SQLException {
    return this.source.isFirst();
  }

  public boolean isLast() throws SQLException {
    return this.source.isLast();
  }

  public void beforeFirst() throws SQLException {
    this.source.beforeFirst();

  }

  public void afterLast() throws SQLException {
    this.source.afterLast();

  }

  public boolean first() throws SQLException {
    return this.source.first();
  }

  public boolean last() throws SQLException {
    return this.source.last();
  }

  public int getRow() throws SQLException {
    return this.source.getRow();
  }

  public boolean absolute(int row) throws SQLException {
    return this.source.absolute(row);
  }

  public boolean relative(int rows) throws SQLException {
    return this.source.relative(rows);
  }

  public boolean previous() throws SQLException {
    return this.source.previous();
  }

  /**
   * Fetch direction and size are set on the source itself.
   */
  public void setFetchDirection(int direction) throws SQLException {
    this.source.setFetchDirection(direction);

  }

  public int getFetchDirection() throws SQLException {
    return this.source.getFetchDirection();
  }

  public void setFetchSize(int rows) throws SQLException {
    this.source.setFetchSize(rows);

  }

  public int getFetchSize() throws SQLException {
    return this.source.getFetchSize();
  }

  /**
   * Type and concurrency are the source's; the filter adds no restriction of its own.
   */
  public int getType() throws SQLException {
    return this.source.getType();
  }

  public int getConcurrency() throws SQLException {
    return this.source.getConcurrency();
  }

  public boolean rowUpdated() throws SQLException {
    return this.source.rowUpdated();
  }

  public boolean rowInserted() throws SQLException {
    return this.source.rowInserted();
  }

  public boolean rowDeleted() throws SQLException {
    return this.source.rowDeleted();
  }

  /**
   * Updates use the same shift as reads, so with offset 2 updateNull(1) changes source column 3.
   */
  public void updateNull(int columnIndex) throws SQLException {
    this.source.updateNull(columnIndex + this.offset);

  }

  public void updateBoolean(int columnIndex, boolean x) throws SQLException {
    this.source.updateBoolean(columnIndex + this.offset, x);

  }

  public void updateByte(int columnIndex, byte x) throws SQLException {
    this.source.updateByte(columnIndex + this.offset, x);

  }

  public void updateShort(int columnIndex, short x) throws SQLException {
    this.source.updateShort(columnIndex + this.offset, x);

  }

  public void updateInt(int columnIndex, int x) throws SQLException {
    this.source.updateInt(columnIndex + this.offset, x);

  }

  public void updateLong(int columnIndex, long x) throws SQLException {
    this.source.updateLong(columnIndex + this.offset, x);

  }

  public void updateFloat(int columnIndex, float x) throws SQLException {
    this.source.updateFloat(columnIndex + this.offset, x);

  }

  public void updateDouble(int columnIndex, double x) throws SQLException {
    this.source.updateDouble(columnIndex + this.offset, x);

  }

  public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
    this.source.updateBigDecimal(columnIndex + this.offset, x);

  }

  public void updateString(int columnIndex, String x) throws SQLException {
    this.source.updateString(columnIndex + this.offset, x);

  }

  public void updateBytes(int columnIndex, byte[] x) throws SQLException {
    this.source.updateBytes(columnIndex + this.offset, x);

  }

  public void updateDate(int columnIndex, Date x) throws SQLException {
    this.source.updateDate(columnIndex + this.offset, x);

  }

  public void updateTime(int columnIndex, Time x) throws SQLException {
    this.source.updateTime(columnIndex + this.offset, x);

  }

  public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
    this.source.updateTimestamp(columnIndex + this.offset, x);

  }

  /**
   * The int length argument is passed through unchanged; only the column index is shifted.
   */
  public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
    this.source.updateAsciiStream(columnIndex + this.offset, x, length);

  }

  public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
    this.source.updateBinaryStream(columnIndex + this.offset, x, length);

  }

  public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
    this.source.updateCharacterStream(columnIndex + this.offset, x, length);

  }

  public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
    this.source.updateObject(columnIndex + this.offset, x, scaleOrLength);

  }

  public void updateObject(int columnIndex, Object x) throws SQLException {
    this.source.updateObject(columnIndex + this.offset, x);

  }

  /**
   * Name-based updates put the prefix in front exactly as the name-based reads do.
   */
  public void updateNull(String columnName) throws SQLException {
    this.source.updateNull(addNamePrefix(columnName));

  }

  public void updateBoolean(String columnName, boolean x) throws SQLException {
    this.source.updateBoolean(addNamePrefix(columnName), x);

  }

  public void updateByte(String columnName, byte x) throws SQLException {
    this.source.updateByte(addNamePrefix(columnName), x);

  }

  public void updateShort(String columnName, short x) throws SQLException {
    this.source.updateShort(addNamePrefix(columnName), x);

  }

  public void updateInt(String columnName, int x) throws SQLException {
    this.source.updateInt(addNamePrefix(columnName), x);

  }

  public void updateLong(String columnName, long x) throws SQLException {
    this.source.updateLong(addNamePrefix(columnName), x);

  }

  public void updateFloat(String columnName, float x) throws SQLException {
    this.source.updateFloat(addNamePrefix(columnName), x);

  }

  public void updateDouble(String columnName, double x) throws SQLException {
    this.source.updateDouble(addNamePrefix(columnName), x);

  }

  public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
    this.source.updateBigDecimal(addNamePrefix(columnName), x);

  }

  public void updateString(String columnName, String x) throws SQLException {
    this.source.updateString(addNamePrefix(columnName), x);

  }

  public void updateBytes(String columnName, byte[] x) throws SQLException {
    this.source.updateBytes(addNamePrefix(columnName), x);

  }

  public void updateDate(String columnName, Date x) throws SQLException {
    this.source.updateDate(addNamePrefix(columnName), x);

  }

  public void updateTime(String columnName, Time x) throws SQLException {
    this.source.updateTime(addNamePrefix(columnName), x);

  }

  public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
    this.source.updateTimestamp(addNamePrefix(columnName), x);

  }

  public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
    this.source.updateAsciiStream(addNamePrefix(columnName), x, length);

  }

  public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {
    this.source.updateBinaryStream(addNamePrefix(columnName), x, length);

  }

  public void updateCharacterStream(String columnName, Reader x, int length) throws SQLException {
    this.source.updateCharacterStream(addNamePrefix(columnName), x, length);

  }

  public void updateObject(String columnName, Object x, int scaleOrLength) throws SQLException {
    this.source.updateObject(addNamePrefix(columnName), x, scaleOrLength);

  }

  public void updateObject(String columnName, Object x) throws SQLException {
    this.source.updateObject(addNamePrefix(columnName), x);

  }

  /**
   * Row-level operations are forwarded and act on the source row as a whole, including columns
   * outside the mask.
   */
  public void insertRow() throws SQLException {
    this.source.insertRow();
  }

  public void updateRow() throws SQLException {
    this.source.updateRow();

  }

  public void deleteRow() throws SQLException {
    this.source.deleteRow();
  }

  public void refreshRow() throws SQLException {
    this.source.refreshRow();

  }

  public void cancelRowUpdates() throws SQLException {
    this.source.cancelRowUpdates();

  }

  public void moveToInsertRow() throws SQLException {
    this.source.moveToInsertRow();

  }

  public void moveToCurrentRow() throws SQLException {
    this.source.moveToCurrentRow();

  }

  /**
   * Returns the source's statement; this filter has no statement of its own.
   */
  public Statement getStatement() throws SQLException {
    return this.source.getStatement();
  }

  /**
   * The type map is passed to the source unchanged.
   */
  public Object getObject(int columnIndex, Map map) throws SQLException {
    return this.source.getObject(columnIndex + this.offset, map);
  }

  public Ref getRef(int columnIndex) throws SQLException {
    return this.source.getRef(columnIndex + this.offset);
  }

  public Blob getBlob(int columnIndex) throws SQLException {
    return this.source.getBlob(columnIndex + this.offset);
  }

  public Clob getClob(int columnIndex) throws SQLException {
    return this.source.getClob(columnIndex + this.offset);
  }

  public Array getArray(int columnIndex) throws SQLException {
    return this.source.getArray(columnIndex + this.offset);
  }

  public Object getObject(String columnName, Map map) throws SQLException {
    return this.source.getObject(addNamePrefix(columnName), map);
  }

  public Ref getRef(String columnName) throws SQLException {
    return this.source.getRef(addNamePrefix(columnName));
  }

  public Blob getBlob(String columnName) throws SQLException {
    return this.source.getBlob(addNamePrefix(columnName));
  }

  public Clob getClob(String columnName) throws SQLException {
    return this.source.getClob(addNamePrefix(columnName));
  }

  public Array getArray(String columnName) throws SQLException {
    return this.source.getArray(addNamePrefix(columnName));
  }

  /**
   * The calendar is passed through unchanged; only the index is shifted or the name prefixed.
   */
  public Date getDate(int columnIndex, Calendar cal) throws SQLException {
    return this.source.getDate(columnIndex + this.offset, cal);
  }

  public Date getDate(String columnName, Calendar cal) throws SQLException {
    return this.source.getDate(addNamePrefix(columnName), cal);
  }

  public Time getTime(int columnIndex, Calendar cal) throws SQLException {
    return this.source.getTime(columnIndex + this.offset, cal);
  }

  public Time getTime(String columnName, Calendar cal) throws SQLException {
    return this.source.getTime(addNamePrefix(columnName), cal);
  }

  public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
    return this.source.getTimestamp(columnIndex + this.offset, cal);
  }

  public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
    return this.source.getTimestamp(addNamePrefix(columnName), cal);
  }

  /**
   * Not forwarded: URL reads and the Ref, Blob, Clob and Array updates below throw BISQLException
   * with the sdk_1000 key for any argument.
   */
  public URL getURL(int columnIndex) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public URL getURL(String columnName) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public void updateRef(int columnIndex, Ref x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");

  }

  public void updateRef(String columnName, Ref x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public void updateBlob(int columnIndex, Blob x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public void updateBlob(String columnName, Blob x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public void updateClob(int columnIndex, Clob x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public void updateClob(String columnName, Clob x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public void updateArray(int columnIndex, Array x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public void updateArray(String columnName, Array x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  /**
   * Metadata for the masked columns: each per-column query adds offset to the index and asks the
   * source metadata, while the column count is the masked length.
   */
  private class BIMaskResultSetFilterMetaData implements ResultSetMetaData {

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
      throw new UnsupportedOperationException(
          "Java SE 6 migration: method isWrapperFor not yet implemented");
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
      throw new UnsupportedOperationException(
          "Java SE 6 migration: method unwrap not yet implemented");
    }

    /**
     * Source metadata fetched once, when this view is created; a later source change is picked up
     * only because setSourceResultSet builds a new view.
     */
    private ResultSetMetaData sourceMeta = null;
    /**
     * Copies of the outer offset and length, taken when this object is created; the outer
     * constructors assign those fields first, so the copies hold the constructor arguments.
     */
    private int length = BIMaskResultSetFilter.this.length;
    private int offset = BIMaskResultSetFilter.this.offset;

    /**
     * Reads source through the outer instance, so source must already be non-null; each caller
     * stores it before creating this view.
     */
    private BIMaskResultSetFilterMetaData() throws SQLException {

      this.sourceMeta = BIMaskResultSetFilter.this.source.getMetaData();
    }

    /**
     * Masked width, for example 3 for offset 2 and length 3 even when the source has 5 columns.
     */
    public int getColumnCount() throws SQLException {
      return this.length;
    }

    /**
     * Property queries below map the index the same way: with offset 2, isAutoIncrement(1) asks
     * about source column 3.
     */
    public boolean isAutoIncrement(int index) throws SQLException {
      return this.sourceMeta.isAutoIncrement(index + this.offset);
    }

    public boolean isCaseSensitive(int index) throws SQLException {
      return this.sourceMeta.isCaseSensitive(index + this.offset);
    }

    public boolean isSearchable(int index) throws SQLException {
      return this.sourceMeta.isSearchable(index + this.offset);
    }

    public boolean isCurrency(int index) throws SQLException {
      return this.sourceMeta.isCurrency(index + this.offset);
    }

    public int isNullable(int index) throws SQLException {
      return this.sourceMeta.isNullable(index + this.offset);
    }

    public boolean isSigned(int index) throws SQLException {
      return this.sourceMeta.isSigned(index + this.offset);

    }

    public int getColumnDisplaySize(int index) throws SQLException {
      return this.sourceMeta.getColumnDisplaySize(index + this.offset);
    }

    /**
     * The label comes back from the source unchanged, with no prefix removal, unlike
     * getColumnName.
     */
    public String getColumnLabel(int index) throws SQLException {
      return this.sourceMeta.getColumnLabel(index + this.offset);
    }

    /**
     * Strips the filter prefix so the name matches what the name-based accessors accept: source
     * name "T.COL" becomes "COL", and a name without the prefix is returned as is.
     */
    public String getColumnName(int index) throws SQLException {
      return removeNamePrefix(this.sourceMeta.getColumnName(index + this.offset));
    }

    public String getSchemaName(int index) throws SQLException {
      return this.sourceMeta.getSchemaName(index + this.offset);
    }

    public int getPrecision(int index) throws SQLException {
      return this.sourceMeta.getPrecision(index + this.offset);
    }

    public int getScale(int index) throws SQLException {
      return this.sourceMeta.getScale(index + this.offset);
    }

    public String getTableName(int index) throws SQLException {
      return this.sourceMeta.getTableName(index + this.offset);
    }

    public String getCatalogName(int index) throws SQLException {
      return this.sourceMeta.getCatalogName(index + this.offset);
    }

    /**
     * The SQL type code is the source's value for the shifted column, with no conversion.
     */
    public int getColumnType(int index) throws SQLException {
      return this.sourceMeta.getColumnType(index + this.offset);
    }

    public String getColumnTypeName(int index) throws SQLException {
      return this.sourceMeta.getColumnTypeName(index + this.offset);
    }

    public boolean isReadOnly(int index) throws SQLException {
      return this.sourceMeta.isReadOnly(index + this.offset);
    }

    public boolean isWritable(int index) throws SQLException {
      return this.sourceMeta.isWritable(index + this.offset);
    }

    public boolean isDefinitelyWritable(int index) throws SQLException {
      return this.sourceMeta.isDefinitelyWritable(index + this.offset);
    }

    public String getColumnClassName(int index) throws SQLException {
      return this.sourceMeta.getColumnClassName(index + this.offset);
    }

  }

  /**
   * Adds the name prefix to an unprefixed name.
   * 
   * @param columnName An unprefixed column name.
   * @return The prefixed column name or the original columnName if it was prefixed already.
   */
  private String addNamePrefix(String columnName) {
    // A name that already starts with the full prefix is passed through, so "COL" and "T.COL" both
    // resolve to "T.COL". A null columnName is not handled and fails with NullPointerException on
    // startsWith.
    if (columnName.startsWith(this.prefix))
      return columnName;
    else
      return this.prefix.concat(columnName);
  }

  /**
   * Removes the name prefix from a prefixed name.
   * 
   * @param columnName A prefixed column name.
   * @return The unprefixed column name or the original columnName if it was unprefixed already.
   */
  private String removeNamePrefix(String columnName) {
    // Only one leading copy of the prefix is removed: "T.T.COL" becomes "T.COL".
    if (columnName.startsWith(this.prefix))
      return columnName.substring(this.prefix.length());
    else
      return columnName;
  }

  /**
   * Checks that the masked column range fits into the source result set.
   * 
   * @throws SQLException if offset plus length exceeds the source column count
   */
  private void checkOffsetLength() throws SQLException {
    // Uses the column count the source metadata reports at call time; offset + length equal to
    // that count passes.
    if (source.getMetaData().getColumnCount() < (offset + length))
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2017");
  }
  
  
	/**
	 * Throws the unchecked BIRuntimeException with the JVM default locale, since no connection
	 * locale is available when connectionInfo is null.
	 */
	private void assertConnectionInfo() {
		if (connectionInfo==null) {
			throw new BIRuntimeException(Locale.getDefault(),"sdk_0000"); //$NON-NLS-1$
	}
  }	

/**
 * getHoldability and the national-character, RowId, SQLXML, isClosed, wrapper and long-length or
 * length-less update methods below throw UnsupportedOperationException, which is unchecked, rather
 * than the BISQLException used above; a caller catching only SQLException will not catch it.
 */
@Override
  public int getHoldability() throws SQLException {

      throw new UnsupportedOperationException(
          "Java SE 6 migration: method getHoldability not yet implemented");
  }

  /**
   * Reads through the masked getObject, so the index is shifted once there, then applies
   * Class.cast: a value of another type raises ClassCastException, and a null value is returned as
   * null.
   */
  public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
    return type.cast(getObject(columnIndex));
  }

  /**
   * Same as above by name; the prefix is added once, inside getObject(String).
   */
  public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
    return type.cast(getObject(columnLabel));
  }

@Override
  public Reader getNCharacterStream(int columnIndex) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method getNCharacterStream not yet implemented");
  }

@Override
  public Reader getNCharacterStream(String columnLabel) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method getNCharacterStream not yet implemented");
  }

@Override
  public NClob getNClob(int columnIndex) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method getNClob not yet implemented");
  }

@Override
  public NClob getNClob(String columnLabel) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method getNClob not yet implemented");
  }

@Override
  public String getNString(int columnIndex) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method getNString not yet implemented");
  }

@Override
  public String getNString(String columnLabel) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method getNString not yet implemented");
  }

@Override
  public RowId getRowId(int columnIndex) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method getRowId not yet implemented");
  }

@Override
  public RowId getRowId(String columnLabel) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method getRowId not yet implemented");
  }

@Override
  public SQLXML getSQLXML(int columnIndex) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method getSQLXML not yet implemented");
  }

@Override
  public SQLXML getSQLXML(String columnLabel) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method getSQLXML not yet implemented");
  }

/**
 * Unlike close, which is forwarded, isClosed does not consult the source.
 */
@Override
  public boolean isClosed() throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method isClosed not yet implemented");
  }

/**
 * The int-length stream updates earlier are forwarded to the source, but these overloads with a
 * long length or with no length are not.
 */
@Override
  public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateAsciiStream not yet implemented");
  }

@Override
  public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateAsciiStream not yet implemented");
  }

@Override
  public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateAsciiStream not yet implemented");
  }

@Override
  public void updateAsciiStream(String columnLabel, InputStream x, long length)
      throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateAsciiStream not yet implemented");
  }

@Override
  public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateBinaryStream not yet implemented");
  }

@Override
  public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateBinaryStream not yet implemented");
  }

@Override
  public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateBinaryStream not yet implemented");
  }

@Override
  public void updateBinaryStream(String columnLabel, InputStream x, long length)
      throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateBinaryStream not yet implemented");
  }

@Override
  public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateBlob not yet implemented");
  }

@Override
  public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateBlob not yet implemented");
  }

@Override
  public void updateBlob(int columnIndex, InputStream inputStream, long length)
      throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateBlob not yet implemented");
  }

@Override
  public void updateBlob(String columnLabel, InputStream inputStream, long length)
      throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateBlob not yet implemented");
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
  public void updateCharacterStream(String columnLabel, Reader reader, long length)
      throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateCharacterStream not yet implemented");
  }

@Override
  public void updateClob(int columnIndex, Reader reader) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateClob not yet implemented");
  }

@Override
  public void updateClob(String columnLabel, Reader reader) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateClob not yet implemented");
  }

@Override
  public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateClob not yet implemented");
  }

@Override
  public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateClob not yet implemented");
  }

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
  public void updateNCharacterStream(String columnLabel, Reader reader, long length)
      throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateNCharacterStream not yet implemented");
  }

@Override
  public void updateNClob(int columnIndex, NClob nClob) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateNClob not yet implemented");
  }

@Override
  public void updateNClob(String columnLabel, NClob nClob) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateNClob not yet implemented");
  }

@Override
  public void updateNClob(int columnIndex, Reader reader) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateNClob not yet implemented");
  }

@Override
  public void updateNClob(String columnLabel, Reader reader) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateNClob not yet implemented");
  }

@Override
  public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateNClob not yet implemented");
  }

@Override
  public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateNClob not yet implemented");
  }

@Override
  public void updateNString(int columnIndex, String nString) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateNString not yet implemented");
  }

@Override
  public void updateNString(String columnLabel, String nString) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateNString not yet implemented");
  }

@Override
  public void updateRowId(int columnIndex, RowId x) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateRowId not yet implemented");
  }

@Override
  public void updateRowId(String columnLabel, RowId x) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateRowId not yet implemented");
  }

@Override
  public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateSQLXML not yet implemented");
  }

@Override
  public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method updateSQLXML not yet implemented");
  }

/**
 * Neither this class nor its metadata view exposes a wrapped object through the JDBC wrapper
 * methods; both throw UnsupportedOperationException.
 */
@Override
  public boolean isWrapperFor(Class<?> iface) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method isWrapperFor not yet implemented");
  }

@Override
  public <T> T unwrap(Class<T> iface) throws SQLException {

    throw new UnsupportedOperationException(
        "Java SE 6 migration: method unwrap not yet implemented");
  }

}
