/*
 * The two signs a SAP variable value range can carry, read and written through getSign and setSign
 * of IBISapVariableValueRange.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * The literals of {@link IBISapRangeSignType}.
 */
public final class IBISapRangeSignTypeEnum extends RefEnumBase implements IBISapRangeSignType {

	public static final IBISapRangeSignTypeEnum INCLUDING = new IBISapRangeSignTypeEnum("INCLUDING");

	public static final IBISapRangeSignTypeEnum EXCLUDING = new IBISapRangeSignTypeEnum("EXCLUDING");

	/**
	 * Private, so INCLUDING and EXCLUDING are the only instances.
	 */
	private IBISapRangeSignTypeEnum(String literal) {
		super(literal, new String[] {"query", "types", "IBISapRangeSignType"});
	}
}
