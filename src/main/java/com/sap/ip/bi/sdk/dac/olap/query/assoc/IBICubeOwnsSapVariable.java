package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.analysis.olap.Cube;

/**
 * Links a cube to its SAP variables.
 */
public interface IBICubeOwnsSapVariable extends RefAssociation {

	/**
	 * Returns a raw Collection. This association declares no add method.
	 */
	Collection getSapVariable(Cube cube);
}
