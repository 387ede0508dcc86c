package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyValue;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberValueRange;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericValueRange;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariableValue;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.instance.Instance;
import org.omg.cwm.objectmodel.instance.Slot;

/**
 * Centralizes commonly used functionality.
 * 
 */
public class BICommandUtils {

    /** The logging category */
    private static final Category category = BILoggingSetup.QUERY.getCategory();

    /** The logging location */
    private static final Location location = Location.getLocation(BICommandUtils.class);

    /** The trace instance */
    private static final BITrace trace = new BITrace(location);

    /** The assure class */
    private final static BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(BICommandUtils.class,
            BILoggingSetup.QUERY.getCategory());

    /**
     * Private constructor to make sure this class cannot be instantiated by accident.
     */
    private BICommandUtils() {
    }

    /**
     * Helper stuct for getAxisDimension.
     */
    public static final class AxisDimensionInfo {
        /**
         * Filled by getAxisDimension. axisIndex is the index into the query's axis list, or -1 for
         * the slicer. positionIndex is zero-based within that axis's dimension list.
         */
        public IBIAxisDimension axisDimension = null;
        public Dimension dimension = null;
        public int axisIndex = 0;
        public int positionIndex = 0;
    }

    /**
     * Gets the IBIAxisDimension for the given Dimension.
     * 
     * @param dimension
     *            The Dimension.
     * @param includeSlicer
     *            Whether or not to include the slicer in the search.
     * @param info
     *            The command info.
     * @return The IBIAxisDimension for the given Dimension.
     */
    public static AxisDimensionInfo getAxisDimension(Dimension dimension, boolean includeSlicer, BICommandInfo info)
            throws BIOlapQueryException {
        AxisDimensionInfo axisDimensionInfo = new AxisDimensionInfo();
        axisDimensionInfo.axisDimension = null;
        axisDimensionInfo.dimension = dimension;
        axisDimensionInfo.axisIndex = 0;

        Iterator iteratorAxes = info.query.getAxis().iterator();
        while (iteratorAxes.hasNext()) {
            // Positions count from zero within each axis, so the counter restarts per axis.
            // axisIndex only advances when the dimension was not found on the current axis.
            // Example: found third on the second axis gives axisIndex 1, positionIndex 2.
            axisDimensionInfo.positionIndex = 0;

            IBIAxis axis = (IBIAxis) iteratorAxes.next();
            Iterator iteratorAxisDimensions = axis.getAxisDimension().iterator();
            while (iteratorAxisDimensions.hasNext()) {
                IBIAxisDimension axisDimension = (IBIAxisDimension) iteratorAxisDimensions.next();
                // Dimensions are compared by identity, not by equals.
                if (axisDimension.getDimension() == dimension) {
                    axisDimensionInfo.axisDimension = axisDimension;
                    break;
                }

                axisDimensionInfo.positionIndex++;
            }

            // keep the indexes of the axis the dimension was found on
            if (axisDimensionInfo.axisDimension != null) {
                break;
            }

            axisDimensionInfo.axisIndex++;
        }

        if (axisDimensionInfo.axisDimension == null && includeSlicer) {
            // -1 marks the slicer; moveDimension also treats a negative axisIndex as the slicer.
            axisDimensionInfo.axisIndex = -1;
            axisDimensionInfo.positionIndex = 0;

            Iterator iteratorAxisDimensions = info.query.getSlicer().getAxisDimension().iterator();
            while (iteratorAxisDimensions.hasNext()) {
                IBIAxisDimension axisDimension = (IBIAxisDimension) iteratorAxisDimensions.next();
                if (axisDimension.getDimension() == dimension) {
                    axisDimensionInfo.axisDimension = axisDimension;
                    break;
                }

                axisDimensionInfo.positionIndex++;
            }
        }

        if (axisDimensionInfo.axisDimension == null) {
            // A dimension found on no searched axis is reported as an unchecked exception, even
            // though the method declares the checked one.
            throw new BIOlapQueryRuntimeException(info.locale, "sdk.dac.olap.query_2001", new Object[] { dimension,
                    info.query.getLabel() });
        }

        return axisDimensionInfo;
    }

