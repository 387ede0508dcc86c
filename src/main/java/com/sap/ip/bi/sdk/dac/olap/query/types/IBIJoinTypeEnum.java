/*
 * Closed set of the join types a set step can have; each public constant is an instance made from
 * its literal and the qualified name of the join type.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * The literals of {@link IBIJoinType}.
 */
public final class IBIJoinTypeEnum extends RefEnumBase implements IBIJoinType {

	public static final IBIJoinTypeEnum INITIAL = new IBIJoinTypeEnum("INITIAL");

	public static final IBIJoinTypeEnum APPEND = new IBIJoinTypeEnum("APPEND");

	public static final IBIJoinTypeEnum UNION = new IBIJoinTypeEnum("UNION");

	public static final IBIJoinTypeEnum INTERSECT = new IBIJoinTypeEnum("INTERSECT");

	public static final IBIJoinTypeEnum EXCEPT = new IBIJoinTypeEnum("EXCEPT");

	public static final IBIJoinTypeEnum GENERATE = new IBIJoinTypeEnum("GENERATE");

	/**
	 * Private, so these six constants are the only instances.
	 */
	private IBIJoinTypeEnum(String literal) {
		super(literal, new String[] {"query", "types", "IBIJoinType"});
	}
}
