/*
 * Opens an olap4j connection through JDBC and serves the SDK's OLAP, relational and native
 * discover interfaces over it. A query of the query model goes through the anonymous BIOlap, which
 * builds an MDX generator, runs the generated MDX through execute and lets the generator
 * post-process the result. Plain MDX text runs directly, and each cell set is copied into a
 * BIDataSet of cells plus one axis cursor per axis. Discover requests map onto the
 * OlapDatabaseMetaData rowset methods, and the metadata connections created by connectMdr and
 * connectMDRRelational, as well as the nested ObjectFinder, read their data through those rowsets.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.BIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.BIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIRestriction;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionDetails;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.IBINativeXmla;
import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.connector.olap.BITreeOperator;
import com.sap.ip.bi.sdk.dac.connector.olap.CommonRelationalConnection;
import com.sap.ip.bi.sdk.dac.connector.olap.MetadataNameConverter;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.impl.QueryExecuter;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.BIMdxGenerator;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.IBIMdxGenerator;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.msolap.BIMsOlapParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQuery;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.BICellStatus;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BICursorColumn;
import com.sap.ip.bi.sdk.dac.result.impl.BIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.impl.BILogonLanguage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jmi.reflect.RefPackage;

import org.olap4j.Cell;
import org.olap4j.CellSet;
import org.olap4j.CellSetAxis;
import org.olap4j.OlapConnection;
import org.olap4j.OlapDatabaseMetaData;
import org.olap4j.OlapStatement;
import org.olap4j.Position;
import org.olap4j.metadata.Hierarchy;
import org.olap4j.metadata.Member;
import org.olap4j.metadata.Property;
import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * OLAP connection to an XMLA-style provider through olap4j: metadata comes from the
 * OlapDatabaseMetaData rowsets, queries run as MDX and their cell sets become data sets. Keys:
 * Driver (olap4j driver class), Url (its connect string), UserName, Password, Language.
 */
public class XmlaConnection extends CommonRelationalConnection implements IBIOlap, IBIConnectionDetails, IBINativeXmla {

	/**
	 * Unwrapped from the JDBC connection in the constructor and never replaced. Statements,
	 * metadata rowsets, close and isAlive all use it, and the relational view hands it out as its
	 * native JDBC connection.
	 */
	private final OlapConnection olapConnection;

	/**
	 * The query side of IBIOlap: makes the MDX generator of a query, runs its MDX and lets it
	 * complete the data set.
	 */
	private final BIOlap olap = new BIOlap() {
		public IBIConnectionInfo getConnectionInfo() { return connectionInfo; }
		public BIOlapDataSourceType getDataSourceType() { return BIOlapDataSourceType.OTHER; }
		// The generator is built with the MS OLAP parser factory and with this BIOlap, so the
		// generator's callbacks reach the delegations below.
		public Object createQueryParser(IBIQuery query) {
			return BIMdxGenerator.createMdxGenerator(query, BIMsOlapParserFactory.getInstance(), this);
		}
		public Object transform(Object queryParser) throws BIResourceException {
			try {
				// The generated MDX text is the transformed form of the query; a generation
				// failure is rethrown as a resource exception in the connection's locale.
				return ((IBIMdxGenerator) queryParser).getMdxExpression();
			} catch (BIOlapQueryException ex) {
				throw new BIResourceException(connectionInfo.getLocale(), ex);
			}
		}
		public IBIDataSet executeInternal(Object queryParser) throws BIResourceException {
			try {
				// transform yields a String, so execute takes its MDX branch rather than the
				// query-executer branch. The generator then completes the returned data set in
				// doPostProcessing.
				return ((IBIMdxGenerator) queryParser).doPostProcessing(execute(transform(queryParser)));
			} catch (BIOlapQueryException ex) {
				throw new BIResourceException(connectionInfo.getLocale(), ex);
			}
		}
		// These forward to the enclosing connection, so the BIOlap and the connection give the
		// same answers for support flags, cubes, schemas, packages, execution and the finder.
		public Boolean supports(IBIOlap.Supports supports) { return XmlaConnection.this.supports(supports); }
		public List getCube() throws BIResourceException { return XmlaConnection.this.getCube(); }
		public List getSchema() throws BIResourceException { return XmlaConnection.this.getSchema(); }
		public RefPackage getRefPackage(Class c) throws BIResourceException { return XmlaConnection.this.getRefPackage(c); }
		public IBIDataSet execute(Object request) throws BIResourceException { return XmlaConnection.this.execute(request); }
		public IBIOlapObjectFinder getObjectFinder() throws BIResourceException { return XmlaConnection.this.getObjectFinder(); }
	};

