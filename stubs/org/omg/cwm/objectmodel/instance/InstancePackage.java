// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.instance.InstancePackage (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.instance;

import javax.jmi.reflect.RefPackage;

/**
 * The Instance package.
 */
public interface InstancePackage extends RefPackage {

	ObjectClass getObject();

	SlotClass getSlot();
}
