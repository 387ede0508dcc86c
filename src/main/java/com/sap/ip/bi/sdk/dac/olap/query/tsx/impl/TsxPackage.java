/*
 * Implements the tsx package on RefPackageBase without fields: each of the four getters passes its
 * proxy interface's Class object to the inherited refClassProxy and casts the result. The tuple
 * proxy builds the tuples that tuple lists and tuple drills refer to, and composites nest the
 * other tuple set steps.
 */
package com.sap.ip.bi.sdk.dac.olap.query.tsx.impl;

import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpressionClass;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleClass;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrillClass;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleListClass;

import javax.jmi.reflect.impl.RefPackageBase;

/**
 * Implementation of {@link com.sap.ip.bi.sdk.dac.olap.query.tsx.TsxPackage} on the generic JMI runtime.
 */
public class TsxPackage extends RefPackageBase implements com.sap.ip.bi.sdk.dac.olap.query.tsx.TsxPackage {

	/**
	 * Key and cast must name the same interface, or the cast throws ClassCastException.
	 */
	public IBICompositeTupleSetExpressionClass getIBICompositeTupleSetExpression() {
		return (IBICompositeTupleSetExpressionClass) refClassProxy(IBICompositeTupleSetExpressionClass.class);
	}

	public IBITupleListClass getIBITupleList() {
		return (IBITupleListClass) refClassProxy(IBITupleListClass.class);
	}

	public IBITupleDrillClass getIBITupleDrill() {
		return (IBITupleDrillClass) refClassProxy(IBITupleDrillClass.class);
	}

	public IBITupleClass getIBITuple() {
		return (IBITupleClass) refClassProxy(IBITupleClass.class);
	}
}
