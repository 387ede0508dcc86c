/*
 * Supplies the BW-specific parsers as lazily created single instances. getInstance creates the
 * factory on its first call. The query parser and the member parser are each built on first
 * request, stored in inherited fields, and returned again on later calls.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.bw;

import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIMemberParser;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIQueryParser;

public final class BIBwParserFactory extends BIParserFactory
{
  private static BIParserFactory factory = null;

  private BIBwParserFactory()
  {
  }

  public static BIParserFactory getInstance()
  {
    if(factory == null)
      factory = new BIBwParserFactory();
    return factory;
  }

  public BIQueryParser getQueryParser()
  {
    if(queryParser == null)
      queryParser = new BIBwQueryParser();
    return queryParser;
  }

  public BIMemberParser getMemberParser()
  {
    if(memberParser == null)
      memberParser = new BIBwMemberParser();
    return memberParser;
  }
}
