// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.instance.ObjectClass (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.instance;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of Object.
 */
public interface ObjectClass extends RefClass {

	Object createObject();
}
