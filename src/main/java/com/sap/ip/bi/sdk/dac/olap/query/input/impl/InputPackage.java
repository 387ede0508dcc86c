/*
 * Implements the input-reference package by handing each accessor to the inherited refClassProxy,
 * keyed by the proxy interface's Class object, and casting the result back to that interface. All
 * twenty accessors share this one shape, so a new kind of input reference needs its own accessor
 * here, written the same way, to match the declaration in the package interface.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input.impl;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAdditionClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAggregateClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReferenceClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAverageClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIConcatenationClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBICountClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIDivisionClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReferenceClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMaximumClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMedianClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReferenceClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMinimumClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMultiplicationClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIRankClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBISignInversionClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIStandardDeviationClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBISubtractionClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBISumClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBITupleReferenceClass;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIVarianceClass;

import javax.jmi.reflect.impl.RefPackageBase;

/**
 * Implementation of {@link com.sap.ip.bi.sdk.dac.olap.query.input.InputPackage} on the generic JMI runtime.
 */
public class InputPackage extends RefPackageBase implements com.sap.ip.bi.sdk.dac.olap.query.input.InputPackage {

	/**
	 * Usage example: getIBILiteralReference().createIBILiteralReference() yields a literal, and
	 * setConstant with a wrapper such as an Integer makes it a constant operand, for instance an
	 * addend of an addition.
	 */
	public IBILiteralReferenceClass getIBILiteralReference() {
		// The cast throws ClassCastException if the object returned for this key does not
		// implement the requested proxy interface.
		return (IBILiteralReferenceClass) refClassProxy(IBILiteralReferenceClass.class);
	}

	public IBIAttributeReferenceClass getIBIAttributeReference() {
		return (IBIAttributeReferenceClass) refClassProxy(IBIAttributeReferenceClass.class);
	}

	public IBIMemberReferenceClass getIBIMemberReference() {
		return (IBIMemberReferenceClass) refClassProxy(IBIMemberReferenceClass.class);
	}

	public IBITupleReferenceClass getIBITupleReference() {
		return (IBITupleReferenceClass) refClassProxy(IBITupleReferenceClass.class);
	}

	/**
	 * From here through getIBIVariance, each proxy creates a set function holding a set expression
	 * and a numeric expression evaluated over that set.
	 */
	public IBIAggregateClass getIBIAggregate() {
		return (IBIAggregateClass) refClassProxy(IBIAggregateClass.class);
	}

	public IBIAverageClass getIBIAverage() {
		return (IBIAverageClass) refClassProxy(IBIAverageClass.class);
	}

	public IBIMaximumClass getIBIMaximum() {
		return (IBIMaximumClass) refClassProxy(IBIMaximumClass.class);
	}

	public IBIMinimumClass getIBIMinimum() {
		return (IBIMinimumClass) refClassProxy(IBIMinimumClass.class);
	}

	public IBIMedianClass getIBIMedian() {
		return (IBIMedianClass) refClassProxy(IBIMedianClass.class);
	}

	public IBIStandardDeviationClass getIBIStandardDeviation() {
		return (IBIStandardDeviationClass) refClassProxy(IBIStandardDeviationClass.class);
	}

	public IBISumClass getIBISum() {
		return (IBISumClass) refClassProxy(IBISumClass.class);
	}

	public IBIVarianceClass getIBIVariance() {
		return (IBIVarianceClass) refClassProxy(IBIVarianceClass.class);
	}

	/**
	 * Count objects take a set and an includingEmpty flag instead of a numeric expression; rank
	 * objects below take a set and a tuple.
	 */
	public IBICountClass getIBICount() {
		return (IBICountClass) refClassProxy(IBICountClass.class);
	}

	public IBIRankClass getIBIRank() {
		return (IBIRankClass) refClassProxy(IBIRankClass.class);
	}

	/**
	 * Operator proxies: addition, subtraction, multiplication and division build binary nodes,
	 * sign inversion a unary one, so (a + b) / c is a division whose dividend is an addition of a
	 * and b.
	 */
	public IBIAdditionClass getIBIAddition() {
		return (IBIAdditionClass) refClassProxy(IBIAdditionClass.class);
	}

	public IBISubtractionClass getIBISubtraction() {
		return (IBISubtractionClass) refClassProxy(IBISubtractionClass.class);
	}

	public IBIMultiplicationClass getIBIMultiplication() {
		return (IBIMultiplicationClass) refClassProxy(IBIMultiplicationClass.class);
	}

	public IBIDivisionClass getIBIDivision() {
		return (IBIDivisionClass) refClassProxy(IBIDivisionClass.class);
	}

	public IBISignInversionClass getIBISignInversion() {
		return (IBISignInversionClass) refClassProxy(IBISignInversionClass.class);
	}

	/**
	 * Concatenation is the only string operator among these; its prefix and suffix are input
	 * references like any other operand.
	 */
	public IBIConcatenationClass getIBIConcatenation() {
		return (IBIConcatenationClass) refClassProxy(IBIConcatenationClass.class);
	}
}
