/*
 * Implements the JDBC DatabaseMetaData contract as a default that refuses almost every query. Each
 * capability, limit, name or catalog method throws a BISQLException built from the connection's
 * locale and one shared message key. The only instance state is the connection info passed to the
 * constructor. The constructor checks it, and every throwing method reads it to localize the
 * error. getDriverMajorVersion and getDriverMinorVersion are the two methods that return a value,
 * -1 each. A final block of methods throws UnsupportedOperationException with fixed English text
 * instead, so those failures skip the locale. Package-visible static int and short fields give
 * numeric codes for each metadata category.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * Subclasses can override single methods to give real answers and still inherit the refusal for
 * the rest. The protected connectionInfo field gives them the same locale source the defaults use.
 */
public class BIDefaultDatabaseMetaData implements DatabaseMetaData {
	/**
	 * These static fields have the same names as constants declared in DatabaseMetaData. Inside
	 * this class the simple name therefore resolves to the field here and hides the interface
	 * constant, so code that needs the JDBC value must write DatabaseMetaData.bestRowNotPseudo.
	 * The fields are not final, so one assignment changes the value for every instance at once.
	 * Within this group the values double from 1 to 32, one bit each.
	 */
	static int bestRowNotPseudo = 1;
	static int bestRowPseudo = 2;
	static int bestRowSession = 4;
	static int bestRowTemporary = 8;
	static int bestRowTransaction = 16;
	static int bestRowUnknown = 32;
	/**
	 * Because the simple names bind to these fields, a test such as nullable == columnNullable
	 * written in this class compares against 2. The same test written with
	 * DatabaseMetaData.columnNullable compares against the interface's own value.
	 */
	static int columnNoNulls = 1;
	static int columnNullable = 2;
	static int columnNullableUnknown = 4;
	/**
	 * The eight importedKey codes run 1, 2, 4 up to 128, so they fit in the low byte of an int.
	 * Any two can be ORed without collision, for example importedKeyCascade | importedKeySetNull =
	 * 1 + 128 = 129.
	 */
	static int importedKeyCascade = 1;
	static int importedKeyInitiallyDeferred = 2;
	static int importedKeyInitiallyImmediate = 4;
	static int importedKeyNoAction = 8;
	static int importedKeyNotDeferrable = 16;
	static int importedKeyRestrict = 32;
	static int importedKeySetDefault = 64;
	static int importedKeySetNull = 128;
	/**
	 * One doubling sequence covers all twelve procedure codes, from procedureColumnIn at 1 to
	 * procedureReturnsResult at 2048. Column-kind, nullability and result codes therefore never
	 * share a bit. Note that procedureColumnIn | procedureColumnOut is 1 + 4 = 5, which is not
	 * procedureColumnInOut at 2.
	 */
	static int procedureColumnIn = 1;
	static int procedureColumnInOut = 2;
	static int procedureColumnOut = 4;
	static int procedureColumnResult = 8;
	static int procedureColumnReturn = 16;
	static int procedureColumnUnknown = 32;
	static int procedureNoNulls = 64;
	static int procedureNoResult = 128;
	static int procedureNullable = 256;
	static int procedureNullableUnknown = 512;
	static int procedureResultUnknown = 1024;
	static int procedureReturnsResult = 2048;
	/**
	 * These four are short, not int, which matches the type the interface uses for its tableIndex
	 * constants. Assigning one to an int widens without loss, but assigning an int back needs a
	 * cast.
	 */
	static short tableIndexClustered = 1;
	static short tableIndexHashed = 2;
	static short tableIndexOther = 4;
	static short tableIndexStatistic = 8;
	/**
	 * Type nullability and searchability share one sequence from 1 to 64. typeNullable (2) and
	 * typeSearchable (64) combine to 66 without overlap.
	 */
	static int typeNoNulls = 1;
	static int typeNullable = 2;
	static int typeNullableUnknown = 4;
	static int typePredBasic = 8;
	static int typePredChar = 16;
	static int typePredNone = 32;
	static int typeSearchable = 64;
	/**
	 * The versionColumn codes restart at 1, so they repeat the first codes of other groups:
	 * versionColumnNotPseudo, bestRowNotPseudo and columnNoNulls all equal 1. A lone int cannot
	 * show which group it came from.
	 */
	static int versionColumnNotPseudo = 1;
	static int versionColumnPseudo = 2;
	static int versionColumnUnknown = 4;

	// Message key reported by every unsupported operation
	private static String DEFAULT_ERROR_MSG = "sdk_1002";

