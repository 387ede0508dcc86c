package com.sap.ip.bi.sdk.dac.result.impl;

/**
 * A dimension representing a row or column in the result set.
 * Each dimension can consist of one or more member entries.
 * Each member consists of one or more dimension attributes.
 * The attributes can be thought of as the reference objects that
 * uniquely identify a particular row/column.
 */
public interface IBIDimensionCursor
        extends com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor, IBIResultSet, IBISynchronizeCursor {

}
