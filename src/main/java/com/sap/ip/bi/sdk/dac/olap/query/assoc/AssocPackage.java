/*
 * Declares the JMI package of associations that link queries, members, axis dimensions and SAP
 * variables to CWM metadata, and a query to a container of a plain Java object. Each getter
 * returns one association proxy, except getIBIContainer.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import javax.jmi.reflect.RefPackage;

/**
 * Package of the associations between query objects and metadata.
 */
public interface AssocPackage extends RefPackage {

	/** Qualified MOF name: the query package, then this nested package. */
	String[] QUALIFIED_NAME_MOF = {"query", "assoc"};

	/**
	 * Unlike the other getters, this returns a class proxy, whose createIBIContainer wraps a plain
	 * object so it can take part in an association.
	 */
	IBIContainerClass getIBIContainer();

	IBIQueryReferenceInternalMemory getIBIQueryReferenceInternalMemory();

	IBIQueryReferenceCube getIBIQueryReferenceCube();

	IBICubeOwnsSapVariable getIBICubeOwnsSapVariable();

	IBIAxisDimensionReferenceDimension getIBIAxisDimensionReferenceDimension();

	IBIMemberReferenceDimension getIBIMemberReferenceDimension();

	IBISapMemberVariableReferenceHierarchy getIBISapMemberVariableReferenceHierarchy();

	IBISapMemberVariableReferenceDefaultHigh getIBISapMemberVariableReferenceDefaultHigh();

	IBISapMemberVariableReferenceDefaultLow getIBISapMemberVariableReferenceDefaultLow();

	IBISapHierarchyVariableReferenceDefaultValue getIBISapHierarchyVariableReferenceDefaultValue();

	IBISapHierarchyVariableReferenceDimension getIBISapHierarchyVariableReferenceDimension();

	IBISapNumericVariableReferenceDefaultHigh getIBISapNumericVariableReferenceDefaultHigh();

	IBISapNumericVariableReferenceDefaultLow getIBISapNumericVariableReferenceDefaultLow();
}
