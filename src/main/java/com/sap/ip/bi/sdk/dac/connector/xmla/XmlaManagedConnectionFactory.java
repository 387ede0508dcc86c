package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;
import com.sap.ip.bi.sdk.dac.connector.jca.BIManagedConnectionFactory;

import java.util.Properties;

import javax.resource.ResourceException;

/**
 * Managed connection factory of the XMLA connector: its connections are XmlaConnections.
 */
public class XmlaManagedConnectionFactory extends BIManagedConnectionFactory {

	protected ConnectorConnection createConnectorConnection(Properties properties) throws ResourceException {
		// Each call creates a new XmlaConnection from the given properties.
		return new XmlaConnection(properties);
	}

	/**
	 * The relational view of the OLAP connection: cubes as tables.
	 */
	protected IBIRelational getRelational(ConnectorConnection connection) {
		// Only a connection made by createConnectorConnection is an XmlaConnection; any other type
		// throws ClassCastException here.
		return ((XmlaConnection) connection).getRelational();
	}
}
