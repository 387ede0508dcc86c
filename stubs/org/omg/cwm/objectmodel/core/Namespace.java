// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.Namespace (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import java.util.Collection;

/**
 * A model element that owns model elements.
 */
public interface Namespace extends ModelElement {

	Collection getOwnedElement();
}
