/*
 * Declares builders of SAP variable values, each made from a range sign, a relational operator and
 * one value.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberValueRange;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericValueRange;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

/**
 * Creates the values of SAP variables.
 */
public interface IBIVarFactory {

	/**
	 * For a member variable, the value is a member.
	 */
	public IBISapMemberValueRange createSapMemberValue(IBISapRangeSignType rangeSignType, IBIRelationalOperatorType relationOperator, IBIMember member)
			throws BIOlapQueryException;

	/**
	 * For a numeric variable, the value is an IBIAnyDataValue, the same type that the numeric
	 * default-low and default-high associations hold.
	 */
	public IBISapNumericValueRange createSapNumericValue(IBISapRangeSignType rangeSignType, IBIRelationalOperatorType relationOperator, IBIAnyDataValue anyDataValue)
			throws BIOlapQueryException;
}
