package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimension;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxHierarchy;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxHierarchyById;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTupleByMemc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxUserDefinedProperty;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxCubeSpecification;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIUniqueName;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * Converts metadata objects (cube, hierarchy, dimension, level, attribute) and tuples into MDX
 * model elements, caching each result in the parser info so one source object maps to one MDX
 * element within a parse.
 */
public class BIMetadataParser {
	/**
	 * category
	 */
	private final static Category category = BILoggingSetup.QUERY.getCategory();
	/**
	 * location
	 */
	private final static Location location = Location.getLocation(BIMetadataParser.class);
	/**
	 * trace
	 */
	private final static BITrace trace = new BITrace(location);
	/**
	 * assure
	 */
	private final static BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(BIMetadataParser.class,
			BILoggingSetup.QUERY.getCategory());

	/**
	 * Constructor
	 */
	protected BIMetadataParser() {
	}


	/**
	 * Parses a cube
	 * 
	 * @param omCube cube being parsed
	 * @param info parser info
	 * @return An IBIMdxCubeSpecification
	 * @throws BIOlapQueryException 
	 */
	public IBIMdxCubeSpecification parse(Cube omCube, BIParserInfo info) throws BIOlapQueryException {
		String method = "parse(Cube, BIParserInfo)";
		trace.enter(method, new Object[] { omCube, info });
		try {
			// info is dereferenced for its locale before this check runs, so a null info fails
			// with a NullPointerException rather than through the assure.
			assure.notNull(method, info.locale,omCube, info);

			// The cache is keyed by the metadata object itself, so a second parse of the same cube
			// returns the instance built first instead of a new one.
			if (info.parserCache.containsKey(omCube)) {
				return (IBIMdxCubeSpecification) info.parserCache.get(omCube);
			}

			IBIMdxCubeSpecification mdxCubeSpecification = null;

			// The cube specification holds a list of cube names; only one name, the cube's unique
			// name, is ever added here.
			List cubes = new ArrayList();
			String name = BIUniqueName.getUniqueName(omCube, info);
			cubes.add(info.mdxFactory.createCubeName(name));
			mdxCubeSpecification = info.mdxFactory.createCubeSpecification(cubes);
			// Caching before returning lets later lookups of this cube reuse the same
			// specification.
			info.parserCache.put(omCube, mdxCubeSpecification);
			return mdxCubeSpecification;
		} finally {
			trace.exit();
		}
	}


	/**
	 * Parses a hierarchy
	 * 
	 * @param omHierarchy hierarchy being parsed
	 * @param info parser info
	 * @return An IBIMdxHierarchyById
	 * @throws BIOlapQueryException 
	 */
	public IBIMdxHierarchy parse(Hierarchy omHierarchy, BIParserInfo info) throws BIOlapQueryException {
		String method = "parse(Hierarchy, BIParserInfo)";
		trace.enter(method, new Object[] { omHierarchy, info });
		try {
			assure.notNull(method, info.locale,omHierarchy, info);

			// A hit returns the element cached earlier; the cast assumes this key was only ever
			// stored by this method.
			if (info.parserCache.containsKey(omHierarchy)) {
				return (IBIMdxHierarchy) info.parserCache.get(omHierarchy);
			}

			// The hierarchy is referenced purely by its unique name, not by its position in a
			// dimension.
			IBIMdxHierarchyById mdxHierarchy = info.mdxFactory.createHierarchyById(BIUniqueName.getUniqueName(
					omHierarchy, info));
			info.parserCache.put(omHierarchy, mdxHierarchy);
			return mdxHierarchy;
		} finally {
			trace.exit();
		}

	}


	/**
	 * Parses a dimension
	 * 
	 * @param omDimension dimension being parsed
	 * @param info parser info
	 * @return An IBIMdxDimensionById
	 * @throws BIOlapQueryException 
	 */
	public IBIMdxDimension parse(Dimension omDimension, BIParserInfo info) throws BIOlapQueryException {
		String method = "parse(Dimension, BIParserInfo)";
		trace.enter(method, new Object[] { omDimension, info });
		try {
			assure.notNull(method, info.locale,omDimension, info);

			if (info.parserCache.containsKey(omDimension)) {
				return (IBIMdxDimension) info.parserCache.get(omDimension);
			}

			// As with hierarchies, the dimension element carries only its unique name.
			IBIMdxDimension mdxDimension = info.mdxFactory.createDimensionById(BIUniqueName.getUniqueName(omDimension,
					info));
			info.parserCache.put(omDimension, mdxDimension);
			return mdxDimension;
		} finally {
			trace.exit();
		}
	}


