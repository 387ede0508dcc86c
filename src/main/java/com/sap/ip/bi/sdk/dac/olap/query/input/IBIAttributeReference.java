/*
 * Input reference pointing at a CWM attribute, so attribute values can enter expressions.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import org.omg.cwm.objectmodel.core.Attribute;

/**
 * Reference to a member attribute.
 */
public interface IBIAttributeReference extends IBIInputReference {

	Attribute getAttribute();

	void setAttribute(Attribute attribute);
}
