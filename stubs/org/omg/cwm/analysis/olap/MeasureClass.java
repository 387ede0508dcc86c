// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.analysis.olap.MeasureClass (no registry serves it): the members this project calls.
package org.omg.cwm.analysis.olap;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of Measure.
 */
public interface MeasureClass extends RefClass {

	Measure createMeasure(String name, VisibilityKind visibility, ScopeKind ownerScope, ChangeableKind changeability, Multiplicity multiplicity, OrderingKind ordering, ScopeKind targetScope, Object initialValue);
}
