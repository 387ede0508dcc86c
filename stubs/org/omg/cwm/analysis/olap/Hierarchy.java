// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.Hierarchy (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import org.omg.cwm.objectmodel.core.Classifier;

/**
 * A hierarchy of a dimension.
 */
public interface Hierarchy extends Classifier {

	Dimension getDimension();
}
