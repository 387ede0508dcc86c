// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.MultiplicityRange (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefObject;

/**
 * A lower and upper bound of a multiplicity.
 */
public interface MultiplicityRange extends RefObject {

	void setMultiplicity(Multiplicity newValue);
}
