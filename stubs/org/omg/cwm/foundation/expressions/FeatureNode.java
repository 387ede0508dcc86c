// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.foundation.expressions.FeatureNode (no registry serves it): the members this project calls.
package org.omg.cwm.foundation.expressions;

import java.util.List;

import org.omg.cwm.objectmodel.core.Feature;

/**
 * A feature (operation) applied to argument nodes.
 */
public interface FeatureNode extends ExpressionNode {

	Feature getFeature();

	void setFeature(Feature newValue);

	List getArgument();
}
