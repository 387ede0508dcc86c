/*
 * Tests the JDBC connector end to end against the sample database that BIConnectionFactory opens:
 * connect() gives every test a fresh connection and finds CUSTOMER and ORDERS in schema SHOP by
 * wildcard, and close() ends it. The tests build queries three ways: command processor calls, CWM
 * expression trees made by the node and ref helpers, and a SAP Query call parsed from a query.
 * They then compare the generated SQL, the fetched rows and the parsed call. The byName, names,
 * column and rows helpers turn model collections and JDBC result sets into plain lists that
 * assertEquals can compare. The later tests pin down error messages and the finder's rules for
 * patterns, table types and no match.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.relational.CommonConnection;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BISchemaLiteral;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqCommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqQueryCall;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqSelectOption;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqSortField;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.impl.BIParseQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.impl.BISapqSelectOption;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.impl.connection.BIConnectionFactory;
import com.sap.ip.bi.sdk.util.impl.connection.BIConnectionType;
import com.sap.ip.bi.sdk.util.impl.connection.IBIConnectionEnriched;
import com.sapportals.connector.connection.IConnectionFactory;
import com.sapportals.connector.connection.IConnectionSpec;

import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefObject;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.omg.cwm.foundation.expressions.ConstantNode;
import org.omg.cwm.foundation.expressions.ElementNode;
import org.omg.cwm.foundation.expressions.ExpressionNode;
import org.omg.cwm.foundation.expressions.ExpressionsPackage;
import org.omg.cwm.foundation.expressions.FeatureNode;
import org.omg.cwm.objectmodel.behavioral.BehavioralPackage;
import org.omg.cwm.objectmodel.behavioral.Operation;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.SqlsimpleType;
import org.omg.cwm.resource.relational.Table;

/**
 * The JDBC connector with the H2 sample of ConnectionJDBC.properties: connect,
 * relational metadata, command processor queries, the CWM expression form rendered as SQL and
 * the SAP Query call; then the rules they rest on.
 */
public class JDBCConnectorTest {

    /**
     * Set anew by connect() before each test and closed by close() after it, so no test sees state
     * left by another.
     */
    private IBIConnectionEnriched connection;
    private IBIRelational relational;
    /**
     * The tests compare these with assertSame, which relies on the finder and getTable handing out
     * the same Table objects, as relationalMetadata checks for ORDERS.
     */
    private Table customer, orders;

    @Before
    public void connect() throws Exception {
        // The connection type is given here; the finder test opens a second connection with the
        // no-argument connect() and still sees a view created on this one.
        connection = BIConnectionFactory.connect(BIConnectionType.JDBC);
        relational = connection.getRelational();
        Schema shop = (Schema) byName(relational.getSchema(), "SHOP");
        // "CUST*" takes any suffix and "ORDER?" exactly one more character, so both match only one
        // table. The finder gives null, not an empty list, when nothing matches, so a missing
        // table makes setup fail with an exception.
        customer = (Table) relational.getObjectFinder().findTable(shop, "CUST*").get(0);
        orders = (Table) relational.getObjectFinder().findTable(shop, "ORDER?").get(0);
    }

    @After
    public void close() throws Exception {
        // In connectAndCloseThroughFactoryAndJcaClasses this runs after the test has already
        // closed the connection itself.
        connection.close();
    }

    /**
     * Linear scan that returns the first element whose name equals the given one, or null if none
     * does. Every element must be a ModelElement, and name must not be null.
     */
    private static Object byName(Collection elements, String name) {
        for (Iterator i = elements.iterator(); i.hasNext(); ) {
            ModelElement e = (ModelElement) i.next();
            if (name.equals(e.getName()))
                return e;
        }
        return null;
    }

    /**
     * Keeps iteration order, so assertions on the result also check the order the connector
     * returns.
     */
    private static List names(Collection elements) {
        List names = new ArrayList();
        for (Iterator i = elements.iterator(); i.hasNext(); )
            names.add(((ModelElement) i.next()).getName());
        return names;
    }

