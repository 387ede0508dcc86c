// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.foundation.expressions.ElementNode (no registry serves it): the members this project calls.
package org.omg.cwm.foundation.expressions;

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * A model element used in an expression.
 */
public interface ElementNode extends ExpressionNode {

	ModelElement getModelElement();

	void setModelElement(ModelElement newValue);
}
