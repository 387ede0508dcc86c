/*
 * Turns the query expression held by an IBIQuery into one SQL command string, using the JDBC
 * DatabaseMetaData of the target source to decide identifier quoting and whether schema and
 * catalog names qualify tables and columns. getCommandText builds the clauses in a fixed order:
 * SELECT, FROM, WHERE, GROUP BY, ORDER BY. Each clause builder walks one list of the expression,
 * or walks the where tree recursively, and hands off to shared helpers for column references,
 * table references and literals. A subquery condition spawns a nested parser that shares the same
 * connection info and metadata, so quoting rules match across the whole statement. Literals are
 * formatted according to the column's JDBC type code.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionGroupByRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionOrderByRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionSelectColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionTableRef;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTree;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeAndNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnJoinNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnSubQueryNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnValueNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNotNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeOrNode;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.math.BigDecimal;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.SqlsimpleType;
import org.omg.cwm.resource.relational.Table;

/**
 * Parses a {@link BIQueryExpression} into the full command
 * text for a relational data source.
 */
public class BIParseQueryExpression {
    private static final char SPACE = ' ';
    private static final char COMMA = ',';
    private static final char DOUBLE_QUOTE = '"';
    private static final char SINGLE_QUOTE = '\'';
    private static final char DOT = '.';
    private static final char ASTERISK = '*';
    private static final char OPEN_PAREN = '(';
    private static final char CLOSE_PAREN = ')';

    /**
     * String forms of the tokens: EMPTY_S is the first separator of every list, which the loops
     * then switch to COMMA_S, and SINGLE_QUOTE_S is the text searched for when quotes inside
     * literals are doubled.
     */
    private static final String SPACE_S = " "; 
    private static final String COMMA_S = ", ";
    private static final String DOUBLE_QUOTE_S = "\"";
    private static final String SINGLE_QUOTE_S = "'";
    private static final String DOT_S = "."; 
    private static final String ASTERISK_S = "*"; 
    private static final String EMPTY_S = "";


    
    /**
     * State set once by the constructor and read by every parse method; the expression supplies
     * all clauses and the metadata drives quoting and qualification.
     */
    private IBIQueryExpression expr = null;    
    private DatabaseMetaData meta = null;    
    private IBIConnectionInfo connectionInfo = null;    
    /**
     * Used when a metadata call fails or a literal has a type code the formatter does not list.
     */
    private static final Location loggingLoc = 
        Location.getLocation(BIParseQueryExpression.class.getName());
    private static final Category loggingCat = 
        BILoggingSetup.QUERY.getCategory();

