/*
 * Builds an MDX select statement from the query held in the parser info, storing it on
 * info.selectStatement and filling in cell properties, cube, formulas, axes and slicer in that
 * order. Each part is delegated to a sub-parser obtained from info.parserFactory. The methods
 * share state through info: info.context.currentAxis and currentAxisDimension are set before each
 * delegation, and the formula step reads the statement back from info. This means parse must
 * create the statement before the other steps run.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.BIMdxModelUtilities;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxCellProps;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxCubeSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSelectStatement;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSlicerSpecification;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * parses a query to a mdx select statement
 */
public class BIQueryParser {
	/**
	 * category
	 */
	private final static Category category = BILoggingSetup.QUERY.getCategory();
	/**
	 * location
	 */
	private final static Location location = Location.getLocation(BIQueryParser.class);
	/**
	 * trace
	 */
	private final static BITrace trace = new BITrace(location);
	/**
	 * assure
	 */
	private final static BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure(
			BIQueryParser.class, BILoggingSetup.QUERY.getCategory());

	/**
	 * Constructor
	 */
	protected BIQueryParser() {
	}


	/**
	 * Parses a query to get the selsect statement
	 * 
	 * @param info parser information
	 * @return A representation of the statement as a tree
	 * @throws BIOlapQueryException
	 */

    public IBIMdxSelectStatement parse(BIParserInfo info) throws BIOlapQueryException {
        String method = "parse(BIParserInfo)";
        trace.enter(method, new Object[] { info });
        try {
            assure.notNull(method, info.locale, info);
            // The statement is created and stored on info first because createFormulaSpecification
            // reads its formula specification back from info.selectStatement rather than building
            // one itself.
            info.selectStatement = info.mdxFactory.createSelectStatement();
    
            // set properties of the statement
            info.selectStatement.setCellProps(this.createCellProps(info));
    
            // set cube statement
            info.selectStatement.setCubeSpecification(this.createCubeSpecification(info));
    
            // parse calculated members
            info.selectStatement.setFormulaSpecification(this.createFormulaSpecification(info));
    
            // parse axes
            info.selectStatement.setAxisSpecification(this.createAxisSpecification(info));
    
            // parse slicer
            info.selectStatement.setSlicerSpecification(this.createSlicerSpecification(info));
    
            // On return, info.context.currentAxis refers to the query's slicer, since
            // createSlicerSpecification runs last and sets it.
            return info.selectStatement;
        } finally {
            trace.exit();
        }
	}


	protected IBIMdxCubeSpecification createCubeSpecification(BIParserInfo info) throws BIOlapQueryException {
	    String method = "createCubeSpecification(BIParserInfo)";
	    trace.enter(method, new Object[] { info });
	    try {
	        assure.notNull(method, info.locale, info);
        // The metadata parser caches the result in info.parserCache keyed by the cube, so repeated
        // calls for the same cube return the same specification object.
        return info.parserFactory.getMetadataParser().parse(info.query.getCube(), info);
	    } finally {
	        trace.exit();
	    }
	}


    protected IBIMdxCellProps createCellProps(BIParserInfo info) throws BIOlapQueryException {
        String method = "createCellProps(BIParserInfo)";
        trace.enter(method, new Object[] { info });
        try {
            assure.notNull(method, info.locale, info);
            // The cell properties use four fixed flags plus the factory and locale, so they are
            // the same for every query.
            return BIMdxModelUtilities.createCellProps(true, true, true, true, info.mdxFactory, info.locale);
        } finally {
            trace.exit();
        }
    }


    protected List createAxisSpecification(BIParserInfo info) throws BIOlapQueryException {
        String method = "createAxisSpecification(BIParserInfo)";
        trace.enter(method, new Object[] { info });
        try {
            assure.notNull(method, info.locale, info);
            List listResult = new ArrayList();
    
            IBIMdxAxisSpecification axisResult;
            // axisPos advances in the loop header for every axis, including axes whose parse
            // returns null. For example, with three axes where the second yields null, the third
            // is still parsed at position 2, and the list holds two entries.
            int axisPos = 0;
            for (Iterator it = info.query.getAxis().iterator(); it.hasNext(); axisPos++) {
                IBIAxis axis = (IBIAxis) it.next();
    
                // The current axis is placed in the shared context before parsing, so the axis
                // parser can read it from info.
                info.context.currentAxis = axis;
                axisResult = info.parserFactory.getAxisParser().parse(axis, axisPos, info);
    
                // Null results are dropped, so the list can be shorter than the query's axis list,
                // and it is empty when the query has no axes.
                if (axisResult != null) {
                    listResult.add(axisResult);
                }
            }
    
            return listResult;
        } finally {
            trace.exit();
        }
	}


    protected IBIMdxSlicerSpecification createSlicerSpecification(BIParserInfo info) throws BIOlapQueryException {
        String method = "createSlicerSpecification(BIParserInfo)";
        trace.enter(method, new Object[] { info });
        try {
            assure.notNull(method, info.locale, info);
            // set slicer to context
            info.context.currentAxis = info.query.getSlicer();
    
            return info.parserFactory.getSlicerParser().parse(info.query.getSlicer(), info);
        } finally {
            trace.exit();
        }
	}


	protected IBIMdxFormulaSpecification createFormulaSpecification(BIParserInfo info) throws BIOlapQueryException {
        String method = "createFormulaSpecification(BIParserInfo)";
        trace.enter(method, new Object[] { info });
        try {
            assure.notNull(method, info.locale, info);
            // The loop visits every axis, then every axis dimension, then every calculated member,
            // and updates the context at each level before the member parser runs.
            for (Iterator axisIt = info.query.getAxis().iterator(); axisIt.hasNext();) {
                IBIAxis axis = (IBIAxis) axisIt.next();
                info.context.currentAxis = axis;
    
                for (Iterator dimIt = axis.getAxisDimension().iterator(); dimIt.hasNext();) {
                    IBIAxisDimension axisDimension = (IBIAxisDimension) dimIt.next();
                    info.context.currentAxisDimension = axisDimension;
    
                    for (Iterator memberIt = axisDimension.getCalculatedMember().iterator(); memberIt.hasNext();) {
                        IBICalculatedMember calcMember = (IBICalculatedMember) memberIt.next();
                        // The return value is not used, so any effect on the statement must come
                        // through info.
                        info.parserFactory.getMemberParser().parseCalculatedMember(calcMember, info);
                    }
                }
            }
            // This returns whatever formula specification the statement holds after all calculated
            // members are parsed, and parse then sets that same value back onto the statement.
            return info.selectStatement.getFormulaSpecification();
        } finally {
            trace.exit();
        }
	}

}
