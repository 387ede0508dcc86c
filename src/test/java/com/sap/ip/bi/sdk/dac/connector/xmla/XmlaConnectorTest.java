/*
 * Runs against a live XMLA connection that is opened fresh before each test and closed after it.
 * The first tests read cube metadata and check it against the sample helpers and the metadata id
 * codec. They also run a sorted query with a totals row and a calculated member, read a member
 * property through an attribute cursor, and query the relational view. The last test checks the
 * messages of failing calls, and checks that closing the connection ends the physical one.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIRestriction;
import com.sap.ip.bi.sdk.dac.connector.impl.IBINativeXmla;
import com.sap.ip.bi.sdk.dac.connector.olap.BITreeOperator;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.BIMdxGenerator;
import com.sap.ip.bi.sdk.dac.olap.query.IBIInputFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.msolap.BIMsOlapParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.persistence.BIMetadata;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionAttributeCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.impl.connection.BIConnectionFactory;
import com.sap.ip.bi.sdk.util.impl.connection.BIConnectionType;
import com.sap.ip.bi.sdk.util.impl.sampleData.Customers;
import com.sap.ip.bi.sdk.util.impl.sampleData.FoodMart2000Sales;
import com.sapportals.connector.connection.IConnectionFactory;
import com.sapportals.connector.connection.IConnectionSpec;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/**
 * OLAP metadata, a query and the relational view on the XMLA connector with the Mondrian sample
 * of ConnectionXMLA.properties (the FoodMart Sales cube of util.impl.sampleData); then the rules
 * they rest on.
 */
public class XmlaConnectorTest {

    /**
     * Replaced inside rulesOfTheConnector, which closes it and opens a new one.
     */
    private IBIConnection connection;
    private IBIOlap olap;
    private FoodMart2000Sales foodMart;

    @Before
    public void connect() throws Exception {
        // Each test gets its own connection and sample helper, so cached metadata never carries
        // over from one test to the next.
        connection = BIConnectionFactory.connect(BIConnectionType.XMLA);
        olap = connection.getOlap();
        foodMart = new FoodMart2000Sales(olap);
    }

    @After
    public void close() throws Exception {
        connection.close();
    }

    /**
     * Keeps the iteration order of the collection, so the list assertions below also check order.
     */
    private static List names(Collection elements) {
        List names = new ArrayList();
        for (Iterator i = elements.iterator(); i.hasNext(); )
            names.add(((ModelElement) i.next()).getName());
        return names;
    }

    /**
     * Returns the value of the first tagged value carrying this tag, or null when the element has
     * none.
     */
    private String tag(ModelElement element, String tag) throws Exception {
        for (Iterator i = olap.getTaggedValue(element).iterator(); i.hasNext(); ) {
            TaggedValue value = (TaggedValue) i.next();
            if (value.getTag().equals(tag))
                return value.getValue();
        }
        return null;
    }

