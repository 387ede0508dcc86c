// Stand-in for the connector framework API (com.sapportals.connector): connection metadata.
package com.sapportals.connector.connection;

/**
 * Metadata of an open connection.
 */
public interface IConnectionMetaData {
}
