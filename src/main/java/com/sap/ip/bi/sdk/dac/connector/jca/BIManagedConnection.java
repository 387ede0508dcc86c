package com.sap.ip.bi.sdk.dac.connector.jca;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.AbstractManagedConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionDetails;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnectionMetaData;
import javax.security.auth.Subject;

/**
 * Managed connection holding the connector's physical connection, opened from the properties of
 * the connection spec; its handles are BIConnectionHandles.
 */
public class BIManagedConnection
    extends AbstractManagedConnection
{
    private final BIManagedConnectionFactory factory;

    public BIManagedConnection(BIManagedConnectionFactory factory, BIConnectionSpec spec)
        throws ResourceException
    {
        this.factory = factory;
        // The physical connection opens here; if that fails, no managed connection exists.
        connection = factory.createConnectorConnection(spec.getProperties());
        // Otherwise the connection info stays as inherited.
        if (connection instanceof IBIConnectionDetails)
        {
            connectionInfo = ((IBIConnectionDetails) connection).getConnectionInfo();
        }
    }

    /**
     * Subject and request info are ignored; every call makes a new handle on the same physical
     * connection.
     */
    public Object getConnection(Subject subject, ConnectionRequestInfo info)
        throws ResourceException
    {
        BIConnectionHandle handle = new BIConnectionHandle(this);
        getConnection().setBIConnection(handle);
        return handle;
    }

    public void associateConnection(Object connection)
        throws ResourceException
    {
        // Always throws: a handle stays with the managed connection that created it.
        throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * Nothing to release besides the physical connection, which destroy() closes.
     */
    public void cleanup()
        throws ResourceException
    {
    }

    public ManagedConnectionMetaData getMetaData()
        throws ResourceException
    {
        // Always throws; no metadata is offered.
        throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * The physical connection, if it is still alive.
     */
    ConnectorConnection getConnectorConnection()
        throws BIResourceException
    {
        return getConnection();
    }

    IBIRelational getRelational()
        throws BIResourceException
    {
        // The factory decides; null when the connection has no relational view.
        return factory.getRelational(getConnection());
    }

    /**
     * Tells the listeners that the handle was closed or failed; the connection manager's
     * listener then destroys this managed connection.
     */
    void fireEvent(BIConnectionHandle handle, boolean closed)
        throws BIResourceException
    {
        if (closed)
        {
            // close() sends the closed event, invalidate() the error event.
            fireConnectionClosedEvent(handle);
        }
        else
        {
            fireConnectErrorOccurredEvent(handle);
        }
    }
}
