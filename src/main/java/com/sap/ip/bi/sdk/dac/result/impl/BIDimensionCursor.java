/*
 * Presents one dimension of a query result as a cursor over a source result set, and derives one
 * attribute cursor per attribute found among the column names. Attribute columns are those whose
 * names start with "Attribute.". findAttributes collects the distinct attribute prefixes, and
 * mapAttributes turns each prefix into an index map of its columns. getDimensionAttributeCursor
 * pairs each prefix with its map in a BIDimensionAttributeCursor, builds that list once and caches
 * it. Both scans read column names through the inherited getMetaData, and member and dimension
 * lookups always throw at this level.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIDimensionCursorFilter;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BIDimensionCursor extends BIDimensionCursorFilter implements IBIDimensionCursor, IBISynchronizeCursor {

    private static final boolean tracePrivateMethods = false;
    private static final Location loggingLoc = Location.getLocation(BIDimensionCursor.class.getName());
    private static final Category loggingCat = BILoggingSetup.QUERY.getCategory();

    private IBIMonitor monitor = null;
    private String name = null;
    private String attrPrefix = null;
    private String description = null;
    private BIDataSet dataSet = null;
    private IBIAxisCursor axis = null;
    /**
     * Built lazily by getDimensionAttributeCursor; null means not yet built, and once built the
     * same list is returned on every later call.
     */
    private List attrCursorList = null;
    private int offset = 0;
    private int length = 0;

    /**
     * The two constructors differ only in whether a connection info is handed to the superclass;
     * both fix the attribute column prefix to "Attribute." and leave the description unset.
     */
    BIDimensionCursor(String name, IBIAxisCursor axis, IBIResultSet source, int offset, int length) throws SQLException {
        super(source, name, offset, length);
        this.name = name;
        this.description = null;
        this.axis = axis;
        this.offset = offset;
        this.length = length;
        this.attrPrefix = "Attribute.";
    }

    BIDimensionCursor(IBIConnectionInfo connectionInfo, String name, IBIAxisCursor axis, IBIResultSet source, int offset, int length) throws SQLException
    {
        super(connectionInfo, source, name, offset, length);
        this.name = name;
        this.description = null;
        this.axis = axis;
        this.offset = offset;
        this.length = length;
        this.attrPrefix = "Attribute.";
    }
    
    /**
     * @return the name of the dimension.
     */
    public String getName() {
        String method = "getName()";
        loggingLoc.entering(method);
        try {
            return name;
        } catch (Throwable t) {
            throw (t);
        }
    }

    public com.sap.ip.bi.sdk.dac.result.IBIAxisCursor getAxisCursor() {
        String method = "getAxisCursor()";
        loggingLoc.entering(method);
        try {
            return axis;
        } catch (Throwable t) {
            throw (t);
        }
    }

    public List getDimensionAttributeCursor() throws SQLException {
        String method = "getDimensionAttributeCursor()";
        loggingLoc.entering(method);
        try {
            // The list is built only on the first call; the order of its cursors follows HashSet
            // iteration over the attribute names and is therefore unspecified.
            if (attrCursorList == null) {
                attrCursorList = new ArrayList();
                Set attrNames = findAttributes();
                Iterator iter = attrNames.iterator();
                while (iter.hasNext()) {
                    String attr = (String) iter.next();
                    // Each attribute gets the positions of all its columns, e.g. prefix
                    // "Attribute.Color." gives {2, 2, 3} when columns 2 and 3 carry it.
                    int[] indexMap = mapAttributes(attr);
                    attrCursorList.add(new BIDimensionAttributeCursor(connectionInfo, this, attr, indexMap));
                }
            }
            return attrCursorList;
        } catch (Throwable t) {
            throw (t);
        }
    }

    public Object getMember() throws SQLException {
        String method = "getMember()";
        loggingLoc.entering(method);
        try {
            // A dimension as a whole has no member, so the call always fails with message code
            // sdk_1002, logged as thrown before it propagates.
            BISQLException sqx = new BISQLException(connectionInfo.getLocale(), "sdk_1002");
            loggingLoc.throwing(method, sqx);
            throw sqx;
        } catch (Throwable t) {
            throw (t);
        }
    }

    public boolean isResultPosition() throws SQLException {
        // A dimension cursor never stands on a result position.
        return false;
    }

    public Object getDimension() throws SQLException {
        String method = "getDimension()";
        loggingLoc.entering(method);
        try {
            BISQLException sqx = new BISQLException(connectionInfo.getLocale(), "sdk_1002");
            loggingLoc.throwing(method, sqx);
            throw sqx;
        } catch (Throwable t) {
            throw (t);
        }
    }

    /**
     * Returns a compact index map for one attribute prefix: element 0 holds the number of matching
     * columns, and elements 1..n hold their 1-based column indexes in metadata order. A scratch
     * array sized for every column is filled first and then trimmed by copying. Example: columns
     * "Key", "Attribute.Color.Key", "Attribute.Color.Text" with prefix "Attribute.Color." fill tmp
     * as {2, 2, 3, 0}, trimmed to {2, 2, 3}; with no match the result is {0}.
     */
    private int[] mapAttributes(String attrName) throws SQLException {
        String method = "mapAttributes(String)";
        try {
            ResultSetMetaData meta = getMetaData();
            int count = meta.getColumnCount();
            int[] tmp = new int[count + 1];
            tmp[0] = 0;
            int offset = 0;
            for (int i = 1; i <= count; i++) {
                String colName = meta.getColumnName(i);
                // Columns without a name are skipped rather than matched.
                if ((colName != null) && colName.startsWith(attrName)) {
                    tmp[++offset] = i;
                }
            }

            tmp[0] = offset;

            int[] map = new int[offset + 1];
            System.arraycopy(tmp, 0, map, 0, offset + 1);
            return map;
        } finally {
            loggingLoc.exiting();
        }
    }

    /**
     * Collects the distinct attribute prefixes among columns whose names start with attrPrefix.
     * Several columns of one attribute collapse into one set entry, and a result with no attribute
     * columns gives an empty set.
     */
    private Set findAttributes() throws SQLException {
        String method = "findAttributes()";
        try {
            ResultSetMetaData meta = getMetaData();
            int count = meta.getColumnCount();
            HashSet attrNames = new HashSet();

            for (int i = 1; i <= count; i++) {
                String colName = meta.getColumnName(i);
                if ((colName != null) && colName.startsWith(attrPrefix)) {
                    attrNames.add(attrName(colName));
                }
            }

            return attrNames;
        } finally {
            loggingLoc.exiting();
        }
    }

    private String attrName(String columnName) {
        String method = "attrName(String)";
        try {
            // Cuts the name after the first dot that follows the prefix, keeping that dot, so
            // "Attribute.Color.Key" (dot at index 15, end index 16) becomes "Attribute.Color.".
            // The kept dot stops mapAttributes from also matching a longer attribute such as
            // "Attribute.ColorCode.".
            return columnName.substring(0, columnName.indexOf(".", attrPrefix.length()) + 1);
        } finally {
            loggingLoc.exiting();
        }
    }

    protected IBIResultSet.Type getResultSetType() {
        // Identifies this cursor's result set type as ACCESS.
        return IBIResultSet.Type.ACCESS;
    }
}
