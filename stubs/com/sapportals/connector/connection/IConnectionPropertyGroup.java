// Stand-in for the connector framework API (com.sapportals.connector): property group.
package com.sapportals.connector.connection;

/**
 * A named group of connection properties.
 */
public interface IConnectionPropertyGroup {
}
