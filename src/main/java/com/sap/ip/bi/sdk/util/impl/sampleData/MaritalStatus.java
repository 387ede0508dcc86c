package com.sap.ip.bi.sdk.util.impl.sampleData;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * Lazily looks up and caches the Marital Status dimension of the Sales cube, in the same pattern
 * as Gender.
 */
public class MaritalStatus implements DimensionContainer
{
    private final FindMetadata finder;

    MaritalStatus(FindMetadata finder)
    {
        this.finder = finder;
    }

    /**
     * A null field means not yet loaded, so a failed lookup that returned null is repeated on each
     * call.
     */
    private Dimension dimension = null;
    public Dimension getDimension()
    {
        if (dimension == null)
        {
            //get dimension object by name in the given cube
            dimension = finder.getDimension("Sales", "Marital Status");
        }
        return dimension;
    }

    private LevelBasedHierarchy hierarchy = null;
    public LevelBasedHierarchy getHierarchy()
    {
        if (hierarchy == null)
        {
            //get hierarchy object by name in the given dimension in the given cube
            hierarchy = finder.getLevelBasedHierarchy("Sales", "Marital Status", "Marital Status");
        }
        return hierarchy;
    }

    private Level levelAll = null;
    public Level getLevelAll()
    {
        if (levelAll == null)
        {
            // The top level is named "(All)" while its member is named "All Marital Status".
            levelAll = finder.getLevel("Sales", "Marital Status", "(All)");
        }
        return levelAll;
    }
    private Level levelMaritalStatus = null;
    public Level getLevelMaritalStatus()
    {
        if (levelMaritalStatus == null)
        {
            levelMaritalStatus = finder.getLevel("Sales", "Marital Status", "Marital Status");
        }
        return levelMaritalStatus;
    }
    private IBIMember memberAllMaritalStatus = null;
    public IBIMember getMemberAllMaritalStatus()
    {
        if (memberAllMaritalStatus == null)
        {
            memberAllMaritalStatus = finder.getMember("Sales", "Marital Status", "All Marital Status");
        }
        return memberAllMaritalStatus;
    }
    private IBIMember memberM = null;
    public IBIMember getMemberM()
    {
        if (memberM == null)
        {
            // "M" here is a member of Marital Status; the finder is scoped by dimension, so it is
            // not confused with Gender's "M".
            memberM = finder.getMember("Sales", "Marital Status", "M");
        }
        return memberM;
    }
    private IBIMember memberS = null;
    public IBIMember getMemberS()
    {
        if (memberS == null)
        {
            memberS = finder.getMember("Sales", "Marital Status", "S");
        }
        return memberS;
    }

    /**
     * The mandatory property names make getAttribute return a newly created attribute for each of
     * these.
     */
    private Attribute attributeMemberCaption = null;
    public Attribute getAttributeMemberCaption()
    {
        if (attributeMemberCaption == null)
        {
            //get property object by name in the given dimension in the given cube
            //MEMBER CAPTION specifies a member caption
            attributeMemberCaption = finder.getAttribute("Sales", "Marital Status", "MEMBER_CAPTION");
        }
        return attributeMemberCaption;
    }
    private Attribute attributeMemberName = null;
    public Attribute getAttributeMemberName()
    {
        if (attributeMemberName == null)
        {
            //get property object by name in the given dimension in the given cube
            //MEMBER NAME specifies a member name
            attributeMemberName = finder.getAttribute("Sales", "Marital Status", "MEMBER_NAME");
        }
        return attributeMemberName;
    }
    private Attribute attributeMemberUniqueName = null;
    public Attribute getAttributeMemberUniqueName()
    {
        if (attributeMemberUniqueName == null)
        {
            //get property object by name in the given dimension in the given cube
            //MEMBER UNIQUE NAME unique name of a member
            attributeMemberUniqueName = finder.getAttribute("Sales", "Marital Status", "MEMBER_UNIQUE_NAME");
        }
        return attributeMemberUniqueName;
    }
}
