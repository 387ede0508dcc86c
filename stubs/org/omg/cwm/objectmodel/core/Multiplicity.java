// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.Multiplicity (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefObject;

/**
 * The range of the number of values of a feature.
 */
public interface Multiplicity extends RefObject {
}
