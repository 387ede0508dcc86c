/*
 * Abstract ResultSetMetaData base: subclasses supply the column description methods, while
 * isWrapperFor and unwrap here only throw the unchecked UnsupportedOperationException.
 */
package com.sap.ip.bi.sdk.util.impl;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

// TODO new methods, implement them
public abstract class FakeResultSetMetaData implements ResultSetMetaData{

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method isWrapperFor not yet implemented");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new UnsupportedOperationException("Java SE 6 migration: method unwrap not yet implemented");
	}

}
