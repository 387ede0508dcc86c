// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.Schema (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import org.omg.cwm.objectmodel.core.Namespace;

/**
 * A relational schema; its owned elements are tables.
 */
public interface Schema extends Namespace {
}
