package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import javax.jmi.reflect.RefPackage;

/**
 * Package of the tuple set expressions and tuples.
 */
public interface TsxPackage extends RefPackage {

	/** Qualified MOF name: the query package, then this nested package. */
	String[] QUALIFIED_NAME_MOF = {"query", "tsx"};

	/**
	 * Each getter returns the class proxy for one tuple type. IBITupleSelection and
	 * IBITupleSetExpression have no getter here.
	 */
	IBICompositeTupleSetExpressionClass getIBICompositeTupleSetExpression();

	IBITupleListClass getIBITupleList();

	IBITupleDrillClass getIBITupleDrill();

	IBITupleClass getIBITuple();
}
