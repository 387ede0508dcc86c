/*
 * Implements the main query package: a static block registers the two-ended links between axes,
 * axis dimensions, member sets, tuple sets and their expressions, and each accessor fetches the
 * class proxy for one main type through refClassProxy.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main.impl;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisClass;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimensionClass;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSetClass;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQueryClass;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSetClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression;

import javax.jmi.reflect.impl.RefPackageBase;

/**
 * Implementation of {@link com.sap.ip.bi.sdk.dac.olap.query.main.MainPackage} on the generic JMI runtime.
 */
public class MainPackage extends RefPackageBase implements com.sap.ip.bi.sdk.dac.olap.query.main.MainPackage {

	static {
		// Each call names the owning type, its reference name, the target type and the reference
		// name on the target side; the names match getters such as IBIAxis.getAxisDimension and
		// IBIAxisDimension.getAxis.
		refAddReference(IBIAxis.class, "axisDimension", IBIAxisDimension.class, "axis", true);
		refAddReference(IBIAxisDimension.class, "memberSet", IBIMemberSet.class, "axisDimension", true);
		// Calculated members hang off an axis dimension, and IBICalculatedMember.getAxisDimension
		// reads back the owning dimension.
		refAddReference(IBIAxisDimension.class, "calculatedMember", IBICalculatedMember.class, "axisDimension", true);
		// Member and tuple set expressions are the ordered list steps that BIStepAnalyzer scans
		// for the first active one.
		refAddReference(IBIMemberSet.class, "memberSetExpression", IBIMemberSetExpression.class, "memberSet", true);
		refAddReference(IBITupleSet.class, "tupleSetExpression", IBITupleSetExpression.class, "tupleSet", true);
	}

	/**
	 * Each accessor casts the proxy fetched by interface key, as in the input package.
	 */
	public IBIQueryClass getIBIQuery() {
		return (IBIQueryClass) refClassProxy(IBIQueryClass.class);
	}

	public IBIAxisClass getIBIAxis() {
		return (IBIAxisClass) refClassProxy(IBIAxisClass.class);
	}

	public IBIAxisDimensionClass getIBIAxisDimension() {
		return (IBIAxisDimensionClass) refClassProxy(IBIAxisDimensionClass.class);
	}

	public IBIMemberSetClass getIBIMemberSet() {
		return (IBIMemberSetClass) refClassProxy(IBIMemberSetClass.class);
	}

	public IBITupleSetClass getIBITupleSet() {
		return (IBITupleSetClass) refClassProxy(IBITupleSetClass.class);
	}
}
