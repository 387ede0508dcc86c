// Stand-in for the CWM 1.1 JMI enumeration class org.omg.cwm.objectmodel.core.ScopeKindEnum (no registry serves it): the literals this project uses.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * Literals of the enumeration ScopeKind.
 */
public final class ScopeKindEnum extends RefEnumBase implements ScopeKind {

	private static final String[] TYPE_NAME = {"Core", "ScopeKind"};

	/**
	 * Only sk_instance is defined here; the public enumeration also has sk_classifier.
	 */
	public static final ScopeKindEnum SK_INSTANCE = new ScopeKindEnum("sk_instance");

	private ScopeKindEnum(String literalName) {
		super(literalName, TYPE_NAME);
	}
}
