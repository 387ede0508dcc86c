package com.sap.ip.bi.sdk.dac.result.impl;

/**
 * Cursor over the attributes of dimension members that can be
 * kept in step with its source cursor.
 */
public interface IBIDimensionAttributeCursor
        extends com.sap.ip.bi.sdk.dac.result.IBIDimensionAttributeCursor,
        IBISynchronizeCursor {
}
