package com.sap.ip.bi.sdk.dac.relational.sql.model.schema.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumnQuantifier;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLRangeVar;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * 
 * <p>
 * SQL range var data structure class
 * </p>
 *
 */
public final class BISQLRangeVar extends BISQLBaseObject implements
        IBISQLBaseObject, IBISQLRangeVar, IBISQLColumnQuantifier {

    private String rangevar = "";
    
    /**
     * Constructor. Creates an empty rangevar object.
     * 
     * @param meta
     *            Database meta data
     * @throws BISQLException
     */
    public BISQLRangeVar(DatabaseMetaData meta) throws BISQLException {
        super(meta);
        
        // Defaults to an empty string, so getExpression on an unnamed range variable returns an
        // empty buffer instead of throwing.
        rangevar = "";
    }
    
    /**
     * Constructor.
     * 
     * @param meta
     *            Database meta data
     * @param rangevar
     *            The rangevar name
     * @throws BISQLException
     */
    public BISQLRangeVar(DatabaseMetaData meta, String rangevar) throws BISQLException {
        super(meta);
        // A null name is stored and fails only when the expression is requested.
        this.rangevar = rangevar;
    }

    public void setRangevar(String rangevar) {
        this.rangevar = rangevar;
    }

    public String getRangevar() {
        return this.rangevar;
    }

    /**
     * Renders the range variable name as is. Only null is rejected, with "rangeVar" as the message
     * argument; the empty default yields an empty expression.
     */
    @Override
    public StringBuffer getExpression() throws BISQLException {
        if (rangevar == null) {
            throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(),
                    "sdk.dac.rel.query_3002", new Object[] { "rangeVar" });
        }
        return new StringBuffer(rangevar);
    }
    
}
