package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyValue;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberValueRange;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericValueRange;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import org.omg.cwm.analysis.olap.Hierarchy;

/**
 * Creates the values of SAP variables.
 */
public interface IBIVarFactory {

	public IBISapMemberValueRange createSapMemberValue(IBISapRangeSignType rangeSignType, IBIRelationalOperatorType relationOperator, IBIMember member)
			throws BIOlapQueryException;

	public IBISapMemberValueRange createSapMemberValueRange(IBISapRangeSignType rangeSignType, IBIMember lowValue, IBIMember highValue) throws BIOlapQueryException;

	public IBISapHierarchyValue createSapHierarchyValue(Hierarchy systemHierarchy) throws BIOlapQueryException;

	public IBISapNumericValueRange createSapNumericValue(IBISapRangeSignType rangeSignType, IBIRelationalOperatorType relationOperator, IBIAnyDataValue anyDataValue)
			throws BIOlapQueryException;

	public IBISapNumericValueRange createSapNumericValueRange(IBISapRangeSignType rangeSignType, IBIAnyDataValue lowValue, IBIAnyDataValue highValue)
			throws BIOlapQueryException;
}
