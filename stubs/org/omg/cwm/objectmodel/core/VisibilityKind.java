// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.VisibilityKind (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration VisibilityKind; the literals are in VisibilityKindEnum.
 */
public interface VisibilityKind extends RefEnum {
}
