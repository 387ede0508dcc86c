/*
 * Builds a WHERE-clause condition tree by postfix evaluation: callers push predicate nodes onto a
 * redo stack, then push logical operators that pop one or two operands and push the combined NOT,
 * AND or OR node, and finally pop or peek the finished node into the root. The root can be printed
 * in prefix, infix or postfix form. It can be normalized by first driving NOTs down to the
 * predicates and then distributing OR over AND. It can be tested for conjunctive normal form and
 * for a stricter select-options shape in which OR groups are limited by column. Static helpers
 * also measure trees and extract single EQUALS values from OR/NOT enumerations.
 */
package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIRedoStack;
import com.sap.ip.bi.sdk.dac.relational.query.impl.IBIRedoStack;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTree;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeAndNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeBinaryNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnJoinNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnSubQueryNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnValueNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNotNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeOrNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreePredicateNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeUnaryNode;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.cwm.resource.relational.Column;

/**
 * Keeps the current root and the operand stack as separate state; the push methods never touch the
 * root, so a built condition becomes the root only through popRoot, peekRoot or setRoot.
 */
public class BIWhereTree implements IBIWhereTree {

    /**
     * Condition represented by the tree; null means no condition, which every printer renders as
     * "<null>" and every shape test accepts.
     */
    private IBIWhereTreeNode root = null;
    /**
     * Operand stack for postfix building; holds predicate nodes and partial subtrees until an
     * operator combines them or popRoot moves the top into the root.
     */
    private IBIRedoStack stack = new BIRedoStack();

    /**
     * Equality is delegated to the root nodes, so two trees with equal roots are equal whatever is
     * left on their stacks, and any IBIWhereTree implementation can match.
     */
    @Override
    public boolean equals(Object other) {
    	if (other instanceof IBIWhereTree) {
    		return equalsRoot(((IBIWhereTree)other).getRoot());
    	}
    	return false;
    }
    
    @Override
    public int hashCode() {
    	// Depends only on the root, consistent with equals.
    	return (root == null) ? 0 : root.hashCode();
    }
    
    public IBIWhereTreeNode getRoot() {
        return root;
    }

    public void setRoot(IBIWhereTreeNode node) {
        root = node;
    }

    /**
     * Resets both the root and the operand stack, so no partial subtree survives into the next
     * build.
     */
    public void clear() {
        root = null;
        stack.clear();
    }

    /**
     * The cast assumes only nodes are on the stack; pushRoot can also put a null there, which
     * comes back as null.
     */
    public IBIWhereTreeNode pop() {
        return (IBIWhereTreeNode) stack.pop();
    }

    public IBIWhereTreeNode peek() {
        return (IBIWhereTreeNode) stack.peek();
    }

    /**
     * Puts the current root, possibly null, on top of the stack, where a later NOT, AND or OR can
     * take it as an operand or popRoot can restore it.
     */
    public void pushRoot() {
        stack.push(root);
    }

    /**
     * Does nothing on an empty stack, so the root keeps its old value instead of failing.
     */
    public void popRoot() {
        if (stack.size() > 0) {
            setRoot(pop());
        }
    }

    /**
     * Like popRoot but leaves the node on the stack, so a later operator can still combine it.
     */
    public void peekRoot() {
        if (stack.size() > 0) {
            setRoot(peek());
        }
    }

    /**
     * Predicate on a column with an operator and no value; the following overloads differ only in
     * which node type and constructor they use.
     */
    public void push(
        String tableRef, Column column, IBISQLComparisonOperator oper) {
        stack.push(new BIWhereTreeColumnValueNode(tableRef, column, oper));
    }
    
    /**
     * Compares the column with a subquery, so the node is a column-subquery node rather than a
     * column-value node.
     */
    public void push(
        String tableRef, Column column, IBISQLComparisonOperator oper, IBIQuery subQuery) {
        stack.push(new BIWhereTreeColumnSubQueryNode(tableRef, column, oper, subQuery));
    }
    
    /**
     * Compares the column with a column of a second table reference, giving a join node instead of
     * a value comparison.
     */
    public void push(
        String tableRef, Column column, IBISQLComparisonOperator oper, String tabRef2, Column column2) {
        stack.push(new BIWhereTreeColumnJoinNode(tableRef, column, oper, tabRef2, column2));
    }

    /**
     * Stores both a low and a high value together with the operator in one column-value node.
     */
    public void push(String tableRef,
        Column column,
        IBISQLComparisonOperator oper,
        Object lowValue,
        Object highValue) {
        stack.push(
            new BIWhereTreeColumnValueNode(
                tableRef, column, oper, lowValue, highValue));
    }

