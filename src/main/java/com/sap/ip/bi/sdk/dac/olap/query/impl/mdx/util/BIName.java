package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.dac.olap.query.impl.factory.BIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;

import java.util.Iterator;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * Used to find the names of OLAP Metadata objects.
 * The methods all have the format "getName". All methods are static.
 */

public class BIName {
	
	////////////////////////////////////////////////////
	//              CONSTRUCTION / LIFECYCLE
	////////////////////////////////////////////////////
	/**
	 * Hide the constructor
	 */
	private BIName()
	{		
	}
	
	////////////////////////////////////////////////////
	//                ACCESS / QUERY
	////////////////////////////////////////////////////
	/**
	 * Get the name of an Olap Metadata element, enclosed in brackets. The name of a cube object must be unique among the cubes defined in an OLAP data source. 
	 * @param cube to get the name for.
	 * @param info parser info
	 * @return The name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getName(Cube cube, BIParserInfo info)
		throws BIOlapQueryException {
		// Only cube names are forced into brackets. Names of other element types are returned
		// without brackets.
		String name = getNameInternal(cube, info);
		if (!name.startsWith("[") || !name.endsWith("]")) {
			name = "[" + name + "]";
		}
		return name;
	}
	
	/**
	 * Get the name of an Olap Metadata element. The name of a dimension object must be unique within the set of a cube's dimensions. 
	 * @param dimension to get the name for.
	 * @param info parser info
	 * @return The name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getName(Dimension dimension, BIParserInfo info)
		throws BIOlapQueryException {
		return getNameInternal(dimension, info);
	}
	
	/**
	 * Get the name of an Olap Metadata element. The name of a hierarchy object must be unique within the set of a dimension's hierarchies. 
	 * @param hierarchy to get the name for.
	 * @param info parser info
	 * @return The name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getName(Hierarchy hierarchy, BIParserInfo info)
		throws BIOlapQueryException {
		return getNameInternal(hierarchy, info);
	}
	
	/**
	 * Get the name of an Olap Metadata element. The name of a level object must be unique within the hierarchy scope. 
	 * @param level to get the name for.
	 * @param info parser info
	 * @return The name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getName(Level level, BIParserInfo info)
		throws BIOlapQueryException {
		return getNameInternal(level, info);
	}
	
	/**
	 * Get the name of an Olap Metadata element. The name of a member object must be unique only within its own level. 
	 * @param member to get the name for.
	 * @param info parser info
	 * @return The name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getName(IBIMember member, BIParserInfo info)
		throws BIOlapQueryException {
		return getNameInternal(member, info);
	}
	
	/**
	 * Get the name of an Olap Metadata element. The name of a property object must be unique only within its own member. 
	 * @param attribute to get the name for.
	 * @param info parser info
	 * @return The name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getName(Attribute attribute, BIParserInfo info)
		throws BIOlapQueryException {
		return getNameInternal(attribute, info);
	}
	
	/**
	 * Internal implementation to get the Name of an OLAP Metadata element as a string using its tagged values.
	 * @param olapMetadataObject to get the name for.
	 * @param info parser info
	 * @return The name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	private static String getNameInternal(ModelElement olapMetadataObject, BIParserInfo info)
		throws BIOlapQueryException {
		
		// Tagged values are looked up through the CorePackage of the query factory, which must be
		// a BIQueryFactory.
		CorePackage corePackage = ((BIQueryFactory) info.olap
				.getQueryFactory()).getCorePackage();

		String key = null;
		if (olapMetadataObject instanceof Cube) {
			key = "CUBE_NAME";
		}
		else if (olapMetadataObject instanceof Dimension) {
			key = "DIMENSION_NAME";
		}
		else if (olapMetadataObject instanceof Hierarchy) {
			key = "HIERARCHY_NAME";
		}
		else if (olapMetadataObject instanceof Level) {
			key = "LEVEL_NAME";
		}
		else if (olapMetadataObject instanceof IBIMember) {
			key = "MEMBER_NAME";
		}
		else if (olapMetadataObject instanceof Attribute) {
			// An attribute's own name takes precedence. The PROPERTY_NAME tag is used only when
			// that name is null.
			String name = ((Attribute)olapMetadataObject).getName();
			if (name != null) {
				return name;
			}
			key = "PROPERTY_NAME";
		}
		else {
			// Element types other than the six handled above are rejected with a runtime
			// exception.
			throw new BIOlapQueryRuntimeException(info.locale, "sdk.dac.olap.query_1009", new Object[]{olapMetadataObject.toString()});
		}

        Iterator iterator = corePackage.getTaggedElement().getTaggedValue(olapMetadataObject).iterator();
        while (iterator.hasNext())
        {
            TaggedValue taggedValue = (TaggedValue)iterator.next();
            // The first tag that matches the key is returned, and any later duplicates are
            // ignored.
            if (taggedValue.getTag().equals(key)) {
            	return taggedValue.getValue();
            }
        }

		// If we got here, it means that there was no NAME tag for the element. 
		throw new BIOlapQueryRuntimeException(info.locale, "sdk.dac.olap.query_1010", new Object[]{"NAME", olapMetadataObject.toString()});
	}
}
