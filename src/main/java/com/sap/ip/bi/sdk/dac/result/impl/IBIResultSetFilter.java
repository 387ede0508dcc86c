/*
 * Declares a named, described result set that is handed a source result set and an additional-data
 * result set.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import java.sql.SQLException;

public interface IBIResultSetFilter extends IBIResultSet {

    public String getFilterName();

    public String getFilterDescription();


    public void setSourceResultSet(IBIResultSet source) throws SQLException;

    public void setAdditionalDataResultSet(IBIResultSet additionalData) throws SQLException;


}
