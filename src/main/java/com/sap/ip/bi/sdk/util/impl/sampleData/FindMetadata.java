/*
 * Looks up OLAP metadata objects (cube, dimension, hierarchy, level, member and attribute) by name
 * through the object finder of an IBIOlap connection. Each checked lookup failure becomes an
 * unchecked exception, so callers need no throws clauses. Every lookup passes null for the leading
 * catalog or schema argument. Most lookups take the first match, but the five-argument getMember
 * fetches all matches and keeps the one whose MEMBER_UNIQUE_NAME tagged value fits, using
 * getByTaggedValue. Attribute lookups scan the dimension's features, and for names listed in
 * MANDATORY_PROPERTIES they return an attribute created on that call.
 */
package com.sap.ip.bi.sdk.util.impl.sampleData;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.olap.BITreeOperator;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.analysis.olap.Schema;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

public class FindMetadata
{
    /**
     * Connection kept after construction for reading tagged values and for reaching the query
     * factory.
     */
    private final IBIOlap olap;
    /**
     * Obtained once in the constructor and shared by every lookup method.
     */
    private final IBIOlapObjectFinder finder;

    /**
     * Property names for which getAttribute returns a newly created attribute, even when the
     * dimension's features already hold one with that name. Membership uses exact, case-sensitive
     * String equality.
     */
    private final static Set MANDATORY_PROPERTIES = new HashSet(Arrays.asList(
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

    ));

    /**
     * Declared to throw Exception because fetching the object finder may fail. A failure here
     * leaves no instance.
     */
    public FindMetadata(IBIOlap olap) throws Exception
    {
        this.olap = olap;
        this.finder = olap.getObjectFinder();
    }

    public Cube getCube(String cubeName)
    {
        Cube cube = null;
        try
        {
            // The cast on null selects which findCubeFirst overload is called. The catch keeps the
            // caught exception as the cause of a BIRuntimeException.
            cube = finder.findCubeFirst((Schema) null, cubeName);
        }
        catch (Exception e)
        {
            throw new BIRuntimeException(Locale.getDefault(), e);
        }
        return cube;
    }

    public Dimension getDimension(String cubeName, String dimensionName)
    {
        Dimension dimension = null;
        try
        {
            dimension = finder.findDimensionFirst((String)null, cubeName, dimensionName);
        }
        catch (Exception e)
        {
            throw new BIRuntimeException(Locale.getDefault(), e);
        }
        return dimension;
    }

    public LevelBasedHierarchy getLevelBasedHierarchy(String cubeName, String dimensionName, String hierarchyName)
    {
        LevelBasedHierarchy levelBasedHierarchy = null;
        try
        {
            levelBasedHierarchy = finder.findHierarchyFirst((String)null, cubeName, dimensionName, hierarchyName);
        }
        catch (Exception e)
        {
            // Unlike getCube and getDimension, this puts only the text of the caught exception
            // into a plain RuntimeException. The original type and stack trace survive only inside
            // the message.
            throw new RuntimeException(e == null ? null : e.toString());
        }
        return levelBasedHierarchy;
    }

    public Level getLevel(String cubeName, String dimensionName, String levelName)
    {
        Level level = null;
        try
        {
            // The hierarchy argument is null, so the level is matched by cube, dimension and level
            // name alone.
            level = finder.findLevelFirst((String) null, cubeName, dimensionName, null, levelName);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e == null ? null : e.toString());
        }
        return level;
    }

    public IBIMember getMember(String cubeName,
                               String dimensionName,
                               String memberName)
    {
        IBIMember member = null;
        try
        {
            // Returns the first member named memberName with the SELF tree operator. No level or
            // unique name narrows the search; where names repeat, the five-argument overload picks
            // one by unique name.
            member = finder.findMemberFirst((String)null, cubeName, dimensionName, null,
                                            null, memberName, BITreeOperator.SELF);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e == null ? null : e.toString());
        }
        return member;
    }

    public IBIMember getMember(String cubeName,
                               String dimensionName,
                               String levelName,
                               String memberName,
                               String memberUniqueName)
    {
        IBIMember member = null;
        try
        {
            // All members matching the level and name are fetched, then narrowed to the one whose
            // MEMBER_UNIQUE_NAME tag equals memberUniqueName. The result is null when none
            // matches.
            List members = finder.findMember((String)null, cubeName, dimensionName, null,
                                             levelName, memberName, BITreeOperator.SELF);
            member = (IBIMember) getByTaggedValue(members, "MEMBER_UNIQUE_NAME", memberUniqueName);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e == null ? null : e.toString());
        }
        return member;
    }

    public Attribute getAttribute(String  cubeName,
                                  String  dimensionName,
                                  String  attributeName)
    {
        Attribute attribute = null;
        try
        {
            Dimension dimension = finder.findDimensionFirst((String)null, cubeName, dimensionName);
            // Each feature is cast to Attribute, so a feature of another type ends in a
            // ClassCastException wrapped as a RuntimeException. The first feature whose name
            // equals attributeName wins and stops the loop. If nothing matches and the name is not
            // mandatory, null is returned.
            for (Iterator i = dimension.getFeature().iterator();i.hasNext();)
            {
                Attribute loopAttribute = (Attribute)i.next();
                if (loopAttribute.getName().equals(attributeName))
                {
                    attribute = loopAttribute;
                    break;
                }
            }
            // Mandatory XMLA properties are always answered with a newly created attribute
            if (MANDATORY_PROPERTIES.contains(attributeName))
            {
                // For example, "MEMBER_CAPTION" yields a new attribute on every call even if the
                // loop found one. A name such as "Color" yields the matching feature or null.
                attribute = olap.getQueryFactory().getMetadataFactory().createAttribute(attributeName, null);
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e == null ? null : e.toString());
        }
        return attribute;
    }

    /**
     * Returns the first element whose tag named tag carries exactly value, else null. Every
     * element must be a ModelElement. Per element, only the first tagged value with a matching tag
     * is checked: its value decides, and the break skips any later tag of the same name. For
     * example, seeking "[M]" over elements tagged "[F]" then "[M]", the first element fails and is
     * left, and the second is returned.
     */
    private ModelElement getByTaggedValue(Collection objects, String tag, String value)
    {
        for (Iterator i = objects.iterator(); i.hasNext();)
        {
            ModelElement modelElement = (ModelElement) i.next();
            Collection taggedValues = null;
            try
            {
                taggedValues = olap.getTaggedValue(modelElement);
            }
            catch (Exception e)
            {
                throw new BIRuntimeException(Locale.getDefault(), e);
            }
            for (Iterator j = taggedValues.iterator();j.hasNext();)
            {
                TaggedValue taggedValue = (TaggedValue)j.next();
                if (taggedValue.getTag().equals(tag))
                {
                    if (taggedValue.getValue().equals(value))
                    {
                        return modelElement;
                    }
                    break;
                }
            }
        }
        return null;
    }
}
