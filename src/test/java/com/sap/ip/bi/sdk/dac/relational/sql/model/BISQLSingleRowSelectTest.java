/*
 * Builds SQL SELECT statements from model objects, checks their toString text exactly, then runs
 * that text on an in-memory H2 database. setUp creates and fills the tables CUST and ORD, and
 * every model object is given the connection's DatabaseMetaData m. The helpers build the condition
 * tree: a condition expression holds terms joined by OR, a term holds factors joined by AND, and a
 * factor wraps a primary condition with an optional NOT. run flattens a result into a compact
 * string for comparison.
 */
package com.sap.ip.bi.sdk.dac.relational.sql.model;

import static org.junit.Assert.assertEquals;

import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLColumnRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl.*;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.*;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl.*;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLSingleRowSelect;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumnQuantifier;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.impl.*;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Statements built from the SQL model classes render the expected text, and H2 runs that text.
 */
public class BISQLSingleRowSelectTest {

    private Connection db;
    private DatabaseMetaData m;

    @Before
    public void setUp() throws Exception {
        // An in-memory database named sqlmodel, opened before and closed after each test; the
        // sub-select below names its ORD table as SQLMODEL.PUBLIC.ORD.
        db = DriverManager.getConnection("jdbc:h2:mem:sqlmodel");
        m = db.getMetaData();
        db.createStatement().execute("CREATE TABLE CUST(ID INT, NAME VARCHAR(20))");
        db.createStatement().execute("CREATE TABLE ORD(ID INT, CUST_ID INT, QTY INT)");
        // Customer names cover the tested cases: a quote in O'Brien, an underscore in A_b, and a
        // null name for customer 4.
        insert("INSERT INTO CUST VALUES(?, ?)", 1, "Ann", 2, "O'Brien", 3, "A_b", 4, null);
        // The orders (ID, CUST_ID, QTY) give quantities 5 and 7 for customer 1, 3 for customer 2,
        // 1 and 4 for customer 3, and 200 for customer 4.
        insert("INSERT INTO ORD VALUES(?, ?, ?)",
            10, 1, 5, 11, 1, 7, 12, 2, 3, 13, 3, 1, 14, 4, 200, 15, 3, 4);
    }

    @After
    public void tearDown() throws Exception {
        db.close();
    }

    private void insert(String sql, Object... values) throws Exception {
        PreparedStatement ps = db.prepareStatement(sql);
        // The values are flattened rows of n values each, with n taken from the parameter count;
        // e.g. 8 values for CUST with 2 parameters give 4 rows. A length that is not a multiple of
        // n throws ArrayIndexOutOfBoundsException.
        int n = ps.getParameterMetaData().getParameterCount();
        for (int i = 0; i < values.length; i += n) {
            for (int j = 0; j < n; j++) {
                ps.setObject(j + 1, values[i + j]);
            }
            ps.executeUpdate();
        }
    }

