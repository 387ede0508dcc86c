// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.instance.Instance (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.instance;

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * An instance of a classifier.
 */
public interface Instance extends ModelElement {
}
