// Stand-in for the CWM 1.1 package implementation org.omg.cwm.foundation.keysindexes.impl.KeysIndexesPackage of a metadata repository: a thin class on the JMI runtime.
package org.omg.cwm.foundation.keysindexes.impl;

import javax.jmi.reflect.impl.RefPackageBase;

/**
 * Implementation of the KeysIndexesPackage package interface.
 */
public class KeysIndexesPackage extends RefPackageBase implements org.omg.cwm.foundation.keysindexes.KeysIndexesPackage {
}
