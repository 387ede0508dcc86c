package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.olap.schema.AttributeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.CubeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.DimensionObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.LevelBasedHierarchyObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.LevelObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.MeasureObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.OlapSchemaObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.SchemaObject;
import com.sap.ip.bi.sdk.util.impl.MultiHash;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Registry of OLAP schema objects, after the relational MetaStore. Single-level keys are each
 * object's toString(); the "X->Y" stores group children under the parent's qualified name, which
 * the child gives through its getQualified...Name() methods. The set lookups return an empty set
 * when nothing is stored.
 */
public class OlapMetaStore extends MultiHash {
	/**
	 * OBJECT and INSTANCE hold each entry twice, once under its MOF id and once under its
	 * toString(), so both kinds of lookup use one map.
	 */
	public static final String OBJECT = "OBJECT";
	public static final String INSTANCE = "INSTANCE";
	public static final String SCHEMA = "SCHEMA";
	public static final String SCHEMA_CUBE = "SCHEMA->CUBE";
	public static final String CUBE = "CUBE";
	public static final String CUBE_DIMENSION = "CUBE->DIMENSION";
	public static final String DIMENSION = "DIMENSION";
	public static final String DIMENSION_HIERARCHY = "DIMENSION->HIERARCHY";
	public static final String HIERARCHY = "HIERARCHY";
	public static final String HIERARCHY_LEVEL = "HIERARCHY->LEVEL";
	public static final String DIMENSION_LEVEL = "DIMENSION->LEVEL";
	public static final String LEVEL = "LEVEL";
	public static final String CUBE_MEASURE = "CUBE->MEASURE";
	public static final String MEASURE = "MEASURE";
	public static final String DIMENSION_ATTRIBUTE = "DIMENSION->ATTRIBUTE";
	public static final String ATTRIBUTE = "ATTRIBUTE";
	public static final String CUBE_SAPVARIABLE = "CUBE->SAPVARIABLE";
	public static final String SAPVARIABLE = "SAPVARIABLE";
	/**
	 * Tagged value instances, listed under the MOF id of the element they tag.
	 */
	public static final String TAGGEDVALUES_INSTANCE = "OBJECT->TAGGEDVALUES";

	public OlapMetaStore(){
		super();
	}

	/*
	 * Objects and their M1 instances
	 */
	public OlapSchemaObject getObjectByMofId(String mofId){
		// Only objects registered through putInstance are found. Ids given only to
		// putInstanceByMofId have no object and give null.
		return (OlapSchemaObject)getStore(OBJECT).get(mofId);
	}

	public Object getInstance(OlapSchemaObject obj){
		return getStore(INSTANCE).get(obj.toString());
	}

	public Object getInstanceByMofId(String mofId){
		return getStore(INSTANCE).get(mofId);
	}

	/**
	 * Registers object and instance under both the MOF id and the qualified name, like
	 * MetaStore.putInstance.
	 */
	public void putInstance(OlapSchemaObject obj, Object instance){
		// A null object is skipped without error.
		if(obj != null){
			add(OBJECT, obj.getMofId(), obj);
			// getInstance(obj) and containsCube-style lookups use the toString() key.
			// getObjectByMofId and getInstanceByMofId use the MOF id key.
			add(OBJECT, obj.toString(), obj);
			add(INSTANCE, obj.getMofId(), instance);
			add(INSTANCE, obj.toString(), instance);
		}
	}

	/**
	 * For instances that have no schema object, such as associations and tagged values.
	 */
	public void putInstanceByMofId(String mofId, Object instance){
		if(mofId != null){
			add(INSTANCE, mofId, instance);
		}
	}

	public void AddTaggedValue(String mofId, Object taggedValue){
		// Several tagged values can share one MOF id, so they go to a multi-valued store.
		addMultiple(TAGGEDVALUES_INSTANCE, mofId, taggedValue);
	}

	/*
	 * Schemas
	 */
	public void addSchema(SchemaObject schema){
		if(schema != null){
			add(SCHEMA, schema.toString(), schema);
		}
	}

	public boolean containsSchema(SchemaObject schema){
		// The key is toString(), as in addSchema. The argument must not be null.
		return getSchema().containsKey(schema.toString());
	}

	public Map getSchema(){
		return getStore(SCHEMA);
	}

	/**
	 * The schema owning the given cube.
	 */
	public SchemaObject getSchema(CubeObject cube){
		// This finds the schema only if the cube's getQualifiedSchemaName() equals the schema's
		// toString(), the key addSchema used. Otherwise it gives null.
		return (SchemaObject)getSchema().get(cube.getQualifiedSchemaName());
	}

