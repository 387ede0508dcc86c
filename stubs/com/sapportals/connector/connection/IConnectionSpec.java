// Stand-in for the connector framework API (com.sapportals.connector): connection settings.
package com.sapportals.connector.connection;

/**
 * The settings for opening a connection, as named properties.
 */
public interface IConnectionSpec {

	void setPropertyValue(String name, Object value);
}
