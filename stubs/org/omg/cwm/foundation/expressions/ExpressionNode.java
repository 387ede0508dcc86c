// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.foundation.expressions.ExpressionNode (no registry serves it): the members this project calls.
package org.omg.cwm.foundation.expressions;

import javax.jmi.reflect.RefObject;

/**
 * A node of an expression tree.
 */
public interface ExpressionNode extends RefObject {
}
