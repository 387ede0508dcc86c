/*
 * Closed set of seven relational operators, which IBISapVariableValueRange also uses as its option
 * type; each constant carries its literal and this enumeration's qualified name.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * The literals of {@link IBIRelationalOperatorType}.
 */
public final class IBIRelationalOperatorTypeEnum extends RefEnumBase implements IBIRelationalOperatorType {

	public static final IBIRelationalOperatorTypeEnum EQUAL = new IBIRelationalOperatorTypeEnum("EQUAL");

	public static final IBIRelationalOperatorTypeEnum NOTEQUAL = new IBIRelationalOperatorTypeEnum("NOTEQUAL");

	public static final IBIRelationalOperatorTypeEnum GREATERTHAN = new IBIRelationalOperatorTypeEnum("GREATERTHAN");

	public static final IBIRelationalOperatorTypeEnum GREATERTHANEQUAL = new IBIRelationalOperatorTypeEnum("GREATERTHANEQUAL");

	public static final IBIRelationalOperatorTypeEnum LESSTHAN = new IBIRelationalOperatorTypeEnum("LESSTHAN");

	public static final IBIRelationalOperatorTypeEnum LESSTHANEQUAL = new IBIRelationalOperatorTypeEnum("LESSTHANEQUAL");

	public static final IBIRelationalOperatorTypeEnum BETWEEN = new IBIRelationalOperatorTypeEnum("BETWEEN");

	/**
	 * Private, so a new operator has to be added as a constant here; the literal is the only thing
	 * that differs between instances.
	 */
	private IBIRelationalOperatorTypeEnum(String literal) {
		super(literal, new String[] {"query", "types", "IBIRelationalOperatorType"});
	}
}
