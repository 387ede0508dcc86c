package com.sap.ip.bi.sdk.dac.result;

import java.util.List;

/**
 * Axis cursor interface. MANDATORY starts with a null slot, so the first real column sits at index
 * 1, matching the 1-based column numbering of JDBC.
 */
public interface IBIAxisCursor extends IBIResultSet {

    /**
     * Mandatory columns.
     */
    static final IBICursorColumn[] MANDATORY = {
        null,
        IBICursorColumn.MEMBER_CAPTION,
        IBICursorColumn.MEMBER_UNIQUE_NAME,
        IBICursorColumn.LEVEL_UNIQUE_NAME,
        IBICursorColumn.LEVEL_NUMBER,
        IBICursorColumn.DISPLAY_INFO
    };

    // no optional
    static final IBICursorColumn[] OPTIONAL = {};

	/**
	 * Return this axis cursors ordinal.
	 * 
	 * @return ordinal
	 */
	public int getOrdinal();

	/**
	 * Return this axis cursors dimension cursors.
	 * 
	 * @return list of dimension cursors
	 */
	public List getDimensionCursor();

	/**
	 * Return this axis cursors data set.
	 * 
	 * @return data set
	 */
	public IBIDataSet getDataSet();
}