    private String run(String sql) throws Exception {
        StringBuilder rows = new StringBuilder();
        ResultSet rs = db.createStatement().executeQuery(sql);
        int n = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            for (int i = 1; i <= n; i++) {
                // Columns are separated by a space and each row ends with ";"; a SQL NULL is
                // appended as the text null.
                rows.append(rs.getString(i)).append(i < n ? " " : ";");
            }
        }
        return rows.toString();
    }

    private static List list(Object... items) {
        // A mutable ArrayList copy of the arguments.
        return new ArrayList(Arrays.asList(items));
    }

    private IBISQLColumnRef col(IBISQLColumnQuantifier q, String name) throws BISQLException {
        // A null quantifier renders the bare column name, e.g. QTY; a range variable C renders
        // C.NAME.
        return new BISQLColumnRef(m, q, new BISQLColumn(m, name));
    }

    private IBISQLCondPrimary cmp(IBISQLRowConstructor a, IBISQLComparisonOperator op, Object b)
            throws BISQLException {
        // b is used as it is when it is already a row constructor, otherwise it is wrapped as a
        // numeric value; so col(o, "CUST_ID") renders O.CUST_ID and 2 renders 2.
        return new BISQLComparisonCond(m, a, op, b instanceof IBISQLRowConstructor
            ? (IBISQLRowConstructor) b : new BISQLNumericValue(m, b));
    }

    private IBISQLCondFactor factor(boolean not, IBISQLCondPrimary p) throws BISQLException {
        return new BISQLCondFactor(m, not, new BISQLCondTest(m, p));
    }

    /** Factors joined by AND; a plain condition becomes a factor without NOT. */
    private IBISQLCondTerm and(Object... conds) throws BISQLException {
        BISQLCondTerm term = new BISQLCondTerm(m);
        for (Object p : conds) {
            // Anything that is not a factor must be an IBISQLCondPrimary, otherwise the cast
            // throws ClassCastException.
            term.addCondFactor(p instanceof IBISQLCondFactor
                ? (IBISQLCondFactor) p : factor(false, (IBISQLCondPrimary) p));
        }
        return term;
    }

    @Test
    public void joinWithSubSelectGroupHavingAndOrderRunsOnH2() throws Exception {
        // The range variables become the table aliases in FROM CUST C, ORD O and the qualifiers of
        // the columns.
        BISQLRangeVar c = new BISQLRangeVar(m, "C"), o = new BISQLRangeVar(m, "O");
        BISQLSingleRowSelect sub = new BISQLSingleRowSelect(m,
            new BISQLSelectClause(m, list(new BISQLSingleColumn(m, col(null, "CUST_ID")))),
            new BISQLFromClause(m, list(new BISQLTableRef(m, new BISQLTable(m,
                new BISQLSchema(m, new BISQLCatalog(m, "SQLMODEL"), "PUBLIC"), "ORD")))));
        // a negated <= renders as >
        sub.setWhereClause(new BISQLWhereClause(m, new BISQLCondExpr(m, list(
            and(cmp(col(null, "QTY"), new BISQLLessEqualsOperator(m, true), 2))))));
        // The clauses are passed in the order select, from, where, group by, order by, having, but
        // they render as GROUP BY, HAVING, ORDER BY.
        BISQLSingleRowSelect select = new BISQLSingleRowSelect(m,
            new BISQLSelectClause(m, list(new BISQLSingleColumn(m, col(c, "NAME")),
                new BISQLSingleColumn(m, new BISQLMaxAggrFuncRef(m, col(o, "QTY")),
                    new BISQLColumn(m, "MQ")),
                new BISQLSingleColumn(m, new BISQLCountAggrFuncRef(m, col(o, "ID")),
                    new BISQLColumn(m, "N")))),
            new BISQLFromClause(m, list(new BISQLTableRef(m, new BISQLTable(m, "CUST"), c),
                new BISQLTableRef(m, new BISQLTable(m, "ORD"), o))),
            new BISQLWhereClause(m, new BISQLCondExpr(m, list(and(
                cmp(col(c, "ID"), new BISQLEqualsOperator(m), col(o, "CUST_ID")),
                new BISQLBetweenCond(m, col(o, "QTY"), new BISQLNumericValue(m, 1),
                    new BISQLNumericValue(m, 100)),
                new BISQLInCondSubSelect(m, col(c, "ID"), sub))))),
            new BISQLGroupByClause(m, list(col(c, "NAME"))),
            new BISQLOrderByClause(m, list(new BISQLOrderItem(m, new BISQLColumn(m, "MQ"),
                new BISQLOrderDir(m, false)))),
            new BISQLHavingClause(m, new BISQLCondExpr(m, list(and(cmp(
                new BISQLMinAggrFuncRef(m, col(o, "QTY")), new BISQLGreaterThanOperator(m), 1))))));

        String sql = select.toString();
        // Trace: the sub-select (QTY > 2) yields customers 1, 2, 3 and 4. BETWEEN drops the order
        // of 200, so customer 4 has no rows left. MIN > 1 drops customer 3, whose minimum is 1.
        // Ann has a maximum of 7 over 2 orders and O'Brien 3 over 1, ordered by MQ descending.
        assertEquals("SELECT C.NAME, MAX(O.QTY) AS MQ, COUNT(O.ID) AS N FROM CUST C, ORD O"
            + " WHERE ((C.ID = O.CUST_ID AND O.QTY BETWEEN 1 AND 100 AND C.ID IN"
            + " (SELECT CUST_ID FROM SQLMODEL.PUBLIC.ORD WHERE ((QTY > 2)))))"
            + " GROUP BY C.NAME HAVING ((MIN(O.QTY) > 1)) ORDER BY MQ DESC", sql);
        // customer 3 fails HAVING (an order of 1), customer 4 the BETWEEN
        assertEquals("Ann 7 2;O'Brien 3 1;", run(sql));
    }

    @Test
    public void quotedValueLikeEscapeNullTestAndNotOrNestingRunOnH2() throws Exception {
        // The same column reference is used in the equality, the LIKE and the null test.
        IBISQLColumnRef name = col(null, "NAME");
        BISQLInCondList in = new BISQLInCondList(m, col(null, "ID"),
            list(new BISQLNumericValue(m, 1), new BISQLNumericValue(m, 2)));
        BISQLSingleRowSelect select = new BISQLSingleRowSelect(m, new BISQLSelectClause(m,
            list(new BISQLSingleColumn(m, col(null, "ID")))),
            new BISQLFromClause(m, list(new BISQLTableRef(m, new BISQLTable(m, "CUST")))));
        // Three terms joined by OR. O'Brien renders with its quote doubled and matches ID 2. With
        // the escape character !, the pattern A!_% needs a literal underscore after A, so A_b (ID
        // 3) matches but Ann does not. NOT (ID IN (1, 2)) matches IDs 3 and 4, so customer 4 with
        // its null name is still selected.
        select.setWhereClause(new BISQLWhereClause(m, new BISQLCondExpr(m, list(
            and(cmp(name, new BISQLEqualsOperator(m), new BISQLQuotedValue(m, "O'Brien"))),
            and(new BISQLLikeCond(m, name, new BISQLQuotedValue(m, "A!_%"), new BISQLEscape(m, '!')),
                factor(true, new BISQLTestForNullCond(m, name))),
            and(factor(true, new BISQLCondExpr(m, list(and(in)))))))));
        // An OrderDir of true renders ASC; false, in the test above, renders DESC.
        select.setOrderByClause(new BISQLOrderByClause(m, list(
            new BISQLOrderItem(m, new BISQLColumn(m, "ID"), new BISQLOrderDir(m, true)))));

        String sql = select.toString();
        assertEquals("SELECT ID FROM CUST WHERE ((NAME = 'O''Brien')"
            + " OR (NAME LIKE 'A!_%' ESCAPE '!' AND NOT NAME IS NULL)"
            + " OR (NOT ((ID IN (1, 2))))) ORDER BY ID ASC", sql);
        assertEquals("2;3;4;", run(sql));
    }
}
