// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.behavioral.OperationClass (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.behavioral;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of Operation.
 */
public interface OperationClass extends RefClass {

	Operation createOperation();
}
