package com.sap.ip.bi.sdk.dac.olap.query.main;

import com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.impl.impl.QueryExecuter;

import java.util.Collection;
import java.util.List;

import org.omg.cwm.analysis.olap.Cube;

/**
 * OLAP query: its axes, the slicer, the SAP variable slots and the cube it reads.
 */
public interface IBIQuery extends IBIIdentifiable {

	List getAxis();

	IBIAxis getSlicer();

	void setSlicer(IBIAxis slicer);

	Collection getSapVariable();

	boolean isOptimizing();

	void setOptimizing(boolean optimizing);

	Cube getCube();

	/**
	 * Operation: the command processor kept in the internal memory of the query.
	 */
	default IBICommandProcessor getCommandProcessor() {
		// Looks the processor up in the static QueryExecuter.queryExecuter, with this query as the
		// argument. It throws NullPointerException while that field is null.
		return QueryExecuter.queryExecuter.getCommandProcessor(this);
	}
}
