// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.Dimension (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import java.util.Collection;

import org.omg.cwm.objectmodel.core.Classifier;

/**
 * A dimension; its features are its attributes, its member selections its levels.
 */
public interface Dimension extends Classifier {

	void setTime(boolean newValue);

	boolean isMeasure();

	void setMeasure(boolean newValue);

	Collection getHierarchy();

	Collection getMemberSelection();

	Collection getCubeDimensionAssociation();

	Schema getSchema();

	void setSchema(Schema newValue);
}
