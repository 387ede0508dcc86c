// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.foundation.expressions.ExpressionsPackage (no registry serves it): the members this project calls.
package org.omg.cwm.foundation.expressions;

import javax.jmi.reflect.RefPackage;

/**
 * The Expressions package.
 */
public interface ExpressionsPackage extends RefPackage {

	ConstantNodeClass getConstantNode();

	ElementNodeClass getElementNode();

	FeatureNodeClass getFeatureNode();
}
