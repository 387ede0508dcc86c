/*
 * BIQuery holds a query expression and delegates execution, feature checks and model lookups to
 * the IBIQueryExecute it was built with. A command processor is created on first request and
 * reused, and it is given this query. Before each execute, that processor is synchronized.
 * Expressions are limited to BIQueryExpression, FeatureNode or null.
 */
package com.sap.ip.bi.sdk.dac.relational.query.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExecute;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.sql.ResultSet;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.foundation.expressions.FeatureNode;

/**
 * Relational query that is executed through an <em>IBIQueryExecute</em>.
 */
public class BIQuery implements IBIQuery {

    private IBIQueryExecute connection = null;
    
    private Object expression = null;

    private IBICommandProcessor cmd = null;
    
    /**
     * This default is always overwritten by the constructor argument, and its locale is used for
     * every error message.
     */
    private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
    
    /**
     * Creates a query bound to the given executor.
     *
     * @param connection
     * @param connectionInfo the loggin connection information.
     */
    public BIQuery(IBIQueryExecute connection, IBIConnectionInfo connectionInfo) {
        this.connection = connection;
        // The check throws before the object can be used, so every later call can rely on a
        // non-null executor.
        if (connection == null) {
        	throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_4000",  //$NON-NLS-1$
        		new Object[] {"connection"});  //$NON-NLS-1$
        }
        this.connectionInfo = connectionInfo;
        BIConnectionInfo.assertConnectionInfo(this.connectionInfo);
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.relational.query.IBIQuery#setExpression(java.lang.Object)
     */
    public void setExpression(Object expression) throws BIResourceException {
       // Passing null is allowed and clears the expression, while any other type is rejected with
       // a resource error.
       if (expression instanceof BIQueryExpression || expression instanceof FeatureNode || expression == null) {
           this.expression = expression;
       } else {
          throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1014"); //$NON-NLS-1$
       }
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.relational.query.IBIQuery#getExpression()
     */
	public Object getExpression() throws BIResourceException {
		return expression;
	}
    
    /**
     * Executes this query on the BW relational connection and returns a <em>ResultSet</em>.
     *
     * @return the result set for the query being run on the BW connection.
     * @throws BIResourceException
     */
    public ResultSet execute()
        throws BIResourceException {
	   // If a command processor exists, it is synchronized first, so the executor receives the
	   // query in its current state.
	   synchronize();
        if (connection != null) {
            return connection.execute(this);
        }
        throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_4003"); //$NON-NLS-1$
    }

    public boolean supports(IBIRelational.Supports feature) {
        // There is no null guard here, since the constructor already refuses a null executor.
        return connection.supports(feature);
    }

    public void synchronize() throws BIResourceException {
        // When no processor has been requested yet, there is nothing to synchronize and the call
        // does nothing.
        if (cmd != null) {
            cmd.synchronize();
        }
    }

    public IBICommandProcessor getCommandProcessor() throws BIResourceException {
        if (cmd == null) {
            // The processor is built once with this query and the same connection info, and later
            // calls return that same instance.
            cmd = new BICommandProcessor(this, connectionInfo);
        }
        return cmd;
    }

    public RefPackage getRefPackage(Class packageClass)
        throws BIResourceException {
        if (connection != null) {
            return connection.getRefPackage(packageClass);
        }
        throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_4003"); //$NON-NLS-1$
    }

}
