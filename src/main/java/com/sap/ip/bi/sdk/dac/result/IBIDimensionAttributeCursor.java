package com.sap.ip.bi.sdk.dac.result;

/**
 * Cursor over the dimension attribute information of a dimension.
 */
public interface IBIDimensionAttributeCursor extends IBIResultSet {

    /**
     * Mandatory columns.
     */
    static final IBICursorColumn[] MANDATORY = {
        null,
        IBICursorColumn.VALUE
    };

    // no optional
    static final IBICursorColumn[] OPTIONAL = {};

    /**
     * The name of this attribute cursor within its dimension.
     */
    public String getName();

    /**
     * Back-reference to the dimension cursor that owns this attribute cursor.
     */
    public IBIDimensionCursor getDimensionCursor();
}
