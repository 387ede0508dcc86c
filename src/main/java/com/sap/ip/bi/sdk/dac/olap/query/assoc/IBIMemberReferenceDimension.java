/*
 * Declares the association from a member to its CWM dimension. add links the pair, and
 * getDimension reads it back.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * Links a member to its dimension.
 */
public interface IBIMemberReferenceDimension extends RefAssociation {

	boolean add(IBIMember member, Dimension dimension);

	Dimension getDimension(IBIMember member);
}
