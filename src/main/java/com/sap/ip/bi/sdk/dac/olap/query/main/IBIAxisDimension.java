package com.sap.ip.bi.sdk.dac.olap.query.main;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType;

import java.util.Collection;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * Dimension placed on an axis, with its member set, selected attributes and calculated members.
 */
public interface IBIAxisDimension extends IBIIdentifiable {

	Dimension getDimension();

	IBIAxis getAxis();

	/**
	 * Its member set expressions are what BIStepAnalyzer inspects to decide whether a base member
	 * selection is needed.
	 */
	IBIMemberSet getMemberSet();

	void setMemberSet(IBIMemberSet memberSet);

	Collection getSelectedAttribute();

	Collection getCalculatedMember();

	IBIResultSuppressionType getResultSuppression();

	void setResultSuppression(IBIResultSuppressionType resultSuppression);
}
