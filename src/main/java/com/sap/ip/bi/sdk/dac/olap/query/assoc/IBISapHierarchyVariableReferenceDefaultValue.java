/*
 * Declares the association from a hierarchy variable to its default hierarchy. add links the pair
 * and returns a boolean, and getDefaultValue reads it back.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.analysis.olap.Hierarchy;

/**
 * Links a hierarchy variable to its default hierarchy.
 */
public interface IBISapHierarchyVariableReferenceDefaultValue extends RefAssociation {

	boolean add(IBISapHierarchyVariable sapHierarchyVariable, Hierarchy defaultValue);

	Hierarchy getDefaultValue(IBISapHierarchyVariable sapHierarchyVariable);
}
