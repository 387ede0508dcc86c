// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.Level (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import java.util.Collection;

import org.omg.cwm.objectmodel.core.Classifier;

/**
 * A level of a dimension.
 */
public interface Level extends Classifier {

	Dimension getDimension();

	void setDimension(Dimension newValue);

	Collection getHierarchyLevelAssociation();
}