	/**
	 * Holds the locale source for every BISQLException thrown here. The constructor overwrites
	 * this initial value with its argument before any method reads it, and no method of this class
	 * reassigns it. Because it is protected and not final, a subclass can replace it, which
	 * changes the locale of all later errors from that instance.
	 */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	/**
	 * Takes the connection info whose locale every refusal will use. Each throwing method calls
	 * connectionInfo.getLocale() at throw time, so it uses whatever locale that object reports at
	 * that moment.
	 */
	public BIDefaultDatabaseMetaData(IBIConnectionInfo connectionInfo) {
		super();
		this.connectionInfo = connectionInfo;
		// The check runs after the field is set. If assertConnectionInfo throws, the exception
		// leaves the constructor and no instance reaches the caller, so any instance in use,
		// including one built by a subclass, has passed it.
		BIConnectionInfo.assertConnectionInfo(connectionInfo);
	}

	/**
	 * Every method with this shape ignores all state except the locale. It builds a new
	 * BISQLException with DEFAULT_ERROR_MSG and throws it, so no boolean is ever returned and a
	 * caller cannot tell true from false. Code that probes capabilities must catch the exception
	 * and choose its own fallback.
	 */
	public boolean allProceduresAreCallable() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean allTablesAreSelectable() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * String getters like this one throw rather than return null or an empty string. A caller that
	 * builds a connection summary from getURL and getUserName fails at the first call instead of
	 * printing a blank.
	 */
	public String getURL() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getUserName() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean isReadOnly() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * All four null-ordering queries throw, so none of them can decide between the others. A
	 * caller expecting exactly one of high, low, start or end to be true gets an exception from
	 * the first one it asks.
	 */
	public boolean nullsAreSortedHigh() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean nullsAreSortedLow() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean nullsAreSortedAtStart() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean nullsAreSortedAtEnd() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * Product name and version also throw, so code that picks an SQL dialect from
	 * getDatabaseProductName must handle the exception before reaching any branch.
	 */
	public String getDatabaseProductName() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getDatabaseProductVersion() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getDriverName() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getDriverVersion() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * Returns -1 instead of throwing because JDBC declares this method with no throws clause, so a
	 * checked exception is not allowed here. -1 cannot be mistaken for a non-negative version
	 * number, and together with the minor version a caller formatting major.minor gets "-1.-1".
	 */
	public int getDriverMajorVersion() {
		return -1;
	}

	/**
	 * Same reasoning as the major version: no checked exception is permitted, so a fixed -1 is
	 * returned. A check such as getDriverMinorVersion() >= 0 is false for this class.
	 */
	public int getDriverMinorVersion() {
		return -1;
	}