    /**
     * Gives null for an unknown column name, which later calls would receive as their column
     * argument.
     */
    private Column column(Table table, String name) throws Exception {
        return (Column) byName(relational.getColumn(table), name);
    }

    /**
     * Reads the result set to its end. JDBC columns are 1-based, hence i + 1. Each row becomes a
     * List so it compares with equals against expected lists such as ["David", 30L].
     */
    private static List rows(ResultSet rs) throws Exception {
        List rows = new ArrayList();
        while (rs.next()) {
            Object[] row = new Object[rs.getMetaData().getColumnCount()];
            for (int i = 0; i < row.length; i++)
                row[i] = rs.getObject(i + 1);
            rows.add(Arrays.asList(row));
        }
        return rows;
    }

    @Test
    public void connectAndCloseThroughFactoryAndJcaClasses() throws Exception {
        assertTrue(connection.supports(IBIConnection.Supports.RELATIONAL).booleanValue());
        assertFalse(connection.supports(IBIConnection.Supports.OLAP).booleanValue());
        // Taken before close so the test can check afterwards that the underlying JDBC connection
        // was closed too.
        java.sql.Connection jdbc = relational.getNativeJDBCConnection();
        connection.close();
        assertTrue(jdbc.isClosed());
        // Once closed, the enriched connection refuses getRelational with a BIResourceException
        // and this exact message.
        try {
            connection.getRelational();
            fail();
        } catch (BIResourceException e) {
            assertEquals("The connection is closed.", e.getMessage());
        }

        // Filled by the listener with the handle of every connectionClosed event. It is final so
        // the anonymous class can use it.
        final List closed = new ArrayList();
        BIConnectionManager manager = new BIConnectionManager();
        manager.setEventListener(new ConnectionEventListener() {
            public void connectionClosed(ConnectionEvent e) { closed.add(e.getConnectionHandle()); }
            public void connectionErrorOccurred(ConnectionEvent e) { }
            public void localTransactionStarted(ConnectionEvent e) { }
            public void localTransactionCommitted(ConnectionEvent e) { }
            public void localTransactionRolledback(ConnectionEvent e) { }
        });
        // Builds a connection through the JCA classes directly. BIConnectionManager serves as the
        // connection manager and forwards events to the listener above. The spec carries the URL
        // and user name.
        IConnectionFactory factory = (IConnectionFactory) new JDBCManagedConnectionFactory().createConnectionFactory(manager);
        IConnectionSpec spec = factory.getConnectionSpec();
        spec.setPropertyValue(JDBCConnection.URL, "jdbc:h2:mem:spec");
        spec.setPropertyValue("UserName", "sa");
        IBIConnection handle = (IBIConnection) factory.getConnectionEx(spec);
        CommonConnection jdbcConnection = (CommonConnection) handle.getRelational();
        assertEquals("H2", jdbcConnection.getAttributes().getEISProductName());
        handle.close();
        // Closing the handle fires exactly one connectionClosed event, and that event carries the
        // handle object itself.
        assertEquals(Arrays.asList(handle), closed);
        assertFalse(jdbcConnection.isAlive());

        // No driver accepts this URL, so getConnectionEx fails and the localized message names the
        // URL.
        spec.setPropertyValue(JDBCConnection.URL, "jdbc:nosuch:db");
        try {
            factory.getConnectionEx(spec);
            fail();
        } catch (BIResourceException e) {
            assertEquals("The connection to jdbc:nosuch:db could not be opened.", e.getLocalizedMessage());
        }
    }

