/*
 * Declares one-call edits of an OLAP query. The edits cover adding member sets and calculated
 * members, filters and sorts keyed to a measure, drills on members and tuples, moving a dimension
 * to columns, rows or slicer, and giving values to SAP variables. It extends RefObject, so an
 * implementation is also a JMI reflective object. BIInternalMemory makes one implementation per
 * query on first use, from that query and its query factory, so each processor is bound to the
 * query it was made for.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrill;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.List;

import javax.jmi.reflect.RefObject;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;

/**
 * Edits one OLAP query with high level commands: member sets, filters, drills, axes, sorting,
 * empty-tuple suppression and the values of SAP variables.
 */
public interface IBICommandProcessor extends RefObject {

	public IBILevelMembers addLevelMembers(Level level) throws BIOlapQueryException;

	public void addMember(IBIMember member) throws BIOlapQueryException;

	/**
	 * The formula is an input reference such as those IBIInputFactory creates, and solveOrder is
	 * passed as a plain int. The calculated member goes back to the caller.
	 */
	public IBICalculatedMember addCalculatedMember(Dimension dimension, IBIInputReference formula, int solveOrder) throws BIOlapQueryException;

	public void addMemberList(IBIMemberList memberList) throws BIOlapQueryException;

	public void addRange(IBIRange range) throws BIOlapQueryException;

	/**
	 * Takes a double limit and a measure member. The general form is
	 * IBIMemberSetFactory.createConditionBasedFilter, which takes any relational operator, left,
	 * right and between expressions, and a join type.
	 */
	public IBIConditionBasedFilter createSearchFilterGreaterThan(Dimension dimension, double lowerLimit, IBIMember measure) throws BIOlapQueryException;

	/**
	 * topValue is an int count. The general ranking filter, with a rank type, a literal and a join
	 * type, is IBIMemberSetFactory.createRankingFilter.
	 */
	public IBIRankingFilter createTopCountFilter(Dimension dimension, int topValue, IBIMember measure) throws BIOlapQueryException;

	public IBIMemberDrill drillDownMember(IBIMember member) throws BIOlapQueryException;

	public List getMemberSetExpression(Dimension dimension) throws BIOlapQueryException;

	/**
	 * Selects an axis by its int position, while getMemberSetExpression selects by dimension; both
	 * return raw lists.
	 */
	public List getTupleSetExpression(int axisIndex) throws BIOlapQueryException;

	/**
	 * Each of the three move methods takes only the dimension, so the target is fixed by which
	 * method is called.
	 */
	public void moveDimensionToColumns(Dimension dimension) throws BIOlapQueryException;

	public void moveDimensionToRows(Dimension dimension) throws BIOlapQueryException;

	public void moveDimensionToSlicer(Dimension dimension) throws BIOlapQueryException;

	/**
	 * sortDirection and breakingHierarchy match the arguments of IBIMemberSetFactory.createSort,
	 * which takes an input reference where this takes a measure member.
	 */
	public IBISort setOrderByMeasureValue(Dimension dimension, IBISortDirectionType sortDirection, boolean breakingHierarchy, IBIMember measure) throws BIOlapQueryException;

	public IBIAxisDimension getAxisDimension(Dimension dimension) throws BIOlapQueryException;

	/**
	 * Gives the factories that build the members, input references and set expressions the other
	 * methods accept.
	 */
	public IBIQueryFactory getQueryFactory();

	public IBITupleDrill drillDownTuple(IBITuple tuple, IBIMember member) throws BIOlapQueryException;

	/**
	 * sign and option are a SAP range sign and a relational operator.
	 * IBIVarFactory.createSapMemberValue takes the same sign and operator, but with one member
	 * where this takes low and high.
	 */
	public void addSapVariableValue(IBISapMemberVariable variable, IBISapRangeSignType sign, IBIRelationalOperatorType option, IBIMember low, IBIMember high) throws BIOlapQueryException;

	public List getSapVariables();

	/**
	 * Of the two setSapVariableValue overloads, a member variable takes one member and a numeric
	 * variable takes untyped low and high objects.
	 */
	public void setSapVariableValue(IBISapMemberVariable variable, IBIMember member) throws BIOlapQueryException;

	public void setSapVariableValue(IBISapNumericVariable variable, Object low, Object high) throws BIOlapQueryException;
}
