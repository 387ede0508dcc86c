// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.Feature (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

/**
 * A feature of a classifier.
 */
public interface Feature extends ModelElement {

	Classifier getOwner();
}
