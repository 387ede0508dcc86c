// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.foundation.expressions.ConstantNodeClass (no registry serves it): the members this project calls.
package org.omg.cwm.foundation.expressions;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of ConstantNode.
 */
public interface ConstantNodeClass extends RefClass {

	ConstantNode createConstantNode();
}
