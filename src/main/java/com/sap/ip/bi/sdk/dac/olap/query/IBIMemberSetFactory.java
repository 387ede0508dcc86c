/*
 * Declares builders of member set expressions: whole dimensions and levels, children, descendants,
 * ranges and lists, drills, ranking and condition filters, sorts, and composites. Eight of the
 * eleven builders take an IBIJoinType, and for createCompositeMemberSetExpression it is the only
 * argument. The level drill, the member drill and the sort take none. Every builder declares
 * BIOlapQueryException.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIChildren;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelDrill;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrill;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;

/**
 * Creates member set expressions: selections, drills, filters and sorts.
 */
public interface IBIMemberSetFactory {

	/**
	 * The join type is the only argument, so the expressions the composite combines are not passed
	 * in here.
	 */
	public IBICompositeMemberSetExpression createCompositeMemberSetExpression(IBIJoinType joinType) throws BIOlapQueryException;

	public IBILevelDrill createLevelDrill(Level level, IBIDrillDirectionType drillDirection) throws BIOlapQueryException;

	/**
	 * zooming is a flag next to the drill direction; IBITupleSetFactory.createTupleDrill takes the
	 * same pair after a tuple and a member.
	 */
	public IBIMemberDrill createMemberDrill(IBIMember member, IBIDrillDirectionType drillDirection, boolean zooming) throws BIOlapQueryException;

	/**
	 * memberReferences is a raw list; IBITupleSetFactory.createTuple also takes a list of member
	 * references.
	 */
	public IBIMemberList createMemberList(List memberReferences, IBIJoinType joinType) throws BIOlapQueryException;

	public IBIDimensionMembers createDimensionMembers(Dimension dimension, IBIJoinType joinType) throws BIOlapQueryException;

	public IBILevelMembers createLevelMembers(Level level, IBIJoinType joinType) throws BIOlapQueryException;

	public IBIChildren createChildren(IBIMember member, IBIJoinType joinType) throws BIOlapQueryException;

	/**
	 * Besides the member, level and join type, it takes three independent booleans, self, before
	 * and after, so eight flag combinations can be passed.
	 */
	public IBIDescendantsLevel createDescendantsLevel(IBIMember member, Level level, IBIJoinType joinType, boolean self, boolean before, boolean after)
			throws BIOlapQueryException;

	/**
	 * Both ends of the range are members, followed by the join type.
	 */
	public IBIRange createRange(IBIMember begin, IBIMember end, IBIJoinType joinType) throws BIOlapQueryException;

	/**
	 * The literal is an IBILiteralReference such as IBIInputFactory.createLiteralReference
	 * returns, while numExp may be any input reference.
	 */
	public IBIRankingFilter createRankingFilter(IBIRankType rankType, IBILiteralReference literal, IBIInputReference numExp, IBIJoinType joinType)
			throws BIOlapQueryException;

	/**
	 * Takes three input references: betweenExpression is a third operand next to the left and
	 * right expressions.
	 */
	public IBIConditionBasedFilter createConditionBasedFilter(IBIRelationalOperatorType relationalOperator, IBIInputReference leftExpression,
			IBIInputReference rightExpression, IBIInputReference betweenExpression, IBIJoinType joinType) throws BIOlapQueryException;

	/**
	 * The expression may be any input reference, such as a member reference to a measure.
	 */
	public IBISort createSort(IBIInputReference expression, IBISortDirectionType sortDirection, boolean breakingHierarchy) throws BIOlapQueryException;
}
