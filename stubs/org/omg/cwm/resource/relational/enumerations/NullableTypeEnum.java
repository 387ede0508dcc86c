// Stand-in for the CWM 1.1 JMI enumeration class org.omg.cwm.resource.relational.enumerations.NullableTypeEnum (no registry serves it): the literals this project uses.
package org.omg.cwm.resource.relational.enumerations;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * Literals of the enumeration NullableType.
 */
public final class NullableTypeEnum extends RefEnumBase implements NullableType {

	private static final String[] TYPE_NAME = {"Relational", "Enumerations", "NullableType"};

	public static final NullableTypeEnum COLUMN_NO_NULLS = new NullableTypeEnum("columnNoNulls");

	public static final NullableTypeEnum COLUMN_NULLABLE = new NullableTypeEnum("columnNullable");

	public static final NullableTypeEnum COLUMN_NULLABLE_UNKNOWN = new NullableTypeEnum("columnNullableUnknown");

	private NullableTypeEnum(String literalName) {
		super(literalName, TYPE_NAME);
	}
}
