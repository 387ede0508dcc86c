// Stand-in for the connector framework API (com.sapportals.connector): base exception.
package com.sapportals.connector;

/**
 * Failure of a connector operation.
 */
public class ConnectorException extends Exception {

	public ConnectorException(String message) {
		super(message);
	}
}
