// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.CatalogClass (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of Catalog.
 */
public interface CatalogClass extends RefClass {

	Catalog createCatalog(String name, VisibilityKind visibility, String defaultCharacterSetName, String defaultCollationName);
}
