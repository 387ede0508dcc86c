/*
 * Holds one column condition of a where tree: a column, an optional table reference passed to the
 * superclass, a comparison operator and its operand values. Every constructor stores the operator
 * and values and then calls checkArguments, so a value count that does not fit the operator is
 * rejected at construction. toString shapes the operands by operator, and equals adds operator and
 * value comparison to the superclass test.
 */
package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnValueNode;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import org.omg.cwm.resource.relational.Column;

public class BIWhereTreeColumnValueNode extends BIWhereTreeColumnNode implements IBIWhereTreeColumnValueNode {

	/**
	 * Never null once constructed, because checkArguments throws a RuntimeException for a null
	 * operator.
	 */
	private IBISQLComparisonOperator oper = null;
	/**
	 * Operands in order: low and high for BETWEEN, the full list for IN, and only the first
	 * element for other operators. It may stay null for IS_NULL.
	 */
	private Object[] value = null;
	
	public BIWhereTreeColumnValueNode(String tableRef, Column column, IBISQLComparisonOperator oper, Object value) {
		super(tableRef, column);
		this.oper = oper;
		// A null value still becomes a one-element array, so it passes the at-least-one check.
		this.value = new Object[]{value};
		checkArguments();
	}

	/**
	 * Creates a node with a range; a null <code>high</code> yields a single value.
	 */
	public BIWhereTreeColumnValueNode(String tableRef, Column column, IBISQLComparisonOperator oper, Object low, Object high) {
		super(tableRef, column);
		this.oper = oper;
        // With BETWEEN, a null high leaves one value, and checkArguments then rejects it,
        // reporting 2 expected and 1 given.
        if (high == null) {
    		this.value = new Object[]{low};
        }
        else {
    		this.value = new Object[]{low, high};
        }
		checkArguments();
	}

	public BIWhereTreeColumnValueNode(String tableRef, Column column, IBISQLComparisonOperator oper, Object[] value) {
		super(tableRef, column);
		this.oper = oper;		
		// Keeps the caller's array itself, which getValue also hands out, so later changes to it
		// alter this node's text and equality.
		this.value = value;
		checkArguments();
	}

	public BIWhereTreeColumnValueNode(String tableRef, Column column, IBISQLComparisonOperator oper) {
		super(tableRef, column);
		this.oper = oper;		
		this.value = null;
		checkArguments();
	}

	public BIWhereTreeColumnValueNode(Column column, IBISQLComparisonOperator oper, Object value) {
		this(null, column, oper, value);
	}

	public BIWhereTreeColumnValueNode(Column column, IBISQLComparisonOperator oper, Object low, Object high) {
		this(null, column, oper, low, high);
	}

	public BIWhereTreeColumnValueNode(Column column, IBISQLComparisonOperator oper, Object[] value) {
		this(null, column, oper, value);
	}

	public BIWhereTreeColumnValueNode(Column column, IBISQLComparisonOperator oper) {
		this(null, column, oper);
	}

	/*
	 * A unique id for this particular wherecolumn 
	 * @see com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode#getUniqueId()
	 */
	public String getUniqueId() {
		return super.getUniqueId();
	}
	
    public String toString() {
        
    	StringBuffer str = new StringBuffer(super.toString());
        if (oper != null) {

        	// BETWEEN reads exactly value[0] and value[1], which checkArguments guarantees exist.
        	if (oper.equals(IBISQLComparisonOperator.BETWEEN)) {
                str.append(' ').append(oper.toString());
    	        str.append(' ').append(value[0].toString());
    	        str.append(' ').append(IBISQLKeyword.AND.toString());
    	        str.append(' ').append(value[1].toString());
    	    }
        	else if (oper.equals(IBISQLComparisonOperator.IS_NULL)) { 
                str.append(' ');
                str.append(oper.toString());
            }
        	else if (oper.equals(IBISQLComparisonOperator.IN)) {
                // IN lists every value comma-separated with no spaces. For values 1, 2 and 3 this
                // appends the operator text and then " (1,2,3)".
                str.append(' ').append(oper.toString()).append(" (");
    	        String sep = "";
    	    	for (int i=0; i < value.length; i++) {
                    str.append(sep).append(value[i].toString());
                    sep = ",";
    	    	}
    	        str.append(')');
        	}
        	else { 
                str.append(' ').append(oper.toString());
                // Other operators print only the first value, directly after the operator text
                // with no space between.
                str.append(value[0].toString());
            }
        }
        return str.toString();
    }
    
    public boolean equals(Object other) {
    	
    	// Accepts any implementation of the interface and reads the other side's operator and
    	// values through its getters.
    	if (other instanceof IBIWhereTreeColumnValueNode) {
    		return super.equals(other) && 
	    		equalsOper((IBIWhereTreeColumnValueNode)other) && equalsValues((IBIWhereTreeColumnValueNode)other);
    	}
    	else {
    		return false;
    	}		
    }

    public int hashCode() {
    	// Derived from the predicate text, which shows the column, the operator and the values.
    	return super.hashCode();
    }
    
    
	private boolean equalsOper(IBIWhereTreeColumnValueNode other) {
		
		return oper == null ? oper == other.getOper() : oper.equals(other.getOper());
	}
	
	/**
	 * Two null arrays are equal. Otherwise the lengths must match and elements are compared
	 * pairwise in order, so IN values {1, 2} and {2, 1} are not equal.
	 */
	private boolean equalsValues(IBIWhereTreeColumnValueNode other) {
		
		if (value == null) { 
			return value == other.getValue(); 
		}
		else if ((other.getValue() == null) || (value.length != other.getValue().length)) {
			return false;
		}
		else {
			for (int i=0; i < value.length; i++) {
				if (!equalsValue(value[i], other.getValue()[i])) {
					return false;
				}
			}
			return true;
		}
	}
	
	private boolean equalsValue(Object thisValue, Object otherValue) {
		// Two null elements are equal, and a null element never equals a non-null one.
		return thisValue == null ? thisValue == otherValue : thisValue.equals(otherValue);
	}
	
    /*
     * BETWEEN needs exactly two values, IS_NULL none, every other operator at least one.
     */
    private void checkArguments() {
        // Called last by every constructor. The error arguments give the required count and the
        // actual count, with a null array counted as 0.
        if (oper == null) {
            throw new RuntimeException();
        }
        else if (oper.equals(IBISQLComparisonOperator.BETWEEN)) {
			if ((value == null) || (value.length != 2)) {
                throw new BIRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.query_1012",
                        new Object[] { new Integer(2), new Integer(value == null ? 0 : value.length) });
			}
        }
        else if (!oper.equals(IBISQLComparisonOperator.IS_NULL)) {
			if ((value == null) || (value.length < 1)) {
                throw new BIRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.query_1012",
                        new Object[] { new Integer(1), new Integer(value == null ? 0 : value.length) });
			}
        }
    }

	public IBISQLComparisonOperator getOper() {
		return oper;
	}

	public Object[] getValue() {
		return value;
	}
}
