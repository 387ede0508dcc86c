package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefObject;

/**
 * Query object with a generated id, a label and a description.
 */
public interface IBIIdentifiable extends RefObject {

	/**
	 * The generated id is distinct from the label meant for display.
	 */
	String getId();

	void setId(String id);

	String getLabel();

	void setLabel(String label);

	void setDescription(String description);
}
