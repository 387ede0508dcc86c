// Stand-in for the JMI 1.0 reflective API (javax.jmi.reflect): the members this project calls.
package javax.jmi.reflect;

import java.util.Collection;

/**
 * Common base of every reflective metadata object.
 */
public interface RefBaseObject {

	String refMofId();

	RefPackage refImmediatePackage();

	RefPackage refOutermostPackage();

	Collection refVerifyConstraints(boolean deepVerify);
}
