/*
 * Runs an OLAP query step by step through its command processor. Before each test a fresh XMLA
 * connection is opened, a query is made on the FoodMart sales cube, and the measures are moved to
 * columns with Unit Sales added. Each test then adds member set, tuple set, filter, slicer or SAP
 * variable steps through cp. It renders the query with BIMdxGenerator in the MS OLAP or BW
 * flavour, checks fragments of the MDX, and for MS OLAP also executes the query and compares the
 * rows read by the rows helper. The fields hold per-test state that @Before sets and @After
 * closes.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.IBIInputFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIMemberSetFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBITupleSetFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.factory.BIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.BIMdxGenerator;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.bw.BIBwParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.msolap.BIMsOlapParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.IBISapVariable;
import com.sap.ip.bi.sdk.dac.olap.query.var.VarPackage;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.util.impl.BICompareMdx;
import com.sap.ip.bi.sdk.util.impl.connection.BIConnectionFactory;
import com.sap.ip.bi.sdk.util.impl.connection.BIConnectionType;
import com.sap.ip.bi.sdk.util.impl.sampleData.Customers;
import com.sap.ip.bi.sdk.util.impl.sampleData.FoodMart2000Sales;
import com.sap.ip.bi.sdk.util.impl.sampleData.Measures;

import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.omg.cwm.objectmodel.instance.Slot;

/**
 * The OLAP query step by step: member and tuple set steps of the command processor, rendered by the MS OLAP
 * flavour and run on the Mondrian sample of XmlaConnectorTest, and the BW flavour as MDX text.
 */
public class BIOlapQueryStepsTest {

    private IBIConnection connection;
    private IBIOlap olap;
    private FoodMart2000Sales foodMart;
    private Customers customers;
    private Measures measures;
    /**
     * The query and its command processor: every step made through cp changes this query, which
     * both mdx() and olap.execute read afterwards.
     */
    private IBIQuery query;
    private IBICommandProcessor cp;

    @Before
    public void connect() throws Exception {
        // A new connection for each test; close() releases it after each test, even when the test
        // fails.
        connection = BIConnectionFactory.connect(BIConnectionType.XMLA);
        olap = connection.getOlap();
        foodMart = new FoodMart2000Sales(olap);
        customers = foodMart.getCustomers();
        measures = foodMart.getMeasures();
        query = olap.createQuery(foodMart.getCube());
        cp = query.getCommandProcessor();
        // Every test starts from this state, which is why each rendered statement has Unit Sales
        // on columns and each result row ends with a Unit Sales cell.
        cp.moveDimensionToColumns(measures.getDimension());
        cp.addMember(measures.getMemberUnitSales());
    }

    @After
    public void close() throws Exception {
        connection.close();
    }

    private String mdx(BIParserFactory flavour) throws Exception {
        // A generator is made from the current state of the query on each call, so steps added
        // after a call show up in the next one; the flavour picks MS OLAP or BW syntax.
        return BIMdxGenerator.createMdxGenerator(query, flavour, olap).getMdxExpression();
    }

    /**
     * The captions of each row of the rows axis followed by its formatted cells; with byIndex, every
     * column of every dimension cursor is also read by its index and must equal the read by name.
     */
    private static List rows(IBIDataSet dataSet, boolean byIndex) throws Exception {
        List rows = new ArrayList();
        // Axis 1 is the row axis and axis 0 the column axis, matching ON ROWS and ON COLUMNS.
        IBIAxisCursor rowAxis = dataSet.getAxisCursor(1), columnAxis = dataSet.getAxisCursor(0);
        rowAxis.beforeFirst();
        while (rowAxis.next()) {
            List row = new ArrayList();
            // One caption is added for each dimension of the row axis, in cursor order; with
            // Gender and Customers on rows, a row starts with the gender caption and then the
            // customer caption.
            for (Iterator d = rowAxis.getDimensionCursor().iterator(); d.hasNext(); ) {
                IBIDimensionCursor cursor = (IBIDimensionCursor) d.next();
                row.add(cursor.getString("MEMBER_CAPTION"));
                ResultSetMetaData meta = cursor.getMetaData();
                // byIndex is part of the loop condition, so when it is false no column is read by
                // index; indexes start at 1, as in JDBC ResultSetMetaData.
                for (int i = 1; byIndex && i <= meta.getColumnCount(); i++)
                    assertEquals(cursor.getName() + " " + meta.getColumnName(i), cursor.getString(meta.getColumnName(i)), cursor.getString(i));
            }
            // The previous row leaves the column cursor at its end, so it is rewound for each row;
            // each cell value is read after both cursors are positioned.
            columnAxis.beforeFirst();
            while (columnAxis.next())
                row.add(dataSet.getString("FORMATTED_VALUE"));
            rows.add(row);
        }
        return rows;
    }

