package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIContainer}.
 */
public interface IBIContainerClass extends RefClass {

	/**
	 * Wraps any Object as a model object so associations can link it.
	 */
	IBIContainer createIBIContainer(Object object);
}
