package com.sap.ip.bi.sdk.dac.result.impl;

/**
 * Maps positions in a result set that has added total rows or columns back to the original
 * positions, per axis ordinal.
 */
public interface IBITotalsInfo {

    /**
     * Gets the IBIDimensionCursor that represents the member totaled at the given row or column of a total row or
     * column.
     */
    public com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor getMemberInfo(int axisOrdinal, int row, int column);

    /**
     * Gets the IBIDataSet of the cell at the given row and column.
     */
    public com.sap.ip.bi.sdk.dac.result.IBIDataSet getCellInfo(int row, int column);

    /**
     * Check to see if the given row on the given axis ordinal is a total row or column.
     */
    public boolean isTotalRow(int axisOrdinal, int row);

    /**
     * Check to see if the given position of the given row on the given axis ordinal is a total.
     */
    public boolean isTotalPosition(int axisOrdinal, int position, int row);

    /**
     * Gets the original index of the given total row.
     */
    public int getOriginalIndex(int axisOrdinal, int row);

    /**
     * Gets the row count on the given axis, either of the original or of the totaled result set.
     */
    public int getRowCount(int axisOrdinal, boolean original);

}
