// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.HierarchyLevelAssociation (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import org.omg.cwm.objectmodel.core.Classifier;

/**
 * Places a level in a level based hierarchy.
 */
public interface HierarchyLevelAssociation extends Classifier {

	void setCurrentLevel(Level newValue);
}