    @Test
    public void relationalMetadata() throws Exception {
        assertEquals(Arrays.asList("SAMPLE"), names(relational.getCatalog()));
        Schema shop = (Schema) byName(relational.getSchema(), "SHOP");
        // The schema's namespace is the very catalog object returned by getCatalog.
        assertSame(relational.getCatalog().get(0), shop.getNamespace());
        assertEquals(Arrays.asList("CUSTOMER", "ORDERS"), names(shop.getOwnedElement()));
        assertSame(orders, byName(relational.getTable(), "ORDERS"));
        // containsAll, not equals, so the driver may report more table types.
        assertTrue(relational.getTableTypes().containsAll(Arrays.asList("TABLE", "VIEW")));

        relational.setCurrentSchema(shop);
        assertSame(shop, relational.getCurrentSchema());
        relational.setCurrentCatalog((Catalog) shop.getNamespace());
        assertEquals("SAMPLE", relational.getCurrentCatalog().getName());

        assertEquals(Arrays.asList("ID", "CUSTOMER_ID", "PRODUCT", "AMOUNT"), names(relational.getColumn(orders)));
        Column amount = column(orders, "AMOUNT");
        assertSame(orders, amount.getOwner());
        // The column type is an SqlsimpleType whose type number is a java.sql.Types code.
        assertEquals(Types.INTEGER, ((SqlsimpleType) amount.getType()).getTypeNumber().intValue());
        // every column shares the one 1..1 multiplicity
        Multiplicity oneToOne = (Multiplicity) amount.refGetValue("multiplicity");
        // Read reflectively through JMI. The upper bound comes back as a Long, so the expected
        // value must be 1L for equals to hold.
        assertEquals(1L, ((RefObject) ((List) oneToOne.refGetValue("range")).get(0)).refGetValue("upper"));
        assertSame(oneToOne, column(customer, "NAME").refGetValue("multiplicity"));
        // The schema pattern "sh?p" is lower case yet matches SHOP, so pattern matching ignores
        // case. The type filter keeps tables only.
        assertEquals(Arrays.asList("CUSTOMER", "ORDERS"),
            names(relational.getObjectFinder().findTable("SAMPLE", "sh?p", "*", new TableType[] {IBIRelational.TABLE})));
        // "*S" must end in S, so it matches ORDERS but not CUSTOMER. Without a type array the
        // finder takes tables only, as the last test shows.
        assertEquals(Arrays.asList(orders), relational.getObjectFinder().findTable("SAMPLE", "SHOP", "*S"));
    }

