/*
 * Implements the var package on the JMI package base: each accessor hands the base the Class
 * object of a proxy interface and casts what refClassProxy returns. Three accessors yield the
 * variable proxies and three the value proxies, and callers then create variables and values
 * through them.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var.impl;

import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyValueClass;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariableClass;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberValueRangeClass;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariableClass;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericValueRangeClass;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariableClass;

import javax.jmi.reflect.impl.RefPackageBase;

/**
 * Implementation of {@link com.sap.ip.bi.sdk.dac.olap.query.var.VarPackage} on the generic JMI runtime.
 */
public class VarPackage extends RefPackageBase implements com.sap.ip.bi.sdk.dac.olap.query.var.VarPackage {

	/**
	 * Keyed by the interface's Class object; if the base returns an object of another type, the
	 * cast throws ClassCastException.
	 */
	public IBISapMemberVariableClass getIBISapMemberVariable() {
		return (IBISapMemberVariableClass) refClassProxy(IBISapMemberVariableClass.class);
	}

	public IBISapHierarchyVariableClass getIBISapHierarchyVariable() {
		return (IBISapHierarchyVariableClass) refClassProxy(IBISapHierarchyVariableClass.class);
	}

	public IBISapNumericVariableClass getIBISapNumericVariable() {
		return (IBISapNumericVariableClass) refClassProxy(IBISapNumericVariableClass.class);
	}

	public IBISapMemberValueRangeClass getIBISapMemberValueRange() {
		return (IBISapMemberValueRangeClass) refClassProxy(IBISapMemberValueRangeClass.class);
	}

	public IBISapNumericValueRangeClass getIBISapNumericValueRange() {
		return (IBISapNumericValueRangeClass) refClassProxy(IBISapNumericValueRangeClass.class);
	}

	/**
	 * Hierarchy values are not ranges, so this proxy creates IBISapHierarchyValue, which has no
	 * sign or option.
	 */
	public IBISapHierarchyValueClass getIBISapHierarchyValue() {
		return (IBISapHierarchyValueClass) refClassProxy(IBISapHierarchyValueClass.class);
	}
}
