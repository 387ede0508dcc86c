/*
 * Serves the metadata finds of an XmlaConnection from an OlapMetaStore that load fills in one
 * pass. The first load or find reads the unrestricted cube, dimension, hierarchy, level, measure
 * and property rowsets, builds a schema object per row and copies matching columns into it by
 * reflection. Finds then filter one store map by calling the getters named in a filter and
 * comparing them with the arguments. The lookups tied to SAP variables return empty or null.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.IBINativeXmla;
import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;
import com.sap.ip.bi.sdk.dac.connector.olap.CommonMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.olap.MetadataNameConverter;
import com.sap.ip.bi.sdk.dac.connector.olap.OlapMetaStore;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.AttributeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.CubeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.DimensionObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.LevelBasedHierarchyObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.LevelObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.MeasureObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.OlapSchemaObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.SchemaObject;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;

/**
 * The OLAP metadata of an XmlaConnection: on first use all schemas, cubes, dimensions,
 * hierarchies, levels, measures and member properties are read from the discover rowsets into
 * the OlapMetaStore; the finds filter the store by name. The source has no SAP variables.
 */
public class XmlaMDRConnection extends CommonMDRConnection {

	/**
	 * Source of every rowset this class reads.
	 */
	private final XmlaConnection connection;
	/**
	 * Set once load has started, so the rowsets are read at most once per instance, even if a read
	 * throws.
	 */
	private boolean loaded = false;

	public XmlaMDRConnection(XmlaConnection connection) throws BIResourceException {
		// The base class is told the source is of type OTHER; the metaStore used below comes from
		// it.
		super(connection.getConnectionInfo(), BIOlapDataSourceType.OTHER);
		this.connection = connection;
	}

	/**
	 * Reads the rowsets once; each row fills the setters of its schema object that are named
	 * after its columns (CUBE_TYPE -> setCubeType).
	 */
	private void load() throws BIResourceException {
		if (loaded)
			return;
		loaded = true;
		for (Iterator i = rows(IBINativeXmla.REQUEST_TYPE_CUBES); i.hasNext();) {
			Map row = (Map) i.next();
			SchemaObject schema = new SchemaObject(s(row, "CATALOG_NAME"), s(row, "SCHEMA_NAME"));
			// Every cube row repeats its catalog and schema, so a schema is added only on its
			// first appearance; cubes are added for every row.
			if (!metaStore.containsSchema(schema))
				metaStore.addSchema(schema);
			// The catalog, schema and cube names set the object's path, and fill then copies any
			// further columns that have setters.
			metaStore.addCube((CubeObject) fill(new CubeObject(s(row, "CATALOG_NAME"), s(row, "SCHEMA_NAME"), s(row, "CUBE_NAME")), row));
		}
		for (Iterator i = rows(IBINativeXmla.REQUEST_TYPE_DIMENSIONS); i.hasNext();) {
			Map row = (Map) i.next();
			metaStore.addDimension((DimensionObject) fill(new DimensionObject(s(row, "CATALOG_NAME"), s(row, "SCHEMA_NAME"),
					s(row, "CUBE_NAME"), s(row, "DIMENSION_UNIQUE_NAME")), row));
		}
		for (Iterator i = rows(IBINativeXmla.REQUEST_TYPE_HIERARCHIES); i.hasNext();) {
			Map row = (Map) i.next();
			metaStore.addHierarchy((LevelBasedHierarchyObject) fill(new LevelBasedHierarchyObject(s(row, "CATALOG_NAME"), s(row, "SCHEMA_NAME"),
					s(row, "CUBE_NAME"), s(row, "DIMENSION_UNIQUE_NAME"), s(row, "HIERARCHY_UNIQUE_NAME")), row));
		}
		for (Iterator i = rows(IBINativeXmla.REQUEST_TYPE_LEVELS); i.hasNext();) {
			Map row = (Map) i.next();
			metaStore.addLevel((LevelObject) fill(new LevelObject(s(row, "CATALOG_NAME"), s(row, "SCHEMA_NAME"), s(row, "CUBE_NAME"),
					s(row, "DIMENSION_UNIQUE_NAME"), s(row, "HIERARCHY_UNIQUE_NAME"), s(row, "LEVEL_UNIQUE_NAME")), row));
		}
		for (Iterator i = rows(IBINativeXmla.REQUEST_TYPE_MEASURES); i.hasNext();) {
			Map row = (Map) i.next();
			metaStore.addMeasure((MeasureObject) fill(new MeasureObject(s(row, "CATALOG_NAME"), s(row, "SCHEMA_NAME"),
					s(row, "CUBE_NAME"), s(row, "MEASURE_UNIQUE_NAME")), row));
		}
		for (Iterator i = rows(IBINativeXmla.REQUEST_TYPE_PROPERTIES); i.hasNext();) {
			Map row = (Map) i.next();
			// member properties only (PROPERTY_TYPE 1), listed under their dimension
			if ("1".equals(s(row, "PROPERTY_TYPE")))
				metaStore.addAttribute((AttributeObject) fill(new AttributeObject(s(row, "CATALOG_NAME"), s(row, "SCHEMA_NAME"),
						s(row, "CUBE_NAME"), s(row, "DIMENSION_UNIQUE_NAME"), s(row, "HIERARCHY_UNIQUE_NAME"),
						s(row, "LEVEL_UNIQUE_NAME"), s(row, "PROPERTY_NAME")), row));
		}
	}

