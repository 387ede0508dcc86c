// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.LevelBasedHierarchy (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import java.util.List;

/**
 * A hierarchy made of ordered levels.
 */
public interface LevelBasedHierarchy extends Hierarchy {

	List getHierarchyLevelAssociation();
}
