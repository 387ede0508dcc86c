package com.sap.ip.bi.sdk.dac.result;

import java.sql.ResultSet;

/**
 * <code>IBIResultSet</code> interface is a JDBC <code>ResultSet</code>
 * interface that <b>does not</b> introduce any new methods.
 */
public interface IBIResultSet extends ResultSet {

    // no custom methods

}
