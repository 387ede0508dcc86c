// Stand-in for the CWM 1.1 JMI enumeration class org.omg.cwm.objectmodel.core.ChangeableKindEnum (no registry serves it): the literals this project uses.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * Literals of the enumeration ChangeableKind.
 */
public final class ChangeableKindEnum extends RefEnumBase implements ChangeableKind {

	private static final String[] TYPE_NAME = {"Core", "ChangeableKind"};

	/**
	 * Only ck_frozen is defined here; the public enumeration also has ck_changeable and
	 * ck_addOnly.
	 */
	public static final ChangeableKindEnum CK_FROZEN = new ChangeableKindEnum("ck_frozen");

	private ChangeableKindEnum(String literalName) {
		super(literalName, TYPE_NAME);
	}
}
