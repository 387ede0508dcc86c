// Stand-in for the JMI 1.0 reflective API (javax.jmi.reflect): the members this project calls.
package javax.jmi.reflect;

import java.util.List;

/**
 * An object with features that can be read, written and invoked by name.
 */
public interface RefFeatured extends RefBaseObject {

	Object refGetValue(RefObject feature);

	Object refGetValue(String featureName);

	void refSetValue(RefObject feature, Object value);

	void refSetValue(String featureName, Object value);

	Object refInvokeOperation(RefObject requestedOperation, List args) throws RefException;

	Object refInvokeOperation(String requestedOperation, List args) throws RefException;
}
