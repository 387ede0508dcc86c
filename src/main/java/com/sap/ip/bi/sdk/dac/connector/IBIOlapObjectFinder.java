/*
 * Declares lookups of OLAP metadata by name, down the path schema, cube, dimension, hierarchy,
 * level and member, plus the measures of a cube. Most lookups come in two forms. One takes the
 * full chain of ancestor names from the schema down. The other starts from an object already
 * found, such as a Schema, Cube, LevelBasedHierarchy or Level, so the result of one call can feed
 * the next.
 */
package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.dac.connector.olap.BITreeOperator;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.analysis.olap.Schema;

/**
 * Finds OLAP metadata by name. A null name does not restrict the search. The find methods return
 * the list of matches, the findXxxFirst methods the first match or null.
 */
public interface IBIOlapObjectFinder
{
    public Schema findSchemaFirst(String schemaName) throws BIResourceException;

    public Cube findCubeFirst(String schemaName, String cubeName) throws BIResourceException;

    /**
     * Takes the Schema that findSchemaFirst returned instead of its name, so the schema is not
     * looked up again.
     */
    public Cube findCubeFirst(Schema schema, String cubeName) throws BIResourceException;

    public Dimension findDimensionFirst(String schemaName, String cubeName, String dimensionName) throws BIResourceException;

    /**
     * Searches only the dimensions of the given cube, such as one returned by findCubeFirst.
     */
    public List findDimension(Cube cube, String dimensionName) throws BIResourceException;

    public LevelBasedHierarchy findHierarchyFirst(String schemaName, String cubeName, String dimensionName, String hierarchyName) throws BIResourceException;

    public Level findLevelFirst(String schemaName, String cubeName, String dimensionName, String hierarchyName, String levelName) throws BIResourceException;

    /**
     * Searches only the levels of the given hierarchy, such as one returned by findHierarchyFirst.
     */
    public List findLevel(LevelBasedHierarchy hierarchy, String levelName) throws BIResourceException;

    /**
     * The tree operator selects the named member itself (SELF) or its relatives.
     */
    public List findMember(String schemaName, String cubeName, String dimensionName, String hierarchyName,
            String levelName, String memberName, BITreeOperator treeOperator) throws BIResourceException;

    /**
     * Returns a single IBIMember where findMember returns a raw List; the tree operator applies as
     * it does in findMember.
     */
    public IBIMember findMemberFirst(String schemaName, String cubeName, String dimensionName, String hierarchyName,
            String levelName, String memberName, BITreeOperator treeOperator) throws BIResourceException;

    /**
     * Starts from a Level object, so no schema, cube, dimension or hierarchy names are needed.
     */
    public List findMember(Level level, String memberName, BITreeOperator treeOperator) throws BIResourceException;

    /**
     * Measures hang directly on the cube, with no dimension in their path.
     */
    public List findMeasure(Cube cube, String measureName) throws BIResourceException;
}
