/*
 * Holds the two drill directions, the only instances the private constructor lets this class
 * create.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * The literals of {@link IBIDrillDirectionType}.
 */
public final class IBIDrillDirectionTypeEnum extends RefEnumBase implements IBIDrillDirectionType {

	public static final IBIDrillDirectionTypeEnum UP = new IBIDrillDirectionTypeEnum("UP");

	public static final IBIDrillDirectionTypeEnum DOWN = new IBIDrillDirectionTypeEnum("DOWN");

	private IBIDrillDirectionTypeEnum(String literal) {
		// The second argument names the enumeration by its path in the query package.
		super(literal, new String[] {"query", "types", "IBIDrillDirectionType"});
	}
}