    /**
     * Gets the IBIAxis for the given IBITuple.
     * 
     * @param tuple
     *            The IBITuple.
     * @param includeSlicer
     *            Whether or not to include the slicer in the search.
     * @param info
     *            The command info.
     * @return The IBIAxis for the given IBITuple.
     */
    public static IBIAxis getAxis(IBITuple tuple, boolean includeSlicer, BICommandInfo info)
            throws BIOlapQueryException {
        // The tuple's member order sets the dimension order, and that order must match the axis
        // order exactly.
        List dimensions = new ArrayList();
        Iterator i = tuple.getMember().iterator();
        while (i.hasNext()) {
            IBIMember member = (IBIMember) i.next();
            dimensions.add(member.getDimension());
        }

        return getAxis(dimensions, includeSlicer, info);
    }

    /**
     * Gets the IBIAxis for the given list of dimensions.
     * 
     * @param dimensions
     *            List of dimensions.
     * @param includeSlicer
     *            Whether or not to include the slicer in the search.
     * @param info
     *            The command info.
     * @return The IBIAxis for the given Dimensions.
     */
    public static IBIAxis getAxis(List dimensions, boolean includeSlicer, BICommandInfo info)
            throws BIOlapQueryException {
        Iterator i = info.query.getAxis().iterator();
        axes: while (i.hasNext()) {
            IBIAxis axis = (IBIAxis) i.next();
            // An axis matches only if it holds exactly the given dimensions, by identity and in
            // the same order. A subset or a different order does not match.
            if (axis.getAxisDimension().size() == dimensions.size()) {
                Iterator j = axis.getAxisDimension().iterator();
                Iterator k = dimensions.iterator();
                while (j.hasNext()) {
                    IBIAxisDimension axisDimension = (IBIAxisDimension) j.next();
                    Dimension dimension = (Dimension) k.next();
                    if (axisDimension.getDimension() != dimension) {
                        continue axes;
                    }
                }

                return axis;
            }
        }

        // check the slicer
        slicer: for (boolean once = includeSlicer; once; once = false) {
            // The enclosing loop runs at most once, and only when includeSlicer is true. A
            // mismatch continues to its update, which ends the loop and falls through to the
            // error.
            IBIAxis axis = info.query.getSlicer();
            if (axis.getAxisDimension().size() == dimensions.size()) {
                Iterator j = axis.getAxisDimension().iterator();
                Iterator k = dimensions.iterator();
                while (j.hasNext()) {
                    IBIAxisDimension axisDimension = (IBIAxisDimension) j.next();
                    Dimension dimension = (Dimension) k.next();
                    if (axisDimension.getDimension() != dimension) {
                        continue slicer;
                    }
                }

                return axis;
            }
        }

        // if we get here, then wasn't found
        String dimensionNames = "";
        // Builds a comma-separated list of names for the message, for example "Time, Product". An
        // empty list leaves it empty.
        Iterator i1 = dimensions.iterator();
        while (i1.hasNext()) {
            Dimension dimension = (Dimension) i1.next();
            if (!dimensionNames.equals("")) {
                dimensionNames += ", ";
            }

            dimensionNames += dimension.getName();
        }

        throw new BIOlapQueryRuntimeException(info.locale, "sdk.dac.olap.query_2003", new Object[] { dimensionNames,
                info.query.toString() });
    }

    /**
     * Creates a ranking filter and adds it to the query.
     * 
     * @param dimension
     *            The Dimension to filter on.
     * @param value
     *            The filter value in case we are selecting a number of members.
     * @param measure
     *            The measure to determine ranking.
     * @param rankType
     *            The rank type.
     * @param joinType
     *            The join type.
     * @param info
     *            The command info.
     * @throws BIOlapQueryException
     *             If an unexpected error occurs.
     */
    public static IBIRankingFilter createRankingFilter(Dimension dimension, IBILiteralReference value,
            IBIMember measure, IBIRankType rankType, IBIJoinType joinType, BICommandInfo info)
            throws BIOlapQueryException {
        // get the axis dimension
        IBIAxisDimension axisDimension = getAxisDimension(dimension, true, info).axisDimension;

        // Create a MemberReference
        IBIMemberReference numericExpression = info.queryFactory.getInputFactory().createMemberReference(measure);

        // create a ranking filter
        IBIRankingFilter rankingFilter = info.queryFactory.getMemberSetFactory().createRankingFilter(rankType, value,
                numericExpression, joinType);

        // The filter goes in before a trailing sort, so the sort stays the final step. The
        // dimension search above includes the slicer.
        addNoneSortStep(rankingFilter, axisDimension.getMemberSet().getMemberSetExpression(), info);

        return rankingFilter;
    }

