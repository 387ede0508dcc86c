// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.Column (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import org.omg.cwm.objectmodel.core.Attribute;

/**
 * A column of a table; its type is an SqlsimpleType.
 */
public interface Column extends Attribute {
}
