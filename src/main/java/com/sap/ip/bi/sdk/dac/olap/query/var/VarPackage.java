package com.sap.ip.bi.sdk.dac.olap.query.var;

import javax.jmi.reflect.RefPackage;

/**
 * Package of the SAP variables and their values.
 */
public interface VarPackage extends RefPackage {

	/** Qualified MOF name: the query package, then this nested package. */
	String[] QUALIFIED_NAME_MOF = {"query", "var"};

	/**
	 * Each getter returns the class proxy that creates instances of one variable or value type.
	 */
	IBISapMemberVariableClass getIBISapMemberVariable();

	IBISapHierarchyVariableClass getIBISapHierarchyVariable();

	IBISapNumericVariableClass getIBISapNumericVariable();

	IBISapMemberValueRangeClass getIBISapMemberValueRange();

	IBISapNumericValueRangeClass getIBISapNumericValueRange();

	IBISapHierarchyValueClass getIBISapHierarchyValue();
}