    /**
     * Creates a condition based filter and adds it to the query.
     * 
     * @param dimension
     *            The Dimension to filter on.
     * @param value
     *            The filter value.
     * @param upperValue
     *            The filter upper value in case the filter is of type BETWEEN.
     * @param measure
     *            The measure to filter on.
     * @param relationalOperator
     *            The relational operator type.
     * @param joinType
     *            The join type.
     * @param info
     *            The command info.
     * @throws BIOlapQueryException
     *             If an unexpected error occurs.
     */
    public static IBIConditionBasedFilter createConditionBasedFilter(Dimension dimension, double value,
            double upperValue, IBIMember measure, IBIRelationalOperatorType relationalOperator, IBIJoinType joinType,
            BICommandInfo info) throws BIOlapQueryException {
        // get the axis dimension
        IBIAxisDimension axisDimension = getAxisDimension(dimension, true, info).axisDimension;

        // Initialize numeric expressions
        IBIInputReference leftExpression = null;
        IBIInputReference rightExpression = null;
        IBIInputReference betweenExpression = null;

        // if we are doing a BETWEEN we need to populate the betweenExpression
        if (relationalOperator == IBIRelationalOperatorTypeEnum.BETWEEN) {
            // For BETWEEN, the measure goes into betweenExpression, with value on the left and
            // upperValue on the right. For other operators upperValue is ignored and
            // betweenExpression stays null.
            leftExpression = info.queryFactory.getInputFactory().createLiteralReference(new Double((double) value));

            betweenExpression = info.queryFactory.getInputFactory().createMemberReference(measure);

            rightExpression = info.queryFactory.getInputFactory().createLiteralReference(
                    new Double((double) upperValue));
        } else {
            // populate the leftExpression
            leftExpression = info.queryFactory.getInputFactory().createMemberReference(measure);

            // populate the rightExpression
            rightExpression = info.queryFactory.getInputFactory().createLiteralReference(new Double((double) value));
        }

        // create a condition based filter
        IBIConditionBasedFilter conditionBasedFilter = info.queryFactory.getMemberSetFactory()
                .createConditionBasedFilter(relationalOperator, leftExpression, rightExpression, betweenExpression,
                        joinType);

        addNoneSortStep(conditionBasedFilter, axisDimension.getMemberSet().getMemberSetExpression(), info);

        return conditionBasedFilter;
    }

    /**
     * Finds the last step that is not an IBISort, which could be the last step itself.
     * 
     * @param steps
     *            The List of steps.
     * @param info
     *            The command info.
     * @return The found step or null if no such step found.
     */
    public static IBISetExpression getLastNoneSortStep(List steps, BICommandInfo info) throws BIOlapQueryException {
        IBISetExpression setExpression = null;

        if (steps.size() > 0) {
            // Only the last element is checked for a sort. [A, S] gives A; [S] alone and an empty
            // list give null.
            if (steps.get(steps.size() - 1) instanceof IBISort) {
                if (steps.size() > 1) {
                    setExpression = (IBISetExpression) steps.get(steps.size() - 2);
                }
            } else {
                setExpression = (IBISetExpression) steps.get(steps.size() - 1);
            }
        }

        return setExpression;
    }

    /**
     * Add a new IBISetExpression right before the last IBISort or at end of the specified list.
     * 
     * @param setExpression
     *            The IBISetExpression to add.
     * @param steps
     *            The List of steps.
     * @param info
     *            The command info.
     */
    public static void addNoneSortStep(IBISetExpression setExpression, List steps, BICommandInfo info)
            throws BIOlapQueryException {
        if (steps.size() > 0) {
            if (steps.get(steps.size() - 1) instanceof IBISort) {
                // Inserting at size-1 shifts the sort one place right, so a trailing sort stays
                // last. Example: [A, S] becomes [A, X, S].
                steps.add((steps.size() - 1), setExpression);
            } else {
                steps.add(setExpression);
            }
        } else {
            steps.add(setExpression);
        }
    }

