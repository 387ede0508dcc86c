/*
 * Walks two sample connections end to end and prints what it finds. main runs relational and then
 * olap on standard output, and each opens its own connection and closes it in a finally block.
 * relational finds the schema named SHOP, lists its tables with column names and types, then joins
 * the first two tables through the command processor and prints the SQL and the rows. olap lists
 * the cube's dimensions, puts measures on columns and state-level customers on rows, prints the
 * MDX and then the data set as a tab-separated grid. The helper caption reads a member caption,
 * and column looks up a Column by name.
 */
package com.sap.ip.bi.sdk.example;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.olap.query.impl.impl.QueryExecuter;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionTypeEnum;
import com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.util.impl.connection.BIConnectionFactory;
import com.sap.ip.bi.sdk.util.impl.connection.BIConnectionType;
import com.sap.ip.bi.sdk.util.impl.connection.IBIConnectionEnriched;
import com.sap.ip.bi.sdk.util.impl.sampleData.Customers;
import com.sap.ip.bi.sdk.util.impl.sampleData.FoodMart2000Sales;
import com.sap.ip.bi.sdk.util.impl.sampleData.Measures;

import java.io.PrintStream;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * Example of the library on its sample connections (the Connection&lt;TYPE&gt;.properties of
 * util.impl.connection).
 */
public class Example {

    /**
     * relational runs first; an exception there ends main before olap starts.
     */
    public static void main(String[] args) throws Exception {
        relational(System.out);
        olap(System.out);
    }

    /**
     * The JDBC connection: lists the schemas, the tables and columns of the sample schema SHOP,
     * then builds a query with the command processor, prints its SQL and its rows.
     */
    public static void relational(PrintStream out) throws Exception {
        // The finally below closes this connection even when listing or querying throws.
        IBIConnectionEnriched connection = BIConnectionFactory.connect(BIConnectionType.JDBC);
        try {
            IBIRelational relational = connection.getRelational();
            // Stays null if no schema is named exactly SHOP, because the test uses case-sensitive
            // equals; findTable then receives null.
            Schema shop = null;
            for (Iterator i = relational.getSchema().iterator(); i.hasNext(); ) {
                Schema schema = (Schema) i.next();
                out.println("Schema " + schema.getName());
                // Every schema is printed, and if several are named SHOP the last one is kept.
                if (schema.getName().equals("SHOP"))
                    shop = schema;
            }
            // The pattern * asks for all tables. The order of this list matters: its first two
            // entries are used as the customer and orders tables below.
            List tables = relational.getObjectFinder().findTable(shop, "*");
            for (Iterator i = tables.iterator(); i.hasNext(); ) {
                Table table = (Table) i.next();
                out.print("  Table " + table.getName() + ":");
                for (Iterator c = relational.getColumn(table).iterator(); c.hasNext(); ) {
                    Column column = (Column) c.next();
                    out.print(" " + column.getName() + " " + column.getType().getName());
                }
                out.println();
            }

            // customers' orders of at least 20, the biggest first
            Table customer = (Table) tables.get(0), orders = (Table) tables.get(1);
            IBIQuery query = relational.createQuery();
            IBICommandProcessor cp = query.getCommandProcessor();
            // Each addTable returns the string used to refer to that table later; every addColumn,
            // comparison and order-by below passes c or o to say which table its column belongs
            // to.
            String c = cp.addTable(customer), o = cp.addTable(orders);
            cp.addColumn(column(relational, customer, "NAME"), c);
            cp.addColumn(column(relational, orders, "PRODUCT"), o);
            cp.addColumn(column(relational, orders, "AMOUNT"), o);
            // Both comparisons are pushed before the AND that follows them; in that order the join
            // condition and the amount filter form one where condition.
            cp.pushWhereComparison(c, column(relational, customer, "ID"), IBISQLComparisonOperator.EQUALS,
                o, column(relational, orders, "CUSTOMER_ID"));
            // Here the right-hand side is a value, not a column, so AMOUNT >= 20 keeps an order of
            // 20 and drops one of 19.
            cp.pushWhereComparison(o, column(relational, orders, "AMOUNT"), IBISQLComparisonOperator.GREATER_EQUALS,
                Integer.valueOf(20));
            cp.pushWhereLogicalOperator(IBISQLLogicalOperator.AND);
            cp.addOrderBy(column(relational, orders, "AMOUNT"), o, false);
            // The generated SQL is printed before execution, so it can be read next to the rows it
            // yields.
            out.println(relational.getNativeRepresentation(query));
            ResultSet rows = cp.execute();
            // Columns are read by position, in the order they were added: 1 NAME, 2 PRODUCT, 3
            // AMOUNT as an int.
            while (rows.next())
                out.println("  " + rows.getString(1) + " " + rows.getString(2) + " " + rows.getInt(3));
        } finally {
            connection.close();
        }
    }

