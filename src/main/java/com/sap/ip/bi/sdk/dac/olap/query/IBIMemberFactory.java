/*
 * Declares builders of members: a plain member named within a dimension, and a calculated member
 * from a formula.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.Map;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * Creates members: plain, current and calculated members and the member functions.
 */
public interface IBIMemberFactory {

	/**
	 * attributes and taggedValues are raw maps; this signature fixes neither their key types nor
	 * their value types.
	 */
	public IBIMember createMember(Dimension dimension, String name, Map attributes, Map taggedValues) throws BIOlapQueryException;

	/**
	 * Takes the same arguments as IBICommandProcessor.addCalculatedMember: a dimension, an input
	 * reference and a solve order.
	 */
	public IBICalculatedMember createCalculatedMember(Dimension dimension, IBIInputReference reference, int solveOrder) throws BIOlapQueryException;
}