    /**
     * Finds the last IBISort and gets it.
     */
    public static IBISort getSort(Dimension dimension, BICommandInfo info) throws BIOlapQueryException {
        // get the axis dimension
        IBIAxisDimension axisDimension = getAxisDimension(dimension, true, info).axisDimension;
        List memberSetExpressions = axisDimension.getMemberSet().getMemberSetExpression();
        IBISort sort = null;
        if (memberSetExpressions.size() > 0) {
            // A sort in any position but the last is not found. addNoneSortStep and setSortStep
            // both keep the sort in the last position.
            if (memberSetExpressions.get(memberSetExpressions.size() - 1) instanceof IBISort) {
                sort = (IBISort) memberSetExpressions.get(memberSetExpressions.size() - 1);
            }
        }
        return sort;
    }

    /**
     * Adds or updates a sort step.
     * 
     * @param dimension
     *            The Dimension to sort on.
     * @param sortDirection
     *            The sort direction.
     * @param breakingHierarchy
     *            Whether or not the hierarchy is to be broken.
     * @param measure
     *            The measure to sort by: may be null.
     * @param attribute
     *            The attribute to sort by: may be null.
     * @param info
     *            The command info.
     * @return The newly added or updated IBISort.
     * @throws BIOlapQueryException
     *             If an unexpected error occurs.
     */
    public static IBISort setSortStep(Dimension dimension, IBISortDirectionType sortDirection,
            boolean breakingHierarchy, IBIMember measure, Attribute attribute, BICommandInfo info)
            throws BIOlapQueryException {
        // get the axis dimension
        IBIAxisDimension axisDimension = getAxisDimension(dimension, true, info).axisDimension;
        List memberSetExpressions = axisDimension.getMemberSet().getMemberSetExpression();

        // get any existing IBISort
        IBISort sort = getSort(dimension, info);

        // create the IBIInputReference
        IBIInputReference expression = null;
        // The measure takes precedence; the attribute is used only when measure is null.
        if (measure != null) {
            expression = info.queryFactory.getInputFactory().createMemberReference(measure);
        } else {
            expression = info.queryFactory.getInputFactory().createAttributeReference(attribute);
        }

        // update or create the sort
        if (sort != null) {
            // An existing sort is updated in place and keeps its position. A new one is appended
            // last.
            sort.setSortDirection(sortDirection);
            sort.setBreakingHierarchy(breakingHierarchy);
            sort.setExpression(expression);
        } else {
            sort = info.queryFactory.getMemberSetFactory().createSort(expression, sortDirection, breakingHierarchy);
            memberSetExpressions.add(sort);
        }

        return sort;
    }

