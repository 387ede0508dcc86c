/*
 * Filter step ranking members by a numeric input expression; the rank type picks the mode, and the
 * value is a literal reference, narrower than the input references elsewhere.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType;

/**
 * Top or bottom filter by count, percent or sum.
 */
public interface IBIRankingFilter extends IBIFilter {

	IBIRankType getRankType();

	void setRankType(IBIRankType rankType);

	IBILiteralReference getValue();

	void setValue(IBILiteralReference value);

	IBIInputReference getNumericExpression();

	void setNumericExpression(IBIInputReference numericExpression);
}
