// Stand-in for the connector framework API (com.sapportals.connector): query.
package com.sapportals.connector.execution.objects;

/**
 * Object query.
 */
public interface IQuery {
}