    @Test
    public void commandProcessorQuery() throws Exception {
        IBIQuery query = relational.createQuery();
        IBICommandProcessor cp = query.getCommandProcessor();
        // addTable returns the alias it generates; these render as "t1" and "t2", as the SQL
        // prefix check below shows.
        String c = cp.addTable(customer), o = cp.addTable(orders);
        cp.addColumn(column(customer, "NAME"), c);
        cp.addColumn(column(orders, "AMOUNT"), o, IBISQLAggregateFunction.SUM, "TOTAL");
        // c.ID = o.CUSTOMER_ID AND (COUNTRY = 'France' OR COUNTRY = 'Germany') AND NOT PRODUCT = 'Tea'
        cp.pushWhereComparison(c, column(customer, "ID"), IBISQLComparisonOperator.EQUALS, o, column(orders, "CUSTOMER_ID"));
        cp.pushWhereComparison(c, column(customer, "COUNTRY"), IBISQLComparisonOperator.EQUALS, "France");
        cp.pushWhereComparison(c, column(customer, "COUNTRY"), IBISQLComparisonOperator.EQUALS, "Germany");
        // Operators combine the most recently pushed operands in postfix order. A, B and C are
        // pushed; OR makes (B OR C); AND makes A AND (B OR C); D is pushed; NOT makes NOT D; the
        // final AND joins the two.
        cp.pushWhereLogicalOperator(IBISQLLogicalOperator.OR);
        cp.pushWhereLogicalOperator(IBISQLLogicalOperator.AND);
        cp.pushWhereComparison(o, column(orders, "PRODUCT"), IBISQLComparisonOperator.EQUALS, "Tea");
        cp.pushWhereLogicalOperator(IBISQLLogicalOperator.NOT);
        cp.pushWhereLogicalOperator(IBISQLLogicalOperator.AND);
        cp.addGroupBy(column(customer, "NAME"), c);
        // false means descending, hence David, Clara, Anna in the expected rows.
        cp.addOrderBy(column(customer, "NAME"), c, false);
        String sql = (String) relational.getNativeRepresentation(query);
        // The SQL is passed as the failure message so a mismatch shows the whole statement.
        assertTrue(sql, sql.startsWith("SELECT \"t1\".\"NAME\", SUM(\"t2\".\"AMOUNT\") AS \"TOTAL\" FROM"));
        // SUM comes back from the driver as a Long, so the expected totals are written 30L, 40L
        // and 25L.
        assertEquals(Arrays.asList(Arrays.asList("David", 30L), Arrays.asList("Clara", 40L), Arrays.asList("Anna", 25L)),
            rows(cp.execute()));

        // customers with a Cake order, through a sub-query
        IBIQuery cake = relational.createQuery();
        IBICommandProcessor sub = cake.getCommandProcessor();
        // An explicit alias "o" here; the outer query uses a generated one.
        String s = sub.addTable(orders, "o");
        sub.addColumn(column(orders, "CUSTOMER_ID"), s);
        sub.pushWhereComparison(s, column(orders, "PRODUCT"), IBISQLComparisonOperator.EQUALS, "Cake");
        IBIQuery outer = relational.createQuery();
        cp = outer.getCommandProcessor();
        c = cp.addTable(customer);
        cp.addColumn(column(customer, "NAME"), c);
        // A query given as the right-hand operand of IN is rendered as a sub-query.
        cp.pushWhereComparison(c, column(customer, "ID"), IBISQLComparisonOperator.IN, cake);
        // Without the flag the order is ascending: Clara before Eva.
        cp.addOrderBy(column(customer, "NAME"), c);
        assertEquals(Arrays.asList(Arrays.asList("Clara"), Arrays.asList("Eva")), rows(relational.getResultSet(outer)));

        // a comparison pushed and then cleared is not applied
        IBIQuery all = relational.createQuery();
        cp = all.getCommandProcessor();
        c = cp.addTable(customer);
        cp.addColumn(column(customer, "NAME"), c);
        // SQL is rendered once before the push, so the check shows that clear() also drops a
        // comparison pushed after rendering. All five customers come back.
        relational.getNativeRepresentation(all);
        cp.pushWhereComparison(c, column(customer, "NAME"), IBISQLComparisonOperator.EQUALS, "Clara");
        ((BICommandProcessor) cp).clear();
        assertEquals(5, rows(relational.getResultSet(all)).size());
    }