	/**
	 * The rowsets are read without restrictions, so every catalog and cube the provider lists is
	 * loaded.
	 */
	private Iterator rows(String requestType) throws BIResourceException {
		return connection.discoverSchemaRowsetasList(requestType).iterator();
	}

	private static String s(Map row, String column) {
		return (String) row.get(column);
	}

	private Object fill(OlapSchemaObject object, Map row) throws BIResourceException {
		// getMethods includes inherited public setters, so setDescription and setMofId of
		// OlapSchemaObject take DESCRIPTION and MOF_ID columns when a row has them.
		Method[] methods = object.getClass().getMethods();
		try {
			for (int i = 0; i < methods.length; i++) {
				String name = methods[i].getName();
				// An underscore goes before each capital letter except the first, then the name is
				// upper-cased: setDimensionUniqueName becomes DIMENSION_UNIQUE_NAME. Setters
				// without a matching column get null and are skipped.
				String value = name.startsWith("set") ? s(row, name.substring(3).replaceAll("(?<=.)(?=[A-Z])", "_").toUpperCase()) : null;
				// Only one-argument setters are called. An int parameter gets the text parsed as
				// an Integer, and a value that does not parse is wrapped as a resource exception.
				if (value != null && methods[i].getParameterTypes().length == 1)
					methods[i].invoke(object, new Object[]{methods[i].getParameterTypes()[0] == int.class ? (Object) Integer.valueOf(value) : value});
			}
		} catch (Exception ex) {
			throw new BIResourceException(getLocale(), ex);
		}
		return object;
	}

	/**
	 * The stored objects whose getter values equal the given names; the filter alternates getter
	 * name and value, a null value matches everything.
	 */
	private List find(Map store, String[] filter) throws BIResourceException {
		// Every find first makes sure the store is loaded.
		load();
		List found = new ArrayList();
		try {
			for (Iterator i = store.values().iterator(); i.hasNext();) {
				Object object = i.next();
				boolean match = true;
				for (int f = 0; f < filter.length; f += 2)
					match &= filter[f + 1] == null || filter[f + 1].equals(object.getClass().getMethod("get" + filter[f]).invoke(object));
				if (match)
					found.add(object);
			}
		} catch (Exception ex) {
			throw new BIResourceException(getLocale(), ex);
		}
		return found;
	}

	/**
	 * Nothing is loaded, because this source has no SAP variables.
	 */
	public void assertLoadSAPVariables(CubeObject cubeObj) {
	}

