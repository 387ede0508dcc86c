// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.behavioral.Parameter (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.behavioral;

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * A parameter of an operation.
 */
public interface Parameter extends ModelElement {
}
