package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;
import com.sap.ip.bi.sdk.dac.connector.jca.BIManagedConnectionFactory;

import java.util.Properties;

import javax.resource.ResourceException;

/**
 * Managed connection factory of the JDBC connector: its connections are JDBCConnections, opened
 * with the settings Driver, Url, UserName and Password.
 */
public class JDBCManagedConnectionFactory extends BIManagedConnectionFactory {

    protected ConnectorConnection createConnectorConnection(Properties properties) throws ResourceException {
        // Every call returns a new JDBCConnection built from the given properties; nothing here
        // reuses an earlier connection.
        return new JDBCConnection(properties);
    }
}