    /**
     * Initializes the IBIQuery to a state that can be more easily manipulated.
     * 
     * @param info
     *            The command info.
     */
    public static void setInitialState(BICommandInfo info) {
        // helper class to make the following loop super-generic
        final class AxisHandler {
            final void handle(IBIAxis axis, List axisDimensions, List measuresAxisDimensions) {
                // delete the unsupported constructs: selected attribute, calculated measure, member set expression
                Iterator i = axis.getAxisDimension().iterator();
                // Dimensions are only collected here. The axis's list is cleared after this loop
                // finishes, since the loop iterates over that same list.
                while (i.hasNext()) {
                    IBIAxisDimension axisDimension = (IBIAxisDimension) i.next();

                    // Selected attributes, calculated members and member set expressions are
                    // dropped. The dimension object itself is kept and reused.
                    axisDimension.getSelectedAttribute().clear();
                    axisDimension.getCalculatedMember().clear();
                    axisDimension.getMemberSet().getMemberSetExpression().clear();

                    // initialize the memberset
                    axisDimension.getMemberSet().setDistinct(false);
                    axisDimension.getMemberSet().setHierarchized(false);

                    if (axisDimension.getDimension().isMeasure()) {
                        measuresAxisDimensions.add(axisDimension);
                    } else {
                        axisDimensions.add(axisDimension);
                    }
                }

                // delete IBIAxisDimension, plus rest of supported constructs for IBIAxis
                axis.getAxisDimension().clear();
                axis.getTupleSet().setDistinct(false);
                axis.getTupleSet().setHierarchized(false);
                axis.getTupleSet().getTupleSetExpression().clear();
            }
        }

        // use the helper class
        AxisHandler handler = new AxisHandler();

        List axisDimensions = new ArrayList();
        List measuresAxisDimensions = new ArrayList();
        Iterator i = info.query.getAxis().iterator();
        while (i.hasNext()) {
            IBIAxis axis = (IBIAxis) i.next();
            handler.handle(axis, axisDimensions, measuresAxisDimensions);
        }

        // include slicer
        handler.handle(info.query.getSlicer(), axisDimensions, measuresAxisDimensions);

        // move all of the dimensions to the slicer
        Iterator i1 = axisDimensions.iterator();
        // Non-measure dimensions are re-added in the order found: axis 0, axis 1 and so on, then
        // the former slicer dimensions, which the handler had just removed from the slicer.
        while (i1.hasNext()) {
            IBIAxisDimension axisDimension = (IBIAxisDimension) i1.next();
            info.query.getSlicer().getAxisDimension().add(axisDimension);
        }

        // now arrange the measures on the columns axis
        IBIAxisDimension measuresAxisDimension = (IBIAxisDimension) measuresAxisDimensions.get(0);
        // Only the first measure dimension found is put back, on axis 0; any other measure
        // dimension ends up on no axis. This fails with an index error if there is no measure
        // dimension or no axis.
        IBIAxis columnsAxis = (IBIAxis) info.query.getAxis().get(0);
        columnsAxis.getAxisDimension().add(measuresAxisDimension);
    }

    /**
     * Moves the given Dimension to the specified position on the specified axis.
     * 
     * @param dimension
     *            The Dimension.
     * @param axisIndex
     *            The axis index.
     * @param positionIndex
     *            The position index.
     * @param info
     *            The command info.
     * @throws BIOlapQueryException
     *             If an unexpected error occurs.
     */
    public static void moveDimension(Dimension dimension, int axisIndex, int positionIndex, BICommandInfo info)
            throws BIOlapQueryException {
        // get the existing information
        AxisDimensionInfo axisDimensionInfo = getAxisDimension(dimension, true, info);
        IBIAxisDimension axisDimension = axisDimensionInfo.axisDimension;

        // is this the slicer?
        if (axisIndex < 0) {
            // if we are not on the slicer, then move there
            if (axisDimension.getAxis() != info.query.getSlicer()) {
                // For the slicer, positionIndex is ignored and the dimension is appended. A
                // dimension already on the slicer is left where it is.
                axisDimension.getAxis().getAxisDimension().remove(axisDimension);
                info.query.getSlicer().getAxisDimension().add(axisDimension);
            }
        } else {
            // make sure a sufficient number of axes exist
            int axesCount = info.query.getAxis().size();
            if (axisIndex >= axesCount) {
                // Pads the query with new axes up to axisIndex. Example: with 2 axes, axisIndex 4
                // creates 3 axes, giving indexes 0 to 4.
                for (int i = 0; i < (axisIndex - axesCount) + 1; i++) {
                    IBIAxis axis = info.queryFactory.getMainFactory().createAxis(true, false, false,
                            IBIResultPositionTypeEnum.TOP);
                    info.query.getAxis().add(axis);
                }
            }

            // get counts needed down stream
            IBIAxis targetAxis = (IBIAxis) info.query.getAxis().get(axisIndex);
            int axisDimensionsCount = targetAxis.getAxisDimension().size();

            // initialize the axis dimension we are moving
            if (axisDimension.getAxis() != targetAxis) {
                // Leaving an axis changes the dimension layout of both axes, so the tuple set
                // expressions of both are dropped.
                axisDimension.getAxis().getTupleSet().getTupleSetExpression().clear();
                targetAxis.getTupleSet().getTupleSetExpression().clear();
                axisDimension.getAxis().getAxisDimension().remove(axisDimension);
            }

            // add it to the target axis dimensions, only if the source and target axis
            // or the source and target positions are different
            if ((axisDimension.getAxis() != targetAxis) || (positionIndex != axisDimensionInfo.positionIndex)) {
                // A negative or too large positionIndex appends at the end instead of failing.
                if ((positionIndex >= 0) && (positionIndex < axisDimensionsCount)) {
                    // move to given position on axis
                    // remove
                    targetAxis.getAxisDimension().remove(axisDimension);

                    // add
                    targetAxis.getAxisDimension().add(positionIndex, axisDimension);
                } else {
                    // simply add to list
                    // remove
                    targetAxis.getAxisDimension().remove(axisDimension);

                    // add
                    targetAxis.getAxisDimension().add(axisDimension);
                }
            }
        }
    }

