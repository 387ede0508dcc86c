/*
 * Closed set of the six rank types of a ranking filter, in top and bottom variants of count,
 * percent and sum.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * The literals of {@link IBIRankType}.
 */
public final class IBIRankTypeEnum extends RefEnumBase implements IBIRankType {

	public static final IBIRankTypeEnum TOPCOUNT = new IBIRankTypeEnum("TOPCOUNT");

	public static final IBIRankTypeEnum TOPPERCENT = new IBIRankTypeEnum("TOPPERCENT");

	public static final IBIRankTypeEnum TOPSUM = new IBIRankTypeEnum("TOPSUM");

	public static final IBIRankTypeEnum BOTTOMCOUNT = new IBIRankTypeEnum("BOTTOMCOUNT");

	public static final IBIRankTypeEnum BOTTOMPERCENT = new IBIRankTypeEnum("BOTTOMPERCENT");

	public static final IBIRankTypeEnum BOTTOMSUM = new IBIRankTypeEnum("BOTTOMSUM");

	/**
	 * Private constructor, so only the constants above exist; every one gets the same qualified
	 * name, and the literal alone tells them apart.
	 */
	private IBIRankTypeEnum(String literal) {
		super(literal, new String[] {"query", "types", "IBIRankType"});
	}
}