    @Test
    public void cwmExpressionAsSqlAndSapQueryCall() throws Exception {
        // SELECT t1.NAME FROM CUSTOMER t1 WHERE t1.COUNTRY = 'France' ORDER BY t1.NAME DESC, as CWM expression
        IBIQuery query = relational.createQuery();
        // Each package is looked up by its implementation class and cast to the interface.
        ExpressionsPackage ep = (ExpressionsPackage) query.getRefPackage(org.omg.cwm.foundation.expressions.impl.ExpressionsPackage.class);
        BehavioralPackage bp = (BehavioralPackage) query.getRefPackage(org.omg.cwm.objectmodel.behavioral.impl.BehavioralPackage.class);
        // The _ROOT node holds one child per clause, in the order they appear in the SQL. _ALIAS
        // pairs the table with the literal t1, and ref() builds t1.column references.
        query.setExpression(node(ep, bp, IBISQLKeyword._ROOT,
            node(ep, bp, IBISQLKeyword.SELECT, ref(ep, bp, column(customer, "NAME"))),
            node(ep, bp, IBISQLKeyword.FROM, node(ep, bp, IBISQLKeyword._ALIAS, node(ep, customer), node(ep, new BISchemaLiteral("t1")))),
            node(ep, bp, IBISQLKeyword.WHERE, node(ep, bp, IBISQLKeyword.EQUALS, ref(ep, bp, column(customer, "COUNTRY")), node(ep, "France"))),
            node(ep, bp, IBISQLKeyword.ORDER_BY, node(ep, bp, IBISQLKeyword.DESC, ref(ep, bp, column(customer, "NAME"))))));

        IBIQuery same = relational.createQuery();
        IBICommandProcessor cp = same.getCommandProcessor();
        String c = cp.addTable(customer);
        cp.addColumn(column(customer, "NAME"), c);
        cp.pushWhereComparison(c, column(customer, "COUNTRY"), IBISQLComparisonOperator.EQUALS, "France");
        cp.addOrderBy(column(customer, "NAME"), c, false);
        // Whitespace in the expression-built SQL is collapsed to single spaces. Only then does it
        // equal the command processor's SQL for the same query.
        assertEquals(relational.getNativeRepresentation(same),
            ((String) relational.getNativeRepresentation(query)).replaceAll("\\s+", " "));
        // Only the France customers, in descending name order.
        assertEquals(Arrays.asList(Arrays.asList("Bruno"), Arrays.asList("Anna")), rows(query.execute()));

        IBIQuery sapq = relational.createQuery();
        cp = sapq.getCommandProcessor();
        c = cp.addTable(customer);
        cp.addColumn(column(customer, "NAME"), c);
        cp.addColumn(column(customer, "CITY"), c);
        ((IBISapqCommandProcessor) cp).pushWhereSelectOption(new BISapqSelectOption(IBIConnectionInfo.DEFAULT, column(customer, "NAME"),
            IBISapqSelectOption.Kind.SELECT_OPTION, IBISapqSelectOption.Sign.EXCLUDING, IBISapqSelectOption.Option.CONTAINS_PATTERN, "B*", null));
        cp.addOrderBy(column(customer, "CITY"), c, false);
        // The query is synchronized before BIParseQueryExpression reads it. The expression-built
        // query parsed further down is set with setExpression and not synchronized.
        sapq.synchronize();
        // The functional area comes from the table. Fields are the selected columns in order,
        // select fields are those with a select option, and the sort field keeps its direction.
        IBISapqQueryCall call = new BIParseQueryExpression(sapq, IBIConnectionInfo.DEFAULT).parse();
        assertEquals("CUSTOMER", call.getFuncArea());
        assertEquals(Arrays.asList("NAME", "CITY"), call.getFields());
        assertEquals(Arrays.asList("NAME"), call.getSelectFields());
        IBISapqSortField sort = (IBISapqSortField) call.getSortFields().get(0);
        assertEquals("CITY", sort.getSortField());
        assertFalse(sort.isAscending());
        // A select table row reads field|sign|option|low|high: E for EXCLUDING, CP for
        // CONTAINS_PATTERN, pattern B*, and no high value.
        assertEquals("[NAME|E|CP|B*|null]", call.getSelectTable()[0].toString());

        // a CWM expression with a WHERE comparison becomes a SAP Query call as well
        query.setExpression(node(ep, bp, IBISQLKeyword._ROOT,
            node(ep, bp, IBISQLKeyword.SELECT, ref(ep, bp, column(customer, "NAME"))),
            node(ep, bp, IBISQLKeyword.FROM, node(ep, customer)),
            node(ep, bp, IBISQLKeyword.WHERE, node(ep, bp, IBISQLKeyword.EQUALS, ref(ep, bp, column(customer, "COUNTRY")), node(ep, "France")))));
        call = new BIParseQueryExpression(query, IBIConnectionInfo.DEFAULT).parse();
        assertEquals("CUSTOMER", call.getFuncArea());
        // The WHERE equality is carried over as sign E with option NE, that is, excluding rows
        // where COUNTRY is not France.
        assertEquals("[COUNTRY|E|NE|France|null]", call.getSelectTable()[0].toString());
    }

    /**
     * Every call creates a new Operation named after the keyword as the node's feature. Arguments
     * are appended in the given order, which is the order the clauses and operands are read in.
     */
    private static FeatureNode node(ExpressionsPackage ep, BehavioralPackage bp, IBISQLKeyword name, ExpressionNode... args) {
        Operation operation = bp.getOperation().createOperation();
        operation.setName(name.toString());
        FeatureNode node = ep.getFeatureNode().createFeatureNode();
        node.setFeature(operation);
        node.getArgument().addAll(Arrays.asList(args));
        return node;
    }

