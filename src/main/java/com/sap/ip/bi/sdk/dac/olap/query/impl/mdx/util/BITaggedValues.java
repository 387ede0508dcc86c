package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.dac.olap.query.impl.factory.BIQueryFactory;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * Contains functions to access Tagged Values.
 * Used to find the tagged values of OLAP Metadata objects.
 * All methods are static.
 *  
 */

public class BITaggedValues {
	
	////////////////////////////////////////////////////
	//              CONSTRUCTION / LIFECYCLE
	////////////////////////////////////////////////////
	/**
	 * Hide the constructor
	 */
	private BITaggedValues()
	{
		
	}
	
	////////////////////////////////////////////////////
	//               ACCESS / QUERY
	////////////////////////////////////////////////////
	/**
	 * Get the tagged values found on an object.
	 * @param modelElement
	 * @param info parser info
	 * @return the Tagged Values. Returns empty Map if there are no values. 
	 */
	public static Map getTaggedValues (ModelElement modelElement, BIParserInfo info)
	{
		// The map is created lazily, so elements without tags allocate nothing.
		Map taggedValues = null;
		
		CorePackage corePackage = ((BIQueryFactory)info.olap.getQueryFactory()).getCorePackage();
		
		Iterator iterator = corePackage.getTaggedElement().getTaggedValue(modelElement).iterator();
		while (iterator.hasNext()) 
		{
			TaggedValue tagValue = (TaggedValue)iterator.next();
			if (taggedValues == null)
				taggedValues = new HashMap();
			// If a tag occurs more than once, the last value wins.
			taggedValues.put(tagValue.getTag(), tagValue.getValue());
		}
		
		if (taggedValues != null)
			return taggedValues;
		else
			return Collections.EMPTY_MAP;
		
	}
	
	/**
	 * Get the value of a specific tag on an object.
	 * @param modelElement
	 * @param tag The name of the tag whose value is requested.
	 * @param info parser info
	 * @return the value of the tag
	 * @throws BIOlapQueryException if the tag is not found.
	 */
	public static String getTaggedValue (ModelElement modelElement, String tag, BIParserInfo info)
		throws BIOlapQueryException
	{	
		CorePackage corePackage = ((BIQueryFactory)info.olap.getQueryFactory()).getCorePackage();
		
		Iterator iterator = corePackage.getTaggedElement().getTaggedValue(modelElement).iterator();
		while (iterator.hasNext()) 
		{
			TaggedValue tagValue = (TaggedValue)iterator.next();
			// Tags are compared case-sensitively, and the first match is returned.
			if (tagValue.getTag().equals(tag)) {
				return tagValue.getValue();
			}
		}
		
		// This is a checked exception, unlike the runtime exceptions that BIName throws.
		throw new BIOlapQueryException(info.locale, "sdk.dac.olap.query_1019", new Object[]{tag, modelElement.toString()});
	}
}
