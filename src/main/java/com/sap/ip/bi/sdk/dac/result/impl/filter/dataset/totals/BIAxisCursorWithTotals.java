/*
 * Presents an axis cursor whose rows include the total rows reported by an IBITotalsInfo, on top
 * of a source axis cursor that is positioned by original index. The cursor keeps its own 1-based
 * row number over the combined sequence, with -1 meaning before the first row and -2 after the
 * last. When a move lands on an ordinary row, the number is mapped through getOriginalIndex and
 * the source is moved there; on a total row the source stays where it was. The JDBC-style moves
 * (absolute, relative, next, previous, first, last, beforeFirst, afterLast) all end by calling
 * synchronize on the data set, while the synch* variants do not. Dimension cursors are wrapped
 * lazily and share a CurrentRow view of the axis ordinal and the live row number; metadata and
 * settings calls go straight to the source.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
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

/**
 * The row field is the only position state, and the dimension wrappers read it through current, so
 * every move is visible to them at once.
 */
public class BIAxisCursorWithTotals extends FakeResultSet implements IBIAxisCursor {

  /**
   * Supplies the locale for every exception thrown here and is handed to each wrapped dimension
   * cursor; the public constructor replaces the DEFAULT value.
   */
  private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

  /**
   * Used only by getDataSet and synchronize; synchronize is what keeps the data set in step after
   * each move.
   */
  private IBIDataSet data;
  /**
   * Receives the mapped positions, the parked moves and all metadata and settings calls.
   */
  private IBIAxisCursor source;
  /**
   * Decides the row count with totals, which rows are totals, and the original index of every
   * other row.
   */
  private IBITotalsInfo info;

  /**
   * Position over rows including totals, 1-based; -1 is before the first row and -2 after the
   * last, and a new cursor starts before the first row.
   */
  private int row = -1;

  /**
   * Created on the first getDimensionCursor call and then reused.
   */
  private List dimensionCursorList = null;
  /**
   * Filled on the first get or size of the list and kept for the life of the cursor.
   */
  private Object[] dimension = null;

  /**
   * Read-only view handed to every wrapped dimension cursor. The ordinal is fetched from the
   * source on first use and cached, with -1 marking "not fetched yet"; the row is read from the
   * outer field on each call.
   */
  private class CurrentRow implements IBICurrentRow {
    private int ordinal = -1;

    public int getCurrentAxis() {
      // A negative ordinal from the source would not be cached and would be fetched again on every
      // call.
      if (ordinal < 0)
        ordinal = source.getOrdinal();
      return ordinal;
    }

    public int getCurrentRow() {
      // Returns the totals-aware row, including the -1 and -2 markers.
      return row;
    }
  }

  private IBICurrentRow current = new CurrentRow();

  /**
   * Read-only list over the wrapped dimension cursors; AbstractList's iterator goes through get
   * and size, so iteration works as well, while every mutator throws.
   */
  private class DimensionCursorList extends AbstractList implements List {

    public Object get(int key) {
      // A key outside 0 to size-1 throws ArrayIndexOutOfBoundsException from the array.
      assertDimensionCursorArray();
      return dimension[key];
    }

    public int size() {
      assertDimensionCursorArray();
      return dimension.length;
    }

    private void assertDimensionCursorArray() {
      // Wrappers are built once, from a snapshot of the source's dimension cursor list, so cursors
      // the source gains later are not seen. Each wrapper gets its index i, the shared totals info
      // and the CurrentRow view. The cast needs the source list to hold impl IBIDimensionCursor
      // objects; anything else throws ClassCastException.
      if (dimension == null) {
        Object[] d = source.getDimensionCursor().toArray();
        dimension = new Object[d.length];
        for (int i = 0; i < d.length; i++) {
          dimension[i] = new BIDimensionCursorWithTotals(connectionInfo,
              (com.sap.ip.bi.sdk.dac.result.impl.IBIDimensionCursor) d[i],
              info, current, i);
        }
      }
    }

    /**
     * The mutators throw the unchecked BIRuntimeException with key sdk_1000. Removal through
     * AbstractList's iterator reaches remove(int) and throws too.
     */
    public void add(int arg0, Object arg1) {
      throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
    }

