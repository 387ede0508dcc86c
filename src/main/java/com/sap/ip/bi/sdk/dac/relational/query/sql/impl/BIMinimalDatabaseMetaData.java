/*
 * Describes a driver that is read-only and answers every capability question with a fixed value
 * instead of asking a database. Identifiers are quoted with a double quote, LIKE patterns escape
 * with a backslash, and catalog names come first, joined with a dot. GROUP BY, subqueries in
 * comparisons, EXISTS and IN, and UNION / UNION ALL are reported as supported; stored procedures
 * are not. All size-limit getters and getConnection throw a localized BISQLException rather than
 * returning a value.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;

/**
 * A minimal implementation of a JDBC DatabaseMetaData object.
 *
 */
public class BIMinimalDatabaseMetaData extends BIDefaultDatabaseMetaData implements DatabaseMetaData
{

	/**
	 * One message key shared by every throwing method below; the text is resolved in the locale of
	 * the connection the object was built with.
	 */
	private static String DEFAULT_ERROR_MSG = "sdk_1002";

	/**
	 * The connectionInfo field read by the throwing methods is inherited, not declared here, so it
	 * is set through this super call.
	 */
	public BIMinimalDatabaseMetaData(IBIConnectionInfo connectionInfo)
	{
		super(connectionInfo);

	}

	public boolean isReadOnly() throws BISQLException
	{
		return true;
	}

	/**
	 * When this object serves as a parse node factory's metadata, element names are wrapped in
	 * this quote, with embedded quotes doubled; for example my"tab becomes "my""tab".
	 */
	public String getIdentifierQuoteString() throws BISQLException
	{
		return "\"";
	}

	/**
	 * Pairs with supportsLikeEscapeClause returning true: a literal % in a LIKE pattern is written
	 * as \%.
	 */
	public String getSearchStringEscape() throws BISQLException
	{
		return "\\";
	}

	public boolean supportsGroupBy() throws BISQLException
	{
		return true;
	}

	/**
	 * Together with the next method, GROUP BY may name only columns that also appear in the select
	 * list.
	 */
	public boolean supportsGroupByUnrelated() throws BISQLException
	{
		return false;
	}

	public boolean supportsGroupByBeyondSelect() throws BISQLException
	{
		return false;
	}

	public boolean supportsLikeEscapeClause() throws BISQLException
	{
		return true;
	}

	public boolean supportsANSI92EntryLevelSQL() throws BISQLException
	{
		return true;
	}

	public boolean isCatalogAtStart() throws BISQLException
	{
		return true;
	}

	/**
	 * With isCatalogAtStart true, a qualified name reads cat.schema.table.
	 */
	public String getCatalogSeparator() throws BISQLException
	{
		return ".";
	}

	public boolean supportsSchemasInDataManipulation() throws BISQLException
	{
		return true;
	}

	public boolean supportsCatalogsInDataManipulation() throws BISQLException
	{
		return true;
	}

	public boolean supportsStoredProcedures() throws BISQLException
	{
		return false;
	}

	public boolean supportsSubqueriesInComparisons() throws BISQLException
	{
		return true;
	}

	public boolean supportsSubqueriesInExists() throws BISQLException
	{
		return true;
	}

	public boolean supportsSubqueriesInIns() throws BISQLException
	{
		return true;
	}

	public boolean supportsUnion() throws BISQLException
	{
		return true;
	}

	public boolean supportsUnionAll() throws BISQLException
	{
		return true;
	}

	/**
	 * The getMax* methods report no number at all, not even JDBC's 0 for "unknown or no limit";
	 * callers must catch the exception.
	 */
	public int getMaxBinaryLiteralLength() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxCharLiteralLength() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnNameLength() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnsInGroupBy() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnsInIndex() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnsInOrderBy() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnsInSelect() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnsInTable() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxConnections() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxCursorNameLength() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxIndexLength() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxSchemaNameLength() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxCatalogNameLength() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
		
	}

	public int getMaxRowSize() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxStatementLength() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxStatements() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxTableNameLength() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxTablesInSelect() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * Only forward-only result sets are reported; TYPE_SCROLL_INSENSITIVE, for example, yields
	 * false.
	 */
	public boolean supportsResultSetType(int type) throws BISQLException
	{
		return type == ResultSet.TYPE_FORWARD_ONLY;
	}

	/**
	 * Both conditions must hold; a forward-only but updatable request is refused.
	 */
	public boolean supportsResultSetConcurrency(int type, int concurrency) throws BISQLException
	{
		return type == ResultSet.TYPE_FORWARD_ONLY
			&& concurrency == ResultSet.CONCUR_READ_ONLY;
	}

	
	/**
	 * No underlying JDBC connection is exposed, so this always throws.
	 */
	public java.sql.Connection getConnection() throws BISQLException
	{
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}
}