    /**
     * Stores a whole array of values in one node; getEnumerationValues later rejects such a node
     * unless the array has exactly one element.
     */
    public void push(
        String tableRef,
        Column column,
        IBISQLComparisonOperator oper,
        Object[] values) {
        stack.push(
            new BIWhereTreeColumnValueNode(tableRef, column, oper, values));
    }

    public void push(
        String tableRef,
        Column column,
        IBISQLComparisonOperator oper,
        Object value) {
        stack.push(
            new BIWhereTreeColumnValueNode(tableRef, column, oper, value));
    }

    /**
     * From here on the overloads build the same column-value nodes without a table reference.
     */
    public void push(Column column,
        IBISQLComparisonOperator oper,
        Object lowValue,
        Object highValue) {
        stack.push(new BIWhereTreeColumnValueNode(column, oper, lowValue, highValue));
    }

    public void push(Column column, IBISQLComparisonOperator oper, Object[] values) {
        stack.push(new BIWhereTreeColumnValueNode(column, oper, values));      
    }

    public void push(Column column, IBISQLComparisonOperator oper, Object value) {
        stack.push(new BIWhereTreeColumnValueNode(column, oper, value));    
    }

    public void push(Column column, IBISQLComparisonOperator oper) {
        stack.push(new BIWhereTreeColumnValueNode(column, oper));
    }

    /**
     * Applies a logical operator in postfix order: NOT wraps the top node, while AND and OR pop
     * right then left, so the operand pushed first stays on the left. Example: push a, push b,
     * push AND leaves AND(a, b) on top of the stack.
     */
    public void push(IBISQLLogicalOperator oper) {
        // A null operator, too few operands or an unsupported operator all throw the same message
        // key, and each check runs before any pop, so the stack stays unchanged on failure.
        if (oper == null) {
            throw new RuntimeException("sdk.dac.rel.query_1019");
        }
        if (oper == IBISQLLogicalOperator.NOT) {
            if (stack.size() < 1) {
                throw new RuntimeException("sdk.dac.rel.query_1019");
            }
            IBIWhereTreeNode node = (IBIWhereTreeNode) stack.pop();
            stack.push(new BIWhereTreeNotNode(node));
        } else if (oper == IBISQLLogicalOperator.AND) {
            if (stack.size() < 2) {
                throw new RuntimeException("sdk.dac.rel.query_1019");
            }
            // Pop order matters: the top of the stack is the right operand.
            IBIWhereTreeNode right = (IBIWhereTreeNode) stack.pop();
            IBIWhereTreeNode left = (IBIWhereTreeNode) stack.pop();
            stack.push(new BIWhereTreeAndNode(left, right));
        } else if (oper == IBISQLLogicalOperator.OR) {
            if (stack.size() < 2) {
                throw new RuntimeException("sdk.dac.rel.query_1019");
            }
            IBIWhereTreeNode right = (IBIWhereTreeNode) stack.pop();
            IBIWhereTreeNode left = (IBIWhereTreeNode) stack.pop();
            stack.push(new BIWhereTreeOrNode(left, right));
        } else {
            throw new RuntimeException("sdk.dac.rel.query_1019");
        }
    }

    /**
     * toString gives the infix form, so logging a tree shows the fully parenthesized condition.
     */
    @Override
    public String toString() {
        return infix(root);
    }

    public String prefix() {
        return prefix(root);
    }

    /**
     * Writes each operator before its operands, e.g. a AND (NOT b) becomes AND(a,NOT(b));
     * predicate nodes print through their own toString and an unknown node type prints as ??.
     */
    private String prefix(IBIWhereTreeNode node) {
        if (node == null) {
            return "<null>";
        } else if (node instanceof IBIWhereTreePredicateNode) {
            return ((IBIWhereTreePredicateNode) node).toString();
        } else if (node instanceof IBIWhereTreeNotNode) {
            return "NOT(" + prefix(((IBIWhereTreeNotNode) node).getChild()) + ")";
        } else if (node instanceof IBIWhereTreeAndNode) {
            return "AND("
                + prefix(((IBIWhereTreeAndNode) node).getLeft())
                + ","
                + prefix(((IBIWhereTreeAndNode) node).getRight())
                + ")";
        } else if (node instanceof IBIWhereTreeOrNode) {
            return "OR("
                + prefix(((IBIWhereTreeOrNode) node).getLeft())
                + ","
                + prefix(((IBIWhereTreeOrNode) node).getRight())
                + ")";
        } else {
            return "??";
        }
    }

