/*
 * Picks, on every value read, which cursor answers. cur() reads the axis and row from the
 * IBICurrentRow it was given. It returns the source attribute cursor when the totals info does not
 * mark that row as a total. Otherwise it looks up the member the totals info holds for that row
 * and dimension ordinal, and returns that member's attribute cursor of the same name. Each getter
 * calls cur() afresh and forwards its arguments unchanged, so nothing is cached and the answer
 * follows the current row at the time of the call.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIDimensionAttributeCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBITotalsInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIForwardingResultSetFilter;
import com.sap.ip.bi.sdk.exception.BISQLException;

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
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

/**
 * Wraps an attribute cursor of a dimension cursor with totals. Like its dimension cursor it
 * follows the shared current row: on a total row the values come from the same-named attribute
 * cursor of the member that the totals info shows there, on any other row from the source. All
 * other calls go to the source.
 */
public class BIDimensionAttributeCursorWithTotals extends BIForwardingResultSetFilter implements IBIDimensionAttributeCursor {

    /**
     * The wrapping dimension cursor: handed out by getDimensionCursor and used by cur() to reach
     * the axis whose dimension list yields the ordinal on a total row.
     */
    private final BIDimensionCursorWithTotals dimension;
    /**
     * The wrapped attribute cursor: it answers on non-total rows and supplies the name that
     * total-row lookups match on.
     */
    private final IBIDimensionAttributeCursor source;
    /**
     * Decides per axis and row whether a row is a total, and holds the members shown on total
     * rows.
     */
    private final IBITotalsInfo info;
    /**
     * Read on every value access; this class only reads its axis and row and never moves it.
     */
    private final IBICurrentRow current;

    public BIDimensionAttributeCursorWithTotals(IBIConnectionInfo connectionInfo, BIDimensionCursorWithTotals dimension, IBIDimensionAttributeCursor source, IBITotalsInfo info, IBICurrentRow current) throws SQLException {
        super(connectionInfo, IBIResultSet.Type.ACCESS);
        // The cast requires the wrapped attribute cursor to be an IBIResultSet as well; one that
        // is not fails here with a ClassCastException.
        setSourceResultSet((IBIResultSet) source);
        this.dimension = dimension;
        this.source = source;
        this.info = info;
        this.current = current;
    }

    /**
     * Taken from the source on every row, total rows included, because cur() uses this name as the
     * key when searching the total member's attribute cursors.
     */
    public String getName() {
        return source.getName();
    }

    /**
     * Returns the totals wrapper rather than the source's own dimension cursor, so a caller
     * navigating back from here stays among the wrapped cursors.
     */
    public IBIDimensionCursor getDimensionCursor() {
        return dimension;
    }

    /**
     * The dimension's ordinal is the position of the source's dimension cursor on the source axis.
     */
    private ResultSet cur() throws SQLException {
        // Both values are fetched on each call; with axis 1 and row 3, the check below asks the
        // totals info whether row 3 of axis 1 is a total.
        int axis = current.getCurrentAxis();
        int row = current.getCurrentRow();
        if (!info.isTotalRow(axis, row)) {
            // On an ordinary row the source answers directly, with no member lookup.
            return source;
        }
        // If the source's dimension cursor is second in the axis's list, ordinal is 1, and the
        // member at position 1 of the total row is used.
        int ordinal = dimension.getAxisCursor().getDimensionCursor().indexOf(source.getDimensionCursor());
        // The member's attribute cursors are searched one by one in list order, on every single
        // value read.
        Iterator i = info.getMemberInfo(axis, row, ordinal).getDimensionAttributeCursor().iterator();
        while (i.hasNext()) {
            com.sap.ip.bi.sdk.dac.result.IBIDimensionAttributeCursor attribute = (com.sap.ip.bi.sdk.dac.result.IBIDimensionAttributeCursor) i.next();
            // Matched with equals, so the first attribute cursor with exactly this name wins and a
            // later one with the same name is never reached.
            if (getName().equals(attribute.getName())) {
                return attribute;
            }
        }
        // Reached when the total-row member has no attribute of this name; every getter then fails
        // with this BISQLException, which carries the name as its argument.
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2008", new Object[] {getName()});
    }

    public boolean wasNull() throws SQLException {
        // wasNull also goes through cur(), so it refers to the cursor that answered the last read
        // only while the current axis and row stay unchanged between the two calls.
        return cur().wasNull();
    }

    public String getString(int columnIndex) throws SQLException {
        // Index-based getters pass the column index unchanged, so on a total row index 2 means
        // column 2 of the member's attribute cursor, not of the source.
        return cur().getString(columnIndex);
    }

    public boolean getBoolean(int columnIndex) throws SQLException {
        return cur().getBoolean(columnIndex);
    }

    public byte getByte(int columnIndex) throws SQLException {
        return cur().getByte(columnIndex);
    }

    public short getShort(int columnIndex) throws SQLException {
        return cur().getShort(columnIndex);
    }

    public int getInt(int columnIndex) throws SQLException {
        return cur().getInt(columnIndex);
    }

    public long getLong(int columnIndex) throws SQLException {
        return cur().getLong(columnIndex);
    }

    public float getFloat(int columnIndex) throws SQLException {
        return cur().getFloat(columnIndex);
    }

