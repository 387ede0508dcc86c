// Stand-in for the connector framework API (com.sapportals.connector): primitive type.
package com.sapportals.connector.metadata.primitives;

/**
 * Primitive type of a value, e.g. of a connection property.
 */
public interface IPrimitive {
}
