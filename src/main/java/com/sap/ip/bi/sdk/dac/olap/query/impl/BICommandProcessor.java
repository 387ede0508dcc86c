package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.factory.BIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.impl.QueryExecuter;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrill;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyValue;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberValueRange;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericValueRange;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIAssure;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.jmi.reflect.RefClass;
import javax.resource.ResourceException;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.instance.Instance;
import org.omg.cwm.objectmodel.instance.Slot;

/**
 * Implementation of the IBICommandProcessor interface.
 */
public final class BICommandProcessor extends IBICommandProcessorSuper implements IBICommandProcessor {
    
    /**
     * Shared by all instances: category and location tie log and trace output to this class.
     */
    private static final Category category = BILoggingSetup.QUERY.getCategory();
    private static final Location location = Location.getLocation(BICommandProcessor.class);
    private static final BITrace trace = new BITrace(location);
    private static final BIOlapQueryExceptionAssure assure =
            new BIOlapQueryExceptionAssure(BICommandProcessor.class, category);
    /**
     * One stateless helper for all instances, used only to reach the internal memory of a query.
     */
    private static final QueryExecuter queryExecuterImpl = new QueryExecuter();
    
    private final BICommandInfo info;
    private final Locale locale;
    private List sapVariables = null;
    
    /**
     * Initializes a new BICommandProcessor instance.
     *
     * @param  query                a query instance
     * @param  queryFactory         a query factory instance
     * @throws BIOlapQueryException
     */
    BICommandProcessor(IBIQuery query, IBIQueryFactory queryFactory) throws BIOlapQueryException {
        
        // The null check below runs with the JVM default locale because the connection locale is
        // not known until the query's connection info has been read.
        final String method = "BICommandProcessor(IBIQuery, IBIQueryFactory)";
        trace.enter(method, new Object[]{query, queryFactory});
        
        try {
            assure.notNull(method, Locale.getDefault(), query, queryFactory);
            info = new BICommandInfo();
            info.query = query;
            
            // Locale and user are read from the connection of the query's result processor. A
            // ResourceException from that lookup is rethrown unchecked, so the constructor reports
            // it without declaring it.
            try {
                info.locale = queryExecuterImpl.getInternalMemory(query).getOlapQueryResultProcessor().getConnectionInfo().getLocale();
                info.user = queryExecuterImpl.getInternalMemory(query).getOlapQueryResultProcessor().getConnectionInfo().getUser();
            }
            catch (ResourceException e) {
                throw new BIOlapQueryRuntimeException(Locale.getDefault(), e);
            }
            
            // Cached so that every later argument check reports in the connection's locale.
            this.locale = info.locale;
            info.queryFactory = queryFactory;
            // The cast requires the factory to be a BIQueryFactory; any other IBIQueryFactory
            // fails here with a ClassCastException.
            info.queryPackages = ((BIQueryFactory)queryFactory).getQueryPackages();
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Adds the specified dimension members element to the query.
     * <p>
     * The specified dimension is automatically put on the default axis.
     * </p>
     *
     * @param  dimension            dimension
     * @return                      dimension members element (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIDimensionMembers addDimensionMembers(Dimension dimension) throws BIOlapQueryException {
        
        final String method = "addDimensionMembers(Dimension)";
        trace.enter(method, new Object[]{dimension});
        
        try {
            assure.notNull(method, locale, dimension);
            // APPEND joins the new selection to whatever the dimension already selects; the
            // dimension is created on the default axis if it is not in the query yet.
            IBIDimensionMembers dimensionMembers = info.queryFactory.getMemberSetFactory().createDimensionMembers(dimension, IBIJoinTypeEnum.APPEND);
            // The step is added to the axis dimension's member set expression list, the same list
            // that getMemberSetExpression returns.
            List steps = BICommandUtils.getAxisDimension(dimension, true, info).axisDimension.getMemberSet().getMemberSetExpression();
            BICommandUtils.addNoneSortStep(dimensionMembers, steps, info);
            return dimensionMembers;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Adds the specified level members element to the query.
     * <p>
     * The dimension of the level is automatically added to the default axis.
     * </p>
     *
     * @param  level                a level
     * @return                      level members element (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBILevelMembers addLevelMembers(Level level) throws BIOlapQueryException {
        
        final String method = "addLevelMembers(Level)";
        trace.enter(method, new Object[]{level});
        
        try {
            assure.notNull(method, locale, level);
            IBILevelMembers levelMembers = info.queryFactory.getMemberSetFactory().createLevelMembers(level, IBIJoinTypeEnum.APPEND);
            List steps = BICommandUtils.getAxisDimension(level.getDimension(), true, info).axisDimension.getMemberSet().getMemberSetExpression();
            BICommandUtils.addNoneSortStep(levelMembers, steps, info);
            return levelMembers;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Adds the specified member to the query.
     * <p>
     * That will add a single member to the selection.
     * </p>
     *
     * @param  member               a member
     * @throws BIOlapQueryException
     */
    public synchronized void addMember(IBIMember member) throws BIOlapQueryException {
        
        final String method = "addMember(IBIMember)";
        trace.enter(method, new Object[]{member});
        
        try {
            assure.notNull(method, locale, member);
            // A new member is merged into the last non-sort step when that step is already a
            // member list; otherwise a new one-member list is appended. Adding members A then B
            // therefore gives one list {A, B}, not two steps.
            IBIMemberList memberList = null;
            List steps = BICommandUtils.getAxisDimension(member.getDimension(), true, info).axisDimension.getMemberSet().getMemberSetExpression();
            IBISetExpression setExpression = BICommandUtils.getLastNoneSortStep(steps, info);
            
            // The null test is redundant with instanceof but keeps the intent visible.
            if (setExpression != null && setExpression instanceof IBIMemberList) {
                memberList = (IBIMemberList)setExpression;
                memberList.getMember().add(member);
            }
            else {
                List members = new ArrayList();
                members.add(member);
                memberList = info.queryFactory.getMemberSetFactory().createMemberList(members, IBIJoinTypeEnum.APPEND);
                BICommandUtils.addNoneSortStep(memberList, steps, info);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Adds a calculated member to the query.
     *
     * @param  dimension            the dimension of the new calculated member measures or <code>null</code>
     * @param  formula              the formula of the calculated member
     * @param  solveOrder           the solve order of the new calculated member
     * @return                      the newly created calculated member
     * @throws BIOlapQueryException
     */
    public synchronized IBICalculatedMember addCalculatedMember(Dimension dimension, IBIInputReference formula, int solveOrder) throws BIOlapQueryException {
        
        final String method = "addCalculatedMember(Dimension, IBIInputReference, int)";
        trace.enter(method, new Object[]{dimension, formula, new Integer(solveOrder)});
        
        try {
            // The solve order is an int and cannot be null, so its check is skipped.
            assure.notNull(method, locale, dimension, formula, BIAssure.IGNORE);
            IBICalculatedMember calculatedMember = info.queryFactory.getMemberFactory().createCalculatedMember(dimension, formula, solveOrder);
            // addMember comes first because it makes sure the dimension has an axis dimension,
            // which the next line then fetches. The member ends up both in the selection and in
            // the axis dimension's calculated member collection.
            addMember(calculatedMember);
            getAxisDimension(dimension).getCalculatedMember().add(calculatedMember);
            return calculatedMember;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Adds the specified member list to the query.
     * <p>
     * That will add a list of discrete members to the selection.
     * </p>
     *
     * @param  memberList           a member list
     * @throws BIOlapQueryException
     */
    public synchronized void addMemberList(IBIMemberList memberList) throws BIOlapQueryException {
        
        final String method = "addMemberList(IBIMemberList)";
        trace.enter(method, new Object[]{memberList});
        
        try {
            assure.notNull(method, locale, memberList);
            // An empty list is ignored: its dimension is taken from its first member, so with no
            // members there is no dimension to attach it to.
            if (memberList.getMember().size() > 0) {
                IBIMember member = (IBIMember)memberList.getMember().get(0);
                List steps = BICommandUtils.getAxisDimension(member.getDimension(), true, info).axisDimension.getMemberSet().getMemberSetExpression();
                BICommandUtils.addNoneSortStep(memberList, steps, info);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Adds the specified range to the query.
     * <p>
     * That will add a range of members to the selection, using the 2 boundary members to define the range.
     * </p>
     *
     * @param  range                a range
     * @throws BIOlapQueryException
     */
    public synchronized void addRange(IBIRange range) throws BIOlapQueryException {
        
        final String method = "addRange(IBIRange range)";
        trace.enter(method, new Object[]{range});
        
        try {
            // Both range boundaries must be non-null; the dimension is taken from the begin member
            // only.
            assure.notNull(method, locale, range, range.getBegin(), range.getEnd());
            List steps = BICommandUtils.getAxisDimension(range.getBegin().getDimension(), true, info).axisDimension.getMemberSet().getMemberSetExpression();
            BICommandUtils.addNoneSortStep(range, steps, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Clears the member set expression for the specified dimension.
     *
     * @param  dimension            a dimension
     * @throws BIOlapQueryException
     */
    public synchronized void clearMemberSet(Dimension dimension) throws BIOlapQueryException {
        
        final String method = "clearMemberSet(Dimension)";
        trace.enter(method, new Object[]{dimension});
        
        try {
            assure.notNull(method, locale, dimension);
            // Only the selection steps are removed; the axis dimension itself stays on its axis.
            BICommandUtils.getAxisDimension(dimension, true, info).axisDimension.getMemberSet().getMemberSetExpression().clear();
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a bottom rank (based on measure) filter that allows the selection of
     * 'bottom' dimension members (one per hierarchy). The property for ranking is a measure.
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            a dimension (might be a measure dimension)
     * @param  bottomValue          the number of 'bottom' members
     * @param  measure              a non-calculated measure (must not be null)
     * @return                      ranking filter (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIRankingFilter createBottomCountFilter(Dimension dimension, int bottomValue, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createBottomCountFilter(Dimension, int, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Integer(bottomValue), measure});
        
        try {
            // The count is an int and is not null-checked. Every ranking filter is created with
            // join type INITIAL.
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            IBILiteralReference value = info.queryFactory.getInputFactory().createLiteralReference(new Integer(bottomValue));
            return BICommandUtils.createRankingFilter(dimension, value, measure, IBIRankTypeEnum.BOTTOMCOUNT, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a bottom rank (based on measure) filter that allows the selection of
     * all the results that have a bottom percentage from the total. This total is the result of applying the aggregate
     * on all the measure values.
     * The property for ranking is a measure. 
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            a dimension (might be a measure dimension)
     * @param  bottomPercentage     percentage to be considered (value between 0 and 100)
     * @param  measure              a non-calculated measure (must not be null)
     * @return                      ranking filter (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIRankingFilter createBottomPercentFilter(Dimension dimension, double bottomPercentage, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createBottomPercentFilter(Dimension, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(bottomPercentage), measure});
        
        try {
            // The percentage is passed as a Double literal.
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            IBILiteralReference value = info.queryFactory.getInputFactory().createLiteralReference(new Double(bottomPercentage));
            return BICommandUtils.createRankingFilter(dimension, value, measure, IBIRankTypeEnum.BOTTOMPERCENT, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a bottom rank (based on measure) filter that allows the selection of
     * all the results with an accumulated value in the bottom specified percentage, without the use of an aggregate.
     * The property for ranking is a measure. 
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            a dimension (might be a measure dimension)
     * @param  threshold            accumulated value to be considered (value between 0 and 100)
     * @param  measure              a non-calculated measure (must not be <code>null</code>)
     * @return                      ranking filter (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIRankingFilter createBottomSumFilter(Dimension dimension, double threshold, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createBottomSumFilter(Dimension, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(threshold), measure});
        
        try {
            // The threshold is passed as a Double literal.
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            IBILiteralReference value = info.queryFactory.getInputFactory().createLiteralReference(new Double(threshold));
            return BICommandUtils.createRankingFilter(dimension, value, measure, IBIRankTypeEnum.BOTTOMSUM, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a filter (based on a measure) that allows the selection of the result members
     * whose values are equal to the specified search value. The filter involves evaluation of every result member.
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            dimension (might be a measure dimension)
     * @param  searchValue          the value to search for
     * @param  measure              a non-calculated measure (must not be <code>null</code>)
     * @return                      search filter
     * @throws BIOlapQueryException
     */
    public synchronized IBIConditionBasedFilter createSearchFilterEqual(Dimension dimension, double searchValue, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createSearchFilterEqual(Dimension, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(searchValue), measure});
        
        try {
            // The second bound is 0.0 for every single-value operator; only
            // createSearchFilterBetween passes a real upper limit.
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            return BICommandUtils.createConditionBasedFilter(dimension, searchValue, 0.0, measure, IBIRelationalOperatorTypeEnum.EQUAL, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a filter (based on a measure) that allows the selection of the result members
     * with values that are greater than the specified search value. The filter involves evaluation of every
     * result member. 
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            dimension (might be a measure dimension)
     * @param  lowerLimit           the lower bound search value
     * @param  measure              a non-calculated measure (must not be <code>null</code>)
     * @return                      search filter
     * @throws BIOlapQueryException
     */
    public synchronized IBIConditionBasedFilter createSearchFilterGreaterThan(Dimension dimension, double lowerLimit, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createSearchFilterGreaterThan(Dimension, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(lowerLimit), measure});
        
        try {
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            return BICommandUtils.createConditionBasedFilter(dimension, lowerLimit, 0.0, measure, IBIRelationalOperatorTypeEnum.GREATERTHAN, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a filter (based on a measure) that allows the selection of the result members
     * whose values are greater than or equal to the specified search value. The filter involves evaluation of
     * every result member.
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            dimension (might be a measure dimension)
     * @param  lowerLimit           the lower bound search value
     * @param  measure              a non-calculated measure (must not be <code>null</code>)
     * @return                      search filter
     * @throws BIOlapQueryException
     */
    public synchronized IBIConditionBasedFilter createSearchFilterGreaterThanEqual(Dimension dimension, double lowerLimit, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createSearchFilterGreaterThanEqual(Dimension, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(lowerLimit), measure});
        
        try {
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            return BICommandUtils.createConditionBasedFilter(dimension, lowerLimit, 0.0, measure, IBIRelationalOperatorTypeEnum.GREATERTHANEQUAL, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a filter (based on a measure) that allows the selection of the result members
     * whose values are less than the specified search value. The filter involves evaluation of every result member.
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            dimension (might be a measure dimension)
     * @param  upperLimit           the upper bound search value
     * @param  measure              a non-calculated measure (must not be <code>null</code>)
     * @return                      search filter
     * @throws BIOlapQueryException
     */
    public synchronized IBIConditionBasedFilter createSearchFilterLessThan(Dimension dimension, double upperLimit, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createSearchFilterLessThan(Dimension, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(upperLimit), measure});
        
        try {
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            return BICommandUtils.createConditionBasedFilter(dimension, upperLimit, 0.0, measure, IBIRelationalOperatorTypeEnum.LESSTHAN, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a filter (based on a measure) that allows the selection of the result members
     * whose values are less than or equal to the specified search value. The filter involves evaluation of every
     * result member.
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            dimension (might be a measure dimension)
     * @param  upperLimit           the upper bound search value
     * @param  measure              a non-calculated measure (must not be <code>null</code>)
     * @return                      search filter
     * @throws BIOlapQueryException
     */
    public synchronized IBIConditionBasedFilter createSearchFilterLessThanEqual(Dimension dimension, double upperLimit, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createSearchFilterLessThanEqual(Dimension, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(upperLimit), measure});
        
        try {
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            return BICommandUtils.createConditionBasedFilter(dimension, upperLimit, 0.0, measure, IBIRelationalOperatorTypeEnum.LESSTHANEQUAL, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a filter (based on a measure) that allows the selection of the result members
     * whose values are not equal to the specified search value. The filter involves evaluation of every
     * result member.
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            dimension (might be a measure dimension)
     * @param  searchValue          the value to search for
     * @param  measure              a non-calculated measure (must not be <code>null</code>)
     * @return                      search filter
     * @throws BIOlapQueryException
     */
    public synchronized IBIConditionBasedFilter createSearchFilterNotEqual(Dimension dimension, double searchValue, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createSearchFilterNotEqual(Dimension, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(searchValue), measure});
        
        try {
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            return BICommandUtils.createConditionBasedFilter(dimension, searchValue, 0.0, measure, IBIRelationalOperatorTypeEnum.NOTEQUAL, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a filter (based on a measure) that allows the selection of the result members
     * whose values are within a range. The filter involves evaluation of every result member.
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            dimension (might be a measure dimension)
     * @param  lowerLimit           the lower bound of the range to search for
     * @param  upperLimit           the upper bound of the range to search for
     * @param  measure              a non-calculated measure (must not be <code>null</code>)
     * @return                      search filter
     * @throws BIOlapQueryException
     */
    public synchronized IBIConditionBasedFilter createSearchFilterBetween(Dimension dimension, double lowerLimit, double upperLimit, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createSearchFilterBetween(Dimension, double, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(lowerLimit), new Double(upperLimit), measure});
        
        try {
            // Both limits are primitives and are not null-checked; lower and upper are passed in
            // that order.
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, BIAssure.IGNORE, measure);
            return BICommandUtils.createConditionBasedFilter(dimension, lowerLimit, upperLimit, measure, IBIRelationalOperatorTypeEnum.BETWEEN, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a top rank (based on measure) filter that allows the selection of 'top' dimension
     * members (one per hierarchy).
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            a dimension (might be a measure dimension)
     * @param  topValue             the number of 'top' members
     * @param  measure              a non-calculated measure (must not be null)
     * @return                      ranking filter (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIRankingFilter createTopCountFilter(Dimension dimension, int topValue, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createTopCountFilter(Dimension, int, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Integer(topValue), measure});
        
        try {
            // The count is wrapped as an Integer literal, unlike the percent and sum filters,
            // which use Double.
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            IBILiteralReference value = info.queryFactory.getInputFactory().createLiteralReference(new Integer(topValue));
            return BICommandUtils.createRankingFilter(dimension, value, measure, IBIRankTypeEnum.TOPCOUNT, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a top rank (based on measure) filter that allows the selection of
     * all the results that have a top percentage from the total. This total is the result of applying the aggregate
     * on all the measure values.
     * The property for ranking is a measure. 
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            a dimension (might be a measure dimension)
     * @param  topPercentage        percentage to be considered (value between 0 and 100)
     * @param  measure              a non-calculated measure (must not be <code>null</code>)
     * @return                      ranking filter (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIRankingFilter createTopPercentFilter(Dimension dimension, double topPercentage, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createTopPercentFilter(Dimension, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(topPercentage), measure});
        
        try {
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            IBILiteralReference value = info.queryFactory.getInputFactory().createLiteralReference(new Double(topPercentage));
            return BICommandUtils.createRankingFilter(dimension, value, measure, IBIRankTypeEnum.TOPPERCENT, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Creates a top rank (based on measure) filter that allows the selection of
     * all the results with an accumulated value in the top specified percentage, without the use of an aggregate.
     * The property for ranking is a measure. 
     * <p>
     * That will add a filter to the selection of the specified dimension.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            a dimension (might be a measure dimension)
     * @param  threshold            accumulated value to be considered (value between 0 and 100)
     * @param  measure              a non-calculated measure (must not be <code>null</code>)
     * @return                      ranking filter (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIRankingFilter createTopSumFilter(Dimension dimension, double threshold, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "createTopSumFilter(Dimension, double, IBIMember)";
        trace.enter(method, new Object[]{dimension, new Double(threshold), measure});
        
        try {
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, measure);
            IBILiteralReference value = info.queryFactory.getInputFactory().createLiteralReference(new Double(threshold));
            return BICommandUtils.createRankingFilter(dimension, value, measure, IBIRankTypeEnum.TOPSUM, IBIJoinTypeEnum.INITIAL, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Deselects (unmarks) the specified attribute of the specified dimension.
     * <p>
     * That will remove the attribute from the current dimension attributes selection.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            a dimension
     * @param  attribute            an attribute
     * @throws BIOlapQueryException
     */
    public synchronized void deselectAttribute(Dimension dimension, Attribute attribute) throws BIOlapQueryException {
        
        final String method = "deselectAttribute(Dimension, Attribute)";
        trace.enter(method, new Object[]{dimension, attribute});
        
        try {
            assure.notNull(method, locale, dimension, attribute);
            Collection attributes = BICommandUtils.getAxisDimension(dimension, true, info).axisDimension.getSelectedAttribute();
            // The contains test makes removing an attribute that is not selected a no-op.
            if (attributes.contains(attribute)) {
                attributes.remove(attribute);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Drills down on members of the query result.
     * <p>
     * That will change the initial selection of the dimension.
     * </p>
     *
     * @param  member               member at top level within member array
     * @return                      member drill (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIMemberDrill drillDownMember(IBIMember member) throws BIOlapQueryException {
        
        final String method = "drillDownMember(IBIMember)";
        trace.enter(method, new Object[]{member});
        
        try {
            assure.notNull(method, locale, member);
            IBIAxisDimension axisDimension = BICommandUtils.getAxisDimension(member.getDimension(), true, info).axisDimension;
            // The last argument false distinguishes a drill from a zoom, which passes true. The
            // direction is DOWN here and UP in drillUpMember.
            IBIMemberDrill memberDrill = info.queryFactory.getMemberSetFactory().createMemberDrill(member, IBIDrillDirectionTypeEnum.DOWN, false);
            BICommandUtils.addNoneSortStep(memberDrill, axisDimension.getMemberSet().getMemberSetExpression(), info);
            return memberDrill;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Drills up on members of the query result.
     * <p>
     * That will change the initial selection of the dimension.
     * </p>
     *
     * @param  member               member at top level within member array
     * @return                      member drill (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIMemberDrill drillUpMember(IBIMember member) throws BIOlapQueryException {
        
        final String method = "drillUpMember(IBIMember)";
        trace.enter(method, new Object[]{member});
        
        try {
            assure.notNull(method, locale, member);
            IBIAxisDimension axisDimension = BICommandUtils.getAxisDimension(member.getDimension(), true, info).axisDimension;
            IBIMemberDrill memberDrill = info.queryFactory.getMemberSetFactory().createMemberDrill(member, IBIDrillDirectionTypeEnum.UP, false);
            BICommandUtils.addNoneSortStep(memberDrill, axisDimension.getMemberSet().getMemberSetExpression(), info);
            return memberDrill;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Returns the member set expression of the specified dimension.
     *
     * @param  dimension            dimension
     * @return                      list of member set expressions
     * @throws BIOlapQueryException
     */
    public synchronized List getMemberSetExpression(Dimension dimension) throws BIOlapQueryException {
        
        final String method = "getMemberSetExpression(Dimension)";
        trace.enter(method, new Object[]{dimension});
        
        try {
            assure.notNull(method, locale, dimension);
            // Fetching with create=true adds the dimension to the default axis as a side effect,
            // even though this method only reads.
            BICommandUtils.AxisDimensionInfo axisDimensionInfo = BICommandUtils.getAxisDimension(dimension, true, info);
            IBIAxisDimension axisDimension = axisDimensionInfo.axisDimension;
            return axisDimension.getMemberSet().getMemberSetExpression();
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Returns the tuple set expression of the specified axis.
     *
     * @param  axisIndex            axis index (e.g. 0 for columns axis, -1 for slicer)
     * @return                      list of tuple set expressions
     * @throws BIOlapQueryException
     */
    public List getTupleSetExpression(int axisIndex) throws BIOlapQueryException {
        
        final String method = "getTupleSetExpression(int)";
        trace.enter(method, new Object[]{new Integer(axisIndex)});
        
        try {
            // No object argument needs a null check here; the int index is skipped.
            assure.notNull(method, locale, BIAssure.IGNORE);
            List axes = info.query.getAxis();
            IBIAxis axis = null;
            
            // -1 selects the slicer. Any index at or beyond the axis count raises a query runtime
            // exception that names the index and the query label.
            if (axisIndex == -1) {
                axis = info.query.getSlicer();
            }
            else {
                if (axisIndex >= axes.size()) {
                    throw new BIOlapQueryRuntimeException(info.locale, "sdk.dac.olap.query_2004", new Object[]{new Integer(axisIndex), info.query.getLabel()});
                }
                axis = (IBIAxis)axes.get(axisIndex);
            }
            return axis.getTupleSet().getTupleSetExpression();
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Moves the member set expressions of the specified dimension to a composite member set expression object.
     * <p>
     * IMPORTANT: Unless <code>addCompositeToMemberSet</code> is <code>true</code>, the resulting composite is a
     * separated instance that is not put into the member set expression collection.
     * </p>
     *
     * @param  dimension               the dimension
     * @param  joinType                join type for composite member set expression
     * @param  addCompositeToMemberSet decides whether composite is directly added to member set
     * @return                         composite member set expression (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBICompositeMemberSetExpression moveMemberSetExpressionsToComposite(Dimension dimension, IBIJoinType joinType, boolean addCompositeToMemberSet) throws BIOlapQueryException {
        
        final String method = "moveMemberSetExpressionsToComposite(Dimension, boolean)";
        trace.enter(method, new Object[]{dimension, new Boolean(addCompositeToMemberSet)});
        
        try {
            assure.notNull(method, locale, dimension, BIAssure.IGNORE);
            // The composite gets the caller's join type.
            IBICompositeMemberSetExpression compositeMemberSetExpression = info.queryFactory.getMemberSetFactory().createCompositeMemberSetExpression(joinType);
            BICommandUtils.AxisDimensionInfo axisDimensionInfo = BICommandUtils.getAxisDimension(dimension, true, info);
            IBIAxisDimension axisDimension = axisDimensionInfo.axisDimension;
            List memberSetExpressions = axisDimension.getMemberSet().getMemberSetExpression();
            // The order matters: the steps are copied into the composite before the source list is
            // cleared. Clearing first would leave the composite empty.
            compositeMemberSetExpression.getMemberSetExpression().addAll(memberSetExpressions);
            memberSetExpressions.clear();
            
            // Without this flag the dimension keeps an empty selection and the composite is owned
            // by no member set.
            if (addCompositeToMemberSet) {
                axisDimension.getMemberSet().getMemberSetExpression().add(compositeMemberSetExpression);
            }
            
            return compositeMemberSetExpression;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Gets the sort order for the specified dimension.
     *
     * @param  dimension            dimension that is ordered
     * @return                      sort order element
     * @throws BIOlapQueryException
     */
    public synchronized IBISort getSortOrder(Dimension dimension) throws BIOlapQueryException {
        
        final String method = "getSortOrder(Dimension)";
        trace.enter(method, new Object[]{dimension});
        
        try {
            assure.notNull(method, locale, dimension);
            return BICommandUtils.getSort(dimension, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Returns whether empty columns are suppressed.
     *
     * @return whether empty columns are suppressed
     */
    public synchronized boolean isSuppressingEmptyColumns() {
        
        final String method = "isSuppressingEmptyColumns()";
        trace.enter(method);
        
        try {
            // Axis 0 is the column axis. A query with no axes reports false rather than failing.
            if (info.query.getAxis().size() < 1) {
                return false;
            }
            else {
                IBIAxis axis = (IBIAxis)info.query.getAxis().get(0);
                return axis.isSupressingEmptyTuples();
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Returns whether empty rows are suppressed.
     *
     * @return whether empty rows are suppressed
     */
    public synchronized boolean isSuppressingEmptyRows() {
        
        final String method = "isSuppressingEmptyRows()";
        trace.enter(method);
        
        try {
            // Axis 1 is the row axis; with fewer than two axes rows are reported as not
            // suppressed.
            if (info.query.getAxis().size() < 2) {
                return false;
            }
            else {
                IBIAxis axis = (IBIAxis)info.query.getAxis().get(1);
                return axis.isSupressingEmptyTuples();
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Moves a dimension to the specified axis.
     * <p>
     * The axis index is one of the following:
     * <p><ul>
     *    <li>	 -1: The dimension is moved to the slicer. This is only possible for dimensions with one hierarchy.
     *    <li>	  0: The dimension is moved to the column axis.
     *    <li>	  1: The dimension is moved to the row axis.
     *  [ 2: The dimension is moved to the page axis.]
     * </ul><p>
     * The position index specifies the position in the exploded expression representation of the target
     * axis. A position index of -1 means, that the dimension is inserted at the end of the target axis.
     * </p>
     * <p>IMPORTANT: If an axis index does not exist, the respective axis is created (space allowed).</p>
     *
     * @param  dimension            dimension to be moved
     * @param  axisIndex            index of the target axis (-1 for slicer)
     * @param  positionIndex        position within target axis (-1 for final position)
     * @throws BIOlapQueryException
     */
    public synchronized void moveDimension(Dimension dimension, int axisIndex, int positionIndex) throws BIOlapQueryException {
        
        final String method = "moveDimension(Dimension, int, int)";
        trace.enter(method, new Object[]{dimension, new Integer(axisIndex), new Integer(positionIndex)});
        
        try {
            // Axis and position indexes are ints and not null-checked. -1 means the slicer for the
            // axis and the end of the axis for the position.
            assure.notNull(method, locale, dimension, BIAssure.IGNORE, BIAssure.IGNORE);
            BICommandUtils.moveDimension(dimension, axisIndex, positionIndex, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Moves a dimension to the column axis (to the end of the column axis stack).
     * <p>IMPORTANT: If the axis does not exist, it is created (space allowed).</p>
     * <p>NOTE: This is just a wrapper for moveDimension(Dimension, int, int).</p>
     *
     * @param  dimension            dimension to be moved
     * @throws BIOlapQueryException
     */
    public synchronized void moveDimensionToColumns(Dimension dimension) throws BIOlapQueryException {
        
        final String method = "moveDimensionToColumns(Dimension)";
        trace.enter(method, new Object[]{dimension});
        
        try {
            assure.notNull(method, locale, dimension);
            // 0 = columns, -1 = append at the end.
            BICommandUtils.moveDimension(dimension, 0, -1, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Moves a dimension to the row axis (to the end of the row axis stack).
     * <p>IMPORTANT: If the axis does not exist, it is created (space allowed).</p>
     * <p>NOTE: This is just a wrapper for moveDimension(Dimension, int, int).</p>
     *
     * @param  dimension            dimension to be moved
     * @throws BIOlapQueryException
     */
    public synchronized void moveDimensionToRows(Dimension dimension) throws BIOlapQueryException {
        
        final String method = "moveDimensionToRows(Dimension)";
        trace.enter(method, new Object[]{dimension});
        
        try {
            assure.notNull(method, locale, dimension);
            // 1 = rows, -1 = append at the end.
            BICommandUtils.moveDimension(dimension, 1, -1, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Moves a dimension to the slicer.
     * <p>IMPORTANT: If the axis does not exist, it is created (space allowed).</p>
     * <p>NOTE: This is just a wrapper for moveDimension(Dimension, int, int).</p>
     *
     * @param  dimension            dimension to be moved
     * @throws BIOlapQueryException
     */
    public synchronized void moveDimensionToSlicer(Dimension dimension) throws BIOlapQueryException {
        
        final String method = "moveDimensionToSlicer(Dimension)";
        trace.enter(method, new Object[]{dimension});
        
        try {
            assure.notNull(method, locale, dimension);
            // The slicer is axis index -1; the position -1 appends.
            BICommandUtils.moveDimension(dimension, -1, -1, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Removes the specified set expression from its container.
     *
     * @param  setExpression        a set expression (should be a container element)
     * @throws BIOlapQueryException
     */
    public synchronized void removeSetExpression(IBISetExpression setExpression) throws BIOlapQueryException {
        
        final String method = "removeSetExpression(IBISetExpression)";
        trace.enter(method, new Object[]{setExpression});
        
        try {
            assure.notNull(method, locale, setExpression);
            
            // Each kind of expression is removed from the container it points back to. An
            // expression with no container, or of any other type, is left alone without an error.
            if (setExpression instanceof IBIMemberSetExpression) {
                IBIMemberSet memberSet = ((IBIMemberSetExpression)setExpression).getMemberSet();
                
                if (memberSet != null) {
                    memberSet.getMemberSetExpression().remove(setExpression);
                }
            }
            else if (setExpression instanceof IBITupleSetExpression) {
                IBITupleSet tupleSet = ((IBITupleSetExpression)setExpression).getTupleSet();
                
                if (tupleSet != null) {
                    tupleSet.getTupleSetExpression().remove(setExpression);
                }
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Reveals empty columns of the query result.
     * <p>
     * That will set the suppression flag of the specified axis to a new state.
     * </p>
     */
    public synchronized void revealEmptyColumns() {
        
        final String method = "revealEmptyColumns()";
        trace.enter(method);
        
        try {
            // Does nothing when the query has no column axis yet.
            if (info.query.getAxis().size() >= 1) {
                IBIAxis axis = (IBIAxis)info.query.getAxis().get(0);
                axis.setSupressingEmptyTuples(false);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Reveals empty rows of the query result.
     * <p>
     * That will set the suppression flag of the specified axis to a new state.
     * </p>
     */
    public synchronized void revealEmptyRows() {
        
        final String method = "revealEmptyRows()";
        trace.enter(method);
        
        try {
            // Does nothing when the query has no row axis.
            if (info.query.getAxis().size() >= 2) {
                IBIAxis axis = (IBIAxis)info.query.getAxis().get(1);
                axis.setSupressingEmptyTuples(false);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Selects (marks) the specified attribute of the specified dimension.
     * <p>
     * That will add the attribute to the current dimension attributes selection.
     * <br>If the specified dimension is not present, it is automatically added to the default axis.
     * </p>
     *
     * @param  dimension            dimension
     * @param  attribute            an attribute
     * @throws BIOlapQueryException
     */
    public synchronized void selectAttribute(Dimension dimension, Attribute attribute) throws BIOlapQueryException {
        
        final String method = "selectAttribute(Dimension, Attribute)";
        trace.enter(method, new Object[]{dimension, attribute});
        
        try {
            assure.notNull(method, locale, dimension, attribute);
            Collection attributes = BICommandUtils.getAxisDimension(dimension, true, info).axisDimension.getSelectedAttribute();
            // The contains test keeps the selection free of duplicates.
            if (!attributes.contains(attribute)) {
                attributes.add(attribute);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Sets the query to the 'initial' state where only the default axis has a base axis dimension
     * (and exclusion members).
     * <p>
     * All other input is removed:
     * <ul>
     *   <li>Query properties</li>
     *   <li>Substitution variables</li>
     *   <li>All other axes, their base axis dimensions and their selection expressions</li>
     * </ul>
     * </p>
     */
    public synchronized void setInitialState() {
        
        final String method = "setInitialState()";
        trace.enter(method);
        
        try {
            // Removes query properties, substitution variables and all axes except the default
            // one.
            BICommandUtils.setInitialState(info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Sets the sort order for all members of the specified dimension.
     * <p>
     * That will set a sort definition using the sort order and a dimension attribute.
     * <ul>
     *   <li>If a sort is already defined for the specified dimension, it is replaced.</li>
     *   <li>If the specified dimension is not present, it is automatically added to the default axis.</li>
     * </ul>
     * IMPORTANT: If hierarchical relationships should not be broken (to avoid breaking the level sort order),
     * use the level-internal hierarchical relationships - this is not guaranteed automatically.
     * </p>
     *
     * @param  dimension            a dimension
     * @param  sortDirection        sort direction (must not be <code>null</code>)
     * @param  breakingHierarchy   	if <code>true</code> hierarchical relationships may be broken, otherwise not
     * @param  attribute            a dimension attribute (typically the dimension's key attribute)
     * @return                      sort element
     * @throws BIOlapQueryException
     */
    public synchronized IBISort setOrderByAttribute(Dimension dimension, IBISortDirectionType sortDirection, boolean breakingHierarchy, Attribute attribute) throws BIOlapQueryException {
        
        final String method = "setOrderByAttribute(Dimension, IBISortDirectionType, boolean, Attribute)";
        trace.enter(method, new Object[]{dimension, sortDirection, new Boolean(breakingHierarchy), attribute});
        
        try {
            assure.notNull(method, locale, dimension, sortDirection, BIAssure.IGNORE, attribute);
            
            // Sorting by attribute passes a null measure; setOrderByMeasureValue passes a null
            // attribute instead, so exactly one sort key is set.
            return BICommandUtils.setSortStep(dimension, sortDirection, breakingHierarchy, null, attribute, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Sets the sort order for all members of the specified dimension.
     * <p>
     * That will set a sort definition using the sort order and a measure.
     * <ul>
     *   <li>If a sort is already defined for the specified dimension, it is replaced.</li>
     *   <li>If the specified dimension is not present, it is automatically added to the default axis.</li>
     * </ul>
     * IMPORTANT: If hierarchical relationships should not be broken (to avoid breaking the level sort order),
     * use the level-internal hierarchical relationships - this is not guaranteed automatically.
     * </p>
     *
     * @param  dimension            a dimension
     * @param  sortDirection        sort direction (must not be <code>null</code>)
     * @param  breakingHierarchy   	if <code>true</code> hierarchical relationships may be broken, otherwise not
     * @param  measure              a measure
     * @return                      sort element
     * @throws BIOlapQueryException
     */
    public synchronized IBISort setOrderByMeasureValue(Dimension dimension, IBISortDirectionType sortDirection, boolean breakingHierarchy, IBIMember measure) throws BIOlapQueryException {
        
        final String method = "setOrderByMeasureValue(Dimension, IBISortDirectionType, boolean, IBIMember)";
        trace.enter(method, new Object[]{dimension, sortDirection, new Boolean(breakingHierarchy), measure});
        
        try {
            assure.notNull(method, locale, dimension, sortDirection, BIAssure.IGNORE, measure);
            
            return BICommandUtils.setSortStep(dimension, sortDirection, breakingHierarchy, measure, null, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Suppresses empty columns of the query result.
     * <p>
     * That will set the suppression flag of the specified axis to a new state.
     * </p>
     */
    public synchronized void suppressEmptyColumns() {
        
        final String method = "suppressEmptyColumns()";
        trace.enter(method);
        
        try {
            // Silently ignored when the column axis does not exist.
            if (info.query.getAxis().size() >= 1) {
                IBIAxis axis = (IBIAxis)info.query.getAxis().get(0);
                axis.setSupressingEmptyTuples(true);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Suppresses empty rows of the query result.
     * <p>
     * That will set the suppression flag of the specified axis to a new state.
     * </p>
     */
    public synchronized void suppressEmptyRows() {
        
        final String method = "suppressEmptyRows()";
        trace.enter(method);
        
        try {
            // Silently ignored when the row axis does not exist.
            if (info.query.getAxis().size() >= 2) {
                IBIAxis axis = (IBIAxis)info.query.getAxis().get(1);
                axis.setSupressingEmptyTuples(true);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Swaps columns axis with rows axis.
     * <p>
     * Members are switched, but the original display mode is not changed.
     * </p>
     */
    public synchronized void swapAxes() {
        
        final String method = "swapAxes()";
        trace.enter(method);
        
        try {
            // Removing the row axis and reinserting it at index 0 exchanges axes 0 and 1. Axes
            // from index 2 on keep their positions. With fewer than two axes nothing changes.
            if (info.query.getAxis().size() >= 2) {
                Object rowsAxis = info.query.getAxis().get(1);
                info.query.getAxis().remove(1);
                info.query.getAxis().add(0, rowsAxis);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Zooms in on members of the query result.
     * <p>
     * That will expand the initial selection of the dimension.
     * The selection must have been modified previously in order to see a change.
     * </p>
     *
     * @param  member               member at top level of a set of top level members
     * @return                      member drill (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIMemberDrill zoomInMember(IBIMember member) throws BIOlapQueryException {
        
        final String method = "zoomInMember(IBIMember)";
        trace.enter(method, new Object[]{member});
        
        try {
            assure.notNull(method, locale, member);
            IBIAxisDimension axisDimension = BICommandUtils.getAxisDimension(member.getDimension(), true, info).axisDimension;
            // true marks a zoom; the direction is DOWN for zoom in and UP for zoom out.
            IBIMemberDrill memberDrill = info.queryFactory.getMemberSetFactory().createMemberDrill(member, IBIDrillDirectionTypeEnum.DOWN, true);
            BICommandUtils.addNoneSortStep(memberDrill, axisDimension.getMemberSet().getMemberSetExpression(), info);
            return memberDrill;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Zooms out on members of the query result
     * <p>
     * That will expand the initial selection of the dimension.
     * The selection must have been modified previously in order to see a change.
     * </p>
     * @param  member               member at top level of a set of top level members
     * @return                      member drill (new element)
     * @throws BIOlapQueryException
     */
    public synchronized IBIMemberDrill zoomOutMember(IBIMember member) throws BIOlapQueryException {
        
        final String method = "zoomOutMember(IBIMember)";
        trace.enter(method, new Object[]{member});
        
        try {
            assure.notNull(method, locale, member);
            IBIAxisDimension axisDimension = BICommandUtils.getAxisDimension(member.getDimension(), true, info).axisDimension;
            IBIMemberDrill memberDrill = info.queryFactory.getMemberSetFactory().createMemberDrill(member, IBIDrillDirectionTypeEnum.UP, true);
            BICommandUtils.addNoneSortStep(memberDrill, axisDimension.getMemberSet().getMemberSetExpression(), info);
            return memberDrill;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Retrieve the Set expression defined by the id.
     * 
     * @param id id of the set expression.
     * @return the Set expression.
     * @throws BIOlapQueryException
     */
    public synchronized IBISetExpression getSetExpressionById(String id) throws BIOlapQueryException {
        String method = "getSetExpressionById(String)";
        trace.enter(method, new Object[]{id});
        
        try {
            assure.notNull(method, locale, id);
            return BICommandUtils.getSetExpressionById(id, info);
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Get the IBIAxisDimension for a Dimension.
     * 
     * @param dimension
     * @return IBIAxisDimension corresponding to the given Dimension.
     * @throws BIOlapQueryException
     */
    public synchronized IBIAxisDimension getAxisDimension(Dimension dimension) throws BIOlapQueryException {
        String method = "getAxisDimension(Dimension)";
        trace.enter(method, new Object[]{dimension});
        
        try {
            assure.notNull(method, locale, dimension);
            // create=true: asking for the axis dimension of an absent dimension adds it to the
            // default axis.
            return BICommandUtils.getAxisDimension(dimension, true, info).axisDimension;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Returns the query factory.
     * @return the query factory
     */
    public synchronized IBIQueryFactory getQueryFactory() {
        
        final String method = "getQueryFactory()";
        trace.enter(method);
        
        try {
            return info.queryFactory;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Add a IBITupleDrill into the axis refered by the IBITuple.
     * 
     * @param tuple IBITuple used to retrieve the good axis.
     * @param member Parent member of the children we want to display.
     * @return the IBITupleDrill added at the end of the axis.
     * @throws BIOlapQueryException
     */
    public synchronized IBITupleDrill drillDownTuple(IBITuple tuple, IBIMember member) throws BIOlapQueryException {
        String method = "drillDownTuple(IBITuple, IBIMember)";
        trace.enter(method, new Object[]{tuple, member});
        
        try {
            assure.notNull(method, locale, tuple, member);
            // The axis is located from the tuple and created if needed. The drill is always
            // appended at the end of that axis's tuple set expression.
            IBIAxis axis = BICommandUtils.getAxis(tuple, true, info);
            // DOWN and false make this a drill; the zoom variants pass true.
            IBITupleDrill tupleDrill = info.queryFactory.getTupleSetFactory().createTupleDrill(tuple, member, IBIDrillDirectionTypeEnum.DOWN, false);
            axis.getTupleSet().getTupleSetExpression().add(tupleDrill);
            return tupleDrill;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Add a IBITupleDrill into the axis refered by the IBITuple.
     * 
     * @param tuple IBITuple used to retrieve the good axis.
     * @param member Parent member of the children we want to display.
     * @return the IBITupleDrill added at the end of the axis.
     * @throws BIOlapQueryException
     */
    public synchronized IBITupleDrill drillUpTuple(IBITuple tuple, IBIMember member) throws BIOlapQueryException {
        String method = "drillUpTuple(IBITuple, IBIMember)";
        trace.enter(method, new Object[]{tuple, member});
        
        try {
            assure.notNull(method, locale, tuple, member);
            IBIAxis axis = BICommandUtils.getAxis(tuple, true, info);
            // UP and false make this a drill up.
            IBITupleDrill tupleDrill = info.queryFactory.getTupleSetFactory().createTupleDrill(tuple, member, IBIDrillDirectionTypeEnum.UP, false);
            axis.getTupleSet().getTupleSetExpression().add(tupleDrill);
            return tupleDrill;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Add a IBITupleDrill into the axis refered by the IBITuple.
     * 
     * @param tuple IBITuple used to retrieve the good axis.
     * @param member Parent member of the children we want to display.
     * @return the IBITupleDrill added at the end of the axis.
     * @throws BIOlapQueryException
     */
    public synchronized IBITupleDrill zoomInTuple(IBITuple tuple, IBIMember member) throws BIOlapQueryException {
        String method = "zoomInTuple(IBITuple, IBIMember)";
        trace.enter(method, new Object[]{tuple, member});
        
        try {
            assure.notNull(method, locale, tuple, member);
            IBIAxis axis = BICommandUtils.getAxis(tuple, true, info);
            // DOWN and true make this a zoom in.
            IBITupleDrill tupleDrill = info.queryFactory.getTupleSetFactory().createTupleDrill(tuple, member, IBIDrillDirectionTypeEnum.DOWN, true);
            axis.getTupleSet().getTupleSetExpression().add(tupleDrill);
            return tupleDrill;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Add a IBITupleDrill into the axis refered by the IBITuple.
     * 
     * @param tuple IBITuple used to retrieve the good axis.
     * @param member Parent member of the children we want to display.
     * @return the IBITupleDrill added at the end of the axis.
     * @throws BIOlapQueryException
     */
    public synchronized IBITupleDrill zoomOutTuple(IBITuple tuple, IBIMember member) throws BIOlapQueryException {
        String method = "zoomOutTuple(IBITuple, IBIMember)";
        trace.enter(method, new Object[]{tuple, member});
        
        try {
            assure.notNull(method, locale, tuple, member);
            IBIAxis axis = BICommandUtils.getAxis(tuple, true, info);
            // UP and true make this a zoom out.
            IBITupleDrill tupleDrill = info.queryFactory.getTupleSetFactory().createTupleDrill(tuple, member, IBIDrillDirectionTypeEnum.UP, true);
            axis.getTupleSet().getTupleSetExpression().add(tupleDrill);
            return tupleDrill;
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Add a value to a variable of selection type complex or if the variable is single_value or interval only, simulate this behaviour.
     *
     * @param  variable             single value or interval member variable
     * @param  sign                 sign for range
     * @param  option               relational operator for range
     * @param  low                  low boundary member (for single value and interval)
     * @param  high                 high boundary member (for interval only)
     * @throws BIOlapQueryException
     */
    public synchronized void addSapVariableValue(IBISapMemberVariable variable, IBISapRangeSignType sign, IBIRelationalOperatorType option, IBIMember low, IBIMember high) throws BIOlapQueryException {
        final String method = "addSapVariableValue(IBISapMemberVariable, IBISapRangeSignType, IBIRelationalOperatorType, IBIMember, IBIMember)";
        trace.enter(method, new Object[]{variable, sign, option, low, high});
        
        try {
            // high is required only for BETWEEN; for every other operator it may be null.
            if (option == IBIRelationalOperatorTypeEnum.BETWEEN) {
                assure.notNull(method, locale, variable, sign, option, low, high);
            }
            else {
                assure.notNull(method, locale, variable, sign, option, low, BIAssure.IGNORE);
            }
            
            // Single-value and interval variables hold exactly one value, so the call replaces
            // that value and ignores sign and option. Only complex variables collect ranges.
            if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.SINGLEVALUE) {
                setSapVariableValue(variable, low);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.INTERVAL) {
                setSapVariableValue(variable, low, high);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.COMPLEX) {
                Instance instance = BICommandUtils.getVariableValue(variable, info);
                // Each call adds one more slot to the variable's value instance, so repeated calls
                // accumulate ranges.
                IBISapMemberValueRange valueRange = info.queryFactory.getVarFactory().createSapMemberValue(sign, option, low);
                
                // The member range takes a high boundary only for BETWEEN.
                if (option == IBIRelationalOperatorTypeEnum.BETWEEN) {
                    valueRange.setHigh(high);
                }
                
                BICommandUtils.createAndAddSlot(variable, valueRange, (org.omg.cwm.objectmodel.instance.Object)instance, info);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Add a value to a variable of selection type complex or if the variable is single_value or interval only, simulate this behaviour.
     *
     * @param  variable             single value or interval numeric variable
     * @param  sign                 sign for range
     * @param  option               relational operator for range
     * @param  low                  low boundary numeric value (for single value and interval)
     * @param  high                 high boundary numeric value (for interval only)
     * @throws BIOlapQueryException
     */
    public synchronized void addSapVariableValue(IBISapNumericVariable variable, IBISapRangeSignType sign, IBIRelationalOperatorType option, Object low, Object high) throws BIOlapQueryException {
        final String method = "addSapVariableValue(IBISapNumericVariable, IBISapRangeSignType, IBIRelationalOperatorType, Object, Object)";
        trace.enter(method, new Object[]{variable, sign, option, low, high});
        
        try {
            if (option == IBIRelationalOperatorTypeEnum.BETWEEN) {
                assure.notNull(method, locale, variable, sign, option, low, high);
            }
            else {
                assure.notNull(method, locale, variable, sign, option, low, BIAssure.IGNORE);
            }
            
            if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.SINGLEVALUE) {
                setSapVariableValue(variable, low);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.INTERVAL) {
                setSapVariableValue(variable, low, high);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.COMPLEX) {
                Instance instance = BICommandUtils.getVariableValue(variable, info);
                // Raw numeric values are wrapped in an any-data value with an empty name and no
                // type.
                IBISapNumericValueRange valueRange = info.queryFactory.getVarFactory().createSapNumericValue(sign, option, info.queryPackages.queryMemberPackage.getIBIAnyDataValue().createIBIAnyDataValue("", null, low));
                
                // Unlike the member variant, a non-null high is stored whatever the operator is.
                if (high != null) {
                    valueRange.setHigh(info.queryPackages.queryMemberPackage.getIBIAnyDataValue().createIBIAnyDataValue("", null, high));
                }
                
                BICommandUtils.createAndAddSlot(variable, valueRange, (org.omg.cwm.objectmodel.instance.Object)instance, info);
            }
        }
        finally {
            trace.exit();
        }
    }
    
/**
     * Clears a SAP variable value.
     *
     * @param  variable             variable
     * @throws BIOlapQueryException
     */
    public synchronized void clearSapVariableValue(IBISapVariable variable) throws BIOlapQueryException {
        final String method = "clearSapVariableValue(IBISapVariable)";
        trace.enter(method, new Object[]{variable});
        
        try {
            assure.notNull(method, locale, variable);
            
            // A complex variable loses all of its ranges. Other selection types keep their slot,
            // whose value is set to null.
            if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.COMPLEX) {
                ((org.omg.cwm.objectmodel.instance.Object)BICommandUtils.getVariableValue(variable, info)).getSlot().clear();
            }
            else {
                BICommandUtils.getSlotForVariable(variable, info).setValue(null);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Gets an unmodifiable list of the SAP Variables of this Query.
     * @return an unmodifiable list of the SAP Variables of this Query (possibly empty)
     */
    public synchronized List getSapVariables() {
        final String method = "getSapVariables()";
        trace.enter(method);
        
        try {
            // The list is built on the first call and reused afterwards. It holds the feature of
            // each variable slot in query order and cannot be modified; with no variables it is
            // the shared empty list.
            if (sapVariables == null) {
                if (info.query.getSapVariable().size() == 0) {
                    sapVariables = Collections.EMPTY_LIST;
                }
                else {
                    sapVariables = new ArrayList();
                    Iterator i = info.query.getSapVariable().iterator();
                    
                    while (i.hasNext()) {
                        Slot slot = (Slot)i.next();
                        sapVariables.add(slot.getFeature());
                    }
                    
                    sapVariables = Collections.unmodifiableList(sapVariables);
                }
            }
            
            return sapVariables;
        }
        finally {
            trace.exit();
        }
    }
    
/**
     * Selects a Hierarchy of a SAP Variable.
     *
     * @param  variable             variable
     * @param  hierarchy            a hierarchy
     * @throws BIOlapQueryException
     */
    public synchronized void setSapVariableValue(IBISapHierarchyVariable variable, Hierarchy hierarchy) throws BIOlapQueryException {
        final String method = "setSapVariableValue(IBISapHierarchyVariable, Hierarchy)";
        trace.enter(method, new Object[]{variable, hierarchy});
        
        try {
            assure.notNull(method, locale, variable, hierarchy);
            IBISapHierarchyValue value = (IBISapHierarchyValue)BICommandUtils.getVariableValue(variable, info);
            // The value's name is copied from the hierarchy so the two stay consistent.
            value.setName(hierarchy.getName());
            value.setHierarchy(hierarchy);
        }
        finally {
            trace.exit();
        }
    }
    
/**
     * Sets the value of a single value or interval member variable.
     *
     * @param  variable             variable
     * @param  low                  low boundary member (single value and interval)
     * @param  high                 high boundary member (interval only)
     * @throws BIOlapQueryException
     */
    public synchronized void setSapVariableValue(IBISapMemberVariable variable, IBIMember low, IBIMember high) throws BIOlapQueryException {
        final String method = "setSapVariableValue(IBISapMemberVariable, IBIMember, IBIMember)";
        trace.enter(method, new Object[]{variable, low, high});
        
        try {
            // high is required even for a single-value variable, where it is ignored.
            assure.notNull(method, locale, variable, low, high);
            
            if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.SINGLEVALUE) {
                setSapVariableValue(variable, low);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.INTERVAL) {
                IBISapMemberValueRange value = (IBISapMemberValueRange)BICommandUtils.getVariableValue(variable, info);
                // An interval is stored as one INCLUDING BETWEEN range, from low to high.
                value.setSign(IBISapRangeSignTypeEnum.INCLUDING);
                value.setOption(IBIRelationalOperatorTypeEnum.BETWEEN);
                value.setLow(low);
                value.setHigh(high);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.COMPLEX) {
                // Clearing first means the complex variable ends up with exactly this one range.
                clearSapVariableValue(variable);
                addSapVariableValue(variable, IBISapRangeSignTypeEnum.INCLUDING, IBIRelationalOperatorTypeEnum.BETWEEN, low, high);
            }
        }
        finally {
            trace.exit();
        }
    }
    
/**
     * Sets the value of a single value or interval member variable.
     *
     * @param  variable             variable
     * @param  member               exact member (for single value and complex)
     * @throws BIOlapQueryException
     */
    public synchronized void setSapVariableValue(IBISapMemberVariable variable, IBIMember member) throws BIOlapQueryException {
        final String method = "setSapVariableValue(IBISapMemberVariable, IBIMember)";
        trace.enter(method, new Object[]{variable, member});
        
        try {
            assure.notNull(method, locale, variable, member);
            
            if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.SINGLEVALUE) {
                IBISapMemberValueRange value = (IBISapMemberValueRange)BICommandUtils.getVariableValue(variable, info);
                value.setSign(IBISapRangeSignTypeEnum.INCLUDING);
                value.setOption(IBIRelationalOperatorTypeEnum.EQUAL);
                value.setLow(member);
                // A single value clears any earlier high boundary so that no interval is left
                // behind.
                value.setHigh(null);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.INTERVAL) {
                // A single member becomes the degenerate interval [member, member].
                setSapVariableValue(variable, member, member);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.COMPLEX) {
                clearSapVariableValue(variable);
                // The complex variable is reduced to one INCLUDING EQUAL range on the member.
                addSapVariableValue(variable, IBISapRangeSignTypeEnum.INCLUDING, IBIRelationalOperatorTypeEnum.EQUAL, member, null);
            }
        }
        finally {
            trace.exit();
        }
    }
    
/**
     * Sets the value of a single value or interval variable of type numeric.
     *
     * @param  variable             single value or interval numeric variable
     * @param  low                  low boundary numeric value (for single value and interval)
     * @param  high                 high boundary numeric value (for interval only)
     * @throws BIOlapQueryException
     */
    public synchronized void setSapVariableValue(IBISapNumericVariable variable, Object low, Object high) throws BIOlapQueryException {
        final String method = "setSapVariableValue(IBISapNumericVariable, Object, Object)";
        trace.enter(method, new Object[]{variable, low, high});
        
        try {
            assure.notNull(method, locale, variable, low, high);
            
            if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.SINGLEVALUE) {
                setSapVariableValue(variable, low);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.INTERVAL) {
                IBISapNumericValueRange value = (IBISapNumericValueRange)BICommandUtils.getVariableValue(variable, info);
                value.setSign(IBISapRangeSignTypeEnum.INCLUDING);
                value.setOption(IBIRelationalOperatorTypeEnum.BETWEEN);
                
                // An existing any-data value is updated in place; a new one is created only when
                // the boundary is missing.
                if (value.getLow() == null) {
                    value.setLow(info.queryPackages.queryMemberPackage.getIBIAnyDataValue().createIBIAnyDataValue("", null, low));
                }
                else {
                    value.getLow().setValue(low);
                }
                
                if (value.getHigh() == null) {
                    value.setHigh(info.queryPackages.queryMemberPackage.getIBIAnyDataValue().createIBIAnyDataValue("", null, high));
                }
                else {
                    value.getHigh().setValue(high);
                }
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.COMPLEX) {
                clearSapVariableValue(variable);
                // Replaces every range with one INCLUDING BETWEEN range.
                addSapVariableValue(variable, IBISapRangeSignTypeEnum.INCLUDING, IBIRelationalOperatorTypeEnum.BETWEEN, low, high);
            }
        }
        finally {
            trace.exit();
        }
    }
    
/**
     * Sets the value of a single value or interval variable of type numeric.
     *
     * @param  variable             single value or interval numeric variable
     * @param  value                numeric value (for single value and complex)
     * @throws BIOlapQueryException
     */
    public synchronized void setSapVariableValue(IBISapNumericVariable variable, Object value) throws BIOlapQueryException {
        final String method = "setSapVariableValue(IBISapNumericVariable, Object)";
        trace.enter(method, new Object[]{variable, value});
        
        try {
            assure.notNull(method, locale, variable, value);
            
            if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.SINGLEVALUE) {
                IBISapNumericValueRange valueRange = (IBISapNumericValueRange)BICommandUtils.getVariableValue(variable, info);
                valueRange.setSign(IBISapRangeSignTypeEnum.INCLUDING);
                valueRange.setOption(IBIRelationalOperatorTypeEnum.EQUAL);
                
                if (valueRange.getLow() == null) {
                    valueRange.setLow(info.queryPackages.queryMemberPackage.getIBIAnyDataValue().createIBIAnyDataValue("", null, value));
                }
                else {
                    valueRange.getLow().setValue(value);
                }
                
                // Drops any high value left from an earlier interval setting.
                valueRange.setHigh(null);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.INTERVAL) {
                // A single number becomes the interval [value, value].
                setSapVariableValue(variable, value, value);
            }
            else if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.COMPLEX) {
                clearSapVariableValue(variable);
                addSapVariableValue(variable, IBISapRangeSignTypeEnum.INCLUDING, IBIRelationalOperatorTypeEnum.EQUAL, value, null);
            }
        }
        finally {
            trace.exit();
        }
    }
    
    /**
     * Method implementation of RefBaseObject.
     * Not supported.
     * @return <code>null</code>.
     */
    public RefClass refClass() {
        // not implemented
        return null;
    }
    
    /**
     * Method implementation of RefBaseObject.
     * Not supported.
     */
    public void refDelete() {
        // not implemented
    }
}
