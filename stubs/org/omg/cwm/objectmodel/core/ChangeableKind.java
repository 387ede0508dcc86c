// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.ChangeableKind (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration ChangeableKind; the literals are in ChangeableKindEnum.
 */
public interface ChangeableKind extends RefEnum {
}