    /**
     * Clear the IBIMemberSet and IBITupleSet for the axis. This operation will clear the axes, without clearing the axis
     * dimensions.
     * 
     * @param axis
     *            The IBIAxis to operate on.
     */
    public static void clear(IBIAxis axis) {
        // clear axis dimensions
        Iterator axisDimensionsIterator = axis.getAxisDimension().iterator();
        // Only the member set expressions are cleared; the dimensions stay on the axis.
        while (axisDimensionsIterator.hasNext()) {
            IBIAxisDimension axisDimension = (IBIAxisDimension) axisDimensionsIterator.next();

            // clear member set expression list
            axisDimension.getMemberSet().getMemberSetExpression().clear();
        }

        // clear tuple set expression list
        axis.getTupleSet().getTupleSetExpression().clear();
    }

    /**
     * Search for IBISetExpression across all axes by the given id.
     * 
     * @param id
     *            The id of the IBISetExpression to search for.
     * @param info
     *            The command info.
     * @return The IBISetExpression with the given id.
     * @throws BIOlapQueryException
     *             If no such IBISetExpression could be found.
     */
    public static IBISetExpression getSetExpressionById(String id, BICommandInfo info) throws BIOlapQueryException {
        IBISetExpression setExpression = null;

        // helper class to make the search super-generic
        final class SetExpressionSearcher {
            /**
             * The search is depth-first, so a composite's nested expressions are searched before
             * its later siblings. Ids compare ignoring case, so "A1" and "a1" match the same
             * expression.
             */
            final IBISetExpression search(String id, List setExpressions) {
                Iterator i = setExpressions.iterator();
                while (i.hasNext()) {
                    IBISetExpression setExpression = (IBISetExpression) i.next();

                    if (setExpression.getId().equalsIgnoreCase(id)) {
                        return setExpression;
                    } else {
                        if (setExpression instanceof IBICompositeTupleSetExpression) {
                            IBISetExpression nestedSetExpression = search(id, ((IBICompositeTupleSetExpression) setExpression).getTupleSetExpression());
                            if (nestedSetExpression != null) {
                                return nestedSetExpression;
                            }
                        } else if (setExpression instanceof IBICompositeMemberSetExpression) {
                            IBISetExpression nestedSetExpression = search(id, ((IBICompositeMemberSetExpression) setExpression).getMemberSetExpression());
                            if (nestedSetExpression != null) {
                                return nestedSetExpression;
                            }
                        }
                    }
                }

                return null;
            }
        }

        // use the searcher class
        SetExpressionSearcher setExpressionSearcher = new SetExpressionSearcher();

        // go through and search all axis dimensions
        // include the slicer
        for (int i = 0; i < 2; i++) {
            // Both passes share one loop body. Pass 0 searches only the slicer: j stays null and
            // the break below ends the pass. Pass 1 walks the axes. So the slicer is always
            // searched before any axis, and the first match found wins.
            Iterator j = (i == 0) ? null : info.query.getAxis().iterator();
            while ((i == 0) || j.hasNext()) {
                IBIAxis axis = (i == 0) ? info.query.getSlicer() : (IBIAxis) j.next();
                if (axis != null) {
                    // check tuple expressions
                    setExpression = setExpressionSearcher.search(id, axis.getTupleSet().getTupleSetExpression());
                    if (setExpression != null) {
                        return setExpression;
                    }

                    // check member expressions
                    Iterator k = axis.getAxisDimension().iterator();
                    while (k.hasNext()) {
                        setExpression = setExpressionSearcher.search(id, ((IBIAxisDimension) k.next()).getMemberSet()
                                .getMemberSetExpression());
                        if (setExpression != null) {
                            return setExpression;
                        }
                    }
                }

                // will break for slicer
                if (i == 0) {
                    break;
                }
            }
        }

        // if we get here, then we haven't found it
        throw new BIOlapQueryException(info.locale, "sdk.dac.olap.query_2002", new Object[] { id,
                ((info.query.getId() != null) ? info.query.getId() : "null") });
    }

