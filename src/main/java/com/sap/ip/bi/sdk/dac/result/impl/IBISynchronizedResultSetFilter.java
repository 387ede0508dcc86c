/*
 * Joins the result set filter contract with the cursor synchronization methods.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

public interface IBISynchronizedResultSetFilter extends IBIResultSetFilter, IBISynchronizeCursor {

}
