/*
 * Combines the public axis cursor with the synchronizing cursor and declares a method that creates
 * dimension cursors.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import java.sql.SQLException;

/**
 * Axis Cursor interface
 */
public interface IBIAxisCursor extends
        com.sap.ip.bi.sdk.dac.result.IBIAxisCursor,
        IBISynchronizeCursor {

    com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor createDimensionCursor(String queryName, int ordinal, int position)
            throws SQLException;

}
