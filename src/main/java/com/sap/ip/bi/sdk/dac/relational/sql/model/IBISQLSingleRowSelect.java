package com.sap.ip.bi.sdk.dac.relational.sql.model;

/**
 * A select statement made of its clauses.
 */
public interface IBISQLSingleRowSelect extends IBISQLBaseObject {
}
