// Stand-in for the CWM 1.1 package implementation org.omg.cwm.foundation.expressions.impl.ExpressionsPackage of a metadata repository: a thin class on the JMI runtime.
package org.omg.cwm.foundation.expressions.impl;

import javax.jmi.reflect.impl.RefPackageBase;

import org.omg.cwm.foundation.expressions.ConstantNodeClass;
import org.omg.cwm.foundation.expressions.ElementNodeClass;
import org.omg.cwm.foundation.expressions.FeatureNodeClass;

/**
 * Implementation of the ExpressionsPackage package interface.
 */
public class ExpressionsPackage extends RefPackageBase implements org.omg.cwm.foundation.expressions.ExpressionsPackage {

	public ConstantNodeClass getConstantNode() {
		return (ConstantNodeClass) refClassProxy(ConstantNodeClass.class);
	}

	public ElementNodeClass getElementNode() {
		return (ElementNodeClass) refClassProxy(ElementNodeClass.class);
	}

	public FeatureNodeClass getFeatureNode() {
		return (FeatureNodeClass) refClassProxy(FeatureNodeClass.class);
	}
}
