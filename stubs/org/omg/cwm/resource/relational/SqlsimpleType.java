// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.resource.relational.SqlsimpleType (no registry serves it): the members this project calls.
package org.omg.cwm.resource.relational;

import org.omg.cwm.objectmodel.core.Classifier;

/**
 * A simple SQL data type (SQLSimpleType) with its JDBC type number.
 */
public interface SqlsimpleType extends Classifier {

	Integer getTypeNumber();
}
