// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.Attribute (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

/**
 * An attribute of a classifier.
 */
public interface Attribute extends StructuralFeature {
}
