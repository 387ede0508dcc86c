package com.sap.ip.bi.sdk.dac.connector.jca;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnection;
import com.sap.ip.bi.sdk.dac.connector.xmla.XmlaConnection;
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
        connectionInfo = managedConnection.getConnectionInfo();
    }

    public IBIRelational getRelational()
        throws BIResourceException
    {
        Object connection = managedConnection.getConnectorConnection();
        return connection instanceof IBIRelational ? (IBIRelational) connection
            : connection instanceof XmlaConnection ? ((XmlaConnection) connection).getRelational() : super.getRelational();
    }

    public IBIOlap getOlap()
        throws BIResourceException
    {
        Object connection = managedConnection.getConnectorConnection();
        return connection instanceof IBIOlap ? (IBIOlap) connection : super.getOlap();
    }

    public Boolean supports(IBIConnection.Supports supports)
        throws BIResourceException
    {
        Object connection = managedConnection.getConnectorConnection();
        return Boolean.valueOf(supports == IBIConnection.Supports.RELATIONAL
            ? connection instanceof IBIRelational || connection instanceof XmlaConnection
            : supports == IBIConnection.Supports.OLAP && connection instanceof IBIOlap);
    }

    public void close()
        throws ResourceException
    {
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