	public boolean usesLocalFiles() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean usesLocalFilePerTable() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsMixedCaseIdentifiers() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean storesUpperCaseIdentifiers() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean storesLowerCaseIdentifiers() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean storesMixedCaseIdentifiers() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsMixedCaseQuotedIdentifiers() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean storesUpperCaseQuotedIdentifiers() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean storesLowerCaseQuotedIdentifiers() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean storesMixedCaseQuotedIdentifiers() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * A caller that quotes identifiers gets no quote string here, not even a space, because the
	 * method throws. It must choose its own quote string in the catch block.
	 */
	public String getIdentifierQuoteString() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * The keyword and function-list getters throw rather than return an empty comma-separated
	 * list, so a caller that splits the result on commas never gets a list to split.
	 */
	public String getSQLKeywords() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getNumericFunctions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getStringFunctions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getSystemFunctions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getTimeDateFunctions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getSearchStringEscape() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getExtraNameCharacters() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsAlterTableWithAddColumn() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsAlterTableWithDropColumn() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsColumnAliasing() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean nullPlusNonNullIsNull() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsConvert() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * fromType and toType are never read. Every pair, including two equal types, is refused just
	 * like the no-argument supportsConvert.
	 */
	public boolean supportsConvert(int fromType, int toType)
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsTableCorrelationNames() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsDifferentTableCorrelationNames()
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsExpressionsInOrderBy() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsOrderByUnrelated() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsGroupBy() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsGroupByUnrelated() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsGroupByBeyondSelect() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsLikeEscapeClause() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsMultipleResultSets() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsMultipleTransactions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsNonNullableColumns() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsMinimumSQLGrammar() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsCoreSQLGrammar() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsExtendedSQLGrammar() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsANSI92EntryLevelSQL() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsANSI92IntermediateSQL() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsANSI92FullSQL() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsIntegrityEnhancementFacility() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsOuterJoins() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsFullOuterJoins() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsLimitedOuterJoins() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * Vendor terms for schema, procedure and catalog are not supplied. A user interface that
	 * labels these levels from getSchemaTerm must use its own wording when the exception arrives.
	 */
	public String getSchemaTerm() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getProcedureTerm() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public String getCatalogTerm() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean isCatalogAtStart() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * With no separator from getCatalogSeparator and no position from isCatalogAtStart, a caller
	 * cannot build a qualified name such as catalog.table from this metadata.
	 */
	public String getCatalogSeparator() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSchemasInDataManipulation() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSchemasInProcedureCalls() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSchemasInTableDefinitions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSchemasInIndexDefinitions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSchemasInPrivilegeDefinitions()
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsCatalogsInDataManipulation() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsCatalogsInProcedureCalls() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsCatalogsInTableDefinitions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsCatalogsInIndexDefinitions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsCatalogsInPrivilegeDefinitions()
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsPositionedDelete() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsPositionedUpdate() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSelectForUpdate() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsStoredProcedures() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSubqueriesInComparisons() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSubqueriesInExists() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSubqueriesInIns() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSubqueriesInQuantifieds() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsCorrelatedSubqueries() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsUnion() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsUnionAll() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsOpenCursorsAcrossCommit() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsOpenCursorsAcrossRollback() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsOpenStatementsAcrossCommit() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsOpenStatementsAcrossRollback() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * Under JDBC a limit query may return 0 for "no limit or unknown", but this one throws
	 * instead. Callers that size buffers or batches from it must catch the exception rather than
	 * test for 0, and the same holds for every getMax method that follows.
	 */
	public int getMaxBinaryLiteralLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxCharLiteralLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnNameLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnsInGroupBy() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnsInIndex() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnsInOrderBy() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnsInSelect() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxColumnsInTable() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxConnections() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxCursorNameLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxIndexLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxSchemaNameLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxProcedureNameLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxCatalogNameLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxRowSize() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean doesMaxRowSizeIncludeBlobs() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxStatementLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxStatements() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxTableNameLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxTablesInSelect() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getMaxUserNameLength() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * Neither this method nor supportsTransactionIsolationLevel answers, so a caller cannot pick
	 * an isolation level by asking first.
	 */
	public int getDefaultTransactionIsolation() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * supportsTransactions also throws, so code cannot decide from it whether to call commit.
	 */
	public boolean supportsTransactions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * level is not read, so valid and invalid isolation constants produce the same exception, and
	 * no range check takes place.
	 */
	public boolean supportsTransactionIsolationLevel(int level)
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsDataDefinitionAndDataManipulationTransactions()
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsDataManipulationTransactionsOnly()
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean dataDefinitionCausesTransactionCommit() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean dataDefinitionIgnoredInTransactions() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * Catalog queries that would return a ResultSet throw before looking at any argument. Null
	 * catalogs, empty strings and wildcard patterns all behave the same, and no result set is
	 * created, not even an empty one.
	 */
	public ResultSet getProcedures(String catalog, String schemaPattern,
			String procedureNamePattern) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getProcedureColumns(String catalog, String schemaPattern,
			String procedureNamePattern, String columnNamePattern)
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * The types array is not inspected, so a null array, an empty array or one with duplicates all
	 * lead to the same exception.
	 */
	public ResultSet getTables(String catalog, String schemaPattern,
			String tableNamePattern, String[] types) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getSchemas() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getCatalogs() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getTableTypes() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getColumns(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getColumnPrivileges(String catalog, String schema,
			String table, String columnNamePattern) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getTablePrivileges(String catalog, String schemaPattern,
			String tableNamePattern) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * scope and nullable are ignored, so any scope value, valid or not, gives the same result.
	 */
	public ResultSet getBestRowIdentifier(String catalog, String schema,
			String table, int scope, boolean nullable) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getVersionColumns(String catalog, String schema,
			String table) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getPrimaryKeys(String catalog, String schema, String table)
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getImportedKeys(String catalog, String schema, String table)
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getExportedKeys(String catalog, String schema, String table)
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * The six arguments naming both sides of a key are accepted, and none of them is read.
	 */
	public ResultSet getCrossReference(String primaryCatalog,
			String primarySchema, String primaryTable, String foreignCatalog,
			String foreignSchema, String foreignTable) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getTypeInfo() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getIndexInfo(String catalog, String schema, String table,
			boolean unique, boolean approximate) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * type is not compared with any ResultSet type constant, so every value, including ones
	 * outside the defined set, throws.
	 */
	public boolean supportsResultSetType(int type) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsResultSetConcurrency(int type, int concurrency)
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * Each visibility and detection query below takes a result-set type and ignores it, so its
	 * answer cannot vary by type.
	 */
	public boolean ownUpdatesAreVisible(int type) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean ownDeletesAreVisible(int type) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean ownInsertsAreVisible(int type) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean othersUpdatesAreVisible(int type) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean othersDeletesAreVisible(int type) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean othersInsertsAreVisible(int type) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean updatesAreDetected(int type) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean deletesAreDetected(int type) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean insertsAreDetected(int type) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsBatchUpdates() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * The int array types is not read. A null array, an empty array and any list of type codes all
	 * produce the same exception.
	 */
	public ResultSet getUDTs(String catalog, String schemaPattern,
			String typeNamePattern, int[] types) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * No Connection is stored in this object, and connectionInfo is its only instance field, so
	 * there is nothing this method could return.
	 */
	public Connection getConnection() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getAttributes(String catalog, String schemaPattern,
			String typeNamePattern, String attributeNamePattern)
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * Database versions throw, unlike the driver versions that return -1. JDBC declares
	 * SQLException for these methods, so refusing by exception is allowed here.
	 */
	public int getDatabaseMajorVersion() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getDatabaseMinorVersion() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * getJDBCMajorVersion also throws, so a caller cannot use it to test which interface level is
	 * present.
	 */
	public int getJDBCMajorVersion() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getJDBCMinorVersion() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getResultSetHoldability() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public int getSQLStateType() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getSuperTables(String catalog, String schemaPattern,
			String tableNamePattern) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public ResultSet getSuperTypes(String catalog, String schemaPattern,
			String typeNamePattern) throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean locatorsUpdateCopy() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsGetGeneratedKeys() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsMultipleOpenResults() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsNamedParameters() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * holdability is ignored, and getResultSetHoldability above also throws, so neither the
	 * default holdability nor any supported one can be learned.
	 */
	public boolean supportsResultSetHoldability(int holdability)
			throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsSavepoints() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	public boolean supportsStatementPooling() throws BISQLException {
		throw new BISQLException(connectionInfo.getLocale(), DEFAULT_ERROR_MSG);
	}

	/**
	 * From here to the end, each method throws java.lang.UnsupportedOperationException with fixed
	 * text instead of BISQLException. The message is not localized through connectionInfo. Because
	 * the exception is unchecked, a catch of SQLException around the call does not catch it, even
	 * though SQLException is declared.
	 */
	public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 6 migration: method autoCommitFailureClosesAllResultSets not yet implemented");
	}

