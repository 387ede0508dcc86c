/*
 * Declares builders for tuple sets: a tuple from a list of member references, a list of tuples,
 * and a drill on a member within a tuple.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleList;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.List;

/**
 * Creates tuples and tuple set expressions.
 */
public interface IBITupleSetFactory {

	public IBITupleList createTupleList(List tuples, IBIJoinType joinType) throws BIOlapQueryException;

	/**
	 * Takes a tuple and a member, then the same direction and zooming pair as
	 * IBIMemberSetFactory.createMemberDrill.
	 */
	public IBITupleDrill createTupleDrill(IBITuple tuple, IBIMember member, IBIDrillDirectionType drillDirection, boolean zooming) throws BIOlapQueryException;

	public IBITuple createTuple(List memberReferences) throws BIOlapQueryException;
}
