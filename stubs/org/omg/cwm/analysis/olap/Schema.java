// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.Schema (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import org.omg.cwm.objectmodel.core.Namespace;

/**
 * An OLAP schema owning cubes and dimensions.
 */
public interface Schema extends Namespace {
}