    /** Children and descendants of a state, the top 3 of them, a calculated measure and a slicer member. */
    @Test
    public void msOlapChildrenDescendantsTopCountCalculatedMemberSlicer() throws Exception {
        IBIInputFactory input = cp.getQueryFactory().getInputFactory();
        IBIMemberSetFactory sets = cp.getQueryFactory().getMemberSetFactory();
        // Unit Sales times the literal 2; in the expected rows it follows Unit Sales, e.g. Paul
        // Burmeister 7 gives 14 and Los Angeles 5 gives 10.
        cp.addCalculatedMember(measures.getDimension(), input.createMultiplication(
            input.createMemberReference(measures.getMemberUnitSales()), input.createLiteralReference(Integer.valueOf(2))), 0);
        cp.moveDimensionToRows(customers.getDimension());
        List steps = cp.getMemberSetExpression(customers.getDimension());
        // INITIAL starts the customer set with the children of CA, and APPEND adds the descendants
        // of OR at the Name level; the two render as one set {...CHILDREN, DESCENDANTS(...,
        // SELF)}.
        steps.add(sets.createChildren(customers.getMemberCA(), IBIJoinTypeEnum.INITIAL));
        steps.add(sets.createDescendantsLevel(customers.getMemberOR(), customers.getLevelName(), IBIJoinTypeEnum.APPEND, true, false, false));
        // The top count wraps the whole customer set: TOPCOUNT(set, 3, Unit Sales).
        cp.createTopCountFilter(customers.getDimension(), 3, measures.getMemberUnitSales());
        cp.moveDimensionToSlicer(foodMart.getGender().getDimension());
        // As in connect(), addMember follows the move of the member's dimension, here the slicer,
        // which renders WHERE ([Gender].[M]).
        cp.addMember(foodMart.getGender().getMemberM());

        String mdx = mdx(BIMsOlapParserFactory.getInstance());
        assertTrue(mdx, mdx.contains("TOPCOUNT({[Customers].[USA].[CA].CHILDREN, DESCENDANTS([Customers].[USA].[OR], "
            + "[Customers].[Name], SELF)}, 3, ([Measures].[Unit Sales])) ON ROWS"));
        assertTrue(mdx, mdx.contains("WHERE ([Gender].[M])"));
        // the slicer keeps the men: Paul Burmeister in Salem and Achari Harp in Los Angeles
        assertEquals(Arrays.asList(Arrays.asList("Paul Burmeister", "7", "14"), Arrays.asList("Los Angeles", "5", "10")),
            rows(olap.execute(query), false));
    }

