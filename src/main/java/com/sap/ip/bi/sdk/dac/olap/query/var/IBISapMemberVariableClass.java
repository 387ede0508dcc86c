/*
 * Class proxy that creates member variables, whose defaults are members.
 */
package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapVariableSelectionType;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class proxy of {@link IBISapMemberVariable}.
 */
public interface IBISapMemberVariableClass extends RefClass {

	/**
	 * Takes every property at once, since there is no no-argument factory: attribute properties
	 * come first, where ownerScope and targetScope share the ScopeKind type and are easy to swap,
	 * then id, label and description, then the selection type and the two boolean flags,
	 * initialSupported before mandatory.
	 */
	IBISapMemberVariable createIBISapMemberVariable(String name, VisibilityKind visibility, ScopeKind ownerScope, ChangeableKind changeability, Multiplicity multiplicity, OrderingKind ordering, ScopeKind targetScope, Object initialValue, String id, String label, String description, IBISapVariableSelectionType selectionType, boolean initialSupported, boolean mandatory);
}
