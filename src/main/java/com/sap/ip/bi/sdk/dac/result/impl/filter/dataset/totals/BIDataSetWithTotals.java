package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBITotalsInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIForwardingResultSetFilter;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Data set wrapping a source data set with the total rows and columns that the totals info
 * describes. Its axis cursors count the total rows; its cells are read from the source data set
 * or, where an axis stands on a total row, from the totals info.
 */
public class BIDataSetWithTotals extends BIForwardingResultSetFilter implements IBIDataSet {

    private final com.sap.ip.bi.sdk.dac.result.impl.IBIDataSet source;

    private final IBITotalsInfo info;

    private final List axis;

    /**
     * With revertAxisOrder false the axis order is reversed, as in BIDataSetTotalMembers; with
     * true the source order is kept.
     */
    public BIDataSetWithTotals(IBIConnectionInfo connectionInfo, com.sap.ip.bi.sdk.dac.result.impl.IBIDataSet source, IBITotalsInfo info, boolean revertAxisOrder) throws SQLException {
        super(connectionInfo, IBIResultSet.Type.UNRESTRICTED);
        this.source = source;
        this.info = info;
        setSourceResultSet(source);
        Object[] a = source.getAxisCursor().toArray();
        Object[] wrapped = new Object[a.length];
        for (int i = 0; i < a.length; i++) {
            // With revertAxisOrder false and two source axes, wrapped[0] wraps a[1] and wrapped[1]
            // wraps a[0].
            wrapped[i] = new BIAxisCursorWithTotals(connectionInfo, this, (IBIAxisCursor) a[(revertAxisOrder) ? i : (a.length - 1) - i], info);
        }
        // getAxisCursor(int) indexes this list by position, so a position here can differ from the
        // source axis with the same ordinal.
        axis = Collections.unmodifiableList(Arrays.asList(wrapped));
    }

    public List getAxisCursor() throws SQLException {
        return axis;
    }

    public com.sap.ip.bi.sdk.dac.result.IBIAxisCursor getAxisCursor(int axisOrdinal) throws SQLException {
        return (com.sap.ip.bi.sdk.dac.result.IBIAxisCursor) axis.get(axisOrdinal);
    }

    public Object getSource() throws SQLException {
        return source;
    }

    /**
     * Runs after every move of a wrapped axis cursor. When every axis stands on a row and one of
     * them on a total row, the cell comes from the totals info (column row first, then row);
     * otherwise the source data set is brought in step with its own axes.
     */
    public void synchronize() throws SQLException {
        int[] row = new int[2];
        boolean total = false;
        for (Iterator i = axis.iterator(); i.hasNext();) {
            IBIAxisCursor a = (IBIAxisCursor) i.next();
            int r = a.synchGetRow();
            // A negative row on any axis ends the scan and reads from the source, even when an
            // earlier axis stood on a total row.
            if (r < 0) {
                total = false;
                break;
            }
            // Only ordinals 0 and 1 are recorded and checked for totals; a negative row on a
            // higher axis still forces the source.
            if (a.getOrdinal() < row.length) {
                row[a.getOrdinal()] = r;
                total |= info.isTotalRow(a.getOrdinal(), r);
            }
        }
        if (total) {
            // With only axis 0 present, row[1] stays 0. The source is not synchronized on total
            // cells.
            setSourceResultSet(info.getCellInfo(row[0], row[1]));
        } else {
            setSourceResultSet(source);
            source.synchronize();
        }
    }
}
