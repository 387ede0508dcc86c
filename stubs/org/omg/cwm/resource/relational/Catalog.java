// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.Catalog (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import org.omg.cwm.objectmodel.core.Namespace;

/**
 * A relational catalog; its owned elements are schemas.
 */
public interface Catalog extends Namespace {
}
