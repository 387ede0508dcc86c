// Stand-in for the CWM 1.1 JMI enumeration class org.omg.cwm.objectmodel.core.OrderingKindEnum (no registry serves it): the literals this project uses.
package org.omg.cwm.objectmodel.core;

import javax.jmi.reflect.impl.RefEnumBase;

/**
 * Literals of the enumeration OrderingKind.
 */
public final class OrderingKindEnum extends RefEnumBase implements OrderingKind {

	private static final String[] TYPE_NAME = {"Core", "OrderingKind"};

	/**
	 * Only ok_ordered is defined here; the public enumeration also has ok_unordered.
	 */
	public static final OrderingKindEnum OK_ORDERED = new OrderingKindEnum("ok_ordered");

	private OrderingKindEnum(String literalName) {
		super(literalName, TYPE_NAME);
	}
}
