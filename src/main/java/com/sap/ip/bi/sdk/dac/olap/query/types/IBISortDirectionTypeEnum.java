/*
 * The two sort directions, ascending and descending, as JMI enumeration literals.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * The literals of {@link IBISortDirectionType}.
 */
public final class IBISortDirectionTypeEnum extends RefEnumBase implements IBISortDirectionType {

	public static final IBISortDirectionTypeEnum ASCENDING = new IBISortDirectionTypeEnum("ASCENDING");

	public static final IBISortDirectionTypeEnum DESCENDING = new IBISortDirectionTypeEnum("DESCENDING");

	/**
	 * Private, so the two constants are the only instances; both carry the same qualified name.
	 */
	private IBISortDirectionTypeEnum(String literal) {
		super(literal, new String[] {"query", "types", "IBISortDirectionType"});
	}
}
