package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrill;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.List;

import javax.jmi.reflect.RefObject;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * Edits one OLAP query with high level commands: member sets, filters, drills, axes, sorting,
 * empty-tuple suppression and the values of SAP variables.
 */
public interface IBICommandProcessor extends RefObject {

	public IBIDimensionMembers addDimensionMembers(Dimension dimension) throws BIOlapQueryException;

	public IBILevelMembers addLevelMembers(Level level) throws BIOlapQueryException;

	public void addMember(IBIMember member) throws BIOlapQueryException;

	public IBICalculatedMember addCalculatedMember(Dimension dimension, IBIInputReference formula, int solveOrder) throws BIOlapQueryException;

	public void addMemberList(IBIMemberList memberList) throws BIOlapQueryException;

	public void addRange(IBIRange range) throws BIOlapQueryException;

	public void clearMemberSet(Dimension dimension) throws BIOlapQueryException;

	public IBIRankingFilter createBottomCountFilter(Dimension dimension, int bottomValue, IBIMember measure) throws BIOlapQueryException;

	public IBIRankingFilter createBottomPercentFilter(Dimension dimension, double bottomPercentage, IBIMember measure) throws BIOlapQueryException;

	public IBIRankingFilter createBottomSumFilter(Dimension dimension, double threshold, IBIMember measure) throws BIOlapQueryException;

	public IBIConditionBasedFilter createSearchFilterEqual(Dimension dimension, double searchValue, IBIMember measure) throws BIOlapQueryException;

	public IBIConditionBasedFilter createSearchFilterGreaterThan(Dimension dimension, double lowerLimit, IBIMember measure) throws BIOlapQueryException;

	public IBIConditionBasedFilter createSearchFilterGreaterThanEqual(Dimension dimension, double lowerLimit, IBIMember measure) throws BIOlapQueryException;

	public IBIConditionBasedFilter createSearchFilterLessThan(Dimension dimension, double upperLimit, IBIMember measure) throws BIOlapQueryException;

	public IBIConditionBasedFilter createSearchFilterLessThanEqual(Dimension dimension, double upperLimit, IBIMember measure) throws BIOlapQueryException;

	public IBIConditionBasedFilter createSearchFilterNotEqual(Dimension dimension, double searchValue, IBIMember measure) throws BIOlapQueryException;

	public IBIConditionBasedFilter createSearchFilterBetween(Dimension dimension, double lowerLimit, double upperLimit, IBIMember measure) throws BIOlapQueryException;

	public IBIRankingFilter createTopCountFilter(Dimension dimension, int topValue, IBIMember measure) throws BIOlapQueryException;

	public IBIRankingFilter createTopPercentFilter(Dimension dimension, double topPercentage, IBIMember measure) throws BIOlapQueryException;

	public IBIRankingFilter createTopSumFilter(Dimension dimension, double threshold, IBIMember measure) throws BIOlapQueryException;

	public void deselectAttribute(Dimension dimension, Attribute attribute) throws BIOlapQueryException;

	public IBIMemberDrill drillDownMember(IBIMember member) throws BIOlapQueryException;

	public IBIMemberDrill drillUpMember(IBIMember member) throws BIOlapQueryException;

	public List getMemberSetExpression(Dimension dimension) throws BIOlapQueryException;

	public List getTupleSetExpression(int axisIndex) throws BIOlapQueryException;

	public IBICompositeMemberSetExpression moveMemberSetExpressionsToComposite(Dimension dimension, IBIJoinType joinType, boolean addCompositeToMemberSet) throws BIOlapQueryException;

	public IBISort getSortOrder(Dimension dimension) throws BIOlapQueryException;

	public boolean isSuppressingEmptyColumns();

	public boolean isSuppressingEmptyRows();

	public void moveDimension(Dimension dimension, int axisIndex, int positionIndex) throws BIOlapQueryException;

	public void moveDimensionToColumns(Dimension dimension) throws BIOlapQueryException;

	public void moveDimensionToRows(Dimension dimension) throws BIOlapQueryException;

	public void moveDimensionToSlicer(Dimension dimension) throws BIOlapQueryException;

	public void removeSetExpression(IBISetExpression setExpression) throws BIOlapQueryException;

	public void revealEmptyColumns();

	public void revealEmptyRows();

	public void selectAttribute(Dimension dimension, Attribute attribute) throws BIOlapQueryException;

	public void setInitialState();

	public IBISort setOrderByAttribute(Dimension dimension, IBISortDirectionType sortDirection, boolean breakingHierarchy, Attribute attribute) throws BIOlapQueryException;

	public IBISort setOrderByMeasureValue(Dimension dimension, IBISortDirectionType sortDirection, boolean breakingHierarchy, IBIMember measure) throws BIOlapQueryException;

	public void suppressEmptyColumns();

	public void suppressEmptyRows();

	public void swapAxes();

	public IBIMemberDrill zoomInMember(IBIMember member) throws BIOlapQueryException;

	public IBIMemberDrill zoomOutMember(IBIMember member) throws BIOlapQueryException;

	public IBISetExpression getSetExpressionById(String id) throws BIOlapQueryException;

	public IBIAxisDimension getAxisDimension(Dimension dimension) throws BIOlapQueryException;

	public IBIQueryFactory getQueryFactory();

	public IBITupleDrill drillDownTuple(IBITuple tuple, IBIMember member) throws BIOlapQueryException;

	public IBITupleDrill drillUpTuple(IBITuple tuple, IBIMember member) throws BIOlapQueryException;

	public IBITupleDrill zoomInTuple(IBITuple tuple, IBIMember member) throws BIOlapQueryException;

	public IBITupleDrill zoomOutTuple(IBITuple tuple, IBIMember member) throws BIOlapQueryException;

	public void addSapVariableValue(IBISapMemberVariable variable, IBISapRangeSignType sign, IBIRelationalOperatorType option, IBIMember low, IBIMember high) throws BIOlapQueryException;

	public void addSapVariableValue(IBISapNumericVariable variable, IBISapRangeSignType sign, IBIRelationalOperatorType option, Object low, Object high) throws BIOlapQueryException;

	public void clearSapVariableValue(IBISapVariable variable) throws BIOlapQueryException;

	public List getSapVariables();

	public void setSapVariableValue(IBISapHierarchyVariable variable, Hierarchy hierarchy) throws BIOlapQueryException;

	public void setSapVariableValue(IBISapMemberVariable variable, IBIMember low, IBIMember high) throws BIOlapQueryException;

	public void setSapVariableValue(IBISapMemberVariable variable, IBIMember member) throws BIOlapQueryException;

	public void setSapVariableValue(IBISapNumericVariable variable, Object low, Object high) throws BIOlapQueryException;

	public void setSapVariableValue(IBISapNumericVariable variable, Object value) throws BIOlapQueryException;
}