	/**
	 * connectionInfo is set before the try so that the catch can localize its message. A missing
	 * UserName becomes "" there, and Language is turned into a locale.
	 */
	public XmlaConnection(Properties properties) throws BIResourceException {
		connectionInfo = new BIConnectionInfo(properties.getProperty(BIConnectionConstants.USERNAME.toString(), ""),
				BILogonLanguage.getLocale(properties.getProperty(BIConnectionConstants.LANGUAGE.toString())));
		try {
			// Loading the driver class lets it register with DriverManager. A missing Driver key
			// fails here and is reported as the connect error with the Url.
			Class.forName(properties.getProperty("Driver"));
			String user = properties.getProperty(BIConnectionConstants.USERNAME.toString());
			// An absent or empty UserName connects with the Url alone; otherwise UserName and
			// Password are passed with it.
			Connection connection = user == null || user.length() == 0 ? DriverManager.getConnection(properties.getProperty("Url"))
					: DriverManager.getConnection(properties.getProperty("Url"), user, properties.getProperty(BIConnectionConstants.PASSWORD.toString()));
			// A driver whose connection is not an olap4j OlapConnection fails the unwrap, and that
			// failure is wrapped like any other connect error.
			olapConnection = connection.unwrap(OlapConnection.class);
		} catch (Exception ex) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.xmla_1000", new Object[]{properties.getProperty("Url")}, ex);
		}
	}

	/**
	 * The OLAP metadata reads its rowsets back through this connection's
	 * discoverSchemaRowsetasList.
	 */
	public void connectMdr() throws BIResourceException {
		mdr = new XmlaMDRConnection(this);
	}

	protected void connectMDRRelational() throws BIResourceException {
		mdrRelational = new XmlaMDRConnectionRelational(this);
	}

	public IBIConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public void close() throws BIResourceException {
		try {
			olapConnection.close();
		} catch (Exception ex) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_2003", ex);
		}
	}

	public boolean isAlive() throws BIResourceException {
		try {
			return !olapConnection.isClosed();
		} catch (Exception ex) {
			throw new BIResourceException(connectionInfo.getLocale(), ex);
		}
	}

	/*
	 * IBIOlap
	 */
	public Boolean supports(IBIOlap.Supports supports) { return Boolean.FALSE; }

	public IBIQuery createQuery(Cube cube) throws BIOlapQueryException { return olap.createQuery(cube); }

	public IBIQueryFactory getQueryFactory() { return olap.getQueryFactory(); }

	public Collection getTaggedValue(ModelElement element) throws BIResourceException { return olap.getTaggedValue(element); }

	/**
	 * Created on first request and kept in the inherited field, so later calls share one finder.
	 */
	public IBIOlapObjectFinder getObjectFinder() throws BIResourceException {
		if (objectFinder == null)
			objectFinder = new ObjectFinder();
		return objectFinder;
	}

	/**
	 * Runs the request, a query of the query factory or an MDX statement, and returns its cell set
	 * as a data set.
	 */
	public IBIDataSet execute(Object request) throws BIResourceException {
		// Query-model queries go to the shared QueryExecuter. Anything else is taken as MDX text
		// through toString, so a null request fails inside the try and is reported with message
		// xmla_1001.
		if (request instanceof IBIQuery)
			return QueryExecuter.queryExecuter.execute((IBIQuery) request);
		// closing the statement closes its cell set too; the data set holds copies of the cells
		try (OlapStatement statement = olapConnection.createStatement()) {
			return dataSet(statement.executeOlapQuery(request.toString()));
		} catch (Exception ex) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.xmla_1001", new Object[]{request}, ex);
		}
	}

	/**
	 * The command text runs as MDX through execute.
	 */
	protected IBIDataSet getDataSet(String command) throws BIResourceException {
		return execute(command);
	}

	/**
	 * The cells in ordinal order (VALUE, DATATYPE, STATUS, FORMATTED_VALUE), then one axis cursor
	 * per axis, last axis first, so that axis 0 (the columns) varies fastest; each axis holds one
	 * dimension cursor of the AXIS columns per hierarchy, named after the hierarchy, followed by an
	 * Attribute.<property>.VALUE column per member property that the axis asks for.
	 */
	private IBIDataSet dataSet(CellSet cellSet) throws Exception {
		// The cell count is the product of the axes' position counts: for 3 column and 4 row
		// positions it is 12, with ordinals 0 to 11. An axis with no positions gives 0 cells, and
		// a cell set with no axes gives 1.
		List axes = cellSet.getAxes();
		int count = 1;
		for (Iterator i = axes.iterator(); i.hasNext();)
			count *= ((CellSetAxis) i.next()).getPositionCount();
		List cells = new ArrayList();
		for (int i = 0; i < count; i++) {
			Cell c = cellSet.getCell(i);
			// DATATYPE is DOUBLE only for a Number value; text and null values are VARCHAR. An
			// error status takes precedence over null.
			cells.add(new Object[]{c.getValue(), Integer.valueOf(c.getValue() instanceof Number ? Types.DOUBLE : Types.VARCHAR),
					c.isError() ? BICellStatus.ERROR : c.isNull() ? BICellStatus.NULL : BICellStatus.OK, c.getFormattedValue()});
		}
		BIDataSet dataSet = new BIDataSet(connectionInfo, new BIResultSetData(connectionInfo, cells),
				(IBIColumnMetaData[]) BIColumnMetaData.CELL.toArray(new IBIColumnMetaData[0]), true);
		// Axis cursors are created from the highest axis down to axis 0.
		for (int a = axes.size() - 1; a >= 0; a--) {
			CellSetAxis axis = (CellSetAxis) axes.get(a);
			List hierarchies = axis.getAxisMetaData().getHierarchies();
			// Records per hierarchy which properties became columns, so that each row later
			// appends their values in the same order as the metadata.
			List[] properties = new List[hierarchies.size()];
			List meta = new ArrayList();
			for (int h = 0; h < hierarchies.size(); h++) {
				Hierarchy hierarchy = (Hierarchy) hierarchies.get(h);
				// Each AXIS column is repeated per hierarchy, under a unique name built from the
				// hierarchy name and the column name.
				for (Iterator c = BIColumnMetaData.AXIS.iterator(); c.hasNext();) {
					BIColumnMetaData column = (BIColumnMetaData) c.next();
					meta.add(new BIColumnMetaData(connectionInfo, column.getColumnType(), BICursorColumn.uniqueName(hierarchy.getName(), column.getColumnName())));
				}
				// the member properties asked for of this hierarchy's levels, one attribute each
				properties[h] = new ArrayList();
				for (Iterator p = axis.getAxisMetaData().getProperties().iterator(); p.hasNext();) {
					Property property = (Property) p.next();
					for (Iterator l = hierarchy.getLevels().iterator(); l.hasNext();) {
						// A requested property becomes a column of this hierarchy only if some
						// level of the hierarchy has a property of that name. The break keeps it
						// to one column even when several levels have it.
						if (((org.olap4j.metadata.Level) l.next()).getProperties().get(property.getName()) != null) {
							properties[h].add(property);
							meta.add(new BIColumnMetaData(connectionInfo, Types.VARCHAR,
									BICursorColumn.uniqueName(hierarchy.getName(), property.getName(), IBICursorColumn.VALUE)));
							break;
						}
					}
				}
			}
			List rows = new ArrayList();
			for (Iterator p = axis.getPositions().iterator(); p.hasNext();) {
				List row = new ArrayList();
				List members = ((Position) p.next()).getMembers();
				for (int h = 0; h < members.size(); h++) {
					Member member = (Member) members.get(h);
					// These five values fill the AXIS columns by position, so their order and
					// count must agree with BIColumnMetaData.AXIS.
					row.addAll(Arrays.asList(new Object[]{member.getUniqueName(), member.getCaption(), member.getLevel().getUniqueName(),
							Integer.valueOf(member.getDepth()), Integer.valueOf(member.getChildMemberCount())}));
					// Property values follow in the order of properties[h], matching the column
					// order built above.
					for (Iterator property = properties[h].iterator(); property.hasNext();)
						row.add(member.getPropertyValue((Property) property.next()));
				}
				rows.add(row.toArray());
			}
			IBIAxisCursor axisCursor = dataSet.createAxisCursor(new BIResultSetData(connectionInfo, rows),
					(IBIColumnMetaData[]) meta.toArray(new IBIColumnMetaData[0]));
			// Splits the axis columns among the hierarchies. If AXIS has five columns and the
			// first of two hierarchies has one property, the widths are 6 and 5 and the offsets
			// are 0 and 6.
			int offset = 0;
			for (int h = 0; h < hierarchies.size(); h++) {
				int width = BIColumnMetaData.AXIS.size() + properties[h].size();
				axisCursor.createDimensionCursor(((Hierarchy) hierarchies.get(h)).getName(), offset, width);
				offset += width;
			}
		}
		return dataSet;
	}

	/*
	 * IBINativeXmla: the rowsets of the olap4j metadata, each row a map from column name to value.
	 */
	public List discoverSchemaRowsetasList(String requestType) throws BIResourceException {
		// Runs the request with no restrictions, so every rowset method gets null for all of its
		// patterns.
		return discoverSchemaRowsetasList(requestType, new ArrayList());
	}

	public List discoverSchemaRowsetasList(String requestType, List restrictions) throws BIResourceException {
		Map r = new HashMap();
		for (Iterator i = restrictions.iterator(); i.hasNext();) {
			BIRestriction restriction = (BIRestriction) i.next();
			// A restriction name given twice is refused with sdk_3002 before any rowset is read.
			if (r.put(restriction.name, restriction.value) != null)
				throw new BIResourceException(connectionInfo.getLocale(), "sdk_3002");
		}
		try {
			OlapDatabaseMetaData md = olapConnection.getMetaData();
			ResultSet rs;
			// Each branch takes the restrictions its rowset method accepts out of the map.
			// Arguments are evaluated before the call, so every listed name is removed whether or
			// not it is present.
			if (REQUEST_TYPE_CATALOGS.equals(requestType))
				rs = md.getCatalogs();
			else if (REQUEST_TYPE_DATASOURCES.equals(requestType))
				rs = md.getDatabases();
			else if (REQUEST_TYPE_CUBES.equals(requestType))
				rs = md.getCubes(take(r, BIRestriction.CATALOG_NAME_S), take(r, BIRestriction.SCHEMA_NAME_S), take(r, BIRestriction.CUBE_NAME_S));
			else if (REQUEST_TYPE_DIMENSIONS.equals(requestType))
				rs = md.getDimensions(take(r, BIRestriction.CATALOG_NAME_S), take(r, BIRestriction.SCHEMA_NAME_S), take(r, BIRestriction.CUBE_NAME_S),
						take(r, BIRestriction.DIMENSION_NAME_S));
			else if (REQUEST_TYPE_HIERARCHIES.equals(requestType))
				rs = md.getHierarchies(take(r, BIRestriction.CATALOG_NAME_S), take(r, BIRestriction.SCHEMA_NAME_S), take(r, BIRestriction.CUBE_NAME_S),
						take(r, BIRestriction.DIMENSION_UNIQUE_NAME_S), take(r, BIRestriction.HIERARCHY_NAME_S));
			else if (REQUEST_TYPE_LEVELS.equals(requestType))
				rs = md.getLevels(take(r, BIRestriction.CATALOG_NAME_S), take(r, BIRestriction.SCHEMA_NAME_S), take(r, BIRestriction.CUBE_NAME_S),
						take(r, BIRestriction.DIMENSION_UNIQUE_NAME_S), take(r, BIRestriction.HIERARCHY_UNIQUE_NAME_S), take(r, BIRestriction.LEVEL_NAME_S));
			else if (REQUEST_TYPE_MEASURES.equals(requestType))
				rs = md.getMeasures(take(r, BIRestriction.CATALOG_NAME_S), take(r, BIRestriction.SCHEMA_NAME_S), take(r, BIRestriction.CUBE_NAME_S),
						take(r, BIRestriction.MEASURE_NAME_S), take(r, BIRestriction.MEASURE_UNIQUE_NAME_S));
			else if (REQUEST_TYPE_MEMBERS.equals(requestType)) {
				// The tree operator text must equal the name of a Member.TreeOp constant, such as
				// SELF. Any other text fails in valueOf and is wrapped below.
				String treeOp = take(r, BIRestriction.TREE_OP_S);
				rs = md.getMembers(take(r, BIRestriction.CATALOG_NAME_S), take(r, BIRestriction.SCHEMA_NAME_S), take(r, BIRestriction.CUBE_NAME_S),
						take(r, BIRestriction.DIMENSION_UNIQUE_NAME_S), take(r, BIRestriction.HIERARCHY_UNIQUE_NAME_S), take(r, BIRestriction.LEVEL_UNIQUE_NAME_S),
						take(r, BIRestriction.MEMBER_UNIQUE_NAME_S), treeOp == null ? null : EnumSet.of(Member.TreeOp.valueOf(treeOp)));
			} else if (REQUEST_TYPE_PROPERTIES.equals(requestType))
				rs = md.getProperties(take(r, BIRestriction.CATALOG_NAME_S), take(r, BIRestriction.SCHEMA_NAME_S), take(r, BIRestriction.CUBE_NAME_S),
						take(r, BIRestriction.DIMENSION_UNIQUE_NAME_S), take(r, BIRestriction.HIERARCHY_UNIQUE_NAME_S), take(r, BIRestriction.LEVEL_UNIQUE_NAME_S),
						take(r, BIRestriction.MEMBER_UNIQUE_NAME_S), take(r, BIRestriction.PROPERTY_NAME_S));
			else
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.olap_1003", new Object[]{requestType});
			// a restriction that the request type does not take is refused
			if (!r.isEmpty()) {
				// The result set is closed before the refusal, since it would otherwise stay open.
				rs.close();
				throw new BIResourceException(connectionInfo.getLocale(), "sdk_3002");
			}
			// Each row is a LinkedHashMap in rowset column order. Values are read with getString,
			// so numeric columns arrive as text, for example PROPERTY_TYPE as "1".
			List rows = new ArrayList();
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				Map row = new LinkedHashMap();
				for (int i = 1; i <= meta.getColumnCount(); i++)
					row.put(meta.getColumnName(i), rs.getString(i));
				rows.add(row);
			}
			rs.close();
			return rows;
		} catch (BIResourceException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new BIResourceException(connectionInfo.getLocale(), ex);
		}
	}

	/**
	 * The value of the named restriction, which the request type thereby takes.
	 */
	private static String take(Map restrictions, String name) {
		// Removing the entry marks the restriction as consumed. An absent name yields null, which
		// leaves that rowset pattern unrestricted.
		return (String) restrictions.remove(name);
	}

	/**
	 * Restrictions from name/value pairs; a null value leaves its name unrestricted.
	 */
	static List restrictions(String[] nameValues) {
		// nameValues holds name/value pairs, so its length must be even. For {"CUBE_NAME",
		// "Sales", "LEVEL_NAME", null}, one restriction is made.
		List restrictions = new ArrayList();
		for (int i = 0; i < nameValues.length; i += 2)
			if (nameValues[i + 1] != null)
				restrictions.add(new BIRestriction(nameValues[i], nameValues[i + 1]));
		return restrictions;
	}

	/**
	 * The relational view of this connection: cubes as tables, relational queries run as MDX.
	 */
	public IBIRelational getRelational() {
		// A new view is built on each call, and its catalog, schema, table and column methods
		// forward to the base class's relational methods.
		return new BIRelational(connectionInfo) {
			public List getCatalog() throws BIResourceException { return getCatalogRelational(); }
			public void setCurrentCatalog(Catalog catalog) throws BIResourceException { setCurrentCatalogRelational(catalog); }
			public Catalog getCurrentCatalog() throws BIResourceException { return getCurrentCatalogRelational(); }
			public List getSchema() throws BIResourceException { return getSchemaRelational(); }
			public void setCurrentSchema(Schema schema) throws BIResourceException { setCurrentSchemaRelational(schema); }
			public Schema getCurrentSchema() throws BIResourceException { return getCurrentSchemaRelational(); }
			public List getTable() throws BIResourceException { return getTableRelational(); }
			public List getColumn(Table table) throws BIResourceException { return getColumnRelational(table); }
			public IBIRelationalObjectFinder getObjectFinder() throws BIResourceException { return getObjectFinderRelational(); }
			public com.sap.ip.bi.sdk.dac.relational.query.IBIQuery createQuery() { return new BIQuery(XmlaConnection.this, connectionInfo); }
			// Relational queries execute themselves; any other request goes to executeRelational.
			public ResultSet getResultSet(Object query) throws BIResourceException {
				return query instanceof com.sap.ip.bi.sdk.dac.relational.query.IBIQuery
						? ((com.sap.ip.bi.sdk.dac.relational.query.IBIQuery) query).execute() : executeRelational(query);
			}
			public Boolean supports(IBIRelational.Supports feature) { return supportsRelational(feature); }
			public Connection getNativeJDBCConnection() { return olapConnection; }
		};
	}

	/**
	 * Finds members in the members rowset of their dimension by name (and level name), then
	 * takes the members the tree operator names relative to each match.
	 */
	class ObjectFinder extends AbstractObjectFinder {

		/**
		 * The catalog restriction receives schemaName, and the dimension and hierarchy names are
		 * converted to unique names. Any null name is dropped by restrictions and so matches every
		 * row.
		 */
		public List findMember(String schemaName, String cubeName, String dimensionName, String hierarchyName,
				String levelName, String memberName, BITreeOperator treeOperator) throws BIResourceException {
			List members = new ArrayList();
			Iterator i = discoverSchemaRowsetasList(REQUEST_TYPE_MEMBERS, restrictions(new String[]{
					BIRestriction.CATALOG_NAME_S, schemaName, BIRestriction.CUBE_NAME_S, cubeName,
					BIRestriction.DIMENSION_UNIQUE_NAME_S, MetadataNameConverter.dimensionNameToDimensionUniqueName(dimensionName),
					BIRestriction.HIERARCHY_UNIQUE_NAME_S, MetadataNameConverter.dimensionNametoHierarchyUniqueName(hierarchyName)})).iterator();
			while (i.hasNext()) {
				Map row = (Map) i.next();
				// A row matches when its MEMBER_NAME equals memberName and the name derived from
				// LEVEL_UNIQUE_NAME equals levelName; a null argument skips that test.
				if ((memberName == null || memberName.equals(row.get("MEMBER_NAME"))) && (levelName == null
						|| levelName.equals(MetadataNameConverter.memberUniqueNametoMemberName((String) row.get("LEVEL_UNIQUE_NAME"))))) {
					// Each match triggers a second rowset query by its unique name. Without an
					// operator, SELF is used, so each match yields just itself; the results of all
					// matches are collected in one list.
					Iterator j = discoverSchemaRowsetasList(REQUEST_TYPE_MEMBERS, restrictions(new String[]{
							BIRestriction.CATALOG_NAME_S, (String) row.get("CATALOG_NAME"), BIRestriction.CUBE_NAME_S, (String) row.get("CUBE_NAME"),
							BIRestriction.MEMBER_UNIQUE_NAME_S, (String) row.get("MEMBER_UNIQUE_NAME"),
							BIRestriction.TREE_OP_S, (treeOperator == null ? BITreeOperator.SELF : treeOperator).name()})).iterator();
					while (j.hasNext())
						members.add(member((Map) j.next()));
				}
			}
			return members;
		}

		/**
		 * Runs the full search and returns its first member, or null when nothing matches.
		 */
		public IBIMember findMemberFirst(String schemaName, String cubeName, String dimensionName, String hierarchyName,
				String levelName, String memberName, BITreeOperator treeOperator) throws BIResourceException {
			List members = findMember(schemaName, cubeName, dimensionName, hierarchyName, levelName, memberName, treeOperator);
			return members.isEmpty() ? null : (IBIMember) members.get(0);
		}

		public List findMember(Level level, String memberName, BITreeOperator treeOperator) throws BIResourceException {
			// The level's tagged values supply catalog, cube, dimension, hierarchy and level
			// names. Unique names are turned back into plain names because the other findMember
			// converts them again.
			Collection tvs = mdr.getTaggedValue(level);
			return findMember(getSchemaAttribute("CATALOG_NAME", tvs), getSchemaAttribute("CUBE_NAME", tvs),
					MetadataNameConverter.dimensionUniqueNametoDimensionName(getSchemaAttribute("DIMENSION_UNIQUE_NAME", tvs)),
					MetadataNameConverter.hierarchyUniqueNametoHierarchyName(getSchemaAttribute("HIERARCHY_UNIQUE_NAME", tvs)),
					getSchemaAttribute("LEVEL_NAME", tvs), memberName, treeOperator);
		}

		public IBIMember findMemberFirst(Level level, String memberName, BITreeOperator treeOperator) throws BIResourceException {
			List members = findMember(level, memberName, treeOperator);
			return members.isEmpty() ? null : (IBIMember) members.get(0);
		}

		/**
		 * A member of the query model, tagged with the columns of its members row.
		 */
		private IBIMember member(Map row) throws BIResourceException {
			try {
				// The member's dimension is looked up by the row's catalog, cube and dimension
				// name. A query-model failure is rethrown as a resource exception.
				return getQueryFactory().getMemberFactory().createMember(findDimensionFirst((String) row.get("CATALOG_NAME"),
						(String) row.get("CUBE_NAME"), MetadataNameConverter.dimensionUniqueNametoDimensionName((String) row.get("DIMENSION_UNIQUE_NAME"))),
						(String) row.get("MEMBER_NAME"), null, row);
			} catch (BIOlapQueryException ex) {
				throw new BIResourceException(connectionInfo.getLocale(), ex);
			}
		}
	}
}
