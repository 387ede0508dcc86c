// Stand-in for the connector framework API (com.sapportals.connector): native access.
package com.sapportals.connector.connection;

/**
 * Native access to the connected system.
 */
public interface INative {
}
