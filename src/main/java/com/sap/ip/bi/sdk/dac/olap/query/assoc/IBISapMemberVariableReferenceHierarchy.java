/*
 * Declares the association from a member variable to its hierarchy. add links the pair and returns
 * a boolean, and getHierarchy reads it back.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.analysis.olap.Hierarchy;

/**
 * Links a member variable to its hierarchy.
 */
public interface IBISapMemberVariableReferenceHierarchy extends RefAssociation {

	boolean add(IBISapMemberVariable sapMemberVariable, Hierarchy hierarchy);

	Hierarchy getHierarchy(IBISapMemberVariable sapMemberVariable);
}
