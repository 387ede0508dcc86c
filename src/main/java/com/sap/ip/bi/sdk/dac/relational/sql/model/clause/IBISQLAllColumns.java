package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

/**
 * All columns (*) of an optional range variable.
 */
public interface IBISQLAllColumns extends IBISQLSelectItem {
}
