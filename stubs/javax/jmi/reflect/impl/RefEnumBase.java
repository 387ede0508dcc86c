// Stand-in for the enumeration base of a JMI metadata repository runtime.
package javax.jmi.reflect.impl;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Base of the enumeration classes (XxxEnum): a literal name and the qualified type name.
 */
public abstract class RefEnumBase implements RefEnum, Serializable {

	private final String literal;

	private final List typeName;

	/**
	 * Unlike JMI, equal literals compare unequal unless identical.
	 */
	protected RefEnumBase(String literal, String[] typeName) {
		this.literal = literal;
		this.typeName = Collections.unmodifiableList(Arrays.asList(typeName));
	}

	public List refTypeName() {
		return typeName;
	}

	public String toString() {
		return literal;
	}
}
