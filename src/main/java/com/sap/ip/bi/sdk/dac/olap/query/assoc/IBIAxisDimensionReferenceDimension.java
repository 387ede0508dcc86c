/*
 * Declares the association from an axis dimension to its CWM dimension. add links a pair and
 * returns a boolean, and getDimension reads the link back.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * Links an axis dimension to its dimension.
 */
public interface IBIAxisDimensionReferenceDimension extends RefAssociation {

	boolean add(IBIAxisDimension axisDimension, Dimension dimension);

	Dimension getDimension(IBIAxisDimension axisDimension);
}
