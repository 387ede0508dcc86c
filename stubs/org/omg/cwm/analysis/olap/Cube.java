// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.Cube (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import java.util.Collection;

import org.omg.cwm.objectmodel.core.Classifier;

/**
 * A cube; its features are its measures.
 */
public interface Cube extends Classifier {

	void setVirtual(boolean newValue);

	Collection getCubeDimensionAssociation();

	Schema getSchema();

	void setSchema(Schema newValue);
}
