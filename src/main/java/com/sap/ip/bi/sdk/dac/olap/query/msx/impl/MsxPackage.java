/*
 * Implements the msx package on RefPackageBase without fields: every getter passes one proxy
 * interface's Class object to the inherited refClassProxy and casts the result back to it. Lookup
 * and reuse of proxies rest with the base class, so these methods only fix the mapping from getter
 * to interface, and the key and cast in each must name the same type, or the cast throws
 * ClassCastException.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx.impl;

import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIChildrenClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpressionClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilterClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevelClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembersClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIHierarchyMembersClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILastPeriodsClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelDrillClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembersClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrillClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberListClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIPeriodsToDateClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRangeClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilterClass;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISortClass;

import javax.jmi.reflect.impl.RefPackageBase;

/**
 * Implementation of {@link com.sap.ip.bi.sdk.dac.olap.query.msx.MsxPackage} on the generic JMI runtime.
 */
public class MsxPackage extends RefPackageBase implements com.sap.ip.bi.sdk.dac.olap.query.msx.MsxPackage {

	/**
	 * Composite steps hold a list of nested member set expressions, so objects from this proxy can
	 * wrap those created by the other getters.
	 */
	public IBICompositeMemberSetExpressionClass getIBICompositeMemberSetExpression() {
		return (IBICompositeMemberSetExpressionClass) refClassProxy(IBICompositeMemberSetExpressionClass.class);
	}

	/**
	 * Level and member drills are the two drill kinds that are also member set steps.
	 */
	public IBILevelDrillClass getIBILevelDrill() {
		return (IBILevelDrillClass) refClassProxy(IBILevelDrillClass.class);
	}

	public IBIMemberDrillClass getIBIMemberDrill() {
		return (IBIMemberDrillClass) refClassProxy(IBIMemberDrillClass.class);
	}

	/**
	 * The proxies from here through getIBIPeriodsToDate create IBIMemberSelection steps, each
	 * carrying a join type.
	 */
	public IBIMemberListClass getIBIMemberList() {
		return (IBIMemberListClass) refClassProxy(IBIMemberListClass.class);
	}

	public IBIDimensionMembersClass getIBIDimensionMembers() {
		return (IBIDimensionMembersClass) refClassProxy(IBIDimensionMembersClass.class);
	}

	public IBIHierarchyMembersClass getIBIHierarchyMembers() {
		return (IBIHierarchyMembersClass) refClassProxy(IBIHierarchyMembersClass.class);
	}

	public IBILevelMembersClass getIBILevelMembers() {
		return (IBILevelMembersClass) refClassProxy(IBILevelMembersClass.class);
	}

	public IBIChildrenClass getIBIChildren() {
		return (IBIChildrenClass) refClassProxy(IBIChildrenClass.class);
	}

	public IBIDescendantsLevelClass getIBIDescendantsLevel() {
		return (IBIDescendantsLevelClass) refClassProxy(IBIDescendantsLevelClass.class);
	}

	public IBIRangeClass getIBIRange() {
		return (IBIRangeClass) refClassProxy(IBIRangeClass.class);
	}

	public IBILastPeriodsClass getIBILastPeriods() {
		return (IBILastPeriodsClass) refClassProxy(IBILastPeriodsClass.class);
	}

	public IBIPeriodsToDateClass getIBIPeriodsToDate() {
		return (IBIPeriodsToDateClass) refClassProxy(IBIPeriodsToDateClass.class);
	}

	/**
	 * Ranking and condition filters are IBIFilter steps, also joined by a join type; the sort
	 * proxy below yields steps without one.
	 */
	public IBIRankingFilterClass getIBIRankingFilter() {
		return (IBIRankingFilterClass) refClassProxy(IBIRankingFilterClass.class);
	}

	public IBIConditionBasedFilterClass getIBIConditionBasedFilter() {
		return (IBIConditionBasedFilterClass) refClassProxy(IBIConditionBasedFilterClass.class);
	}

	public IBISortClass getIBISort() {
		return (IBISortClass) refClassProxy(IBISortClass.class);
	}
}
