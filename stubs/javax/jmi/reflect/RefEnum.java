// Stand-in for the JMI 1.0 reflective API (javax.jmi.reflect): the members this project calls.
package javax.jmi.reflect;

import java.util.List;

/**
 * A literal of a metadata enumeration; toString() gives the literal name.
 */
public interface RefEnum {

	List refTypeName();
}
