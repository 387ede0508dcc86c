/*
 * Hands callers one BIManagedConnection and answers from its physical connection. A view comes
 * from the connector's connection where the connector provides one, and from the BIConnection
 * superclass otherwise. close and invalidate become connection events of the managed connection.
 */
package com.sap.ip.bi.sdk.dac.connector.jca;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnection;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import javax.resource.ResourceException;

/**
 * The connection handed to callers: the relational or OLAP view is the connector's physical
 * connection; close() lets the connection manager destroy the managed connection.
 */
public class BIConnectionHandle
    extends BIConnection
{
    private final BIManagedConnection managedConnection;

    BIConnectionHandle(BIManagedConnection managedConnection)
    {
        this.managedConnection = managedConnection;
        // The connection info is taken once, when the handle is built.
        connectionInfo = managedConnection.getConnectionInfo();
    }

    public IBIRelational getRelational()
        throws BIResourceException
    {
        IBIRelational relational = managedConnection.getRelational();
        // A null relational view means the connector offers none, so the superclass behavior
        // applies.
        return relational != null ? relational : super.getRelational();
    }

    public IBIOlap getOlap()
        throws BIResourceException
    {
        Object connection = managedConnection.getConnectorConnection();
        // The physical connection serves as the OLAP view only when it implements IBIOlap.
        return connection instanceof IBIOlap ? (IBIOlap) connection : super.getOlap();
    }

    public Boolean supports(IBIConnection.Supports supports)
        throws BIResourceException
    {
        // Mirrors getRelational and getOlap; any other feature, or null, gives false.
        return Boolean.valueOf(supports == IBIConnection.Supports.RELATIONAL ? managedConnection.getRelational() != null
            : supports == IBIConnection.Supports.OLAP && managedConnection.getConnectorConnection() instanceof IBIOlap);
    }

    public void close()
        throws ResourceException
    {
        // true raises a closed event; invalidate passes false and raises an error event.
        managedConnection.fireEvent(this, true);
    }

    /**
     * Reports the lost physical connection, so the managed connection is destroyed.
     */
    public void invalidate()
        throws BIResourceException
    {
        managedConnection.fireEvent(this, false);
    }
}