	/**
	 * Every assertLoad variant ignores its argument and runs the one full load.
	 */
	public void assertLoadSchemas() throws BIResourceException { load(); }

	public void assertLoadCubes() throws BIResourceException { load(); }

	public void assertLoadCubes(SchemaObject schemaObj) throws BIResourceException { load(); }

	public void assertLoadLevelBasedHierarchies(DimensionObject dimensionObj) throws BIResourceException { load(); }

	public void assertLoadMeasures(CubeObject cubeObj) throws BIResourceException { load(); }

	public void assertLoadAttributes(DimensionObject dimObj) throws BIResourceException { load(); }

	public void assertLoadCubeDimensionAssoc(OlapSchemaObject olapSchemaObject) throws BIResourceException { load(); }

	public void assertLoadHierarchyLevelAssoc(OlapSchemaObject olapSchemaObject) throws BIResourceException { load(); }

	public List assertFindSchema(String schemaName) throws BIResourceException {
		// The schemaName argument is compared with the stored catalog name, the same mapping the
		// ObjectFinder uses for its catalog restriction.
		return find(metaStore.getSchema(), new String[]{"CatalogName", schemaName});
	}

	public List assertFindCube(String schemaName, String cubeName) throws BIResourceException {
		return find(metaStore.getCube(), new String[]{"CatalogName", schemaName, "CubeName", cubeName});
	}

	public List assertFindDimension(String schemaName, String cubeName, String dimensionName) throws BIResourceException {
		return find(metaStore.getDimension(), new String[]{"CatalogName", schemaName, "CubeName", cubeName, "DimensionName", dimensionName});
	}

	public List assertFindMeasure(String schemaName, String cubeName, String measureName) throws BIResourceException {
		return find(metaStore.getMeasure(), new String[]{"CatalogName", schemaName, "CubeName", cubeName, "MeasureName", measureName});
	}

	/**
	 * A new empty list on each call; no variables are ever found.
	 */
	public List assertFindSAPVariable(String schemaName, String cubeName, String variableName) throws BIResourceException {
		return new ArrayList();
	}

	public List assertFindHierarchy(String schemaName, String cubeName, String dimensionName, String hierarchyName) throws BIResourceException {
		// The dimension name is converted because the store holds DIMENSION_UNIQUE_NAME values,
		// while the hierarchy is matched through getHierarchyName.
		return find(metaStore.getStore(OlapMetaStore.HIERARCHY), new String[]{"CatalogName", schemaName, "CubeName", cubeName,
				"DimensionUniqueName", MetadataNameConverter.dimensionNameToDimensionUniqueName(dimensionName), "HierarchyName", hierarchyName});
	}

	public List assertFindLevel(String schemaName, String cubeName, String dimensionName, String hierarchyName, String levelName) throws BIResourceException {
		// Dimension and hierarchy names are both converted to unique names before comparison; the
		// level is matched by its plain name.
		return find(metaStore.getStore(OlapMetaStore.LEVEL), new String[]{"CatalogName", schemaName, "CubeName", cubeName,
				"DimensionUniqueName", MetadataNameConverter.dimensionNameToDimensionUniqueName(dimensionName),
				"HierarchyUniqueName", MetadataNameConverter.dimensionNametoHierarchyUniqueName(hierarchyName), "LevelName", levelName});
	}

	/*
	 * Lookups for SAP variables, which this source does not have.
	 */
	protected LevelBasedHierarchy findHierarchyFirst(String catalogName, String schemaName, String cubeName,
			String dimensionUniqueName, String hierarchyUniqueName) {
		// Returns null, so callers resolving variable defaults get no hierarchy, member or
		// dimension.
		return null;
	}

	protected IBIMember findMember(String catalogName, String schemaName, String cubeName, String dimensionUniqueName,
			String hierarchyUniqueName, String defaultCap, BIVariant defaultValue) {
		return null;
	}

	protected Dimension findDimensionFirst(String catalogName, String schemaName, String cubeName, String dimensionUniqueName) {
		return null;
	}
}
