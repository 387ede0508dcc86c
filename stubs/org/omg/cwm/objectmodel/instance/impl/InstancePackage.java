// Stand-in for the CWM 1.1 package implementation org.omg.cwm.objectmodel.instance.impl.InstancePackage of a metadata repository: a thin class on the JMI runtime.
package org.omg.cwm.objectmodel.instance.impl;

import javax.jmi.reflect.impl.RefPackageBase;

import org.omg.cwm.objectmodel.instance.ObjectClass;
import org.omg.cwm.objectmodel.instance.Slot;
import org.omg.cwm.objectmodel.instance.SlotClass;

/**
 * Implementation of the InstancePackage package interface.
 */
public class InstancePackage extends RefPackageBase implements org.omg.cwm.objectmodel.instance.InstancePackage {

	static {
		refAddReference(org.omg.cwm.objectmodel.instance.Object.class, "slot", Slot.class, "object", true);
	}

	public ObjectClass getObject() {
		return (ObjectClass) refClassProxy(ObjectClass.class);
	}

	public SlotClass getSlot() {
		return (SlotClass) refClassProxy(SlotClass.class);
	}
}