	/**
	 * The schema owning the given dimension.
	 */
	public SchemaObject getSchema(DimensionObject dimension){
		return (SchemaObject)getSchema().get(dimension.getQualifiedSchemaName());
	}

	/*
	 * Cubes
	 */
	public void addCube(CubeObject cube){
		if(cube != null){
			add(CUBE, cube.toString(), cube);
			// getCube(schema) reads this set back by schema.toString(), so the two names must
			// agree.
			addMultiple(SCHEMA_CUBE, cube.getQualifiedSchemaName(), cube);
		}
	}

	public boolean containsCube(CubeObject cube){
		return getCube().containsKey(cube.toString());
	}

	public Map getCube(){
		return getStore(CUBE);
	}

	public Set getCube(SchemaObject schema){
		return children(SCHEMA_CUBE, schema.toString());
	}

	/*
	 * Dimensions
	 */
	public void addDimension(DimensionObject dimension){
		if(dimension != null){
			add(DIMENSION, dimension.toString(), dimension);
			addMultiple(CUBE_DIMENSION, dimension.getQualifiedCubeName(), dimension);
		}
	}

	public Map getDimension(){
		return getStore(DIMENSION);
	}

	public Set getDimension(CubeObject cube){
		return children(CUBE_DIMENSION, cube.toString());
	}

	/*
	 * Hierarchies
	 */
	public void addHierarchy(LevelBasedHierarchyObject hierarchy){
		if(hierarchy != null){
			add(HIERARCHY, hierarchy.toString(), hierarchy);
			addMultiple(DIMENSION_HIERARCHY, hierarchy.getQualifiedDimensionName(), hierarchy);
		}
	}

	public Set getHierarchy(DimensionObject dimension){
		return children(DIMENSION_HIERARCHY, dimension.toString());
	}

	/**
	 * The hierarchy owning the given level.
	 */
	public LevelBasedHierarchyObject getHierarchy(LevelObject level){
		// The HIERARCHY store is keyed by the hierarchy's toString(), which is its
		// getQualifiedHierarchyName(). The level's name of the same form finds it.
		return (LevelBasedHierarchyObject)getStore(HIERARCHY).get(level.getQualifiedHierarchyName());
	}

	/*
	 * Levels, listed under their hierarchy and under their dimension
	 */
	public void addLevel(LevelObject level){
		if(level != null){
			add(LEVEL, level.toString(), level);
			// Each level is listed twice. getLevel(dimension) therefore returns the levels of all
			// hierarchies of the dimension together.
			addMultiple(HIERARCHY_LEVEL, level.getQualifiedHierarchyName(), level);
			addMultiple(DIMENSION_LEVEL, level.getQualifiedDimensionName(), level);
		}
	}

	public Set getLevel(LevelBasedHierarchyObject hierarchy){
		return children(HIERARCHY_LEVEL, hierarchy.toString());
	}

	public Set getLevel(DimensionObject dimension){
		return children(DIMENSION_LEVEL, dimension.toString());
	}

	/*
	 * Measures
	 */
	public void addMeasure(MeasureObject measure){
		if(measure != null){
			add(MEASURE, measure.toString(), measure);
			addMultiple(CUBE_MEASURE, measure.getQualifiedCubeName(), measure);
		}
	}

	public Map getMeasure(){
		return getStore(MEASURE);
	}

	public Set getMeasure(CubeObject cube){
		return children(CUBE_MEASURE, cube.toString());
	}

	/*
	 * Attributes (member properties), listed under their dimension
	 */
	public void addAttribute(AttributeObject attribute){
		if(attribute != null){
			add(ATTRIBUTE, attribute.toString(), attribute);
			addMultiple(DIMENSION_ATTRIBUTE, attribute.getQualifiedDimensionName(), attribute);
		}
	}

	public Set getAttribute(DimensionObject dimension){
		return children(DIMENSION_ATTRIBUTE, dimension.toString());
	}

	/*
	 * SAP variables
	 */
	public Map getSAPVariable(){
		return getStore(SAPVARIABLE);
	}

	public Set getSAPVariable(CubeObject cube){
		return children(CUBE_SAPVARIABLE, cube.toString());
	}

	private Set children(String store, String parent){
		// The cast relies on addMultiple keeping one Set per parent key.
		Set set = (Set) getStore(store).get(parent);
		// The empty result is the shared immutable set, so callers must not add to a returned set.
		return (set == null) ? Collections.EMPTY_SET : set;
	}
}
