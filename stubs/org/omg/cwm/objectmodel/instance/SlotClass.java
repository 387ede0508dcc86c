// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.instance.SlotClass (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.instance;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of Slot.
 */
public interface SlotClass extends RefClass {

	Slot createSlot();
}