    public String infix() {
        return infix(root);
    }

    /**
     * Wraps every NOT, AND and OR in its own parentheses so the output needs no precedence rules;
     * a AND (b OR c) prints as (a AND (b OR c)).
     */
    private String infix(IBIWhereTreeNode node) {
        if (node == null) {
            return "<null>";
        } else if (node instanceof IBIWhereTreePredicateNode) {
            return ((IBIWhereTreePredicateNode) node).toString();
        } else if (node instanceof IBIWhereTreeNotNode) {
            return "(NOT " + infix(((IBIWhereTreeNotNode) node).getChild()) + ")";
        } else if (node instanceof IBIWhereTreeAndNode) {
            return "("
                + infix(((IBIWhereTreeAndNode) node).getLeft())
                + " AND "
                + infix(((IBIWhereTreeAndNode) node).getRight())
                + ")";
        } else if (node instanceof IBIWhereTreeOrNode) {
            return "("
                + infix(((IBIWhereTreeOrNode) node).getLeft())
                + " OR "
                + infix(((IBIWhereTreeOrNode) node).getRight())
                + ")";
        } else {
            return "??";
        }
    }

    public String postfix() {
        return postfix(root);
    }

    /**
     * Writes the operands first in parentheses and the operator after, e.g. a OR NOT b prints as
     * (a, (b)NOT)OR.
     */
    private String postfix(IBIWhereTreeNode node) {
        if (node == null) {
            return "<null>";
        } else if (node instanceof IBIWhereTreePredicateNode) {
            return ((IBIWhereTreePredicateNode) node).toString();
        } else if (node instanceof IBIWhereTreeNotNode) {
            return "(" + postfix(((IBIWhereTreeNotNode) node).getChild()) + ")NOT";
        } else if (node instanceof IBIWhereTreeAndNode) {
            return "("
                + postfix(((IBIWhereTreeAndNode) node).getLeft())
                + ", "
                + postfix(((IBIWhereTreeAndNode) node).getRight())
                + ")AND";
        } else if (node instanceof IBIWhereTreeOrNode) {
            return "("
                + postfix(((IBIWhereTreeOrNode) node).getLeft())
                + ", "
                + postfix(((IBIWhereTreeOrNode) node).getRight())
                + ")OR";
        } else {
            return "??";
        }
    }

    
    /**
     * Checks the root for conjunctive normal form: an AND of OR groups whose leaves are predicates
     * or NOTs of predicates.
     */
    public boolean isInCNF() {
        return isInCNF(root);
    }

    /**
     * Stricter than isInCNF: the tree must be in CNF and its OR groups must also pass
     * checkPredicatesOfOrBranches.
     */
    public boolean isInSelectOptions() {
        return isInSelectOptions(root);
    }
    
    public boolean isInMDX() {
        return isInSelectOptions(root);
    }

