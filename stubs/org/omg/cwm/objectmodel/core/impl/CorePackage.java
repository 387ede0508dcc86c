// Stand-in for the CWM 1.1 package implementation org.omg.cwm.objectmodel.core.impl.CorePackage of a metadata repository: a thin class on the JMI runtime.
package org.omg.cwm.objectmodel.core.impl;

import javax.jmi.reflect.impl.RefPackageBase;

import org.omg.cwm.objectmodel.core.AttributeClass;
import org.omg.cwm.objectmodel.core.Classifier;
import org.omg.cwm.objectmodel.core.Feature;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.MultiplicityClass;
import org.omg.cwm.objectmodel.core.MultiplicityRange;
import org.omg.cwm.objectmodel.core.MultiplicityRangeClass;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.TaggedElement;
import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.objectmodel.core.TaggedValueClass;

/**
 * Implementation of the CorePackage package interface.
 */
public class CorePackage extends RefPackageBase implements org.omg.cwm.objectmodel.core.CorePackage {

	static {
		refAddReference(Namespace.class, "ownedElement", ModelElement.class, "namespace", true);
		refAddReference(Classifier.class, "feature", Feature.class, "owner", true);
		refAddReference(ModelElement.class, "taggedValue", TaggedValue.class, "modelElement", true);
		refAddReference(Multiplicity.class, "range", MultiplicityRange.class, "multiplicity", true);
	}

	public AttributeClass getAttribute() {
		return (AttributeClass) refClassProxy(AttributeClass.class);
	}

	public MultiplicityClass getMultiplicity() {
		return (MultiplicityClass) refClassProxy(MultiplicityClass.class);
	}

	public MultiplicityRangeClass getMultiplicityRange() {
		return (MultiplicityRangeClass) refClassProxy(MultiplicityRangeClass.class);
	}

	public TaggedValueClass getTaggedValue() {
		return (TaggedValueClass) refClassProxy(TaggedValueClass.class);
	}

	public TaggedElement getTaggedElement() {
		return (TaggedElement) refAssociationProxy(TaggedElement.class);
	}
}
