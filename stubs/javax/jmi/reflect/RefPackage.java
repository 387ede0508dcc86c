// Stand-in for the JMI 1.0 reflective API (javax.jmi.reflect): the members this project calls.
package javax.jmi.reflect;

import java.util.Collection;

/**
 * Package proxy: gives the class proxies, associations and nested packages of a metamodel package.
 */
public interface RefPackage extends RefBaseObject {

	RefPackage refPackage(String nestedPackageName);

	Collection refAllPackages();
}
