// Stand-in for the connector framework API (com.sapportals.connector): native query.
package com.sapportals.connector.execution.objects;

/**
 * Query in the native language of the connected system.
 */
public interface INativeQuery {
}
