package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import javax.jmi.reflect.RefPackage;

/**
 * The Interface that provides support for e.g. getRefPackage see BIQueryPackage
 * 
 * 
 */
public interface IBIQueryRepository {

	/**
	 * Returns the requested RefPackage.
	 * 
	 * @param packageClass
	 *            the type of package required.
	 * @return the package for the catalogue.
	 * @throws BIResourceException
	 */
	public RefPackage getRefPackage(Class packageClass) throws BIResourceException;
}
