// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.foundation.expressions.ConstantNode (no registry serves it): the members this project calls.
package org.omg.cwm.foundation.expressions;

/**
 * A constant of an expression.
 */
public interface ConstantNode extends ExpressionNode {

	Object getValue();

	void setValue(Object newValue);
}
