/*
 * Implements the member package on RefPackageBase with no fields of its own: every getter passes
 * the Class object of one proxy interface to the inherited refClassProxy and casts the result back
 * to that interface. All lookup and any reuse of proxy instances happen in the base class, so
 * these methods only fix which interface each getter maps to. A new member kind needs a matching
 * getter in both the interface and this class.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member.impl;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestorClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValueClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMemberClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriodClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICousinClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMemberClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstChildClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstSiblingClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILagClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILastChildClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILastSiblingClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILeadClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMemberClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBINextMemberClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriodClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriodClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIParentClass;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIPreviousMemberClass;

import javax.jmi.reflect.impl.RefPackageBase;

/**
 * Implementation of {@link com.sap.ip.bi.sdk.dac.olap.query.member.MemberPackage} on the generic JMI runtime.
 */
public class MemberPackage extends RefPackageBase implements com.sap.ip.bi.sdk.dac.olap.query.member.MemberPackage {

	/**
	 * Key and cast must name the same interface; if the base class returned an object of another
	 * type, the cast would throw ClassCastException at this call.
	 */
	public IBIMemberClass getIBIMember() {
		return (IBIMemberClass) refClassProxy(IBIMemberClass.class);
	}

	public IBIAnyDataValueClass getIBIAnyDataValue() {
		return (IBIAnyDataValueClass) refClassProxy(IBIAnyDataValueClass.class);
	}

	/**
	 * IBICurrentMember adds nothing to IBIMember, so this proxy differs from the one above only by
	 * its interface key.
	 */
	public IBICurrentMemberClass getIBICurrentMember() {
		return (IBICurrentMemberClass) refClassProxy(IBICurrentMemberClass.class);
	}

	public IBICalculatedMemberClass getIBICalculatedMember() {
		return (IBICalculatedMemberClass) refClassProxy(IBICalculatedMemberClass.class);
	}

	/**
	 * The proxies from here through getIBILastSibling create expressions whose only input is the
	 * member set through IBIMemberExpression.setMember.
	 */
	public IBIParentClass getIBIParent() {
		return (IBIParentClass) refClassProxy(IBIParentClass.class);
	}

	public IBIFirstChildClass getIBIFirstChild() {
		return (IBIFirstChildClass) refClassProxy(IBIFirstChildClass.class);
	}

	public IBILastChildClass getIBILastChild() {
		return (IBILastChildClass) refClassProxy(IBILastChildClass.class);
	}

	public IBIPreviousMemberClass getIBIPreviousMember() {
		return (IBIPreviousMemberClass) refClassProxy(IBIPreviousMemberClass.class);
	}

	public IBINextMemberClass getIBINextMember() {
		return (IBINextMemberClass) refClassProxy(IBINextMemberClass.class);
	}

	public IBIFirstSiblingClass getIBIFirstSibling() {
		return (IBIFirstSiblingClass) refClassProxy(IBIFirstSiblingClass.class);
	}

	public IBILastSiblingClass getIBILastSibling() {
		return (IBILastSiblingClass) refClassProxy(IBILastSiblingClass.class);
	}

	/**
	 * Cousin objects need a parent member as well as the member itself.
	 */
	public IBICousinClass getIBICousin() {
		return (IBICousinClass) refClassProxy(IBICousinClass.class);
	}

	/**
	 * Lead and lag objects carry an offset input reference in addition to the member.
	 */
	public IBILeadClass getIBILead() {
		return (IBILeadClass) refClassProxy(IBILeadClass.class);
	}

	public IBILagClass getIBILag() {
		return (IBILagClass) refClassProxy(IBILagClass.class);
	}

	public IBIAncestorClass getIBIAncestor() {
		return (IBIAncestorClass) refClassProxy(IBIAncestorClass.class);
	}

	/**
	 * Opening and closing period objects add a level; the parallel period proxy below yields
	 * objects with both a level and an offset.
	 */
	public IBIOpeningPeriodClass getIBIOpeningPeriod() {
		return (IBIOpeningPeriodClass) refClassProxy(IBIOpeningPeriodClass.class);
	}

	public IBIClosingPeriodClass getIBIClosingPeriod() {
		return (IBIClosingPeriodClass) refClassProxy(IBIClosingPeriodClass.class);
	}

	public IBIParallelPeriodClass getIBIParallelPeriod() {
		return (IBIParallelPeriodClass) refClassProxy(IBIParallelPeriodClass.class);
	}
}