    /**
     * The XMLA connection: lists the dimensions of the FoodMart Sales cube, then builds a query with
     * the query factory and the command processor (unit and store sales per state, the biggest
     * first, with their total) and prints its MDX and its data set.
     */
    public static void olap(PrintStream out) throws Exception {
        IBIConnectionEnriched connection = BIConnectionFactory.connect(BIConnectionType.XMLA);
        try {
            IBIOlap olap = connection.getOlap();
            // The FoodMart2000Sales object built on the OLAP connection supplies the cube and the
            // Customers and Measures helpers used below.
            FoodMart2000Sales foodMart = new FoodMart2000Sales(olap);
            Cube sales = foodMart.getCube();
            out.println("Cube " + sales.getName());
            // Each dimension that findDimension returns for the cube, called with a null second
            // argument, is printed by name.
            for (Iterator i = olap.getObjectFinder().findDimension(sales, null).iterator(); i.hasNext(); )
                out.println("  Dimension " + ((Dimension) i.next()).getName());

            Customers customers = foodMart.getCustomers();
            Measures measures = foodMart.getMeasures();
            com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query = olap.createQuery(sales);
            com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor cp = query.getCommandProcessor();
            // Measures go on the column axis and customers on the row axis; the reading loop below
            // relies on this, taking axis 0 as columns and axis 1 as rows.
            cp.moveDimensionToColumns(measures.getDimension());
            cp.moveDimensionToRows(customers.getDimension());
            cp.addMember(measures.getMemberUnitSales());
            cp.addMember(measures.getMemberStoreSales());
            // A whole level is added rather than single members, so each state or province becomes
            // one row.
            cp.addLevelMembers(customers.getLevelStateProvince());
            cp.setOrderByMeasureValue(customers.getDimension(), IBISortDirectionTypeEnum.DESCENDING, true, measures.getMemberUnitSales());
            // Result suppression is switched off for the customer axis, so suppression drops none
            // of its rows.
            cp.getAxisDimension(customers.getDimension()).setResultSuppression(IBIResultSuppressionTypeEnum.OFF);
            // The MDX comes from the shared QueryExecuter instance, not from the connection as the
            // SQL did.
            out.println(QueryExecuter.queryExecuter.transformToNativeQuery(query));

            IBIDataSet dataSet = olap.execute(query);
            IBIAxisCursor rows = dataSet.getAxisCursor(1), columns = dataSet.getAxisCursor(0);
            // beforeFirst puts the cursor ahead of the first position, so next() visits every
            // column. Each header caption gets a leading tab so it lines up over the value cells.
            columns.beforeFirst();
            while (columns.next())
                out.print("\t" + caption(columns));
            out.println();
            rows.beforeFirst();
            while (rows.next()) {
                out.print(caption(rows));
                // The column cursor is rewound for every row. Without this it would stay past its
                // end after the first row, and later rows would print no values.
                columns.beforeFirst();
                while (columns.next())
                    out.print("\t" + dataSet.getString(IBICursorColumn.FORMATTED_VALUE.toString()));
                out.println();
            }
        } finally {
            connection.close();
        }
    }

    /**
     * Takes the caption from the axis's first dimension cursor at its current position. With one
     * dimension per axis, as here, that caption is the whole row or column title.
     */
    private static String caption(IBIAxisCursor axis) throws Exception {
        return ((IBIDimensionCursor) axis.getDimensionCursor().get(0)).getString(IBICursorColumn.MEMBER_CAPTION.toString());
    }

    /**
     * Returns the first column whose name matches exactly, with case counting. If none matches it
     * returns null, and that null is passed on into the query calls.
     */
    private static Column column(IBIRelational relational, Table table, String name) throws Exception {
        for (Iterator i = relational.getColumn(table).iterator(); i.hasNext(); ) {
            ModelElement column = (ModelElement) i.next();
            if (column.getName().equals(name))
                return (Column) column;
        }
        return null;
    }
}
