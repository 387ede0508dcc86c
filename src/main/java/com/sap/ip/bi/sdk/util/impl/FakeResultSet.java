/*
 * Gives an abstract ResultSet base class for the newer JDBC interface methods. Subclasses supply
 * the core getters, cursor moves and metadata. The two typed getObject overloads delegate to the
 * subclass's untyped getObject and cast the result. Every other method here throws
 * UnsupportedOperationException, which is unchecked, so code that catches only SQLException will
 * not handle it. Because the class is abstract, each subclass must also write the remaining
 * ResultSet methods before it can be instantiated.
 */
package com.sap.ip.bi.sdk.util.impl;

import java.io.InputStream;
import java.io.Reader;
import java.sql.NClob;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;

// TODO new methods, implement them
public abstract class FakeResultSet implements ResultSet{

	/**
	 * The call throws instead of returning one of the ResultSet holdability constants, so callers
	 * cannot learn whether the set stays open across commits.
	 */
	public int getHoldability() throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getHoldability not yet implemented");
	}

	// Unlike the others, these two work: they read through the subclass's getObject and cast.
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		// Class.cast does no conversion: it passes null through and throws ClassCastException for
		// a value of another type. For example, asking for Integer.class on a column that the
		// subclass returns as the String "42" fails rather than parsing it.
		return type.cast(getObject(columnIndex));
	}

	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		// Resolves the column through the subclass's getObject(String), so labels match exactly as
		// that method matches them. The cast rules are the same as for the index form.
		return type.cast(getObject(columnLabel));
	}

	/**
	 * Both N-character stream readers throw, whether the column is given by index or by label.
	 */
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNCharacterStream not yet implemented");
	}

	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNCharacterStream not yet implemented");
	}

	/**
	 * NClob reads are not served in either addressing form.
	 */
	public NClob getNClob(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNClob not yet implemented");
	}

	public NClob getNClob(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNClob not yet implemented");
	}

	/**
	 * Reading national-character strings throws even for plain text columns, so callers must use
	 * getString instead.
	 */
	public String getNString(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNString not yet implemented");
	}

	public String getNString(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getNString not yet implemented");
	}

	/**
	 * Row identifiers cannot be read by index or by label.
	 */
	public RowId getRowId(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getRowId not yet implemented");
	}

	public RowId getRowId(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getRowId not yet implemented");
	}

	/**
	 * XML column values are not available through either SQLXML overload.
	 */
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method getSQLXML not yet implemented");
	}

	public SQLXML getSQLXML(String columnLabel) throws SQLException {		
		throw new UnsupportedOperationException("Java SE 6 migration: method getSQLXML not yet implemented");
	}

	/**
	 * A caller that tests whether the set is still open gets an exception instead of a boolean.
	 * Probing isClosed before use therefore fails.
	 */
	public boolean isClosed() throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method isClosed not yet implemented");
	}

	/**
	 * The ASCII stream updaters throw for every combination of index or label, with or without a
	 * long length.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
	}

	public void updateAsciiStream(String columnLabel, InputStream x)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
	}

	public void updateAsciiStream(String columnLabel, InputStream x, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateAsciiStream not yet implemented");
	}

	/**
	 * The binary stream update overloads, with and without a length, all throw.
	 */
	public void updateBinaryStream(int columnIndex, InputStream x)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
	}

	public void updateBinaryStream(String columnLabel, InputStream x)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
	}

	public void updateBinaryStream(String columnLabel, InputStream x, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBinaryStream not yet implemented");
	}

	/**
	 * Blob updates from an InputStream are refused in all four index, label and length
	 * combinations.
	 */
	public void updateBlob(int columnIndex, InputStream inputStream)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
	}

	public void updateBlob(String columnLabel, InputStream inputStream)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
	}

	public void updateBlob(int columnIndex, InputStream inputStream, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
	}

	public void updateBlob(String columnLabel, InputStream inputStream,
			long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateBlob not yet implemented");
	}

	/**
	 * The character stream updaters taking a Reader throw, whether or not a long length is given.
	 */
	public void updateCharacterStream(int columnIndex, Reader x)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
	}

	public void updateCharacterStream(String columnLabel, Reader reader)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
	}

	public void updateCharacterStream(int columnIndex, Reader x, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
	}

	public void updateCharacterStream(String columnLabel, Reader reader,
			long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateCharacterStream not yet implemented");
	}

	/**
	 * Clob updates from a Reader are not supported by index or by label, with or without a length.
	 */
	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
	}

	public void updateClob(String columnLabel, Reader reader)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
	}

	public void updateClob(int columnIndex, Reader reader, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
	}

	public void updateClob(String columnLabel, Reader reader, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateClob not yet implemented");
	}

	/**
	 * The N-character stream updaters follow the same pattern and throw for every overload.
	 */
	public void updateNCharacterStream(int columnIndex, Reader x)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
	}

	public void updateNCharacterStream(String columnLabel, Reader reader)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
	}

	public void updateNCharacterStream(int columnIndex, Reader x, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
	}

	public void updateNCharacterStream(String columnLabel, Reader reader,
			long length) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNCharacterStream not yet implemented");
	}

	/**
	 * NClob updates throw whether the value comes as an NClob object or as a Reader, with or
	 * without a length.
	 */
	public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNClob(String columnLabel, NClob nClob)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNClob(String columnLabel, Reader reader)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNClob(int columnIndex, Reader reader, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	public void updateNClob(String columnLabel, Reader reader, long length)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNClob not yet implemented");
	}

	/**
	 * Updating a column with a national-character string throws in both addressing forms.
	 */
	public void updateNString(int columnIndex, String nString)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNString not yet implemented");
	}

	public void updateNString(String columnLabel, String nString)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateNString not yet implemented");
	}

	/**
	 * Row identifier updates are refused.
	 */
	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateRowId not yet implemented");
	}

	public void updateRowId(String columnLabel, RowId x) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateRowId not yet implemented");
	}

	/**
	 * SQLXML updates throw for index and label alike.
	 */
	public void updateSQLXML(int columnIndex, SQLXML xmlObject)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateSQLXML not yet implemented");
	}

	public void updateSQLXML(String columnLabel, SQLXML xmlObject)
			throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method updateSQLXML not yet implemented");
	}

	/**
	 * The call throws instead of answering false, so the set cannot be probed for a wrapped vendor
	 * interface.
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method isWrapperFor not yet implemented");
	}

	/**
	 * Unwrapping to any interface throws, even when the interface is ResultSet itself.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method unwrap not yet implemented");
	}

}
