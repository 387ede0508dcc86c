// Stand-in for the connector framework API (com.sapportals.connector): functions metadata.
package com.sapportals.connector.metadata.functions;

/**
 * Metadata of the functions a connection offers.
 */
public interface IFunctionsMetaData {
}
