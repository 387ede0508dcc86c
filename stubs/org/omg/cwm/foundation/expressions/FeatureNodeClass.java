// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.foundation.expressions.FeatureNodeClass (no registry serves it): the members this project calls.
package org.omg.cwm.foundation.expressions;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of FeatureNode.
 */
public interface FeatureNodeClass extends RefClass {

	FeatureNode createFeatureNode();
}
