// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.CorePackage (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefPackage;

/**
 * The Core package.
 */
public interface CorePackage extends RefPackage {

	AttributeClass getAttribute();

	MultiplicityClass getMultiplicity();

	MultiplicityRangeClass getMultiplicityRange();

	TaggedValueClass getTaggedValue();

	TaggedElement getTaggedElement();
}
