package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLParserConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal representation for some standard constants that are used during the BIQuery parsing operation.
 * 
 * @see IBISQLParserConstants
 */
public class BISQLParserConstants implements IBISQLParserConstants {

	private final String constant;

	/**
	 * Must precede the constants below, because their constructors register into this map during
	 * class initialization.
	 */
	private static Map constants = new HashMap();
	/**
	 * Creates a new <code>BISQLParserConstants</code> object and registers it.
	 */
	private BISQLParserConstants(String constant) {
		this.constant = constant;
		constants.put(constant, this);
	}

	/**
	 * Outputs the constant in string format.
	 */
	@Override
	public String toString() {
		return constant;
	}

	/**
	 * Compares this constant with a string.
	 * 
	 * @param value the string to compare with.
	 * @return true if the given string is the constant represented by this 
	 * parser constant object.
	 */
	public boolean equals(String value) {
		// A plain string match. For example, LHS.equals("LHS") is true and LHS.equals("lhs") is
		// false.
		return constant != null && constant.equals(value);
	}
	
	/**
	 * Returns null for any name not among the constants below. The match is case sensitive.
	 */
	public static IBISQLParserConstants get(String function) {
		return (IBISQLParserConstants)constants.get(function);
	}

	public static final BISQLParserConstants LHS = new BISQLParserConstants("LHS");

	public static final BISQLParserConstants RHS = new BISQLParserConstants("RHS");
	
	public static final BISQLParserConstants TABLE = new BISQLParserConstants("TABLE");
	
	public static final BISQLParserConstants REFERENCE = new BISQLParserConstants("REFERENCE");

	public static final BISQLParserConstants COLUMN = new BISQLParserConstants("COLUMN");
	
	public static final BISQLParserConstants SORTORDER = new BISQLParserConstants("SORTORDER");
	
	public static final BISQLParserConstants LOGEXPR = new BISQLParserConstants("LOGEXPR");

	public static final BISQLParserConstants CONSTANT = new BISQLParserConstants("CONSTANT");
	
	public static final BISQLParserConstants SUBSELECT = new BISQLParserConstants("SUBSELECT");
}
