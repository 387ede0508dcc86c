// Stand-in for the CWM 1.1 JMI interface org.omg.cwm.foundation.keysindexes.KeysIndexesPackage (no registry serves it): the members this project calls.
package org.omg.cwm.foundation.keysindexes;

import javax.jmi.reflect.RefPackage;

/**
 * The KeysIndexes package.
 */
public interface KeysIndexesPackage extends RefPackage {
}
