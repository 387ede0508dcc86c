/*
 * Renders one hierarchy entry of the SAP VARIABLES clause as the variable name, then INCLUDING,
 * then the hierarchy's text. The constructor leaves both the name and the hierarchy null, so both
 * must be set before getExpression.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxHierarchyById;

/**
 * A hierarchy variable with its hierarchy.
 */
public final class BIMdxSapHierarchyVariable implements IBIMdxExpression, IBIMdxSapSingleVariableSpecification,
		IBIMdxSapHierarchyVariable {

	public BIMdxSapHierarchyVariable() {
		setName(null);
		setHierarchy(null);
	}

	public void setParameters(final String name, final IBIMdxHierarchyById hierarchy) {
		setName(name);
		setHierarchy(hierarchy);
	}

	private String name = null;

	public boolean setName(final String value) {
		this.name = value;
		return true;
	}

	public String getName() {
		return this.name;
	}

	private IBIMdxHierarchyById hierarchy = null;

	public boolean setHierarchy(final IBIMdxHierarchyById value) {
		this.hierarchy = value;
		return true;
	}

	public IBIMdxHierarchyById getHierarchy() {
		return this.hierarchy;
	}

	public StringBuffer getExpression() {
		// Both inserts go in at position 0, so they run in the reverse of their final order:
		// INCLUDING goes in front of the hierarchy text first, then the name goes in front of
		// that. Name V with hierarchy text H gives V INCLUDING H.
		return getHierarchy().getExpression().insert(0, " INCLUDING ").insert(0, getName());
	}
}
