// Stand-in for the CWM 1.1 package implementation org.omg.cwm.objectmodel.behavioral.impl.BehavioralPackage of a metadata repository: a thin class on the JMI runtime.
package org.omg.cwm.objectmodel.behavioral.impl;

import javax.jmi.reflect.impl.RefPackageBase;

import org.omg.cwm.objectmodel.behavioral.OperationClass;
import org.omg.cwm.objectmodel.behavioral.ParameterClass;

/**
 * Implementation of the BehavioralPackage package interface.
 */
public class BehavioralPackage extends RefPackageBase implements org.omg.cwm.objectmodel.behavioral.BehavioralPackage {

	public OperationClass getOperation() {
		return (OperationClass) refClassProxy(OperationClass.class);
	}

	public ParameterClass getParameter() {
		return (ParameterClass) refClassProxy(ParameterClass.class);
	}
}
