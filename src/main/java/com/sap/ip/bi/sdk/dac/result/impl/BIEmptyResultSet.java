/*
 * Supplies a result set that has no rows, which can stand in as an IBISynchronizedResultSetFilter
 * and answers the ResultSet-style cursor, getter and updater methods. Calls that make sense on
 * empty data get fixed answers: next and the synch moves return false, the row and column counts
 * are zero, and the cursor reports that it sits before the first row. Column reads, updates,
 * absolute positioning and most other operations raise BISQLException, localized through the
 * connection info the instance holds. No method writes a field after construction, so the shared
 * EMPTY instance and instances from the public constructor give the same answers for their whole
 * life. Metadata comes either from the caller or from a nested class that reports zero columns.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.impl.FakeResultSet;
import com.sap.ip.bi.sdk.util.impl.FakeResultSetMetaData;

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
import java.util.Map;

/**
 * Two construction paths exist: the shared EMPTY instance, which pairs default connection info
 * with zero-column metadata, and the public constructor, which takes both from the caller. Every
 * other member reads those two fields and never changes them.
 */
public class BIEmptyResultSet extends FakeResultSet implements IBISynchronizedResultSetFilter
{
	/**
	 * Returned unchanged by getFilterName, so every instance reports the same name whichever
	 * constructor built it.
	 */
	private static final String FILTER_NAME        = "EmptyResultSet";
	private static final String FILTER_DESCRIPTION = "Empty ResultSet";

	/**
	 * Set once by a constructor and handed back as-is by getMetaData. With the public constructor
	 * it holds whatever the caller passed, so a null argument makes getMetaData return null.
	 */
	private ResultSetMetaData resultMeta           = null;

	/**
	 * Built through the private constructor during class initialization. Because nothing in this
	 * class mutates an instance, one object can be shared by all callers, and closing it or moving
	 * its cursor has no effect that another caller could observe.
	 */
	public static final BIEmptyResultSet EMPTY     = new BIEmptyResultSet();

	/**
	 * Connection info is needed to get the locale.
	 * This is the default value when it's not assigned.
	 */
	private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	/**
	 * Only EMPTY reaches this constructor. The connectionInfo field initializer has already run
	 * before this body executes, so the instance keeps IBIConnectionInfo.DEFAULT for localizing
	 * its errors.
	 */
	private BIEmptyResultSet()
	{
		// Zero-column metadata; nothing else in this file creates a BIEmptyResultSetMetaData, so
		// only EMPTY reports through it.
		this.resultMeta = new BIEmptyResultSetMetaData();
	}
	
	/**
	 * Replaces the default connection info with the argument without a null check. Every throwing
	 * method calls getLocale() on this field first, so the error paths yield BISQLException only
	 * when a non-null value is passed.
	 */
	public BIEmptyResultSet(IBIConnectionInfo connectionInfo, ResultSetMetaData resultMeta)
	{
		this.connectionInfo = connectionInfo;
		// Lets the caller supply metadata that describes columns even though no rows exist.
		// Neither the row methods nor synchGetColumnCount consult this object, so they keep
		// returning their fixed values whatever it reports.
		this.resultMeta = resultMeta;
	}

	/**
	 * Fixed identifier for this filter. It is the same constant for every instance and does not
	 * depend on the connection info or the metadata.
	 */
	public String getFilterName()
    {
		return FILTER_NAME;
    }

	/**
	 * Fixed human-readable label, likewise shared by all instances.
	 */
	public String getFilterDescription()
    {
		return FILTER_DESCRIPTION;
    }

	/**
	 * Rejects every source, null included, with the "sdk_1000" id. No source is ever stored, so
	 * this filter never wraps or reads another result set.
	 */
	public void setSourceResultSet(IBIResultSet source) throws SQLException
    {
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk_1000");
    }

