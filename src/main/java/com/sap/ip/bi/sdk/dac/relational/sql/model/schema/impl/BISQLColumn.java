package com.sap.ip.bi.sdk.dac.relational.sql.model.schema.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumn;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * <p>
 * SQL column data structure class.
 * </p>
 */
public final class BISQLColumn extends BISQLBaseObject implements
        IBISQLBaseObject, IBISQLColumn {

    private String column = null;

    /**
     * Constructor. Creates an empty column object.
     * 
     * @param meta
     *            Database meta data
     * @throws BISQLException 
     */
    @SuppressWarnings("unused")
    private BISQLColumn(DatabaseMetaData meta) throws BISQLException {
        super(meta);
    }
    
    /**
     * Constructor.
     * 
     * @param meta
     *            Database meta data
     * @param column
     *            The name of the column.
     * @throws BISQLException
     */
    public BISQLColumn(DatabaseMetaData meta, String column) throws BISQLException {
        super(meta);
        // Null is accepted here; the check happens only in getExpression.
        this.column = column;
    }

    public void setColumn(String column) {
        this.column = column;
    }
    
    public String getColumn() {
        return this.column;
    }

    /**
     * Renders the column name unchanged, with no qualifier or quoting. A null name raises the
     * query error naming "column"; an empty string passes through.
     */
    @Override
    public StringBuffer getExpression() throws BISQLException {
        if (column == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(),
                    "sdk.dac.rel.query_3002", new Object[] { "column" });
        }
        return new StringBuffer(column);
    }
    
}
