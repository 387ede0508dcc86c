package com.sap.ip.bi.sdk.dac.relational.query.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionGroupByRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionOrderByRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionSelectColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionTableRef;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqCommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqSelectOption;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.impl.BISapqSelectOption;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLParserConstants;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTree;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeAndNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeBinaryNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnJoinNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnSubQueryNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnValueNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNotNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeOrNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeUnaryNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.impl.BIWhereTree;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EmptyStackException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.foundation.expressions.ConstantNode;
import org.omg.cwm.foundation.expressions.ElementNode;
import org.omg.cwm.foundation.expressions.ExpressionNode;
import org.omg.cwm.foundation.expressions.ExpressionsPackage;
import org.omg.cwm.foundation.expressions.FeatureNode;
import org.omg.cwm.objectmodel.behavioral.BehavioralPackage;
import org.omg.cwm.objectmodel.behavioral.Operation;
import org.omg.cwm.objectmodel.behavioral.Parameter;
import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.RelationalPackage;
import org.omg.cwm.resource.relational.SqlsimpleType;
import org.omg.cwm.resource.relational.Table;

public class BICommandProcessor implements IBICommandProcessor, IBISapqCommandProcessor
{
    private static final boolean tracePrivateMethods = false;
    private static final Location loggingLoc = Location.getLocation(BICommandProcessor.class.getName());
    private static final Category loggingCat = BILoggingSetup.QUERY.getCategory();
    private IBIMonitor monitor = null;

    private static final boolean useCwmExpression = false;
    private IBIQuery query = null;
    private IBIRedoStack stack = new BIRedoStack();
    private int currentStackPosition = 0;
    private IBIRedoStack whereStack = new BIRedoStack();
    private BIQueryExpression expr = null;
    private IBIWhereTree whereTree = new BIWhereTree();
    private BehavioralPackage bP = null;
    private CorePackage cP = null;
    private ExpressionsPackage eP = null;
    private RelationalPackage rP = null;
    private Hashtable objectReference = new Hashtable();
    private Hashtable referenceObject = new Hashtable();
    private long referenceCounter = 0;
    private HashSet columnReference = new HashSet();
    private char refPrefix = 't';
    private int tableCount = 1;

    private final boolean supportsJoin;
    private final boolean supportsSubSelect;
    private final boolean supportsOnlySelectOptions;
    
    /**
     * Type-safe enumeration of the where-condition styles. Instances are compared by identity, so
     * only the three constants may exist.
     */
    private static class WhereType {
        private final String type;
        private WhereType(String type) {
            this.type = type;
        }
        public String toString() { return type; }
        public final static WhereType UNKNOWN = new WhereType("unknown");
        public final static WhereType SELOPT = new WhereType("SELECT-OPTIONS");
        public final static WhereType WHERE = new WhereType("WHERE condition");
    }
    private List selectOptions = new ArrayList();
    private WhereType whereType = WhereType.UNKNOWN;

    private class StackItem
    {
        protected StackItem() { }
    }

    private class AddColumn extends StackItem implements IBIQueryExpressionSelectColumnRef
    {
        private AddColumn() {
            tableReference = null;
            column = null;
            aggregateFunction = null;
            columnReference = null;
        }

        private AddColumn(String tableReference, Column column, IBISQLAggregateFunction aggregateFunction,
            String columnReference)
        {
            this.tableReference = tableReference;
            this.column = column;
            this.aggregateFunction = aggregateFunction;
            this.columnReference = columnReference;
        }
        
        private String tableReference = null;
        private Column column = null;
        private IBISQLAggregateFunction aggregateFunction = null;
        private String columnReference = null;
        
        public IBISQLAggregateFunction getAggr() { return aggregateFunction; }

        public Column getColumn() { return column; }
        public String getColumnRef() { return columnReference; }
        public String getTableRef() { return tableReference; }
    }
    
    private class AddRowCount extends AddColumn implements IBIQueryExpressionSelectColumnRef
    {
        private AddRowCount() { }

        private AddRowCount(String tableReference, String columnReference) {
            super(tableReference, null, IBISQLAggregateFunction.COUNT, columnReference);
        }
    }
    
    private class AddGroupBy extends StackItem implements IBIQueryExpressionGroupByRef
    {
        private AddGroupBy() {
            column = null;
            tableReference = null;
        }

        private AddGroupBy(Column column, String tableReference) {
            this.column = column;
            this.tableReference = tableReference;
        }
        
        private Column column = null;
        private String tableReference = null;
        
        public Column getColumn() { return column; }
        public String getTableRef() { return tableReference; }
    }

    private class AddOrderBy extends StackItem implements IBIQueryExpressionOrderByRef
    {
        private AddOrderBy() {
            column = null;
            tableReference = null;
            ascending = true;
        }

        private AddOrderBy(Column column, String tableReference, boolean ascending) {
            this.column = column;
            this.tableReference = tableReference;
            this.ascending = ascending;
        }

        private AddOrderBy(Column column, String tableReference) {
            this.column = column;
            this.tableReference = tableReference;
            this.ascending = true;
        }
        
        private Column column = null;
        private String tableReference = null;
        private boolean ascending = true;
        
        public boolean isAscending() { return ascending; }
        public Column getColumn() { return column; }
        public String getTableRef() { return tableReference; }
    }
    
    private class AddTable extends StackItem implements IBIQueryExpressionTableRef
    {
        private AddTable() {
            table = null;
            tableReference = null;
        }

        private AddTable(Table table, String tableReference) {
            this.table = table;
            this.tableReference = tableReference;
        }
        
        private Table table = null;
        private String tableReference = null;
        
        public Table getTable() { return table; }
        public String getTableRef() { return tableReference; }
    }
    
    private class WhereComparison extends StackItem
    {
        private WhereComparison() {
            tableReference = null;
            column = null;
            oper = null;
        }

        public WhereComparison(String tableReference, Column column,
            IBISQLComparisonOperator oper)
        {
            super();
            this.tableReference = tableReference;
            this.column = column;
            this.oper = oper;
        }

        private String tableReference = null;
        private Column column = null;
        private IBISQLComparisonOperator oper = null;
        
        public String getTableReference() { return tableReference; }
        public Column getColumn() { return column; }
        public IBISQLComparisonOperator getOper() { return oper; }
        
        /**
         * Numeric JDBC types keep their values as given and all other types are quoted. A column
         * with no type, or a null column, is treated as quoted.
         */
        protected boolean quoteValues(Column column) {
            if (column == null || column.getType() == null)
                return true;
             
            // The cast assumes every column type is a SqlsimpleType; any other type throws
            // ClassCastException here.
            int sqlType = ((SqlsimpleType)column.getType()).getTypeNumber();
            switch (sqlType) {
                case java.sql.Types.BIGINT: // -5
                case java.sql.Types.SMALLINT: // 5
                case java.sql.Types.DECIMAL: // 3
                case java.sql.Types.DOUBLE: // 8
                case java.sql.Types.FLOAT: // 6
                case java.sql.Types.INTEGER: // 4
                case java.sql.Types.NUMERIC: // 2
                case java.sql.Types.REAL: // 7
                case java.sql.Types.TINYINT: // -6
                    return false;
                default:
                    return true;
            }
        }
    }
    
    /**
     * A comparison of one column against zero or more constant values. For quoted columns the
     * values are stored as strings, e.g. Integer 42 on a VARCHAR column becomes "42".
     */
    private class WhereComparisonValue extends WhereComparison
    {
        private WhereComparisonValue() { }

        public WhereComparisonValue(String tableReference, Column column, IBISQLComparisonOperator oper, Object[] value)
        {
            super(tableReference, column, oper);
            
            /**
             * Values of non-numeric columns are converted to strings so that
             * they get quoted. Null values stay null.
             */
            if (value != null && quoteValues(column)) {
                // A new array is built so the caller's array is not changed by the string
                // conversion.
                this.value = new Object[value.length];
                for (int i = 0; i < this.value.length; i++)
                    this.value[i] = value[i] != null ? value[i].toString() : null;
            } else
                this.value = value;
        }
        
        private Object[] value = null;

        public Object[] getValue() { return value; }
    }
    
    private class WhereComparisonSubSelect extends WhereComparison
    {
        private WhereComparisonSubSelect() { }

        public WhereComparisonSubSelect(String tableReference, Column column, IBISQLComparisonOperator oper, IBIQuery query)
        {
            super(tableReference, column, oper);
            this.query = query;
        }

        private IBIQuery query = null;

        public IBIQuery getQuery() { return query; }
    }

    private class WhereComparisonJoin extends WhereComparison
    {
        private WhereComparisonJoin() { 
            tableReferenceRight = null;
            columnRight = null;
        }

        public WhereComparisonJoin(String tableReferenceLeft, Column columnLeft, IBISQLComparisonOperator oper,
            String tableReferenceRight, Column columnRight)
        {
            super(tableReferenceLeft, columnLeft, oper);
            this.tableReferenceRight = tableReferenceRight;
            this.columnRight = columnRight;
        }
        private String tableReferenceRight = null;
        private Column columnRight = null;
        
        public String getRightTableReference() { return tableReferenceRight; }
        public Column getRightColumn() { return columnRight; }
        
        public String getLeftTableReference() { return super.getTableReference(); }
        public Column getLeftColumn() { return super.getColumn(); }
    }

    // Connection specific information
    IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
    
    /**
     * The capabilities are read once from the query here; later changes on the query side are not
     * seen.
     */
    public BICommandProcessor(IBIQuery query, IBIConnectionInfo connectionInfo)
        throws BIResourceException
    {
        String method = "BICommandProcessor(IBIQuery)";
        this.connectionInfo = connectionInfo;
        // connectionInfo is assigned before the check, so the exceptions raised for invalid input
        // can still use its locale.
        BIConnectionInfo.assertConnectionInfo(connectionInfo);
        this.query = query;		
        supportsJoin = query.supports(IBIRelational.Supports.JOIN);
        supportsOnlySelectOptions = query.supports(IBIRelational.Supports.ONLY_SELECT_OPTIONS_STYLE_WHERE);
        supportsSubSelect = query.supports(IBIRelational.Supports.SUBSELECT);
    }

    // =====================================================================
    // == IBICommandProcessor implementation
    // =====================================================================

