// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.foundation.expressions.ElementNodeClass (no registry serves it): the members this project calls.
package org.omg.cwm.foundation.expressions;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of ElementNode.
 */
public interface ElementNodeClass extends RefClass {

	ElementNode createElementNode();
}
