// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.MultiplicityRangeClass (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of MultiplicityRange.
 */
public interface MultiplicityRangeClass extends RefClass {

	MultiplicityRange createMultiplicityRange(long lower, long upper);
}
