// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.ModelElement (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefObject;

/**
 * A named element of a model, owned by a namespace.
 */
public interface ModelElement extends RefObject {

	String getName();

	void setName(String newValue);

	Namespace getNamespace();

	void setNamespace(Namespace newValue);
}
