/*
 * Presents a window of consecutive columns of another IBIResultSet as a result set of its own.
 * Filter column i reads source column i + offset, and column labels gain a "prefix." before
 * lookup, while metadata column names have it stripped. Almost every JDBC call is forwarded to the
 * wrapped source after a guard: reads pass assertAccess, cursor moves pass assertNavigation and
 * writes pass assertUpdate. The type is fixed to ACCESS and updating is fixed off, so only reads,
 * pass-through settings and the synch* positioning calls reach the source, while navigation and
 * update calls throw. The constructors and setSourceResultSet build the inner metadata view and
 * require the source to have at least offset + length columns.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBISynchronizedResultSetFilter;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.impl.FakeResultSet;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Map;

/**
 * Works as a wrapper for an existing result set. The filter selects a
 * subset of the columns starting at the specified offset position.
 * Column names are mapped by adding or removing a prefix.
 * All synchronization calls are forwarded to the source result set.
 *
 */
public abstract class BIDimensionCursorFilter
    extends FakeResultSet
    implements IBISynchronizedResultSetFilter {
  /**
   * Fixed name and description returned by getFilterName and getFilterDescription; neither depends
   * on the offset, length or prefix of an instance.
   */
  private static final String FILTER_NAME = "MaskResultSetFilter";
  private static final String FILTER_DESCRIPTION = "Subset of existing ResultSet columns based on offset and length";
  /**
   * Wrapped result set that receives every forwarded call; the public constructors and
   * setSourceResultSet never leave it null, because each rejects a null argument before assigning
   * it.
   */
  private IBIResultSet source = null;
  /**
   * Filtered metadata handed out by getMetaData. It is built from the source's metadata, so it
   * must be rebuilt whenever source changes. setSynchronized, isSynchronized and
   * synchGetColumnCount treat null here as a filter that was never set up.
   */
  private ResultSetMetaData resultMeta = null;
  /**
   * Constant ACCESS, so assertAccess always passes and assertNavigation always throws: column
   * reads work, but next, first, absolute and the other JDBC cursor moves are refused.
   */
  private static final IBIResultSet.Type resultSetType = IBIResultSet.Type.ACCESS;
  /**
   * Always false, which makes assertUpdate throw before any update call reaches the source.
   */
  private final boolean resultSetUpdateable = false;
  /**
   * Number of leading source columns skipped; filter column 1 maps to source column offset + 1.
   */
  private final int offset;
  private final int length;
  /**
   * Stored with a trailing dot added by the constructors, e.g. "Dim" is kept as "Dim."; a null
   * prefix becomes the text "null." through Java string concatenation.
   */
  private final String prefix; // prefix of the column names in the source result set
  /**
   * Starts as DEFAULT so the first constructor still has a locale for its exceptions; the second
   * constructor replaces it and rejects null.
   */
  protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT; // use default to have
                                                                          // a valid locale for
  // exceptions

  /**
   * private default constructor to prevent instantiation
   */
  private BIDimensionCursorFilter() {
    // Only reachable from inside the class; it fills the final fields with neutral values and
    // leaves source and resultMeta null.
    super();
    offset = 0;
    length = 0;
    prefix = null;
  }

  /**
   * Sets source result set to filtered result set and gets offset and length value of the filter
   * @param source         ResultSet that is filtered
   * @param prefix         prefix of the column names in the source result set
   * @param offset         column offset in the source result set
   * @param length         number of columns
   */
  public BIDimensionCursorFilter( IBIResultSet source, String prefix, int offset, int length )
      throws SQLException {
    // The steps run in a fixed order: final fields first, then the null check, then source, and
    // only then the metadata and the bounds check, both of which read the source.
    super();
    // Example: prefix "Dim" is stored as "Dim.", which addNamePrefix and removeNamePrefix then
    // match against.
    this.prefix = prefix + ".";
    this.offset = offset;
    this.length = length;
    // A null source is rejected with message key result_2016 in the locale of the default
    // connection info.
    if ( source == null )
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_2016" ); //$NON-NLS-1$
    this.source = source;
    // Must follow the assignment of source, because the metadata constructor calls
    // source.getMetaData(); built earlier it would hit a null source.
    this.resultMeta = new BIDimensionCursorFilterMetaData();
    // Example: a source with 5 columns, offset 3 and length 2 passes since 5 >= 3 + 2; length 3
    // would need 6 columns and throws.
    checkOffsetLength();
  }

  /**
   * Constructor that additionally sets the connection info
   * @param connectionInfo connection info, must not be null
   * @param source         ResultSet that is filtered
   */
  public BIDimensionCursorFilter( IBIConnectionInfo connectionInfo, IBIResultSet source, String prefix, int offset, int length )
          throws SQLException {
    super();
    // The connection info is stored and checked before anything else, so a null value fails with
    // BIRuntimeException before the source is looked at, and later exceptions use the locale of
    // the given info.
    this.connectionInfo = connectionInfo;
    assertConnectionInfo();
    this.prefix = prefix + ".";
    this.offset = offset;
    this.length = length;
    if ( source == null )
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_2016" ); //$NON-NLS-1$
    this.source = source;
    this.resultMeta = new BIDimensionCursorFilterMetaData();
    checkOffsetLength();
  }

  public String getFilterName() {
    return FILTER_NAME;
  }

  public String getFilterDescription() {
    return FILTER_DESCRIPTION;
  }

  /**
   * Replaces the wrapped set, rebuilds the metadata from it and checks the bounds again against
   * the new source's column count. Offset, length and prefix are final and keep their constructor
   * values.
   */
  public void setSourceResultSet( IBIResultSet source ) throws SQLException {
    if ( source == null )
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_2016" ); //$NON-NLS-1$
    this.source = source;
    resultMeta = new BIDimensionCursorFilterMetaData();
    checkOffsetLength();
  }

  /**
   *
   * This filter does not support any additional data result set
   *
   */
  public void setAdditionalDataResultSet( IBIResultSet additional ) throws SQLException {
    // The null check only decides which message is thrown: null gives result_2016 and any other
    // value gives sdk_1000, so this method never returns normally.
    if ( additional == null )
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_2016" ); //$NON-NLS-1$
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  /**
   * The filter keeps no synchronization flag of its own; after checking that metadata exists, both
   * flag methods read or write the source's setting.
   */
  public void setSynchronized( boolean synchronize ) throws SQLException {
    if ( resultMeta == null )
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_2010" );
    source.setSynchronized( synchronize );
  }

  public boolean isSynchronized() throws SQLException {
    if ( resultMeta == null )
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_2010" );
    return source.isSynchronized();
  }

  /**
   * The synch* positioning calls go straight to the source without the assertNavigation guard, so
   * they are the calls through which this filter's row position can change; row numbers are passed
   * on unchanged.
   */
  public void synchronize() throws SQLException {
    source.synchronize();
  }

  public boolean synchAbsolute( int row ) throws SQLException {
    return source.synchAbsolute( row );
  }

  public boolean synchRelative( int rows ) throws SQLException {
    return source.synchRelative( rows );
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
   * Reports the filter's width rather than the source's, matching the metadata's getColumnCount;
   * e.g. offset 3 and length 2 over a 5-column source gives 2.
   */
  public int synchGetColumnCount() throws SQLException {
    if ( resultMeta == null )
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_2010" );
    return length;
  }

  /**
   * Rows are not filtered, only columns, so the source's row count is returned as is.
   */
  public int synchGetRowCount() throws SQLException {
    return source.synchGetRowCount();
  }

  /**
   * assertNavigation always throws here because the type is ACCESS, so source.next() is not
   * reached.
   */
  @Override
public boolean next() throws SQLException {
    assertNavigation();
    return source.next();
  }

  /**
   * Closing the filter closes the wrapped source as well.
   */
  @Override
public void close() throws SQLException {
    source.close();
  }

  @Override
public boolean wasNull() throws SQLException {
    return source.wasNull();
  }

  /**
   * Index getters run assertAccess, then shift the index: with offset 3, filter column 2 reads
   * source column 5. The index is not compared with length here; the source alone decides what an
   * index outside the window returns.
   */
  @Override
public String getString( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getString( columnIndex + offset );
  }

  @Override
public boolean getBoolean( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getBoolean( columnIndex + offset );
  }

  @Override
public byte getByte( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getByte( columnIndex + offset );
  }

  @Override
public short getShort( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getShort( columnIndex + offset );
  }

  @Override
public int getInt( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getInt( columnIndex + offset );
  }

  @Override
public long getLong( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getLong( columnIndex + offset );
  }

  @Override
public float getFloat( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getFloat( columnIndex + offset );
  }

  @Override
public double getDouble( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getDouble( columnIndex + offset );
  }

  @Override
@SuppressWarnings("deprecation")
public BigDecimal getBigDecimal( int columnIndex, int scale ) throws SQLException {
    assertAccess();
    return source.getBigDecimal( columnIndex + offset, scale );
  }

  @Override
public byte[] getBytes( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getBytes( columnIndex + offset );
  }

  @Override
public java.sql.Date getDate( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getDate( columnIndex + offset );
  }

  @Override
public java.sql.Time getTime( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getTime( columnIndex + offset );
  }

  @Override
public java.sql.Timestamp getTimestamp( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getTimestamp( columnIndex + offset );
  }

  @Override
public java.io.InputStream getAsciiStream( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getAsciiStream( columnIndex + offset );
  }

  @Override
@SuppressWarnings("deprecation")
public java.io.InputStream getUnicodeStream( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getUnicodeStream( columnIndex + offset );
  }

  @Override
public java.io.InputStream getBinaryStream( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getBinaryStream( columnIndex + offset );
  }

  /**
   * Label getters qualify the label through addNamePrefix before asking the source: with prefix
   * "Dim.", "Key" becomes "Dim.Key" and "Dim.Key" stays as it is. A null label throws
   * NullPointerException inside startsWith.
   */
  @Override
public String getString( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getString( addNamePrefix( columnLabel ) );
  }

  @Override
public boolean getBoolean( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getBoolean( addNamePrefix( columnLabel ) );
  }

  @Override
public byte getByte( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getByte( addNamePrefix( columnLabel ) );
  }

  @Override
public short getShort( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getShort( addNamePrefix( columnLabel ) );
  }

  @Override
public int getInt( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getInt( addNamePrefix( columnLabel ) );
  }

  @Override
public long getLong( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getLong( addNamePrefix( columnLabel ) );
  }

  @Override
public float getFloat( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getFloat( addNamePrefix( columnLabel ) );
  }

  @Override
public double getDouble( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getDouble( addNamePrefix( columnLabel ) );
  }

  @Override
@SuppressWarnings("deprecation")
public BigDecimal getBigDecimal( String columnLabel, int scale ) throws SQLException {
    assertAccess();
    return source.getBigDecimal( addNamePrefix( columnLabel ), scale );
  }

  @Override
public byte[] getBytes( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getBytes( addNamePrefix( columnLabel ) );
  }

  @Override
public java.sql.Date getDate( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getDate( addNamePrefix( columnLabel ) );
  }

  @Override
public java.sql.Time getTime( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getTime( addNamePrefix( columnLabel ) );
  }

  @Override
public java.sql.Timestamp getTimestamp( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getTimestamp( addNamePrefix( columnLabel ) );
  }

  @Override
public java.io.InputStream getAsciiStream( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getAsciiStream( addNamePrefix( columnLabel ) );
  }

  @Override
@SuppressWarnings("deprecation")
public java.io.InputStream getUnicodeStream( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getUnicodeStream( addNamePrefix( columnLabel ) );
  }

  @Override
public java.io.InputStream getBinaryStream( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getBinaryStream( addNamePrefix( columnLabel ) );
  }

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
   * Returns the object built by the constructor or setSourceResultSet, not a fresh view of the
   * source's current metadata.
   */
  @Override
public ResultSetMetaData getMetaData() throws SQLException {
    return resultMeta;

  }

  @Override
public Object getObject( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getObject( columnIndex + offset );
  }

  @Override
public Object getObject( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getObject( addNamePrefix( columnLabel ) );
  }

  /**
   * Inverse of the index shift: qualify the label, ask the source, subtract offset. Example: "Key"
   * found as source column 4 with offset 3 gives filter column 1.
   */
  @Override
public int findColumn( String columnLabel ) throws SQLException {
    return source.findColumn( addNamePrefix( columnLabel ) ) - offset;
  }

  @Override
public java.io.Reader getCharacterStream( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getCharacterStream( columnIndex + offset );
  }

  @Override
public java.io.Reader getCharacterStream( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getCharacterStream( addNamePrefix( columnLabel ) );
  }

  @Override
public BigDecimal getBigDecimal( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getBigDecimal( columnIndex + offset );
  }

  @Override
public BigDecimal getBigDecimal( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getBigDecimal( addNamePrefix( columnLabel ) );
  }

  /**
   * Cursor position queries share the navigation guard, so with type ACCESS they throw result_2014
   * as well.
   */
  @Override
public boolean isBeforeFirst() throws SQLException {
    assertNavigation();
    return source.isBeforeFirst();
  }

  @Override
public boolean isAfterLast() throws SQLException {
    assertNavigation();
    return source.isAfterLast();
  }

  @Override
public boolean isFirst() throws SQLException {
    assertNavigation();
    return source.isFirst();
  }

  @Override
public boolean isLast() throws SQLException {
    assertNavigation();
    return source.isLast();
  }

  /**
   * Like next, these moves are refused by assertNavigation before the source is touched.
   */
  @Override
public void beforeFirst() throws SQLException {
    assertNavigation();
    source.beforeFirst();
  }

  @Override
public void afterLast() throws SQLException {
    assertNavigation();
    source.afterLast();
  }

  @Override
public boolean first() throws SQLException {
    assertNavigation();
    return source.first();
  }

  @Override
public boolean last() throws SQLException {
    assertNavigation();
    return source.last();
  }

  /**
   * Navigation-guarded like the other cursor calls; the row number would be the source's, since
   * rows are not filtered.
   */
  @Override
public int getRow() throws SQLException {
    assertNavigation();
    return source.getRow();
  }

  /**
   * Guarded by assertNavigation like every other JDBC move, so with type ACCESS these throw before
   * the source is called.
   */
  @Override
public boolean absolute( int row ) throws SQLException {
    assertNavigation();
    return source.absolute( row + offset );
  }

  @Override
public boolean relative( int rows ) throws SQLException {
    assertNavigation();
    return source.relative( rows + offset );
  }

  @Override
public boolean previous() throws SQLException {
    assertNavigation();
    return source.previous();
  }

  /**
   * Fetch direction, fetch size, type and concurrency pass through without any guard and describe
   * the source itself.
   */
  @Override
public void setFetchDirection( int direction ) throws SQLException {
    source.setFetchDirection( direction );
  }

  @Override
public int getFetchDirection() throws SQLException {
    return source.getFetchDirection();
  }

  @Override
public void setFetchSize( int size ) throws SQLException {
    source.setFetchSize( size );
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
   * Row state queries use assertUpdate, so they throw result_1001 while resultSetUpdateable is
   * false.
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

  /**
   * Index updates would map columns like the getters do, but assertUpdate throws before the source
   * is reached.
   */
  @Override
public void updateNull( int columnIndex ) throws SQLException {
    assertUpdate();
    source.updateNull( columnIndex + offset );
  }

  @Override
public void updateBoolean( int columnIndex, boolean value ) throws SQLException {
    assertUpdate();
    source.updateBoolean( columnIndex + offset, value );
  }

  @Override
public void updateByte( int columnIndex, byte value ) throws SQLException {
    assertUpdate();
    source.updateByte( columnIndex + offset, value );
  }

  @Override
public void updateShort( int columnIndex, short value ) throws SQLException {
    assertUpdate();
    source.updateShort( columnIndex + offset, value );
  }

  @Override
public void updateInt( int columnIndex, int value ) throws SQLException {
    assertUpdate();
    source.updateInt( columnIndex + offset, value );
  }

  @Override
public void updateLong( int columnIndex, long value ) throws SQLException {
    assertUpdate();
    source.updateLong( columnIndex + offset, value );
  }

  @Override
public void updateFloat( int columnIndex, float value ) throws SQLException {
    assertUpdate();
    source.updateFloat( columnIndex + offset, value );
  }

  @Override
public void updateDouble( int columnIndex, double value ) throws SQLException {
    assertUpdate();
    source.updateDouble( columnIndex + offset, value );
  }

  @Override
public void updateBigDecimal( int columnIndex, BigDecimal value ) throws SQLException {
    assertUpdate();
    source.updateBigDecimal( columnIndex + offset, value );
  }

  @Override
public void updateString( int columnIndex, String value ) throws SQLException {
    assertUpdate();
    source.updateString( columnIndex + offset, value );
  }

  @Override
public void updateBytes( int columnIndex, byte[] value ) throws SQLException {
    assertUpdate();
    source.updateBytes( columnIndex + offset, value );
  }

  @Override
public void updateDate( int columnIndex, java.sql.Date value ) throws SQLException {
    assertUpdate();
    source.updateDate( columnIndex + offset, value );
  }

  /**
   * Guarded by assertUpdate like the other updates, so it throws result_1001 before the source
   * call runs.
   */
  @Override
public void updateTime( int columnIndex, java.sql.Time value ) throws SQLException {
    assertUpdate();
    source.updateTime( columnIndex, value );
  }

  @Override
public void updateTimestamp( int columnIndex, java.sql.Timestamp value ) throws SQLException {
    assertUpdate();
    source.updateTimestamp( columnIndex + offset, value );
  }

  @Override
public void updateAsciiStream( int columnIndex, java.io.InputStream inputStream, int length ) throws SQLException {
    assertUpdate();
    source.updateAsciiStream( columnIndex + offset, inputStream, length );
  }

  @Override
public void updateBinaryStream( int columnIndex, java.io.InputStream inputStream, int length ) throws SQLException {
    assertUpdate();
    source.updateBinaryStream( columnIndex + offset, inputStream, length );
  }

  @Override
public void updateCharacterStream( int columnIndex, java.io.Reader reader, int length ) throws SQLException {
    assertUpdate();
    source.updateCharacterStream( columnIndex + offset, reader, length );
  }

  @Override
public void updateObject( int columnIndex, Object value, int scale ) throws SQLException {
    assertUpdate();
    source.updateObject( columnIndex + offset, value, scale );
  }

  @Override
public void updateObject( int columnIndex, Object value ) throws SQLException {
    assertUpdate();
    source.updateObject( columnIndex + offset, value );
  }

  /**
   * Label updates would qualify the label with addNamePrefix like the label getters; assertUpdate
   * stops them first.
   */
  @Override
public void updateNull( String columnLabel ) throws SQLException {
    assertUpdate();
    source.updateNull( addNamePrefix( columnLabel ) );
  }

  @Override
public void updateBoolean( String columnLabel, boolean value ) throws SQLException {
    assertUpdate();
    source.updateBoolean( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateByte( String columnLabel, byte value ) throws SQLException {
    assertUpdate();
    source.updateByte( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateShort( String columnLabel, short value ) throws SQLException {
    assertUpdate();
    source.updateShort( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateInt( String columnLabel, int value ) throws SQLException {
    assertUpdate();
    source.updateInt( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateLong( String columnLabel, long value ) throws SQLException {
    assertUpdate();
    source.updateLong( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateFloat( String columnLabel, float value ) throws SQLException {
    assertUpdate();
    source.updateFloat( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateDouble( String columnLabel, double value ) throws SQLException {
    assertUpdate();
    source.updateDouble( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateBigDecimal( String columnLabel, BigDecimal value ) throws SQLException {
    assertUpdate();
    source.updateBigDecimal( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateString( String columnLabel, String value ) throws SQLException {
    assertUpdate();
    source.updateString( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateBytes( String columnLabel, byte[] value ) throws SQLException {
    assertUpdate();
    source.updateBytes( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateDate( String columnLabel, java.sql.Date value ) throws SQLException {
    assertUpdate();
    source.updateDate( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateTime( String columnLabel, java.sql.Time value ) throws SQLException {
    assertUpdate();
    source.updateTime( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateTimestamp( String columnLabel, java.sql.Timestamp value ) throws SQLException {
    assertUpdate();
    source.updateTimestamp( addNamePrefix( columnLabel ), value );
  }

  @Override
public void updateAsciiStream( String columnLabel, java.io.InputStream inputStream, int length ) throws SQLException {
    assertUpdate();
    source.updateAsciiStream( addNamePrefix( columnLabel ), inputStream, length );
  }

  @Override
public void updateBinaryStream( String columnLabel, java.io.InputStream inputStream, int length ) throws SQLException {
    assertUpdate();
    source.updateBinaryStream( addNamePrefix( columnLabel ), inputStream, length );
  }

  @Override
public void updateCharacterStream( String columnLabel, java.io.Reader reader, int length ) throws SQLException {
    assertUpdate();
    source.updateCharacterStream( addNamePrefix( columnLabel ), reader, length );
  }

  @Override
public void updateObject( String columnLabel, Object value, int scale ) throws SQLException {
    assertUpdate();
    source.updateObject( addNamePrefix( columnLabel ), value, scale );
  }

  @Override
public void updateObject( String columnLabel, Object value ) throws SQLException {
    assertUpdate();
    source.updateObject( addNamePrefix( columnLabel ), value );
  }

  /**
   * Row-level edits use the same update guard and therefore throw result_1001 with the current
   * settings.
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
   * Hands out the source's statement; the filter has none of its own.
   */
  @Override
public Statement getStatement() throws SQLException {
    return source.getStatement();
  }

  /**
   * The type map is passed on unchanged along with the shifted index.
   */
  @Override
public Object getObject( int columnIndex, Map typeMap ) throws SQLException {
    assertAccess();
    return source.getObject( columnIndex + offset, typeMap );
  }

  @Override
public java.sql.Ref getRef( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getRef( columnIndex + offset );
  }

  @Override
public java.sql.Blob getBlob( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getBlob( columnIndex + offset );
  }

  @Override
public java.sql.Clob getClob( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getClob( columnIndex + offset );
  }

  @Override
public java.sql.Array getArray( int columnIndex ) throws SQLException {
    assertAccess();
    return source.getArray( columnIndex + offset );
  }

  @Override
public Object getObject( String columnLabel, Map typeMap ) throws SQLException {
    assertAccess();
    return source.getObject( addNamePrefix( columnLabel ), typeMap );
  }

  @Override
public java.sql.Ref getRef( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getRef( addNamePrefix( columnLabel ) );
  }

  @Override
public java.sql.Blob getBlob( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getBlob( addNamePrefix( columnLabel ) );
  }

  @Override
public java.sql.Clob getClob( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getClob( addNamePrefix( columnLabel ) );
  }

  @Override
public java.sql.Array getArray( String columnLabel ) throws SQLException {
    assertAccess();
    return source.getArray( addNamePrefix( columnLabel ) );
  }

  @Override
public java.sql.Date getDate( int columnIndex, java.util.Calendar cal ) throws SQLException {
    assertAccess();
    return source.getDate( columnIndex + offset, cal );
  }

  @Override
public java.sql.Date getDate( String columnLabel, java.util.Calendar cal ) throws SQLException {
    assertAccess();
    return source.getDate( addNamePrefix( columnLabel ), cal );
  }

  @Override
public java.sql.Time getTime( int columnIndex, java.util.Calendar cal ) throws SQLException {
    assertAccess();
    return source.getTime( columnIndex + offset, cal );
  }

  @Override
public java.sql.Time getTime( String columnLabel, java.util.Calendar cal ) throws SQLException {
    assertAccess();
    return source.getTime( addNamePrefix( columnLabel ), cal );
  }

  @Override
public java.sql.Timestamp getTimestamp( int columnIndex, java.util.Calendar cal ) throws SQLException {
    assertAccess();
    return source.getTimestamp( columnIndex + offset, cal );
  }

  @Override
public java.sql.Timestamp getTimestamp( String columnLabel, java.util.Calendar cal ) throws SQLException {
    assertAccess();
    return source.getTimestamp( addNamePrefix( columnLabel ), cal );
  }

  /**
   * URL reads are not supported: once the access check passes, both overloads always throw
   * sdk_1000 and never ask the source.
   */
  @Override
public java.net.URL getURL( int columnIndex ) throws SQLException {
    assertAccess();
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  @Override
public java.net.URL getURL( String columnLabel ) throws SQLException {
    assertAccess();
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  /**
   * These update types are rejected twice over: assertUpdate throws result_1001 first, so the
   * sdk_1000 exception is not reached while updating is off.
   */
  @Override
public void updateRef( int columnIndex, java.sql.Ref ref ) throws SQLException {
    assertUpdate();
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  @Override
public void updateRef( String columnLabel, java.sql.Ref ref ) throws SQLException {
    assertUpdate();
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  @Override
public void updateBlob( int columnIndex, Blob blob ) throws SQLException {
    assertUpdate();
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  @Override
public void updateBlob( String columnLabel, Blob blob ) throws SQLException {
    assertUpdate();
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  @Override
public void updateClob( int columnIndex, Clob clob ) throws SQLException {
    assertUpdate();
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  @Override
public void updateClob( String columnLabel, Clob clob ) throws SQLException {
    assertUpdate();
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  @Override
public void updateArray( int columnIndex, Array array ) throws SQLException {
    assertUpdate();
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  @Override
public void updateArray( String columnLabel, Array array ) throws SQLException {
    assertUpdate();
    throw new BISQLException( connectionInfo.getLocale(), "sdk_1000" );
  }

  /**
   * Implements meta-data information for filtered result set
   *
   */
  private class BIDimensionCursorFilterMetaData
      implements
        java.sql.ResultSetMetaData {
    /**
     * Metadata of the source, fetched once when this view is built; every per-column query below
     * reads from it.
     */
    private ResultSetMetaData sourceMeta = null;
    /**
     * Copies of the enclosing filter's final length and offset, taken when the view is built.
     */
    private int length = BIDimensionCursorFilter.this.length;
    private int offset = BIDimensionCursorFilter.this.offset;

    /**
     * Reads the enclosing instance's source field, so the outer class must assign source before
     * creating this object.
     */
    private BIDimensionCursorFilterMetaData() throws SQLException {
      super();
      sourceMeta = source.getMetaData();
    }

    /**
     * Width of the window, the same value as synchGetColumnCount, not the source's column count.
     */
    public int getColumnCount() throws SQLException {
      return length;
    }

    /**
     * Each per-column query maps column n to n + offset in the source metadata, the same shift the
     * outer getters use.
     */
    public boolean isAutoIncrement( int column ) throws SQLException {
      return sourceMeta.isAutoIncrement( column + offset );
    }

    public boolean isCaseSensitive( int column ) throws SQLException {
      return sourceMeta.isCaseSensitive( column + offset );
    }

    public boolean isSearchable( int column ) throws SQLException {
      return sourceMeta.isSearchable( column + offset );
    }

    public boolean isCurrency( int column ) throws SQLException {
      return sourceMeta.isCurrency( column + offset );
    }

    public int isNullable( int column ) throws SQLException {
      return sourceMeta.isNullable( column + offset );
    }

    public boolean isSigned( int column ) throws SQLException {
      return sourceMeta.isSigned( column + offset );
    }

    public int getColumnDisplaySize( int column ) throws SQLException {
      return sourceMeta.getColumnDisplaySize( column + offset );
    }

    /**
     * Labels come back exactly as the source reports them; only getColumnName strips the prefix.
     */
    public String getColumnLabel( int column ) throws SQLException {
      return sourceMeta.getColumnLabel( column + offset );
    }

    /**
     * Strips the prefix so the name matches what callers pass to the label getters: "Dim.Key"
     * becomes "Key", which addNamePrefix turns back into "Dim.Key".
     */
    public String getColumnName( int column ) throws SQLException {
      return removeNamePrefix( sourceMeta.getColumnName( column + offset ) );
    }

    public String getSchemaName( int column ) throws SQLException {
      return sourceMeta.getSchemaName( column + offset );
    }

    public int getPrecision( int column ) throws SQLException {
      return sourceMeta.getPrecision( column + offset );
    }

    public int getScale( int column ) throws SQLException {
      return sourceMeta.getScale( column + offset );
    }

    public String getTableName( int column ) throws SQLException {
      return sourceMeta.getTableName( column + offset );
    }

    public String getCatalogName( int column ) throws SQLException {
      return sourceMeta.getCatalogName( column + offset );
    }

    public int getColumnType( int column ) throws SQLException {
      return sourceMeta.getColumnType( column + offset );
    }

    public String getColumnTypeName( int column ) throws SQLException {
      return sourceMeta.getColumnTypeName( column + offset );
    }

    public boolean isReadOnly( int column ) throws SQLException {
      return sourceMeta.isReadOnly( column + offset );
    }

    public boolean isWritable( int column ) throws SQLException {
      return sourceMeta.isWritable( column + offset );
    }

    public boolean isDefinitelyWritable( int column ) throws SQLException {
      return sourceMeta.isDefinitelyWritable( column + offset );
    }

    public String getColumnClassName( int column ) throws SQLException {
      return sourceMeta.getColumnClassName( column + offset );
    }

    // java.sql.Wrapper methods are not supported
    public boolean isWrapperFor( Class<?> iface ) throws SQLException {
      // Throws the unchecked UnsupportedOperationException rather than SQLException, so handlers
      // that catch only SQLException will not catch it.
      throw new java.lang.UnsupportedOperationException(
          "Java SE 6 migration: method isWrapperFor not yet implemented" ); //$NON-NLS-1$
    }

    @SuppressWarnings("unchecked")
    public <T> T unwrap( Class<T> iface ) throws SQLException {
      // Fails the same way as isWrapperFor, with an unchecked exception and no unwrapping.
      throw new java.lang.UnsupportedOperationException(
          "Java SE 6 migration: method unwrap not yet implemented" ); //$NON-NLS-1$
    }
  }

  /**
   * Leaves names that already carry the prefix alone so they are not qualified twice: "Dim.Key"
   * stays, "Key" becomes "Dim.Key". The match is case-sensitive.
   */
  private String addNamePrefix( String name ) {
    if ( name.startsWith( prefix ) ) {
      return name;
    }
    else {
      return prefix.concat( name );
    }
  }

  /**
   * Removes exactly prefix.length() characters when the name starts with the prefix: "Dim.Key"
   * gives "Key", while "Other.Key" is returned unchanged.
   */
  private String removeNamePrefix( String name ) {
    if ( name.startsWith( prefix ) == true ) {
      return name.substring( prefix.length() );
    }
    else {
      return name;
    }
  }

  /**
   * Asks the source for fresh metadata and requires offset + length to be no more than its column
   * count; the message passed here is literal text rather than a message key.
   */
  private void checkOffsetLength() throws SQLException {
    if ( source.getMetaData().getColumnCount() < offset + length ) {
      throw new BISQLException( connectionInfo.getLocale(), "sum of offset and length too large" ); //$NON-NLS-1$
    }
  }

  /**
   * @return Returns the resultSetType.
   */
  private IBIResultSet.Type getResultSetType() {
    // Always returns the static ACCESS constant, so the access and navigation guards give the same
    // result on every call.
    return resultSetType;
  }

  /**
   * @return Returns the resultSetUpdateable.
   */
  private boolean getResultSetUpdateable() {
    // Always false, the value that makes assertUpdate throw.
    return resultSetUpdateable;
  }

  /**
   * Assert result set type. Checks if the given result set type is supported (supported types are ACCESS, NAVIGATION,
   * or UNRESTRICTED).
   *
   * @param resultSetType result set type
   * @throws SQLException exception if unsupported result set type is passed
   */
  private void assertResultSetType( IBIResultSet.Type resultSetType ) throws SQLException {
    // Because && binds tighter than ||, the test reads as null OR (neither ACCESS nor NAVIGATION
    // nor UNRESTRICTED); the offending value is passed as a message argument.
    if ( resultSetType == null || resultSetType != IBIResultSet.Type.ACCESS
        && resultSetType != IBIResultSet.Type.NAVIGATION && resultSetType != IBIResultSet.Type.UNRESTRICTED ) {
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_2012", new Object[]{resultSetType} ); //$NON-NLS-1$
    }
  }

  /**
   * Assertion of updateable result set.
   *
   * @throws SQLException thrown exception
   */
  private void assertUpdate() throws SQLException {
    // The updatable check comes first, so while updating is off the caller gets result_1001 and
    // the access check is not reached.
    if ( !getResultSetUpdateable() ) {
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_1001" );
    }
    assertAccess();
  }

  /**
   * Asserts result set type ACCESS (or UNRESTRICTED).
   *
   * @throws SQLException exception if result set does not provide access
   */
  private void assertAccess() throws SQLException {
    // With the fixed ACCESS type this check passes on every call.
    if ( getResultSetType() != IBIResultSet.Type.ACCESS && getResultSetType() != IBIResultSet.Type.UNRESTRICTED ) {
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_2013" );
    }
  }

  /**
   * Assert result set type NAVIGATION (or UNRESTRICTED).
   *
   * @throws SQLException exception if result set does not provide navigation
   */
  private void assertNavigation() throws SQLException {
    // With the fixed ACCESS type this check throws result_2014 on every call.
    if ( getResultSetType() != IBIResultSet.Type.NAVIGATION && getResultSetType() != IBIResultSet.Type.UNRESTRICTED ) {
      throw new BISQLException( connectionInfo.getLocale(), "sdk.dac.rel.result_2014" );
    }
  }

  /**
   * Assert result set type ACCESS_NAVIGATION.
   *
   * @throws SQLException exception if result set does not provide access and navigation
   */
  @SuppressWarnings("unused")
  private void assertAccessNavigation() throws SQLException {
    // Requires both capabilities; with the fixed ACCESS type the navigation half fails and
    // result_2014 is thrown.
    assertAccess();
    assertNavigation();
  }

  /**
   * Asserts the ConnectionInfo to be not null. If null a run-time exception occurs.
   *
   * @throws BIRuntimeException This exception occurs if ConnectionInfo is null
   */
  private void assertConnectionInfo() {
    // Uses the JVM default locale, since a null connection info has none to offer, and throws an
    // unchecked exception instead of SQLException.
    if ( connectionInfo == null ) {
      throw new BIRuntimeException( java.util.Locale.getDefault(), "sdk_0000" );
    }
  }
}
