/*
 * Closed set of four time level types, each built from its literal and the enumeration's qualified
 * name.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * The literals of {@link IBILevelType}.
 */
public final class IBILevelTypeEnum extends RefEnumBase implements IBILevelType {

	public static final IBILevelTypeEnum YEARS = new IBILevelTypeEnum("YEARS");

	public static final IBILevelTypeEnum QUARTERS = new IBILevelTypeEnum("QUARTERS");

	public static final IBILevelTypeEnum MONTHS = new IBILevelTypeEnum("MONTHS");

	public static final IBILevelTypeEnum WEEKS = new IBILevelTypeEnum("WEEKS");

	/**
	 * Private, so no level type exists beyond the four listed.
	 */
	private IBILevelTypeEnum(String literal) {
		super(literal, new String[] {"query", "types", "IBILevelType"});
	}
}
