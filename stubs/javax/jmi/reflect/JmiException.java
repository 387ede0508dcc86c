// Stand-in for the JMI 1.0 reflective API (javax.jmi.reflect): the members this project calls.
package javax.jmi.reflect;

/**
 * Unchecked error of a metadata repository operation.
 */
public class JmiException extends RuntimeException {

	public JmiException() {
	}
}
