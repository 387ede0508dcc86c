package com.sap.ip.bi.sdk.dac.connector.jca;

import com.sapportals.connector.connection.IConnectionFactory;
import com.sapportals.connector.connection.IConnectionSpec;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;

/**
 * The connection factory of a BIManagedConnectionFactory: each connection is allocated through
 * the connection manager with a BIConnectionSpec as request info, by default the settings of the
 * managed connection factory.
 */
class BIConnectionFactoryImpl
    implements IConnectionFactory
{
    private final BIManagedConnectionFactory managedConnectionFactory;
    private final ConnectionManager connectionManager;

    BIConnectionFactoryImpl(BIManagedConnectionFactory managedConnectionFactory, ConnectionManager connectionManager)
    {
        this.managedConnectionFactory = managedConnectionFactory;
        this.connectionManager = connectionManager;
    }

    public Connection getConnection()
        throws ResourceException
    {
        // Passes the factory's own settings object, so later setPropertyValue calls on the factory
        // reach later connections.
        return getConnectionEx(managedConnectionFactory.settings);
    }

    public IConnectionSpec getConnectionSpec()
    {
        // A new, empty spec per call; fill it and pass it to getConnectionEx.
        return new BIConnectionSpec();
    }

    public Connection getConnectionEx(IConnectionSpec spec)
        throws ResourceException
    {
        // A spec that is no ConnectionRequestInfo fails here with ClassCastException.
        return (Connection) connectionManager.allocateConnection(managedConnectionFactory, (ConnectionRequestInfo) spec);
    }
}
