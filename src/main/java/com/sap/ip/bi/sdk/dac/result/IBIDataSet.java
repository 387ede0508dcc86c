package com.sap.ip.bi.sdk.dac.result;

import java.sql.SQLException;
import java.util.List;

/**
 * A data set is itself a cell cursor, and it also gives access to its axis cursors.
 */
public interface IBIDataSet extends IBICellCursor {

    /**
     * Axis ordinals follow the usual order: 0 is columns, 1 is rows, 2 is pages.
     */
    public static final int COLUMNS = 0;

    public static final int ROWS = 1;

    public static final int PAGES = 2;

    /**
     * Returns all axis cursors. It may throw because axes may come from the source only on demand.
     */
    public List getAxisCursor() throws SQLException;

    /**
     * Return this data set's axis cursor corresponding to the passed ordinal.
     *
     * @param ordinal
     * @return axis cursor
     */
    public IBIAxisCursor getAxisCursor(int ordinal) throws SQLException;

    /**
     * Get underlining source object
     *
     * @return object
     * @throws SQLException
     */
    public Object getSource() throws SQLException;
}
