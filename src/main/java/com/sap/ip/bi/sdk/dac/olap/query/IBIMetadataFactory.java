package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.Map;

import org.omg.cwm.objectmodel.core.Attribute;

/**
 * Creates metadata objects (levels, attributes) for use in a query.
 */
public interface IBIMetadataFactory {

	/**
	 * The Attribute returned can be passed to IBIInputFactory.createAttributeReference.
	 */
	public Attribute createAttribute(String name, Map taggedValues) throws BIOlapQueryException;
}
