// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.objectmodel.behavioral.Operation (no registry serves it): the members this project calls.
package org.omg.cwm.objectmodel.behavioral;

import java.util.List;

import org.omg.cwm.objectmodel.core.Feature;

/**
 * An operation with its parameters.
 */
public interface Operation extends Feature {

	List getParameter();
}
