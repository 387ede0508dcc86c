// Stand-in for the JMI 1.0 reflective API (javax.jmi.reflect): the members this project calls.
package javax.jmi.reflect;

import java.util.Collection;

/**
 * Class proxy: the factory and extent of the instances of one metadata class.
 */
public interface RefClass extends RefFeatured {

	Collection refAllOfClass();
}