    public double getDouble(int columnIndex) throws SQLException {
        return cur().getDouble(columnIndex);
    }

    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        // The scale is forwarded as is; any rounding is left to whichever cursor cur() picked.
        return cur().getBigDecimal(columnIndex, scale);
    }

    public byte[] getBytes(int columnIndex) throws SQLException {
        return cur().getBytes(columnIndex);
    }

    public Date getDate(int columnIndex) throws SQLException {
        return cur().getDate(columnIndex);
    }

    public Time getTime(int columnIndex) throws SQLException {
        return cur().getTime(columnIndex);
    }

    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return cur().getTimestamp(columnIndex);
    }

    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        // Stream and reader getters return the stream of the chosen cursor, so the stream belongs
        // to that cursor and not to this wrapper.
        return cur().getAsciiStream(columnIndex);
    }

    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        return cur().getUnicodeStream(columnIndex);
    }

    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        return cur().getBinaryStream(columnIndex);
    }

    public Object getObject(int columnIndex) throws SQLException {
        return cur().getObject(columnIndex);
    }

    public Reader getCharacterStream(int columnIndex) throws SQLException {
        return cur().getCharacterStream(columnIndex);
    }

    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        return cur().getBigDecimal(columnIndex);
    }

    public Object getObject(int columnIndex, Map map) throws SQLException {
        // The type map is passed through unchanged to the chosen cursor.
        return cur().getObject(columnIndex, map);
    }

    public Ref getRef(int columnIndex) throws SQLException {
        return cur().getRef(columnIndex);
    }

    public Blob getBlob(int columnIndex) throws SQLException {
        return cur().getBlob(columnIndex);
    }

    public Clob getClob(int columnIndex) throws SQLException {
        return cur().getClob(columnIndex);
    }

    public Array getArray(int columnIndex) throws SQLException {
        return cur().getArray(columnIndex);
    }

    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        return cur().getDate(columnIndex, cal);
    }

    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        return cur().getTime(columnIndex, cal);
    }

    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        return cur().getTimestamp(columnIndex, cal);
    }

    public URL getURL(int columnIndex) throws SQLException {
        return cur().getURL(columnIndex);
    }

    public String getString(String columnName) throws SQLException {
        // Name-based getters resolve the column name in whichever cursor cur() returned, so on a
        // total row the name is looked up in the member's attribute cursor.
        return cur().getString(columnName);
    }

    public boolean getBoolean(String columnName) throws SQLException {
        return cur().getBoolean(columnName);
    }

    public byte getByte(String columnName) throws SQLException {
        return cur().getByte(columnName);
    }

    public short getShort(String columnName) throws SQLException {
        return cur().getShort(columnName);
    }

    public int getInt(String columnName) throws SQLException {
        return cur().getInt(columnName);
    }

    public long getLong(String columnName) throws SQLException {
        return cur().getLong(columnName);
    }

    public float getFloat(String columnName) throws SQLException {
        return cur().getFloat(columnName);
    }

    public double getDouble(String columnName) throws SQLException {
        return cur().getDouble(columnName);
    }

    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        return cur().getBigDecimal(columnName, scale);
    }

    public byte[] getBytes(String columnName) throws SQLException {
        return cur().getBytes(columnName);
    }

    public Date getDate(String columnName) throws SQLException {
        return cur().getDate(columnName);
    }

    public Time getTime(String columnName) throws SQLException {
        return cur().getTime(columnName);
    }

    public Timestamp getTimestamp(String columnName) throws SQLException {
        return cur().getTimestamp(columnName);
    }

    public InputStream getAsciiStream(String columnName) throws SQLException {
        return cur().getAsciiStream(columnName);
    }

    public InputStream getUnicodeStream(String columnName) throws SQLException {
        return cur().getUnicodeStream(columnName);
    }

    public InputStream getBinaryStream(String columnName) throws SQLException {
        return cur().getBinaryStream(columnName);
    }

    public Object getObject(String columnName) throws SQLException {
        return cur().getObject(columnName);
    }

    public Reader getCharacterStream(String columnName) throws SQLException {
        return cur().getCharacterStream(columnName);
    }

    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        return cur().getBigDecimal(columnName);
    }

    public Object getObject(String columnName, Map map) throws SQLException {
        return cur().getObject(columnName, map);
    }

    public Ref getRef(String columnName) throws SQLException {
        return cur().getRef(columnName);
    }

    public Blob getBlob(String columnName) throws SQLException {
        return cur().getBlob(columnName);
    }

    public Clob getClob(String columnName) throws SQLException {
        return cur().getClob(columnName);
    }

    public Array getArray(String columnName) throws SQLException {
        return cur().getArray(columnName);
    }

    public Date getDate(String columnName, Calendar cal) throws SQLException {
        // Calendar overloads forward the calendar together with the name; the conversion happens
        // in the chosen cursor.
        return cur().getDate(columnName, cal);
    }

    public Time getTime(String columnName, Calendar cal) throws SQLException {
        return cur().getTime(columnName, cal);
    }

    public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
        return cur().getTimestamp(columnName, cal);
    }

    public URL getURL(String columnName) throws SQLException {
        // As with every getter here, there is one cur() call per read, so reading several columns
        // of a total row repeats the member search each time.
        return cur().getURL(columnName);
    }
}
