// Stand-in for the JMI 1.0 reflective API (javax.jmi.reflect): the members this project calls.
package javax.jmi.reflect;

/**
 * Checked error raised by a reflectively invoked operation.
 */
public class RefException extends Exception {

	public RefException(String msg) {
		super(msg);
	}
}
