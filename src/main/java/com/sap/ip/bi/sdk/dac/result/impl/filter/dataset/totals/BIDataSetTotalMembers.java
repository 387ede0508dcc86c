/*
 * Wraps another data set so that each of its axis cursors is replaced by a
 * BIAxisCursorTotalMembers built around that cursor and this wrapper. Axis cursors are reached
 * only through a read-only list that getAxisCursor creates on first request; the list fills the
 * shared axis array on its first get or size call. Building axis cursors directly from raw data is
 * refused.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.SQLException;
import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

/**
 * Data set wrapping a source data set, whose axis cursors
 * carry additional total members.
 */
public class BIDataSetTotalMembers extends BIResultSet implements IBIDataSet {

    /**
     * Read-only List view over the axis array; AbstractList supplies iteration and the other reads
     * on top of get and size.
     */
    private class AxisCursorList extends AbstractList implements List {
        public Object get(int index) {
            assertAxisCursorArray();
            return axis[index];
        }

        public int size() {
            assertAxisCursorArray();
            return axis.length;
        }

        // Lazily wraps the source's axis cursors; the order is taken as is or reversed.
        private void assertAxisCursorArray() {
            // Runs only while axis is null, so later calls return the same wrapper objects.
            if (axis == null) {
                try {
                    Object[] a = source.getAxisCursor().toArray();
                    axis = new Object[a.length];
                    for (int i = 0; i < a.length; i++) {
                        // When revertAxisOrder is false the index runs backwards: with three
                        // source axes, axis[0] wraps a[2], axis[1] wraps a[1] and axis[2] wraps
                        // a[0]; when true, axis[i] wraps a[i].
                        axis[i] = new BIAxisCursorTotalMembers(connectionInfo, BIDataSetTotalMembers.this, (IBIAxisCursor) a[(revertAxisOrder) ? i : (a.length - 1) - i]);
                    }
                } catch (SQLException ex) {
                    // List methods cannot throw checked exceptions, so a SQLException is rethrown
                    // as an unchecked BIRuntimeException.
                    throw new BIRuntimeException(connectionInfo.getLocale(), ex);
                }
            }
        }

        /**
         * Every mutator throws, which keeps the list and the axis array it mirrors fixed once
         * built.
         */
        public void add(int index, Object element) {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }

        public boolean add(Object o) {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }

        public boolean addAll(int index, Collection c) {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }

        public void clear() {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }

        public Object remove(int index) {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }

        public Object set(int index, Object element) {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }

    }

    private final IBIDataSet source;

    private List axisCursorList = null;

    /**
     * Wrapped axis cursors, filled lazily by AxisCursorList; null until the first read.
     */
    private Object[] axis = null;

    private final boolean revertAxisOrder;

    /**
     * Leaves source null and uses the default connection info; connectionInfo is a field inherited
     * from BIResultSet.
     */
    private BIDataSetTotalMembers() {
        super();
        revertAxisOrder = false;
        this.source = null;
        this.connectionInfo = IBIConnectionInfo.DEFAULT;
    }

    public BIDataSetTotalMembers(IBIConnectionInfo connectionInfo, IBIDataSet source, boolean revertAxisOrder) {
        super();
        this.revertAxisOrder = revertAxisOrder;
        this.source = source;
        this.connectionInfo = connectionInfo;
    }

    /**
     * Axis cursors come only from wrapping the source's, so building one from raw data is refused
     * with a BISQLException.
     */
    public IBIAxisCursor createAxisCursor(IBIResultSetData result_data, IBIColumnMetaData[] meta_data, boolean updateable) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    public IBIAxisCursor createAxisCursor(IBIResultSetData result_data, IBIColumnMetaData[] meta_data) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    public List getAxisCursor() throws SQLException {
        if (axisCursorList == null) axisCursorList = new AxisCursorList();
        return axisCursorList;
    }

    /**
     * Uses the same list as above; an ordinal outside 0 to size-1 fails with
     * ArrayIndexOutOfBoundsException from the array lookup.
     */
    public com.sap.ip.bi.sdk.dac.result.IBIAxisCursor getAxisCursor(int axisOrdinal) throws SQLException {
        if (axisCursorList == null) axisCursorList = new AxisCursorList();
        return (com.sap.ip.bi.sdk.dac.result.IBIAxisCursor) axisCursorList.get(axisOrdinal);
    }

    /**
     * Returns null rather than the wrapped data set.
     */
    public Object getSource() throws SQLException {
        return null;
    }

}
