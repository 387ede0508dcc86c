// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.instance.DataValue (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.instance;

/**
 * An instance of a data type.
 */
public interface DataValue extends Instance {

	String getValue();
}