	/**
	 * The null check runs first, so a null argument gets its own "sdk.dac.rel.result_2016" id. Any
	 * non-null argument then fails with the same "sdk_1000" id as setSourceResultSet. Nothing is
	 * stored on either path.
	 */
	public void setAdditionalDataResultSet(IBIResultSet additional) throws SQLException
	{
		// Swapping this check with the unconditional throw below would make a null argument report
		// "sdk_1000" instead of its own id.
		if ( additional == null )
		{
			throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2016");
		}
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk_1000");
	}

	/**
	 * Returns false for every row number, including zero and negative ones. No position is stored,
	 * so a later synchGetRow still gives -1.
	 */
	public boolean synchAbsolute(int row) throws SQLException
	{
		return false;
	}

	/**
	 * Returns false for any offset, so relative moves in either direction fail without raising.
	 */
	public boolean synchRelative(int rows) throws SQLException
	{
		return false;
	}

	/**
	 * Does nothing because there is no cursor state to reset. synchAfterLast below behaves the
	 * same way.
	 */
	public void synchBeforeFirst() throws SQLException
	{
	}

	public void synchAfterLast() throws SQLException
	{
	}

	/**
	 * A row number of -1 is the only value this returns. getRow raises instead, so callers that
	 * want a position without catching an exception use this method.
	 */
	public int synchGetRow() throws SQLException
	{
		return -1;
	}

	/**
	 * This is a constant, not a metadata lookup, so it stays 0 even when the public constructor
	 * was given metadata that reports columns.
	 */
	public int synchGetColumnCount() throws SQLException
	{
		return 0;
	}

	/**
	 * Zero rows on every call, which matches next() never returning true.
	 */
	public int synchGetRowCount() throws SQLException
	{
		return 0;
	}

	/**
	 * The flag is ignored. isSynchronized below answers false whether true or false was passed
	 * here.
	 */
	public void setSynchronized(boolean synchronize) throws SQLException
	{
	}

	public boolean isSynchronized() throws SQLException
	{
		return false;
	}

	/**
	 * No-op; there is no source to synchronize with, since setSourceResultSet never accepts one.
	 */
	public void synchronize() throws SQLException
	{
	}

	/**
	 * Always false, so a loop of the form while (next()) runs zero times. It does not raise even
	 * after close(), because close() changes nothing.
	 */
	public boolean next() throws SQLException
	{
		return false;
	}

	/**
	 * Nothing to release. Repeated closes are harmless, and later calls behave exactly as before,
	 * which keeps the shared EMPTY instance usable by other holders.
	 */
	public void close() throws SQLException
	{
	}

	/**
	 * Always false. No value can have been read, because every column getter raises.
	 */
	public boolean wasNull() throws SQLException
	{
		return false;
	}

