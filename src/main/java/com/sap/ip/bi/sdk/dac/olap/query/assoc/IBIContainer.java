package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import javax.jmi.reflect.RefObject;

/**
 * Holder of a plain Java object, so it can be linked to query objects.
 */
public interface IBIContainer extends RefObject {

	/**
	 * Returns the Object handed to IBIContainerClass.createIBIContainer.
	 */
	Object getObject();
}
