/*
 * Declares the association from a hierarchy variable to its CWM dimension. add links the pair and
 * returns a boolean, and getDimension reads it back.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * Links a hierarchy variable to its dimension.
 */
public interface IBISapHierarchyVariableReferenceDimension extends RefAssociation {

	boolean add(IBISapHierarchyVariable sapHierarchyVariable, Dimension dimension);

	Dimension getDimension(IBISapHierarchyVariable sapHierarchyVariable);
}
