package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.dac.olap.query.impl.factory.BIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Used to find the unique names of OLAP Metadata objects.
 * The methods all have the format "getUniqueName". All methods are static.
 */

public class BIUniqueName {
	
	////////////////////////////////////////////////////
	//                  CONSTANTS
	////////////////////////////////////////////////////
	/**
	 * Mandatory member properties; their names are returned as unique names unchanged.
	 */
	private final static String[] mandatoryProperties = new String[] { 
		"MEMBER_UNIQUE_NAME", 
		"MEMBER_NAME", 
		"MEMBER_CAPTION",
		"CATALOG_NAME",
		"SCHEMA_NAME",
		"CUBE_NAME",
		"DIMENSION_UNIQUE_NAME",
		"HIERARCHY_UNIQUE_NAME",
		"LEVEL_UNIQUE_NAME",
		"LEVEL_NUMBER",
		"MEMBER_TYPE",
		"MEMBER_GUID",
		"MEMBER_ORDINAL",
		"CHILDREN_CARDINALITY",
		"PARENT_LEVEL",
		"PARENT_UNIQUE_NAME",
		"PARENT_COUNT",
		"DESCRIPTION"
	};

	////////////////////////////////////////////////////
	//              CONSTRUCTION / LIFECYCLE
	////////////////////////////////////////////////////
	/**
	 * Hide the constructor
	 */
	private BIUniqueName() {
	}

	////////////////////////////////////////////////////
	//                ACCESS / QUERY
	////////////////////////////////////////////////////
	/**
	 * Get the unique name of an Olap Metadata element. Unlike a Name (Caption), a Unique Name object must be unique within a cube.
	 * The unique name of a cube is its bracketed name.
	 * 
	 * @param cube to get the unique name for.
	 * @param info parser info
	 * @return The unique name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getUniqueName(Cube cube, BIParserInfo info)
		throws BIOlapQueryException {
		// A cube has no unique-name tag, so its bracketed name is used instead.
		return BIName.getName(cube, info);
	}

	/**
	 * Get the unique name of an Olap Metadata element. Unlike a Name (Caption), a Unique Name object must be unique within a cube.
	 * 
	 * @param dimension to get the unique name for.
	 * @param info parser info
	 * @return The unique name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getUniqueName(Dimension dimension, BIParserInfo info)
		throws BIOlapQueryException {
		return getUniqueNameInternal(dimension, info);
	}

	/**
	 * Get the unique name of an Olap Metadata element. Unlike a Name (Caption), a Unique Name object must be unique within a cube.
	 * 
	 * @param hierarchy to get the unique name for.
	 * @param info parser info
	 * @return The unique name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getUniqueName(Hierarchy hierarchy, BIParserInfo info)
		throws BIOlapQueryException {
		return getUniqueNameInternal(hierarchy, info);
	}

	/**
	 * Get the unique name of an Olap Metadata element. Unlike a Name (Caption), a Unique Name object must be unique within a cube.
	 * 
	 * @param level to get the unique name for.
	 * @param info parser info
	 * @return The unique name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getUniqueName(Level level, BIParserInfo info)
		throws BIOlapQueryException {
		return getUniqueNameInternal(level, info);
	}

	/**
	 * Get the unique name of an Olap Metadata element. Unlike a Name (Caption), a Unique Name object must be unique within a cube.
	 * 
	 * @param member to get the unique name for.
	 * @param info parser info
	 * @return The unique name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getUniqueName(IBIMember member, BIParserInfo info)
		throws BIOlapQueryException {
		return getUniqueNameInternal(member, info);
	}

	/**
	 * Get the unique name of an Olap Metadata element. Unlike a Name (Caption), a Unique Name object must be unique within a cube.
	 * 
	 * @param attribute to get the unique name for.
	 * @param info parser info
	 * @return The unique name of the OLAP Metadata element.
	 * @throws BIOlapQueryException
	 */
	public static String getUniqueName(Attribute attribute, BIParserInfo info)
		throws BIOlapQueryException {
		return getUniqueNameInternal(attribute, info);
	}

	/**
	 * Internal implementation to get the Unique Name of an OLAP Metadata element as a string using its tagged values.
	 * 
	 * @param olapMetadataObject to get the unique name for.
	 * @param info parser info
	 * @return The unique name of the OLAP Metadata element.
	 */
	private static String getUniqueNameInternal(
		ModelElement olapMetadataObject,
		BIParserInfo info) {

		((BIQueryFactory) info.olap.getQueryFactory()).getCorePackage();

		String key = null;
		if (olapMetadataObject instanceof Dimension) {
			key = "DIMENSION_UNIQUE_NAME"; 
		} else if (olapMetadataObject instanceof Hierarchy) {
			key = "HIERARCHY_UNIQUE_NAME";
		} else if (olapMetadataObject instanceof Level) {
			key = "LEVEL_UNIQUE_NAME";
		} else if (olapMetadataObject instanceof IBIMember) {
			key = "MEMBER_UNIQUE_NAME";
		} else if (olapMetadataObject instanceof org.omg.cwm.objectmodel.core.Attribute) {
			org.omg.cwm.objectmodel.core.Attribute attribute =
				(org.omg.cwm.objectmodel.core.Attribute) olapMetadataObject;
			// Mandatory properties are identified by their plain name, without a dimension prefix.
			for (int i = 0; i < mandatoryProperties.length; i++) {
				if (mandatoryProperties[i].equals(attribute.getName())) {
					return attribute.getName();
				}
			}
			String prefix = null;
			// The prefix is always read from the attribute's DIMENSION_UNIQUE_NAME tag. A missing
			// tag becomes a runtime exception.
			if ((prefix == null) || (prefix.equals("")))
			{
				try {
					prefix =
						BITaggedValues.getTaggedValue(
							olapMetadataObject,
							"DIMENSION_UNIQUE_NAME",
							info);
				} catch (BIOlapQueryException e) {
					throw new BIOlapQueryRuntimeException(
						info.locale,
						e);
				}
			}
			 String suffix = null;
			suffix = ((org.omg.cwm.objectmodel.core.Attribute)
				olapMetadataObject)
					.getName();
			if (suffix == null) {
				try {
					suffix =
						BITaggedValues.getTaggedValue(
							olapMetadataObject,
							"PROPERTY_NAME",
							info);
				} catch (BIOlapQueryException e) {
					throw new BIOlapQueryRuntimeException(
						info.locale,
						e);
				}
			}
			// Worked example: a prefix of [D] and a name of P give [D].[P].
			if (!suffix.startsWith("[") || !suffix.endsWith("]")) {
				suffix = "[" + suffix + "]";
			}
			return prefix + "." + suffix;
		} else {
			throw new BIOlapQueryRuntimeException(info.locale, "sdk.dac.olap.query_1009", new Object[]{olapMetadataObject.toString()});
		}
		// This point is reached only for dimensions, hierarchies, levels and members, which are
		// the cases that set key.
		try {
			return BITaggedValues.getTaggedValue(
				olapMetadataObject,
				key,
				info);
		} catch (BIOlapQueryException e) {
			throw new BIOlapQueryRuntimeException(info.locale, "sdk.dac.olap.query_1010", new Object[]{"UNIQUE NAME", olapMetadataObject.toString()}, e);
		}
	}
}