    /**
     * Get the Slot for a variable in the query.
     * 
     * @param variable
     *            The variable
     * @param info
     *            The command info.
     * @return The Slot.
     * @throws BIOlapQueryException
     *             If no Slot exists for the variable.
     */
    public static Slot getSlotForVariable(IBISapVariable variable, BICommandInfo info) throws BIOlapQueryException {
        String method = "getSlotForVariable(IBISapVariable, BICommandInfo)";
        assure.notNull(method, info.locale, variable, info);

        Slot foundSlot = null;
        Iterator i = info.query.getSapVariable().iterator();
        while (i.hasNext()) {
            Slot slot = (Slot) i.next();
            // Variables match the slot feature by identity, and the first matching slot is used.
            if (slot.getFeature() == variable) {
                foundSlot = slot;
                break;
            }
        }

        if (foundSlot == null) {
            BIOlapQueryException exception = new BIOlapQueryException(info.locale, "sdk.dac.olap.query_4001", new Object[] { variable.getName(), info.query.getLabel() });
            // The error is logged before it is thrown, so a caller that catches it still leaves a
            // log entry.
            category.errorT(location, exception.getLocalizedMessage());
            throw exception;
        }

        return foundSlot;
    }

    /**
     * Get the value of the slot for the given variable, creating it if need be.
     */
    public static Instance getVariableValue(IBISapVariable variable, BICommandInfo info) throws BIOlapQueryException {
        Slot foundSlot = getSlotForVariable(variable, info);

        // A COMPLEX selection type takes precedence over the variable's class. A value of the
        // wrong type is replaced, and the old value is discarded. For a variable of none of these
        // kinds, the slot value is returned as it is.
        if (variable.getSelectionType() == IBISapVariableSelectionTypeEnum.COMPLEX) {
            // create the slot value if need be
            if (!(foundSlot.getValue() instanceof org.omg.cwm.objectmodel.instance.Object)) {
                foundSlot.setValue(info.queryPackages.instancePackage.getObject().createObject());
            }
        } else if (variable instanceof IBISapHierarchyVariable) {
            // create the slot value if need be
            if (!(foundSlot.getValue() instanceof IBISapHierarchyValue)) {
                foundSlot.setValue(info.queryPackages.queryVarPackage.getIBISapHierarchyValue().createIBISapHierarchyValue());
            }
        } else if (variable instanceof IBISapMemberVariable) {
            // create the slot value if need be
            if (!(foundSlot.getValue() instanceof IBISapMemberValueRange)) {
                foundSlot.setValue(info.queryPackages.queryVarPackage.getIBISapMemberValueRange().createIBISapMemberValueRange());
            }
        } else if (variable instanceof IBISapNumericVariable) {
            // create the slot value if need be
            if (!(foundSlot.getValue() instanceof IBISapNumericValueRange)) {
                foundSlot.setValue(info.queryPackages.queryVarPackage.getIBISapNumericValueRange().createIBISapNumericValueRange());
            }
        }

        return foundSlot.getValue();
    }

    /**
     * Creates and adds a new slot with given feature, value and container.
     */
    public static Slot createAndAddSlot(IBISapVariable variable, IBISapVariableValue value, org.omg.cwm.objectmodel.instance.Object object, BICommandInfo info) {
        Slot slot = info.queryPackages.instancePackage.getSlot().createSlot();

        slot.setFeature(variable);
        slot.setValue(value);
        // The new slot is added to the given object's slot list. Adding the same variable twice
        // gives two slots.
        object.getSlot().add(slot);

        return slot;
    }
}
