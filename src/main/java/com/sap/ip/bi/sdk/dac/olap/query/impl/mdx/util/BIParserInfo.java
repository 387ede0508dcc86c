package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.BIMdxObjectsFactory;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSelectStatement;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;

import java.util.Locale;
import java.util.Map;

/**
 * The state the MDX generator shares with all its sub-parsers while it turns one query into MDX.
 */
public final class BIParserInfo {

	/** The query being parsed. */
	public IBIQuery query;

	/** Locale and user of the query's connection. */
	public Locale locale;

	/**
	 * User of the query's connection; the locale comment above covers this field as well. Every
	 * field is public, mutable and unsynchronized, so one instance belongs to the single query
	 * being turned into MDX and is shared by all its sub-parsers.
	 */
	public String user;

	/** The connection, for metadata and tagged values. */
	public IBIOlap olap;

	/** Gives the sub-parsers. */
	public BIParserFactory parserFactory;

	/** Creates the MDX objects. */
	public BIMdxObjectsFactory mdxFactory;

	/** The statement being built. */
	public IBIMdxSelectStatement selectStatement;

	/** The calculated members defined in the statement so far. */
	public BICalculatedMembersManager calculatedMembersManager;

	/** MDX already made per query object. */
	public Map parserCache;

	/** The axis and axis dimension being parsed. */
	public BIParserContext context;
}
