// Stand-in for the connector framework API (com.sapportals.connector): unsupported capability.
package com.sapportals.connector.metadata;

import com.sapportals.connector.ConnectorException;

/**
 * The connection does not offer the requested capability.
 */
public class CapabilityNotSupportedException extends ConnectorException {

	public CapabilityNotSupportedException(String message) {
		super(message);
	}
}
