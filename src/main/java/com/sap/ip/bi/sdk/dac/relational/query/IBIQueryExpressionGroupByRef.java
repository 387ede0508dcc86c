package com.sap.ip.bi.sdk.dac.relational.query;

/**
 * A group by column.
 */
public interface IBIQueryExpressionGroupByRef extends IBIQueryExpressionColumnRef {
}
