package com.sap.ip.bi.sdk.util.impl;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.Vector;

/**
 * Holds one JDBC connection, one shared statement and an in-memory list of table names that the
 * drop and add methods keep in step with the database.
 */
public class DataContainer {

	private Connection _connection = null;
	private Vector _tables = new Vector();
	private Statement _statment = null;
	static final int MAX_TABLES = 5;

	/**
	 * Opens a connection to the database and collects the names of its tables.
	 * 
	 * @param dbURL
	 *            The database URL.
	 * @param driver
	 *            The database driver class name.
	 * @param user
	 *            The user name.
	 * @param passwd
	 *            The password.
	 */

	public DataContainer(String dbURL, String driver, String user,
			String passwd) {
		// Every failure while opening or reading metadata is swallowed, so a failed constructor
		// leaves an empty table list and possibly a null statement.
		try {
			if (this.setNewConnection(dbURL, driver, user, passwd)) {

				// Retrieving the meta data object
				DatabaseMetaData dbMetaData = _connection.getMetaData();

				// Retrieving the statement object
				_statment = _connection.createStatement();

				// Drop all the tables before adding new ones
				this.removeAll();

				// Retrieving the tables in the database
				String[] usertables = { "TABLE" };
				// All catalog, schema and name patterns are null, so every table of type TABLE
				// visible to the user is listed; column 3 of the result is the table name.
				ResultSet result = dbMetaData.getTables(null, null, null,
						usertables);
				while (result.next()) {
					_tables.addElement(result.getString(3));
				}
				// Closing The result set object
				result.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Use to open a new connection to another database
	 * 
	 * @param dbURL
	 *            The new database URL.
	 * @param driver
	 *            The new database driver string.
	 * @param user
	 *            The new user name.
	 * @param passWord
	 *            The new password.
	 * 
	 * @return boolean True if a new connection has been opened, else false.
	 * 
	 * @exception SQLException
	 *                SQL Exception
	 */
	public boolean setNewConnection(String dbURL, String driver, String user,
			String passWord) throws SQLException {
		// Any earlier connection is closed first, even when opening the new one then fails, which
		// leaves the old, closed connection in place.
		try {
			if (_connection != null) {
				_connection.close();
			}
			// Loading the driver class registers it with DriverManager before the connection is
			// requested.
			Class.forName(driver);
			_connection = DriverManager.getConnection(dbURL, user, passWord);
			// The exception thrown here is caught just below, so a null connection also ends in a
			// false return.
			if (_connection == null) {
				throw new SQLException();
			} else {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Use to close the connections
	 * 
	 * @exception SQLException
	 *                SQL Exception
	 */
	public void closeConnection() throws SQLException {
		if (_connection != null) {
			_connection.close();
		}
	}

	/**
	 * Use to get the total number of tables in the Data base
	 * 
	 * @return int Number of tables in the data base
	 * 
	 */
	public int getTablesCount() {
		return _tables.size();
	}

	/**
	 * Use to remove a specific table in the Data base
	 * 
	 * @param index
	 *            Index of the table
	 * 
	 * @exception SQLException
	 *                SQL Exception
	 */
	public void removeTable(int index) throws SQLException {
		// The table is dropped in the database before it leaves the list, so a failing drop keeps
		// the name listed.
		String tableName = (String) _tables.elementAt(index);
		_statment.executeUpdate("DROP TABLE " + tableName);
		_tables.remove(index);
	}

	/**
	 * Use to remove all tables in the Data base
	 * 
	 * @exception SQLException
	 *                SQL Exception
	 */
	public void removeAll() throws SQLException {
		String tableName;
		// Each pass drops the entry at the current index and then steps the index back, so index 0
		// is dropped every time until the list is empty.
		for (int i = 0; i < this.getTablesCount(); i++) {
			tableName = (String) _tables.elementAt(i);
			_statment.executeUpdate("DROP TABLE " + tableName);
			_tables.remove(i);
			// the following entries moved down by one
			i--;
		}
	}

	/**
	 * Use to get the object of connection . used to run the SQL statement
	 * 
	 * @return Connection The connection object
	 * 
	 */
	public Connection getConnection() {
		return _connection;
	}

	/**
	 * Use to get a specific table name
	 * 
	 * @param index
	 *            Index of the table
	 * 
	 * @return String The table name
	 * 
	 */
	public String getTable(int index) {
		return (String) _tables.elementAt(index);
	}

	/**
	 * Use to get the table names
	 * 
	 * @return String[] Array of table names, or null if there are none
	 * 
	 */
	public String[] getTables() {
		if (_tables.size() > 0) {
			String[] names = new String[_tables.size()];
			for (int i = 0; i < _tables.size(); i++)
				names[i] = (String) _tables.elementAt(i);
			return names;
		} else {
			return null;
		}
	}

	/**
	 * Creates a table from the statement in the SQL file and fills it with
	 * the delimited rows of the data file.
	 * 
	 * @param dataFile
	 *            The data file, its name gives the table name
	 * @param sqlFile
	 *            The file with the create statement
	 * @param delimeter
	 *            The delimiter of the values in the data file
	 * 
	 * @exception SQLException
	 *                SQL Exception
	 */
	public void addTable(File dataFile, File sqlFile, char delimeter)
			throws SQLException {
		// Reads the create statement from the SQL file, runs it, then inserts one row per line of
		// the data file, splitting each line at the delimiter.
		FileInputStream inputFile;
		int columnCount = 1, positionOnString;
		String columns = "(", columnDymn = "(";
		String tableName = null, sqlString = "", line = null, processLine = null;

		// Table name
		tableName = dataFile.getName().substring(0,
				dataFile.getName().indexOf('.')).toUpperCase(Locale.ENGLISH);
		
		// Open the file
		try {
			// A missing SQL file ends the call quietly, before anything is dropped.
			inputFile = new FileInputStream(sqlFile);
		} catch (FileNotFoundException e) {
			return;
		}

		try {
			// Dropping first lets the create statement succeed when the table already exists; an
			// error because it does not exist is ignored.
			_statment.executeUpdate("DROP TABLE " + tableName);
		} catch (SQLException e) {

		}

		// Check old table
		int i = 0;
		// The name is added to the list only when no case-insensitive match is already in it, so
		// repeated loads keep no duplicates.
		for (i = 0; i < this.getTablesCount(); i++) {

			if (this.getTable(i).toUpperCase(Locale.ENGLISH).equals(tableName))
				break;

		}

		if (i == this.getTablesCount()) {

			// Add the table name
			_tables.add(tableName);

		}

		// Create the table
		try {

			// Get a DataInputStream for the file
			DataInputStream inputStream = new DataInputStream(inputFile);

			// Process the input file
			while ((line = inputStream.readLine()) != null) {
				// Trimming the file line
				sqlString += line.trim();
			}

			_statment.execute(sqlString);
			// The column count is taken from the created table itself.
			ResultSet columnsResult = _statment.executeQuery("SELECT * FROM "
					+ tableName + " WHERE 1 = 0");
			columnCount = columnsResult.getMetaData().getColumnCount();
			columnsResult.close();

			// Build the parameter list of the insert statement
			for (i = 1; i < columnCount; i++)
				columnDymn += ("?" + ",");
			// With 3 columns this yields "(?,?,?)".
			columnDymn += "?)";

			// The shared statement stays open for later create and drop calls in this object.

			// Prepare the insert statement
			PreparedStatement prep = _connection.prepareCall("INSERT INTO "
					+ tableName + " VALUES " + columnDymn);

			// Open the file
			try {
				inputFile = new FileInputStream(dataFile);
			} catch (FileNotFoundException e) {
				return;
			}

			// Get a DataInputStream for the file
			inputStream = new DataInputStream(inputFile);

			// Process the input file
			while ((line = inputStream.readLine()) != null) {

				processLine = line;
				prep.clearParameters();
				// Each line fills exactly columnCount parameters; after the last delimiter the
				// rest of the line is reused, so for "a;b" with 3 columns the values are a, b, b.
				for (i = 1; i <= columnCount; i++) {
					positionOnString = processLine.indexOf(delimeter);
					if (positionOnString >= 0)
						prep.setString(i, processLine.substring(0,
								positionOnString));
					else
						prep.setString(i, processLine);
					processLine = processLine
							.substring(positionOnString + 1);
				}

				// Update the table
				prep.executeUpdate();
			}

			// Close the statement handler
			prep.close();
		} catch (IOException ioException) {
			// A read error ends the call quietly, and rows inserted so far stay in the table.
			return;
		}

	}

	/**
	 * Use to get the resultSet object by executing a SQL statement
	 * 
	 * @param SQLStatement
	 *            [IN] The SQL statement
	 * 
	 * @return resultSet The resultSet is returned on successful execution
	 * 
	 * @exception SQLException
	 *                SQL Exception
	 */
	public ResultSet getResultset(String SQLStatement) throws SQLException {
		// The statement is not closed here; the caller owns it through the returned result set.
		Statement stat = _connection.createStatement();
		ResultSet resultSet = stat.executeQuery(SQLStatement);
		return resultSet;
	}
}
