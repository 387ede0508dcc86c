// Stand-in for the connector framework API (com.sapportals.connector): description of a connection spec.
package com.sapportals.connector.connection;

import java.util.Set;

/**
 * Describes the properties of a connection spec and their groups.
 */
public interface IConnectionSpecMetaData {

	Set retrieveAllConnectionPropertiesNames();

	Set getAllConnectionProperties();

	IConnectionProperty getConnectionProperty(String name);

	Set getAllConnectionPropertyGroups();

	IConnectionPropertyGroup getConnectionPropertyGroup(String name);

	Set retrieveAllConnectionPropertyGroupsNames();

	IConnectionPropertyGroup getDefaultConnectionPropertyGroup();
}
