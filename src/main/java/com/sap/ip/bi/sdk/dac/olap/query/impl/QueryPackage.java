package com.sap.ip.bi.sdk.dac.olap.query.impl;

import javax.jmi.reflect.impl.RefPackageBase;

/**
 * Outermost package of the query model; its nested packages are reached by name with
 * refPackage (the element [1] of their QUALIFIED_NAME_MOF).
 */
public class QueryPackage extends RefPackageBase {

	public QueryPackage() {
		// Each name must equal element [1] of that package's QUALIFIED_NAME_MOF, such as "assoc"
		// in {"query", "assoc"}. Otherwise refPackage will not find it by that name.
		refAddNestedPackage("main", new com.sap.ip.bi.sdk.dac.olap.query.main.impl.MainPackage());
		refAddNestedPackage("input", new com.sap.ip.bi.sdk.dac.olap.query.input.impl.InputPackage());
		refAddNestedPackage("member", new com.sap.ip.bi.sdk.dac.olap.query.member.impl.MemberPackage());
		refAddNestedPackage("msx", new com.sap.ip.bi.sdk.dac.olap.query.msx.impl.MsxPackage());
		refAddNestedPackage("tsx", new com.sap.ip.bi.sdk.dac.olap.query.tsx.impl.TsxPackage());
		refAddNestedPackage("var", new com.sap.ip.bi.sdk.dac.olap.query.var.impl.VarPackage());
		refAddNestedPackage("assoc", new com.sap.ip.bi.sdk.dac.olap.query.assoc.impl.AssocPackage());
	}
}
