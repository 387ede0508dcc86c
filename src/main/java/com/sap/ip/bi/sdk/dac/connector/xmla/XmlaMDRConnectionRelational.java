/*
 * Presents an XMLA connection's cubes as relational tables for the OLAP base class: each catalog,
 * table, dimension, level or measure lookup becomes one discover rowset request restricted by
 * catalog and cube name, read back through a row cursor keyed by column label. Table names double
 * as cube names, and schema names and table types are never sent.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.IBINativeXmla;
import com.sap.ip.bi.sdk.dac.connector.olap.OlapMDRConnectionRelational;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.impl.BIStringMatcher;

import java.util.List;
import java.util.Map;

/**
 * The relational view of an XmlaConnection: its cubes as tables, read from the discover rowsets.
 */
public class XmlaMDRConnectionRelational extends OlapMDRConnectionRelational {

	private final XmlaConnection xmla;

	public XmlaMDRConnectionRelational(XmlaConnection connection) throws BIResourceException {
		super(connection, connection.getConnectionInfo());
		xmla = connection;
	}

	/**
	 * The cube of a table has the table's name; catalog and schema restrict nothing more here.
	 */
	private RemappedRecordSet rows(String requestType, String catalogName, String cubeName) throws BIResourceException {
		// Restrictions go as alternating name and value strings; getCatalogRecordSet passes null
		// for both values.
		return new Rows(xmla.discoverSchemaRowsetasList(requestType, XmlaConnection.restrictions(new String[]{
				"CATALOG_NAME", catalogName, "CUBE_NAME", cubeName})));
	}

	protected RemappedRecordSet getCatalogRecordSet() throws BIResourceException {
		return rows(IBINativeXmla.REQUEST_TYPE_CUBES, null, null);
	}

	protected RemappedRecordSet getDimensionRecordSet(String catalogName, String schemaName, String tableName) throws BIResourceException {
		return rows(IBINativeXmla.REQUEST_TYPE_DIMENSIONS, catalogName, tableName);
	}

	protected RemappedRecordSet getLevelRecordSet(String catalogName, String schemaName, String tableName) throws BIResourceException {
		return rows(IBINativeXmla.REQUEST_TYPE_LEVELS, catalogName, tableName);
	}

	protected RemappedRecordSet getMeasureRecordSet(String catalogName, String schemaName, String tableName) throws BIResourceException {
		return rows(IBINativeXmla.REQUEST_TYPE_MEASURES, catalogName, tableName);
	}

	protected RemappedRecordSet getTableRecordSet(String catalog, String schemaPattern, String tableNamePattern, TableType[] tableTypes)
			throws BIResourceException {
		// The table name pattern goes out unchanged as the cube name value.
		return rows(IBINativeXmla.REQUEST_TYPE_CUBES, catalog, tableNamePattern);
	}

	/**
	 * Cube names are matched with the finder's wildcards '*' and '?'.
	 */
	protected boolean matchTableName(BIStringMatcher matcher, String tableName) {
		// Only the pattern is taken from the given matcher; the new matcher gets false as its
		// second constructor argument.
		return new BIStringMatcher(matcher.getPattern(), false).match(tableName);
	}

	/**
	 * A cursor over rowset rows; a missing number reads as 0.
	 */
	private static class Rows implements RemappedRecordSet {
		private final List rows;
		/**
		 * Current row index, starting at 0; hasNext holds while it is below the row count.
		 */
		private int row = 0;

		Rows(List rows) { this.rows = rows; }

		public boolean hasNext() { return row < rows.size(); }

		public void first() { row = 0; }

		public void next() { row++; }

		public String getString(String columnlabel) {
			// Each row is a map from column label to string, so a label absent from the row gives
			// null.
			return (String) ((Map) rows.get(row)).get(columnlabel);
		}

		public int getInt(String columnlabel) {
			String value = getString(columnlabel);
			// A missing value reads as 0, "42" reads as 42, and non-numeric text throws
			// NumberFormatException.
			return value == null ? 0 : Integer.parseInt(value);
		}

		/**
		 * The cast keeps the low 16 bits, so 70000 reads as 4464.
		 */
		public short getShort(String columnlabel) { return (short) getInt(columnlabel); }
	}
}
