package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.Map;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * Creates metadata objects (levels, attributes) for use in a query.
 */
public interface IBIMetadataFactory {

	public Level createLevel(Dimension dimension, String dimLevName, Map taggedValues) throws BIOlapQueryException;

	public Attribute createAttribute(String name, Map taggedValues) throws BIOlapQueryException;
}