	/**
	 * Parses a level
	 * 
	 * @param omLevel level being parsed
	 * @param info parser info
	 * @return An IBIMdxLevelById
	 * @throws BIOlapQueryException 
	 */
	public IBIMdxLevel parse(Level omLevel, BIParserInfo info) throws BIOlapQueryException {
		String method = "parse(Level, BIParserInfo)";
		trace.enter(method, new Object[] { omLevel, info });
		try {
			assure.notNull(method, info.locale,omLevel, info);

			if (info.parserCache.containsKey(omLevel)) {
				return (IBIMdxLevel) info.parserCache.get(omLevel);
			}

			// The level element is built from the unique name alone and cached under the level
			// object.
			IBIMdxLevel mdxLevel = info.mdxFactory.createLevelById(BIUniqueName.getUniqueName(omLevel, info));

			info.parserCache.put(omLevel, mdxLevel);
			return mdxLevel;
		} finally {
			trace.exit();
		}
	}


	/**
	 * Parses a property
	 * 
	 * @param omAttribute attribute being parsed
	 * @param info parser info
	 * @return An IBIMdxUserDefinedProperty
	 * @throws BIOlapQueryException 
	 */
	public IBIMdxProperty parse(Attribute omAttribute, BIParserInfo info) throws BIOlapQueryException {
		String method = "parse(Attribute, BIParserInfo)";
		trace.enter(method, new Object[] { omAttribute, info });
		try {
			assure.notNull(method, info.locale,omAttribute, info);

			if (info.parserCache.containsKey(omAttribute)) {
				return (IBIMdxProperty) info.parserCache.get(omAttribute);
			}

			// Every attribute becomes a user defined property referenced by its unique name.
			String id = BIUniqueName.getUniqueName(omAttribute, info);
			IBIMdxUserDefinedProperty mdxProperty = info.mdxFactory.createUserDefinedPropertyById(id);

			info.parserCache.put(omAttribute, mdxProperty);
			return mdxProperty;
		} finally {
			trace.exit();
		}
	}


	/**
	 * Parses an IBITuple object to a MDX tupleByMemc
	 * 
	 * @param ibiTuple BITupleElement being parsed
	 * @param info parser info
	 * @return The corresponding MDX tupleByMemc
	 */
	public IBIMdxTupleByMemc parse(IBITuple ibiTuple, BIParserInfo info) throws BIOlapQueryException {
        String method = "parse(IBITuple, BIParserInfo)";
        trace.enter(method, new Object[] { ibiTuple, info });
        try {
            assure.notNull(method, info.locale, ibiTuple, info);
            // Tuples share the same cache as metadata objects, so a repeated tuple yields the same
            // MDX tuple with the same member objects.
            if (info.parserCache.containsKey(ibiTuple)) {
                return (IBIMdxTupleByMemc) info.parserCache.get(ibiTuple);
            }
            IBIMdxTupleByMemc mdxTuple = info.mdxFactory.createTupleByMemc();
    
            // Members are added in the tuple's own order; an empty member list gives an empty
            // tuple.
            for (Iterator it = ibiTuple.getMember().iterator(); it.hasNext();) {
                // Each member goes through the member parser, which may apply its own caching.
                IBIMdxMember member = info.parserFactory.getMemberParser().parse((IBIMember) it.next(), info);
                mdxTuple.addMember(member);
            }
            info.parserCache.put(ibiTuple, mdxTuple);
            return mdxTuple;
        } finally {
            trace.exit();
        }
	}


	/**
	 * Parses an IBITuple object to a MDX tupleByMemc. The passed IBIMdxMember is placed in place of
	 * the member of the passed dimension.
	 * 
	 * @param ibiTuple BITupleElement being parsed
	 * @param dimension we substitute a valid member for this dimension
	 * @param mdxSubstituteMember we use this member instead of the actual member for a dimension
	 * @param info parser info
	 * @return The corresponding MDX tupleByMemc
	 */
	public IBIMdxTupleByMemc parse(IBITuple ibiTuple, Dimension dimension, IBIMdxMember mdxSubstituteMember,
			BIParserInfo info) throws BIOlapQueryException {
        String method = "parse(IBITuple, Dimension, IBIMdxMember, BIParserInfo)";
        trace.enter(method, new Object[] { ibiTuple, dimension, mdxSubstituteMember, info });
        try {
            // The substituted result depends on the extra arguments, so this variant neither reads
            // nor writes the cache; caching it under the tuple alone would hand the substituted
            // tuple back to plain parse calls.
            assure.notNull(method, info.locale, ibiTuple, dimension, mdxSubstituteMember, info);
            IBIMdxTupleByMemc mdxTuple = info.mdxFactory.createTupleByMemc();
    
            IBIMember member;
            IBIMdxMember memberToAdd;
            for (Iterator it = ibiTuple.getMember().iterator(); it.hasNext();) {
                member = (IBIMember) it.next();
    
                // check if member is for the passed dimension
                if (member.getDimension() == dimension) {
                    // we are for the item to substitute
                    memberToAdd = mdxSubstituteMember;
                } else {
                    // parse a different valid member
                    memberToAdd = info.parserFactory.getMemberParser().parse(member, info);
                }
                mdxTuple.addMember(memberToAdd);
            }
    
            return mdxTuple;
        } finally {
            trace.exit();
        }
		}

}
