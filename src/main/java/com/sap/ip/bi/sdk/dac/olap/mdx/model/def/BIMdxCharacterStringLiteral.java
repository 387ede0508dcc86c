package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * A string literal.
 */
public final class BIMdxCharacterStringLiteral implements IBIMdxExpression, IBIMdxValueExpressionPrimary,
		IBIMdxCharacterStringLiteral {

	public BIMdxCharacterStringLiteral() {
		setValue(null);
	}

	public void setParameters(final String value) {
		setValue(value);
	}

	private String value = null;

	public boolean setValue(final String value) {
		this.value = value;
		return true;
	}

	public String getValue() {
		return this.value;
	}

	public StringBuffer getExpression() {
		// Double quotes, with each quote inside doubled, so the literal also fits into the single
		// quoted formula of a calculated member: a"b gives "a""b".
		final StringBuffer expr = new StringBuffer("\"");
		final String value = getValue();
		// A null value, the default from the constructor, throws NullPointerException; an empty
		// value gives just two quotes.
		for (int i = 0; i < value.length(); i++) {
			if (value.charAt(i) == '"') {
				// The extra quote goes first, so each inner quote appears twice.
				expr.append('"');
			}
			expr.append(value.charAt(i));
		}
		return expr.append('"');
	}
}
