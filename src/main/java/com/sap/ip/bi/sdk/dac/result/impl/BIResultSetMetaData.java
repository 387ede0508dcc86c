/*
 * Adapts an array of IBIColumnMetaData objects to the JDBC ResultSetMetaData interface, using
 * JDBC's 1-based column numbers. Each per-column method checks the index with assertColumnIndex
 * and then delegates to meta[column - 1], returning the delegate's value unchanged. A null array
 * is replaced by an empty one, so getColumnCount gives 0 and every column lookup throws. The
 * connection info only supplies the locale for the out-of-range exception.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.impl.FakeResultSetMetaData;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class BIResultSetMetaData extends FakeResultSetMetaData implements ResultSetMetaData {
	
	/**
	 * Never null after construction; position i describes JDBC column i + 1.
	 */
	private IBIColumnMetaData[] meta;
	private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
	
	private BIResultSetMetaData() {
		this.meta = new IBIColumnMetaData[0];
	}
	
	public BIResultSetMetaData(IBIConnectionInfo connectionInfo, IBIColumnMetaData[] meta) {
		if (meta != null) {
		    this.meta = meta;
		} else {
		    this.meta = new IBIColumnMetaData[0];
		}
        this.connectionInfo = connectionInfo;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getColumnCount() throws SQLException {
        // Equals the array length, which is also the highest valid column index.
        return meta.length;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isAutoIncrement(int column) throws SQLException {
		// Column 1 reads meta[0]; the check before the array access turns an out-of-range index
		// into a BISQLException instead of an ArrayIndexOutOfBoundsException.
		assertColumnIndex(column);
		return meta[column - 1].isAutoIncrement();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isCaseSensitive(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].isCaseSensitive();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSearchable(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].isSearchable();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isCurrency(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].isCurrency();
	}

	/**
	 * {@inheritDoc}
	 */
	public int isNullable(int column) throws SQLException {
		assertColumnIndex(column);
		// The int comes from the delegate as it is; ResultSetMetaData defines it as one of
		// columnNoNulls, columnNullable or columnNullableUnknown.
		return meta[column - 1].isNullable();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSigned(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].isSigned();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getColumnDisplaySize(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getColumnDisplaySize();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getColumnLabel(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getColumnLabel();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getColumnName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getColumnName();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getSchemaName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getSchemaName();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getPrecision(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getPrecision();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getScale(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getScale();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getTableName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getTableName();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getCatalogName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getCatalogName();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getColumnType(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getColumnType();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getColumnTypeName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getColumnTypeName();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isReadOnly(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].isReadOnly();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isWritable(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].isWritable();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDefinitelyWritable(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].isDefinitelyWritable();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getColumnClassName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column - 1].getColumnClassName();
	}
	
	private void assertColumnIndex(int column) throws SQLException {
		// Valid indexes are 1..meta.length: with three columns, 0 and 4 are rejected with code
		// result_2011 and the index as parameter, and with no columns every index is rejected.
		if ((column < 1) || (column > meta.length)) {
			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2011", new Object[] { new Integer(column) });
		}
	}
}
