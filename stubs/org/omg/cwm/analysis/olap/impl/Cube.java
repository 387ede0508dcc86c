// Stand-in for the CWM 1.1 Cube implementation class of a metadata repository: a concrete cube on the
// JMI runtime, for subclasses such as a lazily loaded cube proxy.
package org.omg.cwm.analysis.olap.impl;

import java.util.Collection;
import java.util.List;

import javax.jmi.reflect.impl.RefBaseObject;

import org.omg.cwm.analysis.olap.Schema;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * A cube whose features are kept in the runtime's attribute map.
 */
public class Cube extends RefBaseObject implements org.omg.cwm.analysis.olap.Cube {

	public Cube() {
	}

	public Cube(String name, VisibilityKind visibility, boolean isAbstract, boolean isVirtual) {
		refSet("name", name);
		refSet("visibility", visibility);
		refSet("abstract", Boolean.valueOf(isAbstract));
		refSet("virtual", Boolean.valueOf(isVirtual));
	}

	public String getName() {
		return (String) refGet("name", String.class);
	}

	public void setName(String newValue) {
		refSet("name", newValue);
	}

	public Namespace getNamespace() {
		return (Namespace) refGet("namespace", Namespace.class);
	}

	public void setNamespace(Namespace newValue) {
		refSet("namespace", newValue);
	}

	public Collection getOwnedElement() {
		return (Collection) refGet("ownedElement", Collection.class);
	}

	public List getFeature() {
		return (List) refGet("feature", List.class);
	}

	public void setVirtual(boolean newValue) {
		refSet("virtual", Boolean.valueOf(newValue));
	}

	public Collection getCubeDimensionAssociation() {
		return (Collection) refGet("cubeDimensionAssociation", Collection.class);
	}

	public Schema getSchema() {
		return (Schema) refGet("schema", Schema.class);
	}

	public void setSchema(Schema newValue) {
		refSet("schema", newValue);
	}

	public Collection getClientDependency() {
		return (Collection) refGet("clientDependency", Collection.class);
	}

	public Collection getConstraint() {
		return (Collection) refGet("constraint", Collection.class);
	}

	public Collection getCubeRegion() {
		return (Collection) refGet("cubeRegion", Collection.class);
	}

	public Collection getImporter() {
		return (Collection) refGet("importer", Collection.class);
	}
}
