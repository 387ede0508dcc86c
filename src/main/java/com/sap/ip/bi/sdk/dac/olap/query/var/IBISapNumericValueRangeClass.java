/*
 * Class proxy that creates numeric value ranges, either empty or fully set.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of {@link IBISapNumericValueRange}.
 */
public interface IBISapNumericValueRangeClass extends RefClass {

	IBISapNumericValueRange createIBISapNumericValueRange();

	/**
	 * Matches the member range factory except that low and high are data values; the empty form
	 * leaves sign, option and bounds to the setters of IBISapVariableValueRange and
	 * IBISapNumericValueRange.
	 */
	IBISapNumericValueRange createIBISapNumericValueRange(String name, VisibilityKind visibility, IBISapRangeSignType sign, IBIRelationalOperatorType option, IBIAnyDataValue low, IBIAnyDataValue high);
}
