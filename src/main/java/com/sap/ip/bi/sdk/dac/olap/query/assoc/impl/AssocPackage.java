/*
 * Implements the association package on the generic JMI runtime by asking the RefPackageBase base
 * for proxies. It serves one class proxy and twelve association proxies, each looked up by the
 * interface class passed in and cast back to that interface. No getter keeps a field of its own,
 * so every call goes back to the base class for the proxy. QueryPackage adds an instance under the
 * nested name assoc, which is element [1] of the interface's QUALIFIED_NAME_MOF.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc.impl;

import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAxisDimensionReferenceDimension;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainerClass;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBICubeOwnsSapVariable;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIMemberReferenceDimension;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIQueryReferenceCube;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIQueryReferenceInternalMemory;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapHierarchyVariableReferenceDefaultValue;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapHierarchyVariableReferenceDimension;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapMemberVariableReferenceDefaultHigh;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapMemberVariableReferenceDefaultLow;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapMemberVariableReferenceHierarchy;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapNumericVariableReferenceDefaultHigh;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapNumericVariableReferenceDefaultLow;

import javax.jmi.reflect.impl.RefPackageBase;

/**
 * Implementation of {@link com.sap.ip.bi.sdk.dac.olap.query.assoc.AssocPackage} on the generic JMI runtime.
 */
public class AssocPackage extends RefPackageBase implements com.sap.ip.bi.sdk.dac.olap.query.assoc.AssocPackage {

	/**
	 * This is the only class proxy here; it is looked up with refClassProxy rather than
	 * refAssociationProxy. The cast throws ClassCastException if the base returns an object that
	 * does not implement IBIContainerClass.
	 */
	public IBIContainerClass getIBIContainer() {
		return (IBIContainerClass) refClassProxy(IBIContainerClass.class);
	}

	/**
	 * The internal memory is held as an IBIContainer, the wrapper that getIBIContainer creates, so
	 * a query can be linked to a plain object such as a BIInternalMemory.
	 */
	public IBIQueryReferenceInternalMemory getIBIQueryReferenceInternalMemory() {
		return (IBIQueryReferenceInternalMemory) refAssociationProxy(IBIQueryReferenceInternalMemory.class);
	}

	/**
	 * Gives the query-to-cube link, which is also set and read through the association's own add
	 * and getCube.
	 */
	public IBIQueryReferenceCube getIBIQueryReferenceCube() {
		return (IBIQueryReferenceCube) refAssociationProxy(IBIQueryReferenceCube.class);
	}

	/**
	 * This is the only association here whose reader returns a Collection, so a cube may own any
	 * number of SAP variables, including none.
	 */
	public IBICubeOwnsSapVariable getIBICubeOwnsSapVariable() {
		return (IBICubeOwnsSapVariable) refAssociationProxy(IBICubeOwnsSapVariable.class);
	}

	public IBIAxisDimensionReferenceDimension getIBIAxisDimensionReferenceDimension() {
		return (IBIAxisDimensionReferenceDimension) refAssociationProxy(IBIAxisDimensionReferenceDimension.class);
	}

	public IBIMemberReferenceDimension getIBIMemberReferenceDimension() {
		return (IBIMemberReferenceDimension) refAssociationProxy(IBIMemberReferenceDimension.class);
	}

	/**
	 * A member variable has three links, to its hierarchy, its default low and its default high,
	 * each served by its own getter and proxy.
	 */
	public IBISapMemberVariableReferenceHierarchy getIBISapMemberVariableReferenceHierarchy() {
		return (IBISapMemberVariableReferenceHierarchy) refAssociationProxy(IBISapMemberVariableReferenceHierarchy.class);
	}

	public IBISapMemberVariableReferenceDefaultHigh getIBISapMemberVariableReferenceDefaultHigh() {
		return (IBISapMemberVariableReferenceDefaultHigh) refAssociationProxy(IBISapMemberVariableReferenceDefaultHigh.class);
	}

	public IBISapMemberVariableReferenceDefaultLow getIBISapMemberVariableReferenceDefaultLow() {
		return (IBISapMemberVariableReferenceDefaultLow) refAssociationProxy(IBISapMemberVariableReferenceDefaultLow.class);
	}

	/**
	 * A hierarchy variable has two links, to its default hierarchy and to its dimension.
	 */
	public IBISapHierarchyVariableReferenceDefaultValue getIBISapHierarchyVariableReferenceDefaultValue() {
		return (IBISapHierarchyVariableReferenceDefaultValue) refAssociationProxy(IBISapHierarchyVariableReferenceDefaultValue.class);
	}

	public IBISapHierarchyVariableReferenceDimension getIBISapHierarchyVariableReferenceDimension() {
		return (IBISapHierarchyVariableReferenceDimension) refAssociationProxy(IBISapHierarchyVariableReferenceDimension.class);
	}

	/**
	 * The numeric variable defaults are IBIAnyDataValue objects, whereas the member variable
	 * defaults are members.
	 */
	public IBISapNumericVariableReferenceDefaultHigh getIBISapNumericVariableReferenceDefaultHigh() {
		return (IBISapNumericVariableReferenceDefaultHigh) refAssociationProxy(IBISapNumericVariableReferenceDefaultHigh.class);
	}

	public IBISapNumericVariableReferenceDefaultLow getIBISapNumericVariableReferenceDefaultLow() {
		return (IBISapNumericVariableReferenceDefaultLow) refAssociationProxy(IBISapNumericVariableReferenceDefaultLow.class);
	}
}
