package com.sap.ip.bi.sdk.dac.result.impl;

import java.sql.SQLException;

/**
 * Package-private contract for cursors that can follow a source cursor. The synch* methods do
 * their work in synchronized mode, next to the plain cursor methods.
 */
interface IBISynchronizeCursor {
    /**
     * Turns synchronization of this cursor with its source on or off.
     */
    public void setSynchronized(boolean synch) throws SQLException;

    /**
     * Checks to see if this cursor is synchronized.
     */
    public boolean isSynchronized() throws SQLException;

    /**
     * Brings this cursor in step with its source.
     */
    public void synchronize() throws SQLException;

    /**
     * Gets the current row in synchronized mode.
     */
    public int synchGetRow() throws SQLException;

    /**
     * Moves to the given absolute row in synchronized mode.
     */
    public boolean synchAbsolute(int row) throws SQLException;

    /**
     * Moves by the given number of rows in synchronized mode.
     */
    public boolean synchRelative(int row) throws SQLException;

    /**
     * Synch before first.
     */
    public void synchBeforeFirst() throws SQLException;

    /**
     * Synch after last.
     */
    public void synchAfterLast() throws SQLException;

    /**
     * Gets the column count in synchronized mode.
     */
    public int synchGetColumnCount() throws SQLException;

    /**
     * Gets the row count in synchronized mode.
     */
    public int synchGetRowCount() throws SQLException;


}
