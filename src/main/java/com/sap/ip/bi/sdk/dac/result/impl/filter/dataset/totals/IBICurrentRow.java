/*
 * Reports a current position as an axis index and a row index.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

public interface IBICurrentRow {

    public int getCurrentAxis();

    public int getCurrentRow();
}
