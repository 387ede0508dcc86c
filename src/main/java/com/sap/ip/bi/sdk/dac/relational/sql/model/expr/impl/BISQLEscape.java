package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLEscape;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * The predicate <i>like</i> specifies a pattern matching comparison for 
 * character strings. The second operand is a (character) pattern. If any 
 * of the operands has a null value, then the result is unknown.
 * If a <i>match value</i> is a valid pattern, then the value of the predicate 
 * is either true or false depending on whether the match value is distinct or 
 * not from the pattern value.
 * The ordinary underscore character is used as wildcard for a single character 
 * and the ordinary percent sign is the wildcard for any character string. 
 * The optional escape sequence specifies the escape character 
 * (default is the backslash).
 * 
 * BNF grammar rule: 
 * &lt;escape sequence&gt; ::= ESCAPE &lt;escape character&gt; 
 */
final public class BISQLEscape extends BISQLBaseObject implements IBISQLBaseObject, IBISQLEscape {

	// see BNF grammar rule above for mandatory / default for optional properties
	private char escape; // compulsory
	
	/** Constructor */
	public BISQLEscape(DatabaseMetaData meta) throws BISQLException {
		// The default escape character is the backslash.
		super(meta);
		escape = '\\';
	}

	/** Constructor */
	public BISQLEscape(DatabaseMetaData meta, char escape) throws BISQLException {
		super(meta);
		this.escape = escape;
	}
	/**
	 * set the value of the escape property.
	 */
	public void setEscape(char escape) {
		this.escape = escape;
	}
	
	/**
	 * get the value of the escape property.
	 */
	public char getEscape() {
		return escape;
	}

	/**
	 * Get the sql expression of this element.
	 */
	@Override
	public StringBuffer getExpression() throws BISQLException {
		// The character is written as a string literal, e.g. "ESCAPE '\'" for the default backslash.
		StringBuffer sql = new StringBuffer()
		.append("ESCAPE '").append(escape).append('\'')
		;

		return sql;
	}
}
