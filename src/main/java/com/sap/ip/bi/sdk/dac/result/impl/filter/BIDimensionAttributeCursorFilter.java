/*
 * Dimension attribute cursor filter built on BIRemappingResultSetFilter; it adds no behavior of
 * its own, and both constructors pass the source, filter name and index array straight to the
 * superclass.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;

import java.sql.SQLException;

public class BIDimensionAttributeCursorFilter
        extends BIRemappingResultSetFilter {

    public BIDimensionAttributeCursorFilter(IBIResultSet source, String filter_name, int[] indices) throws SQLException {
        super(source, filter_name, indices);
    }

    /**
     * Same as above but also hands the connection info to the superclass.
     */
    public BIDimensionAttributeCursorFilter(IBIConnectionInfo connection_info, IBIResultSet source, String filter_name, int[] indices) throws SQLException {
        super(connection_info, source, filter_name, indices);
    }

}
