// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.enumerations.NullableType (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational.enumerations;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration NullableType; the literals are in NullableTypeEnum.
 */
public interface NullableType extends RefEnum {
}
