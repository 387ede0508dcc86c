package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;

import java.util.Locale;

/**
 * The state a command processor shares with {@link BICommandUtils}: its query, the factory and
 * packages to build with, and the connection's locale and user.
 */
final class BICommandInfo {

	/**
	 * These fields are package-private and have no accessors, so any class in this package can
	 * read and write them.
	 */
	IBIQuery query;

	IBIQueryFactory queryFactory;

	BIQueryPackages queryPackages;

	Locale locale;

	String user;
}
