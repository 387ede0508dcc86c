/*
 * Translates an IBIQuery into an IBISapqQueryCall holding the function area, output fields,
 * select-option table and sort fields. parse picks one of two paths by the type of the query's
 * expression. One path reads a structured IBIQueryExpression's table, column, order-by and
 * where-tree references directly. The other walks a CWM FeatureNode tree rooted at a _ROOT
 * operation, clause by clause. Both paths build an IBIWhereTree, normalize it and turn each
 * predicate into a select option whose sign and option come from the SQL comparison and any NOT
 * around it. The only state is the query and connection info set by the constructor, and the
 * connection info supplies the locale for every BIResourceException raised here.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sapq.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.relational.BIRelationalMetaDataConstants;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionOrderByRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionSelectColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionTableRef;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqQueryCall;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqSelectOption;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqSortField;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;
import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTree;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnValueNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNotNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.impl.BIWhereTree;
import com.sap.ip.bi.sdk.dac.relational.query.tree.impl.BIWhereTreeAndNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.impl.BIWhereTreeColumnValueNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.impl.BIWhereTreeNotNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.impl.BIWhereTreeOrNode;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.omg.cwm.foundation.expressions.ConstantNode;
import org.omg.cwm.foundation.expressions.ElementNode;
import org.omg.cwm.foundation.expressions.ExpressionNode;
import org.omg.cwm.foundation.expressions.FeatureNode;
import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.TaggedElement;
import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

public class BIParseQueryExpression {
	// Support Class 
	private class SortField implements IBISapqSortField {
		private final String sortField;
		private final boolean isAscending;
		/**
		 * Without an explicit direction the field sorts ascending.
		 */
		public SortField(String sortField) {
			this.sortField = sortField;
			this.isAscending = true;
		}
		public SortField(String sortField, boolean isAscending) {
			this.sortField = sortField;
			this.isAscending = isAscending;
		}
		public String getSortField() {
			return this.sortField;
		}
		public boolean isAscending() {
			return this.isAscending;
		}
		public String toString(){
			StringBuffer buf = new StringBuffer()
			.append('[')
			.append(this.sortField)
			.append('|')
			.append(isAscending?"ASC":"DESC")
			.append(']');
			return buf.toString();
		}
	}
	
	
	// Core
	private static final String CORE_PACKAGE = "Core"; //$NON-NLS-1$
	
	// Data Members
	private IBIQuery query = null;
	/**
	 * Replaced by the constructor, so the default only holds until construction finishes.
	 */
	private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
	
	// Consts
	private static final boolean INCLUDING = true;
	/**
	 * INCLUDING and EXCLUDING pick the sign of a select option; they are passed as the including
	 * argument of parseWhereTreeValueNode.
	 */
	private static final boolean EXCLUDING = false;
	/**
	 * NEGATE and DONT_NEGATE record whether a predicate was wrapped in a NOT node; combined with
	 * the sign they decide whether the comparison is complemented.
	 */
	private static final boolean NEGATE = true;
	private static final boolean DONT_NEGATE = false;
	
	// Constructor
	public BIParseQueryExpression(IBIQuery query, IBIConnectionInfo connectionInfo) throws BIResourceException {
		// Stored first so the exception thrown below for a missing query or expression carries
		// this connection's locale.
		this.connectionInfo = connectionInfo;
		BIConnectionInfo.assertConnectionInfo(connectionInfo);
		
		// A missing expression is rejected here, so parse can rely on a non-null expression when
		// it picks a path.
		if (query == null || query.getExpression() == null)
			throw new BIResourceException(this.connectionInfo.getLocale(), "sdk.dac.rel.query_1015"); //$NON-NLS-1$
		this.query = query;
	}
	
	// Getters
	public IBIQuery getQuery() { return this.query; }
	
	// Methods
	public IBISapqQueryCall parse() throws BIResourceException {
		if (query == null)
			throw new BIResourceException(this.connectionInfo.getLocale(), "sdk.dac.rel.query_1015"); //$NON-NLS-1$
		
		// if query is result of APPLY operation
		if (query.getExpression() instanceof FeatureNode) {
			// A FeatureNode expression must be a _ROOT operation whose arguments are SELECT, FROM
			// and WHERE clauses.
			return parseQueryExpression((FeatureNode) query.getExpression());
		// if query is an IBIQueryExpression instance
		} else if  (query.getExpression() instanceof IBIQueryExpression){
			return parseQueryExpression((IBIQueryExpression) query.getExpression());
		} else {
			// Shouldn't happen from the apply method
			throw new BIResourceException(this.connectionInfo.getLocale(), "sdk.dac.rel.query_1014"); //$NON-NLS-1$
		}
	}
	
	/* ///////////////////////////////////////
	 * 
	 *            CWM Parse Methods
	 * 
	 *////////////////////////////////////////  
	private IBISapqQueryCall parseQueryExpression(IBIQueryExpression expr) throws BIResourceException {
		// Get every needed parameter
		List fields = parseSelectClause(expr);
        // Null unless exactly one table is referenced; the value goes straight into the
        // BISapqQueryCall constructor as the function area.
        String funcArea = parseFromClause(expr);
        List sortFields = parseOrderByClause(expr);
        // Without a where tree this yields one catch-all option, or throws when no columns are
        // selected.
        IBISapqSelectOption[] selectTable = parseWhereClause(expr);
        // Create the query and set the fields
        
		BISapqQueryCall c = new BISapqQueryCall(funcArea);
		
		// Set the select fields
		List selectFields = new ArrayList();
		// Collects the distinct column names used by the select options in first-seen order;
		// options on A, B, A give [A, B].
		Set s = new HashSet();
		for (int i = 0; i < selectTable.length; i++) {
			// The catch-all option has a null column, so it contributes no name.
			if (selectTable[i].getColumn() != null) {
				if (!(s.contains(selectTable[i].getColumn().getName()))) {
				   selectFields.add(selectTable[i].getColumn().getName());
				   s.add(selectTable[i].getColumn().getName());
				}
			}
		}
       
        // fields are the visible output columns, while selectFields are the columns named by
        // select options, which can include columns hidden from the output.
        c.setFields(fields);
        c.setSelectFields(selectFields);
        c.setSelectTable(selectTable);
        c.setSortFields(sortFields);
        return c;

	}
	
	/**
	 * Returns the selected column names in reference order, leaving out columns tagged as
	 * select-only. Tagged values come from the Core package reached through the first table
	 * reference's package, so at least one table reference must exist. A column with an
	 * aggregation is rejected. A null column list gives the immutable Collections.EMPTY_LIST, so
	 * callers must not add to the result.
	 */
	private List parseSelectClause(IBIQueryExpression expr) throws BIResourceException {
		// Get Hidden columns
		TaggedElement element = ((CorePackage)((IBIQueryExpressionTableRef)expr.getTableRef().get(0)).getTable().refImmediatePackage().refPackage(CORE_PACKAGE)).getTaggedElement();
		
		List colRef = expr.getColumnRef();
		if (null != colRef) {
			List selectFields = new ArrayList();
			for (Iterator i = colRef.iterator(); i.hasNext();) {
				IBIQueryExpressionSelectColumnRef c = (IBIQueryExpressionSelectColumnRef) i.next();
				if (c.getAggr() != null) 
					throw new BIResourceException(this.connectionInfo.getLocale(), "sdk.dac.rel.query_1005", new Object[]{c.getAggr()}); //$NON-NLS-1$
				// Parse tagged values
				boolean add = true;
				// A column whose display tag has the SELECT_ONLY value is kept out of the output
				// fields; it can still appear in select options from the where clause.
				for (Iterator t = element.getTaggedValue(c.getColumn()).iterator(); t.hasNext();) {
					TaggedValue tv = (TaggedValue) t.next();
					if (BIRelationalMetaDataConstants.COLUMN_DISPLAY_TAG.toString().equals(tv.getTag()))
						if (BIRelationalMetaDataConstants.SELECT_ONLY.toString().equals(tv.getValue()))
							add = false;
				}
				// Add any not-hidden columns
				if (add)
					selectFields.add(c.getColumn().getName());

			}
			return selectFields;
		} else {
			// Shared immutable empty list, not a fresh ArrayList.
			return Collections.EMPTY_LIST;
		}

	}
	
	/**
	 * Returns the single table's name as the function area; zero tables, several tables or a null
	 * list give null rather than an error.
	 */
	private String parseFromClause(IBIQueryExpression expr) throws BIResourceException {
		// Verify number of tables
		if (expr.getTableRef() != null && expr.getTableRef().size() == 1) {
			IBIQueryExpressionTableRef t = (IBIQueryExpressionTableRef) expr.getTableRef().get(0);
			return t.getTable().getName();
			
		} else {
			return null;
		}
		
	}
	
	/**
	 * Maps each order-by reference to a SortField in list order, keeping its direction; a null
	 * list gives the immutable empty list.
	 */
	private List parseOrderByClause(IBIQueryExpression expr) throws BIResourceException {
		List orderRef = expr.getOrderByRef();
		if (null != orderRef) {
			List orderByFields = new ArrayList();
			for (Iterator i = orderRef.iterator(); i.hasNext();) {
				IBIQueryExpressionOrderByRef o = (IBIQueryExpressionOrderByRef) i.next();
				// Only the column name is kept, so the sort field carries no table qualifier.
				IBISapqSortField s = new SortField(o.getColumn().getName(), o.isAscending());
				orderByFields.add(s);
			}
			return orderByFields;
		} else {
			return Collections.EMPTY_LIST;
		}
	}
	
	private IBISapqSelectOption[] parseWhereClause(IBIQueryExpression expr) throws BIResourceException {
		IBIWhereTree tree = expr.getWhereTree();
		
		// remove root node if set as a dummy
		if (tree != null && tree.getRoot() == null) {
			tree.popRoot();
		}
		
		// if the tree is set and is not null
		if (tree != null && tree.getRoot() != null) {
			return parseWhereClause(tree);
		} else {
			// add anything filter
			if (expr.getColumnRef().isEmpty())
				throw new BIResourceException(this.connectionInfo.getLocale(), "sdk.dac.rel.query_1004"); //$NON-NLS-1$
			else {
				// The catch-all option has no column, sign INCLUDING, option CONTAINS_PATTERN and
				// low value *; it is built only when at least one column is selected.
				IBISapqSelectOption[] sel = new BISapqSelectOption[] {
					new BISapqSelectOption(
						this.connectionInfo,
						null,
						IBISapqSelectOption.Kind.SELECT_OPTION,
						IBISapqSelectOption.Sign.INCLUDING,
						IBISapqSelectOption.Option.CONTAINS_PATTERN,
						"*", //$NON-NLS-1$
						null)
				};
				return sel;
			}
		}
	}    
	
	/* ///////////////////////////////////////
	 * 
	 *          SS Schema Query Format
	 * 
	 *////////////////////////////////////////  
	private IBISapqQueryCall parseQueryExpression(FeatureNode expr) throws BIResourceException{
		// The top node must be a _ROOT operation with at least two arguments, each cast to a
		// FeatureNode clause.
		assertOperation(expr, IBISQLKeyword._ROOT);
		List args = expr.getArgument();
		// root should only take 2 or more arguments
		assertArgumentListSize(expr, 2, -1);
		// Create the query
		BISapqQueryCall s = new BISapqQueryCall();
		// Get fields
		for (Iterator i = args.iterator(); i.hasNext(); ) {
			// Any clause other than SELECT, FROM or WHERE, including GROUP_BY and ORDER_BY, is
			// rejected with the same message key. A repeated clause overwrites what the earlier
			// one set, and this path never sets sort fields.
			FeatureNode arg = (FeatureNode)i.next();
			if (equalsFunction(arg, IBISQLKeyword.SELECT)) {
				List fields = parseSelectClause(arg.getArgument());
				s.setFields(fields);
			} else if (equalsFunction(arg, IBISQLKeyword.FROM)) {
				// FROM and WHERE each take exactly one argument, so the helpers below see a
				// one-element list.
				assertArgumentListSize(arg, 1, 1);
				Table tab = parseFromClause(arg.getArgument());
				// The size check above guarantees one argument, so parseFromClause returns that
				// argument's table.
				s.setFuncArea(tab.getName());
			} else if (equalsFunction(arg, IBISQLKeyword.WHERE)) {
				assertArgumentListSize(arg, 1, 1);
				IBISapqSelectOption[] selectOption = parseWhereClause(arg.getArgument());
				s.setSelectTable(selectOption);
			} else if (equalsFunction(arg, IBISQLKeyword.GROUP_BY)) {
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
			} else if (equalsFunction(arg, IBISQLKeyword.ORDER_BY)) {
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
			} else {
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
			}
		}	
		
		return s;
	}
	
	/**
	 * Each argument is either a bare column element or a _REF operation with exactly two arguments
	 * whose second argument is the column; anything else is rejected.
	 */
	private List parseSelectClause(List argList) throws BIResourceException {
		List cols = new ArrayList();
		for (Iterator i = argList.iterator(); i.hasNext();) {
			ExpressionNode node = (ExpressionNode) i.next();
			
			if (node instanceof ElementNode) {
				cols.add(((ElementNode) node).getModelElement().getName());
			} else if (node instanceof FeatureNode){
				assertOperation((FeatureNode) node, IBISQLKeyword._REF);
				assertArgumentListSize((FeatureNode) node, 2, 2);
				// The first _REF argument is checked only for count and otherwise ignored.
				cols.add(((ElementNode)((FeatureNode) node).getArgument().get(1)).getModelElement().getName());
			} else {
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
			}
		}
		
		return cols;
	}	
	
	/**
	 * Returns the table of the last argument, or null for an empty list; an _ALIAS operation with
	 * exactly two arguments takes its first argument as the table.
	 */
	private Table parseFromClause(List argList) throws BIResourceException {
		Table table = null;
		// Currently we are assuming that there is only ONE element in the from
		for (Iterator i = argList.iterator(); i.hasNext();) {
			ExpressionNode node = (ExpressionNode) i.next();
			if (node instanceof ElementNode) {
				table = (Table) ((ElementNode) node).getModelElement();
			} else if (node instanceof FeatureNode) {
				assertOperation((FeatureNode) node, IBISQLKeyword._ALIAS);
				assertArgumentListSize((FeatureNode) node, 2, 2);
				// Only the aliased table is kept; the alias itself is not used.
				table = (Table) ((ElementNode)((FeatureNode) node).getArgument().get(0)).getModelElement();
			} else {
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
			}
		}
		return table;
	}	
	
	/**
	 * Reads only the first argument, which the caller's exact-one size check guarantees.
	 */
	private IBISapqSelectOption[] parseWhereClause(List argList) throws BIResourceException {
		//Currently we are assuming there is only ONE element in the where clause
		FeatureNode where = (FeatureNode) argList.get(0);
		IBIWhereTree tree = new BIWhereTree();
		// Checks that the first predicate node has one to three arguments (one for NOT, two for
		// comparisons, AND and OR, three for BETWEEN); the exact count is rechecked when the node
		// is parsed below.
		assertArgumentListSize(where,1,3);
		// The parsed predicate becomes the root of a fresh tree, which then takes the same
		// conversion as the structured path.
		tree.setRoot(parseWhereTreeNode(where));
		return parseWhereClause(tree);
	}		
	
	/**
	 * Normalizes the tree and turns each predicate set into options. A set with several nodes
	 * yields one INCLUDING option per node, each cast to a column-value node; a one-node set
	 * yields one EXCLUDING option, and that node may be a NOT node. Null or empty sets are
	 * rejected. For example, sets {A=1, B=2} and {NOT C=3} give two including options and one
	 * excluding option.
	 */
	private IBISapqSelectOption[] parseWhereClause(IBIWhereTree tree) throws BIResourceException {
		// Normalize the where tree
		tree.normalize();
		// isInSelectOptions is tested on the normalized tree, so normalize must run first.
		if (!tree.isInSelectOptions())
			throw new BIResourceException(this.connectionInfo.getLocale(), "sdk.dac.rel.query_1022");
		List pred = tree.getPredicateList();
		ArrayList s = new ArrayList();
		for (Iterator i = pred.iterator(); i.hasNext(); ) {
			Set p = (Set) i.next();
			if (p == null || p.size() <= 0)
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$ 
			else if (p.size() > 1) {
				s.addAll(parseWhereSelectIncluding(p));
			} else {
				s.add(parseWhereSelectExcluding((IBIWhereTreeNode) p.toArray()[0]));
			}
		}
		
		// Options keep the order of the predicate list and, within a set, the set's iteration
		// order.
		return (IBISapqSelectOption[]) s.toArray(new IBISapqSelectOption[0]);
	}

	/**
	 * Every node must be a column-value node; a NOT node in a multi-node set fails the cast.
	 */
	private List parseWhereSelectIncluding(Set nodes) throws BIResourceException {
		ArrayList s = new ArrayList();
		for (Iterator i = nodes.iterator(); i.hasNext(); ) {
			s.add(parseWhereTreeValueNode((IBIWhereTreeColumnValueNode) i.next(), INCLUDING));
		}
		return s;
	}
	
	private IBISapqSelectOption parseWhereSelectExcluding(IBIWhereTreeNode node) throws BIResourceException {
		return parseWhereTreeValueNode(node, EXCLUDING);
	}
	
	
	/**
	 * Unwraps a NOT node into its child with negated set, and that child must be a column-value
	 * node; any other node type is rejected.
	 */
	private IBISapqSelectOption parseWhereTreeValueNode(IBIWhereTreeNode node, boolean including) throws BIResourceException {
		
		if (node instanceof IBIWhereTreeNotNode) {
			return parseWhereTreeValueNode((IBIWhereTreeColumnValueNode) (((IBIWhereTreeNotNode) node).getChild()), including, NEGATE);
		} else if (node instanceof IBIWhereTreeColumnValueNode) {
			return parseWhereTreeValueNode((IBIWhereTreeColumnValueNode) node, including, DONT_NEGATE);
		} else {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Used for the including sets, whose nodes are plain column-value predicates.
	 */
	private IBISapqSelectOption parseWhereTreeValueNode(IBIWhereTreeColumnValueNode node, boolean including) throws BIResourceException {
		return parseWhereTreeValueNode(node, including, DONT_NEGATE);
	}
	
	/**
	 * The sign follows including, and the comparison is complemented when including and negated
	 * are equal. Traced for EQUALS: including without NOT stays EQUALS, excluding without NOT
	 * gives NOT_EQUALS, excluding with NOT gives EQUALS, and including with NOT gives NOT_EQUALS.
	 */
	private IBISapqSelectOption parseWhereTreeValueNode(IBIWhereTreeColumnValueNode node, boolean including, boolean negated) throws BIResourceException {
		Column column = node.getColumn();
		IBISapqSelectOption.Option option = sqlComparisonToSelectOption(node.getOper(),!(including ^ negated));
		IBISapqSelectOption.Sign sign = null;
		if (including) {
			sign = IBISapqSelectOption.Sign.INCLUDING;
		} else {
			sign = IBISapqSelectOption.Sign.EXCLUDING;
		}
		
		String low = null, high = null;
		// A null value array leaves low and high null; one value fills low, and two fill low and
		// high as BETWEEN needs.
		if (node.getValue() != null) {
			if (node.getValue().length == 1) {
				low = node.getValue()[0].toString();
			} else if (node.getValue().length == 2) {
				low = node.getValue()[0].toString();
				high = node.getValue()[1].toString();
			} else {
				// Any other count is rejected, reporting the expected 1/2 and the actual length.
				throw new BIResourceException(this.connectionInfo.getLocale(), "sdk.dac.rel.query_1012", new Object[]{"1/2", new Integer(node.getValue().length)}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		
		// Replace any SQL wildcards with special characters used by the middleware
		if (option == IBISapqSelectOption.Option.CONTAINS_PATTERN || option == IBISapqSelectOption.Option.NOT_CONTAINS_PATTERN) {
			// Only low is rewritten; high stays as parsed.
			low = BISapqSelectOption.replaceSQLSpecialChars(low);
		}
		IBISapqSelectOption sel = new BISapqSelectOption(this.connectionInfo, column, IBISapqSelectOption.Kind.SELECT_OPTION, sign, option, low, high);
		
		return sel;
	}
	
	/**
	 * Dispatches on the operation name: AND, OR and NOT build logical nodes, eight comparison
	 * keywords build column-value nodes, and any other name is rejected.
	 */
	private IBIWhereTreeNode parseWhereTreeNode(FeatureNode where) throws BIResourceException {
		// Check if this is a logical operator
		if (isOperation(where, IBISQLKeyword.AND)) {
			return parseWhereLogicalNode(where);
		} else if (isOperation(where,IBISQLKeyword.OR)) {
			return parseWhereLogicalNode(where);
		} else if (isOperation(where, IBISQLKeyword.NOT)) {
			return parseWhereLogicalNode(where);
		} else if (isOperation(where, IBISQLKeyword.BETWEEN)) {
			return parseWhereColumnValueNode(where);
		} else if (isOperation(where, IBISQLKeyword.EQUALS)) {
			return parseWhereColumnValueNode(where);
		} else if (isOperation(where, IBISQLKeyword.GREATER_EQUALS)) {
			return parseWhereColumnValueNode(where);
		} else if (isOperation(where, IBISQLKeyword.GREATER_THAN)) {
			return parseWhereColumnValueNode(where);
		} else if (isOperation(where, IBISQLKeyword.LESS_EQUALS)) {
			return parseWhereColumnValueNode(where);
		} else if (isOperation(where, IBISQLKeyword.LESS_THAN)) {
			return parseWhereColumnValueNode(where);
		} else if (isOperation(where, IBISQLKeyword.LIKE)) {
			return parseWhereColumnValueNode(where);
		} else if (isOperation(where, IBISQLKeyword.NOT_EQUALS)) {
			return parseWhereColumnValueNode(where);
		} else {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
		}
	}
	
	/**
	 * The first argument gives the column, either as a _REF operation whose second argument is the
	 * column or as a bare column element; any other node type leaves column null. BETWEEN needs
	 * exactly three arguments, the last two constants for the bounds, and every other comparison
	 * needs exactly two.
	 */
	private IBIWhereTreeColumnValueNode parseWhereColumnValueNode(FeatureNode where) throws BIResourceException {
		// Parse the Column part of the predicate
		Column column = null;
		assertArgumentListSize(where, 2, 3);
		ExpressionNode node = (ExpressionNode) where.getArgument().get(0);
		if (node == null)
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$ 
		if (node instanceof FeatureNode) {
			assertOperation((FeatureNode) node, IBISQLKeyword._REF);
			assertArgumentListSize((FeatureNode) node, 2, 2);
			column = (Column)((ElementNode)((FeatureNode) node).getArgument().get(1)).getModelElement();
		} else if (node instanceof ElementNode) {
			column = (Column) ((ElementNode) node).getModelElement();	
		}
		
		// Parsing Between Clause VS non-Between Clause
		if (isOperation(where, IBISQLKeyword.BETWEEN)) {
			assertArgumentListSize(where,3,3);
			// check argument 2
			ConstantNode low = (ConstantNode) where.getArgument().get(1); 
			// check argument 3
			ConstantNode high = (ConstantNode) where.getArgument().get(2);
			if (low == null || high == null) {
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
			}
			// Low and high are kept in argument order, later becoming the option's low and high
			// values.
			return new BIWhereTreeColumnValueNode(column, IBISQLComparisonOperator.BETWEEN, low.getValue(), high.getValue());
		} else {
			assertArgumentListSize(where,2,2);
			// check argument 2
			ConstantNode value = (ConstantNode) where.getArgument().get(1);
			// The operator is looked up by the feature name; an operator with no select-option
			// mapping is rejected later in sqlComparisonToSelectOption.
			return new BIWhereTreeColumnValueNode(column, BISQLComparisonOperator.get(where.getFeature().getName()), value.getValue());
		}		
	}	
	
	/**
	 * AND and OR take exactly two operands and NOT exactly one, each parsed recursively through
	 * parseWhereTreeNode. The final branch treats any node as NOT, which holds because
	 * parseWhereTreeNode routes only AND, OR and NOT here.
	 */
	private IBIWhereTreeNode parseWhereLogicalNode(FeatureNode where) throws BIResourceException {
		if (isOperation(where, IBISQLKeyword.AND)) {
			assertArgumentListSize(where, 2, 2);
			IBIWhereTreeNode left = parseWhereTreeNode((FeatureNode) (where.getArgument().get(0)));
			IBIWhereTreeNode right = parseWhereTreeNode((FeatureNode) (where.getArgument().get(1)));
			return new BIWhereTreeAndNode(left, right);
		} else if (isOperation(where, IBISQLKeyword.OR)) {
			assertArgumentListSize(where, 2, 2);
			IBIWhereTreeNode left = parseWhereTreeNode((FeatureNode) (where.getArgument().get(0)));
			IBIWhereTreeNode right = parseWhereTreeNode((FeatureNode) (where.getArgument().get(1)));
			return new BIWhereTreeOrNode(left, right);
		} else {
			assertArgumentListSize(where, 1, 1);
			IBIWhereTreeNode child = parseWhereTreeNode((FeatureNode) (where.getArgument().get(0)));
			return new BIWhereTreeNotNode(child);
		}
	}			
	
	
	/* ///////////////////////////////////////
	 * 
	 *            Generic Parse Method
	 * 
	 *////////////////////////////////////////  
	private boolean equalsFunction(FeatureNode node, IBISQLKeyword oper) {
		// Same name test as isOperation, but with no null check on the keyword.
		if (node != null && node.getFeature() != null && oper.toString().equals(node.getFeature().getName()))
			return true;
		else 
			return false;
	}	
	
	/**
	 * A negative bound changes the meaning: both non-negative require min..max, a negative max
	 * leaves the count unbounded above, a negative min with non-negative max allows 0..max, and
	 * two negatives forbid -min..-max. For example, (2, -1) requires at least two arguments and
	 * (-2, -4) rejects two to four. A null node or argument list always fails.
	 */
	private void assertArgumentListSize(FeatureNode node, int min, int max) throws BIResourceException {
		// If the node is null then throw an exception
		if (node == null || node.getArgument() == null)
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
		if (min < 0 && max < 0) {
			if ((node.getArgument().size() >= -min)&&(node.getArgument().size()<= -max))
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
		} else if (min < 0 && max >=0) {
			if (! ((node.getArgument().size() >= 0) && (node.getArgument().size() <= max)))
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
		} else if (min >=0 && max >=0) {
			if (! ((node.getArgument().size() >= min) && (node.getArgument().size() <= max)))
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
		} else if (min >= 0 && max < 0) {
			if (! (node.getArgument().size() >= min))
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$
		} 
	}		
	
	private void assertOperation(FeatureNode node, IBISQLKeyword oper) throws BIResourceException {
		// Throws with the same message key as the other structural checks when the node is not the
		// given operation.
		if (!isOperation(node, oper)) throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1022"); //$NON-NLS-1$	
	}		
	
	// Check whether a feature node uses the specified function name
	private boolean isOperation(FeatureNode node, IBISQLKeyword oper) throws BIResourceException {
		// A null keyword, node or feature counts as no match rather than an error.
		if (oper == null || node == null || node.getFeature() == null || !oper.toString().equals(node.getFeature().getName())) {
			return false;
		} else {
			return true;
		}
	}	
	
	/* ///////////////////////////////////////
	 * 
	 *               Conversion 
	 * 
	 *////////////////////////////////////////  
	private IBISapqSelectOption.Option sqlComparisonToSelectOption(IBISQLComparisonOperator oper) throws BIResourceException {
		return sqlComparisonToSelectOption(oper, DONT_NEGATE);
	}
	
	/**
	 * Maps a SQL comparison to a select option; negate gives the complement. EQUALS and NOT_EQUALS
	 * swap, BETWEEN becomes NOT_BETWEEN, LIKE becomes NOT_CONTAINS_PATTERN, GREATER_EQUALS becomes
	 * LESS_THAN and GREATER_THAN becomes LESS_EQUALS, and the reverse. IN, IS_NULL and any other
	 * operator, null included, are rejected with the operator in the message.
	 */
	private IBISapqSelectOption.Option sqlComparisonToSelectOption(IBISQLComparisonOperator oper, boolean negate) throws BIResourceException {
		IBISapqSelectOption.Option option = null;
		if (IBISQLComparisonOperator.BETWEEN.equals(oper)) {
			if (!negate)
				option = IBISapqSelectOption.Option.BETWEEN;
			else
				option = IBISapqSelectOption.Option.NOT_BETWEEN;
		} else if (IBISQLComparisonOperator.EQUALS.equals(oper)) {
			if(!negate)
				option = IBISapqSelectOption.Option.EQUALS;
			else 
				option = IBISapqSelectOption.Option.NOT_EQUALS;
		} else if (IBISQLComparisonOperator.GREATER_EQUALS.equals(oper)) {
			if (!negate)
				option = IBISapqSelectOption.Option.GREATER_EQUALS;
			else 
				option = IBISapqSelectOption.Option.LESS_THAN;
		} else if (IBISQLComparisonOperator.GREATER_THAN.equals(oper)) {
			if (!negate)
				option = IBISapqSelectOption.Option.GREATER_THAN;
			else 
				option = IBISapqSelectOption.Option.LESS_EQUALS;
		} else if (IBISQLComparisonOperator.IN.equals(oper)) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1028", new Object[]{oper}); //$NON-NLS-1$
		} else if (IBISQLComparisonOperator.IS_NULL.equals(oper)) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1028", new Object[]{oper}); //$NON-NLS-1$
		} else if (IBISQLComparisonOperator.LESS_EQUALS.equals(oper)) {
			if (!negate)
				option = IBISapqSelectOption.Option.LESS_EQUALS;
			else 
				option = IBISapqSelectOption.Option.GREATER_THAN;
		} else if (IBISQLComparisonOperator.LESS_THAN.equals(oper)) {
			if (!negate)
				option = IBISapqSelectOption.Option.LESS_THAN;
			else 
				option = IBISapqSelectOption.Option.GREATER_EQUALS;
		} else if (IBISQLComparisonOperator.LIKE.equals(oper)) {
			if (!negate)
				option = IBISapqSelectOption.Option.CONTAINS_PATTERN;
			else 
				option = IBISapqSelectOption.Option.NOT_CONTAINS_PATTERN;
		} else if (IBISQLComparisonOperator.NOT_EQUALS.equals(oper)) {
			if (!negate)
				option = IBISapqSelectOption.Option.NOT_EQUALS;
			else 
				option = IBISapqSelectOption.Option.EQUALS;
		} else
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1028", new Object[]{oper}); //$NON-NLS-1$
		
		return option;
	}	
}
