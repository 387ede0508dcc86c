package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;

import javax.jmi.reflect.RefPackage;

/**
 * Objects exhibiting this interface can execute <em>IBIQuery</em> objects. To get an
 * <em>IBIQueryExecute</em> use <em>IBIQueryConnection.getQueryExecute()</em>.
 * <p>A <em>IBIQueryExecute</em> is valid:</p>
 * <ol><li>From it's creation via <em>IBIQueryConnection.getQueryExecute()</em>.</li>
 * <li>Until <em>IBIConnection.close()</em> is called on the connection.</li></ol>
 *
 * @see IBIQueryConnection#getQueryExecute()
 * @see IBIQueryConnection#close()
 */
public interface IBIQueryExecute {
	/**
	 * Executes an <em>IBIQuery</em>.
	 *
	 * @return the <em>ResultSet</em> for a select.
	 */
	public ResultSet execute(IBIQuery query) throws BIResourceException;

	/**
	 * Gets the model from the connection.
	 *
	 * @param packageClass
	 *            the type of RefPackage to get, either <em>BIQueryPackage.class</em> or
	 *            <em>CWMRelationalPackage.class</em>.
	 * @return the model package for the connection - never null.
	 * @throws BIResourceException
	 */
	public RefPackage getRefPackage(Class packageClass) throws BIResourceException;

	/**
	 * Asks of the query object supports an optional feature for this particular connection. <br>
	 * Allowed feature strings:
	 * <ul>
	 * <li>{@link com.sap.ip.bi.sdk.dac.connector.IBIRelational.Supports#PREPARED_STATEMENTS "Supports Prepared Statements"}</li>
	 * <li>{@link com.sap.ip.bi.sdk.dac.connector.IBIRelational.Supports#SET_ROW_COUNT "Supports Row Count"}</li>
	 * </ul>
	 *
	 * @param feature
	 *            the feature string.
	 * @return true if the feature is supported otherwise false.
	 */
	public Boolean supports(IBIRelational.Supports feature);
	
	/**
	 * Returns the native representation (for the connection type)
	 * of the query. This can then be used in a 
	 * {@link com.sap.ip.bi.sdk.dac.connector.IBIRelationalManager}.
	 *
	 * @return a prepared statement representing the queryStructure - never null.
	 */
	public Object getNativeRepresentation(IBIQuery query) throws BIResourceException;

}
