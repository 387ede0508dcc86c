/*
 * Declares the member package of the query model: each getter hands out the class proxy for one
 * member kind, from plain and current members to relative functions such as parent, lead and
 * parallel period. The constant names this package within the query package. Callers fetch a proxy
 * here, then call its create method.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefPackage;

/**
 * Package of the members and member functions.
 */
public interface MemberPackage extends RefPackage {

	/** Qualified MOF name: the query package, then this nested package. */
	String[] QUALIFIED_NAME_MOF = {"query", "member"};

	IBIMemberClass getIBIMember();

	IBIAnyDataValueClass getIBIAnyDataValue();

	IBICurrentMemberClass getIBICurrentMember();

	IBICalculatedMemberClass getIBICalculatedMember();

	IBIParentClass getIBIParent();

	IBIFirstChildClass getIBIFirstChild();

	IBILastChildClass getIBILastChild();

	IBIPreviousMemberClass getIBIPreviousMember();

	IBINextMemberClass getIBINextMember();

	IBIFirstSiblingClass getIBIFirstSibling();

	IBILastSiblingClass getIBILastSibling();

	IBICousinClass getIBICousin();

	IBILeadClass getIBILead();

	IBILagClass getIBILag();

	IBIAncestorClass getIBIAncestor();

	IBIOpeningPeriodClass getIBIOpeningPeriod();

	IBIClosingPeriodClass getIBIClosingPeriod();

	IBIParallelPeriodClass getIBIParallelPeriod();
}
