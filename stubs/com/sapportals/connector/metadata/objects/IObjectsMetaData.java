// Stand-in for the connector framework API (com.sapportals.connector): objects metadata.
package com.sapportals.connector.metadata.objects;

/**
 * Metadata of the objects a connection offers.
 */
public interface IObjectsMetaData {
}
