// Stand-in for the connector framework API (com.sapportals.connector): relations metadata.
package com.sapportals.connector.metadata.relations;

/**
 * Metadata of the relations between objects.
 */
public interface IRelationsMetaData {
}
