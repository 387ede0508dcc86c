// Stand-in for the CWM 1.1 JMI enumeration class org.omg.cwm.objectmodel.core.VisibilityKindEnum (no registry serves it): the literals this project uses.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * Literals of the enumeration VisibilityKind.
 */
public final class VisibilityKindEnum extends RefEnumBase implements VisibilityKind {

	private static final String[] TYPE_NAME = {"Core", "VisibilityKind"};

	/**
	 * Only vk_public is defined here; the public enumeration also has vk_protected and vk_private.
	 */
	public static final VisibilityKindEnum VK_PUBLIC = new VisibilityKindEnum("vk_public");

	private VisibilityKindEnum(String literalName) {
		super(literalName, TYPE_NAME);
	}
}
