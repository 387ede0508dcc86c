// Stand-in for the connector framework API (com.sapportals.connector): description of a connection property.
package com.sapportals.connector.connection;

import com.sapportals.connector.metadata.primitives.IPrimitive;

import java.util.Set;

/**
 * Describes one property of a connection spec.
 */
public interface IConnectionProperty {

	IPrimitive getMetadata();

	String getType();

	boolean getIsMandatory();

	/** The allowed values, or null if any value is allowed. */
	Set getValidValues();

	Object getDefaultValue();

	/** The groups this property belongs to. */
	Set getComposingConnectionPropertyGroups();
}
