/*
 * Declares twenty accessors, one per kind of input reference, each returning the class proxy whose
 * create method makes new instances of that kind.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefPackage;

/**
 * Package of the input references (values and value expressions).
 */
public interface InputPackage extends RefPackage {

	/** Qualified MOF name: the query package, then this nested package. */
	String[] QUALIFIED_NAME_MOF = {"query", "input"};

	/**
	 * Plain references: a constant, an attribute, a member or a tuple.
	 */
	IBILiteralReferenceClass getIBILiteralReference();

	IBIAttributeReferenceClass getIBIAttributeReference();

	IBIMemberReferenceClass getIBIMemberReference();

	IBITupleReferenceClass getIBITupleReference();

	/**
	 * Set functions up to getIBIRank; each holds a set expression plus, except count and rank, a
	 * numeric expression.
	 */
	IBIAggregateClass getIBIAggregate();

	IBIAverageClass getIBIAverage();

	IBIMaximumClass getIBIMaximum();

	IBIMinimumClass getIBIMinimum();

	IBIMedianClass getIBIMedian();

	IBIStandardDeviationClass getIBIStandardDeviation();

	IBISumClass getIBISum();

	IBIVarianceClass getIBIVariance();

	IBICountClass getIBICount();

	IBIRankClass getIBIRank();

	/**
	 * Operators whose operands are themselves input references, so formulas form trees.
	 */
	IBIAdditionClass getIBIAddition();

	IBISubtractionClass getIBISubtraction();

	IBIMultiplicationClass getIBIMultiplication();

	IBIDivisionClass getIBIDivision();

	IBISignInversionClass getIBISignInversion();

	IBIConcatenationClass getIBIConcatenation();
}