    private static boolean isInMDX(IBIWhereTreeNode node) {
        if (node == null) {
            return true;
        }
        if (!isInSelectOptions(node)) {
            return false;
        }
        Set operators = getPredicateOperators(node);
        for (Iterator i = operators.iterator(); i.hasNext();) {
            IBISQLComparisonOperator oper = (IBISQLComparisonOperator) i.next();
            if (oper == null
                || !oper.equals(IBISQLComparisonOperator.EQUALS)
                || !oper.equals(IBISQLComparisonOperator.IN)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Null and predicates count as CNF, and a pure OR group or a pure AND of predicates is
     * accepted at once. AND nodes recurse into both sides, so (a OR b) AND (c OR NOT d) passes,
     * while a OR (b AND c) fails because its right side is no OR group.
     */
    private static boolean isInCNF(IBIWhereTreeNode node) {
        if (node == null) {
            return true;
        }
        if (node instanceof IBIWhereTreePredicateNode) {
            return true;
        }
        if (isOrBranch(node) || isAndBranch(node)) {
            return true;
        }
        if (node instanceof IBIWhereTreeOrNode) { //not an or consisting of predicates only
            return isOrBranch(((IBIWhereTreeOrNode) node).getLeft())
                && isOrBranch(((IBIWhereTreeOrNode) node).getRight());
        }
        // (a or b or ...) and (c or d or ...) and ...
        if (node instanceof IBIWhereTreeAndNode) { 
            return isInCNF(((IBIWhereTreeAndNode) node).getLeft())
                && isInCNF(((IBIWhereTreeAndNode) node).getRight());
        }
        return false; //unknown
    }

    /**
     * Null is accepted and a tree outside CNF is rejected before any group is examined; an empty
     * group map is also accepted.
     */
    private static boolean isInSelectOptions(IBIWhereTreeNode node) {
        if (node == null) {
            return true;
        }
        if (!isInCNF(node)) {
            return false;
        }
        // Keys are the group root nodes and values the sets of leaf predicates, or NOTs of
        // predicates, in each group.
        Map branches = predicatesOfOrBranches(node); //get all or branches
        if (branches.size() < 1) {
            return true;
        }
        return checkPredicatesOfOrBranches(branches);
    }
    
    
    /**
     * Returns one set per OR group, each holding that group's predicate or NOT-of-predicate nodes.
     * The list order follows HashMap iteration, and the root is not checked for CNF first;
     * subtrees that are not groups are just searched through.
     */
    public List getPredicateList() {
        List result = new ArrayList();
        Map pred = predicatesOfOrBranches();
        for (Iterator i = pred.keySet().iterator(); i.hasNext();) {
            Set p = (Set)pred.get(i.next());
            result.add(p);           
        }
        return result;
    }
    
    private Map predicatesOfOrBranches() {
        return predicatesOfOrBranches(root);
    }
    
    private static Map predicatesOfOrBranches(IBIWhereTreeNode node) {
        Map branches = new HashMap();
        collectPredicatesOfOrBranches(node, branches);
        return branches;
    }
    
    /**
     * Stops descending at the highest node that is a pure OR group, so for (a OR b) AND c the map
     * gets the OR node with {a, b} and c with {c}. The set is new at each level, so leaves
     * gathered by an isOrBranch call that fails partway are dropped rather than carried into the
     * children. Keys use node equals and hashCode, so groups that compare equal share one entry.
     */
    private static void collectPredicatesOfOrBranches(IBIWhereTreeNode node, Map branches) {
        Set predicates = new HashSet();
        if (isOrBranch(node, predicates)) {
            branches.put(node, predicates);
        } else if (node instanceof IBIWhereTreeUnaryNode) {
            collectPredicatesOfOrBranches(((IBIWhereTreeUnaryNode)node).getChild(), branches);
        } else if (node instanceof IBIWhereTreeBinaryNode) {
            collectPredicatesOfOrBranches(((IBIWhereTreeBinaryNode)node).getLeft(), branches);
            collectPredicatesOfOrBranches(((IBIWhereTreeBinaryNode)node).getRight(), branches);
        } 
    }
    
    /**
     * Maps each group member to its column name, looking through a NOT to the column-value node
     * inside; any other member type throws. Two predicates on the same column count once, so {x =
     * 1, NOT x = 2} gives {x}.
     */
    private static Set columnNamesOfPredicates(Set predicates) {
        Set colNames = new HashSet();
        for (Iterator i = predicates.iterator(); i.hasNext();) {
            IBIWhereTreeNode node = (IBIWhereTreeNode)i.next();
            if (node instanceof IBIWhereTreeNotNode) {
                colNames.add(((IBIWhereTreeColumnValueNode)((IBIWhereTreeNotNode)node).getChild()).getColumn().getName());
            } else if (node instanceof IBIWhereTreeColumnValueNode) {
                colNames.add(((IBIWhereTreeColumnValueNode)node).getColumn().getName());
            } else {
                throw new RuntimeException("sdk.dac.rel.query_1019");
            }
        }
        return colNames;
    }
    
    /**
     * Accepts the groups only if each multi-member group uses a single column and no
     * single-predicate group repeats a unique id already in used. used collects column names from
     * multi-member groups and unique ids from single ones, and only the single groups are tested
     * against it. Example: (x = 1 OR x = 2) AND y = 3 gives {x} and then y's id, so it passes; (x
     * = 1 OR y = 2) fails at once because its group spans two columns.
     */
    private static boolean checkPredicatesOfOrBranches(Map branches) {
        Set used = new HashSet();
        IBIWhereTreeNode n;
        for (Iterator i = branches.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry)i.next();
            Set predicates = (Set)entry.getValue(); 
            if (predicates == null) {
                return false; //should never occur
            } else if (predicates.size() > 1) {
                Set columns = columnNamesOfPredicates(predicates);
                if (columns.size() > 1) { //an or branch with more than one column is not allowed
                    return false;
                } 
                used.addAll(columns);
            } else if (predicates.size() == 1) {
                // A one-element set is read through toArray because sets have no index access.
                n = (IBIWhereTreeNode)predicates.toArray()[0];
                if (n instanceof IBIWhereTreeNotNode){
                    IBIWhereTreePredicateNode p = (IBIWhereTreePredicateNode)((IBIWhereTreeNotNode)n).getChild();
                    if (used.contains(p.getUniqueId())) { 
                        return false;
                    }
                    used.add(p.getUniqueId());
                } else if (n instanceof IBIWhereTreePredicateNode){
                    IBIWhereTreePredicateNode p = (IBIWhereTreePredicateNode)n;
                    if (used.contains(p.getUniqueId())) { 
                        return false;
                    }
                    used.add(p.getUniqueId());
                } else {
                    return false;
                }
            } else {
                return false; //should never occur
            }
        }
        return true;
    }
        
    private Set getPredicates() {
        return getPredicates(root);
    }
    
    private static Set getPredicates(IBIWhereTreeNode node) {
        Set set = new HashSet();
        getPredicates(node, set);
        return set;
    }
    
    private static void getPredicates(IBIWhereTreeNode node, Set set) {
        if (node instanceof IBIWhereTreePredicateNode) {
            set.add(((IBIWhereTreePredicateNode)node).getUniqueId());
        } else if (node instanceof IBIWhereTreeBinaryNode) {
            getPredicates(((IBIWhereTreeBinaryNode)node).getLeft(), set);
            getPredicates(((IBIWhereTreeBinaryNode)node).getRight(), set);
        } else if (node instanceof IBIWhereTreeUnaryNode) {
            if (((IBIWhereTreeUnaryNode)node).getChild() instanceof IBIWhereTreePredicateNode) {
                set.add(((IBIWhereTreePredicateNode)((IBIWhereTreeUnaryNode)node).getChild()).getUniqueId());
            } else {
                getPredicates(((IBIWhereTreeUnaryNode)node).getChild(), set);
            }
        }
    }
    
    /**
     * True for a predicate, a NOT directly over a predicate, or any OR tree made only of those;
     * the gathered predicates are discarded.
     */
    public static boolean isOrBranch(IBIWhereTreeNode node) {
        Set set = new HashSet();
        return isOrBranch(node, set);
    }
    
    /**
     * Adds each accepted leaf to predicates as it goes; a NOT is added itself rather than its
     * child, so callers still see the negation. The && short-circuits, so a failing left side
     * leaves the right side unvisited.
     */
    private static boolean isOrBranch(IBIWhereTreeNode node, Set predicates) {
        if (node instanceof IBIWhereTreePredicateNode) {
            predicates.add(node);
            return true;
        }
        if (node instanceof IBIWhereTreeNotNode) {
            if (((IBIWhereTreeNotNode) node).getChild()
            instanceof IBIWhereTreePredicateNode) {
                predicates.add(node);
                return true;
            } else {
                return false;
            }
        }
        if (node instanceof IBIWhereTreeOrNode) {
            return 
             isOrBranch(
                ((IBIWhereTreeOrNode) node).getLeft(), predicates)
                && isOrBranch(
                    ((IBIWhereTreeOrNode) node).getRight(), predicates);
        }
        return false;
    }
   
    private Set columnNames(IBIWhereTreeNode node) {
        if (node instanceof IBIWhereTreePredicateNode) {
            HashSet set = new HashSet();
            set.add(((IBIWhereTreePredicateNode)node).getUniqueId());
            return set;
        }
        if (node instanceof IBIWhereTreeUnaryNode) {
            return columnNames(((IBIWhereTreeUnaryNode)node).getChild());
        }
        if (node instanceof IBIWhereTreeBinaryNode) {
            Set left = columnNames(((IBIWhereTreeBinaryNode)node).getLeft());
            Set right = columnNames(((IBIWhereTreeBinaryNode)node).getRight());
            HashSet set = new HashSet();
            set.addAll(left);
            set.addAll(right);
            return set;
        }
        return Collections.EMPTY_SET;
    }
    
    /**
     * True for a predicate or an AND tree of predicates only; unlike isOrBranch, any NOT node
     * makes it false, and so does null.
     */
    public static boolean isAndBranch(IBIWhereTreeNode node) {
        if (node instanceof IBIWhereTreePredicateNode) {
            return true;
        }        
        if (node instanceof IBIWhereTreeAndNode) {
            return isAndBranch(
                ((IBIWhereTreeAndNode) node).getLeft())
                && isAndBranch(
                    ((IBIWhereTreeAndNode) node).getRight());
        }
        return false;
    }
    
    // Distributes OR over AND so that ANDs end up above ORs.
	public static IBIWhereTreeNode pushDownOr(IBIWhereTreeNode node) {
		// Rebuilds the tree bottom up: NOT and AND nodes are copied with transformed children,
		// predicates and pure OR groups are returned as they are, and null maps to null.
		if (node == null) {
			return null;
		}
		if (node instanceof IBIWhereTreeNotNode) {
		    //FIXME what about a not above an or?
			return new BIWhereTreeNotNode(pushDownOr(((IBIWhereTreeNotNode)node).getChild()));
		}
		if (node instanceof IBIWhereTreeAndNode) {
			return new BIWhereTreeAndNode(
				pushDownOr(((IBIWhereTreeAndNode)node).getLeft()), 
				pushDownOr(((IBIWhereTreeAndNode)node).getRight()));
		}
		if (node instanceof IBIWhereTreeOrNode) {
			if (isOrBranch(node)) {
				return node;
			}
			// Children are transformed first, so an AND inside them is already lifted to their top
			// before deciding how to distribute.
			IBIWhereTreeNode left = pushDownOr(((IBIWhereTreeOrNode)node).getLeft());
			IBIWhereTreeNode right = pushDownOr(((IBIWhereTreeOrNode)node).getRight());
			// a OR (b AND c) becomes (a OR b) AND (a OR c); the same left node is shared by both
			// new OR nodes rather than copied.
			if (!(left instanceof IBIWhereTreeAndNode)
				&& right instanceof IBIWhereTreeAndNode) {
                    return new BIWhereTreeAndNode(
                        new BIWhereTreeOrNode(left, ((IBIWhereTreeAndNode)right).getLeft()),
                        new BIWhereTreeOrNode(left, ((IBIWhereTreeAndNode)right).getRight())
                        );
				}
			// Mirror case: (a AND b) OR c becomes (a OR c) AND (b OR c), with right shared by both
			// new OR nodes.
			if (left instanceof IBIWhereTreeAndNode
			    && !(right instanceof IBIWhereTreeAndNode)) {
                    return new BIWhereTreeAndNode(
                        new BIWhereTreeOrNode(((IBIWhereTreeAndNode)left).getLeft(), right),
                        new BIWhereTreeOrNode(((IBIWhereTreeAndNode)left).getRight(), right)
                        );
				}
			if (left instanceof IBIWhereTreeOrNode
		        && right instanceof IBIWhereTreeOrNode) {
			    throw new RuntimeException(); //this should never happen !!!!
			}
			// When both children are ANDs only one is split, and the smaller one by size stays
			// whole inside each new OR; ties split the left. Example: (a AND b) OR ((c AND d) AND
			// e) has sizes 3 and 5, so the result is ((a AND b) OR (c AND d)) AND ((a AND b) OR
			// e).
			if (size(left) < size(right)) {
				return new BIWhereTreeAndNode(
					new BIWhereTreeOrNode(left, ((IBIWhereTreeAndNode)right).getLeft()),
					new BIWhereTreeOrNode(left, ((IBIWhereTreeAndNode)right).getRight())
				);				
			} else {
				return new BIWhereTreeAndNode(
					new BIWhereTreeOrNode(((IBIWhereTreeAndNode)left).getLeft(), right),
					new BIWhereTreeOrNode(((IBIWhereTreeAndNode)left).getRight(), right)
					);				
			}
		}
		// Predicates are returned as they are; any other node type throws below.
		if (node instanceof IBIWhereTreePredicateNode) {
			return node;
		}
		throw new RuntimeException();
	}

	/**
	 * Counts every node, leaves and operators alike, so a binary node over two predicates has size
	 * 3; null and unknown node types count 0.
	 */
	public static int size(IBIWhereTreeNode node) {
		if (node instanceof IBIWhereTreePredicateNode) {
			return 1;
		}
		if (node instanceof IBIWhereTreeUnaryNode) {
			return 1 + size(((IBIWhereTreeUnaryNode)node).getChild());
		}
		if (node instanceof IBIWhereTreeBinaryNode) {
			return 1 
			+ size(((IBIWhereTreeBinaryNode)node).getLeft())
			+ size(((IBIWhereTreeBinaryNode)node).getRight());			
		}
		return 0;
	}
	
    /**
     * Counts the nodes on the longest path down to a leaf, so a single predicate has height 1 and
     * a binary node over two predicates has height 2; null gives 0.
     */
    public static int height(IBIWhereTreeNode node) {
        if (node instanceof IBIWhereTreePredicateNode) {
            return 1;
        }
        if (node instanceof IBIWhereTreeUnaryNode) {
            return 1 + height(((IBIWhereTreeUnaryNode)node).getChild());
        }
        if (node instanceof IBIWhereTreeBinaryNode) {
            return 1 
            + Math.max(height(((IBIWhereTreeBinaryNode)node).getLeft()), 
                       height(((IBIWhereTreeBinaryNode)node).getRight()));          
        }
        return 0;
    }
	
	/**
	 * Moves negations down to the predicates with De Morgan's laws: a double NOT cancels, NOT over
	 * AND becomes an OR of NOTs and NOT over OR an AND of NOTs, each recursing so nested operators
	 * are handled. Example: NOT(a AND NOT b) becomes (NOT a) OR b.
	 */
	public static IBIWhereTreeNode pushDownNot(IBIWhereTreeNode node) {
		if (node == null) {
			return null;
		}
		if (node instanceof IBIWhereTreeNotNode) {
			IBIWhereTreeNode child = ((IBIWhereTreeNotNode)node).getChild();
			if (child instanceof IBIWhereTreeNotNode) {
				return pushDownNot(((IBIWhereTreeNotNode)child).getChild());
			}
			if (child instanceof IBIWhereTreeAndNode) {
				return new BIWhereTreeOrNode(
					pushDownNot(new BIWhereTreeNotNode(((IBIWhereTreeAndNode)child).getLeft())), 
					pushDownNot(new BIWhereTreeNotNode(((IBIWhereTreeAndNode)child).getRight())));
			}
			if (child instanceof IBIWhereTreeOrNode) {
				return new BIWhereTreeAndNode(
					pushDownNot(new BIWhereTreeNotNode(((IBIWhereTreeOrNode)child).getLeft())), 
					pushDownNot(new BIWhereTreeNotNode(((IBIWhereTreeOrNode)child).getRight())));
			}
			if (child instanceof IBIWhereTreePredicateNode) {
				// A NOT directly over a predicate is already final and is returned as the same
				// node.
				return node;
			}
			// Any other child type, null included, throws.
			throw new RuntimeException();
		}
		if (node instanceof IBIWhereTreeAndNode) {
			return new BIWhereTreeAndNode(
				pushDownNot(((IBIWhereTreeAndNode)node).getLeft()), 
				pushDownNot(((IBIWhereTreeAndNode)node).getRight()));
		}
		if (node instanceof IBIWhereTreeOrNode) {
			return new BIWhereTreeOrNode(
				pushDownNot(((IBIWhereTreeOrNode)node).getLeft()), 
				pushDownNot(((IBIWhereTreeOrNode)node).getRight()));
		}
		if (node instanceof IBIWhereTreePredicateNode) {
			return node;
		}
		// Unknown node types throw; only a null node maps to null.
		throw new RuntimeException();
	}	
	
    /**
     * Replaces the root with its normalized form; the operand stack is left as it is.
     */
    public void normalize() {
        root = normalize(root);
    }
    
    /**
     * NOTs must go down first, because pushDownOr only recurses into a NOT's child and never moves
     * the NOT, so a NOT over an AND or OR would survive into the result. Example: NOT(a AND b) OR
     * c becomes ((NOT a) OR (NOT b)) OR c, which pushDownOr returns unchanged as a pure OR group.
     */
    public static IBIWhereTreeNode normalize(IBIWhereTreeNode node) {
        if (node == null) {
            return null;
        }
        return pushDownOr(pushDownNot(node));
    }

    /**
     * A null root matches only a null other root; otherwise the root node's equals decides.
     */
    private boolean equalsRoot(IBIWhereTreeNode other) {
        if (root == null) {
            return (root == other);
        }
        return root.equals(other);
    }
    
    private Set getPredicateOperators() {
        return getPredicateOperators(root);
    }        
    
    private static Set getPredicateOperators(IBIWhereTreeNode node) {
        Set s = new HashSet();
        getPredicateOperators(node, s);
        return s;
    }
    
    private static void getPredicateOperators(IBIWhereTreeNode node, Set operators) {
        if (node == null) {
            return;
        }
        if (node instanceof IBIWhereTreeAndNode) {
            getPredicateOperators(((IBIWhereTreeAndNode)node).getLeft(),operators);
            getPredicateOperators(((IBIWhereTreeAndNode)node).getRight(),operators);
        } else if (node instanceof IBIWhereTreeOrNode) {
            getPredicateOperators(((IBIWhereTreeAndNode)node).getLeft(),operators);
            getPredicateOperators(((IBIWhereTreeAndNode)node).getRight(),operators);
        } else if (node instanceof IBIWhereTreeColumnValueNode) {
            getPredicateOperators(((IBIWhereTreeNotNode)node).getChild(),operators);
        } else if (node instanceof IBIWhereTreeColumnJoinNode) {
            operators.add(((IBIWhereTreeColumnValueNode)node).getOper());
        } else if (node instanceof IBIWhereTreeColumnSubQueryNode) {
            operators.add(((IBIWhereTreeColumnValueNode)node).getOper());
        }
    }
    
    private static List getCNF(IBIWhereTreeNode node) {
        normalize(node);
        return null;
    }
    
    /*
     * Tells whether the node is an OR/NOT combination of EQUALS predicates only.
     */
    public static boolean isValuesEnumeration(IBIWhereTreeNode node) {
        // Null counts as an enumeration, a column-value node passes only with the EQUALS operator,
        // and AND or any other node type fails. Columns are not compared and the value count is
        // not checked, so x = 1 OR NOT y = 2 passes even though getEnumerationValues can still
        // throw for a node holding more than one value.
        if (node == null) {
            return true;
        } else if (node instanceof IBIWhereTreeOrNode) {
            IBIWhereTreeNode left = ((IBIWhereTreeOrNode)node).getLeft();
            IBIWhereTreeNode right = ((IBIWhereTreeOrNode)node).getRight();
            return isValuesEnumeration(left) && isValuesEnumeration(right);
        } else if (node instanceof IBIWhereTreeNotNode) {
            IBIWhereTreeNode child = ((IBIWhereTreeNotNode)node).getChild();
            return isValuesEnumeration(child);
        } else if (node instanceof IBIWhereTreeColumnValueNode) {
            return IBISQLComparisonOperator.EQUALS == ((IBIWhereTreeColumnValueNode)node).getOper();
        } else {
      	 	return false;
        }
    }
    
    /*
     * Collects the single values of the EQUALS predicates of an enumeration.
     */
    public static List getEnumerationValues(IBIWhereTreeNode node) {
        // A null node gives the shared immutable empty list; otherwise a fresh ArrayList is
        // filled.
        if (node == null) {
            return Collections.EMPTY_LIST;
        }
    	List enumList = getEnumerationValues(new ArrayList(),node);
    	return enumList;
    }
    
    /**
     * The same list is passed all the way down, and each call appends to it and returns it. Left
     * is walked before right, so values come in infix order, and NOTs are looked through, so a
     * negated value is listed like a plain one: x = 1 OR (NOT x = 2 OR x = 3) gives [1, 2, 3].
     */
    private static List getEnumerationValues(List enumList, IBIWhereTreeNode node) {
       	List tmp = enumList;
    	if (node instanceof IBIWhereTreeOrNode) {
    		tmp = getEnumerationValues(tmp,((IBIWhereTreeOrNode)node).getLeft());
    		tmp = getEnumerationValues(tmp,((IBIWhereTreeOrNode)node).getRight());
    		return tmp;
    	} else if (node instanceof IBIWhereTreeNotNode) {
    		tmp = getEnumerationValues(tmp,((IBIWhereTreeNotNode)node).getChild());
    		return tmp;
    	} else if (node instanceof IBIWhereTreeColumnValueNode) {  
    	    Object[] values = ((IBIWhereTreeColumnValueNode)node).getValue();
    	    IBISQLComparisonOperator oper = ((IBIWhereTreeColumnValueNode)node).getOper(); 
    	    // A non-EQUALS operator throws with the expected and actual operator as message
    	    // arguments.
    	    if (oper != IBISQLComparisonOperator.EQUALS) {
                throw new BIRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(),"sdk.dac.rel.query_1029",new Object[]{IBISQLComparisonOperator.EQUALS,oper});
    	    } else {
        		// Exactly one value is required; the message gets 1 and the actual count, or null
        		// when there is no value array.
        		if (values==null || values.length != 1) {
        	        throw new BIRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(),"sdk.dac.rel.query_1030",new Object[]{new Integer(1),values==null?null:new Integer(values.length)});
        		} else {
        			tmp.add(values[0]);
        			return tmp;
        		}
    	    }
    	} else {
    		// AND nodes and every other node type throw here, just as isValuesEnumeration rejects
    		// them.
    		throw new BIRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(),"sdk.dac.rel.query_1019");
       }
    }

}
