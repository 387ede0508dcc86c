// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.Table (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import org.omg.cwm.objectmodel.core.Classifier;

/**
 * A relational table; its features are its columns.
 */
public interface Table extends Classifier {
}
