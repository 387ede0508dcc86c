/*
 * Calculated member whose value comes from an input-reference formula, ranked for evaluation by
 * its solve order.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;

/**
 * Member computed from a formula.
 */
public interface IBICalculatedMember extends IBIMember {

	IBIAxisDimension getAxisDimension();

	/**
	 * Formula example: an IBIDivision whose dividend and divisor are two member references.
	 */
	IBIInputReference getFormula();

	void setFormula(IBIInputReference formula);

	int getSolveOrder();

	void setSolveOrder(int solveOrder);
}
