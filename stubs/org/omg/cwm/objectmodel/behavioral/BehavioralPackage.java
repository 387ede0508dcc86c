// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.behavioral.BehavioralPackage (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.behavioral;

import javax.jmi.reflect.RefPackage;

/**
 * The Behavioral package.
 */
public interface BehavioralPackage extends RefPackage {

	OperationClass getOperation();

	ParameterClass getParameter();
}
