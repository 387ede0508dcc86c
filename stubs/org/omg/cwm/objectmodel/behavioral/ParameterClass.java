// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.behavioral.ParameterClass (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.behavioral;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of Parameter.
 */
public interface ParameterClass extends RefClass {

	Parameter createParameter();
}
