package com.sap.ip.bi.sdk.dac.relational.query.sql;

/**
 * Renders an operation with its argument nodes as SQL.
 */
public interface IBIParseOperation {
}