	public ResultSet getClientInfoProperties() throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 6 migration: method getClientInfoProperties not yet implemented");
	}

	public ResultSet getFunctionColumns(String catalog, String schemaPattern,
			String functionNamePattern, String columnNamePattern)
			throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 6 migration: method getFunctionColumns not yet implemented");
	}

	public ResultSet getFunctions(String catalog, String schemaPattern,
			String functionNamePattern) throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 6 migration: method getFunctions not yet implemented");
	}

	/**
	 * No RowIdLifetime value is ever returned; every call gets the unchecked exception, whatever
	 * the connection.
	 */
	public RowIdLifetime getRowIdLifetime() throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 6 migration: method getRowIdLifetime not yet implemented");
	}

	/**
	 * The no-argument getSchemas throws the localized BISQLException, but this overload throws the
	 * unchecked exception. Code that uses both overloads must handle both exception types.
	 */
	public ResultSet getSchemas(String catalog, String schemaPattern)
			throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 6 migration: method getSchemas not yet implemented");
	}

	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 6 migration: method supportsStoredFunctionsUsingCallSyntax not yet implemented");
	}

	/**
	 * isWrapperFor throws for every iface, including DatabaseMetaData and this class itself, so a
	 * caller cannot use it as a test before calling unwrap.
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 6 migration: method isWrapperFor not yet implemented");
	}

	/**
	 * unwrap never returns, whatever Class is passed. The usual step of unwrapping to a vendor
	 * interface fails with the unchecked exception rather than an SQLException.
	 */
	public <T extends Object> T unwrap(Class<T> iface) throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 6 migration: method unwrap not yet implemented");
	}

	/**
	 * getPseudoColumns ignores all four arguments and fails like the other methods in this block,
	 * with its own method name in the message text.
	 */
	public ResultSet getPseudoColumns(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern) throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 7 migration: method getPseudoColumns not yet implemented");
	}

	/**
	 * This method takes no arguments, so its outcome never depends on the caller. Code that asks
	 * whether generated keys come back must choose a default itself.
	 */
	public boolean generatedKeyAlwaysReturned() throws SQLException {
		throw new java.lang.UnsupportedOperationException(
				"Java SE 7 migration: method generatedKeyAlwaysReturned not yet implemented");
	}
}
