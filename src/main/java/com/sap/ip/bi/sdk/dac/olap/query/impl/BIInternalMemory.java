package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

/**
 * Working state of one query, attached to it through the assoc package: the processor that
 * executes it, and its command processor and query parser, both made on first use.
 */
public final class BIInternalMemory {

	private final IBIOlapQueryResultProcessor olapQueryResultProcessor;
	private final IBIQuery query;
	private final IBIQueryFactory queryFactory;
	/**
	 * Both stay null until their getter first runs, and then they are kept for the life of this
	 * memory.
	 */
	private IBICommandProcessor commandProcessor = null;
	private Object queryParser = null;

	public BIInternalMemory(IBIOlapQueryResultProcessor olapQueryResultProcessor, IBIQuery query, IBIQueryFactory queryFactory) {
		// query and queryFactory are kept only so the command processor can be built later.
		this.olapQueryResultProcessor = olapQueryResultProcessor;
		this.query = query;
		this.queryFactory = queryFactory;
	}

	public IBIOlapQueryResultProcessor getOlapQueryResultProcessor() {
		return olapQueryResultProcessor;
	}

	/**
	 * Made on first use, since it reads this memory back from the query.
	 */
	public synchronized IBICommandProcessor getCommandProcessor() throws BIOlapQueryException {
		// Locking this memory stops two concurrent callers from making two processors.
		if (commandProcessor == null) {
			commandProcessor = new BICommandProcessor(query, queryFactory);
		}
		return commandProcessor;
	}

	/**
	 * The processor's parser for this query, made on first use.
	 */
	public synchronized Object getQueryParser() {
		// Made once per memory, so the query keeps one parser across every transform and
		// execution.
		if (queryParser == null) {
			queryParser = olapQueryResultProcessor.createQueryParser(query);
		}
		return queryParser;
	}
}
