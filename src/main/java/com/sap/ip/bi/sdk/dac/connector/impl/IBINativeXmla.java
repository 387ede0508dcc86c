package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

/**
 * Raw XMLA discover access. The REQUEST_TYPE_* constants are rowset names passed through as-is,
 * and the *_PROVIDER_NAME constants are lowercase provider names.
 */
public interface IBINativeXmla {
	
	public final static String REQUEST_TYPE_CATALOGS        = "DBSCHEMA_CATALOGS";
	public final static String REQUEST_TYPE_CUBES           = "MDSCHEMA_CUBES";
	public final static String REQUEST_TYPE_DIMENSIONS      = "MDSCHEMA_DIMENSIONS";
	public final static String REQUEST_TYPE_HIERARCHIES     = "MDSCHEMA_HIERARCHIES";
	public final static String REQUEST_TYPE_LEVELS          = "MDSCHEMA_LEVELS";
	public final static String REQUEST_TYPE_MEMBERS         = "MDSCHEMA_MEMBERS";
	public final static String REQUEST_TYPE_MEASURES        = "MDSCHEMA_MEASURES";
	public final static String REQUEST_TYPE_PROPERTIES      = "MDSCHEMA_PROPERTIES";
	public final static String REQUEST_TYPE_DATASOURCES     = "DISCOVER_DATASOURCES";
	public final static String REQUEST_TYPE_SAP_VARIABLES   = "SAP_VARIABLES";
	public final static String REQUEST_TYPE_DISCOVER_PROPERTIES   = "DISCOVER_PROPERTIES";
	/**
	 * Lowercase, so any comparison against a reported provider name should lowercase that name
	 * first.
	 */
	public final static String MS_PROVIDER_NAME             = "microsoft xml for analysis provider";
	public final static String MS_PROVIDER_NAME_2005        = "olap server";
	public final static String BW_PROVIDER_NAME             = "sap business information warehouse";

	
	/**
	 * This method request a discover to the XMLA interface. To check the list of request type
	 * see the constant REQUEST_TYPE_* declared on this interface. 
	 * @param restrictions is a list of restriction defines by the xmla spec. To check the list and 
	 * the constants for the restrictions see REQEST_TYPE_* of the IBINativeRestriction. Be aware that
	 * not always you can do a not restricted request to the xmla interface regarless of the provider 
	 * name. There are cases that a restriction is mandatory. The cube name restriction is always mandatory 
	 * - (the MS provider for SSAS 2005 treats the cube name restriction of the IDBSchemaRowset as mandatory.)
	 * However, there are other restrictions that are mandatory depending on the type of request that 
	 * is being made to the xmla provider. For an upto date list of what request type is required by the
	 * xmla provider you could go to MSDN (a nice chart is provided there). 
	 * @param requestType as per the MS Spec - for the moment you can use any request type listed in 
	 * IBINativeXmla/REQUEST_TYPE_XXXXX or any value as long as it conforms to the specification 
	 * it's up to you to use a value valid for the given request and the provider.
	 * @returns a List of ISchemaRows. ISchemaRows contains the data of a row (Object[] )
	 * along with methods to access the data. To check what data is returned per request type,
	 * please read the XMLA Spec or the help file of your XMLA provider see IBINativeSchemaRow.
	 * By convention an empty list means that rows were not found.
	 * @throws BIResourceException - if an invalid argument is sent in any way like using dupliates etc , 
	 * if case the passed value is manadatory and not passed<br>
	 * if case the restriction column is not a valid column for the given request type <br>
	 * if case the operation fails for any other reason<br>
	 * */

	public List discoverSchemaRowsetasList(String requestType,List restrictions) throws BIResourceException ;


	/**
	 * This method request a discover without restrictions to the XMLA interface. To check the list of request type
	 * see the constant REQUEST_TYPE_* declared on this interface. 
	 * @param requestType as per the MS Spec - for the moment you can use any request type listed in 
	 * IBINativeXmla/REQUEST_TYPE_XXXXX or any value as long as it conforms to the specification 
	 * it's up to you to use a value valid for the given request and the provider.
	 * @returns a List of ISchemaRows. ISchemaRows contains the data of a row (Object[] )
	 * along with methods to access the data. To check what data is returned per request type,
	 * please read the XMLA Spec or the help file of your XMLA provider see IBINativeSchemaRow.
	 * By convention an empty list means that rows were not found.
	 * @throws BIResourceException if the operation fails for any reason<br>
	 * */

	public List discoverSchemaRowsetasList(String requestType) throws BIResourceException;

	
}