    public boolean add(Object o) {
      throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
    }

    public boolean addAll(int arg0, Collection arg1) {
      throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
    }

    public void clear() {
      throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
    }

    public Object remove(int key) {
      throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
    }

    public Object set(int arg0, Object arg1) {
      throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
    }

  }

  /**
   * Private, so outside code must use the four-argument constructor; this one leaves source, info
   * and data null and connectionInfo at DEFAULT.
   */
  private BIAxisCursorWithTotals() {
    this.source = null;
    this.info = null;
    this.data = null;
  }

  /**
   * Keeps the given references; nothing is fetched here, so the dimension wrappers and the ordinal
   * cache fill in on first use.
   */
  public BIAxisCursorWithTotals(IBIConnectionInfo connectionInfo, IBIDataSet data,
      IBIAxisCursor source, IBITotalsInfo info) {
    this.connectionInfo = connectionInfo;
    this.source = source;
    this.info = info;
    this.data = data;
  }

  /**
   * This method is not allowed
   */
  public IBIDimensionCursor createDimensionCursor(String name, int offset, int length)
      throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  /**
   * This method is not re-routed
   */
  public IBIDataSet getDataSet() {
    return data;
  }

  /**
   * This method is not re-routed
   */
  public List getDimensionCursor() {
    // The same list instance is returned on every call; its contents are built on first access.
    if (dimensionCursorList == null) {
      dimensionCursorList = new DimensionCursorList();
    }
    return dimensionCursorList;
  }

  public int getOrdinal() {
    return source.getOrdinal();
  }

  public boolean isSynchronized() throws SQLException {
    return source.isSynchronized();
  }

  public void setSynchronized(boolean synched) throws SQLException {
    source.setSynchronized(synched);
  }

  /**
   * Same bound checks as absolute, but in each parked case the source gets the raw row, and the
   * data set is never synchronised. A row within range, positive or negative, is stored as given,
   * and false is returned without moving the source. With 5 rows counted with totals,
   * synchAbsolute(7) parks at -2, synchAbsolute(0) and synchAbsolute(-6) park at -1, and
   * synchAbsolute(3) stores 3 and returns false.
   */
  public boolean synchAbsolute(int row) throws SQLException {
    this.row = row;

    if (this.row > info.getRowCount(source.getOrdinal(), true)) {
      this.row = -2;
      return source.synchAbsolute(row);
    }

    if (this.row == 0) {
      this.row = -1;
      return source.synchAbsolute(row);
    }

    if (-this.row > info.getRowCount(source.getOrdinal(), true)) {
      this.row = -1;
      return source.synchAbsolute(row);
    }

    return false;
  }

  /**
   * Unlike afterLast, this calls the source's synch variant and leaves the data set
   * unsynchronised; synchBeforeFirst below does the same.
   */
  public void synchAfterLast() throws SQLException {
    this.row = -2;
    source.synchAfterLast();
  }

  public void synchBeforeFirst() throws SQLException {
    this.row = -1;
    source.synchBeforeFirst();
  }

  public int synchGetColumnCount() throws SQLException {
    return source.synchGetColumnCount();
  }

  /**
   * Same value as getRow, markers included.
   */
  public int synchGetRow() throws SQLException {
    return row;
  }

  /**
   * Asks the totals info with false, while the navigation bounds ask with true.
   */
  public int synchGetRowCount() throws SQLException {
    return info.getRowCount(getOrdinal(), false);
  }

  /**
   * At row 3, synchRelative(2) becomes synchAbsolute(5). From before first (-1), synchRelative(1)
   * becomes synchAbsolute(0), which parks before the first row again.
   */
  public boolean synchRelative(int rows) throws SQLException {
    return synchAbsolute(row + rows);
  }

  /**
   * Called from the finally block of each JDBC-style move, so the data set is synchronised even
   * when positioning throws.
   */
  public void synchronize() throws SQLException {
    data.synchronize();
  }

  /***************************************************************************
   * OVERRIDES flag = delegated, synchronized
   **************************************************************************/

