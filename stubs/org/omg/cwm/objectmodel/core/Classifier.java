// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.Classifier (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import java.util.List;

/**
 * A namespace with features (attributes, operations).
 */
public interface Classifier extends Namespace {

	List getFeature();
}
