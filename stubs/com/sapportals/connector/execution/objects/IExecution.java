// Stand-in for the connector framework API (com.sapportals.connector): execution.
package com.sapportals.connector.execution.objects;

/**
 * Execution of an object query.
 */
public interface IExecution {
}
