/*
 * Closed set of three result suppression settings for an axis dimension: ON, OFF and CONDITIONAL.
 */
package com.sap.ip.bi.sdk.dac.olap.query.types;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * The literals of {@link IBIResultSuppressionType}.
 */
public final class IBIResultSuppressionTypeEnum extends RefEnumBase implements IBIResultSuppressionType {

	public static final IBIResultSuppressionTypeEnum ON = new IBIResultSuppressionTypeEnum("ON");

	public static final IBIResultSuppressionTypeEnum OFF = new IBIResultSuppressionTypeEnum("OFF");

	public static final IBIResultSuppressionTypeEnum CONDITIONAL = new IBIResultSuppressionTypeEnum("CONDITIONAL");

	/**
	 * Private, so these three constants are the only instances; all of them share the same
	 * qualified name.
	 */
	private IBIResultSuppressionTypeEnum(String literal) {
		super(literal, new String[] {"query", "types", "IBIResultSuppressionType"});
	}
}
