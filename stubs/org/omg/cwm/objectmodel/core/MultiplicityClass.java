// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.MultiplicityClass (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of Multiplicity.
 */
public interface MultiplicityClass extends RefClass {

	Multiplicity createMultiplicity();
}
