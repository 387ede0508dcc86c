package com.sap.ip.bi.sdk.util.impl.sampleData;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * Lazily looks up and caches the Gender dimension of the Sales cube and its hierarchy, levels,
 * members and member properties.
 */
public class Gender implements DimensionContainer
{
    private final FindMetadata finder;

    Gender(FindMetadata finder)
    {
        this.finder = finder;
    }

    /**
     * Each field stays null until its getter first runs; a lookup that returns null is retried on
     * the next call, because null means not loaded.
     */
    private Dimension dimension = null;
    public Dimension getDimension()
    {
        if (dimension == null)
        {
            //get dimension object by name in the given cube
            dimension = finder.getDimension("Sales", "Gender");
        }
        return dimension;
    }

    private LevelBasedHierarchy hierarchy = null;
    public LevelBasedHierarchy getHierarchy()
    {
        if (hierarchy == null)
        {
            //get hierarchy object by name in the given dimension in the given cube
            hierarchy = finder.getLevelBasedHierarchy("Sales", "Gender", "Gender");
        }
        return hierarchy;
    }

    private Level levelAll = null;
    public Level getLevelAll()
    {
        if (levelAll == null)
        {
            // "(All)" is the name of the top level; it differs from the all member's name, "All
            // Gender".
            levelAll = finder.getLevel("Sales", "Gender", "(All)");
        }
        return levelAll;
    }
    private Level levelGender = null;
    public Level getLevelGender()
    {
        if (levelGender == null)
        {
            levelGender = finder.getLevel("Sales", "Gender", "Gender");
        }
        return levelGender;
    }
    private IBIMember memberAllGender = null;
    public IBIMember getMemberAllGender()
    {
        if (memberAllGender == null)
        {
            // Looked up by name only, so this relies on "All Gender", "F" and "M" being unique
            // within the dimension.
            memberAllGender = finder.getMember("Sales", "Gender", "All Gender");
        }
        return memberAllGender;
    }
    private IBIMember memberF = null;
    public IBIMember getMemberF()
    {
        if (memberF == null)
        {
            memberF = finder.getMember("Sales", "Gender", "F");
        }
        return memberF;
    }
    private IBIMember memberM = null;
    public IBIMember getMemberM()
    {
        if (memberM == null)
        {
            memberM = finder.getMember("Sales", "Gender", "M");
        }
        return memberM;
    }

    /**
     * These properties are among FindMetadata's mandatory names, so each getter receives a newly
     * created attribute rather than the dimension's own feature.
     */
    private Attribute attributeMemberCaption = null;
    public Attribute getAttributeMemberCaption()
    {
        if (attributeMemberCaption == null)
        {
            //get property object by name in the given dimension in the given cube
            //MEMBER CAPTION specifies a member caption
            attributeMemberCaption = finder.getAttribute("Sales", "Gender", "MEMBER_CAPTION");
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
            attributeMemberName = finder.getAttribute("Sales", "Gender", "MEMBER_NAME");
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
            attributeMemberUniqueName = finder.getAttribute("Sales", "Gender", "MEMBER_UNIQUE_NAME");
        }
        return attributeMemberUniqueName;
    }
}