    /**
     * Constructor
     * @param connectionInfo connection info providing the locale for messages
     * @param query query whose expression is to be parsed
     * @param meta database meta data of the target data source
     */
    public BIParseQueryExpression(IBIConnectionInfo connectionInfo, IBIQuery query, DatabaseMetaData meta) throws BIResourceException {
        super();
        this.connectionInfo = IBIConnectionInfo.DEFAULT;
        this.connectionInfo = connectionInfo;
        BIConnectionInfo.assertConnectionInfo(connectionInfo);
        // Rejects missing metadata, a missing query, or an expression of any other implementation,
        // because the next step casts it to BIQueryExpression; the message is built with the
        // caller's locale.
        if (meta == null || query == null 
            || !(query.getExpression() instanceof BIQueryExpression)) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1200");            
        }
        this.expr = (BIQueryExpression) query.getExpression();
        this.meta = meta;
    }

    /**
     * Parse the query expression
     * @return {@link String} containing the full command text
     */
    public String getCommandText() throws BIResourceException {
        // Each clause builder returns null when it has nothing to emit, and that clause is then
        // left out together with its keyword; the clauses that are present are joined with single
        // spaces. For example, one column, one table and a where tree with no root give SELECT col
        // FROM tab with no WHERE part.
        StringBuffer buffer = new StringBuffer();
        String select,from,where,groupBy,orderBy;
        
        select = parseSelectClause();
        if (select != null) {
           buffer.append(IBISQLKeyword.SELECT.toString()).append(SPACE).append(select);
        }
        from = parseFromClause();
        if (from != null) {
           buffer.append(SPACE).append(IBISQLKeyword.FROM.toString()).append(SPACE).append(from);           
        }
        where = parseWhereClause();
        if (where != null) {
            buffer.append(SPACE).append(IBISQLKeyword.WHERE.toString()).append(SPACE).append(where);
        }
        groupBy = parseGroupByClause();
        if (groupBy != null) {
            buffer.append(SPACE).append(IBISQLKeyword.GROUP_BY.toString()).append(SPACE).append(groupBy);
        }
        orderBy = parseOrderByClause();
        if (orderBy != null) {
            buffer.append(SPACE).append(IBISQLKeyword.ORDER_BY.toString()).append(SPACE).append(orderBy);
        }
        return buffer.toString();
    }

    /**
     * The separator starts empty and becomes COMMA_S in the loop update, so columns a and b give
     * a, b. An empty column list yields null, so getCommandText writes no SELECT.
     */
    private String parseSelectClause() 
        throws BIResourceException {
        StringBuffer buffer = new StringBuffer();
        String sep = EMPTY_S;
        for (Iterator i = expr.getColumnRef().iterator(); i.hasNext(); sep = COMMA_S) {
            // parse single column reference
            buffer.append(sep).append(parseSelectColumnReference((IBIQueryExpressionSelectColumnRef)i.next()));
        }
        if (buffer.length() == 0) {
            return null;
        }            
        else {
            return buffer.toString();
        }
    }

     /**
      * Same separator pattern over the table references; an empty list yields null and no FROM
      * clause.
      */
     private String parseFromClause() 
        throws BIResourceException {
        StringBuffer buffer = new StringBuffer();
        String sep = EMPTY_S;
        for (Iterator i = expr.getTableRef().iterator(); i.hasNext(); sep = COMMA_S) {
            // parse single table reference and append it to buffer
            buffer.append(sep).append(parseTableReference((IBIQueryExpressionTableRef)i.next()));
        }
        // return buffer that contains all table references parsed
        if (buffer.length() == 0) {
          return null;
        }
        else {
            return buffer.toString();
        }
    }

    /**
     * Same separator pattern over the group-by references; an empty list yields null and no GROUP
     * BY.
     */
    private String parseGroupByClause() 
        throws BIResourceException {
        StringBuffer buffer = new StringBuffer();
        String sep = EMPTY_S;
        
        for (Iterator i = expr.getGroupByRef().iterator(); i.hasNext(); sep = COMMA_S) {
            // parse single column reference            
            buffer.append(sep).append(parseGroupByReference((IBIQueryExpressionGroupByRef)i.next()));
        }
        if (buffer.length() == 0) {
            return null;
        }            
        else {
            return buffer.toString();
        }
    }


    /**
     * Same separator pattern over the order-by references, each carrying its own ASC or DESC; an
     * empty list yields null and no ORDER BY.
     */
    private String parseOrderByClause() 
        throws BIResourceException {

        StringBuffer buffer = new StringBuffer();
        String sep = EMPTY_S;
    
        for (Iterator i = expr.getOrderByRef().iterator(); i.hasNext(); sep = COMMA_S) {
            // parse single column reference            
            buffer.append(sep).append(parseOrderByReference((IBIQueryExpressionOrderByRef)i.next()));
        }
        if (buffer.length() == 0) {
            return null;
        }            
        else {
            return buffer.toString();
        }
    }

    /**
     * Only a tree with a root produces a WHERE clause; the tree object itself is expected to be
     * non-null.
     */
    private String parseWhereClause() throws BIResourceException {
        IBIWhereTree tree = expr.getWhereTree();
        if (tree.getRoot() != null) {
            String where = parseWhereNode(tree.getRoot());
            return where;
        }
        else {
            return null;
        }            
    }

    /**
     * Parse a single node of the where tree
     * @param node WhereTree node which should be parsed
     * @return {@link String} containing the command text for the node parsed
     */
    private String parseWhereNode(IBIWhereTreeNode node)
            throws BIResourceException {
        // Case: NOT node
        if (node instanceof IBIWhereTreeNotNode) {
            // The child's text is wrapped in parentheses after the NOT operator text and a space,
            // so a child c becomes NOT (c).
            String not;
            not = parseWhereNode(((IBIWhereTreeNotNode) node).getChild());
            return new StringBuffer()
                    .append(IBISQLLogicalOperator.NOT.toString())
                    .append(SPACE).append(OPEN_PAREN).append(not).append(
                            CLOSE_PAREN).toString();
        }
        // Case  AND node
        else if (node instanceof IBIWhereTreeAndNode) {
            String left, right;
            left = parseWhereNode(((IBIWhereTreeAndNode) node).getLeft());
            right = parseWhereNode(((IBIWhereTreeAndNode) node).getRight());
            // Both sides are always parenthesized, whatever they contain, so the tree's nesting
            // survives without relying on operator precedence. AND over x and an OR of y and z
            // comes out as (x) AND ((y) OR (z)), with the operator texts taken from
            // IBISQLLogicalOperator.
            return new StringBuffer().append(OPEN_PAREN).append(left).append(
                    CLOSE_PAREN).append(SPACE).append(
                    IBISQLLogicalOperator.AND.toString()).append(SPACE).append(
                    OPEN_PAREN).append(right).append(CLOSE_PAREN).toString();
        }
        // Case OR node
        else if (node instanceof IBIWhereTreeOrNode) {
            String left, right;
            left = parseWhereNode(((IBIWhereTreeOrNode) node).getLeft());
            right = parseWhereNode(((IBIWhereTreeOrNode) node).getRight());
            return new StringBuffer().append(OPEN_PAREN).append(left).append(
                    CLOSE_PAREN).append(SPACE).append(
                    IBISQLLogicalOperator.OR.toString()).append(SPACE).append(
                    OPEN_PAREN).append(right).append(CLOSE_PAREN).toString();
        }
        // Case Column Value Node
        else if (node instanceof IBIWhereTreeColumnValueNode) {
            // Leaf conditions go to dedicated builders that format a column against values,
            // another column, or a subquery.
            return parseWhereColumnValueNode((IBIWhereTreeColumnValueNode)node);          
        }
        // Case Column Join Node
        else if (node instanceof IBIWhereTreeColumnJoinNode) {
            return parseWhereColumnJoinNode((IBIWhereTreeColumnJoinNode)node);
        }
        // Case ColumnSubQuery Node
        else if (node instanceof IBIWhereTreeColumnSubQueryNode) {
            // A node matching none of the six checked types ends in the BIResourceException below
            // rather than being skipped.
            return parseWhereColumnSubQueryNode(( IBIWhereTreeColumnSubQueryNode)node);
        }
        // Invalid IBIWhereTreeNode
        throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
    }

    /**
     * Parse an IBIWhereTreeColumnValueNode
     * @param node
     *            WhereTree node which should be parsed
     * @return {@link String} containing the command text for the node parsed 
     */    
    
    private String parseWhereColumnValueNode(IBIWhereTreeColumnValueNode node)
            throws BIResourceException {
                
        String column; //left hand part of value node
        // The left side uses the node's table alias when one is set, and otherwise the fully
        // qualified column.
        column = parseColumnReference(node.getTableRef(), node.getColumn());
        // format right hand side for between
        if (IBISQLComparisonOperator.BETWEEN
                .equals(node.getOper())) {            
            // BETWEEN reads positions 0 and 1 of the value array, so the array is expected to hold
            // at least two values. Each value is converted to text before type-based formatting,
            // giving col, the operator, low, AND, high.
            String low, high;
            low = parseColumnValue(node.getColumn(), node.getValue(), 0);
            high = parseColumnValue(node.getColumn(), node.getValue(), 1);
            return new StringBuffer().append(column).append(SPACE).append(
                    node.getOper().toString()).append(SPACE).append(low).append(
                    SPACE).append(IBISQLKeyword.AND.toString()).append(SPACE).append(
                    high).toString();            
        }
        else if (IBISQLComparisonOperator.IN.equals(node.getOper())){
            // format right hand side for in
            Object[] values = null;
            String sep;
            StringBuffer buffer = new StringBuffer();
            
            buffer.append(column).append(SPACE).append(
                    node.getOper().toString()).append(SPACE).append(OPEN_PAREN);
            // Each value is formatted by the column's type and joined with comma-space inside one
            // pair of parentheses. Values 1 and 2 on an INTEGER column give (1, 2) after the
            // operator, and a null or empty array leaves the parentheses empty.
            sep = EMPTY_S;
            values = node.getValue();
            for (int i = 0; values != null && i < values.length; i++, sep = COMMA_S) {
                buffer.append(sep).append(parseColumnValue(node.getColumn(),values, i));
            }
            buffer.append(CLOSE_PAREN);
            return buffer.toString();
        }
        else if (IBISQLComparisonOperator.IS_NULL.equals(node.getOper())){
            // format right hand side for isnull
            StringBuffer buffer = new StringBuffer();
            // IS_NULL writes only the column and the operator text; any values on the node are
            // ignored.
            buffer.append(column).append(SPACE).append(
                    node.getOper().toString());                  
            return buffer.toString() ; 
        }
        else {                
            // parse all other operators
            String value = parseColumnValue(node.getColumn(), node.getValue());          
            // All other operators take a single value as a bare literal, or several values as a
            // parenthesized list built by the two-argument parseColumnValue.
            return new StringBuffer().append(column).append(SPACE).append(node.getOper().toString()).append(SPACE).
                  append(value).toString();
        }                   
    }

    
    /**
     * Returns null for a null or empty array. One element is formatted directly; more than one
     * become a parenthesized, comma-separated list, so x and y on a VARCHAR column give ('x',
     * 'y').
     */
    private String parseColumnValue(Column column, Object[] value) {
        if (value == null || value.length == 0) {
            return null;
        }
        else if (value.length == 1) {
            return quoteLiteral(column, value[0]);
        }
        else {
            StringBuffer buffer = new StringBuffer().append(OPEN_PAREN);
            String sep = EMPTY_S;
            for (int i = 0; i < value.length; i++) {
                buffer.append(sep).append(quoteLiteral(column, value[i]));
                sep = COMMA_S;
            } 
            buffer.append(CLOSE_PAREN);
            return buffer.toString();
        }
    }
    
    
    /**
     * Formats only the element at index, converted with toString first so the numeric check runs
     * on its text. The index must lie inside the array, and a null or empty array gives null.
     */
    private String parseColumnValue(Column column, Object[] value, int index) {
        if (value == null || value.length == 0) {
            return null;
        }
        else {
            return quoteLiteral(column, value[index].toString());
        }
    }    
    
           
    /**
     * Parse an IBIWhereTreeColumnJoinNode
     * @param node WhereTree node which should be parsed
     * @return {@link String} containing the command text for the node parsed
     */    
    private String parseWhereColumnJoinNode(IBIWhereTreeColumnJoinNode node) 
        throws BIResourceException {
        // A join compares two column references, each resolved through its own alias or through
        // full qualification; no literal formatting is involved.
        String left = parseColumnReference(node.getTableRef(), node.getColumn());
        String right = parseColumnReference(node.getOtherTableRef(),node.getOtherColumn());
        return new StringBuffer().append(left).append(SPACE).append(node.getOper().toString()).append(SPACE).
            append(right).toString();
    }
    
    /**
     * Parse an IBIWhereTreeColumnSubQueryNode
     * @param node WhereTree node which should be parsed
     * @return {@link String} containing the command text for the node parsed
     */        
    private String parseWhereColumnSubQueryNode(IBIWhereTreeColumnSubQueryNode node)
        throws BIResourceException {

        String column = parseColumnReference(node.getTableRef(),node.getColumn());     
        IBIQuery subQuery = node.getSubSelect();
        // synchronize runs before the nested parser is constructed, so whatever it does to the
        // subquery happens before that constructor reads the expression.
        subQuery.synchronize();
        // The nested parser reuses this parser's connection info and metadata, and its constructor
        // rejects a subquery whose expression is not a BIQueryExpression; deeper subqueries
        // recurse the same way.
        BIParseQueryExpression subParse = new BIParseQueryExpression(connectionInfo, subQuery, meta);
        String subSelect = subParse.getCommandText();      
        // The whole sub-statement is enclosed in parentheses after the column and the operator.
        return new StringBuffer().append(column).append(SPACE).append(node.getOper().toString()).
                    append(SPACE).append(OPEN_PAREN).append(subSelect).append(CLOSE_PAREN).toString();
    }


    /**
     * Parse table reference 
     * @param tableRef Table reference
     * @return {@link String} containing the parsed table reference
     */    
    private String parseTableReference(IBIQueryExpressionTableRef tableRef) 
        throws BIResourceException {

        StringBuffer buffer = new StringBuffer();
        Table table = tableRef.getTable();
        // The table's namespace must be a Schema and the schema's namespace must be a Catalog, or
        // these casts fail.
        Schema schema = (Schema) table.getNamespace();
        Catalog catalog = (Catalog) schema.getNamespace();
        try {
            // The schema prefix is written only when the driver allows schemas in data
            // manipulation statements and the schema name is non-empty; the catalog is likewise
            // added only when allowed and named.
            if (meta.supportsSchemasInDataManipulation() && 
                schema.getName() != null && 
                schema.getName().length() > 0) {
                buffer.append(quoteSchema(schema.getName()));
                buffer.append(DOT);
            }
            buffer.append(quoteSchema(table.getName()));
            if (meta.supportsCatalogsInDataManipulation() && 
                catalog.getName() != null && 
                catalog.getName().length() > 0) {
                // For a leading catalog, the separator is inserted at position 0 first and the
                // catalog name second, which puts the catalog in front of it. With quote string "
                // and separator ., catalog C, schema S and table T give "C"."S"."T". A trailing
                // catalog is instead appended after its separator.
                if (meta.isCatalogAtStart()) {
                    buffer.insert(0,meta.getCatalogSeparator());
                    buffer.insert(0, quoteSchema(catalog.getName()));
                }
                else {
                    buffer.append(meta.getCatalogSeparator());
                    buffer.append(quoteSchema(catalog.getName()));
                }
            }
        }
        catch (SQLException ex) {
            // A metadata failure is logged with its stack trace and rethrown as a
            // BIResourceException that carries the original SQLException.
            loggingCat.logThrowableT(400, loggingLoc, ex.toString(), ex);
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1108",ex);
        }
        // A table alias, when present, follows the qualified name after a space and is quoted like
        // an identifier, for example "S"."T" "a".
        if (tableRef.getTableRef() != null) {
            buffer.append(SPACE).append(quoteSchema(tableRef.getTableRef()));
        }
        return buffer.toString();
    }

     /**
     * Parse group by reference 
     * @param groupByRef Group by reference
     * @return {@link String} containing the overall parse statement for the column reference without alias
     */
    private String parseGroupByReference(IBIQueryExpressionGroupByRef groupByRef) 
        throws BIResourceException {
        // Group-by entries are written as the bare column reference, with no alias or aggregate.
        return parseColumnReference(groupByRef);   
    }


    /**
     * Parse column reference 
     * @param columnRef Column reference
     * @return {@link String} containing the overall parse statement for the column reference without alias
     */
    private String parseColumnReference(IBIQueryExpressionColumnRef columnRef) 
        throws BIResourceException {
        // Used for both group-by and order-by references, which carry no aggregate or alias.
        return parseColumnReference(columnRef.getTableRef(), columnRef.getColumn());
    }


    private String parseColumnReference(String tableRef, Column column) 
        throws BIResourceException {

        StringBuffer buffer = new StringBuffer();
        if (tableRef != null) {
            // if tableRef is specified we just write the reference 
            // tableref.column and do not include schema and catalog
            buffer.append(quoteSchema(tableRef)).append(DOT).append(quoteSchema(column.getName()));
        }
        else {
            // Without an alias the column is fully qualified. Its owner must be a Table, and the
            // schema and catalog follow the same rules as parseTableReference, with the column
            // name added after the table, for example "S"."T"."COL".
            Table table = (Table) column.getOwner();
            Schema schema = (Schema) table.getNamespace();
            Catalog catalog = (Catalog) schema.getNamespace();
            try {
                if (meta.supportsSchemasInDataManipulation() && 
                    schema.getName() != null && 
                    schema.getName().length() > 0) {
                    buffer.append(quoteSchema(schema.getName()));
                    buffer.append(DOT);
                }
                buffer.append(quoteSchema(table.getName()));
                buffer.append(DOT).append(quoteSchema(column.getName()));

                if (meta.supportsCatalogsInDataManipulation() && 
                    catalog.getName() != null && 
                    catalog.getName().length() > 0) {
                    // Same insertion order as for tables, so a leading catalog ends up before its
                    // separator.
                    if (meta.isCatalogAtStart()) {
                        buffer.insert(0,meta.getCatalogSeparator());
                        buffer.insert(0, quoteSchema(catalog.getName()));
                    }
                    else {
                        buffer.append(meta.getCatalogSeparator());
                        buffer.append(quoteSchema(catalog.getName()));
                    }
                }
            }
            catch (SQLException ex) {
                loggingCat.logThrowableT(400, loggingLoc, ex.toString(), ex);
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1108",ex);
            }
        }
        return buffer.toString();        
    }  

    /**
     * Parse select column reference 
     * @param columnRef Column reference
     * @return {@link String} containing the overall parse statement for the column reference text and alias
     */    
    private String parseSelectColumnReference(IBIQueryExpressionSelectColumnRef columnRef) 
        throws BIResourceException {
        StringBuffer buffer = new StringBuffer();
        // COUNT is compared by identity to the shared constant. COUNT with no column produces
        // COUNT(*), or COUNT(alias.*) when a table alias is set.
        if ((columnRef.getAggr() == IBISQLAggregateFunction.COUNT ) && (columnRef.getColumn() == null)) {
            //count(*)
            buffer.append(columnRef.getAggr().toString()).append(OPEN_PAREN);            
            if (columnRef.getTableRef() != null) {
                // if tableRef is specified we just write the reference 
                // tableref.* and do not include schema and catalog
                buffer.append(quoteSchema(columnRef.getTableRef())).append(DOT);
            }
            buffer.append(ASTERISK).append(CLOSE_PAREN);
        }
        else {
            // append "table.column"
            buffer.append(parseColumnReference(columnRef));
            // wrap as "aggr(table.column)"
            if (columnRef.getAggr() != null) {
                // Inserting the open parenthesis first and the function text second, both at
                // position 0, places the name before the parenthesis, so SUM over "T"."AMT"
                // becomes SUM("T"."AMT").
                buffer.insert(0,OPEN_PAREN).insert(0,columnRef.getAggr().toString()).append(CLOSE_PAREN);
            }
        }

        // A column alias is appended after AS and quoted as an identifier, in both the COUNT(*)
        // case and the column case.
        if (columnRef.getColumnRef() != null) {
            buffer.append(SPACE).append(IBISQLKeyword.AS.toString()).append(SPACE).append(
            quoteSchema(columnRef.getColumnRef()));
        }
        return buffer.toString();
    }


     /**
     * Parse order by reference 
     * @param orderByRef Order by reference
     * @return {@link String} containing the overall parse statement for the column reference text plus asc/desc keyword
     */    
    private String parseOrderByReference(IBIQueryExpressionOrderByRef orderByRef) 
        throws BIResourceException {
        StringBuffer buffer = new StringBuffer();
        // append table.column
        buffer.append(parseColumnReference(orderByRef));
        // ASC or DESC is always written explicitly, appended through the keyword's string form.
        if (orderByRef.isAscending()) {
            buffer.append(SPACE).append(IBISQLKeyword.ASC);
        }
        else {
            buffer.append(SPACE).append(IBISQLKeyword.DESC);
        }
        return buffer.toString();
    }

    /**
     * Quotes parts of the object reference in case the JDBC driver 
     * supports the specification of the identifierQuoteString 
     */
    private String quoteSchema(String name) {

        try {
            // Wraps the name in the driver's identifier quote string on both sides; a null quote
            // string, or a SQLException from the metadata, leaves the name unquoted.
            String quote = meta.getIdentifierQuoteString();
            if (quote == null) {
                return name;
            }
            else {
                return new StringBuffer().append(quote).append(name).append(quote).toString();                
            }
        }
        catch (SQLException e) {
           return name;
        }
    }

    /**
     * Formats a value as an SQL literal according to the JDBC type of the column;
     * unknown types are logged and quoted as strings
     */
    private String quoteLiteral(Column column, Object item) {

        // The column's type must be a SqlsimpleType, and its JDBC type code picks the format.
        // TINYINT, SMALLINT, INTEGER, BIGINT, NUMERIC, DECIMAL, REAL, FLOAT and DOUBLE go through
        // numericLiteral. CHAR, VARCHAR, LONGVARCHAR, DATE, TIME and TIMESTAMP become quoted
        // strings.
        int sqlType = ((SqlsimpleType) column.getType()).getTypeNumber();
        switch (sqlType) {
        // Simple types
            case Types.TINYINT :
                return numericLiteral(item);
            case Types.BIGINT :
                return numericLiteral(item);
            case Types.LONGVARCHAR :
                return quoteObject(item);
            case Types.CHAR :
                return quoteObject(item);
            case Types.NUMERIC :
                return numericLiteral(item);
            case Types.DECIMAL :
            case Types.INTEGER :
            case Types.FLOAT :
            case Types.DOUBLE :
                return numericLiteral(item);
            case Types.SMALLINT :
                return numericLiteral(item);
            case Types.REAL :
                return numericLiteral(item);
            case Types.VARCHAR :
                return quoteObject(item);
            case Types.DATE :
                return quoteObject(item);
            case Types.TIME :
                return quoteObject(item);
            case Types.TIMESTAMP :
                return quoteObject(item);
            default :
                // Any other type code is logged with the column and type names, and the value is
                // still written as a quoted string, so building the statement continues.
                BIRuntimeException ex =
                    new BIRuntimeException(
                        IBIConnectionInfo.DEFAULT.getLocale(),
                        "sdk_0000",
                        new Object[] { new Integer(sqlType)});
                loggingCat.logThrowableT(
                    400,
                    loggingLoc,
                    "Unknown type: "
                        + sqlType
                        + '|'
                        + column.getName()
                        + '|'
                        + column.getType().getName(),
                    ex);
                return quoteObject(item);
        }
    }

    /**
     * The text is emitted unquoted only when BigDecimal accepts it: 12.5, -3 and 1E3 stay bare,
     * while 12,5 or abc become quoted literals.
     */
    private String numericLiteral(Object item) {
        // values that are not plain numbers are written as quoted literals
        String text = item.toString();
        try {
            new BigDecimal(text);
            return text;
        }
        catch (NumberFormatException e) {
            return quoteObject(item);
        }
    }

    /**
     * The item must be non-null because its toString is called; O'Brien becomes 'O''Brien'.
     */
    private String quoteObject(Object item) {
        // embedded single quotes are doubled so the value stays one literal
        return new StringBuffer().append(SINGLE_QUOTE).append(item.toString().replace(SINGLE_QUOTE_S, "''")).append(SINGLE_QUOTE).toString();
    }
}