  public boolean absolute(int row) throws SQLException {
    try {
      this.row = row;
      // Row numbers here count total rows too, which is why the bound comes from the totals info
      // and not from the source. Past the end, the cursor is parked after the last row, encoded as
      // -2; the source gets the raw row, as in synchAbsolute.
      if (this.row > info.getRowCount(source.getOrdinal(), true)) {
        this.row = -2;
        return source.synchAbsolute(row);
      }

      // Row 0 parks before the first row; here the source is given the original index the totals
      // info reports for row 0, not the raw value.
      if (this.row == 0) {
        this.row = -1;
        return source.synchAbsolute(info.getOriginalIndex(getOrdinal(), row));
      }

      if (-this.row > info.getRowCount(source.getOrdinal(), true)) {
        this.row = -1;
        // Past the first row in the negative direction, counting from the end as in JDBC, so the
        // cursor is parked before the first row. The source gets the raw negative value.
        return source.synchAbsolute(row);
      }

      // A negative row counts back from the end. With 5 rows counted with totals, absolute(-2)
      // becomes 5 - 2 + 1 = 4 and absolute(-5) becomes 1.
      if (this.row < 0)
        this.row = info.getRowCount(source.getOrdinal(), true) + this.row + 1;

      // Total rows exist only in the totals info, so the source keeps its previous row and true is
      // returned; typed getters then throw through assertOnOriginalRow.
      if (info.isTotalRow(source.getOrdinal(), this.row))
        return true;

      // For an ordinary row, the totals-aware number is mapped to the source's index, and the
      // source's answer becomes the result.
      return source.synchAbsolute(info.getOriginalIndex(getOrdinal(), this.row));
    } finally {
      // Runs whether the move succeeded, parked or threw.
      synchronize();
    }
  }

  /**
   * Moves both this cursor and the source, then synchronises the data set; beforeFirst below does
   * the same with -1.
   */
  public void afterLast() throws SQLException {
    row = -2;
    source.afterLast();
    synchronize();
  }

  public void beforeFirst() throws SQLException {
    row = -1;
    source.beforeFirst();
    synchronize();
  }

  /**
   * The row-editing methods here throw BISQLException with key sdk.dac.rel.result_1001, as do the
   * typed update methods further down except the array, blob, clob and ref ones.
   */
  public void cancelRowUpdates() throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void clearWarnings() throws SQLException {
    source.clearWarnings();
  }

  /**
   * Only the source is closed; the data set and the wrapped dimension cursors are not touched
   * here.
   */
  public void close() throws SQLException {
    source.close();
  }

  public void deleteRow() throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public int findColumn(String columnName) throws SQLException {
    return source.findColumn(columnName);
  }

  public boolean first() throws SQLException {
    // Goes through absolute, which maps the row and resynchronises the data set.
    return absolute(1);
  }

  public Array getArray(int columnIndex) throws SQLException {
    // The array, stream and BigDecimal getters throw key sdk.dac.rel.result_2013 at any position,
    // without the position check the other getters make.
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  public Array getArray(String colName) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  public InputStream getAsciiStream(int columnIndex) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  public InputStream getAsciiStream(String columnName) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  public BigDecimal getBigDecimal(String columnName) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  public InputStream getBinaryStream(int columnIndex) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  public InputStream getBinaryStream(String columnName) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
  }

