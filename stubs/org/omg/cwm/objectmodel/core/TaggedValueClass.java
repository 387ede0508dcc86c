// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.TaggedValueClass (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of TaggedValue.
 */
public interface TaggedValueClass extends RefClass {

	TaggedValue createTaggedValue();

	TaggedValue createTaggedValue(String tag, String value);
}
