/*
 * Closed set of SAP variable selection types, returned by getSelectionType of IBISapVariable and
 * passed to each of the three variable factories in the var package.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * The literals of {@link IBISapVariableSelectionType}.
 */
public final class IBISapVariableSelectionTypeEnum extends RefEnumBase implements IBISapVariableSelectionType {

	public static final IBISapVariableSelectionTypeEnum SINGLEVALUE = new IBISapVariableSelectionTypeEnum("SINGLEVALUE");

	public static final IBISapVariableSelectionTypeEnum INTERVAL = new IBISapVariableSelectionTypeEnum("INTERVAL");

	public static final IBISapVariableSelectionTypeEnum COMPLEX = new IBISapVariableSelectionTypeEnum("COMPLEX");

	/**
	 * Private, so SINGLEVALUE, INTERVAL and COMPLEX are the only instances.
	 */
	private IBISapVariableSelectionTypeEnum(String literal) {
		super(literal, new String[] {"query", "types", "IBISapVariableSelectionType"});
	}
}