    /**
     * A ModelElement such as a table or column becomes an ElementNode; anything else, such as a
     * string value, becomes a ConstantNode.
     */
    private static ExpressionNode node(ExpressionsPackage ep, Object value) {
        if (value instanceof ModelElement) {
            ElementNode node = ep.getElementNode().createElementNode();
            node.setModelElement((ModelElement) value);
            return node;
        }
        ConstantNode node = ep.getConstantNode().createConstantNode();
        node.setValue(value);
        return node;
    }

    /**
     * The alias is fixed to t1, matching the single-table queries built in this class.
     */
    private static FeatureNode ref(ExpressionsPackage ep, BehavioralPackage bp, Column column) {
        return node(ep, bp, IBISQLKeyword._REF, node(ep, new BISchemaLiteral("t1")), node(ep, column));
    }

    @Test
    public void whereConditionsAndSelectOptionsDoNotMix() throws Exception {
        IBICommandProcessor cp = relational.createQuery().getCommandProcessor();
        String c = cp.addTable(customer);
        // A where comparison comes first, so the select option that follows is refused.
        cp.pushWhereComparison(c, column(customer, "CITY"), IBISQLComparisonOperator.EQUALS, "Rome");
        try {
            ((IBISapqCommandProcessor) cp).pushWhereSelectOption(new BISapqSelectOption(IBIConnectionInfo.DEFAULT, column(customer, "CITY"),
                IBISapqSelectOption.Kind.SELECT_OPTION, IBISapqSelectOption.Sign.INCLUDING, IBISapqSelectOption.Option.EQUALS, "Rome", null));
            fail();
        } catch (BIResourceException e) {
            assertEquals("Where conditions and select options cannot be mixed in one query.", e.getMessage());
        }
    }

    @Test
    public void columnsNeedAKnownTableReference() throws Exception {
        IBICommandProcessor cp = relational.createQuery().getCommandProcessor();
        // Only alias "c" is registered, so a column qualified with "o" is refused.
        cp.addTable(customer, "c");
        try {
            cp.addColumn(column(orders, "AMOUNT"), "o");
            fail();
        } catch (BIResourceException e) {
            assertEquals("The table reference o is unknown.", e.getMessage());
        }
    }

    @Test
    public void failingSqlNamesTheStatement() throws Exception {
        try {
            // getResultSet also takes raw SQL; when the statement fails, the message quotes it in
            // full.
            relational.getResultSet("SELECT * FROM SHOP.NONE");
            fail();
        } catch (BIResourceException e) {
            assertEquals("The SQL statement could not be run: SELECT * FROM SHOP.NONE", e.getMessage());
        }
    }

    @Test
    public void finderTakesTablesByDefaultAndGivesNullForNoMatch() throws Exception {
        // The view is created through the native JDBC connection and dropped in finally, so the
        // other tests still see only CUSTOMER and ORDERS in SHOP.
        java.sql.Statement sql = relational.getNativeJDBCConnection().createStatement();
        sql.execute("CREATE VIEW SHOP.BIG_ORDERS AS SELECT * FROM SHOP.ORDERS WHERE AMOUNT > 20");
        IBIConnection second = BIConnectionFactory.connect();
        try {
            IBIRelationalObjectFinder finder = second.getRelational().getObjectFinder();
            // "shop" matches SHOP regardless of case. "*orders" would also match BIG_ORDERS, but
            // without a type array only tables are taken.
            assertEquals(Arrays.asList("ORDERS"), names(finder.findTable("SAMPLE", "shop", "*orders")));
            assertEquals(Arrays.asList("BIG_ORDERS"), names(finder.findTable("SAMPLE", "SHOP", "*", new TableType[] {IBIRelational.VIEW})));
            // A null type array takes every type: two tables and the view.
            assertEquals(3, finder.findTable("SAMPLE", "SHOP", "*", null).size());
            // "ORDER" has no wildcard and matches no name exactly; the finder returns null, not an
            // empty list.
            assertNull(finder.findTable("SAMPLE", "SHOP", "ORDER"));
        } finally {
            second.close();
            sql.execute("DROP VIEW SHOP.BIG_ORDERS");
        }
    }
}
