package com.sap.ip.bi.sdk.dac.result.impl;

import java.sql.SQLException;

/**
 * The interface of a multi-dimensional data set.
 * An instance of this interface contains all the information
 * and data returned from a query execution to the underlying database.
 */
public interface IBIDataSet extends com.sap.ip.bi.sdk.dac.result.IBIDataSet {


    /**
     * Creates a new IBIAxisCursor from a given IBIResultSetData component
     * to hold all of the member info like names and shortnames in a
     * tabular form.  Also specify whether the underlying cursor should be
     * updatable.
     *
     * @param result_data    the underlying data for this cursor.
     * @param meta_data      the meta data for each column in the cursor.
     * @param updateable     whether this cursor should be updatable.
     */
    public IBIAxisCursor createAxisCursor(IBIResultSetData result_data,
                                          IBIColumnMetaData[] meta_data,
                                          boolean updateable) throws SQLException;

    /**
     * Creates a new IBIAxisCursor from a given IBIResultSetData component
     * to hold all of the member info like names and shortnames in a
     * tabular form.
     *
     * @param result_data    the underlying data for this cursor.
     * @param meta_data      the meta data for each column in the cursor.
     */
    public IBIAxisCursor createAxisCursor(IBIResultSetData result_data,
                                          IBIColumnMetaData[] meta_data) throws SQLException;

}