  public Blob getBlob(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Blob getBlob(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public boolean getBoolean(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return false;
  }

  public boolean getBoolean(String columnName) throws SQLException {
    assertOnOriginalRow();
    return false;
  }

  public byte getByte(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public byte getByte(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public byte[] getBytes(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public byte[] getBytes(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Reader getCharacterStream(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Reader getCharacterStream(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Clob getClob(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Clob getClob(String colName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  /**
   * Concurrency, cursor name, fetch settings, type, statement, metadata and warnings all come
   * straight from the source.
   */
  public int getConcurrency() throws SQLException {
    return source.getConcurrency();
  }

  public String getCursorName() throws SQLException {
    return source.getCursorName();
  }

  public Date getDate(int columnIndex, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Date getDate(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Date getDate(String columnName, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Date getDate(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public double getDouble(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public double getDouble(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public int getFetchDirection() throws SQLException {
    return source.getFetchDirection();
  }

  public int getFetchSize() throws SQLException {
    return source.getFetchSize();
  }

  public float getFloat(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public float getFloat(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public int getInt(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public int getInt(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public long getLong(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public long getLong(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public ResultSetMetaData getMetaData() throws SQLException {
    return source.getMetaData();
  }

  public Object getObject(int columnIndex, Map map) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Object getObject(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Object getObject(String columnName, Map map) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Object getObject(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Ref getRef(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Ref getRef(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  /**
   * Returns the totals-aware position, or -1 before the first row and -2 after the last.
   */
  public int getRow() throws SQLException {
    return row;
  }

  public short getShort(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public short getShort(String columnName) throws SQLException {
    assertOnOriginalRow();
    return 0;
  }

  public Statement getStatement() throws SQLException {
    return source.getStatement();
  }

  public String getString(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public String getString(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Time getTime(int columnIndex, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Time getTime(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Time getTime(String columnName, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Time getTime(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Timestamp getTimestamp(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public Timestamp getTimestamp(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public int getType() throws SQLException {
    return source.getType();
  }

  public InputStream getUnicodeStream(int columnIndex) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public InputStream getUnicodeStream(String columnName) throws SQLException {
    assertOnOriginalRow();
    return null;
  }

  public SQLWarning getWarnings() throws SQLException {
    return source.getWarnings();
  }

  public void insertRow() throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public boolean isAfterLast() throws SQLException {
    return row == -2;
  }

  public boolean isBeforeFirst() throws SQLException {
    return row == -1;
  }

  /**
   * True only at row 1 of the combined sequence, whether or not that row is a total row.
   */
  public boolean isFirst() throws SQLException {
    return row == 1;
  }

  /**
   * Compares with the count including totals, so a trailing total row counts as the last row.
   */
  public boolean isLast() throws SQLException {
    return row == info.getRowCount(getOrdinal(), true);
  }

  /**
   * Sets row to the count including totals and moves the source to its own last row even when the
   * last combined row is a total row; the source's answer is returned.
   */
  public boolean last() throws SQLException {
    try {
      row = info.getRowCount(getOrdinal(), true);
      return source.last();
    } finally {
      synchronize();
    }
  }

  public void moveToCurrentRow() throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void moveToInsertRow() throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  /**
   * Take 5 rows counted with totals, row 3 being a total. From -1, first() lands on 1. From 2, row
   * becomes 3 and true is returned without moving the source. From 5, isLast holds, so both
   * cursors go after the last row and false is returned. With 0 rows, first() finds 1 > 0 and
   * parks at -2.
   */
  public boolean next() throws SQLException {
    try {
      if (isBeforeFirst()) {
        return first();
      }

      if (isLast()) {
        // The source is sent after its last row too, so both cursors agree on the parked state.
        row = -2;
        source.afterLast();
        return false;
      }

      if (isAfterLast())
        return false;

      ++row;

      if (info.isTotalRow(getOrdinal(), row))
        return true;

      // An ordinary row is mapped to the source's index, and the source's absolute result is
      // returned.
      return source.absolute(info.getOriginalIndex(getOrdinal(), row));
    } finally {
      synchronize();
    }
  }

  /**
   * Mirror of next: from -1 it returns false, from row 1 it parks both cursors before the first
   * row, from -2 it jumps to last(), and otherwise it steps down one row, leaving the source alone
   * on a total row.
   */
  public boolean previous() throws SQLException {
    try {
      if (isBeforeFirst()) {
        return false;
      }

      if (isFirst()) {
        row = -1;
        source.beforeFirst();
        return false;
      }

      if (isAfterLast()) {
        return last();
      }

      --row;

      if (info.isTotalRow(getOrdinal(), row))
        return true;

      return source.absolute(info.getOriginalIndex(getOrdinal(), row));
    } finally {
      synchronize();
    }
  }

  public void refreshRow() throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public boolean relative(int rows) throws SQLException {
    try {
      // Zero returns true at once, even while parked, and does not touch the source.
      if (rows == 0)
        return true;

      // Any target below 1 parks the cursor and the source before the first row.
      if (row + rows < 1) {
        row = -1;
        return source.absolute(0);
      }

      // With 5 rows counted with totals, relative(2) at row 4 gives 6 > 5, so row parks at -2 and
      // the source moves by its own relative(2) from wherever it stood; relative(-3) at row 4
      // gives 1 and carries on below.
      if (row + rows > info.getRowCount(getOrdinal(), true)) {
        row = -2;
        return source.relative(rows);
      }

      row += rows;

      if (info.isTotalRow(getOrdinal(), row))
        return true;

      return source.absolute(info.getOriginalIndex(getOrdinal(), row));
    } finally {
      synchronize();
    }
  }

  /**
   * No edits are possible, so all three flags are always false.
   */
  public boolean rowDeleted() throws SQLException {
    return false;
  }

  public boolean rowInserted() throws SQLException {
    return false;
  }

  public boolean rowUpdated() throws SQLException {
    return false;
  }

  /**
   * Fetch settings are passed to the source unchanged.
   */
  public void setFetchDirection(int direction) throws SQLException {
    source.setFetchDirection(direction);
  }

  public void setFetchSize(int rows) throws SQLException {
    source.setFetchSize(rows);
  }

  public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBoolean(int columnIndex, boolean x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBoolean(String columnName, boolean x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateByte(int columnIndex, byte x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateByte(String columnName, byte x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBytes(int columnIndex, byte[] x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBytes(String columnName, byte[] x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateCharacterStream(String columnName, Reader reader, int length)
      throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateDate(int columnIndex, Date x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateDate(String columnName, Date x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateDouble(int columnIndex, double x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateDouble(String columnName, double x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateFloat(int columnIndex, float x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateFloat(String columnName, float x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateInt(int columnIndex, int x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateInt(String columnName, int x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateLong(int columnIndex, long x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateLong(String columnName, long x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateNull(int columnIndex) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateNull(String columnName) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateObject(int columnIndex, Object x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateObject(String columnName, Object x, int scale) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateObject(String columnName, Object x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateRow() throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateShort(int columnIndex, short x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateShort(String columnName, short x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateString(int columnIndex, String x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateString(String columnName, String x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateTime(int columnIndex, Time x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateTime(String columnName, Time x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  /**
   * Reports the source's last read; the getters here never read the source, so a null they return
   * is not reflected.
   */
  public boolean wasNull() throws SQLException {
    return source.wasNull();
  }

  /**
   * Value getters are allowed only while the cursor is on a row the totals info does not report as
   * a total row. On a total row, and in the -1 and -2 park states, they throw. When allowed, they
   * return null, false or 0, not source values.
   */
  private void assertOnOriginalRow() throws SQLException {
    // row < 0 catches both park markers before isTotalRow is consulted.
    if (row < 0 || info.isTotalRow(getOrdinal(), row))
      throw new BISQLException(connectionInfo.getLocale(), "sdk_0000");
  }

  /**
   * No position check: null is returned on any row, total or not, and while parked.
   */
  public URL getURL(int arg0) throws SQLException {
    return null;
  }

  public URL getURL(String arg0) throws SQLException {
    return null;
  }

  /**
   * Unlike the other update methods, the array, blob, clob and ref updates do nothing and throw
   * nothing.
   */
  public void updateArray(int arg0, Array arg1) throws SQLException {
  }

  public void updateArray(String arg0, Array arg1) throws SQLException {
  }

  public void updateBlob(int arg0, Blob arg1) throws SQLException {
  }

  public void updateBlob(String arg0, Blob arg1) throws SQLException {
  }

  public void updateClob(int arg0, Clob arg1) throws SQLException {
  }

  public void updateClob(String arg0, Clob arg1) throws SQLException {
  }

  public void updateRef(int arg0, Ref arg1) throws SQLException {
  }

  public void updateRef(String arg0, Ref arg1) throws SQLException {
  }

}