    /**
     * This method clears the expressions and forgets all pushed objects not yet
     * processed. The basic query is not cleared and the query expression does
     * not show the effects of the method.
     */
    public void clear()
        throws BIResourceException
    {
        String method = "clear()";
        loggingLoc.entering(method);
        try {
            // The queued commands are removed and the replay position starts again at zero.
            // referenceObject, the reference and table counters, the where type and the select
            // options survive this call. Only initialize resets them all.
            stack.clear();
            currentStackPosition = 0;
            whereStack.clear();
            whereTree.clear();
            objectReference.clear();
            columnReference.clear();
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /* 
     * (non-Javadoc)
     * @see com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor#synchronize()
     */
    public void synchronize()
        throws BIResourceException
    {
        String method = "synchronize()";
        loggingLoc.entering(method);
        try {
            processQueryStack();
        }
        finally {
            loggingLoc.exiting();
        }
    }
    
    public String addColumn(Column column)
        throws BIResourceException
    {
        String method = "addColumn(Column)";
        loggingLoc.entering(method, new Object[] { column });
        try {
            String ref = addColumn(column, null, null);
            return ref;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    public String addColumn(Column column, String tableRef)
        throws BIResourceException
    {
        String method = "addColumn(Column, String)";
        loggingLoc.entering(method, new Object[] { column, tableRef });
        try {
            return addColumn(column, tableRef, null, null);
        }
        finally {
            loggingLoc.exiting();
        }
    }

    public String addColumn(Column column, String tableRef, String columnRef)
        throws BIResourceException
    {
        String method = "addColumn(Column, String, String)";
        loggingLoc.entering(method, new Object[] { column, tableRef, columnRef });
        try {
            return addColumn(column, tableRef, null, columnRef);
        }
        finally {
            loggingLoc.exiting();
        }
    }

    public String addColumn(Column column, String tableRef, IBISQLAggregateFunction aggregateFunction, String columnRef)
        throws BIResourceException
    {
        String method = "addColumn(Column, String, IBISQLAggregateFunction, String)";
        loggingLoc.entering(method, new Object[] { column, tableRef, aggregateFunction, columnRef });
        try {
            // Check parameter table- and columnRef
            assertSelectParameters(column, tableRef, columnRef);

            // Get the referenced objects
            if (tableRef == null)
                tableRef = (String)referenceObject.get(column.getOwner());
            
            // Return generated reference
            String ref = columnRefName(column, tableRef, aggregateFunction, columnRef);
            
            // Insert command into stack
            stack.push(new AddColumn(tableRef, column, aggregateFunction, columnRef));
            return ref;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    private void addColumn(AddColumn item)
        throws BIResourceException
    {
        String method = "addColumn(AddColumn)";
        try {
            // Precondition: Query expression exists
            assertQueryExpression();
            
            // Intermediate objects
            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();

            // Access to the select clause
            FeatureNode select = findClause(IBISQLKeyword.SELECT);
            
            // Generate column reference
            ExpressionNode _ref = createColumnReference(item.getTableRef(), item.getColumn());

            // Generate aggregation function
            ExpressionNode _aggr = null; {
                Object o;
                if (item.getAggr() != null) {
                    pars.clear();
                    pars.add(IBISQLParserConstants.REFERENCE);
                    // The aggregate becomes an operation named by its keyword, taking the column
                    // reference as its single argument.
                    Operation soper = createOperation(item.getAggr().getKeyword(), pars);
                    args.clear();
                    args.add(_ref);
                    o = (ExpressionNode)createFeatureNode(soper, args);
                } else
                    o = _ref;
                _aggr = (ExpressionNode)o;
            }

            // Insert as clause
            ExpressionNode _as = null; {
                Object o;
                if (item.getColumnRef() != null) {
                    pars.clear();
                    pars.add(IBISQLParserConstants.COLUMN.toString());
                    pars.add(IBISQLParserConstants.REFERENCE.toString());
                    Operation aoper = createOperation(IBISQLKeyword.AS, pars);
                    args.clear();
                    args.add(_aggr);
                    // The alias is stored as a schema literal; the AS node pairs the (possibly
                    // aggregated) column with it.
                    args.add(createConstantNode(new BISchemaLiteral(item.getColumnRef())));
                    o = (ExpressionNode)createFeatureNode(aoper, args);
                } else
                    o = _aggr;
                _as = (ExpressionNode)o;
            }
            
            // Generate arguments as list
            pars.clear();
            pars.add(IBISQLParserConstants.REFERENCE.toString());
            args.clear();
            args.add(_as);
            
            // Add arguments to select
            addArgument(select, args, pars);
        }
        finally {
        }
    }

    /* 
     * (non-Javadoc)
     * @see com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor#addRowCount(java.lang.String)
     */
    public String addRowCount(String tableRef)
        throws BIResourceException
    {
        return addRowCount(tableRef, null);
    }
    
    /* 
     * (non-Javadoc)
     * @see com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor#addRowCount(java.lang.String, java.lang.String)
     */
    public String addRowCount(String tableRef, String columnRef)
        throws BIResourceException
    {
        String method = "addRowCount(String, String)";
        loggingLoc.entering(method, new Object[] { tableRef, columnRef });
        try {
            assertTableReference(tableRef);
            String ref = rowCountName(tableRef, columnRef);
            stack.push(new AddRowCount(tableRef, columnRef));
            return ref;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    public void addGroupBy(Column column, String tableRef)
        throws BIResourceException
    {
        String method = "addGroupBy(Column, String)";
        loggingLoc.entering(method, new Object[] { column, tableRef });
        try {
            assertColumnReference(column, tableRef);
            stack.push(new AddGroupBy(column, tableRef));
        }
        finally {
            loggingLoc.exiting();
        }
    }

    private void addGroupBy(AddGroupBy item)
        throws BIResourceException
    {
        String method = "addGroupBy(AddGroupBy)";
        try {
            assertQueryExpression();

            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();
            
            // Get group by clause
            FeatureNode groupby = null;
            // GROUP BY is created lazily: findClause throws when the clause is missing, and the
            // clause is then added and looked up again.
            try {
                groupby = findClause(IBISQLKeyword.GROUP_BY);
            }
            catch (BIResourceException ex) {
                setupEmptyClause(IBISQLKeyword.GROUP_BY);
                groupby = findClause(IBISQLKeyword.GROUP_BY);
            }

            // Create reference to column
            ExpressionNode _ref = createColumnReference(item.getTableRef(), item.getColumn());
            
            // Collect group by argument
            pars.clear();
            pars.add(IBISQLParserConstants.REFERENCE);
            args.clear();
            args.add(_ref);
            addArgument(groupby, args, pars);
        }
        finally {
        }
    }

    public void addOrderBy(Column column, String tableRef)
        throws BIResourceException
    {
        String method = "addOrderBy(Column, String)";
        loggingLoc.entering(method, new Object[] { column, tableRef });
        try {
            addOrderBy(column, tableRef, true);
        }
        finally {
            loggingLoc.exiting();
        }
    }

    public void addOrderBy(Column column, String tableRef, boolean ascending)
        throws BIResourceException
    {
        String method = "addOrderBy(Column, String, boolean)";
        loggingLoc.entering(method, new Object[] { column, tableRef, new Boolean(ascending) });
        try {
            assertColumnReference(column, tableRef);
            stack.push(new AddOrderBy(column, tableRef, ascending));
        }
        finally {
            loggingLoc.exiting();
        }
    }

    private void addOrderBy(AddOrderBy item)
        throws BIResourceException
    {
        String method = "addOrderBy(AddOrderBy)";
        try {
            assertQueryExpression();

            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();
            
            // Get order by clause
            FeatureNode orderby = null;
            // ORDER BY is created lazily in the same way as GROUP BY.
            try {
                orderby = findClause(IBISQLKeyword.ORDER_BY);
            }
            catch (BIResourceException ex) {
                setupEmptyClause(IBISQLKeyword.ORDER_BY);
                orderby = findClause(IBISQLKeyword.ORDER_BY);
            }

            // Create reference to column
            ExpressionNode _ref = createColumnReference(item.getTableRef(), item.getColumn());
            
            // Collect order by argument
            ExpressionNode _asc = null; {
                Object o;
                // Ascending order uses the bare column reference; only descending order wraps it
                // in a DESC operation.
                if (item.isAscending())
                    o = _ref;
                else {
                    pars.clear();
                    pars.add(IBISQLParserConstants.REFERENCE);
                    Operation _doper = createOperation(IBISQLKeyword.DESC, pars);
                    args.clear();
                    args.add(_ref);
                    o = createFeatureNode(_doper, args);
                }
                _asc = (ExpressionNode)o;
            }
            pars.clear();
            pars.add(IBISQLParserConstants.REFERENCE);
            args.clear();
            args.add(_asc);
            addArgument(orderby, args, pars);
        }
        finally {
        }
    }

    /* 
     * (non-Javadoc)
     * @see com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor#addTable(org.omg.cwm.resource.relational.Table)
     */
    public String addTable(Table table)
        throws BIResourceException
    {
        String method = "addTable(Table)";
        loggingLoc.entering(method, new Object[] { table });
        try {
            return addTable(table, addObjectReference(table), true);
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /* 
     * (non-Javadoc)
     * @see com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor#addTable(org.omg.cwm.resource.relational.Table, java.lang.String)
     */
    public String addTable(Table table, String tableRef)
        throws BIResourceException
    {
        String method = "addTable(Table, String)";
        loggingLoc.entering(method, new Object[] { table, tableRef });
        try {
            return addTable(table, tableRef, false);
        }
        finally {
            loggingLoc.exiting();
        }
    }

    private String addTable(Table table, String tableRef, boolean generatedReference)
        throws BIResourceException
    {
        String method = "addTable(Table, String, boolean)";
        try {
            // tableCount starts at 1 and is raised after every accepted table. Without join
            // support, the first table passes and the second one throws query_1002.
            if (!supportsJoin && tableCount > 1) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1002",
                    new Object[] { IBIRelational.Supports.JOIN.toString() });
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            // Table reference must not exist
            if (!generatedReference)
                assertUniqueReference(tableRef);
            
            // Tags with null for the table or different tables to an already existing reference indicate errors
            assertTableReference(table, tableRef);

            // Insert command into stack
            stack.push(new AddTable(table, tableRef));
            tableCount++;
            return tableRef;
        }
        finally {
        }
    }

    private void addTable(AddTable item)
        throws BIResourceException
    {
        String method = "addTable(AddTable)";
        try {
            assertQueryExpression();
            
            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();

            // Access the From clause
            FeatureNode from = findClause(IBISQLKeyword.FROM);

            // Create the alias operation
            pars.clear();
            pars.add(IBISQLParserConstants.TABLE);
            pars.add(IBISQLParserConstants.REFERENCE);
            Operation aop = createOperation(IBISQLKeyword._ALIAS, pars);

            // Create Table node and Table reference  
            ElementNode tabNode = createElementNode(item.getTable());
            // The table reference is stored as a schema literal, not as a plain string, beside the
            // table element node.
            ConstantNode refNode = createConstantNode(new BISchemaLiteral(item.getTableRef()));
            
            // Create alias node
            args.clear();
            args.add(tabNode);
            args.add(refNode);
            FeatureNode as = createFeatureNode(aop, args);

            // Insert alias into From-Clause of query expression
            pars.clear();
            // The FROM clause parameter is named after the alias keyword, one parameter per added
            // table.
            pars.add(createParameter(IBISQLKeyword._ALIAS));
            args.clear();
            args.add(as);
            
            // Add argument to from clause
            addArgument(from, args, pars);
        }
        finally {
        }
    }

    /**
     * Execute the query.
     * 
     * @throws com.sap.ip.bi.sdk.exception.BIResourceException
     */
    public ResultSet execute()
        throws BIResourceException
    {
        String method = "execute()";
        loggingLoc.entering(method);
        try {
            // check query
            if (this.query == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1001");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            // execute query
			return this.query.execute();
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /* 
     * (non-Javadoc)
     * @see com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor#initialize()
     */
    public void initialize()
        throws BIResourceException
    {
        String method = "initialize()";
        loggingLoc.entering(method);
        try {
            // The expression is dropped and every piece of bookkeeping is recreated, so reference
            // numbering starts again at t1.
            query.setExpression(null);
            stack = new BIRedoStack();
            currentStackPosition = 0;
            whereStack = new BIRedoStack();
            expr = null;
            whereTree = new BIWhereTree();
            objectReference = new Hashtable();
            referenceObject = new Hashtable();
            referenceCounter = 0;
            columnReference = new HashSet();
            tableCount = 1;
            whereType = WhereType.UNKNOWN;
            selectOptions = new ArrayList();
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /**
     * This method adds a comparison to the where expression. We assume that any
     * table already is added to the query. Otherwise it is irrelevant. The
     * given table reference is needed to add the table to the expression, if it
     * is not already there.
     * 
     * @param tableRef
     *            a table reference
     * @param column
     *            a column to check the constraint on
     * @param oper
     *            a comparison operator
     * @param value
     *            a value to compare the table with
     * @throws BIResourceException
     */
    public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper, Object value)
        throws BIResourceException
    {
        String method = "pushWhereComparison(String, Column, IBISQLComparisonOperator, Object)";
        loggingLoc.entering(method, new Object[] { tableRef, column, oper, value });
        try {
            assertWhereType(WhereType.WHERE);
            assertColumnReference(column, tableRef);
            // The single value is wrapped in a one-element array; a null value stays null inside
            // the array.
            stack.push(new WhereComparisonValue(tableRef, column, oper, new Object[] { value}));
        }
        finally {            
            loggingLoc.exiting();
        }
    }

    /**
     * This method adds a comparison without values to the where expression. We
     * assume that any table already is added to the query. Otherwise it is
     * irrelevant. The given table reference is needed to add the table to the
     * expression, if it is not already there.
     * 
     * @param tableRef
     *            a table reference
     * @param column
     *            a column to check the constraint on
     * @param oper
     *            a comparison operator
     * @throws BIResourceException
     */
    public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper)
        throws BIResourceException
    {
        String method = "pushWhereComparison(String, Column, IBISQLComparisonOperator)";
        loggingLoc.entering(method, new Object[] { tableRef, column, oper });
        try {
            assertWhereType(WhereType.WHERE);
            assertColumnReference(column, tableRef);
            // An empty value array gives an operation with the column as its only operand.
            stack.push(new WhereComparisonValue(tableRef, column, oper, new Object[] { }));
        }
        finally {            
            loggingLoc.exiting();
        }
    }
    
    /**
     * This method adds a comparison to the where expression. We assume that any
     * table already is added to the query. Otherwise it is irrelevant. The
     * given table reference is needed to add the table to the expression, if it
     * is not already there.
     * 
     * @param tableRef
     *            a table reference
     * @param column
     *            a column to check the constraint on
     * @param oper
     *            a comparison operator
     * @param values
     *            a set of values to compare the table with
     * @throws BIResourceException
     */
    public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper, Object[] values)
        throws BIResourceException
    {
        String method = "pushWhereComparison(String, Column, IBISQLComparisonOperator, Object[])";
        loggingLoc.entering(method, new Object[] { tableRef, column, oper, values });
        try {
            assertWhereType(WhereType.WHERE);
            assertColumnReference(column, tableRef);
            assertComparisonOperator(oper, values);
            stack.push(new WhereComparisonValue(tableRef, column, oper, values));
        }
        finally {
            loggingLoc.exiting();
        }
    }

    private void processWhereComparison(WhereComparisonValue expr)
        throws BIResourceException
    {
        String method = "processWhereComparison(WhereComparisonValue)";
        try {

            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();

            // Referenced column
            ExpressionNode _ref; {
                String _lhs = null;
                _ref = createColumnReference(expr.getTableReference(), expr.getColumn());
            }
            
            // Comparison operation
            pars.clear();
            // The first parameter is REFERENCE when the column is qualified by a table reference,
            // COLUMN otherwise. One CONSTANT parameter follows per value, keeping parameters and
            // arguments paired.
            pars.add(expr.getTableReference() != null ? IBISQLParserConstants.REFERENCE : IBISQLParserConstants.COLUMN);
            for (int i = 0; i < expr.getValue().length; i++)
                pars.add(IBISQLParserConstants.CONSTANT);
            Operation _coper = createOperation(expr.getOper().getKeyword(), pars);

            // Comparison arguments
            args.clear();
            args.add(_ref);
            for (int i = 0; i < expr.getValue().length; i++)
                args.add(createConstantNode(expr.getValue()[i]));

            // Comparison as feature
            FeatureNode comparison = createFeatureNode(_coper, args);
            
            // Comparison in where expression stack 
            whereStack.push(comparison);
        } finally {
        }
    }

    /**
     * This method adds a comparison to the where expression. We assume that any
     * table already is added to the query. Otherwise it is irrelevant. The
     * given table reference is needed to add the table to the expression, if it
     * is not already there.
     * 
     * @param tableRef
     *            a table reference
     * @param column
     *            a column to check the constraint on
     * @param oper
     *            a comparison operator
     * @param values
     *            a set of values to compare the table with
     * @throws BIResourceException
     */
    public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper, List values)
        throws BIResourceException
    {
        String method = "pushWhereComparison(String, Column, IBISQLComparisonOperator, List)";
        loggingLoc.entering(method, new Object[] { tableRef, column, oper, values });
        try {
            assertWhereType(WhereType.WHERE);
            assertColumnReference(column, tableRef);
            // The list is copied to an array before validation, so later changes to the list do
            // not affect the queued comparison.
            Object[] valueArray = (Object[])values.toArray();
            assertComparisonOperator(oper, valueArray);
            stack.push(new WhereComparisonValue(tableRef, column, oper, valueArray));
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /**
     * This method adds a comparison with a sub query to the where expression.
     * We assume that any table already is added to the query. Otherwise it is
     * irrelevant. The given table reference is needed to add the table to the
     * expression, if it is not already there.
     * 
     * @param tableRef
     *            a table reference
     * @param column
     *            a column to check the constraint on
     * @param oper
     *            a comparison operator
     * @param subquery
     *            a sub query to compare the column with
     * @throws BIResourceException
     */
    public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper, IBIQuery subquery)
        throws BIResourceException
    {
        String method = "pushWhereComparison(String, Column, IBISQLComparisonOperator, IBIQuery)";
        loggingLoc.entering(method, new Object[] { tableRef, column, oper, subquery });
        try {
            // Sub-selects are rejected up front when the connection does not support them. The
            // comparison is then never queued.
            if (!supportsSubSelect) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1002",
                    new Object[] { IBIRelational.Supports.SUBSELECT.toString() });
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            
            assertWhereType(WhereType.WHERE);
            assertComparisonOperator(oper, subquery);
            assertColumnReference(column, tableRef);
            stack.push(new WhereComparisonSubSelect(tableRef, column, oper, subquery));
        }
        finally {
            loggingLoc.exiting();
        }
    }

    private void processWhereComparison(WhereComparisonSubSelect expr)
        throws BIResourceException
    {
        String method = "processWhereComparison(WhereComparisonSubSelect)";
        try {

            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();

            // Referenced column
            ExpressionNode _ref; {
                String _lhs = null;
                _ref = createColumnReference(expr.getTableReference(), expr.getColumn());
            }
            
            // Comparison operation
            pars.clear();
            pars.add(expr.getTableReference() != null ? IBISQLParserConstants.REFERENCE : IBISQLParserConstants.COLUMN);
            pars.add(IBISQLParserConstants.SUBSELECT);
            Operation _coper = createOperation(expr.getOper().getKeyword(), pars);

            // Comparison arguments
            args.clear();
            args.add(_ref);
            args.add(expr.getQuery().getExpression());

            // Comparison as feature
            FeatureNode comparison = createFeatureNode(_coper, args);
            
            // Comparison in where expression stack 
            whereStack.push(comparison);
        } finally {
        }
    }
    
    /**
     * This method adds a comparison between two columns to the where
     * expression. We assume that both tables already are added to the query.
     * Otherwise a join construct is not possible. The given table references
     * are needed to add them to the expression, if they are not already there.
     * 
     * @param tableRef
     *            a table reference
     * @param column
     *            a column to check the constraint on
     * @param oper
     *            a comparison operator
     * @param tableRef2
     *            a table reference
     * @param column2
     *            a column to check the constraint on
     * @throws BIResourceException
     */
    public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper, 
        String tableRef2, Column column2)
        throws BIResourceException
    {
        String method = "pushWhereComparison(String, Column, IBISQLComparisonOperator, String, Column)";
        loggingLoc.entering(method, new Object[] { tableRef, column, oper, tableRef2, column2 });
        try {
            // Column-to-column comparisons need join support, even when both columns belong to the
            // same table reference.
            if (!supportsJoin) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1002",
                    new Object[] { IBIRelational.Supports.JOIN.toString() });
                loggingLoc.throwing(method, rex);
                throw rex;
            }            
            assertWhereType(WhereType.WHERE);
            assertColumnReference(column, tableRef);
            assertColumnReference(column2, tableRef2);
            stack.push(new WhereComparisonJoin(tableRef, column, oper, tableRef2, column2));
        }
        finally {
            loggingLoc.exiting();
        }
    }
    
    private void processWhereComparison(WhereComparisonJoin expr)
        throws BIResourceException
    {
        String method = "processWhereComparison(WhereComparisonJoin)";
        try {

            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();

            // Referenced column
            ExpressionNode _ref; {
                String _lhs = null;
                _ref = createColumnReference(expr.getTableReference(), expr.getColumn());
            }
            ExpressionNode _ref2; {
                String _lhs = null;
                _ref2 = createColumnReference(expr.getRightTableReference(), expr.getRightColumn());
            }
            
            // Comparison operation
            pars.clear();
            pars.add(expr.getTableReference() != null ? IBISQLParserConstants.REFERENCE : IBISQLParserConstants.COLUMN);
            pars.add(expr.getRightTableReference() != null ? IBISQLParserConstants.REFERENCE : IBISQLParserConstants.COLUMN);
            Operation _coper = createOperation(expr.getOper().getKeyword(), pars);

            // Comparison arguments
            args.clear();
            args.add(_ref);
            args.add(_ref2);

            // Comparison as feature
            FeatureNode comparison = createFeatureNode(_coper, args);
            
            // Comparison in where expression stack 
            whereStack.push(comparison);
        } finally {
        }
    }

    /**
     * This method adds a logical operator to the where expression. "NOT" is
     * handled as unary operation. When an "OR"/"AND" operation is handled the
     * element before is the LHS-operand and the element after that is the
     * RHS-operand.
     * 
     * @param oper
     *            an operator
     */
    public void pushWhereLogicalOperator(IBISQLLogicalOperator oper)
        throws BIResourceException
    {
        String method = "pushWhereLogicalOperator(IBISQLLogicalOperator)";
        loggingLoc.entering(method, new Object[] { oper });
        try {
            assertWhereType(WhereType.WHERE);
            assertNotNull(oper, "sdk.dac.rel.query_1013");
            // Logical operators share the command stack with the comparisons, so their position
            // relative to the comparisons is kept for the where tree.
            stack.push(oper);
        }
        finally {
            loggingLoc.exiting();            
        }
    }

    public void pushWhereSelectOption(IBISapqSelectOption selOpt)
        throws BIResourceException
    {
        String method = "pushWhereSelectOption(IBISapqSelectOption)";
        loggingLoc.entering(method, new Object[] { selOpt });
        try {
            assertWhereType(WhereType.SELOPT);
            assertNotNull(selOpt, "sdk.dac.rel.query_1013");
            // Select options bypass the command stack and are collected separately.
            // processQueryStack converts them as a whole.
            selectOptions.add(selOpt);
        }
        finally {
            loggingLoc.exiting();            
        }
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor#removeColumn(java.lang.String)
     */
    public void removeColumn(String columnRef)
        throws BIResourceException
    {
        String method = "removeColumn(String)";
        loggingLoc.entering(method, new Object[] { columnRef });
        try {
            BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1002",
                new Object[] { "removeColumn" });
            loggingLoc.throwing(method, rex);
            throw rex;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor#removeTable(java.lang.String)
     */
    public void removeTable(String tableRef)
        throws BIResourceException
    {
        String method = "removeTable(String)";
        loggingLoc.entering(method, new Object[] { tableRef });
        try {
            BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1002",
                new Object[] { "removeTable" });
            loggingLoc.throwing(method, rex);
            throw rex;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    public void removeWhereCondition()
        throws BIResourceException
    {
        String method = "removeWhereCondition()";
        loggingLoc.entering(method);
        try {
            BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1002",
                new Object[] { "removeWhereCondition" });
            loggingLoc.throwing(method, rex);
            throw rex;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    
    // =======================================================================
    // == Private helper methods
    // =======================================================================
    /**
     * Generate a reference description for a column used in a query construct
     * 
     * @param column a column object part of the relational CWM
     * @param tableRef a reference string to a table (could be null)
     * @param aggrFunc an aggregation function to modify the column reference (could be null)
     * @param columnRef an external description for the column reference (could be null)
     * @return a string with a textual reference to the column
     * @throws BIResourceException 
     */
    private String columnRefName(Column column, String tableRef, IBISQLAggregateFunction aggrFunc, String columnRef) 
        throws BIResourceException
    {
        String method = "columnRefName(Column, String, IBISQLAggregateFunction, String)";
        // The name returned to the caller is either the given columnRef or a generated,
        // double-quoted form. For example, tableRef t1 and column CITY without aggregate give
        // "t1"."CITY". With an aggregate it is wrapped as the aggregate's toString followed by (
        // "t1"."CITY" ).
        try {
            // Collect items to hash
            String refName = null; {
                // Begin with any given reference
                if (columnRef != null)
                    refName = columnRef;
                else {
                    // Generate a reference from the column name
                    StringBuffer colRef = new StringBuffer();
                    
                    // Add table reference
                    if (tableRef != null)
                        colRef.append("\"").append(tableRef).append("\".");
                    
                    // Add column name
                    colRef.append("\"").append(column.getName()).append("\"");
                    
                    // Colrefname
                    if (aggrFunc != null)
                        refName = new StringBuffer().append(aggrFunc.toString()).append('(').append(colRef).append(')').toString();
                    else
                        refName = colRef.toString();
                }
            }
            // Registers the name as used, so a second column with the same resulting name throws
            // query_1027.
            assertUniqueColumnReference(refName);
            return refName;
        }
        finally {
        }
    }

    private String rowCountName(String tableRef, String columnRef)
        throws BIResourceException
    {
        String method = "rowCountName(String, String)";
        try {
            // Collect items to hash
            String refName = null; {
                // Begin with any given reference
                if (columnRef != null)
                    refName = columnRef;
                else {
                    // Generate a reference from the column name
                    StringBuffer colRef = new StringBuffer();
                    // Generated row-count names have the form COUNT-text("t1".*), or COUNT-text(*)
                    // without a table reference. They share the uniqueness set with column names.
                    colRef.append(IBISQLAggregateFunction.COUNT.toString()).append('(');
                    // Add table reference
                    if (tableRef != null)
                        colRef.append("\"").append(tableRef).append("\".");
                    colRef.append("*").append(')');                
                    refName = colRef.toString();
                }
            }
            assertUniqueColumnReference(refName);
            return refName;
        }
        finally {
        }
    }

    private ExpressionNode createColumnReference(String tableRef, Column column)
        throws BIResourceException
    {
        // The column check runs again here because commands may be processed after the references
        // they named were removed by clear.
        String method = "createColumnReference(String, Column)";
        try {
            assertColumnReference(column, tableRef);
            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();

            ExpressionNode ref;
            ref: {
                Object o;
                // A qualified column becomes a _REF operation on the table reference literal and
                // the column element. An unqualified column is just the element node.
                if (tableRef != null) {
                    pars.clear();
                    pars.add(IBISQLParserConstants.REFERENCE);
                    pars.add(IBISQLParserConstants.COLUMN);
                    Operation _roper = createOperation(IBISQLKeyword._REF, pars);
                    args.clear();
                    args.add(createConstantNode(new BISchemaLiteral(tableRef)));
                    args.add(createElementNode(column));
                    o = createFeatureNode(_roper, args);
                } else
                    o = createElementNode(column);
                ref = (ExpressionNode)o;
            }
            return ref;
        }
        finally {
        }
    }
        
    /**
     * Add arguments to a given FeatureNode. The list of parameters and arguments are
     * stored in the FeatureNode.
     * 
     * @param node a node to add arguments to
     * @param args arguments to append
     * @param params parameters to append to the node's operation
     * @throws BIResourceException
     */
    private void addArgument(FeatureNode node, List args, List params)
        throws BIResourceException
    {
        String method = "addArgument(FeatureNode, List, List)";
        try {
            if (node == null || args == null || params == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1003");
                loggingLoc.throwing(method, rex);
                throw rex;
            }

            // Add arguments to select
            Operation oper = (Operation)node.getFeature();
            if (oper == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1004");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            // Parameters and arguments are appended in the same order; callers must pass lists of
            // matching length to keep them paired.
            oper.getParameter().addAll(params);
            node.getArgument().addAll(args);
        }
        finally {
        }
    }

    /**
     * Add arguments to a given FeatureNode. The list of parameters and arguments are
     * stored in the FeatureNode.
     * 
     * @param node a node to add arguments to
     * @param index Index to place the item in the list
     * @param arg Argument to place
     * @param param Parameter name to place
     * @throws BIResourceException
     */
    private void addArgument(FeatureNode node, int index, FeatureNode arg, String param)
        throws BIResourceException
    {
        String method = "addArgument(FeatureNode, int, FeatureNode, String)";
        try {
            if (node == null || index < 0 || arg == null || param == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1003");
                loggingLoc.throwing(method, rex);
                throw rex;
            }

            // Add arguments to select
            Operation oper = (Operation)node.getFeature();
            if (oper == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1004");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            // Parameter and argument are inserted at the same index, keeping the operation's
            // parameter list aligned position by position with the node's argument list.
            oper.getParameter().add(index, param);
            node.getArgument().add(index, arg);
        }
        finally {
        }
    }

    /** 
     * This method is used for adding table references to the table managing part of the
     * BI SDK. It generates a reference that does not exist yet and adds the object to the
     * reference hash tables. 
     */
    private String addObjectReference(ModelElement object)
    {
        // Both maps are filled, keeping reference-to-table and table-to-reference lookups in step
        // for generated references.
        String method = "addObjectReference(ModelElement)";
        try {
            String ref = nextObjectReference();
            objectReference.put(ref, object);
            referenceObject.put(object, ref);
            return ref;
        }
        finally {
        }
    }

    /**
     * The first where-related push fixes the style for this processor: either WHERE comparisons or
     * SELECT-OPTIONS. Any later push of the other style throws query_5000. Only initialize resets
     * the style to UNKNOWN.
     */
    private void assertWhereType(WhereType type)
        throws BIResourceException
    {
        if (whereType == WhereType.UNKNOWN)
            whereType = type;
        else if (whereType != type) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_5000");
        }
    }
    
    /**
     * Check, if an aggregation function is valid to use.
     * 
     * @param aggregateFunction name of the aggregation function
     * @throws BIResourceException
     */
    private void assertAggregateFunction(String aggregateFunction)
        throws BIResourceException
    {
        String method = "assertAggregateFunction(String)";
        try {
            if (IBISQLKeyword.SUM.equals(aggregateFunction))
                ;
            else if (IBISQLKeyword.MIN.equals(aggregateFunction))
                ;
            else if (IBISQLKeyword.MAX.equals(aggregateFunction))
                ;
            else if (IBISQLKeyword.AVG.equals(aggregateFunction))
                ;
            else {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1005", 
                    new Object[] { aggregateFunction });
                loggingLoc.throwing(method, rex);
                throw rex;
            }
        }
        finally {
        }
    }

    private void assertUniqueColumnReference(String columnRef)
        throws BIResourceException
    {
        String method = "assertUniqueColumnReference(String)";
        try {
            if (columnReference.contains(columnRef)) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1027", new Object[] { columnRef });
                loggingLoc.throwing(method, rex);
                throw rex;
            } else {
                columnReference.add(columnRef);
            }
        }
        finally {
        }
    }
    
    /**
     * Check, if the column reference is a valid constituent element. It does
     * nothing if everything is correct. It throws an exception, if anything
     * goes wrong. The column must not be null. A given table reference must
     * exist and refer to a table.
     * 
     * @param column the column to check
     * @param tableRef a table reference (could be null)
     * @throws BIResourceException
     */
    private void assertColumnReference(Column column, String tableRef)
        throws BIResourceException
    {
        String method = "assertColumnReference(Column, String)";
        try {
            // Check parameter table- and columnRef
            if (column == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1006");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            // A null table reference is allowed and means the column is used unqualified. A given
            // reference must already be registered and must map to a Table.
            if (tableRef != null) {
                // The given table must exist
                if (!objectReference.containsKey(tableRef)) {
                    BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1007", new Object[]{tableRef});
                    loggingLoc.throwing(method, rex);
                    throw rex;
                }
                // The given table reference must refer to a part of the Relational Package (Table)
                Object table = objectReference.get(tableRef);
                if (!(table instanceof Table)) {
                    BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1008", 
                        new Object[]{tableRef, table.getClass()});
                    loggingLoc.throwing(method, rex);
                    throw rex;
                }
            }
        }
        finally {
        }
    }

    private void assertComparisonOperator(IBISQLComparisonOperator oper, IBIQuery subquery)
        throws BIResourceException
    {
        String method = "assertComparisonOperator(IBISQLComparisonOperator, IBIQuery)";
        try {
            if (subquery == null)
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1009", new Object[] { subquery });
            // A sub-query comparison is accepted only with the IN operator.
            if (IBISQLComparisonOperator.IN != oper)
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1010", new Object[] { oper });
        }
        finally {
        }        
    }   

    private void assertComparisonOperator(IBISQLComparisonOperator oper, Object[] values)
        throws BIResourceException
    {
        String method = "assertComparisonOperator(IBISQLComparisonOperator, Object[])";
        try {
            if (values == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1011");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            int operCount = values.length;
            // A many-valued operator takes at least one value, any other exactly its argument
            // count. A null array is always rejected.
            if (oper.argCount() == IBISQLComparisonOperator.MANY ? operCount < 1 : oper.argCount() != operCount) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1012", 
                    new Object[]{new Integer(oper.argCount()), new Integer(operCount)});
                loggingLoc.throwing(method, rex);
                throw rex;
            }
        }
        finally {
        }
    }

    /**
     * Assert, that a given element is not null.
     * @param obj Any object to assert
     * @param exception resource key of the exception to throw
     * @throws BIResourceException
     */
    private void assertNotNull(Object obj, String exception)
        throws BIResourceException
    {
        String method = "assertNotNull(Object, String)";
        try {
            if (obj == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), exception);
                loggingLoc.throwing(method, rex);
                throw rex;
            }
        }
        finally {
        }
    }
    
    private void assertLogicalOperator(IBISQLLogicalOperator oper)
        throws BIResourceException
    {
        String method = "assertLogicalOperator(IBISQLLogicalOperator)";
        try {
            if (oper == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1013");
                loggingLoc.throwing(method, rex);
                throw rex;
            } else
                assertWhereStackSize(oper);
        }
        finally {
        }
    }

    /**
     * checks if there exists a valid query-expression for the relational query.
     * 
     * @throws BIResourceException
     */
    private void assertQueryExpression()
        throws BIResourceException
    {
        String method = "assertQueryExpression()";
        try {
            // A present query must already hold an expression whose root operation is named _ROOT.
            // With no query at all, an empty expression is set up instead.
            if (query != null && !(query.getExpression() instanceof FeatureNode && ((FeatureNode)query.getExpression()).getFeature().getName().equals(IBISQLKeyword._ROOT.toString())))
                {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1014");
                loggingLoc.throwing(method, rex);
                throw rex;
            } else if (query == null) {
                setupEmptyQuery();
            }
        } finally {
        }
    }

    /**
     * checks if there exists a query-expression for the relational query.
     * 
     * @throws BIResourceException
     */
    private void assertQueryExpressionNotNull()
        throws BIResourceException
    {
        String method = "assertQueryExpressionNotNull()";
        try {
            if (query == null || query.getExpression() == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1015");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
        }
        finally {
        }
    }

    private void assertSelectParameters(Column column, String tableRef, String columnRef)
        throws BIResourceException
    {
        String method = "assertSelectParameters(Column, String, String)";
        try {
            // Check general parameters table- and columnRef
            assertColumnReference(column, tableRef);
        }
        finally {
        }
    }

    private void assertUniqueReference(String ref) 
        throws BIResourceException
    {
        String method = "assertUniqueReference(String)";
        try {
            if (ref == null || objectReference.containsKey(ref)) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1027", new Object[] { ref });
                loggingLoc.throwing(method, rex);
                throw rex;
            }
        }
        finally {
        }
    }

    private void assertTableReference(String tableRef)
        throws BIResourceException
    {
        String method = "assertTableReference(String)";
        try {
            if (tableRef != null && !objectReference.containsKey(tableRef)) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1007", new Object[] { tableRef });
                loggingLoc.throwing(method, rex);
                throw rex;
            }
        }
        finally {
        }
    }
    
    private void assertTableReference(Table table, String tableRef)
        throws BIResourceException
    {
        String method = "assertTableReference(Table, String)";
        try {
            if (table == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1016");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            // A new caller-given reference is registered here in objectReference only.
            // referenceObject is filled only for generated references, so addColumn's owner lookup
            // finds only those.
            if (tableRef != null) {
                if (!objectReference.containsKey(tableRef))
                    objectReference.put(tableRef, table);
                else {
                    Object obj = (Object)objectReference.get(tableRef);
                    if (!(obj instanceof Table)) {
                        BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1008", 
                            new Object[] {tableRef, table.getClass()});
                        loggingLoc.throwing(method, rex);
                        throw rex;
                    } else if (obj != table) {
                        BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1017", 
                            new Object[] {tableRef, table.getName()});
                        loggingLoc.throwing(method, rex);
                        throw rex;
                    }
                }
            }
        }
        finally {
        }
    }
    
    /**
     * Checks, if the where expression stack contains enough elements for a given Logical operator.
     * @param oper An operator to check the size of the stack against
     * @throws BIResourceException
     */
    private void assertWhereStackSize(IBISQLLogicalOperator oper)
        throws BIResourceException
    {
        String method = "assertWhereStackSize(IBISQLLogicalOperator)";
        try {
            if (oper == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1013");
                loggingLoc.throwing(method, rex);
                throw rex;
            } else
                assertWhereStackSize(oper.isBinary() ? 2 : 1);
        }
        finally {
        }
    }

    private void assertWhereStackSize(int min)
        throws BIResourceException
    {
        String method = "assertWhereStackSize(int)";
        try {
            int size = whereStack.size();
            if (size < min) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1012", 
                    new Object[]{new Integer(min), new Integer(size)});
                loggingLoc.throwing(method, rex);
                throw rex;
            }
        }
        finally {
        }
    }

    private void assertWhereStackTop(Class instance)
        throws BIResourceException
    {
        String method = "assertWhereStackTop(Class)";
        try {
            try {
                // peek throws EmptyStackException on an empty stack, which is mapped to
                // query_1019.
                Object top = whereStack.peek();
                if (instance == null || !instance.isAssignableFrom(top.getClass())) {
                    BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1018", 
                        new Object[]{instance, top.getClass()});
                    loggingLoc.throwing(method, rex);
                    throw rex;
                }
            }
            catch (EmptyStackException ex) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
        }
        finally {
        }
    }

    // =====================================================================
    // == Factory methods
    // =====================================================================
    /**
     * Create a constant node with any kind of value. The value will be 
     * encapsulated into an object of his own type as given.
     * 
     * @param value An object to use as constant value.
     * @return ConstantNode for constant values
     * @throws BIResourceException
     */
    private ConstantNode createConstantNode(Object value) 
        throws BIResourceException
    {
        String method = "createConstantNode(Object)";
        try {
            // Null is rejected here, so a null comparison value fails only when the CWM expression
            // is built, not when it is pushed.
            if (value == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1020");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            ConstantNode cnode = eP.getConstantNode().createConstantNode();
            cnode.setValue(value);
            return cnode;
        }
        finally {
        }
    }
    
    /**
     * create an Element Node of the given matching part of the relational CWM.
     * 
     * @param element a Model Element from the relational package
     * @return ElementNode with given element
     * @throws BIResourceException
     */
    private ElementNode createElementNode(ModelElement element) 
        throws BIResourceException
    {
        String method = "createElementNode(ModelElement)";
        try {
            if (element == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1021");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            ElementNode enode = eP.getElementNode().createElementNode();
            enode.setModelElement(element);
            return enode;
        }
        finally {
        }
    }
    
    /**
     * Create a FeatureNode, representing an operation with arguments.
     * Operations are represented by the FeatureNode and names of those
     * Operations describe the role the arguments play. If arguments are
     * already stored in an alternative way, you need to transfer them.
     * 
     * Examples are the select-where relation or binary operations as =, 
     * >=, + and others.
     * @param oper Operation of this node.
     * @param args Argument part of this node.
     * @return the created node
     * @throws BIResourceException
     */
    private FeatureNode createFeatureNode(Operation oper, List args)
        throws BIResourceException
    {
        String method = "createFeatureNode(Operation, List)";
        try {
            if (oper == null || args == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            FeatureNode f = eP.getFeatureNode().createFeatureNode();
            f.setFeature(oper);
            f.getArgument().addAll(args);
            return f;
        }
        finally {
        }
    }

    /**
     * Create a cwm-operation with a given name and some possible parameters
     * @param operName name of the operation to create
     * @param parNames parameter list as list of strings, keywords or parser constants
     * @return Operation as part of the behavioral package
     * @throws BIResourceException
     */
    private Operation createOperation(IBISQLKeyword operName, List parNames)
        throws BIResourceException
    {
        String method = "createOperation(IBISQLKeyword, List)";
        try {
            if (operName == null || parNames == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            // Setup function node
            Operation oper = bP.getOperation().createOperation();
            oper.setName(operName.toString());

            // Add parameters
            for (Iterator iter = parNames.iterator(); iter.hasNext(); ) {
                Object item = iter.next();
                if (item instanceof String)
                    oper.getParameter().add(createParameter((String)item));
                else if (item instanceof IBISQLKeyword)
                    oper.getParameter().add(createParameter((IBISQLKeyword)item));
                else if (item instanceof IBISQLParserConstants)
                    oper.getParameter().add(createParameter((IBISQLParserConstants)item));
                else {
                    BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1023",
                        new Object[] { item == null ? null : item.getClass(), item });
                    loggingLoc.throwing(method, rex);
                    throw rex;
                }
            }
            return oper;
        }
        finally {
        }
    }

    /**
     * Create a cwm-parameter with a given name
     * Cwm-parameters are always of type string, because they are used to
     * refer to groups or values with a given name and to place special 
     * described arguments into given query-expression parts.
     * 
     * @param parName name of the parameter to create
     * @return cwm-parameter with a given name
     * @throws BIResourceException
     */
    private Parameter createParameter(IBISQLParserConstants parName)
        throws BIResourceException
    {
        String method = "createParameter(IBISQLParserConstants)";
        try {
            if (parName == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1024");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            return createParameter(parName.toString());
        }
        finally {
        }
    }
    
    /**
     * Create a cwm-parameter with a given name
     * Cwm-parameters are always of type string, because they are used to
     * refer to groups or values with a given name and to place special 
     * described arguments into given query-expression parts.
     * 
     * @param parName name of the parameter to create
     * @return cwm-parameter with a given name
     * @throws BIResourceException
     */
    private Parameter createParameter(IBISQLKeyword parName)
        throws BIResourceException
    {
        String method = "createParameter(IBISQLKeyword)";
        try {
            if (parName == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1024");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            return createParameter(parName.toString());
        }
        finally {
        }
    }
    
    /**
     * Create a cwm-parameter with a given name
     * Cwm-parameters are always of type string, because they are used to
     * refer to groups or values with a given name and to place special 
     * described arguments into given query-expression parts.
     * 
     * @param parName name of the parameter to create
     * @return cwm-parameter with a given name
     * @throws BIResourceException
     */
    private Parameter createParameter(String parName)
        throws BIResourceException
    {
        String method = "createParameter(String)";
        try {
            if (parName == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1024");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            Parameter p = bP.getParameter().createParameter();
            p.setName(parName);
            return p;
        }
        finally {
        }
    }

    /**
     * Find the clause with matching operation name among the top level
     * arguments of the query expression. Throws an exception, if there is
     * no clause with the given name.
     * 
     * @param operName name of an operation in the query expression tree
     * @return Node with operation as feature
     */
    private FeatureNode findClause(IBISQLKeyword operName)
        throws BIResourceException
    {
        String method = "findClause(IBISQLKeyword)";
        try {
            if (operName == null)
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1004");
            return findClause(operName.toString());
        }
        finally {
        }
    }
    
    /**
     * Find the clause with matching operation name among the top level
     * arguments of the query expression. Throws an exception, if there is
     * no clause with the given name.
     * 
     * @param operName name of an operation in the query expression tree
     * @return Node with operation as feature
     */
    private FeatureNode findClause(String operName)
        throws BIResourceException
    {
        String method = "findClause(String)";
        try {
            // Precondition: Query expression exists
            if (!(query.getExpression() instanceof FeatureNode))
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1014");
            // Find the clause
            for (Iterator clauses = ((FeatureNode)query.getExpression()).getArgument().iterator(); clauses.hasNext(); ) {
                // Every top-level argument is cast to FeatureNode.
                FeatureNode clause = (FeatureNode)clauses.next();
                // Clauses are matched by operation name among the top-level arguments only; nested
                // nodes are not searched.
                if (clause.getFeature() != null && clause.getFeature().getName() != null && clause.getFeature().getName().equals(operName)) {
                    return clause;
                }
            }
            BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1004");
            throw rex;
        }
        finally {
        }
    }
    
    /** 
     * Checks, if a given text represents a table reference that has been generated
     * by this API and returns the reference counter, if it does.
     */
    private int generatedTableReference(String refName)
    {
        String method = "generatedTableReference(String)";
        try {
            // Returns the numeric suffix of a generated-style reference, or -1 if the text does
            // not have that form. For example, "t12" gives 12, "t" gives 0, and "x1" or "t1a" give
            // -1.
            if (refName == null)
                return -1;
            // First char has to be representing a table
            char[] ref = refName.toCharArray();
            if (ref.length == 0 || ref[0] != refPrefix)
                return -1;
            // All other chars have to be decimal numbers, read from the lowest digit to the highest
            int power = 1;
            int value = 0;
            // Digits are read from the last character back to index 1; index 0 holds the prefix.
            for (int i = ref.length - 1; i > 0; i--) {
                if (ref[i] < '0' || ref[i] > '9')
                    return -1;
                value += power * (ref[i] - '0');
                power *= 10;
            }
            return value;
        }
        finally {
        }
    }
    
    /**
     * create an unique tableRef for backend referencing. It simply adds prefix and counter to generate a string like t1.
     * 
     * @return unique reference
     */
    private String nextObjectReference()
    {
        String method = "nextObjectReference()";
        try {
            referenceCounter++;
            String ref = null;
            // The counter is incremented before the first try, so the first generated reference is
            // t1. References already taken, for example a user-chosen "t2", are skipped: the loop
            // then yields t3.
            while (true) {
                ref = new StringBuffer().append(refPrefix).append(referenceCounter).toString();
                if (!objectReference.containsKey(ref))
                    return ref;
                referenceCounter++;
            }
        }
        finally {
        }
    }
    
   /**
     * Process the stack of pending method calls that have not been processed
     * into the query expression. Put query in a state, that would result from
     * a sequential execution of the commands since the last synchronization.
     * 
     * @throws BIResourceException
     */
    private void processQueryStack()
        throws BIResourceException
    {
        String method = "processStack()";
        try {
            Object[] s = stack.toArray();

            // Copy existing expression for reuse
            if (query != null && query.getExpression() instanceof BIQueryExpression)
                 expr = (BIQueryExpression)query.getExpression();
            else
                expr = new BIQueryExpression();

            // A fresh tree is built on each call. The root of the previous where tree is pushed
            // back as an operand, so new comparisons and operators go on top of the condition that
            // was already synchronized.
            whereTree = new BIWhereTree();
            if (expr.getWhereTree() != null) {
                whereTree.setRoot(expr.getWhereTree().getRoot());
                whereTree.pushRoot();
            }
            
            // Replay starts at currentStackPosition, so each pushed command is applied exactly
            // once across repeated synchronize calls. The position is bumped before the item is
            // handled, so a command that throws is not retried on the next call.
            for (int i = currentStackPosition; i < s.length; i++) { 
                currentStackPosition++;

                Object item = s[i];
                if (item instanceof IBISQLLogicalOperator)
                    whereTree.push((IBISQLLogicalOperator)item);
                else if (item instanceof WhereComparisonJoin) {
                    String tref1 = ((WhereComparisonJoin)item).getLeftTableReference(); 
                    Column col1 = ((WhereComparisonJoin)item).getLeftColumn();
                    IBISQLComparisonOperator oper = ((WhereComparisonJoin)item).getOper();
                    String tref2 = ((WhereComparisonJoin)item).getRightTableReference();
                    Column col2 = ((WhereComparisonJoin)item).getRightColumn();
                    whereTree.push(tref1, col1, oper, tref2, col2);
                } else if (item instanceof WhereComparisonSubSelect) {
                    String tref = ((WhereComparisonSubSelect)item).getTableReference();
                    Column col = ((WhereComparisonSubSelect)item).getColumn();
                    IBISQLComparisonOperator oper = ((WhereComparisonSubSelect)item).getOper();
                    IBIQuery subSelect = ((WhereComparisonSubSelect)item).getQuery();
                    whereTree.push(tref, col, oper, subSelect);
                } else if (item instanceof WhereComparisonValue) {
                    String tref = ((WhereComparisonValue)item).getTableReference();
                    Column col = ((WhereComparisonValue)item).getColumn();
                    IBISQLComparisonOperator oper = ((WhereComparisonValue)item).getOper();
                    Object[] value = ((WhereComparisonValue)item).getValue();
                    whereTree.push(tref, col, oper, value);

                } else if (item instanceof AddColumn)
                    expr.addColumn((IBIQueryExpressionColumnRef)item);
                else if (item instanceof AddTable)
                    expr.addTable((IBIQueryExpressionTableRef)item);
                else if (item instanceof AddOrderBy) {
                    expr.addOrderBy((IBIQueryExpressionOrderByRef)item);
                } else if (item instanceof AddGroupBy) {
                    expr.addGroupBy((IBIQueryExpressionGroupByRef)item);
                } else {
                    BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
                    loggingLoc.throwing(method, rex);
                    throw rex;
                }
            }

            // With SELECT-OPTIONS style, the where tree is rebuilt from all collected select
            // options on every call. Any earlier tree is discarded, so the options list, not the
            // command stack, is the source of truth.
            if (whereType == WhereType.SELOPT) {
                IBIWhereTreeNode selNode = BISapqSelectOption.toWhereTreeNode(
                    (IBISapqSelectOption[])selectOptions.toArray(new IBISapqSelectOption[0]));
                whereTree.clear();
                whereTree.setRoot(selNode);
            } else
                whereTree.peekRoot();
            
            expr.setWhereTree(whereTree);
            // The expression is written back to the query only after all pending items were
            // applied. If an item throws, the query keeps its previous expression, but the
            // position counter has already moved past the applied items.
            query.setExpression(expr);
        }
        finally {
        }
    }

    /**
     * Builds the CWM FeatureNode form of the query from pending commands, using the same position
     * counter as processQueryStack. Items handled by one path are skipped by the other.
     */
    private void processCwmStack()
        throws BIResourceException
    {
        String method = "processExpressionStack()";
        try {
            Object[] s = stack.toArray();

            whereTree.clear();
            for (int i = currentStackPosition; i < s.length; i++) { 
                currentStackPosition++;

                Object item = s[i];
                if (item instanceof IBISQLLogicalOperator)
                    whereTree.push((IBISQLLogicalOperator)item);
                else if (item instanceof WhereComparisonJoin) {
                    String tref1 = ((WhereComparisonJoin)item).getLeftTableReference(); 
                    Column col1 = ((WhereComparisonJoin)item).getLeftColumn();
                    IBISQLComparisonOperator oper = ((WhereComparisonJoin)item).getOper();
                    String tref2 = ((WhereComparisonJoin)item).getRightTableReference();
                    Column col2 = ((WhereComparisonJoin)item).getRightColumn();
                    whereTree.push(tref1, col1, oper, tref2, col2);
                } else if (item instanceof WhereComparisonSubSelect) {
                    String tref = ((WhereComparisonSubSelect)item).getTableReference();
                    Column col = ((WhereComparisonSubSelect)item).getColumn();
                    IBISQLComparisonOperator oper = ((WhereComparisonSubSelect)item).getOper();
                    IBIQuery subSelect = ((WhereComparisonSubSelect)item).getQuery();
                    whereTree.push(tref, col, oper, subSelect);
                } else if (item instanceof WhereComparisonValue) {
                    String tref = ((WhereComparisonValue)item).getTableReference();
                    Column col = ((WhereComparisonValue)item).getColumn();
                    IBISQLComparisonOperator oper = ((WhereComparisonValue)item).getOper();
                    Object[] value = ((WhereComparisonValue)item).getValue();
                    whereTree.push(tref, col, oper, value);

                } else if (item instanceof AddColumn)
                    addColumn((AddColumn)item);
                else if (item instanceof AddTable)
                    addTable((AddTable)item);
                else if (item instanceof AddOrderBy)
                    addOrderBy((AddOrderBy)item);
                else if (item instanceof AddGroupBy)
                    addGroupBy((AddGroupBy)item);
                else {
                    BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
                    loggingLoc.throwing(method, rex);
                    throw rex;
                }
            }

            // Select options replace the root here, but the tree is not cleared first as it is in
            // processQueryStack.
            if (whereType == WhereType.SELOPT) {
                IBIWhereTreeNode selNode = BISapqSelectOption.toWhereTreeNode((IBISapqSelectOption[])selectOptions.toArray(new IBISapqSelectOption[0]));
                whereTree.setRoot(selNode);
            }
            
            processWhereTree();
        }
        finally {
        }
    }

    private void processWhereExpression()
        throws BIResourceException
    {
        String method = "processWhereExpression()";
        try {
            try {
                // An empty stack means there is no where condition to apply; the exception is
                // swallowed.
                Object top = whereStack.peek();
                
                if (top == null) {
                    BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
                    loggingLoc.throwing(method, rex);
                    throw rex;
                }
                else if (top instanceof FeatureNode) {
                    replaceWhereClause((FeatureNode)top);
                } else if (top instanceof IBISQLLogicalOperator) {
                    whereStack.pop();
                    // The check repeats the instanceof test of the enclosing branch.
                    if (!(top instanceof IBISQLLogicalOperator)) {
                        BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
                        loggingLoc.throwing(method, rex);
                        throw rex;
                    } else
                        assertWhereStackSize((IBISQLLogicalOperator)top);
                    processWhereExpressionLogOper((IBISQLLogicalOperator)top);
                    
                }
            } catch (EmptyStackException ex) {
                // Nothing to process
            }
        }
        finally {
        }
        
    }
    
    private void processWhereTree()
        throws BIResourceException
    {
        String method = "processWhereTree()";
        try {
            // The tree is finalized before its root is read. A null root leaves any existing WHERE
            // clause unchanged.
            whereTree.peekRoot();
            IBIWhereTreeNode root = whereTree.getRoot();
            if (root != null) {
                FeatureNode expr = processWhereTreeNode(root);
                replaceWhereClause(expr);
            }
        }
        finally {
        }
    }
    
    private FeatureNode processWhereTreeNode(IBIWhereTreeNode node)
        throws BIResourceException
    {
        String method = "processWhereTreeNode(IBIWhereTreeNode)";
        try {
            if (node instanceof IBIWhereTreeUnaryNode)
                return processWhereTreeUnaryNode((IBIWhereTreeUnaryNode)node);
            else if (node instanceof IBIWhereTreeBinaryNode)
                return processWhereTreeBinaryNode((IBIWhereTreeBinaryNode)node);
            else if (node instanceof IBIWhereTreeColumnValueNode)
                return processWhereTreeColumnValueNode((IBIWhereTreeColumnValueNode)node);
            else if (node instanceof IBIWhereTreeColumnJoinNode)
                return processWhereTreeColumnJoinNode((IBIWhereTreeColumnJoinNode)node);
            else if (node instanceof IBIWhereTreeColumnSubQueryNode)
                return processWhereTreeColumnSubQueryNode((IBIWhereTreeColumnSubQueryNode)node);
            else {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
        } finally {
        }
    }
    
    private FeatureNode processWhereTreeUnaryNode(IBIWhereTreeUnaryNode node)
        throws BIResourceException
    {
        String method = "processWhereTreeUnaryNode(IBIWhereTreeUnaryNode)";
        try {
            // NOT is the only supported unary node; its single child is passed under the LHS
            // parameter.
            if (!(node instanceof IBIWhereTreeNotNode)) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            
            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();

            // Handle left child
            pars.add(IBISQLParserConstants.LHS);
            args.add(processWhereTreeNode(node.getChild()));
           
            // Create operator
            Operation _loper; {
                Object o;
                if (node instanceof IBIWhereTreeNotNode) {
                    o = createOperation(IBISQLKeyword.NOT, pars);
                } else {
                    BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
                    loggingLoc.throwing(method, rex);
                    throw rex;
                }
                _loper = (Operation)o;
            }
            
            // Create logical operation
            FeatureNode logical = createFeatureNode(_loper, args);
            
            return logical;
        } finally {
        }
    }
    
    private FeatureNode processWhereTreeBinaryNode(IBIWhereTreeBinaryNode node)
        throws BIResourceException
    {
        String method = "processWhereTreeBinaryNode(IBIWhereTreeBinaryNode)";
        try {
            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();
            
            // Parameter list for operation only
            pars.add(IBISQLParserConstants.LHS);
            pars.add(IBISQLParserConstants.RHS);
            
            // Create operator
            Operation _loper = null; {
                Object o;
                if (node instanceof IBIWhereTreeAndNode) {
                    o = createOperation(IBISQLKeyword.AND, pars);
                } else if (node instanceof IBIWhereTreeOrNode) {
                    o = createOperation(IBISQLKeyword.OR, pars);
                } else {
                    BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
                    loggingLoc.throwing(method, rex);
                    throw rex;
                }
                _loper = (Operation)o;
            }
            
            // Handle children
            args.add(processWhereTreeNode(node.getLeft()));
            args.add(processWhereTreeNode(node.getRight()));
            
            // Create logical operation
            FeatureNode logical = createFeatureNode(_loper, args);
            
            return logical;
        } finally {
        }
    }
    
    private FeatureNode processWhereTreeColumnValueNode(IBIWhereTreeColumnValueNode node)
        throws BIResourceException
    {
        String method = "processWhereTreeColumnValueNode(IBIWhereTreeColumnValueNode)";
        try {
            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();

            // Referenced column
            ExpressionNode _ref; {
                String _lhs = null;
                _ref = createColumnReference(node.getTableRef(), node.getColumn());
            }
            
            // Comparison operation
            pars.clear();
            pars.add(node.getTableRef() != null ? IBISQLParserConstants.REFERENCE : IBISQLParserConstants.COLUMN);
            for (int i = 0; i < node.getValue().length; i++)
                pars.add(IBISQLParserConstants.CONSTANT);
            Operation _coper = createOperation(node.getOper().getKeyword(), pars);

            // Comparison arguments
            args.clear();
            args.add(_ref);
            for (int i = 0; i < node.getValue().length; i++)
                args.add(createConstantNode(node.getValue()[i]));

            // Comparison as feature
            FeatureNode comparison = createFeatureNode(_coper, args);
            
            return comparison;
        } finally {
        }
    }

    private FeatureNode processWhereTreeColumnJoinNode(IBIWhereTreeColumnJoinNode node)
        throws BIResourceException
    {
        String method = "processWhereTreeColumnJoinNode(IBIWhereTreeColumnJoinNode)";
        try {
            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();

            // Referenced column
            ExpressionNode _ref; {
                String _lhs = null;
                _ref = createColumnReference(node.getTableRef(), node.getColumn());
            }
            ExpressionNode _ref2; {
                String _lhs = null;
                _ref2 = createColumnReference(node.getOtherTableRef(), node.getOtherColumn());
            }
            
            // Comparison operation
            pars.clear();
            pars.add(node.getTableRef() != null ? IBISQLParserConstants.REFERENCE : IBISQLParserConstants.COLUMN);
            pars.add(node.getOtherTableRef() != null ? IBISQLParserConstants.REFERENCE : IBISQLParserConstants.COLUMN);
            Operation _coper = createOperation(node.getOper().getKeyword(), pars);

            // Comparison arguments
            args.clear();
            args.add(_ref);
            args.add(_ref2);

            // Comparison as feature
            FeatureNode comparison = createFeatureNode(_coper, args);
            
            return comparison;
        } finally {
        }
    }

    private FeatureNode processWhereTreeColumnSubQueryNode(IBIWhereTreeColumnSubQueryNode node)
        throws BIResourceException
    {
        String method = "processWhereTreeColumnSubQueryNode(IBIWhereTreeColumnSubQueryNode)";
        try {
            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();

            // Referenced column
            ExpressionNode _ref; {
                String _lhs = null;
                _ref = createColumnReference(node.getTableRef(), node.getColumn());
            }
            
            // Comparison operation
            pars.clear();
            pars.add(node.getTableRef() != null ? IBISQLParserConstants.REFERENCE : IBISQLParserConstants.COLUMN);
            pars.add(IBISQLParserConstants.SUBSELECT);
            Operation _coper = createOperation(node.getOper().getKeyword(), pars);

            // Comparison arguments
            args.clear();
            args.add(_ref);
            // The sub-query is embedded through its current expression, so it must be set up
            // before this query is processed.
            args.add(node.getSubSelect().getExpression());

            // Comparison as feature
            FeatureNode comparison = createFeatureNode(_coper, args);
            
            return comparison;
        } finally {
        }
    }

    private void processWhereExpressionLogOper(IBISQLLogicalOperator oper)
        throws BIResourceException
    {
        String method = "processWhereExpressionLogOper(IBISQLLogicalOperator)";
        try {
            if (oper == null) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1019");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            else {
                ArrayList pars = new ArrayList();
                ArrayList args = new ArrayList();
                
                FeatureNode lhs = null;
                FeatureNode rhs = null;
                
                pars.clear();
                args.clear();

                // For a binary operator, the right operand is popped first because it was pushed
                // last. The left operand is the next element below it.
                if (oper.isBinary()) {
                    assertWhereStackTop(FeatureNode.class);
                    rhs = (FeatureNode)whereStack.pop();
                    pars.add(IBISQLParserConstants.RHS);
                    args.add(rhs);
                }
                
                assertWhereStackTop(FeatureNode.class);
                lhs = (FeatureNode)whereStack.pop();
                pars.add(IBISQLParserConstants.LHS);
                args.add(lhs);
                    
                // Create operator
                Operation _loper = createOperation(oper.getKeyword(), pars);
                // Create logical operation
                FeatureNode logical = createFeatureNode(_loper, args);
                // Push created operation
                whereStack.push(logical);

                replaceWhereClause(logical);
            }
        } finally {
        }
    }

    /**
     * Replace any where clause for the argument with the current expression
     * 
     * @param whereNode the logical expression of the new where clause
     * @throws BIResourceException
     */
    private void replaceWhereClause(FeatureNode whereNode)
        throws BIResourceException
    {
        String method = "replaceWhereClause(FeatureNode)";
        try {
            // Precondition: Query expression exists
            if (!(query.getExpression() instanceof FeatureNode))
                {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1014");
                loggingLoc.throwing(method, rex);
                throw rex;
            }
            int index = 0;
            int where = -1, from = -1;
            // Find the position of the where statement and the from statement
            for (Iterator clauses = ((FeatureNode)query.getExpression()).getArgument().iterator(); clauses.hasNext(); index++) {
                FeatureNode clause = (FeatureNode)clauses.next();
                if (clause.getFeature() != null && IBISQLKeyword.WHERE.equals(clause.getFeature().getName()))
                    where = index;
                if (clause.getFeature() != null &&  IBISQLKeyword.FROM.equals(clause.getFeature().getName()))
                    from = index;
            }

            // Build a where statement
            ArrayList params = new ArrayList();
            params.add(IBISQLParserConstants.LOGEXPR);
            Operation woper = createOperation(IBISQLKeyword.WHERE, params);
            ArrayList args = new ArrayList();
            args.add(whereNode);
            FeatureNode whereClause = createFeatureNode(woper, args);
            
            // An existing WHERE clause is replaced in place. Otherwise the clause is inserted
            // directly after FROM, so the clause order stays SELECT, FROM, WHERE. As a last resort
            // it is appended at the end.
            if (where >= 0)
                ((FeatureNode)query.getExpression()).getArgument().set(where, whereClause);
            else if (from >= 0)
                addArgument((FeatureNode)query.getExpression(), from + 1, whereClause, IBISQLKeyword.WHERE.toString());
            else {
                params.clear();
                params.add(IBISQLKeyword.WHERE.toString());
                args.clear();
                args.add(whereClause);
                addArgument((FeatureNode)query.getExpression(), args, params);
            }
        } finally {
        }
    }
    
    /**
     * Retrieve table aliases and put all the known tables including alias into a hash.
     * This is needed for correct alias generation, even if the expression has been manually changed.
     * 
     * @throws BIResourceException
     */
    private void retrieveTableAliases()
        throws BIResourceException
    {
        String method = "retrieveTableAliases()";
        try {
            // Access the From clause
            FeatureNode from = findClause(IBISQLKeyword.FROM);
            
            // Go through every argument to get the table references
            for (Iterator args = from.getArgument().iterator(); args.hasNext(); ) {
                FeatureNode arg = (FeatureNode)args.next();
                // Only alias nodes are read. Argument 0 is taken as the reference name and
                // argument 1 as the table element.
                if (IBISQLKeyword.AS.equals(arg.getFeature().getName())) {
                    String refName = (String)arg.getArgument().get(0);
                    ModelElement refObject = (ModelElement)arg.getArgument().get(1);
                    objectReference.put(refName, refObject);
                    // check if counter has to be edited
                    // Generated reference names look like t1, t2, ...
                    // All reference names of the already built query are examined. 
                    // If the internal reference is not of this form, the counter does not have to be edited.
                    int ref = generatedTableReference(refName);
                    // Raising the counter to the highest generated suffix found keeps
                    // nextObjectReference from producing a reference already used in the existing
                    // expression. For example, after finding t7, the next generated reference is
                    // t8.
                    if (ref > 0)
                    	referenceCounter = (referenceCounter < ref ? ref : referenceCounter);
                }
            }
        }
        finally {
        }
    }
    
    /**
     * do some general processing of the object-graphs and the query expression.
     * 
     * @throws BIResourceException
     */
    private void setup() 
        throws BIResourceException
    {
        String method = "setup()";
        try {
            // Get CWM-packages
            bP = (BehavioralPackage)query.getRefPackage(BehavioralPackage.class);
            cP = (CorePackage)query.getRefPackage(CorePackage.class);
            eP = (ExpressionsPackage)query.getRefPackage(ExpressionsPackage.class);
            rP = (RelationalPackage)query.getRefPackage(RelationalPackage.class);
    
            // Clear the stack
            stack.empty();
            
            // setup reads the CWM packages from the query before the null check, so the query must
            // not be null here.
            if (query != null && query.getExpression() != null)
                setupExistingQuery();
            else
                setupEmptyQuery();
        }
        finally {
        }
    }

    /**
     * Create an empty clause representation 
     * @param clauseName Name of the clause as Keyword
     * @throws BIResourceException
     */
    private void setupEmptyClause(IBISQLKeyword clauseName)
        throws BIResourceException
    {
        String method = "setupEmptyClause(IBISQLKeyword)";
        try {
            // Operation node and feature node
            Operation oper = createOperation(clauseName, Collections.EMPTY_LIST);
            FeatureNode clause = createFeatureNode(oper, Collections.EMPTY_LIST);

            ArrayList pars = new ArrayList();
            ArrayList args = new ArrayList();
            args.add(clause);
            pars.add(clauseName);

            if (!(query.getExpression() instanceof FeatureNode)) {
                BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1014");
                loggingLoc.throwing(method, rex);
                throw rex;
            }

            addArgument((FeatureNode)query.getExpression(), args, pars);
        }
        finally {
        }
    }

    /**
     * Create an empty query expression. This means building a SQL query construct
     * with empty select and from clauses. This member function is usually only called,
     * when the given query does not have a query expression so far. This does not regard
     * the state of the existing query-stack.
     * 
     * @throws BIResourceException
     */
    private void setupEmptyQuery()
        throws BIResourceException
    {
        String method = "setupEmptyQuery()";
        try {
            // Select Clause and From Clause
            Operation selop = createOperation(IBISQLKeyword.SELECT, Collections.EMPTY_LIST);
            FeatureNode select = createFeatureNode(selop, Collections.EMPTY_LIST);
            Operation frop = createOperation(IBISQLKeyword.FROM, Collections.EMPTY_LIST);
            FeatureNode from = createFeatureNode(frop, Collections.EMPTY_LIST);
            
            // Root argument list with parameters
            ArrayList pars = new ArrayList();
            pars.add(IBISQLKeyword.SELECT);
            pars.add(IBISQLKeyword.FROM);
            Operation rop = createOperation(IBISQLKeyword._ROOT, pars);

            ArrayList args = new ArrayList();
            args.add(select);
            args.add(from);
                
            FeatureNode root = createFeatureNode(rop, args);
            
            query.setExpression(root);
        }
        finally {
        }
    }
    
    /**
     * Check the existing query expression and read the table aliases
     * defined in it.
     */
    private void setupExistingQuery()
        throws BIResourceException
    {
        String method = "setupExistingQuery()";        
        try {
            assertQueryExpression();
            // Get table aliases from the query expression
            retrieveTableAliases();
        }
        finally {
        }
    }
}
