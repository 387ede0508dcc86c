// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.OrderingKind (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration OrderingKind; the literals are in OrderingKindEnum.
 */
public interface OrderingKind extends RefEnum {
}
