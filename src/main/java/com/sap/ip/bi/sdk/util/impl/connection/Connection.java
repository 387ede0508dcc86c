package com.sap.ip.bi.sdk.util.impl.connection;

/**
 * Anchor of the connection properties that BIConnectionFactory loads through
 * BIResourceProperties: for connect(type) the resource
 * com/sap/ip/bi/sdk/util/impl/connection/Connection&lt;type&gt;.properties (e.g. ConnectionJDBC.properties),
 * for connect() Connection.properties; each is overridden by the same name ending in
 * .local.properties and by a file registered with BIResourceProperties.setFile(Connection.class, path).
 * <p>
 * Keys: ManagedConnectionFactory (any case) names the javax.resource.spi.ManagedConnectionFactory
 * class; every key, this one included, is passed to the connection spec of its connection
 * factory; System.out.println=true switches on the print methods of the connection.
 */
public final class Connection
{
}
