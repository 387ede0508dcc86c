/*
 * Class proxy that creates member value ranges, either empty or fully set.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of {@link IBISapMemberValueRange}.
 */
public interface IBISapMemberValueRangeClass extends RefClass {

	IBISapMemberValueRange createIBISapMemberValueRange();

	/**
	 * Parameter order is name, visibility, sign, operator, then the low and high member; sign and
	 * option give the range its including or excluding sign and its comparison.
	 */
	IBISapMemberValueRange createIBISapMemberValueRange(String name, VisibilityKind visibility, IBISapRangeSignType sign, IBIRelationalOperatorType option, IBIMember low, IBIMember high);
}
