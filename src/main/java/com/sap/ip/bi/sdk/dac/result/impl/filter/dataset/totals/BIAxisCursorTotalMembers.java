package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIAxisCursorFilter;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.SQLException;
import java.util.List;

/**
 * Axis cursor of a BIDataSetTotalMembers: moves with the wrapped source axis cursor and shows its
 * dimension cursors, but belongs to the wrapping data set.
 */
public class BIAxisCursorTotalMembers extends BIAxisCursorFilter implements IBIAxisCursor {

    private final BIDataSetTotalMembers data;

    private final IBIAxisCursor source;

    public BIAxisCursorTotalMembers(IBIConnectionInfo connectionInfo, BIDataSetTotalMembers data, IBIAxisCursor source) throws SQLException {
        super(connectionInfo);
        // Calls not overridden here are forwarded to the source, so the source axis cursor must
        // also be an IBIResultSet or this cast throws ClassCastException.
        setSourceResultSet((IBIResultSet) source);
        this.data = data;
        this.source = source;
    }

    public int getOrdinal() {
        // Ordinal and dimension cursors are those of the source axis, so they match its layout.
        return source.getOrdinal();
    }

    public List getDimensionCursor() {
        return source.getDimensionCursor();
    }

    public IBIDataSet getDataSet() {
        return data;
    }

    /**
     * As in every axis cursor, the owning data set brings its cells in step.
     */
    public void synchronize() throws SQLException {
        // The wrapping data set re-aligns the cells across all axes, not just this one.
        data.synchronize();
    }

    /**
     * Dimension cursors come only from the source axis, so creating one here always throws.
     */
    public IBIDimensionCursor createDimensionCursor(String queryName, int ordinal, int position) throws SQLException {
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }
}
