// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.instance.Object (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.instance;

import java.util.Collection;

/**
 * An instance of a class, holding its values in slots.
 */
public interface Object extends Instance {

	Collection getSlot();
}
