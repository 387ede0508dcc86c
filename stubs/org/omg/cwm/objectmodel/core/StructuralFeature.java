// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.StructuralFeature (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

/**
 * A typed feature of a classifier.
 */
public interface StructuralFeature extends Feature {

	Classifier getType();

	void setType(Classifier newValue);
}