    /** A level drill on a range, filtered by a measure condition; the optimizing query runs twice. */
    @Test
    public void levelDrillOfRangeWithConditionFilterRunsTwiceOptimizing() throws Exception {
        IBIMemberSetFactory sets = cp.getQueryFactory().getMemberSetFactory();
        // With optimizing on, the same query is executed twice below, and both runs must return
        // the same rows.
        query.setOptimizing(true);
        cp.moveDimensionToRows(customers.getDimension());
        // The range from CA to OR renders as [CA]:[OR]; the level drill then wraps it in
        // DRILLDOWNLEVEL on State Province.
        cp.addRange(sets.createRange(customers.getMemberCA(), customers.getMemberOR(), IBIJoinTypeEnum.INITIAL));
        cp.getMemberSetExpression(customers.getDimension()).add(
            sets.createLevelDrill(customers.getLevelStateProvince(), IBIDrillDirectionTypeEnum.DOWN));
        // The integer 5 is rendered as 5.0 in the FILTER condition.
        cp.createSearchFilterGreaterThan(customers.getDimension(), 5, measures.getMemberUnitSales());

        String mdx = mdx(BIMsOlapParserFactory.getInstance());
        assertTrue(mdx, mdx.contains("FILTER(DRILLDOWNLEVEL([Customers].[USA].[CA]:[Customers].[USA].[OR], "
            + "[Customers].[State Province]), ([Measures].[Unit Sales]) > 5.0) ON ROWS"));
        // Every expected Unit Sales value is above 5: CA 10, OR 14, Portland 7, Salem 7.
        List expected = Arrays.asList(Arrays.asList("CA", "10"), Arrays.asList("OR", "14"), Arrays.asList("Portland", "7"),
            Arrays.asList("Salem", "7"));
        assertEquals(expected, rows(olap.execute(query), false));
        assertEquals(expected, rows(olap.execute(query), false));
    }

    /** A tuple list with a tuple drill and subtotals on both row dimensions, read by name and by index. */
    @Test
    public void tupleDrillWithTotalsReadByColumnIndex() throws Exception {
        IBITupleSetFactory tuples = cp.getQueryFactory().getTupleSetFactory();
        cp.moveDimensionToRows(foodMart.getGender().getDimension());
        cp.moveDimensionToRows(customers.getDimension());
        // Two tuples with the Gender member first, matching the order in which the dimensions were
        // moved to rows: (F, OR) and (M, CA).
        IBITuple womenOR = tuples.createTuple(Arrays.asList(foodMart.getGender().getMemberF(), customers.getMemberOR()));
        IBITuple menCA = tuples.createTuple(Arrays.asList(foodMart.getGender().getMemberM(), customers.getMemberCA()));
        // Index 1 is the same index rows() reads as the row axis; INITIAL makes the tuple list the
        // start of the set.
        cp.getTupleSetExpression(1).add(tuples.createTupleList(Arrays.asList(womenOR, menCA), IBIJoinTypeEnum.INITIAL));
        // Drilling OR inside the (F, OR) tuple renders as GENERATE over the children of OR,
        // keeping [Gender].[F] in each generated tuple.
        cp.drillDownTuple(womenOR, customers.getMemberOR());
        cp.getAxisDimension(foodMart.getGender().getDimension()).setResultSuppression(IBIResultSuppressionTypeEnum.OFF);
        cp.getAxisDimension(customers.getDimension()).setResultSuppression(IBIResultSuppressionTypeEnum.OFF);

        String mdx = mdx(BIMsOlapParserFactory.getInstance());
        assertTrue(mdx, mdx.contains("GENERATE([Customers].[USA].[OR].CHILDREN, {([Gender].[F], [Customers].CURRENTMEMBER)}, ALL)"));
        // The rows include the subtotals Customers* and Gender*: F gives 7, M gives 5, and the
        // grand total 12 is 7 + 5; true also reads each column by index.
        assertEquals(Arrays.asList(Arrays.asList("F", "OR", "7"), Arrays.asList("F", "Portland", "7"),
            Arrays.asList("F", "Customers*", "7"), Arrays.asList("M", "CA", "5"), Arrays.asList("M", "Customers*", "5"),
            Arrays.asList("Gender*", "Customers*", "12")), rows(olap.execute(query), true));
    }

    /** A variable slot of the query, made the way createQuery makes them for the cube of a BW source. */
    private IBISapVariable variable(IBISapVariable variable) {
        // The slot comes from the instance package of the query factory; the cast holds because
        // cp.getQueryFactory() returns a BIQueryFactory here. Adding slots to the query's SAP
        // variable list fixes the order that cp.getSapVariables returns.
        Slot slot = ((BIQueryFactory) cp.getQueryFactory()).getInstancePackage().getSlot().createSlot();
        slot.setFeature(variable);
        query.getSapVariable().add(slot);
        return variable;
    }

