// Stand-in for the connector framework API (com.sapportals.connector): failed connection.
package com.sapportals.connector.connection;

import com.sapportals.connector.ConnectorException;

/**
 * A connection could not be opened.
 */
public class ConnectionFailedException extends ConnectorException {

	public ConnectionFailedException(String message) {
		super(message);
	}
}
