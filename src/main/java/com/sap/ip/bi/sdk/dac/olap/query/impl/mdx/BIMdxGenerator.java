/*
 * Turns an IBIQuery into an MDX statement string and later post-processes the returned data set,
 * with one BIParserInfo serving as the shared state of a run. The constructor fills the info with
 * the query, its connection locale and user, and the parser and MDX object factories.
 * getMdxExpression resets the per-run state and runs the query parser. doPostProcessing then hands
 * the result data set and the same info to the totals parser. Calling doPostProcessing before
 * getMdxExpression leaves selectStatement and calculatedMembersManager null in the info it passes.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.BIMdxObjectsFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.impl.QueryExecuter;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIQueryParser;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BICalculatedMembersManager;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserContext;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;

import java.util.HashMap;
import java.util.Locale;

import javax.resource.ResourceException;

public class BIMdxGenerator implements IBIMdxGenerator {
    private final BIParserInfo info;

    private BIMdxGenerator(IBIQuery query, BIParserFactory parserFactory,
            BIMdxObjectsFactory mdxFactory, IBIOlap olap) {

        this.info = new BIParserInfo();
        this.info.query = query;
        try {
            // Locale and user come from the connection info of the query's internal memory, which
            // is reached through QueryExecuter. A ResourceException is rethrown unchecked with the
            // default locale, because info.locale is not yet set at this point.
            this.info.locale = QueryExecuter.queryExecuter.getInternalMemory(query)
                .getOlapQueryResultProcessor().getConnectionInfo().getLocale();
            this.info.user = QueryExecuter.queryExecuter.getInternalMemory(query)
                .getOlapQueryResultProcessor().getConnectionInfo().getUser();

        } catch (ResourceException e) {
            throw new BIOlapQueryRuntimeException(Locale.getDefault(), e);
        }
        info.selectStatement = null;
        info.parserFactory = parserFactory;
        info.mdxFactory = mdxFactory;
        info.olap = olap;
        info.calculatedMembersManager = null;
    }

    public static IBIMdxGenerator createMdxGenerator(IBIQuery query, BIParserFactory parserFactory,
            IBIOlap olap) {
        // Each generator gets its own MDX objects factory from createInstance, alongside the
        // parser factory and OLAP connection given by the caller.
        return new BIMdxGenerator(query, parserFactory, BIMdxObjectsFactory.createInstance(), olap);
    }

    public String getMdxExpression() throws BIOlapQueryException {
        // A fresh calculated-member manager, parser cache and context are made on every call, so a
        // second call does not see state left by the first.
        info.calculatedMembersManager = new BICalculatedMembersManager();
        info.parserCache = new HashMap();
        info.context = new BIParserContext();
        BIQueryParser queryParser = info.parserFactory.getQueryParser();
        info.selectStatement = queryParser.parse(info);
        StringBuffer expression = info.selectStatement.getExpression();
        return expression.toString();
    }

    public IBIDataSet doPostProcessing(IBIDataSet dataSet) throws BIOlapQueryException {
        IBIDataSet changedDataSet = dataSet;
        changedDataSet = info.parserFactory.getTotalsParser().parse(dataSet, info);
        return changedDataSet;
    }
}
