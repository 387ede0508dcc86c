/*
 * Makes the parameter names of query expression operations reachable as interface constants. Each
 * constant is set to the BISQLParserConstants field of the same name, so a comparison with ==
 * matches either one. toString gives the name as text.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BISQLParserConstants;

/**
 * Parameter names of the operations in a CWM query expression.
 */
public interface IBISQLParserConstants {
	public static BISQLParserConstants LHS = BISQLParserConstants.LHS;

	public static BISQLParserConstants RHS = BISQLParserConstants.RHS;

	public static BISQLParserConstants TABLE = BISQLParserConstants.TABLE;

	public static BISQLParserConstants REFERENCE = BISQLParserConstants.REFERENCE;

	public static BISQLParserConstants COLUMN = BISQLParserConstants.COLUMN;

	public static BISQLParserConstants LOGEXPR = BISQLParserConstants.LOGEXPR;

	public static BISQLParserConstants CONSTANT = BISQLParserConstants.CONSTANT;

	public static BISQLParserConstants SUBSELECT = BISQLParserConstants.SUBSELECT;

	String toString();
}