    /** The BW flavour renders a member drill and the values of SAP variables (text only: no BW here). */
    @Test
    public void bwFlavourMemberDrillWithSapVariables() throws Exception {
        VarPackage vars = ((BIQueryFactory) cp.getQueryFactory()).getVarPackage();
        // Three variables with the selection types SINGLEVALUE, COMPLEX and INTERVAL; their names
        // VSTATE, VSTATES and VAMOUNT appear in the SAP VARIABLES clause.
        IBISapMemberVariable state = (IBISapMemberVariable) variable(vars.getIBISapMemberVariable().createIBISapMemberVariable("VSTATE",
            null, null, null, null, null, null, null, "V1", "State", "", IBISapVariableSelectionTypeEnum.SINGLEVALUE, false, true));
        IBISapMemberVariable states = (IBISapMemberVariable) variable(vars.getIBISapMemberVariable().createIBISapMemberVariable("VSTATES",
            null, null, null, null, null, null, null, "V2", "States", "", IBISapVariableSelectionTypeEnum.COMPLEX, false, false));
        IBISapNumericVariable amount = (IBISapNumericVariable) variable(vars.getIBISapNumericVariable().createIBISapNumericVariable("VAMOUNT",
            null, null, null, null, null, null, null, "V3", "Amount", "", IBISapVariableSelectionTypeEnum.INTERVAL, false, false));
        // The variables come back in the order their slots were added.
        assertEquals(Arrays.asList(state, states, amount), cp.getSapVariables());
        cp.moveDimensionToRows(customers.getDimension());
        // The level members of State Province, with the CA member drilled down, render as
        // DRILLDOWNMEMBER([Customers].[State Province].MEMBERS, {[Customers].[USA].[CA]}).
        cp.addLevelMembers(customers.getLevelStateProvince());
        cp.drillDownMember(customers.getMemberCA());
        // A single value renders as VSTATE INCLUDING = [Customers].[USA].[OR].
        cp.setSapVariableValue(state, customers.getMemberOR());
        // Each added value becomes its own VSTATES entry: BETWEEN renders the two members as
        // CA:WA, and EQUAL with a null upper bound renders EXCLUDING = OR.
        cp.addSapVariableValue(states, IBISapRangeSignTypeEnum.INCLUDING, IBIRelationalOperatorTypeEnum.BETWEEN,
            customers.getMemberCA(), customers.getMemberWA());
        cp.addSapVariableValue(states, IBISapRangeSignTypeEnum.EXCLUDING, IBIRelationalOperatorTypeEnum.EQUAL, customers.getMemberOR(), null);
        // The interval bounds 5 and 9.5 render as VAMOUNT INCLUDING 5:9.5.
        cp.setSapVariableValue(amount, Integer.valueOf(5), Double.valueOf(9.5));

        // The BW flavour is only rendered, never executed, because the connection is XMLA.
        String mdx = mdx(BIBwParserFactory.getInstance());
        assertTrue(mdx, BICompareMdx.compare("SELECT NON EMPTY {[Measures].[Unit Sales]} ON COLUMNS, NON EMPTY "
            + "DRILLDOWNMEMBER([Customers].[State Province].MEMBERS, {[Customers].[USA].[CA]}) ON ROWS FROM [Sales] "
            + "CELL PROPERTIES VALUE, FORMATTED_VALUE, CELL_ORDINAL SAP VARIABLES VSTATE INCLUDING = [Customers].[USA].[OR] "
            + "VSTATES INCLUDING [Customers].[USA].[CA]:[Customers].[USA].[WA] VSTATES EXCLUDING = [Customers].[USA].[OR] "
            + "VAMOUNT INCLUDING 5:9.5", mdx));
        // the MS OLAP flavour has no variables
        assertTrue(mdx, !mdx(BIMsOlapParserFactory.getInstance()).contains("SAP VARIABLES"));
    }
}
