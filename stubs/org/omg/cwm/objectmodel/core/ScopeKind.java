// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.ScopeKind (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration ScopeKind; the literals are in ScopeKindEnum.
 */
public interface ScopeKind extends RefEnum {
}
