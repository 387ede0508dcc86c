/*
 * Two-valued choice of where an axis places its totals, TOP or BOTTOM.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * The literals of {@link IBIResultPositionType}.
 */
public final class IBIResultPositionTypeEnum extends RefEnumBase implements IBIResultPositionType {

	public static final IBIResultPositionTypeEnum TOP = new IBIResultPositionTypeEnum("TOP");

	public static final IBIResultPositionTypeEnum BOTTOM = new IBIResultPositionTypeEnum("BOTTOM");

	/**
	 * Private, so TOP and BOTTOM are the only instances.
	 */
	private IBIResultPositionTypeEnum(String literal) {
		super(literal, new String[] {"query", "types", "IBIResultPositionType"});
	}
}
