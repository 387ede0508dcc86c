// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.instance.Slot (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.instance;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.StructuralFeature;

/**
 * Holds the value of a feature of an object.
 */
public interface Slot extends ModelElement {

	Instance getValue();

	void setValue(Instance newValue);

	StructuralFeature getFeature();

	void setFeature(StructuralFeature newValue);

	void setObject(Object newValue);
}
