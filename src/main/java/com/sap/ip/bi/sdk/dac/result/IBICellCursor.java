/*
 * Lists the columns that a cell cursor must offer (value, data type, status and formatted value)
 * and declares no optional ones.
 */
package com.sap.ip.bi.sdk.dac.result;

public interface IBICellCursor extends com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet {

    /**
     * Mandatory columns.
     */
    static final IBICursorColumn[] MANDATORY = {
        null,
        IBICursorColumn.VALUE,
        IBICursorColumn.DATATYPE,
        IBICursorColumn.STATUS,
        IBICursorColumn.FORMATTED_VALUE
    };

    // no optional
    static final IBICursorColumn[] OPTIONAL = {};
}
