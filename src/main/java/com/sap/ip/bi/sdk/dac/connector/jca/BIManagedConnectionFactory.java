package com.sap.ip.bi.sdk.dac.connector.jca;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;

import java.io.PrintWriter;
import java.util.Properties;
import java.util.Set;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;

/**
 * Base of the connectors' managed connection factories: a connector supplies only its physical
 * connection, made from the properties of the connection spec.
 */
public abstract class BIManagedConnectionFactory
    implements ManagedConnectionFactory
{
    /**
     * transient: not serialized with the factory, so it is null after deserialization until set
     * again.
     */
    private transient PrintWriter logWriter;

    /**
     * The settings the factory is deployed with, set before createConnectionFactory(); a
     * connection asked for without a spec opens with them.
     */
    final BIConnectionSpec settings = new BIConnectionSpec();

    /**
     * Reaches every later connection opened without a spec, also through factories already
     * created, since they read settings at each call.
     */
    public void setPropertyValue(String name, Object value)
    {
        settings.setPropertyValue(name, value);
    }

    /**
     * Opens the connector's physical connection with the given settings.
     */
    protected abstract ConnectorConnection createConnectorConnection(Properties properties)
        throws ResourceException;

    /**
     * The relational view of a physical connection: the connection itself where it is an
     * IBIRelational, else null.
     */
    protected IBIRelational getRelational(ConnectorConnection connection)
    {
        // Override where the relational view is an object other than the connection.
        return connection instanceof IBIRelational ? (IBIRelational) connection : null;
    }

    /**
     * A connection factory allocating through a BIConnectionManager.
     */
    public Object createConnectionFactory()
        throws ResourceException
    {
        return createConnectionFactory(new BIConnectionManager());
    }

    public Object createConnectionFactory(ConnectionManager connectionManager)
        throws ResourceException
    {
        return new BIConnectionFactoryImpl(this, connectionManager);
    }

    public ManagedConnection createManagedConnection(Subject subject, ConnectionRequestInfo info)
        throws ResourceException
    {
        // Any other request info, null included, gives an empty spec: the connection then opens
        // without the factory's settings.
        return new BIManagedConnection(this, info instanceof BIConnectionSpec ? (BIConnectionSpec) info : new BIConnectionSpec());
    }

    /**
     * Managed connections are not pooled, so none matches.
     */
    public ManagedConnection matchManagedConnections(Set connections, Subject subject, ConnectionRequestInfo info)
        throws ResourceException
    {
        // Null means no match, so every allocation creates a new managed connection.
        return null;
    }

    public void setLogWriter(PrintWriter logWriter)
        throws ResourceException
    {
        this.logWriter = logWriter;
    }

    public PrintWriter getLogWriter()
        throws ResourceException
    {
        return logWriter;
    }
}
