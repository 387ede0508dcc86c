/*
 * Declares the member set expression package: each getter returns the class proxy for one step
 * kind, covering composites, drills, selections of lists, dimensions, hierarchies, levels,
 * children, descendants, ranges and periods, plus ranking, condition and sort steps. The constant
 * names this package within the query package.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefPackage;

/**
 * Package of the member set expressions.
 */
public interface MsxPackage extends RefPackage {

	/** Qualified MOF name: the query package, then this nested package. */
	String[] QUALIFIED_NAME_MOF = {"query", "msx"};

	IBICompositeMemberSetExpressionClass getIBICompositeMemberSetExpression();

	IBILevelDrillClass getIBILevelDrill();

	IBIMemberDrillClass getIBIMemberDrill();

	IBIMemberListClass getIBIMemberList();

	IBIDimensionMembersClass getIBIDimensionMembers();

	IBIHierarchyMembersClass getIBIHierarchyMembers();

	IBILevelMembersClass getIBILevelMembers();

	IBIChildrenClass getIBIChildren();

	IBIDescendantsLevelClass getIBIDescendantsLevel();

	IBIRangeClass getIBIRange();

	IBILastPeriodsClass getIBILastPeriods();

	IBIPeriodsToDateClass getIBIPeriodsToDate();

	IBIRankingFilterClass getIBIRankingFilter();

	IBIConditionBasedFilterClass getIBIConditionBasedFilter();

	IBISortClass getIBISort();
}
