// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.TaggedValue (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefObject;

/**
 * A tag/value pair attached to a model element.
 */
public interface TaggedValue extends RefObject {

	String getTag();

	void setTag(String newValue);

	String getValue();

	void setValue(String newValue);

	void setModelElement(ModelElement newValue);
}