    /** The captions of each row of the rows axis followed by its formatted cells. */
    private static List rows(IBIDataSet dataSet) throws Exception {
        List rows = new ArrayList();
        // Axis 1 is walked as rows and axis 0 as columns.
        IBIAxisCursor rowAxis = dataSet.getAxisCursor(1), columnAxis = dataSet.getAxisCursor(0);
        rowAxis.beforeFirst();
        while (rowAxis.next()) {
            List row = new ArrayList();
            for (Iterator d = rowAxis.getDimensionCursor().iterator(); d.hasNext(); )
                row.add(((IBIDimensionCursor) d.next()).getString("MEMBER_CAPTION"));
            // The column axis is rewound for every row; without this, only the first row would
            // collect any cells.
            columnAxis.beforeFirst();
            // Read after each column move, so the cell follows the current positions of both axes.
            while (columnAxis.next())
                row.add(dataSet.getString("FORMATTED_VALUE"));
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void olapMetadata() throws Exception {
        assertTrue(connection.supports(IBIConnection.Supports.OLAP).booleanValue());
        assertEquals(Arrays.asList("FoodMart"), names(olap.getSchema()));
        Cube sales = foodMart.getCube();
        // The helper's cube and the first cube of the connection must be the same object, not
        // merely equal.
        assertSame(sales, olap.getCube().get(0));
        assertEquals("Sales", tag(sales, "CUBE_NAME"));
        IBIOlapObjectFinder finder = olap.getObjectFinder();
        assertEquals(Arrays.asList("Measures", "Customers", "Education Level", "Gender", "Marital Status"),
            names(finder.findDimension(sales, null)));
        assertEquals(Arrays.asList("Unit Sales", "Store Cost", "Store Sales", "Sales Count", "Store Sales Net", "Profit", "Sales Average"),
            names(finder.findMeasure(sales, null)));

        Customers customers = foodMart.getCustomers();
        assertTrue(customers.getDimension().getHierarchy().contains(customers.getHierarchy()));
        assertEquals(Arrays.asList("(All)", "Country", "State Province", "City", "Name"),
            names(finder.findLevel(customers.getHierarchy(), null)));
        assertEquals(Arrays.asList("Gender", "Marital Status", "Education", "Yearly Income", "Member Card"),
            names(customers.getDimension().getFeature()));
        // Yearly Income is the fourth feature, at index 3, matching the list just above.
        assertSame(customers.getAttributeYearlyIncome(), customers.getDimension().getFeature().get(3));
        assertEquals("[Customers].[USA].[CA].[Los Angeles].[Achari Harp]", tag(customers.getMemberAchariHarp(), "MEMBER_UNIQUE_NAME"));
        assertEquals(Arrays.asList("Portland", "Salem"), names(finder.findMember(customers.getLevelStateProvince(), "OR", BITreeOperator.CHILDREN)));
        // An unknown member name with null schema and other nulls yields null rather than an
        // exception.
        assertEquals(null, finder.findMemberFirst(null, "Sales", "Gender", null, null, "X", BITreeOperator.SELF));

        ModelElement[] elements = {sales.getSchema(), sales, customers.getDimension(), customers.getHierarchy(),
            customers.getLevelCity(), customers.getAttributeGender()};
        String[] ids = {BIMetadata.getSchemaId(sales.getSchema()), BIMetadata.getCubeId(sales), BIMetadata.getDimensionId(customers.getDimension()),
            BIMetadata.getHierarchyId(customers.getHierarchy()), BIMetadata.getLevelId(customers.getLevelCity()),
            BIMetadata.getAttributeId(customers.getDimension(), customers.getAttributeGender())};
        // Each id must decode back to the very object it was made from; the id itself serves as
        // the failure message.
        for (int i = 0; i < ids.length; i++)
            assertSame(ids[i], elements[i], BIMetadata.decodeId(ids[i], connection));
        String memberId = BIMetadata.getMemberId(customers.getMemberKarenMoreland());
        // The member id joins the prefix, schema, cube, dimension and member name with colons.
        assertEquals("MEM:FoodMart:Sales:Customers:Karen Moreland", memberId);
        // The decoded member is compared through its unique name tag, not by identity.
        assertEquals(tag(customers.getMemberKarenMoreland(), "MEMBER_UNIQUE_NAME"), tag((IBIMember) BIMetadata.decodeId(memberId, connection), "MEMBER_UNIQUE_NAME"));

        // A native level discovery restricted to the Gender dimension of Sales; each row comes
        // back as a map keyed by column name.
        List levels = ((IBINativeXmla) olap).discoverSchemaRowsetasList(IBINativeXmla.REQUEST_TYPE_LEVELS, Arrays.asList(
            new BIRestriction(BIRestriction.CUBE_NAME_S, "Sales"), new BIRestriction(BIRestriction.DIMENSION_UNIQUE_NAME_S, "[Gender]")));
        assertEquals(2, levels.size());
        assertEquals("[Gender].[Gender]", ((Map) levels.get(1)).get("LEVEL_UNIQUE_NAME"));
    }

    @Test
    public void queryWithSortAndTotal() throws Exception {
        IBIQuery query = olap.createQuery(foodMart.getCube());
        IBICommandProcessor cp = query.getCommandProcessor();
        cp.moveDimensionToColumns(foodMart.getMeasures().getDimension());
        cp.moveDimensionToRows(foodMart.getEducationLevel().getDimension());
        cp.addMember(foodMart.getMeasures().getMemberUnitSales());
        cp.addMember(foodMart.getMeasures().getMemberStoreSales());
        cp.addMemberList(foodMart.getQueryObjects().getMemberListBachelorsGraduate());
        // Descending by Unit Sales puts Graduate Degree (11) before Bachelors Degree (5), as the
        // MDX check and the rows below expect.
        cp.setOrderByMeasureValue(foodMart.getEducationLevel().getDimension(), IBISortDirectionTypeEnum.DESCENDING, true,
            foodMart.getMeasures().getMemberUnitSales());
        cp.getAxisDimension(foodMart.getEducationLevel().getDimension()).setResultSuppression(IBIResultSuppressionTypeEnum.OFF);

        String mdx = BIMdxGenerator.createMdxGenerator(query, BIMsOlapParserFactory.getInstance(), olap).getMdxExpression();
        assertTrue(mdx, mdx.contains("ORDER({[Education Level].[Bachelors Degree], [Education Level].[Graduate Degree]}, "
            + "([Measures].[Unit Sales]), BDESC) ON ROWS"));
        // The last row is the total: 16 = 11 + 5 units and 34 = 24.00 + 10.00 store sales,
        // captioned with the dimension name and an asterisk.
        assertEquals(Arrays.asList(Arrays.asList("Graduate Degree", "11", "24.00"), Arrays.asList("Bachelors Degree", "5", "10.00"),
            Arrays.asList("Education Level*", "16", "34")), rows(olap.execute(query)));

        // a calculated member of the query itself stays defined in the totals statement
        IBIInputFactory input = cp.getQueryFactory().getInputFactory();
        // The calculated member is Unit Sales × 2 and appears as a last column: 11 × 2 = 22, 5 × 2
        // = 10, and 16 × 2 = 32 in the total row.
        cp.addCalculatedMember(foodMart.getMeasures().getDimension(), input.createMultiplication(
            input.createMemberReference(foodMart.getMeasures().getMemberUnitSales()), input.createLiteralReference(Integer.valueOf(2))), 0);
        assertEquals(Arrays.asList(Arrays.asList("Graduate Degree", "11", "24.00", "22"), Arrays.asList("Bachelors Degree", "5", "10.00", "10"),
            Arrays.asList("Education Level*", "16", "34", "32")), rows(olap.execute(query)));
    }

    @Test
    public void memberPropertiesOfAnAxisBecomeAttributeCursors() throws Exception {
        // DIMENSION PROPERTIES on the rows axis turns the Gender property of each customer into an
        // attribute cursor of the Customers dimension cursor.
        IBIDataSet dataSet = olap.execute("SELECT {[Measures].[Unit Sales]} ON COLUMNS, DESCENDANTS([Customers].[USA].[OR], [Customers].[Name])"
            + " DIMENSION PROPERTIES [Customers].[Name].[Gender] ON ROWS FROM [Sales]");
        IBIAxisCursor rows = dataSet.getAxisCursor(1);
        IBIDimensionCursor customers = (IBIDimensionCursor) rows.getDimensionCursor().get(0);
        assertEquals(1, customers.getDimensionAttributeCursor().size());
        IBIDimensionAttributeCursor gender = (IBIDimensionAttributeCursor) customers.getDimensionAttributeCursor().get(0);
        List values = new ArrayList();
        // No beforeFirst call here: the test expects the axis to start before its first row, so
        // the first next() lands on row one.
        while (rows.next())
            values.add(customers.getString("MEMBER_CAPTION") + " " + gender.getName() + "=" + gender.getString("VALUE"));
        assertEquals(Arrays.asList("Adelaide Spence Gender=F", "Paul Burmeister Gender=M"), values);
    }

    @Test
    public void relationalViewRunsAsMdx() throws Exception {
        IBIRelational relational = connection.getRelational();
        assertEquals(Arrays.asList("FoodMart"), names(relational.getCatalog()));
        // Looks up views in catalog FoodMart named Sales with the pattern Sa*; the first hit must
        // be the same object as the first table of the relational view.
        Table sales = (Table) relational.getObjectFinder().findTable("FoodMart", "Sales", "Sa*", new TableType[] {IBIRelational.VIEW}).get(0);
        assertSame(sales, relational.getTable().get(0));
        List columns = relational.getColumn(sales);
        assertEquals(Arrays.asList("Customers", "Education Level", "Gender", "Marital Status", "Unit Sales"), names(columns).subList(0, 5));

        com.sap.ip.bi.sdk.dac.relational.query.IBIQuery query = relational.createQuery();
        com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor cp = query.getCommandProcessor();
        String t = cp.addTable(sales);
        // Columns are added in the order 4, 2, 3, that is Unit Sales, Gender, Marital Status, so
        // result columns 1, 2 and 3 follow that order.
        cp.addColumn((Column) columns.get(4), t);
        cp.addColumn((Column) columns.get(2), t);
        cp.addColumn((Column) columns.get(3), t);
        ResultSet rows = relational.getResultSet(query);
        List result = new ArrayList();
        // Builds Gender, then Marital Status, a space, then Unit Sales; F, M and 10.0 give FM
        // 10.0.
        while (rows.next())
            result.add(rows.getString(2) + rows.getString(3) + " " + rows.getString(1));
        assertEquals(Arrays.asList("FM 10.0", "FS 7.0", "MM 13.0", "MS 5.0"), result);
    }

    @Test
    public void rulesOfTheConnector() throws Exception {
        IBINativeXmla xmla = (IBINativeXmla) olap;
        try {
            xmla.discoverSchemaRowsetasList("MDSCHEMA_ACTIONS");
            fail();
        } catch (BIResourceException e) {
            assertEquals("Unknown metadata type MDSCHEMA_ACTIONS.", e.getMessage());
        }
        try {
            // A restriction repeated for the same column is rejected.
            xmla.discoverSchemaRowsetasList(IBINativeXmla.REQUEST_TYPE_CUBES, Arrays.asList(
                new BIRestriction(BIRestriction.CUBE_NAME_S, "Sales"), new BIRestriction(BIRestriction.CUBE_NAME_S, "Sales")));
            fail();
        } catch (BIResourceException e) {
            assertEquals("invalid argument", e.getMessage());
        }
        try {
            // A level restriction on a cubes request is rejected with the same message.
            xmla.discoverSchemaRowsetasList(IBINativeXmla.REQUEST_TYPE_CUBES, Arrays.asList(
                new BIRestriction(BIRestriction.LEVEL_UNIQUE_NAME_S, "[Gender].[Gender]")));
            fail();
        } catch (BIResourceException e) {
            assertEquals("invalid argument", e.getMessage());
        }
        try {
            // A raw SQL string is refused on the relational side.
            connection.getRelational().getResultSet("SELECT 1");
            fail();
        } catch (BIResourceException e) {
            assertEquals("The function is not supported.", e.getMessage());
        }
        try {
            // An unknown measure makes the statement fail, and the message quotes the statement in
            // full.
            olap.execute("SELECT {[Measures].[Turnover]} ON COLUMNS FROM [Sales]");
            fail();
        } catch (BIResourceException e) {
            assertEquals("The MDX statement could not be run: SELECT {[Measures].[Turnover]} ON COLUMNS FROM [Sales]", e.getMessage());
        }

        // A factory built directly, outside BIConnectionFactory, with a catalog the driver cannot
        // open; opening must fail, and the message must name the URL.
        IConnectionFactory factory = (IConnectionFactory) new XmlaManagedConnectionFactory().createConnectionFactory();
        IConnectionSpec spec = factory.getConnectionSpec();
        spec.setPropertyValue("Driver", "mondrian.olap4j.MondrianOlap4jDriver");
        spec.setPropertyValue("Url", "jdbc:mondrian:Jdbc=jdbc:h2:mem:rules;Catalog=res:none.xml");
        try {
            factory.getConnectionEx(spec);
            fail();
        } catch (BIResourceException e) {
            assertEquals("The connection to jdbc:mondrian:Jdbc=jdbc:h2:mem:rules;Catalog=res:none.xml could not be opened.", e.getMessage());
        }

        // The olap object is the physical XMLA connection; closing the logical connection must end
        // it.
        XmlaConnection physical = (XmlaConnection) olap;
        assertTrue(physical.isAlive());
        connection.close();
        assertFalse(physical.isAlive());
        // Reopened so that close() after the test has an open connection to close.
        connection = BIConnectionFactory.connect(BIConnectionType.XMLA);
    }
}
