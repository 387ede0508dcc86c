// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.Measure (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import org.omg.cwm.objectmodel.core.Attribute;

/**
 * A measure of a cube.
 */
public interface Measure extends Attribute {
}
