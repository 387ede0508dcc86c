/*
 * Declares the association from a query to its cube. add links them, and getCube reads the link
 * back.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.analysis.olap.Cube;

/**
 * Links a query to its cube.
 */
public interface IBIQueryReferenceCube extends RefAssociation {

	boolean add(IBIQuery query, Cube cube);

	Cube getCube(IBIQuery query);
}
