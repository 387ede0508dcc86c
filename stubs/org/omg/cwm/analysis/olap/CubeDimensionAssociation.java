// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.CubeDimensionAssociation (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import org.omg.cwm.objectmodel.core.Classifier;

/**
 * Links a cube to one of its dimensions.
 */
public interface CubeDimensionAssociation extends Classifier {

	Cube getCube();

	Dimension getDimension();

	void setDimension(Dimension newValue);
}
