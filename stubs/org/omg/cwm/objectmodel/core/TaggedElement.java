// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.core.TaggedElement (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.core;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

/**
 * Association of model elements with their tagged values.
 */
public interface TaggedElement extends RefAssociation {

	Collection getTaggedValue(ModelElement modelElement);

	boolean add(ModelElement modelElement, TaggedValue taggedValue);
}
