/*
 * Gathers, once at construction, the JMI packages used to build query objects through their
 * factories. The CWM core, instance and OLAP packages and the query package come from the
 * connector by class. The query's main, input, member, msx, tsx, var and assoc subpackages are
 * looked up inside that query package. All references are final and never change after
 * construction.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.AssocPackage;
import com.sap.ip.bi.sdk.dac.olap.query.input.InputPackage;
import com.sap.ip.bi.sdk.dac.olap.query.main.MainPackage;
import com.sap.ip.bi.sdk.dac.olap.query.member.MemberPackage;
import com.sap.ip.bi.sdk.dac.olap.query.msx.MsxPackage;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.TsxPackage;
import com.sap.ip.bi.sdk.dac.olap.query.var.VarPackage;

import javax.resource.ResourceException;

import org.omg.cwm.analysis.olap.OlapPackage;
import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.instance.InstancePackage;

/**
 * Helps accessing all needed packages from bw connector on creation.
 * Stores all needed references to simplify building instances using the jmi factory.
 * 
 */
public class BIQueryPackages
{

	public final CorePackage corePackage;

	public final InstancePackage instancePackage;

	public final OlapPackage olapPackage;

	/**
	 * Root query package; the seven query subpackage fields below are all resolved from it.
	 */
	public final QueryPackage queryQueryPackage;

	public final MainPackage queryMainPackage;

	public final InputPackage queryInputPackage;

	public final MemberPackage queryMemberPackage;

	public final MsxPackage queryMsxPackage;

	public final TsxPackage queryTsxPackage;

	public final VarPackage queryVarPackage;

	public final AssocPackage queryAssocPackage;

	/**
	 * Any ResourceException from the connector propagates out, so no half-filled instance is ever
	 * returned.
	 */
	public BIQueryPackages(IBIOlap olap) throws ResourceException
	{
		// The lookup key is the impl class, while the field holds the interface type; a returned
		// object of another type fails the cast with ClassCastException.
		corePackage = (CorePackage)olap.getRefPackage(org.omg.cwm.objectmodel.core.impl.CorePackage.class);
		instancePackage = (InstancePackage)olap.getRefPackage(org.omg.cwm.objectmodel.instance.impl.InstancePackage.class);
		olapPackage = (OlapPackage)olap.getRefPackage(org.omg.cwm.analysis.olap.impl.OlapPackage.class);
		queryQueryPackage = (QueryPackage)olap.getRefPackage(QueryPackage.class);
		// Must run after queryQueryPackage is assigned, because each subpackage is resolved from
		// it using the second entry of that package's QUALIFIED_NAME_MOF.
		queryMainPackage = (MainPackage)queryQueryPackage.refPackage(MainPackage.QUALIFIED_NAME_MOF[1]);
		queryInputPackage = (InputPackage)queryQueryPackage.refPackage(InputPackage.QUALIFIED_NAME_MOF[1]);
		queryMemberPackage = (MemberPackage)queryQueryPackage.refPackage(MemberPackage.QUALIFIED_NAME_MOF[1]);
		queryMsxPackage = (MsxPackage)queryQueryPackage.refPackage(MsxPackage.QUALIFIED_NAME_MOF[1]);
		queryTsxPackage = (TsxPackage)queryQueryPackage.refPackage(TsxPackage.QUALIFIED_NAME_MOF[1]);
		queryVarPackage = (VarPackage)queryQueryPackage.refPackage(VarPackage.QUALIFIED_NAME_MOF[1]);
		queryAssocPackage = (AssocPackage)queryQueryPackage.refPackage(AssocPackage.QUALIFIED_NAME_MOF[1]);
	}
}
