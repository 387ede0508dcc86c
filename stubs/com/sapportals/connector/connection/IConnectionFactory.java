// Stand-in for the connector framework API (com.sapportals.connector): connection factory.
package com.sapportals.connector.connection;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;

/**
 * Opens connections, with default settings or with those of a filled-in connection spec.
 */
public interface IConnectionFactory {

	Connection getConnection() throws ResourceException;

	/** A new, empty connection spec to fill in and pass to {@link #getConnectionEx}. */
	IConnectionSpec getConnectionSpec() throws ResourceException;

	Connection getConnectionEx(IConnectionSpec spec) throws ResourceException;
}