	/**
	 * Every getter by column index raises the "sdk.dac.rel.result_2018" id before it looks at the
	 * argument, so index 0, a negative index and an index past any column all produce the same
	 * error.
	 */
	public String getString(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public boolean getBoolean(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public byte getByte(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public short getShort(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public int getInt(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public long getLong(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public float getFloat(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public double getDouble(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * The scale argument is never examined; the call fails the same way as the overload without a
	 * scale.
	 */
	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public byte[] getBytes(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Date getDate(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Time getTime(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Timestamp getTimestamp(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public InputStream getAsciiStream(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Like the other stream getters, this raises before any stream is created, so the caller has
	 * nothing to close.
	 */
	public InputStream getUnicodeStream(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * The label overloads raise the same id without resolving the label. They do not go through
	 * findColumn, which raises as well.
	 */
	public String getString(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public boolean getBoolean(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public byte getByte(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public short getShort(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public int getInt(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public long getLong(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public float getFloat(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public double getDouble(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Fails regardless of label or scale, matching the index overload above.
	 */
	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public byte[] getBytes(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Date getDate(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Time getTime(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Timestamp getTimestamp(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public InputStream getAsciiStream(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public InputStream getUnicodeStream(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public InputStream getBinaryStream(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Null means no warnings, and clearWarnings below is a no-op, so the answer never changes.
	 */
	public SQLWarning getWarnings() throws SQLException
	{
		return null;
	}

	public void clearWarnings() throws SQLException
	{
	}

	/**
	 * Raises rather than returning a name, because no cursor backs this object.
	 */
	public String getCursorName() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Hands back the stored reference, so every call returns the same object. For EMPTY that
	 * object reports zero columns; for the public constructor it is the caller's metadata or null.
	 */
	public ResultSetMetaData getMetaData() throws SQLException
	{
		return this.resultMeta;
	}

	/**
	 * Generic object access fails like the typed getters, so no column value can be reached by any
	 * route.
	 */
	public Object getObject(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Object getObject(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Raises for every label, including labels that the caller-supplied metadata might list,
	 * because the lookup never consults resultMeta.
	 */
	public int findColumn(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Reader-based access fails the same way; the index and label forms behave alike.
	 */
	public Reader getCharacterStream(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Reader getCharacterStream(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * The scale-free BigDecimal overloads raise like the older ones that take a scale.
	 */
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public BigDecimal getBigDecimal(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * The fixed position answers are: before-first true, and after-last, first and last false.
	 * Because next() never moves anything, isAfterLast stays false even after next() has returned
	 * false.
	 */
	public boolean isBeforeFirst() throws SQLException
	{
		return true;
	}

	public boolean isAfterLast() throws SQLException
	{
		return false;
	}

	public boolean isFirst() throws SQLException
	{
		return false;
	}

	public boolean isLast() throws SQLException
	{
		return false;
	}

	/**
	 * The one repositioning call that succeeds. It is a no-op because the cursor already reports
	 * before-first, while afterLast, first and last below all raise.
	 */
	public void beforeFirst() throws SQLException
	{
	}

	/**
	 * Raises even though the set is empty; only beforeFirst is accepted as a move.
	 */
	public void afterLast() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public boolean first() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public boolean last() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Raises instead of returning a row number. synchGetRow gives -1 for the same question without
	 * an exception.
	 */
	public int getRow() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Unlike synchAbsolute, which returns false, this raises for any row number.
	 */
	public boolean absolute(int row) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Unlike synchRelative, which returns false, this raises for any offset.
	 */
	public boolean relative(int rows) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Backward movement raises, so scrolling code that calls previous() after next() must expect
	 * an exception here.
	 */
	public boolean previous() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * The fetch settings can be neither read nor written: all four methods raise, so code that
	 * tunes fetching has to skip this object or catch the error.
	 */
	public void setFetchDirection(int direction) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public int getFetchDirection() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void setFetchSize(int rows) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public int getFetchSize() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Raises rather than reporting a result set type constant. getConcurrency below does the same.
	 */
	public int getType() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public int getConcurrency() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * The row-state queries raise because no current row exists whose state could be reported.
	 */
	public boolean rowUpdated() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public boolean rowInserted() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public boolean rowDeleted() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Every updater by index raises before its value argument is examined, so a null or
	 * out-of-range value cannot change which error is thrown.
	 */
	public void updateNull(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateByte(int columnIndex, byte x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateShort(int columnIndex, short x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateInt(int columnIndex, int x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateLong(int columnIndex, long x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateFloat(int columnIndex, float x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateDouble(int columnIndex, double x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateString(int columnIndex, String x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateDate(int columnIndex, Date x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateTime(int columnIndex, Time x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * The stream and length are not read, so the caller keeps ownership of the stream and must
	 * close it.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateObject(int columnIndex, Object x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Label-based updaters fail identically to the index-based ones, without resolving the label.
	 */
	public void updateNull(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateBoolean(String columnLabel, boolean x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateByte(String columnLabel, byte x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateShort(String columnLabel, short x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateInt(String columnLabel, int x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateLong(String columnLabel, long x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateFloat(String columnLabel, float x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateDouble(String columnLabel, double x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateString(String columnLabel, String x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateBytes(String columnLabel, byte[] x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateDate(String columnLabel, Date x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateTime(String columnLabel, Time x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * As with the index form, the stream is left unread and open.
	 */
	public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateCharacterStream(String columnLabel, Reader x, int length) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateObject(String columnLabel, Object x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Row-level write operations raise; no insert row or current row exists to act on.
	 */
	public void insertRow() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateRow() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void deleteRow() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void refreshRow() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void cancelRowUpdates() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Moving to the insert row raises, so the updater calls above cannot be staged through the
	 * usual insert-row sequence either.
	 */
	public void moveToInsertRow() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void moveToCurrentRow() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Raises instead of returning null, so code that walks from a result set back to its statement
	 * must handle the exception.
	 */
	public Statement getStatement() throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * The type map is never consulted; the call fails before the mapping would matter.
	 */
	public Object getObject(int columnIndex, Map map) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Ref, Blob, Clob and Array getters raise like the scalar getters, for both index and label.
	 */
	public Ref getRef(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Blob getBlob(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Clob getClob(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Array getArray(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Object getObject(String columnLabel, Map map) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Ref getRef(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Blob getBlob(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Clob getClob(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Array getArray(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * The Calendar overloads raise before using the calendar, so a null calendar gives the same
	 * error as a real one.
	 */
	public Date getDate(int columnIndex, Calendar cal) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Date getDate(String columnLabel, Calendar cal) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Time getTime(int columnIndex, Calendar cal) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Time getTime(String columnLabel, Calendar cal) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * URL access fails the same way for index and label.
	 */
	public URL getURL(int columnIndex) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public URL getURL(String columnLabel) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	/**
	 * Updaters for Ref, Blob, Clob and Array raise without reading their value argument.
	 */
	public void updateRef(int columnIndex, Ref x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateRef(String columnLabel, Ref x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateBlob(String columnLabel, Blob x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateClob(String columnLabel, Clob x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateArray(int columnIndex, Array x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}

	public void updateArray(String columnLabel, Array x) throws SQLException
	{
		throw new BISQLException(this.connectionInfo.getLocale(), "sdk.dac.rel.result_2018");
	}


	/**
	 * Being a static nested class, it has no enclosing instance and so cannot reach the outer
	 * connectionInfo; its errors use IBIConnectionInfo.DEFAULT. Only the private constructor
	 * creates it, and the instance that constructor builds also holds DEFAULT, so the two locales
	 * always agree.
	 */
	private static class BIEmptyResultSetMetaData extends FakeResultSetMetaData implements ResultSetMetaData
	{
	    /**
	     * Zero columns means a loop from 1 to getColumnCount() runs no iterations, so well-behaved
	     * callers never reach the per-column methods below.
	     */
	    public int getColumnCount() throws SQLException
	    {
		    return 0;
	    }

		/**
		 * Every per-column query raises the "sdk.dac.rel.result_2018" id for any column number.
		 * Columns are numbered from 1, and no column 1 through 0 exists.
		 */
		public boolean isAutoIncrement(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public boolean isCaseSensitive(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public boolean isSearchable(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public boolean isCurrency(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		/**
		 * Raises rather than returning one of the nullability constants, the same as the boolean
		 * queries around it.
		 */
		public int isNullable(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public boolean isSigned(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public int getColumnDisplaySize(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		/**
		 * Label and name lookups raise for every column number, so callers cannot use them to find
		 * out how many columns exist.
		 */
		public String getColumnLabel(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public String getColumnName(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public String getSchemaName(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public int getPrecision(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public int getScale(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public String getTableName(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public String getCatalogName(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		/**
		 * Type queries raise too. Code that reads column types must first check getColumnCount().
		 */
		public int getColumnType(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public String getColumnTypeName(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		/**
		 * The read-only and writable queries raise like the rest, so a caller cannot probe write
		 * access column by column.
		 */
		public boolean isReadOnly(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public boolean isWritable(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		public boolean isDefinitelyWritable(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}

		/**
		 * Last of the per-column queries; like every other method of this class except
		 * getColumnCount, it raises using the default locale.
		 */
		public String getColumnClassName(int column) throws SQLException
		{
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.result_2018");
		}
	}
}
